/*
 * Shows switch inputs and output indicators as on/off images, along with their names. onCreateView
 * inflates the layout, looks up the views and loads two name arrays from resources; when
 * BaseApplication.devModel is 0 it replaces one entry in each array. refreshData maps single bits
 * of a Bits snapshot to on and off drawables. refreshSensorNames sets the title texts, taking them
 * either from those arrays through indexes held in registers or from fixed string resources. Both
 * refresh methods use views set in onCreateView, so they must run after it.
 */
package com.garlador.igmp6ble.hgm6100.monitor;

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
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Ints;

public class FragmentMonitorInAndOut extends Fragment {

    static final String TAG = "FragmentMonitorInAndOut";

    View v;

    ImageView srk1, srk2,srk3,srk4,srk5, jjtj ,ryjdqsc, qdjdqsc ;
    TextView title_srk1, title_srk2,title_srk3,title_srk4,title_srk5, title_sck1,title_sck2,title_sck3,title_sck4,title_sck5;

    ImageView sck1, sck2, sck3, sck4;

    /**
     * Name tables that refreshSensorNames indexes with configured codes; onCreateView fills them.
     */
    String[] strSRKArray;
    String[] strSCKArray;

    Bits bits;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm6120_fragement_monitor_in_out);
        title_srk1 = v.findViewById(R.id.title_srk1);
        title_srk2 = v.findViewById(R.id.title_ydkjsr);
        title_srk3 = v.findViewById(R.id.title_srk3);
        title_srk4 = v.findViewById(R.id.title_srk4);
        title_srk5 = v.findViewById(R.id.title_srk5);
        title_sck1 = v.findViewById(R.id.title_sck1);
        title_sck2 = v.findViewById(R.id.title_sck2);
        title_sck3 = v.findViewById(R.id.title_sck3);
        title_sck4 = v.findViewById(R.id.title_sck4);
        title_sck5 = v.findViewById(R.id.title_sck5);
        srk1 = v.findViewById(R.id.srk1);
        srk2 = v.findViewById(R.id.srk2);
        srk3 = v.findViewById(R.id.srk3);
        srk4 = v.findViewById(R.id.srk4);
        srk5 = v.findViewById(R.id.srk5);
        jjtj = v.findViewById(R.id.jjtj);
        sck1 = v.findViewById(R.id.sj);
        sck2 = v.findViewById(R.id.sck2);
        sck3 = v.findViewById(R.id.sck3);
        sck4 = v.findViewById(R.id.sck4);
        ryjdqsc = v.findViewById(R.id.modelLight0);
        qdjdqsc = v.findViewById(R.id.modelLight1);

        // With devModel 0, entry 7 is overwritten with a numbered label_bl text, so this resource
        // array must have at least 8 entries.
        strSRKArray = getResources().getStringArray(R.array.kglsrk);
        if (((BaseApplication)getActivity().getApplication()).devModel == 0) {
            strSRKArray[7] = "07 " + getResources().getString(R.string.label_bl);
        }

        // With devModel 0, entry 6 of this array is overwritten in the same way, so it needs at
        // least 7 entries.
        strSCKArray = getResources().getStringArray(R.array.jdqsrksz);
        if (((BaseApplication)getActivity().getApplication()).devModel == 0) {
            strSCKArray[6] = "06 " + getResources().getString(R.string.label_bl);
        }
        return v;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, 
            int layoutID) {
        return inflater.inflate(layoutID, container, false);
    }

    /**
     * A null argument turns every image off. An empty Bits returns at once and leaves the images
     * as they were. Otherwise bits 49 to 53 drive the five input switches and bits 58 to 61 the
     * four output LEDs in order, while bit 57 drives ryjdqsc and bit 56 drives qdjdqsc.
     */
    public void refreshData(Bits bits) {
        int judgment = 0;
        // The null test inside this log line is needed because the line runs before the null
        // branch below.
        Log.d(TAG, "ints = " + (bits == null ? "null" : CHexConver.byte2HexStr(bits.getBytes(), bits.getBytes().length)));
        Log.d(TAG, "refreshData");
        if(bits != null && bits.size() == 0) {
            return;
        }
        if(bits == null) {
            // 未实时更新
            srk1.setImageResource(R.drawable.switch_off);
            srk2.setImageResource(R.drawable.switch_off);
            srk3.setImageResource(R.drawable.switch_off);
            srk4.setImageResource(R.drawable.switch_off);
            srk5.setImageResource(R.drawable.switch_off);
            jjtj.setImageResource(R.drawable.switch_exigency_off);
            sck1.setImageResource(R.drawable.led_round_off);
            sck2.setImageResource(R.drawable.led_round_off);
            sck3.setImageResource(R.drawable.led_round_off);
            sck4.setImageResource(R.drawable.led_round_off);
            ryjdqsc.setImageResource(R.drawable.led_round_off);
            qdjdqsc.setImageResource(R.drawable.led_round_off);
        } else {
            // The sense of bit 48 is reversed: a set bit shows the switch_exigency_off image and a
            // clear bit shows the on image.
            judgment = bits.getBooleanAt(48) == true ? R.drawable.switch_exigency_off : R.drawable.switch_exigency_on;
            jjtj.setImageResource(judgment);
            judgment = bits.getBooleanAt(49) == true ? R.drawable.switch_on : R.drawable.switch_off;
            srk1.setImageResource(judgment);
            judgment = bits.getBooleanAt(50) == true ? R.drawable.switch_on : R.drawable.switch_off;
            srk2.setImageResource(judgment);
            judgment = bits.getBooleanAt(51) == true ? R.drawable.switch_on : R.drawable.switch_off;
            srk3.setImageResource(judgment);
            judgment = bits.getBooleanAt(52) == true ? R.drawable.switch_on : R.drawable.switch_off;
            srk4.setImageResource(judgment);
            judgment = bits.getBooleanAt(53) == true ? R.drawable.switch_on : R.drawable.switch_off;
            srk5.setImageResource(judgment);

            judgment = bits.getBooleanAt(57) == true ? R.drawable.led_round_on : R.drawable.led_round_off;
            ryjdqsc.setImageResource(judgment);
            judgment = bits.getBooleanAt(56) == true ? R.drawable.led_round_on : R.drawable.led_round_off;
            qdjdqsc.setImageResource(judgment);

            judgment = bits.getBooleanAt(58) == true ? R.drawable.led_round_on : R.drawable.led_round_off;
            sck1.setImageResource(judgment);
            judgment = bits.getBooleanAt(59) == true ? R.drawable.led_round_on : R.drawable.led_round_off;
            sck2.setImageResource(judgment);
            judgment = bits.getBooleanAt(60) == true ? R.drawable.led_round_on : R.drawable.led_round_off;
            sck3.setImageResource(judgment);
            judgment = bits.getBooleanAt(61) == true ? R.drawable.led_round_on : R.drawable.led_round_off;
            sck4.setImageResource(judgment);
        }
    }


    /**
     * With useCustomSetting, registers 6, 8, 10, 12 and 14 index strSRKArray for the five input
     * titles, and registers 0 to 3 index strSCKArray for four output titles. Without it, fixed
     * labels are used and ints is never read.
     */
    public void refreshSensorNames(boolean useCustomSetting, Ints ints) {
        Log.d(TAG, "refreshSensorNames");
        if(useCustomSetting) {
            int index = ints.getIntAt(6);
            // Any index above 25 falls back to entry 0, so 30 shows strSRKArray[0]. Indexes 0 to
            // 25 require the array to hold at least 26 entries.
            if(index > 25) { index = 0; }
            title_srk1.setText(strSRKArray[index]);
            index = ints.getIntAt(8);
            if(index > 25) { index = 0; }
            title_srk2.setText(strSRKArray[index]);
            index = ints.getIntAt(10);
            if(index > 25) { index = 0; }
            title_srk3.setText(strSRKArray[index]);
            index = ints.getIntAt(12);
            if(index > 25) { index = 0; }
            title_srk4.setText(strSRKArray[index]);
            index = ints.getIntAt(14);
            if(index > 25) { index = 0; }
            title_srk5.setText(strSRKArray[index]);

            // Output codes allow values up to 26, one more than the inputs allow, so strSCKArray
            // needs 27 entries for index 26 to resolve.
            index = ints.getIntAt(0);
            if(index > 26) { index = 0; }
            title_sck1.setText(strSCKArray[index]);
            index = ints.getIntAt(1);
            if(index > 26) { index = 0; }
            title_sck2.setText(strSCKArray[index]);
            index = ints.getIntAt(2);
            if(index > 26) { index = 0; }
            title_sck3.setText(strSCKArray[index]);
            index = ints.getIntAt(3);
            if(index > 26) { index = 0; }
            title_sck4.setText(strSCKArray[index]);
        } else {
            // use normal label
            title_srk1.setText(R.string.label_srk1);
            title_srk2.setText(R.string.label_srk2);
            title_srk3.setText(R.string.label_srk3);
            title_srk4.setText(R.string.label_srk4);
            title_srk5.setText(R.string.label_srk5);

            title_sck1.setText(R.string.label_sck1);
            title_sck2.setText(R.string.label_sck2);
            title_sck3.setText(R.string.label_sck3);
            title_sck4.setText(R.string.label_sck4);
        }
    }
}
