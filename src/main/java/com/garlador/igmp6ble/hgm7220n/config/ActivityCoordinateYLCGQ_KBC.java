/*
 * Shows and edits an eight-point sensor curve as pairs of X and Y sliders, with a spinner choosing
 * how many points, from 2 to 8, are in use. When the service connects, onServiceConnted reads the
 * curve type register, picks the X display digits and a default table, reads the 16 curve
 * registers and fills the sliders from either the device values or the defaults. setUnitsAndDigits
 * has to run before that fill. While editing, onValueChanged keeps X values from decreasing around
 * the changed point and copies the last visible point onto the next hidden one. saveData then
 * writes all 16 registers, and getValidNumber later reads trailing repeats in them back as the
 * point count.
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
 * Receives its own button clicks, spinner selections and slider changes; the inherited service
 * field and the saveData and onServiceConnted hooks come from the base activity.
 */
public class ActivityCoordinateYLCGQ_KBC extends ActivityBaseHgm7220N implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {

    Button btn_1,btn_2,btn_3;

    Spinner spinner;

    SlipViewCoordinate slip_x1,slip_x2,slip_x3,slip_x4,slip_x5,slip_x6,slip_x7,slip_x8;

    SlipViewCoordinate slip_y1,slip_y2,slip_y3,slip_y4,slip_y5,slip_y6,slip_y7,slip_y8;

    View zoneView1,zoneView2,zoneView3,zoneView4,zoneView5,zoneView6,zoneView7,zoneView8;

    ArrayAdapter<String> adapter;

    TextView label_qxlx;
    EditText tv_focus;

    /**
     * Register address that is read in onServiceConnted to get the curve type; its value also
     * chooses which name array onCreate loads, and here it is fixed at 0x085f.
     */
    int sensorType = 0x085f;//传感器类型地址

    /**
     * Curve type reported by the device; it selects the label text, the X digit count, the default
     * table and whether the sliders show device or default values.
     */
    int bightType = 0; //0x085f:2143 压力传感器曲线类型

    /**
     * Default curve in the same 16-entry layout as serviceValues: entries 0 to 7 are X values and
     * 8 to 15 are Y values.
     */
    int[] defaultValues = new int[16];

    /**
     * Last values read from registers baseAddress to baseAddress+15, so entry i holds register
     * baseAddress+i.
     */
    int[] serviceValues = new int[16];

    /**
     * First of 16 consecutive curve registers; saveData writes X of point i to baseAddress+i and Y
     * of point i to baseAddress+8+i.
     */
    int baseAddress =0x080b;//格式:base+i,i为点号，从0开始

    String bightName ="";

    /**
     * Stays null unless sensorType matches one of the three values tested in onCreate.
     */
    String[] bightNameArray = null;

    String xUnits="Ω",yUnits="kPa";

    /**
     * Decimal places shown on the X sliders; onServiceConnted raises it to 1 for some curve types
     * before setUnitsAndDigits applies it.
     */
    int xDigits = 0;

    /**
     * Scale between stored X register values and shown X values: shown = stored / times and stored
     * = shown * times. With 10, a stored 1234 shows as 123 and is saved back as 1230.
     * onServiceConnted sets it to 1 before any values are drawn.
     */
    int times = 10;

    /**
     * When false, the restore-defaults button is hidden, so drawDataFromDefault is reached only
     * from onServiceConnted.
     */
    boolean showDefaultBtn = false;

    static final String TAG = "ActivityCoordinateYLCGQ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7120_activity_coordinate);
        // Only one of these three tests can match, because sensorType holds a single value.
        if (sensorType == 0x0439)
            bightNameArray =  getResources().getStringArray(R.array.qxlx_wdcgq);
        if (sensorType == 0x085f)
            bightNameArray =  getResources().getStringArray(R.array.ylcgqqxlx_7100);
        if (sensorType == 0x043b)
            bightNameArray =  getResources().getStringArray(R.array.qxlx_rywcgq);

        label_qxlx =(TextView) findViewById(R.id.label_qxlx);

        spinner = ((Spinner) findViewById(R.id.spinner));

        adapter = new ArrayAdapter<>(ActivityCoordinateYLCGQ_KBC.this, android.R.layout.simple_spinner_dropdown_item, getResources()
                .getStringArray(R.array.zbgs));

        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position p shows p+2 points, so position 6 starts the screen with all eight points
        // visible.
        spinner.setSelection(6);

        tv_focus = (EditText)findViewById(R.id.tv_focus);
        btn_1 = (Button)findViewById(R.id.btn_1);
        btn_2 = (Button)findViewById(R.id.btn_2);
        btn_3 = (Button)findViewById(R.id.btn_3);

        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        if (!showDefaultBtn)
            btn_1.setVisibility(View.INVISIBLE);
        else
            btn_1.setVisibility(View.VISIBLE);

        // Rows for points 1 to 8; onItemSelected only ever hides rows 3 to 8, so at least two
        // points stay visible.
        zoneView1 = findViewById(R.id.zb1);
        zoneView2 = findViewById(R.id.zb2);
        zoneView3 = findViewById(R.id.zb3);
        zoneView4 = findViewById(R.id.zb4);
        zoneView5 = findViewById(R.id.zb5);
        zoneView6 = findViewById(R.id.zb6);
        zoneView7 = findViewById(R.id.zb7);
        zoneView8 = findViewById(R.id.zb8);

        slip_x1 = (SlipViewCoordinate)findViewById(R.id.slip_x1);
        slip_x2 = (SlipViewCoordinate)findViewById(R.id.slip_x2);
        slip_x3 = (SlipViewCoordinate)findViewById(R.id.slip_x3);
        slip_x4 = (SlipViewCoordinate)findViewById(R.id.slip_x4);
        slip_x5 = (SlipViewCoordinate)findViewById(R.id.slip_x5);
        slip_x6 = (SlipViewCoordinate)findViewById(R.id.slip_x6);
        slip_x7 = (SlipViewCoordinate)findViewById(R.id.slip_x7);
        slip_x8 = (SlipViewCoordinate)findViewById(R.id.slip_x8);

        slip_y1 = (SlipViewCoordinate)findViewById(R.id.slip_y1);
        slip_y2 = (SlipViewCoordinate)findViewById(R.id.slip_y2);
        slip_y3 = (SlipViewCoordinate)findViewById(R.id.slip_y3);
        slip_y4 = (SlipViewCoordinate)findViewById(R.id.slip_y4);
        slip_y5 = (SlipViewCoordinate)findViewById(R.id.slip_y5);
        slip_y6 = (SlipViewCoordinate)findViewById(R.id.slip_y6);
        slip_y7 = (SlipViewCoordinate)findViewById(R.id.slip_y7);
        slip_y8 = (SlipViewCoordinate)findViewById(R.id.slip_y8);

        // Every slider reports to onValueChanged, which tells them apart by view id.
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
        switch(view.getId())
        {
            case R.id.btn_1:
                drawDataFromDefault();
                break;
            // Values are written to the service before the screen closes; btn_3 closes without
            // writing.
            case R.id.btn_2:
                saveData();
                this.finish();
                break;
            case R.id.btn_3:
                this.finish();
                break;
            default:
                break;
        }

    }

    // 下拉控件
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // All optional rows are shown first, so switching to a larger count brings back rows that
        // an earlier selection hid.
        zoneView3.setVisibility(View.VISIBLE);
        zoneView4.setVisibility(View.VISIBLE);
        zoneView5.setVisibility(View.VISIBLE);
        zoneView6.setVisibility(View.VISIBLE);
        zoneView7.setVisibility(View.VISIBLE);
        zoneView8.setVisibility(View.VISIBLE);
        // each case falls through so all later points are hidden too
        switch (position) {
            // For example, position 2 enters at case 2 and hides rows 5 to 8, leaving four points.
            case 0:
                zoneView3.setVisibility(View.GONE);
            case 1:
                zoneView4.setVisibility(View.GONE);
            case 2:
                zoneView5.setVisibility(View.GONE);
            case 3:
                zoneView6.setVisibility(View.GONE);
            case 4:
                zoneView7.setVisibility(View.GONE);
            case 5:
                zoneView8.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Re-assigns the current value of the last visible point (point position+2), the point
        // whose change onValueChanged copies onto the first hidden point.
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

    /**
     * Nothing changes when the selection is cleared; the previous point count stays in effect.
     */
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Keeps neighbouring X values ordered around the changed point and copies the changed point
     * onto the next point whenever that next point is hidden. For example, with position 2 (four
     * points), moving slider X4 to 50 sets X5 to 50 because point 5 is hidden, and lowers X3 to 50
     * if it was 60.
     */
    @Override
    public void onValueChanged(SlipViewCoordinate v, int value) {
        switch (v.getId()) {
            case R.id.slip_x1:
                // The first point has no predecessor, so only the next X value is raised to keep
                // the order.
                if(slip_x2.getValue() < value)
                {
                    slip_x2.setValue(value);
                }
                break;
            case R.id.slip_x2:
                // Point 3 is hidden at position 0, so it takes this value exactly instead of only
                // being kept at or above it.
                if(spinner.getSelectedItemPosition()<=0)
                {
                    slip_x3.setValue(value);
                }
                else if(slip_x3.getValue() < value)
                {
                    slip_x3.setValue(value);
                }
                // The previous point is lowered so that it never sits above the point just
                // changed.
                if(slip_x1.getValue() > value)
                {
                    slip_x1.setValue(value);
                }
                break;
            case R.id.slip_x3:
                if(spinner.getSelectedItemPosition()<=1)
                {
                    slip_x4.setValue(value);
                }
                else if(slip_x4.getValue() < value)
                {
                    slip_x4.setValue(value);
                }
                if(slip_x2.getValue() > value)
                {
                    slip_x2.setValue(value);
                }
                break;
            case R.id.slip_x4:
                if(spinner.getSelectedItemPosition()<=2)
                {
                    slip_x5.setValue(value);
                }
                else if(slip_x5.getValue() < value)
                {
                    slip_x5.setValue(value);
                }
                if(slip_x3.getValue() > value)
                {
                    slip_x3.setValue(value);
                }
                break;
            case R.id.slip_x5:
                if(spinner.getSelectedItemPosition()<=3)
                {
                    slip_x6.setValue(value);
                }
                else if(slip_x6.getValue() < value)
                {
                    slip_x6.setValue(value);
                }
                if(slip_x4.getValue() > value)
                {
                    slip_x4.setValue(value);
                }
                break;
            case R.id.slip_x6:
                if(spinner.getSelectedItemPosition()<=4)
                {
                    slip_x7.setValue(value);
                }
                else if(slip_x7.getValue() < value)
                {
                    slip_x7.setValue(value);
                }
                if(slip_x5.getValue() > value)
                {
                    slip_x5.setValue(value);
                }
                break;
            case R.id.slip_x7:
                if(spinner.getSelectedItemPosition()<=5)
                {
                    slip_x8.setValue(value);
                }
                else if(slip_x8.getValue() < value)
                {
                    slip_x8.setValue(value);
                }
                if(slip_x6.getValue() > value)
                {
                    slip_x6.setValue(value);
                }
                break;
            case R.id.slip_x8:
                // The last point has no successor, so only the previous X value is pulled down.
                if(slip_x7.getValue() > value)
                {
                    slip_x7.setValue(value);
                }
                break;

            default:
                break;
        }

        // Y values carry no ordering rule; they are only copied to the next point when it is
        // hidden, so hidden points repeat the last visible Y as well.
        switch (v.getId()) {
            case R.id.slip_y2:
                if(spinner.getSelectedItemPosition()<=0)
                {
                    slip_y3.setValue(value);
                }
                break;
            case R.id.slip_y3:
                if(spinner.getSelectedItemPosition()<=1)
                {
                    slip_y4.setValue(value);
                }
                break;
            case R.id.slip_y4:
                if(spinner.getSelectedItemPosition()<=2)
                {
                    slip_y5.setValue(value);
                }
                break;
            case R.id.slip_y5:
                if(spinner.getSelectedItemPosition()<=3)
                {
                    slip_y6.setValue(value);
                }
                break;
            case R.id.slip_y6:
                if(spinner.getSelectedItemPosition()<=4)
                {
                    slip_y7.setValue(value);
                }
                break;
            case R.id.slip_y7:
                if(spinner.getSelectedItemPosition()<=5)
                {
                    slip_y8.setValue(value);
                }

            default:
                break;
        }
    }

    /**
     * Applies units to all sixteen sliders, caps Y at 1200 and applies xDigits to X; this must
     * follow any change to xDigits to take effect.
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
     * Fills the sliders from the values last read from the device, setting the point count first.
     */
    public void drawDataFromService() {

        // Maps the point count to a spinner position, so eight valid points give position 6 and
        // two give position 0.
        spinner.setSelection(getValidNumber(serviceValues) - 2);

        // Integer division, so any remainder below times is dropped from the shown X value.
        slip_x1.setValue(serviceValues[0] / times);
        slip_x2.setValue(serviceValues[1] / times);
        slip_x3.setValue(serviceValues[2] / times);
        slip_x4.setValue(serviceValues[3] / times);
        slip_x5.setValue(serviceValues[4] / times);
        slip_x6.setValue(serviceValues[5] / times);
        slip_x7.setValue(serviceValues[6] / times);
        slip_x8.setValue(serviceValues[7] / times);

        // Y values come from entries 9 to 15 and then 8, using the same index layout as saveData.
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
     * Same mapping as drawDataFromService, applied to the default table chosen in
     * onServiceConnted.
     */
    public void drawDataFromDefault() {
        // The point count is derived from trailing repeats in the default table, just as it is for
        // device values.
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
     * Writes all eight points, including hidden ones, which hold copies of the last visible point
     * after onValueChanged; those repeats are what getValidNumber counts when the curve is read
     * again.
     */
    @Override
    public void saveData() {
        // X is multiplied back by times so that it round-trips with the division in the draw
        // methods.
        service.setValue(baseAddress, slip_x1.getValue()*times);
        service.setValue(baseAddress + 1, slip_x2.getValue()*times);
        service.setValue(baseAddress + 2, slip_x3.getValue()*times);
        service.setValue(baseAddress + 3, slip_x4.getValue()*times);
        service.setValue(baseAddress + 4, slip_x5.getValue()*times);
        service.setValue(baseAddress + 5, slip_x6.getValue()*times);
        service.setValue(baseAddress + 6, slip_x7.getValue()*times);
        service.setValue(baseAddress + 7, slip_x8.getValue()*times);

        // Y values are written unscaled into the upper eight registers.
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
     * Runs once the base activity has a service; it reads the device state and decides which
     * values the sliders start with.
     */
    @Override
    public void onServiceConnted(){

        super.onServiceConnted();
        // Without a service, no label, defaults or slider values are set.
        if(service == null) return;

        // bightType is used as an index into bightNameArray only when the device reports a
        // value inside that array.
        bightType = service.getValue(sensorType);//曲线类型，地址 0X085F

        // Out-of-range types leave the label with its previous text.
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        label_qxlx.setText(bightName);

        // Setting times to 1 before drawing means X values are shown and saved exactly as the
        // registers hold them.
        times = 1;
        // these curve types show one decimal place on the X axis
        if (bightType == 2 || bightType == 12 || bightType == 13)
            xDigits = 1;

        // Type 0 and any type above 13 keep whatever defaultValues already holds.
        switch (bightType) {

            case 0:

                break;
            case 1:
                defaultValues = getResources().getIntArray(R.array.ylcgq01_7100);
                break;
            case 2:
                defaultValues = getResources().getIntArray(R.array.ylcgq02_7100);
                break;
            case 3:
                defaultValues = getResources().getIntArray(R.array.ylcgq03_7100);
                break;
            case 4:
                defaultValues = getResources().getIntArray(R.array.ylcgq04_7100);
                break;
            case 5:
                defaultValues = getResources().getIntArray(R.array.ylcgq05_7100);
                break;
            case 6:
                defaultValues = getResources().getIntArray(R.array.ylcgq06_7100);
                break;
            case 7:
                defaultValues = getResources().getIntArray(R.array.ylcgq07_7220n);
                break;
            case 8:
                defaultValues = getResources().getIntArray(R.array.ylcgq08_7100);
                break;
            case 9:
                defaultValues = getResources().getIntArray(R.array.ylcgq09_7100);
                break;
            case 10:
                defaultValues = getResources().getIntArray(R.array.ylcgq10_7100);
                break;
            case 11:
                defaultValues = getResources().getIntArray(R.array.ylcgq11_7100);
                break;
            case 12:
                defaultValues = getResources().getIntArray(R.array.ylcgq12_7100);
                break;
            case 13:
                defaultValues = getResources().getIntArray(R.array.ylcgq13_7100);
                break;
        }
        Log.d(TAG, "默认值"+defaultValues.toString());

        // Runs after xDigits has been decided and before any slider value is set, so the values
        // are drawn with the final digit setting.
        setUnitsAndDigits();
        // All 16 registers are read even when the defaults end up being drawn, so serviceValues
        // always reflects the device.
        serviceValues[0] = service.getValue(baseAddress);//0x080b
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

        Log.d(TAG, "服务值"+Arrays.toString(serviceValues));
        // Only curve types 1 and 2 show what the device holds; every other type starts from its
        // default table, and saving then overwrites the device registers with the edited defaults.
        if (bightType == 1 || bightType == 2)
            drawDataFromService();
        else
            drawDataFromDefault();


    }


    /**
     * 判断数组的有效长度，数组长度不为16时返回8
     *
     * @param arr 前8个为X值，后8个为Y值
     * @return 有效点个数
     */
    public int getValidNumber(int[] arr) {
        // Any array that does not match the 16-entry layout is treated as a full eight-point
        // curve.
        if (arr == null || arr.length != 16)
            return 8;
        // kPre counts trailing equal X values and kBack counts trailing equal Y values; the loops
        // stop at index 1, so each count is at most 6.
        int i = 7, j = 7, kPre = 0, kBack = 0, minRepeats = 0;
        // count repeated trailing X values
        while (j > 1 && arr[j] == arr[j - 1]) {

            kPre++;
            j--;
        }
        // arr[i+8] is the Y value of point i
        while (i > 1 && arr[i + 8] == arr[i + 7]) {
            kBack++;
            i--;
        }
        // Taking the smaller run means a point counts as a repeat only as far as both X and Y
        // repeat. For example, X ending 20,30,30,30,30,30 and Y ending 200,400,400,400,400,400
        // give kPre = 4 and kBack = 4, so 4 points.
        minRepeats = kPre < kBack ? kPre : kBack;
        // The result always lies between 2 and 8, matching the spinner positions 0 to 6 after
        // subtracting 2.
        return 8 - minRepeats;
    }

}
