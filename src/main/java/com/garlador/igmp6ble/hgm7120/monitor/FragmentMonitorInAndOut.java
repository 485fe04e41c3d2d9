/*
 * Shows digital input states and relay output states as on/off images, and labels them with names
 * chosen from string arrays. onCreateView caches the views. refreshData decodes two 16-bit status
 * words from a frame into one image per bit. refreshSensorNames maps index values in a second byte
 * array onto the kglsrk_7100 and jdqsck_7100 resource arrays. Each refreshData call that passes
 * its length checks also writes the frame and the decoded output word to a timestamped file on
 * external storage. Both refresh methods use the cached views, so onCreateView must run first.
 */
package com.garlador.igmp6ble.hgm7120.monitor;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Ints;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FragmentMonitorInAndOut extends Fragment {
    static final String TAG = "FragmentMonitorInAndOut";
    View v;

    /**常规开关量*/
    TextView title_srk1,title_srk2,title_srk3,title_srk4,title_srk5,title_srk6,title_srk7;
    /**急停*/
    ImageView jjtj;
    /**常规开关量*/
    ImageView srk1,srk2,srk3,srk4,srk5,srk6,srk7;
    /**继电器输出开关*/
    TextView title_sck1,title_sck2,title_sck3,title_sck4,title_sck5,title_sck6;
    ImageView ryjdqsc,qdjdqsc,sck1,sck2,sck3,sck4,sck5,sck6;

    String[] strSRKArray;
    String[] strSCKArray;
    Bits bits;



    /**
     * Looks up each label and indicator once. title_srk2 is bound to R.id.title_ydkjsr, sck1 to
     * R.id.sj, and ryjdqsc and qdjdqsc to modelLight0 and modelLight1, so layout edits must keep
     * those ids.
     */
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        v = inflateAndSetupView(paramLayoutInflater, paramViewGroup, paramBundle, R.layout.hgm7120_fragement_monitor_in_out);
        title_srk1 = (TextView) v.findViewById(R.id.title_srk1);
        title_srk2 = (TextView) v.findViewById(R.id.title_ydkjsr);
        title_srk3 = (TextView) v.findViewById(R.id.title_srk3);
        title_srk4 = (TextView) v.findViewById(R.id.title_srk4);
        title_srk5 = (TextView) v.findViewById(R.id.title_srk5);
        title_srk6 = (TextView) v.findViewById(R.id.title_srk6);
        title_srk7 = (TextView) v.findViewById(R.id.title_srk7);

        title_sck1 = (TextView) v.findViewById(R.id.title_sck1);
        title_sck2 = (TextView) v.findViewById(R.id.title_sck2);
        title_sck3 = (TextView) v.findViewById(R.id.title_sck3);
        title_sck4 = (TextView) v.findViewById(R.id.title_sck4);
        title_sck5 = (TextView) v.findViewById(R.id.title_sck5);
        title_sck6 = (TextView) v.findViewById(R.id.title_sck6);

        srk1 = (ImageView) v.findViewById(R.id.srk1);
        srk2 = (ImageView) v.findViewById(R.id.srk2);
        srk3 = (ImageView) v.findViewById(R.id.srk3);
        srk4 = (ImageView) v.findViewById(R.id.srk4);
        srk5 = (ImageView) v.findViewById(R.id.srk5);
        srk6 = (ImageView) v.findViewById(R.id.srk6);
        srk7 = (ImageView) v.findViewById(R.id.srk7);
        jjtj = (ImageView) v.findViewById(R.id.jjtj);
        sck1 = (ImageView) v.findViewById(R.id.sj);
        sck2 = (ImageView) v.findViewById(R.id.sck2);
        sck3 = (ImageView) v.findViewById(R.id.sck3);
        sck4 = (ImageView) v.findViewById(R.id.sck4);
        sck5 = (ImageView) v.findViewById(R.id.sck5);
        sck6 = (ImageView) v.findViewById(R.id.sck6);
        ryjdqsc = (ImageView) v.findViewById(R.id.modelLight0);
        qdjdqsc = (ImageView) v.findViewById(R.id.modelLight1);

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
     * The word at offsets 70-71 drives the emergency stop and inputs 1 to 7. The word at 74-75
     * drives two relay LEDs and outputs 1 to 6. Bits 8 to 15 of each word are never shown.
     */
    public void refreshData(Bits bits) {
        Log.e("===========refreshData", CHexConver.byte2HexStr(bits.getBytes()));

        // An empty Bits returns early. After that, bytes up to index 75 are read, hence the
        // 76-byte minimum.
        if(bits.size()==0) {
            return;
        }
        byte[] bytes = bits.getBytes();
        if (bytes == null || bytes.length < 76) {
            return;
        }
        // This word holds the emergency stop and the seven inputs.
        int nKRStatus = CHexConver.intValue(bytes[70], bytes[71]);
        String string = Integer.toBinaryString(nKRStatus);
        // 反转后按位读取，低位在前，不足16位补0
        StringBuilder ss = new StringBuilder(string);
        // Reversing puts bit 0 at index 0, and padding to 16 characters keeps substring(7,8) in
        // range. For example, 6 gives "110", reversed to "011" and padded to "0110000000000000":
        // the emergency stop is off and inputs 1 and 2 are on.
        ss.reverse();
        if(ss.length() < 16){
            int len=16-ss.length();
            for (int i = 0; i < len; i++) {
                ss.append("0");
            }
        }
        /**急停*/
        if("1".equals(ss.substring(0,1))){
            jjtj.setImageResource(R.drawable.switch_exigency_on);
        }else{
            jjtj.setImageResource(R.drawable.switch_exigency_off);
        }
        // Indices 1 to 7 drive srk1 to srk7 in order.
        if("1".equals(ss.substring(1,2))){
            srk1.setImageResource(R.drawable.switch_on);
        }else{
            srk1.setImageResource(R.drawable.switch_off);
        }
        if("1".equals(ss.substring(2,3))){
            srk2.setImageResource(R.drawable.switch_on);
        }else{
            srk2.setImageResource(R.drawable.switch_off);
        }
        if("1".equals(ss.substring(3,4))){
            srk3.setImageResource(R.drawable.switch_on);
        }else{
            srk3.setImageResource(R.drawable.switch_off);
        }
        if("1".equals(ss.substring(4,5))){
            srk4.setImageResource(R.drawable.switch_on);
        }else{
            srk4.setImageResource(R.drawable.switch_off);
        }
        if("1".equals(ss.substring(5,6))){
            srk5.setImageResource(R.drawable.switch_on);
        }else{
            srk5.setImageResource(R.drawable.switch_off);
        }
        if("1".equals(ss.substring(6,7))){
            srk6.setImageResource(R.drawable.switch_on);
        }else{
            srk6.setImageResource(R.drawable.switch_off);
        }
        if("1".equals(ss.substring(7,8))){
            srk7.setImageResource(R.drawable.switch_on);
        }else{
            srk7.setImageResource(R.drawable.switch_off);
        }
        // This word holds the two relay LEDs and outputs 1 to 6, decoded with the same
        // reverse-and-pad steps.
        int intValue = CHexConver.intValue(bytes[74], bytes[75]);
        String s = Integer.toBinaryString(intValue);
        ss = new StringBuilder(s);
        ss.reverse();
        if(ss.length() < 16){
            int len=16-ss.length();
            for (int i = 0; i < len; i++) {
                ss.append("0");
            }
        }
        Log.e("---------","intValue = " + intValue+", "+ss.toString());
        // This runs before any LED is set, so the file receives the frame hex, the raw word and
        // its bit string on every refresh that passes the length checks.
        saveCrashInfo2File(bits.getBytes(), intValue, ss.toString());
        // Bit 0 drives ryjdqsc and bit 1 drives qdjdqsc; bits 2 to 7 drive sck1 to sck6.
        if("1".equals(ss.substring(0,1))){
            ryjdqsc.setImageResource(R.drawable.led_round_on);
        }else{
            ryjdqsc.setImageResource(R.drawable.led_round_off);
        }
        if("1".equals(ss.substring(1,2))){
            qdjdqsc.setImageResource(R.drawable.led_round_on);
        }else{
            qdjdqsc.setImageResource(R.drawable.led_round_off);
        }
        /**输出1*/
        if("1".equals(ss.substring(2,3))){
            sck1.setImageResource(R.drawable.led_round_on);
        }else{
            sck1.setImageResource(R.drawable.led_round_off);
        }
        /**输出2*/
        if("1".equals(ss.substring(3,4))){
            sck2.setImageResource(R.drawable.led_round_on);
        }else{
            sck2.setImageResource(R.drawable.led_round_off);
        }
        /**输出3*/
        if("1".equals(ss.substring(4,5))){
            sck3.setImageResource(R.drawable.led_round_on);
        }else{
            sck3.setImageResource(R.drawable.led_round_off);
        }
        /**输出4*/
        if("1".equals(ss.substring(5,6))){
            sck4.setImageResource(R.drawable.led_round_on);
        }else{
            sck4.setImageResource(R.drawable.led_round_off);
        }
        /**输出5*/
        if("1".equals(ss.substring(6,7))){
            sck5.setImageResource(R.drawable.led_round_on);
        }else{
            sck5.setImageResource(R.drawable.led_round_off);
        }
        /**输出6*/
        if("1".equals(ss.substring(7,8))){
            sck6.setImageResource(R.drawable.led_round_on);
        }else{
            sck6.setImageResource(R.drawable.led_round_off);
        }
    }


    /**
     * 保存数据到文件中
     *
     * @return 返回文件名称, 出错时返回 null
     */
    private String saveCrashInfo2File(byte[] ex, int intValue, String s) {

        // The text written is the frame as hex followed by "----" plus the word, then "----" plus
        // its reversed bit string.
        StringBuffer sb = new StringBuffer(CHexConver.byte2HexStr(ex));
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // The name comes out as crash-<date-time>-<millis>.log. The millisecond part tells apart
        // two calls that fall in the same second.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
        sb.append(writer.toString()).append("----" + intValue).append("----" + s);
        try {
            long timestamp = System.currentTimeMillis();
            String time = formatter.format(new Date());
            String fileName = "crash-" + time + "-" + timestamp + ".log";
            // When external storage is not mounted, nothing is written, but the file name is still
            // returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory() + "/crashIGMPA6/";
                File dir = new File(path);
                if (!dir.exists()) {
                    // mkdirs creates crashIGMPA6 and any missing parent folders on first use.
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName);
                try {
                    fos.write(sb.toString().getBytes());
                } finally {
                    // Closing in finally releases the stream even when write throws; that
                    // exception then reaches the catch below.
                    fos.close();
                }
            }
            return fileName;
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        }
        return null;
    }
    /**
     * 刷新开关量输入和继电器输出名称
     */
    public void refreshSensorNames(boolean result,Ints ints) {
        // Reads two-byte name indexes from the Ints frame: inputs 1 to 7 at offsets 0, 30, ...,
        // 180 and outputs 1 to 6 at 188, 192, ..., 208.
        Log.e("==============", "FragmentMonitorInAndOut" + " ; onNotifySensorNames");
                    Log.d(TAG, "refreshSensorNames");
        String[] strSrk = getResources().getStringArray(R.array.kglsrk_7100);
        String[] strSck = getResources().getStringArray(R.array.jdqsck_7100);
        byte[] bytes = ints.getBytes();
        // Input entries are 30 bytes apart and index into kglsrk_7100.
        setSensorName(title_srk1, strSrk, bytes, 0);
        setSensorName(title_srk2, strSrk, bytes, 30);
        setSensorName(title_srk3, strSrk, bytes, 60);
        setSensorName(title_srk4, strSrk, bytes, 90);
        setSensorName(title_srk5, strSrk, bytes, 120);
        setSensorName(title_srk6, strSrk, bytes, 150);
        setSensorName(title_srk7, strSrk, bytes, 180);
        // Output entries are 4 bytes apart and index into jdqsck_7100.
        setSensorName(title_sck1, strSck, bytes, 188);
        setSensorName(title_sck2, strSck, bytes, 192);
        setSensorName(title_sck3, strSck, bytes, 196);
        setSensorName(title_sck4, strSck, bytes, 200);
        setSensorName(title_sck5, strSck, bytes, 204);
        setSensorName(title_sck6, strSck, bytes, 208);
    }

    /**
     * Leaves the title unchanged when the array is null or too short for both bytes at offset, or
     * when the index falls outside names. For example, an index of 2 shows names[2].
     */
    private void setSensorName(TextView title, String[] names, byte[] bytes, int offset) {
        // offset+1 must be below the length, so offset 208 needs at least 210 bytes.
        if (bytes == null || offset + 1 >= bytes.length) {
            return;
        }
        int index = CHexConver.intValue(bytes[offset], bytes[offset + 1]);
        // A negative or too-large index keeps the label's previous text.
        if (index >= 0 && index < names.length) {
            title.setText(names[index]);
        }
    }
}
