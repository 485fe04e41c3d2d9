/*
 * Screen for editing an eight-point calibration curve whose x and y values sit in sixteen
 * consecutive registers of the bound service, starting at baseAddress. When the service connects,
 * onServiceConnted reads the curve type from the register at sensorType. It then picks units,
 * scaling and a built-in default table for that type, reads the stored table into serviceValues,
 * and draws either that table or the defaults. The spinner chooses how many points are in use.
 * onValueChanged keeps x non-decreasing and copies a value onto the next point when that point is
 * hidden, so unused points repeat; getValidNumber counts those repeats when a table is drawn.
 * saveData writes the sliders back and marks an edited preset as type 1.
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

public class ActivityCoordinateWDCGQ extends ActivityBaseHgm4000
		implements View.OnClickListener, AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
	/**
	 * Slider k of each row is point k of the curve: slip_xk maps to array index k-1 and slip_yk to
	 * index k+7.
	 */
	SlipViewCoordinate slip_x1;
	SlipViewCoordinate slip_x2;
	SlipViewCoordinate slip_x3;
	SlipViewCoordinate slip_x4;
	SlipViewCoordinate slip_x5;
	SlipViewCoordinate slip_x6;
	SlipViewCoordinate slip_x7;
	SlipViewCoordinate slip_x8;
	
	SlipViewCoordinate slip_y1;
	SlipViewCoordinate slip_y2;
	SlipViewCoordinate slip_y3;
	SlipViewCoordinate slip_y4;
	SlipViewCoordinate slip_y5;
	SlipViewCoordinate slip_y6;
	SlipViewCoordinate slip_y7;
	SlipViewCoordinate slip_y8;
	
    Button btn_1;
    Button btn_2;
    Button btn_3;
    EditText tv_focus;
    
	/**
	 * Row containers for points 1 to 8; onItemSelected never hides zb1 or zb2.
	 */
	View zb1;
	View zb2;
	View zb3;
	View zb4;
	View zb5;
	View zb6;
	View zb7;
	View zb8;
	
	TextView label_qxlx;
	
    
    /**
     * Position p means p+2 points are in use, so positions 0 to 6 cover 2 to 8 points.
     */
    Spinner spinner;
    ArrayAdapter<String> adapter;
    
	/**
	 * Also used as the register address that holds the curve type, read in onServiceConnted and
	 * written with 1 in saveData.
	 */
	int sensorType = 1081;
	/**
	 * Curve type read from the service: 1, 9 and 10 draw the stored table, 2 to 10 have built-in
	 * defaults, and 9 and 10 switch x to mA or V without scaling.
	 */
	int bightType = 0;
    /**
     * Replaced in onServiceConnted by the resource table for types 2 to 10; for other types it
     * keeps its zero-filled start.
     */
    int [] defaultValues = new int [16];
    int [] serviceValues = new int [16];
    /**
     * Points at whichever table was last drawn, and scaledX compares the sliders against it. It
     * starts aliased to serviceValues, which onServiceConnted fills in place.
     */
    int [] drawnValues = serviceValues; // 当前显示的标定表
    /**
     * First of sixteen registers: +0 to +7 hold x and +8 to +15 hold y, in the same order as the
     * value arrays.
     */
    int baseAddress = 1106;
    String bightName = "";
    String [] bightNameArray = null;
    String xUnits = "Ω";
    String yUnits = "℃";
    
    int xDigits = 0;
    
    
    
    /**
     * Divisor from stored x to slider x: with 10, a stored 250 shows as 25. onServiceConnted sets
     * it to 1 for types 9 and 10 before anything is drawn.
     */
    int times = 10;
    boolean showDefaultBtn = false;
	
    
    

	static final String TAG = "ActivityCoordinateWDCGQ";
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.hgm6120_activity_coordinate);
		
		// Each sensor type has its own list of curve names, which onServiceConnted indexes with
		// bightType.
		if (sensorType == 1081) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
		}
		
		if (sensorType == 1082) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
		}
		
		if (sensorType == 1083) {
			bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
		}
		
		label_qxlx = (TextView)findViewById(R.id.label_qxlx);
		
		
		spinner = (Spinner)findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Position 6 shows all eight rows until a table is drawn.
		spinner.setSelection(6);
		
		
		tv_focus = (EditText)findViewById(R.id.tv_focus);
        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        btn_3 = (Button) findViewById(R.id.btn_3);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        
        // onServiceConnted can still reveal the button for types 9 and 10.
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
		
		
		slip_x1 = (SlipViewCoordinate)findViewById(R.id.slip_x1);
		slip_x2 = (SlipViewCoordinate)findViewById(R.id.slip_x2);
		slip_x3 = (SlipViewCoordinate)findViewById(R.id.slip_x3);
		slip_x4 = (SlipViewCoordinate)findViewById(R.id.slip_x4);
		slip_x5 = (SlipViewCoordinate)findViewById(R.id.slip_x5);
		slip_x6 = (SlipViewCoordinate)findViewById(R.id.slip_x6);
		slip_x7 = (SlipViewCoordinate)findViewById(R.id.slip_x7);
		slip_x8 = (SlipViewCoordinate)findViewById(R.id.slip_x8);
		
		slip_y1 = (SlipViewCoordinate)findViewById(R.id.slip_y1);
		slip_y2 = (SlipViewCoordinate)findViewById(R.id.slip_y2);
		slip_y3 = (SlipViewCoordinate)findViewById(R.id.slip_y3);
		slip_y4 = (SlipViewCoordinate)findViewById(R.id.slip_y4);
		slip_y5 = (SlipViewCoordinate)findViewById(R.id.slip_y5);
		slip_y6 = (SlipViewCoordinate)findViewById(R.id.slip_y6);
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
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MAIN);
		
		return true;
	}

	
	@Override
	public void onClick(View view) {
		// Button 1 reloads the defaults without writing anything; button 2 writes all sixteen
		// registers and closes; button 3 closes without writing.
		switch (view.getId()) {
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
		}
		
	}
    
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		// Rows 3 to 8 are made visible first, so each case only hides the rows past p+2, and
		// position 6 hides none. Example: position 2 hides rows 5 to 8, leaving four points.
		zb3.setVisibility(View.VISIBLE);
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
		
		
		// Re-sets the last visible point (point p+2) to its current value. For that slider,
		// onValueChanged's test (position at most index minus 2) holds, so the value is copied
		// onto the first hidden point.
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
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onValueChanged(SlipViewCoordinate v, int val) {
		
		// Keeps x non-decreasing: a raised x pushes the next point up to it, and a lowered x pulls
		// the previous point down to it. Example with four points in use: moving x3 to 40 while x4
		// is 30 sets x4 to 40.
		int id = v.getId();
		
		switch (id) {
		case R.id.slip_x1:
			if (slip_x2.getValue() < val)
				slip_x2.setValue(val);
			break;
		
		case R.id.slip_x2:
			
			// Point k+1 is hidden when the position is at most k-2. It is then set to the value
			// outright, even if lower, so hidden points repeat the last used point. Example: at
			// position 0, moving x2 to 15 sets x3 to 15.
			if (spinner.getSelectedItemPosition() <= 0) {
				slip_x3.setValue(val);
			} else if (slip_x3.getValue() < val) {
				slip_x3.setValue(val);
			}
			
			if (slip_x1.getValue() > val)
				slip_x1.setValue(val);
			break;
		case R.id.slip_x3:
			
			if (spinner.getSelectedItemPosition() <= 1) {
				slip_x4.setValue(val);
			} else if (slip_x4.getValue() < val) {
				slip_x4.setValue(val);
			}

			if (slip_x2.getValue() > val)
				slip_x2.setValue(val);
			break;
		case R.id.slip_x4:
			if (spinner.getSelectedItemPosition() <= 2) {
				slip_x5.setValue(val);
			} else if (slip_x5.getValue() < val) {
				slip_x5.setValue(val);
			}
			
			if (slip_x3.getValue() > val)
				slip_x3.setValue(val);
			break;
		case R.id.slip_x5:
			if (spinner.getSelectedItemPosition() <= 3) {
				slip_x6.setValue(val);
			} else if (slip_x6.getValue() < val) {
				slip_x6.setValue(val);
			}
			if (slip_x4.getValue() > val)
				slip_x4.setValue(val);
			
			break;
		case R.id.slip_x6:
			
			if (spinner.getSelectedItemPosition() <= 4) {
				slip_x7.setValue(val);
			} else if (slip_x7.getValue() < val) {
				slip_x7.setValue(val);
			}
			if (slip_x5.getValue() > val)
				slip_x5.setValue(val);
			break;
		case R.id.slip_x7:
			
			if (spinner.getSelectedItemPosition() <= 5) {
				slip_x8.setValue(val);
			} else if (slip_x8.getValue() < val) {
				slip_x8.setValue(val);
			}
			if (slip_x6.getValue() > val)
				slip_x6.setValue(val);
			break;
		case R.id.slip_x8:
			if (slip_x7.getValue() > val)
				slip_x7.setValue(val);
			break;
		}

		// y values have no ordering rule; a change is only copied onto the next point when that
		// point is hidden, using the same position test as x. y1 and y8 have no case, since point
		// 2 is always shown and nothing follows point 8.
		switch (id) {
		

		case R.id.slip_y2:
			if (spinner.getSelectedItemPosition() <= 0) {
				slip_y3.setValue(val);
			}
			break;
		case R.id.slip_y3:
			if (spinner.getSelectedItemPosition() <= 1) {
				slip_y4.setValue(val);
			}
			break;
		case R.id.slip_y4:
			if (spinner.getSelectedItemPosition() <= 2) {
				slip_y5.setValue(val);
			}
			break;
		case R.id.slip_y5:
			if (spinner.getSelectedItemPosition() <= 3) {
				slip_y6.setValue(val);
			}
			break;
		case R.id.slip_y6:
			if (spinner.getSelectedItemPosition() <= 4) {
				slip_y7.setValue(val);
			}
			break;
		case R.id.slip_y7:
			if (spinner.getSelectedItemPosition() <= 5) {
				slip_y8.setValue(val);
			}
			break;
		}
	}
	
	/**
	 * Must run after onServiceConnted sets xUnits and xDigits for the type. Every y slider is
	 * capped at 150; only the x sliders get a digit count.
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
        
        
        slip_y1.setMax(150);
        slip_y2.setMax(150);
        slip_y3.setMax(150);
        slip_y4.setMax(150);
        slip_y5.setMax(150);
        slip_y6.setMax(150);
        slip_y7.setMax(150);
        slip_y8.setMax(150);
        
        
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
		// Sets the spinner from the trailing repeats in the stored table, then shows x divided by
		// times and y as stored. Example: with times 10, a stored x of 120 shows as 12.
		spinner.setSelection(getValidNumber(serviceValues) - 2);
		drawnValues = serviceValues;
		
		// x is set from point 1 upward, so for a non-decreasing table any change onValueChanged
		// makes to the next point is overwritten when that point gets its own value.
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
	 * Same steps as drawDataFromService, applied to defaultValues. Button 1 calls it to discard
	 * edits, and onServiceConnted calls it for every type except 1, 9 and 10.
	 */
	public void drawDataFromDefault() {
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
	 * Before the sixteen registers are written, preset types 2 to 8 with any slider differing from
	 * the preset get 1 in the curve-type register. onServiceConnted then reads type 1 and draws
	 * the stored table instead of the preset.
	 */
	@Override
	public void saveData() {
		/**
		 * 当用户修改选项以后 置为配置
		 */
		
		if (bightType == 2 || bightType == 3
				|| bightType == 4 || bightType == 5
				|| bightType == 6 || bightType == 7
				|| bightType == 8) {
			
			
			// x is compared after multiplying by times. Example: a preset x2 of 200 matches a
			// slider showing 20; moving it to 21 gives 210, so the test is true.
			if ((slip_x1.getValue() * times != defaultValues[0]) 
					|| (slip_x2.getValue() * times) != defaultValues[1]
					|| (slip_x3.getValue() * times) != defaultValues[2]
					|| (slip_x4.getValue() * times) != defaultValues[3]
					|| (slip_x5.getValue() * times) != defaultValues[4]
					|| (slip_x6.getValue() * times) != defaultValues[5]
					|| (slip_x7.getValue() * times) != defaultValues[6]
					|| (slip_x8.getValue() * times) != defaultValues[7]
					
					|| (slip_y1.getValue()) != defaultValues[8]
					|| (slip_y2.getValue()) != defaultValues[9]
					|| (slip_y3.getValue()) != defaultValues[10]
					|| (slip_y4.getValue()) != defaultValues[11]
					|| (slip_y5.getValue()) != defaultValues[12]
					|| (slip_y6.getValue()) != defaultValues[13]
					|| (slip_y7.getValue()) != defaultValues[14]
					|| (slip_y8.getValue()) != defaultValues[15]
					) { 
				
	            service.setValue(this.sensorType, 1);
			}
			
		}
		
		
		// The register layout matches serviceValues. baseAddress to +7 hold x multiplied by times,
		// and +8 to +15 hold y unscaled. With times 10, a slider value of 35 is written as 350.
		// Reading uses integer division, so a stored 355 shows as 35; a point still showing its
		// loaded value writes that exact value back.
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
	 * Compares against drawnValues, so after button 1 an untouched point writes the default's
	 * exact value. With times 1, raw / times equals raw, so the slider value is always returned.
	 */
	private int scaledX(SlipViewCoordinate slip, int index) {
		int raw = drawnValues[index];
		return slip.getValue() == raw / times ? raw : slip.getValue() * times;
	}
	

	/**
	 * Runs once the service is bound. Units and times are set before setUnitsAndDigits and before
	 * either table is drawn, because drawing divides by times.
	 */
	@Override
	public void onServiceConnted() {
		
		super.onServiceConnted();
		
		if (service == null) {
			return;
		}
		// sensorType is also the address of the register that holds the curve type. The value read
		// names the curve only when it is a valid index into bightNameArray.
		this.bightType = service.getValue(sensorType);
		
		// Outside the range, bightName keeps its previous value.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		
		label_qxlx.setText(bightName);
		
		
		// Types 9 and 10 store x unscaled, give x a digit count of 1 and reveal the defaults
		// button.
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
		
		
		// Types 0 and 1, and any value above 10, leave defaultValues as it was.
		switch (bightType) {
		case 2:
			defaultValues = getResources().getIntArray(R.array.wdcgq_vdo);
			break;
		case 3:
			defaultValues = getResources().getIntArray(R.array.wdcgq_sgh);
			break;
		case 4:
			defaultValues = getResources().getIntArray(R.array.wdcgq_sgd);
			break;
		case 5:
			defaultValues = getResources().getIntArray(R.array.wdcgq_curtis);
			break;
		case 6:
			defaultValues = getResources().getIntArray(R.array.wdcgq_datcon);
			break;
		case 7:
			defaultValues = getResources().getIntArray(R.array.wdcgq_volvo_ec);
			break;
		case 8:
			defaultValues = getResources().getIntArray(R.array.wdcgq_sgx);
			break;
		case 9:
			defaultValues = getResources().getIntArray(R.array.wdcgq_ma);
			break;
		case 10:
			defaultValues = getResources().getIntArray(R.array.wdcgq_v);
			break;	
		}
		
		Log.d(TAG, "默认值" + defaultValues.toString());
		
		setUnitsAndDigits();
		
		// Filled in place, so drawnValues, which starts as this same array, sees the new values.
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
		
		// Types 1, 9 and 10 show what is stored. Other types show their preset; a type without one
		// shows the zero-filled table, which getValidNumber counts as two points.
		if (bightType == 1 || bightType == 9 || bightType == 10) {
			drawDataFromService();
		} else {
			drawDataFromDefault();
		}

	}
	
	/*
	 * Number of curve points in use: 8 minus the smaller count of
	 * trailing repeated points among the x and y values.
	 */
	public int getValidNumber (int[] values) {
		// A missing or wrong-sized table counts as all eight points.
		if (values == null || values.length != 16) {
			return 8;
		}
		
		int xleft = 0;
		int xright = 0;
		
		int result = 8;
		
		// Counts equal neighbouring x values from point 8 backward and stops at the first
		// difference. i stops at 2, so there are at most 6 repeats and at least 2 points remain.
		for (int i = 7; i > 1; i--) {
			if (values[i] == values[i-1]) {
				xleft++;
			} else {
				break;
			}
		}
		
		// Same count over the y half, comparing indexes 15 down to 10 with their left neighbours.
		for (int i = 7; i > 1; i--) {
			if (values[i + 8] == values[i - 1 + 8]) {
				xright++;
			} else {
				break;
			}
		}
		
		// The smaller repeat count is used, so trailing points are dropped only where both x and y
		// repeat. Example: x ending in four repeats and y in three gives 8 - 3 = 5 points, spinner
		// position 3.
		result = 8 - ((xleft >= xright) ? xright : xleft); 
		
		
		return result ;
	}
	

}
