/*
 * Edits a temperature-sensor curve as up to eight X/Y points, where X is shown in ohms and Y in
 * degrees Celsius, each point held in a SlipViewCoordinate slider. After the service connects,
 * onServiceConnted reads the curve type from register sensorType and the sixteen point registers
 * starting at baseAddress. It then draws either the stored values or a bundled default table,
 * depending on the curve type. The spinner picks how many points are visible. onValueChanged keeps
 * the X values non-decreasing and copies each edit onto the first hidden point. saveData writes
 * all sixteen sliders back to the same registers.
 */
package com.garlador.igmp6ble.hgm7120.config;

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
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

import java.util.Arrays;

/**
 * Acts as its own listener for buttons, the spinner and all sixteen sliders, so each callback
 * switches on the view id to find the control involved.
 */
public class ActivityCoordinateWDCGQ_KBC1 extends ActivityBaseHgm7100 implements View.OnClickListener, AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
	Spinner spinner;
	Button btn_1;
	Button btn_2;
	Button btn_3;
	TextView label_qxlx;
	ArrayAdapter<String> adapter;
	SlipViewCoordinate slip_x1;
	SlipViewCoordinate slip_x2;
	SlipViewCoordinate slip_x3;
	SlipViewCoordinate slip_x4;
	SlipViewCoordinate slip_x5;
	SlipViewCoordinate slip_x6;
	SlipViewCoordinate slip_x7;
	SlipViewCoordinate slip_x8;
	SlipViewCoordinate slip_y1;
	SlipViewCoordinate slip_y2;
	SlipViewCoordinate slip_y3;
	SlipViewCoordinate slip_y4;
	SlipViewCoordinate slip_y5;
	SlipViewCoordinate slip_y6;
	SlipViewCoordinate slip_y7;
	SlipViewCoordinate slip_y8;

	/**
	 * Table rows for points 1 to 8; rows 1 and 2 are never hidden, so at least two points always
	 * show.
	 */
	View zoneRow1;
	View zoneRow2;
	View zoneRow3;
	View zoneRow4;
	View zoneRow5;
	View zoneRow6;
	View zoneRow7;
	View zoneRow8;
	EditText tv_focus;
	/**
	 * Register address holding the curve type; onCreate also uses it to choose which name array to
	 * load.
	 */
	int sensorType = 2187; //曲线类型的寄存器地址
	int bightType = 0;//曲线类型

	/**
	 * Both arrays share one layout: indices 0 to 7 are X of points 1 to 8, and 8 to 15 are Y of
	 * points 1 to 8, matching registers baseAddress to baseAddress+15.
	 */
	int[] defaultValues = new int[16];//默认值
	int[] serviceValues = new int[16];//服务值
	/**
	 * First of sixteen consecutive registers: baseAddress+0 to +7 hold X and +8 to +15 hold Y.
	 */
	int baseAddress = 0x89B;//寄存器基地址

	String bightName="";//曲线名称
	String[] bightNameArray=null;//曲线名称数组
	String xUnits = "Ω";
	String yUnits = "℃";
	int xDigits = 0;//小数点的位数
	/**
	 * X register values are divided by this when drawn and multiplied when saved. onServiceConnted
	 * sets it to 1 before anything is drawn, so a register value of 250 shows as 250, not 25.
	 */
	int times = 10;//缩放倍数
	static final String TAG = "ActivityCoordinateWDCGQ";

	//是否显示默认值的按钮
	boolean showDefaultBtn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm7120_activity_coordinate);
		//初始化曲线名称
		if (sensorType == 2187)
		{
			bightNameArray = getResources().getStringArray(R.array.wdcgqqxlx_7100);
		}
		if (sensorType == 1082){
			bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
		}
		if (sensorType == 1083){
			bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
		}
		label_qxlx = (TextView) findViewById(R.id.label_qxlx);

		//初始化spinner
		spinner = (Spinner) findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, getResources()
						.getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Position 6 hides none of the rows in onItemSelected, so the screen starts with all eight
		// points.
		spinner.setSelection(6);
		tv_focus = (EditText) findViewById(R.id.tv_focus);
		//初始化按纽
		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);
		// The restore-defaults button keeps its place in the layout but is not shown unless
		// showDefaultBtn is true.
		if (!showDefaultBtn){
			//隐藏默认值的按纽
			btn_1.setVisibility(View.INVISIBLE);
		}else {
			btn_1.setVisibility(View.VISIBLE);
		}

		zoneRow1 = findViewById(R.id.zb1);
		zoneRow2 = findViewById(R.id.zb2);
		zoneRow3 = findViewById(R.id.zb3);
		zoneRow4 = findViewById(R.id.zb4);
		zoneRow5 = findViewById(R.id.zb5);
		zoneRow6 = findViewById(R.id.zb6);
		zoneRow7 = findViewById(R.id.zb7);
		zoneRow8 = findViewById(R.id.zb8);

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

	/**
	 * btn_1 redraws the defaults without saving, btn_2 writes the registers and then closes, and
	 * btn_3 closes without writing anything.
	 */
	public void onClick(View v) {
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

	/**
	 * Spinner position p shows p+2 points. For example, position 2 shows rows 1 to 4 and hides
	 * rows 5 to 8, and positions 6 and above hide nothing. All rows are made visible first, so
	 * switching from fewer points to more restores the rows hidden earlier.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position,
							   long id) {
		//显示或隐藏，设置点的个数
		zoneRow3.setVisibility(View.VISIBLE);
		zoneRow4.setVisibility(View.VISIBLE);
		zoneRow5.setVisibility(View.VISIBLE);
		zoneRow6.setVisibility(View.VISIBLE);
		zoneRow7.setVisibility(View.VISIBLE);
		zoneRow8.setVisibility(View.VISIBLE);
		switch (position) {
			case 0:
				zoneRow3.setVisibility(View.GONE);
				zoneRow4.setVisibility(View.GONE);
				zoneRow5.setVisibility(View.GONE);
				zoneRow6.setVisibility(View.GONE);
				zoneRow7.setVisibility(View.GONE);
				zoneRow8.setVisibility(View.GONE);
				break;
			case 1:
				zoneRow4.setVisibility(View.GONE);
				zoneRow5.setVisibility(View.GONE);
				zoneRow6.setVisibility(View.GONE);
				zoneRow7.setVisibility(View.GONE);
				zoneRow8.setVisibility(View.GONE);
				break;
			case 2:
				zoneRow5.setVisibility(View.GONE);
				zoneRow6.setVisibility(View.GONE);
				zoneRow7.setVisibility(View.GONE);
				zoneRow8.setVisibility(View.GONE);
				break;
			case 3:
				zoneRow6.setVisibility(View.GONE);
				zoneRow7.setVisibility(View.GONE);
				zoneRow8.setVisibility(View.GONE);
				break;
			case 4:
				zoneRow7.setVisibility(View.GONE);
				zoneRow8.setVisibility(View.GONE);
				break;
			case 5:
				zoneRow8.setVisibility(View.GONE);
				break;
		}
		//重新显示滑块的值，确个最后一个值和小一个值是连在一起
		switch (position) {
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


	/**
	 * X ordering: raising point k pushes point k+1 up to the new value, and lowering point k pulls
	 * point k-1 down to it. If point k+1 is hidden (spinner position ≤ k-2), its X is copied from
	 * point k whatever its size. Example at position 3 (five points shown): with x5 at 30, moving
	 * x4 to 40 lifts x5 to 40. Moving x5 to 40 sets x6 to 40, because point 6 is hidden.
	 */
	@Override
	public void onValueChanged(SlipViewCoordinate view, int value) {
		int id = view.getId();
		switch (id) {
			case R.id.slip_x1:
				if (slip_x2.getValue() < value) {
					slip_x2.setValue(value);
				}
				break;
			case R.id.slip_x2:
				if (spinner.getSelectedItemPosition() <= 0) {
					slip_x3.setValue(value);
				} else if (slip_x3.getValue() < value) {
					slip_x3.setValue(value);
				}
				if (slip_x1.getValue() > value) {
					slip_x1.setValue(value);
				}
				break;
			case R.id.slip_x3:
				if (spinner.getSelectedItemPosition() <= 1) {
					slip_x4.setValue(value);
				} else if (slip_x4.getValue() < value) {
					slip_x4.setValue(value);
				}
				if (slip_x2.getValue() > value) {
					slip_x2.setValue(value);
				}
				break;
			case R.id.slip_x4:
				if (spinner.getSelectedItemPosition() <= 2) {
					slip_x5.setValue(value);
				} else if (slip_x5.getValue() < value) {
					slip_x5.setValue(value);
				}
				if (slip_x3.getValue() > value) {
					slip_x3.setValue(value);
				}
				break;
			case R.id.slip_x5:
				if (spinner.getSelectedItemPosition() <= 3) {
					slip_x6.setValue(value);
				} else if (slip_x6.getValue() < value) {
					slip_x6.setValue(value);
				}
				if (slip_x4.getValue() > value) {
					slip_x4.setValue(value);
				}
				break;
			case R.id.slip_x6:
				if (spinner.getSelectedItemPosition() <= 4) {
					slip_x7.setValue(value);
				} else if (slip_x7.getValue() < value) {
					slip_x7.setValue(value);
				}
				if (slip_x5.getValue() > value) {
					slip_x5.setValue(value);
				}
				break;
			case R.id.slip_x7:
				if (spinner.getSelectedItemPosition() <= 5) {
					slip_x8.setValue(value);
				} else if (slip_x8.getValue() < value) {
					slip_x8.setValue(value);
				}
				if (slip_x6.getValue() > value) {
					slip_x6.setValue(value);
				}
				break;
			case R.id.slip_x8:
				if (slip_x7.getValue() > value) {
					slip_x7.setValue(value);
				}
				break;
		}
		// Y has no ordering rule; the only link is the copy onto the next point when that point is
		// hidden. Y1 and Y8 have no case here, so changing them affects no other slider.
		switch (id) {
			case R.id.slip_y2:
				if (spinner.getSelectedItemPosition() <= 0) {
					slip_y3.setValue(value);
				}
				break;
			case R.id.slip_y3:
				if (spinner.getSelectedItemPosition() <= 1) {
					slip_y4.setValue(value);
				}
				break;
			case R.id.slip_y4:
				if (spinner.getSelectedItemPosition() <= 2) {
					slip_y5.setValue(value);
				}
				break;
			case R.id.slip_y5:
				if (spinner.getSelectedItemPosition() <= 3) {
					slip_y6.setValue(value);
				}
				break;
			case R.id.slip_y6:
				if (spinner.getSelectedItemPosition() <= 4) {
					slip_y7.setValue(value);
				}
				break;
			case R.id.slip_y7:
				if (spinner.getSelectedItemPosition() <= 5) {
					slip_y8.setValue(value);
				}
				break;
		}
	}

	/**
	 * 初使化Y轴的单位和最大值，X轴的单位和小数点位数，
	 */
	private void setUnitsAndDigits() {
		//////////////////////////////////////////////////////////
		//
		// 初始化Y轴的单位和最大值
		//
		//////////////////////////////////////////////////////////
		slip_y1.setUnits(yUnits);
		slip_y2.setUnits(yUnits);
		slip_y3.setUnits(yUnits);
		slip_y4.setUnits(yUnits);
		slip_y5.setUnits(yUnits);
		slip_y6.setUnits(yUnits);
		slip_y7.setUnits(yUnits);
		slip_y8.setUnits(yUnits);

		slip_y1.setMax(170);
		slip_y2.setMax(170);
		slip_y3.setMax(170);
		slip_y4.setMax(170);
		slip_y5.setMax(170);
		slip_y6.setMax(170);
		slip_y7.setMax(170);
		slip_y8.setMax(170);

		//////////////////////////////////////////////////////////
		//
		// 初始化X轴的单位和和小数点位数
		//
		//////////////////////////////////////////////////////////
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
	 * The spinner is set first so that the hidden-point checks in onValueChanged see the new point
	 * count while the values are loaded. Its position is the valid point count minus 2. X is
	 * divided by times, while Y is used as stored.
	 */
	public void drawDataFromService() {
		spinner.setSelection(getValidNumber(serviceValues) - 2);
		slip_x1.setValue(serviceValues[0] / times);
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
	 * Same order and scaling as drawDataFromService but reads defaultValues. It indexes 0 to 15,
	 * so whichever default table is loaded must hold at least sixteen entries.
	 */
	public void drawDataFromDefault() {
		spinner.setSelection(getValidNumber(defaultValues) - 2);
		slip_x1.setValue(defaultValues[0] / times);
		slip_x2.setValue(defaultValues[1] / times);
		slip_x3.setValue(defaultValues[2] / times);
		slip_x4.setValue(defaultValues[3] / times);
		slip_x5.setValue(defaultValues[4] / times);
		slip_x6.setValue(defaultValues[5] / times);
		slip_x7.setValue(defaultValues[6] / times);
		slip_x8.setValue(defaultValues[7] / times);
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
	 * Writes the sixteen registers in the same layout that onServiceConnted reads, hidden points
	 * included. Hidden points normally repeat the last visible value, which lets getValidNumber
	 * work out the same point count on the next load.
	 */
	@Override
	public void saveData() {
		service.setValue(baseAddress, slip_x1.getValue() * times);
		service.setValue(baseAddress + 1, slip_x2.getValue() * times);
		service.setValue(baseAddress + 2, slip_x3.getValue() * times);
		service.setValue(baseAddress + 3, slip_x4.getValue() * times);
		service.setValue(baseAddress + 4, slip_x5.getValue() * times);
		service.setValue(baseAddress + 5, slip_x6.getValue() * times);
		service.setValue(baseAddress + 6, slip_x7.getValue() * times);
		service.setValue(baseAddress + 7, slip_x8.getValue() * times);
		service.setValue(baseAddress + 8, slip_y1.getValue());
		service.setValue(baseAddress + 9, slip_y2.getValue());
		service.setValue(baseAddress + 10, slip_y3.getValue());
		service.setValue(baseAddress + 11, slip_y4.getValue());
		service.setValue(baseAddress + 12, slip_y5.getValue());
		service.setValue(baseAddress + 13, slip_y6.getValue());
		service.setValue(baseAddress + 14, slip_y7.getValue());
		service.setValue(baseAddress + 15, slip_y8.getValue());
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		if (service == null) {
			return;
		}
		//曲线类型的下标
		bightType = service.getValue(sensorType);
		// bightType is used as an index only when the register value is a valid index into
		// bightNameArray.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		Log.e("==========","bightType = "+bightType);
		label_qxlx.setText(bightName);
		// Setting times to 1 here, before either draw method runs, means the X registers are shown
		// and saved without scaling.
		times = 1;
		if (bightType==2){
			xDigits =1;
		}
		//按曲线类型取出厂默认值
		switch (bightType) {
			case 1:
				defaultValues=getResources().getIntArray(R.array.wdcgq01_7100);
				break;

			case 2:
				defaultValues = getResources().getIntArray(R.array.wdcgq02_7100);
				break;

			case 3:
				defaultValues = getResources().getIntArray(R.array.wdcgq03_7100);
				break;

			case 4:
				defaultValues = getResources().getIntArray(R.array.wdcgq04_7100);
				break;

			case 5:
				defaultValues = getResources().getIntArray(R.array.wdcgq05_7100);
				break;

			case 6:
				defaultValues = getResources().getIntArray(R.array.wdcgq06_7100);
				break;

			case 7:
				defaultValues = getResources().getIntArray(R.array.wdcgq07_7100);
				break;

			case 8:
				defaultValues = getResources().getIntArray(R.array.wdcgq08_7100);
				break;

			case 9:
				defaultValues = getResources().getIntArray(R.array.wdcgq09_7100);
				break;

			case 10:
				defaultValues = getResources().getIntArray(R.array.wdcgq10_7100);
				break;

			case 11:
				defaultValues = getResources().getIntArray(R.array.wdcgq11_7100);
				break;
		}

		Log.d(TAG,"默认值"+Arrays.toString(defaultValues));

		// Must come after xDigits is decided above and before drawing, so values are shown with
		// the final units and decimals.
		setUnitsAndDigits();
		serviceValues[0] =service.getValue(baseAddress);
		serviceValues[1] =service.getValue(baseAddress+1);
		serviceValues[2] =service.getValue(baseAddress+2);
		serviceValues[3] =service.getValue(baseAddress+3);
		serviceValues[4] =service.getValue(baseAddress+4);
		serviceValues[5] =service.getValue(baseAddress+5);
		serviceValues[6] =service.getValue(baseAddress+6);
		serviceValues[7] =service.getValue(baseAddress+7);
		serviceValues[8] =service.getValue(baseAddress+8);
		serviceValues[9] =service.getValue(baseAddress+9);
		serviceValues[10] =service.getValue(baseAddress+10);
		serviceValues[11] =service.getValue(baseAddress+11);
		serviceValues[12] =service.getValue(baseAddress+12);
		serviceValues[13] =service.getValue(baseAddress+13);
		serviceValues[14] =service.getValue(baseAddress+14);
		serviceValues[15] =service.getValue(baseAddress+15);

		Log.d(TAG,"服务值"+Arrays.toString(serviceValues));

		// Curve types 1 and 2 show what the device currently stores. Every other type shows the
		// bundled defaults, which stay on screen until btn_2 saves them.
		if (bightType ==1 || bightType==2)
			//曲线类型1、2取服务值
		{
			drawDataFromService();
		}
		else {
			//取默认值
			drawDataFromDefault();
		}
	}


	public void onNothingSelected(AdapterView<?> parent) {
	}

	//计算有效点数：X、Y末尾相同的点不计，取两者中较少的重复数
	public int getValidNumber(int values[]) {
		int xRepeats= 0;
		int yRepeats= 0;
		// A null array or one not holding exactly sixteen values counts as all eight points, which
		// maps to spinner position 6.
		if ((null == values) || (values.length != 16)) {
			return 8;
		} else {
			int i = 7;
			while (i > 1 && values[i] == values[i - 1]) {
				i--; xRepeats++;
			}

			i=7;

			while (i > 1 && values[8 + i] == values[8 + i - 1]) {
				i--; yRepeats++;
			}
		}
		// Taking the smaller count means a point is only dropped when both its X and its Y repeat
		// the point before.
		return (8 - (xRepeats < yRepeats ? xRepeats : yRepeats ));
	}
}
