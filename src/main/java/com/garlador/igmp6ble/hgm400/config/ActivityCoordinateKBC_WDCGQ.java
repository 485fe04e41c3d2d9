/*
 * Lets the user edit an eight-point calibration curve: x values (resistance by default, current or
 * voltage for two curve types) paired with temperatures, held in sixteen consecutive registers
 * reached through the inherited service. When the service connects, onServiceConnted reads the
 * curve type, chooses units, scale and a default table, reads the stored table and draws either it
 * or the defaults into the sliders. The spinner sets how many points are used, and onValueChanged
 * keeps x values non-decreasing and copies the last used point into hidden rows. Saving writes all
 * sixteen values back; for built-in curve types it first writes 1 to the curve-type register when
 * the points differ from the defaults.
 */
package com.garlador.igmp6ble.hgm400.config;

import java.util.Arrays;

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
 * Listens to its own buttons, spinner and all sixteen sliders; the service field and
 * onServiceConnted come from ActivityBaseHgm400.
 */
public class ActivityCoordinateKBC_WDCGQ extends ActivityBaseHgm400 implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
	final static String TAG = "ActivityCoordinateWDCGQ";
	/**
	 * sensorType is the address of the register holding the curve type, not the type itself;
	 * bightType stays 0 until onServiceConnted reads that register.
	 */
	int sensorType = 1051, bightType = 0;
	/**
	 * Replaced by a resource table in onServiceConnted for curve types 2 to 10; for any other type
	 * it keeps these sixteen zeros. Indices 0 to 7 are x values in stored units, and 8 to 15 are
	 * the matching y values.
	 */
	int[] defaultValues = new int[16];
	int[] serviceValues = new int[16];
	/**
	 * scaledX reads raw x values from whichever table was drawn last; both draw methods repoint
	 * this field.
	 */
	int[] drawnValues = serviceValues; // 当前显示的标定表
	/**
	 * Registers baseAddress to baseAddress+7 hold x1 to x8, and baseAddress+8 to baseAddress+15
	 * hold y1 to y8, the same layout as the two arrays.
	 */
	int baseAddress = 1154 ;
	String bightName = "", bightNameArray[] = null;
	TextView label_qxlx;
	EditText tv_focus;
	Spinner spinner;
	ArrayAdapter<String> adapter ;
	Button btn_1, btn_2, btn_3;
	View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
	SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6,
			slip_x7, slip_x8, slip_y1, slip_y2, slip_y3, slip_y4, slip_y5,
			slip_y6, slip_y7, slip_y8;
	String xUnits = "Ω", yUnits = "℃";
	/**
	 * times divides stored x values for display and multiplies them back on save; onServiceConnted
	 * sets it to 1 for curve types 9 and 10.
	 */
	int xDigits = 0, times = 10;
	/**
	 * Only read here in onCreate; onServiceConnted still shows the defaults button for curve types
	 * 9 and 10.
	 */
	boolean showDefaultBtn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_coordinate);

		bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
		label_qxlx = (TextView) findViewById(R.id.label_qxlx);

		
		spinner = (Spinner) findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Spinner position p means p + 2 points, so position 6 starts with all eight rows shown.
		spinner.setSelection(6);

	
		tv_focus = (EditText) findViewById(R.id.tv_focus);
		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);

		if (!showDefaultBtn)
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


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}

	/**
	 * btn_1 only redraws the sliders from the default table, and nothing is written until btn_2
	 * saves; btn_3 leaves without writing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_1:
			this.drawDataFromDefault();
			break;
		case R.id.btn_2:
			this.saveData();
			finish();
			break;
		case R.id.btn_3:
			finish();
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows 1 and 2 are never hidden, so at least two points always remain visible.
		zb3.setVisibility(View.VISIBLE);
		zb4.setVisibility(View.VISIBLE);
		zb5.setVisibility(View.VISIBLE);
		zb6.setVisibility(View.VISIBLE);
		zb7.setVisibility(View.VISIBLE);
		zb8.setVisibility(View.VISIBLE);
		// Fall through on purpose: every row after the last used one is hidden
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

		// Re-applies the current value of the last visible pair (slip p + 2); when the slip view
		// reports that as a change, onValueChanged copies it into the now hidden rows. Position 6
		// has no hidden rows, so nothing is done for it.
		switch (position) {
		case 0:
			this.slip_x2.setValue(this.slip_x2.getValue());
			this.slip_y2.setValue(this.slip_y2.getValue());
			break;
		case 1:
			this.slip_x3.setValue(this.slip_x3.getValue());
			this.slip_y3.setValue(this.slip_y3.getValue());
			break;
		case 2:
			this.slip_x4.setValue(this.slip_x4.getValue());
			this.slip_y4.setValue(this.slip_y4.getValue());
			break;
		case 3:
			this.slip_x5.setValue(this.slip_x5.getValue());
			this.slip_y5.setValue(this.slip_y5.getValue());
			break;
		case 4:
			this.slip_x6.setValue(this.slip_x6.getValue());
			this.slip_y6.setValue(this.slip_y6.getValue());
			break;
		case 5:
			this.slip_x7.setValue(this.slip_x7.getValue());
			this.slip_y7.setValue(this.slip_y7.getValue());
			break;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onValueChanged(SlipViewCoordinate view, int value) {
		// A moved x point pushes the next one up to at least its value and pulls the previous one
		// down to at most it, keeping x1 through x8 in order. When the next row is hidden (spinner
		// position at most index minus 2), it is set equal instead, so hidden rows repeat the last
		// used point and getValidNumber counts them as repeats when the table is read back. For
		// example, with 4 points (position 2), moving x4 to 50 sets x5 to 50.
		switch (view.getId()) {
		case R.id.slip_x1:
			if (this.slip_x2.getValue() < value)
				this.slip_x2.setValue(value);
			break;
		case R.id.slip_x2:
			if (this.spinner.getSelectedItemPosition() <= 0)
				this.slip_x3.setValue(value);
			else if (this.slip_x3.getValue() < value)
				this.slip_x3.setValue(value);

			if (this.slip_x1.getValue() > value)
				this.slip_x1.setValue(value);
			break;
		case R.id.slip_x3:
			if (this.spinner.getSelectedItemPosition() <= 1)
				this.slip_x4.setValue(value);
			else if (this.slip_x4.getValue() < value)
				this.slip_x4.setValue(value);

			if (this.slip_x2.getValue() > value)
				this.slip_x2.setValue(value);
			break;
		case R.id.slip_x4:
			if (this.spinner.getSelectedItemPosition() <= 2)
				this.slip_x5.setValue(value);
			else if (this.slip_x5.getValue() < value)
				this.slip_x5.setValue(value);

			if (this.slip_x3.getValue() > value)
				this.slip_x3.setValue(value);
			break;
		case R.id.slip_x5:
			if (this.spinner.getSelectedItemPosition() <= 3)
				this.slip_x6.setValue(value);
			else if (this.slip_x6.getValue() < value)
				this.slip_x6.setValue(value);

			if (this.slip_x4.getValue() > value)
				this.slip_x4.setValue(value);
			break;
		case R.id.slip_x6:
			if (this.spinner.getSelectedItemPosition() <= 4)
				this.slip_x7.setValue(value);
			else if (this.slip_x7.getValue() < value)
				this.slip_x7.setValue(value);

			if (this.slip_x5.getValue() > value)
				this.slip_x5.setValue(value);
			break;
		case R.id.slip_x7:
			if (this.spinner.getSelectedItemPosition() <= 5)
				this.slip_x8.setValue(value);
			else if (this.slip_x8.getValue() < value)
				this.slip_x8.setValue(value);
			if (this.slip_x6.getValue() > value)
				this.slip_x6.setValue(value);
			break;
		case R.id.slip_x8:
			if (this.slip_x7.getValue() > value)
				this.slip_x7.setValue(value);
			break;
		}

		// Y values have no ordering rule; only the copy into hidden rows applies.
		switch (view.getId()) {
		case R.id.slip_y1:
			break;
		case R.id.slip_y2:
			if (this.spinner.getSelectedItemPosition() <= 0)
				this.slip_y3.setValue(value);
			break;
		case R.id.slip_y3:
			if (this.spinner.getSelectedItemPosition() <= 1)
				this.slip_y4.setValue(value);
			break;
		case R.id.slip_y4:
			if (this.spinner.getSelectedItemPosition() <= 2)
				this.slip_y5.setValue(value);
			break;
		case R.id.slip_y5:
			if (this.spinner.getSelectedItemPosition() <= 3)
				this.slip_y6.setValue(value);
			break;
		case R.id.slip_y6:
			if (this.spinner.getSelectedItemPosition() <= 4)
				this.slip_y7.setValue(value);
			break;
		case R.id.slip_y7:
			if (this.spinner.getSelectedItemPosition() <= 5)
				this.slip_y8.setValue(value);
			break;
		case R.id.slip_y8:
			break;
		}

	}

	/**
	 * Must run after onServiceConnted has set xUnits and xDigits for the curve type; y sliders are
	 * capped at 170.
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
		// getValidNumber returns 2 to 8 for a sixteen-value table, giving spinner positions 0 to
		// 6.
		spinner.setSelection(getValidNumber(serviceValues)-2);
		drawnValues = serviceValues;
		// Integer division truncates. With times = 10, a stored 1234 shows as 123; saveData writes
		// 1234 back while the point still shows 123.
		slip_x1.setValue( serviceValues[0]  / times );
		slip_x2.setValue( serviceValues[1] / times );
		slip_x3.setValue( serviceValues[2] / times );
		slip_x4.setValue( serviceValues[3]  / times );
		slip_x5.setValue( serviceValues[4]  / times );
		slip_x6.setValue( serviceValues[5]  / times );
		slip_x7.setValue( serviceValues[6]  / times );
		slip_x8.setValue( serviceValues[7]  / times );
		slip_y2.setValue(serviceValues[9] );
		slip_y3.setValue(serviceValues[10] );
		slip_y4.setValue(serviceValues[11] );
		slip_y5.setValue(serviceValues[12] );
		slip_y6.setValue(serviceValues[13] );
		slip_y7.setValue(serviceValues[14] );
		slip_y8.setValue(serviceValues[15] );
		slip_y1.setValue(serviceValues[8] );
		slip_x1.focus();
	}

	public void drawDataFromDefault() {
		// Uses the same mapping as drawDataFromService but reads the default table; switching
		// drawnValues here makes a later save keep the default's raw x values for points left
		// untouched.
		spinner.setSelection(getValidNumber(defaultValues)-2);
		drawnValues = defaultValues;
		slip_x1.setValue( defaultValues[0]  / times);
		slip_x2.setValue( defaultValues[1] / times);
		slip_x3.setValue( defaultValues[2] /times );
		slip_x4.setValue( defaultValues[3]  / times );
		slip_x5.setValue( defaultValues[4]  / times) ;
		slip_x6.setValue( defaultValues[5]  /times ) ;
		slip_x7.setValue( defaultValues[6]  / times) ;
		slip_x8.setValue( defaultValues[7] / times) ;
		slip_y2.setValue(defaultValues[9] );
		slip_y3.setValue(defaultValues[10] );
		slip_y4.setValue(defaultValues[11] );
		slip_y5.setValue(defaultValues[12] );
		slip_y6.setValue(defaultValues[13] );
		slip_y7.setValue(defaultValues[14] );
		slip_y8.setValue(defaultValues[15] );
		slip_y1.setValue(defaultValues[8] );
		slip_x1.focus();
	}

	@Override
	public void saveData() {
		// For the built-in curve types 2 to 8, any point that differs from the default table (x
		// compared in stored units as the slider value times times) causes 1 to be written to the
		// curve-type register before the points are written.
		if (bightType == 2 || bightType == 3 || bightType == 4 || bightType == 5 || bightType == 6 || bightType == 7 || bightType == 8) {
			if (this.slip_x1.getValue()*times != defaultValues[0] 
					|| this.slip_x2.getValue()*times != defaultValues[1] 
					|| this.slip_x3.getValue()*times != defaultValues[2] 
					|| this.slip_x4.getValue()*times != defaultValues[3] 
					|| this.slip_x5.getValue()*times != defaultValues[4] 
					|| this.slip_x6.getValue()*times != defaultValues[5] 
					|| this.slip_x7.getValue()*times != defaultValues[6] 
					|| this.slip_x8.getValue()*times != defaultValues[7] 
					|| this.slip_y1.getValue() != defaultValues[8] 
					|| this.slip_y2.getValue() != defaultValues[9] 
					|| this.slip_y3.getValue() != defaultValues[10] 
					|| this.slip_y4.getValue() != defaultValues[11] 
					|| this.slip_y5.getValue() != defaultValues[12] 
					|| this.slip_y6.getValue() != defaultValues[13] 
					|| this.slip_y7.getValue() != defaultValues[14] 
					|| this.slip_y8.getValue() != defaultValues[15]) {
				service.setValue(sensorType, 1);
			}
		}
		// X registers go through scaledX so unchanged points keep their exact stored value; y
		// values are written as shown.
		service.setValue(baseAddress, scaledX(slip_x1, 0));
		service.setValue(baseAddress + 1, scaledX(slip_x2, 1));
		service.setValue(baseAddress + 2, scaledX(slip_x3, 2));
		service.setValue(baseAddress + 3, scaledX(slip_x4, 3));
		service.setValue(baseAddress + 4, scaledX(slip_x5, 4));
		service.setValue(baseAddress + 5, scaledX(slip_x6, 5));
		service.setValue(baseAddress + 6, scaledX(slip_x7, 6));
		service.setValue(baseAddress + 7, scaledX(slip_x8, 7));
		service.setValue(baseAddress + 8, this.slip_y1.getValue());
		service.setValue(baseAddress + 9, this.slip_y2.getValue());
		service.setValue(baseAddress + 10, this.slip_y3.getValue());
		service.setValue(baseAddress + 11, this.slip_y4.getValue());
		service.setValue(baseAddress + 12, this.slip_y5.getValue());
		service.setValue(baseAddress + 13, this.slip_y6.getValue());
		service.setValue(baseAddress + 14, this.slip_y7.getValue());
		service.setValue(baseAddress + 15, this.slip_y8.getValue());

	}

	/**
	 * Returns the drawn raw value while the slider still shows it, otherwise the slider value
	 * scaled up. With times 10 and a raw value of 1234, a slider at 123 gives 1234, and a slider
	 * moved to 124 gives 1240.
	 */
	private int scaledX(SlipViewCoordinate slip, int index) {
		int raw = drawnValues[index];
		return slip.getValue() == raw / times ? raw : slip.getValue() * times;
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// Nothing is read or drawn until the service exists.
		if (service == null)
			return;
		// If the value is outside the name array, bightName keeps its previous text, which is
		// empty at first.
		bightType = service.getValue(sensorType);
		// The register value names the curve only when it is a valid index into the name array.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		this.label_qxlx.setText(bightName);
		
		// Types 9 and 10 show x values unscaled with one digit and make the defaults button
		// visible.
		if (bightType == 9) {
			this.btn_1.setVisibility(View.VISIBLE);
			xUnits = "mA";
			times = 1;
			xDigits = 1;
		}
		else if (bightType == 10) {
			this.btn_1.setVisibility(View.VISIBLE);
			xUnits = "V";
			times = 1;
			xDigits = 1;
		}


		 // Types outside 2 to 10 leave defaultValues unchanged.
		 switch (bightType) {
		case 2:
			defaultValues = getResources().getIntArray(R.array.wdcgq_vdo);
			break;
		case 3: // SGH
			defaultValues = getResources().getIntArray(R.array.wdcgq_sgh);
			break;
		case 4: // SGD
			defaultValues = getResources().getIntArray(R.array.wdcgq_sgd);
			break;
		case 5: // Curtis
			defaultValues = getResources().getIntArray(R.array.wdcgq_curtis);

			break;
		case 6: // Datcon
			defaultValues = getResources().getIntArray(R.array.wdcgq_datcon);

			break;
		case 7: // Volvo EC
			defaultValues = getResources().getIntArray(R.array.wdcgq_volvo_ec);
			break;
		case 8: // SGX
			defaultValues = getResources().getIntArray(R.array.wdcgq_sgx);
			break;
		case 9:
			defaultValues = getResources().getIntArray(R.array.wdcgq_ma);
			break;
		case 10: 
			defaultValues = getResources().getIntArray(R.array.wdcgq_v);
			break;
		}
		 
		 
		 Log.d(TAG, "默认值"+defaultValues.toString());

		setUnitsAndDigits();

		// Reads the sixteen stored points into serviceValues in register order, after units and
		// scale are set so the draw below uses them.
		serviceValues[0] = service.getValue(baseAddress);
		serviceValues[1] = service.getValue(baseAddress +1);
		serviceValues[2] = service.getValue(baseAddress +2);
		serviceValues[3] = service.getValue(baseAddress +3);
		serviceValues[4] = service.getValue(baseAddress +4);
		serviceValues[5] = service.getValue(baseAddress +5);
		serviceValues[6] = service.getValue(baseAddress +6);
		serviceValues[7] = service.getValue(baseAddress +7);
		serviceValues[8] = service.getValue(baseAddress +8);
		serviceValues[9] = service.getValue(baseAddress + 9);
		serviceValues[10] = service.getValue(baseAddress +10);
		serviceValues[11] = service.getValue(baseAddress +11);
		serviceValues[12] = service.getValue(baseAddress +12);
		serviceValues[13] = service.getValue(baseAddress +13);
		serviceValues[14] = service.getValue(baseAddress +14);
		serviceValues[15] = service.getValue(baseAddress +15);

		Log.d(TAG, "服务值"+Arrays.toString(serviceValues));
		
		// Types 1, 9 and 10 show the stored table; every other type starts from the default table,
		// so saving without edits writes the defaults.
		if (bightType == 1 || bightType == 9 || bightType == 10) {
	
			this.drawDataFromService();
		} else {
			
			this.drawDataFromDefault();
		}

	}
	
	// Number of distinct points: 8 minus the smaller count of repeated trailing x or y values
	public int getValidNumber(int[] values) {
		// A table that is null or not sixteen long counts as eight points.
		if (values==null || values.length!=16) return 8;
		int xRepeats = 0;
		int yRepeats = 0;
		// Counts equal neighbours backwards from x8, stopping at the first change or after
		// comparing x3 with x2, so there are at most six repeats.
		for (int i=7; i>1; i--) {
			if (values[i] == values[i-1]) {
				xRepeats++;
			} else {
				break;
			}
		}
		// Same count over the y values, comparing index 15 with 14 down to index 10 with 9.
		for (int j=7; j>1; j--) {
			if (values[j+8] == values[j+7]) {
				yRepeats++;
			} else {
				break;
			}
		}
		// The smaller count wins, so a trailing row counts as unused only when both its x and y
		// repeat. For example, x values 10,20,30,40,40,40,40,40 give 4 repeats; if the y values
		// have 5 repeats, the result is 8 - 4 = 4 points.
		return 8 - (xRepeats >= yRepeats ? yRepeats : xRepeats);
	}

}
