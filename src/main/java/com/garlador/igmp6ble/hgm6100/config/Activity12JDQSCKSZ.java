/*
 * Edits four output choices held in Spinners that share one option list, each tied to one device
 * value from 1052 to 1055. drawData copies the service's values into the spinner positions once
 * the service connects and again after each config read. saveData copies the positions back when
 * the screen pauses. Both return at once while service is null.
 */
package com.garlador.igmp6ble.hgm6100.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;

//继电器输出设置
public class Activity12JDQSCKSZ extends ActivityBaseHgm6100 {

    Spinner spinner1;
    Spinner spinner2;
    Spinner spinner3;
    Spinner spinner4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hgm6120_activity_12jdqscksz);

        spinner1 = (Spinner) findViewById(R.id.spinner1);
        spinner2 = (Spinner) findViewById(R.id.spinner2);
        spinner3 = (Spinner) findViewById(R.id.spinner3);
        spinner4 = (Spinner) findViewById(R.id.spinner4);

        // The resource array is kept in a field so that entry 6 can be relabelled before the
        // adapter wraps it.
        strArray = getResources().getStringArray(R.array.jdqsrksz);
        //devModel为0时，第06项显示为label_bl
        if(((BaseApplication)getApplication()).devModel==0){
            // Assumes the array has at least seven entries; the new text keeps the number prefix,
            // giving "06 " followed by the label_bl string.
            strArray[6] = "06 " + getResources().getString(R.string.label_bl);
        }

        // One adapter backs all four spinners, so they always offer the same entries.
        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, strArray);

        spinner1.setAdapter(spinnerAdapter);
        spinner2.setAdapter(spinnerAdapter);
        spinner3.setAdapter(spinnerAdapter);
        spinner4.setAdapter(spinnerAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        setMenuModel(MENU_MODEL_CONFIG);

        return true;
    }

    @Override
    protected void onPause() {
        // Saved before super.onPause so the current selections reach the service as the screen
        // leaves.
        saveData();
        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean success) {
        super.onNotifyCfgRead(success);
        drawData();
    }

    @Override
    public void drawData() {
        if (service == null)
            return;

        // Stored values are used directly as list positions: a value of 2 selects the third entry.
        spinner1.setSelection(service.getValue(1052));
        spinner2.setSelection(service.getValue(1053));
        spinner3.setSelection(service.getValue(1054));
        spinner4.setSelection(service.getValue(1055));
    }

    @Override
    public void saveData() {
        if (service == null)
            return;

        service.setValue(1052, spinner1.getSelectedItemPosition());
        service.setValue(1053, spinner2.getSelectedItemPosition());
        service.setValue(1054, spinner3.getSelectedItemPosition());
        service.setValue(1055, spinner4.getSelectedItemPosition());
    }

    String[] strArray =  null;
    ArrayAdapter<String> spinnerAdapter;
}
