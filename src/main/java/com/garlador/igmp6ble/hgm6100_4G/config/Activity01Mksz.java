/*
 * Edits one page of controller settings held by the bound service: most widgets are tied to an
 * integer key that is read with service.getValue and written with service.setValue. drawData
 * copies the values into the widgets when the service connects or a config read is reported.
 * saveData copies the widget states back when the activity pauses. Two checkboxes gate other
 * inputs through onCheckedChanged, and the password flag travels on the service's
 * setPasswordEnable field instead of a key. Spinner positions equal the stored values, so the item
 * order in each string array must match the values its key holds.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.view.SlipView;

public class Activity01Mksz extends ActivityBaseHgm6100_4G implements
        CompoundButton.OnCheckedChangeListener {
    static final String TAG = "ActivityMksz";
    /**
     * drawData passes each spinner's raw stored value to setSelection, and saveData writes back
     * the selected position.
     */
    Spinner mksdms, jlxz, yyxz, wddw, yldw;
    SlipView slip_kjjmys, slip_mkdz;
    EditText textKL;
    CheckBox checkBoxKJJMSN, checkBoxKLSZ;
    ArrayAdapter<String> adapter0, adapter1, adapter2, adapter3, adapter4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm6120_activity_01mksz);

        textKL = (EditText) findViewById(R.id.textKL);
        // ------------------models selection--------------
        adapter0 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources()
                .getStringArray(R.array.mksdms));
        adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources()
                .getStringArray(R.array.jlxz));
        adapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources()
                .getStringArray(R.array.yyxz));
        adapter3 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources()
                .getStringArray(R.array.wddw));
        adapter4 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, getResources()
                .getStringArray(R.array.yldw));

        // models
        mksdms = (Spinner) findViewById(R.id.mksdms);
        jlxz = (Spinner) findViewById(R.id.jlxz);
        yyxz = (Spinner) findViewById(R.id.yyxz);
        wddw = (Spinner) findViewById(R.id.wddw);
        yldw = (Spinner) findViewById(R.id.yldw);

        mksdms.setAdapter(adapter0);
        jlxz.setAdapter(adapter1);
        yyxz.setAdapter(adapter2);
        wddw.setAdapter(adapter3);
        yldw.setAdapter(adapter4);

        // other items
        slip_kjjmys = (SlipView) findViewById(R.id.slip_kjjmys);
        slip_mkdz = (SlipView) findViewById(R.id.slip_mkdz);
        checkBoxKLSZ = (CheckBox) findViewById(R.id.checkBoxKLSZ);
        checkBoxKJJMSN = (CheckBox) findViewById(R.id.checkBoxKJJMSN);

        // Sets the starting enabled state from the layout's checkbox state before any data
        // arrives; later changes, including those made by setChecked in drawData, reach
        // onCheckedChanged.
        slip_kjjmys.setEnabled(checkBoxKJJMSN.isChecked());
        textKL.setEnabled(checkBoxKLSZ.isChecked());

        checkBoxKLSZ.setOnCheckedChangeListener(this);
        checkBoxKJJMSN.setOnCheckedChangeListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        saveData();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean arg1) {
        switch (buttonView.getId()) {
            case R.id.checkBoxKJJMSN:
                slip_kjjmys.setEnabled(arg1);
                break;
            case R.id.checkBoxKLSZ:
                if (textKL != null)
                    textKL.setEnabled(arg1);
                break;
        }
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();

        drawData();

    }

    @Override
    public void onNotifyCfgRead(boolean bDone) {
        super.onNotifyCfgRead(bDone);
        drawData();
    }

    @Override
    public void drawData() {
        int model;

        // get models serial
        model = service.getValue(1070);
        // The stored value is used as the list position, e.g. a value of 2 selects the third entry
        // of the mksdms array.
        mksdms.setSelection(model);

        model = service.getValue(1080);
        jlxz.setSelection(model);

        // ----------------

        model = service.getValue(2026);
        boolean checked = (1 == model);
        // setChecked calls onCheckedChanged when the state changes, which enables or disables
        // slip_kjjmys.
        checkBoxKJJMSN.setChecked(checked);

        model = service.getValue(2027);
        Log.d(TAG, "数值:" + model);
        slip_kjjmys.setValue(model);

        model = service.getValue(1071);
        Log.d(TAG, "数值:" + model);
        slip_mkdz.setValue(model);

        model = service.getValue(1073);
        // Zero-pads to four digits, e.g. 42 shows as 0042.
        String str = String.format("%04d", model);
        textKL.setText(str);
        // The flag comes from a field on the service, not a key; textKL is also enabled here
        // directly, so it matches even when setChecked leaves the state unchanged and no callback
        // fires.
        checkBoxKLSZ.setChecked(service.setPasswordEnable);
        textKL.setEnabled(service.setPasswordEnable);

        model = service.getValue(1072);
        yyxz.setSelection(model);

        model = service.getValue(2036);
        wddw.setSelection(model);

        model = service.getValue(2037);
        yldw.setSelection(model);

    }

    @Override
    public void saveData() {
        int model;
        // Without a bound service nothing is written, e.g. on a pause before onServiceConnted.
        if (service == null)
            return;

        // save models serial
        model = mksdms.getSelectedItemPosition();
        service.setValue(1070, model);
        model = jlxz.getSelectedItemPosition();
        service.setValue(1080, model);

        // -----------------

        model = (checkBoxKJJMSN.isChecked()) ? 1 : 0;
        service.setValue(2026, model);

        model = slip_kjjmys.getValue();
        service.setValue(2027, model);

        model = slip_mkdz.getValue();
        service.setValue(1071, model);

        model = yyxz.getSelectedItemPosition();
        service.setValue(1072, model);

        model = wddw.getSelectedItemPosition();
        service.setValue(2036, model);

        model = yldw.getSelectedItemPosition();
        service.setValue(2037, model);

        int pw;
        // Empty or non-numeric text makes parseInt throw, giving -1, so key 1073 keeps its old
        // value; 12345 parses but fails the 0 to 9999 range and is also dropped, while 0042 parses
        // to 42.
        try {
            pw = Integer.parseInt(textKL.getText().toString());
        } catch (Exception e) {
            pw = -1;
        }
        if (pw >= 0 && pw <= 9999)
            service.setValue(1073, pw);

        // Stored whether or not the password text was accepted, so the flag can change while key
        // 1073 stays as it was.
        service.setPasswordEnable = (checkBoxKLSZ.isChecked());

    }
}
