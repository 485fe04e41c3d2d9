/*
 * Edits the settings of seven switch-value inputs kept in the BLE service's configuration store,
 * one screen row per input, with row n using register base 2500 + 15 × (n − 1). Each row pairs
 * four dropdowns, a SlipView and a text field. drawData copies stored values into these widgets
 * when the service connects and after a configuration read is reported. saveData writes them back
 * from onPause, before the base class pauses. Choosing anything but the first entry in a row's
 * first dropdown hides most of that row, and a watcher on each text field strips rejected
 * characters and applies an input limit as the user types.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.hgm7220n.ServiceBle7220N;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.view.SlipView;

/**
 * 开关量输入设置.
 */
public class ActivityKGLSRKSZ extends ActivityBaseHgm7220N implements AdapterView.OnItemSelectedListener {

    /**
     * First dropdown of row 1, backed by adapter1 and stored at the row base (2500). Only the
     * seven first dropdowns are wired to onItemSelected, so their position alone decides whether
     * the rest of the row is shown.
     */
    Spinner spinner1_1;
    /**
     * Second dropdown of row 1, backed by adapter2 and stored at base + 1 (2501). It stays visible
     * whatever the first dropdown holds.
     */
    Spinner spinner1_2;
    /**
     * Third dropdown of row 1, backed by adapter3 but stored at base + 3 (2503), one register
     * after the fourth dropdown. Widget number and register order differ here.
     */
    Spinner spinner1_3;
    /**
     * Fourth dropdown of row 1, backed by adapter4 and stored at base + 2 (2502).
     */
    Spinner spinner1_4;

    /**
     * Row 2 follows the row 1 layout with base 2515 = 2500 + 15: first dropdown at 2515, second at
     * 2516, fourth at 2517, third at 2518.
     */
    Spinner spinner2_1;
    Spinner spinner2_2;
    Spinner spinner2_3;
    Spinner spinner2_4;

    /**
     * Row 3 uses base 2530 = 2500 + 15 × 2, with the same offsets as row 1.
     */
    Spinner spinner3_1;
    Spinner spinner3_2;
    Spinner spinner3_3;
    Spinner spinner3_4;

    /**
     * Row 4 uses base 2545 = 2500 + 15 × 3.
     */
    Spinner spinner4_1;
    Spinner spinner4_2;
    Spinner spinner4_3;
    Spinner spinner4_4;

    /**
     * Row 5 uses base 2560 = 2500 + 15 × 4.
     */
    Spinner spinner5_1;
    Spinner spinner5_2;
    Spinner spinner5_3;
    Spinner spinner5_4;

    /**
     * Row 6 uses base 2575 = 2500 + 15 × 5.
     */
    Spinner spinner6_1;
    Spinner spinner6_2;
    Spinner spinner6_3;
    Spinner spinner6_4;

    /**
     * Row 7 uses base 2590 = 2500 + 15 × 6.
     */
    Spinner spinner7_1;
    Spinner spinner7_2;
    Spinner spinner7_3;
    Spinner spinner7_4;

    /**
     * One SlipView per row, its value kept at base + 4. For example, row 7 uses 2500 + 15 × 6 + 4
     * = 2594. It is set to GONE while the row's first dropdown is off position 0.
     */
    SlipView slip_1;
    SlipView slip_2;
    SlipView slip_3;
    SlipView slip_4;
    SlipView slip_5;
    SlipView slip_6;
    SlipView slip_7;

    /**
     * One text field per row. drawData fills it from Config_Conversion_String at base + 5 with
     * argument 10 (2505 for row 1). saveData stores it with setZiFuString at slot row + 1 (slot 2
     * for et_1, slot 8 for et_7), so reading and writing use different addressing.
     */
    EditText et_1;
    EditText et_2;
    EditText et_3;
    EditText et_4;
    EditText et_5;
    EditText et_6;
    EditText et_7;

    /**
     * Each adapter serves one column across all seven rows: adapter1 every first dropdown,
     * adapter2 every second, and so on. A stored number is used directly as the list position, and
     * the position is written back as the number. Reordering a string array therefore changes
     * which value each entry saves.
     */
    private ArrayAdapter<String> adapter1;
    private ArrayAdapter<String> adapter2;
    private ArrayAdapter<String> adapter3;
    private ArrayAdapter<String> adapter4;

    /**
     * Binds all 42 row widgets, attaches the shared adapters and the selection listener, and
     * installs one text watcher per field. No values are loaded here; drawData fills the widgets
     * once the service is available.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7220n_activity_kglsrksz);
        spinner1_1 = findViewById(R.id.spinner1_1);
        spinner1_2 = findViewById(R.id.spinner1_2);
        spinner1_3 = findViewById(R.id.spinner1_3);
        spinner1_4 = findViewById(R.id.spinner1_4);
        spinner2_1 = findViewById(R.id.spinner2_1);
        spinner2_2 = findViewById(R.id.spinner2_2);
        spinner2_3 = findViewById(R.id.spinner2_3);
        spinner2_4 = findViewById(R.id.spinner2_4);
        spinner3_1 = findViewById(R.id.spinner3_1);
        spinner3_2 = findViewById(R.id.spinner3_2);
        spinner3_3 = findViewById(R.id.spinner3_3);
        spinner3_4 = findViewById(R.id.spinner3_4);
        spinner4_1 = findViewById(R.id.spinner4_1);
        spinner4_2 = findViewById(R.id.spinner4_2);
        spinner4_3 = findViewById(R.id.spinner4_3);
        spinner4_4 = findViewById(R.id.spinner4_4);
        spinner5_1 = findViewById(R.id.spinner5_1);
        spinner5_2 = findViewById(R.id.spinner5_2);
        spinner5_3 = findViewById(R.id.spinner5_3);
        spinner5_4 = findViewById(R.id.spinner5_4);
        spinner6_1 = findViewById(R.id.spinner6_1);
        spinner6_2 = findViewById(R.id.spinner6_2);
        spinner6_3 = findViewById(R.id.spinner6_3);
        spinner6_4 = findViewById(R.id.spinner6_4);
        spinner7_1 = findViewById(R.id.spinner7_1);
        spinner7_2 = findViewById(R.id.spinner7_2);
        spinner7_3 = findViewById(R.id.spinner7_3);
        spinner7_4 = findViewById(R.id.spinner7_4);
        slip_1 = findViewById(R.id.slip_1);
        slip_2 = findViewById(R.id.slip_2);
        slip_3 = findViewById(R.id.slip_3);
        slip_4 = findViewById(R.id.slip_4);
        slip_5 = findViewById(R.id.slip_5);
        slip_6 = findViewById(R.id.slip_6);
        slip_7 = findViewById(R.id.slip_7);
        et_1 = findViewById(R.id.et_1);
        et_2 = findViewById(R.id.et_2);
        et_3 = findViewById(R.id.et_3);
        et_4 = findViewById(R.id.et_4);
        et_5 = findViewById(R.id.et_5);
        et_6 = findViewById(R.id.et_6);
        et_7 = findViewById(R.id.et_7);
        // Four adapters are built once per creation and shared by seven spinners each, so each
        // string array is read only once.
        adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.kglsrk_7220n));
        adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.kglsrkbh_7100));
        adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.kglsrkzs_7100));
        adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.kglsrkyx_7100));
        spinner1_1.setAdapter(adapter1);
        spinner2_1.setAdapter(adapter1);
        spinner3_1.setAdapter(adapter1);
        spinner4_1.setAdapter(adapter1);
        spinner5_1.setAdapter(adapter1);
        spinner6_1.setAdapter(adapter1);
        spinner7_1.setAdapter(adapter1);
        spinner1_2.setAdapter(adapter2);
        spinner2_2.setAdapter(adapter2);
        spinner3_2.setAdapter(adapter2);
        spinner4_2.setAdapter(adapter2);
        spinner5_2.setAdapter(adapter2);
        spinner6_2.setAdapter(adapter2);
        spinner7_2.setAdapter(adapter2);
        spinner1_3.setAdapter(adapter3);
        spinner2_3.setAdapter(adapter3);
        spinner3_3.setAdapter(adapter3);
        spinner4_3.setAdapter(adapter3);
        spinner5_3.setAdapter(adapter3);
        spinner6_3.setAdapter(adapter3);
        spinner7_3.setAdapter(adapter3);
        spinner1_4.setAdapter(adapter4);
        spinner2_4.setAdapter(adapter4);
        spinner3_4.setAdapter(adapter4);
        spinner4_4.setAdapter(adapter4);
        spinner5_4.setAdapter(adapter4);
        spinner6_4.setAdapter(adapter4);
        spinner7_4.setAdapter(adapter4);
        // Only the first dropdown of each row gets the listener. Changes in the other three
        // columns trigger nothing until saveData reads their positions.
        spinner1_1.setOnItemSelectedListener(this);
        spinner2_1.setOnItemSelectedListener(this);
        spinner3_1.setOnItemSelectedListener(this);
        spinner4_1.setOnItemSelectedListener(this);
        spinner5_1.setOnItemSelectedListener(this);
        spinner6_1.setOnItemSelectedListener(this);
        spinner7_1.setOnItemSelectedListener(this);
        // The try block covers only the watcher registrations. If one throws, the exception is
        // printed, the later fields are left without watchers, and the activity carries on.
        try {
            // Watcher for et_1, and all of its work happens in onTextChanged. The six watchers
            // below repeat this code and differ only in which field they write back to.
            et_1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String CurInput;
                    // Walks the current text one character at a time. For empty text the loop does
                    // not run, and the limit step below is skipped too.
                    for (int i = 0; i < s.toString().length(); i++) {
                        CurInput = s.toString().substring(i, i + 1);
                        // A character found in ServiceBle7220N.ConstHZ_Str or NewHZ_Str is kept
                        // without looking at its encoding. Only characters outside both strings go
                        // on to the byte test.
                        if (!(ServiceBle7220N.ConstHZ_Str + ServiceBle7220N.NewHZ_Str).contains(CurInput))
                        {
                            // getBytes uses the platform default charset, and only the first
                            // encoded byte is examined, widened as a signed value.
                            byte[] bytestring = CurInput.getBytes();
                            int ibytestring = bytestring[0];
                            // A Java byte widens to −128 through 127, so the test passes exactly
                            // when the byte is negative, that is, when its high bit is set. Plain
                            // ASCII characters give 0 to 127 and are kept, while a first byte of
                            // 0xE4 widens to −28 and is rejected.
                            if (ibytestring >= 0x80 || ibytestring < 0)
                            {
                                // replace drops every occurrence of the rejected character, not
                                // only the one at i. setText then fires this watcher again with
                                // the shortened text, so the nested call repeats the filter and
                                // the limit step on it.
                                CurInput = s.toString().replace(CurInput, "");
                                et_1.setText(CurInput);
                            }
                        }
                    }
                    // Limit step. Surrounding whitespace is trimmed first, and blank or empty text
                    // skips the step, so the field can always be cleared.
                    CurInput = s.toString().trim();
                    if (!TextUtils.isEmpty(CurInput)) {
                        // The trimmed text is passed to CHexConver.getLimitInput. An empty result
                        // is ignored and the typed text stays as it is.
                        String afterInput = CHexConver.getLimitInput(CurInput);
                        // The text is written back only when the result differs from the trimmed
                        // input. An unchanged result writes nothing, which is what ends the chain
                        // of watcher calls that setText starts.
                        if (!TextUtils.isEmpty(afterInput) && !afterInput.equals(CurInput)) {
                            et_1.setText(afterInput);
                            // Places the cursor after the last character of the replaced text, so
                            // typing continues at the end.
                            et_1.setSelection(afterInput.length());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Same filter and limit step as et_1's watcher, writing its result back to et_2.
            et_2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String CurInput;
                    for (int i = 0; i < s.toString().length(); i++) {
                        CurInput = s.toString().substring(i, i + 1);
                        if (!(ServiceBle7220N.ConstHZ_Str + ServiceBle7220N.NewHZ_Str).contains(CurInput))
                        {
                            byte[] bytestring = CurInput.getBytes();
                            int ibytestring = bytestring[0];
                            if (ibytestring >= 0x80 || ibytestring < 0)
                            {
                                CurInput = s.toString().replace(CurInput, "");
                                et_2.setText(CurInput);
                            }
                        }
                    }
                    CurInput = s.toString().trim();
                    if (!TextUtils.isEmpty(CurInput)) {
                        String afterInput = CHexConver.getLimitInput(CurInput);
                        if (!TextUtils.isEmpty(afterInput) && !afterInput.equals(CurInput)) {
                            et_2.setText(afterInput);
                            et_2.setSelection(afterInput.length());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Same filter and limit step as et_1's watcher, writing back to et_3.
            et_3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String CurInput;
                    for (int i = 0; i < s.toString().length(); i++) {
                        CurInput = s.toString().substring(i, i + 1);
                        if (!(ServiceBle7220N.ConstHZ_Str + ServiceBle7220N.NewHZ_Str).contains(CurInput))
                        {
                            byte[] bytestring = CurInput.getBytes();
                            int ibytestring = bytestring[0];
                            if (ibytestring >= 0x80 || ibytestring < 0)
                            {
                                CurInput = s.toString().replace(CurInput, "");
                                et_3.setText(CurInput);
                            }
                        }
                    }
                    CurInput = s.toString().trim();
                    if (!TextUtils.isEmpty(CurInput)) {
                        String afterInput = CHexConver.getLimitInput(CurInput);
                        if (!TextUtils.isEmpty(afterInput) && !afterInput.equals(CurInput)) {
                            et_3.setText(afterInput);
                            et_3.setSelection(afterInput.length());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Same filter and limit step as et_1's watcher, writing back to et_4.
            et_4.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String CurInput;
                    for (int i = 0; i < s.toString().length(); i++) {
                        CurInput = s.toString().substring(i, i + 1);
                        if (!(ServiceBle7220N.ConstHZ_Str + ServiceBle7220N.NewHZ_Str).contains(CurInput))
                        {
                            byte[] bytestring = CurInput.getBytes();
                            int ibytestring = bytestring[0];
                            if (ibytestring >= 0x80 || ibytestring < 0)
                            {
                                CurInput = s.toString().replace(CurInput, "");
                                et_4.setText(CurInput);
                            }
                        }
                    }
                    CurInput = s.toString().trim();
                    if (!TextUtils.isEmpty(CurInput)) {
                        String afterInput = CHexConver.getLimitInput(CurInput);
                        if (!TextUtils.isEmpty(afterInput) && !afterInput.equals(CurInput)) {
                            et_4.setText(afterInput);
                            et_4.setSelection(afterInput.length());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Same filter and limit step as et_1's watcher, writing back to et_5.
            et_5.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String CurInput;
                    for (int i = 0; i < s.toString().length(); i++) {
                        CurInput = s.toString().substring(i, i + 1);
                        if (!(ServiceBle7220N.ConstHZ_Str + ServiceBle7220N.NewHZ_Str).contains(CurInput))
                        {
                            byte[] bytestring = CurInput.getBytes();
                            int ibytestring = bytestring[0];
                            if (ibytestring >= 0x80 || ibytestring < 0)
                            {
                                CurInput = s.toString().replace(CurInput, "");
                                et_5.setText(CurInput);
                            }
                        }
                    }
                    CurInput = s.toString().trim();
                    if (!TextUtils.isEmpty(CurInput)) {
                        String afterInput = CHexConver.getLimitInput(CurInput);
                        if (!TextUtils.isEmpty(afterInput) && !afterInput.equals(CurInput)) {
                            et_5.setText(afterInput);
                            et_5.setSelection(afterInput.length());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Same filter and limit step as et_1's watcher, writing back to et_6.
            et_6.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String CurInput;
                    for (int i = 0; i < s.toString().length(); i++) {
                        CurInput = s.toString().substring(i, i + 1);
                        if (!(ServiceBle7220N.ConstHZ_Str + ServiceBle7220N.NewHZ_Str).contains(CurInput))
                        {
                            byte[] bytestring = CurInput.getBytes();
                            int ibytestring = bytestring[0];
                            if (ibytestring >= 0x80 || ibytestring < 0)
                            {
                                CurInput = s.toString().replace(CurInput, "");
                                et_6.setText(CurInput);
                            }
                        }
                    }
                    CurInput = s.toString().trim();
                    if (!TextUtils.isEmpty(CurInput)) {
                        String afterInput = CHexConver.getLimitInput(CurInput);
                        if (!TextUtils.isEmpty(afterInput) && !afterInput.equals(CurInput)) {
                            et_6.setText(afterInput);
                            et_6.setSelection(afterInput.length());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Same filter and limit step as et_1's watcher, writing back to et_7.
            et_7.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String CurInput;
                    for (int i = 0; i < s.toString().length(); i++) {
                        CurInput = s.toString().substring(i, i + 1);
                        if (!(ServiceBle7220N.ConstHZ_Str + ServiceBle7220N.NewHZ_Str).contains(CurInput))
                        {
                            byte[] bytestring = CurInput.getBytes();
                            int ibytestring = bytestring[0];
                            if (ibytestring >= 0x80 || ibytestring < 0)
                            {
                                CurInput = s.toString().replace(CurInput, "");
                                et_7.setText(CurInput);
                            }
                        }
                    }
                    CurInput = s.toString().trim();
                    if (!TextUtils.isEmpty(CurInput)) {
                        String afterInput = CHexConver.getLimitInput(CurInput);
                        if (!TextUtils.isEmpty(afterInput) && !afterInput.equals(CurInput)) {
                            et_7.setText(afterInput);
                            et_7.setSelection(afterInput.length());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the menu through the base class, then switches it to the configuration model.
     * Returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    /**
     * Writes every widget to the service before the base class pauses, so edits are stored
     * whenever the screen leaves the foreground. saveData returns at once if no service is bound.
     */
    @Override
    protected void onPause() {
        saveData();
        super.onPause();
    }

    /**
     * Redraws once the service is bound, because drawData does nothing while service is null.
     */
    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        drawData();
    }

    /**
     * Redraws after a configuration read is reported, whether isok is true or false, so the
     * widgets show whatever the store holds at that point.
     */
    @Override
    public void onNotifyCfgRead(boolean isok) {
        super.onNotifyCfgRead(isok);
        drawData();
    }

    /**
     * Loads each row from base 2500 + 15 × (row − 1). A setSelection that changes a first
     * dropdown's position leads to onItemSelected, so row visibility follows the loaded values.
     * Each setText passes through that field's watcher, so loaded text is filtered like typed
     * text.
     */
    @Override
    public void drawData() {
        // With no bound service there is nothing to read, and the widgets keep their current
        // contents.
        if (service == null) {
            return;
        }
        spinner1_1.setSelection(service.getValue(2500));
        spinner1_2.setSelection(service.getValue(2501));
        // The fourth dropdown is read from base + 2 and the third from base + 3. saveData uses the
        // same pairing, so a value round-trips to the same widget.
        spinner1_4.setSelection(service.getValue(2502));
        spinner1_3.setSelection(service.getValue(2503));
        // The SlipView takes its value straight from base + 4 (2504 for row 1).
        slip_1.setValue(service.getValue(2504));
        spinner2_1.setSelection(service.getValue(2515));
        spinner2_2.setSelection(service.getValue(2516));
        spinner2_4.setSelection(service.getValue(2517));
        spinner2_3.setSelection(service.getValue(2518));
        slip_2.setValue(service.getValue(2519));
        spinner3_1.setSelection(service.getValue(2530));
        spinner3_2.setSelection(service.getValue(2531));
        spinner3_4.setSelection(service.getValue(2532));
        spinner3_3.setSelection(service.getValue(2533));
        slip_3.setValue(service.getValue(2534));
        spinner4_1.setSelection(service.getValue(2545));
        spinner4_2.setSelection(service.getValue(2546));
        spinner4_4.setSelection(service.getValue(2547));
        spinner4_3.setSelection(service.getValue(2548));
        slip_4.setValue(service.getValue(2549));
        spinner5_1.setSelection(service.getValue(2560));
        spinner5_2.setSelection(service.getValue(2561));
        spinner5_4.setSelection(service.getValue(2562));
        spinner5_3.setSelection(service.getValue(2563));
        slip_5.setValue(service.getValue(2564));

        // Row 6: 2500 + 15 × 5 = 2575, with the same offsets as the rows above.
        spinner6_1.setSelection(service.getValue(2575));
        spinner6_2.setSelection(service.getValue(2576));
        spinner6_4.setSelection(service.getValue(2577));
        spinner6_3.setSelection(service.getValue(2578));
        slip_6.setValue(service.getValue(2579));

        // Row 7: 2500 + 15 × 6 = 2590, the last base used on this screen.
        spinner7_1.setSelection(service.getValue(2590));
        spinner7_2.setSelection(service.getValue(2591));
        spinner7_4.setSelection(service.getValue(2592));
        spinner7_3.setSelection(service.getValue(2593));
        slip_7.setValue(service.getValue(2594));
        // Text is read at base + 5 with argument 10, for example 2505 for row 1 and 2595 for row
        // 7. saveData writes these fields through setZiFuString slots instead.
        et_1.setText(service.Config_Conversion_String(2505, 10));
        et_2.setText(service.Config_Conversion_String(2520, 10));
        et_3.setText(service.Config_Conversion_String(2535, 10));
        et_4.setText(service.Config_Conversion_String(2550, 10));
        et_5.setText(service.Config_Conversion_String(2565, 10));
        et_6.setText(service.Config_Conversion_String(2580, 10));
        et_7.setText(service.Config_Conversion_String(2595, 10));
    }

    /**
     * Writes every widget back with the same register layout as drawData. Spinner positions are
     * stored as plain integers, and hidden widgets are written too, so hiding part of a row never
     * clears its stored values.
     */
    @Override
    public void saveData() {
        if (service == null) {
            return;
        }
        // Any exception is printed and the remaining writes are skipped. Values set before the
        // failure stay written.
        try {
            // getSelectedItemPosition gives the list index, and that index is the number stored.
            service.setValue(2500, spinner1_1.getSelectedItemPosition());
            service.setValue(2501, spinner1_2.getSelectedItemPosition());
            service.setValue(2502, spinner1_4.getSelectedItemPosition());
            service.setValue(2503, spinner1_3.getSelectedItemPosition());
            service.setValue(2504, slip_1.getValue());
            service.setValue(2515, spinner2_1.getSelectedItemPosition());
            service.setValue(2516, spinner2_2.getSelectedItemPosition());
            service.setValue(2517, spinner2_4.getSelectedItemPosition());
            service.setValue(2518, spinner2_3.getSelectedItemPosition());
            service.setValue(2519, slip_2.getValue());
            service.setValue(2530, spinner3_1.getSelectedItemPosition());
            service.setValue(2531, spinner3_2.getSelectedItemPosition());
            service.setValue(2532, spinner3_4.getSelectedItemPosition());
            service.setValue(2533, spinner3_3.getSelectedItemPosition());
            service.setValue(2534, slip_3.getValue());
            service.setValue(2545, spinner4_1.getSelectedItemPosition());
            service.setValue(2546, spinner4_2.getSelectedItemPosition());
            service.setValue(2547, spinner4_4.getSelectedItemPosition());
            service.setValue(2548, spinner4_3.getSelectedItemPosition());
            service.setValue(2549, slip_4.getValue());
            service.setValue(2560, spinner5_1.getSelectedItemPosition());
            service.setValue(2561, spinner5_2.getSelectedItemPosition());
            service.setValue(2562, spinner5_4.getSelectedItemPosition());
            service.setValue(2563, spinner5_3.getSelectedItemPosition());
            service.setValue(2564, slip_5.getValue());

            service.setValue(2575, spinner6_1.getSelectedItemPosition());
            service.setValue(2576, spinner6_2.getSelectedItemPosition());
            service.setValue(2577, spinner6_4.getSelectedItemPosition());
            service.setValue(2578, spinner6_3.getSelectedItemPosition());
            service.setValue(2579, slip_6.getValue());

            service.setValue(2590, spinner7_1.getSelectedItemPosition());
            service.setValue(2591, spinner7_2.getSelectedItemPosition());
            service.setValue(2592, spinner7_4.getSelectedItemPosition());
            service.setValue(2593, spinner7_3.getSelectedItemPosition());
            service.setValue(2594, slip_7.getValue());
            // Text goes to setZiFuString slots 2 to 8 for rows 1 to 7, trimmed, rather than to the
            // base + 5 registers that drawData reads.
            service.setZiFuString(2, et_1.getText().toString().trim());
            service.setZiFuString(3, et_2.getText().toString().trim());
            service.setZiFuString(4, et_3.getText().toString().trim());
            service.setZiFuString(5, et_4.getText().toString().trim());
            service.setZiFuString(6, et_5.getText().toString().trim());
            service.setZiFuString(7, et_6.getText().toString().trim());
            service.setZiFuString(8, et_7.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the rest of a row when its first dropdown changes. Position 0 shows
     * everything. Any other position hides the third and fourth dropdowns with INVISIBLE, which
     * keeps their layout space, and the SlipView and text field with GONE, which frees theirs. The
     * second dropdown is never touched.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the view id. Only the seven first-column spinners carry this listener, so
        // any other id falls to default.
        switch (parent.getId()) {
            case R.id.spinner1_1:
                // Reads the spinner's own current position instead of the position argument.
                // Position 0 of adapter1 is the only choice that shows the whole row.
                if (spinner1_1.getSelectedItemPosition() != 0) {
                    spinner1_3.setVisibility(View.INVISIBLE);
                    spinner1_4.setVisibility(View.INVISIBLE);
                    // Hidden controls keep their values, and saveData still writes them.
                    slip_1.setVisibility(View.GONE);
                    et_1.setVisibility(View.GONE);
                } else {
                    spinner1_3.setVisibility(View.VISIBLE);
                    spinner1_4.setVisibility(View.VISIBLE);
                    slip_1.setVisibility(View.VISIBLE);
                    et_1.setVisibility(View.VISIBLE);
                }
                break;
            // Row 2 applies the same rule to its own widgets.
            case R.id.spinner2_1:
                if (spinner2_1.getSelectedItemPosition() != 0) {
                    spinner2_3.setVisibility(View.INVISIBLE);
                    spinner2_4.setVisibility(View.INVISIBLE);
                    slip_2.setVisibility(View.GONE);
                    et_2.setVisibility(View.GONE);
                } else {
                    spinner2_3.setVisibility(View.VISIBLE);
                    spinner2_4.setVisibility(View.VISIBLE);
                    slip_2.setVisibility(View.VISIBLE);
                    et_2.setVisibility(View.VISIBLE);
                }
                break;
            // Row 3 applies the same rule to its own widgets.
            case R.id.spinner3_1:
                if (spinner3_1.getSelectedItemPosition() != 0) {
                    spinner3_3.setVisibility(View.INVISIBLE);
                    spinner3_4.setVisibility(View.INVISIBLE);
                    slip_3.setVisibility(View.GONE);
                    et_3.setVisibility(View.GONE);
                } else {
                    spinner3_3.setVisibility(View.VISIBLE);
                    spinner3_4.setVisibility(View.VISIBLE);
                    slip_3.setVisibility(View.VISIBLE);
                    et_3.setVisibility(View.VISIBLE);
                }
                break;
            // Row 4 applies the same rule to its own widgets.
            case R.id.spinner4_1:
                if (spinner4_1.getSelectedItemPosition() != 0) {
                    spinner4_3.setVisibility(View.INVISIBLE);
                    spinner4_4.setVisibility(View.INVISIBLE);
                    slip_4.setVisibility(View.GONE);
                    et_4.setVisibility(View.GONE);
                } else {
                    spinner4_3.setVisibility(View.VISIBLE);
                    spinner4_4.setVisibility(View.VISIBLE);
                    slip_4.setVisibility(View.VISIBLE);
                    et_4.setVisibility(View.VISIBLE);
                }
                break;
            // Row 5 applies the same rule to its own widgets.
            case R.id.spinner5_1:
                if (spinner5_1.getSelectedItemPosition() != 0) {
                    spinner5_3.setVisibility(View.INVISIBLE);
                    spinner5_4.setVisibility(View.INVISIBLE);
                    slip_5.setVisibility(View.GONE);
                    et_5.setVisibility(View.GONE);
                } else {
                    spinner5_3.setVisibility(View.VISIBLE);
                    spinner5_4.setVisibility(View.VISIBLE);
                    slip_5.setVisibility(View.VISIBLE);
                    et_5.setVisibility(View.VISIBLE);
                }
                break;
            // Row 6 applies the same rule to its own widgets.
            case R.id.spinner6_1:
                if (spinner6_1.getSelectedItemPosition() != 0) {
                    spinner6_3.setVisibility(View.INVISIBLE);
                    spinner6_4.setVisibility(View.INVISIBLE);
                    slip_6.setVisibility(View.GONE);
                    et_6.setVisibility(View.GONE);
                } else {
                    spinner6_3.setVisibility(View.VISIBLE);
                    spinner6_4.setVisibility(View.VISIBLE);
                    slip_6.setVisibility(View.VISIBLE);
                    et_6.setVisibility(View.VISIBLE);
                }
                break;
            // Row 7 applies the same rule to its own widgets.
            case R.id.spinner7_1:
                if (spinner7_1.getSelectedItemPosition() != 0) {
                    spinner7_3.setVisibility(View.INVISIBLE);
                    spinner7_4.setVisibility(View.INVISIBLE);
                    slip_7.setVisibility(View.GONE);
                    et_7.setVisibility(View.GONE);
                } else {
                    spinner7_3.setVisibility(View.VISIBLE);
                    spinner7_4.setVisibility(View.VISIBLE);
                    slip_7.setVisibility(View.VISIBLE);
                    et_7.setVisibility(View.VISIBLE);
                }
                break;
            // Ids outside the seven first dropdowns change nothing.
            default:
                break;
        }
    }

    /**
     * Nothing happens when a dropdown loses its selection, and each row keeps its current
     * visibility.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
