/*
 * Edits an eight-point calibration curve of x values (ohms, or mA or V for some types) against y
 * percentages, stored as sixteen values at consecutive service addresses. When the service
 * connects, onServiceConnted reads the curve type, picks units and scaling, loads a default table
 * for some types and reads the stored table, then draws one of them. The spinner sets how many
 * points show (2 to 8), and onValueChanged keeps x non-decreasing and copies a changed point onto
 * the next point when that one is hidden. Confirm runs saveData, which writes all sixteen values
 * back and stores type 1 when a default-based curve was changed.
 */
package com.garlador.igmp6ble.hgm400.config;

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
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

/**
 * 校准：燃油位传感器(8个坐标点)
 */
public class ActivityCoordinateRYWCGQ extends ActivityBaseHgm400
		implements android.view.View.OnClickListener,
			AdapterView.OnItemSelectedListener, 
			SlipViewCoordinate.OnValueChangedListener {
	final static String TAG = "ActivityCoordinateRYWCGQ";
	/**
	 * Row containers for points 1 to 8; onItemSelected removes the rows past the chosen count.
	 */
	View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
	
	Spinner spinner;
	ArrayAdapter<String> adapter;
	
	EditText tv_focus;
	
	Button btn_1, btn_2, btn_3;
	
	/**
	 * Point k is the pair slip_xk and slip_yk, which map to table indices k-1 and k+7.
	 */
	SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;
	SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;
	TextView label_qxlx;
	
	/**
	 * The curve type is read from this address, and saveData writes 1 to it when a default-based
	 * curve differs from its defaults.
	 */
	int sensorType = 0x43B;	// 需要校准的传感器配置参数地址
	int bightType = 0;		// 传感器类型
	/**
	 * Indices 0 to 7 hold x in stored units and 8 to 15 hold y; this array stays zero-filled
	 * unless onServiceConnted loads a resource table for types 2 to 5.
	 */
	int[] defaultValues = new int[16]; // 默认值
	int[] serviceValues = new int[16]; // 服务中的值
	/**
	 * Starts as the same array as serviceValues, which onServiceConnted fills in place, so the
	 * alias stays valid; scaledX reads whichever table was last drawn.
	 */
	int[] drawnValues = serviceValues; // 当前显示的标定表
	/**
	 * Table value i is read from and written to baseAddress + i, for i from 0 to 15.
	 */
	int baseAddress = 0x472;	// 配置参数起始地址
	String bightName = "";
	String[] bightNameArray = null;
	String xUnits = "Ω";					// 阻值单位
	String yUnits = "%";
	int xDigits = 0;						// 阻值小数位
	/**
	 * The shown x is the stored x divided by this value; types 4 and 5 set it to 1.
	 */
	int times = 10;			// 阻值的单位为0.1Ω
	boolean showDefaultBtn = false; // 是否显示绘制默认值按钮
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_coordinate);
		
		// With sensorType as initialised, only the 0x43B branch is taken.
		if(sensorType == 0x439)
			bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
		if(sensorType == 0x43A)
			bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
		if(sensorType == 0x43B)
			bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
		    
		label_qxlx = (TextView) findViewById(R.id.label_qxlx);
		
		spinner = (Spinner) findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, getResources()
						.getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);

		spinner.setOnItemSelectedListener(this);
		// Position p shows p + 2 points, so position 6 starts with all 8.
		spinner.setSelection(6);
		
		tv_focus = (EditText) findViewById(R.id.tv_focus);
		
		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);
		
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);
		
		// onServiceConnted shows this button for types 4 and 5 whatever the flag says.
		if(!showDefaultBtn)
			btn_1.setVisibility(View.INVISIBLE);
		else
			btn_1.setVisibility(View.VISIBLE);

		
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
	
	@Override public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(0x01);
		return true;
	}
	

	/**
	 * The default button only redraws the points; nothing is written until confirm calls saveData
	 * before finishing.
	 */
	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_1:				// 默认坐标点
				drawDataFromDefault();
				break;
			case R.id.btn_2:				// 确认
				saveData();
				finish();
				break;
			case R.id.btn_3:				// 取消（退出）
				finish();
				break;
			default:
				break;
		}
	}
	
	
	
	
	@Override public void onItemSelected(AdapterView<?> adapterView,
			View view, int position, long id) {
		
		// Every row is made visible first so that a larger count brings back rows hidden earlier;
		// the switch then removes rows after point position + 2.
		zb3.setVisibility(View.VISIBLE);
		zb4.setVisibility(View.VISIBLE);
		zb5.setVisibility(View.VISIBLE);
		zb6.setVisibility(View.VISIBLE);
		zb7.setVisibility(View.VISIBLE);
		zb8.setVisibility(View.VISIBLE);
		
		switch (position) {
		// 2
		case 0:
			zb3.setVisibility(View.GONE);
			zb4.setVisibility(View.GONE);
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		// 3
		case 1:
			zb4.setVisibility(View.GONE);
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		// 4
		case 2:
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		// 5
		case 3:
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		// 6
		case 4:
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		// 7
		case 5:
			zb8.setVisibility(View.GONE);
			break;
		// 8
		case 6:
			break;
		}
		
		// 重设最后一个可见点的值，使其后隐藏的点随之对齐
		switch (position) {
		// At position 0, onValueChanged copies a change of slip_x2 onto slip_x3, and a change of
		// slip_x3 (0 <= 1) onto slip_x4, so the rule carries down to point 8.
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
		// All eight points are visible, so no hidden point needs aligning.
		case 6:
			break;
		}
	}

	@Override public void onNothingSelected(AdapterView<?> arg0) {
	}


	// 控件值改变
	@Override public void onValueChanged(SlipViewCoordinate view, int value) {
		// 水平坐标
		switch (view.getId()) {
		// Raising x1 lifts x2 to at least the new value, which keeps x non-decreasing.
		case R.id.slip_x1:
			if (slip_x2.getValue() < value) {
				slip_x2.setValue(value);
			}
			break;
		case R.id.slip_x2:
			// A hidden next point (position <= k-2 for point k) is overwritten outright, even
			// downward, while a visible one is only lifted. For example, at position 2 with x3 =
			// 40, moving x4 to 30 sets hidden x5 to 30 and lowers x3 to 30.
			if (spinner.getSelectedItemPosition() <= 0) {
				slip_x3.setValue(value);
			} else if (slip_x3.getValue() < value) {
				slip_x3.setValue(value);
			}
			// Lowering a point pulls the previous point down with it, so x never decreases from
			// point 1 to point 8.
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
		// Point 8 has no successor, so only the pull-down of point 7 applies.
		case R.id.slip_x8:
			
			if (slip_x7.getValue() > value) {
				slip_x7.setValue(value);
			}
			break;
		}
		// y keeps no ordering; a changed point is only copied onto the next point when that one is
		// hidden. slip_y1 and slip_y8 have no case here.
		switch (view.getId()) {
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
	
	// 设置单位及小数位数
	private void setUnitsAndDigits() {
		// Every y point is a percentage capped at 100. The x units and decimals come from
		// onServiceConnted, so this must run after the type has been handled there.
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
	
	// 由服务中配置值绘制图表
	public void drawDataFromService() {
		// getValidNumber returns 2 to 8, so the position falls between 0 and 6.
		spinner.setSelection(getValidNumber(serviceValues) - 2);
		// This is the table that scaledX compares against when saving.
		drawnValues = serviceValues;
		// This is integer division by times, so a stored 255 with times 10 is shown as 25. saveData
		// writes 255 back while the point still shows 25.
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
		// slip_y1 is set after the other y points; onValueChanged has no case for it, so it
		// changes no other point.
		slip_y1.setValue(serviceValues[8]);
		
		slip_x1.focus();
	}
	
	// 由默认值绘制图表
	public void drawDataFromDefault() {
		// Same steps as drawDataFromService. A zero-filled table has six trailing repeats in both
		// halves, so it shows at position 0 with only 2 points.
		spinner.setSelection(getValidNumber(defaultValues) - 2);
		drawnValues = defaultValues;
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

	
	// 保存数据
	@Override public void saveData() {
		// Only types 2 and 3 check against their default table, with x scaled back by times before
		// comparing. With times 10 and a default x1 of 200 shown as 20, moving it to 21 gives 210,
		// which differs from 200, so type 1 is stored and later connects draw the stored table.
		if ((bightType == 2 || bightType == 3)
				&& (slip_x1.getValue() * times != defaultValues[0]
					|| slip_x2.getValue() * times != defaultValues[1]
					|| slip_x3.getValue() * times != defaultValues[2]
					|| slip_x4.getValue() * times != defaultValues[3]
					|| slip_x5.getValue() * times != defaultValues[4]
					|| slip_x6.getValue() * times != defaultValues[5]
					|| slip_x7.getValue() * times != defaultValues[6]
					|| slip_x8.getValue() * times != defaultValues[7]
					|| slip_y1.getValue() != defaultValues[8]
					|| slip_y2.getValue() != defaultValues[9]
					|| slip_y3.getValue() != defaultValues[10]
					|| slip_y4.getValue() != defaultValues[11]
					|| slip_y5.getValue() != defaultValues[12]
					|| slip_y6.getValue() != defaultValues[13]
					|| slip_y7.getValue() != defaultValues[14]
					|| slip_y8.getValue() != defaultValues[15])) {
			service.setValue(sensorType, 1);
		}
		
		// x is scaled back up by times before it is written, unless the point still shows its
		// loaded value, which is written back exact. y is written as shown.
		service.setValue(baseAddress, scaledX(slip_x1, 0));
		service.setValue(baseAddress + 1, scaledX(slip_x2, 1));
		service.setValue(baseAddress + 2, scaledX(slip_x3, 2));
		service.setValue(baseAddress + 3, scaledX(slip_x4, 3));
		service.setValue(baseAddress + 4, scaledX(slip_x5, 4));
		service.setValue(baseAddress + 5, scaledX(slip_x6, 5));
		service.setValue(baseAddress + 6, scaledX(slip_x7, 6));
		service.setValue(baseAddress + 7, scaledX(slip_x8, 7));
		// y values go to baseAddress + 8 onward. Hidden points are written too, holding whatever
		// the alignment in onValueChanged left in them.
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
	 * With times 10 and a loaded 255 shown as 25, an untouched point returns 255 and one moved to
	 * 26 returns 260; with times 1 the shown value passes straight through.
	 */
	private int scaledX(SlipViewCoordinate slip, int index) {
		int raw = drawnValues[index];
		return slip.getValue() == raw / times ? raw : slip.getValue() * times;
	}

	/**
	 * Loads in a fixed order: type, units and scaling, default table, stored table, then drawing.
	 * Each step needs the steps before it.
	 */
	@Override public void onServiceConnted() {
		super.onServiceConnted();
		if(service == null)
			return;
		
		// The stored type names the curve only when it is a valid index into bightNameArray.
		bightType = service.getValue(sensorType);
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		label_qxlx.setText(bightName);
		
		// Types 4 and 5 store x unscaled and show one decimal place; times changes here, before
		// any division in the draw methods.
		if (bightType == 4) {
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "mA";
			times = 1; 
			xDigits = 1;
		} else if (bightType == 5) {
			btn_1.setVisibility(View.VISIBLE);
			xUnits ="V";
			times = 1;
			xDigits = 1;
		}
		
		// Any type other than 2 to 5 keeps the zero-filled table from the field initialiser.
		switch(bightType) {
			case 2:
				defaultValues = getResources().getIntArray(R.array.ywcgq_sgh); 
				break;
			case 3:
				defaultValues = getResources().getIntArray(R.array.ywcgq_sgd); 
				break;
			case 4:
				defaultValues = getResources().getIntArray(R.array.ywcgq_ma); 
				break;
			case 5:
				defaultValues = getResources().getIntArray(R.array.ywcgq_v); 
				break;
		}
		Log.d(TAG, "默认值" + defaultValues.toString());
		
		setUnitsAndDigits();
		
		// Reads indices 0 to 15 from consecutive addresses into the array that drawnValues
		// aliases.
		for (int i = 0 ; i < 8; i++)
			serviceValues[i] = service.getValue(baseAddress + i);
		serviceValues[8] = service.getValue(baseAddress + 8);
		
		serviceValues[9] = service.getValue(baseAddress + 9);
		serviceValues[10] = service.getValue(baseAddress + 10);
		serviceValues[11] = service.getValue(baseAddress + 11);
		serviceValues[12] = service.getValue(baseAddress + 12);
		serviceValues[13] = service.getValue(baseAddress + 13);
		serviceValues[14] = service.getValue(baseAddress + 14);
		serviceValues[15] = service.getValue(baseAddress + 15);
		Log.d(TAG, "服务值" + java.util.Arrays.toString(serviceValues));
		
		// Types 1, 4 and 5 show the stored curve; every other type shows the default table.
		if (bightType == 1 || bightType == 4 || bightType == 5)
			drawDataFromService();
		else
			drawDataFromDefault();
	}
	
	// 计算有效坐标点数（末尾重复的点不计）
	public int getValidNumber(int[] values) {
		int validNumber = 8;
		// A null table, or one that is not 16 long, counts as 8 points.
		if (values != null && values.length == 16) {
			int count1 = 0;
			// Counts trailing x repeats from index 7 backward, at most 6 because i stops at 2, so
			// at least 2 points remain.
			for (int i = 7; i > 1; i--) {
				if (values[i] == values[i - 1])
					count1++;
				else
					break;
			}
			int count2 = 0;
			// The same count over the y half, comparing indices 15 down to 10.
			for (int i = 7; i > 1; i--) {
				if (values[i + 8] == values[i + 8 - 1])
					count2++;
				else
					break;
			}
			// A point is dropped only when both its x and y repeat, so the smaller count wins. For
			// example, x equal from index 3 to 7 gives 4 and y equal from index 12 to 15 gives 3,
			// so 8 - 3 = 5 points.
			int count = count1 < count2 ? count1 : count2;
			validNumber = 8 - count;
		}
		return validNumber;
	}
	
}
