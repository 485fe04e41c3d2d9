/*
 * Edits an eight-point sensor curve, each point an x and y value, held in 16 consecutive device
 * addresses starting at baseAddress. When the service connects, onServiceConnted reads the curve
 * type from address sensorType and picks a default table and units. It then loads the 16 stored
 * values into serviceValues and draws either those or the default table into sixteen slider views.
 * The spinner chooses 2–8 active points, and onValueChanged keeps x values non-decreasing and
 * makes hidden points copy the last active one. saveData writes all sixteen values back, and
 * writes 1 to the curve-type address when a preset curve was edited.
 */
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
 * Acts as its own listener for the three buttons, the point-count spinner and all sixteen sliders,
 * so all follow rules live in this one class.
 */
public class ActivityCoordinateWDCGQ extends ActivityBaseHgm6100_4G implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {

	// 获取焦点的EditText
	EditText tv_focus;

	// 界面上所有的实体元件
	Spinner spinner;

	/**
	 * Supplies the point-count labels; a spinner position plus 2 is the number of active points.
	 */
	ArrayAdapter<String> adapter;

	/**
	 * One row per point; onItemSelected only ever hides rows 3–8, so the first two points are
	 * always visible.
	 */
	View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
	/**
	 * Slider n edits table entry n-1; the matching y slider edits entry n+7.
	 */
	SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;
	SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;
	Button btn_1, btn_2, btn_3;
	TextView label_qxlx;
	// ***********************************************************************************************
	// 基础信息
	// ***********************************************************************************************
	int sensorType = 1081;
	/**
	 * Curve type read from the device at address sensorType; it stays 0 until the service
	 * connects.
	 */
	int bightType = 0;
	/**
	 * Layout of both tables: entries 0–7 are x values stored as slider value times `times`,
	 * entries 8–15 are y values stored unscaled.
	 */
	int defaultValues[] = new int[16];
	int serviceValues[] = new int[16];
	/**
	 * Records which table was last drawn, so scaledX can write back the exact stored x when a
	 * slider was not moved.
	 */
	int drawnValues[] = serviceValues; // 当前显示的标定表
	/**
	 * First of the 16 consecutive addresses read in onServiceConnted and written in saveData.
	 */
	int baseAddress = 1106;
	String bightName = "";
	String bightNameArray[] = null;
	String xUnits = "Ω";
	String yUnits = "℃";
	int xDigits = 0;
	/**
	 * For example, a stored x of 1234 shows as 123, because integer division drops the last digit;
	 * types 9 and 10 set this to 1.
	 */
	int times = 10;// 倍数，DATA值为值的10倍
	/**
	 * Only controls btn_1 at creation; onServiceConnted shows the button anyway for types 9 and
	 * 10.
	 */
	boolean showDefaultBtn = false;

	static final String TAG = "ActivityCoordinateWDCGQ";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or the lookups return null.
		setContentView(R.layout.hgm6120_activity_coordinate);

		if (sensorType == 1081)
			bightNameArray = this.getResources().getStringArray(R.array.qxlx_wdcgq);
		if (sensorType == 1082)
			bightNameArray = this.getResources().getStringArray(R.array.qxlx_ylcgq);
		if (sensorType == 1083)
			bightNameArray = this.getResources().getStringArray(R.array.qxlx_rywcgq);

		// 实例化界面元件
		label_qxlx = (TextView) this.findViewById(R.id.label_qxlx);
		spinner = (Spinner) this.findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Position 6 means 8 points, which has no case in onItemSelected, so every row stays
		// visible. The listener is attached before this call so that the initial selection also
		// reaches onItemSelected.
		spinner.setSelection(6);

		tv_focus = (EditText) this.findViewById(R.id.tv_focus);// 获取焦点的text

		btn_1 = (Button) this.findViewById(R.id.btn_1);
		btn_2 = (Button) this.findViewById(R.id.btn_2);
		btn_3 = (Button) this.findViewById(R.id.btn_3);
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);

		// btn_1 reloads the default table, so it starts hidden unless showDefaultBtn is set.
		if (showDefaultBtn == false) {
			btn_1.setVisibility(View.INVISIBLE);
		} else {
			btn_1.setVisibility(View.VISIBLE);
		}

		zb1 = this.findViewById(R.id.zb1);
		zb2 = this.findViewById(R.id.zb2);
		zb3 = this.findViewById(R.id.zb3);
		zb4 = this.findViewById(R.id.zb4);
		zb5 = this.findViewById(R.id.zb5);
		zb6 = this.findViewById(R.id.zb6);
		zb7 = this.findViewById(R.id.zb7);
		zb8 = this.findViewById(R.id.zb8);
		slip_x1 = (SlipViewCoordinate) this.findViewById(R.id.slip_x1);
		slip_x2 = (SlipViewCoordinate) this.findViewById(R.id.slip_x2);
		slip_x3 = (SlipViewCoordinate) this.findViewById(R.id.slip_x3);
		slip_x4 = (SlipViewCoordinate) this.findViewById(R.id.slip_x4);
		slip_x5 = (SlipViewCoordinate) this.findViewById(R.id.slip_x5);
		slip_x6 = (SlipViewCoordinate) this.findViewById(R.id.slip_x6);
		slip_x7 = (SlipViewCoordinate) this.findViewById(R.id.slip_x7);
		slip_x8 = (SlipViewCoordinate) this.findViewById(R.id.slip_x8);
		slip_y1 = (SlipViewCoordinate) this.findViewById(R.id.slip_y1);
		slip_y2 = (SlipViewCoordinate) this.findViewById(R.id.slip_y2);
		slip_y3 = (SlipViewCoordinate) this.findViewById(R.id.slip_y3);
		slip_y4 = (SlipViewCoordinate) this.findViewById(R.id.slip_y4);
		slip_y5 = (SlipViewCoordinate) this.findViewById(R.id.slip_y5);
		slip_y6 = (SlipViewCoordinate) this.findViewById(R.id.slip_y6);
		slip_y7 = (SlipViewCoordinate) this.findViewById(R.id.slip_y7);
		slip_y8 = (SlipViewCoordinate) this.findViewById(R.id.slip_y8);

		// 事件监听
		slip_x1.setOnValueChangedListener(this);
		// Every slider reports to onValueChanged, which is what keeps the ordering and follow
		// rules in force.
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
		// btn_2 saves before closing; btn_3 closes without writing anything to the service.
		int id = v.getId();
		switch (id) {
		case R.id.btn_1:
			drawDataFromDefault();
			break;
		case R.id.btn_2:
			saveData();
			this.finish();
			break;
		case R.id.btn_3: {
			this.finish();
			break;
		}
		}
	}

	// **********************************************************************************************
	// 界面元件事件
	// **********************************************************************************************

	// spinner itemSelected事件，选中项 0,1,2,3,4,5 对应【2点-7点】
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// 按点位数隐藏多余的坐标点
		zb3.setVisibility(View.VISIBLE);
		zb4.setVisibility(View.VISIBLE);
		zb5.setVisibility(View.VISIBLE);
		zb6.setVisibility(View.VISIBLE);
		zb7.setVisibility(View.VISIBLE);
		zb8.setVisibility(View.VISIBLE);
		// Rows 3–8 are first made visible, then rows past the chosen count are hidden, so moving
		// to a larger count restores rows. For example, position 2 (4 points) hides rows 5–8.
		switch (position) {
		case 0:// 2点
			zb3.setVisibility(View.GONE);
			zb4.setVisibility(View.GONE);
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		case 1:// 3点
			zb4.setVisibility(View.GONE);
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		case 2:// 4点
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);

			break;
		case 3:// 5点
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		case 4:// 6点
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		case 5:// 7点
			zb8.setVisibility(View.GONE);
			break;
		}

		// x1<=x2<=x3<=x4<=x5<=x6<=x7<=x8
		// 重新设置最后一个有效点的值
		switch (position) {
		// Each case re-sets the last active x and y to their own values. Through onValueChanged,
		// if setValue reports to the listener, the hidden points then copy those values.
		case 0:// 2点
			slip_x2.setValue(slip_x2.getValue());
			slip_y2.setValue(slip_y2.getValue());
			break;
		case 1:// 3点
			slip_x3.setValue(slip_x3.getValue());
			slip_y3.setValue(slip_y3.getValue());
			break;
		case 2:// 4点
			slip_x4.setValue(slip_x4.getValue());
			slip_y4.setValue(slip_y4.getValue());
			break;
		case 3:// 5点
			slip_x5.setValue(slip_x5.getValue());
			slip_y5.setValue(slip_y5.getValue());
			break;
		case 4:// 6点
			slip_x6.setValue(slip_x6.getValue());
			slip_y6.setValue(slip_y6.getValue());
			break;
		case 5:// 7点
			slip_x7.setValue(slip_x7.getValue());
			slip_y7.setValue(slip_y7.getValue());
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onValueChanged(SlipViewCoordinate view, int value) {
		// For x, raising point n pushes point n+1 up and lowering it pulls point n-1 down, which
		// keeps x1<=x2<=...<=x8. When n is the last active point, point n+1 is copied without
		// condition, so hidden points mirror it. For example, with 3 points (position 1), setting
		// x3 to 50 sets x4 to 50, and x4's own rule then carries the value on to x5.
		int id = view.getId();

		// xy共8组，超出当前点位数的点跟随最后一个有效点

		switch (id) {
		case R.id.slip_x1:// 当1增大的时候，2跟随
			if (slip_x2.getValue() < value)// 后一点不能小于当前点,则跟随
			{
				slip_x2.setValue(value);
			}
			break;
		case R.id.slip_x2:// 当2减少的时候，1跟随,当2增大的时候，3跟随
			// Position 0 means x2 is the last active point, so x3 copies it even when the value
			// goes down.
			if (spinner.getSelectedItemPosition() <= 0) // 2点
			{
				slip_x3.setValue(value);
			} else {
				if (slip_x3.getValue() < value)// 后一点不能小于当前点,则跟随
				{
					slip_x3.setValue(value);
				}
			}
			// Lowering x2 below x1 pulls x1 down with it, so the pair never inverts.
			if (slip_x1.getValue() > value) {
				slip_x1.setValue(value);
			}
			break;
		case R.id.slip_x3:// 当3减少的时候，2跟随,当3增大的时候，4跟随
			if (spinner.getSelectedItemPosition() <= 1) // 3点以下
			{
				slip_x4.setValue(value);
			} else {
				if (slip_x4.getValue() < value)// 后一点不能小于当前点,则跟随
				{
					slip_x4.setValue(value);
				}
			}
			if (slip_x2.getValue() > value) {
				slip_x2.setValue(value);
			}
			break;
		case R.id.slip_x4:// 当4减少的时候，3跟随,当4增大的时候，5跟随
			if (spinner.getSelectedItemPosition() <= 2) // 4点以下
			{
				slip_x5.setValue(value);
			} else {
				if (slip_x5.getValue() < value)// 后一点不能小于当前点,则跟随
				{
					slip_x5.setValue(value);
				}
			}
			if (slip_x3.getValue() > value) {
				slip_x3.setValue(value);
			}
			break;
		case R.id.slip_x5:// 当5减少的时候，4跟随,当5增大的时候，6跟随
			if (spinner.getSelectedItemPosition() <= 3) // 5点以下
			{
				slip_x6.setValue(value);
			} else {
				if (slip_x6.getValue() < value)// 后一点不能小于当前点,则跟随
				{
					slip_x6.setValue(value);
				}
			}
			if (slip_x4.getValue() > value) {
				slip_x4.setValue(value);
			}
			break;
		case R.id.slip_x6:// 当6减少的时候，5跟随,当6增大的时候，7跟随
			if (spinner.getSelectedItemPosition() <= 4) // 6点以下
			{
				slip_x7.setValue(value);
			} else {
				if (slip_x7.getValue() < value)// 后一点不能小于当前点,则跟随
				{
					slip_x7.setValue(value);
				}
			}
			if (slip_x5.getValue() > value) {
				slip_x5.setValue(value);
			}
			break;
		case R.id.slip_x7:// 当7减少的时候，6跟随,当7增大的时候，8跟随
			if (spinner.getSelectedItemPosition() <= 5) // 7点以下
			{
				slip_x8.setValue(value);
			} else {
				if (slip_x8.getValue() < value)// 后一点不能小于当前点,则跟随
				{
					slip_x8.setValue(value);
				}
			}
			if (slip_x6.getValue() > value) {
				slip_x6.setValue(value);
			}
			break;
		case R.id.slip_x8:// 当8减少的时候，7跟随

			// x8 has no later point, so only the pull-down on x7 applies.
			if (slip_x7.getValue() > value) {
				slip_x7.setValue(value);
			}
			break;
		}

		// y values have no ordering rule; only the copying from the last active point onto hidden
		// points applies. y1 has no case because at least two points are always active.
		switch (id) {
		case R.id.slip_y2:// 2点时，3跟随
			if (spinner.getSelectedItemPosition() <= 0) // 2点
			{
				slip_y3.setValue(value);
			}
			break;
		case R.id.slip_y3:// 3点以下时，4跟随
			if (spinner.getSelectedItemPosition() <= 1)
			{
				slip_y4.setValue(value);
			}
			break;
		case R.id.slip_y4:// 4点以下时，5跟随
			if (spinner.getSelectedItemPosition() <= 2)
			{
				slip_y5.setValue(value);
			}
			break;
		case R.id.slip_y5:// 5点以下时，6跟随
			if (spinner.getSelectedItemPosition() <= 3)
			{
				slip_y6.setValue(value);
			}
			break;
		case R.id.slip_y6:// 6点以下时，7跟随
			if (spinner.getSelectedItemPosition() <= 4)
			{
				slip_y7.setValue(value);
			}
			break;
		case R.id.slip_y7:// 7点以下时，8跟随
			if (spinner.getSelectedItemPosition() <= 5)
			{
				slip_y8.setValue(value);
			}
			break;
		}
	}

	// **********************************************************************************************
	// 数据加载
	// **********************************************************************************************
	private void setUnitsAndDigits() {
		// 单位
		slip_y1.setUnits(yUnits);
		// Must run after onServiceConnted has set xUnits and xDigits for the curve type, or the x
		// sliders show the initial Ω units with 0 digits.
		slip_y2.setUnits(yUnits);
		slip_y3.setUnits(yUnits);
		slip_y4.setUnits(yUnits);
		slip_y5.setUnits(yUnits);
		slip_y6.setUnits(yUnits);
		slip_y7.setUnits(yUnits);
		slip_y8.setUnits(yUnits);

		// 最大值
		slip_y1.setMax(170);
		// The y maximum is fixed at 170 for every curve type; the x sliders get no maximum here.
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

	/*******************************************************************************
	 * 数据装载到界面
	 ******************************************************************************/

	public void drawDataFromService() {
		// 根据服务器数据装载到界面
		int pointsnum = getValidNumber(serviceValues);
		// getValidNumber returns 2–8, which maps to spinner positions 0–6; for example, 5 valid
		// points selects position 3.
		spinner.setSelection(pointsnum - 2);
		// Set before the sliders change, so that scaledX compares against this same table.
		drawnValues = serviceValues;
		// 重画线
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
		// 使用默认数据
		int pointsnum = getValidNumber(defaultValues);
		// Same mapping as in drawDataFromService, but applied to the default table.
		spinner.setSelection(pointsnum - 2);// 根据点位数加载对应的曲线
		// From here on, scaledX compares slider values against the default table.
		drawnValues = defaultValues;
		// 画线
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
	@Override
	public void saveData() {
		// Only for the preset types 2–8: slider x values are scaled back by times and compared
		// entry by entry with the preset. For example, with times 10 a slider at 25 is compared as
		// 250 with defaultValues[0]. Any difference writes 1 to the curve-type address.
		if (bightType == 2 || bightType == 3 || bightType == 4 || bightType == 5 || bightType == 6 || bightType == 7
				|| bightType == 8) {
			if (slip_x1.getValue() * times != defaultValues[0] || slip_x2.getValue() * times != defaultValues[1]
					|| slip_x3.getValue() * times != defaultValues[2] || slip_x4.getValue() * times != defaultValues[3]
					|| slip_x5.getValue() * times != defaultValues[4] || slip_x6.getValue() * times != defaultValues[5]
					|| slip_x7.getValue() * times != defaultValues[6] || slip_x8.getValue() * times != defaultValues[7]
					|| slip_y1.getValue() != defaultValues[8] 
					|| slip_y2.getValue() != defaultValues[9]
					|| slip_y3.getValue() != defaultValues[10] 
					|| slip_y4.getValue() != defaultValues[11]
					|| slip_y5.getValue() != defaultValues[12] 
					|| slip_y6.getValue() != defaultValues[13]
					|| slip_y7.getValue() != defaultValues[14] 
					|| slip_y8.getValue() != defaultValues[15])
				service.setValue(sensorType, 1);// 如果不一致,需要设为自定义
		}

		// All 16 addresses are written whatever the point count; hidden points hold copies of the
		// last active point.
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

	/**
	 * Returns the stored value from drawnValues when the slider still shows that value divided by
	 * times; otherwise it returns the slider value multiplied by times. For example, a stored 1234
	 * with times 10 shows as 123; left unchanged it writes 1234, and moved to 124 it writes 1240.
	 */
	private int scaledX(SlipViewCoordinate slip, int index) {
		int raw = drawnValues[index];
		return slip.getValue() == raw / times ? raw : slip.getValue() * times;
	}

	/*******************************************************************************
	 * 服务器连接
	 ******************************************************************************/
	@Override
	public void onServiceConnted() {
		// The device value at sensorType names the curve only when it is a valid index into
		// bightNameArray.
		super.onServiceConnted();
		// Without a service nothing is loaded or drawn, and the sliders keep their layout values.
		if (service == null)
			return;
		// 从服务中获取当前曲线类型
		bightType = service.getValue(sensorType);
		// A type outside bightNameArray leaves bightName as it was, which is empty at first.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		label_qxlx.setText(bightName);

		// Current (9) and voltage (10) curves store x unscaled and show it with one decimal digit.
		// They also show the defaults button.
		if (bightType == 9)// 电流
		{
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "mA";
			times = 1;
			xDigits = 1;
		} else if (bightType == 10)// 电压
		{
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "V";
			times = 1;
			xDigits = 1;
		}

		// Types 13 and 14 reuse the SGX table. Any other type keeps the previous defaultValues,
		// which is the initial 16 zeros on first connection.
		switch (bightType) {
		case 2:// VDO模式
			defaultValues = this.getResources().getIntArray(R.array.wdcgq_vdo);
			break;
		case 3:// SGH
			defaultValues = this.getResources().getIntArray(R.array.wdcgq_sgh);

			break;

		case 4:// SGD
			defaultValues = this.getResources().getIntArray(R.array.wdcgq_sgd);

			break;
		case 5:// CURTIS
			defaultValues = this.getResources().getIntArray(R.array.wdcgq_curtis);
			break;
		case 6:// DATCON
			defaultValues = this.getResources().getIntArray(R.array.wdcgq_datcon);
			break;
		case 7:// VOLVO EC
			defaultValues = this.getResources().getIntArray(R.array.wdcgq_volvo_ec);
			break;
		case 8:// SGX
			defaultValues = this.getResources().getIntArray(R.array.wdcgq_sgx);
			break;
		case 9:// mA
			defaultValues = this.getResources().getIntArray(R.array.wdcgq_ma);
			break;
		case 10:// Vdc
			defaultValues = this.getResources().getIntArray(R.array.wdcgq_v);
			break;
		case 13:// 使用SGX曲线
			defaultValues = this.getResources().getIntArray(R.array.wdcgq_sgx);
			break;
		case 14:// 使用SGX曲线
			defaultValues = this.getResources().getIntArray(R.array.wdcgq_sgx);
			break;
		default:
			break;
		}
		Log.d(TAG, "默认值" + defaultValues.toString());
		// 根据bightType来使用不同的单位
		setUnitsAndDigits();

		// 从服务器中获取当前值
		serviceValues[0] = service.getValue(baseAddress);
		// Entries 0–7 are the scaled x values and entries 8–15 are the y values, read in the same
		// order saveData writes them.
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
		// 根据获得的数据画线
		if (bightType == 1 || bightType == 9 || bightType == 10) {
			// Only types 1, 9 and 10 open showing the device's stored curve. Every other type
			// opens on its default table, so unsaved stored edits for a preset are not shown.
			drawDataFromService();
		} else// 用默认数据
		{
			drawDataFromDefault();
		}
	}

	/*
	 * 确定数据中的有效点数
	 */
	public int getValidNumber(int[] data) {
		// x和y末尾连续相同的值视为无效点，取两者中较少的个数；8 - 相同个数 = 有效点数
		int validLength = 8;

		// m1 counts, from x8 downward, how many x values equal the one before them; m2 does the
		// same for y. The loops stop at index 2, so each count is at most 6 and the result is at
		// least 2. For example, x = 0,10,20,30,30,30,30,30 gives m1 = 4; if y has m2 = 3, the
		// result is 8 - 3 = 5 points. Null input or a length other than 16 gives 8.
		int m1 = 0;
		int m2 = 0;
		if (data != null&&data.length==16)// 数据不完整时按8点处理
		{
			// 从x8往前比较相邻的x值是否相同
			for (int i = 7; i > 1; i--) {
				if (data[i] == data[i - 1]) {
					m1++;
				} else {
					break;
				}
			}
			// 从y8往前比较相邻的y值是否相同
			for (int i = 7; i > 1; i--) {
				if (data[i + 8] == data[i + 7]) {
					m2++;
				} else {
					break;
				}
			}

			// The smaller count is used, so a trailing point still counts as active when either
			// its x or its y differs from the point before it.
			int minCount = m1 < m2 ? m1 : m2;
			validLength = validLength - minCount;
		}
		return validLength;
	}
}
