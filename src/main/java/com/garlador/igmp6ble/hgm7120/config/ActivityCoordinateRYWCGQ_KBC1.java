/*
 * Lets the user edit a fuel level sensor curve of two to eight points, each an X value (in Ω) and
 * a Y value (in %), held in sixteen consecutive service registers starting at baseAddress: X
 * values at offsets 0–7 and Y values at offsets 8–15. onCreate binds the views and the point-count
 * spinner. Once the service connects, onServiceConnted reads the curve type and the registers,
 * then fills the sliders from either the register values or the type's default resource array.
 * onValueChanged keeps the X values non-decreasing and copies the last visible point into every
 * hidden one, so unused points end up as trailing repeats that getValidNumber counts to restore
 * the point count; saveData writes all sixteen sliders back.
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
 * 燃油位传感器曲线坐标设置(KBC1)
 * 类型1和2使用服务值，其它类型使用默认值
 */
public class ActivityCoordinateRYWCGQ_KBC1 extends ActivityBaseHgm7100 implements View.OnClickListener, AdapterView.OnItemSelectedListener,
		SlipViewCoordinate.OnValueChangedListener {
	static final String TAG = "ActivityCoordinateYLCGQ";
	/**
	 * Read in onServiceConnted as the register address of the curve type, and compared in onCreate
	 * to pick the array of type names; with 2187 the rywqxlx_7100 array is used.
	 */
	int sensorType = 2187;

	/** 当前探测类型(数值) */
	int bightType = 0;
	/** 默认档位数值 */
	int[] defaultValues = new int[16];
	/** 服务档位数值 */
	int[] serviceValues = new int[16];
	/** 起始地址 */
	int baseAddress = 2203;
	/** 当前探测类型(字符串) */
	String bightName = "";

	TextView label_qxlx;
	/** 坐标个数选择 */
	Spinner spinner;
	/**
	 * Backs the spinner with the zbgs strings; position p means p + 2 points, so position 6 shows
	 * all eight rows.
	 */
	ArrayAdapter<String> adapter;
	/**
	 * Null until onCreate picks an array for sensorType; onServiceConnted indexes it by bightType.
	 */
	String[] bightNameArray = null;
	String xUnits = "Ω";
	String yUnits = "%";
	/**
	 * Decimal places applied to every X slider by setUnitsAndDigits; onServiceConnted sets it to 1
	 * for curve type 2.
	 */
	int xDigits = 0;
	// X值与通讯值之间的倍数
	int times = 10;

	EditText tv_focus;
	Button btn_1, btn_2, btn_3;

	SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;
	SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;
	View zoneRow1, zoneRow2, zoneRow3, zoneRow4, zoneRow5, zoneRow6, zoneRow7, zoneRow8;
	/**
	 * When false, onCreate hides btn_1, which reloads the default curve.
	 */
	boolean showDefaultBtn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm7120_activity_coordinate);
		// 根据传感器类型来设置
		if (sensorType == 1081) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
		}

		if (sensorType == 1082) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
		}
		if (sensorType == 2187) {
			bightNameArray = getResources().getStringArray(R.array.rywqxlx_7100);
		}

		label_qxlx = (TextView) findViewById(R.id.label_qxlx);
		spinner = (Spinner) findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Starts with all eight rows; once the service connects, drawDataFromService or
		// drawDataFromDefault replaces this with the count derived from the loaded values.
		spinner.setSelection(6);
		tv_focus = (EditText) findViewById(R.id.tv_focus);
		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);
		// 根据showDefaultBtn决定是否显示默认按钮
		if (showDefaultBtn == false) {
			// INVISIBLE rather than GONE, so the button still takes its place in the layout.
			btn_1.setVisibility(View.INVISIBLE);
		} else {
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
		// Every slider reports to onValueChanged, which keeps the X values ordered and fills the
		// hidden points.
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
		// 设置显示风格
		super.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}

	@Override
	public void onClick(View v) {
		// btn_2 writes all sixteen registers through saveData before finishing; btn_3 finishes
		// without writing, so any edits are dropped.
		switch (v.getId()) {
		case R.id.btn_1:
			drawDataFromDefault();
			break;
		case R.id.btn_2:
			saveData();
			this.finish();
			break;
		case R.id.btn_3:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// 先全部显示，然后根据选中项隐藏
		zoneRow3.setVisibility(View.VISIBLE);
		zoneRow4.setVisibility(View.VISIBLE);
		zoneRow5.setVisibility(View.VISIBLE);
		zoneRow6.setVisibility(View.VISIBLE);
		zoneRow7.setVisibility(View.VISIBLE);
		zoneRow8.setVisibility(View.VISIBLE);

		// The cases fall through: position p hides rows p + 3 to 8, so position 0 leaves rows 1–2,
		// position 5 leaves rows 1–7, and position 6 hides none. Rows 1 and 2 are never hidden.
		switch (pos) {
		case 0:
			zoneRow3.setVisibility(View.GONE);
		case 1:
			zoneRow4.setVisibility(View.GONE);
		case 2:
			zoneRow5.setVisibility(View.GONE);
		case 3:
			zoneRow6.setVisibility(View.GONE);
		case 4:
			zoneRow7.setVisibility(View.GONE);
		case 5:
			zoneRow8.setVisibility(View.GONE);
			break;

		default:
			break;
		}

		// 触发最后一个可见点的值事件，处理后面的值
		switch (pos) {
		// Position p re-sets point p + 2, the last visible one, to its own value; onValueChanged
		// then copies it down the hidden rows, so the hidden tail repeats it. Position 6 has no
		// hidden row and re-sets nothing.
		case 5:
			slip_x7.setValue(slip_x7.getValue());
			slip_y7.setValue(slip_y7.getValue());
			break;
		case 4:
			slip_x6.setValue(slip_x6.getValue());
			slip_y6.setValue(slip_y6.getValue());
			break;
		case 3:
			slip_x5.setValue(slip_x5.getValue());
			slip_y5.setValue(slip_y5.getValue());
			break;
		case 2:
			slip_x4.setValue(slip_x4.getValue());
			slip_y4.setValue(slip_y4.getValue());
			break;
		case 1:
			slip_x3.setValue(slip_x3.getValue());
			slip_y3.setValue(slip_y3.getValue());
			break;
		case 0:
			slip_x2.setValue(slip_x2.getValue());
			slip_y2.setValue(slip_y2.getValue());
			break;
		default:
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onValueChanged(SlipViewCoordinate view, int value) {
		// Each X case compares only with its neighbours, but the setValue calls report back here,
		// so a change ripples along until the order holds. Example with X = 10, 20, 30: setting x2
		// to 35 raises x3 to 35; setting x2 to 5 lowers x1 to 5.
		int viewid = view.getId();
		switch (viewid) {
		case R.id.slip_x1:
			// 比前一个大的数改变时后面的一个值要检查
			if (slip_x2.getValue() < value)
				slip_x2.setValue(value);
			break;
		// When x2 is the last visible point (position 0), x3 takes its value outright, even a
		// smaller one, so the hidden tail equals it; otherwise x3 is only raised.
		case R.id.slip_x2:
			// 比前一个大的数改变时后面的一个值要检查
			if (spinner.getSelectedItemPosition() <= 0)
				slip_x3.setValue(value);
			else if (slip_x3.getValue() < value)
				slip_x3.setValue(value);
			// 比后一个大的数改变时前一个值要检查
			if (slip_x1.getValue() > value)
				slip_x1.setValue(value);
			break;
		case R.id.slip_x3:
			// 比前一个大的数改变时后面的一个值要检查
			if (spinner.getSelectedItemPosition() <= 1)
				slip_x4.setValue(value);
			else if (slip_x4.getValue() < value)
				slip_x4.setValue(value);
			// 比后一个大的数改变时前一个值要检查
			if (slip_x2.getValue() > value)
				slip_x2.setValue(value);
			break;
		case R.id.slip_x4:
			// 比前一个大的数改变时后面的一个值要检查
			if (spinner.getSelectedItemPosition() <= 2)
				slip_x5.setValue(value);
			else if (slip_x5.getValue() < value)
				slip_x5.setValue(value);
			// 比后一个大的数改变时前一个值要检查
			if (slip_x3.getValue() > value)
				slip_x3.setValue(value);
			break;
		case R.id.slip_x5:
			// 比前一个大的数改变时后面的一个值要检查
			if (spinner.getSelectedItemPosition() <= 3)
				slip_x6.setValue(value);
			else if (slip_x6.getValue() < value)
				slip_x6.setValue(value);
			// 比后一个大的数改变时前一个值要检查
			if (slip_x4.getValue() > value)
				slip_x4.setValue(value);
			break;
		case R.id.slip_x6:
			// 比前一个大的数改变时后面的一个值要检查
			if (spinner.getSelectedItemPosition() <= 4)
				slip_x7.setValue(value);
			else if (slip_x7.getValue() < value)
				slip_x7.setValue(value);
			// 比后一个大的数改变时前一个值要检查
			if (slip_x5.getValue() > value)
				slip_x5.setValue(value);
			break;
		case R.id.slip_x7:
			// 比前一个大的数改变时后面的一个值要检查
			if (spinner.getSelectedItemPosition() <= 5)
				slip_x8.setValue(value);
			else if (slip_x8.getValue() < value)
				slip_x8.setValue(value);
			// 比后一个大的数改变时前一个值要检查
			if (slip_x6.getValue() > value)
				slip_x6.setValue(value);
			break;
		// x8 has no following point, so only x7 is checked.
		case R.id.slip_x8:
			// 比后一个大的数改变时前一个值要检查
			if (slip_x7.getValue() > value)
				slip_x7.setValue(value);
			break;
		default:
			break;
		}

		// Y值
		switch (viewid) {
		// Y values have no ordering rule: a point passes its value on only when it is the last
		// visible one or hidden. slip_y1 has no case because row 2 is always visible.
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

	private void setUnitsAndDigits() {
		// Y is a percentage capped at 100. X takes xUnits and the xDigits chosen in
		// onServiceConnted, so this runs after xDigits is set and before any value is drawn.
		slip_y1.setUnits(yUnits);
		slip_y2.setUnits(yUnits);
		slip_y3.setUnits(yUnits);
		slip_y4.setUnits(yUnits);
		slip_y5.setUnits(yUnits);
		slip_y6.setUnits(yUnits);
		slip_y7.setUnits(yUnits);
		slip_y8.setUnits(yUnits);
		slip_y1.setMax(100);
		slip_y2.setMax(100);
		slip_y3.setMax(100);
		slip_y4.setMax(100);
		slip_y5.setMax(100);
		slip_y6.setMax(100);
		slip_y7.setMax(100);
		slip_y8.setMax(100);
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
	 * 使用服务里面的数据
	 */
	public void drawDataFromService() {
		// The spinner is set before the values, so the tail-copy checks in onValueChanged use the
		// new point count while the sliders below are written. X register values are divided by
		// times, which truncates; Y values are used as stored.
		spinner.setSelection(getValidNumber(serviceValues) - 2);
		// 先X,X,Y，Y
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
		// 获得焦点
		slip_x1.focus();
	}

	/**
	 * 使用默认的数据
	 */
	public void drawDataFromDefault() {
		// Same steps as drawDataFromService but from the type's resource array. If no array was
		// loaded, defaultValues is still sixteen zeros: getValidNumber returns 2, spinner position
		// 0 is selected, and every point shows 0.
		spinner.setSelection(getValidNumber(defaultValues) - 2);
		// 先X,X,Y，Y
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
		// 获得焦点
		slip_x1.focus();
	}

	/**
	 * Writes X to baseAddress to baseAddress + 7 multiplied by times, and Y to +8 to +15
	 * unchanged. With times at 1, as onServiceConnted sets it, registers round-trip exactly; with
	 * 10, register value 1235 would show as 123 and be written back as 1230.
	 */
	@Override
	public void saveData() {
		// 先X,X,Y，Y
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
		if (service == null)
			return;
		// The curve type is read from the register whose address is held in sensorType. It indexes
		// bightNameArray only when it is within that array's length.
		bightType = service.getValue(sensorType);
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		// A type outside the array leaves bightName at its previous value, initially empty.
		label_qxlx.setText(bightName);

		// 设置单位和小数位
		times = 1;
		// With times at 1, register X values are shown unscaled; only type 2 gets one decimal
		// place on X.
		if (bightType == 2)
			xDigits = 1;
		
		// Types 0–15 each load their own default array; any other type keeps the previous
		// defaultValues.
		switch (bightType) {
		case 0:		
			defaultValues = getResources().getIntArray(R.array.ywcgq00_7100);
			break;
		case 1:
			defaultValues = getResources().getIntArray(R.array.ywcgq01_7100);
			break;
		case 2:
			defaultValues = getResources().getIntArray(R.array.ywcgq02_7100);
			break;
		case 3:
			defaultValues = getResources().getIntArray(R.array.ywcgq03_7100);
			break;
		case 4:
			defaultValues = getResources().getIntArray(R.array.ywcgq04_7100);
			break;
		case 5:
			defaultValues = getResources().getIntArray(R.array.ywcgq05_7100);
			break;
		case 6:
			defaultValues = getResources().getIntArray(R.array.ywcgq06_7100);
			break;
		case 7:
			defaultValues = getResources().getIntArray(R.array.ywcgq07_7100);
			break;
		case 8:
			defaultValues = getResources().getIntArray(R.array.ywcgq08_7100);
			break;
		case 9:
			defaultValues = getResources().getIntArray(R.array.ywcgq09_7100);
			break;
		case 10:
			defaultValues = getResources().getIntArray(R.array.ywcgq10_7100);
			break;
		case 11:
			defaultValues = getResources().getIntArray(R.array.ywcgq11_7100);
			break;
		case 12:
			defaultValues = getResources().getIntArray(R.array.ywcgq12_7100);
			break;
		case 13:
			defaultValues = getResources().getIntArray(R.array.ywcgq13_7100);
			break;
		case 14:
			defaultValues = getResources().getIntArray(R.array.ywcgq14_7100);
			break;
		case 15:
			defaultValues = getResources().getIntArray(R.array.ywcgq15_7100);
			break;
		default:
			break;
		}

		Log.d(TAG, "默认值" + defaultValues.toString());
		// Units and digits are applied before the values are drawn below.
		setUnitsAndDigits();
		// 读取服务数据
		serviceValues[0] = service.getValue(baseAddress);
		serviceValues[1] = service.getValue(baseAddress + 1);
		serviceValues[2] = service.getValue(baseAddress + 2);
		serviceValues[3] = service.getValue(baseAddress + 3);
		serviceValues[4] = service.getValue(baseAddress + 4);
		serviceValues[5] = service.getValue(baseAddress + 5);
		serviceValues[6] = service.getValue(baseAddress + 6);
		serviceValues[7] = service.getValue(baseAddress + 7);

		// The Y registers follow the eight X registers, in the same order saveData writes them.
		serviceValues[8] = service.getValue(baseAddress + 8);
		serviceValues[9] = service.getValue(baseAddress + 9);
		serviceValues[10] = service.getValue(baseAddress + 10);
		serviceValues[11] = service.getValue(baseAddress + 11);
		serviceValues[12] = service.getValue(baseAddress + 12);
		serviceValues[13] = service.getValue(baseAddress + 13);
		serviceValues[14] = service.getValue(baseAddress + 14);
		serviceValues[15] = service.getValue(baseAddress + 15);

		Log.d(TAG, "服务值" + Arrays.toString(serviceValues));
		// 类型1和2使用服务值，其它类型使用默认值
		if (bightType == 1 || bightType == 2) {
			drawDataFromService();
		} else {
			drawDataFromDefault();
		}
	}

	/**
	 * 取得有效点个数
	 * 
	 * @param values 前8个为X值，后8个为Y值
	 * @return 8减去X和Y末尾重复值个数中较小的一个
	 */
	public int getValidNumber(int[] values) {
		// Null, or any length other than 16, counts as all eight points.
		int result = 8;
		if (values == null || values.length != 16)
			return result;

		// X值末尾重复的个数
		int xRepeats = 0;
		// Compares neighbours from index 7 against 6 down to index 2 against 1, so X1 and X2
		// always count and there are at most 6 repeats. Example: X = 0, 10, 20, 30, 30, 30, 30, 30
		// gives 4.
		for (int i = 7; i > 1 && values[i] == values[i - 1]; i--) {
			xRepeats++;
		}
		// Y值末尾重复的个数
		int yRepeats = 0;
		// The same scan over the Y values, from index 15 against 14 down to index 10 against 9.
		for (int i = 7; i > 1 && values[i + 8] == values[i + 7]; i--) {
			yRepeats++;
		}

		// The smaller repeat count wins, so a point is kept if either its X or its Y differs from
		// the point before. With xRepeats 4 and yRepeats 2 the result is 6, and the callers select
		// spinner position 4. The result always lies between 2 and 8.
		return 8 - (xRepeats >= yRepeats ? yRepeats : xRepeats);
	}

}
