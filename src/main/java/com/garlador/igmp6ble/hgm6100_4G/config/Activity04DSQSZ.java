/*
 * Edits fifteen slider values held by the bound service, each slider tied to one integer key.
 * drawData copies the key values into the sliders once the service connects and again whenever a
 * config read is reported. saveData copies them back when the activity pauses. Each slider uses
 * the same key in both methods, so adding a slider or changing its key means changing both.
 * slip_ssmc and slip_jsmc also report value changes to onValueChanded, which takes no action.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

import android.os.Bundle;
import android.view.Menu;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;
import com.garlador.igmp6ble.view.SlipView;

public class Activity04DSQSZ extends ActivityBaseHgm6100_4G implements
        SlipView.OnValueChangedListener {
    /**
     * Each field is bound to one key, e.g. slip_kjys to 1006 and slip_ryscsj to 1005; the pairing
     * is written out in both drawData and saveData.
     */
    SlipView slip_kjys, slip_yrsj, slip_qdsj, slip_qdjgsj, slip_aqyxsj,
            slip_kjdssj, slip_tjys, slip_gssrsj, slip_tjdssj, slip_ddtjsj,
            slip_ddtwsj, slip_gsnjsj, slip_ssmc, slip_jsmc, slip_ryscsj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hgm6120_activity_04dsqsz);
        slip_kjys = (SlipView) findViewById(R.id.slip_kjys);
        slip_yrsj = (SlipView) findViewById(R.id.slip_yrsj);
        slip_qdsj = (SlipView) findViewById(R.id.slip_qdsj);
        slip_qdjgsj = (SlipView) findViewById(R.id.slip_qdjgsj);
        slip_aqyxsj = (SlipView) findViewById(R.id.slip_aqyxsj);
        slip_kjdssj = (SlipView) findViewById(R.id.slip_kjdssj);
        slip_gsnjsj = (SlipView) findViewById(R.id.slip_gsnjsj);
        slip_tjys = (SlipView) findViewById(R.id.slip_tjys);
        slip_gssrsj = (SlipView) findViewById(R.id.slip_gssrsj);
        slip_tjdssj = (SlipView) findViewById(R.id.slip_tjdssj);
        slip_ddtjsj = (SlipView) findViewById(R.id.slip_ddtjsj);
        slip_ddtwsj = (SlipView) findViewById(R.id.slip_ddtwsj);
        slip_ddtwsj = (SlipView) findViewById(R.id.slip_ddtwsj);
        slip_ssmc = (SlipView) findViewById(R.id.slip_ssmc);
        slip_jsmc = (SlipView) findViewById(R.id.slip_jsmc);
        slip_ryscsj = (SlipView) findViewById(R.id.slip_ryscsj);

        // Only these two sliders get the value listener; the other thirteen are read only by
        // saveData.
        slip_ssmc.setOnValueChangedListener(this);
        slip_jsmc.setOnValueChangedListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        setMenuModel(MENU_MODEL_CONFIG);

        // Returning true keeps the options menu displayed.
        return true;
    }

    @Override
    protected void onPause() {
        // Saving on every pause pushes the slider values to the service each time the screen
        // leaves the foreground, not only when it closes.
        saveData();
        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();

        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean bDone) {
        super.onNotifyCfgRead(bDone);
        // Redraws on every notification, whatever bDone holds.
        drawData();

    }

    @Override
    public void drawData() {
        // Leaves the sliders untouched while no service is bound.
        if (service == null)
            return;
        int val;
        // Each value goes to setValue exactly as read; no scaling or range check is done here.
        val = service.getValue(1006);
        slip_kjys.setValue(val);

        val = service.getValue(1009);
        slip_yrsj.setValue(val);

        val = service.getValue(1010);
        slip_qdsj.setValue(val);

        val = service.getValue(1011);
        slip_qdjgsj.setValue(val);

        val = service.getValue(1012);
        slip_aqyxsj.setValue(val);

        val = service.getValue(1013);
        slip_kjdssj.setValue(val);

        val = service.getValue(1014);
        slip_gsnjsj.setValue(val);

        val = service.getValue(1007);
        slip_tjys.setValue(val);

        val = service.getValue(1015);
        slip_gssrsj.setValue(val);

        val = service.getValue(1016);
        slip_tjdssj.setValue(val);

        val = service.getValue(1017);
        slip_ddtjsj.setValue(val);

        val = service.getValue(1018);
        slip_ddtwsj.setValue(val);

        val = service.getValue(2038);
        slip_ssmc.setValue(val);

        val = service.getValue(2039);
        slip_jsmc.setValue(val);

        val = service.getValue(1005);
        slip_ryscsj.setValue(val);

    }

    @Override
    public void saveData() {
        // Without a bound service nothing is written, so edits made before the service connects
        // are overwritten by the next drawData.
        if (service == null)
            return;
        int value;

        value = slip_kjys.getValue();
        service.setValue(1006, value);

        value = slip_yrsj.getValue();
        service.setValue(1009, value);

        value = slip_qdsj.getValue();
        service.setValue(1010, value);

        value = slip_qdjgsj.getValue();
        service.setValue(1011, value);

        value = slip_aqyxsj.getValue();
        service.setValue(1012, value);

        value = slip_kjdssj.getValue();
        service.setValue(1013, value);

        value = slip_gsnjsj.getValue();
        service.setValue(1014, value);

        value = slip_tjys.getValue();
        service.setValue(1007, value);

        value = slip_gssrsj.getValue();
        service.setValue(1015, value);

        value = slip_tjdssj.getValue();
        service.setValue(1016, value);

        value = slip_ddtjsj.getValue();
        service.setValue(1017, value);

        value = slip_ddtwsj.getValue();
        service.setValue(1018, value);

        value = slip_ssmc.getValue();
        service.setValue(2038, value);

        value = slip_jsmc.getValue();
        service.setValue(2039, value);

        value = slip_ryscsj.getValue();
        service.setValue(1005, value);

    }

    /**
     * Receives changes from slip_ssmc and slip_jsmc; the body is empty, so their values reach the
     * service only through saveData.
     */
    @Override
    public void onValueChanded(SlipView slipView, String strValue,
                               String strText, int value) {
    }
}
