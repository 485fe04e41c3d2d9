/*
 * Edits a curve of up to eight x/y points that is stored in sixteen consecutive registers of the
 * base class's service. onCreate binds the spinner, three buttons and sixteen sliders to this
 * activity as their listener. After the service connects, onServiceConnted reads the curve type,
 * chooses a default table, reads the stored registers and draws either the stored or the default
 * curve. The spinner sets how many points are visible, and onValueChanged keeps the x values
 * ordered and copies values into hidden points. saveData writes the sliders back to the same
 * sixteen registers.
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
 * One instance handles button clicks, spinner selection and slider changes, which is why every
 * control below registers `this` as its listener.
 */
public class ActivityCoordinateRYWCGQ_KBC1 extends ActivityBaseHgm7220N implements View.OnClickListener, AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {
    ArrayAdapter<String> adapter;
    Button btn_1;
    Button btn_2;
    Button btn_3;
    TextView label_qxlx;
    Spinner spinner;

    SlipViewCoordinate slip_x1;
    SlipViewCoordinate slip_x2;
    SlipViewCoordinate slip_x3;
    SlipViewCoordinate slip_x4;
    SlipViewCoordinate slip_x5;
    SlipViewCoordinate slip_x6;
    SlipViewCoordinate slip_x7;
    SlipViewCoordinate slip_x8;

    SlipViewCoordinate slip_y1;
    SlipViewCoordinate slip_y2;
    SlipViewCoordinate slip_y3;
    SlipViewCoordinate slip_y4;
    SlipViewCoordinate slip_y5;
    SlipViewCoordinate slip_y6;
    SlipViewCoordinate slip_y7;
    SlipViewCoordinate slip_y8;
    EditText tv_focus;

    /**
     * Row containers for the eight points; only zb3 to zb8 are ever hidden, so at least two points
     * always stay visible.
     */
    View zb1;
    View zb2;
    View zb3;
    View zb4;
    View zb5;
    View zb6;
    View zb7;
    View zb8;

    static final String TAG = "ActivityCoordinateYLCGQ";
    /**
     * Used twice: as the register read in onServiceConnted to get the curve type, and in onCreate
     * to choose the curve-name list. With 2187 the rywqxlx_7100 list is chosen.
     */
    int sensorType = 2187;
    int bightType = 0;
    /**
     * Both arrays use one layout: indices 0 to 7 hold x1 to x8, and indices 8 to 15 hold y1 to y8,
     * matching registers baseAddress to baseAddress+15.
     */
    int[] defaultValues = new int[16];
    int[] serviceValues = new int[16];
    int baseAddress = 2203; // 起始地址
    String bightName = "";
    String[] bightNameArray = null;
    String xUnits = "Ω";
    String yUnits = "%";
    int xDigits = 0;
    /**
     * X register values are divided by this for display and multiplied by it on save, and integer
     * division drops the remainder: with 10, a stored 1234 shows as 123 and saves as 1230.
     * onServiceConnted sets it to 1 before drawing, so loads and saves after connection use raw
     * values.
     */
    int times = 10; // 缩放比例
    /**
     * Left false here, so btn_1 (restore defaults) starts invisible and cannot be tapped.
     */
    boolean showDefaultBtn = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7120_activity_coordinate);

        // Only one of these branches can match the fixed sensorType; the chosen array maps
        // curve-type numbers to the names shown in label_qxlx.
        if (sensorType == 1081) {
            bightNameArray = getResources().getStringArray(R.array.qxlx_wdcgq);
        }
        if (sensorType == 1082) {
            bightNameArray = getResources().getStringArray(R.array.qxlx_ylcgq);
        }
        if (sensorType == 2187) {
            bightNameArray = getResources().getStringArray(R.array.rywqxlx_7100);
        }

        label_qxlx = (TextView) this.findViewById(R.id.label_qxlx);
        spinner = (Spinner) this.findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        // 设置默认值  6对应8点的曲线
        spinner.setOnItemSelectedListener(this);
        // Spinner position p shows p+2 points, so 6 shows all eight rows.
        spinner.setSelection(6);

        tv_focus = (EditText) findViewById(R.id.tv_focus);
        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        btn_3 = (Button) findViewById(R.id.btn_3);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the button's space, so btn_2 and btn_3 do not shift.
        if (!showDefaultBtn){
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

        // Every slider reports here, so onValueChanged can enforce ordering between neighbouring
        // points.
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
     * Returning true makes Android show the options menu.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reloads the default table without saving anything.
            case R.id.btn_1: {
                drawDataFromDefault();
                break;
            }
            // Writes all sixteen sliders to the service before closing, so a half-edited curve is
            // saved exactly as shown.
            case R.id.btn_2: {
                saveData();
                this.finish();
                break;
            }
            // Closes without writing, leaving the registers unchanged.
            case R.id.btn_3: {
                this.finish();
                break;
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // All rows are shown again first, so moving to a larger point count brings back rows that
        // an earlier, smaller choice hid.
        zb3.setVisibility(View.VISIBLE);
        zb4.setVisibility(View.VISIBLE);
        zb5.setVisibility(View.VISIBLE);
        zb6.setVisibility(View.VISIBLE);
        zb7.setVisibility(View.VISIBLE);
        zb8.setVisibility(View.VISIBLE);
        // 隐藏未使用的坐标点（逐级贯穿）
        switch (position) {
            // The cases fall through on purpose: position 0 hides zb3 to zb8, position 5 hides
            // only zb8, and position 6 matches no case and leaves all eight visible.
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
        }
        // The last visible point's x and y are written back with their current values. When this
        // reaches onValueChanged, the branches there copy them into the hidden points after it.
        // Position 6 has no hidden points and no case.
        switch (position) {
            case 0: {
                slip_x2.setValue(slip_x2.getValue());
                slip_y2.setValue(slip_y2.getValue());
                break;
            }
            case 1: {
                slip_x3.setValue(slip_x3.getValue());
                slip_y3.setValue(slip_y3.getValue());
                break;
            }
            case 2: {
                slip_x4.setValue(slip_x4.getValue());
                slip_y4.setValue(slip_y4.getValue());
                break;
            }
            case 3: {
                slip_x5.setValue(slip_x5.getValue());
                slip_y5.setValue(slip_y5.getValue());
                break;
            }
            case 4: {
                slip_x6.setValue(slip_x6.getValue());
                slip_y6.setValue(slip_y6.getValue());
                break;
            }
            case 5: {
                slip_x7.setValue(slip_x7.getValue());
                slip_y7.setValue(slip_y7.getValue());
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onValueChanged(SlipViewCoordinate view, int value) {
        // X values are kept non-decreasing. A change raises the next point if it is lower and
        // lowers the previous point if it is higher. When the next point is hidden, it is set
        // equal to the changed value instead.
        switch (view.getId()) {
            case R.id.slip_x1: {
                if (slip_x2.getValue() < value) slip_x2.setValue(value);
                break;
            }
            case R.id.slip_x2: {
                // The threshold rises by one per point. With position 0 (two points), x3 is hidden
                // and copies x2. Example: with x2 at 50, x3 becomes 50 even if it held 80.
                if (spinner.getSelectedItemPosition() <= 0) slip_x3.setValue(value);
                else if (slip_x3.getValue() < value) slip_x3.setValue(value);
                if (slip_x1.getValue() > value) slip_x1.setValue(value);
                break;
            }
            case R.id.slip_x3: {
                if (spinner.getSelectedItemPosition() <= 1) slip_x4.setValue(value);
                else if (slip_x4.getValue() < value) slip_x4.setValue(value);
                if (slip_x2.getValue() > value) slip_x2.setValue(value);
                break;
            }
            case R.id.slip_x4: {
                if (spinner.getSelectedItemPosition() <= 2) slip_x5.setValue(value);
                else if (slip_x5.getValue() < value) slip_x5.setValue(value);
                if (slip_x3.getValue() > value) slip_x3.setValue(value);
                break;
            }
            case R.id.slip_x5: {
                if (spinner.getSelectedItemPosition() <= 3) slip_x6.setValue(value);
                else if (slip_x6.getValue() < value) slip_x6.setValue(value);
                if (slip_x4.getValue() > value) slip_x4.setValue(value);
                break;
            }
            case R.id.slip_x6: {
                if (spinner.getSelectedItemPosition() <= 4) slip_x7.setValue(value);
                else if (slip_x7.getValue() < value) slip_x7.setValue(value);
                if (slip_x5.getValue() > value) slip_x5.setValue(value);
                break;
            }
            case R.id.slip_x7: {
                if (spinner.getSelectedItemPosition() <= 5) slip_x8.setValue(value);
                else if (slip_x8.getValue() < value) slip_x8.setValue(value);
                if (slip_x6.getValue() > value) slip_x6.setValue(value);
                break;
            }
            case R.id.slip_x8: {
                if (slip_x7.getValue() > value) slip_x7.setValue(value);
                break;
            }
        }

        // Y values are not ordered. A change is only copied into the next point when that point is
        // hidden, so hidden points repeat the last visible y. y1 never has a hidden point after it
        // and has no case.
        switch (view.getId()) {
            case R.id.slip_y2: {
                if (spinner.getSelectedItemPosition() <= 0) slip_y3.setValue(value);
                break;
            }
            case R.id.slip_y3: {
                if (spinner.getSelectedItemPosition() <= 1) slip_y4.setValue(value);
                break;
            }
            case R.id.slip_y4: {
                if (spinner.getSelectedItemPosition() <= 2) slip_y5.setValue(value);
                break;
            }
            case R.id.slip_y5: {
                if (spinner.getSelectedItemPosition() <= 3) slip_y6.setValue(value);
                break;
            }
            case R.id.slip_y6: {
                if (spinner.getSelectedItemPosition() <= 4) slip_y7.setValue(value);
                break;
            }
            case R.id.slip_y7: {
                if (spinner.getSelectedItemPosition() <= 5) slip_y8.setValue(value);
                break;
            }
        }
    }

    // 设置单位和小数位数
    private void setUnitsAndDigits() {
        // Y is shown in yUnits and capped at 100.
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

        // 阻值
        slip_x1.setUnits(xUnits);
        slip_x2.setUnits(xUnits);
        slip_x3.setUnits(xUnits);
        slip_x4.setUnits(xUnits);
        slip_x5.setUnits(xUnits);
        slip_x6.setUnits(xUnits);
        slip_x7.setUnits(xUnits);
        slip_x8.setUnits(xUnits);

        // Uses the xDigits value chosen in onServiceConnted, so this must run after that field is
        // set.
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
     * Shows the values read from the registers. The point count is derived from trailing repeated
     * values rather than stored separately.
     */
    public void drawDataFromService() {
        // getValidNumber returns 2 to 8, so subtracting 2 gives a spinner position of 0 to 6.
        spinner.setSelection(getValidNumber(serviceValues) - 2);
        // X entries are divided by times; y entries below are used unscaled.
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
        // y1 (index 8) is set after y2 to y8. No y1 case in onValueChanged copies it onward.
        slip_y1.setValue(serviceValues[8]);
        slip_x1.focus();
    }

    /**
     * Same steps as drawDataFromService, but reading defaultValues, which onServiceConnted fills
     * from the table for the current curve type.
     */
    public void drawDataFromDefault() {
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
     * The inverse of the draw methods: x sliders are multiplied by times into baseAddress to +7,
     * and y sliders are written as-is into +8 to +15. Every point is written, including hidden
     * ones, which hold copies of the last visible point.
     */
    public void saveData() {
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

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Without a service, nothing is read and the sliders keep their layout values.
        if (service == null) return;

        // 获取下拉值
        bightType = service.getValue(sensorType);
        // An out-of-range type leaves bightName unchanged, so the label shows the empty initial
        // name.
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        label_qxlx.setText(bightName);

        // Register values are used unscaled from here on; see times.
        times = 1;
        // Only curve type 2 shows x with one decimal place; other types keep the initial 0.
        if (bightType == 2) xDigits = 1;
        // Types outside 0 to 15 match no case and keep the earlier defaultValues, which start as
        // sixteen zeros. For such types, getValidNumber then counts six repeats on each axis,
        // giving two points.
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
        // Units and digits are set before drawing, so the values below are shown with the right
        // format.
        setUnitsAndDigits();
        // All sixteen registers are read into serviceValues, in the layout described at
        // defaultValues.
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
        // Only types 1 and 2 show the stored values; every other type shows its default table,
        // even if the device holds something else.
        if (bightType == 1 || bightType == 2) {
            drawDataFromService();
        } else {
            drawDataFromDefault();
        }
    }

    /**
     * Counts the points in use by treating trailing equal values as copies of the last point. Null
     * or wrong-length input returns all eight.
     */
    public int getValidNumber(int[] array) {
        int len = 8;
        if (array == null || array.length != 16) return len;
        int xRepeats = 0;
        int yRepeats = 0;
        // The loop stops at i == 2, so at most six repeats are counted, which keeps at least two
        // points.
        int i = 7;
        while ((i > 1) && (array[i] == array[i - 1])) {
            xRepeats++;
            i--;
        }
        i = 7;
        // The same scan on the y half: indices 15 down to 10 are each compared with the index
        // before them.
        while ((i > 1) && (array[i + 8] == array[i + 7])) {
            yRepeats++;
            i--;
        }
        // The smaller repeat count wins, so a point is dropped only when both x and y repeat.
        // Example: x = 0,10,20,30,40,40,40,40 gives xRepeats 3. If y also ends in three repeats,
        // the result is 8 − 3 = 5 points. If y ends with distinct values, the result is 8.
        return len - (xRepeats >= yRepeats ? yRepeats : xRepeats);
    }

}
