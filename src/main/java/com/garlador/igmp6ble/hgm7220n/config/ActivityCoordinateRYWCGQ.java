/*
 * Lets the user edit an eight-point x/y curve kept in sixteen consecutive service registers from
 * baseAddress, with x values in the first eight and y values in the last eight. When the service
 * connects, onServiceConnted reads the curve type from register sensorType, picks the label,
 * default table and x digits, copies the registers into serviceValues, and fills the sliders from
 * the stored or the default values. The spinner sets how many points are shown. onValueChanged
 * keeps neighbouring x values in order and copies a changed value into the next point when that
 * point is hidden. The save button writes the sliders back to the same registers, scaling x by
 * times.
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
 * One instance handles button clicks, spinner selection and slider changes. The views zb1 to zb8
 * are shown or hidden per point count, and zb1 and zb2 are never hidden.
 */
public class ActivityCoordinateRYWCGQ extends ActivityBaseHgm7220N implements  View.OnClickListener,
        AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener
{
    static final String TAG = "ActivityCoordinateYLCGQ";
    TextView label_qxlx;
    Spinner spinner;
    ArrayAdapter<String> adapter;
    EditText tv_focus;
    Button btn_1,btn_2,btn_3;
    SlipViewCoordinate slip_x1,slip_x2,slip_x3,slip_x4,slip_x5,slip_x6,slip_x7,slip_x8;
    SlipViewCoordinate slip_y1,slip_y2,slip_y3,slip_y4,slip_y5,slip_y6,slip_y7,slip_y8;
    View zb1,zb2,zb3,zb4,zb5,zb6,zb7,zb8;

    /**
     * Register address read for the curve type, and also the code that picks bightNameArray in
     * onCreate; 2096 is 0x830.
     */
    int sensorType = 2096;
    int bightType = 0;
    /**
     * Default table for the current curve type, in the same sixteen-slot layout as serviceValues;
     * a type with no table keeps whatever this array held before.
     */
    int[] defaultValues = new int[16]; //默认值
    /**
     * Copy of registers baseAddress to baseAddress+15: slots 0 to 7 hold x values and slots 8 to
     * 15 hold y values.
     */
    int[] serviceValues = new int[16]; //服务当前值
    int baseAddress = 0x840;

    String bightName = "";
    String[] bightNameArray = null;
    String xUnits = "Ω", yUnits="%";
    int xDigits = 0;
    /**
     * Scale between register x and slider x: slider = register / times on load and register =
     * slider * times on save, e.g. times 10 turns register 250 into slider 25. onServiceConnted
     * sets it to 1.
     */
    int times = 10;
    boolean showDefaultBtn = false; //是否显示按钮1

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7120_activity_coordinate);

        // sensorType is fixed at 0x830 here, so only the third test matches; any other code would
        // leave bightNameArray null.
        if(sensorType == 0x439)
            bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
        if(sensorType == 0x43A)
            bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
        if(sensorType == 0x830)
            bightNameArray = getResources().getStringArray(R.array.rywqxlx_7100);

        label_qxlx = (TextView)findViewById(R.id.label_qxlx);
        spinner = (Spinner) findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position 6 matches no case in onItemSelected, so all eight points show until a loaded
        // curve selects fewer.
        spinner.setSelection(6);

        tv_focus = (EditText)findViewById(R.id.tv_focus);
        btn_1 = (Button)findViewById(R.id.btn_1);
        btn_2 = (Button)findViewById(R.id.btn_2);
        btn_3 = (Button)findViewById(R.id.btn_3);

        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);

        // INVISIBLE hides btn_1 but keeps its space in the layout, unlike GONE.
        if(!showDefaultBtn)
            btn_1.setVisibility(View.INVISIBLE);
        else
            btn_1.setVisibility(View.VISIBLE);

        zb1 = findViewById(R.id.zb1);
        zb2 = findViewById(R.id.zb2);
        zb3 = findViewById(R.id.zb3);
        zb4 = findViewById(R.id.zb4);
        zb5 = findViewById(R.id.zb5);
        zb6 = findViewById(R.id.zb6);
        zb7 = findViewById(R.id.zb7);
        zb8 = findViewById(R.id.zb8);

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

        //注册回调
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
        // The base class builds the menu first, then the main menu model is selected; returning
        // true lets the menu show.
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    @Override
    public void onClick(View v) {
        // btn_1 reloads the sliders from defaultValues without writing anything, btn_2 writes to
        // the service and then closes, and btn_3 closes without writing.
        switch (v.getId()) {
            case R.id.btn_1: //默认值
                drawDataFromDefault();
                break;
            case R.id.btn_2: //保存值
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
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // First every optional row is shown. The switch then falls through, hiding rows position+3
        // through 8, so position p leaves p+2 points. For example, position 2 hides zb5 to zb8 and
        // leaves four. Position 6 or above matches no case and leaves all eight.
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
                break;
            default:
                break;
        }

        /*隔点比较*/
        switch (position) {
            // Each case sets the last visible point, number position+2, to its own current value,
            // e.g. position 5 re-applies x7 and y7; position 6 touches nothing.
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
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
    @Override
    public void onValueChanged(SlipViewCoordinate view, int value)
    {
        // When x point k changes, point k+1 is raised to at least the new value and point k-1 is
        // lowered to at most it. If point k+1 is hidden at the current spinner position, it takes
        // the value outright instead. For example, at position 1 (three points), moving x3 to 40
        // sets x4 to 40 even if x4 held 60. x1 has no such hidden-next branch.
        switch (view.getId()) {
            case R.id.slip_x1:
                {
                    if(slip_x2.getValue() < value)
                        slip_x2.setValue(value);
                }
                break;

            case R.id.slip_x2:
                // Position 0 shows only two points, so x3 is hidden and copies x2 exactly.
                if(spinner.getSelectedItemPosition() <= 0)
                    slip_x3.setValue(value);
                else {
                    if (slip_x3.getValue() < value)
                        slip_x3.setValue(value);
                }
                if(slip_x1.getValue() > value) //x1
                    slip_x1.setValue(value);
                break;
            case R.id.slip_x3:
                if(spinner.getSelectedItemPosition() <= 1)
                    slip_x4.setValue(value);
                else {
                    if (slip_x4.getValue() < value)
                        slip_x4.setValue(value);
                }
                if(slip_x2.getValue() > value) //x2
                    slip_x2.setValue(value);
                break;
            case R.id.slip_x4:
                if(spinner.getSelectedItemPosition() <= 2)
                    slip_x5.setValue(value);
                else {
                    if (slip_x5.getValue() < value)
                        slip_x5.setValue(value);
                }
                if(slip_x3.getValue() > value) //x3
                    slip_x3.setValue(value);
                break;
            case R.id.slip_x5:
                if(spinner.getSelectedItemPosition() <= 3)
                    slip_x6.setValue(value);
                else {
                    if (slip_x6.getValue() < value)
                        slip_x6.setValue(value);
                }
                if(slip_x4.getValue() > value) //x4
                    slip_x4.setValue(value);
                break;
            case R.id.slip_x6:
                if(spinner.getSelectedItemPosition() <= 4)
                    slip_x7.setValue(value);
                else {
                    if (slip_x7.getValue() < value)
                        slip_x7.setValue(value);
                }
                if(slip_x5.getValue() > value) //x5
                    slip_x5.setValue(value);
                break;
            case R.id.slip_x7:
                if(spinner.getSelectedItemPosition() <= 5)
                    slip_x8.setValue(value);
                else {
                    if (slip_x8.getValue() < value)
                        slip_x8.setValue(value);
                }
                if(slip_x6.getValue() > value) //x6
                    slip_x6.setValue(value);
                break;
            case R.id.slip_x8:
                // x8 has no following point, so only x7 can be pulled down.
                if(slip_x7.getValue() > value)
                    slip_x7.setValue(value);
                break;
        }


        // y values are not ordered. A changed y point is copied into the next one only when that
        // next point is hidden, so hidden y values repeat the last visible one. slip_y1 and
        // slip_y8 have no case.
        switch (view.getId()) {
            case R.id.slip_y2:
                if(spinner.getSelectedItemPosition() <= 0)
                    slip_y3.setValue(value);
                break;
            case R.id.slip_y3:
                if(spinner.getSelectedItemPosition() <= 1)
                    slip_y4.setValue(value);
                break;
            case R.id.slip_y4:
                if(spinner.getSelectedItemPosition() <= 2)
                    slip_y5.setValue(value);
                break;
            case R.id.slip_y5:
                if(spinner.getSelectedItemPosition() <= 3)
                    slip_y6.setValue(value);
                break;
            case R.id.slip_y6:
                if(spinner.getSelectedItemPosition() <= 4)
                    slip_y7.setValue(value);
                break;
            case R.id.slip_y7:
                if(spinner.getSelectedItemPosition() <= 5)
                    slip_y8.setValue(value);
                break;
        }


    }
    /**
     * y sliders share yUnits and a fixed maximum of 100; x sliders share xUnits and xDigits.
     * onServiceConnted calls this only after it has settled xDigits.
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
     * The spinner is set from the repeat count that getValidNumber finds in the stored curve. x
     * slots are then divided by times, an integer division that drops remainders (257 with times
     * 10 gives 25), and y slots are copied unscaled. Focus ends on x1.
     */
    public void drawDataFromService()
    {
        spinner.setSelection(getValidNumber(serviceValues) - 2);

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
     * Same steps as drawDataFromService but from defaultValues; used by btn_1 and by
     * onServiceConnted for every type except 1 and 2.
     */
    public void drawDataFromDefault()
    {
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
     * Mirror of drawDataFromService: x sliders are multiplied by times back into register units
     * and y sliders are written unscaled, each to the slot it was read from, e.g. slider x1 of 25
     * with times 10 stores 250 at baseAddress.
     */
    @Override
    public void saveData() {
        /*存入x轴的值*/
        service.setValue(baseAddress, slip_x1.getValue() * times);
        service.setValue(baseAddress + 1, slip_x2.getValue() * times);
        service.setValue(baseAddress + 2, slip_x3.getValue() * times);
        service.setValue(baseAddress + 3, slip_x4.getValue() * times);
        service.setValue(baseAddress + 4, slip_x5.getValue() * times);
        service.setValue(baseAddress + 5, slip_x6.getValue() * times);
        service.setValue(baseAddress + 6, slip_x7.getValue() * times);
        service.setValue(baseAddress + 7, slip_x8.getValue() * times);

        /*存入y轴的值*/
        service.setValue(baseAddress + 8, slip_y1.getValue());
        service.setValue(baseAddress + 9, slip_y2.getValue());
        service.setValue(baseAddress + 10, slip_y3.getValue());
        service.setValue(baseAddress + 11, slip_y4.getValue());
        service.setValue(baseAddress + 12, slip_y5.getValue());
        service.setValue(baseAddress + 13, slip_y6.getValue());
        service.setValue(baseAddress + 14, slip_y7.getValue());
        service.setValue(baseAddress + 15, slip_y8.getValue());
        // Logs the eight x values in register units, as just written.
        Log.e("-------",slip_x1.getValue()*times + "," + slip_x2.getValue()*times+ ","+ slip_x3.getValue()*times + ","
                        + slip_x4.getValue()*times + "," + slip_x5.getValue()*times+ ","+ slip_x6.getValue()*times + ","
                        + slip_x7.getValue()*times + "," + slip_x8.getValue()*times);
    }



    @Override
    public void onServiceConnted()
    {
        super.onServiceConnted();
        // With no service, nothing below runs and the sliders keep the values they already had.
        if(service == null)
            return;
        // The curve type is read from the register address held in sensorType. When in range it indexes
        // bightNameArray, which onCreate loads only for the three listed sensor codes; 2096 is
        // 0x830, the rywqxlx_7100 branch.
        bightType = service.getValue(sensorType);
        // An out-of-range type leaves bightName unchanged, and the label shows that.
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        label_qxlx.setText(bightName);

        // times is set to 1 before any load in this method, so from here on x sliders and x
        // registers use the same numbers; only type 2 gets one decimal digit on x.
        times = 1;
        if(bightType == 2) {
            xDigits = 1;
        }
        // Types outside 0 to 15 match no case, so defaultValues keeps its earlier contents, at
        // first sixteen zeros from the field.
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
        // Must follow the xDigits decision above so the x sliders pick up the right digit count.
        setUnitsAndDigits();

        // Each register is copied into the serviceValues slot with the same offset from
        // baseAddress.
        serviceValues[0] = service.getValue(baseAddress);
        serviceValues[1] = service.getValue(baseAddress+1);
        serviceValues[2] = service.getValue(baseAddress+2);
        serviceValues[3] = service.getValue(baseAddress+3);
        serviceValues[4] = service.getValue(baseAddress+4);
        serviceValues[5] = service.getValue(baseAddress+5);
        serviceValues[6] = service.getValue(baseAddress+6);
        serviceValues[7] = service.getValue(baseAddress+7);

        serviceValues[8] = service.getValue(baseAddress+8);
        serviceValues[9] = service.getValue(baseAddress+9);
        serviceValues[10] = service.getValue(baseAddress+10);
        serviceValues[11] = service.getValue(baseAddress+11);
        serviceValues[12] = service.getValue(baseAddress+12);
        serviceValues[13] = service.getValue(baseAddress+13);
        serviceValues[14] = service.getValue(baseAddress+14);
        serviceValues[15] = service.getValue(baseAddress+15);
        Log.d(TAG, "服务值" + Arrays.toString(serviceValues));
        Log.e("-------",service.getValue(baseAddress) + "," + service.getValue(baseAddress+1)+ ","+ service.getValue(baseAddress+2) + ","
                + service.getValue(baseAddress+3) + "," + service.getValue(baseAddress+4)+ ","+ service.getValue(baseAddress+5) + ","
                + service.getValue(baseAddress+6) + "," + service.getValue(baseAddress+7));
        // Types 1 and 2 show what the device holds; every other type shows its default table, so
        // saving without edits writes the defaults.
        if(bightType == 1 || bightType == 2)
            drawDataFromService();
        else
            drawDataFromDefault();
    }

    // 统计x轴、y轴末尾重复点数，取较少者得出有效点数
    public int getValidNumber(int[] data)
    {
        // Starts at the full eight points; a null array or one not sixteen long returns 8, which
        // the callers turn into spinner position 6.
        int result = 8;
        int i;
        int leftNum = 0, rightNum = 0;
        if(data != null && data.length == 16){
            int startPoint = 7;
            // Compares slot 7 with 6, then 6 with 5, and so on. Equality is tested before i > 1,
            // so at i = 1 it still reads data[1] and data[0] but stops there. That limits leftNum
            // to 0 to 6, and the result to 2 to 8.
            for(i = startPoint; data[i] == data[i - 1] && i > 1; i--)
                leftNum ++;
            // Here i + 8 walks from data[15] against data[14] down to data[10] against data[9],
            // counting repeats in the y half.
            for(i = startPoint; data[i + startPoint + 1] == data[i + startPoint] && i > 1; i--)
                rightNum ++;

            // Example: x = 0,10,20,30,30,30,30,30 gives leftNum 4, since slots 7, 6, 5 and 4 each
            // equal the slot before. With rightNum 5, the smaller count 4 is removed, giving 4
            // points and spinner position 2.
            if(leftNum < rightNum)
                result -= leftNum;
            else
                result -= rightNum;
        }
        return result;
    }
}
