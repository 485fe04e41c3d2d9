/*
 * Shows a device's state page: three LED indicators, plus counters, clock values, version numbers
 * and an engine status line. onCreateView inflates the layout and binds the views. When devModel
 * is 2 it hides the text_sdzt and linear_sdzt views. One refreshData overload takes Bits and
 * lights the LEDs from bits 66 to 68. The other takes Ints and formats text from fixed indices,
 * showing placeholders when it gets null.
 */
package com.garlador.igmp6ble.hgm4000.monitor;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.Ints;

import java.text.DecimalFormat;

public class FragmentMonitorState extends Fragment {
    static final String TAG = "FragmentMonitorState";
    TextView whdjs;
    TextView sj;
    TextView cs;
    TextView mkrq;
    TextView mksj;
    TextView rjbb;
    TextView yjbb;
    TextView fbrq;
    TextView fdjzt;

    ImageView gy;
    ImageView qy;
    ImageView qx;

    /**
     * Set in onCreateView from devModel == 2; only used there to hide the two views.
     */
    boolean is4010 = false;
    View v = null;
    View text_sdzt;
    View linear_sdzt;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getActivity() is dereferenced directly, so this needs the fragment to be attached.
        if (((BaseApplication)getActivity().getApplication()).devModel == 2) {
            is4010 = true;
        }

        v = inflateAndSetupView(inflater, container, savedInstanceState,
                R.layout.hgm4000_fragement_monitor_state_info);
        whdjs = v.findViewById(R.id.whdjs);
        sj = v.findViewById(R.id.sj);
        cs = v.findViewById(R.id.cs);
        mkrq = v.findViewById(R.id.mkrq);
        mksj = v.findViewById(R.id.mksj);
        rjbb = v.findViewById(R.id.rjbb);
        yjbb = v.findViewById(R.id.yjbb);
        fbrq = v.findViewById(R.id.fbrq);
        fdjzt = v.findViewById(R.id.fdjzt);

        gy = v.findViewById(R.id.gy);
        qy = v.findViewById(R.id.qy);
        qx = v.findViewById(R.id.qx);
        text_sdzt = v.findViewById(R.id.text_sdzt);
        linear_sdzt = v.findViewById(R.id.linear_sdzt);
        if(is4010){
            text_sdzt.setVisibility(View.GONE);
            linear_sdzt.setVisibility(View.GONE);
        }

        return v;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState, int layoutId) {

        View rootView = inflater.inflate(layoutId, container, false);

        return rootView;
    }

    public void refreshData(Bits bit) {
        Log.d(TAG, "refreshData");

        if (bit == null) {
            gy.setImageResource(R.drawable.led_round_off);
            qy.setImageResource(R.drawable.led_round_off);
            qx.setImageResource(R.drawable.led_round_off);
        }else{
            // Bits 66, 67 and 68 drive gy, qy and qx in order.
            gy.setImageResource(bit.getBooleanAt(66) ? R.drawable.led_round_on : R.drawable.led_round_off);
            qy.setImageResource(bit.getBooleanAt(67) ? R.drawable.led_round_on : R.drawable.led_round_off);
            qx.setImageResource(bit.getBooleanAt(68) ? R.drawable.led_round_on : R.drawable.led_round_off);
        }
    }

    public void refreshData(Ints ints) {
        Log.d(TAG, "refreshData");

        DecimalFormat mDistanceFormat = new DecimalFormat("0.0");
        DecimalFormat df = new DecimalFormat("00");

        // Returns before the view exists. The Bits overload has no such check.
        if (v == null) {
            return;
        }

        if (ints == null) {
            whdjs.setText("- - -");
            sj.setText("- - -");
            cs.setText("- - -");
            mkrq.setText("XX-XX-XX");
            mksj.setText("XX:XX:XX");
            rjbb.setText("- - -");
            yjbb.setText("- - -");
            fbrq.setText("- - -");
        }
        else {
            // Index 32 holds hours and index 33 minutes, shown as "h min".
            whdjs.setText(ints.getIntAt(32) + " h " + ints.getIntAt(33) + " min");
            // Indices 42 and 43 are added as numbers before any text is joined, so 1 and 2345 give
            // 12345, followed by ":" and the raw values at 44 and 45.
            sj.setText(ints.getIntAt(42)*10000 + ints.getIntAt(43) + ":" + ints.getIntAt(44) + ":" + ints.getIntAt(45));
            // The count is split across two values; for example, 3 and 17 give 30017.
            cs.setText("" + (ints.getIntAt(46) * 10000 + ints.getIntAt(47)));
            // The "00" format pads to two digits, so 7 becomes "07" after the "20" prefix; indices
            // 72 to 74 fill the first date, and 76 to 78 the time.
            mkrq.setText("20" + df.format(ints.getIntAt(72)) + "-" + df.format(ints.getIntAt(73)) + "-" + df.format(ints.getIntAt(74)));
            mksj.setText(df.format(ints.getIntAt(76)) + ":" + df.format(ints.getIntAt(77)) + ":" + df.format(ints.getIntAt(78)));
            // Versions are stored in tenths, so 23 is shown as "V2.3".
            rjbb.setText("V" + mDistanceFormat.format(ints.getIntAt(50) / 10.0));
            yjbb.setText("V" + mDistanceFormat.format(ints.getIntAt(51) / 10.0));
            fbrq.setText("20" + df.format(ints.getIntAt(79)) + "-"
                    + df.format(ints.getIntAt(80)) + "-" + df.format(ints.getIntAt(81)));

            String str = "";
            // An index at or past the end of gen_stat leaves the text empty.
            int idx = ints.getIntAt(34);
            String[] fdjStatas = getActivity().getResources().getStringArray(R.array.gen_stat);
            if (idx < fdjStatas.length)
                str = fdjStatas[idx];
            // Status codes 0, 2, 8, 9 and 14 show only the text. Any other code appends the value
            // at index 35 in seconds; for example, code 3 with 12 shows the text followed by "
            // 12s".
            if (idx == 0 || idx == 2 || idx == 8 || idx == 9 || idx == 14) {
                fdjzt.setText(str);
            }
            else {
                fdjzt.setText(str + " " + ints.getIntAt(35) + "s");
            }
        }

    }

}
