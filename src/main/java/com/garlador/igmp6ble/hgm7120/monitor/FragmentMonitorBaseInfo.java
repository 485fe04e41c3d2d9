/*
 * Shows engine readings taken from a byte frame. onCreateView inflates the layout and caches
 * sixteen TextViews. refreshData later fills six of them from fixed two-byte fields of the frame;
 * the other ten keep whatever text the layout gives them. Each field is read through
 * CHexConver.intValue. The values 0x7ffe and 0x7fff print as the placeholders "####" and "++++",
 * except for the field at offsets 284-285, which has no such check. refreshData uses the cached
 * views, so onCreateView must have run first.
 */
package com.garlador.igmp6ble.hgm7120.monitor;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Ints;

import java.text.DecimalFormat;

public class FragmentMonitorBaseInfo extends Fragment{
    static final String TAG = "FragmentMonitorBaseInfo";
    View v;
    TextView fdjzs;
    TextView dcdy;
    TextView djdy;
    TextView fdjwd;
    TextView jyyl;
    TextView ryw;
    TextView lqyyl;
    TextView lqyw;
    TextView ryyl;
    TextView rywd;
    TextView wlyl;
    TextView jywd;
    TextView jqkwd;
    TextView ryxh;
    TextView pqkwd;
    TextView ljryxh;
    Bits bits =null;

    /**
     * Looks up each TextView once. The references belong to this view only, so refreshData would
     * hit null fields if it ran before this.
     */
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        v = inflateAndSetupView(paramLayoutInflater, paramViewGroup, paramBundle, R.layout.hgm7120_fragement_monitor_base_info);
        fdjzs = (TextView) v.findViewById(R.id.fdjzs);
        dcdy = (TextView) v.findViewById(R.id.dcdy);
        djdy = (TextView) v.findViewById(R.id.djdy);
        fdjwd = (TextView) v.findViewById(R.id.fdjwd);
        jyyl = (TextView) v.findViewById(R.id.jyyl);
        ryw = (TextView) v.findViewById(R.id.ryw);
        lqyyl = (TextView) v.findViewById(R.id.lqyyl);
        lqyw = (TextView) v.findViewById(R.id.lqyw);
        ryyl = (TextView) v.findViewById(R.id.ryyl);
        rywd = (TextView) v.findViewById(R.id.rywd);
        wlyl = (TextView) v.findViewById(R.id.wlyl);
        jywd = (TextView) v.findViewById(R.id.jywd);
        jqkwd = (TextView) v.findViewById(R.id.jqkwd);
        ryxh = (TextView) v.findViewById(R.id.ryxh);
        pqkwd = (TextView) v.findViewById(R.id.pqkwd);
        ljryxh = (TextView) v.findViewById(R.id.ljryxh);
        return v;
    }

    /**
     * Inflates without attaching to the parent, which a Fragment view requires. The Bundle is not
     * used.
     */
    private View inflateAndSetupView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle, int layoutResID)
    {
        return paramLayoutInflater.inflate(layoutResID, paramViewGroup, false);
    }

    /**
     * The parameter is named bits but is an Ints. Its raw bytes carry the whole frame, and only
     * offsets 282 to 307 are read.
     */
    public void refreshData(Ints bits) {
        Log.d(TAG, "refreshData");

        Log.d(TAG, "ints = "+CHexConver.byte2HexStr(bits.getBytes(),bits.getBytes().length));
        // decimalFormat0 rounds Fahrenheit to a whole number, and decimalFormat0_00 keeps two
        // decimals for bar and psi.
        DecimalFormat decimalFormat0=new DecimalFormat("0");
        DecimalFormat decimalFormat0_0=new DecimalFormat("0.0");
        DecimalFormat decimalFormat0_00=new DecimalFormat("0.00");

        byte[] ints = bits.getBytes();
        // Offset 307 is the highest byte read, so a frame shorter than 308 bytes leaves every view
        // unchanged instead of throwing.
        if (ints == null || ints.length < 308) {
            return;
        }
        // 0x7ffe and 0x7fff show as a placeholder followed by the unit; any other value shows as
        // an integer in r/min.
        switch (CHexConver.intValue(ints[282],ints[283])){
            case 0x7ffe:
                fdjzs.setText("####r/min");
                break;
            case 0x7fff:
                fdjzs.setText("++++r/min");
                break;
            default:
                fdjzs.setText(CHexConver.intValue(ints[282],ints[283])+"r/min");
                break;
        }
        // There is no placeholder check here: the raw value is divided by ten, so 245 shows 24.5V.
        dcdy.setText(CHexConver.intValue(ints[284],ints[285])/10d+"V");

        // Uses the same placeholder rule; otherwise the value is in tenths of a volt, as above.
        switch (CHexConver.intValue(ints[286],ints[287])){
            case 0x7ffe:
                djdy.setText("####V");
                break;
            case 0x7fff:
                djdy.setText("++++V");
                break;
            default:
                djdy.setText(CHexConver.intValue(ints[286],ints[287])/10d+"V");
                break;
        }
        switch (CHexConver.intValue(ints[298],ints[299])){
            case 0x7ffe:
                fdjwd.setText("####℃,####℉");
                break;
            case 0x7fff:
                fdjwd.setText("++++℃,++++℉");
                break;
            default:
                // Celsius shows as read, and Fahrenheit is C*1.8+32 rounded, so 90 gives
                // "90℃,194℉".
                fdjwd.setText(CHexConver.intValue(ints[298],ints[299])+"℃," +
                        decimalFormat0.
                                format(CHexConver.intValue(ints[298],ints[299])*1.8d+32d)+
                        "℉");
                break;
        }
        switch (CHexConver.intValue(ints[302],ints[303])){
            case 0x7ffe:
                jyyl.setText("####kPa,####bar,####%");
                break;
            case 0x7fff:
                jyyl.setText("++++kPa,++++bar,++++%");
                break;
            default:
                // The value is in kPa. Bar is kPa/100 and psi is kPa*0.1450377439, both to two
                // places, so 250 gives "250kPa,2.50Bar,36.26Psi".
                jyyl.setText(CHexConver.intValue(ints[302],ints[303])+"kPa,"+
                        decimalFormat0_00.format(CHexConver.intValue(ints[302],ints[303])/100d)+"Bar,"+
                        decimalFormat0_00.format(CHexConver.intValue(ints[302],ints[303])*0.1450377439)+"Psi");
                break;
        }
        switch (CHexConver.intValue(ints[306],ints[307])){
            case 0x7ffe:
                ryw.setText("####%");
                break;
            case 0x7fff:
                ryw.setText("++++%");
                break;
            default:
                ryw.setText(CHexConver.intValue(ints[306],ints[307])+"%");
                break;
        }
    }
}
