/*
 * Parses a device status frame passed to onNotifyMonitor and writes its fields into views bound
 * once in onCreate. Each value is a two-byte pair at a fixed offset, read through
 * CHexConver.intValue. Versions and one reading are scaled by ten. Position joins two pairs into
 * one value in millionths of a degree and clamps it. Two switch images show bits of one word, and
 * the id text is built from twelve bytes as zero-padded hex.
 */
package com.garlador.igmp6ble.hgm3664G.monitor;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm3664G.ActivityBaseHgm3664G;
import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;

public class ActivityMonitorMain extends ActivityBaseHgm3664G{

    /**
     * Weight of the high word when two 16-bit pairs are joined: high * 65536 + low.
     */
    public static final int NUM =65536;
    private TextView wxgs;
    private TextView jd;
    private TextView wd;
    private TextView hb;
    private TextView rjbb;
    private TextView yjbb;
    private TextView fbrq;
    private TextView mksj;
    private ImageView srk1;
    private ImageView srk2;
    private TextView mkid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.cmm3664g_monitor);
        wxgs = (TextView) findViewById(R.id.wxgs);
        jd = (TextView) findViewById(R.id.jd);
        wd = (TextView) findViewById(R.id.wd);
        hb = (TextView) findViewById(R.id.hb);
        rjbb = (TextView) findViewById(R.id.rjbb);
        yjbb = (TextView) findViewById(R.id.yjbb);
        fbrq = (TextView) findViewById(R.id.fbrq);
        mksj = (TextView) findViewById(R.id.mksj);
        srk1 = (ImageView) findViewById(R.id.srk1);
        srk2 = (ImageView) findViewById(R.id.srk2);
        mkid = (TextView) findViewById(R.id.mkid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    @Override
    public void onNotifyMonitor(boolean isSuccess, byte[] ret) {
        super.onNotifyMonitor(isSuccess, ret);
        // Frames shorter than 78 bytes are ignored, because the last field read sits at offsets
        // 76-77.
        if(ret==null||ret.length<78)
            return;
        Log.e("ActivityBaseHgm3664G", "onNotifyMonitor:" + CHexConver.byte2HexStr(ret, ret.length));
        DecimalFormat df = new DecimalFormat("0.0");
        wxgs.setText(""+CHexConver.intValue(ret[18],ret[19]));
        int rj =CHexConver.intValue(ret[50],ret[51]);
        // Versions are stored in tenths: a pair value of 12 shows as V1.2.
        rjbb.setText("V"+df.format(rj/10.0));
        int yj =CHexConver.intValue(ret[52],ret[53]);
        yjbb.setText("V"+df.format(yj/10.0));
        fbrq.setText("20"+CHexConver.intValue(ret[54],ret[55])+"-"+CHexConver.intValue(ret[56],ret[57])+"-"+
                CHexConver.intValue(ret[58],ret[59]));
        // Only a zero year is padded, to 00, so the text reads 2000 rather than 200.
        mksj.setText(("20"+(CHexConver.intValue(ret[64],ret[65])==0?"00":CHexConver.intValue(ret[64],ret[65])))+"-"+CHexConver.intValue(ret[66],ret[67])
                +"-"+CHexConver.intValue(ret[68],ret[69])+"\n"+CHexConver.intValue(ret[72],ret[73])+
                ":"+CHexConver.intValue(ret[74],ret[75])+":"+CHexConver.intValue(ret[76],ret[77]));
        int zg =CHexConver.intValue(ret[40],ret[41]);
        double d = Math.pow(2,16);

        int dg =CHexConver.intValue(ret[42],ret[43]);
        // The pair at 40-41 is the low word and 42-43 the high word: low 10 and high 1 give 65546
        // before cInt32, shown divided by ten.
        double hbz=CHexConver.cInt32(zg+d*dg);
        hb.setText(df.format(hbz/10));

        getJWD(ret);
        // Both switches read the same word: bit 0 drives srk1 and bit 1 drives srk2.
        setInput(CHexConver.intValue(ret[4],ret[5]),0,srk1);
        setInput(CHexConver.intValue(ret[4],ret[5]),1,srk2);
        // Masking with 0xFF makes a negative byte give two hex digits, not a sign-extended eight.
        // Each four-byte group is shown with its pairs swapped, for example 30,31 before 28,29.
        mkid.setText(getId(Integer.toHexString(ret[30] & 0xFF))+getId(Integer.toHexString(ret[31] & 0xFF))+getId(Integer.toHexString(ret[28] & 0xFF))+getId(Integer.toHexString(ret[29] & 0xFF))
                +getId(Integer.toHexString(ret[34] & 0xFF))+getId(Integer.toHexString(ret[35] & 0xFF))+getId(Integer.toHexString(ret[32] & 0xFF))+getId(Integer.toHexString(ret[33] & 0xFF))
                +getId(Integer.toHexString(ret[38] & 0xFF))+getId(Integer.toHexString(ret[39] & 0xFF))+getId(Integer.toHexString(ret[36] & 0xFF))+getId(Integer.toHexString(ret[37] & 0xFF)));
    }

    /**
     * Pads a one-digit hex string with a leading zero, so "a" becomes "0a"; longer strings pass
     * unchanged.
     */
    public String getId(String s){
        if(s.length()<2){
            s="0"+s;
        }
        return s;
    }
    private void setInput(int word,int k,ImageView imageView){
        if(bitState(word,k)){
            imageView.setImageResource(R.drawable.switch_on);
        }else{
            imageView.setImageResource(R.drawable.switch_off);
        }
    }
    private boolean bitState(int num, int n){
        // n%16 keeps the shift inside a 16-bit word: for word 2, bit 0 is false and bit 1 is true.
        return ((num>>(n%16))&1)==1;
    }
    private void getJWD(byte[] ret){
        int jzjdb=CHexConver.intValue(ret[22],ret[23]);
        // High word (22-23) times 65536 plus low word (20-21), in millionths of a degree: high 1
        // and low 0 give 65536, so 0.065536.
        double jdz =CHexConver.cInt32( NUM*jzjdb+CHexConver.intValue(ret[20],ret[21]))/Math.pow(10,6);
        // Clamped to plus or minus 180, so an out-of-range value still shows as a valid longitude.
        if(jdz>180){
            jdz =180;
        }
        if(jdz<-180){
            jdz =-180;
        }
        jd.setText(jdz+"");
        int jzwdb=CHexConver.intValue(ret[26],ret[27]);
        // Latitude uses the same layout at offsets 24-27 and is clamped to plus or minus 90.
        double wdz=CHexConver.cInt32(NUM*jzwdb+CHexConver.intValue(ret[24],ret[25]))/Math.pow(10,6);
        if(wdz>90){
            wdz =90;
        }
        if(wdz<-90){
            wdz =-90;
        }
        wd.setText(wdz+"");
    }


}
