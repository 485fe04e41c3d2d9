/*
 * Lets the user edit a curve of up to eight x/y point pairs, with x shown in Ω and y in ℃, held in
 * sixteen numbered registers of a service. onCreate must run first, because it finds every view
 * that the later callbacks use. onServiceConnted then reads the curve type and the sixteen
 * registers, and fills the sliders from either the registers or a resource table of defaults. The
 * spinner sets how many points are visible. onValueChanged keeps the x values non-decreasing and
 * copies the last visible point into the hidden rows. Saving writes all sixteen registers back and
 * can change the curve type.
 */
package com.garlador.igmp6ble.hgm1790.config;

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
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

public class ActivityCoordinateWDCGQ extends ActivityBaseHgm1790 implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {

	static final String TAG = "ActivityCoordinateWDCGQ";

	/**
	 * Register address of the curve type: onServiceConnted reads it, saveData may write 3 to it,
	 * and onCreate uses the address itself to choose the name array.
	 */
	int sensorType = 1081;// 曲线类型所在地址
	int bightType = 0;// 曲线类型
	/**
	 * Layout shared by defaultValues, serviceValues and the registers: entries 0-7 are x1..x8 and
	 * entries 8-15 are y1..y8.
	 */
	int[] defaultValues = new int[16];
	int[] serviceValues = new int[16];
	/**
	 * The first of the sixteen consecutive registers, so the points span 1106..1121 (x at
	 * 1106..1113, y at 1114..1121).
	 */
	int baseAddress = 1106;
	String bightName = "";// HMI面板显示名称
	String[] bightNameArray = null;// 所有曲线类型的名称
	String xUnits = "Ω";
	String yUnits = "℃";// 上位机显示单位
	int xDigits = 0;
	/**
	 * Register value = slider x value * times, and slider x value = register value / times
	 * (integer division); with 1, the two are equal, and y values are never scaled.
	 */
	int times = 1;// 根据UI显示进行调整
	boolean showDefaultBtn = false;// 是否在UI界面上显示默认按钮

	TextView label_qxlx;
	EditText tv_focus;
	Button btn_1, btn_2, btn_3;

	ArrayAdapter<String> adapter;
	Spinner spinner;

	SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;
	SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;
	View scaleRow1, scaleRow2, scaleRow3, scaleRow4, scaleRow5, scaleRow6, scaleRow7, scaleRow8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_coordinate);

		// With sensorType at its field value of 1081, only the first branch runs, and
		// bightNameArray stays null if none matches.
		if (sensorType == 1081) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq1790);
		}
		if (sensorType == 1082) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
		}
		if (sensorType == 1083) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
		}

		label_qxlx = (TextView) findViewById(R.id.label_qxlx);
		spinner = (Spinner) findViewById(R.id.spinner);

		String[] zbgsNames = getResources().getStringArray(R.array.zbgs);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, zbgsNames);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Spinner position p means p + 2 points, so position 6 shows all eight rows;
		// drawDataFromService and drawDataFromDefault later replace this selection.
		spinner.setSelection(6);// 坐标个数，有默认值

		tv_focus = (EditText) findViewById(R.id.tv_focus);

		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);

		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);

		// btn_1 loads the defaults; with showDefaultBtn false it is made invisible, although it
		// still keeps its click listener.
		if (!showDefaultBtn) {
			btn_1.setVisibility(View.INVISIBLE);
		} else {
			btn_1.setVisibility(View.VISIBLE);
		}
		scaleRow1 = findViewById(R.id.zb1);
		scaleRow2 = findViewById(R.id.zb2);
		scaleRow3 = findViewById(R.id.zb3);
		scaleRow4 = findViewById(R.id.zb4);
		scaleRow5 = findViewById(R.id.zb5);
		scaleRow6 = findViewById(R.id.zb6);
		scaleRow7 = findViewById(R.id.zb7);
		scaleRow8 = findViewById(R.id.zb8);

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
		// btn_2 saves and then closes, while btn_3 closes without writing anything to the service.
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
		default:
			break;
		}

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		// Rows 1 and 2 are never hidden, so at least two points stay visible. All other rows are
		// first shown and then hidden by the fall-through below. For example, position 2 enters at
		// case 2 and hides rows 5 through 8, which leaves four rows.
		scaleRow3.setVisibility(View.VISIBLE);
		scaleRow4.setVisibility(View.VISIBLE);
		scaleRow5.setVisibility(View.VISIBLE);
		scaleRow6.setVisibility(View.VISIBLE);
		scaleRow7.setVisibility(View.VISIBLE);
		scaleRow8.setVisibility(View.VISIBLE);

		// 隐藏多余的坐标行（逐级贯穿）
		switch (position) {
		case 0:
			scaleRow3.setVisibility(View.GONE);
		case 1:
			scaleRow4.setVisibility(View.GONE);
		case 2:
			scaleRow5.setVisibility(View.GONE);
		case 3:
			scaleRow6.setVisibility(View.GONE);
		case 4:
			scaleRow7.setVisibility(View.GONE);
		case 5:
			scaleRow8.setVisibility(View.GONE);
		default:
			break;
		}

		// 重新设置最后一个坐标值，以同步后面隐藏的坐标
		switch (position) {
		// Writes the last visible pair back with its own value: position p makes x(p+2)/y(p+2) the
		// last visible pair, for example x4/y4 for position 2.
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

		// Same index as in onItemSelected, so in the case for x(k), curveNum <= k - 2 means that
		// row k + 1 is hidden.
		int curveNum = spinner.getSelectedItemPosition();
		int id = view.getId();
		switch (id) {
		case R.id.slip_x1:
			if (slip_x2.getValue() < value) {
				slip_x2.setValue(value);
			}
			break;
		case R.id.slip_x2:
			// Row 3 is hidden only when two points are shown, and then x3 takes x2's value
			// outright. Otherwise x3 is raised only if it is below the new value. For example, if
			// x2 becomes 50 while x3 is 40, x3 becomes 50.
			if (curveNum <= 0) {
				slip_x3.setValue(value);
			} else {
				if (slip_x3.getValue() < value) {
					slip_x3.setValue(value);
				}
			}
			// The previous x is lowered to the new value if it is larger, so a change keeps x(k-1)
			// <= x(k) <= x(k+1).
			if (slip_x1.getValue() > value) {
				slip_x1.setValue(value);
			}
			break;
		case R.id.slip_x3:
			if (curveNum <= 1) {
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
			if (curveNum <= 2) {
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
			if (curveNum <= 3) {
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
			if (curveNum <= 4) {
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
			if (curveNum <= 5) {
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
			// x8 has no next row, so it only pushes x7 down.
			if (slip_x7.getValue() > value) {
				slip_x7.setValue(value);
			}
			break;
		}
		
		switch (id) {
		// Y values have no ordering rule. A y value is copied forward only when the next row is
		// hidden, and y1 and y8 have no case here.
		case R.id.slip_y2:
			if (curveNum <= 0) {
				slip_y3.setValue(value);
			}
			break;
		case R.id.slip_y3:
			if (curveNum <= 1) {
				slip_y4.setValue(value);
			}
			break;
		case R.id.slip_y4:
			if (curveNum <= 2) {
				slip_y5.setValue(value);
			}
			break;
		case R.id.slip_y5:
			if (curveNum <= 3) {
				slip_y6.setValue(value);
			}
			break;
		case R.id.slip_y6:
			if (curveNum <= 4) {
				slip_y7.setValue(value);
			}
			break;
		case R.id.slip_y7:
			if (curveNum <= 5) {
				slip_y8.setValue(value);
			}
			break;
		}
	}

	/**
	 * 设置坐标的单位、上限和小数位数
	 */
	private void setUnitsAndDigits() {

		// 限值，单位，有效数字
		slip_y1.setUnits(yUnits);
		slip_y2.setUnits(yUnits);
		slip_y3.setUnits(yUnits);
		slip_y4.setUnits(yUnits);
		slip_y5.setUnits(yUnits);
		slip_y6.setUnits(yUnits);
		slip_y7.setUnits(yUnits);
		slip_y8.setUnits(yUnits);
		// Only the y sliders get an upper limit of 170, and only the x sliders get a digit count.
		slip_y1.setMax(170);
		slip_y2.setMax(170);
		slip_y3.setMax(170);
		slip_y4.setMax(170);
		slip_y5.setMax(170);
		slip_y6.setMax(170);
		slip_y7.setMax(170);
		slip_y8.setMax(170);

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

		// getValidNumber returns 2 to 8, so the selection is 0 to 6. For example, three equal
		// trailing pairs give 5 points and position 3.
		int zbgs = getValidNumber(serviceValues);
		spinner.setSelection(zbgs - 2);

		// The x register values are divided by times, while the y values below are used as stored.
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

		// Same steps as drawDataFromService, but it reads defaultValues, which onServiceConnted
		// fills only for curve types 4 through 10.
		int zbgs = getValidNumber(defaultValues);
		spinner.setSelection(zbgs - 2);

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

		// For curve types 3 through 10, a point set that differs in any entry from defaultValues
		// switches the type register to 3. This happens before the points themselves are written.
		if (bightType == 3 || bightType == 4 || bightType == 5 || bightType == 6 || bightType == 7 || bightType == 8
				|| bightType == 9 || bightType == 10) {

			// The x values are multiplied back by times so that they compare in register units.
			if (slip_x1.getValue() * times != defaultValues[0] || slip_x2.getValue() * times != defaultValues[1]
					|| slip_x3.getValue() * times != defaultValues[2]
					|| slip_x4.getValue() * times != defaultValues[3]
					|| slip_x5.getValue() * times != defaultValues[4]
					|| slip_x6.getValue() * times != defaultValues[5]
					|| slip_x7.getValue() * times != defaultValues[6]
					|| slip_x8.getValue() * times != defaultValues[7] || slip_y1.getValue() != defaultValues[8]
					|| slip_y2.getValue() != defaultValues[9] || slip_y3.getValue() != defaultValues[10]
					|| slip_y4.getValue() != defaultValues[11] || slip_y5.getValue() != defaultValues[12]
					|| slip_y6.getValue() != defaultValues[13] || slip_y7.getValue() != defaultValues[14]
					|| slip_y8.getValue() != defaultValues[15]
			// 坐标值与默认值不同时，将曲线类型设为3
			)
				service.setValue(sensorType, 3);
		}

		// All sixteen registers are written every time, hidden rows included. The hidden rows hold
		// copies of the last visible point.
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
		// Without a service, nothing is read and the sliders keep whatever onCreate left them
		// with.
		if (service == null)
			return;

		// The type read here selects the label, the default table and the data source below. A
		// value outside the name array leaves bightName unchanged.
		bightType = service.getValue(sensorType);// 注意对应UI界面曲线名称枚举
		// bightType indexes the name array only when it lies within the array's range.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];// 必须相对应UI界面曲线名称枚举
		label_qxlx.setText(bightName);

		// 加载默认值

		switch (bightType) {
		// Types 4 through 10 each load their own 16-entry table. Any other type keeps the
		// defaultValues array the activity already holds.
		case 4:
			defaultValues = getResources().getIntArray(R.array.wdcgq_vdo1790);
			break;
		case 5:
			defaultValues = getResources().getIntArray(R.array.wdcgq_sgh1790);
			break;
		case 6:
			defaultValues = getResources().getIntArray(R.array.wdcgq_sgd1790);
			break;
		case 7:
			defaultValues = getResources().getIntArray(R.array.wdcgq_curtis1790);
			break;
		case 8:
			defaultValues = getResources().getIntArray(R.array.wdcgq_datcon1790);
			break;
		case 9:
			defaultValues = getResources().getIntArray(R.array.wdcgq_volvo_ec1790);
			break;
		case 10:
			defaultValues = getResources().getIntArray(R.array.wdcgq_sgx1790);
			break;
		default:
			break;
		}

		Log.d(TAG, "默认值" + defaultValues.toString());

		// Units, limits and digits are applied before any setValue below, so the values are shown
		// with them.
		setUnitsAndDigits();

		// 读取当前坐标值
		serviceValues[0] = service.getValue(baseAddress);
		serviceValues[1] = service.getValue(baseAddress + 1);
		serviceValues[2] = service.getValue(baseAddress + 2);
		serviceValues[3] = service.getValue(baseAddress + 3);
		serviceValues[4] = service.getValue(baseAddress + 4);
		serviceValues[5] = service.getValue(baseAddress + 5);
		serviceValues[6] = service.getValue(baseAddress + 6);
		serviceValues[7] = service.getValue(baseAddress + 7);

		// Entries 8 through 15 take the y registers 1114 through 1121.
		serviceValues[8] = service.getValue(baseAddress + 8);
		serviceValues[9] = service.getValue(baseAddress + 9);
		serviceValues[10] = service.getValue(baseAddress + 10);
		serviceValues[11] = service.getValue(baseAddress + 11);
		serviceValues[12] = service.getValue(baseAddress + 12);
		serviceValues[13] = service.getValue(baseAddress + 13);
		serviceValues[14] = service.getValue(baseAddress + 14);
		serviceValues[15] = service.getValue(baseAddress + 15);

		Log.d(TAG, "服务值" + java.util.Arrays.toString(serviceValues));

		// Types 0 through 3 show the values stored in the registers, and any other type shows its
		// default table instead.
		if (bightType == 0 || bightType == 1 || bightType == 2 || bightType == 3) {
			drawDataFromService();
		} else {
			drawDataFromDefault();
		}

	}

	/**
	 * 由末尾重复的坐标数计算有效坐标个数
	 */
	public int getValidNumber(int[] values) {

		// Counts the trailing equal neighbours separately among x and y, and removes the smaller
		// count from 8. For example, x = 0,10,20,30,40,40,40,40 gives xRepeats 3. If y =
		// 0,5,10,10,10,10,10,10 gives yRepeats 5, the result is 8 - 3 = 5. An array that is null
		// or not 16 long gives 8.
		int zbgs = 8;
		if (values != null && values.length == 16) {
			int xRepeats = 0;
			// Only the pairs from 7/6 down to 2/1 are compared, so a count reaches at most 6 and
			// the result is never below 2.
			for (int i = 7; i > 1; i--) {
				if (values[i] != values[i - 1]) {
					break;
				}
				xRepeats++;
			}

			int yRepeats = 0;
			for (int i = 7; i > 1; i--) {
				if (values[i + 8] != values[i + 7]) {
					break;
				}
				yRepeats++;
			}

			// Takes the smaller count, because a row may only be treated as a repeat when both its
			// x and its y repeat.
			if (xRepeats >= yRepeats) {
				zbgs = zbgs - yRepeats;
			} else {
				zbgs = zbgs - xRepeats;
			}
		}
		return zbgs;
	}

}
