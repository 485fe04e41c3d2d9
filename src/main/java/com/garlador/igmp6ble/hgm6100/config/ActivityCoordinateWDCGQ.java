/*
 * Lets the user edit a temperature sensor's eight-point curve, read from a connected service, and
 * write it back. Once the service connects, onServiceConnted reads the curve type register at
 * sensorType and sixteen registers starting at baseAddress (eight x values, then eight y values).
 * It then loads the matching preset table and draws either the stored points or the preset points
 * into paired sliders. The spinner picks how many points are visible, which is the position plus
 * two. onValueChanged keeps visible x values in rising order and copies the last visible point
 * into the hidden ones. saveData, called by the save button, writes all sixteen registers back and
 * may reset the curve type to 1.
 */
package com.garlador.igmp6ble.hgm6100.config;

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
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

/**
 * 温度传感器曲线坐标设置
 */
public class ActivityCoordinateWDCGQ extends ActivityBaseHgm6100 implements
        View.OnClickListener, AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
    static final String TAG = "ActivityCoordinateWDCGQ";
    ArrayAdapter<String> adapter;
    Spinner spinner;
    EditText tv_focus;
    Button btn_1;
    Button btn_2;
    Button btn_3;

    //限位线规则名称
    TextView label_qxlx;

    /**
     * X sliders for points 1 to 8. Each one shows a stored register value divided by times.
     */
    SlipViewCoordinate slip_x1;
    SlipViewCoordinate slip_x2;
    SlipViewCoordinate slip_x3;
    SlipViewCoordinate slip_x4;
    SlipViewCoordinate slip_x5;
    SlipViewCoordinate slip_x6;
    SlipViewCoordinate slip_x7;
    SlipViewCoordinate slip_x8;

    /**
     * Y sliders for the same points. Their values go to and from the registers without scaling.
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
     * Row containers for points 1 to 8. onItemSelected hides the rows past the chosen count, and
     * rows 1 and 2 are never hidden.
     */
    View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;

    /**
     * This register is read for the curve type in onServiceConnted and written with 1 in saveData.
     * onCreate also picks the name list from it.
     */
    int sensorType = 1081;//限位线参数地址
    /**
     * Curve type read from the service. It decides the x units, the scale, the preset table and
     * which table is drawn.
     */
    int bightType = 0; // 限位线规则

    /**
     * Preset table in the register layout: indices 0 to 7 hold raw x values and 8 to 15 hold the y
     * values.
     */
    int[] defaultValues = new int[16];// 限位线默认数值
    int[] serviceValues = new int[16];// 服务值
    /**
     * Points at whichever table was drawn last, so scaledX can recognise an unchanged x point and
     * write back its raw value.
     */
    int[] drawnValues = serviceValues; // 当前显示的标定表

    /**
     * First of sixteen consecutive registers that hold the curve, with the x values first.
     */
    int baseAddress = 1106; //基地址

    String bightName = ""; // 限位线规则名
    String[] bightNameArray = null; //限位线名字
    /**
     * These are the settings for ohms. onServiceConnted changes units, times and xDigits for types
     * 9 and 10 before setUnitsAndDigits applies them.
     */
    String xUnits = "Ω";
    String yUnits = "℃";
    int xDigits = 0; // x轴小数点个数
    int times = 10; // 存储值与x轴显示值的倍数

    boolean showDefaultBtn = false; // 是否显示默认按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.hgm6120_activity_coordinate);
        // bightNameArray stays null for any other sensorType, and onServiceConnted reads its
        // length, so one of these three values is required.
        if (sensorType == 1081)
            bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
        if (sensorType == 1082)
            bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
        if (sensorType == 1083)
            bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
        //限位线规则名称
        label_qxlx = (TextView) findViewById(R.id.label_qxlx);

        spinner = (Spinner) findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position 6 makes onItemSelected show all eight rows.
        spinner.setSelection(6);
        tv_focus = (EditText) findViewById(R.id.tv_focus);
        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        btn_3 = (Button) findViewById(R.id.btn_3);

        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);

        // For types 9 and 10, onServiceConnted makes the button visible again.
        if (!showDefaultBtn)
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

        // All sixteen sliders share one listener, which tells them apart by view id.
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
        // btn_1 redraws the preset table, btn_2 writes to the service and closes, and btn_3 closes
        // without writing.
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
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // All rows are shown first, so choosing a larger count after a smaller one brings hidden
        // rows back. Each case then hides the rows from position plus three onward; for example,
        // position 2 hides zb5 to zb8 and leaves four points.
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
            default:
                break;
        }
        // 重新设置最后一个可见点的值，使后面隐藏的点与之同步
        switch (position) {
            // Position p re-sets point p plus two. For example, position 0 re-sets point 2, whose
            // value onValueChanged then copies into point 3.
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
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onValueChanged(SlipViewCoordinate view, int value) {
        // Two switches run for each event: the first keeps x values non-decreasing, and the second
        // only copies y into hidden points. A view id matches at most one of them.
        int id = view.getId();
        switch (id) {
            // Point 2 is always visible, so point 1 only needs to push it up.
            case R.id.slip_x1:
                if (slip_x2.getValue() < value)
                    slip_x2.setValue(value);
                break;
            // If point 2 is the last visible one (position 0), point 3 takes its value exactly;
            // otherwise point 3 is only pushed up. Either way, point 1 is pulled down if it lies
            // above. Example: with four points shown and x = 10, 20, 30, 40, dragging x2 to 35
            // raises x3 to 35 and leaves x4 at 40.
            case R.id.slip_x2:
                if (spinner.getSelectedItemPosition() <= 0)
                    slip_x3.setValue(value);
                else if (slip_x3.getValue() < value)
                    slip_x3.setValue(value);
                if (slip_x1.getValue() > value)
                    slip_x1.setValue(value);
                break;
            case R.id.slip_x3:
                if (spinner.getSelectedItemPosition() <= 1)
                    slip_x4.setValue(value);
                else if (slip_x4.getValue() < value)
                    slip_x4.setValue(value);
                if (slip_x2.getValue() > value)
                    slip_x2.setValue(value);
                break;
            case R.id.slip_x4:
                if (spinner.getSelectedItemPosition() <= 2)
                    slip_x5.setValue(value);
                else if (slip_x5.getValue() < value)
                    slip_x5.setValue(value);
                if (slip_x3.getValue() > value)
                    slip_x3.setValue(value);
                break;
            case R.id.slip_x5:
                if (spinner.getSelectedItemPosition() <= 3)
                    slip_x6.setValue(value);
                else if (slip_x6.getValue() < value)
                    slip_x6.setValue(value);
                if (slip_x4.getValue() > value)
                    slip_x4.setValue(value);
                break;
            case R.id.slip_x6:
                if (spinner.getSelectedItemPosition() <= 4)
                    slip_x7.setValue(value);
                else if (slip_x7.getValue() < value)
                    slip_x7.setValue(value);
                if (slip_x5.getValue() > value)
                    slip_x5.setValue(value);
                break;
            case R.id.slip_x7:
                if (spinner.getSelectedItemPosition() <= 5)
                    slip_x8.setValue(value);
                else if (slip_x8.getValue() < value)
                    slip_x8.setValue(value);
                if (slip_x6.getValue() > value)
                    slip_x6.setValue(value);
                break;
            // Point 8 has no later point, so it only pulls point 7 down.
            case R.id.slip_x8:
                if (slip_x7.getValue() > value)
                    slip_x7.setValue(value);
                break;
            default:
                break;
        }

        // Y values have no ordering rule, and y1 never propagates. A y change moves the next point
        // only when that point is hidden. When setValue reports back to this listener, the copy
        // passes on, so hidden points take the last visible value.
        switch (id) {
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
            default:
                break;
        }
    }

    /**
     * Runs in onServiceConnted after xUnits, times and xDigits are chosen, so the sliders get the
     * curve type's units before any points are drawn. The y sliders get no digit setting.
     */
    private void setUnitsAndDigits() {
        //  温度为℃单位
        slip_y1.setUnits(yUnits);
        slip_y2.setUnits(yUnits);
        slip_y3.setUnits(yUnits);
        slip_y4.setUnits(yUnits);
        slip_y5.setUnits(yUnits);
        slip_y6.setUnits(yUnits);
        slip_y7.setUnits(yUnits);
        slip_y8.setUnits(yUnits);
        //温度最大值170
        slip_y1.setMax(170);
        slip_y2.setMax(170);
        slip_y3.setMax(170);
        slip_y4.setMax(170);
        slip_y5.setMax(170);
        slip_y6.setMax(170);
        slip_y7.setMax(170);
        slip_y8.setMax(170);

        //x轴设置单位和小数点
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
     * Sets the point count from the stored table, then divides x by times for display while y goes
     * in unchanged. Example: if the last three x values equal the fifth, and the y values do
     * likewise, getValidNumber returns 5 and the spinner goes to position 3.
     */
    public void drawDataFromService() {
        spinner.setSelection((getValidNumber(serviceValues) - 2));
        // Recorded so that scaledX compares later slider values against this table.
        drawnValues = serviceValues;
        // Integer division: with times 10, a stored 355 shows as 35; saveData writes 355 back while
        // the point still shows 35.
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
     * Works like drawDataFromService but reads the preset. Afterwards scaledX compares against the
     * preset, so saving an untouched point writes its preset raw value.
     */
    public void drawDataFromDefault() {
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

    @Override
    public void saveData() {
        // Types 2..8, 13 and 14 are preset curves with loaded defaults. If any point differs from the preset,
        // the curve type register is switched to 1, the type that onServiceConnted draws from the
        // stored values.
        if ((bightType == 2)
                || (bightType == 3)
                || (bightType == 4)
                || (bightType == 5)
                || (bightType == 6)
                || (bightType == 7)
                || (bightType == 8)
                || (bightType == 13)
                || (bightType == 14)) {
            if (
                    (slip_x1.getValue() * times != defaultValues[0])
                            || (slip_x2.getValue() * times != defaultValues[1])
                            || (slip_x3.getValue() * times != defaultValues[2])
                            || (slip_x4.getValue() * times != defaultValues[3])
                            || (slip_x5.getValue() * times != defaultValues[4])
                            || (slip_x6.getValue() * times != defaultValues[5])
                            || (slip_x7.getValue() * times != defaultValues[6])
                            || (slip_x8.getValue() * times != defaultValues[7])
                            || (slip_y1.getValue() != defaultValues[8])
                            || (slip_y2.getValue() != defaultValues[9])
                            || (slip_y3.getValue() != defaultValues[10])
                            || (slip_y4.getValue() != defaultValues[11])
                            || (slip_y5.getValue() != defaultValues[12])
                            || (slip_y6.getValue() != defaultValues[13])
                            || (slip_y7.getValue() != defaultValues[14])
                            || (slip_y8.getValue() != defaultValues[15])
                    )
                service.setValue(sensorType, 1);//限位规则
        }
        // Registers are written in the same layout onServiceConnted reads: x at offsets 0 to 7
        // through scaledX, and y at offsets 8 to 15 unscaled. Hidden points are written too,
        // holding whatever values their sliders carry.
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
     * Returns the raw table value while the slider still shows raw divided by times, so precision
     * lost in the display is kept; a moved slider is scaled up instead. Example with times 10 and
     * raw 355: the slider shows 35 and 355 is returned, while a slider moved to 36 returns 360.
     */
    private int scaledX(SlipViewCoordinate slip, int index) {
        int raw = drawnValues[index];
        return slip.getValue() == raw / times ? raw : slip.getValue() * times;
    }

    @Override
    public void onServiceConnted() {
        // Nothing is read if service is still null after the base call.
        super.onServiceConnted();
        if (service == null) {
            return;
        }

        // The curve type index also selects the name in bightNameArray, when in range, and the
        // preset in the switch below.
        bightType = service.getValue(sensorType);//取得限位
        // An index outside the name array keeps the previous name, which is empty at first.
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        label_qxlx.setText(bightName);

        // Types 9 and 10 store x at display scale (times 1), show one decimal, and allow the
        // preset to be reloaded.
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

        //加载默认值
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
            case 14:
                defaultValues = getResources().getIntArray(R.array.wdcgq_sgx);
                break;
            case 13:
                defaultValues = getResources().getIntArray(R.array.wdcgq_sgx);
                break;
        }
        Log.d(TAG, "默认值" + defaultValues.toString());

        setUnitsAndDigits();

        // 读取限位值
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
        // Types 1, 9 and 10 show what the device stores. Every other type shows the preset table,
        // so its stored values are not drawn.
        if ((bightType == 1)
                || (bightType == 9)
                || (bightType == 10))
            drawDataFromService();
        else
            drawDataFromDefault();
    }

    /**
     * 计算数组中有效坐标点的个数（末尾重复的点不计）
     */
    public int getValidNumber(int[] values) {
        // A null or wrong-length table counts as all eight points.
        if (values == null || values.length != 16)
            return 8;
        int temp = 0;
        int i = 0;
        int rightEec = 0;
        int leftEec = 0;
        // Counts equal neighbour pairs from x8 backward and stops at the first difference. Because
        // i stops at 2, at most six pairs count and at least two points remain.
        for (i = 7; i > 1; i--)
            if (values[i] == values[i - 1])
                rightEec++;
            else
                break;
        // Same walk over y, comparing indices 15 down to 10 against their predecessors.
        for (i = 7; i > 1; i--)
            if (values[i + 8] == values[i + 7])
                leftEec++;
            else
                break;
        // The smaller count wins, so a point stays visible if either its x or its y differs from
        // the point before. Example: four trailing x pairs and two trailing y pairs give 8 minus
        // 2, which is 6 points.
        temp = (rightEec < leftEec) ? rightEec : leftEec;
        return 8 - temp;
    }
}
