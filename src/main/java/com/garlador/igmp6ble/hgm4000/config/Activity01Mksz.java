/*
 * Module settings screen. It maps spinners, two check boxes, two SlipViews and a password field to
 * numbered configuration values held by the service. drawData reads those values with getValue
 * when the service connects or a configuration read is reported. saveData writes them back with
 * setValue when the screen is paused. Spinner positions are stored directly as the values, and
 * each check box enables or disables the input that depends on it.
 */
package com.garlador.igmp6ble.hgm4000.config;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.view.SlipView;

/**
 * 模块设置界面
 */
public class Activity01Mksz extends ActivityBaseHgm4000 implements CompoundButton.OnCheckedChangeListener {

    static final String TAG = "ActivityMksz";

    Spinner mksdms;
    ArrayAdapter<String> adapter0;

    Spinner jlxz;
    ArrayAdapter<String> adapter1;

    Spinner yyxz;
    ArrayAdapter<String> adapter2;

    Spinner wddw;
    ArrayAdapter<String> adapter3;
    Spinner yldw;
    ArrayAdapter<String> adapter4;
    LinearLayout linner_wddw;
    LinearLayout linner_yldw;

    CheckBox checkBoxKJJMSN;
    SlipView slip_kjjmys;

    SlipView slip_mkdz;
    CheckBox checkBoxKLSZ;
    EditText textKL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm4000_activity_01mksz);

        textKL = (EditText) findViewById(R.id.textKL);
        // Values are saved and restored as spinner positions, so the order of entries in each
        // string array must match the numbers the configuration expects.
        adapter0 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.mksdms));

        adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.jlxz));

        adapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.yyxz_4000));

        adapter3 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.wddw));

        adapter4 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.yldw));

        mksdms = (Spinner) findViewById(R.id.mksdms);
        jlxz = (Spinner) findViewById(R.id.jlxz);
        yyxz = (Spinner) findViewById(R.id.yyxz);

        wddw = (Spinner) findViewById(R.id.wddw);
        yldw = (Spinner) findViewById(R.id.yldw);
        linner_wddw = (LinearLayout) findViewById(R.id.linner_wddw);
        linner_yldw = (LinearLayout) findViewById(R.id.linner_yldw);
        // These two rows are hidden, yet drawData and saveData still read and write their spinner
        // selections under 2036 and 2037.
        linner_wddw.setVisibility(View.GONE);
        linner_yldw.setVisibility(View.GONE);
        mksdms.setAdapter(adapter0);
        jlxz.setAdapter(adapter1);
        yyxz.setAdapter(adapter2);

        wddw.setAdapter(adapter3);
        yldw.setAdapter(adapter4);

        slip_kjjmys = (SlipView) findViewById(R.id.slip_kjjmys);
        slip_mkdz = (SlipView) findViewById(R.id.slip_mkdz);
        checkBoxKLSZ = (CheckBox) findViewById(R.id.checkBoxKLSZ);

        checkBoxKJJMSN = (CheckBox) findViewById(R.id.checkBoxKJJMSN);

        // Sets the starting enabled state from the check boxes before the listeners are attached;
        // later changes come through onCheckedChanged.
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
        // Saves before super.onPause so the edited values reach the service whenever the screen is
        // left.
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
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.checkBoxKLSZ:
                // Guarded in case the listener fires while textKL is still unset.
                if (null != textKL)
                    textKL.setEnabled(isChecked);
                break;
            case R.id.checkBoxKJJMSN:
                slip_kjjmys.setEnabled(isChecked);
                break;
        }
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean notiFlag) {
        super.onNotifyCfgRead(notiFlag);

        drawData();
    }

    @Override
    public void drawData() {
        int nValue = service.getValue(1070);
        mksdms.setSelection(nValue);

        // 交流相序
        jlxz.setSelection(service.getValue(1080));

        // Only a stored 1 checks the box; any other value leaves it unchecked.
        boolean bSelect = ((1 == service.getValue(2026)) ? true : false);
        checkBoxKJJMSN.setChecked(bSelect);
        nValue = service.getValue(2027);
        Log.d(TAG, "数值:" + nValue);
        slip_kjjmys.setValue(nValue);
        nValue = service.getValue(1071);
        Log.d(TAG, "数值:" + nValue);
        slip_mkdz.setValue(nValue);

        // 设置密码
        String sValue = String.format("%04d", service.getValue(1073));
        textKL.setText(sValue);
        // The password enable flag is a service field rather than a numbered value, so it is read
        // and written directly.
        checkBoxKLSZ.setChecked(service.setPasswordEnable);
        textKL.setEnabled(service.setPasswordEnable);

        yyxz.setSelection(service.getValue(1072));
        wddw.setSelection(service.getValue(2036));
        yldw.setSelection(service.getValue(2037));

    }

    @Override
    public void saveData() {
        if (null == service)
            return;
        service.setValue(1070, mksdms.getSelectedItemPosition());

        // 交流相序
        service.setValue(1080, jlxz.getSelectedItemPosition());

        // The check box is stored as 1 when checked and 0 when not, matching the test in drawData.
        int nValue = (checkBoxKJJMSN.isChecked() ? 1 : 0);
        service.setValue(2026, nValue);
        service.setValue(2027, slip_kjjmys.getValue());
        service.setValue(1071, slip_mkdz.getValue());

        service.setValue(1072, yyxz.getSelectedItemPosition());
        service.setValue(2036, wddw.getSelectedItemPosition());
        service.setValue(2037, yldw.getSelectedItemPosition());

        // 设置密码：仅保存 0~9999 的有效数值
        nValue = -1;
        // Empty or non-numeric text fails to parse and leaves -1, so value 1073 is left unchanged.
        // "0042" parses to 42, and "12345" parses but is rejected as over 9999.
        try {
            nValue = Integer.parseInt(textKL.getText().toString());
        } catch (Exception e) {
        }
        if (nValue >= 0 && nValue <= 9999) {
            service.setValue(1073, nValue);

        }

        // Saved whether or not the password text was accepted.
        service.setPasswordEnable = checkBoxKLSZ.isChecked();

    }

}
