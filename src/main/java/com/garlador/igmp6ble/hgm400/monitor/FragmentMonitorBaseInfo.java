/*
 * Shows numeric readings and three status texts taken from an Ints register block, each formatted
 * with units. refreshSensorNames reads configuration register 27 and stores the result in views:
 * it sets the enabled flag of label_ryw and puts a sensor-type tag on label_kbccgq. refreshData
 * reads both of these to decide how registers 21 and 30 are shown, so the displayed form of those
 * two readings depends on the last refreshSensorNames call. onResume asks the host's service for
 * sensor names each time the fragment becomes active.
 */
package com.garlador.igmp6ble.hgm400.monitor;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.FragementActivityBaseHgm400;
import com.garlador.igmp6ble.hgm400.ServiceBle400;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.Ints;

import java.text.DecimalFormat;

public class FragmentMonitorBaseInfo extends Fragment {
    static final String TAG ="FragmentMonitorBaseInfo";

    TextView fdjzs,dcdy,djdy,fdjwd,jyyl,ryw;
    TextView label_ryw,label_kbccgq,kbccgq;
    TextView atszt,fdjzt,yckjzt;
    View rootView,view_zqxx;
    String[] strArrayATS,strArrayFDJZT;
    ServiceBle400 service = null;
    Bits bits = null;
    byte[] bytes = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // refreshData indexes these arrays directly with clamped codes. atsZT therefore needs at
        // least six entries and fdjzt at least sixteen.
        strArrayATS = getResources().getStringArray(R.array.atsZT);
        strArrayFDJZT = getResources().getStringArray(R.array.fdjzt);

        rootView = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm400_fragement_monitor_base_info);
        fdjzs = (TextView) rootView.findViewById(R.id.fdjzs);
        dcdy = (TextView) rootView.findViewById(R.id.dcdy);
        djdy = (TextView) rootView.findViewById(R.id.djdy);
        fdjwd = (TextView) rootView.findViewById(R.id.fdjwd);
        jyyl = (TextView) rootView.findViewById(R.id.jyyl);
        label_ryw = (TextView)  rootView.findViewById(R.id.label_ryw);
        ryw = (TextView) rootView.findViewById(R.id.ryw);
        label_kbccgq = (TextView)  rootView.findViewById(R.id.label_kbccgq);
        // Starts as sensor type 0 so that, before refreshSensorNames runs, refreshData shows the
        // null-value label for kbccgq.
        label_kbccgq.setTag(0x00);
        kbccgq = (TextView) rootView.findViewById(R.id.kbccgq);
        view_zqxx = rootView.findViewById(R.id.view_zqxx);

        atszt = (TextView) rootView.findViewById(R.id.atszt);
        fdjzt = (TextView) rootView.findViewById(R.id.fdjzt);
        yckjzt = (TextView) rootView.findViewById(R.id.yckjzt);

        // The host must be a FragementActivityBaseHgm400, or this cast throws ClassCastException.
        service = ((FragementActivityBaseHgm400) getActivity()).service;
        return rootView;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState, int layoutId) {
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * Formats the readings at fixed register indexes into their TextViews. A null block resets the
     * views to placeholder text. A non-empty block formats each register, checking reserved codes
     * first.
     */
    public void refreshData(Ints ints) {
        Log.d(TAG,"refreshData");

        // An empty block leaves every view as it is; only a null block clears the readings.
        if(ints!=null && ints.size()==0){
            return;
        }
        DecimalFormat df0 = new DecimalFormat("0");
        DecimalFormat df1 = new DecimalFormat("0.0");
        DecimalFormat df2 = new DecimalFormat("0.00");
        // kbccgq is not reset in this branch and keeps its last text.
        if(ints==null){
            fdjzs.setText("- - -");
            dcdy.setText("- - -");
            djdy.setText("- - -");
            fdjwd.setText("- - -");
            jyyl.setText("- - -");
            ryw.setText("- - -");

            atszt.setText("");
            fdjzt.setText("");
            yckjzt.setText("");

        }else{
            int value;
            double dvalue;
            value = ints.getIntAt(23);
            // 0x7fff and 0x7ffe are reserved codes shown as "++++" and "####" in place of a
            // number; every reading below checks the same pair first.
            if(value==0x7fff){
                fdjzs.setText("++++r/min");
            }else if(value==0x7ffe){
                fdjzs.setText("####r/min");
            }else{
                fdjzs.setText(""+df0.format(value)+"r/min");
            }


            value = ints.getIntAt(24);
            if(value==0x7fff){
                dcdy.setText("++++V");
            }else if(value==0x7ffe){
                dcdy.setText("####V");
            }else{
                // The register holds tenths of a volt, so 125 is shown as 12.5V.
                dvalue = value/10.0;
                dcdy.setText(""+df1.format(dvalue)+"V");
            }

            value = ints.getIntAt(25);
            if(value==0x7fff){
                djdy.setText("++++V");
            }else if(value==0x7ffe){
                djdy.setText("####V");
            }else{
                dvalue = value/10.0;
                djdy.setText(""+df1.format(dvalue)+"V");
            }

            value = ints.getIntAt(17);
            if(value==0x7fff){
                fdjwd.setText("++++℃,++++℉");
            }else if(value==0x7ffe){
                fdjwd.setText("####℃,####℉");
            }else{
                // unsigned 16-bit register to signed value
                if(value>32767){
                    // For example, 65526 becomes -10, and the next line gives -10*1.8+32 = 14,
                    // shown as "-10℃,14℉".
                    value = value-65536;
                }
                dvalue = value*1.8+32;
                fdjwd.setText(value+"℃,"+df0.format(dvalue)+"℉");
            }

            value = ints.getIntAt(19);
            if(value==0x7fff){
                jyyl.setText("++++kPa,++++Bar,++++Psi");
            }else if(value==0x7ffe){
                jyyl.setText("####kPa,####Bar,####Psi");
            }else{
                // For example, 250 is shown as "250kPa,2.50Bar,36.26Psi".
                jyyl.setText(""+value+"kPa,"+df2.format(value/100.0)+"Bar,"+
                        df2.format(0.1450377439*value)+"Psi");
            }

            value = ints.getIntAt(21);
            // The enabled flag that refreshSensorNames sets decides whether register 21 is shown
            // at all or replaced by the null-value label.
            if(label_ryw.isEnabled()){
                if(value==0x7fff){
                    ryw.setText("++++%");
                }else if(value==0x7ffe){
                    ryw.setText("####%");
                }else{
                    ryw.setText(value+"%");
                }
            }else {
                ryw.setText(R.string.label_null_value);
            }

            value = ints.getIntAt(30);
            int type;
            // the sensor type is kept in the label's tag by refreshSensorNames
            if((label_kbccgq.getTag()!=null)){
                type = (int)label_kbccgq.getTag();
                // Type 0 hides the reading. Types 1, 2 and 3 format register 30 as a signed
                // temperature, a pressure or a percentage. Any other type leaves kbccgq unchanged.
                if(type==0){
                    kbccgq.setText(R.string.label_null_value);
                }else if(1==type){
                    if(value==0x7fff){
                        kbccgq.setText("++++℃,++++℉");
                    }else if(value==0x7ffe){
                        kbccgq.setText("####℃,####℉");
                    }else{
                        if(value>32767){
                            value = value-65536;

                        }
                        dvalue = value*1.8+32;
                        kbccgq.setText(value+"℃,"+df0.format(dvalue)+"℉");
                    }
                }else if(2==type){
                    if(value==0x7fff){
                        kbccgq.setText("++++kPa,++++Bar,++++Psi");
                    }else if(value==0x7ffe){
                        kbccgq.setText("####kPa,####Bar,####Psi");
                    }else{
                        kbccgq.setText(""+value+"kPa,"+df2.format(value/100.0)+"Bar,"+
                                df2.format(0.1450377439*value)+"Psi");
                    }

                }else if(3==type){
                    if(value==0x7fff){
                        kbccgq.setText("++++%");
                    }else if(value==0x7ffe){
                        kbccgq.setText("####%");
                    }else{
                        kbccgq.setText(value+"%");
                    }
                }
            }

            int atsZT = ints.getIntAt(38);
            // Codes outside 0..5 fall back to entry 0, which also drops the seconds suffix. For
            // example, code 3 with register 39 = 12 shows entry 3 followed by " 12s".
            if((atsZT>0x05)||(atsZT<0)){
                atsZT = 0x00;
            }
            String str= strArrayATS[atsZT]+((atsZT==0x00)||ints.getIntAt(39)==0x00?"":(" "+ints.getIntAt(39)+"s"));
            atszt.setText(str);

            int fdjZT = ints.getIntAt(34);
            if((fdjZT>0x0f)||(fdjZT<0)){
                fdjZT = 0x00;
            }
            int yckj_xhcg_sytj;
            yckj_xhcg_sytj = ints.getIntAt(35);
            // States 0, 2, 8, 9 and 14 get no suffix. Any other state gets a space and, if
            // register 35 is non-zero, that value followed by "s", so a zero count leaves a
            // trailing space.
            str = strArrayFDJZT[fdjZT]+
                    ((fdjZT==0x00||fdjZT==0x02||fdjZT==0x08||fdjZT==0x09||fdjZT==0x0e)?
                            "":
                            " "+(yckj_xhcg_sytj==0?
                            "":(yckj_xhcg_sytj+"s")));
            fdjzt.setText(str);

            int yckjzt_int = ints.getIntAt(36);
            // Codes outside 0..2 are treated as 0, so they show the label_kj text followed by
            // register 37 and "s".
            if((yckjzt_int>2)||(yckjzt_int<0)){
                yckjzt_int = 0x00;
            }
            if(yckjzt_int==0x00){
                str = getResources().getString(R.string.label_kj)+ints.getIntAt(37)+"s";
                yckjzt.setText(str);
            }else if(1==yckjzt_int){
                str = getResources().getString(R.string.label_tj)+ints.getIntAt(37)+"s";
                yckjzt.setText(str);
            }else if(2==yckjzt_int){
                yckjzt.setText("");
            }
        }
    }

    /**
     * Applies configuration register 27 only when valid is true, so ints is read only in that
     * case. The low byte becomes the sensor-type tag that refreshData reads, and a zero high byte
     * disables label_ryw. For example, 0x0102 gives type 2 and leaves label_ryw enabled.
     */
    public void refreshSensorNames(boolean valid,Ints ints) {
        Log.d(TAG,"refreshSensorNames");
        if(valid){
            int int_30 = ints.getIntAt(27);
            label_kbccgq.setTag((Integer)(int_30&0x00ff));
            if((int_30>>>8)==0){
                label_ryw.setEnabled(false);
            }else{
                label_ryw.setEnabled(true);
            }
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
