/*
 * Shows and edits one block of keyed integer settings. drawData copies the values stored under
 * keys 1600 to 1612 in service into spinners, sliders, checkboxes and a numeric password field.
 * saveData writes the current widget state back under the same keys. drawData runs when the
 * service connects and after every config-read notification, and saveData runs on every pause. Two
 * checkboxes control whether other widgets can be used: one enables the password field and the
 * other enables the key-lock delay slider, both at creation and on each toggle. The password is
 * held to the range 0 to 65535 while typing and again on save.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.view.SlipView;

/**
 * 模块设置
 */
public class ActivityMksz extends ActivityBaseHgm7220N implements CompoundButton.OnCheckedChangeListener{
    final static String TAG = "ActivityMksz";

    Spinner mksdms;//模块速度模式
    Spinner tzw;
    Spinner yyxz;
    Spinner zyxsxz;
    SlipView slip_bgsj;
    SlipView slip_mkdz;
    SlipView slip_kjjmys;
    /**
     * Enables or disables slip_kjjmys when toggled; its state is stored as 1 or 0 under key 1607.
     */
    CheckBox checkBoxKJJMSN;
    /**
     * Enables or disables textKL when toggled; its state is kept in service.setPasswordEnable
     * rather than under a numeric key.
     */
    CheckBox checkBoxKLSZ;
    EditText textKL;
    Spinner yldw;
    /**
     * Stored as 1 or 0 under key 1612; it has no listener, so it does not enable or disable
     * anything on screen.
     */
    CheckBox cb_ecurun;

    /**
     * Each spinner's selected position is the number that gets stored, so the order of the backing
     * string array decides what each stored value means.
     */
    ArrayAdapter<String> mksdmsAdapter;
    ArrayAdapter<String> tzwAdapter;
    ArrayAdapter<String> yyxzAdapter;
    ArrayAdapter<String> zyxsxzAdapter;
    ArrayAdapter<String> yldwAdapter;
    ArrayAdapter<String> yldwarrAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm7220n_activity_01mksz);
        textKL = (EditText) findViewById(R.id.textKL);

        // Each adapter is filled from a string-array resource, and positions in that array are
        // read and written directly as setting values.
        mksdmsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.getResources().getStringArray(R.array.mksdms));
        tzwAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.getResources().getStringArray(R.array.tzw_7120));
        yyxzAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.getResources().getStringArray(R.array.yyxz_7120));
        zyxsxzAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.getResources().getStringArray(R.array.zyxsxz_7120));
        yldwAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.getResources().getStringArray(R.array.yldw));
        yldwarrAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, this.getResources().getStringArray(R.array.yldwarr));

        mksdms = (Spinner) this.findViewById(R.id.mksdms);
        tzw = (Spinner) findViewById(R.id.jlxz);
        yyxz = (Spinner) findViewById(R.id.yyxz);
        zyxsxz = (Spinner) findViewById(R.id.wddw);
        yldw = (Spinner) findViewById(R.id.yldw);
        slip_bgsj = (SlipView) findViewById(R.id.slip_bgsj);

        mksdms.setAdapter(mksdmsAdapter);
        tzw.setAdapter(tzwAdapter);
        yyxz.setAdapter(yyxzAdapter);
        zyxsxz.setAdapter(zyxsxzAdapter);
        yldw.setAdapter(yldwarrAdapter);

        slip_kjjmys = (SlipView) findViewById(R.id.slip_kjjmys);
        slip_mkdz = (SlipView) findViewById(R.id.slip_mkdz);
        checkBoxKLSZ = (CheckBox) findViewById(R.id.checkBoxKLSZ);
        checkBoxKJJMSN = (CheckBox) findViewById(R.id.checkBoxKJJMSN);
        cb_ecurun = (CheckBox) findViewById(R.id.cb_ecurun);

        // The initial enabled state follows whatever the layout has checked. This must be set here
        // because the listeners attached next only fire on later changes, not on the state already
        // present.
        slip_kjjmys.setEnabled(checkBoxKJJMSN.isChecked());//键锁
        textKL.setEnabled(checkBoxKLSZ.isChecked());
        checkBoxKLSZ.setOnCheckedChangeListener(this);
        checkBoxKJJMSN.setOnCheckedChangeListener(this);

        // 限制密码不超过65535
        textKL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, such as after deleting every digit, is left alone so the user can
                // type a new value.
                if (!TextUtils.isEmpty(s)) {
                    int value;
                    // Text that is not all digits, such as a lone minus sign, fails to parse and
                    // maps to 0, so it is never clamped.
                    try {
                        value = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        // Too many digits for an int still means above 65535.
                        value = TextUtils.isDigitsOnly(s) ? Integer.MAX_VALUE : 0;
                    }
                    // Example: typing "70000" parses to 70000, which is over the limit, so the
                    // text becomes "65535". That setText call runs this method again, parses to
                    // 65535, and stops because 65535 is not above the limit.
                    if (value > 65535) {
                        textKL.setText("65535");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Writing back on every pause keeps edits when the screen is left; saveData returns early
        // if service is null.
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
        // Only the two checkboxes registered in onCreate reach this method.
        switch (buttonView.getId()) {
            case R.id.checkBoxKLSZ:
                if (textKL != null)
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
        // Refreshes every widget as soon as the service is available.
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean success) {
        super.onNotifyCfgRead(success);
        // Redraws after every config read, whether or not it succeeded, so the screen shows
        // whatever service now holds.
        drawData();
    }

    @Override
    public void drawData() {
        Log.e(TAG, "1062 ==" + service.getValue(1602));
        Log.e(TAG, "1063 ==" + service.getValue(1603));

        int mkdzValue;
        int jlxzValue;
        int kljmsnValue;
        int klValue;

        int mkdzdwValue;
        int wddwValue;
        int kjjmysValue;
        int gyxzValue;
        int bgsjValue;
        int yldwValue;

        mkdzdwValue = service.getValue(1600);
        // Each stored value is used directly as a spinner position, with no range check in this
        // method.
        mksdms.setSelection(mkdzdwValue);

        mkdzValue = service.getValue(1601);
        slip_mkdz.setValue(mkdzValue);

        jlxzValue = service.getValue(1602);
        klValue = service.getValue(1603);

        yyxz.setSelection(jlxzValue);
        // setChecked fires onCheckedChanged only when the state actually changes, and that
        // listener also sets textKL's enabled state. The explicit setEnabled below covers the case
        // where the state did not change.
        checkBoxKLSZ.setChecked(service.setPasswordEnable);
        // The stored password is shown in decimal. Setting the text passes it through the watcher,
        // which would clamp a value above 65535.
        textKL.setText("" + klValue);
        textKL.setEnabled(service.setPasswordEnable);

        bgsjValue = service.getValue(1610);
        slip_bgsj.setValue(bgsjValue);

        gyxzValue = service.getValue(1609);
        tzw.setSelection(gyxzValue);

        wddwValue = service.getValue(1606);
        zyxsxz.setSelection(wddwValue);

        kljmsnValue = service.getValue(1607);
        boolean kljm = kljmsnValue == 1;
        // If this changes the box, onCheckedChanged updates slip_kjjmys. If it does not, the
        // slider already matches from onCreate or an earlier toggle.
        checkBoxKJJMSN.setChecked(kljm);
        // 键锁延时
        kjjmysValue = service.getValue(1608);

        slip_kjjmys.setValue(kjjmysValue);

        yldwValue = service.getValue(1611);
        yldw.setSelection(yldwValue);
        //行车自动运行
        cb_ecurun.setChecked(service.getValue(1612) == 1);

    }

    @Override
    public void saveData() {
        // Nothing is written until the service is connected.
        if (service == null) return;

        // 模块制式
        service.setValue(1600, mksdms.getSelectedItemPosition());
        service.setValue(1609, tzw.getSelectedItemPosition());
        // 启用键锁
        service.setValue(1607, checkBoxKJJMSN.isChecked() ? 1 : 0);
        // 键锁延时
        service.setValue(1608, slip_kjjmys.getValue());

        service.setValue(1601, slip_mkdz.getValue());
        service.setValue(1602, yyxz.getSelectedItemPosition());
        service.setValue(1606, zyxsxz.getSelectedItemPosition());
        service.setValue(1610, slip_bgsj.getValue());

        // -1 means "no valid number". Empty or non-numeric text leaves kl at -1, and the range
        // check then skips key 1603, so the earlier stored password stays. For example, "" gives
        // -1 and is not written, "-5" parses but is out of range, and "1234" is written.
        int kl = -1;
        try {
            kl = Integer.parseInt(textKL.getText().toString());
        } catch (Exception e) {
        }
        if (kl >= 0 && kl <= 65535)
            service.setValue(1603, kl);
        // The enable flag is saved even when the password value itself was skipped.
        service.setPasswordEnable = checkBoxKLSZ.isChecked();
        service.setValue(1611, yldw.getSelectedItemPosition());
        //行车自动运行
        service.setValue(1612, cb_ecurun.isChecked() ? 1 : 0);
    }
}
