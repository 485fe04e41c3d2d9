/*
 * Edits an eight-point pressure-sensor calibration curve that the service stores as sixteen
 * consecutive values, eight X readings followed by eight Y readings. onServiceConnted reads the
 * curve type, picks units, X scale and a default table, then draws either the device table or the
 * default table into sixteen slider views. The spinner sets how many points are shown, and
 * onValueChanged keeps the X values non-decreasing while copying values into points that are
 * hidden. saveData writes the sliders back and sets the curve type to 1 when a preset curve was
 * changed. drawnValues is shared between drawing and saving so raw values lost to integer division
 * can be written back unchanged.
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

public class ActivityCoordinateKBC_YLCGQ extends ActivityBaseHgm4100lt implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
    static final String TAG = "ActivityCoordinateYLCGQ";
    Spinner spinner;
    ArrayAdapter<String> adapter;
    EditText tv_focus;
    Button btn_1;
    Button btn_2;
    Button btn_3;
    TextView label_qxlx;
    SlipViewCoordinate slip_x1;
    SlipViewCoordinate slip_y1;
    SlipViewCoordinate slip_x2;
    SlipViewCoordinate slip_y2;
    SlipViewCoordinate slip_x3;
    SlipViewCoordinate slip_y3;
    SlipViewCoordinate slip_x4;
    SlipViewCoordinate slip_y4;
    SlipViewCoordinate slip_x5;
    SlipViewCoordinate slip_y5;
    SlipViewCoordinate slip_x6;
    SlipViewCoordinate slip_y6;
    SlipViewCoordinate slip_x7;
    SlipViewCoordinate slip_y7;
    SlipViewCoordinate slip_x8;
    SlipViewCoordinate slip_y8;
    View zb1;
    View zb2;
    View zb3;
    View zb4;
    View zb5;
    View zb6;
    View zb7;
    View zb8;
    /**
     * Service address whose value is the curve type; onServiceConnted reads it into bightType and
     * saveData may write 1 to it.
     */
    int sensorType = 1082;
    /**
     * Curve type read from the service; it picks the label, the units and X scale, the default
     * table, and whether the device table or the default table is drawn.
     */
    int bightType = 0;//曲线类别
    /**
     * Holds sixteen zeros until onServiceConnted loads a resource table for types 2 to 10; any
     * other type keeps the zeros.
     */
    int[] defaultValues = new int[16];
    int[] serviceValues = new int[16];
    /**
     * Aliases, not copies, whichever table was last drawn; scaledX reads it to recover raw X
     * values.
     */
    int[] drawnValues = serviceValues; // 当前显示的标定表
    /**
     * First of sixteen consecutive service addresses, 1154 to 1169: offsets 0 to 7 hold X and
     * offsets 8 to 15 hold Y.
     */
    int baseAddress = 1154;
    //开始地址见协议
    String bightName = "";
    String[] bightNameArray = null;
    String xUnits = "Ω";
    String yUnits = "kPa";
    int xDigits = 0;
    /**
     * Divisor between a stored X value and its slider value, and the multiplier on the way back;
     * 10 by default and 1 for types 9 and 10.
     */
    int times = 10;
    /**
     * Only read in onCreate, where false hides btn_1; onServiceConnted still shows it for types 9
     * and 10.
     */
    boolean showDefaultBtn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6120_activity_coordinate);

        // Indexed by curve type to get the label text shown in label_qxlx.
        bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);

        label_qxlx = (TextView) findViewById(R.id.label_qxlx);
        spinner = (Spinner) findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Spinner position p shows p + 2 points, so position 6 starts with all eight points shown.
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
        // Each zbN row holds point N's pair of sliders; onItemSelected hides the rows past the
        // chosen point count.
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
        // All sixteen sliders report to onValueChanged, which keeps neighbouring points
        // consistent.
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
        // btn_1 only redraws the default table without writing, btn_2 writes every value and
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
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Every optional row is shown first so the fall-through below only has to hide rows for
        // the new position.
        zb3.setVisibility(View.VISIBLE);
        zb4.setVisibility(View.VISIBLE);
        zb5.setVisibility(View.VISIBLE);
        zb6.setVisibility(View.VISIBLE);
        zb7.setVisibility(View.VISIBLE);
        zb8.setVisibility(View.VISIBLE);
        // The missing breaks are what make this work: position 0 enters at case 0 and hides zb3 to
        // zb8, leaving two points; position 2 hides zb5 to zb8, leaving four; position 6 matches
        // no case and keeps all eight.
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
        //重新设置最大最小值
        switch (position) {
            // Writes the last visible point's values back to it; if setValue notifies
            // onValueChanged, the handlers below then copy those values into the hidden points
            // that follow, given the new position.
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
    public void onValueChanged(SlipViewCoordinate view, int value) {
        // Keeps X1 to X8 non-decreasing: a changed point raises a lower next point and lowers a
        // higher previous point, and each adjusted slider can push its own neighbour in turn.
        switch (view.getId()) {
            case R.id.slip_x1:
                //前值不能大于后值
                if (slip_x2.getValue() < value) slip_x2.setValue(value);
                break;
            case R.id.slip_x2:
                // Position above 0 means point three is visible and only has to stay at or above
                // X2; otherwise the hidden point takes X2's value outright.
                if (spinner.getSelectedItemPosition() > 0) {
                    //后值不能小于前值
                    if (slip_x3.getValue() < value) slip_x3.setValue(value);
                } else {
                    slip_x3.setValue(value);
                }
                //前值不能大于后值
                if (slip_x1.getValue() > value) slip_x1.setValue(value);
                break;
            case R.id.slip_x3:
                //后值不能小于前值
                if (spinner.getSelectedItemPosition() > 1) {
                    if (slip_x4.getValue() < value) slip_x4.setValue(value);
                } else {
                    slip_x4.setValue(value);
                }
                //前值不能大于后值
                if (slip_x2.getValue() > value) slip_x2.setValue(value);
                break;
            case R.id.slip_x4:
                //后值不能小于前值
                if (spinner.getSelectedItemPosition() > 2) {
                    if (slip_x5.getValue() < value) slip_x5.setValue(value);
                } else {
                    slip_x5.setValue(value);
                }
                //前值不能大于后值
                if (slip_x3.getValue() > value) slip_x3.setValue(value);
                break;
            case R.id.slip_x5:
                //后值不能小于前值
                if (spinner.getSelectedItemPosition() > 3) {
                    if (slip_x6.getValue() < value) slip_x6.setValue(value);
                } else {
                    slip_x6.setValue(value);
                }
                //前值不能大于后值
                if (slip_x4.getValue() > value) slip_x4.setValue(value);
                break;
            case R.id.slip_x6:
                //后值不能小于前值
                if (spinner.getSelectedItemPosition() > 4) {
                    if (slip_x7.getValue() < value) slip_x7.setValue(value);
                } else {
                    slip_x7.setValue(value);
                }
                //前值不能大于后值
                if (slip_x5.getValue() > value) slip_x5.setValue(value);
                break;
            case R.id.slip_x7:
                //后值不能小于前值
                if (spinner.getSelectedItemPosition() > 5) {
                    if (slip_x8.getValue() < value) slip_x8.setValue(value);
                } else {
                    slip_x8.setValue(value);
                }
                //前值不能大于后值
                if (slip_x6.getValue() > value) slip_x6.setValue(value);
                break;
            case R.id.slip_x8:
                //前值不能大于后值
                if (slip_x7.getValue() > value) slip_x7.setValue(value);
                break;
        }

        //Y值：下一点被隐藏时取相同值
        switch (view.getId()) {
            // Y values have no ordering rule; a changed Y is copied only when the next point is
            // hidden, so the hidden tail repeats the last visible Y.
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
        }

    }

    /**
     * Applies the current units and X digits to the sliders; onServiceConnted calls it after the
     * curve type may have switched units to mA or V.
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

        // Every Y slider gets the same maximum of 1200; no X maximum is set here.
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

        // Digits are set for X sliders only; Y keeps whatever the view uses by default.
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
     * Shows the table read from the device: the point count comes from the repeated tail, X values
     * are scaled down by times and Y values are shown as stored.
     */
    public void drawDataFromService() {
        // getValidNumber returns 2 to 8, so subtracting 2 gives spinner positions 0 to 6.
        spinner.setSelection(getValidNumber(serviceValues) - 2);
        // Set before saving can happen so scaledX compares against the device table.
        drawnValues = serviceValues;
        // Integer division drops the remainder: with times 10, a stored 1234 shows as 123; scaledX
        // later returns 1234 if the slider is left at 123.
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
     * Same drawing steps as drawDataFromService but from the default table, so scaledX then
     * recovers unchanged X values from the defaults.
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
        // Types 2 to 8 are the preset curves that onServiceConnted loads a default table for; 9
        // and 10 are left out of this check.
        switch (bightType) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // Compares X sliders multiplied by times and Y sliders as shown against the
                // sixteen default entries; any difference counts as an edit.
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
                        || slip_y8.getValue() != defaultValues[15]
                        ) {
                    // Writing 1 sets the curve type to the one onServiceConnted draws from the
                    // device table, so the edited values are shown on the next visit.
                    service.setValue(sensorType, 1);
                }
                break;
        }
        // Each X goes through scaledX so an untouched slider writes back the full raw value
        // instead of the truncated one.
        service.setValue(baseAddress, scaledX(slip_x1, 0));
        service.setValue(baseAddress + 1, scaledX(slip_x2, 1));
        service.setValue(baseAddress + 2, scaledX(slip_x3, 2));
        service.setValue(baseAddress + 3, scaledX(slip_x4, 3));
        service.setValue(baseAddress + 4, scaledX(slip_x5, 4));
        service.setValue(baseAddress + 5, scaledX(slip_x6, 5));
        service.setValue(baseAddress + 6, scaledX(slip_x7, 6));
        service.setValue(baseAddress + 7, scaledX(slip_x8, 7));

        // Y values are written as shown, since they are never scaled.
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
     * Returns the raw table value when the slider still matches it after division, else the slider
     * value times times; e.g. raw 1234, slider 123 returns 1234, slider 124 returns 1240.
     */
    private int scaledX(SlipViewCoordinate slip, int index) {
        int raw = drawnValues[index];
        return slip.getValue() == raw / times ? raw : slip.getValue() * times;
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // With no service the activity keeps the eight zero-valued sliders set up in onCreate.
        if (service == null) return;
        bightType = service.getValue(sensorType);
        // bightType names the curve only when it is a valid index into the qxlx_ylcgq array.
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        label_qxlx.setText(bightName);
        // Types 9 and 10 use current or voltage inputs with one X digit and no scaling, and show
        // btn_1 so the default table can be redrawn.
        switch (bightType) {
            case 9:
                btn_1.setVisibility(View.VISIBLE);
                xUnits = "mA";
                times = 1;
                xDigits = 1;
                break;
            case 10:
                btn_1.setVisibility(View.VISIBLE);
                xUnits = "V";
                times = 1;
                xDigits = 1;
                break;
        }
        // Picks the default table for the type; types outside 2 to 10 keep the earlier zero array.
        switch (bightType) {
            case 2://VDO
                defaultValues = getResources().getIntArray(R.array.ylcgq_vdo_10bar);
                break;
            case 3://SG-H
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

        }
        Log.d(TAG, "默认值" + defaultValues.toString());
        // Must run before drawing so the sliders use the units chosen above; times also has to be
        // final before the draw methods divide by it.
        setUnitsAndDigits();
        // Reads the sixteen stored values from consecutive addresses into serviceValues, in the
        // X-then-Y layout that saveData writes.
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
        // Types 1, 9 and 10 show what the device holds; every other type shows its default table,
        // which saveData compares against.
        switch (bightType) {
            case 1:
            case 9://读取设备当前值
            case 10:
                drawDataFromService();
                break;
            default:
                drawDataFromDefault();
                break;
        }
    }

    /**
     * Derives the point count from how many trailing points repeat their predecessor in both X and
     * Y; the drawing methods use it to set the spinner.
     */
    public int getValidNumber(int[] data) {
        int count = 8;//数值个数默认为最大值，即8.8个Y值中有N个与相邻的Y值相等
        // A null or wrong-length array counts as eight points, which is spinner position 6.
        if (data == null || data.length != 16) return count;
        int n1 = 0;
        int n2 = 0;
        // Walks X pairs from (6,7) down to (1,2) and stops at the first difference, so n1 is at
        // most 6 and at least two points always remain.
        for (int j = 7; j > 1; j--) {
            if (data[j] != data[j - 1]) break;
            n1++;
        }
        // Same count for the Y half, pairs (14,15) down to (9,10).
        for (int j = 15; j > 9; j--) {
            if (data[j] != data[j - 1]) break;
            n2++;
        }
        // Uses the smaller count so a point is dropped only when both X and Y repeat; e.g. X
        // ending 20,30,30,30,30,30 gives n1 = 4, and with n2 at least 4 the result is 4 points,
        // position 2.
        n1 = n1 < n2 ? n1 : n2;
        return count - n1;
    }
}
