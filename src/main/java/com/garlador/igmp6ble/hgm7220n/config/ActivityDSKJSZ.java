package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

/**
 * 定时开机设置: scheduled start. Each widget reads and writes one numbered value on the service:
 * 1918 to 1924, plus 1996, laid out like the scheduled no-start of ActivityDSBKJSZ (1911 to 1917,
 * plus 1997) that it follows.
 */
public class ActivityDSKJSZ extends ActivityBaseHgm7220N  implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    View mainView;
    SlipView slip_cxyxsj;
    CheckBox ckb_dskj,cb_tjsn;
    Spinner spinner_xhxz, spinner_kjr_z, spinner_kjr_y, spinner_kjs, spinner_kjf;
    ArrayAdapter<String> adapter_xhsz, adapter_dzsz, adapter_dayInWeek, adapter_dayInMonth, adapter_hour, adapter_minutes;

    View viewDayInWeek, viewDayInMonth, viewHour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7120_activity_dsbkjsz);

        mainView = findViewById(R.id.mainView);
        viewDayInWeek = findViewById(R.id.viewDayInWeek);
        viewDayInMonth = findViewById(R.id.viewDayInMonth);
        viewHour = findViewById(R.id.viewHour);

        ckb_dskj = (CheckBox) findViewById(R.id.ckb_dskj);
        cb_tjsn = (CheckBox) findViewById(R.id.cb_tjsn);
        spinner_xhxz = (Spinner) findViewById(R.id.spinner_xhxz);
        spinner_kjr_z = (Spinner) findViewById(R.id.spinner_kjr_z);
        spinner_kjr_y = (Spinner) findViewById(R.id.spinner_kjr_y);
        spinner_kjs = (Spinner) findViewById(R.id.spinner_kjs);
        spinner_kjf = (Spinner) findViewById(R.id.spinner_kjf);

        slip_cxyxsj = (SlipView) findViewById(R.id.slip_cxyxsj);

        adapter_dzsz = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dzsz));
        adapter_xhsz = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.xhxz7100));

        adapter_dayInWeek = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dayInWeek));
        adapter_dayInMonth = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.dayInMonth));

        adapter_hour = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.hour));
        adapter_minutes = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.minutes));


        // Turning this box on or off enables or disables everything under mainView. See
        // onCheckedChanged.
        ckb_dskj.setOnCheckedChangeListener(this);
        spinner_xhxz.setAdapter(adapter_xhsz);

        spinner_kjr_z.setAdapter(adapter_dayInWeek);
        spinner_kjr_y.setAdapter(adapter_dayInMonth);
        spinner_kjs.setAdapter(adapter_hour);
        spinner_kjf.setAdapter(adapter_minutes);

        spinner_xhxz.setOnItemSelectedListener(this);
        // The listener is already attached, so if this changes the box's state, mainView is
        // disabled to match. The real state comes later from drawData.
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
        // Saved before super.onPause so that edits are written whenever the screen leaves the
        // foreground.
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
        // With no service yet, the widgets keep their layout defaults until onServiceConnted
        // redraws.
        if (service == null) {
            return;
        }

        int index = service.getValue(1918);
        // Only 1 counts as on; any other stored value shows as off.
        ckb_dskj.setChecked(1 == index);
        // This is set explicitly because setChecked does not call the listener when the box
        // already had this state.
        ViewUtil.setEnabled(mainView, 1 == index);

        index = service.getValue(1919);
        // The stored value is used directly as the list position. Selecting it triggers
        // onItemSelected, which updates which rows are visible.
        spinner_xhxz.setSelection(index);

        // the stored day of month is 1-based
        int value = service.getValue(1920);
        spinner_kjr_y.setSelection(value - 1);

        value = service.getValue(1921);
        spinner_kjr_z.setSelection(value);

        value = service.getValue(1922);
        spinner_kjs.setSelection(value);

        value = service.getValue(1923);
        spinner_kjf.setSelection(value);

        value = service.getValue(1924);
        slip_cxyxsj.setValue(value);

        value = service.getValue(1996);
        cb_tjsn.setChecked(1==value);
    }

    @Override
    public void saveData() {
        // Without a service, edits made on this screen are not written anywhere.
        if (service == null) {
            return;
        }

        int index = 0;
        if(true == ckb_dskj.isChecked())
            index = 1;
        service.setValue(1918, index);

        index = spinner_xhxz.getSelectedItemPosition();
        service.setValue(1919, index);

        // The inverse of the -1 in drawData. List position 0 is stored as day 1.
        int value = spinner_kjr_y.getSelectedItemPosition() + 1;
        service.setValue(1920, value);

        value = spinner_kjr_z.getSelectedItemPosition();
        service.setValue(1921, value);

        value = spinner_kjs.getSelectedItemPosition();
        service.setValue(1922, value);

        value = spinner_kjf.getSelectedItemPosition();
        service.setValue(1923, value);

        value = slip_cxyxsj.getValue();
        service.setValue(1924, value);

        value = cb_tjsn.isChecked() ? 1 : 0;
        service.setValue(1996, value);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ViewUtil.setEnabled(mainView, isChecked);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // All rows are shown first so that each case only has to hide some. Positions 3 and above
        // leave all three visible.
        viewDayInWeek.setVisibility(View.VISIBLE);
        viewDayInMonth.setVisibility(View.VISIBLE);
        viewHour.setVisibility(View.VISIBLE);
        switch (position) {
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
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
