/*
 * Edits a sensor's calibration curve of up to eight points, held in sixteen consecutive controller
 * registers starting at baseAddress: the first eight hold x values and the last eight hold y
 * values. onServiceConnted reads the curve type from the register numbered sensorType and sets
 * units and scaling. It then loads the stored table and draws either that table or a resource
 * default into sixteen SlipViewCoordinate sliders. The spinner picks how many points stay visible,
 * onValueChanged stops neighbouring x points from crossing and copies edits into hidden points,
 * and getValidNumber recovers the visible count from repeated trailing entries. The save button
 * writes the sixteen sliders back through saveData and closes the screen.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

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
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

/**
 * One instance listens to the three buttons, the spinner and all sixteen sliders, so every event
 * works on the same fields.
 */
public class ActivityCoordinateRYWCGQ extends ActivityBaseHgm4100lt implements View.OnClickListener, AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
	
	static final String TAG = "RYWCGQ";
	/**
	 * Used twice: as the register address that holds the curve type, and in onCreate to choose the
	 * curve name array. Only 1083 occurs here, so the rywcgq names are loaded.
	 */
	int sensorType = 1083;
	/**
	 * Curve type read from the controller, and 0 until onServiceConnted runs. Types 2 to 5 pick a
	 * default table, types 4 and 5 switch x to mA or V, and types 1, 4 and 5 draw the controller's
	 * table.
	 */
	int bightType = 0;
	/**
	 * Indices 0 to 7 hold x values scaled by times, and indices 8 to 15 hold the matching y
	 * values; serviceValues uses the same layout. Types 2 to 5 replace this array from a resource.
	 */
	int defaultValues [] = new int[16];
	int serviceValues [] = new int[16];
	/**
	 * Starts as the same array object as serviceValues. Each draw method repoints it, so scaledX
	 * compares the sliders against whichever table was drawn last.
	 */
	int drawnValues [] = serviceValues; // 当前显示的标定表
	/**
	 * Register layout: baseAddress to baseAddress+7 hold x, and baseAddress+8 to baseAddress+15
	 * hold y.
	 */
	int baseAddress = 1138;
	String bightName ="";
	String[] bightNameArray = null;
	String xUnits ="Ω";
	String yUnits ="%";
	int xDigits = 0;
	/**
	 * Divisor between stored x values and slider values. It is 10 by default and set to 1 for
	 * types 4 and 5, before either draw method or scaledX uses it.
	 */
	int times = 10;
	
	/**
	 * Read only in onCreate. onServiceConnted later shows btn_1 for types 4 and 5 whatever this
	 * holds.
	 */
	boolean showDefaultBtn = false;
	
	
	/** 曲线类型标题 */
	TextView label_qxlx;
	Spinner spinner;
	
	SlipViewCoordinate slip_y1;
	SlipViewCoordinate slip_y2;
	SlipViewCoordinate slip_y3;
	SlipViewCoordinate slip_y4;
	SlipViewCoordinate slip_y5;
	SlipViewCoordinate slip_y6;
	SlipViewCoordinate slip_y7;
	SlipViewCoordinate slip_y8;
	
	SlipViewCoordinate slip_x1;
	SlipViewCoordinate slip_x2;
	SlipViewCoordinate slip_x3;
	SlipViewCoordinate slip_x4;
	SlipViewCoordinate slip_x5;
	SlipViewCoordinate slip_x6;
	SlipViewCoordinate slip_x7;
	SlipViewCoordinate slip_x8;
	
	View coordinateRow1;
	View coordinateRow2;
	View coordinateRow3;
	View coordinateRow4;
	View coordinateRow5;
	View coordinateRow6;
	View coordinateRow7;
	View coordinateRow8;
	
	ArrayAdapter<String> adapter;
	EditText tv_focus ;
	Button btn_1;
	Button btn_2;
	Button btn_3;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_coordinate);
		
		
		if (sensorType == 1081) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
		}
		
		if (sensorType == 1082) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
		}
		
		if (sensorType == 1083) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
		}
				
		
		label_qxlx = (TextView) findViewById(R.id.label_qxlx);
		spinner = (Spinner) findViewById(R.id.spinner);

		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Position 6 shows eight points; in general the visible point count is the position plus
		// two, as the switch in onItemSelected shows.
		spinner.setSelection(6);

		
		tv_focus = (EditText) findViewById(R.id.tv_focus);
		
		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);
		
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);
		
		if (showDefaultBtn == false) {
			btn_1.setVisibility(View.INVISIBLE);
		}
		else{
			btn_1.setVisibility(View.VISIBLE);
		}
		
		coordinateRow1 = findViewById(R.id.zb1);
		coordinateRow2 = findViewById(R.id.zb2);
		coordinateRow3 = findViewById(R.id.zb3);
		coordinateRow4 = findViewById(R.id.zb4);
		coordinateRow5 = findViewById(R.id.zb5);
		coordinateRow6 = findViewById(R.id.zb6);
		coordinateRow7 = findViewById(R.id.zb7);
		coordinateRow8 = findViewById(R.id.zb8);
		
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
		// Rows 1 and 2 are never hidden, so at least two points always show. Rows 3 to 8 are made
		// visible first because a selection with fewer points may have hidden them.
		coordinateRow3.setVisibility(View.VISIBLE);
		coordinateRow4.setVisibility(View.VISIBLE);
		coordinateRow5.setVisibility(View.VISIBLE);
		coordinateRow6.setVisibility(View.VISIBLE);
		coordinateRow7.setVisibility(View.VISIBLE);
		coordinateRow8.setVisibility(View.VISIBLE);
		
		// hide every row after the selected count (falls through)
		switch (position) {
		// Each case falls into the ones below, so position p hides rows p+3 through 8. For
		// example, position 2 hides rows 5 to 8 and leaves four points, while position 6 matches
		// no case and hides nothing.
		case 0: 
				coordinateRow3.setVisibility(View.GONE);
		case 1: 
				coordinateRow4.setVisibility(View.GONE);
		case 2: 
				coordinateRow5.setVisibility(View.GONE);
		case 3: 
				coordinateRow6.setVisibility(View.GONE);
		case 4: 
				coordinateRow7.setVisibility(View.GONE);
		case 5: 
				coordinateRow8.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		// refresh the last visible point
		switch (position) {
		// Sets the last visible point to its own value so that onValueChanged, if the slider
		// reports the change, copies it into the first hidden point. For position 0, x2 and y2
		// pass their values to x3 and y3.
		case 0: slip_x2.setValue(slip_x2.getValue()); slip_y2.setValue(slip_y2.getValue());
			break;
		case 1: slip_x3.setValue(slip_x3.getValue()); slip_y3.setValue(slip_y3.getValue());
			break;
		case 2: slip_x4.setValue(slip_x4.getValue()); slip_y4.setValue(slip_y4.getValue());
			break;
		case 3: slip_x5.setValue(slip_x5.getValue()); slip_y5.setValue(slip_y5.getValue());
			break;
		case 4: slip_x6.setValue(slip_x6.getValue()); slip_y6.setValue(slip_y6.getValue());
			break;
		case 5: slip_x7.setValue(slip_x7.getValue()); slip_y7.setValue(slip_y7.getValue());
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
		//曲线上下点的转移
		int vid = view.getId();
		// x edits stop neighbours from crossing: a raised point lifts the next one up to it, and a
		// lowered point pulls the previous one down to it. When the next point is hidden, it takes
		// the value outright, so hidden points repeat the last visible one. For example, with
		// position 2 (four points), moving x4 to 50 sets x5 to 50 even if x5 was higher.
		switch (vid) {
		case R.id.slip_x1:
			if(slip_x2.getValue() < value) slip_x2.setValue(value);
			break;
		case R.id.slip_x2:
			// Each middle point compares the spinner position with its own index minus two. The
			// outright copy therefore happens exactly when this point is the last visible one or
			// is already hidden.
			if(spinner.getSelectedItemPosition() <= 0){
				slip_x3.setValue(value);
			}
			else{
				if(slip_x3.getValue() < value) slip_x3.setValue(value);
			}
			
			if(slip_x1.getValue() > value) slip_x1.setValue(value);
			break;
		case R.id.slip_x3:
			if(spinner.getSelectedItemPosition() <= 1){
				slip_x4.setValue(value);
			}else{
				if(slip_x4.getValue() < value) slip_x4.setValue(value);
			}
			if(slip_x2.getValue() > value) slip_x2.setValue(value);
			break;
		case R.id.slip_x4:
			if(spinner.getSelectedItemPosition() <= 2){
				slip_x5.setValue(value);
			}else{
				if(slip_x5.getValue() < value) slip_x5.setValue(value);
			}
			if(slip_x3.getValue() > value) slip_x3.setValue(value);
			break;
		case R.id.slip_x5:
			if(spinner.getSelectedItemPosition() <= 3){
				slip_x6.setValue(value);
			}else{
				if(slip_x6.getValue() < value) slip_x6.setValue(value);
			}
			if(slip_x4.getValue() > value) slip_x4.setValue(value);
			break;
		case R.id.slip_x6:
			if(spinner.getSelectedItemPosition() <= 4){
				slip_x7.setValue(value);
			}else{
				if(slip_x7.getValue() < value) slip_x7.setValue(value);
			}
			if(slip_x5.getValue() > value) slip_x5.setValue(value);
			break;
		case R.id.slip_x7:
			if(spinner.getSelectedItemPosition() <= 5){
				slip_x8.setValue(value);
			}else{
				if(slip_x8.getValue() < value) slip_x8.setValue(value);
			}
			if(slip_x6.getValue() > value) slip_x6.setValue(value);
			break;
		case R.id.slip_x8:
			// x8 has no next point, so it can only pull x7 down.
			if(slip_x7.getValue() > value) slip_x7.setValue(value);
			break;
		default:
			break;
		}
		
		//曲线左右点的转移
		switch (vid) {
		// y points keep no order. A y edit travels forward only into a hidden point, using the
		// same thresholds as the x switch, and y1 and y8 have no case.
		case R.id.slip_y2:
			if(spinner.getSelectedItemPosition() <= 0){
				slip_y3.setValue(value);
			}
			break;
		case R.id.slip_y3:
			if(spinner.getSelectedItemPosition() <= 1){
				slip_y4.setValue(value);
			}
			break;
		case R.id.slip_y4:
			if(spinner.getSelectedItemPosition() <= 2){
				slip_y5.setValue(value);
			}
			break;
		case R.id.slip_y5:
			if(spinner.getSelectedItemPosition() <= 3){
				slip_y6.setValue(value);
			}
			break;
		case R.id.slip_y6:
			if(spinner.getSelectedItemPosition() <= 4){
				slip_y7.setValue(value);
			}
			break;
		case R.id.slip_y7:
			if(spinner.getSelectedItemPosition() <= 5){
				slip_y8.setValue(value);
			}
			break;
		default:
			break;
		}
		
	}
	/**
	 * y sliders get yUnits and a fixed maximum of 100, and x sliders take xUnits and xDigits. It
	 * is called after onServiceConnted has changed those fields for types 4 and 5.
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
	
	public void drawDataFromService()
	{
		// Picks the point count before filling the sliders. getValidNumber returns 2 to 8, which
		// gives spinner positions 0 to 6.
		spinner.setSelection(getValidNumber(serviceValues) - 2);
		drawnValues = serviceValues;
		
		// Stored x values are scaled by times. With times 10 a stored 1257 shows as 125, and an
		// unchanged point is saved back as 1257.
		slip_x1.setValue(serviceValues[0]/times);
		slip_x2.setValue(serviceValues[1]/times);
		slip_x3.setValue(serviceValues[2]/times);
		slip_x4.setValue(serviceValues[3]/times);
		slip_x5.setValue(serviceValues[4]/times);
		slip_x6.setValue(serviceValues[5]/times);
		slip_x7.setValue(serviceValues[6]/times);
		slip_x8.setValue(serviceValues[7]/times);
		
		// y values are stored and shown without scaling.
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
	
	public void drawDataFromDefault()
	{
		
		// Same steps as drawDataFromService but from the default table, so scaledX afterwards
		// compares against the defaults. Integer division truncates here too: with times 10, a
		// default of 35 shows as 3.
		spinner.setSelection(getValidNumber(defaultValues) - 2);
		drawnValues = defaultValues;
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
	
	@Override
	public void saveData()
	{
		// Applies only to types 2 and 3. If any slider differs from the default table, 1 is
		// written to the type register before the points are written. x sliders are multiplied by
		// times for the check, so with times 10 a slider at 125 matches a default of 1250.
		if (bightType == 2 ||bightType== 3 ) {			
			if (slip_x1.getValue()*times != defaultValues[0]
				|| slip_x2.getValue()*times != defaultValues[1]
				|| slip_x3.getValue()*times != defaultValues[2]
				|| slip_x4.getValue()*times != defaultValues[3]
				|| slip_x5.getValue()*times != defaultValues[4]
				|| slip_x6.getValue()*times != defaultValues[5]
				|| slip_x7.getValue()*times != defaultValues[6]
				|| slip_x8.getValue()*times != defaultValues[7]
				|| slip_y1.getValue()!= defaultValues[8]
				|| slip_y2.getValue()!= defaultValues[9]
				|| slip_y3.getValue()!= defaultValues[10]
				|| slip_y4.getValue()!= defaultValues[11]
				|| slip_y5.getValue()!= defaultValues[12]
				|| slip_y6.getValue()!= defaultValues[13]
				|| slip_y7.getValue()!= defaultValues[14]
				|| slip_y8.getValue()!= defaultValues[15]
					) {
				service.setValue(sensorType, 1);
			}
		}
		// Each x value goes through scaledX, so an untouched point keeps its full stored value. y
		// values are written exactly as shown.
		service.setValue(baseAddress, scaledX(slip_x1, 0));
		service.setValue(baseAddress+1, scaledX(slip_x2, 1));
		service.setValue(baseAddress+2, scaledX(slip_x3, 2));
		service.setValue(baseAddress+3, scaledX(slip_x4, 3));
		service.setValue(baseAddress+4, scaledX(slip_x5, 4));
		service.setValue(baseAddress+5, scaledX(slip_x6, 5));
		service.setValue(baseAddress+6, scaledX(slip_x7, 6));
		service.setValue(baseAddress+7, scaledX(slip_x8, 7));
		
		service.setValue(baseAddress+8, slip_y1.getValue());
		service.setValue(baseAddress+9, slip_y2.getValue());
		service.setValue(baseAddress+10, slip_y3.getValue());
		service.setValue(baseAddress+11, slip_y4.getValue());
		service.setValue(baseAddress+12, slip_y5.getValue());
		service.setValue(baseAddress+13, slip_y6.getValue());
		service.setValue(baseAddress+14, slip_y7.getValue());
		service.setValue(baseAddress+15, slip_y8.getValue());

	}

	/**
	 * Returns the register value for x point index. It gives back the drawn raw value when the
	 * slider still shows raw/times, and slider times times otherwise. With times 10 and raw 843, a
	 * slider at 84 returns 843 and a slider at 90 returns 900. With times 1, the slider value
	 * comes back either way.
	 */
	private int scaledX(SlipViewCoordinate slip, int index)
	{
		int raw = drawnValues[index];
		return slip.getValue() == raw / times ? raw : slip.getValue() * times;
	}
	
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// With no service nothing is read, and the sliders keep whatever onCreate left.
		if (service == null) {
			return;
		}
		
		// sensorType is both the register holding the curve type and the selector for the name
		// array. A type outside the array's range leaves the name unchanged.
		bightType = service.getValue(sensorType);
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		label_qxlx.setText(bightName);
		
		// Types 4 and 5 show x unscaled with one decimal digit in mA or V, and reveal btn_1 for
		// redrawing the defaults.
		if (bightType == 4) {
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "mA";
			times = 1;
			xDigits = 1;
		}
		else if (bightType == 5) {
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "V";
			times = 1;
			xDigits = 1;
		}
		// Types 2 to 5 load a default table from resources, and any other type keeps the current
		// defaultValues.
		switch (bightType) {
		case 2: defaultValues = getResources().getIntArray(R.array.ywcgq_sgh);
			break;
		case 3: defaultValues = getResources().getIntArray(R.array.ywcgq_sgd);
			break;
		case 4: defaultValues = getResources().getIntArray(R.array.ywcgq_ma);
			break;
		case 5: defaultValues = getResources().getIntArray(R.array.ywcgq_v);
			break;
		default:
			break;
		}
		
		Log.d(TAG,"默认值"+defaultValues.toString());
		
		// Runs before either draw call, so the units and digits come from the type just read.
		setUnitsAndDigits();
		
		// 获取控制器存储的数据
		serviceValues[0] = service.getValue(baseAddress  );
		// Fills serviceValues from the sixteen registers in the table layout: x at indices 0 to 7
		// and y at indices 8 to 15.
		serviceValues[1] = service.getValue(baseAddress + 1);
		serviceValues[2] = service.getValue(baseAddress + 2);
		serviceValues[3] = service.getValue(baseAddress + 3);
		serviceValues[4] = service.getValue(baseAddress + 4);
		serviceValues[5] = service.getValue(baseAddress + 5);
		serviceValues[6] = service.getValue(baseAddress + 6);
		serviceValues[7] = service.getValue(baseAddress + 7);
		
		serviceValues[8] = service.getValue(baseAddress +8 );
		serviceValues[9] = service.getValue(baseAddress +9 );
		serviceValues[10] = service.getValue(baseAddress +10 );
		serviceValues[11] = service.getValue(baseAddress +11 );
		serviceValues[12] = service.getValue(baseAddress +12 );
		serviceValues[13] = service.getValue(baseAddress +13 );
		serviceValues[14] = service.getValue(baseAddress +14);
		serviceValues[15] = service.getValue(baseAddress +15 );
		
		Log.d(TAG,"服务值"+java.util.Arrays.toString(serviceValues));
		
		// types 1, 4 and 5 show the controller's values, the others the defaults
		if (bightType == 1 
				||bightType == 4 
				||bightType == 5) {
			// Either branch also repoints drawnValues, which saveData depends on through scaledX.
			drawDataFromService();
		}
		else {
			drawDataFromDefault();
		}

	}
	
	/**
	 * Returns the number of points to show, from 2 to 8. It counts how many trailing x entries
	 * repeat their predecessor, does the same for y, and returns 8 minus the smaller count. A null
	 * table, or one whose length is not 16, gives 8.
	 */
	public int getValidNumber(int[] datas){
		if (datas == null || datas.length != 16) {
			return 8;
		}
		int i = 7;
		int lcount = 0;
		int hcount = 0;
		
		// Walks down from index 7 while an entry equals the one before it, stopping at index 2, so
		// at most six repeats count. For example, x values 0,10,20,30,30,30,30,30 give lcount 4.
		while (i > 1 &&datas[i] == datas[i-1]) {
			lcount ++;
			i --;
		}
		
		i = 7;
		// The same walk over y, comparing indices 15 down to 10 with their predecessors.
		while (i > 1 && datas[i + 8] == datas[i + 7]) {
			hcount ++;
			i --;
		}
		// The smaller count wins, so a trailing point is dropped only when both its x and y
		// repeat. lcount 4 with hcount 2 gives six points, which is spinner position 4.
		return 8 - (lcount >= hcount? hcount: lcount);
	}
}
