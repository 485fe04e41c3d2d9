/*
 * Fragment showing a control panel of mode lights, line images and switch buttons, and sending
 * control commands. onCreateView chooses the 4010 layout when devModel is 2 and the 4020 layout
 * otherwise, binds the views, and registers itself as the click listener for all nine buttons.
 * onClick sends numeric codes through the service of the hosting ActivityMonitorBaseInfo; the
 * codes for the KJ and GJ buttons are sent only after a confirmation dialog. refreshData takes a
 * Bits status snapshot and updates the images through the set helpers. setModel changes nothing
 * unless the fragment is between onResume and onPause.
 */
package com.garlador.igmp6ble.hgm4000.monitor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.SessionHandler;
import com.garlador.igmp6ble.utils.Bits;

public class FragMentMonitorControl extends Fragment implements View.OnClickListener
{
    static final String TAG = "FragMentMonitorControl";
    public ServiceConnection                       conn             = null;
    public SessionHandler handler          = null;
    View                                           v                = null;
    ImageView modelLight0 = null, modelLight1 = null, modelLight2 = null;
    ImageButton                                   btnKJ            = null;
    ImageButton                                   btnGJ            = null;
    ImageButton                                   btnSD            = null;
    ImageButton                                   btnZD            = null;
    ImageButton                                   btnSDKG          = null;
    ImageButton                                   btnFDKG          = null;
    ImageButton                                   btnSpeedUp       = null;
    ImageButton                                   btnSpeedDown     = null;
    ImageButton                                   btnSpeedWait     = null;
    ImageView imgFZ           = null;
    ImageView imgSD =null, imgFD =null, imgSD0 =null, imgFD0 =null, imgSDKG0 =null, imgFDKG0 =null, imgFDKG1 =null;
    MenuItem                                       menuConnUsb      = null;
    /**
     * True only between onResume and onPause; setModel checks it before touching the mode lights.
     */
    boolean                                        flagResume       = false;

    /**
     * Set in onCreateView from devModel; besides choosing the layout, it decides which views the
     * switch setters update.
     */
    boolean is4010 = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // 根据机型决定layout
        int model = ((BaseApplication)getActivity().getApplication()).devModel;
        // Only model 2 selects the 4010 layout; every other value uses the 4020 layout.
        if(model == 2) {
            is4010 = true;
        }

        if(is4010) {
            v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm4010_fragement_monitor_control);
        } else {
            v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm4020_fragement_monitor_control);
        }


        // Both layouts are read with the same ids. setFDSwitch treats imgFDKG1 as possibly absent
        // by checking it for null; no other view is checked.
        modelLight0 = (ImageView) v.findViewById(R.id.modelLight0);
        modelLight1 = (ImageView) v.findViewById(R.id.modelLight1);
        modelLight2 = (ImageView) v.findViewById(R.id.modelLight2);
        btnKJ = (ImageButton) v.findViewById(R.id.btnKJ);
        btnGJ = (ImageButton) v.findViewById(R.id.btnGJ);
        btnSD = (ImageButton) v.findViewById(R.id.btnSD);
        btnZD = (ImageButton) v.findViewById(R.id.btnZD);
        btnSDKG = (ImageButton) v.findViewById(R.id.btnSDKG);
        btnFDKG = (ImageButton) v.findViewById(R.id.btnFDKG);
        imgFZ = (ImageView) v.findViewById(R.id.imgFZ);
        btnSpeedUp = (ImageButton) v.findViewById(R.id.btnSpeedUp);
        btnSpeedDown = (ImageButton) v.findViewById(R.id.btnSpeedDown);
        btnSpeedWait = (ImageButton) v.findViewById(R.id.btnSpeedWait);

        imgSD = (ImageView) v.findViewById(R.id.imgSD);
        imgSD0 = (ImageView) v.findViewById(R.id.imgSD0);
        imgFD = (ImageView) v.findViewById(R.id.imgFD);
        imgFD0 = (ImageView) v.findViewById(R.id.imgFD0);
        imgSDKG0 = (ImageView) v.findViewById(R.id.imgSDKG0);
        imgFDKG0 = (ImageView) v.findViewById(R.id.imgFDKG0);
        imgFDKG1 = (ImageView) v.findViewById(R.id.imgFDKG1);

        // All nine buttons share onClick, which tells them apart by view id.
        btnKJ.setOnClickListener(this);
        btnGJ.setOnClickListener(this);
        btnSD.setOnClickListener(this);
        btnZD.setOnClickListener(this);
        btnSDKG.setOnClickListener(this);
        btnFDKG.setOnClickListener(this);
        btnSpeedUp.setOnClickListener(this);
        btnSpeedDown.setOnClickListener(this);
        btnSpeedWait.setOnClickListener(this);

        return v;
    }

    /**
     * The view is inflated without being attached; the fragment framework attaches the view
     * returned by onCreateView.
     */
    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
        // 渲染视图
        View view = inflater.inflate(layoutResourceId, container, false);
        return view;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        flagResume = false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        flagResume = true;
    }

    @Override
    public void onClick(View v)
    {
        Log.d("", "打印日志");

        // The cast requires the host to be ActivityMonitorBaseInfo. Clicks are ignored while the
        // fragment is detached or the service is not yet bound.
        final ActivityMonitorBaseInfo context = (ActivityMonitorBaseInfo) getActivity();
        if (context == null || context.service == null)
        {
            return;
        }

        int id = v.getId();
        // A builder is created on every click, but only the KJ and GJ cases show it.
        final AlertDialog.Builder ab = new AlertDialog.Builder
                (
                        getActivity()
                );
        ab.setTitle(R.string.label_ts);
        switch (id)
        {
            // Code 0 is sent only if OK is pressed; cancelling or dismissing the dialog sends
            // nothing.
            case R.id.btnKJ:
                ab.setMessage(R.string.label_jjfskjml);
                ab.setCancelable(true);
                ab.setPositiveButton
                        (
                                R.string.label_ok,
                                new DialogInterface.OnClickListener()
                                {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        context.service.ctrSwitchModel(0);
                                    }

                                }
                        );
                ab.setNegativeButton
                        (
                                R.string.label_cancel,
                                null
                        );
                ab.create().show();
                break;

            // Same confirmation flow as above, sending code 1.
            case R.id.btnGJ:
                ab.setMessage(R.string.label_jjfstjml);
                ab.setCancelable(true);
                ab.setPositiveButton
                        (
                                R.string.label_ok,
                                new DialogInterface.OnClickListener()
                                {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        context.service.ctrSwitchModel(1);
                                    }

                                }
                        );
                ab.setNegativeButton
                        (
                                R.string.label_cancel,
                                null
                        );
                ab.create().show();
                break;

            // The remaining buttons send their code immediately: SD 4, ZD 3, SDKG 6, FDKG 5, speed
            // up 11, speed down 12, speed wait 13.
            case R.id.btnSD:
                context.service.ctrSwitchModel(4);
                break;
            case R.id.btnZD:
                context.service.ctrSwitchModel(3);
                break;
            case R.id.btnSDKG:
                context.service.ctrSwitchModel(6);
                break;
            case R.id.btnFDKG:
                context.service.ctrSwitchModel(5);
                break;
            case R.id.btnSpeedUp:
                context.service.ctrSwitchModel(11);
                break;
            case R.id.btnSpeedDown:
                context.service.ctrSwitchModel(12);
                break;
            case R.id.btnSpeedWait:
                context.service.ctrSwitchModel(13);
                break;
        }
    }

    void setModel(int model)
    {
        // While paused, the lights keep their previous images and this update is lost rather than
        // queued.
        if (flagResume == false)
        {
            return;
        }

        // Every light is reset to gray first, so any value other than 0 to 2 (refreshData passes
        // -1) leaves all three gray.
        modelLight0.setImageResource(R.drawable.led_oblong_gray);
        modelLight1.setImageResource(R.drawable.led_oblong_gray);
        modelLight2.setImageResource(R.drawable.led_oblong_gray);

        switch (model)
        {
            case 0:
                modelLight0.setImageResource(R.drawable.led_oblong_red);
                break;

            case 1:
                modelLight1.setImageResource(R.drawable.led_oblong_red);
                break;

            case 2:
                modelLight2.setImageResource(R.drawable.led_oblong_red);
                break;
        }
    }

    public void refreshData(Bits values) {
        // 打印所有位
        String str = "";
        // Builds a debug dump: each entry is the bit index, two spaces, then the bit value, with
        // no separator between entries.
        for(int i = 0; i < values.size(); i++) {
            str += i+"  " + values.getBitAt(i);
        }
        Log.e(TAG, "refreshData : "+str);

        // 市电
        boolean isSubsOk = values.getBooleanAt(65);
        // Bit 65 drives the mains image and line.
        setSDState(isSubsOk);

        // 发电状态
        boolean isGenOk = values.getBooleanAt(72);
        // Bit 72 drives the generator image and line.
        setFDState(isGenOk);

        // 市电开关&发电开关
        boolean sdkg =  values.getBooleanAt(6);// 市电开关
        // Both switch setters write imgFZ, so the call made last decides its image. When bit 6 is
        // set, setSDSwitch runs last and imgFZ turns green; when bit 6 is clear, setFDSwitch runs
        // last and imgFZ follows bit 7. The result is that imgFZ is green if either bit is set.
        if(sdkg) {
            boolean fdkg =  values.getBooleanAt(7);// 发电开关
            setFDSwitch(fdkg);
            setSDSwitch(sdkg);
        } else {
            boolean fdkg =  values.getBooleanAt(7);// 发电开关
            setSDSwitch(sdkg);
            setFDSwitch(fdkg);
        }

        // 模式状态
        // 自动
        boolean flagMode = values.getBooleanAt(41);// 自动状态
        // Mode bits are checked in priority order 41, 42, 43. For example, if bits 41 and 43 are
        // both set, only light 2 turns red.
        if (flagMode == true)
        {
            Log.d(TAG, "自动");
            setModel(2);
        }
        // 手动
        else if (values.getBooleanAt(42))
        {
            Log.d(TAG, "手动");
            setModel(1);
        }
        // 停机
        else if (values.getBooleanAt(43))
        {
            Log.d(TAG, "停机");
            setModel(0);
        }
        else {
            // No mode bit is set, so every light is shown gray.
            setModel(-1);
        }
    }

    /**
     * Green mains image with an active line when true; gray image with an inactive line when
     * false.
     */
    private void setSDState(boolean sdState) {
        // 市电
        if(sdState)
        {
            imgSD.setImageResource(R.drawable.btn_mains_green);
            imgSD0.setImageResource(R.drawable.line_on);
        } else {
            imgSD.setImageResource(R.drawable.btn_mains_gray);
            imgSD0.setImageResource(R.drawable.line_off);
        }
    }

    // 发电端状态
    private void setFDState(boolean fdState) {
        // Same pattern as setSDState, applied to the generator image and its line.
        if(fdState)
        {
            imgFD.setImageResource(R.drawable.btn_gen_green);
            imgFD0.setImageResource(R.drawable.line_on);
        } else
        {
            imgFD.setImageResource(R.drawable.btn_gen_gray);
            imgFD0.setImageResource(R.drawable.line_off);
        }
    }

    // 市电开关
    private void setSDSwitch(boolean sdkgState) {
        // The 4010 layout only swaps the load image and a straight line. The 4020 layout also
        // changes the SDKG button background and uses the downward line images.
        if(sdkgState)
        {
            if(is4010) {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                imgSDKG0.setImageResource(R.drawable.line_on);
            } else {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                btnSDKG.setBackgroundResource(R.drawable.btn_co_on);
                imgSDKG0.setImageResource(R.drawable.line_down_on);
            }
        } else {
            if(is4010) {
                imgFZ.setImageResource(R.drawable.btn_load_gray);
                imgSDKG0.setImageResource(R.drawable.line_off);
            } else {
                imgFZ.setImageResource(R.drawable.btn_load_gray);
                btnSDKG.setBackgroundResource(R.drawable.btn_co_off);
                imgSDKG0.setImageResource(R.drawable.line_down_off);
            }
        }
    }

    // 发电开关
    private void setFDSwitch(boolean fdkgState) {
        // The extra line imgFDKG1 is updated only when the inflated layout contains it.
        if(imgFDKG1 != null) {
            if(fdkgState) {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                imgFDKG1.setImageResource(R.drawable.line_on);
            } else {
                imgFZ.setImageResource(R.drawable.btn_load_gray);
                imgFDKG1.setImageResource(R.drawable.line_off);
            }
        }

        // The 4020 layout also changes the FDKG button background and uses the upward line images;
        // the 4010 layout uses straight line images.
        if(fdkgState) {
            if(!is4010) {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                btnFDKG.setBackgroundResource(R.drawable.btn_co_on);
                imgFDKG0.setImageResource(R.drawable.line_up_on);
            } else {
                // 4010
                imgFZ.setImageResource(R.drawable.btn_load_green);
                imgFDKG0.setImageResource(R.drawable.line_on);
            }
        } else {
            if(!is4010) {
                imgFZ.setImageResource(R.drawable.btn_load_gray);
                btnFDKG.setBackgroundResource(R.drawable.btn_co_off);
                imgFDKG0.setImageResource(R.drawable.line_up_off);
            } else {
                imgFZ.setImageResource(R.drawable.btn_load_gray);
                imgFDKG0.setImageResource(R.drawable.line_off);
            }
        }
    }

}
