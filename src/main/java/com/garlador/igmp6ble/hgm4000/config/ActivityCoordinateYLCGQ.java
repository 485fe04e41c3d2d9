/*
 * Edits an eight-point calibration curve for a sensor, pairing x values (ohms by default, mA or V
 * for some curve types) with y values in kPa, and writes the curve back through the inherited
 * service. When the service connects, onServiceConnted reads the curve type and the 16 stored
 * values from consecutive addresses, then picks units, scaling and a preset table, and draws
 * either the stored table or the preset one into the sliders. The spinner sets how many points are
 * in use. onValueChanged keeps the x values non-decreasing and copies edits into hidden points.
 * saveData writes all 16 values back and marks an edited preset. onServiceConnted writes to the
 * spinner, buttons and sliders, so onCreate must have looked them up first.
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
 * Acts as its own click, spinner-selection and slider listener; onCreate registers it on every one
 * of those views.
 */
public class ActivityCoordinateYLCGQ extends ActivityBaseHgm4000 implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, SlipViewCoordinate.OnValueChangedListener {

    static final String TAG = "ActivityCoordinateYLCGQ";
    /**
     * sensorType does two jobs: onCreate uses it to choose the curve-name array, and it is also
     * the service address that holds the curve type, which saveData sets to 1. bightType is the
     * curve-type index read from that address; 1, 9 and 10 show the stored table, and 2 to 8 load
     * presets.
     */
    int sensorType = 1082, bightType = 0;
    /**
     * Both tables hold 16 ints: indices 0-7 are x values in stored units (display value times
     * `times`), and 8-15 are y values, matching addresses baseAddress to baseAddress+15.
     * defaultValues stays all zeros unless onServiceConnted loads a preset array.
     */
    int[] defaultValues = new int[16], serviceValues = new int[16];
    /**
     * scaledX reads raw x values from this reference, so each draw method repoints it before
     * setting the sliders.
     */
    int[] drawnValues = serviceValues; // 当前显示的标定表
    /**
     * First of 16 consecutive service addresses holding the table, in the same order as the arrays
     * above.
     */
    int baseAddress = 1122;
    String bightName = "";
    /**
     * Assigned only for sensorType 1081, 1082 or 1083, and otherwise left null; onServiceConnted
     * reads its length.
     */
    String[] bightNameArray = null;
    TextView label_qxlx;
    Spinner spinner;
    ArrayAdapter<String> adapter;
    EditText tv_focus;
    Button btn_1, btn_2, btn_3;
    /**
     * Row containers for points 1 to 8; onItemSelected hides the trailing ones.
     */
    View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
    SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4;
    SlipViewCoordinate slip_x5, slip_x6, slip_x7, slip_x8;
    SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4;
    SlipViewCoordinate slip_y5, slip_y6, slip_y7, slip_y8;
    /**
     * Applied to the sliders only in setUnitsAndDigits, so changes made after that call do not
     * show.
     */
    String xUnits = "\u03a9",yUnits="kPa";
    int xDigits = 0;
    /**
     * Stored x equals displayed x times this factor. For example, with 10 a stored 1500 shows as
     * 150. Types 9 and 10 set it to 1.
     */
    int times = 10;
    /**
     * Read only in onCreate; onServiceConnted can still reveal btn_1 for types 9 and 10.
     */
    boolean showDefaultBtn = false;
    /**
     * Inflates the layout, binds every view and registers the listeners, but loads no values; the
     * sliders get data only once onServiceConnted runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6120_activity_coordinate);
        if (sensorType == 1081) {
            bightNameArray = getResources()
                    .getStringArray(R.array.qxlx_wdcgq);
        }
        if (sensorType == 1082) {
            bightNameArray = getResources().getStringArray(
                    R.array.qxlx_ylcgq4000);
        }
        if (sensorType == 1083) {
            bightNameArray = getResources()
                    .getStringArray(R.array.qxlx_rywcgq);
        }
        label_qxlx = (TextView) findViewById(R.id.label_qxlx);
        spinner = (Spinner) findViewById(R.id.spinner);
        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.zbgs));
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(this);
        // Position 6 matches no hiding case in onItemSelected, so all eight rows start visible.
        spinner.setSelection(6);
        tv_focus = (EditText) findViewById(R.id.tv_focus);
        btn_1 = (Button) findViewById(R.id.btn_1);
        btn_2 = (Button) findViewById(R.id.btn_2);
        btn_3 = (Button) findViewById(R.id.btn_3);
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if(!showDefaultBtn){
        	btn_1.setVisibility(View.INVISIBLE);
        }else{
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
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    /**
     * Save writes the sliders through saveData and then closes; Exit closes without writing, so
     * any edits are dropped. Default only redraws the preset into the sliders and writes nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_1: // 默认
                drawDataFromDefault();
                break;
            case R.id.btn_2: // 保存
                saveData();
                finish();
                break;
            case R.id.btn_3:// 退出
                finish();
                break;
        }
    }

    /**
     * Position p keeps p+2 points in use: rows zb1 to zb(p+2) stay visible and the rest are
     * hidden. For example, position 2 shows four points and hides zb5 to zb8. Positions 6 and
     * above hide nothing, and zb1 and zb2 are never hidden.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Every row is shown again first, so moving to a higher position restores rows hidden by a
        // previous, lower selection.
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
                break;
        }
        // 调整履带
        switch (position) {
            case 0:// 2
                slip_x2.setValue(slip_x2.getValue());
                slip_y2.setValue(slip_y2.getValue());
                break;
            case 1:// 3
                slip_x3.setValue(slip_x3.getValue());
                slip_y3.setValue(slip_y3.getValue());
                break;
            case 2:// 4
                slip_x4.setValue(slip_x4.getValue());
                slip_y4.setValue(slip_y4.getValue());
                break;
            case 3:// 5
                slip_x5.setValue(slip_x5.getValue());
                slip_y5.setValue(slip_y5.getValue());
                break;
            case 4:// 6
                slip_x6.setValue(slip_x6.getValue());
                slip_y6.setValue(slip_y6.getValue());
                break;
            case 5:// 7
                slip_x7.setValue(slip_x7.getValue());
                slip_y7.setValue(slip_y7.getValue());
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * For x, a changed point k raises point k+1 if it is below the new value and lowers point k-1
     * if it is above it, keeping the x axis non-decreasing. When row k+1 is hidden (spinner
     * position at most k-2), point k+1 is set to the value outright. Example: with four points
     * (position 2), moving x4 to 50 while x3 is 60 sets x5 to 50 and lowers x3 to 50.
     */
    @Override
    public void onValueChanged(SlipViewCoordinate view, int value) {
        switch (view.getId()) {
            case R.id.slip_x1:// 调整2
                if (slip_x2.getValue() < value) {
                    slip_x2.setValue(value);
                }
                break;
            case R.id.slip_x2:// 调整3
                // Position 0 means two points, so x3 is hidden and simply mirrors x2.
                if (spinner.getSelectedItemPosition() <= 0) {
                    slip_x3.setValue(value);
                } else {
                    if (slip_x3.getValue() < value) {
                        slip_x3.setValue(value);
                    }
                }
                if (slip_x1.getValue() > value) {
                    slip_x1.setValue(value);
                }
                break;
            case R.id.slip_x3:// 调整4
                if (spinner.getSelectedItemPosition() <= 1) {
                    slip_x4.setValue(value);
                } else {
                    if (slip_x4.getValue() < value) {
                        slip_x4.setValue(value);
                    }
                }
                if (slip_x2.getValue() > value) {
                    slip_x2.setValue(value);
                }
                break;
            case R.id.slip_x4:// 调整5
                if (spinner.getSelectedItemPosition() <= 2) {
                    slip_x5.setValue(value);
                } else {
                    if (slip_x5.getValue() < value) {
                        slip_x5.setValue(value);
                    }
                }
                if (slip_x3.getValue() > value) {
                    slip_x3.setValue(value);
                }
                break;
            case R.id.slip_x5:// 调整6
                if (spinner.getSelectedItemPosition() <= 3) {
                    slip_x6.setValue(value);
                } else {
                    if (slip_x6.getValue() < value) {
                        slip_x6.setValue(value);
                    }
                }
                if (slip_x4.getValue() > value) {
                    slip_x4.setValue(value);
                }
                break;
            case R.id.slip_x6:// 调整7
                if (spinner.getSelectedItemPosition() <= 4) {
                    slip_x7.setValue(value);
                } else {
                    if (slip_x7.getValue() < value) {
                        slip_x7.setValue(value);
                    }
                }
                if (slip_x5.getValue() > value) {
                    slip_x5.setValue(value);
                }
                break;
            case R.id.slip_x7:// 调整8
                if (spinner.getSelectedItemPosition() <= 5) {
                    slip_x8.setValue(value);
                } else {
                    if (slip_x8.getValue() < value) {
                        slip_x8.setValue(value);
                    }
                }
                if (slip_x6.getValue() > value) {
                    slip_x6.setValue(value);
                }
                break;
            // x8 has no next point, so it only pulls x7 down.
            case R.id.slip_x8:// 调整7
                if (slip_x7.getValue() > value) {
                    slip_x7.setValue(value);
                }
                break;
            default:
                break;
        }
        // The y axis has no ordering rule: a y value is copied forward only into a hidden next
        // point, and slip_y1 and slip_y8 have no case.
        switch (view.getId()) {
            case R.id.slip_y2:// 调整3
                if (spinner.getSelectedItemPosition() <= 0) {
                    slip_y3.setValue(value);
                }
                break;
            case R.id.slip_y3:// 调整4
                if (spinner.getSelectedItemPosition() <= 1) {
                    slip_y4.setValue(value);
                }
                break;
            case R.id.slip_y4:// 调整5
                if (spinner.getSelectedItemPosition() <= 2) {
                    slip_y5.setValue(value);
                }
                break;
            case R.id.slip_y5:// 调整6
                if (spinner.getSelectedItemPosition() <= 3) {
                    slip_y6.setValue(value);
                }
                break;
            case R.id.slip_y6:// 调整7
                if (spinner.getSelectedItemPosition() <= 4) {
                    slip_y7.setValue(value);
                }
                break;
            case R.id.slip_y7:// 调整8
                if (spinner.getSelectedItemPosition() <= 5) {
                    slip_y8.setValue(value);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Caps every y slider at 1200 and applies the unit and digit fields. It is called only from
     * onServiceConnted, after the types 9 and 10 have changed xUnits and xDigits, which makes
     * those changes visible.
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

    /**
     * Shows the table read from the service. The spinner is set to the point count minus two, so a
     * table getValidNumber counts as 5 points selects position 3. x values are divided by times
     * and y values are shown unscaled.
     */
    public void drawDataFromService() {
        spinner.setSelection(getValidNumber(serviceValues) - 2);
        drawnValues = serviceValues;
        // Integer division truncates: a stored 1234 with times 10 shows as 123, which scaledX
        // later relies on to restore 1234.
        slip_x1.setValue(serviceValues[0]/times);
        slip_x2.setValue(serviceValues[1]/times);
        slip_x3.setValue(serviceValues[2]/times);
        slip_x4.setValue(serviceValues[3]/times);
        slip_x5.setValue(serviceValues[4]/times);
        slip_x6.setValue(serviceValues[5]/times);
        slip_x7.setValue(serviceValues[6]/times);
        slip_x8.setValue(serviceValues[7]/times);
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
     * Same steps as drawDataFromService, but from defaultValues; it runs from the Default button
     * and from onServiceConnted. When no preset was loaded the table is all zeros, so
     * getValidNumber finds six repeats on each axis and returns 2, giving position 0 and two zero
     * points.
     */
    public void drawDataFromDefault() {
        spinner.setSelection(getValidNumber(defaultValues) - 2);
        drawnValues = defaultValues;
        slip_x1.setValue(defaultValues[0]/times);
        slip_x2.setValue(defaultValues[1]/times);
        slip_x3.setValue(defaultValues[2]/times);
        slip_x4.setValue(defaultValues[3]/times);
        slip_x5.setValue(defaultValues[4]/times);
        slip_x6.setValue(defaultValues[5]/times);
        slip_x7.setValue(defaultValues[6]/times);
        slip_x8.setValue(defaultValues[7]/times);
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
     * For preset types 2 to 8, an on-screen curve that differs from the preset writes 1 to the
     * sensorType address. On the next connect, onServiceConnted reads that as type 1 and shows the
     * stored table instead of the preset. All 16 values are then written whatever the spinner
     * says, and hidden points get whatever their sliders hold.
     */
    @Override
    public void saveData() {
        // 预设曲线被修改时标记为自定义
        if (bightType == 2
                || bightType == 3
                || bightType == 4
                || bightType == 8
                || bightType == 6
                || bightType == 5
                || bightType == 7) {
            // Displayed x values are multiplied back by times before they are compared with the
            // raw preset values; y values are compared directly.
            if (slip_x1.getValue()*times != defaultValues[0]
                    || slip_x2.getValue()*times != defaultValues[1]
                    || slip_x3.getValue()*times != defaultValues[2]
                    || slip_x4.getValue()*times != defaultValues[3]
                    || slip_x5.getValue()*times != defaultValues[4]
                    || slip_x6.getValue()*times != defaultValues[5]
                    || slip_x7.getValue()*times != defaultValues[6]
                    || slip_x8.getValue()*times != defaultValues[7]

                    || slip_y1.getValue() != defaultValues[8]
                    || slip_y2.getValue() != defaultValues[9]
                    || slip_y3.getValue() != defaultValues[10]
                    || slip_y4.getValue() != defaultValues[11]
                    || slip_y5.getValue() != defaultValues[12]
                    || slip_y6.getValue() != defaultValues[13]
                    || slip_y7.getValue() != defaultValues[14]
                    || slip_y8.getValue() != defaultValues[15]) {
                service.setValue(sensorType, 1);
            }
        }
        // x values go through scaledX so that points left unedited keep their full stored
        // precision.
        service.setValue(baseAddress, scaledX(slip_x1, 0));
        service.setValue(baseAddress + 1, scaledX(slip_x2, 1));
        service.setValue(baseAddress + 2, scaledX(slip_x3, 2));
        service.setValue(baseAddress + 3, scaledX(slip_x4, 3));
        service.setValue(baseAddress + 4, scaledX(slip_x5, 4));
        service.setValue(baseAddress + 5, scaledX(slip_x6, 5));
        service.setValue(baseAddress + 6, scaledX(slip_x7, 6));
        service.setValue(baseAddress + 7, scaledX(slip_x8, 7));

        // y values are written as shown, with no scaling.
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
     * Returns the raw value from drawnValues when the slider still shows its truncated form, and
     * otherwise the slider value times `times`. Example with times 10 and raw 1234: a slider at
     * 123 saves 1234, and one moved to 125 saves 1250. With times 1 the result always equals the
     * slider value. index must be 0-7.
     */
    private int scaledX(SlipViewCoordinate slip, int index) {
        int raw = drawnValues[index];
        return slip.getValue() == raw / times ? raw : slip.getValue() * times;
    }

    /**
     * Returns early when there is no service; otherwise the order matters. bightType is read first
     * because units, scaling, the preset and which table to draw all depend on it.
     * setUnitsAndDigits follows the unit changes, and the 16 stored values are read before either
     * draw method runs.
     */
    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        if (service == null) {
            return;
        }
        // The value read names the curve only when it is a valid index into bightNameArray.
        bightType = service.getValue(sensorType);
        // When the value is out of range, bightName keeps its previous value.
        if (bightType >= 0 && bightType < bightNameArray.length)
            bightName = bightNameArray[bightType];
        label_qxlx.setText(bightName);

        // Types 9 and 10 use mA or V on the x axis, shown with one decimal digit and stored
        // unscaled. They reveal the Default button whatever showDefaultBtn says.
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

        // Types 0 and 1, and any value above 10, match no case, so defaultValues keeps what it
        // held, which is all zeros on the first connect.
        switch (bightType) {
            case 2:
                defaultValues = getResources().getIntArray(
                        R.array.ylcgq_vdo_10bar);
                break;
            case 3:
                defaultValues = getResources().getIntArray(R.array.ylcgq_sgh);
                break;
            case 4:
                defaultValues = getResources().getIntArray(R.array.ylcgq_sgd);
                break;
            case 5:
                defaultValues = getResources()
                        .getIntArray(R.array.ylcgq_curtis);
                break;
            case 6:
                defaultValues = getResources().getIntArray(
                        R.array.ylcgq_datcon_10bar);
                break;
            case 7:
                defaultValues = getResources().getIntArray(
                        R.array.ylcgq_volvo_ec);
                break;
            case 8:
                defaultValues = getResources().getIntArray(R.array.ylcgq_sgx);
                break;
            case 9:
                defaultValues = getResources().getIntArray(R.array.ylcgq_09);
                break;
            case 10:
                defaultValues = getResources().getIntArray(R.array.ylcgq_v);
                break;
        }
        Log.d(TAG, "默认值" + defaultValues.toString());
        setUnitsAndDigits();
        // 服务值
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
        // Only types 1, 9 and 10 display the stored table. Presets 2 to 8 and any other value
        // display defaultValues, so a preset's stored values are not what the user first sees.
        if (bightType == 1
                || bightType == 9
                || bightType == 10) {
            drawDataFromService();
        } else {
            drawDataFromDefault();
        }
    }

    /**
     * Counts the points in use as 8 minus the trailing repeats. The x scan starts at index 7 and
     * compares each value with the one before it, stopping at the first difference or after the
     * pair (2,1), so there are at most 6 repeats and the result is at least 2. Null or a length
     * other than 16 gives 8.
     */
    public int getValidNumber(int[] values) {
        if (values == null || values.length != 16) {
            return 8;
        }
        int i = 7, xRepeats = 0, yRepeats = 0;
        while (i > 1) {
            if (values[i] == values[i - 1]) {
                xRepeats++;
            } else {
                break;
            }
            i--;
        }

        i = 7;
        while (i > 1) {
            // Offset by 8 so that the y entries 15 down to 9 are checked against their
            // predecessors in step with x indices 7 down to 1.
            if (values[i + 8] == values[i + 7]) {
                yRepeats++;
            } else {
                break;
            }
            i--;
        }
        // Taking the smaller count means a point is treated as unused only when its x and y both
        // repeat the previous point. Example: x ending 30,40,40,40,40 gives 3, y with only its
        // last two equal gives 1, and the result is 7.
        return (8 - (xRepeats < yRepeats ? xRepeats : yRepeats));
    }

}
