/*
 * Edits an eight-point pressure-sensor calibration curve kept in a service. The x values of points
 * 1 to 8 sit in registers baseAddress to baseAddress + 7 and their y values in the next eight; the
 * curve type sits in the register at sensorType. When the service connects, onServiceConnted reads
 * the type and picks units, scale and a default table. It then reads the sixteen registers and
 * draws either the service values or the defaults into the sliders. The spinner sets how many
 * points are shown, and onValueChanged keeps the x values in order and makes hidden points copy
 * the last shown one. Saving writes all sixteen values back and, for types 2 to 8, sets the type
 * to 1 when the curve differs from its defaults.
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

import java.util.Arrays;

/**
 * 压力传感器不同曲线
 *
 *
 */
public class ActivityCoordinateKBC_YLCGQ extends ActivityBaseHgm4000 implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
	static final String TAG = "ActivityCoordinateYLCGQ";
	EditText tv_focus;
	SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;
	SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;
	TextView label_qxlx;
	Button btn_1, btn_2, btn_3;
	Spinner spinner;

	View zb1,zb2,zb3,zb4,zb5,zb6,zb7,zb8;

	ArrayAdapter<String> adapter;

	/**
	 * Register address of the curve type: onServiceConnted reads it into bightType, and saveData
	 * may write 1 to it.
	 */
	int sensorType = 1082;// 传感器曲线类型
	/**
	 * Curve type read from the service. It indexes bightNameArray and selects units, scale,
	 * default table and data source in onServiceConnted.
	 */
	int bightType = 0;
	/**
	 * Both tables use one layout: indices 0 to 7 hold the x of points 1 to 8 in stored units
	 * (shown value times times), and indices 8 to 15 hold their y values. defaultValues keeps the
	 * zeros of this initializer unless bightType is 2 to 10.
	 */
	int defaultValues[] = new int[16];
	int serviceValues[] = new int[16];
	/**
	 * Table last drawn into the sliders. scaledX reads it so that untouched x points are written
	 * back exactly as loaded.
	 */
	int drawnValues[] = serviceValues; // 当前显示的标定表
	/**
	 * Point i has its x at baseAddress + i and its y at baseAddress + 8 + i.
	 */
	int baseAddress = 1154;// 对应的曲线标定参数基地址
	String bightName = "";
	String bightNameArray[] = null;
	String xUnits = "Ω";
	String yUnits = "kPa";
	int xDigits = 0;
	/**
	 * Stored x = displayed x * times. With 10, a stored 1255 shows as 125, because the division
	 * truncates; saveData writes 1255 back while the point still shows 125. Types 9 and 10 set it
	 * to 1.
	 */
	int times = 10;
	boolean showDefaultBtn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_coordinate);

		bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
		label_qxlx = (TextView) findViewById(R.id.label_qxlx);

		spinner = (Spinner) findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Position 6 shows all eight points until a loaded curve chooses another count.
		spinner.setSelection(6);

		tv_focus = (EditText) findViewById(R.id.tv_focus);

		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);
		// 连接后才显示默认值按钮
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only redraws the sliders from the default table; nothing reaches the service until
		// btn_2.
		case R.id.btn_1:
			drawDataFromDefault();
			break;
		case R.id.btn_2:// 保存
			// Writes the curve, then closes. btn_3 closes without writing.
			saveData();
			finish();
			break;
		case R.id.btn_3:// 返回
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		/////////////// 根据线数量设置显示界面/////////////
		zb3.setVisibility(View.VISIBLE);
		// Position p shows rows zb1 to zb(p+2), so 0 means two points and 6 means all eight. Every
		// row is made visible first, so the switch below only has to hide the tail.
		zb4.setVisibility(View.VISIBLE);
		zb5.setVisibility(View.VISIBLE);
		zb6.setVisibility(View.VISIBLE);
		zb7.setVisibility(View.VISIBLE);
		zb8.setVisibility(View.VISIBLE);
		switch (position) {
		case 0:
			zb3.setVisibility(View.GONE);
			zb4.setVisibility(View.GONE);
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		case 1:// 2线
			zb4.setVisibility(View.GONE);
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		case 2:// 3线
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		case 3:// 4线
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		case 4:// 5线
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		case 5:// 6线
			zb8.setVisibility(View.GONE);
			break;
		case 6:// 7线
			break;
		}
		/////////////// 根据线数量设置显示界面/////////////

		/////////////// 判断是否校验/////////////
		switch (position){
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
		/////////////// 判断是否校验/////////////
	}

	@Override
	public void onValueChanged(SlipViewCoordinate view, int value) {
		// x stays non-decreasing: a point pushes the next point up when that point is lower, and
		// pulls the previous point down when that point is higher. The last shown point instead
		// overwrites the first hidden one outright. Example with three points shown (position 1):
		// setting x3 to 50 sets x4 to 50 and lowers x2 to 50 if it was above.
		switch (view.getId()) {
		// 横坐标最小数据为0， 其余数据必须比前一个数据大
		case R.id.slip_x1:
			// x1 has no previous point, so it only pushes x2.
			if (slip_x2.getValue() < value) {
				slip_x2.setValue(value);
			}
			break;
		case R.id.slip_x2:
			if (spinner.getSelectedItemPosition() <= 0) {
				slip_x3.setValue(value);
			} else {
				if (slip_x3.getValue() < value)
					slip_x3.setValue(value);
			}
			if (slip_x1.getValue() > value)
				slip_x1.setValue(value);
			break;
		case R.id.slip_x3:
			if (spinner.getSelectedItemPosition() <= 1) {
				slip_x4.setValue(value);
			} else {
				if (slip_x4.getValue() < value)
					slip_x4.setValue(value);
			}
			if (slip_x2.getValue() > value)
				slip_x2.setValue(value);
			break;
		case R.id.slip_x4:
			if (spinner.getSelectedItemPosition() <= 2) {
				slip_x5.setValue(value);
			} else {
				if (slip_x5.getValue() < value)
					slip_x5.setValue(value);
			}
			if (slip_x3.getValue() > value)
				slip_x3.setValue(value);
			break;
		case R.id.slip_x5:
			if (spinner.getSelectedItemPosition() <= 3) {
				slip_x6.setValue(value);
			} else {
				if (slip_x6.getValue() < value)
					slip_x6.setValue(value);
			}
			if (slip_x4.getValue() > value)
				slip_x4.setValue(value);
			break;
		case R.id.slip_x6:
			if (spinner.getSelectedItemPosition() <= 4) {
				slip_x7.setValue(value);
			} else {
				if (slip_x7.getValue() < value)
					slip_x7.setValue(value);
			}
			if (slip_x5.getValue() > value)
				slip_x5.setValue(value);
			break;
		case R.id.slip_x7:
			if (spinner.getSelectedItemPosition() <= 5) {
				slip_x8.setValue(value);
			} else {
				if (slip_x8.getValue() < value)
					slip_x8.setValue(value);
			}
			if (slip_x6.getValue() > value)
				slip_x6.setValue(value);
			break;
		case R.id.slip_x8:
			// x8 has no next point, so it only pulls x7 down.
			if (slip_x7.getValue() > value)
				slip_x7.setValue(value);
			break;

		// 纵坐标：隐藏的点跟随前一个点的值
		case R.id.slip_y2:
			// y values are not ordered. slip_y1 has no case here, and y2 to y7 only feed the next
			// point when that point is hidden.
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

		// Applies the units and digit count that onServiceConnted chose and caps every y slider at
		// 1200. It must run after those fields are set and before any values are drawn.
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

	// 从命名服务区获取值并显示
	public void drawDataFromService() {
		// getValidNumber returns 2 to 8, so the position is 0 to 6 and the number of shown rows
		// matches the points the table uses. x values are shown as stored value / times with
		// truncation; y values are shown as stored.
		spinner.setSelection(getValidNumber(serviceValues) - 2);// 选择曲线线数量
		// Recorded before drawing, so that scaledX compares against this same table when saving.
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
		slip_y1.setValue(serviceValues[8]);// 最低点，单独调

		slip_x1.focus();
	}

	// 从默认值获取值并显示
	public void drawDataFromDefault() {
		// Same steps as drawDataFromService, applied to the default table. From here on, saving an
		// untouched x point writes the default raw value.
		spinner.setSelection(getValidNumber(defaultValues) - 2);// 选择曲线线数量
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
		slip_y1.setValue(defaultValues[8]);// 最低点，单独调

		slip_x1.focus();
	}

	/**
	 * For types 2 to 8, the sliders are compared with the default table, with x multiplied back by
	 * times. Any mismatch sets the type register before the sixteen points are written.
	 */
	@Override
	public void saveData() {
		// hgm6120不同输入类型对应不同曲线
		if (bightType == 2 || bightType == 3 || bightType == 4 || bightType == 5 || bightType == 6 || bightType == 7
				|| bightType == 8) {
			// 以保存的值与默认值做对比，如果与默认值不匹配，则曲线类型改为用户定义(1)
			if (!(slip_x1.getValue() * times == defaultValues[0] && slip_x2.getValue() * times == defaultValues[1]
					&& slip_x3.getValue() * times == defaultValues[2] && slip_x4.getValue() * times == defaultValues[3]
					&& slip_x5.getValue() * times == defaultValues[4] && slip_x6.getValue() * times == defaultValues[5]
					&& slip_x7.getValue() * times == defaultValues[6] && slip_x8.getValue() * times == defaultValues[7]
					&& slip_y1.getValue() == defaultValues[8] && slip_y2.getValue() == defaultValues[9]
					&& slip_y3.getValue() == defaultValues[10] && slip_y4.getValue() == defaultValues[11]
					&& slip_y5.getValue() == defaultValues[12] && slip_y6.getValue() == defaultValues[13]
					&& slip_y7.getValue() == defaultValues[14] && slip_y8.getValue() == defaultValues[15])) {
				// Type 1 is one of the types whose next load draws from the service values rather
				// than the defaults.
				service.setValue(sensorType, 1);
			}
		}
		// Y=0~1200
		service.setValue(baseAddress, scaledX(slip_x1, 0));
		// Like the first point, each x point goes through scaledX with its own index into
		// drawnValues.
		service.setValue(baseAddress + 1, scaledX(slip_x2, 1));
		service.setValue(baseAddress + 2, scaledX(slip_x3, 2));
		service.setValue(baseAddress + 3, scaledX(slip_x4, 3));
		service.setValue(baseAddress + 4, scaledX(slip_x5, 4));
		service.setValue(baseAddress + 5, scaledX(slip_x6, 5));
		service.setValue(baseAddress + 6, scaledX(slip_x7, 6));
		service.setValue(baseAddress + 7, scaledX(slip_x8, 7));

		// y values are written as shown, within the 0 to 1200 range that setUnitsAndDigits sets.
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
	 * Returns the loaded raw x when the slider still shows raw / times; otherwise it returns the
	 * shown value times times. Example with times 10 and raw 1000: an untouched 100 writes 1000,
	 * and a slider moved to 130 writes 1300. With times 1, both branches give the same number.
	 */
	private int scaledX(SlipViewCoordinate slip, int index) {
		int raw = drawnValues[index];
		return slip.getValue() == raw / times ? raw : slip.getValue() * times;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onServiceConnted() {
		// Order matters here: type, units, times and defaults must be settled before
		// setUnitsAndDigits and the draw call at the end, which use them.
		super.onServiceConnted();

		// Without a service, nothing is loaded and btn_1 stays as onCreate left it.
		if (service == null)
			return;
		bightType = service.getValue(sensorType);
		// bightType names the curve only when it is a valid index into R.array.qxlx_ylcgq.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		// For a type outside the array, bightName keeps its previous value, which is empty on
		// first connection.
		label_qxlx.setText(bightName);
		// Types 9 and 10 show btn_1, and store x unscaled with one digit. Every other type keeps
		// Ω, times 10 and zero digits.
		if (bightType == 9) {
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
		// Types 2 to 10 load a default table from resources; other types keep the field's zeros.
		// getValidNumber treats any table whose length is not 16 as eight points.
		switch (bightType) {
		case 2:
			defaultValues = getResources().getIntArray(R.array.ylcgq_vdo_10bar);// 获取默认值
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
		Log.d("ActivityCoordinateYLCGQ","默认值"+defaultValues.toString());
		setUnitsAndDigits();

		// 从服务中获取值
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
		Log.d("ActivityCoordinateYLCGQ","服务值"+Arrays.toString(serviceValues));
		// 电阻和电流和电压绘制界面数据来源于服务值，其他数据来源于默认值
		switch (bightType) {
		// serviceValues is read for every type, but only these three types draw it; the other
		// types draw defaultValues.
		case 1:
		case 9:
		case 10:// 绘制界面数据从服务中获取
			drawDataFromService();
			break;
		default:
			drawDataFromDefault();
			break;
		}
	}

	// 判断有效曲线点
	public int getValidNumber(int array[]) {
		// Counts how many trailing x points repeat the one before (indices 7 down to 2), does the
		// same for y (15 down to 10), and returns 8 minus the smaller count. Example: x ending
		// 30,30,30 and y ending 5,5 give counts 2 and 1, so the result is 7 points. A null array
		// or one whose length is not 16 gives 8.
		int i = 7;
		int num = 0;
		if (array == null || array.length != 16)
			return 8;
		// 从后往前判断，如果前后两个点相同，则主动去掉比较少的一项
		int tmp_num = 0;
		// The loop stops at i = 2, so points 1 and 2 always count and the tally is at most 6.
		while (i > 1 && array[i] == array[i - 1]) {
			tmp_num += 1;
			i -= 1;
		}
		i = 7;
		int other_num = 0;
		while (i > 1 && array[i + 8] == array[i + 7]) {
			other_num += 1;
			i -= 1;
		}
		// Because both runs are suffixes, taking the smaller one hides a point only when its x and
		// its y both repeat.
		tmp_num = tmp_num >= other_num ? other_num : tmp_num;
		num = 8 - tmp_num;// 2-8
		return num;
	}
}
