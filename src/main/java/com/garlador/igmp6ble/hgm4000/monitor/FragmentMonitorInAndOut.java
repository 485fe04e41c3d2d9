/*
 * Shows a device's input and output states as switch and LED images, with a text label beside
 * each. onCreateView inflates the layout, binds the views and loads two label arrays; when
 * devModel is 2 it swaps one entry in each array. refreshData maps fixed bit positions of a Bits
 * snapshot onto the images. refreshSensorNames sets the label texts and, in its is4010 branch,
 * tags each output label with its code. refreshData reads those tags back to decide which output
 * LED shows bit 57. The views are null until onCreateView has run, so both refresh methods depend
 * on it having run first.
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

public class FragmentMonitorInAndOut extends Fragment {
    static final String TAG = "FragmentMonitorInAndOut";
    /**
     * Input labels; refreshSensorNames sets their text.
     */
    TextView title_srk1;
    TextView title_srk2;
    TextView title_srk3;
    TextView title_srk4;
    TextView title_srk5;

    /**
     * Output labels; in the is4010 branch each also carries its clamped code as an Integer tag,
     * which refreshData reads back.
     */
    TextView title_sck1;
    TextView title_sck2;
    TextView title_sck3;
    TextView title_sck4;
    TextView title_sck5;

    /**
     * Indicator images; refreshData swaps their drawables between on and off.
     */
    ImageView srk1;
    ImageView srk2;
    ImageView srk3;
    ImageView srk4;
    ImageView srk5;
    ImageView jjtj;
    ImageView sck1;
    ImageView sck2;
    ImageView sck3;
    ImageView sck4;
    ImageView sck5;

    ImageView qdjdqsc;
    ImageView ryjdq;

    /**
     * Label lookup tables indexed by the codes read in refreshSensorNames; filled in onCreateView.
     */
    String []strSRKArray;
    String []strSCKArray;

    Bits bits;
    View v;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Every view field is assigned below; until then the refresh methods would dereference
        // null views.
        v = inflateAndSetupView(inflater, container, savedInstanceState,
                R.layout.hgm4000_fragement_monitor_in_out);

        title_srk1 =  v.findViewById(R.id.title_srk1);
        title_srk2 =  v.findViewById(R.id.title_ydkjsr);
        title_srk3 =  v.findViewById(R.id.title_srk3);
        title_srk4 =  v.findViewById(R.id.title_srk4);
        title_srk5 =  v.findViewById(R.id.title_srk5);

        title_sck1 =  v.findViewById(R.id.title_sck1);
        title_sck2 =  v.findViewById(R.id.title_sck2);
        title_sck3 =  v.findViewById(R.id.title_sck3);
        title_sck4 =  v.findViewById(R.id.title_sck4);
        title_sck5 =  v.findViewById(R.id.title_sck5);

        srk1 = (ImageView) v.findViewById(R.id.srk1);
        srk2 = (ImageView) v.findViewById(R.id.srk2);
        srk3 = (ImageView) v.findViewById(R.id.srk3);
        srk4 = (ImageView) v.findViewById(R.id.srk4);
        srk5 = (ImageView) v.findViewById(R.id.srk5);
        jjtj = (ImageView) v.findViewById(R.id.jjtj);
        sck1 = (ImageView) v.findViewById(R.id.sj);
        sck2 = (ImageView) v.findViewById(R.id.sck2);
        sck3 = (ImageView) v.findViewById(R.id.sck3);
        sck4 = (ImageView) v.findViewById(R.id.sck4);
        sck5 = (ImageView) v.findViewById(R.id.modelLight0);
        qdjdqsc = (ImageView) v.findViewById(R.id.modelLight1);

        // When devModel is 2, entry 7 of this array is replaced, so code 7 on an input shows "07 "
        // followed by the label_bl text.
        strSRKArray = getResources().getStringArray(R.array.kglsrk4000);

        if (((BaseApplication)getActivity().getApplication()).devModel == 2) {
            strSRKArray[7] = "07 " + getResources().getString(R.string.label_bl);
        }


        // When devModel is 2, entry 6 of the output array gets the same treatment, so code 6 shows
        // "06 " and the label_bl text.
        strSCKArray = getResources().getStringArray(R.array.jdqsrksz4000);

        if (((BaseApplication)getActivity().getApplication()).devModel == 2) {
            strSCKArray[6] = "06 " + getResources().getString(R.string.label_bl);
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

        // A null snapshot puts every image, including jjtj and qdjdqsc, into its off state.
        if (bit == null) {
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
            sck5.setImageResource(R.drawable.led_round_off);

            qdjdqsc.setImageResource(R.drawable.led_round_off);
        }else{
            // Bit 48 drives jjtj with the exigency drawables, and bits 49 to 53 drive srk1 to srk5
            // in order.
            int rid = bit.getBooleanAt(48) ? R.drawable.switch_exigency_on : R.drawable.switch_exigency_off;
            jjtj.setImageResource(rid);
            rid = bit.getBooleanAt(49) ? R.drawable.switch_on : R.drawable.switch_off;
            srk1.setImageResource(rid);
            rid = bit.getBooleanAt(50) ? R.drawable.switch_on : R.drawable.switch_off;
            srk2.setImageResource(rid);
            rid = bit.getBooleanAt(51) ? R.drawable.switch_on : R.drawable.switch_off;
            srk3.setImageResource(rid);
            rid = bit.getBooleanAt(52) ? R.drawable.switch_on : R.drawable.switch_off;
            srk4.setImageResource(rid);
            rid = bit.getBooleanAt(53) ? R.drawable.switch_on : R.drawable.switch_off;
            srk5.setImageResource(rid);

            // Bit 56 drives qdjdqsc; bits 54 and 55 are not read.
            rid = bit.getBooleanAt(56) ? R.drawable.led_round_on : R.drawable.led_round_off;
            qdjdqsc.setImageResource(rid);

            // Bits 58 to 62 drive sck1 to sck5 in order; one of these may be overwritten just
            // below.
            rid = bit.getBooleanAt(58) ? R.drawable.led_round_on : R.drawable.led_round_off;
            sck1.setImageResource(rid);
            rid = bit.getBooleanAt(59) ? R.drawable.led_round_on : R.drawable.led_round_off;
            sck2.setImageResource(rid);
            rid = bit.getBooleanAt(60) ? R.drawable.led_round_on : R.drawable.led_round_off;
            sck3.setImageResource(rid);
            rid = bit.getBooleanAt(61) ? R.drawable.led_round_on : R.drawable.led_round_off;
            sck4.setImageResource(rid);
            rid = bit.getBooleanAt(62) ? R.drawable.led_round_on : R.drawable.led_round_off;
            sck5.setImageResource(rid);

            // the first output tagged with function 14 shows bit 57 instead
            rid = bit.getBooleanAt(57) ? R.drawable.led_round_on : R.drawable.led_round_off;
            // setTag(int) boxes the code to an Integer, so equals(14) matches a tag of 14, and a
            // null tag never matches. Only the first tagged output is overwritten. For example, if
            // title_sck1 is tagged 3 and title_sck2 is tagged 14, sck2 shows bit 57 in place of
            // bit 59. If no label is tagged 14, nothing changes.
            if(Integer.valueOf(14).equals(title_sck1.getTag()))
            {
                sck1.setImageResource(rid);
            }else if(Integer.valueOf(14).equals(title_sck2.getTag()))
            {
                sck2.setImageResource(rid);
            }else if(Integer.valueOf(14).equals(title_sck3.getTag()))
            {
                sck3.setImageResource(rid);
            }else if(Integer.valueOf(14).equals(title_sck4.getTag()))
            {
                sck4.setImageResource(rid);
            }else if(Integer.valueOf(14).equals(title_sck5.getTag()))
            {
                sck5.setImageResource(rid);
            }
        }
    }

    /**
     * If is4010 is false, fixed string resources are used and ints is not read. Otherwise each
     * label's text comes from a code in ints.
     */
    public void refreshSensorNames(boolean is4010, Ints ints) {
        Log.d(TAG, "refreshSensorNames");

        if(!is4010) {
            // This branch does not clear the tags, so any tag left by an earlier is4010 call still
            // steers bit 57 in refreshData.
            title_srk1.setText(R.string.label_srk1);
            title_srk2.setText(R.string.label_srk2);
            title_srk3.setText(R.string.label_srk3);
            title_srk4.setText(R.string.label_srk4);
            title_srk5.setText(R.string.label_srk5);

            title_sck1.setText(R.string.label_sck1);
            title_sck2.setText(R.string.label_sck2);
            title_sck3.setText(R.string.label_sck3);
            title_sck4.setText(R.string.label_sck4);
            title_sck5.setText(R.string.label_sck5);
        }else{
            // Input codes come from ints indices 6, 8, 10, 12 and 14, while output codes come from
            // 0 to 4. Any code above 31 falls back to entry 0, so 40 shows strSRKArray[0].
            int sckRid = ints.getIntAt(6);
            if(sckRid > 31)
            {
                sckRid = 0;
            }
            title_srk1.setText(strSRKArray[sckRid]);

            sckRid = ints.getIntAt(8);
            if(sckRid > 31)
            {
                sckRid = 0;
            }
            title_srk2.setText(strSRKArray[sckRid]);

            sckRid = ints.getIntAt(10);
            if(sckRid > 31)
            {
                sckRid = 0;
            }
            title_srk3.setText(strSRKArray[sckRid]);

            sckRid = ints.getIntAt(12);
            if(sckRid > 31)
            {
                sckRid = 0;
            }
            title_srk4.setText(strSRKArray[sckRid]);

            sckRid = ints.getIntAt(14);
            if(sckRid > 31)
            {
                sckRid = 0;
            }
            title_srk5.setText(strSRKArray[sckRid]);

            sckRid = ints.getIntAt(0);
            if(sckRid > 31)
            {
                sckRid = 0;
            }
            title_sck1.setText(strSCKArray[sckRid]);
            // The clamped code is stored as the tag that refreshData compares with 14.
            title_sck1.setTag(sckRid);

            sckRid = ints.getIntAt(1);
            if(sckRid > 31)
            {
                sckRid = 0;
            }
            title_sck2.setText(strSCKArray[sckRid]);
            title_sck2.setTag(sckRid);

            sckRid = ints.getIntAt(2);
            if(sckRid > 31)
            {
                sckRid = 0;
            }
            title_sck3.setText(strSCKArray[sckRid]);
            title_sck3.setTag(sckRid);

            sckRid = ints.getIntAt(3);
            if(sckRid > 31)
            {
                sckRid = 0;
            }
            title_sck4.setText(strSCKArray[sckRid]);
            title_sck4.setTag(sckRid);

            sckRid = ints.getIntAt(4);
            if(sckRid > 31)
            {
                sckRid = 0;
            }
            title_sck5.setText(strSCKArray[sckRid]);
            title_sck5.setTag(sckRid);

            // The value at ints index 27 is split into bytes. Anything above the low byte (shifted
            // down by 8) disables title_srk4, and the low byte disables title_srk5. A disabled
            // label shows entry 0. For example, 0x0100 disables title_srk4 only, and 0x0001
            // disables title_srk5 only.
            int iProFlag = ints.getIntAt(27);
            if((iProFlag >>> 8) == 0){
                title_srk4.setEnabled(true);
            }else{
                title_srk4.setEnabled(false);
                title_srk4.setText(strSRKArray[0]);
            }

            if((iProFlag & 0x00FF) == 0){
                title_srk5.setEnabled(true);
            }else{
                title_srk5.setEnabled(false);
                title_srk5.setText(strSRKArray[0]);
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast expects the host to be ActivityMonitorBaseInfo. Each time the fragment resumes,
        // it asks that activity's service for the names through ctrSensorNames; if the activity or
        // its service is null, it skips the request.
        ActivityMonitorBaseInfo act = (ActivityMonitorBaseInfo)getActivity();
        if (act != null && null != act.service) {
            act.service.ctrSensorNames();
        }
    }

}
