/*
 * Edits an eight-point calibration curve for a pressure sensor through paired x/y slider views and
 * writes it back through the base activity's service. Once the service connects, onServiceConnted
 * reads the curve type from register sensorType and picks the units, scale and preset table for
 * that type. It then reads the sixteen registers starting at baseAddress into serviceValues and
 * draws either those or the preset. The spinner sets how many of the eight points are shown
 * (position p shows p+2), and onValueChanged keeps x values non-decreasing while copying the last
 * visible point forward. saveData writes all sixteen registers back, x first then y, and may first
 * mark the curve type as user-set.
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
 * 压力传感器
 */
public class ActivityCoordinateYLCGQ extends ActivityBaseHgm400 implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {

	static final String TAG = "ActivityCoordinateYLCGQ";

	ArrayAdapter<String> adapter;

	TextView label_qxlx;
	Spinner spinner;
	EditText tv_focus;
	Button btn_1, btn_2, btn_3;
	View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
	SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8, slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;

	/**
	 * Register address holding the curve type: onServiceConnted reads it and saveData may write 1
	 * to it. In onCreate it also selects the name array, and 1082 loads the pressure names.
	 */
	int sensorType = 1082;
	int bightType = 0; // 曲线类型
	/**
	 * Preset table for the current curve type, replaced in onServiceConnted by a resource array;
	 * it uses the same layout as serviceValues.
	 */
	int[] defaultValues = new int[16]; // 默认标定表
	/**
	 * Sixteen registers read from baseAddress: indexes 0-7 are x values scaled by times, and 8-15
	 * are y values.
	 */
	int[] serviceValues = new int[16]; // service的标定表
	/**
	 * Table drawn most recently, which scaledX reads to recover exact x values. It starts as an
	 * alias of serviceValues, and the alias holds because that array is filled in place.
	 */
	int[] drawnValues = serviceValues; // 当前显示的标定表
	int baseAddress = 1122; // 默认的MODBUS地址
	String bightName = ""; // 曲线类型名称
	String[] bightNameArray = null;
	String xUnits = "\u03a9";
	String yUnits = "kPa";
	int xDigits = 0;
	/**
	 * Divisor between stored and shown x values: 10 for resistance curves, set to 1 for the mA and
	 * V types 9 and 10.
	 */
	int times = 10; // 标定值都需要除以十
	boolean showDefaultBtn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_coordinate);

		// 温度传感器
		if (sensorType == 1081) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
		}
		// 压力传感器
		if (sensorType == 1082) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);

		}
		// 燃油位传感器
		if (sensorType == 1083) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);

		}

		label_qxlx = (TextView) findViewById(R.id.label_qxlx);
		spinner = (Spinner) findViewById(R.id.spinner);

		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources()
				.getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);

		// Position 6 shows all eight points until a table is drawn.
		spinner.setSelection(6);
		tv_focus = (EditText) findViewById(R.id.tv_focus);
		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);

		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);

		// 默认按钮是否可见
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

	/***************************************** 事件 ***********************************/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Redraws the preset table on screen only; nothing reaches the service until save.
		case R.id.btn_1: // 默认
			// 显示默认标定点
			drawDataFromDefault();
			break;

		// Writes all sixteen registers, then closes.
		case R.id.btn_2: // 保存
			saveData();
			finish();
			break;

		// Closes without writing, so unsaved slider edits are dropped.
		case R.id.btn_3: // 返回
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Position p shows p+2 points. The first switch falls through on purpose: position 1 hides zb4
	 * through zb8 and leaves zb1-zb3 visible, while position 6 matches no case and leaves all
	 * eight visible.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// 显示分隔线
		zb3.setVisibility(View.VISIBLE);
		zb4.setVisibility(View.VISIBLE);
		zb5.setVisibility(View.VISIBLE);
		zb6.setVisibility(View.VISIBLE);
		zb7.setVisibility(View.VISIBLE);
		zb8.setVisibility(View.VISIBLE);
		// 隐藏分隔线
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
		}
		// 重画曲线
		switch (position) {
		// Re-applies the current value of the last visible pair (point p+2) without changing it;
		// for example, position 1 touches slip_x3 and slip_y3, and position 6 has no case.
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
	 * Keeps x points non-decreasing: raising x(k) lifts x(k+1) to match, and lowering it pulls
	 * x(k-1) down. From the last visible point onward (k ≥ p+2 for spinner position p), the next
	 * point is set equal outright, so hidden points repeat the last visible one, which is what
	 * getValidNumber counts. Y points are only copied forward this way, with no order imposed.
	 */
	@Override
	public void onValueChanged(SlipViewCoordinate view, int value) {
		int id = view.getId();

		switch (id) {
		case R.id.slip_x1: // x1
			if (slip_x2.getValue() < value)
				slip_x2.setValue(value);
			break;
		case R.id.slip_x2: // x2
			// Example: at position 0 (two points), x2 is the last visible point, so x3 takes its
			// value outright instead of only being raised.
			if (spinner.getSelectedItemPosition() <= 0) {
				slip_x3.setValue(value);
			} else {
				if (slip_x3.getValue() < value)
					slip_x3.setValue(value);
			}
			if (slip_x1.getValue() > value)
				slip_x1.setValue(value);
			break;
		case R.id.slip_x3: // x3
			if (spinner.getSelectedItemPosition() <= 1) {
				slip_x4.setValue(value);
			} else {
				if (slip_x4.getValue() < value)
					slip_x4.setValue(value);
			}
			if (slip_x2.getValue() > value)
				slip_x2.setValue(value);
			break;
		case R.id.slip_x4: // x4
			if (spinner.getSelectedItemPosition() <= 2) {
				slip_x5.setValue(value);
			} else {
				if (slip_x5.getValue() < value)
					slip_x5.setValue(value);
			}
			if (slip_x3.getValue() > value)
				slip_x3.setValue(value);
			break;
		case R.id.slip_x5: // x5
			if (spinner.getSelectedItemPosition() <= 3) {
				slip_x6.setValue(value);
			} else {
				if (slip_x6.getValue() < value)
					slip_x6.setValue(value);
			}
			if (slip_x4.getValue() > value)
				slip_x4.setValue(value);
			break;
		case R.id.slip_x6: // x6
			if (spinner.getSelectedItemPosition() <= 4) {
				slip_x7.setValue(value);
			} else {
				if (slip_x7.getValue() < value)
					slip_x7.setValue(value);
			}
			if (slip_x5.getValue() > value)
				slip_x5.setValue(value);
			break;
		case R.id.slip_x7: // x7
			if (spinner.getSelectedItemPosition() <= 5) {
				slip_x8.setValue(value);
			} else {
				if (slip_x8.getValue() < value)
					slip_x8.setValue(value);
			}
			if (slip_x6.getValue() > value)
				slip_x6.setValue(value);
			break;
		// x8 has no successor, so only its lower neighbour is adjusted.
		case R.id.slip_x8: // x8
			if (slip_x7.getValue() > value)
				slip_x7.setValue(value);
			break;
		}
		// y1 and y8 have no case here: y1 never propagates, and y8 has no successor.
		switch (id) {
		case R.id.slip_y2: // y2
			if (spinner.getSelectedItemPosition() <= 0) {
				slip_y3.setValue(value);
			}
			break;
		case R.id.slip_y3: // y3
			if (spinner.getSelectedItemPosition() <= 1) {
				slip_y4.setValue(value);
			}
			break;
		case R.id.slip_y4: // y4
			if (spinner.getSelectedItemPosition() <= 2) {
				slip_y5.setValue(value);
			}
			break;
		case R.id.slip_y5: // y5
			if (spinner.getSelectedItemPosition() <= 3) {
				slip_y6.setValue(value);
			}
			break;
		case R.id.slip_y6: // y6
			if (spinner.getSelectedItemPosition() <= 4) {
				slip_y7.setValue(value);
			}
			break;
		case R.id.slip_y7: // y7
			if (spinner.getSelectedItemPosition() <= 5) {
				slip_y8.setValue(value);
			}
			break;
		}
	}

	/**
	 * 设置X与Y轴的标识与小数位数
	 */
	private void setUnitsAndDigits() {
		// Y轴单位
		slip_y1.setUnits(yUnits);
		// Applied to all eight y sliders; onServiceConnted calls this only after xUnits and
		// xDigits may have been switched for mA and V curves.
		slip_y2.setUnits(yUnits);
		slip_y3.setUnits(yUnits);
		slip_y4.setUnits(yUnits);
		slip_y5.setUnits(yUnits);
		slip_y6.setUnits(yUnits);
		slip_y7.setUnits(yUnits);
		slip_y8.setUnits(yUnits);
		// 最大值
		slip_y1.setMax(1200);
		// Every y slider is capped at 1200.
		slip_y2.setMax(1200);
		slip_y3.setMax(1200);
		slip_y4.setMax(1200);
		slip_y5.setMax(1200);
		slip_y6.setMax(1200);
		slip_y7.setMax(1200);
		slip_y8.setMax(1200);
		// X轴单位
		slip_x1.setUnits(xUnits);
		slip_x2.setUnits(xUnits);
		slip_x3.setUnits(xUnits);
		slip_x4.setUnits(xUnits);
		slip_x5.setUnits(xUnits);
		slip_x6.setUnits(xUnits);
		slip_x7.setUnits(xUnits);
		slip_x8.setUnits(xUnits);
		// 小数位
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
	 * 使用服务器的值绘制曲线
	 */
	public void drawDataFromService() {
		// Spinner position is the count of valid points minus two; for example, 6 valid points
		// gives position 4. X values use integer division by times, so a stored 1234 shows as 123,
		// and scaledX recovers the dropped digit on save.
		spinner.setSelection(getValidNumber(serviceValues) - 2);
		drawnValues = serviceValues;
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
	 * 使用默认值绘制曲线
	 */
	public void drawDataFromDefault() {
		// Same steps as drawDataFromService but from defaultValues, reading indexes 0-15 of the
		// preset array.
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

	/**
	 * 写到服务器 电阻型传感器时，如果标定值不一致，需要修改成用户可设置
	 */
	@Override
	public void saveData() {
		// Types 2-8 are preset curves. If any shown value differs from its preset entry (x
		// compared after multiplying by times), register sensorType is set to 1, the type that
		// onServiceConnted draws from the registers instead of a preset.
		if (bightType == 2 ||bightType==3 || bightType == 4||bightType==5||bightType==6||bightType==7||bightType==8) {
			if (slip_x1.getValue() * times != defaultValues[0] || slip_x2.getValue() * times != defaultValues[1] || slip_x3.getValue() * times != defaultValues[2] ||
					slip_x4.getValue() * times != defaultValues[3] || slip_x5.getValue() * times != defaultValues[4] || slip_x6.getValue() * times != defaultValues[5] ||
					slip_x7.getValue() * times != defaultValues[6] || slip_x8.getValue() * times != defaultValues[7]
					|| slip_y1.getValue() != defaultValues[8] || slip_y2.getValue() != defaultValues[9] || slip_y3.getValue() != defaultValues[10] || slip_y4.getValue() != defaultValues[11] ||
					slip_y5.getValue() != defaultValues[12] || slip_y6.getValue() != defaultValues[13] || slip_y7.getValue() != defaultValues[14] || slip_y8.getValue() != defaultValues[15]) {
				service.setValue(sensorType, 1); // 用户可设置
			}
		}
		// X values go back multiplied by times. A point still showing its loaded value keeps the
		// exact value it was loaded from.
		service.setValue(baseAddress, scaledX(slip_x1, 0));
		service.setValue(baseAddress + 1, scaledX(slip_x2, 1));
		service.setValue(baseAddress + 2, scaledX(slip_x3, 2));
		service.setValue(baseAddress + 3, scaledX(slip_x4, 3));
		service.setValue(baseAddress + 4, scaledX(slip_x5, 4));
		service.setValue(baseAddress + 5, scaledX(slip_x6, 5));
		service.setValue(baseAddress + 6, scaledX(slip_x7, 6));
		service.setValue(baseAddress + 7, scaledX(slip_x8, 7));

		// Y values are written unscaled.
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
	 * Returns the value to store for an x slider. Example with times 10: a loaded 1234 shows as
	 * 123; if the slider still shows 123 this returns 1234, and if moved to 124 it returns 1240.
	 * With times 1 both branches give the same result.
	 */
	private int scaledX(SlipViewCoordinate slip, int index) {
		int raw = drawnValues[index];
		return slip.getValue() == raw / times ? raw : slip.getValue() * times;
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();

		// With no service, nothing is read or drawn and the sliders keep their layout state.
		if (service == null) {
			return;
		}
		// sensorType is used as the register holding the curve type. The value read names the
		// curve only when it is a valid index into bightNameArray.
		bightType = service.getValue(sensorType);
		// An out-of-range type leaves bightName at its previous value, which is empty on the first
		// connect.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		label_qxlx.setText(bightName);

		// 如果修改单位和小数部分 1.标题 2.单位 3.小数位数
		if (bightType == 9) {
			// Current and voltage curves show the default button and display x unscaled with one
			// decimal digit.
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "mA";
			times = 1;
			xDigits = 1;
		} else if (bightType == 10) {
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "V";
			times = 1;
			xDigits = 1;
		}

		// Types 2-10 load a preset table; any other type keeps the previous defaultValues, which
		// start as sixteen zeros.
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
		case 9:
			defaultValues = getResources().getIntArray(R.array.ylcgq_ma);
			break;
		case 10:
			defaultValues = getResources().getIntArray(R.array.ylcgq_v);
			break;
		default:
			break;
		}

		Log.d(TAG, "默认值" + defaultValues.toString());
		// Runs after the type 9/10 branch so the sliders get the switched units and digits.
		setUnitsAndDigits();

		// Fills the existing array so that drawnValues, which still aliases it, sees the new
		// values.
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

		Log.d(TAG, "服务值" + java.util.Arrays.toString(serviceValues));

		// Type 1 (the user-set type that saveData writes) and types 9 and 10 show the register
		// values. Any other type shows the preset, and saving then writes that preset over the
		// registers.
		if (bightType == 1 || bightType == 9 || bightType == 10) {
			drawDataFromService();
		} else {
			drawDataFromDefault();
		}

	}

	/**
	 * 获取数组的有效数值
	 */
	public int getValidNumber(int[] data) {
		// Counts equal neighbours back from the end of the x half (index 7 down to 1) and the y
		// half (15 down to 9), stopping at the first difference, so each count is at most six. The
		// smaller count is subtracted from 8, giving 2-8. Example: x = 0,10,20,30,30,30,30,30
		// gives xRepeats 4, and y whose last three entries are equal gives 2, so the result is 6.
		// A null or non-16 array gives 8.
		int xRepeats = 0, yRepeats = 0;
		if (data == null || data.length != 16)
			return 8;
		for (int i = 7; i > 1; i--) {
			if (data[i] == data[i - 1])
				xRepeats++;
			else
				break;
		}
		for (int i = 7; i > 1; i--) {
			if (data[i + 8] == data[i + 7])
				yRepeats++;
			else
				break;
		}
		if (xRepeats < yRepeats)
			yRepeats = xRepeats;

		return 8 - yRepeats;
	}

}
