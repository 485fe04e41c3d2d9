package com.garlador.igmp6ble.hgm6100_4G.config;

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

import java.util.Arrays;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

/**
 * Edits an 8-point sensor curve. X values are stored from register baseAddress to baseAddress + 7
 * and Y values from baseAddress + 8 to baseAddress + 15.
 */
public class ActivityCoordinateRYWCGQ extends ActivityBaseHgm6100_4G implements
		View.OnClickListener, AdapterView.OnItemSelectedListener,
		SlipViewCoordinate.OnValueChangedListener {
	static final String TAG = "ActivityCoordinateYLCGQ";
	/** 传感器曲线类型地址 **/
	int sensorType = 1083;
	int bightType = 0;

	int[] defaultValues = new int[16];
	int[] serviceValues = new int[16];
	int[] drawnValues = serviceValues; // 当前显示的标定表

	/** 曲线坐标起始地址 **/
	int baseAddress = 1138;

	String bightName = "";
	String[] bightNameArray = null;

	/**
	 * The X unit and scale are replaced for current and voltage curves in onServiceConnted.
	 */
	String xUnits = "\u03a9";
	String yUnits = "%";
	int xDigits = 0;
	int times = 10;
	boolean showDefaultBtn = false;

	ArrayAdapter<String> adapter;
	Button btn_1, btn_2, btn_3;
	TextView label_qxlx;
	Spinner spinner;
	EditText tv_focus;

	/** 曲线顶点坐标 **/
	SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6,
			slip_x7, slip_x8, slip_y1, slip_y2, slip_y3, slip_y4, slip_y5,
			slip_y6, slip_y7, slip_y8;

	/** 坐标 **/
	View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_coordinate);

		// Only 1081, 1082 and 1083 pick a name array; for any other address bightNameArray stays
		// null.
		if (sensorType == 1081)
			bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);

		if (sensorType == 1082)
			bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);

		if (sensorType == 1083)
			bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);

		label_qxlx = (TextView) findViewById(R.id.label_qxlx);

		spinner = (Spinner) findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Position 6 shows all 8 points until the device values arrive.
		spinner.setSelection(6);

		tv_focus = (EditText) findViewById(R.id.tv_focus);

		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);
		// btn_1 restores the defaults. It stays hidden unless the curve type turns out to be 4 or
		// 5.
		if (showDefaultBtn == false) {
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
		case R.id.btn_1:
			drawDataFromDefault();
			break;
		case R.id.btn_2:
			// The values are written before the screen closes; btn_3 closes without writing.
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
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		zb3.setVisibility(View.VISIBLE);
		zb4.setVisibility(View.VISIBLE);
		zb5.setVisibility(View.VISIBLE);
		zb6.setVisibility(View.VISIBLE);
		zb7.setVisibility(View.VISIBLE);
		zb8.setVisibility(View.VISIBLE);
		// 依次隐藏多余的坐标点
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
			break;
		default:
			break;
		}

		// 重新设置最后一个可见点的值，以同步后面隐藏的点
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
		int id = view.getId();
		switch (id) {
		case R.id.slip_x1:
			if (slip_x2.getValue() < value) {
				slip_x2.setValue(value);
			}
			break;
		case R.id.slip_x2:
			// If this point is the last visible one or lies past it, the next point is overwritten
			// with the same value. The hidden tail then repeats the last visible point, which is
			// how getValidNumber recovers the point count.
			if (spinner.getSelectedItemPosition() <= 0) {
				slip_x3.setValue(value);
			} else {
				// Otherwise X only has to stay non-decreasing: raising a point pushes later points
				// up, and lowering it pulls earlier points down.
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

		switch (id) {
		// Y has no ordering rule. It is only copied forward onto hidden points, and y1 is never
		// copied because at least two points are always shown.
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

	private void setUnitsAndDigits() {
		slip_y1.setUnits(yUnits);
		slip_y2.setUnits(yUnits);
		slip_y3.setUnits(yUnits);
		slip_y4.setUnits(yUnits);
		slip_y5.setUnits(yUnits);
		slip_y6.setUnits(yUnits);
		slip_y7.setUnits(yUnits);
		slip_y8.setUnits(yUnits);
		// Y is a percentage, limited to 100.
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

	public void drawDataFromService() {
		// The selection is set before the values because onValueChanged reads the spinner position
		// to decide which points get copied forward. Subtracting 2 maps a count of 2 to 8 points
		// onto positions 0 to 6.
		spinner.setSelection(this.getValidNumber(serviceValues) - 2);
		drawnValues = serviceValues;

		// X is stored on the device scaled by times and is shown unscaled. Integer division
		// truncates, so with times 10 a stored 1257 shows as 125.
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

	public void drawDataFromDefault() {
		spinner.setSelection(this.getValidNumber(defaultValues) - 2);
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

	/**
	 * 保存数据
	 * */
	@Override
	public void saveData() {

		// Types 2 and 3 are preset curves. If any point differs from the preset, the curve type
		// register is set to 1 before the points are written.
		if (bightType == 2 || bightType == 3) {
			// The X values are scaled back by times so they match the stored form of
			// defaultValues.
			if (slip_x1.getValue() * times == defaultValues[0]
					&& slip_x2.getValue() * times == defaultValues[1]
					&& slip_x3.getValue() * times == defaultValues[2]
					&& slip_x4.getValue() * times == defaultValues[3]
					&& slip_x5.getValue() * times == defaultValues[4]
					&& slip_x6.getValue() * times == defaultValues[5]
					&& slip_x7.getValue() * times == defaultValues[6]
					&& slip_x8.getValue() * times == defaultValues[7]
					&& slip_y1.getValue() == defaultValues[8]
					&& slip_y2.getValue() == defaultValues[9]
					&& slip_y3.getValue() == defaultValues[10]
					&& slip_y4.getValue() == defaultValues[11]
					&& slip_y5.getValue() == defaultValues[12]
					&& slip_y6.getValue() == defaultValues[13]
					&& slip_y7.getValue() == defaultValues[14]
					&& slip_y8.getValue() == defaultValues[15]) {

			} else {
				// 曲线已修改，切换为自定义类型
				service.setValue(sensorType, 1);
			}
		}

		service.setValue(baseAddress, scaledX(slip_x1, 0));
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

	private int scaledX(SlipViewCoordinate slip, int index) {
		int raw = drawnValues[index];
		return slip.getValue() == raw / times ? raw : slip.getValue() * times;
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		if (service == null)
			return;
		// bightType names the curve only when the device value falls within the resource array.
		bightType = service.getValue(sensorType);
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		label_qxlx.setText(bightName);

		// Types 4 and 5 must change times, xUnits and xDigits before setUnitsAndDigits runs and
		// before any values are drawn, because both use them.
		if (bightType == 4) {
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "mA";
			times = 1;
			xDigits = 1;
		} else if (bightType == 5) {
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "V";
			times = 1;
			xDigits = 1;
		}

		// For types other than 2 to 5, defaultValues keeps whatever it held before this point.
		switch (bightType) {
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

		serviceValues[0] = service.getValue(baseAddress);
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

		Log.d(TAG, "服务值" + Arrays.toString(serviceValues));

		// Types 1, 4 and 5 show the curve stored on the device. Every other type shows the preset
		// defaults.
		if (bightType == 1 || bightType == 4 || bightType == 5) {
			drawDataFromService();
		} else {
			drawDataFromDefault();

		}

	}

	/**
	 * 获取有效点，断开导致有效点不是8的情况
	 */
	public int getValidNumber(int[] values) {
		if (values == null || values.length != 16)
			return 8;
		int count1 = 0;
		// Counts how many trailing X points repeat the one before them; the loop stops at i > 1,
		// so at most 6 repeats are counted and at least 2 points remain. Example: X =
		// 0,10,20,30,40,40,40,40 gives count1 = 2, so 6 points if Y agrees.
		for (int i = 7; i > 1 && values[i] == values[i - 1]; i--, count1++)
			;
		int count2 = 0;
		for (int i = 7; i > 1 && values[i + 8] == values[i + 7]; i--, count2++)
			;
		// The smaller repeat count wins, so a point is dropped only when both its X and Y repeat.
		// A null array or one not 16 long counts as 8 points.
		return 8 - Math.min(count1, count2);
	}

}
