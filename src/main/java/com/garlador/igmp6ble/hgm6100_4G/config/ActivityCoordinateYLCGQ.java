/*
 * Lets the user view and edit a calibration table of up to eight x/y points, held in sixteen
 * device registers and shown as rows of SlipViewCoordinate controls. Once the service connects,
 * onServiceConnted reads the curve type from the register at sensorType, picks the x units and
 * scaling, loads resource defaults for that type and the sixteen registers at baseAddress, then
 * draws either the device table or the defaults. The spinner chooses how many rows are shown, and
 * onValueChanged keeps x values non-decreasing and copies the last visible point into the hidden
 * ones. saveData writes the table back, and btn_2 calls it before finishing.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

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

import java.util.Arrays;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

public class ActivityCoordinateYLCGQ extends ActivityBaseHgm6100_4G implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
    static final String TAG = "ActivityCoordinateYLCGQ";
    Spinner spinner;
    Button btn_1;

    Button btn_2;
    Button btn_3;
    EditText tv_focus;
    ArrayAdapter<String> adapter;

    View zb1;
    View zb2;
    View zb3;
    View zb4;
    View zb5;
    View zb6;
    View zb7;
    View zb8;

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

    TextView label_qxlx;

    /**
     * Used two ways: onCreate compares it against 1081–1083 to choose the curve-name array, and
     * onServiceConnted and saveData use it as the register address that holds the curve type.
     */
    int sensorType = 1082;
    int bightType = 0;
    /**
     * Holds sixteen zeros until onServiceConnted replaces it with a resource array. Types without
     * a case in that switch keep the zeros, and drawDataFromDefault then draws them.
     */
    int[] defaultValues = new int[16];
    /**
     * Device table as read in onServiceConnted: indexes 0–7 are the x values of points 1–8, and
     * indexes 8–15 are their y values.
     */
    int[] serviceValues = new int[16];
    int[] drawnValues = serviceValues; // 当前显示的标定表
    /**
     * First of the sixteen consecutive registers, so point k's x is at baseAddress + k − 1 and its
     * y at baseAddress + k + 7.
     */
    int baseAddress = 1122;
    String bightName = "";
    String[] bightNameArray = null;
    String xUnits = "Ω";
    String yUnits = "kPa";
    int xDigits = 0;
    /**
     * Divisor between a stored x and the displayed x. At 10, a stored 1230 shows as 123.
     * onServiceConnted sets it to 1 for types 9 and 10.
     */
    int times = 10;
    /**
     * Only read in onCreate, where false hides btn_1. onServiceConnted makes it visible again for
     * types 9 and 10.
     */
    boolean showDefaultBtn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6120_activity_coordinate);

        // With the field's initial value 1082, only the second branch matches. No branch matches a
        // value outside 1081–1083, which leaves bightNameArray null.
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
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position 6 is past every case in onItemSelected's hiding switch, so all eight rows start
        // visible until the device table sets the real count.
        spinner.setSelection(6);

        tv_focus = (EditText) findViewById(R.id.tv_focus);
        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        btn_3 = (Button) findViewById(R.id.btn_3);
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
        // btn_2 saves and closes. btn_3 closes without writing anything. btn_1 only redraws the
        // defaults, which stay unsaved until btn_2.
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
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Position n shows n + 2 rows. The first switch has no breaks: position 2 enters at case 2 and
     * falls through to case 5, hiding zb5–zb8 and leaving four rows. Position 6 matches no case
     * and hides nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Position n shows n + 2 coordinate rows; the rest are hidden
        zb3.setVisibility(View.VISIBLE);
        zb4.setVisibility(View.VISIBLE);
        zb5.setVisibility(View.VISIBLE);
        zb6.setVisibility(View.VISIBLE);
        zb7.setVisibility(View.VISIBLE);
        zb8.setVisibility(View.VISIBLE);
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

        // Re-apply the last visible point so the hidden points follow it
        switch (position) {
            // Each case rewrites point n + 2, the last visible one, with its own value. If
            // setValue reports back through onValueChanged, the spinner test there copies that
            // value into point n + 3, and each later copy does the same, so every hidden point
            // takes the last visible value.
            case 5:
                slip_x7.setValue(slip_x7.getValue());
                slip_y7.setValue(slip_y7.getValue());
                break;
            case 4:
                slip_x6.setValue(slip_x6.getValue());
                slip_y6.setValue(slip_y6.getValue());
                break;
            case 3:
                slip_x5.setValue(slip_x5.getValue());
                slip_y5.setValue(slip_y5.getValue());
                break;
            case 2:
                slip_x4.setValue(slip_x4.getValue());
                slip_y4.setValue(slip_y4.getValue());
                break;
            case 1:
                slip_x3.setValue(slip_x3.getValue());
                slip_y3.setValue(slip_y3.getValue());
                break;
            case 0:
                slip_x2.setValue(slip_x2.getValue());
                slip_y2.setValue(slip_y2.getValue());
                break;
        }
    }

    /**
     * For x, a change to point k raises point k + 1 if it is lower and lowers point k − 1 if it is
     * higher, so x stays non-decreasing along the row. For y, points only copy into hidden
     * followers and there is no ordering rule.
     */
    @Override
    public void onValueChanged(SlipViewCoordinate view, int value) {
        switch (view.getId()) {
            case R.id.slip_x1:
                if (slip_x2.getValue() < value)
                    slip_x2.setValue(value);
                break;
            case R.id.slip_x2:
                // Spinner position p shows p + 2 points, so when p ≤ k − 2 the point after slip_xk
                // is hidden and takes the value outright. Example: at position 0 (two points),
                // moving slip_x2 to 40 sets slip_x3 to 40 even if it held 90.
                if (spinner.getSelectedItemPosition() <= 0) {
                    slip_x3.setValue(value);
                } else if (slip_x3.getValue() < value) {
                    slip_x3.setValue(value);
                }
                // Lowering the previous point keeps the order when this point moves down. Example:
                // slip_x1 at 50 and slip_x2 moved to 30 makes slip_x1 30 as well.
                if (slip_x1.getValue() > value)
                    slip_x1.setValue(value);
                break;
            case R.id.slip_x3:
                if (spinner.getSelectedItemPosition() <= 1) {
                    slip_x4.setValue(value);
                } else if (slip_x4.getValue() < value) {
                    slip_x4.setValue(value);
                }
                if (slip_x2.getValue() > value)
                    slip_x2.setValue(value);
                break;
            case R.id.slip_x4:
                if (spinner.getSelectedItemPosition() <= 2) {
                    slip_x5.setValue(value);
                } else if (slip_x5.getValue() < value) {
                    slip_x5.setValue(value);
                }
                if (slip_x3.getValue() > value)
                    slip_x3.setValue(value);
                break;
            case R.id.slip_x5:
                if (spinner.getSelectedItemPosition() <= 3) {
                    slip_x6.setValue(value);
                } else if (slip_x6.getValue() < value) {
                    slip_x6.setValue(value);
                }
                if (slip_x4.getValue() > value)
                    slip_x4.setValue(value);
                break;
            case R.id.slip_x6:
                if (spinner.getSelectedItemPosition() <= 4) {
                    slip_x7.setValue(value);
                } else if (slip_x7.getValue() < value) {
                    slip_x7.setValue(value);
                }
                if (slip_x5.getValue() > value)
                    slip_x5.setValue(value);
                break;
            case R.id.slip_x7:
                if (spinner.getSelectedItemPosition() <= 5) {
                    slip_x8.setValue(value);
                } else if (slip_x8.getValue() < value) {
                    slip_x8.setValue(value);
                }
                if (slip_x6.getValue() > value)
                    slip_x6.setValue(value);
                break;
            case R.id.slip_x8:
                if (slip_x7.getValue() > value)
                    slip_x7.setValue(value);
                break;
        }

        // Neither slip_y1 nor slip_y8 has a case here: point 1 is always visible, and point 8 has
        // no follower.
        switch (view.getId()) {
            case R.id.slip_y2:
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
        }
    }

    /**
     * Must run after onServiceConnted has chosen xUnits and xDigits. The y controls get a maximum
     * of 1200 and the y units but no digits setting.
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

        slip_y1.setMax(1200);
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
     * Draws the table read from the device. getValidNumber returns 2 to 8, so the spinner position
     * lands in 0 to 6. Recording drawnValues lets scaledX later tell untouched x values from
     * edited ones.
     */
    public void drawDataFromService() {
        spinner.setSelection(getValidNumber(serviceValues) - 2);
        drawnValues = serviceValues;
        // Integer division drops the remainder. With times 10, a stored 1234 shows as 123.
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
     * Same drawing steps as drawDataFromService, but taken from defaultValues, which drawnValues
     * then points to.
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
     * Writes the displayed table to the sixteen registers at baseAddress. For types 2–8, a table
     * that differs from defaultValues first writes 1 into the type register, before any point is
     * written.
     */
    @Override
    public void saveData() {

        // A modified built-in curve is stored as a user curve
        if (bightType == 2 || bightType == 3
                || bightType == 4 || bightType == 5
                || bightType == 6 || bightType == 7
                || bightType == 8) {
            // X values are compared after multiplying by times. Example with times 10: a displayed
            // 123 gives 1230, so it matches a default of 1230 but not one of 1234.
            if (slip_x1.getValue() * times != defaultValues[0]
                    || slip_x2.getValue() * times != defaultValues[1]
                    || slip_x3.getValue() * times != defaultValues[2]
                    || slip_x4.getValue() * times != defaultValues[3]
                    || slip_x5.getValue() * times != defaultValues[4]
                    || slip_x6.getValue() * times != defaultValues[5]
                    || slip_x7.getValue() * times != defaultValues[6]
                    || slip_x8.getValue() * times != defaultValues[7]
                    || slip_y1.getValue() != defaultValues[8]
                    || slip_y2.getValue() != defaultValues[9]
                    || slip_y3.getValue() != defaultValues[10]
                    || slip_y4.getValue() != defaultValues[11]
                    || slip_y5.getValue() != defaultValues[12]
                    || slip_y6.getValue() != defaultValues[13]
                    || slip_y7.getValue() != defaultValues[14]
                    || slip_y8.getValue() != defaultValues[15]) {
                service.setValue(sensorType, 1);
            }
        }

        // scaledX turns each displayed x back into a stored value. The y values are written as
        // shown, with no scaling.
        service.setValue(baseAddress + 0, scaledX(slip_x1, 0));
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
     * Returns the stored x for point index + 1. If the control still shows drawnValues[index] /
     * times, the original raw value is returned so the digits lost in the division survive.
     * Example with times 10: a raw 1234 shown as 123 saves 1234, but moved to 124 it saves 1240.
     */
    private int scaledX(SlipViewCoordinate slip, int index) {
        int raw = drawnValues[index];
        return slip.getValue() == raw / times ? raw : slip.getValue() * times;
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Nothing is read or drawn without a service, and the controls keep whatever they showed
        // before.
        if (service == null) {
            return;
        }
        // The type read from the device names the curve only when it is a valid index into
        // bightNameArray. A null array throws.
        bightType = service.getValue(sensorType);
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        label_qxlx.setText(bightName);
        // Types 9 and 10 show x with one digit and no scaling (times 1) in mA or V, and they
        // reveal btn_1. Every other type keeps Ω and times 10.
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

        // Types with no case here (0, 1, 11, 12 and others) keep the previous defaultValues, which
        // starts as zeros.
        switch (bightType) {
            case 2:
                defaultValues = getResources().getIntArray(R.array.ylcgq_vdo_10bar);
                break;
            case 3:
                defaultValues = getResources().getIntArray(R.array.ylcgq_sgh);
                break;
            case 4:
                defaultValues = getResources().getIntArray(R.array.ylcgq_sgd);
                break;
            case 5:
                defaultValues = getResources().getIntArray(R.array.ylcgq_curtis);
                break;
            case 6:
                defaultValues = getResources().getIntArray(R.array.ylcgq_datcon_10bar);
                break;
            case 7:
                defaultValues = getResources().getIntArray(R.array.ylcgq_volvo_ec);
                break;
            case 8:
                defaultValues = getResources().getIntArray(R.array.ylcgq_sgx);
                break;
            case 9:
                defaultValues = getResources().getIntArray(R.array.ylcgq_ma);
                break;
            case 10:
                defaultValues = getResources().getIntArray(R.array.ylcgq_v);
                break;
            case 13:
                defaultValues = getResources().getIntArray(R.array.ylcgq_5bar);
                break;
            case 14:
                defaultValues = getResources().getIntArray(R.array.ylcgq_14);
                break;
        }
        Log.d(TAG, "默认值" + defaultValues.toString());
        setUnitsAndDigits();
        // Reads all sixteen registers after setUnitsAndDigits, so the drawing below uses the final
        // units and times.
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
        // Types 1, 9 and 10 show what the device holds. Every other type shows its defaults, so
        // for those types the device table is read but not drawn.
        if (bightType == 1 || bightType == 9 || bightType == 10) {
            drawDataFromService();
        } else {
            drawDataFromDefault();
        }
    }

    /**
     * 获取有效的曲线个数 有效的判别：xi = x(i+1);
     */
    public int getValidNumber(int[] arr) {
        // Returns 8 when the array is null or its length is not 16, which puts the spinner at
        // position 6.
        int result = 8;
        int tempResult1 = 0;
        int tempResult2 = 0;
        if (arr == null || arr.length != 16) {
            return result;
        }

        int index = 0;
        // Counts how many of x[7]..x[2] equal the x before them, stopping at the first difference.
        // x[1] is never compared to x[0], so at most six are counted.
        for (index = 7; index > 1; index--) {
            if (arr[index] == arr[index - 1]) {
                tempResult1 += 1;
            } else {
                break;
            }
        }
        // Runs the same count over the y half. index + 8 and index + 7 cover y[7]..y[2] against
        // the y before each, at array indexes 15 down to 9.
        for (index = 7; index > 1; index--) {
            if (arr[index + 8] == arr[index + 7]) {
                tempResult2 += 1;
            } else {
                break;
            }
        }
        // The smaller count wins, so a trailing point counts as repeated only when both its x and
        // y repeat. Example: x = 0,10,20,30,30,30,30,30 gives 4, and if y gives 4 too the result
        // is 4, so the spinner goes to position 2.
        result = 8 - ((tempResult1 < tempResult2) ? tempResult1 : tempResult2);
        return result;
    }
}
