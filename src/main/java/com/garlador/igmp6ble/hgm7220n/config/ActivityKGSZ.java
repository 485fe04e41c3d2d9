package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.view.SlipView;

/**
 * 开关设置
 */
public class ActivityKGSZ extends ActivityBaseHgm7220N implements CompoundButton.OnCheckedChangeListener {
    SlipView slip_zhsj, slip_hzsj, slip_fzsj, slip_jcsj;
    CheckBox cb_fzjc, cb_zhsb, cb_yctz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7120_activity_kgsz);

        slip_zhsj = (SlipView) findViewById(R.id.slip_zhsj);
        slip_hzsj = (SlipView) findViewById(R.id.slip_hzsj);
        slip_fzsj = (SlipView) findViewById(R.id.slip_fzsj);
        slip_jcsj = (SlipView) findViewById(R.id.slip_jcsj);
        cb_fzjc = (CheckBox) findViewById(R.id.cb_fzjc);
        cb_zhsb = (CheckBox) findViewById(R.id.cb_zhsb);
        cb_yctz = (CheckBox) findViewById(R.id.cb_yctz);
        // The listener does nothing. Checkbox changes reach the service only in saveData.
        cb_fzjc.setOnCheckedChangeListener(this);
        cb_zhsb.setOnCheckedChangeListener(this);
        cb_yctz.setOnCheckedChangeListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    protected void onPause() {
        // Saving runs before super.onPause so edits are written when the screen is left.
        saveData();
        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean result) {
        super.onNotifyCfgRead(result);
        drawData();
    }

    @Override
    public void drawData() {
        if (service == null) {
            return;
        }
        // Addresses 1500 to 1503 hold the four slip values and 1504 to 1506 hold the three flags.
        slip_zhsj.setValue(service.getValue(1500));
        slip_hzsj.setValue(service.getValue(1501));
        slip_fzsj.setValue(service.getValue(1502));
        slip_jcsj.setValue(service.getValue(1503));
        // Only a stored 1 shows as checked. Any other value shows unchecked and is saved back as
        // 0. Address 1505 belongs to cb_fzjc and 1504 to cb_zhsb, the same pairing saveData uses.
        cb_fzjc.setChecked(service.getValue(1505) == 1);
        cb_zhsb.setChecked(service.getValue(1504) == 1);
        cb_yctz.setChecked(service.getValue(1506) == 1);
    }

    @Override
    public void saveData() {
        if (service == null) {
            return;
        }
        service.setValue(1500, slip_zhsj.getValue());
        service.setValue(1501, slip_hzsj.getValue());
        service.setValue(1502, slip_fzsj.getValue());
        service.setValue(1503, slip_jcsj.getValue());
        service.setValue(1505, cb_fzjc.isChecked() ? 1 : 0);
        service.setValue(1504, cb_zhsb.isChecked() ? 1 : 0);
        service.setValue(1506, cb_yctz.isChecked() ? 1 : 0);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }


}
