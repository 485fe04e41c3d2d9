/*
 * Edits an eight-point x/y calibration curve that is kept in 16 device registers and reached
 * through the base class's service. When the service connects, onServiceConnted reads the curve
 * type from the register whose address is sensorType. From that type it picks the units, the x
 * scale and a preset table, then reads the 16 registers from baseAddress and draws either the
 * stored table or the preset. The spinner chooses how many points are in use (its position plus
 * two), and onValueChanged keeps x from decreasing and copies edits into hidden points. saveData
 * writes the sliders back, scaling x by times, and marks an edited preset as type 1.
 */
package com.garlador.igmp6ble.hgm6100.config;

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
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

/**
 * 坐标设置界面
 */
public class ActivityCoordinateYLCGQ extends ActivityBaseHgm6100 implements View.OnClickListener,
		AdapterView.OnItemSelectedListener,SlipViewCoordinate.OnValueChangedListener {
	Spinner spinner;
	ArrayAdapter<String> adapter;
	TextView label_qxlx;
	EditText tv_focus;
	Button btn_1, btn_2, btn_3;
	/**
	 * Used two ways: onCreate picks the curve-name array from it, and it is the register address
	 * holding the curve type, read in onServiceConnted and set to 1 in saveData.
	 */
	int sensorType = 1082;
	/**
	 * Curve type read from the register at sensorType; types 1, 9 and 10 draw the stored
	 * registers, every other type draws defaultValues.
	 */
	int bightType = 0;
	/**
	 * Preset table for the current type, filled only for the types listed in onServiceConnted;
	 * other types keep these 16 initial entries.
	 */
	int[] defaultValues = new int[16];
	int[] serviceValues = new int[16];
	/**
	 * scaledX reads whichever table was drawn last, so it must be reassigned whenever a different
	 * table is drawn.
	 */
	int[] drawnValues = serviceValues; // 当前显示的标定表
	/**
	 * Register baseAddress + i matches index i of serviceValues, defaultValues and drawnValues.
	 */
	int baseAddress = 1122;
	String bightName = "";
	String[] bightNameArray = null;
	View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
	SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;
	SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;
	String xUnits = "Ω";
	String yUnits = "kPa";
	int xDigits = 0;
	/**
	 * Ratio of stored x to slider x: 10 by default, 1 for types 9 and 10; onServiceConnted sets it
	 * before any table is drawn and divided by it.
	 */
	int times = 10;
	static final String TAG = "ActivityCoordinateYLCGQ";
	/**
	 * While false, btn_1 (redraw the preset) starts hidden; onServiceConnted shows it again for
	 * types 9 and 10.
	 */
	boolean showDefaultBtn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hgm6120_activity_coordinate);

		// 按传感器类型加载曲线类型名称
		if (sensorType == 1081) {
			bightNameArray = this.getResources().getStringArray( R.array.qxlx_wdcgq);
		}
		if (sensorType == 1082) {
			bightNameArray = this.getResources().getStringArray( R.array.qxlx_ylcgq);
		}
		if (sensorType == 1083) {
			bightNameArray = this.getResources().getStringArray( R.array.qxlx_rywcgq);
		}

		label_qxlx = (TextView) this.findViewById(R.id.label_qxlx);

		spinner = (Spinner) this.findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				this.getResources().getStringArray(R.array.zbgs));

		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Position 6 shows all 8 points until a drawn table sets the count through getValidNumber.
		spinner.setSelection(6);
		tv_focus = (EditText) this.findViewById(R.id.tv_focus);

		btn_1 = (Button) this.findViewById(R.id.btn_1);
		btn_2 = (Button) this.findViewById(R.id.btn_2);
		btn_3 = (Button) this.findViewById(R.id.btn_3);

		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);

		if (!showDefaultBtn) {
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
		zb7= this.findViewById(R.id.zb7);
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
		// btn_1 only redraws the preset without writing; btn_2 writes the registers and then
		// closes; btn_3 closes without writing.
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
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
		//先全部显示
		zb3.setVisibility(View.VISIBLE);
		zb4.setVisibility(View.VISIBLE);
		zb5.setVisibility(View.VISIBLE);
		zb6.setVisibility(View.VISIBLE);
		zb7.setVisibility(View.VISIBLE);
		zb8.setVisibility(View.VISIBLE);
		// Position p keeps p + 2 rows: position 2 hides zb5 to zb8 and leaves four, and position 6
		// hides none. zb1 and zb2 are never hidden, so at least two points always show.
		if (position == 0) {
			zb3.setVisibility(View.GONE);
			zb4.setVisibility(View.GONE);
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
		}
		if (position == 1) {
			zb4.setVisibility(View.GONE);
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
		}
		if (position == 2) {
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
		}
		if (position == 3) {
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
		}
		if (position == 4) {
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
		}
		if (position == 5) {
			zb8.setVisibility(View.GONE);
		}
		// The pair in the last visible row (point p + 2) is then set to its current value;
		// position 6 matches none of these branches.
		if (position == 0) {
			slip_x2.setValue(slip_x2.getValue());
			slip_y2.setValue(slip_y2.getValue());
		}
		if (position == 1) {
			slip_x3.setValue(slip_x3.getValue());
			slip_y3.setValue(slip_y3.getValue());
		}
		if (position == 2) {
			slip_x4.setValue(slip_x4.getValue());
			slip_y4.setValue(slip_y4.getValue());
		}
		if (position == 3) {
			slip_x5.setValue(slip_x5.getValue());
			slip_y5.setValue(slip_y5.getValue());
		}
		if (position == 4) {
			slip_x6.setValue(slip_x6.getValue());
			slip_y6.setValue(slip_y6.getValue());
		}
		if (position == 5) {
			slip_x7.setValue(slip_x7.getValue());
			slip_y7.setValue(slip_y7.getValue());
		}
	}

	@Override
	public void onValueChanged(SlipViewCoordinate view, int value) {
		// Each x slider pushes its upper neighbour up and its lower neighbour down, so visible x
		// values never decrease from x1 to x8. When the upper neighbour is hidden it is set equal
		// instead.
		int vid = view.getId();
		switch (vid) {
		case R.id.slip_x1:
			if (slip_x2.getValue() < value) {
				slip_x2.setValue(value);
			}
			break;
		case R.id.slip_x2:
			// Position 0 hides x3, so x3 is made equal to x2 rather than only raised. With 2
			// points and x2 moved to 40, x3 becomes 40 even if it was 70.
			if(spinner.getSelectedItemPosition()<=0){
				slip_x3.setValue(value);
			}else{
				if (slip_x3.getValue() < value) {
					slip_x3.setValue(value);
				}
			}

			// Lower neighbour check: if x1 is 60 and x2 is moved to 40, x1 drops to 40.
			if (slip_x1.getValue() > value) {
				slip_x1.setValue(value);
			}
			break;
		case R.id.slip_x3:
			// Each case compares against the position at which the next point is the first hidden
			// one: x(k+1) is hidden when the position is k - 2 or less.
			if(spinner.getSelectedItemPosition()<=1){
				slip_x4.setValue(value);
			}else{
				if (slip_x4.getValue() < value) {
					slip_x4.setValue(value);
				}
			}
			
			if (slip_x2.getValue() > value) {
				slip_x2.setValue(value);
			}
			break;
		case R.id.slip_x4:

			if(spinner.getSelectedItemPosition()<=2){
				slip_x5.setValue(value);
			}else{
				if (slip_x5.getValue() < value) {
					slip_x5.setValue(value);
				}
			}
		
			if (slip_x3.getValue() > value) {
				slip_x3.setValue(value);
			}
			break;
		case R.id.slip_x5:
	
			if(spinner.getSelectedItemPosition()<=3){
				slip_x6.setValue(value);
			}else{
				if (slip_x6.getValue() < value) {
					slip_x6.setValue(value);
				}
			}
	
			if (slip_x4.getValue() > value) {
				slip_x4.setValue(value);
			}
			break;
		case R.id.slip_x6:
	
			if(spinner.getSelectedItemPosition()<=4){
				slip_x7.setValue(value);
			}else{
				if (slip_x7.getValue() < value) {
					slip_x7.setValue(value);
				}
			}
		
			if (slip_x5.getValue() > value) {
				slip_x5.setValue(value);
			}
			break;
		case R.id.slip_x7:
			if(spinner.getSelectedItemPosition()<=5){
				slip_x8.setValue(value);
			}else{
				if (slip_x8.getValue() < value) {
					slip_x8.setValue(value);
				}
			}
			
			if (slip_x6.getValue() > value) {
				slip_x6.setValue(value);
			}
			break;
		case R.id.slip_x8:
	
			// x8 has no upper neighbour, so only x7 is checked.
			if (slip_x7.getValue() > value) {
				slip_x7.setValue(value);
			}
			break;
		default:
			break;
		}
		
		// Y values have no ordering; a y edit is only copied into the next point when that point
		// is hidden.
		switch (vid) {
		case R.id.slip_y2:
			if(spinner.getSelectedItemPosition()<=0){
				slip_y3.setValue(value);
			}
			break;
		case R.id.slip_y3:
			if(spinner.getSelectedItemPosition()<=1){
				slip_y4.setValue(value);
			}
			break;
		case R.id.slip_y4:
			if(spinner.getSelectedItemPosition()<=2){
				slip_y5.setValue(value);
			}
			break;
		case R.id.slip_y5:
			if(spinner.getSelectedItemPosition()<=3){
				slip_y6.setValue(value);
			}
			break;
		case R.id.slip_y6:
			if(spinner.getSelectedItemPosition()<=4){
				slip_y7.setValue(value);
			}
			break;
		case R.id.slip_y7:
			if(spinner.getSelectedItemPosition()<=5){
				slip_y8.setValue(value);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
	
    /**
     * 设置单位、量程和小数位
     */
    private void setUnitsAndDigits() {
    	// Every y slider shares yUnits and a maximum of 1200; x sliders get no maximum here.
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
    	
    	// xUnits and xDigits are set by onServiceConnted's first switch, so this method must run
    	// after it.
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
		// getValidNumber returns 2 to 8, so the selection is 0 to 6 and matches the visible-row
		// rule in onItemSelected.
		spinner.setSelection(getValidNumber(serviceValues) - 2);
		drawnValues = serviceValues;
		// Stored x is divided by times with integer division, so 1505 shows as 150; saveData writes
		// 1505 back while the point still shows 150.
		slip_x1.setValue(serviceValues[0] / times);
		slip_x2.setValue(serviceValues[1] / times);
		slip_x3.setValue(serviceValues[2] / times);
		slip_x4.setValue(serviceValues[3] / times);
		slip_x5.setValue(serviceValues[4] / times);
		slip_x6.setValue(serviceValues[5] / times);
		slip_x7.setValue(serviceValues[6] / times);
		slip_x8.setValue(serviceValues[7] / times);

		// Y values are used as stored, without scaling by times.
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
	//初始化值
	public void drawDataFromDefault() {
		// Same drawing as drawDataFromService, but from defaultValues, so a later scaledX compares
		// against the preset.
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
		// For the preset curves 2 to 8, 13 and 14, any point that differs from the preset sets the register
		// at the address held in sensorType to 1. The comparison is done in stored units, after
		// multiplying x by times.
		switch (this.bightType) {
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 13:
		case 14:
			// 预设曲线被修改时，曲线类型改为自定义
			if (!(slip_x1.getValue() * times == defaultValues[0]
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
					&& slip_y7.getValue() == defaultValues[14] && slip_y8
					.getValue() == defaultValues[15])) {
				// Type 1 makes onServiceConnted draw the stored registers next time, so the edited
				// table is shown instead of the preset.
				service.setValue(this.sensorType, 1);
			}
		}
		// The 16 registers from baseAddress hold x1 to x8, then y1 to y8. X is stored multiplied
		// by times: with times 10, a slider value of 150 is written as 1500. For types 9 and 10,
		// times is 1 and the value is written as is. A point still showing its loaded value keeps the
		// exact value it was loaded from.
		service.setValue(baseAddress, scaledX(slip_x1, 0));
		service.setValue(baseAddress + 1, scaledX(slip_x2, 1));
		service.setValue(baseAddress + 2, scaledX(slip_x3, 2));
		service.setValue(baseAddress + 3, scaledX(slip_x4, 3));
		service.setValue(baseAddress + 4, scaledX(slip_x5, 4));
		service.setValue(baseAddress + 5, scaledX(slip_x6, 5));

		service.setValue(baseAddress + 6, scaledX(slip_x7, 6));
		service.setValue(baseAddress + 7, scaledX(slip_x8, 7));

		// Y values are written unscaled, as drawn.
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
	 * Returns the stored x for one point. If the slider still equals the loaded value divided by
	 * times, the exact loaded value is kept; otherwise the slider value is multiplied by times.
	 * With times 10 and a loaded value of 987, slider 98 gives 987 and slider 99 gives 990. With
	 * times 1 the result is always the slider value.
	 */
	private int scaledX(SlipViewCoordinate slip, int index) {
		int raw = drawnValues[index];
		return slip.getValue() == raw / times ? raw : slip.getValue() * times;
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// Without a service nothing is read or drawn, and the sliders keep their layout values.
		if (service == null) {
			return;
		}		

		bightType = service.getValue(sensorType);
		// bightType names the curve only when it is a valid index into the name array.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		// When bightType is out of range the label keeps the previous name, which is "" the first
		// time.
		label_qxlx.setText(bightName);
		// Types 9 and 10 switch x to mA or V, set times to 1 and one decimal, and show btn_1 even
		// when showDefaultBtn is false.
		switch (bightType) {
		case 9:
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "mA";
			times = 1;
			xDigits = 1;
			break;
		case 10:
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "V";
			times = 1;
			xDigits = 1;
			break;
		}
		// Types with no case here, such as 1, leave defaultValues unchanged.
		switch (bightType) {
		case 9:
			defaultValues = this.getResources().getIntArray(
					R.array.ylcgq_ma);
			break;
		case 10:
			defaultValues = this.getResources().getIntArray(
					R.array.ylcgq_v);
			break;
		case 2:
			defaultValues = this.getResources().getIntArray(
					R.array.ylcgq_vdo_10bar);
			break;
		case 3:
			defaultValues = this.getResources().getIntArray(
					R.array.ylcgq_sgh);
			break;
		case 4:
			defaultValues = this.getResources().getIntArray(
					R.array.ylcgq_sgd);
			break;
		case 5:
			defaultValues = this.getResources().getIntArray(
					R.array.ylcgq_curtis);
			break;
		case 6:
			defaultValues = this.getResources().getIntArray(
					R.array.ylcgq_datcon_10bar);
			break;
		case 7:
			defaultValues = this.getResources().getIntArray(
					R.array.ylcgq_volvo_ec);
			break;
		case 8:
			defaultValues = this.getResources().getIntArray(
					R.array.ylcgq_sgx);
			break;
		case 13:
			defaultValues = this.getResources().getIntArray(
					R.array.ylcgq_5bar);
			break;
		case 14:
			defaultValues = this.getResources().getIntArray(
					R.array.ylcgq_14);
			break;
		default:
		}
		Log.d(TAG, "默认值" + defaultValues.toString());

		// Runs before drawing, so the sliders already have their units, digits and y range when
		// values are set.
		setUnitsAndDigits();
		// Read after the switch; the draw at the end divides these values by the times the switch
		// chose.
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
		// Types 1, 9 and 10 show the stored registers; for preset types the preset is shown even
		// if the registers differ.
		if (bightType == 1 || bightType==9 || bightType==10) {
			drawDataFromService();
		} else {
			drawDataFromDefault();
		}
	}

	/**
	 * 有效坐标点数：末尾重复的点不计
	 * */
	public int getValidNumber(int values[]) {
		// Counts repeats at the end of the x half and of the y half and returns 8 minus the
		// smaller count, so a point counts as unused only when both its x and y repeat the point
		// before it.
		int zeroNumber = 0;
		// A missing or wrongly sized array counts as 8 points.
		if (values == null || values.length != 16) {
			return 16 - 8;
		}
		// i runs from 7 down to 2, comparing each x with the one before it; x1 and x2 are never
		// compared, so the count is at most 6 and the result at least 2.
		for (int i = 8 - 1; i > 1; i--) {
			if (values[i] == values[i - 1]) {
				zeroNumber++;
			} else {
				break;
			}
		}
		int zeroNumber2 = 0;
		// The same walk over indices 15 down to 10 for y8 back to y3.
		for (int i = 8 - 1; i > 1; i--) {
			if (values[i + 8] == values[i + 8 - 1]) {
				zeroNumber2++;
			} else {
				break;
			}
		}
		// Example: x = 0,10,20,30,30,30,30,30 gives 4 repeats and y = 0,5,9,12,12,12,12,15 gives
		// 0; the smaller, 0, is kept, so all 8 points stay.
		if (zeroNumber < zeroNumber2) {
			zeroNumber2 = zeroNumber;
		}
		// With 4 repeats in both halves the result is 4, which drawData turns into spinner
		// position 2.
		return 8 - zeroNumber2;
	}
}
