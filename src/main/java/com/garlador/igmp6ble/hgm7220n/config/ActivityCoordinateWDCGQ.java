/*
 * Edits a curve of up to eight x/y point pairs kept in sixteen service registers starting at
 * baseAddress, with x values shown in ohms and y values in degrees Celsius. Once the service
 * connects, onServiceConnted reads the curve type from register sensorType, picks its label and
 * default table, and reads the sixteen registers into serviceValues. It then fills the sliders
 * from those stored values or from the defaults. The spinner sets how many pairs are visible.
 * onValueChanged keeps the x sliders in non-decreasing order and copies the last visible pair's
 * values into the hidden pairs. saveData writes the sliders back to the same registers.
 */
package com.garlador.igmp6ble.hgm7220n.config;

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
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.view.SlipViewCoordinate;
import java.util.Arrays;

public class ActivityCoordinateWDCGQ extends ActivityBaseHgm7220N implements View.OnClickListener,AdapterView.OnItemSelectedListener,SlipViewCoordinate.OnValueChangedListener{

	SlipViewCoordinate slip_x1,slip_x2,slip_x3,slip_x4,slip_x5,slip_x6,slip_x7,slip_x8;
	SlipViewCoordinate slip_y1,slip_y2,slip_y3,slip_y4,slip_y5,slip_y6,slip_y7,slip_y8;
	Spinner spinner;
	View zb1,zb2,zb3,zb4,zb5,zb6,zb7,zb8;
	EditText tv_focus;
	Button btn_1,btn_2,btn_3;
	static final String TAG = "ActivityCoordinateWDCGQ";
	TextView label_qxlx;
	
	ArrayAdapter<String> adapter ;
	/**
	 * Serves two roles: it chooses the curve-name array in onCreate, and it is the register
	 * address that holds the curve type in onServiceConnted and saveData.
	 */
	int sensorType = 2001;
	int bightType = 0;
	/**
	 * Index 0-7 holds the x values and 8-15 the y values, in register order. The array stays all
	 * zeros until onServiceConnted loads a table for curve types 1-11.
	 */
	int[] defaultValues = new int[16];
	int[] serviceValues = new int[16];
	/**
	 * First of sixteen consecutive registers, so baseAddress+i pairs with index i of defaultValues
	 * and serviceValues.
	 */
	int baseAddress = 2017;
	String bightName = "";
	String[] bightNameArray = null;
	String xUnits = "\u03a9";
	String yUnits = "\u2103";
	int xDigits = 0;
	/**
	 * Scale between the x register value and the x slider value: loading divides by it and saving
	 * multiplies by it. onServiceConnted resets it to 1 before anything is drawn or saved, so the
	 * value 10 only lasts until the service connects.
	 */
	int times = 10;
	/**
	 * Because this is false, btn_1 (load defaults) is hidden in onCreate. INVISIBLE still keeps
	 * its space in the layout.
	 */
	boolean showDefaultBtn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm7120_activity_coordinate);
		// With sensorType fixed at 2001, only the first branch runs. If no branch matched,
		// bightNameArray would stay null and the length check in onServiceConnted would throw.
		if(sensorType == 2001)
			bightNameArray = getResources().getStringArray(R.array.wdcgqqxlx_7100);
		
		if(sensorType == 1082)
			bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
		
		if(sensorType == 1083)
			bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);		
		
		label_qxlx = (TextView)findViewById(R.id.label_qxlx);
		spinner = (Spinner)findViewById(R.id.spinner);
		
		adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Position 6 means eight points (position + 2), so every pair starts out visible until
		// service data sets the real count.
		spinner.setSelection(6);
		
		tv_focus = (EditText)findViewById(R.id.tv_focus);
		btn_1 = (Button)findViewById(R.id.btn_1);
		btn_2 = (Button)findViewById(R.id.btn_2);
		btn_3 = (Button)findViewById(R.id.btn_3);
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);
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
		
		
		// All sixteen sliders report to onValueChanged, which tells them apart by view id. Units,
		// digits and the y maximum are only applied later, in setUnitsAndDigits, once the service
		// connects.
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
		// btn_1 reloads defaults without saving, btn_2 writes every slider to the service and
		// closes, and btn_3 closes without writing anything.
		switch(v.getId()){
		
		case R.id.btn_1:
			drawDataFromDefault();
			break;
		case R.id.btn_2:
			saveData();
			this.finish();
			break;
		case R.id.btn_3:
			this.finish();
			break;
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// First shows every row that can be hidden (zb1 and zb2 are never hidden), so that
		// switching to a larger count also restores rows hidden by an earlier choice.
		zb3.setVisibility(View.VISIBLE);
		zb4.setVisibility(View.VISIBLE);
		zb5.setVisibility(View.VISIBLE);
		zb6.setVisibility(View.VISIBLE);
		zb7.setVisibility(View.VISIBLE);
		zb8.setVisibility(View.VISIBLE);
		// Position p leaves rows zb1 through zb(p+2) visible. For example, position 2 hides
		// zb5-zb8 and leaves four pairs; position 6 matches no case, so all eight stay visible.
		switch(position){
		case 0:
			zb3.setVisibility(View.GONE);
			zb4.setVisibility(View.GONE);
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		case 1:
			zb4.setVisibility(View.GONE);
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		case 2:
			zb5.setVisibility(View.GONE);
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		case 3:
			zb6.setVisibility(View.GONE);
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		case 4:
			zb7.setVisibility(View.GONE);
			zb8.setVisibility(View.GONE);
			break;
		case 5:
			zb8.setVisibility(View.GONE);
			break;
		
		}
		
		// Writes the last visible pair (pair p+2) back with its own value. If setValue notifies
		// the listener, this runs onValueChanged for that pair under the new count, which then
		// pushes its values into the hidden pairs.
		switch(position){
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

	/**
	 * Each x slider changed by the user moves its neighbours so that x1 <= x2 <= ... <= x8 always
	 * holds. Each y slider only feeds the hidden pairs; the y order is not enforced.
	 */
	@Override
	public void onValueChanged(SlipViewCoordinate view, int value) {
		int viewId = view.getId();
		switch(viewId){
		case R.id.slip_x1:
			if(slip_x2.getValue()<value)
				slip_x2.setValue(value);
			break;
		case R.id.slip_x2:
			// A position of at most k-2 means slider k is the last visible pair or beyond it. The
			// next slider is then set to this value outright, so hidden points repeat the last
			// point. Otherwise the next slider is only raised when it is lower. Example: position
			// 1 (three points) and x3 set to 50 gives x4 = 50, even if x4 was 80.
			if(spinner.getSelectedItemPosition()<=0)
				slip_x3.setValue(value);
			else if(slip_x3.getValue() < value)
				slip_x3.setValue(value);
				
			// Lowers the previous slider when the new value falls below it. For example, x1 = 30
			// and x2 moved to 20 makes x1 20.
			if(slip_x1.getValue()>value)
				slip_x1.setValue(value);
			break;
		case R.id.slip_x3:
			if(spinner.getSelectedItemPosition()<=1)
				slip_x4.setValue(value);
			else if(slip_x4.getValue() < value)
				slip_x4.setValue(value);
			
			if(slip_x2.getValue()>value)
				slip_x2.setValue(value);
			break;
		case R.id.slip_x4:
			if(spinner.getSelectedItemPosition()<=2)
				slip_x5.setValue(value);
			else if(slip_x5.getValue() < value)
				slip_x5.setValue(value);
			
			if(slip_x3.getValue()>value)
				slip_x3.setValue(value);
			break;
		case R.id.slip_x5:
			if(spinner.getSelectedItemPosition()<=3)
				slip_x6.setValue(value);
			else if(slip_x6.getValue() < value)
				slip_x6.setValue(value);
			
			if(slip_x4.getValue()>value)
				slip_x4.setValue(value);
			break;
		case R.id.slip_x6:
			if(spinner.getSelectedItemPosition()<=4)
				slip_x7.setValue(value);
			else if(slip_x7.getValue() < value)
				slip_x7.setValue(value);
			
			if(slip_x5.getValue()>value)
				slip_x5.setValue(value);
			break;
		case R.id.slip_x7:
			if(spinner.getSelectedItemPosition()<=5)
				slip_x8.setValue(value);
			else if(slip_x8.getValue() < value)
				slip_x8.setValue(value);
			
			if(slip_x6.getValue()>value)
				slip_x6.setValue(value);
			break;
		case R.id.slip_x8:
			if(slip_x7.getValue()>value)
				slip_x7.setValue(value);
			break;
		}
		
		// Here y2-y7 copy their value into the next y slider only past the last visible pair.
		// Inside the visible range the y values can be set freely.
		switch(viewId){
		case R.id.slip_y2:
			if(spinner.getSelectedItemPosition()<=0)
				slip_y3.setValue(value);
			break;
		case R.id.slip_y3:
			if(spinner.getSelectedItemPosition()<=1)
				slip_y4.setValue(value);
			break;
		case R.id.slip_y4:
			if(spinner.getSelectedItemPosition()<=2)
				slip_y5.setValue(value);
			break;
		case R.id.slip_y5:
			if(spinner.getSelectedItemPosition()<=3)
				slip_y6.setValue(value);
			break;
		case R.id.slip_y6:
			if(spinner.getSelectedItemPosition()<=4)
				slip_y7.setValue(value);
			break;
		case R.id.slip_y7:
			if(spinner.getSelectedItemPosition()<=5)
				slip_y8.setValue(value);
			break;		
		}
	}
	
	/**
	 * The y sliders get a maximum of 170. Only the x sliders get a digit count, which is 1 for
	 * curve type 2 and 0 otherwise, as set in onServiceConnted.
	 */
	private void setUnitsAndDigits(){
		slip_y1.setUnits(yUnits);
		slip_y2.setUnits(yUnits);
		slip_y3.setUnits(yUnits);
		slip_y4.setUnits(yUnits);
		slip_y5.setUnits(yUnits);
		slip_y6.setUnits(yUnits);
		slip_y7.setUnits(yUnits);
		slip_y8.setUnits(yUnits);


		// This caps every y slider at 170. No maximum is set on the x sliders here.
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
	
	/**
	 * Draws the values just read from the registers. Index 8 (y1) is set last, after all the other
	 * y sliders.
	 */
	public void drawDataFromService(){
		// getValidNumber returns 2-8, so the spinner position lands in 0-6. Setting it before the
		// sliders means the ordering checks in onValueChanged use the new point count.
		spinner.setSelection(getValidNumber(serviceValues)-2);
		slip_x1.setValue(serviceValues[0]/times);
		slip_x2.setValue(serviceValues[1]/times);
		slip_x3.setValue(serviceValues[2]/times);
		slip_x4.setValue(serviceValues[3]/times);
		slip_x5.setValue(serviceValues[4]/times);
		slip_x6.setValue(serviceValues[5]/times);
		slip_x7.setValue(serviceValues[6]/times);
		slip_x8.setValue(serviceValues[7]/times);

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
	 * Same mapping as drawDataFromService but from the default table. For curve types outside 1-11
	 * that table is all zeros, giving position 0 and zero on every slider.
	 */
	public void drawDataFromDefault(){
		spinner.setSelection(getValidNumber(defaultValues)-2);
		
		slip_x1.setValue(defaultValues[0]/times);
		slip_x2.setValue(defaultValues[1]/times);
		slip_x3.setValue(defaultValues[2]/times);
		slip_x4.setValue(defaultValues[3]/times);		
		slip_x5.setValue(defaultValues[4]/times);		
		slip_x6.setValue(defaultValues[5]/times);		
		slip_x7.setValue(defaultValues[6]/times);		
		slip_x8.setValue(defaultValues[7]/times);
		
		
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
	 * Reverse of the drawDataFrom methods: each x slider is multiplied by times and stored at
	 * baseAddress+0..7, and each y slider is stored unscaled at baseAddress+8..15. Hidden pairs
	 * are written too, carrying the repeated values that getValidNumber later counts.
	 */
	@Override
	public void saveData(){
		// Writes 1 into the curve-type register. After a reconnect, onServiceConnted therefore
		// takes the branch that draws the stored values instead of the defaults.
		service.setValue(sensorType, 1);
		service.setValue(baseAddress,slip_x1.getValue()*times);
		service.setValue(baseAddress+1,slip_x2.getValue()*times);
		service.setValue(baseAddress+2,slip_x3.getValue()*times);
		service.setValue(baseAddress+3,slip_x4.getValue()*times);
		service.setValue(baseAddress+4,slip_x5.getValue()*times);
		service.setValue(baseAddress+5,slip_x6.getValue()*times);
		service.setValue(baseAddress+6,slip_x7.getValue()*times);
		service.setValue(baseAddress+7,slip_x8.getValue()*times);

		service.setValue(baseAddress+8,slip_y1.getValue());
		service.setValue(baseAddress+9,slip_y2.getValue());
		service.setValue(baseAddress+10,slip_y3.getValue());
		service.setValue(baseAddress+11,slip_y4.getValue());
		service.setValue(baseAddress+12,slip_y5.getValue());
		service.setValue(baseAddress+13,slip_y6.getValue());
		service.setValue(baseAddress+14,slip_y7.getValue());
		service.setValue(baseAddress+15,slip_y8.getValue());
		Log.e("-------",
				slip_x1.getValue()*times+","
					+slip_x2.getValue()*times+","
					+slip_x3.getValue()*times+","
					+slip_x4.getValue()*times+","
					+slip_x5.getValue()*times+","
					+slip_x6.getValue()*times+","
					+slip_x7.getValue()*times+","
					+slip_x8.getValue()*times
					);
	}
	
	/**
	 * Runs after the base class has bound the service. It returns early while the service is null,
	 * so no label, table or slider value is touched until a real service is there.
	 */
	@Override
	public void onServiceConnted(){
		super.onServiceConnted();
		if(service==null)	return;
		bightType =  service.getValue(sensorType);

		// bightType indexes the name array only when it lies within that array. The array
		// is only filled for sensorType 2001, 1082 or 1083.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		
		Log.e("==========", "bightType = "+bightType);

		label_qxlx.setText(bightName);
	
		
		// Set before any slider is drawn, so the x registers map one-to-one onto the x sliders in
		// both loading and saving.
		times = 1;
		// Curve type 2 shows x with one decimal place. Other types keep the digit count they
		// already have, which starts at 0.
		if(bightType ==2) xDigits = 1;
		// Types 1-11 each load their own default table; types 1-6 and 8-11 use _7100 resources and
		// type 7 uses a _7220n one. Any other type keeps the existing array, all zeros on first
		// use.
		switch(bightType){
		case 1:
			defaultValues =  getResources().getIntArray(R.array.wdcgq01_7100);
			break;
		case 2:
			defaultValues =  getResources().getIntArray(R.array.wdcgq02_7100);
			break;
		case 3:
			defaultValues =  getResources().getIntArray(R.array.wdcgq03_7100);
			break;
		case 4:
			defaultValues =  getResources().getIntArray(R.array.wdcgq04_7100);
			break;
		case 5:
			defaultValues =  getResources().getIntArray(R.array.wdcgq05_7100);
			break;
		case 6:
			defaultValues =  getResources().getIntArray(R.array.wdcgq06_7100);
			break;
		case 7:
			defaultValues =  getResources().getIntArray(R.array.wdcgq07_7220n);
			break;
		case 8:
			defaultValues =  getResources().getIntArray(R.array.wdcgq08_7100);
			break;
		case 9:
			defaultValues =  getResources().getIntArray(R.array.wdcgq09_7100);
			break;
		case 10:
			defaultValues =  getResources().getIntArray(R.array.wdcgq10_7100);
			break;
		case 11:
			defaultValues =  getResources().getIntArray(R.array.wdcgq11_7100);
			break;
		}
		Log.d(TAG, "默认值"+defaultValues.toString());
		
		setUnitsAndDigits();
		
		// Reads all sixteen registers into serviceValues in the layout that drawDataFromService
		// and getValidNumber expect.
		serviceValues[0] = service.getValue(baseAddress);
		serviceValues[1] = service.getValue(baseAddress+1);
		serviceValues[2] = service.getValue(baseAddress+2);
		serviceValues[3] = service.getValue(baseAddress+3);
		serviceValues[4] = service.getValue(baseAddress+4);
		serviceValues[5] = service.getValue(baseAddress+5);
		serviceValues[6] = service.getValue(baseAddress+6);
		serviceValues[7] = service.getValue(baseAddress+7);
		
		serviceValues[8] = service.getValue(baseAddress+8);
		serviceValues[9] = service.getValue(baseAddress+9);
		serviceValues[10] = service.getValue(baseAddress+10);
		serviceValues[11] = service.getValue(baseAddress+11);
		serviceValues[12] = service.getValue(baseAddress+12);
		serviceValues[13] = service.getValue(baseAddress+13);
		serviceValues[14] = service.getValue(baseAddress+14);
		serviceValues[15] = service.getValue(baseAddress+15);
		
		Log.e("-------",service.getValue(baseAddress)+","
				+service.getValue(baseAddress+1)+","
				+service.getValue(baseAddress+2)+","
				+service.getValue(baseAddress+3)+","
				+service.getValue(baseAddress+4)+","
				+service.getValue(baseAddress+5)+","
				+service.getValue(baseAddress+6)+","
				+service.getValue(baseAddress+7)
				);
		
		Log.d(TAG, "服务值"+Arrays.toString(serviceValues));
		// Only types 1 and 2 show the stored register contents. Every other type shows its default
		// table, so stored values are not displayed for those types.
		if(bightType == 1 || bightType ==2){
			drawDataFromService();
		}
		else{
			drawDataFromDefault();
		}					
	}
	
	/**
	 * Works out how many points a sixteen-value curve uses by treating trailing repeated values as
	 * padding. A null array or one whose length is not 16 counts as the full eight points.
	 */
	public int getValidNumber(int[] values){
		if(values!=null && values.length==16){
			// The result starts from eight and drops by the shorter of the two trailing repeat
			// runs, so it can fall no lower than two.
			int count = 8;
			int count_top = 0;
			int count_bottom = 0;
			// count repeated trailing x values (indices 7 down to 2)
			for(int i=7; i>1; i--){
				if(values[i] == values[i-1]){
					count_bottom++;
				}else{
					break;
				}
				
			}
			// count repeated trailing y values (indices 15 down to 10)
			for(int i=7; i>1; i--){
				if(values[i+8] == values[i+7]){
					count_top++;
				}else{
					break;
				}
				
			}
			
			// Uses the shorter run so that a point is only dropped when both its x and its y
			// repeat the point before.
			int minRepeats = count_bottom>=count_top?count_top:count_bottom;
			
			// Example: x ends 40,40,40 at indices 5-7 with x4 different, which gives 2 repeats; y
			// ends with 3 repeats. The minimum is 2, so the count is 6 and the spinner position is
			// 4.
			count = 8-minRepeats;

			
			
			return count;
		}else 
			return 8;
		
	
	}
	
	
}
