/*
 * Shows a configuration screen for seven input groups, each a row of four spinners and one
 * SlipView, and moves their values to and from the service object inherited from
 * ActivityBaseHgm7100. drawData copies stored values into the widgets once the service connects or
 * a configuration read is reported. saveData copies widget state back each time the activity
 * pauses. Both use one address table: group n uses five consecutive addresses starting at 2500 +
 * 15 × (n − 1). The first spinner of each row also feeds onItemSelected, which hides or shows the
 * rest of that row.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;
import com.garlador.igmp6ble.view.SlipView;

import java.util.ArrayList;

/**
 * 开关量输入设置
 */
public class ActivityKGLSRKSZ extends ActivityBaseHgm7100 implements AdapterView.OnItemSelectedListener {

    /**
     * Spinners are named spinnerRow_Column: rows 1 to 7 are the input groups, and the column
     * decides which of the four adapters the spinner gets in onCreate.
     */
    Spinner spinner1_1, spinner1_2, spinner1_3, spinner1_4;
    Spinner spinner2_1, spinner2_2, spinner2_3, spinner2_4;
    Spinner spinner3_1, spinner3_2, spinner3_3, spinner3_4;
    Spinner spinner4_1, spinner4_2, spinner4_3, spinner4_4;
    Spinner spinner5_1, spinner5_2, spinner5_3, spinner5_4;
    Spinner spinner6_1, spinner6_2, spinner6_3, spinner6_4;
    Spinner spinner7_1, spinner7_2, spinner7_3, spinner7_4;

    /**
     * One SlipView per row, holding the fifth value of that row's address block.
     */
    SlipView slip_1, slip_2, slip_3, slip_4, slip_5, slip_6, slip_7;
    ArrayList<Spinner> spinners1 = new ArrayList<Spinner>();
    ArrayList<Spinner> spinners2 = new ArrayList<Spinner>();
    ArrayList<Spinner> spinners3 = new ArrayList<Spinner>();
    ArrayList<Spinner> spinners4 = new ArrayList<Spinner>();
    /**
     * One adapter per column, shared by all seven rows, so every spinner in a column offers the
     * same choices. A spinner's selected position, not its text, is what gets stored.
     */
    ArrayAdapter<String> adapter1, adapter2, adapter3, adapter4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id looked up below. findViewById returns null for a missing
        // id, and the later setAdapter or setOnItemSelectedListener call on that field would then
        // throw.
        setContentView(R.layout.hgm7120_activity_kglsrksz);

        spinner1_1 = (Spinner) findViewById(R.id.spinner1_1);
        spinner1_2 = (Spinner) findViewById(R.id.spinner1_2);
        spinner1_3 = (Spinner) findViewById(R.id.spinner1_3);
        spinner1_4 = (Spinner) findViewById(R.id.spinner1_4);
        spinner2_1 = (Spinner) findViewById(R.id.spinner2_1);
        spinner2_2 = (Spinner) findViewById(R.id.spinner2_2);
        spinner2_3 = (Spinner) findViewById(R.id.spinner2_3);
        spinner2_4 = (Spinner) findViewById(R.id.spinner2_4);
        spinner3_1 = (Spinner) findViewById(R.id.spinner3_1);
        spinner3_2 = (Spinner) findViewById(R.id.spinner3_2);
        spinner3_3 = (Spinner) findViewById(R.id.spinner3_3);
        spinner3_4 = (Spinner) findViewById(R.id.spinner3_4);
        spinner4_1 = (Spinner) findViewById(R.id.spinner4_1);
        spinner4_2 = (Spinner) findViewById(R.id.spinner4_2);
        spinner4_3 = (Spinner) findViewById(R.id.spinner4_3);
        spinner4_4 = (Spinner) findViewById(R.id.spinner4_4);
        spinner5_1 = (Spinner) findViewById(R.id.spinner5_1);
        spinner5_2 = (Spinner) findViewById(R.id.spinner5_2);
        spinner5_3 = (Spinner) findViewById(R.id.spinner5_3);
        spinner5_4 = (Spinner) findViewById(R.id.spinner5_4);
        spinner6_1 = (Spinner) findViewById(R.id.spinner6_1);
        spinner6_2 = (Spinner) findViewById(R.id.spinner6_2);
        spinner6_3 = (Spinner) findViewById(R.id.spinner6_3);
        spinner6_4 = (Spinner) findViewById(R.id.spinner6_4);
        spinner7_1 = (Spinner) findViewById(R.id.spinner7_1);
        spinner7_2 = (Spinner) findViewById(R.id.spinner7_2);
        spinner7_3 = (Spinner) findViewById(R.id.spinner7_3);
        spinner7_4 = (Spinner) findViewById(R.id.spinner7_4);

        slip_1 = (SlipView) findViewById(R.id.slip_1);
        slip_2 = (SlipView) findViewById(R.id.slip_2);
        slip_3 = (SlipView) findViewById(R.id.slip_3);
        slip_4 = (SlipView) findViewById(R.id.slip_4);
        slip_5 = (SlipView) findViewById(R.id.slip_5);
        slip_6 = (SlipView) findViewById(R.id.slip_6);
        slip_7 = (SlipView) findViewById(R.id.slip_7);
        // Each adapter takes its entries from a string array resource. A spinner's positions run
        // from 0 to that array's length minus 1, and that range is what drawData and saveData
        // exchange with the service.
        adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.kglsrk_7100));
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

        // Only the first-column spinners get the listener, because onItemSelected reacts to column
        // 1 alone. Changing columns 2 to 4 alters no visibility.
        spinner1_1.setOnItemSelectedListener(this);
        spinner2_1.setOnItemSelectedListener(this);
        spinner3_1.setOnItemSelectedListener(this);
        spinner4_1.setOnItemSelectedListener(this);
        spinner5_1.setOnItemSelectedListener(this);
        spinner6_1.setOnItemSelectedListener(this);
        spinner7_1.setOnItemSelectedListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        // Returning true lets the options menu be shown; the config menu model is set after the
        // base class has built its menu.
        return true;
    }

    @Override
    protected void onPause() {
        // Saving before super.onPause pushes the current widget state into service whenever this
        // screen is left, with no separate save action.
        saveData();
        super.onPause();
    }


    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // drawData does nothing while service is null, so this callback is where the widgets first
        // receive stored values.
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean result) {
        super.onNotifyCfgRead(result);
        // The read result is only passed on to the base class. The screen is redrawn from service
        // whether the read reported success or not.
        drawData();
    }

    @Override
    public void drawData() {
        // Guard for callbacks that arrive before a service is available; the widgets then keep
        // their layout defaults.
        if (service == null) {
            return;
        }
        // Group 1 block: offset 0 goes to column 1, offset 1 to column 2, offset 2 to column 4,
        // offset 3 to column 3, and offset 4 to the SlipView. Columns 3 and 4 are crossed against
        // address order. saveData uses the same crossing, so both methods must change together.
        spinner1_1.setSelection(service.getValue(2500));
        spinner1_2.setSelection(service.getValue(2501));
        spinner1_4.setSelection(service.getValue(2502));
        spinner1_3.setSelection(service.getValue(2503));
        slip_1.setValue(service.getValue(2504));

        // Group 2 starts at 2515 = 2500 + 15, and groups 3 to 7 follow at 2530, 2545, 2560, 2575
        // and 2590 with the same offsets. Addresses between blocks, such as 2505 to 2514, are
        // neither read nor written here.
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

        spinner6_1.setSelection(service.getValue(2575));
        spinner6_2.setSelection(service.getValue(2576));
        spinner6_4.setSelection(service.getValue(2577));
        spinner6_3.setSelection(service.getValue(2578));
        slip_6.setValue(service.getValue(2579));

        // Last block: 2500 + 15 × 6 = 2590, so the highest address this screen uses is 2594.
        spinner7_1.setSelection(service.getValue(2590));
        spinner7_2.setSelection(service.getValue(2591));
        spinner7_4.setSelection(service.getValue(2592));
        spinner7_3.setSelection(service.getValue(2593));
        slip_7.setValue(service.getValue(2594));
    }

    @Override
    public void saveData() {
        // Without a service the widget state is not written anywhere.
        if (service == null) {
            return;
        }
        // Mirror of drawData: same addresses, and column 4 again sits at offset 2. Hidden controls
        // are written too, so hiding a row's columns does not clear their stored values.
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

        // Group 7 closes the table at 2594, matching the final block read in drawData.
        service.setValue(2590, spinner7_1.getSelectedItemPosition());
        service.setValue(2591, spinner7_2.getSelectedItemPosition());
        service.setValue(2592, spinner7_4.getSelectedItemPosition());
        service.setValue(2593, spinner7_3.getSelectedItemPosition());
        service.setValue(2594, slip_7.getValue());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // Switching on the view id lets one listener serve all seven first-column spinners. Each
        // case touches only the controls of its own row.
        switch (parent.getId()) {
            case R.id.spinner1_1:
                // Position 0 is the only choice that keeps the row's other controls. Any other
                // position hides them: columns 3 and 4 become INVISIBLE and keep their space in
                // the layout, while the SlipView becomes GONE and gives up its space. Example:
                // choosing position 2 in spinner1_1 hides spinner1_3, spinner1_4 and slip_1;
                // choosing 0 again shows all three.
                if (spinner1_1.getSelectedItemPosition() != 0) {
                    spinner1_3.setVisibility(View.INVISIBLE);
                    spinner1_4.setVisibility(View.INVISIBLE);
                    slip_1.setVisibility(View.GONE);
                } else {
                    spinner1_3.setVisibility(View.VISIBLE);
                    spinner1_4.setVisibility(View.VISIBLE);
                    slip_1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.spinner2_1:
                if (spinner2_1.getSelectedItemPosition() != 0) {
                    spinner2_3.setVisibility(View.INVISIBLE);
                    spinner2_4.setVisibility(View.INVISIBLE);
                    slip_2.setVisibility(View.GONE);
                } else {
                    spinner2_3.setVisibility(View.VISIBLE);
                    spinner2_4.setVisibility(View.VISIBLE);
                    slip_2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.spinner3_1:
                if (spinner3_1.getSelectedItemPosition() != 0) {
                    spinner3_3.setVisibility(View.INVISIBLE);
                    spinner3_4.setVisibility(View.INVISIBLE);
                    slip_3.setVisibility(View.GONE);
                } else {
                    spinner3_3.setVisibility(View.VISIBLE);
                    spinner3_4.setVisibility(View.VISIBLE);
                    slip_3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.spinner4_1:
                if (spinner4_1.getSelectedItemPosition() != 0) {
                    spinner4_3.setVisibility(View.INVISIBLE);
                    spinner4_4.setVisibility(View.INVISIBLE);
                    slip_4.setVisibility(View.GONE);
                } else {
                    spinner4_3.setVisibility(View.VISIBLE);
                    spinner4_4.setVisibility(View.VISIBLE);
                    slip_4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.spinner5_1:
                if (spinner5_1.getSelectedItemPosition() != 0) {
                    spinner5_3.setVisibility(View.INVISIBLE);
                    spinner5_4.setVisibility(View.INVISIBLE);
                    slip_5.setVisibility(View.GONE);
                } else {
                    spinner5_3.setVisibility(View.VISIBLE);
                    spinner5_4.setVisibility(View.VISIBLE);
                    slip_5.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.spinner6_1:
                if (spinner6_1.getSelectedItemPosition() != 0) {
                    spinner6_3.setVisibility(View.INVISIBLE);
                    spinner6_4.setVisibility(View.INVISIBLE);
                    slip_6.setVisibility(View.GONE);
                } else {
                    spinner6_3.setVisibility(View.VISIBLE);
                    spinner6_4.setVisibility(View.VISIBLE);
                    slip_6.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.spinner7_1:
                if (spinner7_1.getSelectedItemPosition() != 0) {
                    spinner7_3.setVisibility(View.INVISIBLE);
                    spinner7_4.setVisibility(View.INVISIBLE);
                    slip_7.setVisibility(View.GONE);
                } else {
                    spinner7_3.setVisibility(View.VISIBLE);
                    spinner7_4.setVisibility(View.VISIBLE);
                    slip_7.setVisibility(View.VISIBLE);
                }
                break;
            // onCreate registers this listener only on the seven first-column spinners, so no
            // other id is expected here.
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
