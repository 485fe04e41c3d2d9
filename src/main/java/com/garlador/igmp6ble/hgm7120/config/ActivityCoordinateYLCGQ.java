/*
 * Edits an eight-point curve stored in sixteen consecutive board registers starting at
 * baseAddress: the first eight hold x values (shown in ohms) and the last eight hold y values
 * (shown in kPa). Once the base class reports the service connection, onServiceConnted reads the
 * curve type from the register at sensorType, picks the default points for that type, reads the
 * sixteen registers into serviceValues and fills the sliders from either the board or the
 * defaults. The spinner chooses how many points are in use, and onItemSelected hides the unused
 * rows. onValueChanged keeps each x from crossing its neighbours and copies the last used point
 * into the hidden ones. The save button writes every slider back, with x multiplied by times, and
 * then closes the screen.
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
 * Every view registered in onCreate reports to one of the three listeners this activity
 * implements, while service and setMenuModel come from ActivityBaseHgm7100.
 */
public class ActivityCoordinateYLCGQ extends ActivityBaseHgm7100 implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
    static final String TAG = "ActivityCoordinateYLCGQ";
    /**
     * Used in two ways: onCreate compares it with 1081, 2052 and 1083 to pick the curve-name
     * array, and onServiceConnted reads the curve type from the register at this address.
     */
    int sensorType = 2052;
    /**
     * Holds 0 until the service connects. After that, types 1 and 2 load the board's points, types
     * 2, 12 and 13 show one x decimal, and types 1 to 13 each select a default table.
     */
    int bightType = 0;
    /**
     * 默认值
     */
    int[] defaultValues = new int[16];
    /**
     * 板上的值
     */
    int[] serviceValues = new int[16];
    /**
     * 表明板上点的首地址
     */
    int baseAddress = 2068;
    /**
     * Stays empty when bightType falls outside bightNameArray, so the label is then cleared rather
     * than left with old text.
     */
    String bightName = "";
    /**
     * Stays null unless sensorType is 1081, 2052 or 1083, and onServiceConnted reads its length.
     */
    String[] bightNameArray = null;
    /**
     * Spinner position p means p + 2 points are in use: position 0 keeps two rows and position 6
     * keeps all eight.
     */
    Spinner spinner;
    ArrayAdapter<String> adapter;
    EditText tv_focus;
    Button btn_1, btn_2, btn_3;
    TextView label_qxlx;
    /**
     * slip_xN and slip_yN together form point N, which sits at x index N-1 and y index N+7 in the
     * sixteen-value arrays and at the same register offsets.
     */
    SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6, slip_x7, slip_x8;
    SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6, slip_y7, slip_y8;
    /**
     * Only zb3 to zb8 are ever hidden by onItemSelected, so the rows for points 1 and 2 always
     * show.
     */
    View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
    // 点的单位
    String xUnits = "\u03a9";// 默认为欧姆
    // 压力单位
    String yUnits = "kPa";// 默认为kpa
    /**
     * 阻值点保留的小数位数
     */
    int xDigits = 0;
    /**
     * 阻值显示为默认值时需要乘的倍数
     */
    int times = 10;

    /**
     * When false, btn_1 (load defaults) is set INVISIBLE, which hides it but keeps its space in
     * the layout.
     */
    boolean showDefaultBtn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7120_activity_coordinate);

        // 曲线类型
        if (sensorType == 1081) {
            bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
        }
        if (sensorType == 2052) {
            bightNameArray = getResources().getStringArray(R.array.ylcgqqxlx_7100);
        }
        if (sensorType == 1083) {
            bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
        }
        label_qxlx = (TextView) findViewById(R.id.label_qxlx);

        spinner = (Spinner) findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Starts at position 6, with all eight rows visible, until drawDataFromService or
        // drawDataFromDefault sets the count derived from the values.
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

        // All sixteen sliders report to onValueChanged, which tells them apart by view id.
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
     * Lets the base class build the menu and then switches it to MENU_MODEL_MAIN; returning true
     * makes the menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    /**
     * btn_1 reloads the default points without writing anything, btn_2 writes every slider to the
     * board and then closes, and btn_3 closes without writing anything.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_1:
                // 读取默认值
                drawDataFromDefault();
                break;
            case R.id.btn_2:
                // 保存数据
                saveData();
                this.finish();
                break;
            case R.id.btn_3:
                this.finish();
                break;
        }
    }

    /**
     * All six optional rows are first made visible so that going from fewer points to more works.
     * The switch then falls through from the selected case, hiding rows zb(position+3) to zb8. For
     * example, position 2 hides zb5 to zb8 and leaves four points, while position 6 matches no
     * case and keeps all eight.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // 按点数隐藏多余的坐标行（有意贯穿）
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
        }
        // 重新设置最后一个有效点，使其后的点随之更新
        switch (position) {
            // Position p re-applies point p+2, which is the last visible point. Position 6 has no
            // hidden point, so nothing is re-applied.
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

    /**
     * 设置某一点值时，对前后点做出限制
     */
    @Override
    public void onValueChanged(SlipViewCoordinate view, int value) {
        // For x, raising a point lifts the next one to the same value, and lowering a point pulls
        // the previous one down to it, so neighbours never cross. When point k is the last point
        // in use or beyond it (spinner position <= k - 2), the next point takes the value
        // unconditionally. Hidden points therefore repeat the last visible x, and getValidNumber
        // can count them back.
        switch (view.getId()) {
            case R.id.slip_x1:
                if (slip_x2.getValue() < value) {
                    slip_x2.setValue(value);
                }
                break;
            case R.id.slip_x2:
                // Example: at position 0 (two points), moving x2 to 50 sets x3 to 50 even if x3
                // was higher. At position 1, x3 would be lifted only if it were below 50.
                if (spinner.getSelectedItemPosition() <= 0) {
                    slip_x3.setValue(value);
                } else if (slip_x3.getValue() < value) {
                    slip_x3.setValue(value);
                }
                if (slip_x1.getValue() > value) {
                    slip_x1.setValue(value);
                }
                break;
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
            // x8 has no next point, so it only pulls x7 down; likewise x1 has no previous point
            // and only lifts x2.
            case R.id.slip_x8:
                if (slip_x7.getValue() > value) {
                    slip_x7.setValue(value);
                }
                break;
        }

        // y points have no ordering rule, only the copy into the next hidden point. y1 and y8 have
        // no case here, so changing them never moves another slider.
        switch (view.getId()) {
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
     * 设置点的单位与小数位数
     */
    private void setUnitsAndDigits() {

        // Called from onServiceConnted after xDigits may have changed. The y sliders are capped at
        // 1200, while no maximum is set for the x sliders here.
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
     * 读取数据
     */
    public void drawDataFromService() {

        // getValidNumber returns 2 to 8, which maps onto spinner positions 0 to 6. Example: x and
        // y values that each end in four trailing repeats give 8 - 4 = 4 points, so the spinner
        // goes to position 2.
        spinner.setSelection(getValidNumber(serviceValues) - 2);
        // x1/times
        slip_x1.setValue(serviceValues[0] / times);
        // Each x is stored times larger than shown: this division and the multiplication in
        // saveData are inverses. After connection times is 1, so the values pass through
        // unchanged. With the initial 10, a stored 125 would show as 12 because of integer
        // division.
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
        // y1 is set after y2 to y8, and no rule in onValueChanged reacts to y1, so its value moves
        // no other slider.
        slip_y1.setValue(serviceValues[8]);
        slip_x1.focus();

    }

    /**
     * 读取默认值
     */
    public void drawDataFromDefault() {
        // Uses the same mapping as drawDataFromService, but from defaultValues. That array keeps
        // its earlier contents when bightType has no table.
        spinner.setSelection(getValidNumber(defaultValues) - 2);
        // x1/times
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
     * 保存数据
     */
    public void saveData() {

        // Writes sixteen consecutive registers: offsets 0 to 7 take each x multiplied by times,
        // and offsets 8 to 15 take each y unchanged, which mirrors drawDataFromService. Hidden
        // points are written too, holding copies of the last visible point, and getValidNumber
        // later reads that trailing repetition back as the point count.
        service.setValue(baseAddress, slip_x1.getValue() * times);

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

    /**
     * Nothing is selected here, so the current rows are left as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public void onServiceConnted() {
        // Lets the base class finish its own connection handling before service is checked.
        super.onServiceConnted();
        // Without a service nothing is read from the board and nothing is drawn.
        if (service == null) {
            return;
        }
        // 曲线类型
        bightType = service.getValue(sensorType);
        // bightType names the curve only when it is a valid index into bightNameArray, which is
        // chosen by sensorType in onCreate.
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        // Shows bightName, which is still empty if the type had no name.
        label_qxlx.setText(bightName);
        // times becomes 1 for every curve type here, so from now on x values are shown and saved
        // exactly as the board holds them. The initial 10 applies only before the connection.
        times = 1;
        // xDigits is only ever raised here, never reset, and it takes effect when
        // setUnitsAndDigits runs below.
        if (bightType == 2 || bightType == 12 || bightType == 13) {
            xDigits = 1;
        }
        // 默认值
        switch (bightType) {
            // Types 1 to 13 each have a resource table, and any other type keeps the previous
            // defaultValues. Each table needs at least sixteen entries, since drawDataFromDefault
            // reads indices 0 to 15. getValidNumber also treats any length other than 16 as eight
            // points.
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

        }
        Log.d(TAG, "默认值" + defaultValues.toString());
        // Units and digits are applied before any slider value is set.
        setUnitsAndDigits();
        // Offsets 0 to 7 hold x and offsets 8 to 15 hold y, the same layout saveData writes.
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
        // Only types 1 and 2 show what the board holds; every other type shows its default points,
        // and saving then writes those defaults to the board.
        if (bightType == 1 || bightType == 2) {
            drawDataFromService();
        } else {
            drawDataFromDefault();
        }
    }

    /**
     * 8个坐标点中有效点的个数
     */
    public int getValidNumber(int[] values) {
        // Starts at 8, which is also the result for null input or an array whose length is not 16.
        int n = 8;
        if (values != null && values.length == 16) {
            // x点末尾重复的个数
            int repeats = 0;
            int xRepeats = 0;
            int i = 7;
            // Walks back from index 7 while each value equals the one before it. The loop stops at
            // i > 1, so at most six repeats are counted and at least two points remain.
            while (i > 1 && values[i] == values[i - 1]) {
                i--;
                xRepeats++;
            }
            // y点末尾重复的个数
            int yRepeats = 0;
            int j = 7;
            // Runs the same scan over the y half, comparing indices 15 down to 10 with their
            // predecessors.
            while (j > 1 && values[j + 8] == values[j - 1 + 8]) {
                j--;
                yRepeats++;
            }
            // Takes the smaller count, so a trailing point counts as unused only when both its x
            // and its y repeat the point before. Example: 4 x repeats and 2 y repeats give repeats
            // = 2, so the result is 6.
            if (xRepeats >= yRepeats) {
                repeats = yRepeats;
            } else {
                repeats = xRepeats;
            }
            n = 8 - repeats;
        }
        return n;
    }
}
