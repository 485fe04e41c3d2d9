/*
 * Edits one group of device settings held as integer keys in this.service: a password field, a
 * spinner choice, a SlipView value and a date. drawData copies the stored values into the views
 * when the service connects and after each config read, and saveData writes the views back when
 * the activity pauses. Both return at once while service is null, so nothing is read or written
 * before the connection exists.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.view.SlipView;

public class Activity15WHSZ extends ActivityBaseHgm6100_4G {
    TextView tvPassword;
    ArrayAdapter<String> adapter0;
    Spinner spinner_whsjddz;
    SlipView slip_whsj;
    DatePicker datePicker;


    /**
     * Only finds the views and fills the spinner from the whlx string array; the stored values
     * arrive later through drawData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6120_activity_15whsz);

        tvPassword = (TextView) findViewById(R.id.tvPassword);
        spinner_whsjddz = (Spinner) findViewById(R.id.spinnerWhsjddz);
        slip_whsj = (SlipView) findViewById(R.id.slip_whsj);
        datePicker = (DatePicker) findViewById(R.id.datePicker);

        adapter0 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.whlx));

        spinner_whsjddz.setAdapter(adapter0);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        super.setMenuModel(MENU_MODEL_CONFIG);

        return true;
    }


    /**
     * Saving runs before super.onPause so the views are written to the service while the activity
     * is still in front.
     */
    @Override
    protected void onPause() {
        saveData();
        super.onPause();
    }



    @Override
    public void onServiceConnted() {
        super.onServiceConnted();

        drawData();
    }


    /**
     * Redraws after every read, whether or not it succeeded, so the views show whatever the
     * service now holds.
     */
    @Override
    public void onNotifyCfgRead(boolean success) {
        super.onNotifyCfgRead(success);
        drawData();
    }


    @Override
    public void saveData() {
        if( this.service == null )
            return;

        int n;

        // A blank or non-numeric entry makes parseInt throw; n stays 0 and 0 is written, so "abc"
        // stores 0.
        n = 0;
        try {
            String s = tvPassword.getText().toString();
            n= Integer.parseInt(s);
        } catch (Exception e) {
        }
        // Values outside 0..9999 are not written at all: 12345 or -5 leaves key 2025 unchanged.
        if (n >=0 && n <= 9999) {
            this.service.setValue(2025, n);
        }


        this.service.setValue(1051, spinner_whsjddz.getSelectedItemPosition());
        this.service.setValue(1050, slip_whsj.getValue());

        // year is stored as an offset from 2000, at most 99
        int year = datePicker.getYear();
        year = year - 2000;
        // Example: 2105 gives 105, so the picker is moved back to 2099 and 99 is stored.
        if(year>99){
            datePicker.updateDate(2099, datePicker.getMonth(), datePicker.getDayOfMonth());
            year = 99;
        }
        this.service.setValue(2022, year);
        // DatePicker months count from 0, so March (2) is stored as 3; drawData subtracts the 1
        // again.
        this.service.setValue(2023, datePicker.getMonth()+1);
        this.service.setValue(2024, datePicker.getDayOfMonth());
    }

    @Override
    public void drawData() {
        if( this.service == null )
            return;

        // Pads to four digits to match the 0..9999 range kept by saveData: 42 is shown as "0042".
        String pwd = String.format("%04d", this.service.getValue(2025));
        tvPassword.setText(pwd);
        spinner_whsjddz.setSelection(this.service.getValue(1051));
        slip_whsj.setValue(this.service.getValue(1050));
        // Reverses saveData: stored year 24 becomes 2024 and stored month 3 becomes picker month
        // 2.
        datePicker.updateDate(this.service.getValue(2022) + 2000,
                this.service.getValue(2023) - 1,
                this.service.getValue(2024));
    }

}
