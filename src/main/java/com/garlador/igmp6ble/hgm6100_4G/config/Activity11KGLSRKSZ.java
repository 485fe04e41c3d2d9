/*
 * Lets the user view and change five switch-type inputs on the 4G device base class, each made of
 * a function spinner, a valid-type spinner and a delay slider tied to fixed registers. Register
 * values flow into the widgets through drawData, triggered by a service connection or a config
 * read, and flow back through saveData when the screen pauses; the spinner position and the stored
 * value are the same number. During editing, onItemSelected asks isSelected whether another input
 * already uses the chosen non-zero function and, if so, restores the previous choice with a toast.
 * Neither data method does anything while service is null.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.view.SlipView;

/**
 * 开关量输入口设置: five inputs, each with a function (1058, 1060 ... 1066), a valid type
 * (1034 to 1038) and a delay (1059, 1061 ... 1067). No two inputs may hold the same non-zero
 * function.
 */
public class Activity11KGLSRKSZ extends ActivityBaseHgm6100_4G implements AdapterView.OnItemSelectedListener {

    /**
     * These are the only spinners wired to the selection listener; the valid-type spinners and
     * delay sliders have no checks.
     */
    Spinner spinner11, spinner21, spinner31, spinner41, spinner51;          //输入选择
    Spinner spinner12, spinner22, spinner32, spinner42, spinner52;          //有效类型
    SlipView slip_yssj1, slip_yssj2, slip_yssj3, slip_yssj4, slip_yssj5;    //延时时间

    /**
     * All five function spinners share adapter1 and all five type spinners share adapter2, so a
     * change to entry 7 appears on every function spinner.
     */
    ArrayAdapter<String> adapter1, adapter2;
    String[] strArray;

    /**
     * The last accepted function of each input, restored when a duplicate pick is rejected.
     */
    int spinner11Value = 1, spinner21Value = 2, spinner31Value = 3, spinner41Value = 4, spinner51Value = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every spinner and slider id read below has to exist in this layout, since findViewById
        // gives null for a missing one.
        setContentView(R.layout.hgm6120_activity_11kglsrksz);

        spinner11 = (Spinner) findViewById(R.id.spinner11);
        spinner21 = (Spinner) findViewById(R.id.spinner21);
        spinner31 = (Spinner) findViewById(R.id.spinner31);
        spinner41 = (Spinner) findViewById(R.id.spinner41);
        spinner51 = (Spinner) findViewById(R.id.spinner51);
        spinner12 = (Spinner) findViewById(R.id.spinner12);
        spinner22 = (Spinner) findViewById(R.id.spinner22);
        spinner32 = (Spinner) findViewById(R.id.spinner32);
        spinner42 = (Spinner) findViewById(R.id.spinner42);
        spinner52 = (Spinner) findViewById(R.id.spinner52);
        slip_yssj1 = (SlipView) findViewById(R.id.slip_yssj1);
        slip_yssj2 = (SlipView) findViewById(R.id.slip_yssj2);
        slip_yssj3 = (SlipView) findViewById(R.id.slip_yssj3);
        slip_yssj4 = (SlipView) findViewById(R.id.slip_yssj4);
        slip_yssj5 = (SlipView) findViewById(R.id.slip_yssj5);

        // The array's entry 7 can be overwritten just below, before adapter1 wraps it, so the
        // adapter shows the new text.
        strArray = getResources().getStringArray(R.array.kglsrk);
        //devModel为0时，第07项显示为label_bl
        if (((BaseApplication) getApplication()).devModel == 0) {
            strArray[7] = "07 " + getResources().getString(R.string.label_bl);
        }
        adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, strArray);
        adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.yxlx));

        spinner11.setAdapter(adapter1);
        spinner21.setAdapter(adapter1);
        spinner31.setAdapter(adapter1);
        spinner41.setAdapter(adapter1);
        spinner51.setAdapter(adapter1);
        spinner12.setAdapter(adapter2);
        spinner22.setAdapter(adapter2);
        spinner32.setAdapter(adapter2);
        spinner42.setAdapter(adapter2);
        spinner52.setAdapter(adapter2);

        spinner11.setOnItemSelectedListener(this);
        spinner21.setOnItemSelectedListener(this);
        spinner31.setOnItemSelectedListener(this);
        spinner41.setOnItemSelectedListener(this);
        spinner51.setOnItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The menu mode switches to config only after the base class has set up the menu.
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    protected void onPause() {
        // Writing happens ahead of super.onPause, so whatever the widgets hold reaches the service
        // on every pause, leaving the screen included.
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
        // After a config read the widgets are redrawn from the service, discarding any unsaved
        // changes on screen.
        drawData();
    }

    @Override
    public void drawData() {
        if (service == null)
            return;

        // These fields are refreshed ahead of setSelection so that a later rejected pick reverts
        // to the value read from the device rather than the starting 1 to 5.
        spinner11Value = service.getValue(1058);
        spinner21Value = service.getValue(1060);
        spinner31Value = service.getValue(1062);
        spinner41Value = service.getValue(1064);
        spinner51Value = service.getValue(1066);
        spinner11.setSelection(spinner11Value);
        spinner21.setSelection(spinner21Value);
        spinner31.setSelection(spinner31Value);
        spinner41.setSelection(spinner41Value);
        spinner51.setSelection(spinner51Value);

        // The valid-type registers 1034 to 1038 follow each other, while function and delay
        // registers interleave between 1058 and 1067.
        spinner12.setSelection(service.getValue(1034));
        spinner22.setSelection(service.getValue(1035));
        spinner32.setSelection(service.getValue(1036));
        spinner42.setSelection(service.getValue(1037));
        spinner52.setSelection(service.getValue(1038));

        slip_yssj1.setValue(service.getValue(1059));
        slip_yssj2.setValue(service.getValue(1061));
        slip_yssj3.setValue(service.getValue(1063));
        slip_yssj4.setValue(service.getValue(1065));
        slip_yssj5.setValue(service.getValue(1067));
    }

    @Override
    public void saveData() {
        if (service == null)
            return;

        // The stored value is the adapter position: picking position 2 on input 3 writes 2 to
        // 1062.
        service.setValue(1058, spinner11.getSelectedItemPosition());
        service.setValue(1060, spinner21.getSelectedItemPosition());
        service.setValue(1062, spinner31.getSelectedItemPosition());
        service.setValue(1064, spinner41.getSelectedItemPosition());
        service.setValue(1066, spinner51.getSelectedItemPosition());
        service.setValue(1034, spinner12.getSelectedItemPosition());
        service.setValue(1035, spinner22.getSelectedItemPosition());
        service.setValue(1036, spinner32.getSelectedItemPosition());
        service.setValue(1037, spinner42.getSelectedItemPosition());
        service.setValue(1038, spinner52.getSelectedItemPosition());
        service.setValue(1059, slip_yssj1.getValue());
        service.setValue(1061, slip_yssj2.getValue());
        service.setValue(1063, slip_yssj3.getValue());
        service.setValue(1065, slip_yssj4.getValue());
        service.setValue(1067, slip_yssj5.getValue());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A single handler covers the five function spinners, distinguished by view id.
        int parentId = parent.getId();
        switch (parentId) {
            case R.id.spinner11:
                // Example: input 4 holds 5 and input 1 picks 5; isSelected returns true, spinner11
                // is set back to spinner11Value and a toast is shown, while the remembered value
                // stays unchanged.
                if (isSelected(parentId, position)) {
                    parent.setSelection(spinner11Value);
                    Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项", Toast.LENGTH_LONG).show();
                } else {
                    // Only an accepted pick replaces the value used as fallback for later
                    // rejections.
                    spinner11Value = position;
                }
                break;
            case R.id.spinner21:
                if (isSelected(parentId, position)) {
                    parent.setSelection(spinner21Value);
                    Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项", Toast.LENGTH_LONG).show();
                } else {
                    spinner21Value = position;
                }
                break;
            case R.id.spinner31:
                if (isSelected(parentId, position)) {
                    parent.setSelection(spinner31Value);
                    Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项", Toast.LENGTH_LONG).show();
                } else {
                    spinner31Value = position;
                }
                break;
            case R.id.spinner41:
                if (isSelected(parentId, position)) {
                    parent.setSelection(spinner41Value);
                    Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项", Toast.LENGTH_LONG).show();
                } else {
                    spinner41Value = position;
                }
                break;
            case R.id.spinner51:
                if (isSelected(parentId, position)) {
                    parent.setSelection(spinner51Value);
                    Toast.makeText(this, "此选项已在其他输入口使用,请选择其他选项", Toast.LENGTH_LONG).show();
                } else {
                    spinner51Value = position;
                }
                break;
        }
    }

    /** 检查该选项是否已被其他输入口选中 */
    private boolean isSelected(int parentId, int position) {
        // Position 0 never counts as taken, so several inputs may sit at 0 together.
        if (position == 0) {
            return false;
        }
        boolean result = false;
        // Compares with the current selection of each other spinner, not the remembered fields,
        // and skips the spinner that raised the event by its id.
        if (parentId != R.id.spinner11 && position == spinner11.getSelectedItemPosition()) result = true;
        if (parentId != R.id.spinner21 && position == spinner21.getSelectedItemPosition()) result = true;
        if (parentId != R.id.spinner31 && position == spinner31.getSelectedItemPosition()) result = true;
        if (parentId != R.id.spinner41 && position == spinner41.getSelectedItemPosition()) result = true;
        if (parentId != R.id.spinner51 && position == spinner51.getSelectedItemPosition()) result = true;
        return result;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
