/*
 * Lets the user view and edit a sensor characteristic curve of up to eight x/y points. The curve
 * lives in sixteen consecutive service values starting at baseAddress: eight x values, then eight
 * y values. onCreate binds the views and must run before onServiceConnted, which reads the curve
 * type from the sensorType address, sets units, scaling and defaults for that type, loads the
 * stored table and draws either it or the defaults. The spinner sets how many points show, from
 * two to eight, and onValueChanged keeps x values in non-decreasing order around each edit and
 * copies an edited point into the next point when that one is hidden. Saving writes all sixteen
 * values back and keeps the stored remainder of any x value the user did not change.
 */
package com.garlador.igmp6ble.hgm4000.config;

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
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

/**
 * 传感器特性曲线配置
 */
public class ActivityCoordinateRYWCGQ extends ActivityBaseHgm4000 implements View.OnClickListener, AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {

	static final String TAG = "ActivityCoordinateRYWCGQ";

	/** 传感器数据地址 */
	int sensorType = 1083;
	/** 传感器数据类型 */
	int bightType = 0;
	/** 默认值 */
	int[] defaultValues = new int[16];
	/** 服务器保存值 */
	int[] serviceValues = new int[16];
	/**
	 * scaledX compares each x point against this array, so it must point at whichever table is on
	 * screen; both draw methods reassign it.
	 */
	int[] drawnValues = serviceValues; // 当前显示的标定表
	/** 基地址 */
	int baseAddress = 1138;
	/** 曲线类型 */
	String bightName = "";
	/** 曲线类型数组 */
	String[] bightNameArray = null;
	/** 默认单位 */
	String xUnits = "Ω";
	/**
	 * Applies to all eight y points, which setUnitsAndDigits caps at 100; unlike xUnits, the curve
	 * type never changes it.
	 */
	String yUnits = "%";
	/** 默认小数位数 */
	int xDigits = 0;
	/** 默认电阻放大倍数 */
	int times = 10;
	/** 是否显示默认按钮 */
	boolean showDefaultBtn = false;

	/** 标签 */
	TextView label_qxlx;
	/** 特性表格式 */
	Spinner spinner;
	/** 点数适配器 */
	ArrayAdapter<String> adapter;
	EditText tv_focus;
	/** 默认配置 */
	Button btn_1;
	/** 保存 */
	Button btn_2;
	/** 退出 */
	Button btn_3;

	/** 坐标轴单元 */
	View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
	/**
	 * x point k shows stored value k-1 divided by times, and y point k shows stored value k+7
	 * unscaled.
	 */
	SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;
	SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_coordinate);
		// The name array depends on sensorType; with the initial 1083 only the third branch
		// applies, and onServiceConnted later indexes this array by the curve type.
		if (sensorType == 1081) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
		}
		if (sensorType == 1082) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
		}
		if (sensorType == 1083) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
		}
		// 特性表格式
		label_qxlx = (TextView) findViewById(R.id.label_qxlx);
		spinner = (Spinner) findViewById(R.id.spinner);

		// 点数适配器
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Spinner position p shows p+2 points, so position 6 starts with all eight; drawing a
		// table later moves it to getValidNumber minus two.
		spinner.setSelection(6);
		tv_focus = (EditText) findViewById(R.id.tv_focus);
		/** 默认配置 */
		btn_1 = (Button) findViewById(R.id.btn_1);
		/** 保存 */
		btn_2 = (Button) findViewById(R.id.btn_2);
		/** 退出 */
		btn_3 = (Button) findViewById(R.id.btn_3);

		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);

		// INVISIBLE keeps btn_1's layout space; onServiceConnted makes it visible for curve types
		// 4 and 5.
		if (!showDefaultBtn) {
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

		// Every x and y point reports edits to onValueChanged, which adjusts the neighbouring
		// points.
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
		// Applies the base class's MENU_MODEL_MAIN menu model; returning true lets the menu be
		// shown.
		super.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// btn_1 redraws the defaults without saving, btn_2 saves then closes, and btn_3 closes and
		// discards unsaved edits.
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
		default:
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// All optional rows are shown first, so switching to more points undoes earlier hiding.
		zb3.setVisibility(View.VISIBLE);
		zb4.setVisibility(View.VISIBLE);
		zb5.setVisibility(View.VISIBLE);
		zb6.setVisibility(View.VISIBLE);
		zb7.setVisibility(View.VISIBLE);
		zb8.setVisibility(View.VISIBLE);
		// 隐藏多余的坐标点（有意贯穿）
		switch (position) {
		// Fall-through hides every row after the last visible point: position 0 hides zb3 to zb8,
		// position 3 hides zb6 to zb8, and position 6 or above hides none.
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

		// The last visible point is set to its own value; if setValue reports this to
		// onValueChanged, that handler copies it into the first hidden point, which can then carry
		// on through the rest.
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
		default:
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onValueChanged(SlipViewCoordinate view, int value) {
		// Each x point raises the next point when that point lies below the new value and lowers
		// the previous point when it lies above. When the next point is hidden (spinner position
		// at most the edited index minus two), it takes the value outright. For example, at
		// position 2 (four points), setting x4 to 50 also sets x5 to 50, even if x5 was higher.
		switch (view.getId()) {
		case R.id.slip_x1:
			if (slip_x2.getValue() < value) {
				slip_x2.setValue(value);
			}
			break;
		case R.id.slip_x2:
			if (spinner.getSelectedItemPosition() <= 0) {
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
		case R.id.slip_x3:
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
		case R.id.slip_x4:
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
		case R.id.slip_x5:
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
		case R.id.slip_x6:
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
		case R.id.slip_x7:
			if (spinner.getSelectedItemPosition() <= 5) {
				slip_x8.setValue(value);
			} else {
				if (slip_x8.getValue() < value) {
					slip_x8.setValue(value);
				}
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
		default:
			break;
		}

		// y values have no ordering rule; a y point only copies into the next point when that one
		// is hidden, and y1 has no case because at least two points always show.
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
		default:
			break;
		}
	}

	/** 配置单位和小数位数 */
	private void setUnitsAndDigits() {
		// Must run after onServiceConnted has set xUnits and xDigits for the curve type; otherwise
		// the x points keep ohms and zero digits.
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

	/** 画图 */
	public void drawDataFromService() {
		// The point count comes from the stored table's trailing repeats; getValidNumber returns 2
		// to 8, matching spinner positions 0 to 6.
		spinner.setSelection(getValidNumber(serviceValues) - 2);
		drawnValues = serviceValues;
		// x values are stored multiplied by times, and integer division drops the remainder. With
		// times 10, a stored 1235 shows as 123, and saveData writes 1235 back while the point
		// still shows 123.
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

	/** 画图 */
	public void drawDataFromDefault() {
		// Uses the same mapping as drawDataFromService but reads defaultValues, so scaledX then
		// compares edits with the defaults; only curve types 2 to 5 load defaults from resources.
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

	@Override
	public void saveData() {
		// For curve types 2 and 3, if any point differs from defaultValues (x compared after
		// multiplying by times), 1 is written to the sensorType address. Type 1 is one of the
		// types onServiceConnted draws from the stored table rather than the defaults.
		if (bightType == 2 || bightType == 3) {
			if (slip_x1.getValue() * times != defaultValues[0] || slip_x2.getValue() * times != defaultValues[1] || slip_x3.getValue() * times != defaultValues[2] || slip_x4.getValue() * times != defaultValues[3]
					|| slip_x5.getValue() * times != defaultValues[4] || slip_x6.getValue() * times != defaultValues[5] || slip_x7.getValue() * times != defaultValues[6] || slip_x8.getValue() * times != defaultValues[7]
					|| slip_y1.getValue() != defaultValues[8] || slip_y2.getValue() != defaultValues[9] || slip_y3.getValue() != defaultValues[10] || slip_y4.getValue() != defaultValues[11]
					|| slip_y5.getValue() != defaultValues[12] || slip_y6.getValue() != defaultValues[13] || slip_y7.getValue() != defaultValues[14] || slip_y8.getValue() != defaultValues[15]) {
				service.setValue(sensorType, 1);
			}
		}

		// Points are written at baseAddress plus 0 to 15, x1 to x8 then y1 to y8, the layout
		// onServiceConnted reads back; all sixteen are written even when fewer points show, so
		// hidden points save the copies they hold.
		service.setValue(baseAddress + 0, scaledX(slip_x1, 0));
		service.setValue(baseAddress + 1, scaledX(slip_x2, 1));
		service.setValue(baseAddress + 2, scaledX(slip_x3, 2));
		service.setValue(baseAddress + 3, scaledX(slip_x4, 3));
		service.setValue(baseAddress + 4, scaledX(slip_x5, 4));
		service.setValue(baseAddress + 5, scaledX(slip_x6, 5));
		service.setValue(baseAddress + 6, scaledX(slip_x7, 6));
		service.setValue(baseAddress + 7, scaledX(slip_x8, 7));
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
	 * Returns the drawn table's raw value when the point still shows raw divided by times, which
	 * keeps the remainder; otherwise it returns the shown value multiplied by times. With times 10
	 * and raw 1235, a point left at 123 returns 1235, and one moved to 124 returns 1240.
	 */
	private int scaledX(SlipViewCoordinate slip, int index) {
		int raw = drawnValues[index];
		return slip.getValue() == raw / times ? raw : slip.getValue() * times;
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// Without a service nothing is loaded, and the views keep the state onCreate gave them.
		if (service == null) {
			return;
		}
		// UI需要显示的数据
		bightType = service.getValue(sensorType);
		// bightType indexes the name array only when it lies within its range.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		label_qxlx.setText(bightName);

		// Types 4 and 5 use mA or V with one decimal, no scaling (times 1), and a visible defaults
		// button; other types keep ohms, zero decimals and times 10.
		if (bightType == 4) {
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "mA";
			times = 1;
			xDigits = 1;
		}

		if (bightType == 5) {
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "V";
			times = 1;
			xDigits = 1;
		}
		// 从资源文件加载默认值
		if (bightType == 2) {
			// Types other than 2 to 5 load no defaults and keep the array they started with.
			defaultValues = getResources().getIntArray(R.array.ywcgq_sgh);
		} else if (bightType == 3) {
			defaultValues = getResources().getIntArray(R.array.ywcgq_sgd);
		} else if (bightType == 4) {
			defaultValues = getResources().getIntArray(R.array.ywcgq_ma);
		} else if (bightType == 5) {
			defaultValues = getResources().getIntArray(R.array.ywcgq_v);
		}
		Log.d(TAG, "默认值" + defaultValues.toString());
		// 配置控件显示单位和小数位数
		setUnitsAndDigits();

		// 加载用户保存值
		serviceValues[0] = service.getValue(baseAddress + 0);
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
		Log.d(TAG, "服务值" + java.util.Arrays.toString(serviceValues));
		// 画图
		if (bightType == 1 || bightType == 4 || bightType == 5) {
			// Types 1, 4 and 5 show the stored table, and every other type shows the defaults; a
			// type 2 or 3 curve that was edited and saved becomes type 1, so its stored values
			// show on the next load.
			drawDataFromService();
		} else {
			drawDataFromDefault();
		}
	}

	/**
	 * Counts trailing repeats on each axis. For x, indices 7 down to 2 are compared with their
	 * predecessors until one differs; y does the same from index 15 down to 10. The smaller count
	 * is subtracted from 8, so the result lies in 2 to 8. Example: x values 0,10,20,30,30,30,30,30
	 * give 4 repeats, and if y ends with only two repeats, the result is 6.
	 */
	public int getValidNumber(int[] value) {
		// 默认8个点
		int count = 8;
		// A null array or one whose length is not sixteen counts as a full eight-point table.
		if (value == null || value.length != 16) {
			return count;
		}
		// 去掉重复值
		int unvalid = 0;
		for (int i = 7; i > 1; i--) {
			if (value[i] == value[i - 1]) {
				unvalid++;
			} else {
				break;
			}
		}
		int j = 0;
		for (int i = 7; i > 1; i--) {
			if (value[i + 8] == value[i + 8 - 1]) {
				j++;
			} else {
				break;
			}
		}
		// 取两轴重复数中的较小者
		if (unvalid > j) {
			unvalid = j;
		}
		count = count - unvalid;
		return count;
	}

}
