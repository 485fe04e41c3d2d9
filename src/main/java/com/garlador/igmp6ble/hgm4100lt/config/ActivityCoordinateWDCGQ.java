/*
 * Edits an eight-point curve that maps an x reading to a y value and stores it as sixteen integers
 * in a service: x values at baseAddress through baseAddress + 7, and y values at baseAddress + 8
 * through baseAddress + 15. onCreate binds sixteen SlipViewCoordinate controls and a spinner that
 * sets how many of the eight points are visible. onServiceConnted then reads the curve type from
 * the address held in sensorType, picks units, scale and a default table, loads the stored table
 * and draws either the stored table or the defaults. While the user edits, onValueChanged keeps x
 * values non-decreasing from point to point and copies edits onto hidden points. saveData writes
 * the table back, first setting the curve type to 1 when a preset type's table no longer matches
 * its defaults. Drawing and saving share drawnValues and times, so times must be settled before
 * anything is drawn.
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
 * 温度传感器曲线设置
 */
public class ActivityCoordinateWDCGQ extends ActivityBaseHgm4100lt implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
    final static String TAG = "ActivityCoordinateWDCGQ";

    /**
     * Service address for the curve type: onServiceConnted reads it, onCreate uses it to pick the
     * name array, and saveData writes 1 to it when a preset table has been edited.
     */
    int sensorType = 1081;  //传感器类型的地址存储的下标 1081,1082,1083
    /**
     * Set from the service in onServiceConnted. Types 1, 9 and 10 draw the stored table, types 2
     * to 10 load a default table from resources, and types 2 to 8 are switched to 1 by saveData
     * once edited.
     */
    int bightType = 0; //曲线类型
    /**
     * Stays sixteen zeros unless onServiceConnted loads a resource table for types 2 to 10;
     * indices 0 to 7 hold scaled x values and indices 8 to 15 hold y values.
     */
    int[] defaultValues = new int[16]; //默认值
    /**
     * Filled in place by onServiceConnted from sixteen consecutive service addresses starting at
     * baseAddress.
     */
    int[] serviceValues = new int[16];     //服务值
    /**
     * Holds a reference, not a copy: the draw methods point it at serviceValues or defaultValues,
     * and scaledX compares the shown x values against it when saving.
     */
    int[] drawnValues = serviceValues; // 当前显示的标定表
    int baseAddress = 1106; //点坐标的起始ID
    String bightName = "";
    String[] bightNameArray = null;

    String xUnits = "Ω";
    String yUnits = "℃";
    int xDigits = 0;
    /**
     * Divisor from stored x to shown x: with 10, a stored 1234 shows as 123 by integer division,
     * and saving multiplies back. Types 9 and 10 set it to 1, so their x values are shown and
     * stored as they are.
     */
    int times = 10;
    /**
     * Nothing in this class sets it to true, so btn_1 starts invisible and is made visible only by
     * onServiceConnted for types 9 and 10.
     */
    boolean showDefaultBtn = false; // 是否显示默认值按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6120_activity_coordinate);
        // With sensorType at its initial 1081 the first array is used; the other two branches
        // serve 1082 and 1083.
        if (1081 == sensorType)
            bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
        if (1082 == sensorType)
            bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
        if (1083 == sensorType)
            bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);

        label_qxlx = (TextView) findViewById(R.id.label_qxlx);
        spinner = (Spinner) findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position 6 reaches the default case in onItemSelected, so all eight points start visible
        // until a drawn table resets the count.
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
        // Every x and y control reports to onValueChanged, which links neighbouring points and
        // fills hidden ones.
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
        // btn_1 reloads the default table without saving, btn_2 writes the shown table and then
        // closes, and btn_3 closes without writing anything.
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

    // ================公共变量================
    Button btn_1, btn_2, btn_3;
    EditText tv_focus;
    Spinner spinner;
    TextView label_qxlx;
    SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;
    SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;
    ArrayAdapter<String> adapter;
    View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Shows points 3 to 8 first, so each selection starts from a full set; points 1 and 2 are
        // never hidden.
        zb3.setVisibility(View.VISIBLE);
        zb4.setVisibility(View.VISIBLE);
        zb5.setVisibility(View.VISIBLE);
        zb6.setVisibility(View.VISIBLE);
        zb7.setVisibility(View.VISIBLE);
        zb8.setVisibility(View.VISIBLE);
        // 隐藏多余的坐标点（逐级贯穿）
        switch (position) {
            // Position p leaves p + 2 points: position 0 falls through every case and hides points
            // 3 to 8, position 3 hides 6 to 8, and position 6 or more hides none.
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
                break;
            default:
                break;
        }
        // 重新设置最后一个可见点的值
        switch (position) {
            // Re-sets the last visible point to its own value. When onValueChanged sees a change
            // under this position, it copies that value onto the first hidden point after it.
            // Positions of 6 or more hide nothing and have no case.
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
        // Keeps x values non-decreasing. A point raised above the next point pushes that point up,
        // and a point lowered below the previous point pulls that one down. A point whose follower
        // is hidden sets the follower to its own value. Example at position 2 (four points):
        // moving x4 to 50 sets hidden x5 to 50 and lowers x3 if it was above 50.
        switch (view.getId()) {
            case R.id.slip_x1:
                int val = slip_x2.getValue();
                if (val < value) {
                    slip_x2.setValue(value);
                }
                break;
            case R.id.slip_x2:
                // Position 0 leaves two points, so x3 is hidden and takes x2's value outright
                // instead of only being kept at or above it.
                if (spinner.getSelectedItemPosition() <= 0) {
                    slip_x3.setValue(value);
                } else {
                    val = slip_x3.getValue();
                    if (val < value)
                        slip_x3.setValue(value);
                }
                val = slip_x1.getValue();
                if (val > value) {
                    slip_x1.setValue(value);
                }
                break;
            case R.id.slip_x3:
                if (spinner.getSelectedItemPosition() <= 1) {
                    slip_x4.setValue(value);
                } else {
                    val = slip_x4.getValue();
                    if (val < value)
                        slip_x4.setValue(value);
                }

                val = slip_x2.getValue();
                if (val > value) {
                    slip_x2.setValue(value);
                }
                break;
            case R.id.slip_x4:
                if (spinner.getSelectedItemPosition() <= 2) {
                    slip_x5.setValue(value);
                } else {
                    val = slip_x5.getValue();
                    if (val < value)
                        slip_x5.setValue(value);
                }

                val = slip_x3.getValue();
                if (val > value) {
                    slip_x3.setValue(value);
                }
                break;
            case R.id.slip_x5:
                if (spinner.getSelectedItemPosition() <= 3) {
                    slip_x6.setValue(value);
                } else {
                    val = slip_x6.getValue();
                    if (val < value)
                        slip_x6.setValue(value);
                }
                val = slip_x4.getValue();
                if (val > value) {
                    slip_x4.setValue(value);
                }
                break;
            case R.id.slip_x6:
                if (spinner.getSelectedItemPosition() <= 4) {
                    slip_x7.setValue(value);
                } else {
                    val = slip_x7.getValue();
                    if (val < value)
                        slip_x7.setValue(value);
                }

                val = slip_x5.getValue();
                if (val > value) {
                    slip_x5.setValue(value);
                }
                break;
            case R.id.slip_x7:
                if (spinner.getSelectedItemPosition() <= 5) {
                    slip_x8.setValue(value);
                } else {
                    val = slip_x8.getValue();
                    if (val < value)
                        slip_x8.setValue(value);
                }

                val = slip_x6.getValue();
                if (val > value) {
                    slip_x6.setValue(value);
                }
                break;
            case R.id.slip_x8:
                // x8 has no later point, so it only pulls x7 down before dropping into default.
                val = slip_x7.getValue();
                if (val > value) {
                    slip_x7.setValue(value);
                }
            default:
                break;
        }

        // y values have no ordering rule; an edit is copied onto the next point only when that
        // point is hidden. y1 has no case because y2 is always visible, and y8 has no case because
        // nothing follows it.
        switch (view.getId()) {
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
     * Needs xUnits and xDigits already settled for the curve type by onServiceConnted; every y
     * control gets the same maximum of 150 on all curve types.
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

    /**
     * Shows the table read from the service and sets the spinner from getValidNumber. A table
     * whose x and y halves both end in four equal values has three repeats, so the count is 5 and
     * the spinner goes to position 3. x values are divided by times, and y values are shown as
     * stored.
     */
    public void drawDataFromService() {
        spinner.setSelection(getValidNumber(serviceValues) - 2);
        // Points drawnValues at this table, so scaledX keeps unchanged x values at full precision
        // when saving.
        drawnValues = serviceValues;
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
        //获取焦点
        slip_x1.focus();
    }

    /**
     * Same steps as drawDataFromService, but from defaultValues. While no default table has been
     * loaded, the sixteen zeros give a count of 2, so two points at zero are shown.
     */
    public void drawDataFromDefault() {
        spinner.setSelection(getValidNumber(defaultValues) - 2);
        // From here on, saving compares shown x values with the defaults, so default points the
        // user has not moved are written back exactly.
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
        //获取焦点
        slip_x1.focus();
    }

    @Override
    public void saveData() {
        // Only the preset types 2 to 8 are checked. For them, any shown value that differs from
        // its default writes 1 to sensorType, a type that onServiceConnted draws from the stored
        // table. x is compared as the shown value multiplied by times; other types keep their
        // type.
        if (bightType == 2
                || bightType == 3
                || bightType == 4
                || bightType == 5
                || bightType == 6
                || bightType == 7
                || bightType == 8) {
            //如果不相等，则变为自定义曲线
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

        // Writes the 16-entry layout to baseAddress through baseAddress + 15. x is multiplied by
        // times, so with times 10 a shown 123 is stored as 1230, unless the point still shows its
        // loaded value, which is stored as loaded; y is stored unscaled.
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
     * Returns the raw entry when the shown x still equals raw / times, so the remainder lost to
     * integer division survives a save. With times 10 and raw 1234, an untouched 123 stores 1234,
     * while a moved 124 stores 1240. With times 1 both branches give the shown value.
     */
    private int scaledX(SlipViewCoordinate slip, int index) {
        int raw = drawnValues[index];
        return slip.getValue() == raw / times ? raw : slip.getValue() * times;
    }


    @Override
    public void onServiceConnted() {

        super.onServiceConnted();
        // Without a service nothing is read, and the controls stay as onCreate left them.
        if (service == null) {
            return;
        }
        // The value at sensorType is used as an index into bightNameArray when it lies within
        // the array.
        bightType = service.getValue(sensorType);
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];

        // An out-of-range type leaves bightName unchanged, which is empty on the first connection.
        label_qxlx.setText(bightName);
        // 判断当前曲线类型
        if (bightType == 9) {
            // Types 9 and 10 show btn_1 and switch to unscaled x with one digit. Other types leave
            // these fields as they are, which on the first connection means Ω, times 10 and zero
            // digits.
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

        // Types 2 to 10 replace defaultValues with a resource table; any other type keeps the
        // current array.
        switch (bightType) {
            case 2: //VDO
                defaultValues = getResources().getIntArray(R.array.wdcgq_vdo);
                break;
            case 3: //SGH
                defaultValues = getResources().getIntArray(R.array.wdcgq_sgh);
                break;
            case 4: //SGD
                defaultValues = getResources().getIntArray(R.array.wdcgq_sgd);
                break;
            case 5: //CURTIS
                defaultValues = getResources().getIntArray(R.array.wdcgq_curtis);
                break;
            case 6: //DATCON
                defaultValues = getResources().getIntArray(R.array.wdcgq_datcon);
                break;
            case 7: //VOLVO_EC
                defaultValues = getResources().getIntArray(R.array.wdcgq_volvo_ec);
                break;
            case 8: //SGX
                defaultValues = getResources().getIntArray(R.array.wdcgq_sgx);
                break;
            case 9: //MA
                defaultValues = getResources().getIntArray(R.array.wdcgq_ma);
                break;
            case 10: //V
                defaultValues = getResources().getIntArray(R.array.wdcgq_v);
                break;
            default:
                break;
        }
        Log.d(TAG, "默认值" + defaultValues.toString());
        // Runs after units and times are fixed and before anything is drawn, because the draw
        // methods divide by times.
        setUnitsAndDigits();

        // Overwrites serviceValues in place, so drawnValues still sees the new numbers if it
        // points at this array.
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

        Log.d(TAG, "服务值" + java.util.Arrays.toString(serviceValues));
        // 判断是否需要从服务重新绘制图表
        if (bightType == 1 || bightType == 9 || bightType == 10) { // 读取相应的曲线数据
            drawDataFromService(); // 绘制数据
        } else {
            drawDataFromDefault();
        }
    }

    /**
     * Returns the number of visible points for a 16-entry table: 8 minus the run of trailing
     * repeats that x and y share. Each run is capped at 6, so the result lies between 2 and 8. An
     * array that is null or not 16 long gives 8.
     */
    public int getValidNumber(int[] array) {
        int xRepeats;
        int yRepeats;
        if (array == null || array.length != 16) {
            return 8;
        }
        int i = 7;
        yRepeats = 0;
        xRepeats = 0;
        // Compares array[7] with array[6], down to array[2] with array[1], and stops at the first
        // difference; array[0] is never compared.
        while (i > 1) {
            if (array[i] == array[i - 1]) {
                xRepeats++;
            } else {
                break;
            }
            i--;
        }
        i = 7;
        while (i > 1) {
            // Same walk on the y half, comparing array[15] with array[14] down to array[10] with
            // array[9].
            if (array[i + 8] == array[i + 7]) {
                yRepeats++;
            } else {
                break;
            }
            i--;
        }
        // Uses the shorter run, so a point is dropped only when both its x and y repeat the point
        // before. For example, x ending in three repeats and y in one gives 8 - 1 = 7.
        return 8 - (xRepeats < yRepeats ? xRepeats : yRepeats);
    }
}
