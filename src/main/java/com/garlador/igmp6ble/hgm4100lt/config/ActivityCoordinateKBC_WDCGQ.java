/*
 * Edits a sixteen-value calibration curve whose x axis is in Ω, mA or V and whose y axis is in ℃,
 * held as eight x points and eight y points in consecutive service registers from baseAddress.
 * When the service connects, onServiceConnted reads the curve type from register sensorType, picks
 * units, scale factor and a preset table from resources, reads the sixteen stored values, and
 * draws either the stored or the preset table onto the sixteen sliders. The spinner chooses how
 * many of the eight points are shown. onValueChanged keeps the x points in non-decreasing order
 * and copies the last shown value into the hidden points. saveData writes the sliders back and
 * marks an edited preset of types 2 to 8 as type 1.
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

import java.util.Arrays;

/**
 * @类 说 明：口部传感器，温度传感器自定义温度传感器
 */
public class ActivityCoordinateKBC_WDCGQ extends ActivityBaseHgm4100lt implements View.OnClickListener, AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {

    static final String TAG = "ActivityCoordinateWDCGQ";

    // 曲线类型参数地址
    int sensorType = 1051;
    // 曲线类型编号
    int bightType = 0;
    // 曲线的默认值
    int[] defaultValues = new int[16];
    // 曲线在服务中的值
    int[] serviceValues = new int[16];
    /**
     * Points at whichever array was last drawn, serviceValues or defaultValues, so scaledX can
     * tell whether an x slider still shows that array's value.
     */
    int[] drawnValues = serviceValues; // 当前显示的标定表
    // 坐标首地址
    int baseAddress = 1154;
    // 曲线类型名称
    String bightName = "";
    // 曲线名称集合
    String[] bightNameArray = null;

    // X 轴单位
    String xUnits = "Ω";
    // Y 轴单位
    String yUnits = "℃";
    // X 轴小数点位数
    int xDigits = 0;
    // 服务值转显示值倍乘数
    int times = 10;


    /**
     * Only sets btn_1's visibility in onCreate; onServiceConnted later shows btn_1 for types 9 and
     * 10 regardless of this flag.
     */
    boolean showDefaultBtn = false;
    ArrayAdapter<String> adapter;

    /**
     * 顶部切换按钮
     */
    TextView label_qxlx;
    Spinner spinner;

    /**
     * 内容区
     */
    View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;

    /**
     * Index n of slip_x and slip_y is point n; x sliders show the stored value divided by times, y
     * sliders show the stored value unchanged.
     */
    SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;
    SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;
    /**
     * 获取焦点
     */
    EditText tv_focus;

    /**
     * 底部按钮
     */
    Button btn_1, btn_2, btn_3;

    /**
     * Binds views and registers listeners only; no table is drawn here, because the data is read
     * in onServiceConnted once the service is connected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6120_activity_coordinate);

        // Indexed by the curve type read from the device, so entry k is the label shown for type
        // k.
        bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);

        label_qxlx = (TextView) findViewById(R.id.label_qxlx);

        spinner = (Spinner) findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position p stands for p + 2 points, so 6 starts with all eight shown until a
        // drawDataFrom method resets it from the loaded table.
        spinner.setSelection(6);

        tv_focus = (EditText) findViewById(R.id.tv_focus);

        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        btn_3 = (Button) findViewById(R.id.btn_3);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);

        if(!showDefaultBtn){
            btn_1.setVisibility(View.INVISIBLE);
        }
        else{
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

    // 创建菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }



    // 按钮事件
    @Override
    public void onClick(View v) {
        // btn_1 only redraws the preset table on screen and writes nothing; btn_2 saves before
        // closing, and btn_3 closes without saving.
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

    // 坐标数下拉框事件
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // 显示隐藏坐标
        zb3.setVisibility(View.VISIBLE);
        zb4.setVisibility(View.VISIBLE);
        zb5.setVisibility(View.VISIBLE);
        zb6.setVisibility(View.VISIBLE);
        zb7.setVisibility(View.VISIBLE);
        zb8.setVisibility(View.VISIBLE);
        // 有意贯穿：坐标数越少，隐藏的坐标越多
        switch (position) {
            // With position p the screen shows p + 2 points: position 3 enters at case 3 and falls
            // through to hide zb6, zb7 and zb8, leaving five; position 6 hides nothing. zb1 and
            // zb2 are never hidden by this method, so at least two points stay.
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
            default:
                break;
        }

        // 重设最后一个有效坐标的值，以联动其后隐藏的坐标
        switch (position) {
            // Re-setting the last shown point to its own value lets any resulting onValueChanged
            // call for that slider copy its value into the next, now hidden, point; for position 2
            // that is x4 and y4 feeding x5 and y5.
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
     * 控制X,Y坐标的上下限和innerPoint的最大最小值
     */
    @Override
    public void onValueChanged(SlipViewCoordinate slip, int value) {
        // Each x slider pushes its neighbours so x1 <= x2 <= ... <= x8 holds after a change: a
        // lower next point is raised, a higher previous point is lowered, and the rest are left
        // alone. For example, moving x3 from 50 to 70 with x4 at 60 raises x4 to 70.
        int id = slip.getId();
        switch (id) {

            // 限制x2>=x1,value为x1的值
            case R.id.slip_x1:
                if (slip_x2.getValue() < value) {
                    slip_x2.setValue(value);
                }
                break;
            // 限制x2>=x1,value为x2的值
            case R.id.slip_x2:
                // When point 3 is hidden (position 0), x3 is set to x2 outright even if it was
                // larger, so hidden points track the last shown one rather than only being raised;
                // each later case repeats this with thresholds 1 to 5.
                if (spinner.getSelectedItemPosition() <= 0) {
                    slip_x3.setValue(value);
                } else if (slip_x3.getValue() < value) {
                    slip_x3.setValue(value);
                }
                if (slip_x1.getValue() > value) {
                    slip_x1.setValue(value);
                }
                break;
            // 限制x3>=x2
            case R.id.slip_x3:
                if (spinner.getSelectedItemPosition() <= 1) {
                    slip_x4.setValue(value);
                } else if (slip_x4.getValue() < value) {
                    slip_x4.setValue(value);
                }
                if (slip_x2.getValue() > value) {
                    slip_x2.setValue(value);
                }
                break;
            case R.id.slip_x4:
                if (spinner.getSelectedItemPosition() <= 2) {
                    slip_x5.setValue(value);
                } else if (slip_x5.getValue() < value) {
                    slip_x5.setValue(value);
                }
                if (slip_x3.getValue() > value) {
                    slip_x3.setValue(value);
                }
                break;
            case R.id.slip_x5:
                if (spinner.getSelectedItemPosition() <= 3) {
                    slip_x6.setValue(value);
                } else if (slip_x6.getValue() < value) {
                    slip_x6.setValue(value);
                }
                if (slip_x4.getValue() > value) {
                    slip_x4.setValue(value);
                }
                break;
            case R.id.slip_x6:
                if (spinner.getSelectedItemPosition() <= 4) {
                    slip_x7.setValue(value);
                } else if (slip_x7.getValue() < value) {
                    slip_x7.setValue(value);
                }
                if (slip_x5.getValue() > value) {
                    slip_x5.setValue(value);
                }
                break;
            case R.id.slip_x7:
                if (spinner.getSelectedItemPosition() <= 5) {
                    slip_x8.setValue(value);
                } else if (slip_x8.getValue() < value) {
                    slip_x8.setValue(value);
                }
                if (slip_x6.getValue() > value) {
                    slip_x6.setValue(value);
                }
                break;
            case R.id.slip_x8:
                // x8 has no later point, so only the bound on x7 applies; x1 likewise only raises
                // x2 and lowers nothing.
                if (slip_x7.getValue() > value) {
                    slip_x7.setValue(value);
                }
                break;

        }

        // Y轴innerPoint的最大值
        switch (id) {
            // Y points have no ordering rule; only hidden ones follow the point before them, using
            // the same thresholds as the x cases. slip_y1 and slip_y8 trigger nothing here.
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

    // 设置X,Y轴的单位，小数点
    // xUnits,yUnits默认 Ω，℃
    // xDigits默认0
    private void setUnitsAndDigits() {
        // Copies the current xUnits, yUnits and xDigits into the sliders once, so it must run
        // after onServiceConnted has settled them for the curve type.
        slip_y1.setUnits(yUnits);
        slip_y2.setUnits(yUnits);
        slip_y3.setUnits(yUnits);
        slip_y4.setUnits(yUnits);
        slip_y5.setUnits(yUnits);
        slip_y6.setUnits(yUnits);
        slip_y7.setUnits(yUnits);
        slip_y8.setUnits(yUnits);

        // Every y slider gets an upper bound of 170 whatever the curve type.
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

        // Only x sliders receive a decimal count here; it is 1 after type 9 or 10 has been read,
        // and 0 until then.
        slip_x1.setDigits(xDigits);
        slip_x2.setDigits(xDigits);
        slip_x3.setDigits(xDigits);
        slip_x4.setDigits(xDigits);
        slip_x5.setDigits(xDigits);
        slip_x6.setDigits(xDigits);
        slip_x7.setDigits(xDigits);
        slip_x8.setDigits(xDigits);

    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * 根据服务值显示曲线图
     */
    public void drawDataFromService() {
        // getValidNumber returns 2 to 8, so this selects a position from 0 to 6, the same p + 2
        // mapping onItemSelected uses.
        spinner.setSelection(getValidNumber(serviceValues) - 2);
        drawnValues = serviceValues;
        // Integer division applies here. A stored 1234 with times 10 shows as 123, and saving it
        // unchanged writes 1234 back.
        slip_x1.setValue(serviceValues[0] / times);
        slip_x2.setValue(serviceValues[1] / times);
        slip_x3.setValue(serviceValues[2] / times);
        slip_x4.setValue(serviceValues[3] / times);
        slip_x5.setValue(serviceValues[4] / times);
        slip_x6.setValue(serviceValues[5] / times);
        slip_x7.setValue(serviceValues[6] / times);
        slip_x8.setValue(serviceValues[7] / times);

        // Entries 8 to 15 are the y points, shown without scaling.
        slip_y2.setValue(serviceValues[9]);
        slip_y3.setValue(serviceValues[10]);
        slip_y4.setValue(serviceValues[11]);
        slip_y5.setValue(serviceValues[12]);
        slip_y6.setValue(serviceValues[13]);
        slip_y7.setValue(serviceValues[14]);
        slip_y8.setValue(serviceValues[15]);

        slip_y1.setValue(serviceValues[8]);

        // 设置焦点，取消软键盘
        slip_x1.focus();
    }

    /**
     * 根据默认值显示曲线图
     */
    public void drawDataFromDefault() {
        // Same steps as drawDataFromService but for the preset table. When no preset array was
        // loaded, defaultValues keeps its initial sixteen zeros, every x and y equal, so
        // getValidNumber gives 2 points.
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

        // 设置焦点，取消软键盘
        slip_x1.focus();
    }


    /**
     * 设置服务参数
     */
    @Override
    public void saveData() {
        // 预设曲线的坐标被改动时，将曲线类型置为1
        if ((bightType == 2
                || bightType == 3
                || bightType == 4
                || bightType == 5
                || bightType == 6
                || bightType == 7
                || bightType == 8
                ) && (
                (slip_x1.getValue() * times != defaultValues[0])
                        || (slip_x2.getValue() * times != defaultValues[1])
                        || (slip_x3.getValue() * times != defaultValues[2])
                        || (slip_x4.getValue() * times != defaultValues[3])
                        || (slip_x5.getValue() * times != defaultValues[4])
                        || (slip_x6.getValue() * times != defaultValues[5])
                        || (slip_x7.getValue() * times != defaultValues[6])
                        || (slip_x8.getValue() * times != defaultValues[7])

                        || slip_y1.getValue() != defaultValues[8]
                        || slip_y2.getValue() != defaultValues[9]
                        || slip_y3.getValue() != defaultValues[10]
                        || slip_y4.getValue() != defaultValues[11]
                        || slip_y5.getValue() != defaultValues[12]
                        || slip_y6.getValue() != defaultValues[13]
                        || slip_y7.getValue() != defaultValues[14]
                        || slip_y8.getValue() != defaultValues[15]
        )) {
            // Type 1 is one of the types onServiceConnted draws from stored values, so an edited
            // preset shows as edited next time instead of being replaced by the preset. The check
            // runs only for types 2 to 8, so types 9 and 10 keep their type.
            service.setValue(sensorType, 1);
        }

        // 依次给服务赋坐标的值,显示值转换为服务值
        service.setValue(baseAddress, scaledX(slip_x1, 0));
        // X registers pass through scaledX, so an untouched slider writes its exact stored value
        // back while a moved one writes the slider value multiplied by times; registers
        // baseAddress to baseAddress + 7 hold x1 to x8.
        service.setValue(baseAddress + 1, scaledX(slip_x2, 1));
        service.setValue(baseAddress + 2, scaledX(slip_x3, 2));
        service.setValue(baseAddress + 3, scaledX(slip_x4, 3));
        service.setValue(baseAddress + 4, scaledX(slip_x5, 4));
        service.setValue(baseAddress + 5, scaledX(slip_x6, 5));
        service.setValue(baseAddress + 6, scaledX(slip_x7, 6));
        service.setValue(baseAddress + 7, scaledX(slip_x8, 7));

        // Registers baseAddress + 8 to baseAddress + 15 take y1 to y8 unscaled. All sixteen are
        // written, hidden points included, which is how the values copied into hidden points reach
        // the device.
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
     * Turns an x slider value back into a stored value. If the slider still shows
     * drawnValues[index] / times, the stored value is returned whole, keeping the digits the
     * division dropped; otherwise the slider value multiplied by times is returned. With times 10
     * and a stored 1234, an unchanged 123 returns 1234 and a moved 125 returns 1250.
     */
    private int scaledX(SlipViewCoordinate slip, int index) {
        int raw = drawnValues[index];
        return slip.getValue() == raw / times ? raw : slip.getValue() * times;
    }

    /**
     * 监听Service的连接状态
     */
    @Override
    public void onServiceConnted() {
        // Order matters below: the type is read first because it decides times, the units and the
        // preset, and drawing divides by times and relies on the units already set.
        super.onServiceConnted();
        // Without a service nothing is read or drawn, so the sliders keep whatever values they
        // had.
        if (null == service)
            return;

        // 取得bightType ,根据bightType取得名称，并显示到顶部
        bightType = service.getValue(sensorType);
        // The type read from the device names the curve only when it is smaller than the array
        // length.
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        // For a type outside the array, bightName keeps its earlier value.
        label_qxlx.setText(bightName);

        // Types 9 and 10 switch x to a 1:1 scale with one decimal and show btn_1; any other type
        // leaves these settings as they were, starting from Ω, times 10 and no decimals.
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
        // 根据bightType取得defaultValues
        switch (bightType) {
            // Types 2 to 10 load a preset table; any other type leaves defaultValues as it was.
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
        // 设置坐标的单位，小数点
        setUnitsAndDigits();

        // 从服务中取得serviceValues
        serviceValues[0] = service.getValue(baseAddress);
        // Values are read into the existing serviceValues array rather than a new one, so
        // drawnValues, which starts out pointing at it, sees the current data.
        serviceValues[1] = service.getValue(baseAddress + 1);
        serviceValues[2] = service.getValue(baseAddress + 2);
        serviceValues[3] = service.getValue(baseAddress + 3);
        serviceValues[4] = service.getValue(baseAddress + 4);
        serviceValues[5] = service.getValue(baseAddress + 5);
        serviceValues[6] = service.getValue(baseAddress + 6);
        serviceValues[7] = service.getValue(baseAddress + 7);

        // Index 8, read from baseAddress + 8, is y1.
        serviceValues[8] = service.getValue(baseAddress + 8);

        serviceValues[9] = service.getValue(baseAddress + 9);
        serviceValues[10] = service.getValue(baseAddress + 10);
        serviceValues[11] = service.getValue(baseAddress + 11);
        serviceValues[12] = service.getValue(baseAddress + 12);
        serviceValues[13] = service.getValue(baseAddress + 13);
        serviceValues[14] = service.getValue(baseAddress + 14);
        serviceValues[15] = service.getValue(baseAddress + 15);
        // A preset type draws its preset rather than the stored values, so saving without edits
        // writes the preset's values over whatever the registers held.
        Log.d(TAG, "服务值" + Arrays.toString(serviceValues));
        // 自定义曲线及 mA、V 曲线显示服务值，其余显示默认值

        if (bightType == 1 || bightType == 9 || bightType == 10)
            drawDataFromService();
        else
            drawDataFromDefault();
    }

    /**
     * 根据服务中的坐标值，自动设置有效值
     */
    public int getValidNumber(int[] values) {
        // Counts, from point 8 downward, how many trailing x values repeat the one before, then
        // does the same for y, stopping at the first difference; any array that is not sixteen
        // long counts as all eight points. Taking the smaller run keeps a point whenever either
        // axis still changes there: distinct x values give 8 whatever y holds.
        if (values != null && values.length == 16) {
            int xRepeats = 0, yRepeats = 0;
            // 从上边开始计算
            for (int i = 7; i > 1; i--) {
                if (values[i] == values[i - 1]) {
                    xRepeats++;
                } else {
                    break;
                }
            }
            // 从下边开始计算
            for (int i = 7; i > 1; i--) {
                // values[i + 8] is y point i + 1, so this compares y8 with y7 down to y3 with y2,
                // mirroring the x loop; neither loop compares against point 1.
                if (values[i + 8] == values[i + 7]) {
                    yRepeats++;
                } else {
                    break;
                }
            }
            // The result is 8 minus the shorter run of repeated trailing values, so it ranges from
            // 2 to 8, since each loop counts at most 6 pairs. For example, if x ends 40,55,55,55
            // and y ends with three equal values, then xRepeats=2 and yRepeats=2, giving 6 points.
            // Callers subtract 2 to get the spinner position.
            return 8 - (xRepeats < yRepeats ? xRepeats : yRepeats);
        } else {
            return 8;
        }

    }


}
