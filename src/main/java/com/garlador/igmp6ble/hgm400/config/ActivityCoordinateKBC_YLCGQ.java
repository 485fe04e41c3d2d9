/*
 * Edits a sixteen-value calibration curve held by the bound service: eight x points at baseAddress
 * to baseAddress+7 and eight y points at +8 to +15, each shown on a SlipViewCoordinate slider.
 * When the service connects, onServiceConnted reads the curve type from the sensorType register,
 * picks the x units, the x scale factor times and a built-in default table, then reads the sixteen
 * stored values and draws either those or the defaults. The spinner sets how many of the eight
 * points are in use (position plus two). Rows past that count are hidden, and onValueChanged keeps
 * x values non-decreasing and copies the last visible point into the next one. saveData writes the
 * sliders back, with x scaled by times, and getValidNumber turns a stored table back into a point
 * count by counting trailing repeated points.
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
 * Registers itself as the listener for the buttons, the spinner and all sixteen sliders, so every
 * interaction arrives in one of the callbacks below.
 */
public class ActivityCoordinateKBC_YLCGQ extends ActivityBaseHgm400
        implements
            View.OnClickListener,
            AdapterView.OnItemSelectedListener,
            SlipViewCoordinate.OnValueChangedListener {
    static final String TAG = "ActivityCoordinateYLCGQ";
    Spinner spinner;
    ArrayAdapter<String> adapter;
    EditText tv_focus;
    Button btn_1, btn_2, btn_3;
    TextView label_qxlx;

    /**
     * The x slider of point N shows the stored value divided by times, using integer division.
     */
    SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6,
            slip_x7, slip_x8;
    /**
     * The y slider of point N shows the stored value unscaled; setUnitsAndDigits caps each at
     * 1200.
     */
    SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6,
            slip_y7, slip_y8;

    /**
     * The row of point N. onItemSelected never hides zb1 or zb2, so at least two points always
     * stay visible.
     */
    View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
    /**
     * Address of the register that holds the curve type: onServiceConnted reads it and saveData
     * may write 1 to it.
     */
    int sensorType = 1082;
    /**
     * Curve type read from the service; it selects the units, the scale, the default table and
     * whether the screen starts from stored or default values.
     */
    int bightType = 0;
    /**
     * Uses the same sixteen-entry layout as the stored registers. It is replaced by a resource
     * array only for types 2 to 10.
     */
    int[] defaultValues = new int[16];
    /**
     * Filled in place by onServiceConnted, so the initial drawnValues reference to this array
     * keeps pointing at the stored values.
     */
    int[] serviceValues = new int[16];
    /**
     * The table most recently drawn; scaledX reads it to keep the exact stored x of points the
     * user did not move.
     */
    int[] drawnValues = serviceValues; // 当前显示的标定表
    /**
     * First of sixteen consecutive registers: x of points 1 to 8 at offsets 0 to 7, y at offsets 8
     * to 15.
     */
    int baseAddress = 1154;
    String bightName = "", bightNameArray[] = null;

    String xUnits = "Ω", yUnits = "kPa";
    int xDigits = 0;
    /**
     * Stored x equals displayed x times this factor. It is 10 unless the type is 9 or 10, where it
     * becomes 1; for example, a stored 1234 shows as 123.
     */
    int times = 10;
    /**
     * Only sets the initial visibility of btn_1; onServiceConnted shows btn_1 for types 9 and 10
     * regardless.
     */
    boolean showDefaultBtn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6120_activity_coordinate);
        // Loaded here because onServiceConnted indexes this array to label the curve type.
        bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);

        label_qxlx = (TextView) findViewById(R.id.label_qxlx);

        spinner = (Spinner) findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources()
                .getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position 6 means all eight points, which is shown until a stored table is drawn and sets
        // its own count.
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

        // Every slider reports to onValueChanged, which enforces the x ordering and fills the
        // first hidden point.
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
        // btn_1 only redraws the defaults on screen and nothing reaches the service until btn_2.
        // btn_3 leaves without writing anything.
        switch (v.getId()) {
            // 恢复默认值
            case R.id.btn_1 :
                drawDataFromDefault();
                break;
            // 写
            case R.id.btn_2 :
                saveData();
                finish();
                break;
            // 返回
            case R.id.btn_3 :
                finish();
                break;
            default :
                break;
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {

        // All optional rows are made visible first, so that choosing a larger count after a
        // smaller one brings the rows back. The switch then hides every row after point
        // position+2; for example, position 3 hides zb6 to zb8, leaving five points.
        zb3.setVisibility(View.VISIBLE);
        zb4.setVisibility(View.VISIBLE);
        zb5.setVisibility(View.VISIBLE);
        zb6.setVisibility(View.VISIBLE);
        zb7.setVisibility(View.VISIBLE);
        zb8.setVisibility(View.VISIBLE);
        switch (position) {

            case 0 :
                zb3.setVisibility(View.GONE);
                zb4.setVisibility(View.GONE);
                zb5.setVisibility(View.GONE);
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 1 :
                zb4.setVisibility(View.GONE);
                zb5.setVisibility(View.GONE);
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 2 :
                zb5.setVisibility(View.GONE);
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 3 :
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 4 :
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 5 :
                zb8.setVisibility(View.GONE);
                break;
            case 6 :
                break;
            default :
                break;

        }
        // Re-setting the x and y of the last visible point (point position+2) to their own values
        // gives onValueChanged a chance to copy them into the first hidden point, provided
        // setValue reports changes to its listener. Position 6 uses all eight points, so there is
        // nothing to copy.
        switch (position) {

            case 0 :
                slip_x2.setValue(slip_x2.getValue());
                slip_y2.setValue(slip_y2.getValue());
                break;
            case 1 :
                slip_x3.setValue(slip_x3.getValue());
                slip_y3.setValue(slip_y3.getValue());
                break;
            case 2 :
                slip_x4.setValue(slip_x4.getValue());
                slip_y4.setValue(slip_y4.getValue());
                break;
            case 3 :
                slip_x5.setValue(slip_x5.getValue());
                slip_y5.setValue(slip_y5.getValue());
                break;
            case 4 :
                slip_x6.setValue(slip_x6.getValue());
                slip_y6.setValue(slip_y6.getValue());
                break;
            case 5 :
                slip_x7.setValue(slip_x7.getValue());
                slip_y7.setValue(slip_y7.getValue());
                break;
            case 6 :
                break;
            default :
                break;

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onValueChanged(SlipViewCoordinate view, int value) {

        int viewid = view.getId();
        // For x, moving point k raises point k+1 if it is lower and lowers point k-1 if it is
        // higher, which keeps x non-decreasing. When k is the last visible point (position <=
        // k-2), point k+1 takes the value unconditionally. For example, at position 2 (four
        // points), setting x4 to 50 sets x5 to 50 whether it held 40 or 70.
        switch (viewid) {
            case R.id.slip_x1 :
                // Point 1 has no earlier neighbour, so it can only push point 2 up.
                if (slip_x2.getValue() < value) {
                    slip_x2.setValue(value);
                }
                break;
            case R.id.slip_x2 :
                if (spinner.getSelectedItemPosition() <= 0) {
                    slip_x3.setValue(value);
                } else if (slip_x3.getValue() < value) {
                    slip_x3.setValue(value);
                }

                if (slip_x1.getValue() > value) {
                    slip_x1.setValue(value);
                }
                break;
            case R.id.slip_x3 :
                if (spinner.getSelectedItemPosition() <= 1) {
                    slip_x4.setValue(value);
                } else if (slip_x4.getValue() < value) {
                    slip_x4.setValue(value);
                }

                if (slip_x2.getValue() > value) {
                    slip_x2.setValue(value);
                }
                break;
            case R.id.slip_x4 :
                if (spinner.getSelectedItemPosition() <= 2) {
                    slip_x5.setValue(value);
                } else if (slip_x5.getValue() < value) {
                    slip_x5.setValue(value);
                }

                if (slip_x3.getValue() > value) {
                    slip_x3.setValue(value);
                }
                break;
            case R.id.slip_x5 :
                if (spinner.getSelectedItemPosition() <= 3) {
                    slip_x6.setValue(value);
                } else if (slip_x6.getValue() < value) {
                    slip_x6.setValue(value);
                }

                if (slip_x4.getValue() > value) {
                    slip_x4.setValue(value);
                }
                break;
            case R.id.slip_x6 :
                if (spinner.getSelectedItemPosition() <= 4) {
                    slip_x7.setValue(value);
                } else if (slip_x7.getValue() < value) {
                    slip_x7.setValue(value);
                }

                if (slip_x5.getValue() > value) {
                    slip_x5.setValue(value);
                }
                break;
            case R.id.slip_x7 :
                if (spinner.getSelectedItemPosition() <= 5) {
                    slip_x8.setValue(value);
                } else if (slip_x8.getValue() < value) {
                    slip_x8.setValue(value);
                }

                if (slip_x6.getValue() > value) {
                    slip_x6.setValue(value);
                }
                break;
            case R.id.slip_x8 :
                // Point 8 has no later neighbour, so it can only pull point 7 down.
                if (slip_x7.getValue() > value) {
                    slip_x7.setValue(value);
                }
                break;
            default :
                break;
        }

        // y values are not kept in order; the only rule is the copy into the first hidden point.
        // y1 is absent because it is never the last visible point, and y8 is absent because it has
        // no following point.
        switch (viewid) {
            case R.id.slip_y2 :
                if (spinner.getSelectedItemPosition() <= 0) {
                    slip_y3.setValue(value);
                }
                break;
            case R.id.slip_y3 :
                if (spinner.getSelectedItemPosition() <= 1) {
                    slip_y4.setValue(value);
                }
                break;
            case R.id.slip_y4 :
                if (spinner.getSelectedItemPosition() <= 2) {
                    slip_y5.setValue(value);
                }
                break;
            case R.id.slip_y5 :
                if (spinner.getSelectedItemPosition() <= 3) {
                    slip_y6.setValue(value);
                }
                break;
            case R.id.slip_y6 :
                if (spinner.getSelectedItemPosition() <= 4) {
                    slip_y7.setValue(value);
                }
                break;
            case R.id.slip_y7 :
                if (spinner.getSelectedItemPosition() <= 5) {
                    slip_y8.setValue(value);
                }
                break;

            default :
                break;
        }
    }

    /**
     * Must run after onServiceConnted has settled xUnits and xDigits for the curve type, because
     * it copies them onto the sliders once.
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

    public void drawDataFromService() {
        // getValidNumber returns 2 to 8, so subtracting 2 gives spinner positions 0 to 6.
        spinner.setSelection(getValidNumber(serviceValues) - 2);
        // Recorded so that saveData's scaledX compares the sliders against the table that was
        // actually drawn.
        drawnValues = serviceValues;
        // Integer division by times; saveData keeps the remainder of a point left unchanged.
        slip_x1.setValue(serviceValues[0] / times);
        slip_x2.setValue(serviceValues[1] / times);
        slip_x3.setValue(serviceValues[2] / times);
        slip_x4.setValue(serviceValues[3] / times);
        slip_x5.setValue(serviceValues[4] / times);
        slip_x6.setValue(serviceValues[5] / times);
        slip_x7.setValue(serviceValues[6] / times);
        slip_x8.setValue(serviceValues[7] / times);

        // y values are stored and shown unscaled, so unlike x they are not divided by times.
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
     * Draws defaultValues in the same way as drawDataFromService. It runs on connect for types
     * other than 1, 9 and 10, and again when btn_1 is pressed.
     */
    public void drawDataFromDefault() {
        spinner.setSelection(getValidNumber(defaultValues) - 2);
        drawnValues = defaultValues;
        // Default x entries are also divided by times; for types 9 and 10 times is 1, so they show
        // as stored.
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
        // Applies only to types 2 to 8, the built-in tables drawn from defaults on connect. If any
        // slider differs from its default (x compared after multiplying by times), the type
        // register is set to 1, which onServiceConnted later draws from stored values. For
        // example, with default x3 of 400, a slider showing 41 gives 410, so the type becomes 1.
        if (bightType == 2 || bightType == 3 || bightType == 4 || bightType == 5
                || bightType == 6 || bightType == 7 || bightType == 8) {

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
        // Writes all sixteen registers in the layout read by onServiceConnted. Hidden points are
        // written too, with whatever their sliders hold.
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
     * Returns the exact stored x while the slider still shows it, so integer division does not
     * lose the remainder. For example, with times 10 and a stored 1234, an untouched slider shows
     * 123 and 1234 is written back, while moving it to 124 writes 1240.
     */
    private int scaledX(SlipViewCoordinate slip, int index) {
        int raw = drawnValues[index];
        return slip.getValue() == raw / times ? raw : slip.getValue() * times;
    }

    /**
     * Units, times and defaults must be set from the curve type before setUnitsAndDigits and
     * before either draw method, which divides by times. bightType names the curve from qxlx_ylcgq
     * only when it is a valid index into that array.
     */
    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Without a service the screen keeps its initial eight-point layout and draws no table.
        if (service == null) {
            return;
        }
        bightType = service.getValue(sensorType);
        // bightName is updated only for a valid index into the name array; otherwise the label
        // keeps its previous text.
        if (bightType >= 0 && bightType < bightNameArray.length) {
            bightName = bightNameArray[bightType];
        }
        label_qxlx.setText(bightName);
        // Types 9 and 10 show x unscaled with one decimal digit, and they offer btn_1 to restore
        // the defaults.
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

        // Types 2 to 10 load their default table; any other type keeps the array defaultValues
        // already held.
        switch (bightType) {

            case 2 :
                defaultValues = getResources()
                        .getIntArray(R.array.ylcgq_vdo_10bar);
                break;
            case 3 :
                defaultValues = getResources()
                        .getIntArray(R.array.ylcgq_sgh);
                break;
            case 4 :
                defaultValues = getResources()
                        .getIntArray(R.array.ylcgq_sgd);
                break;
            case 5 :
                defaultValues = getResources()
                        .getIntArray(R.array.ylcgq_curtis);
                break;
            case 6 :
                defaultValues = getResources()
                        .getIntArray(R.array.ylcgq_datcon_10bar);
                break;
            case 7 :
                defaultValues = getResources()
                        .getIntArray(R.array.ylcgq_volvo_ec);
                break;
            case 8 :
                defaultValues = getResources()
                        .getIntArray(R.array.ylcgq_sgx);
                break;
            case 9 :
                defaultValues = getResources().getIntArray(R.array.ylcgq_ma);
                break;
            case 10 :
                defaultValues = getResources().getIntArray(R.array.ylcgq_v);
                break;
            default :
                break;
        }
        Log.d(TAG, "默认值" + defaultValues.toString());
        setUnitsAndDigits();
        // Reads the sixteen registers into serviceValues in place, x first and then y.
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
        // Types 1, 9 and 10 start from the stored values; every other type starts from
        // defaultValues.
        if (bightType == 1 || bightType == 9 || bightType == 10) {
            drawDataFromService();
        } else {
            drawDataFromDefault();
            // 知道默认值后刷新坐标系
        }

    }

    /*
     * 传感器坐标系删点规则是判断两个点是否一致，一致则删除一个点，
     * 不一致就保留两个点，这里要计算出有效点的个数。
     */
    public int getValidNumber(int[] values) {
        // Any array other than sixteen entries counts as all eight points, which maps to spinner
        // position 6.
        if (values == null || values.length != 16) {
            return 8;
        }
        int lowerCounts = 0, upperCounts = 0;
        // Counts how many trailing x values equal the one before, starting from point 8 and
        // stopping at the first difference. The loop ends at i = 2, so the count is at most six
        // and at least two points remain.
        for (int i = 7; i > 1; i--) {
            if (values[i] == values[i - 1]) {
                lowerCounts++;
            } else {
                break;
            }
        }
        // Does the same count for y, comparing entries 15 with 14 down to 10 with 9.
        for (int i = 7; i > 1; i--) {
            if (values[i + 8] == values[i + 7]) {
                upperCounts++;
            } else {
                break;
            }
        }
        // Returns 8 minus the smaller of the two counts, so a trailing point is dropped only when
        // both its x and its y repeat. For example, a trailing x count of 4 and a y count of 2
        // give 6 points.
        if (lowerCounts >= upperCounts) {
            return 8 - upperCounts;
        } else {
            return 8 - lowerCounts;
        }
    }

}
