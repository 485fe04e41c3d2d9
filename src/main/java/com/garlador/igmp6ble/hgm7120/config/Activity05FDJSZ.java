/*
 * Builds a configuration screen whose spinners, slider views and check boxes are filled from and
 * written back to numbered values on `service`. `drawData` loads every control once the service
 * connects and after each configuration read, and `saveData` writes them back when the activity
 * pauses. Four check boxes each enable or disable a group of three slider views. The enabled
 * states of three condition boxes encode a single condition index: `getCheckedCheckBox` turns the
 * stored index into those states, and `getCondition` turns the states back into the index.
 * `onCheckedChanged` reports whether exactly one condition box remains enabled.
 */
package com.garlador.igmp6ble.hgm7120.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7120.ActivityBaseHgm7100;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewCheckBox;

/**
 * Registers itself as the condition boxes' listener so `onCheckedChanged` can count how many of
 * the three are currently enabled.
 */
public class Activity05FDJSZ extends ActivityBaseHgm7100 implements SlipViewCheckBox.OnCheckedChangedListener
{
    private final static String TAG=Activity05FDJSZ.class.getSimpleName();
    /**
     * The spinner position is stored unchanged under key 1200, and the three slider views below
     * hold keys 1201 to 1203 unchanged.
     */
    Spinner spinner_fdjxx;
    ArrayAdapter<String> fdjxxAdapter;
    SlipView slip_fdjcs;
    SlipView slip_edzs;
    SlipView slip_dzzs;

    /**
     * This spinner's stored value is one-based: key 1233 holding 1 selects position 0, and
     * position 0 is saved back as 1.
     */
    Spinner spiner_qdcs;
    ArrayAdapter<String> qdcsAdapter;
    /**
     * The enabled states of these three boxes, not their values, make up the condition index under
     * key 1234, while their values go to keys 1235 to 1237.
     */
    SlipViewCheckBox slip_fdpv;
    SlipViewCheckBox slip_zs;
    SlipViewCheckBox slip_yy;


    SlipView slip_dceddy;
    /**
     * Each of the four check boxes gates the three slider views declared after it, and checking
     * the box enables them.
     */
    CheckBox cb_dcgyjg;
    SlipView slip_fdjszz;
    SlipView slip_fdjfhz;
    SlipView slip_fdjysz;

    CheckBox cb_dcqyjg;
    SlipView slip_fdjszz1;
    SlipView slip_fdjfhz1;
    SlipView slip_fdjysz1;

    CheckBox cb_cdsbjg;
    SlipView slip_fdjszz2;
    SlipView slip_fdjfhz2;
    SlipView slip_fdjysz2;

    CheckBox cb_qykjsn;
    SlipView slip_fdjszz3;
    SlipView slip_fdjfhz3;
    SlipView slip_fdjysz3;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7120_activity_05fdjsz);
        spinner_fdjxx = (Spinner)findViewById(R.id.spinner_fdjxx);
	    // Spinner positions are indices into this string array, and key 1200 stores that index.
	    fdjxxAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.fdjxx7120));
        spinner_fdjxx.setAdapter(fdjxxAdapter);

        slip_fdjcs = (SlipView)findViewById(R.id.slip_fdjcs);
        slip_edzs = (SlipView)findViewById(R.id.slip_edzs);
        slip_dzzs = (SlipView)findViewById(R.id.slip_dzzs);

        spiner_qdcs = (Spinner)findViewById(R.id.spiner_qdcs);
        qdcsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.qdcs));
        spiner_qdcs.setAdapter(qdcsAdapter);

        slip_fdpv = (SlipViewCheckBox)findViewById(R.id.slip_fdpv);
        slip_zs = (SlipViewCheckBox)findViewById(R.id.slip_zs);
        slip_yy = (SlipViewCheckBox)findViewById(R.id.slip_yy);
        // Every toggle of a condition box goes through `onCheckedChanged` in this class.
        slip_fdpv.setOnCheckedChangedListener(this);
        slip_zs.setOnCheckedChangedListener(this);
        slip_yy.setOnCheckedChangedListener(this);

        slip_dceddy = (SlipView)findViewById(R.id.slip_dceddy);

        cb_dcgyjg = (CheckBox)findViewById(R.id.cb_dcgyjg);
        slip_fdjszz= (SlipView)findViewById(R.id.slip_fdjszz);
        slip_fdjfhz= (SlipView)findViewById(R.id.slip_fdjfhz);
        slip_fdjysz= (SlipView)findViewById(R.id.slip_fdjysz);
        // These four listeners make a group follow its box when the user toggles it, and
        // `drawData` applies the same mapping after loading.
        cb_dcgyjg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                slip_fdjszz.setEnabled(b);
                slip_fdjfhz.setEnabled(b);
                slip_fdjysz.setEnabled(b);
            }
        });

        cb_dcqyjg = (CheckBox)findViewById(R.id.cb_dcqyjg);
        slip_fdjszz1= (SlipView)findViewById(R.id.slip_fdjszz1);
        slip_fdjfhz1= (SlipView)findViewById(R.id.slip_fdjfhz1);
        slip_fdjysz1= (SlipView)findViewById(R.id.slip_fdjysz1);
        cb_dcqyjg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                slip_fdjszz1.setEnabled(b);
                slip_fdjfhz1.setEnabled(b);
                slip_fdjysz1.setEnabled(b);
            }
        });

        cb_cdsbjg = (CheckBox)findViewById(R.id.cb_cdsbjg);
        slip_fdjszz2= (SlipView)findViewById(R.id.slip_fdjszz2);
        slip_fdjfhz2= (SlipView)findViewById(R.id.slip_fdjfhz2);
        slip_fdjysz2= (SlipView)findViewById(R.id.slip_fdjysz2);
        cb_cdsbjg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                slip_fdjszz2.setEnabled(b);
                slip_fdjfhz2.setEnabled(b);
                slip_fdjysz2.setEnabled(b);
            }
        });

        cb_qykjsn = (CheckBox)findViewById(R.id.cb_qykjsn);
        slip_fdjszz3= (SlipView)findViewById(R.id.slip_fdjszz3);
        slip_fdjfhz3= (SlipView)findViewById(R.id.slip_fdjfhz3);
        slip_fdjysz3= (SlipView)findViewById(R.id.slip_fdjysz3);
        cb_qykjsn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                slip_fdjszz3.setEnabled(b);
                slip_fdjfhz3.setEnabled(b);
                slip_fdjysz3.setEnabled(b);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
	    setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }
    @Override
    protected void onPause()
    {
        // Values are written to the service before the base class pauses, so leaving the screen
        // stores what is shown.
        saveData();
        super.onPause();
    }

    @Override
    public void onServiceConnted()
    {
        super.onServiceConnted();
        // The first redraw happens here, because `drawData` does nothing while `service` is null.
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean isRdSuccess)
    {
        super.onNotifyCfgRead(isRdSuccess);
        // This redraws after every configuration read, whether or not `isRdSuccess` is true.
        drawData();
    }

    @Override
    public void drawData()
    {
        // With no bound service there is nothing to read, and the views keep what they already
        // show.
        if(null==service)
        {
            return;
        }
        spinner_fdjxx.setSelection(service.getValue(1200));
        slip_fdjcs.setValue(service.getValue(1201));
        slip_edzs.setValue(service.getValue(1202));
        slip_dzzs.setValue(service.getValue(1203));

        // This subtracts one for the one-based stored value, so a stored 3 selects position 2.
        spiner_qdcs.setSelection(service.getValue(1233) - 1);
        // This call must stay after the null check above, because `getCheckedCheckBox` reads
        // `service` without checking it.
        getCheckedCheckBox();
        slip_fdpv.setValue(service.getValue(1235));
        slip_zs.setValue(service.getValue(1236));
        slip_yy.setValue(service.getValue(1237));

        slip_dceddy.setValue(service.getValue(1220));
        // Only a stored 1 checks the box, and 0 or any other value leaves it unchecked.
        cb_dcgyjg.setChecked(1 == service.getValue(1221));
        slip_fdjszz.setValue(service.getValue(1222));
        slip_fdjfhz.setValue(service.getValue(1223));
        slip_fdjysz.setValue(service.getValue(1224));

        cb_dcqyjg.setChecked(1 == service.getValue(1225));
        slip_fdjszz1.setValue(service.getValue(1226));
        slip_fdjfhz1.setValue(service.getValue(1227));
        slip_fdjysz1.setValue(service.getValue(1228));

        cb_cdsbjg.setChecked(1 == service.getValue(1229));
        slip_fdjszz2.setValue(service.getValue(1230));
        slip_fdjfhz2.setValue(service.getValue(1231));
        slip_fdjysz2.setValue(service.getValue(1232));

        cb_qykjsn.setChecked(1 == service.getValue(1239));
        // Keys 1240 and 1241 are stored at a tenth of the shown value, so a stored 12 is shown as
        // 120.
        slip_fdjszz3.setValue(service.getValue(1240)*10);
        slip_fdjfhz3.setValue(service.getValue(1241)*10);
        slip_fdjysz3.setValue(service.getValue(1242));

        // setChecked notifies the listener only when the checked state actually changes. These
        // lines set each group's enabled state directly so it matches even when the box was already
        // in that state.
        slip_fdjszz.setEnabled(cb_dcgyjg.isChecked());
        slip_fdjfhz.setEnabled(cb_dcgyjg.isChecked());
        slip_fdjysz.setEnabled(cb_dcgyjg.isChecked());
        slip_fdjszz1.setEnabled(cb_dcqyjg.isChecked());
        slip_fdjfhz1.setEnabled(cb_dcqyjg.isChecked());
        slip_fdjysz1.setEnabled(cb_dcqyjg.isChecked());
        slip_fdjszz2.setEnabled(cb_cdsbjg.isChecked());
        slip_fdjfhz2.setEnabled(cb_cdsbjg.isChecked());
        slip_fdjysz2.setEnabled(cb_cdsbjg.isChecked());
        slip_fdjszz3.setEnabled(cb_qykjsn.isChecked());
        slip_fdjfhz3.setEnabled(cb_qykjsn.isChecked());
        slip_fdjysz3.setEnabled(cb_qykjsn.isChecked());
    }

    // Enables the condition controls according to the stored condition index
    private void getCheckedCheckBox(){
        // The index is one less than a bit mask with fdpv as 1, zs as 2 and yy as 4. For example,
        // index 4 is mask 5, which enables fdpv and yy. A value outside 0 to 6 matches no case and
        // leaves all three boxes as they were.
        switch (service.getValue(1234)){
            case 0:
                slip_fdpv.setEnabled(true);
                slip_zs.setEnabled(false);
                slip_yy.setEnabled(false);
                break;
            case 1:
                slip_fdpv.setEnabled(false);
                slip_zs.setEnabled(true);
                slip_yy.setEnabled(false);
                break;
            case 2:
                slip_fdpv.setEnabled(true);
                slip_zs.setEnabled(true);
                slip_yy.setEnabled(false);
                break;
            case 3:
                slip_fdpv.setEnabled(false);
                slip_zs.setEnabled(false);
                slip_yy.setEnabled(true);
                break;
            case 4:
                slip_fdpv.setEnabled(true);
                slip_zs.setEnabled(false);
                slip_yy.setEnabled(true);
                break;
            case 5:
                slip_fdpv.setEnabled(false);
                slip_zs.setEnabled(true);
                slip_yy.setEnabled(true);
                break;
            case 6:
                slip_fdpv.setEnabled(true);
                slip_zs.setEnabled(true);
                slip_yy.setEnabled(true);
                break;
        }

    }

    @Override
    public void saveData()
    {
        if(null==service)
        {
            return;
        }
        // This mirrors `drawData` key for key, reversing the spinner offset and the tenfold scale.
        service.setValue(1200, spinner_fdjxx.getSelectedItemPosition());
        service.setValue(1201, slip_fdjcs.getValue());
        service.setValue(1202, slip_edzs.getValue());
        service.setValue(1203, slip_dzzs.getValue());

        service.setValue(1233, spiner_qdcs.getSelectedItemPosition() + 1);
        service.setValue(1235, slip_fdpv.getValue());
        service.setValue(1236, slip_zs.getValue());
        service.setValue(1237, slip_yy.getValue());

        // The index is rebuilt from the boxes' enabled states at save time, so it reflects any
        // toggling since `drawData`.
        service.setValue(1234, getCondition());

        service.setValue(1220, slip_dceddy.getValue());
        // The box is stored as 1 or 0, which `drawData` reads back with `1 == value`.
        service.setValue(1221, cb_dcgyjg.isChecked() ? 1 : 0);
        service.setValue(1222, slip_fdjszz.getValue());
        service.setValue(1223, slip_fdjfhz.getValue());
        service.setValue(1224, slip_fdjysz.getValue());

        service.setValue(1225, cb_dcqyjg.isChecked() ? 1 : 0);
        service.setValue(1226, slip_fdjszz1.getValue());
        service.setValue(1227, slip_fdjfhz1.getValue());
        service.setValue(1228, slip_fdjysz1.getValue());

        service.setValue(1229, cb_cdsbjg.isChecked() ? 1 : 0);
        service.setValue(1230, slip_fdjszz2.getValue());
        service.setValue(1231, slip_fdjfhz2.getValue());
        service.setValue(1232, slip_fdjysz2.getValue());

        service.setValue(1239, cb_qykjsn.isChecked() ? 1 : 0);
        // Integer division drops the last digit, so a shown 127 is saved as 12 and redrawn as 120.
        service.setValue(1240, slip_fdjszz3.getValue()/10);
        service.setValue(1241, slip_fdjfhz3.getValue()/10);
        service.setValue(1242, slip_fdjysz3.getValue());
    }

    /**
     * This is the inverse of `getCheckedCheckBox`: each test matches one enabled pattern and sets
     * its index. For example, zs and yy enabled with fdpv disabled gives 5. The patterns are
     * mutually exclusive, so at most one test matches, and with no box enabled the starting 0 is
     * returned.
     */
    private int getCondition()
    {
        int condition = 0;
        if(!slip_zs.isEnabled() && slip_fdpv.isEnabled() && !slip_yy.isEnabled())
        {
            condition = 0;
        }
        if(slip_zs.isEnabled() && !slip_fdpv.isEnabled() && !slip_yy.isEnabled())
        {
            condition = 1;
        }
        if(slip_zs.isEnabled() && slip_fdpv.isEnabled() && !slip_yy.isEnabled())
        {
            condition = 2;
        }
        if(!slip_zs.isEnabled() && !slip_fdpv.isEnabled() && slip_yy.isEnabled())
        {
            condition = 3;
        }
        if(!slip_zs.isEnabled() && slip_fdpv.isEnabled() && slip_yy.isEnabled())
        {
            condition = 4;
        }
        if(slip_zs.isEnabled() && !slip_fdpv.isEnabled() && slip_yy.isEnabled())
        {
            condition = 5;
        }
        if(slip_zs.isEnabled() && slip_fdpv.isEnabled() && slip_yy.isEnabled())
        {
            condition = 6;
        }
        return condition;
    }

    /**
     * This counts the enabled condition boxes and returns false only when the count is exactly
     * one. For example, only slip_yy enabled gives 1 and returns false, while fdpv and zs enabled
     * gives 2 and returns true.
     */
    @Override
    public boolean onCheckedChanged(boolean isChecked)
    {
        int selectedNum = 0;
        selectedNum = (slip_zs.isEnabled() ? 1 : 0) + (slip_fdpv.isEnabled() ? 1 : 0) + (slip_yy.isEnabled() ? 1 : 0);
        if(1 == selectedNum)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
}
