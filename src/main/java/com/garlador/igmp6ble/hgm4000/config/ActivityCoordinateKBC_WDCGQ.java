/*
 * Edits an eight-point curve that maps X readings to Y values in ℃. X is in Ω by default, or mA or
 * V for curve types 9 and 10. The connected service holds the curve in sixteen consecutive
 * addresses from baseAddress: eight X values scaled by times, then eight Y values. When the
 * service connects, onServiceConnted reads the curve type at sensorType, picks units, scaling and
 * a preset table, reads the stored table, and draws either the stored or the preset values into
 * the sliders. The spinner sets how many points are shown, while onValueChanged keeps X points in
 * order and copies values into hidden points so they repeat the last visible one, the trailing
 * repeats getValidNumber counts when a table is drawn. Saving writes all sixteen values back, and
 * for preset types 2 to 8 edited away from their preset it also sets the curve type to 1.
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
 * The activity is its own listener: all three buttons, the spinner and all sixteen sliders report
 * to this instance.
 */
public class ActivityCoordinateKBC_WDCGQ extends ActivityBaseHgm4000
        implements View.OnClickListener, AdapterView.OnItemSelectedListener,SlipViewCoordinate.OnValueChangedListener
{
    static final String TAG = "ActivityCoordinateWDCGQ";

    /**
     * Read once in onServiceConnted into bightType; saveData writes 1 here when a preset curve has
     * been edited.
     */
    int sensorType = 1051;//曲线类型地址
    /**
     * Stays 0 until the service connects; afterwards 1, 9 and 10 draw the stored table, 2 to 10
     * load a preset, and 2 to 8 may be switched to 1 on save.
     */
    int bightType = 0;

    /**
     * Point i (0-based) is shown by slip_y(i+1) and stored in table slot 8 + i.
     */
    SlipViewCoordinate slip_y1;
    SlipViewCoordinate slip_y2;
    SlipViewCoordinate slip_y3;
    SlipViewCoordinate slip_y4;
    SlipViewCoordinate slip_y5;
    SlipViewCoordinate slip_y6;
    SlipViewCoordinate slip_y7;
    SlipViewCoordinate slip_y8;
    /**
     * slip_x(i+1) shows table slot i divided by times.
     */
    SlipViewCoordinate slip_x1;
    SlipViewCoordinate slip_x2;
    SlipViewCoordinate slip_x3;
    SlipViewCoordinate slip_x4;
    SlipViewCoordinate slip_x5;
    SlipViewCoordinate slip_x6;
    SlipViewCoordinate slip_x7;
    SlipViewCoordinate slip_x8;


    Button btn_1;
    Button btn_2;
    Button btn_3;
    Spinner spinner;
    ArrayAdapter<String> adapter;
    EditText tv_focus;
    /**
     * Row containers for points 1 to 8; onItemSelected can hide rows 3 to 8, while rows 1 and 2
     * are never hidden.
     */
    View zb1;
    View zb2;
    View zb3;
    View zb4;
    View zb5;
    View zb6;
    View zb7;
    View zb8;

    /**
     * Starts as sixteen zeros and is replaced by a resource array for types 2 to 10; same layout
     * as the service table, slots 0–7 scaled X and 8–15 Y.
     */
    int[] defaultValues = new int[16];
    /**
     * Filled from the service in onServiceConnted, one slot per address from baseAddress.
     */
    int[] serviceValues = new int[16];
    /**
     * scaledX reads raw X values from this array, so each draw method reassigns it to the table it
     * draws.
     */
    int[] drawnValues = serviceValues; // 当前显示的标定表

    /**
     * X values occupy baseAddress to baseAddress + 7 and Y values baseAddress + 8 to baseAddress +
     * 15.
     */
    int baseAddress = 1152 + 2;//曲线坐标基地址
    String bightName = "";
    String bightNameArray[] = null;

    String xUnits = "Ω";
    String yUnits = "℃";
    int xDigits = 0;
    /**
     * Shown X is stored / times and saved X is shown × times; types 9 and 10 set it to 1 before
     * anything is drawn.
     */
    int times = 10;

    /**
     * Read only in onCreate, where false hides btn_1; onServiceConnted shows it again for types 9
     * and 10.
     */
    boolean showDefaultBtn = false;

    TextView label_qxlx;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6120_activity_coordinate);

        // Curve type names, indexed by bightType in onServiceConnted.
        bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
        label_qxlx = (TextView)findViewById(R.id.label_qxlx);
        
        spinner = (Spinner) findViewById(R.id.spinner);
        // Position p of this spinner means p + 2 points: onItemSelected hides rows from zb(p+3)
        // on, and the draw methods select getValidNumber's result minus 2.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position 6 hides no row, so all eight points show until a table is drawn.
        spinner.setSelection(6);

        tv_focus = (EditText) findViewById(R.id.tv_focus);

        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        btn_3 = (Button) findViewById(R.id.btn_3);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);

        if(showDefaultBtn == false)
        {
            btn_1.setVisibility(View.INVISIBLE);
        }else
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

    /**
     * btn_1 redraws the preset table, btn_2 writes the curve and closes, and btn_3 closes without
     * writing anything.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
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

    /**
     * Rows 3 to 8 are first made visible so a larger count after a smaller one brings back the
     * rows hidden before; then rows beyond position + 2 are hidden. Example: position 2 hides zb5
     * to zb8, leaving four points; position 6 hides nothing.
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
            case 5:
                zb8.setVisibility(View.GONE);
                break;
            case 4:
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 3:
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
            case 1:
                zb4.setVisibility(View.GONE);
                zb5.setVisibility(View.GONE);
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 0:
                zb3.setVisibility(View.GONE);
                zb4.setVisibility(View.GONE);
                zb5.setVisibility(View.GONE);
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
        }

        // Re-applies the last visible point's own values (position 2 gives point 4), so its
        // onValueChanged case can copy them into the next, now hidden, point if setValue notifies
        // the listener.
        switch (position) {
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

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }


    /**
     * X points are kept non-decreasing: raising a point lifts the next one to it and lowering it
     * pulls the previous one down. When the moved point is the last visible or a hidden one
     * (spinner position at most its number minus 2), the next point takes the value outright.
     * Example at position 2: moving slip_x4 to 80 sets slip_x5 to 80, whose own case then sets
     * slip_x6, if setValue reports to this listener.
     */
    @Override
    public void onValueChanged(SlipViewCoordinate view, int value) {
        //锁定大小点
        switch (view.getId()) {
            // The first point has no predecessor, so it only lifts slip_x2.
            case R.id.slip_x1:
                if (slip_x2.getValue() < value) slip_x2.setValue(value);
                break;
            case R.id.slip_x2:
                if (spinner.getSelectedItemPosition() <= 0) slip_x3.setValue(value);
                else if (slip_x3.getValue() < value)
                    slip_x3.setValue(value);
                if (slip_x1.getValue() > value)
                    slip_x1.setValue(value);
                break;
            case R.id.slip_x3:
                if (spinner.getSelectedItemPosition() <= 1) slip_x4.setValue(value);
                else if (slip_x4.getValue() < value)
                    slip_x4.setValue(value);
                if (slip_x2.getValue() > value)
                    slip_x2.setValue(value);
                break;
            case R.id.slip_x4:
                if (spinner.getSelectedItemPosition() <= 2) slip_x5.setValue(value);
                else if (slip_x5.getValue() < value)
                    slip_x5.setValue(value);
                if (slip_x3.getValue() > value)
                    slip_x3.setValue(value);
                break;
            case R.id.slip_x5:
                if (spinner.getSelectedItemPosition() <= 3) slip_x6.setValue(value);
                else if (slip_x6.getValue() < value)
                    slip_x6.setValue(value);
                if (slip_x4.getValue() > value)
                    slip_x4.setValue(value);
                break;
            case R.id.slip_x6:
                if (spinner.getSelectedItemPosition() <= 4) slip_x7.setValue(value);
                else if (slip_x7.getValue() < value)
                    slip_x7.setValue(value);
                if (slip_x5.getValue() > value)
                    slip_x5.setValue(value);
                break;
            case R.id.slip_x7:
                if (spinner.getSelectedItemPosition() <= 5) slip_x8.setValue(value);
                else if (slip_x8.getValue() < value)
                    slip_x8.setValue(value);
                if (slip_x6.getValue() > value)
                    slip_x6.setValue(value);
                break;
            // The last point has no successor, so it only pulls slip_x7 down.
            case R.id.slip_x8:
                if (slip_x7.getValue() > value)
                    slip_x7.setValue(value);
                break;
        }
        // Y points follow no ordering rule; only the copy into hidden points applies, with the
        // same thresholds as for X, and slip_y1 and slip_y8 have no case.
        switch (view.getId()) {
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
        }
    }

    /**
     * Must run after onServiceConnted has set xUnits and xDigits for the curve type; Y sliders get
     * a maximum of 170 here, X sliders no maximum.
     */
    private void setUnitsAndDigits()
    {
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

    /**
     * Selects the point count from the stored table before drawing it. Example: X slots 3 to 7
     * equal but unlike slot 2, and Y slots 11 to 15 equal but unlike slot 10, give getValidNumber
     * 4, so position 2.
     */
    public void drawDataFromService()
    {
        spinner.setSelection(getValidNumber(serviceValues) - 2);
        drawnValues = serviceValues;

        // Stored X is times × the shown value, and integer division drops any remainder. Example
        // with times = 10: stored 1505 is shown as 150, and saveData writes 1505 back while the
        // point still shows 150.
        slip_x1.setValue(serviceValues[0] / times);
        slip_x2.setValue(serviceValues[1] / times);
        slip_x3.setValue(serviceValues[2] / times);
        slip_x4.setValue(serviceValues[3] / times);
        slip_x5.setValue(serviceValues[4] / times);
        slip_x6.setValue(serviceValues[5] / times);
        slip_x7.setValue(serviceValues[6] / times);
        slip_x8.setValue(serviceValues[7] / times);

        // Y values begin at table slot 8; slip_y1 is filled after the other seven.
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
     * Same steps as drawDataFromService on the preset table. For types with no preset array the
     * table is sixteen zeros, every trailing pair matches, getValidNumber returns 2 and only two
     * points show.
     */
    public void drawDataFromDefault()
    {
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
     * Runs from btn_2 just before finish. X values go through scaledX and Y values are written as
     * shown, to baseAddress through baseAddress + 15.
     */
    @Override
    public void saveData() {
        // 预设曲线被修改后，切换为自定义曲线
        if (bightType == 2 ||
                bightType == 3 ||
                bightType == 4 ||
                bightType == 5 ||
                bightType == 6 ||
                bightType == 7 ||
                bightType == 8) {
            // Any single differing point, hidden ones included, writes type 1 before the table
            // itself is written.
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
                // Type 1 is one of the types that onServiceConnted draws from the stored table.
                service.setValue(sensorType, 1);
            }
        }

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
     * Keeps the raw drawn value when the slider still shows raw / times, and otherwise returns
     * shown × times. Example with times 10: raw 237 is shown as 23 and saved as 237 if left alone;
     * moved to 25, it saves 250.
     */
    private int scaledX(SlipViewCoordinate slip, int index) {
        int raw = drawnValues[index];
        return slip.getValue() == raw / times ? raw : slip.getValue() * times;
    }

    /**
     * Order matters here: times, units and the preset array must be set before setUnitsAndDigits
     * and the final draw, which read them. Without a service it returns early and the layout from
     * onCreate stays unfilled.
     */
    @Override
    public void onServiceConnted()
    {
        super.onServiceConnted();

        if (service == null) return;

        // The curve type read here also indexes bightNameArray, when in range, and selects the
        // preset array below.
        bightType = service.getValue(sensorType);
        // A type outside the name array leaves bightName unchanged.
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        label_qxlx.setText(bightName);

        // Only types 9 and 10 change the X scale; other types keep the field values set at
        // construction.
        if (bightType == 9)
        {
            btn_1.setVisibility(View.VISIBLE);
            xUnits = "mA";
            times = 1;
            xDigits = 1;
        } else if (bightType == 10)
        {
            btn_1.setVisibility(View.VISIBLE);
            xUnits = "V";
            times = 1;
            xDigits = 1;
        }

        // drawDataFromDefault reads slots 0 to 15 of the chosen array, and getValidNumber treats
        // any length other than sixteen as eight points.
        switch (bightType) {
            case 2:
                defaultValues = getResources().getIntArray(R.array.wdcgq_vdo);
                break;
            case 3:
                defaultValues = getResources().getIntArray(R.array.wdcgq_sgh);
                break;
            case 4:
                defaultValues = getResources().getIntArray(R.array.wdcgq_sgd);
                break;
            case 5:
                defaultValues = getResources().getIntArray(R.array.wdcgq_curtis);
                break;
            case 6:
                defaultValues = getResources().getIntArray(R.array.wdcgq_datcon);
                break;
            case 7:
                defaultValues = getResources().getIntArray(R.array.wdcgq_volvo_ec);
                break;
            case 8:
                defaultValues = getResources().getIntArray(R.array.wdcgq_sgx);
                break;
            case 9:
                defaultValues = getResources().getIntArray(R.array.wdcgq_ma);
                break;
            case 10:
                defaultValues = getResources().getIntArray(R.array.wdcgq_v);
                break;
        }
        Log.d(TAG, "默认值" + defaultValues.toString());

        setUnitsAndDigits();

        // Read in the same layout saveData writes.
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


        // Custom (1), mA and V types show the stored table; every other type shows its preset, or
        // zeros when it has none.
        if (bightType == 1
                || bightType == 9
                || bightType == 10
                ) {
            drawDataFromService();

        } else {
            drawDataFromDefault();
        }


    }

    /**
     * Counts, from the last point back, how many neighbouring X values are equal, and likewise for
     * Y; each count is capped at 6 because the loop never compares point 2 with point 1. The
     * smaller count is taken from 8, so the result lies between 2 and 8. Null or a length other
     * than 16 gives 8.
     */
    public int getValidNumber(int[] numbers) {
        if (numbers == null || numbers.length != 16) return 8;
        int amount_7t1 = 0;
        int amount_13t8 = 0;
        // 统计末尾重复的坐标点个数
        for (int i = 7; i > 1 && numbers[i] == numbers[i - 1]; i--) {
            amount_7t1++;
        }
        for (int i = 7; i > 1 && numbers[i + 8] == numbers[i + 8 - 1]; i--) {
            amount_13t8++;
        }
        // Example: a trailing X count of 4 and a Y count of 2 give 8 - 2 = 6 points.
        return 8 - (amount_7t1 >= amount_13t8 ? amount_13t8 : amount_7t1);
    }
}
