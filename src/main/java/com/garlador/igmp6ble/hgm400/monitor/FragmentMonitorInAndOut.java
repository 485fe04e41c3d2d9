/*
 * Shows four inputs as switch images and five outputs plus one extra indicator as LED images, and
 * labels them from configuration registers. refreshSensorNames sets the titles from name codes and
 * stores each output's code as the tag of its title view. refreshData reads bit flags to choose
 * the images, then uses those tags to decide which output shows bit 57. The bit-57 routing
 * therefore reflects only the most recent valid refreshSensorNames call. onResume asks the host's
 * service for sensor names each time the fragment becomes active.
 */
package com.garlador.igmp6ble.hgm400.monitor;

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
import com.garlador.igmp6ble.hgm400.ServiceBle400;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.Ints;

public class FragmentMonitorInAndOut extends Fragment {
    static final String TAG ="FragmentMonitorInAndOut";
    View rootView;

    TextView title_srk1,title_srk2,title_srk3,title_srk4;
    TextView title_sck1,title_sck2,title_sck3,title_sck4,title_sck5;
    ImageView srk1,srk2,srk3,srk4;
    ImageView sck1,sck2,sck3,sck4,sck5;
    ImageView qdjdqsc,jjtj,ryjdq;
    String[] strSRKArray,strSCKArray;
    Bits bits;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm400_fragement_monitor_in_out);
        title_srk1 = (TextView) rootView.findViewById(R.id.title_srk1);
        // Some view ids differ from the field names: title_srk2 binds title_ydkjsr, sck1 binds sj,
        // sck5 binds modelLight0 and qdjdqsc binds modelLight1. refreshData always writes through
        // the field names.
        title_srk2 = (TextView) rootView.findViewById(R.id.title_ydkjsr);
        title_srk3 = (TextView) rootView.findViewById(R.id.title_srk3);
        title_srk4 = (TextView) rootView.findViewById(R.id.title_srk4);
        title_sck1 = (TextView) rootView.findViewById(R.id.title_sck1);
        title_sck2 = (TextView) rootView.findViewById(R.id.title_sck2);
        title_sck3 = (TextView) rootView.findViewById(R.id.title_sck3);
        title_sck4 = (TextView) rootView.findViewById(R.id.title_sck4);
        title_sck5 = (TextView) rootView.findViewById(R.id.title_sck5);
        srk1 =(ImageView) rootView.findViewById(R.id.srk1);
        srk2 =(ImageView) rootView.findViewById(R.id.srk2);
        srk3 =(ImageView) rootView.findViewById(R.id.srk3);
        srk4 =(ImageView) rootView.findViewById(R.id.srk4);
        sck1 =(ImageView) rootView.findViewById(R.id.sj);
        sck2 =(ImageView) rootView.findViewById(R.id.sck2);
        sck3 =(ImageView) rootView.findViewById(R.id.sck3);
        sck4 =(ImageView) rootView.findViewById(R.id.sck4);
        sck5 =(ImageView) rootView.findViewById(R.id.modelLight0);
        qdjdqsc =(ImageView) rootView.findViewById(R.id.modelLight1);

        strSRKArray = getResources().getStringArray(R.array.kglsrk400);
        // For devModel 0x05, entry 7 of the input name array is replaced with "07 " plus the
        // label_bl text. Entry 6 of the output array gets the same treatment below with "06 ".
        if(((BaseApplication)getActivity().getApplication()).devModel==0x05){
            strSRKArray[0x07]="07 "+getResources().getString(R.string.label_bl);
        }
        // refreshSensorNames indexes both arrays with codes up to 31, so each needs at least 32
        // entries.
        strSCKArray = getResources().getStringArray(R.array.jdqsrksz400);
        if(((BaseApplication)getActivity().getApplication()).devModel==0x05){
            strSCKArray[0x06]="06 "+getResources().getString(R.string.label_bl);
        }

        return rootView;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState, int layoutId) {
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * Sets input switch images from bits 49-52, the qdjdqsc LED from bit 56 and the output LEDs
     * from bits 58-62, then routes bit 57 by output tag. An empty Bits leaves every image
     * unchanged, while null turns every image off.
     */
    public void refreshData(Bits bits) {
        Log.d(TAG,"refreshData");
        if(bits!=null && bits.size()==0){
            return;
        }
        int imageId;
        if(bits==null){
            srk1.setImageResource(R.drawable.switch_off);
            srk2.setImageResource(R.drawable.switch_off);
            srk3.setImageResource(R.drawable.switch_off);
            srk4.setImageResource(R.drawable.switch_off);

            sck1.setImageResource(R.drawable.led_round_off);
            sck2.setImageResource(R.drawable.led_round_off);
            sck3.setImageResource(R.drawable.led_round_off);
            sck4.setImageResource(R.drawable.led_round_off);
            sck5.setImageResource(R.drawable.led_round_off);

            qdjdqsc.setImageResource(R.drawable.led_round_off);

        }else{
            // A set bit picks the "on" drawable and a clear bit the "off" one; the same choice is
            // repeated for each view below.
            imageId = (bits.getBooleanAt(49))?
                    R.drawable.switch_on:
                    R.drawable.switch_off;
            srk1.setImageResource(imageId);
            imageId = (bits.getBooleanAt(50))?
                    R.drawable.switch_on:
                    R.drawable.switch_off;
            srk2.setImageResource(imageId);
            imageId = (bits.getBooleanAt(51))?
                    R.drawable.switch_on:
                    R.drawable.switch_off;
            srk3.setImageResource(imageId);
            imageId = (bits.getBooleanAt(52))?
                    R.drawable.switch_on:
                    R.drawable.switch_off;
            srk4.setImageResource(imageId);

            imageId = (bits.getBooleanAt(56))?
                    R.drawable.led_round_on:
                    R.drawable.led_round_off;
            qdjdqsc.setImageResource(imageId);

            imageId = (bits.getBooleanAt(58))?
                    R.drawable.led_round_on:
                    R.drawable.led_round_off;
            sck1.setImageResource(imageId);
            imageId = (bits.getBooleanAt(59))?
                    R.drawable.led_round_on:
                    R.drawable.led_round_off;
            sck2.setImageResource(imageId);
            imageId = (bits.getBooleanAt(60))?
                    R.drawable.led_round_on:
                    R.drawable.led_round_off;
            sck3.setImageResource(imageId);
            imageId = (bits.getBooleanAt(61))?
                    R.drawable.led_round_on:
                    R.drawable.led_round_off;
            sck4.setImageResource(imageId);
            imageId = (bits.getBooleanAt(62))?
                    R.drawable.led_round_on:
                    R.drawable.led_round_off;
            sck5.setImageResource(imageId);

            // This block runs after outputs 1-5 are set, so bit 57 overwrites the image chosen
            // from bits 58-62 for that output. The tags are read from the output title views,
            // where refreshSensorNames stores them.
            imageId = (bits.getBooleanAt(57))?
                    R.drawable.led_round_on:
                    R.drawable.led_round_off;
            // the first output whose tag is 14 shows bit 57 instead
            if(Integer.valueOf(14).equals(title_sck1.getTag())){
                sck1.setImageResource(imageId);
            }else if(Integer.valueOf(14).equals(title_sck2.getTag())){
                sck2.setImageResource(imageId);
            }else if(Integer.valueOf(14).equals(title_sck3.getTag())){
                sck3.setImageResource(imageId);
            }else if(Integer.valueOf(14).equals(title_sck4.getTag())){
                sck4.setImageResource(imageId);
            }else if(Integer.valueOf(14).equals(title_sck5.getTag())){
                sck5.setImageResource(imageId);
            }
        }
    }

    /**
     * When valid is true, titles the inputs from registers 6, 8, 10 and 12 and the outputs from
     * registers 0-4. It then uses register 27 to enable or blank inputs 3 and 4. When valid is
     * false, it restores fixed resource titles and does not read ints.
     */
    public void refreshSensorNames(boolean valid,Ints ints){
        Log.d(TAG,"refreshSensorNames");
        int srk1,srk2,srk3,srk4;
        int sck1,sck2,sck3,sck4,sck5;

        if(valid){
            srk1 = ints.getIntAt( 6);
            // Codes above 31 fall back to entry 0, so, for example, 40 shows strSRKArray[0].
            srk1 = srk1>31?0:srk1;
            title_srk1.setText(strSRKArray[srk1]);

            srk2 = ints.getIntAt( 8);
            srk2 = srk2>31?0:srk2;
            title_srk2.setText(strSRKArray[srk2]);

            srk3 = ints.getIntAt( 10);
            srk3 = srk3>31?0:srk3;
            title_srk3.setText(strSRKArray[srk3]);

            srk4 = ints.getIntAt( 12);
            srk4 = srk4>31?0:srk4;
            title_srk4.setText(strSRKArray[srk4]);


            sck1 = ints.getIntAt( 0);
            sck1 = sck1>31?0:sck1;
            title_sck1.setText(strSCKArray[sck1]);
            // The clamped code is kept as the tag; refreshData looks for tag 14 to decide whether
            // bit 57 is shown on this output.
            title_sck1.setTag(sck1);

            sck2 = ints.getIntAt( 1);
            sck2 = sck2>31?0:sck2;
            title_sck2.setText(strSCKArray[sck2]);
            title_sck2.setTag(sck2);

            sck3 = ints.getIntAt( 2);
            sck3 = sck3>31?0:sck3;
            title_sck3.setText(strSCKArray[sck3]);
            title_sck3.setTag(sck3);

            sck4 = ints.getIntAt( 3);
            sck4 = sck4>31?0:sck4;
            title_sck4.setText(strSCKArray[sck4]);
            title_sck4.setTag(sck4);

            sck5 = ints.getIntAt( 4);
            sck5 = sck5>31?0:sck5;
            title_sck5.setText(strSCKArray[sck5]);
            title_sck5.setTag(sck5);

            // The high byte of register 27 gates input 3 and the low byte gates input 4. For
            // example, 0x0100 disables input 3, shown as entry 0, and keeps input 4 enabled.
            int int_30 = ints.getIntAt(27);

            if((int_30>>>8)==0){
                title_srk3.setEnabled(true);
            }else{
                title_srk3.setEnabled(false);
                title_srk3.setText(strSRKArray[0]);
            }

            if(((int_30&0x00ff))==0){
                title_srk4.setEnabled(true);
            }else{
                title_srk4.setEnabled(false);
                title_srk4.setText(strSRKArray[0]);
            }
        }else{
            // Only the titles are restored here. The output tags and the enabled states of inputs
            // 3 and 4 keep their last values.
            title_srk1.setText(R.string.label_srk1);
            title_srk2.setText(R.string.label_srk2);
            title_srk3.setText(R.string.label_srk3);
            title_srk4.setText(R.string.label_srk4);
            title_sck1.setText(R.string.label_sck1);
            title_sck2.setText(R.string.label_sck2);
            title_sck3.setText(R.string.label_sck3);
            title_sck4.setText(R.string.label_sck4);
            title_sck5.setText(R.string.label_sck5);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be an ActivityMonitorBaseInfo or this cast throws. Sensor names are
        // requested on every resume, and nothing is requested when there is no activity or its
        // service is null.
        ActivityMonitorBaseInfo activity = (ActivityMonitorBaseInfo) getActivity();
        ServiceBle400 service = null;
        if(activity!=null){
            service = activity.service;
            if(service!=null){
                service.ctrSensorNames();
            }
        }
    }
}
