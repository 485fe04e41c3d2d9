/*
 * Shows the configuration main screen, a list of entry views that each open a settings activity.
 * onCreate inflates the layout, finds one view per entry, hides two of them for one device model,
 * and registers this activity as the click listener of every entry. onClick maps the id of the
 * clicked view to an activity class and starts it. The view fields serve only this wiring, and no
 * state is passed to the started activities.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;

//配置主界面
public class ActivityConfigMain extends ActivityBaseHgm6100_4G implements View.OnClickListener {
    static final String TAG = "ActivityConfigMain";

    MenuItem menuConnUsb = null;

    /**
     * Entry views filled in onCreate; every one except cfgBtn_sd_line gets this activity as its
     * click listener.
     */
    View cfgBtn_mksz = null;
    View cfgBtn_sd = null;
    View cfgBtn_sd_line = null;
    View cfgBtn_fd = null;
    View cfgBtn_dsq = null;
    View cfgBtn_fdj = null;
    View cfgBtn_fz = null;
    View cfgBtn_cgq = null;
    View cfgBtn_kg = null;
    View cfgBtn_wdcgq = null;
    View cfgBtn_ylcgq = null;
    View cfgBtn_rywcgq = null;
    View cfgBtn_kglsrk = null;
    View cfgBtn_jdqsck = null;
    View cfgBtn_dskj = null;
    View cfgBtn_dsbkj = null;
    View cfgBtn_wh = null;
    View cfgBtn_ysz = null;
    View cfgBtn_seg = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionbar = getActionBar();
        // Shows the up arrow in the action bar.
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);
        // 导入布局
        setContentView(R.layout.hgm61204g_activity_config_main);

        cfgBtn_mksz = this.findViewById(R.id.cfgBtn_mksz);
        cfgBtn_sd = this.findViewById(R.id.cfgBtn_sd);
        cfgBtn_sd_line = this.findViewById(R.id.cfgBtn_sd_line);
        // When the application's devModel is 12, the cfgBtn_sd entry and its line are hidden; the
        // entry keeps its listener but cannot be tapped while gone.
        if(12 ==((BaseApplication)getApplication()).devModel ){
            cfgBtn_sd.setVisibility(View.GONE);
            cfgBtn_sd_line.setVisibility(View.GONE);

        }
        // This field is looked up under the mnBtn_lsjl id, so the onClick case for that id is the
        // one that handles it.
        cfgBtn_fd = this.findViewById(R.id.mnBtn_lsjl);
        cfgBtn_dsq = this.findViewById(R.id.cfgBtn_dsq);
        cfgBtn_fdj = this.findViewById(R.id.cfgBtn_fdj);
        cfgBtn_fz = this.findViewById(R.id.cfgBtn_fz);
        cfgBtn_kg = this.findViewById(R.id.cfgBtn_kg);
        cfgBtn_cgq = this.findViewById(R.id.cfgBtn_cgq);
        cfgBtn_wdcgq = this.findViewById(R.id.cfgBtn_wdcgq);
        cfgBtn_ylcgq = this.findViewById(R.id.cfgBtn_ylcgq);
        cfgBtn_rywcgq = this.findViewById(R.id.cfgBtn_rywcgq);
        cfgBtn_kglsrk = this.findViewById(R.id.cfgBtn_kglsrk);
        cfgBtn_jdqsck = this.findViewById(R.id.cfgBtn_jdqsck);
        cfgBtn_dskj = this.findViewById(R.id.cfgBtn_dskj);
        cfgBtn_dsbkj = this.findViewById(R.id.cfgBtn_dsbkj);
        cfgBtn_wh = this.findViewById(R.id.cfgBtn_wh);
        cfgBtn_ysz = this.findViewById(R.id.cfgBtn_ysz);
        cfgBtn_seg = this.findViewById(R.id.cfgBtn_seg);


        // Each listener must be set after its findViewById, since a view not present in the layout
        // would be null here and throw.
        cfgBtn_mksz.setOnClickListener(this);
        cfgBtn_sd.setOnClickListener(this);
        cfgBtn_fd.setOnClickListener(this);
        cfgBtn_dsq.setOnClickListener(this);
        cfgBtn_fdj.setOnClickListener(this);
        cfgBtn_fz.setOnClickListener(this);
        cfgBtn_kg.setOnClickListener(this);
        cfgBtn_cgq.setOnClickListener(this);
        cfgBtn_wdcgq.setOnClickListener(this);
        cfgBtn_ylcgq.setOnClickListener(this);
        cfgBtn_rywcgq.setOnClickListener(this);
        cfgBtn_kglsrk.setOnClickListener(this);
        cfgBtn_jdqsck.setOnClickListener(this);
        cfgBtn_dskj.setOnClickListener(this);
        cfgBtn_dsbkj.setOnClickListener(this);
        cfgBtn_wh.setOnClickListener(this);
        cfgBtn_ysz.setOnClickListener(this);
        cfgBtn_seg.setOnClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Switches the shared options menu to the config model; returning true shows it.
        super.setMenuModel(MENU_MODEL_CONFIG);

        return true;
    }

    @Override
    public void onClick(View view) {
        // Stays null when the clicked id has no case below.
        Intent intent = null;
        // The branch is chosen by layout id, so a moved or renamed id in the layout must also be
        // changed here, or the click starts nothing.
        switch (view.getId()) {
            case R.id.cfgBtn_sd:
                intent = new Intent(this, Activity02SD.class);
                break;
            case R.id.mnBtn_lsjl:
                intent = new Intent(this, Activity03FD.class);
                break;
            case R.id.cfgBtn_dsq:
                intent = new Intent(this, Activity04DSQSZ.class);
                break;
            case R.id.cfgBtn_fdj:       //发动机设置
                intent = new Intent(this, Activity05FDJSZ.class);
                break;
            case R.id.cfgBtn_fz:        //辅助
                intent = new Intent(this, Activity06FZSZ.class);
                break;
            case R.id.cfgBtn_kg:             //开关
                intent = new Intent(this, Activity07KGSZ.class);
                break;
            case R.id.cfgBtn_cgq:        //传感器
                intent = new Intent(this, Activity07_1CGQ.class);
                break;
            case R.id.cfgBtn_kglsrk:    //开关量输入
                intent = new Intent(this, Activity11KGLSRKSZ.class);
                break;
            case R.id.cfgBtn_jdqsck:    //继电器输出
                intent = new Intent(this, Activity12JDQSCKSZ.class);
                break;
            case R.id.cfgBtn_dskj:
                intent = new Intent(this, Activity13DSKJSZ.class);
                break;
            case R.id.cfgBtn_dsbkj:
                intent = new Intent(this, Activity14DSBKJSZ.class);
                break;
            case R.id.cfgBtn_wh:        //维护
                intent = new Intent(this, Activity15WHSZ.class);
                break;
            case R.id.cfgBtn_ysz:
                intent = new Intent(this, ActivityYSZ.class);
                break;
            case R.id.cfgBtn_seg:
                intent = new Intent(this, ActivitySEG02.class);
                break;
            case R.id.cfgBtn_mksz:    //模块设置
                intent = new Intent(this, Activity01Mksz.class);
                break;

        }

        // Covers views with a listener but no case, such as cfgBtn_wdcgq, cfgBtn_ylcgq and
        // cfgBtn_rywcgq, so those clicks start nothing instead of passing a null intent to
        // startActivity.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
