/*
 * Lets the user edit a pressure-sensor curve of up to eight X/Y points and writes it to sixteen
 * consecutive device registers through the inherited service. When the service connects,
 * onServiceConnted reads the curve type register, shows its name and loads a default curve for
 * types 4 to 10. It then reads the sixteen stored registers and draws either those or the
 * defaults. The spinner sets how many points are shown, and onValueChanged keeps the X values in
 * ascending order while copying edits onto hidden points. saveData sends the values back, scaling
 * X by times, and may first write curve type 3.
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

public class ActivityCoordinateYLCGQ extends ActivityBaseHgm1790 implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
	
	static final String TAG = "ActivityCoordinateYLCGQ";
	
	Spinner spinner;
	EditText tv_focus;
	
	SlipViewCoordinate slip_y1, slip_x1, slip_y2, slip_x2, slip_x3, slip_y3, slip_x4, slip_y4, slip_x5, slip_y5, slip_x6, slip_y6, slip_x7, slip_y7, slip_x8, slip_y8;
	
	View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
	Button btn_1, btn_2, btn_3;
	TextView label_qxlx;
	ArrayAdapter<String> adapter;
	
	/**
	 * Register address of the curve type: onServiceConnted reads it into bightType and saveData
	 * may write 3 to it; onCreate also compares it with 1081, 1082 and 1083 to pick the name
	 * array, so with 1082 only the second branch runs.
	 */
	int sensorType = 1082;
	int bightType = 0;
	/**
	 * Both arrays share one layout: indices 0 to 7 are X1 to X8 and indices 8 to 15 are Y1 to Y8,
	 * matching registers baseAddress to baseAddress + 15.
	 */
	int[] defaultValues = new int[16];
	int[] serviceValues = new int[16];
	/**
	 * First of the sixteen consecutive registers; X1 is at 1122, X8 at 1129, Y1 at 1130 and Y8 at
	 * 1137.
	 */
	int baseAddress = 1122;
	String bightName = "";
	String[] bightNameArray = null;
	String xUnits = "Ω";
	String yUnits = "kPa";
	int xDigits = 0;
	/**
	 * Device X values are divided by this on read and multiplied on save; with 10, a stored 253
	 * shows as 25 and saves back as 250, because integer division drops the remainder.
	 */
	int times = 1; ///< X坐标读取时缩小的倍数
	
	boolean showDefaultBtn = false; ///< 是否显示默认按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm6120_activity_coordinate);
		
		// If sensorType matched none of these values, bightNameArray would stay null, and the
		// length check in onServiceConnted would then throw.
		if(sensorType == 1081){
			bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq1790);
		}
		if(sensorType == 1082){
			bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq1790);
		}
		if(sensorType == 1083){
			bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq_1790);
		}
		
		// 初始化界面
		label_qxlx = (TextView) findViewById(R.id.label_qxlx);
		spinner = (Spinner) findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Spinner position p means p + 2 points, so position 6 starts the screen with all eight
        // points visible.
        spinner.setSelection(6);
        
		tv_focus = (EditText) findViewById(R.id.tv_focus);
		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);
		
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this); 
		btn_3.setOnClickListener(this);
		
		// With showDefaultBtn false, btn_1 stays in the layout but is invisible, so
		// drawDataFromDefault is only reached from onServiceConnted.
		if(!showDefaultBtn){
			btn_1.setVisibility(View.INVISIBLE);
		}else{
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
		// Save (btn_2) writes every register before closing; btn_3 closes without writing
		// anything.
		switch (v.getId()) { 
		case R.id.btn_1:
			drawDataFromDefault();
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
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// All optional rows are shown first so that choosing a larger count after a smaller one
		// brings back rows that were hidden before.
		zb3.setVisibility(View.VISIBLE);
		zb4.setVisibility(View.VISIBLE);
		zb5.setVisibility(View.VISIBLE);
		zb6.setVisibility(View.VISIBLE);
		zb7.setVisibility(View.VISIBLE);
		zb8.setVisibility(View.VISIBLE);
		// 逐级贯穿，隐藏所选数量之后的所有坐标点
		switch (position) {
		// The cases have no break on purpose: position 0 falls through every case and hides zb3 to
		// zb8, leaving two points, while position 4 hides only zb7 and zb8; position 6 matches no
		// case and keeps all eight.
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
		//重新刷新最后一个可见坐标点的数字显示
		switch (position) {
		// Position 6 has no case here, so point 8 is not refreshed when all points are shown.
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
	 * Keeps X1 to X8 non-decreasing: a moved point raises the next point if it is lower and lowers
	 * the previous point if it is higher. For a point past the selected count, the next point is
	 * set to the same value, whatever it held. Example: with position 0 (two points), moving X2 to
	 * 40 sets X3 to 40 even if X3 was 90. The end points X1 and X8 only push one way.
	 */
	@Override
	public void onValueChanged(SlipViewCoordinate view, int value) {
		switch(view.getId()){
		case R.id.slip_x1:
			if(slip_x2.getValue() < value){
				slip_x2.setValue(value); 
			}
			break;
		case R.id.slip_x2: 
			// Position <= 0 means X3 is hidden, so it copies X2 outright instead of only being
			// raised to it.
			if(spinner.getSelectedItemPosition() <= 0 ){
				slip_x3.setValue(value); 
			}else if(slip_x3.getValue() < value){
				slip_x3.setValue(value);
			}
			if(slip_x1.getValue() > value){
				slip_x1.setValue(value);
			}
			break;
		case R.id.slip_x3:
			if(spinner.getSelectedItemPosition() <= 1 ){
				slip_x4.setValue(value);
			}else if(slip_x4.getValue() < value){
				slip_x4.setValue(value);
			}
			if(slip_x2.getValue() > value){
				slip_x2.setValue(value);
			}
			break;
		case R.id.slip_x4:
			if(spinner.getSelectedItemPosition() <= 2 ){
				slip_x5.setValue(value);
			}else if(slip_x5.getValue() < value){
				slip_x5.setValue(value);
			}
			if(slip_x3.getValue() > value){
				slip_x3.setValue(value);
			}
			break;
		case R.id.slip_x5:
			if(spinner.getSelectedItemPosition() <= 3 ){
				slip_x6.setValue(value);
			}else if(slip_x6.getValue() < value){
				slip_x6.setValue(value);
			}
			if(slip_x4.getValue() > value){
				slip_x4.setValue(value);
			}
			break;
		case R.id.slip_x6:
			if(spinner.getSelectedItemPosition() <= 4 ){
				slip_x7.setValue(value);
			}else if(slip_x7.getValue() < value){
				slip_x7.setValue(value);
			}
			if(slip_x5.getValue() > value){
				slip_x5.setValue(value);
			}
			break;
		case R.id.slip_x7:
			if(spinner.getSelectedItemPosition() <= 5 ){
				slip_x8.setValue(value);
			}else if(slip_x8.getValue() < value){
				slip_x8.setValue(value);
			}
			if(slip_x6.getValue() > value){
				slip_x6.setValue(value);
			}
			break;
		case R.id.slip_x8:
			if(slip_x7.getValue() > value){
				slip_x7.setValue(value);
			}
			break;
		}
		
		// Y values have no ordering rule; an edit is only copied onto the next point when that
		// point is hidden, and Y1 and Y8 never propagate.
		switch(view.getId()){
		case R.id.slip_y2:
			if(spinner.getSelectedItemPosition() <= 0 ){
				slip_y3.setValue(value);
			}
			break;
		case R.id.slip_y3:
			if(spinner.getSelectedItemPosition() <= 1 ){
				slip_y4.setValue(value);
			}
			break;
		case R.id.slip_y4:
			if(spinner.getSelectedItemPosition() <= 2 ){
				slip_y5.setValue(value);
			}
			break;
		case R.id.slip_y5:
			if(spinner.getSelectedItemPosition() <= 3 ){
				slip_y6.setValue(value);
			}
			break;
		case R.id.slip_y6:
			if(spinner.getSelectedItemPosition() <= 4 ){
				slip_y7.setValue(value);
			}
			break;
		case R.id.slip_y7:
			if(spinner.getSelectedItemPosition() <= 5 ){
				slip_y8.setValue(value);
			}
			break;	
		}
	}
	
	/**
	 * Must run after the service connects and before values are drawn, since the Y ceiling limits
	 * the values set afterwards.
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
		
		//限制最大值
		slip_y1.setMax(1200);
		// Every Y point is capped at 1200 in yUnits, while X points get no maximum here.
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
	
	/**
	 * Draws the values read from the device: the spinner is set from the count of distinct
	 * trailing points, then X values are scaled down by times and Y values are copied as they are.
	 */
	public void drawDataFromService(){
		// getValidNumber returns 2 to 8, so subtracting 2 gives spinner positions 0 to 6; for
		// example, five points select position 3.
		this.spinner.setSelection(this.getValidNumber(this.serviceValues) - 2);
		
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
		
		// Y1 is set after Y2 to Y8; setting Y1 copies nothing onto other points in onValueChanged.
		slip_y1.setValue(serviceValues[8]);
		
		// Focus is moved to the first X point once every value has been set.
		slip_x1.focus();
		
	}
	
	/**
	 * Same steps as drawDataFromService but reading defaultValues, which onServiceConnted only
	 * replaces with a resource array for curve types 4 to 10.
	 */
	public void drawDataFromDefault(){
		this.spinner.setSelection(this.getValidNumber(this.defaultValues) - 2);
		
		slip_x1.setValue(this.defaultValues[0] / this.times);
		slip_x2.setValue(this.defaultValues[1] / this.times);
		slip_x3.setValue(this.defaultValues[2] / this.times);
		slip_x4.setValue(this.defaultValues[3] / this.times);
		slip_x5.setValue(this.defaultValues[4] / this.times);
		slip_x6.setValue(this.defaultValues[5] / this.times);
		slip_x7.setValue(this.defaultValues[6] / this.times);
		slip_x8.setValue(this.defaultValues[7] / this.times);
		
		slip_y2.setValue(this.defaultValues[9]);
		slip_y3.setValue(this.defaultValues[10]);
		slip_y4.setValue(this.defaultValues[11]);
		slip_y5.setValue(this.defaultValues[12]);
		slip_y6.setValue(this.defaultValues[13]);
		slip_y7.setValue(this.defaultValues[14]);
		slip_y8.setValue(this.defaultValues[15]);
		
		slip_y1.setValue(this.defaultValues[8]);
		slip_x1.focus();
	}
	
	/**
	 * Writes the sixteen on-screen values to the device, with X multiplied by times to return to
	 * device units; the curve type register is rewritten only in the case checked first.
	 */
	@Override
	public void saveData(){
		
		//数据与默认值不同时，将传感器类型设为自定义（3）
		if(bightType == 3 || bightType == 4 || bightType == 5 || bightType == 6 || bightType == 7 || bightType == 8 || bightType == 9 || bightType == 10){
			// Any single difference from the defaults after scaling counts; for example, with
			// times 1 and a default X3 of 20, an X3 of 21 triggers the type change.
			if( slip_x1.getValue() * this.times != this.defaultValues[0] || slip_x2.getValue() * this.times != this.defaultValues[1]
					|| slip_x3.getValue() * this.times != this.defaultValues[2] || slip_x4.getValue() * this.times != this.defaultValues[3]
					|| slip_x5.getValue() * this.times != this.defaultValues[4] || slip_x6.getValue() * this.times != this.defaultValues[5]
					|| slip_x7.getValue() * this.times != this.defaultValues[6] || slip_x8.getValue() * this.times != this.defaultValues[7]
					|| slip_y1.getValue() != this.defaultValues[8] || slip_y2.getValue() != this.defaultValues[9]
					|| slip_y3.getValue() != this.defaultValues[10] || slip_y4.getValue() != this.defaultValues[11]
					|| slip_y5.getValue() != this.defaultValues[12] || slip_y6.getValue() != this.defaultValues[13]
					|| slip_y7.getValue() != this.defaultValues[14] || slip_y8.getValue() != this.defaultValues[15]
					){
				// Curve type 3 is written before the points, so the device holds the new type
				// before the new curve values arrive.
				service.setValue(sensorType, 3);
			}
		}
		
		// All sixteen registers are written whatever the visible point count is, so hidden points
		// are sent with the values onValueChanged gave them.
		service.setValue(baseAddress, slip_x1.getValue() * this.times);
		service.setValue(baseAddress + 1, slip_x2.getValue() * this.times);
		service.setValue(baseAddress + 2, slip_x3.getValue() * this.times);
		service.setValue(baseAddress + 3, slip_x4.getValue() * this.times);
		service.setValue(baseAddress + 4, slip_x5.getValue() * this.times);
		service.setValue(baseAddress + 5, slip_x6.getValue() * this.times);
		service.setValue(baseAddress + 6, slip_x7.getValue() * this.times);
		service.setValue(baseAddress + 7, slip_x8.getValue() * this.times);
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
	 * Runs once the base activity has a service; every read and draw below depends on it, so
	 * nothing is shown before this call.
	 */
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// Without a service, the label, limits and values keep their layout defaults.
		if(service == null){
			return;
		}
		// The device value indexes bightNameArray only when it lies inside the array loaded
		// in onCreate.
		bightType = service.getValue(sensorType);
		// Out-of-range types leave bightName at its previous value, which starts empty.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		label_qxlx.setText(bightName);
		
		// Types 0 to 3 and any other value keep the current defaultValues array; each case
		// replaces it with a resource array that must hold sixteen entries in the X-then-Y layout.
		switch(bightType){
			case 4: this.defaultValues = this.getResources().getIntArray(R.array.ylcgq_vdo_10bar); break;
			case 5: this.defaultValues = this.getResources().getIntArray(R.array.ylcgq_sgh1790); break;
			case 6: this.defaultValues = this.getResources().getIntArray(R.array.ylcgq_sgd1790); break;
			case 7: this.defaultValues = this.getResources().getIntArray(R.array.ylcgq_curtis1790); break;
			case 8: this.defaultValues = this.getResources().getIntArray(R.array.ylcgq_datcon_10bar1790); break;
			case 9: this.defaultValues = this.getResources().getIntArray(R.array.ylcgq_volvo_ec1790); break;
			case 10: this.defaultValues = this.getResources().getIntArray(R.array.ylcgq_sgx1790); break;
		}
		
		Log.d(TAG, "默认值" + this.defaultValues.toString());
		
		// Units, digits and Y limits are applied before any values are drawn.
		setUnitsAndDigits();
		// The device is read into serviceValues even when the defaults are drawn afterwards.
		this.serviceValues[0] = service.getValue(baseAddress);
		this.serviceValues[1] = service.getValue(baseAddress + 1);
		this.serviceValues[2] = service.getValue(baseAddress + 2);
		this.serviceValues[3] = service.getValue(baseAddress + 3);
		this.serviceValues[4] = service.getValue(baseAddress + 4);
		this.serviceValues[5] = service.getValue(baseAddress + 5);
		this.serviceValues[6] = service.getValue(baseAddress + 6);
		this.serviceValues[7] = service.getValue(baseAddress + 7);
		this.serviceValues[8] = service.getValue(baseAddress + 8);
		this.serviceValues[9] = service.getValue(baseAddress + 9);
		this.serviceValues[10] = service.getValue(baseAddress + 10);
		this.serviceValues[11] = service.getValue(baseAddress + 11);
		this.serviceValues[12] = service.getValue(baseAddress + 12);
		this.serviceValues[13] = service.getValue(baseAddress + 13);
		this.serviceValues[14] = service.getValue(baseAddress + 14);
		this.serviceValues[15] = service.getValue(baseAddress + 15);
		
		Log.d(TAG, "服务值" + java.util.Arrays.toString(this.serviceValues));
		
		//传感器类型为0、1、2、3时和服务数据绑定
		if(bightType==0 || bightType==1 || bightType==2 || bightType==3){
			// Types 0 to 3 show what the device stores; types 4 and above show the built-in curve,
			// so they overwrite the device curve if Save is pressed.
			this.drawDataFromService();
		}else{
			this.drawDataFromDefault(); //其他类型加载默认配置的数据
		}
	}
	
	/**
	 * 计算有效坐标点数量（2-8），末尾重复的点不计入
	 */
	public int getValidNumber(int[] values){
		// Eight is also the fallback for null input or input of any length other than sixteen.
		int result = 8;
		if(values == null || values.length != 16){
			return result;
		}
		
		int xRepeats = 0;
		int yRepeats = 0;
		
		// Counts how many X points at the end repeat the point before them, stopping at the first
		// difference; X1 is never counted as a repeat, so at most six are found. Example: X =
		// 0,10,20,30,30,30,30,30 gives 4.
		for(int i = 7; i > 1; i--){
			if(values[i] == values[i - 1]){
				xRepeats ++;
			}else{
				break;
			}
		}
		
		// Same count for Y at indices 15 down to 9, each compared with the index before it, so Y1
		// at index 8 is only ever the comparison partner.
		for(int i = 7; i > 1; i--){
			if(values[i + 8] == values[i + 7]){
				yRepeats ++;
			}else{
				break;
			}
		}
		
		// The smaller repeat count wins, so a trailing point stays counted if either axis differs.
		// Example: X repeats 4 and Y repeats 3 give 8 - 3 = 5 points.
		if(xRepeats >= yRepeats){
			result = 8 - yRepeats;
		}else{
			result = 8 - xRepeats;
		}
		
		return result;
	}
}
