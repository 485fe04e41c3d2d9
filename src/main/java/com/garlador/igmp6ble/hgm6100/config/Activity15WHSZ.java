/*
 * Edits a four-digit number, a spinner choice, a SlipView value and a date, stored as device
 * values 2025, 1051, 1050 and 2022 to 2024. drawData fills the widgets after the service connects
 * and after each config read. saveData writes them back on pause, checking the number's range and
 * converting the date between the picker's form and the device's form.
 */
package com.garlador.igmp6ble.hgm6100.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.view.SlipView;

//维护设置
public class Activity15WHSZ extends ActivityBaseHgm6100 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hgm6120_activity_15whsz);

        tvPassword =(TextView)findViewById(R.id.tvPassword);
        spinner_whsjddz = (Spinner)findViewById(R.id.spinnerWhsjddz);
        slip_whsj = (SlipView)findViewById(R.id.slip_whsj);
        datePicker = (DatePicker)findViewById(R.id.datePicker);

        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.whlx));
        spinner_whsjddz.setAdapter(spinnerAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        setMenuModel(MENU_MODEL_CONFIG);

        return true;
    }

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

    @Override
    public void onNotifyCfgRead(boolean success) {
        super.onNotifyCfgRead(success);
        drawData();
    }

    @Override
    public void saveData() {
        if (service == null)
            return;

        int tmp;
        try {
            tmp = Integer.parseInt(tvPassword.getText().toString());
        } catch (Exception e) {
            // Empty or non-numeric text falls back to 0, which is then written like any other
            // in-range value.
            tmp = 0;
        }

        // Values outside 0 to 9999 are not written: 12345, for example, is skipped and key 2025 is
        // left untouched by this call.
        if(tmp>=0 && tmp<=9999) {
            service.setValue(2025, tmp);
        }

        service.setValue(1051, spinner_whsjddz.getSelectedItemPosition());
        service.setValue(1050, slip_whsj.getValue());
        // The year is stored as an offset from 2000; a later year is capped at 99 and the picker
        // is moved to 2099 to match, so 2105 is written as 99.
        tmp = datePicker.getYear()-2000;
        if(tmp>99){
            datePicker.updateDate(2099, datePicker.getMonth(), datePicker.getDayOfMonth());
            tmp = 99;
        }
        service.setValue(2022, tmp);
        // DatePicker months run 0 to 11, so the +1 stores months as 1 to 12.
        service.setValue(2023, datePicker.getMonth()+1);
        service.setValue(2024, datePicker.getDayOfMonth());
    }

    @Override
    public void drawData() {
        if (service == null)
            return;

        // Zero-padded to four digits, so a stored 42 is shown as 0042.
        String tmp = String.format("%04d", service.getValue(2025));
        tvPassword.setText("" + tmp);

        spinner_whsjddz.setSelection(service.getValue(1051));
        slip_whsj.setValue(service.getValue(1050));

        // Reverses saveData's conversion: a year offset of 5 gives 2005, and a stored month 3
        // gives picker month 2.
        datePicker.updateDate(service.getValue(2022)+2000, service.getValue(2023)-1, service.getValue(2024));
    }

    ArrayAdapter<String> spinnerAdapter;
    TextView tvPassword;
    Spinner spinner_whsjddz;
    SlipView slip_whsj;
    DatePicker datePicker;
}
