/*
 * Control panel fragment that expects ActivityMonitorBaseInfo as its host. Its layout is chosen by
 * the application's device model. Its six buttons send numbered mode commands through the host's
 * service, and the first two ask for confirmation first. refreshData turns a status bit set into
 * images for mains, generator, their switches, the load and three mode lights. flagResume, set
 * between onResume and onPause, gates only the mode lights.
 */
package com.garlador.igmp6ble.hgm6100.monitor;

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

public class FragMentMonitorControl extends Fragment implements View.OnClickListener {

    public ServiceConnection conn = null;
    /**
     * True between onResume and onPause; setModel returns early while it is false, but the other
     * refresh helpers do not check it.
     */
    boolean flagResume = false;
    static final String TAG = "refreshData";
    View v;
    public SessionHandler handler = null;

    /**
     * Set when devModel is 0; selects the hgm6110 layout and the drawing branches that leave the
     * switch buttons' backgrounds untouched.
     */
    boolean is6110n = false;

    ImageView modelLight0, modelLight1, modelLight2;
    ImageButton btnKJ, btnGJ, btnSD, btnZD, btnSDKG, btnFDKG;

    ImageView imgFZ, imgSD, imgSD0, imgFD, imgFD0, imgSDKG0, imgFDKG0,
            imgFDKG1;

    MenuItem menuConnUsb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (((BaseApplication) getActivity().getApplication()).devModel == 0) {
            is6110n = true;
        }
        if (is6110n) {
            v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm6110_fragement_monitor_control);
        } else {
            v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm6120_fragement_monitor_control);
        }
        // All these views are used without null checks except imgFDKG1, so every layout used here
        // has to provide the other ids.
        modelLight0 = v.findViewById(R.id.modelLight0);
        modelLight1 = v.findViewById(R.id.modelLight1);
        modelLight2 = v.findViewById(R.id.modelLight2);
        btnKJ = v.findViewById(R.id.btnKJ);
        btnGJ = v.findViewById(R.id.btnGJ);
        btnSD = v.findViewById(R.id.btnSD);
        btnZD = v.findViewById(R.id.btnZD);
        btnSDKG = v.findViewById(R.id.btnSDKG);
        btnFDKG = v.findViewById(R.id.btnFDKG);
        imgFZ = v.findViewById(R.id.imgFZ);
        imgSD = v.findViewById(R.id.imgSD);
        imgSD0 = v.findViewById(R.id.imgSD0);
        imgFD = v.findViewById(R.id.imgFD);
        imgFD0 = v.findViewById(R.id.imgFD0);
        imgSDKG0 = v.findViewById(R.id.imgSDKG0);
        imgFDKG0 = v.findViewById(R.id.imgFDKG0);
        imgFDKG1 = v.findViewById(R.id.imgFDKG1);



        btnKJ.setOnClickListener(this);
        btnGJ.setOnClickListener(this);
        btnSD.setOnClickListener(this);
        btnZD.setOnClickListener(this);
        btnSDKG.setOnClickListener(this);
        btnFDKG.setOnClickListener(this);
        return v;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResourceId, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        flagResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        flagResume = true;
    }

    @Override
    public void onClick(View v) {
        // The host is cast to ActivityMonitorBaseInfo; clicks are ignored while detached or before
        // its service is bound.
        final ActivityMonitorBaseInfo context = ((ActivityMonitorBaseInfo) this.getActivity());
        if (context == null || context.service == null) {
            return;
        }

        int id = v.getId();

        AlertDialog.Builder dia = null;

        // The builder is created for every click but shown only for the two confirmed commands.
        dia = new AlertDialog.Builder(getActivity());
        dia.setTitle(R.string.label_ts);

        switch (id) {
            // btnKJ sends mode 0 and btnGJ mode 1, each only after OK is pressed; btnSD, btnZD,
            // btnSDKG and btnFDKG send 4, 3, 6 and 5 at once.
            case R.id.btnKJ: {
                dia.setMessage(R.string.label_jjfskjml);
                dia.setCancelable(true);
                dia.setPositiveButton(R.string.label_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                context.service.ctrSwitchModel(0);
                            }
                        });
                dia.setNegativeButton(R.string.label_cancel, null);
                dia.create().show();
            }
            break;
            case R.id.btnGJ: {
                dia.setMessage(R.string.label_jjfstjml);
                dia.setCancelable(true);
                dia.setPositiveButton(R.string.label_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                context.service.ctrSwitchModel(1);
                            }
                        });
                dia.setNegativeButton(R.string.label_cancel, null);
                dia.create().show();
            }
            break;
            case R.id.btnSD: {
                context.service.ctrSwitchModel(4);
            }
            break;
            case R.id.btnZD: {
                context.service.ctrSwitchModel(3);
            }
            break;
            case R.id.btnSDKG: {
                context.service.ctrSwitchModel(6);
            }
            break;
            case R.id.btnFDKG: {
                context.service.ctrSwitchModel(5);
            }
            break;
        }
    }

    /**
     * Turns all three lights gray, then one red: model 0, 1 and 2 light modelLight0, 1 and 2,
     * while -1 or any other value leaves all gray. While not resumed it does nothing, so the
     * lights keep their last state.
     */
    void setModel(int model) {
        if (!this.flagResume) {
            return;
        }
        modelLight0.setImageResource(R.drawable.led_oblong_gray);
        modelLight1.setImageResource(R.drawable.led_oblong_gray);
        modelLight2.setImageResource(R.drawable.led_oblong_gray);
        switch (model) {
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

    public void refreshData(Bits data) {
        // Empty bit sets and those whose byte array is exactly 170 bytes long are ignored, leaving
        // the screen unchanged.
        if (data.size() == 0 || data.getBytes().length == 170) {
            return;
        }

        // Bit 65 drives the mains images and bit 72 the generator images.
        boolean isVolSD = data.getBooleanAt(65);
        boolean isVolFD = data.getBooleanAt(72);

        setSDState(isVolSD);
        setFDState(isVolFD);

        boolean isVolFDKG = data.getBooleanAt(7);
        boolean isVolSDKG = data.getBooleanAt(6);

        // Both switch setters write imgFZ, so the one called last decides the load image: with bit
        // 6 set the mains switch goes last and the load shows green; otherwise the generator
        // switch goes last and the load follows bit 7.
        if (isVolSDKG) {
            setFDSwitch(isVolFDKG);
            setSDSwitch(isVolSDKG);
        } else {
            setSDSwitch(isVolSDKG);
            setFDSwitch(isVolFDKG);
        }


        // Bits are checked in the order 41, 42, 43 and the first set one wins: 41 lights
        // modelLight2, 42 modelLight1, 43 modelLight0, and none leaves all gray.
        if (data.getBooleanAt(41)) {
            Log.d(TAG, "自动");
            setModel(2);
        } else if (data.getBooleanAt(42)) {
            Log.d(TAG, "手动");
            setModel(1);
        } else if (data.getBooleanAt(43)) {
            Log.d(TAG, "停机");
            setModel(0);
        } else {
            setModel(-1);
        }
    }

    /**
     * Mains indicator and its line switch together between on and off images.
     */
    private void setSDState(boolean isVolSD) {
        if (isVolSD) {
            imgSD.setImageResource(R.drawable.btn_mains_green);
            imgSD0.setImageResource(R.drawable.line_on);
        } else {
            imgSD.setImageResource(R.drawable.btn_mains_gray);
            imgSD0.setImageResource(R.drawable.line_off);
        }
    }

    /**
     * Generator indicator and its line switch together between on and off images.
     */
    private void setFDState(boolean isVolFD) {
        if (isVolFD) {
            imgFD.setImageResource(R.drawable.btn_gen_green);
            imgFD0.setImageResource(R.drawable.line_on);
        } else {
            imgFD.setImageResource(R.drawable.btn_gen_gray);
            imgFD0.setImageResource(R.drawable.line_off);

        }
    }

    /**
     * In the hgm6120 layout the switch also changes btnSDKG's background and uses the downward
     * line images; the hgm6110 layout uses the straight line images. The load image follows the
     * switch in both.
     */
    private void setSDSwitch(boolean isVolSDKG) {

        if (isVolSDKG) {
            if (!is6110n) {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                btnSDKG.setBackgroundResource(R.drawable.btn_co_on);
                imgSDKG0.setImageResource(R.drawable.line_down_on);
            } else {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                imgSDKG0.setImageResource(R.drawable.line_on);
            }
        } else {
            if (!is6110n) {
                imgFZ.setImageResource(R.drawable.btn_load_gray);
                btnSDKG.setBackgroundResource(R.drawable.btn_co_off);
                imgSDKG0.setImageResource(R.drawable.line_down_off);
            } else {
                imgFZ.setImageResource(R.drawable.btn_load_gray);
                imgSDKG0.setImageResource(R.drawable.line_off);
            }
        }
    }

    private void setFDSwitch(boolean isVolFDKG) {

        // imgFDKG1 is updated only when the inflated layout provides it.
        if (imgFDKG1 != null && isVolFDKG) {
            imgFZ.setImageResource(R.drawable.btn_load_green);
            imgFDKG1.setImageResource(R.drawable.line_on);
        } else if (imgFDKG1 != null && !isVolFDKG) {
            imgFZ.setImageResource(R.drawable.btn_load_gray);
            imgFDKG1.setImageResource(R.drawable.line_off);
        }

        // Same pattern as setSDSwitch, with btnFDKG and the upward line images; imgFZ ends up
        // matching the generator switch.
        if (isVolFDKG) {
            if (!is6110n) {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                btnFDKG.setBackgroundResource(R.drawable.btn_co_on);
                imgFDKG0.setImageResource(R.drawable.line_up_on);
            } else {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                imgFDKG0.setImageResource(R.drawable.line_on);
            }
        } else {
            if (!is6110n) {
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
