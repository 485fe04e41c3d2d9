/*
 * Shows switch inputs and outputs as on/off images and labels them with configured names.
 * refreshData reads single bits from a Bits block and picks a drawable for each of three input and
 * five output ImageViews. refreshSensorNames takes an Ints block of configuration words and sets
 * the input and output titles from two string arrays loaded in onCreateView. Both refresh methods
 * write to views bound in onCreateView, so that method must run first. onResume asks the hosting
 * activity's service to send sensor names.
 */
package com.garlador.igmp6ble.hgm1790.monitor;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.Ints;

public class FragmentMonitorInAndOut extends Fragment {
    static final String TAG = "FragmentMonitorInAndOut";
    Bits bits;

    TextView title_srk1, title_sck1, title_sck2, title_sck3;
    ImageView srk1, srk2, srk3, sck1, sck2, sck3, sck4, sck5;

    /**
     * strSRKArray holds the input title names and strSCKArray the output title names.
     * refreshSensorNames indexes both with values up to 23, so each resource needs at least 24
     * entries.
     */
    String[] strSRKArray, strSCKArray;

    View v;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm1790_fragement_monitor_in_out);
        title_srk1 = v.findViewById(R.id.title_srk1);
        title_sck1 = v.findViewById(R.id.title_sck1);
        title_sck2 = v.findViewById(R.id.title_sck2);
        title_sck3 = v.findViewById(R.id.title_sck3);

        srk1 = v.findViewById(R.id.srk1);
        srk2 = v.findViewById(R.id.srk2);
        srk3 = v.findViewById(R.id.srk3);

        sck1 = v.findViewById(R.id.sck1);
        sck2 = v.findViewById(R.id.sck2);
        sck3 = v.findViewById(R.id.sck3);
        sck4 = v.findViewById(R.id.sck4);
        sck5 = v.findViewById(R.id.sck5);

        strSRKArray = getResources().getStringArray(R.array.kglsrk1790);
        strSCKArray = getResources().getStringArray(R.array.jdqsrksz1790);
        return v;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResId) {
        return inflater.inflate(layoutResId, container, false);
    }

    public void refreshData(Bits reg) {
        Log.d(TAG, "refreshData");
        // With no data, every input shows its off switch image and every output its off LED.
        if (reg == null) {
            srk1.setImageResource(R.drawable.switch_off);
            srk2.setImageResource(R.drawable.switch_off);
            srk3.setImageResource(R.drawable.switch_exigency_off);

            sck1.setImageResource(R.drawable.led_round_off);
            sck2.setImageResource(R.drawable.led_round_off);
            sck3.setImageResource(R.drawable.led_round_off);
            sck4.setImageResource(R.drawable.led_round_off);
            sck5.setImageResource(R.drawable.led_round_off);
        } else {
            int sImg;
            //0-无效，1-有效
            sImg = reg.getBooleanAt(49) ? R.drawable.switch_on : R.drawable.switch_off;
            srk1.setImageResource(sImg);

            //0-无效，1-有效
            sImg = reg.getBooleanAt(51) ? R.drawable.switch_on : R.drawable.switch_off;
            srk2.setImageResource(sImg);

            // Bits are not read in widget order. srk3 uses bit 48, and its meaning is inverted: a
            // set bit shows the off image.
            //0-有效，1-无效
            sImg = reg.getBooleanAt(48) ? R.drawable.switch_exigency_off : R.drawable.switch_exigency_on;
            srk3.setImageResource(sImg);

            // The outputs come from bits 56 to 60, read in the order 58, 59, 60, 57, 56 for sck1
            // to sck5. A set bit lights the LED.
            sImg = reg.getBooleanAt(58) ? R.drawable.led_round_on : R.drawable.led_round_off;
            sck1.setImageResource(sImg);

            sImg = reg.getBooleanAt(59) ? R.drawable.led_round_on : R.drawable.led_round_off;
            sck2.setImageResource(sImg);

            sImg = reg.getBooleanAt(60) ? R.drawable.led_round_on : R.drawable.led_round_off;
            sck3.setImageResource(sImg);

            sImg = reg.getBooleanAt(57) ? R.drawable.led_round_on : R.drawable.led_round_off;
            sck4.setImageResource(sImg);

            sImg = reg.getBooleanAt(56) ? R.drawable.led_round_on : R.drawable.led_round_off;
            sck5.setImageResource(sImg);

        }
    }

    public void refreshSensorNames(boolean sensor, Ints ints) {
        Log.d(TAG, "refreshSensorNames");
        // When sensor is true, the titles come from configuration words; otherwise fixed string
        // resources are used.
        if (sensor) {
            int word6 = ints.getIntAt(6);
            // Values above 23 fall back to entry 0, so a word of 30 shows strSRKArray[0].
            if (word6 > 23) word6 = 0;
            title_srk1.setText(strSRKArray[word6]);
            // A word of 8 disables the srk1 title, and every other value re-enables it, so the
            // enabled state always follows the latest word.
            if (word6 == 8) {
                title_srk1.setEnabled(false);
            } else {
                title_srk1.setEnabled(true);
            }
            // Words 0, 1 and 2 name sck1, sck2 and sck3 from strSCKArray, each clamped in the same
            // way as word 6.
            int word0 = ints.getIntAt(0);
            if (word0 > 23) word0 = 0;
            title_sck1.setText(strSCKArray[word0]);

            int word1 = ints.getIntAt(1);
            if (word1 > 23) word1 = 0;
            title_sck2.setText(strSCKArray[word1]);

            int word2 = ints.getIntAt(2);
            if (word2 > 23) word2 = 0;
            title_sck3.setText(strSCKArray[word2]);

            ints.getIntAt(27);

        } else {
            // These are the fixed labels: title_sck1 takes label_sck3, title_sck2 takes
            // label_sck1, and title_sck3 takes label_sck2.
            title_srk1.setText(R.string.label_srk1);
            title_sck1.setText(R.string.label_sck3);
            title_sck2.setText(R.string.label_sck1);
            title_sck3.setText(R.string.label_sck2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires an ActivityMonitorBaseInfo host. The request is skipped when
        // getActivity returns null or when its service field is null.
        ActivityMonitorBaseInfo activityMonitorBaseInfo = (ActivityMonitorBaseInfo) getActivity();
        if (activityMonitorBaseInfo != null && activityMonitorBaseInfo.service != null) {
            activityMonitorBaseInfo.service.ctrSensorNames();
        }
    }
}
