/*
 * Lets the user edit an eight-point calibration curve stored in sixteen device registers (eight x
 * values, then eight y values) and write it back. When the service connects, onServiceConnted
 * reads the curve type and chooses units, scale and a preset table. It then loads the registers
 * into serviceValues and draws either that table or the presets onto eight x/y slider pairs. A
 * spinner sets how many points are shown, and onValueChanged keeps x values non-decreasing and
 * pushes values onto hidden points. saveData writes the sliders back, scaling x by times; the save
 * button calls it before closing.
 */
package com.garlador.igmp6ble.hgm4000.config;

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
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

/**
 * Listens to its own buttons, spinner and all sixteen sliders, so each callback below dispatches
 * on the view id.
 */
public class ActivityCoordinateKBC_RYWCGQ extends ActivityBaseHgm4000 implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
    final static String TAG = "ActivityCoordinateKBC_RYWCGQ";

    Spinner spinner;
    ArrayAdapter<String> adapter;
    EditText tv_focus;
    SlipViewCoordinate slip_x1, slip_y1;
    SlipViewCoordinate slip_x2, slip_y2;
    SlipViewCoordinate slip_x3, slip_y3;
    SlipViewCoordinate slip_x4, slip_y4;
    SlipViewCoordinate slip_x5, slip_y5;
    SlipViewCoordinate slip_x6, slip_y6;
    SlipViewCoordinate slip_x7, slip_y7;
    SlipViewCoordinate slip_x8, slip_y8;
    Button btn_1, btn_2, btn_3;
    View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;

    /**
     * Used as a register address: onServiceConnted reads the curve type from it, and saveData
     * writes 1 to it when a preset curve has been edited.
     */
    int sensorType = 1051;    // 开关量输入x传感器类型
    /**
     * Curve type read from register sensorType. Types 1, 4 and 5 display the device table, 2 and 3
     * are checked against presets on save, and 4 and 5 also switch x to unscaled units with one
     * decimal.
     */
    int bightType = 0; // 曲线类型
    /**
     * Preset table: indexes 0-7 are x values multiplied by times, 8-15 are y values. Replaced by a
     * resource array for types 2 to 5; any other type keeps this initial 16-element array.
     */
    int[] defaultValues = new int[16];
    /**
     * Holds registers baseAddress to baseAddress+15 in the same layout as defaultValues.
     */
    int[] serviceValues = new int[16];    // 服务值
    /**
     * An alias, not a copy, of whichever table was drawn last, so scaledX compares sliders with
     * the raw numbers they were loaded from.
     */
    int[] drawnValues = serviceValues; // 当前显示的标定表
    /**
     * First of sixteen consecutive registers; baseAddress+k holds index k of the tables.
     */
    int baseAddress = 1154;    // 曲线坐标基地址
    String bightName = "";    // 曲线类型名字
    /**
     * Loaded in onCreate and indexed by bightType only when bightType lies within its bounds.
     */
    String[] bightNameArray = null;
    String xUnits = "Ω";
    String yUnits = "%";

    int xDigits = 0;    // 设置小数位
    /**
     * Ten unless onServiceConnted sets it to 1 for types 4 and 5; with 1, x registers hold slider
     * values directly.
     */
    int times = 10;    // 传输时放大系数，如:XValue 15.1 - 151
    /**
     * Stays false here, so btn_1 starts invisible; onServiceConnted makes it visible for types 4
     * and 5.
     */
    boolean showDefaultBtn = false;    // 是否显示默认按钮

    TextView label_qxlx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6120_activity_coordinate);

        bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);

        label_qxlx = (TextView) findViewById(R.id.label_qxlx);

        spinner = (Spinner) findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Spinner position p shows p+2 points, so position 6 shows all eight until a table is
        // drawn and getValidNumber picks the count.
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

        zb1 = this.findViewById(R.id.zb1);
        zb2 = this.findViewById(R.id.zb2);
        zb3 = this.findViewById(R.id.zb3);
        zb4 = this.findViewById(R.id.zb4);
        zb5 = this.findViewById(R.id.zb5);
        zb6 = this.findViewById(R.id.zb6);
        zb7 = this.findViewById(R.id.zb7);
        zb8 = this.findViewById(R.id.zb8);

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

        // Every slider reports to onValueChanged, which keeps x neighbours ordered and hidden
        // points in step with the last shown one.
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

    /**
     * 创建menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    @Override
    public void onClick(View v) {
        // btn_1 reloads the presets without saving, btn_2 saves and then closes, and btn_3 closes
        // without saving.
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
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Rows zb1 and zb2 are never hidden, so at least two points always remain. Rows 3 to 8 are
        // made visible first, then those beyond position+2 are hidden again. For example, position
        // 2 hides zb5 to zb8 and leaves four points.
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

        // Re-sets the last visible point (point position+2) to its own value. If setValue reports
        // the change, onValueChanged then copies it onto the newly hidden points. Position 6 shows
        // every point and needs no case.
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
    public void onValueChanged(SlipViewCoordinate image, int value) {

        // When x of point k changes, the next point takes the value outright if it is hidden
        // (spinner position <= k-2); otherwise it is only raised if lower. The previous point is
        // lowered if it now exceeds the value. Example: with four points (position 2), setting x4
        // to 50 sets x5 to 50; with eight points, x5 is raised only if it was below 50.
        switch (image.getId()) {
            // x1 has no predecessor and point 2 is always shown, so it can only raise x2.
            case R.id.slip_x1:
                if (slip_x2.getValue() < value) slip_x2.setValue(value);
                break;
            case R.id.slip_x2:
                if (spinner.getSelectedItemPosition() <= 0) slip_x3.setValue(value);
                else {
                    if (slip_x3.getValue() < value) slip_x3.setValue(value);
                }
                if (slip_x1.getValue() > value) slip_x1.setValue(value);
                break;
            case R.id.slip_x3:
                if (spinner.getSelectedItemPosition() <= 1) slip_x4.setValue(value);
                else {
                    if (slip_x4.getValue() < value) slip_x4.setValue(value);
                }
                if (slip_x2.getValue() > value) slip_x2.setValue(value);
                break;
            case R.id.slip_x4:
                if (spinner.getSelectedItemPosition() <= 2) slip_x5.setValue(value);
                else {
                    if (slip_x5.getValue() < value) slip_x5.setValue(value);
                }
                if (slip_x3.getValue() > value) slip_x3.setValue(value);
                break;
            case R.id.slip_x5:
                if (spinner.getSelectedItemPosition() <= 3) slip_x6.setValue(value);
                else {
                    if (slip_x6.getValue() < value) slip_x6.setValue(value);
                }
                if (slip_x4.getValue() > value) slip_x4.setValue(value);
                break;
            case R.id.slip_x6:
                if (spinner.getSelectedItemPosition() <= 4) slip_x7.setValue(value);
                else {
                    if (slip_x7.getValue() < value) slip_x7.setValue(value);
                }
                if (slip_x5.getValue() > value) slip_x5.setValue(value);
                break;
            case R.id.slip_x7:
                if (spinner.getSelectedItemPosition() <= 5) slip_x8.setValue(value);
                else {
                    if (slip_x8.getValue() < value) slip_x8.setValue(value);
                }
                if (slip_x6.getValue() > value) slip_x6.setValue(value);
                break;
            case R.id.slip_x8:
                if (slip_x7.getValue() > value) slip_x7.setValue(value);
                break;
            default:
                break;
        }

        // y values are not ordered. A hidden point copies the y before it, so the hidden tail
        // matches the last shown point, which is the run getValidNumber later counts back into the
        // point count. y1 and y8 need no case.
        switch (image.getId()) {
            case R.id.slip_y2:
                if (spinner.getSelectedItemPosition() <= 0) slip_y3.setValue(value);
                break;
            case R.id.slip_y3:
                if (spinner.getSelectedItemPosition() <= 1) slip_y4.setValue(value);
                break;
            case R.id.slip_y4:
                if (spinner.getSelectedItemPosition() <= 2) slip_y5.setValue(value);
                break;
            case R.id.slip_y5:
                if (spinner.getSelectedItemPosition() <= 3) slip_y6.setValue(value);
                break;
            case R.id.slip_y6:
                if (spinner.getSelectedItemPosition() <= 4) slip_y7.setValue(value);
                break;
            case R.id.slip_y7:
                if (spinner.getSelectedItemPosition() <= 5) slip_y8.setValue(value);
                break;
            default:
                break;
        }
    }

    /**
     * Must run after onServiceConnted has settled xUnits and xDigits for the curve type. y always
     * uses yUnits with a maximum of 100.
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
        // getValidNumber returns 2 to 8, which maps to spinner positions 0 to 6.
        spinner.setSelection((getValidNumber(serviceValues) - 2));
        drawnValues = serviceValues;
        // The x registers hold the value multiplied by times. Integer division drops the
        // remainder, so 151 with times 10 shows as 15, and saveData writes 151 back while the
        // point still shows 15.
        slip_x1.setValue(serviceValues[0] / times);
        slip_x2.setValue(serviceValues[1] / times);
        slip_x3.setValue(serviceValues[2] / times);
        slip_x4.setValue(serviceValues[3] / times);
        slip_x5.setValue(serviceValues[4] / times);
        slip_x6.setValue(serviceValues[5] / times);
        slip_x7.setValue(serviceValues[6] / times);
        slip_x8.setValue(serviceValues[7] / times);

        // Indexes 9-15 go to y2-y8, and index 8 goes to y1 last. y1 has no case in onValueChanged,
        // so setting it copies nothing onward.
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
        // Same mapping as drawDataFromService but from the preset table. btn_1 uses it to discard
        // edits, and pointing drawnValues at the presets lets saveData keep their unrounded x
        // values.
        spinner.setSelection((getValidNumber(defaultValues) - 2));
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
     * @Name saveData 保存 x1 - x8、y1 - y8 坐标
     */
    @Override
    public void saveData() {
        // Only preset types 2 and 3 are checked. Any x (scaled back by times) or y that differs
        // from the preset marks the device curve as type 1, so the next load shows the device
        // table instead of the presets.
        if (bightType == 2 || bightType == 3) {
            if (
                    (slip_x1.getValue() * times != defaultValues[0]) ||
                            (slip_x2.getValue() * times != defaultValues[1]) ||
                            (slip_x3.getValue() * times != defaultValues[2]) ||
                            (slip_x4.getValue() * times != defaultValues[3]) ||
                            (slip_x5.getValue() * times != defaultValues[4]) ||
                            (slip_x6.getValue() * times != defaultValues[5]) ||
                            (slip_x7.getValue() * times != defaultValues[6]) ||
                            (slip_x8.getValue() * times != defaultValues[7]) ||

                            (slip_y1.getValue() != defaultValues[8]) ||
                            (slip_y2.getValue() != defaultValues[9]) ||
                            (slip_y3.getValue() != defaultValues[10]) ||
                            (slip_y4.getValue() != defaultValues[11]) ||
                            (slip_y5.getValue() != defaultValues[12]) ||
                            (slip_y6.getValue() != defaultValues[13]) ||
                            (slip_y7.getValue() != defaultValues[14]) ||
                            (slip_y8.getValue() != defaultValues[15])
                    ) {
                //	预设曲线被修改时，将传感器曲线类型置为 1
                service.setValue(sensorType, 1);
            }

        }

        // x registers go through scaledX; y registers below are written exactly as shown.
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
     * Returns the raw table value when the slider still shows raw/times, so an untouched point
     * keeps its remainder; otherwise returns value*times. Example with times 10: raw 87 shows 8
     * and writes 87 back, but moving the slider to 9 writes 90.
     */
    private int scaledX(SlipViewCoordinate slip, int index) {
        int raw = drawnValues[index];
        return slip.getValue() == raw / times ? raw : slip.getValue() * times;
    }

    @Override
    public void onServiceConnted() {
        // Without a service it returns early, leaving the sliders undrawn and the spinner at eight
        // points.
        super.onServiceConnted();

        if (service == null) {
            return;
        }

        // The curve type read here indexes bightNameArray only when it lies within that
        // resource array's length.
        bightType = service.getValue(sensorType);
        // An out-of-range type leaves bightName at its previous value.
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        label_qxlx.setText(bightName);

        // Types 4 and 5 store x unscaled, show one decimal place and reveal the preset button.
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

        // Any type other than 2 to 5 leaves defaultValues unchanged.
        switch (bightType) {
            case 2:
                defaultValues = getResources().getIntArray(R.array.ywcgq_sgh);
                break;
            case 3:
                defaultValues = getResources().getIntArray(R.array.ywcgq_sgd);
                break;
            case 4:    // 4-20mA
                defaultValues = getResources().getIntArray(R.array.ywcgq_ma);
                break;
            case 5:    // Voltage
                defaultValues = getResources().getIntArray(R.array.ywcgq_v);
                break;
            default:
                break;
        }

        Log.d(TAG, "默认值" + defaultValues.toString());

        // Runs after the type branch so the sliders get the units and digits just chosen.
        setUnitsAndDigits();

        // Reads all sixteen registers, with index k taken from baseAddress+k.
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

        // Types 2, 3 and any other value show the presets rather than what the device holds.
        if (bightType == 1 || bightType == 4 || bightType == 5) {    // 显示服务值
            drawDataFromService();
        } else {    // 默认值
            drawDataFromDefault();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * @param arr 处理默认值数组 求其相邻值相等的个数，判断相等的个数区间范围
     * @return 有效数字个数
     * @Name getValidNumber
     */
    public int getValidNumber(int[] arr) {
        int valid = 8;
        // A null table, or one not sixteen long, counts as eight points.
        if (arr == null || arr.length != 16) return valid;

        int n1 = 0, n2 = 0;

        // Counts how many trailing x values equal their predecessor, stopping before index 1, so
        // n1 is at most 6. Example: indexes 2-7 holding 20,30,30,30,30,30 give n1 = 4.
        for (int i = 7; (i > 1) && arr[i] == arr[i - 1]; i--)
            n1++;

        // Does the same over y values at indexes 8-15, giving n2.
        for (int j = 7; j > 1 && arr[8 + j] == arr[8 + j - 1]; j--)
            n2++;

        // Subtracts the shorter run, so a point is treated as hidden only when both x and y
        // repeat. Example: n1 = 4 and n2 = 5 give 8 - 4 = 4 points, which is spinner position 2.
        valid = 8 - (n1 >= n2 ? n2 : n1);
        return valid;
    }
}
