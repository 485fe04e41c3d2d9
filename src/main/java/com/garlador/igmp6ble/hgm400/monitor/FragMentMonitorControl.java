/*
 * Control panel shown inside ActivityMonitorBaseInfo. Its buttons send switch-model commands
 * through the host's service, and refreshData turns a Bits status into lamp and line images.
 * onCreateView picks one of two layouts by device model and binds every view, so the click handler
 * and refreshData depend on it having run first. The is410 flag set there also decides which
 * images the switch setters change. Of the update methods, only setModel checks flagResume, which
 * onResume and onPause toggle.
 */
package com.garlador.igmp6ble.hgm400.monitor;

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
    static final String TAG = "FragMentMonitorControl";

    public ServiceConnection conn = null;
    public SessionHandler handler = null;
    /**
     * True only between onResume and onPause; setModel does nothing while it is false.
     */
    boolean flagResume = false;

    ImageButton btnKJ, btnGJ;
    ImageButton btnSD, btnZD, btnSDKG;
    ImageButton btnFDKG;
    ImageView modelLight0, modelLight1, modelLight2;
    ImageView imgSD0, imgFD0, imgFZ, imgSDKG0, imgFDKG0, imgFDKG1;
    ImageView imgFD, imgSD;
    View v;

    /**
     * Set in onCreateView from devModel; it selects the layout and the image branches in
     * setSDSwitch and setFDSwitch.
     */
    boolean is410 = false;

    MenuItem menuConnUsb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseApplication app = (BaseApplication) (getActivity().getApplication());
        // Only device model 5 uses the 410 layout; every other value gets the 420 layout.
        if (app.devModel == 5) {
            is410 = true;
        }

        if (is410) {
            v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm410_fragement_monitor_control);
        } else {
            v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm420_fragement_monitor_control);
        }

        // Both layouts must define the button ids, or the setOnClickListener calls below throw on
        // null; imgFDKG1 is the only view checked for null before use.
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

    private View inflateAndSetupView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState, int layout) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; savedInstanceState is not used.
        View v = inflater.inflate(layout, container, false);
        return v;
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
        // The cast requires the host to be ActivityMonitorBaseInfo; any other host throws
        // ClassCastException here.
        final ActivityMonitorBaseInfo context = (ActivityMonitorBaseInfo) getActivity();

        // Before the fragment is attached or the host's service is bound, clicks do nothing.
        if (context == null || context.service == null)
            return;

        int id = v.getId();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.label_ts);

        // btnKJ and btnGJ send codes 0 and 1 only after the user confirms in a dialog; btnSD,
        // btnZD, btnFDKG and btnSDKG send 4, 3, 5 and 6 right away.
        switch (id) {
            case R.id.btnKJ:
                builder.setMessage(R.string.label_jjfskjml);
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.label_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface,
                                                int i) {
                                context.service
                                        .ctrSwitchModel(0);
                            }
                        });
                builder.setNegativeButton(R.string.label_cancel, null);
                AlertDialog dialog = builder.create();
                dialog.show();
                break;

            case R.id.btnGJ:
                builder.setMessage(R.string.label_jjfstjml);
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.label_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface,
                                                int i) {
                                context.service
                                        .ctrSwitchModel(1);
                            }
                        });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.create().show();
                break;

            case R.id.btnSD:
                context.service.ctrSwitchModel(4);
                break;

            case R.id.btnZD:
                context.service.ctrSwitchModel(3);
                break;

            case R.id.btnFDKG:
                context.service.ctrSwitchModel(5);
                break;

            case R.id.btnSDKG:
                context.service.ctrSwitchModel(6);
                break;

            default:
                break;
        }
    }

    void setModel(int fzmoshi) {
        if (!flagResume)
            return;

        // All three lamps are reset first so that at most one is lit; -1 or any value outside 0 to
        // 2 leaves them all gray.
        modelLight0.setImageResource(R.drawable.led_oblong_gray);
        modelLight1.setImageResource(R.drawable.led_oblong_gray);
        modelLight2.setImageResource(R.drawable.led_oblong_gray);

        switch (fzmoshi) {
            case 0:
                modelLight0.setImageResource(R.drawable.led_oblong_red);
                break;

            case 1:
                modelLight1.setImageResource(R.drawable.led_oblong_red);
                break;

            case 2:
                modelLight2.setImageResource(R.drawable.led_oblong_red);
                break;

            default:
                ;
        }

    }

    public void refreshData(Bits bits) {
        // An empty status is ignored, and the images stay as they were.
        if (bits.size() == 0)
            return;

        String str = "";
        // Builds one debug line listing every bit index and value; it is used only for the log.
        for (int i = 0; i < bits.size(); i++) {
            str += i + "  " + bits.getBitAt(i);
        }
        Log.d(TAG, "refreshData" + str);

        // 市电
        setSDState(bits.getBooleanAt(65));

        // 发电
        setFDState(bits.getBooleanAt(72));

        // 开关
        if (bits.getBooleanAt(6) == true) {
            // setSDSwitch and setFDSwitch both write imgFZ, and the later call wins. Calling
            // setSDSwitch last when bit 6 is set keeps imgFZ green, so imgFZ ends green when bit 6
            // or bit 7 is set.
            setFDSwitch(bits.getBooleanAt(7));
            setSDSwitch(bits.getBooleanAt(6));
        } else {
            // With bit 6 clear, setSDSwitch sets imgFZ gray and setFDSwitch runs last, so bit 7
            // alone decides it; for example, bit 7 true gives gray and then green.
            setSDSwitch(bits.getBooleanAt(6));
            setFDSwitch(bits.getBooleanAt(7));
        }

        // 模式
        if (bits.getBooleanAt(41)) {
            // Bits 41, 42 and 43 are tested in that order and the first one set wins, lighting
            // lamp 2, 1 or 0; with none set, setModel(-1) leaves all lamps gray.
            Log.d(TAG, "自动");

            setModel(2);
        } else if (bits.getBooleanAt(42)) {
            Log.d(TAG, "手动");

            setModel(1);
        } else if (bits.getBooleanAt(43)) {
            Log.d(TAG, "停机");

            setModel(0);
        } else {
            setModel(-1);
        }
    }

    private void setSDState(boolean state) {
        if (state) {
            // Bit 65 from refreshData drives this image and its line image.
            imgSD.setImageResource(R.drawable.btn_mains_green);
            imgSD0.setImageResource(R.drawable.line_on);
        } else {
            imgSD.setImageResource(R.drawable.btn_mains_gray);
            imgSD0.setImageResource(R.drawable.line_off);
        }
    }

    private void setFDState(boolean state) {
        if (state) {
            // Bit 72 from refreshData drives this image and its line image.
            imgFD.setImageResource(R.drawable.btn_gen_green);
            imgFD0.setImageResource(R.drawable.line_on);
        } else {
            imgFD.setImageResource(R.drawable.btn_gen_gray);
            imgFD0.setImageResource(R.drawable.line_off);
        }
    }

    private void setSDSwitch(boolean state) {
        if (state) {
            // The 410 layout changes only the load and line images; the other layout also swaps
            // btnSDKG's background and uses the downward line images.
            if (is410) {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                imgSDKG0.setImageResource(R.drawable.line_on);
            } else {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                btnSDKG.setBackgroundResource(R.drawable.btn_co_on);
                imgSDKG0.setImageResource(R.drawable.line_down_on);
            }
        } else {
            if (is410) {
                imgFZ.setImageResource(R.drawable.btn_load_gray);
                imgSDKG0.setImageResource(R.drawable.line_off);
            } else {
                imgFZ.setImageResource(R.drawable.btn_load_gray);
                btnSDKG.setBackgroundResource(R.drawable.btn_co_off);
                imgSDKG0.setImageResource(R.drawable.line_down_off);
            }
        }
    }

    private void setFDSwitch(boolean state) {

        // imgFDKG1 is updated only when the inflated layout contains it, and it follows state in
        // the same way as imgFDKG0.
        if (imgFDKG1 != null && state) {
            imgFZ.setImageResource(R.drawable.btn_load_green);
            imgFDKG1.setImageResource(R.drawable.line_on);
        } else if (imgFDKG1 != null && state == false) {
            imgFZ.setImageResource(R.drawable.btn_load_gray);
            imgFDKG1.setImageResource(R.drawable.line_off);
        }

        if (state) {
            // As in setSDSwitch, the 410 branch leaves btnFDKG's background alone, while the other
            // branch changes it and uses the upward line images.
            if (is410) {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                imgFDKG0.setImageResource(R.drawable.line_on);
            } else {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                btnFDKG.setBackgroundResource(R.drawable.btn_co_on);
                imgFDKG0.setImageResource(R.drawable.line_up_on);
            }
        } else {
            if (is410) {
                imgFZ.setImageResource(R.drawable.btn_load_gray);
                imgFDKG0.setImageResource(R.drawable.line_off);
            } else {
                imgFZ.setImageResource(R.drawable.btn_load_gray);
                btnFDKG.setBackgroundResource(R.drawable.btn_co_off);
                imgFDKG0.setImageResource(R.drawable.line_up_off);
            }
        }

    }
}
