/*
 * Shows and edits an eight-point sensor calibration curve. Each point has an x slider and a y
 * slider, and the curve is stored as sixteen service registers starting at baseAddress: eight x
 * values, then eight y values. When the service connects, onServiceConnted reads the curve type
 * and the stored table, then draws either the stored values or a preset from resources. The
 * spinner sets how many points are shown, and onValueChanged keeps x non-decreasing and copies
 * edits into the hidden points. saveData writes all sixteen values back and switches a preset
 * curve type to 1 when the shown values differ from the preset.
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
 * One activity is the listener for the buttons, the point-count spinner and all sixteen sliders,
 * so every handler dispatches on the view id.
 */
public class ActivityCoordinateWDCGQ extends ActivityBaseHgm400 implements android.view.View.OnClickListener, AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
    static final String TAG = "ActivityCoordinateWDCGQ";
    
	Button btn_1,btn_2,btn_3;
	
	/**
	 * Used both to pick the curve-name array in onCreate and as the register address of the curve
	 * type in onServiceConnted and saveData.
	 */
	int sensorType = 1081;
	int bightType = 0;	//曲线类型
	int[] defaultValues = new int[16] ; //更改曲线类型时的默认值
	/**
	 * Layout is x1..x8 at indexes 0-7 and y1..y8 at indexes 8-15, matching registers baseAddress
	 * to baseAddress+15.
	 */
	int[] serviceValues = new int[16] ;
	int[] drawnValues = serviceValues; // 当前显示的标定表
	/**
	 * First of sixteen consecutive registers; x points use offsets 0-7 and y points use offsets
	 * 8-15.
	 */
	int baseAddress = 1106;
	String bightName = "",bightNameArray[] = null;
	
	
	String xUnits = "Ω",yUnits = "℃";
	
	EditText tv_focus;
	TextView label_qxlx;
	
	View zb1,zb2,zb3,zb4,zb5,zb6,zb7,zb8;
	SlipViewCoordinate slip_x1,slip_x2,slip_x3,slip_x4,slip_x5,slip_x6,slip_x7,slip_x8;	//x轴
	SlipViewCoordinate slip_y1,slip_y2,slip_y3,slip_y4,slip_y5,slip_y6,slip_y7,slip_y8;	//y轴
	Spinner spinner; 
	ArrayAdapter<String> adapter; 
	
	/**
	 * times converts between stored x and shown x: shown = stored / times and stored = shown *
	 * times. It stays 10 unless the curve type is 9 or 10, which set it to 1 with one x decimal.
	 */
	int  xDigits = 0,times = 10 ;
	
	/**
	 * While false, the defaults button starts hidden; onServiceConnted shows it only for curve
	 * types 9 and 10.
	 */
	boolean showDefaultBtn = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_coordinate);
		
		 // With the field's initial value 1081, the temperature name array is the one loaded; the
		 // array is indexed by the curve type read later.
		 if(sensorType == 1081)//1081 温度传感器转换
			 bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
		 if(sensorType == 1082)
			 bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
		 if(sensorType == 1083)
		 	 bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
		 label_qxlx = (TextView)findViewById(R.id.label_qxlx);
		 
		 spinner = (Spinner)findViewById(R.id.spinner);
		 adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.zbgs));//这里调用getResources().getStringArray(R.array.zbgs)  获得R.array.zbgs定义的数组 
		 spinner.setAdapter(adapter); 
		 spinner.setOnItemSelectedListener(this);
		 // Position 6 means eight points, because the position is the point count minus 2.
		 spinner.setSelection(6);
		 tv_focus = (EditText)findViewById(R.id.tv_focus);
		 btn_1 = (Button)findViewById(R.id.btn_1);btn_2 = (Button)findViewById(R.id.btn_2);btn_3 = (Button)findViewById(R.id.btn_3);
		 btn_1.setOnClickListener(this);btn_2.setOnClickListener(this);btn_3.setOnClickListener(this);
		 if(showDefaultBtn == false)btn_1.setVisibility(View.INVISIBLE);
		 else btn_1.setVisibility(View.VISIBLE);
		 
		 zb1 = findViewById(R.id.zb1);
		 zb2 = findViewById(R.id.zb2);
		 zb3 = findViewById(R.id.zb3);
		 zb4 = findViewById(R.id.zb4);
		 zb5 = findViewById(R.id.zb5);
		 zb6 = findViewById(R.id.zb6);
		 zb7 = findViewById(R.id.zb7);
		 zb8 = findViewById(R.id.zb8);
		 
		 slip_x1 =  (SlipViewCoordinate)findViewById(R.id.slip_x1);
		 slip_x2= (SlipViewCoordinate) findViewById(R.id.slip_x2);
		 slip_x3 = (SlipViewCoordinate)findViewById(R.id.slip_x3);
		 slip_x4 = (SlipViewCoordinate)findViewById(R.id.slip_x4);
		 slip_x5 = (SlipViewCoordinate)findViewById(R.id.slip_x5);
		 
		 slip_x6= (SlipViewCoordinate)findViewById(R.id.slip_x6);
		 slip_x7 = (SlipViewCoordinate)findViewById(R.id.slip_x7);
		 slip_x8 = (SlipViewCoordinate)findViewById(R.id.slip_x8);

		 
		 slip_y1 =  (SlipViewCoordinate)findViewById(R.id.slip_y1);
		 slip_y2= (SlipViewCoordinate) findViewById(R.id.slip_y2);
		 slip_y3 = (SlipViewCoordinate)findViewById(R.id.slip_y3);
		 slip_y4 = (SlipViewCoordinate)findViewById(R.id.slip_y4);
		 slip_y5 = (SlipViewCoordinate)findViewById(R.id.slip_y5);
		 
		 slip_y6= (SlipViewCoordinate)findViewById(R.id.slip_y6);
		 slip_y7 = (SlipViewCoordinate)findViewById(R.id.slip_y7);
		 slip_y8 = (SlipViewCoordinate)findViewById(R.id.slip_y8);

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
	
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
 		super.setMenuModel(MENU_MODEL_MAIN);
       return true;
    }
	
	@Override
	public void onClick(View v) {
		// btn_2 has no break, so after saveData the btn_3 case also runs and the activity
		// finishes.
		switch(v.getId()){
		case R.id.btn_1:drawDataFromDefault();break;
		case R.id.btn_2:saveData();;
		case R.id.btn_3:finish();break;
		}
		
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	
	// All optional rows are shown first so that the switch only has to hide rows beyond the new
	// count; rows 1 and 2 are never hidden.
	zb3.setVisibility(View.VISIBLE);
 	zb4.setVisibility(View.VISIBLE);
 	zb5.setVisibility(View.VISIBLE);
 	zb6.setVisibility(View.VISIBLE);
 	zb7.setVisibility(View.VISIBLE);
 	zb8.setVisibility(View.VISIBLE);
 	
	
	// Position p keeps p + 2 rows. For example, position 2 hides rows 5 to 8 and leaves four
	// points. Positions 6 and 7 hide nothing.
	switch(position){
  	case 0: zb3.setVisibility(View.GONE);
  			zb4.setVisibility(View.GONE);
  			zb5.setVisibility(View.GONE);
  			zb6.setVisibility(View.GONE);
  			zb7.setVisibility(View.GONE);
  			zb8.setVisibility(View.GONE);
  			break;
  	case 1: zb4.setVisibility(View.GONE);
  			zb5.setVisibility(View.GONE);
  			zb6.setVisibility(View.GONE);
  			zb7.setVisibility(View.GONE);
  			zb8.setVisibility(View.GONE);
  			break;
  	case 2: zb5.setVisibility(View.GONE);
  			zb6.setVisibility(View.GONE);
  			zb7.setVisibility(View.GONE);
  			zb8.setVisibility(View.GONE);
  			break;
  	case 3: zb6.setVisibility(View.GONE);
  			zb7.setVisibility(View.GONE);
  			zb8.setVisibility(View.GONE);
  			break;
  	case 4: zb7.setVisibility(View.GONE);
  			zb8.setVisibility(View.GONE);
  			break;
  	case 5: zb8.setVisibility(View.GONE);
  			break;
  	case 6:
  			break;
  	case 7:
  		break;
  			
  	
	}
	
// The last visible point's x and y are set to their own values so that, where the slider reports
// setValue to onValueChanged, the copy rules there carry that point into the hidden points.
switch(position){
  	case 0: 
  			slip_x2.setValue(slip_x2.getValue());slip_y2.setValue(slip_y2.getValue());
  		break;
  	case 1: 
  			slip_x3.setValue(slip_x3.getValue());slip_y3.setValue(slip_y3.getValue());
  			break;
  	case 2: 
  			slip_x4.setValue(slip_x4.getValue());slip_y4.setValue(slip_y4.getValue());
  			break;
  	case 3: 
  			slip_x5.setValue(slip_x5.getValue());slip_y5.setValue(slip_y5.getValue());
  			break;
  	case 4: 
  			slip_x6.setValue(slip_x6.getValue());slip_y6.setValue(slip_y6.getValue());
  			break;
  	case 5: 
  			slip_x7.setValue(slip_x7.getValue());slip_y7.setValue(slip_y7.getValue());
  			break;
  	case 6:
  			break;
  	case 7:
  		break;
}
	
	

	}
	 
	 
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	
	}
	
	@Override
	public void onValueChanged(SlipViewCoordinate view, int value) {
		// Keeps x non-decreasing from x1 to x8. Changing point k lowers point k-1 if it is larger.
		// Point k+1 is overwritten with the value when it is hidden (spinner position <= k-2), and
		// is only raised when it is visible and smaller.
		switch(view.getId()){
		case R.id.slip_x1:
			if(slip_x2.getValue() < value)slip_x2.setValue(value);
			break;
  		case R.id.slip_x2:
  			// Example: with position 0 (two points), moving x2 to 40 sets x3 to 40 outright. With
  			// position 3, x3 becomes 40 only if it was below 40.
  			if(spinner.getSelectedItemPosition() <= 0)slip_x3.setValue(value);
  			else if(slip_x3.getValue() < value)slip_x3.setValue(value);
  			if(slip_x1.getValue() > value)slip_x1.setValue(value);
  			break;
  		case R.id.slip_x3:
  			if(spinner.getSelectedItemPosition() <= 1)slip_x4.setValue(value);
  			else if(slip_x4.getValue() < value)slip_x4.setValue(value);
			if(slip_x2.getValue() > value)slip_x2.setValue(value);
  			break;
  		case R.id.slip_x4:
  			if(spinner.getSelectedItemPosition() <= 2)slip_x5.setValue(value);
  			else if(slip_x5.getValue() < value)slip_x5.setValue(value);
			if(slip_x3.getValue() > value)slip_x3.setValue(value);
  			break;
  		case R.id.slip_x5:
  			if(spinner.getSelectedItemPosition() <= 3)slip_x6.setValue(value);
  			else if(slip_x6.getValue() < value)slip_x6.setValue(value);
			if(slip_x4.getValue() > value)slip_x4.setValue(value);
  			break;
  		case R.id.slip_x6:
  			if(spinner.getSelectedItemPosition() <= 4)slip_x7.setValue(value);
  			else if(slip_x7.getValue() < value)slip_x7.setValue(value);
			if(slip_x5.getValue() > value)slip_x5.setValue(value);
  			break;
  		case R.id.slip_x7:
  			if(spinner.getSelectedItemPosition() <= 5)slip_x8.setValue(value);
  			else if(slip_x8.getValue() < value)slip_x8.setValue(value);
			if(slip_x6.getValue() > value)slip_x6.setValue(value);
  			break;
		case R.id.slip_x8:
			if(slip_x7.getValue() > value)slip_x7.setValue(value);
  			break; 
		}
		// y is not kept in order; an edited y is copied only into the next point when that point
		// is hidden. y1 and y8 are not handled here.
		switch(view.getId()){
  		case R.id.slip_y2:
  			if(spinner.getSelectedItemPosition() <= 0)slip_y3.setValue(value);
  			break;
  		case R.id.slip_y3:
  			if(spinner.getSelectedItemPosition() <= 1)slip_y4.setValue(value);
  			break;
  		case R.id.slip_y4:
  			if(spinner.getSelectedItemPosition() <= 2)slip_y5.setValue(value);
  			break;
  		case R.id.slip_y5:
  			if(spinner.getSelectedItemPosition() <= 3)slip_y6.setValue(value);
  			break;
  		case R.id.slip_y6:
  			if(spinner.getSelectedItemPosition() <= 4)slip_y7.setValue(value);
  			break;
  		case R.id.slip_y7:
  			if(spinner.getSelectedItemPosition() <= 5)slip_y8.setValue(value);
  			break;
		}
	}
	
	private void setUnitsAndDigits(){
		// Every y slider gets the same units and an upper limit of 150. Only x gets a digit count,
		// because only x is scaled by times.
		slip_y1.setUnits(yUnits);slip_y2.setUnits(yUnits);slip_y3.setUnits(yUnits);slip_y4.setUnits(yUnits);
		slip_y5.setUnits(yUnits);slip_y6.setUnits(yUnits);slip_y7.setUnits(yUnits);slip_y8.setUnits(yUnits);
		slip_y1.setMax(150);slip_y2.setMax(150);slip_y3.setMax(150);slip_y4.setMax(150);
		slip_y5.setMax(150);slip_y6.setMax(150);slip_y7.setMax(150);slip_y8.setMax(150);

		
		slip_x1.setUnits(xUnits);slip_x2.setUnits(xUnits);slip_x3.setUnits(xUnits);slip_x4.setUnits(xUnits);
		slip_x5.setUnits(xUnits);slip_x6.setUnits(xUnits);slip_x7.setUnits(xUnits);slip_x8.setUnits(xUnits);
		slip_x1.setDigits(xDigits);slip_x2.setDigits(xDigits);slip_x3.setDigits(xDigits);slip_x4.setDigits(xDigits);
		slip_x5.setDigits(xDigits);slip_x6.setDigits(xDigits);slip_x7.setDigits(xDigits);slip_x8.setDigits(xDigits);
	
	}
	
	
	public void drawDataFromService(){
		// Spinner position is the point count minus 2, so counts 2 to 8 map to positions 0 to 6.
		// Stored x is divided by times with truncation; with times 10, a stored 257 shows as 25,
		// and saveData writes 257 back while the point still shows 25.
		spinner.setSelection(getValidNumber(serviceValues)-2);
		// Remembering which table was drawn lets scaledX write back the exact stored x when the
		// shown point was not moved.
		drawnValues = serviceValues;
		// Truncating division: with times 10, a stored 257 shows as 25 (see scaledX for how it is
		// restored).
		slip_x1.setValue(serviceValues[0] / times);slip_x2.setValue(serviceValues[1] / times);slip_x3.setValue(serviceValues[2] / times);slip_x4.setValue(serviceValues[3] / times);
		slip_x5.setValue(serviceValues[4] / times);slip_x6.setValue(serviceValues[5] / times);slip_x7.setValue(serviceValues[6] / times);slip_x8.setValue(serviceValues[7] / times);
		
		slip_y2.setValue(serviceValues[9]);slip_y3.setValue(serviceValues[10]);slip_y4.setValue(serviceValues[11]);
		slip_y5.setValue(serviceValues[12]);slip_y6.setValue(serviceValues[13]);slip_y7.setValue(serviceValues[14]);slip_y8.setValue(serviceValues[15]);
		
		slip_y1.setValue(serviceValues[8]);
		slip_x1.focus();
	}
	
	public void drawDataFromDefault(){
		// Same steps as drawDataFromService, but fed from the preset loaded for the current curve
		// type; on the defaults button it replaces whatever the user had edited.
		spinner.setSelection(getValidNumber(defaultValues)-2);
		drawnValues = defaultValues;
		slip_x1.setValue(defaultValues[0] / times);slip_x2.setValue(defaultValues[1] / times);slip_x3.setValue(defaultValues[2] / times);slip_x4.setValue(defaultValues[3] / times);
		slip_x5.setValue(defaultValues[4] / times);slip_x6.setValue(defaultValues[5] / times);slip_x7.setValue(defaultValues[6] / times);slip_x8.setValue(defaultValues[7] / times);
		
		slip_y2.setValue(defaultValues[9]);slip_y3.setValue(defaultValues[10]);slip_y4.setValue(defaultValues[11]);
		slip_y5.setValue(defaultValues[12]);slip_y6.setValue(defaultValues[13]);slip_y7.setValue(defaultValues[14]);slip_y8.setValue(defaultValues[15]);
		
		slip_y1.setValue(defaultValues[8]);	
		slip_x1.focus();
	}
	
	@Override
	public void saveData(){
		// Curve types 2 to 8 are fixed presets. If any shown point differs from the preset, the
		// curve-type register is set to 1, which onServiceConnted later treats as a stored custom
		// curve.
		if(bightType == 2 || bightType == 3 || bightType == 4 || bightType == 5 || bightType == 6 || bightType == 7 || bightType == 8 ){
     	   // x is compared after scaling back: with times 10, a shown 25 matches a default of 250,
     	   // while a shown 26 (260) counts as a change.
     	   if(slip_x1.getValue() * times != defaultValues[0] || slip_x2.getValue() * times != defaultValues[1] || slip_x3.getValue() * times != defaultValues[2] || slip_x4.getValue() * times != defaultValues[3] ||
	           slip_x5.getValue() * times != defaultValues[4] || slip_x6.getValue() * times != defaultValues[5] || slip_x7.getValue() * times != defaultValues[6] || slip_x8.getValue() * times != defaultValues[7] || 
	           slip_y1.getValue() != defaultValues[8] || slip_y2.getValue() != defaultValues[9] || slip_y3.getValue() != defaultValues[10] || slip_y4.getValue() != defaultValues[11] ||
	           slip_y5.getValue() != defaultValues[12] || slip_y6.getValue() != defaultValues[13] || slip_y7.getValue() != defaultValues[14] || slip_y8.getValue() != defaultValues[15])
     		service.setValue(sensorType,1);
		}
		
		// Each x register receives either the untouched original value or the shown value times
		// times, as chosen by scaledX.
		service.setValue(baseAddress, scaledX(slip_x1, 0));service.setValue(baseAddress+1, scaledX(slip_x2, 1));service.setValue(baseAddress+2, scaledX(slip_x3, 2));service.setValue(baseAddress+3, scaledX(slip_x4, 3));
		service.setValue(baseAddress+4, scaledX(slip_x5, 4));service.setValue(baseAddress+5, scaledX(slip_x6, 5));service.setValue(baseAddress+6, scaledX(slip_x7, 6));service.setValue(baseAddress+7, scaledX(slip_x8, 7));
		
		// y values are written unscaled, exactly as shown.
		service.setValue(baseAddress+8,slip_y1.getValue());service.setValue(baseAddress+9,slip_y2.getValue());service.setValue(baseAddress+10,slip_y3.getValue());service.setValue(baseAddress+11,slip_y4.getValue());         
		service.setValue(baseAddress+12,slip_y5.getValue());service.setValue(baseAddress+13,slip_y6.getValue());service.setValue(baseAddress+14,slip_y7.getValue());service.setValue(baseAddress+15,slip_y8.getValue()); 
		
	}

	/**
	 * Returns the stored raw value when the slider still shows raw / times, so precision lost by
	 * truncation is kept. Example with times 10: raw 257 shows 25; if it is still 25 it returns
	 * 257, and if moved to 26 it returns 260. With times 1 both branches give the shown value.
	 */
	private int scaledX(SlipViewCoordinate slip, int index) {
		int raw = drawnValues[index];
		return slip.getValue() == raw / times ? raw : slip.getValue() * times;
	}
	
	
	@Override
	public void onServiceConnted(){
		super.onServiceConnted();
		// Without a service nothing is read, so the labels and sliders keep their layout state.
		if (service == null)return;
		// sensorType is used as the register address of the curve type. The type read back also
		// names the curve from bightNameArray only when it is a valid index into it.
		bightType = service.getValue(sensorType);
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		label_qxlx.setText(bightName);
		
		// Types 9 and 10 use current and voltage inputs. x is kept 1:1 with one decimal, and the
		// defaults button is made visible for them.
		if(bightType == 9){ 
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "mA";times = 1;xDigits = 1;}
		else if(bightType == 10){ 
			btn_1.setVisibility(View.VISIBLE);
			xUnits = "V";times = 1;xDigits = 1;}
		
		
		// Presets exist only for types 2 to 10. For any other type, defaultValues stays the
		// all-zero array from its initializer.
		switch(bightType){
		case 2:	defaultValues = getResources().getIntArray(R.array.wdcgq_vdo);break;
		case 3:	defaultValues = getResources().getIntArray(R.array.wdcgq_sgh);break;
		case 4:	defaultValues = getResources().getIntArray(R.array.wdcgq_sgd);break;
		case 5:	defaultValues = getResources().getIntArray(R.array.wdcgq_curtis);break;
		case 6:	defaultValues = getResources().getIntArray(R.array.wdcgq_datcon);break;
		case 7:	defaultValues = getResources().getIntArray(R.array.wdcgq_volvo_ec);break;
		case 8:	defaultValues = getResources().getIntArray(R.array.wdcgq_sgx);break;
		case 9:	defaultValues = getResources().getIntArray(R.array.wdcgq_ma);break;
		case 10:defaultValues = getResources().getIntArray(R.array.wdcgq_v);break;
		}
		
		Log.d(TAG, "默认值" + defaultValues.toString());
		// Must run after the type checks above, since units, digits and times for x are decided
		// there.
		setUnitsAndDigits();
		
		// Reads the sixteen stored points in the same layout that saveData writes.
		serviceValues[0] = service.getValue(baseAddress);serviceValues[1] = service.getValue(baseAddress+1);serviceValues[2] = service.getValue(baseAddress+2);serviceValues[3] = service.getValue(baseAddress+3);
		serviceValues[4] = service.getValue(baseAddress+4);serviceValues[5] = service.getValue(baseAddress+5);serviceValues[6] = service.getValue(baseAddress+6);serviceValues[7] = service.getValue(baseAddress+7);
		serviceValues[8] = service.getValue(baseAddress+8);serviceValues[9] = service.getValue(baseAddress+9);serviceValues[10] = service.getValue(baseAddress+10);serviceValues[11] = service.getValue(baseAddress+11);
		serviceValues[12] = service.getValue(baseAddress+12);serviceValues[13] = service.getValue(baseAddress+13);serviceValues[14] = service.getValue(baseAddress+14);serviceValues[15] = service.getValue(baseAddress+15);
		
		Log.d(TAG, "服务值" + java.util.Arrays.toString(serviceValues));
		
		// Types 1, 9 and 10 show the stored table; every other type starts from its preset. Type 0
		// therefore shows the zero array, which getValidNumber counts as two points.
		if(bightType == 1 || bightType == 9 || bightType == 10 ) drawDataFromService();
		else drawDataFromDefault();
	
	}
	
	// 整形数组中，有效点的个数。从后向前，与前一点相同的点不计为有效点
	public int getValidNumber(int[] values){
		int number;	//曲线有效点个数
	    // Any array that is not exactly sixteen values counts as a full eight-point curve.
	    if (values == null || values.length != 16) {
	        number = 8;	//默认值，即非法值
	    }else {
	        int count_x = 0;
	        // Walks back from point 8 to point 3 and counts how many trailing points repeat the x
	        // of the point before them. It stops at the first difference, so the count is 0 to 6.
	        // The y loop does the same on indexes 15 down to 10.
	        for (int i = 7;i > 1; i--) {
	            if (values[i] != values[i-1]) {	//比较前一点的x值
	                break;	//只要有一组值不同，即跳出
	            }else count_x++;
	        }
	        int count_y = 0;
	        for (int j = 7;j > 1; j--) {
	            if (values[j+8] != values[j+7]) {	//比较前一点的y值
	                break;	//只要有一组值不同，即跳出
	            }else count_y++;
	        }
	        // Only points repeated in both x and y are dropped. Example: x =
	        // 0,10,20,30,30,30,30,30 gives count_x 4; if y repeats only its last three, count_y is
	        // 3. The result is then 8 - 3 = 5 points, which is spinner position 3.
	        count_x = count_x<count_y?count_x:count_y;	//取count_x与count_y的较小值
	        number = 8 - count_x;
	    }
	    return number;
	}

	
	

}
