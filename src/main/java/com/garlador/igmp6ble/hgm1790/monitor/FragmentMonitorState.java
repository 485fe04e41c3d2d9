/*
 * Shows status LEDs plus time, count and version text on one screen. Two refreshData overloads
 * split the work: the Bits version lights five LEDs, and the Ints version formats register words
 * into five TextViews. Both return early while v is null, that is, before onCreateView has
 * inflated the layout and bound the views. Both also reset their widgets when given null.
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

import java.text.DecimalFormat;

public class FragmentMonitorState extends Fragment {
    static final String TAG = "FragmentMonitorState";
    TextView sj, cs, rjbb, yjbb, fbrq;
    ImageView gy, qy, gp, qp, gl;

    View v = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm1790_fragement_monitor_state_info);

        sj = v.findViewById(R.id.sj);
        cs = v.findViewById(R.id.cs);
        rjbb = v.findViewById(R.id.rjbb);
        yjbb = v.findViewById(R.id.yjbb);
        fbrq = v.findViewById(R.id.fbrq);

        gy = v.findViewById(R.id.gy);
        qy = v.findViewById(R.id.qy);
        gp = v.findViewById(R.id.gp);
        qp = v.findViewById(R.id.qp);

        gl = v.findViewById(R.id.gl);

        return v;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResId) {
        return inflater.inflate(layoutResId, container, false);
    }

    public void refreshData(Bits reg) {
        Log.d(TAG, "refreshData");
        if (v == null)
            return;
        if (reg == null) {
            gy.setImageResource(R.drawable.led_round_off);
            qy.setImageResource(R.drawable.led_round_off);
            gp.setImageResource(R.drawable.led_round_off);
            qp.setImageResource(R.drawable.led_round_off);
            gl.setImageResource(R.drawable.led_round_off);
        } else {
            int sImg;
            // Bits 73 to 77 map in order to gy, qy, gp, qp and gl. A set bit shows the lit LED.
            sImg = reg.getBooleanAt(73) ? R.drawable.led_round_on : R.drawable.led_round_off;
            gy.setImageResource(sImg);

            sImg = reg.getBooleanAt(74) ? R.drawable.led_round_on : R.drawable.led_round_off;
            qy.setImageResource(sImg);

            sImg = reg.getBooleanAt(75) ? R.drawable.led_round_on : R.drawable.led_round_off;
            gp.setImageResource(sImg);

            sImg = reg.getBooleanAt(76) ? R.drawable.led_round_on : R.drawable.led_round_off;
            qp.setImageResource(sImg);

            sImg = reg.getBooleanAt(77) ? R.drawable.led_round_on : R.drawable.led_round_off;
            gl.setImageResource(sImg);
        }
    }

    public void refreshData(Ints reg) {
        Log.d(TAG, "refreshData");
        DecimalFormat format = new DecimalFormat("0.0");
        DecimalFormat format_00 = new DecimalFormat("00");
        // Returns before onCreateView has bound the views, so an early call cannot hit null
        // TextViews. The Bits overload has the same guard.
        if (v == null)
            return;
        if (reg == null) {
            // A null block shows dashes in all five text fields.
            sj.setText("- - -");
            cs.setText("- - -");
            rjbb.setText("- - -");
            yjbb.setText("- - -");
            fbrq.setText("- - -");
        } else {
            // Words 42 and 43 combine as high and low parts in base 10000, so 12 and 3456 give
            // 123456. Words 44 and 45 are appended without padding, so 7 and 8 yield "123456:7:8".
            int time_s = reg.getIntAt(42) * 10000 + reg.getIntAt(43);
            String ssec = ":" + reg.getIntAt(44) + ":" + reg.getIntAt(45);
            sj.setText(time_s + ssec);
            // Words 46 and 47 combine the same way, and the trailing empty string turns the sum
            // into text.
            cs.setText(reg.getIntAt(46) * 10000 + reg.getIntAt(47) + "");

            // Both version words are stored in tenths, so 12 shows as V1.2.
            rjbb.setText("V" + format.format(reg.getIntAt(50) / 10.0));
            yjbb.setText("V" + format.format(reg.getIntAt(51) / 10.0));

            // The year is "20" followed by word 58 as is. The month and day are padded to two
            // digits by format_00, so 3 prints as 03.
            fbrq.setText("20" + reg.getIntAt(58) + "-" + format_00.format(reg.getIntAt(59)) + "-" + format_00.format(reg.getIntAt(60)));

        }
    }
}
