/*
 * Edits an eight-point sensor curve held in the service as 16 consecutive values from baseAddress:
 * eight x points, then the eight matching y points. When the service connects, onServiceConnted
 * reads the curve type and all 16 values, loads the default curve for that type, and draws either
 * the stored or the default points. The spinner position p shows p + 2 points. onValueChanged
 * keeps x points non-decreasing and copies the last visible point into the hidden ones. saveData
 * therefore writes repeated trailing values, and getValidNumber later recovers the point count
 * from those repeats.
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
 * 功能：温度传感器坐标设定
 */

public class ActivityCoordinateWDCGQ extends ActivityBaseHgm7100 implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener
{
	static final String TAG = "ActivityCoordinateWDCGQ";

	TextView label_qxlx;

	Spinner spinner;
	ArrayAdapter<String> adapter;
	EditText tv_focus;

	Button btn_1, btn_2, btn_3;

	/**
	 * Rows for points one to eight. Only rows three to eight are ever hidden here, so at least two
	 * points always stay on screen.
	 */
	View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
	SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8,
			slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;

	/**
	 * Used three ways: it chooses the name array in onCreate, it is the service address read for
	 * the curve type in onServiceConnted, and saveData writes 1 to it. A saved curve therefore
	 * reads back as type 1 and is drawn from the service values.
	 */
	int sensorType = 2001;
	int bightType = 0;// 传感器曲线类型
	/**
	 * Both arrays follow the service layout: indexes 0 to 7 hold x points scaled by times, and 8
	 * to 15 hold y points. defaultValues starts as 16 zeros and keeps them for any curve type that
	 * has no resource array.
	 */
	int[] defaultValues = new int[16];
	int[] serviceValues = new int[16];
	/**
	 * First of the 16 consecutive service addresses for the curve, which run from baseAddress to
	 * baseAddress + 15.
	 */
	int baseAddress = 2017;
	String bightName = "";
	String[] bightNameArray = null;
	String xUnits = "Ω";
	String yUnits = "℃";
	int xDigits = 0;
	/**
	 * Divides stored x values for display and multiplies them back on save. It is 10 until
	 * onServiceConnted sets it to 1, so once the service is connected x values pass through
	 * unchanged.
	 */
	int times = 10;
	/**
	 * While false, btn_1 is set INVISIBLE, which hides the restore-defaults button but keeps its
	 * space in the layout.
	 */
	boolean showDefaultBtn = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm7120_activity_coordinate);
		// Only 2001, 1082 and 1083 select a name array; with the field's value 2001, the first
		// branch is taken.
		if (sensorType == 2001)
		{
			this.bightNameArray = getResources().getStringArray(R.array.wdcgqqxlx_7100);
		}

		if (sensorType == 1082)
		{
			this.bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
		}

		if (sensorType == 1083)
		{
			this.bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
		}
		label_qxlx = (TextView) findViewById(R.id.label_qxlx);

		spinner = (Spinner) findViewById(R.id.spinner);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
				getResources().getStringArray(R.array.zbgs));

		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		// Position 6 matches no case in onItemSelected, so all eight points start visible.
		spinner.setSelection(6);
		tv_focus = (EditText) findViewById(R.id.tv_focus);// 用于转移焦点

		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);
		if (showDefaultBtn == false)
		{
			btn_1.setVisibility(View.INVISIBLE);
		}
		else
		{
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
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}

	@Override
	public void onClick(View v)
	{
		// Save writes all 16 values before finish closes the screen; exit closes without writing
		// anything.
		switch (v.getId())
		{
		case R.id.btn_1:// 恢复默认坐标
			drawDataFromDefault();
			break;

		case R.id.btn_2:// 保存
			saveData();
			this.finish();
			break;
		case R.id.btn_3:// 退出
			this.finish();
			break;
		}

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{

		// All optional rows are shown first, so each case only has to hide the rows past its
		// count; position 6 hides nothing.
		zb3.setVisibility(View.VISIBLE);
		zb4.setVisibility(View.VISIBLE);
		zb5.setVisibility(View.VISIBLE);
		zb6.setVisibility(View.VISIBLE);
		zb7.setVisibility(View.VISIBLE);
		zb8.setVisibility(View.VISIBLE);
		switch (position)
		{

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

		// 重设最后一个可见点的值，触发联动使后面隐藏的点与之相同
		switch (position)
		{
		// For position p the last visible point is p + 2. For example, position 0 keeps points 1
		// and 2 and re-sets point 2. Its handler in onValueChanged then copies x and y into point
		// 3, and each further hidden point receives the copy in turn as it is reported back.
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
	public void onNothingSelected(AdapterView<?> parent)
	{
	}

	@Override
	public void onValueChanged(SlipViewCoordinate view, int value)
	{
		// The first switch handles x points and the second y points; an id matches at most one of
		// them. For x point k, the next point is set equal when it is hidden (position at most k -
		// 2) and otherwise raised to at least value. The previous point is lowered to value if it
		// is larger. Example: with position 2 and slip_x4 set to 50, slip_x5 becomes 50 and
		// slip_x3 drops from 60 to 50.
		int id = view.getId();
		switch (id)
		{
		// Point 2 is always visible, so x1 only pushes x2 up and never copies into it.
		case R.id.slip_x1:
			if (slip_x2.getValue() < value)
			{
				slip_x2.setValue(value);
			}
			break;
		case R.id.slip_x2:
			if (spinner.getSelectedItemPosition() <= 0)
			{
				slip_x3.setValue(value);
			}
			else
			{
				if (slip_x3.getValue() < value)
				{
					slip_x3.setValue(value);
				}
			}
			if (slip_x1.getValue() > value)
			{
				slip_x1.setValue(value);
			}
			break;
		case R.id.slip_x3:
			if (spinner.getSelectedItemPosition() <= 1)
			{
				slip_x4.setValue(value);
			}
			else
			{
				if (slip_x4.getValue() < value)
				{
					slip_x4.setValue(value);
				}
			}
			if (slip_x2.getValue() > value)
			{
				slip_x2.setValue(value);
			}
			break;
		case R.id.slip_x4:
			if (spinner.getSelectedItemPosition() <= 2)
			{
				slip_x5.setValue(value);
			}
			else
			{
				if (slip_x5.getValue() < value)
				{
					slip_x5.setValue(value);
				}
			}
			if (slip_x3.getValue() > value)
			{
				slip_x3.setValue(value);
			}
			break;
		case R.id.slip_x5:
			if (spinner.getSelectedItemPosition() <= 3)
			{
				slip_x6.setValue(value);
			}
			else
			{
				if (slip_x6.getValue() < value)
				{
					slip_x6.setValue(value);
				}
			}
			if (slip_x4.getValue() > value)
			{
				slip_x4.setValue(value);
			}
			break;
		case R.id.slip_x6:
			if (spinner.getSelectedItemPosition() <= 4)
			{
				slip_x7.setValue(value);
			}
			else
			{
				if (slip_x7.getValue() < value)
				{
					slip_x7.setValue(value);
				}
			}
			if (slip_x5.getValue() > value)
			{
				slip_x5.setValue(value);
			}
			break;
		case R.id.slip_x7:
			if (spinner.getSelectedItemPosition() <= 5)
			{
				slip_x8.setValue(value);
			}
			else
			{
				if (slip_x8.getValue() < value)
				{
					slip_x8.setValue(value);
				}
			}
			if (slip_x6.getValue() > value)
			{
				slip_x6.setValue(value);
			}
			break;
		// The last point has no successor, so it only pulls x7 down.
		case R.id.slip_x8:
			if (slip_x7.getValue() > value)
			{
				slip_x7.setValue(value);
			}
			break;
		}
		
		// Y points follow no order rule and are only copied forward into hidden points. slip_y1
		// and slip_y8 have no case, because point 2 is always visible and point 8 has no
		// successor.
		switch (id)
		{

		case R.id.slip_y2:
			if (spinner.getSelectedItemPosition() <= 0)
			{
				slip_y3.setValue(value);
			}
			break;
		case R.id.slip_y3:
			if (spinner.getSelectedItemPosition() <= 1)
			{
				slip_y4.setValue(value);
			}
			break;
		case R.id.slip_y4:
			if (spinner.getSelectedItemPosition() <= 2)
			{
				slip_y5.setValue(value);
			}
			break;
		case R.id.slip_y5:
			if (spinner.getSelectedItemPosition() <= 3)
			{
				slip_y6.setValue(value);
			}
			break;
		case R.id.slip_y6:
			if (spinner.getSelectedItemPosition() <= 4)
			{
				slip_y7.setValue(value);
			}
			break;
		case R.id.slip_y7:
			if (spinner.getSelectedItemPosition() <= 5)
			{
				slip_y8.setValue(value);
			}
			break;
		}

	}

	/**
	 * Y sliders get yUnits and a maximum of 170; x sliders get xUnits and xDigits. xDigits is read
	 * only here, so onServiceConnted must set it before calling this method.
	 */
	private void setUnitsAndDigits()
	{
		slip_y1.setUnits(this.yUnits);
		slip_y2.setUnits(this.yUnits);
		slip_y3.setUnits(this.yUnits);
		slip_y4.setUnits(this.yUnits);
		slip_y5.setUnits(this.yUnits);
		slip_y6.setUnits(this.yUnits);
		slip_y7.setUnits(this.yUnits);
		slip_y8.setUnits(this.yUnits);
		slip_y1.setMax(170);
		slip_y2.setMax(170);
		slip_y3.setMax(170);
		slip_y4.setMax(170);
		slip_y5.setMax(170);
		slip_y6.setMax(170);
		slip_y7.setMax(170);
		slip_y8.setMax(170);

		slip_x1.setUnits(this.xUnits);
		slip_x2.setUnits(this.xUnits);
		slip_x3.setUnits(this.xUnits);
		slip_x4.setUnits(this.xUnits);
		slip_x5.setUnits(this.xUnits);
		slip_x6.setUnits(this.xUnits);
		slip_x7.setUnits(this.xUnits);
		slip_x8.setUnits(this.xUnits);
		slip_x1.setDigits(this.xDigits);
		slip_x2.setDigits(this.xDigits);
		slip_x3.setDigits(this.xDigits);
		slip_x4.setDigits(this.xDigits);
		slip_x5.setDigits(this.xDigits);
		slip_x6.setDigits(this.xDigits);
		slip_x7.setDigits(this.xDigits);
		slip_x8.setDigits(this.xDigits);
	}

	public void drawDataFromService()
	{
		// For a 16-value array getValidNumber returns 2 to 8, so subtracting 2 gives a spinner
		// position of 0 to 6.
		spinner.setSelection(getValidNumber(serviceValues) - 2);
		// Points are written in ascending order, so each explicit value replaces whatever the
		// linkage in onValueChanged pushed into it from the point before. Where the stored x
		// values decrease, the linkage lowers the earlier points instead.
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

	public void drawDataFromDefault()
	{
		// Follows the same path as drawDataFromService, but over defaultValues, which must hold at
		// least 16 entries because indexes up to 15 are read. With the initial all-zero array
		// every point ties, so getValidNumber returns 2 and only two points show.
		spinner.setSelection(getValidNumber(defaultValues) - 2);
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
	public void saveData()
	{
		// Marks the curve type as 1, so the next onServiceConnted draws these saved values instead
		// of a default curve.
		service.setValue(sensorType, 1);
		// Hidden points are written too. They hold the last visible point's values, which
		// getValidNumber reads back as the point count.
		service.setValue(baseAddress, slip_x1.getValue() * times);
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
		Log.e("-------", slip_x1.getValue() * times + "," + slip_x2.getValue() * times + ","
				+ slip_x3.getValue() * times + "," + slip_x4.getValue() * times + ","
				+ slip_x5.getValue() * times + "," + slip_x6.getValue() * times + ","
				+ slip_x7.getValue() * times + "," + slip_x8.getValue() * times);
	}

	@Override
	public void onServiceConnted()
	{
		super.onServiceConnted();
		// Returns before any value is read when no service is bound.
		if (service == null)
			return;

		bightType = service.getValue(sensorType);
		// bightType read from the service names the curve only when it is a valid index into
		// bightNameArray.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		Log.e("==========", "bightType = " + bightType);
		label_qxlx.setText(bightName);// 曲线类型

		// times becomes 1 for every curve type, so x values are shown as stored; type 2 also shows
		// one decimal digit on x.
		times = 1;
		if(bightType==2)
		{
			xDigits=1;
		}
		
		// Types 1 to 11 load their own default array; type 0 and any other value keep the current
		// defaultValues.
		switch (bightType)
		{
		case 0:
			break;
		case 1:
			defaultValues = getResources().getIntArray(R.array.wdcgq01_7100);
			
			break;
		case 2:
			defaultValues = getResources().getIntArray(R.array.wdcgq02_7100);
			break;
		case 3:
			defaultValues = getResources().getIntArray(R.array.wdcgq03_7100);
			break;
		case 4:
			defaultValues = getResources().getIntArray(R.array.wdcgq04_7100);
			break;
		case 5:
			defaultValues = getResources().getIntArray(R.array.wdcgq05_7100);
			break;
		case 6:
			defaultValues = getResources().getIntArray(R.array.wdcgq06_7100);
			break;
		case 7:
			defaultValues = getResources().getIntArray(R.array.wdcgq07_7100);
			break;
		case 8:
			defaultValues = getResources().getIntArray(R.array.wdcgq08_7100);
			break;
		case 9:
			defaultValues = getResources().getIntArray(R.array.wdcgq09_7100);
			break;
		case 10:
			defaultValues = getResources().getIntArray(R.array.wdcgq10_7100);
			break;
		case 11:
			defaultValues = getResources().getIntArray(R.array.wdcgq11_7100);
			break;
		}
		Log.d(TAG, "默认值" + defaultValues.toString());
		// Runs after xDigits is chosen and before any value is drawn, so units and ranges already
		// apply to the values set below.
		setUnitsAndDigits();

		// 读取服务中的16个坐标参数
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
		Log.e("-------", service.getValue(baseAddress) + "," + service.getValue(baseAddress + 1)
				+ "," + service.getValue(baseAddress + 2) + ","
				+ service.getValue(baseAddress + 3) + "," + service.getValue(baseAddress + 4)
				+ "," + service.getValue(baseAddress + 5) + ","
				+ service.getValue(baseAddress + 6) + "," + service.getValue(baseAddress + 7));
		Log.d(TAG, "服务值" + Arrays.toString(serviceValues));
		// Only types 1 and 2 show the stored curve. Every other type shows its defaults, so the
		// stored values are read but not drawn.
		if (bightType == 1 || bightType == 2)
		{// 1,2类型的坐标，读取实际参数值显示当前值。
			drawDataFromService();
		}
		else
		{// 其他类型，使用默认值显示。
			drawDataFromDefault();
		}

	}

	/**
	 * 求坐标里面的有效点数：分别统计x、y坐标末端连续相同值的个数，取较小值
	 * 
	 * @param ints
	 *            参数数组16个，前8个为x坐标，后8个为y坐标
	 * @return 8-较小值；数组为空或长度不是16时返回8
	 */
	public int getValidNumber(int[] ints)
	{
		// Each loop compares neighbours from index 7 down to the pair at indexes 2 and 1, counting
		// the trailing repeats of one axis. invalidNumberDown counts x repeats and invalidNumberUp
		// counts y repeats, so each count is 0 to 6 and the result is 2 to 8. Example: x =
		// 0,10,20,30,40,40,40,40 gives 3; if y repeats only its last pair it gives 1; the smaller
		// count, 1, yields 7 points.
		int invalidNumberUp = 0;
		int invalidNumberDown = 0;
		int invalidNumber = 0;
		if (ints != null && ints.length == 16)
		{
			for (int i = 7; i > 1; i--)
			{// x坐标末端
				if (ints[i] == ints[i - 1])
				{
					invalidNumberDown++;
				}
				else
				{
					break;
				}
			}

			for (int i = 7; i > 1; i--)
			{// y坐标末端
				if (ints[8 + i] == ints[8 + i - 1])
				{
					invalidNumberUp++;
				}
				else
				{
					break;
				}
			}
			// 取两者中较小的个数
			if (invalidNumberUp < invalidNumberDown)
			{
				// Taking the smaller count keeps every point at which either axis still changes.
				invalidNumber = invalidNumberUp;
			}
			else
			{
				invalidNumber = invalidNumberDown;
			}

		}
		// A null array or a length other than 16 leaves invalidNumber at 0, so all 8 points count.
		return 8 - invalidNumber;
	}

}
