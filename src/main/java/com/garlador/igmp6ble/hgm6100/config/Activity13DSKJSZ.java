/*
 * Edits a schedule form kept in device values 2006 to 2013: an on/off flag, the spinner_dzsz and
 * spinner_xhxz choices, a day of month, a weekday, an hour, a minute and a SlipView value. The
 * checkbox enables or disables everything under mainView. The spinner_xhxz selection decides which
 * day rows are shown. drawData fills the widgets from the service after it connects and after each
 * config read, and saveData writes them back on pause. Both skip the work while service is null.
 */
package com.garlador.igmp6ble.hgm6100.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

//定时开机设置
public class Activity13DSKJSZ extends ActivityBaseHgm6100 implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * Container whose child controls are enabled or disabled as one group to follow the checkbox.
     */
    View mainView;
    View viewDayInWeek, viewDayInMonth, viewHour;

    CheckBox ckb_dskj;
    Spinner spinner_dzsz;
    Spinner spinner_xhxz;
    Spinner spinner_kjr_z;
    Spinner spinner_kjr_y;
    Spinner spinner_kjs;
    Spinner spinner_kjf;
    SlipView slip_cxyxsj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hgm6120_activity_13dskjsz);

        mainView = findViewById(R.id.mainView);
        viewDayInWeek = findViewById(R.id.viewDayInWeek);
        viewDayInMonth = findViewById(R.id.viewDayInMonth);
        viewHour = findViewById(R.id.viewHour);

        ckb_dskj = (CheckBox)findViewById(R.id.ckb_dskj);
        spinner_dzsz = (Spinner)findViewById(R.id.spinner_dzsz);
        spinner_xhxz = (Spinner)findViewById(R.id.spinner_xhxz);
        spinner_kjr_z = (Spinner)findViewById(R.id.spinner_kjr_z);
        spinner_kjr_y = (Spinner)findViewById(R.id.spinner_kjr_y);
        spinner_kjs = (Spinner)findViewById(R.id.spinner_kjs);
        spinner_kjf = (Spinner)findViewById(R.id.spinner_kjf);
        slip_cxyxsj = (SlipView)findViewById(R.id.slip_cxyxsj);

        adapter_dzsz = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dzsz));
        adapter_xhsz = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.xhxz));
        adapter_dayInWeek = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dayInWeek));
        adapter_dayInMonth = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dayInMonth));
        adapter_hour = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.hour));
        adapter_minutes = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.minutes));

        // The listener is attached before the default set below, so any state change caused by
        // setChecked(false) already updates mainView.
        ckb_dskj.setOnCheckedChangeListener(this);

        spinner_dzsz.setAdapter(adapter_dzsz);
        spinner_xhxz.setAdapter(adapter_xhsz);
        spinner_kjr_z.setAdapter(adapter_dayInWeek);
        spinner_kjr_y.setAdapter(adapter_dayInMonth);
        spinner_kjs.setAdapter(adapter_hour);
        spinner_kjf.setAdapter(adapter_minutes);

        // Only this spinner has a listener; its selection changes, including those made by
        // drawData, run onItemSelected to show or hide the day rows.
        spinner_xhxz.setOnItemSelectedListener(this);

        //默认不勾选
        ckb_dskj.setChecked(false);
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
    public void drawData() {
        if (service == null)
            return;

        // Only a stored 1 counts as on; 0 or any other value leaves the box unchecked and mainView
        // disabled.
        int tmp = service.getValue(2006);
        ckb_dskj.setChecked(tmp==1);
        // Set explicitly because setChecked calls onCheckedChanged only when the state really
        // changes, so otherwise mainView could keep an enabled state that no longer matches.
        ViewUtil.setEnabled(mainView, tmp==1);

        spinner_dzsz.setSelection(service.getValue(2007));
        spinner_xhxz.setSelection(service.getValue(2008));
        spinner_kjr_z.setSelection(service.getValue(2010));
        // Value 2009 is a 1-based day while the spinner is 0-based, so a stored 15 selects
        // position 14.
        spinner_kjr_y.setSelection(service.getValue(2009) - 1);
        spinner_kjs.setSelection(service.getValue(2011));
        spinner_kjf.setSelection(service.getValue(2012));
        slip_cxyxsj.setValue(service.getValue(2013));
    }

    @Override
    public void saveData() {
        if (service == null)
            return;

        // Checked is written as 1 and unchecked as 0, matching the tmp==1 test in drawData.
        service.setValue(2006, ckb_dskj.isChecked() ? 1 : 0);
        service.setValue(2007, spinner_dzsz.getSelectedItemPosition());
        service.setValue(2008, spinner_xhxz.getSelectedItemPosition());
        // Adds 1 to undo the shift made in drawData, so position 14 is written back as 15.
        service.setValue(2009, spinner_kjr_y.getSelectedItemPosition() + 1);
        service.setValue(2010, spinner_kjr_z.getSelectedItemPosition());
        service.setValue(2011, spinner_kjs.getSelectedItemPosition());
        service.setValue(2012, spinner_kjf.getSelectedItemPosition());
        // The SlipView value passes through unchanged, as it does in drawData.
        service.setValue(2013, slip_cxyxsj.getValue());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewUtil.setEnabled(mainView, isChecked);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // All three rows are made visible first, so rows hidden for an earlier choice come back
        // before the new case hides its own.
        viewDayInWeek.setVisibility(View.VISIBLE);
        viewDayInMonth.setVisibility(View.VISIBLE);
        viewHour.setVisibility(View.VISIBLE);

        //按循环选择隐藏不需要的日期选择项
        switch (position) {
            // Position 0 hides the weekday row, 1 hides the day-of-month row, 2 hides both, and
            // any other position leaves all three shown; viewHour is never hidden.
            case 0:
                viewDayInWeek.setVisibility(View.GONE);
                break;

            case 1:
                viewDayInMonth.setVisibility(View.GONE);
                break;

            case 2:
                viewDayInWeek.setVisibility(View.GONE);
                viewDayInMonth.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Left empty: when nothing is selected, the rows keep their last visibility.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Created once in onCreate and handed to the spinners there.
     */
    ArrayAdapter<String> adapter_dzsz;
    ArrayAdapter<String> adapter_xhsz;
    ArrayAdapter<String> adapter_dayInWeek;
    ArrayAdapter<String> adapter_dayInMonth;
    ArrayAdapter<String> adapter_hour;
    ArrayAdapter<String> adapter_minutes;
}
