/*
 * Shows the control panel of the monitor screen: mode lamps, source and load images, and buttons
 * that send mode commands to the device. onCreateView picks one of two layouts from devModel and
 * looks up every view. onClick sends ctrSwitchModel codes through the host activity's service and
 * asks for confirmation first on two of the buttons. refreshData repaints the lamps and the
 * power-path images from a status bit set. setModel lights a single lamp, but only while the
 * fragment is resumed. is6110n, fixed in onCreateView, decides which images each bit drives, since
 * the two layouts draw the power paths differently.
 */
package com.garlador.igmp6ble.hgm6100_4G.monitor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.SessionHandler;
import com.garlador.igmp6ble.utils.Bits;

public class FragMentMonitorControl extends Fragment implements View.OnClickListener {
    static final String TAG = "refreshData";
    View v;
    public ServiceConnection conn = null;
    public SessionHandler handler = null;
    /**
     * True only between onResume and onPause; setModel does nothing while it is false.
     */
    boolean flagResume = false;
    /**
     * Set when devModel is 12 and never reset in this fragment. It selects the layout, and it
     * selects the image mapping used by refreshData and the switch helpers.
     */
    boolean is6110n = false;
    ImageView modelLight0, modelLight1, modelLight2;
    ImageButton btnKJ, btnGJ, btnSD, btnZD, btnSDKG, btnFDKG;

    public FragMentMonitorControl() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        int model = ((BaseApplication) getActivity().getApplication()).devModel;
        // Model 12 gets the hgm6110 layout; every other model gets the hgm6120 layout.
        if (model == 12) {
            is6110n = true;
        }
        if (is6110n) {
            v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm6110_fragement_monitor_control);
        } else {
            v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm6120_fragement_monitor_control);
        }

        modelLight0 = (ImageView) v.findViewById(R.id.modelLight0);
        modelLight1 = (ImageView) v.findViewById(R.id.modelLight1);
        modelLight2 = (ImageView) v.findViewById(R.id.modelLight2);

        btnKJ = (ImageButton) v.findViewById(R.id.btnKJ);
        btnGJ = (ImageButton) v.findViewById(R.id.btnGJ);
        btnSD = (ImageButton) v.findViewById(R.id.btnSD);
        btnZD = (ImageButton) v.findViewById(R.id.btnZD);
        btnSDKG = (ImageButton) v.findViewById(R.id.btnSDKG);
        btnFDKG = (ImageButton) v.findViewById(R.id.btnFDKG);

        // If the inflated layout lacks one of these ids, the field stays null; setFDSwitch checks
        // for this case only for imgFDKG1.
        imgFZ = (ImageView) v.findViewById(R.id.imgFZ);
        imgSD = (ImageView) v.findViewById(R.id.imgSD);
        imgSD0 = (ImageView) v.findViewById(R.id.imgSD0);

        imgFD = (ImageView) v.findViewById(R.id.imgFD);
        imgFD0 = (ImageView) v.findViewById(R.id.imgFD0);

        imgSDKG0 = (ImageView) v.findViewById(R.id.imgSDKG0);
        imgFDKG0 = (ImageView) v.findViewById(R.id.imgFDKG0);
        imgFDKG1 = (ImageView) v.findViewById(R.id.imgFDKG1);

        btnKJ.setOnClickListener(this);
        btnGJ.setOnClickListener(this);
        btnSD.setOnClickListener(this);
        btnZD.setOnClickListener(this);
        btnSDKG.setOnClickListener(this);
        btnFDKG.setOnClickListener(this);
        return v;
    }

    private View inflateAndSetupView(@NonNull LayoutInflater inflater,
                                     @Nullable ViewGroup container,
                                     @Nullable Bundle savedInstanceState, int layoutId) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false);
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
        // The host activity must be ActivityMonitorBaseInfo, or the cast throws. Clicks are
        // ignored while the activity or its service is missing.
        final ActivityMonitorBaseInfo context = (ActivityMonitorBaseInfo) FragMentMonitorControl.this.getActivity();
        if (context == null || context.service == null)
            return;
        int id = v.getId();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.label_ts);
        switch (id) {
            // Codes 0 and 1 are sent only after the user confirms the dialog; cancelling sends
            // nothing.
            case R.id.btnKJ:
                builder.setMessage(R.string.label_jjfskjml);
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.service.ctrSwitchModel(0);
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.create().show();
                break;
            case R.id.btnGJ:
                builder.setMessage(R.string.label_jjfstjml);
                builder.setCancelable(true);
                builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.service.ctrSwitchModel(1);
                    }
                });
                builder.setNegativeButton(R.string.label_cancel, null);
                builder.create().show();
                break;
            // These four codes are sent at once without confirmation; no button here sends code 2.
            case R.id.btnZD:
                context.service.ctrSwitchModel(3);
                break;
            case R.id.btnSD:
                context.service.ctrSwitchModel(4);
                break;
            case R.id.btnFDKG:
                context.service.ctrSwitchModel(5);
                break;
            case R.id.btnSDKG:
                context.service.ctrSwitchModel(6);
                break;

        }
    }

    /**
     * Turns all three lamps gray and then lights only the lamp that matches value 0, 1 or 2; any
     * other value leaves all three gray. Calls made before onResume or after onPause are dropped.
     */
    void setModel(int value) {
        if (!flagResume)
            return;
        modelLight0.setImageResource(R.drawable.led_oblong_gray);
        modelLight1.setImageResource(R.drawable.led_oblong_gray);
        modelLight2.setImageResource(R.drawable.led_oblong_gray);
        switch (value) {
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

    /**
     * Reads status bytes up to index 9, so the bit set must hold at least ten bytes. Each test
     * shifts a byte right and masks it with 1. The byte is sign-extended when shifted, but the
     * mask still isolates the bit, including bit 7. Example: data[5] = 0x04 sets only bit 2, so
     * modelLight1 turns red and the other two lamps stay gray.
     */
    public void refreshData(Bits alarmState) {
        modelLight0.setImageResource(R.drawable.led_oblong_gray);
        modelLight1.setImageResource(R.drawable.led_oblong_gray);
        modelLight2.setImageResource(R.drawable.led_oblong_gray);

        byte[] data = alarmState.getBytes();


        // Bits 1, 2 and 3 of byte 5 drive lamps 2, 1 and 0, in that reversed order.
        if ((((data[5] >> 1) & 1) == 1)) {
            modelLight2.setImageResource(R.drawable.led_oblong_red);
        } else {
            modelLight2.setImageResource(R.drawable.led_oblong_gray);
        }
        if ((((data[5] >> 2) & 1) == 1)) {
            modelLight1.setImageResource(R.drawable.led_oblong_red);
        } else {
            modelLight1.setImageResource(R.drawable.led_oblong_gray);
        }
        if ((((data[5] >> 3) & 1) == 1)) {
            modelLight0.setImageResource(R.drawable.led_oblong_red);
        } else {
            modelLight0.setImageResource(R.drawable.led_oblong_gray);
        }


        // Bit 6 of byte 0 drives the mains switch images; on the 6110 layout this bit changes
        // nothing here.
        if ((((data[0] >> 6) & 1) == 1)) {
            if (!is6110n) {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                btnSDKG.setBackgroundResource(R.drawable.btn_co_on);
                imgSDKG0.setImageResource(R.drawable.line_down_on);
            }

        } else {
            if (!is6110n) {
                imgSDKG0.setImageResource(R.drawable.line_down_off);
                btnSDKG.setBackgroundResource(R.drawable.btn_co_off);
            }
        }
        // Bit 7 of byte 0 drives the generator switch. The 6110 layout draws it as two line
        // segments instead of a button background.
        if ((((data[0] >> 7) & 1) == 1)) {
            if (!is6110n) {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                btnFDKG.setBackgroundResource(R.drawable.btn_co_on);
                imgFDKG0.setImageResource(R.drawable.line_up_on);
            } else {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                imgFDKG0.setImageResource(R.drawable.line_on);
                imgFDKG1.setImageResource(R.drawable.line_on);
            }

        } else {
            if (!is6110n) {
                btnFDKG.setBackgroundResource(R.drawable.btn_co_off);
                imgFDKG0.setImageResource(R.drawable.line_up_off);
            } else {
                imgFZ.setImageResource(R.drawable.btn_load_gray);
                imgFDKG0.setImageResource(R.drawable.line_off);
                imgFDKG1.setImageResource(R.drawable.line_off);
            }
        }


        // The load image turns gray only when both switch bits are clear; if either bit is set, it
        // was made green above.
        if (!(((data[0] >> 6) & 1) == 1) && !(((data[0] >> 7) & 1) == 1)) {
            imgFZ.setImageResource(R.drawable.btn_load_gray);

        }
        // Bit 1 of byte 8 shows the mains source as live.
        if ((((data[8] >> 1) & 1) == 1)) {
            imgSD0.setImageResource(R.drawable.line_on);
            imgSD.setImageResource(R.drawable.btn_mains_green);

        } else {
            imgSD.setImageResource(R.drawable.btn_mains_gray);
            imgSD0.setImageResource(R.drawable.line_off);
        }


        // Bit 0 of byte 9 shows the generator source as live. On the 6110 layout it drives imgSD0,
        // the same line that byte 8 just set, so this later write decides that line's final state.
        if ((((data[9] >> 0) & 1) == 1)) {
            if (!is6110n) {
                imgFD.setImageResource(R.drawable.btn_gen_green);
                imgFD0.setImageResource(R.drawable.line_on);
            } else {
                imgFD.setImageResource(R.drawable.btn_gen_green);
                imgSD0.setImageResource(R.drawable.line_on);
            }

        } else {
            if (!is6110n) {
                imgFD.setImageResource(R.drawable.btn_gen_gray);
                imgFD0.setImageResource(R.drawable.line_off);
            } else {
                imgFD.setImageResource(R.drawable.btn_gen_gray);
                imgSD0.setImageResource(R.drawable.line_off);
            }

        }

    }


    /**
     * setSDState and setFDState each paint a source image and its line together: green and lit
     * when open, gray and unlit when closed.
     */
    private void setSDState(boolean open) {
        if (open) {
            imgSD.setImageResource(R.drawable.btn_mains_green);
            imgSD0.setImageResource(R.drawable.line_on);
        } else {
            imgSD.setImageResource(R.drawable.btn_mains_gray);
            imgSD0.setImageResource(R.drawable.line_off);
        }
    }

    private void setFDState(boolean open) {
        if (open) {
            imgFD.setImageResource(R.drawable.btn_gen_green);
            imgFD0.setImageResource(R.drawable.line_on);
        } else {
            imgFD.setImageResource(R.drawable.btn_gen_gray);
            imgFD0.setImageResource(R.drawable.line_off);
        }
    }

    /**
     * Paints the mains switch and the load image together, so the load image follows this switch
     * alone. On the 6110 layout only the line changes, not a button background.
     */
    private void setSDSwitch(boolean open) {
        if (open) {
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

    private void setFDSwitch(boolean open) {
        // imgFDKG1 is checked for null because its id may be absent from the inflated layout; the
        // second block below then sets imgFZ again to the same colour.
        if (imgFDKG1 != null) {
            if (open) {
                imgFZ.setImageResource(R.drawable.btn_load_green);
                imgFDKG1.setImageResource(R.drawable.line_on);
            } else {
                imgFZ.setImageResource(R.drawable.btn_load_gray);
                imgFDKG1.setImageResource(R.drawable.line_off);
            }

        }
        if (open) {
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


    /**
     * Image views assigned in onCreateView. They are null until then, so refreshData and the
     * switch helpers must not run before the view exists.
     */
    ImageView imgFZ, imgSD, imgSD0, imgFD, imgFD0;
    ImageView imgSDKG0, imgFDKG0, imgFDKG1;
    MenuItem menuConnUsb;
}
