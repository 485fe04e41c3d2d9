/*
 * Edits an eight-point calibration curve for a sensor, with X in ohms and Y in kPa, held in
 * sixteen device registers starting at baseAddress. When the service connects, onServiceConnted
 * reads the curve type, picks its name, X decimal digits and default table, and loads the
 * registers into serviceValues. It then draws either the device values or the defaults into the
 * sliders. The spinner sets how many point rows are shown, and onValueChanged keeps X
 * non-decreasing while copying edits into hidden points. saveData writes all sixteen values back,
 * keeping an untouched X point's unrounded device value.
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
 * Acts as the click, spinner and slider listener for its own views, so every callback below tells
 * the source apart by view id or position.
 */
public class ActivityCoordinateYLCGQ_KBC1 extends ActivityBaseHgm7100 implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {

    //region 控件
    final static String TAG = "ActivityCoordinateYLCGQ";

    TextView label_qxlx;
    EditText tv_focus;       //触发请求焦点，防止自动弹出键盘
    Button btn_1, btn_2, btn_3;
    Spinner spinner;
    ArrayAdapter<String> adapter;
    View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
    SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8,
            slip_y1, slip_y2, slip_y3, slip_y4,
            slip_y5, slip_y6, slip_y7, slip_y8;
    //endregion 控件

    //region 内部变量
    int sensorType = 2187;    //压力传感器的类型地址
    /**
     * Read from the device register whose address is sensorType; it selects the shown name, the X
     * decimal digits and the default table.
     */
    int bightType = 0;                      //1~13代表对应类型的曲线
    /**
     * Replaced by a resource table only for types 1 to 13; for any other type it keeps sixteen
     * zeros.
     */
    int[] defaultValues = new int[16];        //默认值
    /**
     * Indices 0 to 7 hold the raw X values of points 1 to 8, and indices 8 to 15 hold the Y
     * values; index i mirrors register baseAddress + i.
     */
    int[] serviceValues = new int[16];        //服务中获取的值
    /**
     * The table scaledX compares against at save time; it starts as the very array serviceValues
     * refers to and is switched by each draw method.
     */
    int[] drawnValues = serviceValues;        //当前显示的标定表
    /**
     * The sixteen curve registers run from here to baseAddress + 15, in the same order as
     * serviceValues.
     */
    int baseAddress = 2203;            //曲线端口的首地址
    String bightName = "";                 //传感器的类型
    String[] bightNameArray = null;        //存储传感器类型的数组
    String xUnits = "\u03a9";         //单位Ω
    String yUnits = "kPa";        //单位kPa
    /**
     * Set to 1 in onServiceConnted for types 2, 12 and 13 before setUnitsAndDigits applies it to
     * the X sliders.
     */
    int xDigits = 0;                          //小数位
    /**
     * X values are stored times larger than shown. Integer division drops the remainder, so a
     * device value of 1234 shows as 123; saveData keeps 1234 while the point still shows 123.
     */
    int times = 10;                         //服务缩小倍数
    /**
     * When false, the defaults button is hidden but keeps its click listener.
     */
    boolean showDefaultBtn = false;            //设置默认值按钮是否显示
    //endregion 内部变量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7120_activity_coordinate);
        // Only the three listed sensor codes load a name array; with sensorType at 2187 the
        // pressure list is chosen, and onServiceConnted later indexes it.
        if (sensorType == 1081) {
            bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
        }
        if (sensorType == 2187) {
            bightNameArray = getResources().getStringArray(R.array.ylcgqqxlx_7100);
        }
        if (sensorType == 1083) {
            bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
        }
        // Runs after setContentView, since every lookup needs the inflated layout.
        findViewById();
    }
    //region 视图操作

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    private void findViewById() {
        label_qxlx = (TextView) findViewById(R.id.label_qxlx);
        spinner = (Spinner) findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position 6 hides no row, so all eight points show until device or default data sets the
        // count.
        spinner.setSelection(6);

        tv_focus = (EditText) findViewById(R.id.tv_focus);
        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        btn_3 = (Button) findViewById(R.id.btn_3);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the button's layout space, so the other two buttons
        // stay in place.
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
    public void onClick(View view) {
        // The save button writes every register before closing; the cancel button closes without
        // writing; the defaults button only refills the sliders and writes nothing.
        switch (view.getId()) {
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
    //选择不同的坐标制
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        // Rows 3 to 8 are first made visible, so each case only has to hide the rows past the
        // chosen count, which is pos + 2 points. For example, pos 2 hides rows 5 to 8 and leaves
        // four points, while pos 6 matches no case and leaves all eight.
        zb3.setVisibility(View.VISIBLE);
        zb4.setVisibility(View.VISIBLE);
        zb5.setVisibility(View.VISIBLE);
        zb6.setVisibility(View.VISIBLE);
        zb7.setVisibility(View.VISIBLE);
        zb8.setVisibility(View.VISIBLE);
        switch (pos) {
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
        // Re-applies the last visible point's own X and Y values (point pos + 2) without changing
        // them; pos 6 and above does nothing here.
        switch (pos) {
            case 0:
                slip_x2.setValue((slip_x2.getValue()));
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

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    //x的序号、y的序号大于它的不能小于它
    public void onValueChanged(SlipViewCoordinate view, int value) {
        // For X point k, the next point copies the new value when it is hidden, that is when the
        // spinner position is at most k - 2; otherwise it is only raised if it is below the value.
        // The previous point is lowered if above, so X stays non-decreasing.
        int id = view.getId();
        switch (id) {
            case R.id.slip_x1:
                if (slip_x2.getValue() < value)
                    slip_x2.setValue(value);
                break;
            case R.id.slip_x2:
                // Example: with 2 points shown (position 0), moving X2 to 40 sets X3 to 40 even if
                // X3 was higher, and lowers X1 to 40 if it was above.
                if (spinner.getSelectedItemPosition() <= 0) {
                    slip_x3.setValue(value);
                } else {
                    if (slip_x3.getValue() < value)
                        slip_x3.setValue(value);
                }

                if (slip_x1.getValue() > value)
                    slip_x1.setValue(value);
                break;
            case R.id.slip_x3:
                if (spinner.getSelectedItemPosition() <= 1) {
                    slip_x4.setValue(value);
                } else {
                    if (slip_x4.getValue() < value)
                        slip_x4.setValue(value);
                }
                if (slip_x2.getValue() > value)
                    slip_x2.setValue(value);
                break;
            case R.id.slip_x4:
                if (spinner.getSelectedItemPosition() <= 2) {
                    slip_x5.setValue(value);
                } else {
                    if (slip_x5.getValue() < value)
                        slip_x5.setValue(value);
                }
                if (slip_x3.getValue() > value)
                    slip_x3.setValue(value);
                break;
            case R.id.slip_x5:
                if (spinner.getSelectedItemPosition() <= 3) {
                    slip_x6.setValue(value);
                } else {
                    if (slip_x6.getValue() < value)
                        slip_x6.setValue(value);
                }
                if (slip_x4.getValue() > value)
                    slip_x4.setValue(value);
                break;
            case R.id.slip_x6:
                if (spinner.getSelectedItemPosition() <= 4) {
                    slip_x7.setValue(value);
                } else {
                    if (slip_x7.getValue() < value)
                        slip_x7.setValue(value);
                }
                if (slip_x5.getValue() > value)
                    slip_x5.setValue(value);
                break;
            case R.id.slip_x7:
                if (spinner.getSelectedItemPosition() <= 5) {
                    slip_x8.setValue(value);
                } else {
                    if (slip_x8.getValue() < value)
                        slip_x8.setValue(value);
                }
                if (slip_x6.getValue() > value)
                    slip_x6.setValue(value);
                break;
            // The last point has no successor, so only its predecessor is bounded.
            case R.id.slip_x8:

                if (slip_x7.getValue() > value)
                    slip_x7.setValue(value);
                break;
        }
        // Y points get no ordering check; a Y edit is only copied into the next point when that
        // point is hidden, and Y1 and Y8 have no case.
        switch (id) {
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
     * Every Y slider shares the kPa unit and a maximum of 1200; the X sliders get ohms and
     * xDigits, so this must run after onServiceConnted has settled xDigits.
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

    //endregion 视图操作

    //region 逻辑操作

    /**
     * 从服务中获取数据并复值
     */
    public void drawDataFromService() {
        // The point count comes from the data itself: getValidNumber returns 2 to 8, and
        // subtracting 2 gives spinner positions 0 to 6.
        spinner.setSelection(getValidNumber(serviceValues) - 2);
        // From here on, saveData compares the sliders against device values.
        drawnValues = serviceValues;
        // X values are shown as the stored value divided by times with integer division, so a
        // stored 1234 shows as 123.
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

        //复值Y极值
        slip_y1.setValue(serviceValues[8]);

        slip_x1.focus();
    }

    /**
     * 从默认值中获取数据并复值
     */
    public void drawDataFromDefault() {
        // Same steps as drawDataFromService, but from the type's default table, which then becomes
        // the save-time reference.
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

        //复值Y极值
        slip_y1.setValue(defaultValues[8]);

        slip_x1.focus();
    }

    /**
     * 数据保存
     */
    @Override
    public void saveData() {
        // Each X point goes through scaledX, so the stored scale is restored, and registers follow
        // the same index order used when reading.
        service.setValue(baseAddress, scaledX(slip_x1, 0));
        service.setValue(baseAddress + 1, scaledX(slip_x2, 1));
        service.setValue(baseAddress + 2, scaledX(slip_x3, 2));
        service.setValue(baseAddress + 3, scaledX(slip_x4, 3));
        service.setValue(baseAddress + 4, scaledX(slip_x5, 4));
        service.setValue(baseAddress + 5, scaledX(slip_x6, 5));
        service.setValue(baseAddress + 6, scaledX(slip_x7, 6));
        service.setValue(baseAddress + 7, scaledX(slip_x8, 7));

        // Y values are written as shown, with no scaling.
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
     * Returns the drawn raw value when the slider still shows raw / times, otherwise the slider
     * value times times. With times 10 and raw 1234, a slider still at 123 saves 1234, while a
     * slider moved to 130 saves 1300.
     */
    private int scaledX(SlipViewCoordinate slip, int index) {
        int raw = drawnValues[index];
        return slip.getValue() == raw / times ? raw : slip.getValue() * times;
    }

    //获取坐标点数
    public int getValidNumber(int[] value) {
        // Null or a table that is not sixteen long gives the full eight points.
        int num = 8;
        if (value != null && value.length == 16) {
            int xRepeats = 0;
            int yRepeats = 0;
            // Counts how many trailing X points equal their predecessor, stopping at the first
            // difference; comparisons reach down to points 3 and 2, so at most six repeats are
            // counted and two points always remain.
            for (int i = 7; i > 1; i--) {
                if (value[i] == value[i - 1]) {
                    xRepeats++;
                } else {
                    break;
                }
            }
            // Same count for Y, comparing indices 15 down to 10 with the index below each.
            for (int i = 7; i > 1; i--) {
                if (value[i + 4 * 2] == value[i + 4 * 2 - 1]) {
                    yRepeats++;
                } else {
                    break;
                }
            }
            // Only repeats shared by X and Y shrink the count, so the smaller run is subtracted.
            // Example: X ending 20, 30, 30, 30, 30, 30 gives 4 repeats; if Y has 4 or more, the
            // result is 4 points, which is spinner position 2.
            num -= xRepeats >= yRepeats ? yRepeats : xRepeats;
        }
        return num;
    }
    //endregion 逻辑操作

    //region 服务回调

    @Override
    public void onServiceConnted() {
        // Runs the base connection handling first; the early return below leaves the defaults-free
        // view untouched when no service is available.
        super.onServiceConnted();
        if (service == null) return;

        bightType = service.getValue(sensorType);
        // bightType is used as an index into the name array only when it is in range.
        if (bightType >= 0 && bightType < bightNameArray.length) {
            bightName = bightNameArray[bightType];
        }
        label_qxlx.setText(bightName);
        // Types 2, 12 and 13 show X with one decimal digit; all others keep 0.
        if (bightType == 2 || bightType == 12 || bightType == 13) {
            xDigits = 1;
        }
        // Loads the stored default table for types 1 to 13; other types keep the previous table.
        switch (bightType) {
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
                defaultValues = getResources().getIntArray(R.array.ylcgq07_7100);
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
            default:
                break;
        }
        Log.d(TAG, "默认值" + defaultValues.toString());
        // Applies units, the Y maximum and xDigits before any value is drawn into the sliders.
        setUnitsAndDigits();
        // Fills the existing serviceValues array in place, so drawnValues still refers to it while
        // it has not been switched to the defaults.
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
        // Only types 1 and 2 show the device's stored curve; every other type opens with its
        // default table, which also becomes the reference for saving.
        if (bightType == 1 || bightType == 2) {
            drawDataFromService();
        } else {
            drawDataFromDefault();
        }
    }

    //endregion 服务回调
}
