/*
 * Shows an eight-point curve as pairs of x and y sliders, lets the user choose how many points are
 * in use, and writes the points back through the service. When the service connects,
 * onServiceConnted reads a curve type from address sensorType, loads the 16 stored values starting
 * at baseAddress, and fills the sliders either from those values or from a default table for that
 * type. onItemSelected hides rows past the chosen count, and onValueChanged keeps neighbouring x
 * values in order and copies the last visible point's value into the next point. saveData writes
 * all 16 sliders back, and getValidNumber later recovers the point count from trailing repeated
 * values, because no count is stored.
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
 * The activity is its own click, spinner and slider listener, so every user action arrives in one
 * of the callbacks below, and all of them work on the same slider fields.
 */
public class ActivityCoordinateRYWCGQ_KBC extends ActivityBaseHgm7220N
        implements View.OnClickListener, AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
    static final String TAG = "ActivityCoordinateYLCGQ";
    Button btn_1, btn_2, btn_3;
    SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;
    SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;
    TextView label_qxlx;

    EditText tv_focus;
    Spinner spinner;
    ArrayAdapter<String> adapter;
    /**
     * Used twice: onCreate compares it to choose the curve-name array, and onServiceConnted passes
     * it to service.getValue as the address that holds the curve type.
     */
    int sensorType = 0x867;
    /**
     * Curve type read from the device; values 0 to 15 index both bightNameArray and the default
     * tables, and types 1 and 2 display the device's stored points instead of defaults.
     */
    int bightType = 0;
    /**
     * Same 16-slot layout as serviceValues; onServiceConnted replaces it with the resource table
     * for the current type.
     */
    int defaultValues[] = new int[16];
    /**
     * Indices 0 to 7 hold the x values of points 1 to 8, and 8 to 15 hold their y values; index i
     * is read from baseAddress + i.
     */
    int serviceValues[] = new int[16];
    /**
     * First of 16 consecutive device addresses; offset i corresponds to index i in serviceValues
     * and defaultValues.
     */
    int baseAddress = 0x80B;
    String bightName = "";
    String[] bightNameArray = null;
    String xUnits = "Ω";
    String yUnits = "%";
    /**
     * Passed to every x slider's setDigits; onServiceConnted sets it to 1 for curve type 2.
     */
    int xDigits = 0;
    int times = 10; // stored value = slider value * times
    /**
     * Controls only btn_1, the button that reloads defaults.
     */
    boolean showDefaultBtn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hgm7120_activity_coordinate);

        // The name array depends on sensorType; with the field's initial value of 0x867, the third
        // check is the one that applies.
        if (sensorType == 0x439) {
            bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
        }

        if (sensorType == 0x43A) {
            bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
        }

        if (sensorType == 0x867) {
            bightNameArray = getResources().getStringArray(R.array.rywqxlx_7100);
        }

        label_qxlx = (TextView) findViewById(R.id.label_qxlx);
        spinner = (Spinner) findViewById(R.id.spinner);
        // Spinner entries come from the zbgs array; position n means n + 2 points are in use.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position 6 selects eight points, so all rows start visible.
        spinner.setSelection(6);

        tv_focus = (EditText) findViewById(R.id.tv_focus);
        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        btn_3 = (Button) findViewById(R.id.btn_3);

        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
        if (showDefaultBtn == false) {
            btn_1.setVisibility(View.INVISIBLE);
        } else {
            btn_1.setVisibility(View.VISIBLE);
        }

        optionRow1 = findViewById(R.id.zb1);
        optionRow2 = findViewById(R.id.zb2);
        optionRow3 = findViewById(R.id.zb3);
        optionRow4 = findViewById(R.id.zb4);
        optionRow5 = findViewById(R.id.zb5);
        optionRow6 = findViewById(R.id.zb6);
        optionRow7 = findViewById(R.id.zb7);
        optionRow8 = findViewById(R.id.zb8);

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

        // Every slider reports to onValueChanged, which is where the ordering and copying rules
        // between neighbouring points live.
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
     * btn_1 reloads the defaults, btn_2 saves and then closes, and btn_3 closes without writing
     * anything to the service.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_1:
                drawDataFromDefault();
                break;
            case R.id.btn_2:
                this.saveData();
                this.finish();
                break;
            case R.id.btn_3:
                this.finish();
                break;
        }
    }

    /**
     * Rows zb1 to zb8 each hold one point's x and y sliders; rows 1 and 2 are never hidden, so at
     * least two points always show.
     */
    View optionRow1, optionRow2, optionRow3, optionRow4, optionRow5, optionRow6, optionRow7, optionRow8;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // All rows that can be hidden are made visible first, so moving to a larger count reveals
        // rows that an earlier selection hid.
        optionRow3.setVisibility(View.VISIBLE);
        optionRow4.setVisibility(View.VISIBLE);
        optionRow5.setVisibility(View.VISIBLE);
        optionRow6.setVisibility(View.VISIBLE);
        optionRow7.setVisibility(View.VISIBLE);
        optionRow8.setVisibility(View.VISIBLE);
        // position n shows n + 2 coordinate rows
        switch (position) {
            case 0:
                optionRow3.setVisibility(View.GONE);
                optionRow4.setVisibility(View.GONE);
                optionRow5.setVisibility(View.GONE);
                optionRow6.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;
            case 1:
                optionRow4.setVisibility(View.GONE);
                optionRow5.setVisibility(View.GONE);
                optionRow6.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;
            case 2:
                optionRow5.setVisibility(View.GONE);
                optionRow6.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;
            case 3:
                optionRow6.setVisibility(View.GONE);
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;
            case 4:
                optionRow7.setVisibility(View.GONE);
                optionRow8.setVisibility(View.GONE);
                break;
            case 5:
                optionRow8.setVisibility(View.GONE);
                break;
            // Positions 6 and above keep all eight rows visible.
            default:
                break;
        }

        // re-apply the last visible point so the hidden ones follow it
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

    /**
     * Each x change is checked against its neighbours. The next x is raised if it is smaller, and
     * the previous x is lowered if it is larger, which keeps x1 <= x2 <= ... <= x8. When the
     * changed slider is the last visible point, the next slider is set to exactly the same value
     * instead. The y sliders have no ordering rule and only copy forward from the last visible
     * point.
     */
    @Override
    public void onValueChanged(SlipViewCoordinate view, int value) {
        // Both switches test the same id; x ids only match the first switch and y ids only the
        // second.
        int id = view.getId();
        switch (id) {
            // The first point has no earlier neighbour, so it can only push x2 upward.
            case R.id.slip_x1:
                if (slip_x2.getValue() < value)
                    slip_x2.setValue(value);
                break;
            case R.id.slip_x2:
                // Example: at position 0 only two rows show, so x2 is the last visible point and
                // x3 takes its value exactly, even if that lowers x3. At position 1 or higher, x3
                // is only raised when it falls below x2. The INVALID_POSITION value of -1,
                // returned when nothing is selected, also takes the copy branch.
                if (spinner.getSelectedItemPosition() <= 0)
                    slip_x3.setValue(value);
                else {
                    if (slip_x3.getValue() < value)
                        slip_x3.setValue(value);
                }
                // Pulling the previous point down keeps the order when a slider moves left past
                // its neighbour.
                if (slip_x1.getValue() > value)
                    slip_x1.setValue(value);
                break;
            case R.id.slip_x3:
                if (spinner.getSelectedItemPosition() <= 1)
                    slip_x4.setValue(value);
                else {
                    if (slip_x4.getValue() < value)
                        slip_x4.setValue(value);
                }
                if (slip_x2.getValue() > value)
                    slip_x2.setValue(value);
                break;
            case R.id.slip_x4:
                if (spinner.getSelectedItemPosition() <= 2)
                    slip_x5.setValue(value);
                else {
                    if (slip_x5.getValue() < value)
                        slip_x5.setValue(value);
                }
                if (slip_x3.getValue() > value)
                    slip_x3.setValue(value);
                break;
            case R.id.slip_x5:
                if (spinner.getSelectedItemPosition() <= 3)
                    slip_x6.setValue(value);
                else {
                    if (slip_x6.getValue() < value)
                        slip_x6.setValue(value);
                }

                if (slip_x4.getValue() > value)
                    slip_x4.setValue(value);
                break;
            case R.id.slip_x6:
                if (spinner.getSelectedItemPosition() <= 4)
                    slip_x7.setValue(value);
                else {
                    if (slip_x7.getValue() < value)
                        slip_x7.setValue(value);
                }
                if (slip_x5.getValue() > value)
                    slip_x5.setValue(value);
                break;
            case R.id.slip_x7:
                if (spinner.getSelectedItemPosition() <= 5)
                    slip_x8.setValue(value);
                else {
                    if (slip_x8.getValue() < value)
                        slip_x8.setValue(value);
                }
                if (slip_x6.getValue() > value)
                    slip_x6.setValue(value);
                break;
            // The last point has no later neighbour, so it can only pull x7 down.
            case R.id.slip_x8:
                if (slip_x7.getValue() > value)
                    slip_x7.setValue(value);
                break;

            default:
                break;
        }


        // slip_y1 and slip_y8 are not listed, so changing them never changes another slider.
        switch (id) {
            case R.id.slip_y2:
                // At position 0, y2 is the last visible y, and its value is copied into y3.
                if (spinner.getSelectedItemPosition() <= 0)
                    slip_y3.setValue(value);
                break;
            case R.id.slip_y3:
                if (spinner.getSelectedItemPosition() <= 1)
                    slip_y4.setValue(value);
                break;
            case R.id.slip_y4:
                if (spinner.getSelectedItemPosition() <= 2)
                    slip_y5.setValue(value);
                break;
            case R.id.slip_y5:
                if (spinner.getSelectedItemPosition() <= 3)
                    slip_y6.setValue(value);
                break;
            case R.id.slip_y6:
                if (spinner.getSelectedItemPosition() <= 4)
                    slip_y7.setValue(value);
                break;
            case R.id.slip_y7:
                if (spinner.getSelectedItemPosition() <= 5)
                    slip_y8.setValue(value);
                break;
            default:
                break;
        }
    }

    /**
     * Runs from onServiceConnted before any values are drawn, so units, range and digits are
     * already set on the sliders when the values arrive.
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

        // The y sliders are capped at 100, which matches the percent unit in yUnits.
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

    /**
     * Shows the device's stored curve; onServiceConnted uses it for curve types 1 and 2.
     */
    public void drawDataFromService() {
        // getValidNumber returns 2 to 8 points, and subtracting 2 turns that into the spinner
        // position; for example, 8 points becomes position 6.
        spinner.setSelection(getValidNumber(serviceValues) - 2);
        // The stored x is divided by times using integer division; with times = 10, a stored 235
        // would show as 23. onServiceConnted sets times to 1 before calling this method, so the
        // value shows unchanged.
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
     * Follows the same steps as drawDataFromService but reads from defaultValues; btn_1 calls it,
     * and so does onServiceConnted for every curve type other than 1 and 2.
     */
    public void drawDataFromDefault() {
        // The spinner is set before the sliders, because onValueChanged reads the spinner position
        // to decide whether a point copies its value forward.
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

    /**
     * All 16 addresses are written, including hidden points, which hold the last visible point's
     * copied value. On the next load, getValidNumber reads those trailing repeats back as the
     * point count. x values are multiplied by times, for example a slider value of 23 is stored as
     * 23 when times is 1, while y values are written as they are.
     */
    @Override
    public void saveData() {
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
    }

    /**
     * Runs once the service is available and builds the whole screen from the device state. It
     * reads the curve type, shows its name, picks the default table, configures the sliders, reads
     * the 16 stored values, and then draws either those values or the defaults. It does nothing if
     * service is null.
     */
    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        if (service == null) {
            return;
        }
        // The device value is used as an index only when it lies within bightNameArray.
        // Types outside 0-15 keep the previous defaultValues, which start as 16 zeros.
        bightType = service.getValue(sensorType);
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        // If bightType is outside the name array, bightName keeps its earlier value, which starts
        // as an empty string.
        label_qxlx.setText(bightName);

        // With times at 1, the draw and save paths move values between device and slider without
        // scaling.
        times = 1;
        // xDigits is only ever raised to 1 here; it is not reset for other curve types.
        if (bightType == 2) {
            xDigits = 1;
        }
        // Types 0 to 15 each have their own default table; type 4 is the only one that uses a
        // 7220n resource.
        switch (bightType) {
            case 0:
                defaultValues = getResources().getIntArray(R.array.ywcgq00_7100);
                break;
            case 1:
                defaultValues = getResources().getIntArray(R.array.ywcgq01_7100);
                break;
            case 2:
                defaultValues = getResources().getIntArray(R.array.ywcgq02_7100);
                break;
            case 3:
                defaultValues = getResources().getIntArray(R.array.ywcgq03_7100);
                break;
            case 4:
                defaultValues = getResources().getIntArray(R.array.ywcgq04_7220n);
                break;
            case 5:
                defaultValues = getResources().getIntArray(R.array.ywcgq05_7100);
                break;
            case 6:
                defaultValues = getResources().getIntArray(R.array.ywcgq06_7100);
                break;
            case 7:
                defaultValues = getResources().getIntArray(R.array.ywcgq07_7100);
                break;
            case 8:
                defaultValues = getResources().getIntArray(R.array.ywcgq08_7100);
                break;
            case 9:
                defaultValues = getResources().getIntArray(R.array.ywcgq09_7100);
                break;
            case 10:
                defaultValues = getResources().getIntArray(R.array.ywcgq10_7100);
                break;
            case 11:
                defaultValues = getResources().getIntArray(R.array.ywcgq11_7100);
                break;
            case 12:
                defaultValues = getResources().getIntArray(R.array.ywcgq12_7100);
                break;
            case 13:
                defaultValues = getResources().getIntArray(R.array.ywcgq13_7100);
                break;
            case 14:
                defaultValues = getResources().getIntArray(R.array.ywcgq14_7100);
                break;
            case 15:
                defaultValues = getResources().getIntArray(R.array.ywcgq15_7100);
                break;

        }
        Log.d(TAG, "默认值" + defaultValues.toString());
        // Configured before the draw calls below, so the sliders already have their unit, range
        // and digits when values are set.
        setUnitsAndDigits();
        // Slot i is read from address baseAddress + i, which is the same mapping saveData uses
        // when writing.
        serviceValues[0] = service.getValue(baseAddress + 0);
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
        // For every type except 1 and 2, the sliders show the defaults rather than what the device
        // holds; nothing is written until btn_2 is pressed.
        if (bightType == 1 || bightType == 2) {
            drawDataFromService();
        } else {
            drawDataFromDefault();
        }
    }

    /**
     * Infers how many points are in use, between 2 and 8, from the trailing run of equal values in
     * a 16-slot array laid out like serviceValues. It counts repeats separately for x and y and
     * subtracts the smaller count from 8.
     */
    public int getValidNumber(int[] values) {
        int count = 8;
        // A missing or wrongly sized array counts as all eight points, which is spinner position
        // 6.
        if (values == null || values.length != 16) {
            return count;
        }
        int xRepeats = 0;
        int yRepeats = 0;
        int i = 7;
        // Stops at i == 2, so points 1 and 2 are never compared and xRepeats stays within 0..6.
        for (; i > 1; i--) {
            if (values[i] == values[i - 1]) {
                xRepeats++;
            } else {
                break;
            }
        }

        // The y loop compares index 15 with 14 down to index 10 with 9, so y1 at index 8 is never
        // compared, just as x1 and x2 are not.
        i = 7;
        for (; i > 1; i--) {
            if (values[i + 8] == values[i + 7]) {
                yRepeats++;
            } else {
                break;
            }
        }
        // Taking the smaller count means a trailing point is dropped only when both its x and y
        // repeat. For example, x = 0,10,20,30,40,40,40,40 gives xRepeats = 3; if y ends in three
        // repeats too, yRepeats = 3, the count is 5, and the spinner position is 3.
        count -= (xRepeats < yRepeats ? xRepeats : yRepeats);
        return count;
    }
}
