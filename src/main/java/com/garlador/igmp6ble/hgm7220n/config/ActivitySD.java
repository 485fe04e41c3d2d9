/*
 * Links a screen of keyed integer settings, keys 1000 to 1026, to service. drawData loads each
 * value into a spinner, slider or checkbox, and saveData writes them all back on every pause. The
 * sliders form four groups of three plus one pair, and each group can be used only while its own
 * checkbox is checked. Checkbox cb_sdsn (key 1026) also enables or disables the whole ll_all
 * container on top of those groups. drawData and onCheckedChanged both rebuild these enabled
 * states in the same order, so the two must be kept in step whenever a group changes. drawData
 * runs when the service connects and after each config-read notification.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

public class ActivitySD extends ActivityBaseHgm7220N implements CompoundButton.OnCheckedChangeListener {

    /**
     * Its selected position is stored under key 1000.
     */
    Spinner sipnner_gdxt;
    SlipView slip_eddy;//额定电压
    SlipView slip_edpl;//额定频率
    /**
     * slip_zcyc and slip_ycyc hold keys 1003 and 1004.
     */
    SlipView slip_zcyc;
    SlipView slip_ycyc;

    /**
     * Stored as 1 or 0 under keys 1024 and 1025; these boxes have no listener, so they control no
     * other widget.
     */
    CheckBox cb_qx, cb_nx;
    /**
     * cb_gy, cb_qy, cb_gp and cb_qp each control one slider group; cb_sdsn (key 1026) controls
     * ll_all.
     */
    CheckBox cb_gy, cb_qy, cb_gp, cb_qp,cb_sdsn;
    /**
     * Controls the slip_cjdy and slip_cijdy pair; stored under key 1005.
     */
    CheckBox cb_dyhgq;
    /**
     * Each group has an enable flag at key 1008 + 4·i, followed by its three values. The groups
     * are gy (i = 0), qy (1), gp (2) and qp (3). For qp, i = 3 gives flag 1020 and values 1021 to
     * 1023.
     */
    SlipView slip_gyszz, slip_gyfhz, slip_gyysz;//过压阈值
    SlipView slip_qyszz, slip_qyfhz, slip_qyysz;//欠压阈值
    SlipView slip_gpszz, slip_gpfhz, slip_gpysz;//过频阈值
    SlipView slip_qpszz, slip_qpfhz, slip_qpysz;//欠频阈值
    /**
     * Hold keys 1006 and 1007; they can be used only while cb_dyhgq is checked.
     */
    SlipView slip_cjdy,slip_cijdy;
    /**
     * Container that is enabled or disabled as a whole through ViewUtil.setEnabled, following
     * cb_sdsn.
     */
    LinearLayout ll_all;

     ArrayAdapter<String> gdxtAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm7220n_activity_02sd);
        sipnner_gdxt = (Spinner) findViewById(R.id.sipnner_gdxt);
        slip_eddy = (SlipView) findViewById(R.id.slip_sdzcys);
        slip_edpl = (SlipView) findViewById(R.id.slip_sdycys);
        slip_zcyc = (SlipView) findViewById(R.id.slip_sdqyfz);
        slip_ycyc = (SlipView) findViewById(R.id.slip_sdgyfz);
        cb_qx = (CheckBox) findViewById(R.id.cb_qx);
        cb_nx = (CheckBox) findViewById(R.id.cb_nx);

        cb_gy = (CheckBox) findViewById(R.id.cb_gy);
        cb_qy = (CheckBox) findViewById(R.id.cb_qy);
        cb_gp = (CheckBox) findViewById(R.id.cb_gp);
        cb_qp = (CheckBox) findViewById(R.id.cb_qp);
        cb_sdsn = (CheckBox)findViewById(R.id.cb_sdsn);

        cb_dyhgq = (CheckBox) findViewById(R.id.cb_dyhgq);
        slip_gyszz = (SlipView) findViewById(R.id.slip_gyszz);
        slip_gyfhz = (SlipView) findViewById(R.id.slip_gyfhz);
        slip_gyysz = (SlipView) findViewById(R.id.slip_gyysz);
        slip_qyszz = (SlipView) findViewById(R.id.slip_qyszz);
        slip_qyfhz = (SlipView) findViewById(R.id.slip_qyfhz);
        slip_qyysz = (SlipView) findViewById(R.id.slip_qyysz);
        slip_gpszz = (SlipView) findViewById(R.id.slip_gpszz);
        slip_gpfhz = (SlipView) findViewById(R.id.slip_gpfhz);
        slip_gpysz = (SlipView) findViewById(R.id.slip_gpysz);
        slip_qpszz = (SlipView) findViewById(R.id.slip_qpszz);
        slip_qpfhz = (SlipView) findViewById(R.id.slip_qpfhz);
        slip_qpysz = (SlipView) findViewById(R.id.slip_qpysz);

        slip_cjdy = (SlipView) findViewById(R.id.slip_cjdy);
        slip_cijdy = (SlipView) findViewById(R.id.slip_cijdy);
        ll_all = (LinearLayout)findViewById(R.id.ll_all);

        // Positions in R.array.gdxt are the values stored under key 1000.
        gdxtAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.gdxt));
        sipnner_gdxt.setAdapter(gdxtAdapter);

        // Only these six boxes drive enabled states; cb_qx and cb_nx are left without a listener.
        cb_gy.setOnCheckedChangeListener(this);
        cb_qy.setOnCheckedChangeListener(this);
        cb_gp.setOnCheckedChangeListener(this);
        cb_qp.setOnCheckedChangeListener(this);
        cb_dyhgq.setOnCheckedChangeListener(this);
        cb_sdsn.setOnCheckedChangeListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    protected void onPause() {
        // Writes back on every pause, so edits are kept when the screen is left.
        saveData();
        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Fills the widgets once the service is available.
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean success) {
        super.onNotifyCfgRead(success);
        // Redraws after every config read, successful or not, so the screen reflects what service
        // now holds.
        drawData();
    }

    @Override
    public void drawData() {
        if (service == null)//关联服务未成功，不处理
            return;
        // Stored values go straight into the widgets, and the spinner position is not
        // range-checked here.
        sipnner_gdxt.setSelection(service.getValue(1000));
        slip_eddy.setValue(service.getValue(1001));
        slip_edpl.setValue(service.getValue(1002));
        slip_zcyc.setValue(service.getValue(1003));
        slip_ycyc.setValue(service.getValue(1004));

        cb_qx.setChecked(service.getValue(1024)==1);
        cb_nx.setChecked(service.getValue(1025)==1);

        // A flag of exactly 1 checks the box and enables its three sliders; any other value,
        // including 0, leaves them disabled. The three values are loaded either way, so disabled
        // sliders still show the stored numbers.
        boolean gy = (1==service.getValue(1008)?true:false);
        // setChecked fires onCheckedChanged only on a real change, and that listener sets the same
        // enabled state. The explicit calls cover a box whose state did not change.
        cb_gy.setChecked(gy);
        slip_gyszz.setEnabled(gy);
        slip_gyfhz.setEnabled(gy);
        slip_gyysz.setEnabled(gy);
        slip_gyszz.setValue(service.getValue(1009));
        slip_gyfhz.setValue(service.getValue(1010));
        slip_gyysz.setValue(service.getValue(1011));


        boolean qy = (1==service.getValue(1012)?true:false);
        cb_qy.setChecked(qy);
        slip_qyszz.setEnabled(qy);
        slip_qyfhz.setEnabled(qy);
        slip_qyysz.setEnabled(qy);
        slip_qyszz.setValue(service.getValue(1013));
        slip_qyfhz.setValue(service.getValue(1014));
        slip_qyysz.setValue(service.getValue(1015));

        boolean gp = (1==service.getValue(1016)?true:false);
        cb_gp.setChecked(gp);
        slip_gpszz.setEnabled(gp);
        slip_gpfhz.setEnabled(gp);
        slip_gpysz.setEnabled(gp);
        slip_gpszz.setValue(service.getValue(1017));
        slip_gpfhz.setValue(service.getValue(1018));
        slip_gpysz.setValue(service.getValue(1019));

        boolean qp = (1==service.getValue(1020)?true:false);
        cb_qp.setChecked(qp);
        slip_qpszz.setEnabled(qp);
        slip_qpfhz.setEnabled(qp);
        slip_qpysz.setEnabled(qp);
        slip_qpszz.setValue(service.getValue(1021));
        slip_qpfhz.setValue(service.getValue(1022));
        slip_qpysz.setValue(service.getValue(1023));

        // Key 1005 decides both this box and, below, whether the slip_cjdy and slip_cijdy pair can
        // be edited.
        cb_dyhgq.setChecked((service.getValue(1005)==1));
        slip_cjdy.setValue(service.getValue(1006));
        slip_cijdy.setValue(service.getValue(1007));

        slip_cjdy.setEnabled((service.getValue(1005)==1));
        slip_cijdy.setEnabled((service.getValue(1005)==1));

        // Setting cb_sdsn may fire onCheckedChanged, but the container call that follows applies
        // the stored state either way.
        cb_sdsn.setChecked(service.getValue(1026)==1);
        // The container-wide call comes first, and the block below then reapplies each group's own
        // checkbox. So when key 1026 is 1, a group whose box is unchecked stays disabled instead
        // of taking the container's state.
        ViewUtil.setEnabled(ll_all, service.getValue(1026)==1);
        // When key 1026 is anything other than 1, no group is reapplied, and the container call
        // alone has the last word.
        if(service.getValue(1026)==1){
            if(cb_dyhgq.isChecked()){
                slip_cjdy.setEnabled(true);
                slip_cijdy.setEnabled(true);
            } else {
                slip_cjdy.setEnabled(false);
                slip_cijdy.setEnabled(false);
            }

            if(cb_gy.isChecked()){
                slip_gyszz.setEnabled(true);
                slip_gyfhz.setEnabled(true);
                slip_gyysz.setEnabled(true);
            } else {
                slip_gyszz.setEnabled(false);
                slip_gyfhz.setEnabled(false);
                slip_gyysz.setEnabled(false);
            }

            if(cb_qy.isChecked()){
                slip_qyszz.setEnabled(true);
                slip_qyfhz.setEnabled(true);
                slip_qyysz.setEnabled(true);
            } else {
                slip_qyszz.setEnabled(false);
                slip_qyfhz.setEnabled(false);
                slip_qyysz.setEnabled(false);
            }

            if(cb_gp.isChecked()){
                slip_gpszz.setEnabled(true);
                slip_gpfhz.setEnabled(true);
                slip_gpysz.setEnabled(true);
            } else {
                slip_gpszz.setEnabled(false);
                slip_gpfhz.setEnabled(false);
                slip_gpysz.setEnabled(false);
            }

            if(cb_qp.isChecked()){
                slip_qpszz.setEnabled(true);
                slip_qpfhz.setEnabled(true);
                slip_qpysz.setEnabled(true);
            } else {
                slip_qpszz.setEnabled(false);
                slip_qpfhz.setEnabled(false);
                slip_qpysz.setEnabled(false);
            }
        }


    }

    @Override
    public void saveData() {
        if (service == null) return;

        // Every value is written whether or not its widget is enabled, so a disabled slider still
        // saves whatever it shows.
        service.setValue(1000, sipnner_gdxt.getSelectedItemPosition());

        service.setValue(1001, slip_eddy.getValue());
        service.setValue(1002, slip_edpl.getValue());
        service.setValue(1003, slip_zcyc.getValue());
        service.setValue(1004, slip_ycyc.getValue());

        // Checked boxes are stored as 1 and unchecked as 0, matching the ==1 tests in drawData.
        if(cb_qx.isChecked()){
            service.setValue(1024, 1);
        } else {
            service.setValue(1024, 0);
        }

        if(cb_nx.isChecked()){
            service.setValue(1025, 1);
        } else {
            service.setValue(1025, 0);
        }

        service.setValue(1008, cb_gy.isChecked()?1:0);
        service.setValue(1009, slip_gyszz.getValue());
        service.setValue(1010, slip_gyfhz.getValue());
        service.setValue(1011, slip_gyysz.getValue());
        service.setValue(1012, cb_qy.isChecked()?1:0);
        service.setValue(1013, slip_qyszz.getValue());
        service.setValue(1014, slip_qyfhz.getValue());
        service.setValue(1015, slip_qyysz.getValue());
        service.setValue(1016, cb_gp.isChecked()?1:0);

        service.setValue(1017, slip_gpszz.getValue());
        service.setValue(1018, slip_gpfhz.getValue());
        service.setValue(1019, slip_gpysz.getValue());
        service.setValue(1020, cb_qp.isChecked()?1:0);
        service.setValue(1021, slip_qpszz.getValue());
        service.setValue(1022, slip_qpfhz.getValue());
        service.setValue(1023, slip_qpysz.getValue());

        service.setValue(1005, cb_dyhgq.isChecked()?1:0);
        service.setValue(1006, slip_cjdy.getValue());
        service.setValue(1007, slip_cijdy.getValue());
        // Key 1026 is written last, but every key is written on each save, so the order does not
        // change what is stored.
        service.setValue(1026, cb_sdsn.isChecked()?1:0);
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // Each group checkbox enables or disables only its own sliders, leaving the other groups
        // and the container unchanged.
        if (v.getId() == R.id.cb_gy) {
            slip_gyszz.setEnabled(isChecked);
            slip_gyfhz.setEnabled(isChecked);
            slip_gyysz.setEnabled(isChecked);
        } else if (v.getId() == R.id.cb_qy) {
            slip_qyszz.setEnabled(isChecked);
            slip_qyfhz.setEnabled(isChecked);
            slip_qyysz.setEnabled(isChecked);
        } else if (v.getId() == R.id.cb_gp) {
            slip_gpszz.setEnabled(isChecked);
            slip_gpfhz.setEnabled(isChecked);
            slip_gpysz.setEnabled(isChecked);
        } else if (v.getId() == R.id.cb_qp) {
            slip_qpszz.setEnabled(isChecked);
            slip_qpfhz.setEnabled(isChecked);
            slip_qpysz.setEnabled(isChecked);
        }else if (v.getId() == R.id.cb_dyhgq) {
            slip_cjdy.setEnabled(isChecked);
            slip_cijdy.setEnabled(isChecked);
        }else if (v.getId() == R.id.cb_sdsn) {
            ViewUtil.setEnabled(ll_all, isChecked);
            if(isChecked){

                    if(cb_dyhgq.isChecked()){
                        slip_cjdy.setEnabled(true);
                        slip_cijdy.setEnabled(true);
                    } else {
                        slip_cjdy.setEnabled(false);
                        slip_cijdy.setEnabled(false);
                    }

                	if(cb_gy.isChecked()){
                		slip_gyszz.setEnabled(true);
                    	slip_gyfhz.setEnabled(true);
                    	slip_gyysz.setEnabled(true);
                	} else {
                		slip_gyszz.setEnabled(false);
                    	slip_gyfhz.setEnabled(false);
                    	slip_gyysz.setEnabled(false);
                	}
                	     
                	if(cb_qy.isChecked()){
                		slip_qyszz.setEnabled(true);
                    	slip_qyfhz.setEnabled(true);
                    	slip_qyysz.setEnabled(true);
                	} else {
                		slip_qyszz.setEnabled(false);
                    	slip_qyfhz.setEnabled(false);
                    	slip_qyysz.setEnabled(false);
                	}
                    	 
                	if(cb_gp.isChecked()){
                		slip_gpszz.setEnabled(true);
                    	slip_gpfhz.setEnabled(true);
                    	slip_gpysz.setEnabled(true);
                	} else {
                		slip_gpszz.setEnabled(false);
                    	slip_gpfhz.setEnabled(false);
                    	slip_gpysz.setEnabled(false);
                	}
                    	 
                	if(cb_qp.isChecked()){
                		slip_qpszz.setEnabled(true);
                    	slip_qpfhz.setEnabled(true);
                    	slip_qpysz.setEnabled(true);
                	} else {
                		slip_qpszz.setEnabled(false);
                    	slip_qpfhz.setEnabled(false);
                    	slip_qpysz.setEnabled(false);
                	}
            }
        }
    }
}
