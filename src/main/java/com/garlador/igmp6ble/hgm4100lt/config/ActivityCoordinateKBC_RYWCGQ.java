/*
 * Edits a sixteen-value calibration curve made of eight x points (slip_x1..slip_x8) and eight y
 * points (slip_y1..slip_y8), stored at consecutive service addresses starting at baseAddress.
 * onCreate only finds and wires the views. Once the service connects, onServiceConnted reads the
 * curve type and chooses units, x scaling and a default table from it. It then reads the stored
 * table into serviceValues and draws either that table or the defaults. The spinner sets how many
 * points are shown, onValueChanged keeps x ascending and copies values into hidden points, and
 * saveData writes all sixteen values back, setting the curve-type register to 1 when a type 2 or 3
 * curve differs from its defaults.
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
 * Listens to its buttons, the point-count spinner and every coordinate slider, so each callback
 * branches on the view id or on the spinner position.
 */
public class ActivityCoordinateKBC_RYWCGQ extends ActivityBaseHgm4100lt implements
        android.view.View.OnClickListener, AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
    static final String TAG = "KBC_RYWCGQ";
    /**
     * Service address of the curve-type register, not a type code: onServiceConnted reads
     * bightType from it, and saveData may write 1 to it.
     */
    int sensorType = 1051;
    /**
     * Curve type read from the sensorType address. Types 1, 4 and 5 draw the stored table, other
     * types draw the defaults, and types 2 and 3 are compared with the defaults on save.
     */
    int bightType = 0;
    /**
     * Replaced by a resource array for types 2 to 5; for any other type it keeps its sixteen
     * zeros.
     */
    int[] defaultValues = new int[16];//默认值
    int[] serviceValues = new int[16];
    /**
     * Table the sliders were last filled from; scaledX compares against it so that an untouched x
     * point writes back its exact raw value.
     */
    int[] drawnValues = serviceValues; // 当前显示的标定表
    /**
     * First of sixteen consecutive service addresses: offsets 0 to 7 hold the x points and offsets
     * 8 to 15 hold the y points.
     */
    int baseAddress = 1154;
    TextView label_qxlx;
    EditText tv_focus;
    Button btn_1;
    Button btn_2;
    Button btn_3;
    Spinner spinner;
    String bightName = "";
    String[] bightNameArray = null;
    ArrayAdapter<String> adapter;
    /**
     * The x sliders map to table indices 0 to 7 and the y sliders to indices 8 to 15, in order.
     */
    SlipViewCoordinate
            slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8,
            slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;
    /**
     * Per-point views that onItemSelected shows or hides; zb1 and zb2 are never hidden.
     */
    View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
    String xUnits = "Ω";
    String yUnits = "%";
    int xDigits = 0;
    /**
     * Divisor between a stored x value and its slider value: with 10, raw 1234 shows as 123. Types
     * 4 and 5 set it to 1.
     */
    int times = 10;
    /**
     * Hides btn_1 in onCreate; onServiceConnted still shows it for types 4 and 5.
     */
    boolean showDefaultBtn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6120_activity_coordinate);
        // Curve-type names indexed by bightType, used for label_qxlx.
        bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
        label_qxlx = ((TextView) findViewById(R.id.label_qxlx));
        spinner = (Spinner) findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Spinner position p shows p + 2 points, so position 6 starts with all eight rows.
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

    ///******事件监听******//
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_1: { //复位默认值
                // Reloads the sliders from defaultValues without writing anything to the service.
                drawDataFromDefault();
                break;
            }
            case R.id.btn_2: { // SAVE
                // Writes the values before finish, so closing the screen follows the service
                // calls.
                saveData();
                finish();
                break;
            }
            case R.id.btn_3: { // BACK
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Makes rows zb3..zb8 visible, then hides rows from position + 3 onward. Example: position 1
     * enters at case 1 and falls through to case 5, hiding zb4..zb8 and leaving three rows.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        zb3.setVisibility(View.VISIBLE);
        zb4.setVisibility(View.VISIBLE);
        zb5.setVisibility(View.VISIBLE);
        zb6.setVisibility(View.VISIBLE);
        zb7.setVisibility(View.VISIBLE);
        zb8.setVisibility(View.VISIBLE);
        switch (position) {
            // These cases have no break, so each position hides its own row and every later row;
            // position 6 matches no case and hides nothing.
            case 0: {
                zb3.setVisibility(View.GONE);
            }
            case 1: {
                zb4.setVisibility(View.GONE);
            }
            case 2: {
                zb5.setVisibility(View.GONE);
            }
            case 3: {
                zb6.setVisibility(View.GONE);
            }
            case 4: {
                zb7.setVisibility(View.GONE);
            }
            case 5: {
                zb8.setVisibility(View.GONE);
            }
            default: {
                break;
            }
        }
        // Rewrites the last visible x and y point (index position + 1) with its current value.
        // When that reaches onValueChanged, that point's handler sits exactly at its copy
        // threshold and copies the value into the first hidden point.
        switch (position) {
            case 0: {
                slip_x2.setValue(slip_x2.getValue());
                slip_y2.setValue(slip_y2.getValue());
                break;
            }
            case 1: {
                slip_x3.setValue(slip_x3.getValue());
                slip_y3.setValue(slip_y3.getValue());
                break;
            }
            case 2: {
                slip_x4.setValue(slip_x4.getValue());
                slip_y4.setValue(slip_y4.getValue());
                break;
            }
            case 3: {
                slip_x5.setValue(slip_x5.getValue());
                slip_y5.setValue(slip_y5.getValue());
                break;
            }
            case 4: {
                slip_x6.setValue(slip_x6.getValue());
                slip_y6.setValue(slip_y6.getValue());
                break;
            }
            case 5: {
                slip_x7.setValue(slip_x7.getValue());
                slip_y7.setValue(slip_y7.getValue());
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Keeps the x points non-decreasing and makes hidden points repeat the last shown one, which
     * getValidNumber later reads as unused trailing points. For slip_xk, a spinner position of at
     * most k - 2 sets the next point equal; otherwise the next point is only raised if it is
     * lower. Example with position 2 (four points): moving x4 to 50 sets x5 to 50, and moving x4
     * below x3 pulls x3 down to it.
     */
    @Override
    public void onValueChanged(SlipViewCoordinate view, int value) {
        int id = view.getId();
        switch (id) {
            // The first point has no predecessor, so it only pushes x2 up.
            case R.id.slip_x1: {//校验更大
                if (slip_x2.getValue() < value) {
                    slip_x2.setValue(value);
                }
                break;
            }
            case R.id.slip_x2: {
                if (spinner.getSelectedItemPosition() <= 0) {
                    slip_x3.setValue(value);
                } else {
                    if (slip_x3.getValue() < value) {
                        slip_x3.setValue(value);
                    }
                }
                // Lowering the previous point after handling the next one keeps x(k-1) <= x(k) <=
                // x(k+1).
                if (slip_x1.getValue() > value) {
                    slip_x1.setValue(value);
                }
                break;
            }
            case R.id.slip_x3: {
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
            }
            case R.id.slip_x4: {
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
            }
            case R.id.slip_x5: {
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
            }
            case R.id.slip_x6: {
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
            }
            case R.id.slip_x7: {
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
            }
            // The last point has no follower, so it only pulls x7 down.
            case R.id.slip_x8: {
                if (slip_x7.getValue() > value) {
                    slip_x7.setValue(value);
                }
                break;
            }
            default:
                break;
        }
        //使得y的段数随x变化
        switch (id) {
            // The y points are not kept in order. Only the copy into hidden points applies, with
            // the same thresholds as x, and slip_y1 and slip_y8 have no case.
            case R.id.slip_y2: {
                if (spinner.getSelectedItemPosition() <= 0) {
                    slip_y3.setValue(value);
                }
                break;
            }
            case R.id.slip_y3: {
                if (spinner.getSelectedItemPosition() <= 1) {
                    slip_y4.setValue(value);
                }
                break;
            }
            case R.id.slip_y4: {
                if (spinner.getSelectedItemPosition() <= 2) {
                    slip_y5.setValue(value);
                }
                break;
            }
            case R.id.slip_y5: {
                if (spinner.getSelectedItemPosition() <= 3) {
                    slip_y6.setValue(value);
                }
                break;
            }
            case R.id.slip_y6: {
                if (spinner.getSelectedItemPosition() <= 4) {
                    slip_y7.setValue(value);
                }
                break;
            }
            case R.id.slip_y7: {
                if (spinner.getSelectedItemPosition() <= 5) {
                    slip_y8.setValue(value);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Must run after onServiceConnted has set xUnits and xDigits for the curve type. The y points
     * are percentages capped at 100, and their digits are not set here.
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

    public void drawDataFromService() {
        // Chooses the point count from the trailing repeats in the stored table. getValidNumber
        // returns 2 to 8, so the position is 0 to 6.
        spinner.setSelection(getValidNumber(serviceValues) - 2);
        drawnValues = serviceValues;
        // Integer division drops the remainder: raw 1234 shows as 123 when times is 10. The y
        // values below are not scaled.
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
     * Repeats drawDataFromService on defaultValues. Because drawnValues now points at the
     * defaults, scaledX writes default raw values back for x points left untouched.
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

    @Override
    public void saveData() {
        // Only types 2 and 3 check the values against the defaults. The x sliders are scaled back
        // by times before the comparison, and the y sliders are compared unscaled.
        if (bightType == 2 || bightType == 3) {
            if (slip_x1.getValue() * times != defaultValues[0] ||
                    slip_x2.getValue() * times != defaultValues[1] ||
                    slip_x3.getValue() * times != defaultValues[2] ||
                    slip_x4.getValue() * times != defaultValues[3] ||
                    slip_x5.getValue() * times != defaultValues[4] ||
                    slip_x6.getValue() * times != defaultValues[5] ||
                    slip_x7.getValue() * times != defaultValues[6] ||
                    slip_x8.getValue() * times != defaultValues[7] ||

                    slip_y1.getValue() != defaultValues[8] ||
                    slip_y2.getValue() != defaultValues[9] ||
                    slip_y3.getValue() != defaultValues[10] ||
                    slip_y4.getValue() != defaultValues[11] ||
                    slip_y5.getValue() != defaultValues[12] ||
                    slip_y6.getValue() != defaultValues[13] ||
                    slip_y7.getValue() != defaultValues[14] ||
                    slip_y8.getValue() != defaultValues[15]

                    ) {
                // Switching the register to 1 makes the next onServiceConnted draw the stored
                // table instead of the defaults.
                service.setValue(sensorType, 1);
            }

        }
        // Every point is written, including points the spinner hides, with whatever value their
        // sliders hold.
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
     * Returns the raw table value while the slider still shows raw / times, so the remainder lost
     * by the division survives a save; otherwise it returns the slider value times times. With
     * times 10 and raw 1234, an untouched 123 writes 1234 and 130 writes 1300.
     */
    private int scaledX(SlipViewCoordinate slip, int index) {
        int raw = drawnValues[index];
        return slip.getValue() == raw / times ? raw : slip.getValue() * times;
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        if (service == null) return;
        bightType = service.getValue(sensorType);
        // A type outside the name array keeps the previous bightName.
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        label_qxlx.setText(bightName);
        // Types 4 and 5 show x unscaled with one digit and make the reset button visible.
        if (bightType == 4) {
            btn_1.setVisibility(View.VISIBLE);
            xUnits = "mA";
            times = 1;
            xDigits = 1;
        } else if (bightType == 5) {
            btn_1.setVisibility(View.VISIBLE);
            xUnits = "V";
            times = 1;
            xDigits = 1;
        }
        switch (bightType) {
            case 2: {
                defaultValues = getResources().getIntArray(R.array.ywcgq_sgh);//默认值
                break;
            }
            case 3: {
                defaultValues = getResources().getIntArray(R.array.ywcgq_sgd);
                break;
            }
            case 4: {
                defaultValues = getResources().getIntArray(R.array.ywcgq_ma);
                break;
            }
            case 5: {
                defaultValues = getResources().getIntArray(R.array.ywcgq_v);
                break;
            }
            default: {
                break;
            }
        }
        Log.d(TAG, "默认值" + defaultValues.toString());
        setUnitsAndDigits();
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
        // Types 1, 4 and 5 draw the stored table. All other types, including 2 and 3, start from
        // the defaults.
        if (bightType == 1 || bightType == 4 || bightType == 5) {
            drawDataFromService();
        } else {
            drawDataFromDefault();
        }
    }

    // Number of points in use: 8 minus the smaller count of repeated trailing points in x and y
    public int getValidNumber(int[] array) {
        // Any table that is not exactly sixteen entries counts as eight points.
        if (array == null || array.length != 16) {
            return 8;
        }
        int a = 7;
        // The scan stops at index 1, so a never drops below 1 and array[a - 1] stays in bounds.
        while (array[a] == array[a - 1]) {
            a--;
            if (a <= 1) {
                break;
            }
        }
        int b = 7;
        // Same scan over the y half, indices 8 to 15.
        while (array[b + 8] == array[b + 7]) {
            b--;
            if (b <= 1) {
                break;
            }
        }
        // Uses the smaller repeat count, so the result stays between 2 and 8. Example: x ending
        // 20,30,30,30,30,30 stops at a = 3 (four repeats), and y ending 80,100,100,100 stops at b
        // = 5 (two repeats). The smaller count, 2, gives 6 points and spinner position 4.
        return 8 - (7 - a >= 7 - b ? 7 - b : 7 - a);
    }
}
