/*
 * Lets the user view and edit a curve of eight x/y point pairs held in sixteen consecutive
 * registers of the connected service, with a spinner choosing how many of the eight point rows are
 * shown. When the service connects, onServiceConnted reads the curve type from the register at
 * sensorType, loads the matching default table, sets units and digits, reads the sixteen
 * registers, and draws either those register values (types 1 and 2) or the defaults. While the
 * user edits, onValueChanged keeps the x values non-decreasing from row to row and copies the last
 * visible row's value into the next hidden row. The save button writes all sixteen values back and
 * closes the screen.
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

/**
 * Every SlipViewCoordinate reports edits to onValueChanged, every button reports to onClick, and
 * the spinner reports to onItemSelected, all handled in this class.
 */
public class ActivityCoordinateWDCGQ_KBC extends ActivityBaseHgm7220N implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
	static final String TAG = "ActivityCoordinateWDCGQ";
	Button btn_1, btn_2, btn_3;
	EditText tv_focus;
	TextView label_qxlx;
	Spinner spinner;
	ArrayAdapter<String> adapter;
	/**
	 * slip_xN and slip_yN together form point N; x values map to register offsets 0..7 and y
	 * values to offsets 8..15.
	 */
	SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8, slip_y1, slip_y2,
			slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;
	/**
	 * zbN is the row holding point N; onItemSelected hides the rows above the chosen count.
	 */
	View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
	/**
	 * Used in two ways: in onCreate it picks the curve name array (the initial value selects
	 * wdcgqqxlx_7100), and in onServiceConnted it is the register address whose value is the curve
	 * type.
	 */
	int sensorType = 2143;
	int bightType = 0;
	/**
	 * Both arrays follow the register layout, with x values at indices 0..7 and y values at 8..15.
	 * defaultValues stays all zeros unless the curve type has a table.
	 */
	int[] defaultValues = new int[16];
	int[] serviceValues = new int[16];
	/**
	 * First of the sixteen registers, baseAddress..baseAddress+15, that onServiceConnted reads and
	 * saveData writes.
	 */
	int baseAddress = 2159;
	String bightName = "";
	String[] bightNameArray = null;
	String xUnits = "Ω";
	String yUnits = "℃";
	int xDigits = 0;
	/**
	 * Scale between register x values and the controls: reads divide by it and saveData multiplies
	 * by it. With times 10, a register value of 1234 shows as 123, because integer division drops
	 * the remainder. onServiceConnted sets it to 1, so x values then pass through unscaled.
	 */
	int times = 10;
	/**
	 * When false, btn_1 is hidden.
	 */
	boolean showDefaultBtn = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm7120_activity_coordinate);
		if (sensorType == 2143) {
			bightNameArray = getResources().getStringArray(R.array.wdcgqqxlx_7100);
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
		// Position 6 shows all eight rows; in general, the position equals the number of shown
		// points minus two.
		spinner.setSelection(6);
		tv_focus = (EditText) findViewById(R.id.tv_focus);
		btn_1 = (Button) findViewById(R.id.btn_1);
		btn_2 = (Button) findViewById(R.id.btn_2);
		btn_3 = (Button) findViewById(R.id.btn_3);
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);
		// INVISIBLE rather than GONE, so btn_1 still takes up its space in the layout.
		if (showDefaultBtn == false) {
			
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
	public void onClick(View view) {
		// btn_1 redraws the defaults without saving, btn_2 writes the controls to the service
		// before closing, and btn_3 closes without writing.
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
		default:
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Rows 3 and up are all shown first, and the switch then hides those above the chosen
		// count, so moving to a larger count never leaves a row hidden. Position p leaves rows
		// 1..p+2 visible: position 2 shows rows 1-4 and hides 5-8, and position 6 hides none. Rows
		// 1 and 2 are always shown.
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
		default:
			break;
		}

		// Sets the last visible point (row p+2) to its own value; where setValue reports through
		// onValueChanged, the rules there then copy that point into the hidden row after it.
		// Position 6 has no hidden row, so nothing is done.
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
		default:
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onValueChanged(SlipViewCoordinate view, int value) {
		// For x row N (2 to 7), when that row is the last visible one or is hidden (spinner
		// position <= N-2), the next x is set equal to it; otherwise the next x is only raised if
		// it is smaller. The previous x is then lowered if it is larger, so x stays
		// non-decreasing. Example: at position 1 (three rows), slip_x3 changes to 50; slip_x4
		// becomes 50 whatever it held, and a slip_x2 of 60 drops to 50.
		int id = view.getId();
		switch (id) {
		// The first row has no previous row, so it only pushes the second row up.
		case R.id.slip_x1:
			if (slip_x2.getValue() < value) {
				slip_x2.setValue(value);
			}
			break;
		case R.id.slip_x2:
			if (spinner.getSelectedItemPosition() <= 0) {
				slip_x3.setValue(value);
			} else {
				if (slip_x3.getValue() < value) {
					slip_x3.setValue(value);
				}
			}
			if (slip_x1.getValue() > value) {
				slip_x1.setValue(value);
			}
			break;
		case R.id.slip_x3:
			if (spinner.getSelectedItemPosition() <= 1) {
				slip_x4.setValue(value);
			} else {
				if (slip_x4.getValue() < value) {
					slip_x4.setValue(value);
				}
			}
			if (slip_x2.getValue() > value) {
				slip_x2.setValue(value);
			}
			break;
		case R.id.slip_x4:
			if (spinner.getSelectedItemPosition() <= 2) {
				slip_x5.setValue(value);
			} else {
				if (slip_x5.getValue() < value) {
					slip_x5.setValue(value);
				}
			}
			if (slip_x3.getValue() > value) {
				slip_x3.setValue(value);
			}
			break;
		case R.id.slip_x5:
			if (spinner.getSelectedItemPosition() <= 3) {
				slip_x6.setValue(value);
			} else {
				if (slip_x6.getValue() < value) {
					slip_x6.setValue(value);
				}
			}
			if (slip_x4.getValue() > value) {
				slip_x4.setValue(value);
			}
			break;
		case R.id.slip_x6:
			if (spinner.getSelectedItemPosition() <= 4) {
				slip_x7.setValue(value);
			} else {
				if (slip_x7.getValue() < value) {
					slip_x7.setValue(value);
				}
			}
			if (slip_x5.getValue() > value) {
				slip_x5.setValue(value);
			}
			break;
		case R.id.slip_x7:
			if (spinner.getSelectedItemPosition() <= 5) {
				slip_x8.setValue(value);
			} else {
				if (slip_x8.getValue() < value) {
					slip_x8.setValue(value);
				}
			}
			if (slip_x6.getValue() > value) {
				slip_x6.setValue(value);
			}
			break;
		// The last row has no next row, so it only pulls the seventh row down.
		case R.id.slip_x8:
			if (slip_x7.getValue() > value) {
				slip_x7.setValue(value);
			}
			break;
		default:
			break;
		}
		// y values follow no ordering rule. A y change is copied to the next row only when its own
		// row is the last visible one or hidden, using the same position tests as the x cases.
		// slip_y1 and slip_y8 have no case.
		switch (id) {
		case R.id.slip_y2:
			if (spinner.getSelectedItemPosition() <= 0) {
				slip_y3.setValue(value);
			}
			break;
		case R.id.slip_y3:
			if (spinner.getSelectedItemPosition() <= 1) {
				slip_y4.setValue(value);
			}
			break;
		case R.id.slip_y4:
			if (spinner.getSelectedItemPosition() <= 2) {
				slip_y5.setValue(value);
			}
			break;
		case R.id.slip_y5:
			if (spinner.getSelectedItemPosition() <= 3) {
				slip_y6.setValue(value);
			}
			break;
		case R.id.slip_y6:
			if (spinner.getSelectedItemPosition() <= 4) {
				slip_y7.setValue(value);
			}
			break;
		case R.id.slip_y7:
			if (spinner.getSelectedItemPosition() <= 5) {
				slip_y8.setValue(value);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Called in onServiceConnted after xDigits is chosen for the curve type and before any values
	 * are drawn. Each y control gets yUnits and a maximum of 170; each x control gets xUnits and
	 * xDigits.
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
		// The spinner is set first, so getSelectedItemPosition inside onValueChanged already sees
		// the new row count while values are assigned. getValidNumber returns 2..8, which gives
		// positions 0..6.
		spinner.setSelection(getValidNumber(serviceValues) - 2);
		// Integer division by times, which onServiceConnted has set to 1 before this runs; y
		// values are taken unscaled.
		slip_x1.setValue(serviceValues[0] / times);
		slip_x2.setValue(serviceValues[1] / times);
		slip_x3.setValue(serviceValues[2] / times);
		slip_x4.setValue(serviceValues[3] / times);
		slip_x5.setValue(serviceValues[4] / times);
		slip_x6.setValue(serviceValues[5] / times);
		slip_x7.setValue(serviceValues[6] / times);
		slip_x8.setValue(serviceValues[7] / times);

		// Rows are assigned in ascending order, so any copy that onValueChanged makes into a
		// following row is overwritten by that row's own assignment right after.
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
		// Same steps as drawDataFromService but using defaultValues, which btn_1 can trigger at
		// any time. Before the service connects, times is still 10 and the table is all zeros; an
		// all-zero table counts six repeats in each half, giving 8 - 6 = 2 points and position 0.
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
	public void saveData() {
		// The offsets match the reads in onServiceConnted: x at baseAddress+0..7, multiplied back
		// by times, and y at +8..15, unchanged. All sixteen registers are written, including those
		// for rows the spinner hides, with whatever values those controls hold.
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
	}

	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// With no service, nothing is read and the controls keep their current values.
		if (service == null) {
			return;
		}
		// The register at address sensorType holds the curve type, which names the curve when it is
		// a valid index into bightNameArray. The y table at baseAddress..baseAddress+15 is read below.
		bightType = service.getValue(sensorType);
		// An out-of-range type leaves bightName at its previous value, which is empty on first
		// connect; the type is still used below.
		if (bightType >= 0 && bightType < bightNameArray.length)
			bightName = bightNameArray[bightType];
		Log.e("==========", "bightType = " + bightType);
		label_qxlx.setText(bightName);
		// From here on, x values pass to and from the registers unscaled.
		times = 1;
		if (bightType == 2) {
			xDigits = 1;
		}
		// Types 1 to 11 load their own resource table; type 0 and any other value keep the current
		// defaultValues. drawDataFromDefault reads indices 0..15, so each table needs at least
		// sixteen entries.
		switch (bightType) {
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
			defaultValues = getResources().getIntArray(R.array.wdcgq07_7220n);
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
		setUnitsAndDigits();
		// Fills serviceValues in the same layout that saveData writes.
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
		if (bightType == 1 || bightType == 2) {
			// 选中为1或2时，从下位机加载值，其余情况加载默认值，
			drawDataFromService();
		} else {
			drawDataFromDefault();
		}
	}

	// Derives the number of used points from repeated trailing values in the x and y halves.
	public int getValidNumber(int[] values) {
		// A missing or wrong-sized array counts as eight points, which maps to spinner position 6.
		if (values == null || values.length != 16) {
			return 8;
		}
		int leftCount = 0;
		int rightCount = 0;
		// Each loop compares a slot with the one before it, from the last slot down to the third,
		// and stops at the first difference. So at most six repeats are counted per half, and the
		// first two points are never merged.
		for (int x = 7; x > 1; x--) {
			if (values[x] == values[x - 1]) {
				leftCount++;
			} else {
				break;
			}
		}
		for (int x = 7; x > 1; x--) {
			if (values[x + 8] == values[x + 7]) {
				rightCount++;
			} else {
				break;
			}
		}
		// Takes the smaller repeat count, so a point counts as used when either its x or its y
		// differs from the previous point. Example: an x half of 0,10,20,30,40,40,40,40 has 3
		// repeats; if the y half's last four values are also equal, the result is 8 - 3 = 5
		// (position 3, rows 1-5); with only 2 y repeats, it is 6.
		return 8 - (leftCount >= rightCount ? rightCount : leftCount);
	}
}
