/*
 * A fragment that shows a device's running state: it inflates one layout, keeps references to its
 * text and image views, and later fills them from a byte buffer. The host must call
 * refreshData(Ints) only after onCreateView has run, because the views are looked up there and
 * refreshData returns early until then. refreshData reads values at fixed byte offsets, builds
 * display text for counters, energy totals, dates, versions and an ID, picks labels from string
 * arrays by status bytes, and switches indicator images on or off from bits of two status words. A
 * null buffer resets most text fields to placeholders.
 */
package com.garlador.igmp6ble.hgm7120.monitor;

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

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FragmentMonitorState extends Fragment {
    final static String TAG = "FragmentMonitorState";

    /**
     * View references, null until onCreateView runs; refreshData uses them without its own null
     * checks and relies only on the v guard.
     */
    TextView whdjs, sj, cs, rjbb, yjbb, fbrq, fdjzt, sdzt, kgzt, yckgzt, kwh, kvarh, kvah, mkrq,mksj,mcuid;
    ImageView gy, qy, qx, img_bjd, img_xttjms, img_xtsdms, img_xtzdms, img_sdzc, img_sdhz, img_fdzc, img_fdhz;

    /**
     * Set true when the application's devModel is 2; its only effect here is hiding the two sdzt
     * views.
     */
    boolean is7110 = false;
    /**
     * v is the inflated root; refreshData treats null as "no views yet". text_sdzt and linear_sdzt
     * are plain Views because only their visibility changes.
     */
    View v = null, text_sdzt, linear_sdzt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The casts require the host activity's Application to be a BaseApplication and
        // getActivity() to be non-null at this point.
        if(((BaseApplication)getActivity().getApplication()).devModel==2){
            is7110 = true;
        }
        // attachToRoot is false, so the fragment framework, not this call, adds the view to the
        // container.
        v = inflateAndSetupView(inflater, container, savedInstanceState,R.layout.hgm7120_fragement_monitor_state_info);
        whdjs = (TextView)v.findViewById(R.id.whdjs);
        sj = (TextView)v.findViewById(R.id.sj);
        cs = (TextView)v.findViewById(R.id.cs);
        mkrq = (TextView)v.findViewById(R.id.mkrq);
        mksj = (TextView)v.findViewById(R.id.mksj);
        rjbb = (TextView)v.findViewById(R.id.rjbb);
        yjbb = (TextView)v.findViewById(R.id.yjbb);
        fbrq = (TextView)v.findViewById(R.id.fbrq);
        fdjzt = (TextView)v.findViewById(R.id.fdjzt);
        sdzt = (TextView)v.findViewById(R.id.sdzt);
        mcuid = (TextView)v.findViewById(R.id.mcuid);

        kgzt = (TextView)v.findViewById(R.id.kgzt);
        yckgzt = (TextView)v.findViewById(R.id.yckgzt);
        kwh = (TextView)v.findViewById(R.id.kwh);
        kvarh = (TextView)v.findViewById(R.id.kvarh);
        kvah = (TextView)v.findViewById(R.id.kvah);
        gy = (ImageView)v.findViewById(R.id.gy);
        qy = (ImageView)v.findViewById(R.id.qy);
        qx = (ImageView)v.findViewById(R.id.qx);
        img_xttjms = (ImageView)v.findViewById(R.id.img_xttjms);
        img_xtsdms = (ImageView)v.findViewById(R.id.img_xtsdms);
        img_xtzdms = (ImageView)v.findViewById(R.id.img_xtzdms);
        img_sdzc = (ImageView)v.findViewById(R.id.img_sdzc);
        img_sdhz = (ImageView)v.findViewById(R.id.img_sdhz);
        img_fdzc = (ImageView)v.findViewById(R.id.img_fdzc);
        img_fdhz = (ImageView)v.findViewById(R.id.img_fdhz);
        img_bjd = (ImageView)v.findViewById(R.id.img_bjd);

        text_sdzt = v.findViewById(R.id.text_sdzt);
        linear_sdzt = v.findViewById(R.id.linear_sdzt);
        // GONE also removes the space the views take; refreshData still writes sdzt, it just stays
        // hidden.
        if(is7110){
            text_sdzt.setVisibility(View.GONE);
            linear_sdzt.setVisibility(View.GONE);
        }
        return v;
    }


    /**
     * savedInstanceState is accepted but not used; the call returns the root of the inflated
     * layout.
     */
    private View inflateAndSetupView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState, int layoutId) {
        return inflater.inflate(layoutId, container, false);
    }


    /**
     * Empty overload: a Bits argument changes nothing on screen.
     */
    public void refreshData(Bits bits){

    }
    /**
     * With a non-null buffer, the highest index read is 551, so the buffer needs at least 552
     * bytes or an ArrayIndexOutOfBoundsException is thrown.
     */
    public void refreshData(Ints ints){
        Log.d(TAG, "refreshData");
        // Logging happens before the v guard, so the buffer is dumped even when no views exist
        // yet.
        if(ints != null){
            Log.e("-------------------","length = "+ints.getBytes().length+"  "+CHexConver.byte2HexStr(ints.getBytes()));
        }
        DecimalFormat df = new DecimalFormat( "0.0");
        DecimalFormat devf = new DecimalFormat( "00");
        if(v==null)return;
        // The null branch resets only the text fields listed; fdjzt, sdzt, mcuid and every
        // indicator image keep their last values.
        if(ints == null){
            whdjs.setText("- - -");
            sj.setText("- - -");
            cs.setText("- - -");
            mkrq.setText("XX-XX-XX");
            mksj.setText("XX:XX:XX");
            rjbb.setText("- - -");
            yjbb.setText("- - -");
            fbrq.setText("- - -");
            kgzt.setText("- - -");
            yckgzt.setText("- - -");
            kwh.setText("- - -");
            kvarh.setText("- - -");
            kvah.setText("- - -");
        }else{
            byte[] bytes = ints.getBytes();
            // Each counter or time part is read from a pair of consecutive bytes.
            int whdjs1 = CHexConver.intValue(bytes[422],bytes[423]);
            int whdjs2 = CHexConver.intValue(bytes[424],bytes[425]);
            int whdjs3 = CHexConver.intValue(bytes[426],bytes[427]);

            // Requires the host activity to be an ActivityMonitorBaseInfo; when its timerEnable is
            // false the decoded values are ignored and a placeholder is shown.
            if(((ActivityMonitorBaseInfo)getActivity()).timerEnable){
                whdjs.setText(whdjs1 + ":" + whdjs2 + ":" + whdjs3);
            }else{
                whdjs.setText("- - -");
            }

            int hoursValue = CHexConver.intValue(bytes[398],bytes[399]);
            int minsValue = CHexConver.intValue(bytes[400],bytes[401]);
            int secondValue = CHexConver.intValue(bytes[402],bytes[403]);
            // Parts are not zero-padded, so hours 5, minutes 3 and seconds 9 show as "5:3:9".
            sj.setText(hoursValue + ":" + minsValue + ":" + secondValue);

            int csValue = CHexConver.intValue(bytes[404], bytes[405]);
            cs.setText(""+csValue);

            // 32-bit values are stored low word first; reorder to high word first
            String kwhStr = byteToHex(bytes[408]) + byteToHex(bytes[409])+byteToHex(bytes[406]) + byteToHex(bytes[407]);
            // Upper case is required because hexToDecimal compares the first character with "F"
            // only. Example: bytes 406..409 = 00 01 00 02 give "00020001", which is 131073, shown
            // as 13107.3.
            kwhStr = kwhStr.toUpperCase();
            double kwhValue = hexToDecimal(kwhStr);
            // The raw total is in tenths; dividing the double by 10 gives the displayed value.
            kwh.setText(""+(kwhValue/10));

            String kvarhStr = byteToHex(bytes[412]) + byteToHex(bytes[413])+byteToHex(bytes[410]) + byteToHex(bytes[411]);
            kvarhStr = kvarhStr.toUpperCase();
            double kvarhValue = hexToDecimal(kvarhStr);
            kvarh.setText(""+(kvarhValue/10));

            String kvahStr = byteToHex(bytes[416]) + byteToHex(bytes[417])+byteToHex(bytes[414]) + byteToHex(bytes[415]);
            kvahStr = kvahStr.toUpperCase();
            double kvahValue = hexToDecimal(kvahStr);
            kvah.setText(""+(kvahValue/10));

            int mkyear = CHexConver.intValue(bytes[450],bytes[451]);
            int mkmonth = CHexConver.intValue(bytes[452],bytes[453]);
            int mkday = CHexConver.intValue(bytes[454],bytes[455]);
            // Each part is padded to two digits after a literal "20" prefix; a year value of 100
            // or more yields more than four year digits.
            mkrq.setText("20"+String.format("%02d", mkyear)+ "-" + String.format("%02d", mkmonth) + "-" + String.format("%02d", mkday));

            int mkhoursValue = CHexConver.intValue(bytes[458],bytes[459]);
            int mkminsValue = CHexConver.intValue(bytes[460],bytes[461]);
            int mksecondValue = CHexConver.intValue(bytes[462],bytes[463]);
            mksj.setText(String.format("%02d", mkhoursValue) + ":" + String.format("%02d", mkminsValue) + ":" + String.format("%02d", mksecondValue));

            int rjbbValue = CHexConver.intValue(bytes[436],bytes[437]);
            // The version is stored in tenths, so a raw 12 shows as "1.2".
            rjbb.setText(""+rjbbValue/10.0);

            int yjbbValue = CHexConver.intValue(bytes[438],bytes[439]);
            yjbb.setText(""+yjbbValue/10.0);

            int fbyear = CHexConver.intValue(bytes[440],bytes[441]);
            int fbmonth = CHexConver.intValue(bytes[442],bytes[443]);
            int fbday = CHexConver.intValue(bytes[444],bytes[445]);
            fbrq.setText("20"+String.format("%02d", fbyear)+ "-" + String.format("%02d", fbmonth) + "-" + String.format("%02d", fbday));


            // Bytes 540..551 are read one at a time, and within each group of four the second pair
            // is placed before the first: 542,543,540,541, then 546,547,544,545, then
            // 550,551,548,549.
            String mcuid1 = Integer.toHexString(CHexConver.intValue(bytes[542]));
            String mcuid2 = Integer.toHexString(CHexConver.intValue(bytes[543]));

            String mcuid3 = Integer.toHexString(CHexConver.intValue(bytes[540]));
            String mcuid4 = Integer.toHexString(CHexConver.intValue(bytes[541]));

            String mcuid5 = Integer.toHexString(CHexConver.intValue(bytes[546]));
            String mcuid6 = Integer.toHexString(CHexConver.intValue(bytes[547]));
            String mcuid7 = Integer.toHexString(CHexConver.intValue(bytes[544]));
            String mcuid8 = Integer.toHexString(CHexConver.intValue(bytes[545]));
            String mcuid9 = Integer.toHexString(CHexConver.intValue(bytes[550]));
            String mcuid10 = Integer.toHexString(CHexConver.intValue(bytes[551]));
            String mcuid11 = Integer.toHexString(CHexConver.intValue(bytes[548]));
            String mcuid12 = Integer.toHexString(CHexConver.intValue(bytes[549]));
            ArrayList<String> mcuids = new ArrayList<String>();
            mcuids.add(mcuid1);
            mcuids.add(mcuid2);

            mcuids.add(mcuid3);
            mcuids.add(mcuid4);

            mcuids.add(mcuid5);
            mcuids.add(mcuid6);
            mcuids.add(mcuid7);
            mcuids.add(mcuid8);
            mcuids.add(mcuid9);
            mcuids.add(mcuid10);
            mcuids.add(mcuid11);
            mcuids.add(mcuid12);

            // toHexString drops leading zeros, so one-digit results get a "0"; a byte value of 10
            // becomes "0a", later shown as "0A".
            for(int i=0;i<mcuids.size();i++){
                String currstring =mcuids.get(i);
                if(currstring.length()==1){
                    currstring = "0"+currstring;
                    mcuids.set(i,currstring);
                }
            }
            // The twelve entries are joined in list order into one hex string.
            String mcuidstring = mcuids.get(0)+mcuids.get(1)+mcuids.get(2)+mcuids.get(3)+mcuids.get(4)+mcuids.get(5)+mcuids.get(6)+mcuids.get(7)+mcuids.get(8)+
                    mcuids.get(9)+mcuids.get(10)+mcuids.get(11);
            mcuid.setText(mcuidstring.toUpperCase());


            // The status byte indexes the string array directly, so it must be below the array's
            // length. Statuses 0, 2, 8, 9 and 14 show the label alone; any other appends the value
            // from bytes 380..381 after two tabs.
            String[] fdjztStr = getResources().getStringArray(R.array.fdjzt);
            int runStatus = CHexConver.intValue(bytes[379]);
            if(runStatus!=0&&runStatus!=2&&runStatus!=8&&runStatus!=9&&runStatus!=14){
                fdjzt.setText(fdjztStr[runStatus] + "\t\t" + CHexConver.intValue(bytes[380], bytes[381]));
            }else{
                fdjzt.setText(fdjztStr[runStatus]);
            }

            String[] kgztStr = getResources().getStringArray(R.array.kjzt_7100);
            // Only values 3 to 6 append the value from bytes 388..389; the byte again indexes the
            // array directly.
            int kgztValue = CHexConver.intValue(bytes[387]);
            if(kgztValue==3||kgztValue==4||kgztValue==5||kgztValue==6){
                kgzt.setText(kgztStr[kgztValue] + "\t\t" + CHexConver.intValue(bytes[388], bytes[389]));
            }else{
                kgzt.setText(kgztStr[kgztValue]);
            }

            String[] yckgztStr = getResources().getStringArray(R.array.yckjzt_7100);
            int yckgztValue = CHexConver.intValue( bytes[383]);
            // Any non-zero status appends bytes 384..385 divided by 10 in integer arithmetic, so
            // 125 shows as 12 and the fraction is dropped.
            if(yckgztValue==0){
                yckgzt.setText(yckgztStr[yckgztValue]);
            }else{
                yckgzt.setText(yckgztStr[yckgztValue] + "\t\t" + CHexConver.intValue( bytes[384],bytes[385])/10);
            }

            String[] sdztStr = getResources().getStringArray(R.array.sdzt_7100);
            int sdztValue = CHexConver.intValue(bytes[391]);
            // Values 0 and 2 show the label alone; others append bytes 392..393.
            if(sdztValue==0||sdztValue==2){
                sdzt.setText(sdztStr[sdztValue]);
            }else{
                sdzt.setText(sdztStr[sdztValue] + "\t\t" + CHexConver.intValue(bytes[392], bytes[393]));
            }



            // status word as a reversed binary string, so index n is bit n
            String binaryString = Integer.toBinaryString(CHexConver.intValue(bytes[0],bytes[1]));
            // After reversal, index n holds bit n; zeros are appended to reach 16 characters so
            // substring calls up to index 15 never fail. A word of 5 becomes "101" then
            // "1010000000000000", so bits 0 and 2 are on.
            StringBuilder sb = new StringBuilder(binaryString);
            sb.reverse();
            if(sb.length()<16){
                int diff = 16 - sb.length();
                for(int x = 0; x < diff; x++){
                    sb.append("0");
                }
            }
            // Bit 0 drives img_bjd.
            binaryString=sb.substring(0, 1);
            if("1".equals(binaryString)){
                img_bjd.setImageResource(R.drawable.led_round_on);
            }else{
                img_bjd.setImageResource(R.drawable.led_round_off);
            }

            // Bits 9, 10 and 11 drive img_xtzdms, img_xtsdms and img_xttjms, in that order.
            binaryString=sb.substring(9, 10);
            if("1".equals(binaryString)){
                img_xtzdms.setImageResource(R.drawable.led_round_on);
            }else{
                img_xtzdms.setImageResource(R.drawable.led_round_off);
            }
            binaryString=sb.substring(10, 11);
            if("1".equals(binaryString)){
                img_xtsdms.setImageResource(R.drawable.led_round_on);
            }else{
                img_xtsdms.setImageResource(R.drawable.led_round_off);
            }
            binaryString=sb.substring(11, 12);
            if("1".equals(binaryString)){
                img_xttjms.setImageResource(R.drawable.led_round_on);
            }else{
                img_xttjms.setImageResource(R.drawable.led_round_off);
            }
            // A second status word from bytes 86..87 goes through the same reverse-and-pad steps;
            // its bits 0 to 3 drive img_sdzc, img_sdhz, img_fdzc and img_fdhz.
            binaryString = Integer.toBinaryString(CHexConver.intValue(bytes[86],bytes[87]));
            sb = new StringBuilder(binaryString);
            sb.reverse();
            if(sb.length()<16){
                int diff = 16 - sb.length();
                for(int x = 0; x < diff; x++){
                    sb.append("0");
                }
            }
            binaryString=sb.substring(0, 1);
            if("1".equals(binaryString)){
                img_sdzc.setImageResource(R.drawable.led_round_on);
            }else{
                img_sdzc.setImageResource(R.drawable.led_round_off);
            }
            binaryString=sb.substring(1, 2);
            if("1".equals(binaryString)){
                img_sdhz.setImageResource(R.drawable.led_round_on);
            }else{
                img_sdhz.setImageResource(R.drawable.led_round_off);
            }
            binaryString=sb.substring(2, 3);
            if("1".equals(binaryString)){
                img_fdzc.setImageResource(R.drawable.led_round_on);
            }else{
                img_fdzc.setImageResource(R.drawable.led_round_off);
            }
            binaryString=sb.substring(3, 4);
            if("1".equals(binaryString)){
                img_fdhz.setImageResource(R.drawable.led_round_on);
            }else{
                img_fdhz.setImageResource(R.drawable.led_round_off);
            }
        }

    }

    /**
     * For the eight-digit strings built above, BigInteger.intValue keeps the low 32 bits as a
     * signed int, so the result is the two's-complement reading: "0000000A" gives 10.0 and
     * "FFFFFFF6" gives -10.0. The check matches only an upper-case "F".
     */
    private static double hexToDecimal(String hex){
        if(hex.subSequence(0, 1).equals("F")){
            return Double.valueOf(new BigInteger("FF"+hex, 16).intValue());
        }
        return Double.valueOf(new BigInteger("00"+hex, 16).intValue());
    }

    /**
     * Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than "ffffffff";
     * one-digit results are padded, so 5 gives "05". Output is lower case.
     */
    public static String byteToHex(byte b){
        String hex = Integer.toHexString(b & 0xFF);
        if(hex.length() < 2){
            hex = '0' + hex;
        }
        return hex;
    }
    /**
     * Empty: this fragment ignores device-info updates.
     */
    public void refreshDevicesInfo(Ints ints){

    }

}
