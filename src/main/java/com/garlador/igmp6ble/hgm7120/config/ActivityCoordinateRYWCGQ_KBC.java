/*
 * Lets the user edit a sensor curve of up to eight X/Y points and write it to a block of device
 * addresses through the inherited service. onCreate binds the spinner, the buttons and sixteen
 * SlipViewCoordinate controls. onServiceConnted then reads the curve type from address sensorType
 * and picks the matching default table. It also reads sixteen values from baseAddress onward and
 * draws either those values or the defaults. The spinner chooses how many points (2 to 8) are
 * shown, onValueChanged keeps X non-decreasing while hidden points copy the last visible one, and
 * saving writes all sixteen controls back to the same addresses before closing the screen.
 */
package com.garlador.igmp6ble.hgm7120.config;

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
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;
import com.garlador.igmp6ble.view.SlipViewCoordinate;
import java.util.Arrays;

/**
 *  设置传感器曲线坐标
 */
public class ActivityCoordinateRYWCGQ_KBC extends ActivityBaseHgm7100
        implements View.OnClickListener, AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {

    final static String TAG = "ActivityCoordinateYLCGQ";

    /**
     * Row containers for points 1 to 8. onItemSelected hides the rows past the chosen count, and
     * it never hides rows 1 and 2.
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
     * Spinner position p selects p + 2 points, so positions 0 to 6 mean 2 to 8 points.
     * onValueChanged reads the current position to tell visible points from hidden ones.
     */
    Spinner spinner;
    ArrayAdapter<String> adapter;
    Button btn_1, btn_2, btn_3;
    EditText tv_focus;
    /**
     * Y controls hold the curve's output values, capped at 100 by setUnitsAndDigits, and map to
     * addresses baseAddress + 8 to baseAddress + 15.
     */
    SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;
    /**
     * X controls for points 1 to 8, which map to addresses baseAddress + 0 to baseAddress + 7
     * after division by times.
     */
    SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;
    TextView label_qxlx;

    /**
     * Used in two ways: onCreate compares it to choose the curve-name array, and onServiceConnted
     * reads the curve type from the device address with this same number.
     */
    int sensorType = 2143;
    /**
     * Curve type read from the device. Values 0 to 15 select a default table, and only types 1 and
     * 2 show the values read from the device.
     */
    int bightType = 0;
    /**
     * Both arrays share one layout: indexes 0 to 7 are X of points 1 to 8, and indexes 8 to 15 are
     * their Y. defaultValues stays all zeros if the curve type has no table.
     */
    int[] defaultValues = new int[16];
    int[] serviceValues = new int[16];
    /**
     * First of sixteen consecutive device addresses that onServiceConnted reads and saveData
     * writes.
     */
    int baseAddress = 2059;

    /**
     * Stays empty when the curve type falls outside bightNameArray.
     */
    String bightName = "";
    String[] bightNameArray = null;
    String xUnits = "Ω";
    String yUnits = "%";
    int xDigits = 0;
    /**
     * Divisor applied to X when drawing and multiplier applied when saving. Before the service
     * connects it is 10, so a stored 1234 would show as 123 and save back as 1230.
     * onServiceConnted sets it to 1, which makes the round trip exact.
     */
    int times = 10;
    /**
     * False hides btn_1 in onCreate, so the defaults then reach the screen only through
     * onServiceConnted.
     */
    boolean showDefaultBtn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7120_activity_coordinate);

        // Only these three values load names; any other sensorType leaves bightNameArray null.
        if (sensorType == 1081)
            bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
        if (sensorType == 1082)
            bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
        if (sensorType == 2143)
            bightNameArray = getResources().getStringArray(R.array.rywqxlx_7100);


        label_qxlx = (TextView) this.findViewById(R.id.label_qxlx);

        spinner = (Spinner) this.findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position 6 is the largest case that onItemSelected handles. drawDataFromService or
        // drawDataFromDefault later replaces it with the count found in the data.
        spinner.setSelection(6); // 默认为8点坐标显示

        tv_focus = (EditText) this.findViewById(R.id.tv_focus);

        btn_1 = (Button) this.findViewById(R.id.btn_1); // 默认值
        btn_2 = (Button) this.findViewById(R.id.btn_2); // 保存配置
        btn_3 = (Button) this.findViewById(R.id.btn_3); // 取消

        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);

        // INVISIBLE, unlike GONE, keeps the button's layout space while hiding it.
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

        slip_x1 = (SlipViewCoordinate) this.findViewById(R.id.slip_x1);
        slip_x2 = (SlipViewCoordinate) this.findViewById(R.id.slip_x2);
        slip_x3 = (SlipViewCoordinate) this.findViewById(R.id.slip_x3);
        slip_x4 = (SlipViewCoordinate) this.findViewById(R.id.slip_x4);
        slip_x5 = (SlipViewCoordinate) this.findViewById(R.id.slip_x5);
        slip_x6 = (SlipViewCoordinate) this.findViewById(R.id.slip_x6);
        slip_x7 = (SlipViewCoordinate) this.findViewById(R.id.slip_x7);
        slip_x8 = (SlipViewCoordinate) this.findViewById(R.id.slip_x8);

        slip_y1 = (SlipViewCoordinate) this.findViewById(R.id.slip_y1);
        slip_y2 = (SlipViewCoordinate) this.findViewById(R.id.slip_y2);
        slip_y3 = (SlipViewCoordinate) this.findViewById(R.id.slip_y3);
        slip_y4 = (SlipViewCoordinate) this.findViewById(R.id.slip_y4);
        slip_y5 = (SlipViewCoordinate) this.findViewById(R.id.slip_y5);
        slip_y6 = (SlipViewCoordinate) this.findViewById(R.id.slip_y6);
        slip_y7 = (SlipViewCoordinate) this.findViewById(R.id.slip_y7);
        slip_y8 = (SlipViewCoordinate) this.findViewById(R.id.slip_y8);

        // One listener serves all sixteen controls, and onValueChanged tells them apart by view
        // id.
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
        super.setMenuModel(MENU_MODEL_MAIN); // 子模板，菜单
        return true;
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        // Saving writes all sixteen addresses before finish. Cancel closes the screen without
        // writing anything.
        switch (v.getId()) {
            case R.id.btn_1:   // 默认值
                drawDataFromDefault();
                break;
            case R.id.btn_2:  // 保存配置
                saveData();
                finish(); // 关闭页面
                break;
            case R.id.btn_3:  // 取消
                finish();  // 关闭当前页面
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Rows 3 to 8 are first made visible again so that an earlier, smaller choice does not
        // leave rows hidden. The switch then hides every row past position + 2. Example: position
        // 2 shows rows 1 to 4 and hides rows 5 to 8.
        zb3.setVisibility(View.VISIBLE);
        zb4.setVisibility(View.VISIBLE);
        zb5.setVisibility(View.VISIBLE);
        zb6.setVisibility(View.VISIBLE);
        zb7.setVisibility(View.VISIBLE);
        zb8.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:  // 2点
                zb3.setVisibility(View.GONE);
                zb4.setVisibility(View.GONE);
                zb5.setVisibility(View.GONE);
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 1:  // 3点
                zb4.setVisibility(View.GONE);
                zb5.setVisibility(View.GONE);
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 2:  // 4点
                zb5.setVisibility(View.GONE);
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 3:  // 5点
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 4:  // 6点
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 5:  // 7点
                zb8.setVisibility(View.GONE);
                break;
            case 6:  // 8点
                break;
            default:
                break;
        }

        // The last visible X and Y control is set to its own value. onValueChanged is where a last
        // visible point's value is copied onto the hidden points after it, so this step lines the
        // hidden ones up when it reaches that listener. At 8 points nothing is hidden and nothing
        // is done.
        switch (position) {
            case 0:  // 2点
                slip_x2.setValue(slip_x2.getValue());
                slip_y2.setValue(slip_y2.getValue());
                break;
            case 1:  // 3点
                slip_x3.setValue(slip_x3.getValue());
                slip_y3.setValue(slip_y3.getValue());
                break;
            case 2:  // 4点
                slip_x4.setValue(slip_x4.getValue());
                slip_y4.setValue(slip_y4.getValue());
                break;
            case 3:  // 5点
                slip_x5.setValue(slip_x5.getValue());
                slip_y5.setValue(slip_y5.getValue());
                break;
            case 4:  // 6点
                slip_x6.setValue(slip_x6.getValue());
                slip_y6.setValue(slip_y6.getValue());
                break;
            case 5:  // 7点
                slip_x7.setValue(slip_x7.getValue());
                slip_y7.setValue(slip_y7.getValue());
                break;
            case 6:  // 8点
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onValueChanged(SlipViewCoordinate v, int value) {
        int id = v.getId();
        // X轴坐标保持递增，隐藏的坐标跟随最后一个可见坐标
        switch (id) {
            // Point 1 can only push point 2 up. Point 2 is always visible, so no copying rule
            // applies here.
            case R.id.slip_x1:
                if (slip_x2.getValue() < value) {
                    slip_x2.setValue(value);
                }
                break;
            case R.id.slip_x2:
                // Position <= 0 means at most two points show, so point 3 is hidden and copies
                // point 2 whatever its value. Otherwise point 3 is raised only when it would fall
                // below point 2.
                if (spinner.getSelectedItemPosition() <= 0) {
                    slip_x3.setValue(value);
                } else if (slip_x3.getValue() < value) {
                    slip_x3.setValue(value);
                }
                // Lowering the previous point keeps X non-decreasing on that side as well.
                if (slip_x1.getValue() > value) {
                    slip_x1.setValue(value);
                }
                break;
            case R.id.slip_x3:
                // Example: with 3 points shown (position 1), setting slip_x3 to 50 copies 50 into
                // the hidden slip_x4 and lowers slip_x2 to 50 if it was above 50.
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
            // Point 8 has no successor, so only its predecessor may need lowering.
            case R.id.slip_x8:
                if (slip_x7.getValue() > value) {
                    slip_x7.setValue(value);
                }
                break;
            default:
                break;
        }

        // 隐藏的Y轴坐标跟随最后一个可见坐标
        switch (id) {
            // Y has no ordering rule. Only the copying onto hidden points applies, with the same
            // position tests as X. slip_y1 is not handled, because point 2 is always shown.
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
     * Must run after onServiceConnted has set xDigits, because the digits are read from the field
     * at call time. Y gets a maximum of 100, and this method sets no X maximum.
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

        slip_y1.setMax(100);    // Y轴坐标 最大100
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
     * getValidNumber chooses the point count, and the spinner index is that count minus 2, so 5
     * points selects position 3. X values are divided by times with integer division, and Y values
     * are used as read. slip_y1 is assigned after slip_y2 to slip_y8.
     */
    public void drawDataFromService() {    // 用服务读取的值绘制曲线
        // 设置坐标数目
        int position = getValidNumber(serviceValues);
        spinner.setSelection(position - 2);
        // 设置X轴
        slip_x1.setValue(serviceValues[0] / times);
        slip_x2.setValue(serviceValues[1] / times);
        slip_x3.setValue(serviceValues[2] / times);
        slip_x4.setValue(serviceValues[3] / times);
        slip_x5.setValue(serviceValues[4] / times);
        slip_x6.setValue(serviceValues[5] / times);
        slip_x7.setValue(serviceValues[6] / times);
        slip_x8.setValue(serviceValues[7] / times);

        // 设置Y轴
        slip_y2.setValue(serviceValues[9] );
        slip_y3.setValue(serviceValues[10] );
        slip_y4.setValue(serviceValues[11] );
        slip_y5.setValue(serviceValues[12] );
        slip_y6.setValue(serviceValues[13] );
        slip_y7.setValue(serviceValues[14] );
        slip_y8.setValue(serviceValues[15] );

        slip_y1.setValue(serviceValues[8]);

        slip_x1.focus(); // 设置光标
    }

    /**
     * Same steps as drawDataFromService, but reading defaultValues; btn_1 also calls it. It
     * indexes entries 0 to 15 directly, so the table needs sixteen entries.
     */
    public void drawDataFromDefault() {  // 用默认值绘制曲线
        // 设置坐标数目
        int position = getValidNumber(defaultValues);
        spinner.setSelection(position - 2);
        // 设置X轴
        slip_x1.setValue(defaultValues[0] / times);
        slip_x2.setValue(defaultValues[1] / times);
        slip_x3.setValue(defaultValues[2] / times);
        slip_x4.setValue(defaultValues[3] / times);
        slip_x5.setValue(defaultValues[4] / times);
        slip_x6.setValue(defaultValues[5] / times);
        slip_x7.setValue(defaultValues[6] / times);
        slip_x8.setValue(defaultValues[7] / times);

        // 设置Y轴
        slip_y2.setValue(defaultValues[9] );
        slip_y3.setValue(defaultValues[10] );
        slip_y4.setValue(defaultValues[11] );
        slip_y5.setValue(defaultValues[12] );
        slip_y6.setValue(defaultValues[13] );
        slip_y7.setValue(defaultValues[14] );
        slip_y8.setValue(defaultValues[15] );

        slip_y1.setValue(defaultValues[8]);

        slip_x1.focus(); // 设置光标
    }

    @Override
    public void saveData() {   // 保存配置
        // The addresses and scaling mirror the reads in onServiceConnted: X is multiplied by times
        // and Y is written as shown. Hidden points are written too, carrying the copies that
        // onValueChanged made.
        service.setValue(baseAddress + 0, slip_x1.getValue() * times);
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
        super.onServiceConnted();
        // Without a service nothing is read or drawn, so the controls keep their layout values.
        if (service == null) return;
        // The curve type is read from address sensorType. It indexes bightNameArray only when it
        // lies within that array.
        bightType = service.getValue(sensorType);
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        label_qxlx.setText(bightName);

        // X轴值不做倍数换算
        times = 1;
        // xDigits is set here, before setUnitsAndDigits runs, so the one decimal place reaches the
        // X controls. Other types do not set it back to 0.
        if (bightType == 2) {
            // X轴显示一位小数
            xDigits = 1;
        }

        // Types 0 to 15 each have their own table, and any other value keeps the previous
        // defaultValues, which starts as sixteen zeros. With sixteen zeros, getValidNumber finds
        // six trailing repeats in both X and Y and returns 2 points.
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
                defaultValues = getResources().getIntArray(R.array.ywcgq04_7100);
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
        // 设置单位和小数点
        setUnitsAndDigits();

        // Reads the sixteen addresses in the same order saveData writes them, so index i matches
        // address baseAddress + i.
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

        if (bightType == 1 || bightType == 2) {
            // 曲线类型1和2显示服务值，其余显示默认值
            drawDataFromService();
        } else {
            // Other types start from the defaults, so saving without any edits writes the default
            // table to the device.
            drawDataFromDefault();
        }
    }

    /**
     * Returns the number of points to show, from 2 to 8, by counting how many trailing points
     * repeat their predecessor. X and Y are counted separately and the smaller count is
     * subtracted, so a point is dropped only when both its X and its Y repeat. Example: X =
     * 0,10,20,30,40,50,60,70 has no repeats, so 8 points show whatever Y holds. A null array, or
     * one whose length is not 16, also gives 8.
     */
    public int getValidNumber(int[] values) {
        int result = 8;
        if (values != null && values.length == 16) {
            int yRepeats = 0;
            int xRepeats = 0;
            // The loop stops at i == 2, so values[0] and values[1] are never compared. At most 6
            // points are dropped and at least 2 always remain. Example: X = 0,10,20,30,30,30,30,30
            // gives xRepeats = 4; if Y repeats at least 4 times at its end, the result is 8 - 4 =
            // 4 points.
            for (int i = 7; i > 1; i--) {
                if (values[i] == values[i - 1]) {
                    xRepeats++;
                } else {
                    break;
                }
            }

            // Same scan over Y, comparing values[15] down to values[10] with the entry before
            // each.
            for (int i = 7; i > 1; i--) {
                if (values[i + 8] == values[i + 8 - 1]) {
                    yRepeats++;
                } else {
                    break;
                }
            }
            int repeats;
            // Taking the smaller count keeps a point whose X repeats but whose Y differs.
            if (xRepeats >= yRepeats) {
                repeats = yRepeats;
            } else {
                repeats = xRepeats;
            }
            result -= repeats;
        }
        return result;
    }
}
