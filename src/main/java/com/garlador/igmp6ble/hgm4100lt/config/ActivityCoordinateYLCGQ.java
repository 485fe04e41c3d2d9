/*
 * Edits a sixteen-value calibration table of up to eight x/y points and writes it back through the
 * inherited service. When onServiceConnted runs, it reads the curve type from the sensorType
 * address and the table from baseAddress onward, picks units and a defaults table, and draws
 * either the device values or the defaults into eight pairs of SlipViewCoordinate controls. The
 * spinner sets how many points are in use: onItemSelected hides the rest, and onValueChanged
 * pushes neighbouring x values so they do not cross and copies the last shown point onto hidden
 * ones. drawnValues records which table was drawn, so saveData can write unchanged x values back
 * at full precision.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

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
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

public class ActivityCoordinateYLCGQ extends ActivityBaseHgm4100lt implements View.OnClickListener, 
	AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener{
	
	final static String TAG = "ActivityCoordinateYLCGQ";

	TextView label_qxlx;
	Spinner spinner;
	ArrayAdapter<String> adapter;
	EditText tv_focus;
	Button btn_1, btn_2, btn_3;
	/**
	 * Row containers for points 3 to 8 are hidden or shown by onItemSelected; the x and y controls
	 * below are indexed the same way, 1 to 8.
	 */
	View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
	SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;
	SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;

	int sensorType = 1082; // 传感器启用项地址
	int bightType = 0; // 传感器曲线类型
	int defaultValues[] = new int[16]; // 曲线的默认值，从资源中读取
	int serviceValues[] = new int[16]; // 从前置器读取的曲线值
	/**
	 * Holds a reference, not a copy, so it follows whichever array the last draw method assigned;
	 * scaledX reads the original stored x values from it.
	 */
	int drawnValues[] = serviceValues; // 当前显示的标定表

	int baseAddress = 1122; // 曲线起始地址

	String bightName = "";
	String[] bightNameArray = null;
	String xUnits = "\u03a9", yUnits = "kPa";
	/**
	 * times divides stored x values for display and multiplies edited ones for saving;
	 * onServiceConnted sets it to 1 for types 9 and 10, where xDigits becomes 1.
	 */
	int xDigits = 0, times = 10;
	boolean showDefaultBtn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_coordinate);

		// With sensorType fixed at 1082 here, the second branch is the one that fills
		// bightNameArray.
		if(sensorType == 1081){
			bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
		}
		if(sensorType == 1082){
			bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq4000);
		}
		if(sensorType == 1083){
			bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
		}

		label_qxlx = (TextView) findViewById(R.id.label_qxlx);

		spinner = (Spinner) findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Position 6 is the eight-point layout, so all rows start visible until a table is drawn.
		spinner.setSelection(6);

		tv_focus = (EditText) findViewById(R.id.tv_focus);
		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);
		
		// showDefaultBtn is false, so the defaults button starts hidden; onServiceConnted shows it
		// only for types 9 and 10.
		if(!showDefaultBtn) {
			btn_1.setVisibility(View.INVISIBLE);
		} else {
			btn_1.setVisibility(View.VISIBLE);
		}
		

		zb1 = findViewById(R.id.zb1);
		zb2 = findViewById(R.id.zb2);
		zb3 = findViewById(R.id.zb3);
		zb4 = findViewById(R.id.zb4);
		zb5 = findViewById(R.id.zb5);
		zb6 = findViewById(R.id.zb6);
		zb7 = findViewById(R.id.zb7);
		zb8 = findViewById(R.id.zb8);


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
		switch (v.getId()) {
			// Redraws the resource defaults without writing anything; only btn_2 saves, and it
			// does so before closing.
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
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Every row is shown first, so shrinking and then growing the point count leaves no row
		// hidden by mistake.
		zb3.setVisibility(View.VISIBLE);
		zb4.setVisibility(View.VISIBLE);
		zb5.setVisibility(View.VISIBLE);
		zb6.setVisibility(View.VISIBLE);
		zb7.setVisibility(View.VISIBLE);
		zb8.setVisibility(View.VISIBLE);
		// 隐藏未启用的坐标点（依次贯穿）
		switch (position) {
		case 0:
			zb3.setVisibility(View.GONE);
		case 1:
			zb4.setVisibility(View.GONE);
		case 2:
			zb5.setVisibility(View.GONE);
		case 3:
			zb6.setVisibility(View.GONE);
		case 4:
			zb7.setVisibility(View.GONE);
		case 5:
			zb8.setVisibility(View.GONE);
		default:
			break;
		}
		
		// Re-applies the current value of the last shown point, p+2. This routes it through
		// setValue again, the path that onValueChanged uses to copy a point's value onto the
		// hidden points after it.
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
		case 5: // 7bp
			slip_x7.setValue(slip_x7.getValue());
			slip_y7.setValue(slip_y7.getValue());
			break;
		case 6: // 8bp
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
	
	/**
	 * Each x point k pulls point k-1 down if it is above the new value. When point k is the last
	 * shown one (spinner position ≤ k-2), it sets point k+1 to the same value. Otherwise it raises
	 * point k+1 only if that point is lower. For example, with two points (position 0), moving x2
	 * to 50 sets x3 to 50 and lowers x1 to 50 if x1 was higher.
	 */
	@Override
	public void onValueChanged(SlipViewCoordinate view, int value) { 
		// 保持横坐标递增；未启用的点跟随前一个点
		int id = view.getId();
		switch (id) {
		case R.id.slip_x1: {
			if (slip_x2.getValue() < value) {
				slip_x2.setValue(value);
			}
			break;
		}
		case R.id.slip_x2: {
			if (spinner.getSelectedItemPosition() <= 0) { //两段式
				slip_x3.setValue(value);
			} else {
				if (slip_x3.getValue() < value) {
					slip_x3.setValue(value);
				}
			}
			if (slip_x1.getValue() > value) {
				slip_x1.setValue(value);
			}
			break;
		}
		case R.id.slip_x3: {
			if (spinner.getSelectedItemPosition() <= 1) {
				slip_x4.setValue(value);
			} else {
				if (slip_x4.getValue() < value) {
					slip_x4.setValue(value);
				}
			}
			if (slip_x2.getValue() > value) {
				slip_x2.setValue(value);
			}
			break;
		}
		case R.id.slip_x4: {
			if (spinner.getSelectedItemPosition() <= 2) {
				slip_x5.setValue(value);
			} else {
				if (slip_x5.getValue() < value) {
					slip_x5.setValue(value);
				}
			}
			if (slip_x3.getValue() > value) {
				slip_x3.setValue(value);
			}
			break;
		}
		case R.id.slip_x5: {
			if (spinner.getSelectedItemPosition() <= 3) {
				slip_x6.setValue(value);
			} else {
				if (slip_x6.getValue() < value) {
					slip_x6.setValue(value);
				}
			}
			if (slip_x4.getValue() > value) {
				slip_x4.setValue(value);
			}
			break;
		}
		case R.id.slip_x6: {
			if (spinner.getSelectedItemPosition() <= 4) {
				slip_x7.setValue(value);
			} else {
				if (slip_x7.getValue() < value) {
					slip_x7.setValue(value);
				}
			}
			if (slip_x5.getValue() > value) {
				slip_x5.setValue(value);
			}
			break;
		}
		case R.id.slip_x7: {
			if (spinner.getSelectedItemPosition() <= 5) {
				slip_x8.setValue(value);
			} else { //八段式
				if (slip_x8.getValue() < value) {
					slip_x8.setValue(value);
				}
			}
			if (slip_x6.getValue() > value) {
				slip_x6.setValue(value);
			}
			break;
		}
		case R.id.slip_x8: {
			if (slip_x7.getValue() > value) {
				slip_x7.setValue(value);
			}
			break;
		}
		default:
			break;
		}
		// y values are not kept in order. Only the copy onto the first hidden point after the last
		// shown one is done, under the same position test as for x.
		switch (id) { 
		case R.id.slip_y2: {
			if (spinner.getSelectedItemPosition() <= 0) {
				slip_y3.setValue(value); //两段式
			}
			break;
		}
		case R.id.slip_y3: {
			if (spinner.getSelectedItemPosition() <= 1) {
				slip_y4.setValue(value);
			}
			break;
		}
		case R.id.slip_y4: {
			if (spinner.getSelectedItemPosition() <= 2) {
				slip_y5.setValue(value);
			}
			break;
		}
		case R.id.slip_y5: {
			if (spinner.getSelectedItemPosition() <= 3) {
				slip_y6.setValue(value);
			}
			break;
		}
		case R.id.slip_y6: {
			if (spinner.getSelectedItemPosition() <= 4) {
				slip_y7.setValue(value);
			}
			break;
		}
		case R.id.slip_y7: {
			if (spinner.getSelectedItemPosition() <= 5) {
				slip_y8.setValue(value);
			}
			break;
		}
		default:
			break;
		}
	}
	
	/**
	 * Must run after onServiceConnted settles xUnits and xDigits for the curve type; the y limit
	 * of 1200 is set on every y control.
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
	
	public void drawDataFromService() { 
		// getValidNumber returns 2 to 8 points, so subtracting 2 gives spinner positions 0 to 6.
		// The selection is set before the values, so getSelectedItemPosition in onValueChanged
		// already reports the new point count while the values are applied.
		spinner.setSelection(getValidNumber(serviceValues) - 2);
		drawnValues = serviceValues;
		// Stored x is divided by times with integer division. With times 10, a stored 1234 shows
		// as 123 and, left unchanged, is saved back as 1234.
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

		// Sets the x values, then y2 to y8, then y1, in the same order as drawDataFromService.
		slip_x1.focus();
	}

	public void drawDataFromDefault() {
		spinner.setSelection(getValidNumber(defaultValues) - 2);
		drawnValues = defaultValues;
		// Same layout as the device table: indices 0 to 7 are x (shown divided by times) and 8 to
		// 15 are y (shown as stored).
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

	@Override
	public void saveData() {
		// Only types 2 to 8 have a resource defaults table. For these, any displayed value that
		// differs from it (x compared after multiplying by times) writes 1 to the sensorType
		// address before the table is written.
		if (bightType == 2 || bightType == 3 || bightType == 4 || bightType == 5 ||
				bightType == 6 || bightType == 7 || bightType == 8) {
			if (slip_x1.getValue()*times != defaultValues[0]
					|| slip_x2.getValue()*times != defaultValues[1]
					|| slip_x3.getValue()*times != defaultValues[2]
					|| slip_x4.getValue()*times != defaultValues[3]
					|| slip_x5.getValue()*times != defaultValues[4]
					|| slip_x6.getValue()*times != defaultValues[5]
					|| slip_x7.getValue()*times != defaultValues[6]
					|| slip_x8.getValue()*times != defaultValues[7] || slip_y1.getValue() != defaultValues[8]
					|| slip_y2.getValue() != defaultValues[9]
					|| slip_y3.getValue() != defaultValues[10]
					|| slip_y4.getValue() != defaultValues[11]
					|| slip_y5.getValue() != defaultValues[12]
					|| slip_y6.getValue() != defaultValues[13]
					|| slip_y7.getValue() != defaultValues[14]
					|| slip_y8.getValue() != defaultValues[15]) { 
					service.setValue(sensorType, 1); // 如果用户修改过非默认值，将设置自定义
			}
		}
		
		// x values go through scaledX, y values are written as shown, at baseAddress+0 to +15 in
		// the same index order they were read in.
		service.setValue(baseAddress, scaledX(slip_x1, 0));
		service.setValue(baseAddress+1, scaledX(slip_x2, 1));
		service.setValue(baseAddress+2, scaledX(slip_x3, 2));
		service.setValue(baseAddress+3, scaledX(slip_x4, 3));
		service.setValue(baseAddress+4, scaledX(slip_x5, 4));
		service.setValue(baseAddress+5, scaledX(slip_x6, 5));
		service.setValue(baseAddress+6, scaledX(slip_x7, 6));
		service.setValue(baseAddress+7, scaledX(slip_x8, 7));
		service.setValue(baseAddress+8, slip_y1.getValue());
		service.setValue(baseAddress+9, slip_y2.getValue());
		service.setValue(baseAddress+10, slip_y3.getValue());
		service.setValue(baseAddress+11, slip_y4.getValue());
		service.setValue(baseAddress+12, slip_y5.getValue());
		service.setValue(baseAddress+13, slip_y6.getValue());
		service.setValue(baseAddress+14, slip_y7.getValue());
		service.setValue(baseAddress+15, slip_y8.getValue());
	}

	/**
	 * Returns the stored value when the control still shows raw / times, so precision lost to
	 * integer division survives a save. With times 10, a raw value of 1234 shown as 123 saves as
	 * 1234, while an edit to 125 saves as 1250.
	 */
	private int scaledX(SlipViewCoordinate slip, int index) {
		int raw = drawnValues[index];
		return slip.getValue() == raw / times ? raw : slip.getValue() * times;
	}
	
	@Override
	public void onServiceConnted() { 
		super.onServiceConnted();
		// Without a service, nothing is read and the controls keep whatever they showed.
		if (service == null) { 
			return;
		}
		bightType = service.getValue(sensorType);
		// bightType read from the device indexes the name array only when it lies within the
		// array.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		label_qxlx.setText(bightName);
		
		// Types 9 and 10 switch x to one-decimal mA or V with times 1, and they make the defaults
		// button usable.
		if (bightType == 9) { //标准电流型
			defaultValues = getResources().getIntArray(R.array.ylcgq_09);
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "mA"; times = 1; xDigits = 1;
		} else if (bightType == 10) { //标准电压型
			defaultValues = getResources().getIntArray(R.array.ylcgq_v);
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "V"; times = 1; xDigits = 1;
		}
		
		// Types 2 to 8 replace defaultValues from resources. Any other type leaves the 16-slot
		// array created with the field.
		switch (bightType) {
		case 2:
			defaultValues = getResources().getIntArray(R.array.ylcgq_vdo_10bar);
			break;
		case 3:
			defaultValues = getResources().getIntArray(R.array.ylcgq_sgh);
			break;
		case 4:
			defaultValues = getResources().getIntArray(R.array.ylcgq_sgd);
			break;
		case 5:
			defaultValues = getResources().getIntArray(R.array.ylcgq_curtis);
			break;
		case 6:
			defaultValues = getResources().getIntArray(R.array.ylcgq_datcon_10bar);
			break;
		case 7:
			defaultValues = getResources().getIntArray(R.array.ylcgq_volvo_ec);
			break;
		case 8:
			defaultValues = getResources().getIntArray(R.array.ylcgq_sgx);
			break;

		}
		Log.d(TAG, "默认值" + defaultValues.toString());
		setUnitsAndDigits();
		
		// Reads sixteen consecutive addresses: 0 to 7 fill the x half and 8 to 15 fill the y half
		// of serviceValues.
		serviceValues[0] = (service.getValue(baseAddress));
		serviceValues[1] = (service.getValue(baseAddress+1));
		serviceValues[2] = (service.getValue(baseAddress+2));
		serviceValues[3] = (service.getValue(baseAddress+3));
		serviceValues[4] = (service.getValue(baseAddress+4));
		serviceValues[5] = (service.getValue(baseAddress+5));
		serviceValues[6] = (service.getValue(baseAddress+6));
		serviceValues[7] = (service.getValue(baseAddress+7));
		serviceValues[8] = (service.getValue(baseAddress+8));
		serviceValues[9] = (service.getValue(baseAddress+9));
		serviceValues[10] = (service.getValue(baseAddress+10));
		serviceValues[11] = (service.getValue(baseAddress+11));
		serviceValues[12] = (service.getValue(baseAddress+12));
		serviceValues[13] = (service.getValue(baseAddress+13));
		serviceValues[14] = (service.getValue(baseAddress+14));
		serviceValues[15] = (service.getValue(baseAddress+15));
		Log.d(TAG, "服务值" + java.util.Arrays.toString(serviceValues));
		// Types 1, 9 and 10 show what the device holds. Every other type shows its defaults, which
		// saveData then compares against for types 2 to 8.
		if (bightType == 1 || bightType == 9 || bightType == 10) { 
        	//自定义或者标准电流型，标准电压型
        	drawDataFromService();
        } else { 
        	drawDataFromDefault();
        }
	}
	
	/**
	 * Counts how many trailing points repeat the one before them and derives the number of
	 * distinct points from that. Null input or any length other than 16 gives 8.
	 */
	public int getValidNumber(final int[] array) { 
		if (array == null || array.length != 16) { 
			return 8;
		}
		int leftNum = 0, rightNum = 0;
		// Walks from x index 7 down to 2, counting equal neighbours until the first difference, so
		// leftNum is at most 6 and points 1 and 2 always count.
		for (int i = 7; i > 1; --i) { 
			if (array[i] == array[i-1]) { 
				leftNum++;
			} else { 
				break;
			}
		}
		// Runs the same walk over y indices 15 down to 10.
		for (int i = 7; i > 1; --i) { 
			if (array[i+8] == array[i+7]) { 
				rightNum++;
			} else { 
				break;
			}
		}
		
		// Only trailing points that repeat in both x and y are treated as unused. For example, x =
		// 0,10,20,30,30,30,30,30 gives leftNum 4; with rightNum 5 the minimum is 4 and the result
		// is 4 points, which is spinner position 2.
		int min = leftNum < rightNum ? leftNum : rightNum;
		
		return 8 - min;
	}
}
