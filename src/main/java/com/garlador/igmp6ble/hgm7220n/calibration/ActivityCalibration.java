/*
 * Displays the controller's clock, run time, work count and three energy totals, and opens the
 * screen that edits them. Each frame arrives in onNotifyBaseStat as a byte array read at fixed
 * offsets: date and time from indexes 52–65, run time and count from 0–7, energy from 8–19. The
 * last frame is kept and handed to ActivityCalibrationSetting when the calibrate button is
 * pressed. The read button asks for a new frame over the cloud or direct path chosen by
 * BaseApplication.isCloud.
 */
package com.garlador.igmp6ble.hgm7220n.calibration;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;
import com.garlador.igmp6ble.utils.CHexConver;

import java.math.BigInteger;

public class ActivityCalibration extends ActivityBaseHgm7220N implements View.OnClickListener {
    Button btnJZ = null;
    Button btnRead;
    TextView tvDate;//控制器日期
    TextView tvTme;//控制器时间
    TextView tvTotalTime;//累计工作时数
    TextView tvTotalTimes;//累计工作次数
    TextView tvTotalKWH;//有功电能
    TextView tvUselessKWH;//无功电能
    TextView tvShiZaiKWH;//视在电能
    /**
     * Last frame shown, null until one arrives; the calibrate button passes it on as the "BYTES"
     * extra, and the setting screen ignores a null one.
     */
    private byte[] bytes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7220n_activity_calibration);
        btnJZ = (Button) findViewById(R.id.btnJZ);
        tvDate = (TextView) findViewById(R.id.tvDate);
        tvTme = (TextView) findViewById(R.id.tvTme);
        tvTotalTime = (TextView) findViewById(R.id.tvTotalTime);
        tvTotalTimes = (TextView) findViewById(R.id.tvTotalTimes);
        tvTotalKWH = (TextView) findViewById(R.id.tvTotalKWH);
        tvUselessKWH = (TextView) findViewById(R.id.tvUselessKWH);
        tvShiZaiKWH = (TextView) findViewById(R.id.tvShiZaiKWH);
        btnRead = (Button) findViewById(R.id.btnRead);
        btnJZ.setOnClickListener(this);
        btnRead.setOnClickListener(this);
        super.monitorBaseState(true); //监听数据接收
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service may not be bound yet on resume; onServiceConnted sends the same two requests
        // once it is, so polling starts in either order.
        if (service == null)
            return;
        service.ctrCleanHeartBeat(); //设置心跳停止
        service.ctrBaseState(); //设置自动获取控制器运行数据，刷新最新运行状态
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        super.monitorBaseState(false);//停止监听数据接收
        if (service != null)
            service.ctrCleanHeartBeat(); //设置心跳停止
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        service.ctrCleanHeartBeat(); //设置心跳停止
        service.ctrBaseState(); //设置自动获取控制器运行数据 ，刷新最新运行状态
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        super.setMenuModel(MENU_MODEL_MAIN);
        return true;
    }

    /**
     * 十六进制转10进制
     */
    private static double hexToDecimal(String hex) {
        // Only an uppercase "F" matches, so callers upper-case the output of byteToHex first. hex
        // must not be empty. intValue keeps the low 32 bits, so the eight hex digits are read as a
        // signed 32-bit value: "FFFFFFF6" gives -10.
        if (hex.subSequence(0, 1).equals("F")) {
            return Double.valueOf(new BigInteger("FF" + hex, 16).intValue());
        } else {
            return Double.valueOf(new BigInteger("00" + hex, 16).intValue());
        }
    }

    /**
     * Indexes up to 65 are read, so the array needs at least 66 bytes; a shorter one throws
     * ArrayIndexOutOfBoundsException before this.bytes is replaced.
     */
    @Override
    public void onNotifyBaseStat(byte[] bytes) {
        super.onNotifyBaseStat(bytes);

        if (bytes == null)
            return;
        Log.e("02=====", "收到数据是-----------------" + bytes.length);

        Log.e("02=====", "收到数据是-----------------"
                + CHexConver.byte2HexStr(bytes, bytes.length));

        // Year, month and day are two-byte values at 52–53, 54–55 and 56–57, each padded to two
        // digits, with "20" put before the year.
        tvDate.setText("20"
                + String.format(
                "%02d",
                CHexConver.intValue(bytes[52], bytes[53]))
                + "-"
                + String.format(
                "%02d",
                CHexConver.intValue(bytes[54], bytes[55]))
                + "-"
                + String.format(
                "%02d",
                CHexConver.intValue(bytes[56], bytes[57])));

        tvTme.setText(String.format(
                "%02d",
                CHexConver.intValue(bytes[60], bytes[61])) + ":" + String.format(
                "%02d",
                CHexConver.intValue(bytes[62], bytes[63])) + ":" + String.format(
                "%02d",
                CHexConver.intValue(bytes[64], bytes[65])));

        // Three two-byte values from indexes 0–5 joined by colons without padding, so they can
        // appear as 12:5:0.
        tvTotalTime.setText(
                "" + CHexConver.intValue(bytes[0], bytes[1]) + ":" + CHexConver.intValue(bytes[2], bytes[3])
                        + ":" + CHexConver.intValue(bytes[4], bytes[5]));
        tvTotalTimes.setText(CHexConver.intValue(bytes[6], bytes[7]) + "");
        // The high 16-bit word sits at indexes 10–11 and the low word at 8–9. With bytes 8–11 as
        // 00 0A 00 00 the string is "0000000A", giving 10, shown as 1.0 after the division by 10.
        double kwh = hexToDecimal((byteToHex(bytes[10]) + byteToHex(bytes[11]) + byteToHex(bytes[8]) + byteToHex(bytes[9])).toUpperCase());
        tvTotalKWH.setText(kwh / 10. + "");
        // Same layout: bytes 12–15 with the high word at 14–15, and below, 16–19 with the high
        // word at 18–19.
        double kvarh = hexToDecimal((byteToHex(bytes[14]) + byteToHex(bytes[15]) + byteToHex(bytes[12]) + byteToHex(bytes[13])).toUpperCase());
        tvUselessKWH.setText(kvarh / 10. + "");
        double kvah = hexToDecimal((byteToHex(bytes[18]) + byteToHex(bytes[19]) + byteToHex(bytes[16]) + byteToHex(bytes[17])).toUpperCase());
        tvShiZaiKWH.setText(kvah / 10. + "");
        // Stored only after every field has been parsed, so a frame that throws part way is never
        // passed on.
        this.bytes = bytes;
    }

    /**
     * Two lowercase hex digits for the byte taken as 0–255: (byte) -1 gives "ff", 5 gives "05".
     */
    public static String byteToHex(byte b) {
        String hex = Integer.toHexString(b & 0xFF);
        if (hex.length() < 2) {
            hex = "0" + hex;
        }
        return hex;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnJZ:
                Intent intent = new Intent(this, ActivityCalibrationSetting.class);
                intent.putExtra("BYTES", bytes);
                startActivity(intent);
                break;
            case R.id.btnRead:
                // Cloud mode asks through getBaseState; otherwise ctrBaseState is called, the same
                // request made on resume.
                if (BaseApplication.isCloud)
                    service.getBaseState();
                else
                    service.ctrBaseState();
                break;

        }
    }
}
