/*
 * Lets the user edit a curve of two to eight (x, y) points kept in sixteen consecutive service
 * registers from baseAddress: eight x values, then eight y percentages. onCreate binds the
 * point-count spinner, the sixteen slider views and three buttons. Later onServiceConnted reads
 * the curve type from the sensorType register, loads serviceValues from the registers or
 * defaultValues from a resource array, and draws one of them. onItemSelected hides unused point
 * rows, and onValueChanged keeps x values non-decreasing and copies the last visible point onto
 * the hidden ones. saveData writes all sixteen sliders back, and getValidNumber recovers the point
 * count from trailing repeated values.
 */
package com.garlador.igmp6ble.hgm7120.config;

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
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;
import com.garlador.igmp6ble.view.SlipViewCoordinate;
import java.util.Arrays;

/**
 * Acts as listener for the three buttons, the point-count spinner and all sixteen sliders, so each
 * callback below tells its source apart by view id.
 */
public class ActivityCoordinateRYWCGQ extends ActivityBaseHgm7100 implements View.OnClickListener, 
AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
	static final String TAG = "ActivityCoordinateYLCGQ";
	
	 TextView label_qxlx;
	 Button btn_1, btn_2, btn_3;// 默认值，保存，取消
	 Spinner spinner; // 坐标个数
	 ArrayAdapter<String> adapter; // 坐标个数的适配器
	 SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8; // 输入电阻、压力
	 SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8; // 输出百分比
	 EditText tv_focus; // 控制焦点

	 View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8; // 8组坐标的布局
	 
	 /**
	  * Register address read in onServiceConnted to get bightType; its value also picks which
	  * curve-name array onCreate loads.
	  */
	 int sensorType = 0x830;// 曲线类型的参数地址
	 int bightType = 0;// 曲线类型
	 /**
	  * Same layout as serviceValues; stays all zeros when bightType has no matching resource array
	  * in onServiceConnted.
	  */
	 int[] defaultValues = new int[16]; // 默认值
	 /**
	  * Indices 0 to 7 hold x values and 8 to 15 hold y percentages, matching register offsets 0 to
	  * 15 from baseAddress.
	  */
	 int[] serviceValues = new int[16]; // 从服务获取的参数
	 
	 int baseAddress = 0x840; // 基地址
	 String bightName = ""; // 曲线名称
	 String[] bightNameArray = null;
	 
	 String xUnits = "Ω";// X轴单位
	 String yUnits = "%";// y轴单位
	 int xDigits = 0; // X轴小数点位数
	 /**
	  * x values are divided by this when drawn and multiplied by it when saved; onServiceConnted
	  * sets it to 1 before anything is drawn.
	  */
	 int times = 10; // 服务传来的值与显示值的倍数关系
	 
	 boolean showDefaultBtn = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.hgm7120_activity_coordinate);
		
		// sensorType starts as 0x830, so only the third branch matches unless the field is changed
		// before onCreate.
		if (sensorType == 0x439){
			bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq); // 温度传感器
		}
		if (sensorType == 0x43A){
			bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
		}
		if (sensorType == 0x830){
			bightNameArray = getResources().getStringArray(R.array.rywqxlx_7100);
		}
		label_qxlx = (TextView) findViewById(R.id.label_qxlx);
		
		spinner = (Spinner) findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.zbgs));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Spinner position p means p + 2 points, so position 6 is the full eight and position 0
		// the minimum two.
		spinner.setSelection(6); // 默认为8个坐标点
		
		tv_focus = (EditText) findViewById(R.id.tv_focus);
		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);
		// With showDefaultBtn false the restore-defaults button stays in the layout but is hidden.
		if (!showDefaultBtn){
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
		switch (v.getId()) {
		case R.id.btn_1:
			drawDataFromDefault();
			break;
		// Values are written to the service before the screen closes; the cancel button only
		// closes.
		case R.id.btn_2:
			saveData();
			this.finish();
			break;
		case R.id.btn_3:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows 3 to 8 are shown first so that a larger count after a smaller one brings rows back;
		// rows 1 and 2 are never hidden.
		zb3.setVisibility(View.VISIBLE);
		zb4.setVisibility(View.VISIBLE);
		zb5.setVisibility(View.VISIBLE);
		zb6.setVisibility(View.VISIBLE);
		zb7.setVisibility(View.VISIBLE);
		zb8.setVisibility(View.VISIBLE);
		// Cases fall through on purpose: position p hides rows p + 3 through 8. For example,
		// position 3 hides rows 6, 7 and 8 and leaves five points. Position 6 matches no case, so
		// all eight rows stay visible.
		switch (position) { // 设置布局可见性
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
		// Re-applies the current value of the last visible point, row p + 2; position 6 has no
		// case here.
		switch (position) { // 刷新最后一个坐标点的显示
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
	public void onValueChanged(SlipViewCoordinate view, int value) { 
		// For the x axis each change pushes the neighbours so the visible points stay in
		// non-decreasing order: a later point below the new value is raised to it, and an earlier
		// point above it is lowered to it.
		switch (view.getId()) {
			case R.id.slip_x1:
				if (slip_x2.getValue() < value){
					slip_x2.setValue(value); // 调整后一个坐标点
				}
				break;
			case R.id.slip_x2:
				// When this point is the last visible one (position 0 means two points), the
				// hidden next point is set to the same value whatever it held. Trailing hidden
				// points then repeat the last visible value, which is the pattern getValidNumber
				// counts. For example, with position 2 (four points), setting x4 to 500 sets x5 to
				// 500.
				if (spinner.getSelectedItemPosition() <= 0){
					slip_x3.setValue(value); // 调整后一个坐标点			
				}else if (slip_x3.getValue() < value){
					slip_x3.setValue(value); // 调整后一个坐标点
				}
				if (slip_x1.getValue() > value){
					slip_x1.setValue(value); // 调整前一个坐标点
				}
				break;
			case R.id.slip_x3:
				if (spinner.getSelectedItemPosition() <= 1){
					slip_x4.setValue(value); // 调整后一个坐标点			
				}else if (slip_x4.getValue() < value){
					slip_x4.setValue(value); // 调整后一个坐标点
				}
				if (slip_x2.getValue() > value){
					slip_x2.setValue(value); // 调整前一个坐标点
				}
				break;
			case R.id.slip_x4:
				if (spinner.getSelectedItemPosition() <= 2){
					slip_x5.setValue(value); // 调整后一个坐标点			
				}else if (slip_x5.getValue() < value){
					slip_x5.setValue(value); // 调整后一个坐标点
				}
				if (slip_x3.getValue() > value){
					slip_x3.setValue(value); // 调整前一个坐标点
				}
				break;
			case R.id.slip_x5:
				if (spinner.getSelectedItemPosition() <= 3){
					slip_x6.setValue(value); // 调整后一个坐标点			
				}else if (slip_x6.getValue() < value){
					slip_x6.setValue(value); // 调整后一个坐标点
				}
				if (slip_x4.getValue() > value){
					slip_x4.setValue(value); // 调整前一个坐标点
				}
				break;
			case R.id.slip_x6:
				if (spinner.getSelectedItemPosition() <= 4){
					slip_x7.setValue(value); // 调整后一个坐标点			
				}else if (slip_x7.getValue() < value){
					slip_x7.setValue(value); // 调整后一个坐标点
				}
				if (slip_x5.getValue() > value){
					slip_x5.setValue(value); // 调整前一个坐标点
				}
				break;
			case R.id.slip_x7:
				if (spinner.getSelectedItemPosition() <= 5){
					slip_x8.setValue(value); // 调整后一个坐标点			
				}else if (slip_x8.getValue() < value){
					slip_x8.setValue(value); // 调整后一个坐标点
				}
				if (slip_x6.getValue() > value){
					slip_x6.setValue(value); // 调整前一个坐标点
				}
				break;
			// The eighth point has no later neighbour, so only the earlier one is adjusted.
			case R.id.slip_x8:
				if (slip_x7.getValue() > value){
					slip_x7.setValue(value); // 调整前一个坐标点
				}
				break;
			default:
				break;
		}
		
		// y percentages may rise or fall freely; the only rule is copying the last visible value
		// onto the next hidden point, as on the x axis. slip_y1 and slip_y8 have no case here.
		switch (view.getId()) {  // 输出百分比不用调整前后关系
			case R.id.slip_y2:
				if (spinner.getSelectedItemPosition() <= 0){
					slip_y3.setValue(value); // 调整后一个坐标点			
				}
				break;
			case R.id.slip_y3:
				if (spinner.getSelectedItemPosition() <= 1){
					slip_y4.setValue(value); // 调整后一个坐标点			
				}
				break;
			case R.id.slip_y4:
				if (spinner.getSelectedItemPosition() <= 2){
					slip_y5.setValue(value); // 调整后一个坐标点			
				}
				break;
			case R.id.slip_y5:
				if (spinner.getSelectedItemPosition() <= 3){
					slip_y6.setValue(value); // 调整后一个坐标点			
				}
				break;
			case R.id.slip_y6:
				if (spinner.getSelectedItemPosition() <= 4){
					slip_y7.setValue(value); // 调整后一个坐标点			
				}
				break;
			case R.id.slip_y7:
				if (spinner.getSelectedItemPosition() <= 5){
					slip_y8.setValue(value); // 调整后一个坐标点			
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Must run after xDigits is settled in onServiceConnted, since it copies the current units and
	 * digit count into the sliders; y sliders are capped at 100.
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
	
	public void drawDataFromService() {  // 显示从服务读取的参数
		// The point count comes from the trailing repeats in the array, and the spinner position
		// is that count minus 2.
		spinner.setSelection(getValidNumber(serviceValues) - 2);
		
		// Integer division by times; with times 10 a stored 1234 would show as 123, but after
		// onServiceConnted times is 1.
		slip_x1.setValue(serviceValues[0] / times); // 输入电阻
		slip_x2.setValue(serviceValues[1] / times);
		slip_x3.setValue(serviceValues[2] / times);
		slip_x4.setValue(serviceValues[3] / times);
		slip_x5.setValue(serviceValues[4] / times);
		slip_x6.setValue(serviceValues[5] / times);
		slip_x7.setValue(serviceValues[6] / times);
		slip_x8.setValue(serviceValues[7] / times);
		
		slip_y2.setValue(serviceValues[9]); // 输出百分比
		slip_y3.setValue(serviceValues[10]);
		slip_y4.setValue(serviceValues[11]);
		slip_y5.setValue(serviceValues[12]);
		slip_y6.setValue(serviceValues[13]);
		slip_y7.setValue(serviceValues[14]);
		slip_y8.setValue(serviceValues[15]);
		
		// y1 is set after the other y sliders.
		slip_y1.setValue(serviceValues[8]); // 第一点百分比
		
		slip_x1.focus();
	}
	
	/**
	 * Same mapping as drawDataFromService but from defaultValues, so it shows zeros when no
	 * default array was loaded for bightType.
	 */
	public void drawDataFromDefault(){  // 显示默认参数
		spinner.setSelection(getValidNumber(defaultValues) - 2);
		
		slip_x1.setValue(defaultValues[0] / times); // 输入电阻
		slip_x2.setValue(defaultValues[1] / times);
		slip_x3.setValue(defaultValues[2] / times);
		slip_x4.setValue(defaultValues[3] / times);
		slip_x5.setValue(defaultValues[4] / times);
		slip_x6.setValue(defaultValues[5] / times);
		slip_x7.setValue(defaultValues[6] / times);
		slip_x8.setValue(defaultValues[7] / times);
		
		slip_y2.setValue(defaultValues[9]); // 输出百分比
		slip_y3.setValue(defaultValues[10]);
		slip_y4.setValue(defaultValues[11]);
		slip_y5.setValue(defaultValues[12]);
		slip_y6.setValue(defaultValues[13]);
		slip_y7.setValue(defaultValues[14]);
		slip_y8.setValue(defaultValues[15]);
		
		slip_y1.setValue(defaultValues[8]); // 第一点百分比
		
		slip_x1.focus();
	}

	@Override
	public void saveData(){  // 保存数据到服务从0x840写
		// Writes offsets 0 to 15 from baseAddress in the order of serviceValues: with baseAddress
		// 0x840, x1 to x8 go to 0x840 to 0x847 and y1 to y8 to 0x848 to 0x84F. Hidden points are
		// written too, holding the copies made by onValueChanged.
		service.setValue(baseAddress + 0, slip_x1.getValue() * times);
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
		
		Log.e("-------", (slip_x1.getValue() * times) +","+ (slip_x2.getValue() * times) +","+ (slip_x3.getValue() * times) +","+
				 (slip_x4.getValue() * times) +","+  (slip_x5.getValue() * times) +","+  (slip_x6.getValue() * times) +","+
				 (slip_x7.getValue() * times) +","+  (slip_x8.getValue() * times));
	}
	
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		
		// With no service nothing is read, so the sliders keep their layout values and the label
		// stays empty.
		if (service == null) {
			return;
		}
		bightType = service.getValue(sensorType);
		// bightType names the curve only when it is a valid index into bightNameArray.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		label_qxlx.setText(bightName);
		
		// Set before any draw or save, so register values map one to one onto slider values.
		times = 1;
		// Curve type 2 shows x values with one decimal place; this must precede setUnitsAndDigits.
		if (bightType == 2) {
			xDigits = 1;
		}
		// Curve types 0 to 15 each have a default array; any other type leaves defaultValues
		// unchanged.
		switch(bightType){
		case 0: defaultValues = getResources().getIntArray(R.array.ywcgq00_7100);break;
		case 1: defaultValues = getResources().getIntArray(R.array.ywcgq01_7100);break;
		case 2: defaultValues = getResources().getIntArray(R.array.ywcgq02_7100);break;
		case 3: defaultValues = getResources().getIntArray(R.array.ywcgq03_7100);break;
		case 4: defaultValues = getResources().getIntArray(R.array.ywcgq04_7100);break;
		case 5: defaultValues = getResources().getIntArray(R.array.ywcgq05_7100);break;
		case 6: defaultValues = getResources().getIntArray(R.array.ywcgq06_7100);break;
		case 7: defaultValues = getResources().getIntArray(R.array.ywcgq07_7100);break;
		case 8: defaultValues = getResources().getIntArray(R.array.ywcgq08_7100);break;
		case 9: defaultValues = getResources().getIntArray(R.array.ywcgq09_7100);break;
		case 10: defaultValues = getResources().getIntArray(R.array.ywcgq10_7100);break;
		case 11: defaultValues = getResources().getIntArray(R.array.ywcgq11_7100);break;
		case 12: defaultValues = getResources().getIntArray(R.array.ywcgq12_7100);break;
		case 13: defaultValues = getResources().getIntArray(R.array.ywcgq13_7100);break;
		case 14: defaultValues = getResources().getIntArray(R.array.ywcgq14_7100);break;
		case 15: defaultValues = getResources().getIntArray(R.array.ywcgq15_7100);break;
		}

		Log.d(TAG, "默认值" + defaultValues.toString());
		
		setUnitsAndDigits();
		
		// Fills serviceValues[i] from offset i and serviceValues[i + 8] from offset i + 8,
		// covering all sixteen registers in eight passes.
		for (int i=0x00; i<=7; i++){
			serviceValues[i] = service.getValue(baseAddress + i);
			serviceValues[i + 8] = service.getValue(baseAddress + i + 8); // 读取百分比
		}
		
		Log.d(TAG, "服务值" + Arrays.toString(serviceValues));
		
		Log.e("-------", (service.getValue(baseAddress + 0)) +","+ (service.getValue(baseAddress + 1)) +","+ (service.getValue(baseAddress + 2)) +","+
				 (service.getValue(baseAddress + 3)) +","+  (service.getValue(baseAddress + 4)) +","+  (service.getValue(baseAddress + 5)) +","+
				 (service.getValue(baseAddress + 6)) +","+  (service.getValue(baseAddress + 7)));
		
		// Only curve types 1 and 2 show the values read from the device; every other type shows
		// its resource defaults, which the user sees until saving overwrites the registers.
		if (bightType == 1 || bightType==2) {
			drawDataFromService(); // 曲线类型1、2用服务值
		}else{
			drawDataFromDefault();// 其他曲线类型用默认值
		}

	}

	/**
	 * Returns how many points (2 to 8) the 16-value array describes. A null array or one of any
	 * other length gives 8.
	 */
	public int getValidNumber(int[] values){
		int number = 8;
		if(values == null || values.length != 16){
			return number;
		}
		
		int xRepeats = 0;
		int yRepeats = 0;
		
		// Counts how many of the x values at indices 7 down to 2 equal their predecessor, stopping
		// at the first difference; index 1 is never compared, so at most 6.
		for(int i=7; i>1; i--){ // 统计末尾相同的X值个数
			if ((values[i] == values[i-1])){
				xRepeats++;
			}else{
				break;
			}
		}
		
		// Same count on the y values, comparing index 15 down to 10 with the one before.
		for(int i=7; i>1; i--){ // 统计末尾相同的Y值个数
			if ((values[i + 8] == values[i + 7] )){
				yRepeats++;
			}else{
				break;
			}
		}
		
		// The smaller count is subtracted, so a point counts as hidden only when both its x and y
		// repeat. For example, x values 0,100,200,300,300,300,300,300 give 4 repeats and y values
		// 0,10,20,50,100,100,100,100 give 3, so 8 - 3 = 5 points, which is spinner position 3.
		if (xRepeats >= yRepeats){
			number -= yRepeats;
		}else{
			number -= xRepeats;
		}
		
		return number;
	}
}
