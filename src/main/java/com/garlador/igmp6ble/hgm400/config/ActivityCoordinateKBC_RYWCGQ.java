/*
 * Edits an eight-point calibration curve held as sixteen integers: X values in indices 0 to 7 and
 * Y values in 8 to 15, kept at consecutive service addresses starting at baseAddress. When the
 * service connects, onServiceConnted reads the curve type and picks from it the X units, the X
 * scale and a default table. It then loads the stored table and draws either that table or the
 * defaults into the sixteen sliders. The spinner sets how many points are shown, from two to
 * eight, and onValueChanged keeps X non-decreasing and copies the last visible point into the
 * hidden ones. Saving writes the sliders back through scaledX, which compares each X slider
 * against drawnValues, the table drawn last.
 */
package com.garlador.igmp6ble.hgm400.config;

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
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

public class ActivityCoordinateKBC_RYWCGQ extends ActivityBaseHgm400 implements
                View.OnClickListener, AdapterView.OnItemSelectedListener,
                SlipViewCoordinate.OnValueChangedListener {
        static final String TAG = "ActivityCoordinateKBC_RYWCGQ";
        /**
         * Service address of the curve type: onServiceConnted reads it into bightType, and
         * saveData may write 1 to it.
         */
        int sensorType = 1051;
        /**
         * Curve type read from the service. It selects the units, the X scale and the default
         * table, and decides whether the stored table (types 1, 4 and 5) or the defaults get
         * drawn.
         */
        int bightType = 0;
        /**
         * Sixteen zeros until onServiceConnted swaps in a resource table for types 2 to 5. A
         * swapped-in table must hold at least sixteen entries, because drawDataFromDefault indexes
         * 0 to 15.
         */
        int[] defaultValues = new int[16];
        /**
         * Filled in place from the sixteen service addresses, with the same layout as
         * defaultValues, so drawnValues still points at it after the load.
         */
        int[] serviceValues = new int[16];
        /**
         * scaledX reads raw X values from here, so drawDataFromService and drawDataFromDefault
         * each reassign it to the table they draw.
         */
        int[] drawnValues = serviceValues; // 当前显示的标定表
        /**
         * First of sixteen consecutive addresses: X points at offsets 0 to 7 and Y points at
         * offsets 8 to 15.
         */
        int baseAddress = 1154;
        String bightName = "";
        String[] bightNameArray = null;

        ArrayAdapter<String> adapter;
        Spinner spinner;
        Button btn_1, btn_2, btn_3;
        EditText tv_focus;

        SlipViewCoordinate slip_x1, slip_x2, slip_x3, slip_x4, slip_x5, slip_x6,
                        slip_x7, slip_x8;
        SlipViewCoordinate slip_y1, slip_y2, slip_y3, slip_y4, slip_y5, slip_y6,
                        slip_y7, slip_y8;
        /**
         * These defaults apply to every type except 4 and 5, for which onServiceConnted switches
         * to mA or V with xDigits 1.
         */
        String xUnits = "Ω";
        String yUnits = "%";
        int xDigits = 0;
        /**
         * Row containers for points 1 to 8. onItemSelected never hides zb1 or zb2, so at least two
         * points stay visible.
         */
        View zb1, zb2, zb3, zb4, zb5, zb6, zb7, zb8;
        /**
         * Divisor between stored X values and slider values (stored 250 shows as 25). It is set
         * before anything is drawn; changing it afterwards would make saveData scale the shown
         * values by a factor other than the one used to display them.
         */
        int times = 10;
        TextView label_qxlx;
        /**
         * Sets only the initial visibility of btn_1; onServiceConnted shows the button for types 4
         * and 5 whatever this flag says.
         */
        boolean showDefaultBtn = false;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.hgm6120_activity_coordinate);
                initViews();
        }

        private void initViews() {
                // Indexed by bightType; onServiceConnted checks the bounds before reading from it.
                bightNameArray = getResources().getStringArray(R.array.qxlx_rywcgq);
                label_qxlx = (TextView) findViewById(R.id.label_qxlx);
                spinner = (Spinner) findViewById(R.id.spinner);
                adapter = new ArrayAdapter<String>(this,
                                android.R.layout.simple_spinner_dropdown_item,
                                getResources().getStringArray(R.array.zbgs));
                spinner.setAdapter(adapter);
                spinner.setOnItemSelectedListener(this);
                // Spinner position p means p + 2 points, the mapping drawDataFromService uses, so
                // position 6 shows all eight rows until the service values arrive.
                spinner.setSelection(6);
                tv_focus = (EditText) findViewById(R.id.tv_focus);
                btn_1 = (Button) findViewById(R.id.btn_1);
                btn_2 = (Button) findViewById(R.id.btn_2);
                btn_3 = (Button) findViewById(R.id.btn_3);
                btn_1.setOnClickListener(this);
                btn_2.setOnClickListener(this);
                btn_3.setOnClickListener(this);
                // With showDefaultBtn false, btn_1 stays invisible unless onServiceConnted later
                // reveals it for types 4 or 5.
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

                // Every slider reports to onValueChanged, which keeps the X order and fills in the
                // hidden points.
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
                // btn_1 reloads the defaults into the sliders without saving. btn_2 writes the
                // sliders to the service and then closes. btn_3 closes and leaves the service
                // untouched.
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

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                        int position, long id) {
                // All rows are shown first, so a larger count reveals rows an earlier, smaller
                // count hid. The switch then hides every row after point position + 2; for
                // example, position 2 hides zb5 to zb8 and leaves four points, while position 6
                // hides nothing.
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
                default:
                        break;
                }
                // Re-applies the last visible point's own value (point position + 2, e.g. slip_x4
                // and slip_y4 for position 2). If setValue reports to onValueChanged, the copy
                // rule there carries that value into the hidden points.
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
         * No selection change, so the rows keep their current visibility.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

        @Override
        public void onValueChanged(SlipViewCoordinate view, int newValue) {
                // X rule: raising point i lifts point i+1 to the same value when it is lower, and
                // lowering point i drops point i-1 when it is higher, so X never decreases from
                // left to right. When point i is the last visible one or is hidden (spinner
                // position <= i-2), point i+1 takes the value outright, so hidden points repeat
                // it. Example: at position 2 (four points), moving slip_x4 to 30 sets slip_x5 to
                // 30 and drops slip_x3 to 30 if it was higher.
                switch (view.getId()) {
                case R.id.slip_x1:
                        // Point 1 has no left neighbour, so only the push to the right applies.
                        if (slip_x2.getValue() < newValue)
                                slip_x2.setValue(newValue);
                        break;
                case R.id.slip_x2:
                        // Position 0 means two points, so slip_x2 is the last visible point and
                        // slip_x3 just follows it.
                        if (spinner.getSelectedItemPosition() <= 0)
                                slip_x3.setValue(newValue);
                        else if (slip_x3.getValue() < newValue)
                                slip_x3.setValue(newValue);
                        if (slip_x1.getValue() > newValue)
                                slip_x1.setValue(newValue);
                        break;
                case R.id.slip_x3:
                        if (spinner.getSelectedItemPosition() <= 1)
                                slip_x4.setValue(newValue);
                        else if (slip_x4.getValue() < newValue)
                                slip_x4.setValue(newValue);
                        if (slip_x2.getValue() > newValue)
                                slip_x2.setValue(newValue);
                        break;
                case R.id.slip_x4:
                        if (spinner.getSelectedItemPosition() <= 2)
                                slip_x5.setValue(newValue);
                        else if (slip_x5.getValue() < newValue)
                                slip_x5.setValue(newValue);
                        if (slip_x3.getValue() > newValue)
                                slip_x3.setValue(newValue);
                        break;
                case R.id.slip_x5:
                        if (spinner.getSelectedItemPosition() <= 3)
                                slip_x6.setValue(newValue);
                        else if (slip_x6.getValue() < newValue)
                                slip_x6.setValue(newValue);
                        if (slip_x4.getValue() > newValue)
                                slip_x4.setValue(newValue);
                        break;
                case R.id.slip_x6:
                        if (spinner.getSelectedItemPosition() <= 4)
                                slip_x7.setValue(newValue);
                        else if (slip_x7.getValue() < newValue)
                                slip_x7.setValue(newValue);
                        if (slip_x5.getValue() > newValue)
                                slip_x5.setValue(newValue);
                        break;
                case R.id.slip_x7:
                        if (spinner.getSelectedItemPosition() <= 5)
                                slip_x8.setValue(newValue);
                        else if (slip_x8.getValue() < newValue)
                                slip_x8.setValue(newValue);
                        if (slip_x6.getValue() > newValue)
                                slip_x6.setValue(newValue);
                        break;
                case R.id.slip_x8:
                        // Point 8 has no successor, so only the pull to the left applies.
                        if (slip_x7.getValue() > newValue)
                                slip_x7.setValue(newValue);
                        break;
                default:
                        break;
                }
                // Y values have no ordering rule; only the copy into hidden points applies.
                // slip_y1 needs no case because point 1 is always visible, and slip_y8 needs none
                // because nothing follows it.
                switch (view.getId()) {
                case R.id.slip_y2:
                        if (spinner.getSelectedItemPosition() <= 0)
                                slip_y3.setValue(newValue);
                        break;
                case R.id.slip_y3:
                        if (spinner.getSelectedItemPosition() <= 1)
                                slip_y4.setValue(newValue);
                        break;
                case R.id.slip_y4:
                        if (spinner.getSelectedItemPosition() <= 2)
                                slip_y5.setValue(newValue);
                        break;
                case R.id.slip_y5:
                        if (spinner.getSelectedItemPosition() <= 3)
                                slip_y6.setValue(newValue);
                        break;
                case R.id.slip_y6:
                        if (spinner.getSelectedItemPosition() <= 4)
                                slip_y7.setValue(newValue);
                        break;
                case R.id.slip_y7:
                        if (spinner.getSelectedItemPosition() <= 5)
                                slip_y8.setValue(newValue);
                        break;
                default:
                        break;
                }
        }

        /**
         * Must run after onServiceConnted has settled xUnits and xDigits for the curve type. Y
         * sliders are set to percent with a maximum of 100 for every type, and no X maximum is set
         * here.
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
         * 用服务中的值绘制曲线
         */
        public void drawDataFromService() {
                // getValidNumber returns 2 to 8, so the position is 0 to 6; setting it lets
                // onItemSelected hide the unused rows.
                spinner.setSelection(getValidNumber(serviceValues) - 2);
                // From here on, scaledX takes raw X values from the stored table.
                drawnValues = serviceValues;
                // Stored X values are times larger than the slider value, and the division
                // truncates. With times 10, a stored 125 shows as 12; saveData writes 125 back
                // while the point still shows 12.
                slip_x1.setValue(serviceValues[0] / times);
                slip_x2.setValue(serviceValues[1] / times);
                slip_x3.setValue(serviceValues[2] / times);
                slip_x4.setValue(serviceValues[3] / times);
                slip_x5.setValue(serviceValues[4] / times);
                slip_x6.setValue(serviceValues[5] / times);
                slip_x7.setValue(serviceValues[6] / times);
                slip_x8.setValue(serviceValues[7] / times);
                // Y values are stored unscaled, so they go straight into the sliders.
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
         * 用默认数据绘制曲线
         */
        public void drawDataFromDefault() {
                // Mirrors drawDataFromService over defaultValues. Afterwards scaledX compares
                // against the defaults, so a default's raw X is written back unchanged only while
                // its slider still shows the truncated value.
                spinner.setSelection(getValidNumber(defaultValues) - 2);
                drawnValues = defaultValues;
                // A default that is not a multiple of times shows truncated, as with the stored
                // values.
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
                // Types 2 and 3 draw the defaults on connect. If any slider differs from its
                // default (X compared after multiplying by times), the curve type is set to 1, the
                // type onServiceConnted draws from the stored values. A later connect that reads
                // back 1 then shows the edited curve instead of the defaults.
                if (bightType == 2 || bightType == 3) {
                        if (slip_x1.getValue() * times != defaultValues[0]
                                        || slip_x2.getValue() * times != defaultValues[1]
                                        || slip_x3.getValue() * times != defaultValues[2]
                                        || slip_x4.getValue() * times != defaultValues[3]
                                        || slip_x5.getValue() * times != defaultValues[4]
                                        || slip_x6.getValue() * times != defaultValues[5]
                                        || slip_x7.getValue() * times != defaultValues[6]
                                        || slip_x8.getValue() * times != defaultValues[7]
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
                // X values go through scaledX so that an unmoved point keeps its raw table value;
                // Y values are written as shown.
                service.setValue(baseAddress, scaledX(slip_x1, 0));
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
         * Returns the raw table value when the slider still shows its truncated form, which keeps
         * the precision lost in display; otherwise it scales the slider value up. Example with
         * times 10: raw 347 shows as 34, so 347 is written back; moving the slider to 35 writes
         * 350. With times 1, raw and slider agree and the slider value is returned.
         */
        private int scaledX(SlipViewCoordinate slip, int index) {
                int raw = drawnValues[index];
                return slip.getValue() == raw / times ? raw : slip.getValue() * times;
        }

        @Override
        public void onServiceConnted() {
                super.onServiceConnted();
                // Without a service nothing is read, and the sliders keep their initial state.
                if (service == null)
                        return;

                // The stored type names the curve only when it is a valid index into bightNameArray.
                bightType = service.getValue(sensorType);
                if (bightType >= 0 && bightType < bightNameArray.length)
                        bightName = bightNameArray[bightType];
                label_qxlx.setText(bightName);
                // Types 4 and 5 store X unscaled (times 1), show it with xDigits 1 in mA or V, and
                // expose the defaults button.
                if (bightType == 4) {
                        btn_1.setVisibility(View.VISIBLE);
                        xUnits = "mA";
                        times = 1;
                        xDigits = 1;
                } else if (bightType == 5) {
                        btn_1.setVisibility(View.VISIBLE);
                        xUnits = "V";
                        times = 1;
                        xDigits = 1;
                }
                // Types 2 to 5 each have their own default table; other types keep the current
                // defaultValues.
                switch (bightType) {
                case 2:
                        defaultValues = getResources().getIntArray(R.array.ywcgq_sgh);
                        break;
                case 3:
                        defaultValues = getResources().getIntArray(R.array.ywcgq_sgd);
                        break;
                case 4:
                        defaultValues = getResources().getIntArray(R.array.ywcgq_ma);
                        break;
                case 5:
                        defaultValues = getResources().getIntArray(R.array.ywcgq_v);
                        break;
                default:
                        break;
                }

                Log.d(TAG, "默认值" + defaultValues.toString());
                // Units and digits are applied only now, after xUnits and xDigits are settled for
                // this type.
                setUnitsAndDigits();
                // Reads the sixteen addresses in table order: X points at offsets 0 to 7, Y points
                // at offsets 8 to 15.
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

                // Types 1, 4 and 5 show the stored curve. Every other type shows the defaults,
                // including types 2 and 3, which saveData moves to type 1 once edited.
                if (bightType == 1 || bightType == 4 || bightType == 5) {
                        drawDataFromService();
                } else {
                        drawDataFromDefault();
                }
        }

        /**
         * Number of points in use: 8 minus the trailing repeated points,
         * taking the smaller count of the X half and the Y half.
         */
        public int getValidNumber(int values[]) {
                // A missing or wrongly sized table counts as all eight points in use.
                if (values == null || values.length != 16)
                        return 8;
                // Scans X from index 7 downward while each value equals its left neighbour. The k
                // > 1 bound stops before comparing indices 1 and 0, so at most six repeats are
                // counted and the result never drops below 2.
                int k = 7;
                int leftSame = 0;
                int rightSame = 0;
                while (k > 1 && values[k] == values[k - 1]) {
                        leftSame++;
                        k--;
                }

                // The same scan over the Y half compares indices 15 down to 10 with their left
                // neighbours.
                k = 7;
                while (k > 1 && values[k + 8] == values[k + 7]) {
                        rightSame++;
                        k--;
                }
                // The smaller count wins, so a point is dropped only when both its X and its Y
                // repeat. Example: X {0,10,20,30,30,30,30,30} has 4 repeats and Y
                // {0,20,40,60,60,60,80,80} has 1, so the result is 8 - 1 = 7 points.
                return 8 - (leftSame < rightSame ? leftSame : rightSame);
        }
}
