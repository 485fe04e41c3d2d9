/*
 * Edits an eight-point x/y curve stored in sixteen consecutive device registers, using sixteen
 * SlipViewCoordinate sliders and a spinner that picks how many points are in use. onCreate only
 * binds views and listeners. Loading waits for onServiceConnted, which reads the curve type from
 * the register numbered sensorType, sets units, digits and a default table, reads the sixteen
 * registers from baseAddress on, and draws either those values or the defaults. onValueChanged
 * keeps x values non-decreasing and copies the last used point's value into the next, unused
 * point, so unused points show up as trailing repeats; getValidNumber turns those repeats back
 * into a point count whenever a curve is drawn. saveData writes every slider back to the same
 * registers.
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

public class ActivityCoordinateWDCGQ_KBC1 extends ActivityBaseHgm7220N
        implements View.OnClickListener, AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
    final static String TAG = "ActivityCoordinateWDCGQ";

    Spinner spinner;
    TextView label_qxlx;
    /**
     * Points 1 to 8: slip_xN and slip_yN form one point, and saveData writes them to register
     * offsets N - 1 and N + 7.
     */
    SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;
    SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;
    /**
     * zbN is the row holding point N. onItemSelected hides rows past the chosen count and never
     * hides zb1 or zb2, so at least two points always show.
     */
    View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
    Button btn_1, btn_2, btn_3;
    ArrayAdapter<String> adapter;
    EditText tv_focus;
    /**
     * Register number holding the curve type, read in onServiceConnted. onCreate also uses it to
     * pick the name array for that type; with 2187 only the first branch applies.
     */
    int sensorType = 2187;
    /**
     * Curve type read from the device. It indexes bightNameArray and picks the default table; it
     * stays 0 until the service connects.
     */
    int bightType = 0;
    /**
     * Both arrays share one layout: indices 0 to 7 are x1 to x8 and 8 to 15 are y1 to y8, matching
     * registers baseAddress to baseAddress + 15. defaultValues stays all zero when
     * onServiceConnted finds no table for the type.
     */
    int[] defaultValues = new int[16];
    int[] serviceValues = new int[16];
    /**
     * First of the sixteen consecutive curve registers.
     */
    int baseAddress = 2203;
    String bightName = "";
    String[] bightNameArray = null;
    String xUnits = "Ω";
    String yUnits = "℃";
    int xDigits = 0;
    /**
     * Register value equals the x slider value times this factor. At 10, register 1255 shows as
     * 125 (integer division) and saves back as 1250. onServiceConnted sets it to 1 before drawing,
     * so after connection x values pass through unchanged.
     */
    int times = 10;

    /**
     * When false, btn_1 (reload defaults) is hidden.
     */
    boolean showDefaultBtn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7120_activity_coordinate);

        // Picks the names that label the curve type read later; if no branch matches,
        // bightNameArray stays null.
        if (sensorType == 2187) {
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
        // Position p shows p + 2 points in onItemSelected, so the screen opens with all eight
        // rows.
        spinner.setSelection(6);
        tv_focus = (EditText) findViewById(R.id.tv_focus);
        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        btn_3 = (Button) findViewById(R.id.btn_3);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        if (!showDefaultBtn) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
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

        // Every slider reports to the same onValueChanged, which tells them apart by view id.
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
        // The base class fills the menu; returning true shows it.
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    @Override
    public void onClick(View v) {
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
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
        // Re-sets point p + 2, now the last visible point, to its own value. If setValue reports
        // this to its listener, onValueChanged copies that value into the next, hidden point,
        // because the new position makes p + 2 the last one. Position 6 has no hidden point, so
        // nothing is re-set.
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
    public void onValueChanged(SlipViewCoordinate view,int value) {
        int xyId = view.getId();
        switch (xyId) {
            // x1 has no lower neighbour, so it only pushes x2 up.
            case R.id.slip_x1:
                if (slip_x2.getValue() < value) {
                    slip_x2.setValue(value);
                }
                break;
            // If x2 is the last shown point (position 0, two points), x3 takes its value outright
            // so the hidden point repeats it; otherwise x3 is only raised to keep order. Either
            // way x1 is pulled down if it is larger. Example: at position 0 with x1 = 50, moving
            // x2 to 40 sets x3 to 40 and drops x1 to 40.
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
            // Same rule shifted one point: x3 is last shown at position 1 or less. Each later case
            // raises the threshold by one, ending with x7 at position 5.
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
            // x8 has no next point, so it only pulls x7 down.
            case R.id.slip_x8:
                if (slip_x7.getValue() > value) {
                    slip_x7.setValue(value);
                }
                break;
            default:
                break;
        }
        // y values are copied only past the last shown point, so hidden y points repeat it and
        // shown y points move freely. Example: at position 3 (five points), moving y5 sets y6,
        // while moving y4 changes nothing else.
        switch (xyId) {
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
     * Copies units and xDigits into the sliders, so it must run after onServiceConnted settles
     * xDigits. Every y slider gets a maximum of 170; this method sets no maximum on the x sliders.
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
        // Sets the point count before the sliders. getValidNumber returns 2 to 8, so the selection
        // runs from 0 (two points) to 6 (eight points).
        spinner.setSelection(getValidNumber(serviceValues) - 2);
        // x values are divided by times; y values below are used as stored.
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
        // Puts input focus on the first x slider after loading.
        slip_x1.focus();
    }

    public void drawDataFromDefault() {
        // Same order and mapping as drawDataFromService, applied to defaultValues instead of the
        // device registers.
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
        // Nothing is read from the device before this point. It returns early when the base class
        // leaves service null.
        super.onServiceConnted();
        if (service == null)
            return;

        // The register numbered sensorType holds the curve type. It names the curve only when it
        // is a valid index into bightNameArray.
        bightType = service.getValue(sensorType);
        // bightName stays empty when the type is out of range.
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        Log.e("==========", "bightType = " + bightType);
        label_qxlx.setText(bightName);

        // From here on x values map one to one onto registers. Only type 2 sets xDigits to 1.
        times = 1;
        if (bightType == 2) {
            xDigits = 1;
        }
        // Types 1 to 11 each load their own default table. Any other type keeps the current
        // defaultValues, all zero on the first connection.
        switch (bightType) {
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
            default:
                break;
        }
        Log.d(TAG, "默认值" + defaultValues.toString());
        // Runs after the xDigits choice above so the x sliders get it.
        setUnitsAndDigits();
        // Fills serviceValues in register order, which is the layout the draw methods expect.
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
        // Types 1 and 2 show the device's stored curve; every other type shows its defaults, which
        // reach the device only if the user saves.
        if (bightType == 1 || bightType == 2) {
            drawDataFromService();
        } else {
            drawDataFromDefault();
        }
    }

    /**
     * 计算曲线的有效点数（最多8个），末尾重复的点不计入
     */
    public int getValidNumber(int[] array) {
        // Anything other than a 16-value array counts as a full eight-point curve.
        if (array == null || array.length != 16) {
            return 8;
        }
        int count = 8;
        int xRepeats = 0;
        // Counts how many of x8, x7 … x3 equal the point before them. The loop stops at i = 2, so
        // xRepeats is at most 6 and the result is never below 2.
        for (int i = 7; i > 1; i--) {
            if (array[i] == array[i - 1]) {
                xRepeats++;
                continue;
            }
            break;
        }
        int yRepeats = 0;
        // Same count over the y half, indices 15 down to 10. All-zero input gives xRepeats =
        // yRepeats = 6, so the result is 2.
        for (int i = 7; i > 1; i--) {
            if (array[i + 8] == array[i + 7]) {
                yRepeats++;
                continue;
            }
            break;
        }
        // The smaller run of trailing repeats wins, so a curve is as long as its longer axis
        // needs. Example: x ending 20,30,30,30,30,30 gives xRepeats = 4; if y has yRepeats = 3,
        // this returns 8 - 3 = 5.
        count = 8 - (xRepeats < yRepeats ? xRepeats : yRepeats);
        return count;
    }
}
