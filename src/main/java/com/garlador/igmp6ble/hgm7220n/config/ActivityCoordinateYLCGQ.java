/*
 * Shows and edits a sensor curve of up to eight x/y points, stored as sixteen consecutive service
 * registers: eight x values, then eight y values. After onServiceConnted reads the curve type and
 * the sixteen registers, it fills the sliders either from the registers or from a per-type
 * resource array. The number of visible points is then recovered with getValidNumber and selected
 * in the spinner. onValueChanged keeps the x values non-decreasing and copies the last visible
 * point into the hidden ones, so the point count survives a round trip through saveData.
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
 * 传感器曲线坐标设置
 */
public class ActivityCoordinateYLCGQ extends ActivityBaseHgm7220N implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {

    /**
     * Log tag used by onServiceConnted for the default and register dumps.
     */
    static final String TAG = "ActivityCoordinateYLCGQ";

    // 传感器类型
    int sensorType = 2052;

    // 传感器曲线类型
    int bightType = 0;
    // 默认传感器数值
    int[] defaultValues = new int[16];
    /**
     * Filled by onServiceConnted in register order: indexes 0..7 are x1..x8 and indexes 8..15 are
     * y1..y8; defaultValues uses the same layout.
     */
    int[] serviceValues = new int[16];
    // 寄存器起始
    int baseAddress = 2068;
    // 传感器曲线名称
    String bightName = "";
    // 传感器曲线名称数组
    String[] bightNameArray = null;
    /**
     * Unit strings and x digits only reach the sliders when setUnitsAndDigits runs, so changing
     * them afterwards has no visible effect.
     */
    String xUnits = "Ω";
    String yUnits = "kPa";
    // 小数位数
    int xDigits = 0;

    // 归约系数，因为实际寄存器和显示的页面数值是不同的，所以需要做比例缩放。
    int times = 10;

    /**
     * Adapter over the zbgs array; position p stands for p + 2 points, as the case labels in
     * onItemSelected show.
     */
    ArrayAdapter<String> adapter;

    // 曲线类型标签
    TextView label_qxlx;
    /**
     * Its selected position is read by onValueChanged on every slider change, so it must be set
     * before any slider value is written.
     */
    Spinner spinner;

    // 焦点
    EditText tv_focus;

    // 默认按钮
    Button btn_1;
    // 是否显示默认按钮
    boolean showDefaultBtn = false;
    // 确认按钮
    Button btn_2;
    // 取消按钮
    Button btn_3;
    // 坐标
    View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;

    /**
     * X sliders, one per point; zb1..zb8 are the rows holding each x/y pair.
     */
    SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7,
            slip_x8;
    SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7,
            slip_y8;

    /**
     * Binds the views and registers this activity as the listener, but loads no data; slider
     * values are first filled in onServiceConnted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7120_activity_coordinate);

        // 根据传感器类型初始化曲线名称
        if (sensorType == 1081) {
            // Only the branch matching sensorType runs; with the field at 2052 that is the second
            // one, and bightNameArray is later indexed by the curve type.
            bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
        }
        if (sensorType == 2052) {
            bightNameArray = getResources().getStringArray(R.array.ylcgqqxlx_7100);
        }
        if (sensorType == 1083) {
            bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
        }

        // 曲线类型标签
        label_qxlx = (TextView) findViewById(R.id.label_qxlx);
        spinner = (Spinner) findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position 6 is eight points, so every row starts visible until data says otherwise.
        spinner.setSelection(6);
        // 焦点
        tv_focus = (EditText) findViewById(R.id.tv_focus);
        // 按钮
        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        btn_3 = (Button) findViewById(R.id.btn_3);
        // A single listener serves all three buttons and dispatches on view id in onClick.
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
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

        // 添加联动
        slip_x1.setOnValueChangedListener(this);
        // Every x slider reports to onValueChanged, which keeps the x values in non-decreasing
        // order.
        slip_x2.setOnValueChangedListener(this);
        slip_x3.setOnValueChangedListener(this);
        slip_x4.setOnValueChangedListener(this);
        slip_x5.setOnValueChangedListener(this);
        slip_x6.setOnValueChangedListener(this);
        slip_x7.setOnValueChangedListener(this);
        slip_x8.setOnValueChangedListener(this);

        // Y sliders report too, but only so that hidden points can copy the last visible y value.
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
     * Defers to the base class for the menu and then switches it to the main menu model.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    /**
     * Confirming writes all sixteen registers before closing; cancelling closes without writing;
     * btn_1 only redraws the defaults and stays open.
     */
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
        }

    }

    /**
     * Shows exactly position + 2 rows: all optional rows are made visible first, then those past
     * the selected count are hidden again.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        zb3.setVisibility(View.VISIBLE);
        zb4.setVisibility(View.VISIBLE);
        zb5.setVisibility(View.VISIBLE);
        zb6.setVisibility(View.VISIBLE);
        zb7.setVisibility(View.VISIBLE);
        zb8.setVisibility(View.VISIBLE);
        // Rows zb1 and zb2 are never hidden, so at least two points always show.
        switch (position) {
            case 0://2点
                zb3.setVisibility(View.GONE);
                zb4.setVisibility(View.GONE);
                zb5.setVisibility(View.GONE);
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 1://3点
                zb4.setVisibility(View.GONE);
                zb5.setVisibility(View.GONE);
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 2://4点
                zb5.setVisibility(View.GONE);
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 3://5点
                zb6.setVisibility(View.GONE);
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 4://6点
                zb7.setVisibility(View.GONE);
                zb8.setVisibility(View.GONE);
                break;
            case 5://7点
                zb8.setVisibility(View.GONE);
                break;
            case 6://8点
                break;
        }

        // Re-applies the last visible pair's own values. Where the slider reports this to
        // onValueChanged, the pair is copied into every hidden point behind it, for example at
        // position 1, x3 and y3 flow on to x4..x8 and y4..y8.
        switch (position) {
            case 0: // 2点
                slip_x2.setValue(slip_x2.getValue());
                slip_y2.setValue(slip_y2.getValue());
                break;
            case 1: // 3点
                slip_x3.setValue(slip_x3.getValue());
                slip_y3.setValue(slip_y3.getValue());
                break;
            case 2: // 4点
                slip_x4.setValue(slip_x4.getValue());
                slip_y4.setValue(slip_y4.getValue());
                break;
            case 3: // 5点
                slip_x5.setValue(slip_x5.getValue());
                slip_y5.setValue(slip_y5.getValue());
                break;
            case 4: // 6点
                slip_x6.setValue(slip_x6.getValue());
                slip_y6.setValue(slip_y6.getValue());
                break;
            case 5: // 7点
                slip_x7.setValue(slip_x7.getValue());
                slip_y7.setValue(slip_y7.getValue());
                break;
            case 6: // 8点
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Maintains two rules: x1 ≤ x2 ≤ … ≤ x8, and every point past the visible count equals the
     * last visible point. A slider that is the last visible one, or a hidden one, sets its
     * successor to the same value outright. An earlier slider only pushes its successor up when
     * that successor is smaller.
     */
    @Override
    public void onValueChanged(SlipViewCoordinate view, int value) {

        // Each x case also pulls its predecessor down when that predecessor is larger. Both rules
        // apply in turn to every slider that a change reaches through this listener.
        switch (view.getId()) {
            case R.id.slip_x1: // x1 改变时，x2只增不减
                if (slip_x2.getValue() < value) {
                    slip_x2.setValue(value);
                }
                break;
            // Example with three points (position 1): moving x2 to 40 while x3 is 30 raises x3 to
            // 40, because position 1 > 0. With two points, x3 takes 40 whatever its value.
            case R.id.slip_x2:
                // 不是2点时只在x3小于当前值时联动，否则x3跟随当前值
                if (spinner.getSelectedItemPosition() > 0) {
                    if (slip_x3.getValue() < value) {
                        slip_x3.setValue(value);
                    }
                } else {
                    slip_x3.setValue(value);
                }

                // x1大于当前滑块时，改变x1为当前值
                if (slip_x1.getValue() > value) {
                    slip_x1.setValue(value);
                }
                break;
            case R.id.slip_x3:
                // 不是3点时只在x4小于当前值时联动，否则x4跟随当前值
                if (spinner.getSelectedItemPosition() > 1) {
                    if (slip_x4.getValue() < value) {
                        slip_x4.setValue(value);
                    }
                } else {
                    slip_x4.setValue(value);
                }

                // x2大于当前滑块时，改变x2为当前值
                if (slip_x2.getValue() > value) {
                    slip_x2.setValue(value);
                }
                break;
            case R.id.slip_x4:
                // 不是4点时只在x5小于当前值时联动，否则x5跟随当前值
                if (spinner.getSelectedItemPosition() > 2) {
                    if (slip_x5.getValue() < value) {
                        slip_x5.setValue(value);
                    }
                } else {
                    slip_x5.setValue(value);
                }

                // x3大于当前滑块时，改变x3为当前值
                if (slip_x3.getValue() > value) {
                    slip_x3.setValue(value);
                }
                break;
            case R.id.slip_x5:
                // 不是5点时只在x6小于当前值时联动，否则x6跟随当前值
                if (spinner.getSelectedItemPosition() > 3) {
                    if (slip_x6.getValue() < value) {
                        slip_x6.setValue(value);
                    }
                } else {
                    slip_x6.setValue(value);
                }

                // x4大于当前滑块时，改变x4为当前值
                if (slip_x4.getValue() > value) {
                    slip_x4.setValue(value);
                }
                break;
            case R.id.slip_x6:
                // 不是6点时只在x7小于当前值时联动，否则x7跟随当前值
                if (spinner.getSelectedItemPosition() > 4) {
                    if (slip_x7.getValue() < value) {
                        slip_x7.setValue(value);
                    }
                } else {
                    slip_x7.setValue(value);
                }

                // x5大于当前滑块时，改变x5为当前值
                if (slip_x5.getValue() > value) {
                    slip_x5.setValue(value);
                }
                break;
            case R.id.slip_x7:
                // 不是7点时只在x8小于当前值时联动，否则x8跟随当前值
                if (spinner.getSelectedItemPosition() > 5) {
                    if (slip_x8.getValue() < value) {
                        slip_x8.setValue(value);
                    }
                } else {
                    slip_x8.setValue(value);
                }

                // x6大于当前滑块时，改变x6为当前值
                if (slip_x6.getValue() > value) {
                    slip_x6.setValue(value);
                }
                break;
            // The last slider has no successor, so it only enforces the lower bound on x7.
            case R.id.slip_x8:// 改变x8时，x7只减不增
                // x7大于当前滑块时，改变x7为当前值
                if (slip_x7.getValue() > value) {
                    slip_x7.setValue(value);
                }
                break;
        }
        // Y values have no ordering rule; only the copy into hidden points applies. y1 is absent
        // because point 2 is always visible.
        switch (view.getId()) {
            // Position 0 means two points, so y2 is the last visible y and y3 must mirror it.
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
     * Must run after xDigits is chosen, which is why onServiceConnted calls it only after the
     * curve-type checks.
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

        // Caps every y slider at 1200, in the same units that are written unchanged to the y
        // registers.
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
     * Selects the point count first, so that onValueChanged sees the right position while the
     * values below are written.
     */
    public void drawDataFromService() {

        // getValidNumber returns 2..8, so the spinner position lands in 0..6.
        int total = getValidNumber(serviceValues);
        // 绘制坐标曲线
        spinner.setSelection(total - 2);
        // 按缩放倍数换算
        slip_x1.setValue(serviceValues[0] / times);
        // Writing x1..x8 in ascending order means a push-up of the next slider by onValueChanged
        // is replaced by that slider's own value one line later.
        slip_x2.setValue(serviceValues[1] / times);
        slip_x3.setValue(serviceValues[2] / times);
        slip_x4.setValue(serviceValues[3] / times);
        slip_x5.setValue(serviceValues[4] / times);
        slip_x6.setValue(serviceValues[5] / times);
        slip_x7.setValue(serviceValues[6] / times);
        slip_x8.setValue(serviceValues[7] / times);

        // Y values are not scaled by times; they go to the sliders exactly as read.
        slip_y2.setValue(serviceValues[9]);
        slip_y3.setValue(serviceValues[10]);
        slip_y4.setValue(serviceValues[11]);
        slip_y5.setValue(serviceValues[12]);
        slip_y6.setValue(serviceValues[13]);
        slip_y7.setValue(serviceValues[14]);
        slip_y8.setValue(serviceValues[15]);

        // y1 is set last.
        slip_y1.setValue(serviceValues[8]);

        // 页面聚焦
        slip_x1.focus();
    }

    /**
     * Same steps as drawDataFromService, but from defaultValues. It reads indexes 0..15, so a
     * default array needs at least sixteen entries.
     */
    public void drawDataFromDefault() {

        int total = getValidNumber(defaultValues);
        // 绘制坐标曲线
        spinner.setSelection(total - 2);

        // times is 1 once onServiceConnted has run, so these divisions leave the values unchanged;
        // times 10 would turn 1200 into 120.
        slip_x1.setValue(defaultValues[0] / times);
        slip_x2.setValue(defaultValues[1] / times);
        slip_x3.setValue(defaultValues[2] / times);
        slip_x4.setValue(defaultValues[3] / times);
        slip_x5.setValue(defaultValues[4] / times);
        slip_x6.setValue(defaultValues[5] / times);
        slip_x7.setValue(defaultValues[6] / times);
        slip_x8.setValue(defaultValues[7] / times);
        // Index 8 (y1) is skipped here and applied after y8, matching the order used for the
        // service values.
        slip_y2.setValue(defaultValues[9]);
        slip_y3.setValue(defaultValues[10]);
        slip_y4.setValue(defaultValues[11]);
        slip_y5.setValue(defaultValues[12]);
        slip_y6.setValue(defaultValues[13]);
        slip_y7.setValue(defaultValues[14]);
        slip_y8.setValue(defaultValues[15]);

        slip_y1.setValue(defaultValues[8]);

        // 页面聚焦
        slip_x1.focus();
    }

    /**
     * Mirrors the read order in onServiceConnted: baseAddress..baseAddress+7 get x1..x8 times the
     * factor, the next eight get y1..y8. Hidden points are written too, carrying the duplicated
     * values that getValidNumber later counts.
     */
    @Override
    public void saveData() {
        int address = baseAddress;
        // 记录实际数值
        service.setValue(address++, slip_x1.getValue() * times);
        service.setValue(address++, slip_x2.getValue() * times);
        service.setValue(address++, slip_x3.getValue() * times);
        service.setValue(address++, slip_x4.getValue() * times);
        service.setValue(address++, slip_x5.getValue() * times);
        service.setValue(address++, slip_x6.getValue() * times);
        service.setValue(address++, slip_x7.getValue() * times);
        service.setValue(address++, slip_x8.getValue() * times);

        // Y values are written unscaled, matching the unscaled read in drawDataFromService.
        service.setValue(address++, slip_y1.getValue());
        service.setValue(address++, slip_y2.getValue());
        service.setValue(address++, slip_y3.getValue());
        service.setValue(address++, slip_y4.getValue());
        service.setValue(address++, slip_y5.getValue());
        service.setValue(address++, slip_y6.getValue());
        service.setValue(address++, slip_y7.getValue());
        // The sixteenth write uses address without incrementing; with baseAddress 2068 it is
        // register 2083.
        service.setValue(address, slip_y8.getValue());

    }

    /**
     * Runs the whole load sequence: curve type, name label, factor, digits, defaults, slider
     * setup, register read and drawing. Nothing happens when the service is absent.
     */
    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        if (service == null) return;
        // 获取曲线类型
        bightType = service.getValue(sensorType);
        // A type outside the name array leaves bightName unchanged, so the label keeps its
        // previous text.
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        label_qxlx.setText(bightName);

        // 缩放倍数
        times = 1;

        // Types 2, 12 and 13 show one decimal place on the x sliders; other types keep xDigits at
        // 0.
        if (bightType == 2 || bightType == 12 || bightType == 13) {
            xDigits = 1;
        }

        // 默认值
        switch (bightType) {
            // Each listed type loads its own sixteen-value resource array; any other type keeps
            // the current defaultValues, initially sixteen zeros.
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
        Log.d(TAG, "默认值" + defaultValues.toString());

        // Applied here so that xDigits, possibly changed just above, reaches the x sliders before
        // any values are drawn.
        setUnitsAndDigits();

        // 从服务中获取
        int address = baseAddress;
        // Reads the same sixteen consecutive registers that saveData writes, starting at
        // baseAddress.
        serviceValues[0] = service.getValue(address++);
        serviceValues[1] = service.getValue(address++);
        serviceValues[2] = service.getValue(address++);
        serviceValues[3] = service.getValue(address++);
        serviceValues[4] = service.getValue(address++);
        serviceValues[5] = service.getValue(address++);
        serviceValues[6] = service.getValue(address++);
        serviceValues[7] = service.getValue(address++);
        serviceValues[8] = service.getValue(address++);
        serviceValues[9] = service.getValue(address++);
        serviceValues[10] = service.getValue(address++);
        serviceValues[11] = service.getValue(address++);
        serviceValues[12] = service.getValue(address++);
        serviceValues[13] = service.getValue(address++);
        serviceValues[14] = service.getValue(address++);
        serviceValues[15] = service.getValue(address);
        Log.d(TAG, "服务值" + Arrays.toString(serviceValues));
        // 曲线类型1、2用服务值，其余用默认值
        if (bightType == 1 || bightType == 2) {
            // Types 1 and 2 show the stored registers; every other type shows its defaults, and
            // the stored values are only logged.
            drawDataFromService();
        } else {
            drawDataFromDefault();
        }

    }

    /**
     * 获取有效坐标点数，末尾与前一点相同的点不计入
     */
    public int getValidNumber(int[] numbers) {
        // Counts points as eight minus the trailing run of repeats that the x half and the y half
        // share.
        int total = 8;
        // A null array or one whose length is not sixteen yields eight points.
        if (numbers == null || numbers.length != 16) return total;

        // leftN counts trailing repeats among x1..x8 (indexes 0..7), and rightN counts them among
        // y1..y8 (indexes 8..15).
        int leftN = 0;
        int rightN = 0;
        int index = 7;
        // The loop stops at index 1, so x2 is never compared with x1 and the count never drops
        // below two. Example: x = 10,20,30,30,30,30,30,30 gives leftN 5.
        while (index > 1 && numbers[index] == numbers[index - 1]) {
            index--;
            leftN++;
        }

        index = 7;
        // Same scan shifted by eight. With y = 0,5,9,9,9,9,9,9 rightN is also 5.
        while (index > 1 && numbers[index + 8] == numbers[index - 1 + 8]) {
            index--;
            rightN++;
        }

        // Taking the smaller count keeps a point whenever either its x or its y differs. With
        // leftN 5 and rightN 3 the result is 5 points; with both at 5 it is 3.
        return total - (leftN < rightN ? leftN : rightN);
    }

}
