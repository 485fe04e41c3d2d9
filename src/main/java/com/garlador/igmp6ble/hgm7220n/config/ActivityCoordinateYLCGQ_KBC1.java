/*
 * Edits and saves an eight-point X/Y curve for a pressure sensor. The curve is held in sixteen
 * device registers: eight X values, stored at ten times the shown value, then eight Y values.
 * onCreate binds the spinner, buttons, separator bars and sixteen point sliders. onServiceConnted
 * reads the curve type, picks a default table and the X digits, reads the registers and draws
 * either the device or the default table. The spinner and onValueChanged keep the points past the
 * chosen count equal to the last valid point, and saveData writes all sixteen registers back.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.view.SlipViewCoordinate;
import java.util.Arrays;

/**
 * 压力传感器曲线设置
 */
public class ActivityCoordinateYLCGQ_KBC1 extends ActivityBaseHgm7220N implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
	static final String TAG = "ActivityCoordinateYLCGQ";
	/****************************** 曲线设置 ********************************/
	// 点数设置 分割线
	Spinner spinner;
	/**
	 * Separator bars between points; onItemSelected keeps bar k visible only when k is at most
	 * spinner position + 2, which is the number of points in use.
	 */
	View zoneBar1, zoneBar2, zoneBar3, zoneBar4;
	View zoneBar5, zoneBar6, zoneBar7, zoneBar8;
	// 点坐标设置
	SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_y1, slip_y2,
			slip_y3, slip_y4;
	SlipViewCoordinate slip_x5, slip_x6, slip_x7, slip_x8, slip_y5, slip_y6,
			slip_y7, slip_y8;
	ArrayAdapter<String> adapter;
	TextView label_qxlx;
	/****************************** 按键设置 ********************************/
	Button btn_1, btn_2, btn_3;
	/****************************** 地址信息 ********************************/
	int sensorType = 0X088B;//传感器曲线类型地址
	/**
	 * Curve type read from the device register at sensorType; it picks the default table, the name
	 * label and the X digits.
	 */
	int bightType = 0;//曲线类型
	/**
	 * Zero-filled until onServiceConnted replaces it with a resource table for types 1 to 0X0D;
	 * any other type keeps the zeros.
	 */
	int[] defaultValues = new int[16];//默认值
	int[] serviceValues = new int[16];//设备值
	/**
	 * Starts as an alias of serviceValues and is repointed by each draw method, so scaledX
	 * compares the sliders against whichever table they were filled from.
	 */
	int[] drawnValues = serviceValues;//当前显示的标定表
	/**
	 * First of sixteen consecutive registers: offsets 0 to 7 are X, and 8 to 15 are Y.
	 */
	int baseAddress = 0X089B;//头地址
	EditText tv_focus;
	/****************************** 单位设置 ********************************/

	String bightName = "";
	String[] bightNameArray = null;
	/**
	 * Set to 1 for curve types 2, 0X0C and 0X0D before setUnitsAndDigits pushes it to the X
	 * sliders; otherwise it stays 0.
	 */
	int xDigits =0;
	String xUnits = "Ω";
	String yUnits = "kPa";
	/**
	 * Scale between stored and shown X: a stored 450 shows as 45, and a shown 45 is saved as 450
	 * unless scaledX keeps the raw value.
	 */
	int times = 10;
	/****************************** 重置按钮显示开关 ********************************/
	boolean showDefaultBtn = false;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hgm7120_activity_coordinate);

		// The name list follows the type-register address; with sensorType as initialised, the
		// pressure list is the one loaded.
		if(sensorType==0X0439)
			bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);		
		if(sensorType==0X088B)
			bightNameArray = getResources().getStringArray(R.array.ylcgqqxlx_7100);
		if(sensorType==0X043B)
			bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);

		// 下拉列表框
		label_qxlx = (TextView) findViewById(R.id.label_qxlx);
		spinner = (Spinner) findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.zbgs));

		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Position 6 means 2 + 6 = 8 points, so all bars show until the device table is drawn.
		spinner.setSelection(6);
		tv_focus = (EditText) findViewById(R.id.tv_focus);
		// 按键设置
		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);
		// INVISIBLE rather than GONE keeps the reset button's space in the layout.
		if (!showDefaultBtn)
			btn_1.setVisibility(View.INVISIBLE);
		else
			btn_1.setVisibility(View.VISIBLE);

		zoneBar1 = findViewById(R.id.zb1);
		zoneBar2 = findViewById(R.id.zb2);
		zoneBar3 = findViewById(R.id.zb3);
		zoneBar4 = findViewById(R.id.zb4);
		zoneBar5 = findViewById(R.id.zb5);
		zoneBar6 = findViewById(R.id.zb6);
		zoneBar7 = findViewById(R.id.zb7);
		zoneBar8 = findViewById(R.id.zb8);

		slip_x1 = (SlipViewCoordinate) findViewById(R.id.slip_x1);
		slip_x2 = (SlipViewCoordinate) findViewById(R.id.slip_x2);
		slip_x3 = (SlipViewCoordinate) findViewById(R.id.slip_x3);
		slip_x4 = (SlipViewCoordinate) findViewById(R.id.slip_x4);
		slip_x5 = (SlipViewCoordinate) findViewById(R.id.slip_x5);
		slip_x6 = (SlipViewCoordinate) findViewById(R.id.slip_x6);
		slip_x7 = (SlipViewCoordinate) findViewById(R.id.slip_x7);
		slip_x8 = (SlipViewCoordinate) findViewById(R.id.slip_x8);

		slip_y1 = (SlipViewCoordinate) findViewById(R.id.slip_y1);
		slip_y2 = (SlipViewCoordinate) findViewById(R.id.slip_y2);
		slip_y3 = (SlipViewCoordinate) findViewById(R.id.slip_y3);
		slip_y4 = (SlipViewCoordinate) findViewById(R.id.slip_y4);
		slip_y5 = (SlipViewCoordinate) findViewById(R.id.slip_y5);
		slip_y6 = (SlipViewCoordinate) findViewById(R.id.slip_y6);
		slip_y7 = (SlipViewCoordinate) findViewById(R.id.slip_y7);
		slip_y8 = (SlipViewCoordinate) findViewById(R.id.slip_y8);

		slip_x1.setOnValueChangedListener(this);
		slip_x2.setOnValueChangedListener(this);
		slip_x3.setOnValueChangedListener(this);
		slip_x4.setOnValueChangedListener(this);
		slip_x5.setOnValueChangedListener(this);
		slip_x6.setOnValueChangedListener(this);
		slip_x7.setOnValueChangedListener(this);
		slip_x8.setOnValueChangedListener(this);

		slip_y1.setOnValueChangedListener(this);
		slip_y2.setOnValueChangedListener(this);
		slip_y3.setOnValueChangedListener(this);
		slip_y4.setOnValueChangedListener(this);
		slip_y5.setOnValueChangedListener(this);
		slip_y6.setOnValueChangedListener(this);
		slip_y7.setOnValueChangedListener(this);
		slip_y8.setOnValueChangedListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}

	@Override
	public void onClick(View v) {
		// Button 2 writes every register before closing; button 3 closes without writing; button 1
		// only redraws the default table, which is saved only if button 2 is pressed later.
		switch (v.getId()) {
		case R.id.btn_1:
			drawDataFromDefault();
			break;
		case R.id.btn_2:
			saveData();
			finish();
			break;
		case R.id.btn_3:
			finish();
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// 显示分隔点
		zoneBar3.setVisibility(View.VISIBLE);
		zoneBar4.setVisibility(View.VISIBLE);
		zoneBar5.setVisibility(View.VISIBLE);
		zoneBar6.setVisibility(View.VISIBLE);
		zoneBar7.setVisibility(View.VISIBLE);
		zoneBar8.setVisibility(View.VISIBLE);

		// Position p leaves p + 2 points: position 0 hides bars 3 to 8, and position 5 hides only
		// bar 8.
		switch (position) {
		case 0:
			zoneBar3.setVisibility(View.GONE);
			zoneBar4.setVisibility(View.GONE);
			zoneBar5.setVisibility(View.GONE);
			zoneBar6.setVisibility(View.GONE);
			zoneBar7.setVisibility(View.GONE);
			zoneBar8.setVisibility(View.GONE);
			break;
		case 1:
			zoneBar4.setVisibility(View.GONE);
			zoneBar5.setVisibility(View.GONE);
			zoneBar6.setVisibility(View.GONE);
			zoneBar7.setVisibility(View.GONE);
			zoneBar8.setVisibility(View.GONE);
			break;
		case 2:
			zoneBar5.setVisibility(View.GONE);
			zoneBar6.setVisibility(View.GONE);
			zoneBar7.setVisibility(View.GONE);
			zoneBar8.setVisibility(View.GONE);
			break;
		case 3:
			zoneBar6.setVisibility(View.GONE);
			zoneBar7.setVisibility(View.GONE);
			zoneBar8.setVisibility(View.GONE);
			break;
		case 4:
			zoneBar7.setVisibility(View.GONE);
			zoneBar8.setVisibility(View.GONE);
			break;
		case 5:
			zoneBar8.setVisibility(View.GONE);
			break;

		// Position 6 and beyond means eight points, so nothing is hidden and no point is re-set
		// below.
		default:
			break;
		}

		// 重新设置最后一个有效点的值，使后续点跟随
		switch (position) {
		// Re-setting the last valid point to its own value passes it to onValueChanged. There,
		// each point past the count copies its value to the next, so the tail ends up as the
		// repeated run that getValidNumber counts.
		case 0:
			slip_x2.setValue(slip_x2.getValue());
			slip_y2.setValue(slip_y2.getValue());
			break;
		case 1:
			slip_x3.setValue(slip_x3.getValue());
			slip_y3.setValue(slip_y3.getValue());
			break;
		case 2:
			slip_x4.setValue(slip_x4.getValue());
			slip_y4.setValue(slip_y4.getValue());
			break;
		case 3:
			slip_x5.setValue(slip_x5.getValue());
			slip_y5.setValue(slip_y5.getValue());
			break;
		case 4:
			slip_x6.setValue(slip_x6.getValue());
			slip_y6.setValue(slip_y6.getValue());
			break;
		case 5:
			slip_x7.setValue(slip_x7.getValue());
			slip_y7.setValue(slip_y7.getValue());
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * X sliders: a raised point pushes the next one up, and a lowered point pulls the previous one
	 * down, so X never decreases. A point past the chosen count is instead set equal to the
	 * current point, even if that lowers it.
	 */
	@Override
	public void onValueChanged(SlipViewCoordinate view, int value) {
		// X 轴保持递增；超出有效点数的点与当前点一起运动
		int id = view.getId();
		switch (id) {
		case R.id.slip_x1:
			if (slip_x2.getValue() < value)
				slip_x2.setValue(value);
			break;
		case R.id.slip_x2:
			// Example: position 0 (two points) makes x3 copy x2 outright; with position 1 or more,
			// x3 is raised only if it is below x2.
			if (spinner.getSelectedItemPosition() <= 0)
				slip_x3.setValue(value);
			else {
				if (slip_x3.getValue() < value)
					slip_x3.setValue(value);
			}
			if (slip_x1.getValue() > value)
				slip_x1.setValue(value);
			break;
		case R.id.slip_x3:
			if (spinner.getSelectedItemPosition() <= 1)
				slip_x4.setValue(value);
			else {
				if (slip_x4.getValue() < value)
					slip_x4.setValue(value);
			}
			if (slip_x2.getValue() > value)
				slip_x2.setValue(value);
			break;
		case R.id.slip_x4:
			if (spinner.getSelectedItemPosition() <= 2)
				slip_x5.setValue(value);
			else {
				if (slip_x5.getValue() < value)
					slip_x5.setValue(value);
			}
			if (slip_x3.getValue() > value)
				slip_x3.setValue(value);
			break;
		case R.id.slip_x5:
			if (spinner.getSelectedItemPosition() <= 3)
				slip_x6.setValue(value);
			else {
				if (slip_x6.getValue() < value)
					slip_x6.setValue(value);
			}
			if (slip_x4.getValue() > value)
				slip_x4.setValue(value);
			break;
		case R.id.slip_x6:
			if (spinner.getSelectedItemPosition() <= 4)
				slip_x7.setValue(value);
			else {
				if (slip_x7.getValue() < value)
					slip_x7.setValue(value);
			}
			if (slip_x5.getValue() > value)
				slip_x5.setValue(value);
			break;
		case R.id.slip_x7:
			if (spinner.getSelectedItemPosition() <= 5)
				slip_x8.setValue(value);
			else {
				if (slip_x8.getValue() < value)
					slip_x8.setValue(value);
			}
			if (slip_x6.getValue() > value)
				slip_x6.setValue(value);
			break;
		// x8 has no next point, so it can only pull x7 down; likewise x1 only pushes x2, since at
		// least two points are always in use.
		case R.id.slip_x8:
			if (slip_x7.getValue() > value)
				slip_x7.setValue(value);
			break;
		default:
			break;
		}

		// Y 轴：超出有效点数的点与当前点一起运动
		switch (id) {

		// Y has no ordering rule; only the copy into points past the count applies, with the same
		// position test as X.
		case R.id.slip_y2:
			if (spinner.getSelectedItemPosition() <= 0)
				slip_y3.setValue(value);
			break;
		case R.id.slip_y3:
			if (spinner.getSelectedItemPosition() <= 1)
				slip_y4.setValue(value);
			break;
		case R.id.slip_y4:
			if (spinner.getSelectedItemPosition() <= 2)
				slip_y5.setValue(value);
			break;
		case R.id.slip_y5:
			if (spinner.getSelectedItemPosition() <= 3)
				slip_y6.setValue(value);
			break;
		case R.id.slip_y6:
			if (spinner.getSelectedItemPosition() <= 4)
				slip_y7.setValue(value);
			break;
		case R.id.slip_y7:
			if (spinner.getSelectedItemPosition() <= 5)
				slip_y8.setValue(value);
			break;

		default:
			break;

		}
	}

	/**
	 * Must run before either draw method fills the sliders, so units, digits and the Y limit of
	 * 1200 are set before the values arrive.
	 */
	private void setUnitsAndDigits() {
		
		slip_y1.setUnits(yUnits);
		slip_y2.setUnits(yUnits);
		slip_y3.setUnits(yUnits);
		slip_y4.setUnits(yUnits);
		slip_y5.setUnits(yUnits);
		slip_y6.setUnits(yUnits);
		slip_y7.setUnits(yUnits);
		slip_y8.setUnits(yUnits);

		slip_y1.setMax(1200);
		slip_y2.setMax(1200);
		slip_y3.setMax(1200);
		slip_y4.setMax(1200);
		slip_y5.setMax(1200);
		slip_y6.setMax(1200);
		slip_y7.setMax(1200);
		slip_y8.setMax(1200);

		slip_x1.setUnits(xUnits);
		slip_x2.setUnits(xUnits);
		slip_x3.setUnits(xUnits);
		slip_x4.setUnits(xUnits);
		slip_x5.setUnits(xUnits);
		slip_x6.setUnits(xUnits);
		slip_x7.setUnits(xUnits);
		slip_x8.setUnits(xUnits);
		
		slip_x1.setDigits(xDigits);
		slip_x2.setDigits(xDigits);
		slip_x3.setDigits(xDigits);
		slip_x4.setDigits(xDigits);
		slip_x5.setDigits(xDigits);
		slip_x6.setDigits(xDigits);
		slip_x7.setDigits(xDigits);
		slip_x8.setDigits(xDigits);

	}

	/**
	 * getValidNumber returns 2 to 8, so the selection is 0 to 6, matching the spinner's p + 2
	 * mapping.
	 */
	public void drawDataFromService() {
		spinner.setSelection(getValidNumber(serviceValues)-2);
		// Recorded so scaledX can tell which X values were left untouched since this draw.
		drawnValues = serviceValues;
		// X registers hold ten times the shown value. Integer division truncates, so a stored 1234
		// shows as 123; saveData keeps 1234 while the point still shows 123.
		slip_x1.setValue(serviceValues[0] / times );
		slip_x2.setValue(serviceValues[1] / times);
		slip_x3.setValue(serviceValues[2] / times);
		slip_x4.setValue(serviceValues[3] / times);
		slip_x5.setValue(serviceValues[4] / times);
		slip_x6.setValue(serviceValues[5] / times);
		slip_x7.setValue(serviceValues[6] / times);
		slip_x8.setValue(serviceValues[7] / times);
		
		slip_y2.setValue(serviceValues[9]);
		slip_y3.setValue(serviceValues[10]);
		slip_y4.setValue(serviceValues[11]);
		slip_y5.setValue(serviceValues[12]);
		slip_y6.setValue(serviceValues[13]);
		slip_y7.setValue(serviceValues[14]);
		slip_y8.setValue(serviceValues[15]);
		
		slip_y1.setValue(serviceValues[8]);
		
		slip_x1.focus();
	}

	/**
	 * Same drawing as drawDataFromService, but from the type's resource table; drawnValues now
	 * points at the defaults, so an untouched X saves the default's raw value.
	 */
	public void drawDataFromDefault() {
		spinner.setSelection( getValidNumber(defaultValues)-2);
		drawnValues = defaultValues;
		slip_x1.setValue(defaultValues[0] / times );
		slip_x2.setValue(defaultValues[1] / times );
		slip_x3.setValue(defaultValues[2] / times );
		slip_x4.setValue(defaultValues[3] / times );
		slip_x5.setValue(defaultValues[4] / times );
		slip_x6.setValue(defaultValues[5] / times );
		slip_x7.setValue(defaultValues[6] / times );
		slip_x8.setValue(defaultValues[7] / times );
		
		slip_y2.setValue(defaultValues[9]);
		slip_y3.setValue(defaultValues[10]);
		slip_y4.setValue(defaultValues[11]);
		slip_y5.setValue(defaultValues[12]);
		slip_y6.setValue(defaultValues[13]);
		slip_y7.setValue(defaultValues[14]);
		slip_y8.setValue(defaultValues[15]);
		
		slip_y1.setValue(defaultValues[8]);
		
		slip_x1.focus();

	}

	/**
	 * X values go through scaledX to undo the display scale; Y values are written as shown, since
	 * they are not scaled.
	 */
	@Override
	public void saveData() {
		service.setValue(baseAddress, scaledX(slip_x1, 0));
		service.setValue(baseAddress + 1, scaledX(slip_x2, 1));
		service.setValue(baseAddress + 2, scaledX(slip_x3, 2));
		service.setValue(baseAddress + 3, scaledX(slip_x4, 3));
		service.setValue(baseAddress + 4, scaledX(slip_x5, 4));
		service.setValue(baseAddress + 5, scaledX(slip_x6, 5));
		service.setValue(baseAddress + 6, scaledX(slip_x7, 6));
		service.setValue(baseAddress + 7, scaledX(slip_x8, 7));

		// Y 值
		service.setValue(baseAddress + 8, slip_y1.getValue());
		service.setValue(baseAddress + 9, slip_y2.getValue());
		service.setValue(baseAddress + 10, slip_y3.getValue());
		service.setValue(baseAddress + 11, slip_y4.getValue());
		service.setValue(baseAddress + 12, slip_y5.getValue());
		service.setValue(baseAddress + 13, slip_y6.getValue());
		service.setValue(baseAddress + 14, slip_y7.getValue());
		service.setValue(baseAddress + 15, slip_y8.getValue());
	}

	/**
	 * Returns the drawn raw value while the slider still shows raw / times, which keeps the digit
	 * that integer division dropped; otherwise it returns shown × times.
	 */
	private int scaledX(SlipViewCoordinate slip, int index) {
		int raw = drawnValues[index];
		// Example: raw 455 shows as 45; left at 45 it writes 455, and moved to 47 it writes 470.
		return slip.getValue() == raw / times ? raw : slip.getValue() * times;
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// Without a service no register can be read, so the screen keeps the eight-point state
		// from onCreate.
		if (service == null)
			return;
		bightType = service.getValue(sensorType);
		// bightType read from the device indexes the name array when it is in range.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		// For an out-of-range type the label shows the previous bightName, which is empty unless
		// set earlier.
		label_qxlx.setText(bightName);
		
		// This must come before setUnitsAndDigits below, which is what hands xDigits to the X
		// sliders.
		if(bightType ==0X02 || bightType ==0X0C || bightType ==0X0D)
			xDigits=0X01;		

		// Each type from 1 to 0X0D has its own default table; any other type keeps the zero array,
		// for which getValidNumber gives 2 points.
		switch (bightType) {
		case 0X01:
			defaultValues = getResources().getIntArray(R.array.ylcgq01_7100);
			break;
		case 0X02:
			defaultValues = getResources().getIntArray(R.array.ylcgq02_7100);
			break;
		case 0X03:
			defaultValues = getResources().getIntArray(R.array.ylcgq03_7100);
			break;
		case 0X04:
			defaultValues = getResources().getIntArray(R.array.ylcgq04_7100);
			break;
		case 0X05:
			defaultValues = getResources().getIntArray(R.array.ylcgq05_7100);
			break;
		case 0X06:
			defaultValues = getResources().getIntArray(R.array.ylcgq06_7100);
			break;
		case 0X07:
			defaultValues = getResources().getIntArray(R.array.ylcgq07_7220n);
			break;
		case 0X08:
			defaultValues = getResources().getIntArray(R.array.ylcgq08_7100);
			break;
		case 0X09:
			defaultValues = getResources().getIntArray(R.array.ylcgq09_7100);
			break;
		case 0X0A:
			defaultValues = getResources().getIntArray(R.array.ylcgq10_7100);
			break;
		case 0X0B:
			defaultValues = getResources().getIntArray(R.array.ylcgq11_7100);
			break;
		case 0X0C:
			defaultValues = getResources().getIntArray(R.array.ylcgq12_7100);
			break;
		case 0X0D:
			defaultValues = getResources().getIntArray(R.array.ylcgq13_7100);
			break;
		}
		Log.d(TAG,"默认值" + defaultValues.toString());
		
		setUnitsAndDigits();
		// All sixteen registers are read into serviceValues, which drawnValues may alias, so the
		// values are in place before drawing.
		serviceValues[0] = service.getValue(baseAddress) ;
		serviceValues[1] = service.getValue(baseAddress + 1);
		serviceValues[2] = service.getValue(baseAddress + 2);
		serviceValues[3] = service.getValue(baseAddress + 3);
		serviceValues[4] = service.getValue(baseAddress + 4);
		serviceValues[5] = service.getValue(baseAddress + 5);
		serviceValues[6] = service.getValue(baseAddress + 6);
		serviceValues[7] = service.getValue(baseAddress + 7);
		serviceValues[8] = service.getValue(baseAddress + 8);
		serviceValues[9] = service.getValue(baseAddress + 9);
		serviceValues[10] = service.getValue(baseAddress + 10);
		serviceValues[11] = service.getValue(baseAddress + 11);
		serviceValues[12] = service.getValue(baseAddress + 12);
		serviceValues[13] = service.getValue(baseAddress + 13);
		serviceValues[14] = service.getValue(baseAddress + 14);
		serviceValues[15] = service.getValue(baseAddress + 15);
		
		Log.d(TAG,"服务值" + Arrays.toString(serviceValues));
		// Only types 1 and 2 show what the device holds; every other type opens on its defaults,
		// and saving then writes those defaults to the device.
		if(bightType==0X01 || bightType==0X02)
			drawDataFromService();
		else
			drawDataFromDefault();
	}

	// 根据末尾重复的 X/Y 值计算有效点数
	public int getValidNumber(int[] mValues) {
		// Starts from eight points and subtracts the trailing repeats that X and Y share.
		int minRepeats = 0;
		int count = 8;
		// A null or non-16 table counts as all eight points, so the spinner goes to position 6.
		if(mValues ==null || mValues.length !=16)
				return count;

		int xRepeats=0,yRepeats=0;
		// Compares X[7] with X[6] down to X[2] with X[1], at most six matches, so at least two
		// points remain; the first difference stops the count.
		for (int i = 7; i >1; i--) {
			if(mValues[i]==mValues[i-1])
				xRepeats++;
			else
				break;
		}
		// Same walk over Y: mValues[8 + j] against mValues[7 + j] is Y point j against Y point j -
		// 1. Example: all Y equal gives 6.
		for (int j = 7; j >1; j--) {
			if(mValues[8+j]==mValues[7+j])
				yRepeats++;
			else
				break;
		}
		// A point is dropped only if it repeats on both axes, so the smaller count wins. Example:
		// X ending 40,40,40,40 gives xRepeats = 3, and Y ending 300,300,300 gives yRepeats = 2, so
		// the result is 8 - 2 = 6 points.
		minRepeats= xRepeats >= yRepeats ? yRepeats:xRepeats;
		count -= minRepeats;
		return count;
	}
	
}
