/*
 * Runs a bound Android service that exchanges register read and write frames with a controller,
 * either over a USB bulk connection or through the inherited sendCommSync link, and in cloud mode
 * through an HTTP relay. Requests arrive as message codes on MyHandler, which builds frames
 * through Common, performs the transfers and answers the UI handler with a bundle under the same
 * code. Four ConfigData4000lt objects hold configuration: a template parsed from a raw resource,
 * the values read back from the device, the values being edited, and a copy the cloud write
 * compares against the device values. The cloud methods chain asynchronous OkHttp calls, each step
 * starting the next from its response callback, so writes go out strictly one after another.
 */
package com.garlador.igmp6ble.hgm4100lt;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.BaseServiceBle;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.SessionHandler;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Common;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.igmp6ble.utils.okHttpUtil.MyHttpRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Extends BaseServiceBle and uses its isUSB, usbConn, usbIn, usbOut, common, uiHandler,
 * serverHandler and handlerThread fields; each handler case picks the USB or the sendCommSync path
 * from isUSB as it stands when the message is handled.
 */
public class ServiceBle4000lt extends BaseServiceBle {
    final static String TAG = "ServiceBle4000lt";
    /**
     * Configuration being edited: getValue and setValue work on it, handler case 1 writes its
     * differing keys to the device, and ctrOpenCfg replaces the whole object with a parsed file.
     */
    ConfigData4000lt dataP;
    /**
     * Values last read back from the device by handler cases 0 and 1 or by the cloud read chain;
     * getPasswordHardWare and the password check in case 1 read key 1073 from it.
     */
    ConfigData4000lt dataH;
    /**
     * Template parsed once in onCreate from the raw resource; ctrCreateConfig copies it into dataP
     * to start a new configuration.
     */
    ConfigData4000lt dataC;
    /**
     * Cloud-side copy: setValue mirrors edits into it while BaseApplication.isCloud is set, and
     * writeConfigFromCloud sends the keys where it differs from dataH.
     */
    ConfigData4000lt dataX;

    /**
     * Returns a new ServiceBleBinder on each bind; the client calls getService on it to reach this
     * instance directly.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        super.onBind(intent);
        return new ServiceBleBinder();
    }

    /**
     * The base class is initialised first because the next line uses its handlerThread.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // The request handler is created here, before any request can arrive, on the looper of
        // handlerThread, so handleMessage runs on that thread rather than on the caller's.
        serverHandler = initServerHandler(handlerThread.getLooper());

        Log.d(TAG, "onCreate");
        dataH = new ConfigData4000lt();
        dataP = new ConfigData4000lt();
        dataX = new ConfigData4000lt();

        // dataC must be parsed before dataP copies it; the copy on the next line gives dataP the
        // template values at start-up while dataH and dataX start as fresh objects.
        dataC = ConfigXmlPaser4000lt.parse(getResources()
                .openRawResource(R.raw.config4010n));
        dataP.copyFrom(dataC);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The UI handler receives every reply; most methods below call uiHandler.obtainMessage
     * directly, so it must be set before any request or cloud call is made.
     */
    @Override
    public void setHandler(SessionHandler uiHandler) {
        this.uiHandler = uiHandler;
    }
    /**
     * Wraps the bundle in a new Message with the given code and passes it to sendMsg below.
     */
    private void sendMsg(int what, Bundle bundle) {
        Message msg = new Message();
        msg.what = what;
        msg.setData(bundle);
        sendMsg(msg);
    }
    /**
     * Drops the message without error when no UI handler has been set.
     */
    private void sendMsg(Message msg) {
        if (uiHandler != null)
            uiHandler.sendMessage(msg);
    }

    /**
     * Reads the device's history log in pages and posts it to the UI under code 4. The reply to
     * register 10000 gives the record count in payload byte 1 and an index in payload byte 3;
     * records start at register 10002, four registers each, read at most 93 registers per request.
     * On success the bytes of the first index records are moved behind the rest. Each exit posts a
     * code-4 reply with booleanValue, except when get03CommandHex returns an empty command list,
     * which returns without a reply.
     */
    private void historyRead() {
        Bundle bundle = new Bundle();
        uiHandler.obtainMessage(4).setData(bundle);

        List<byte[]> pages = new ArrayList<>();
        byte[] head;
        // USB path: the frame is padded, sent with a 200 ms timeout, and after a 300 ms pause two
        // reads go into one 192-byte buffer.
        if (isUSB) {
            List<byte[]> list = get03CommandHex(10000, 2);
            if (list.size() <= 0)
                return;
            usbOut.getMaxPacketSize();
            byte[] cmd = list.get(0);
            // Padding to 64 bytes sends one fixed-size packet; Arrays.copyOf fills the tail with
            // zero bytes.
            byte[] out = Arrays.copyOf(cmd, 64);
            int send = usbConn.bulkTransfer(usbOut, out, out.length, 200);
            byte[] in = new byte[192];
            SystemClock.sleep(300);
            // Two successive reads go into the same buffer, and only its final contents are used.
            usbConn.bulkTransfer(usbIn, in, 192, 2000);
            usbConn.bulkTransfer(usbIn, in, 192, 2000);
            Log.e("03dao10000", "       发送的内容是:" + CHexConver.byte2HexStr(cmd, cmd.length) + "\t实际发送长度是" + send);
            Log.e("03dao10000", "收到数据是-----------------" + CHexConver.byte2HexStr(in, 192));
            // Bytes 3 to 189 are kept: byte 2 of a reply is its length byte, as the page loop
            // below reads it, so the register data begins at index 3.
            head = Arrays.copyOfRange(in, 3, 190);
        } else {
            // The non-USB path takes the reply payload from sendCommSync; a null result is the
            // failure handled next.
            head = sendCommSync(common.get03CommandHex(10000, 2));
        }
        // A missing header reply is reported as failure with no bytes.
        if (head == null) {
            Bundle bundle1 = new Bundle();
            Message message = uiHandler.obtainMessage(4);
            bundle1.putBoolean("booleanValue", false);
            message.setData(bundle1);
            message.sendToTarget();
            return;
        }
        // Only payload byte 1 is read for the record count.
        int count = CHexConver.byte2Int(head[1]);
        // An empty log is a success carrying an empty byte array, so the UI can tell it apart from
        // a failed read.
        if (count == 0) {
            Bundle bundle1 = new Bundle();
            Message message = uiHandler.obtainMessage(4);
            bundle1.putBoolean("booleanValue", true);
            bundle1.putByteArray("bytes", new byte[0]);
            message.setData(bundle1);
            message.sendToTarget();
            return;
        }
        // The index is capped at the count so the split point below never lies beyond the records
        // read.
        int newest = CHexConver.byte2Int(head[3]);
        if (newest > count)
            newest = count;
        // 每条记录4个寄存器，每次最多读93个
        int total = count * 4;
        // Page size in registers; the last page is shortened below.
        int pageLen = 93;
        // Ceiling division: for 50 records total is 200 registers, pageCount = (200 + 92) / 93 = 3
        // and lastLen = 200 % 93 = 14, so pages of 93, 93 and 14 registers are read.
        int pageCount = (total + 92) / 93;
        int lastLen = total % 93;
        // An exact multiple of 93 leaves remainder 0, which would make the last page empty; a full
        // page is used instead, e.g. 186 registers give two pages of 93.
        if (lastLen == 0)
            lastLen = 93;
        int page = 0;
        while (page < pageCount) {
            // Only the final page uses the shorter length.
            if (page == pageCount - 1)
                pageLen = lastLen;
            byte[] rx;
            if (isUSB) {
                // Page n starts at register 10002 + 93 × n, so the three pages of the example
                // above begin at 10002, 10095 and 10188.
                int address = page * 93 + 10002;
                List<byte[]> list = get03CommandHex(address, pageLen);
                if (list.size() <= 0)
                    return;
                usbOut.getMaxPacketSize();
                byte[] cmd = list.get(0);
                // Each page request is padded to a 64-byte packet like the header request.
                byte[] out = Arrays.copyOf(cmd, 64);
                int send = usbConn.bulkTransfer(usbOut, out, out.length, 200);
                byte[] in = new byte[192];
                SystemClock.sleep(300);
                usbConn.bulkTransfer(usbIn, in, 192, 2000);
                usbConn.bulkTransfer(usbIn, in, 192, 2000);
                int len;
                // in[2] is the reply length byte; while it is 0 the same request is resent after a
                // 300 ms pause, and the loop ends early only when both reads of one attempt return
                // a negative count, which bulkTransfer gives on failure.
                for (len = in[2] & 0xff; len == 0; len = in[2] & 0xff) {
                    List<byte[]> retry = get03CommandHex(address, pageLen);
                    if (retry.size() <= 0)
                        return;
                    cmd = retry.get(0);
                    byte[] outRetry = Arrays.copyOf(cmd, 64);
                    send = usbConn.bulkTransfer(usbOut, outRetry, outRetry.length, 200);
                    SystemClock.sleep(300);
                    int got = usbConn.bulkTransfer(usbIn, in, 192, 2000);
                    if (usbConn.bulkTransfer(usbIn, in, 192, 2000) < 0 && got < 0)
                        break;
                }
                Log.e("03dao12222", "       发送的内容是:" + CHexConver.byte2HexStr(cmd, cmd.length) + "\t实际发送长度是" + send);
                Log.e("03dao12222", "收到数据是-----------------" + CHexConver.byte2HexStr(in, 192));
                // A reply still reporting length 0 becomes null, a failure; otherwise exactly len
                // bytes after the three header bytes are kept, whereas the header read above keeps
                // a fixed 187 bytes.
                rx = len == 0 ? null : Arrays.copyOfRange(in, 3, len + 3);
            } else {
                // The non-USB path reads the same page address and length once, without a resend
                // loop.
                rx = sendCommSync(common.get03CommandHex(page * 93 + 10002, pageLen));
            }
            // Any failed page aborts the whole read, and pages already collected are discarded.
            if (rx == null) {
                Bundle bundle1 = new Bundle();
                Message message = uiHandler.obtainMessage(4);
                bundle1.putBoolean("booleanValue", false);
                message.setData(bundle1);
                message.sendToTarget();
                return;
            }
            // Pages are kept in read order, so the joined array lists records from register 10002
            // upward.
            pages.add(rx);
            page++;
        }
        byte[] all = CHexConver.connectByteArrays(pages);
        // Zero bytes after paging is reported as success without a bytes entry.
        if (all.length == 0) {
            Bundle bundle1 = new Bundle();
            Message message = uiHandler.obtainMessage(4);
            bundle1.putBoolean("booleanValue", true);
            message.setData(bundle1);
            message.sendToTarget();
            return;
        }
        // Each record is 4 registers of 2 bytes, hence 8 bytes per record; an index of 3 gives a
        // split at byte 24.
        int split = newest * 8;
        // Fewer bytes than the split point is reported as failure, but the bytes are still sent in
        // read order.
        if (all.length < split) {
            Bundle bundle1 = new Bundle();
            Message message = uiHandler.obtainMessage(4);
            bundle1.putBoolean("booleanValue", false);
            bundle1.putByteArray("bytes", all);
            message.setData(bundle1);
            message.sendToTarget();
            return;
        }
        // 前newest条记录移到末尾
        byte[] front = Arrays.copyOfRange(all, 0, split);
        // With index 3 and 50 records (400 bytes), bytes 24 to 399 go first and bytes 0 to 23
        // follow, so records 3 to 49 come before records 0 to 2.
        byte[] rest = Arrays.copyOfRange(all, split, all.length);
        List<byte[]> ordered = new ArrayList<>();
        ordered.add(rest);
        ordered.add(front);
        byte[] result = CHexConver.connectByteArrays(ordered);
        Bundle bundle1 = new Bundle();
        Message message = uiHandler.obtainMessage(4);
        bundle1.putBoolean("booleanValue", true);
        bundle1.putByteArray("bytes", result);
        message.setData(bundle1);
        message.sendToTarget();
    }

    /**
     * Executes one request per message code on the looper it is given. Each case fills the locals
     * bytes, booleanValue, intValue and percent, and the code after the switch answers the UI
     * handler with a message of the same code. Case 4 and the password-rejected branch of case 1
     * return early and send their own replies instead.
     */
    class MyHandler extends SessionHandler {
        final static String TAG = "MyHandler";

        public MyHandler() {
            super();
        }
        public MyHandler(Looper looper) {
            super(looper);
        }

        /**
         * synchronized, so at most one call runs at a time on this handler object. The locals
         * start as a failure reply (false, null, 0), so each break taken before a case sets them
         * reports failure.
         */
        @Override
        public synchronized void  handleMessage(Message msg) {
            byte[] bytes = null;
            boolean booleanValue = false;
            byte[] b;
            // The password defaults to an empty string when the bundle lacks it, so the comparison
            // in case 1 never sees null.
            String password = msg.getData().getString("passWord","");
            int intValue = 0;
            int percent = 0;
            byte[] cmd;
            byte[] cmdWriteA;
            byte[] cmdWriteB;
            byte[] cmdWriteC;
            switch (msg.what) {
                // Case 14 reads 85 registers starting at register 0 and returns their payload; on
                // USB the frame comes from common.get03CommandHex and is padded to 64 bytes.
                case 14:
                    if (isUSB) {
                        cmd = Arrays.copyOf(common.get03CommandHex(0, 85), 64);
                        usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
                        byte[] in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        b = Arrays.copyOfRange(in, 3, 190);
                        Log.e("02=====", "基本运行状态-----------------" + CHexConver.byte2HexStr(b, b.length));
                    } else {
                        cmd = common.get03CommandHex(0, 85);
                        b = sendCommSync(cmd);
                    }
                    // Success is reported whenever a payload array exists.
                    if (b != null) {
                        booleanValue = true;
                        bytes = b;
                    }
                    break;
                // Case 18 delegates to getHdModelFromBle and reports only its boolean result, with
                // no bytes.
                case 18:
                    Log.d(TAG, "WHAT_GET_DEV_MODEL");
                    booleanValue = getHdModelFromBle();
                    break;
                // Case 3 requests 88 items from address 0 with get01CommandHex; on USB the frame
                // is cut or padded to 8 bytes rather than 64, and this exchange uses 500 ms and
                // 800 ms timeouts.
                case 3:
                    if (isUSB) {
                        cmd = Arrays.copyOf(get01CommandHex(0,88),8);
                        usbConn.bulkTransfer(usbOut, cmd, cmd.length, 500);
                        byte[] in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 800);
                        usbConn.bulkTransfer(usbIn, in, in.length, 800);

                        // Reply byte 1 must equal 1; any other value leaves the failure reply in
                        // place.
                        int rx = in[1] & 0xff;
                        if (rx != 1)
                            break;
                        // Reply byte 2 gives the payload length, and exactly that many bytes after
                        // the three header bytes are returned; a failing copy ends the case as a
                        // failure.
                        int len = in[2];
                        byte[] payload = new byte[len];
                        try {
                            System.arraycopy(in, 3, payload, 0, len);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                        Log.e("01=====", "收到数据是-----------------" + CHexConver.byte2HexStr(payload, len));
                        bytes = payload;
                        booleanValue = true;
                    } else {
                        // The non-USB path returns whatever sendCommSync produced and reports
                        // success whenever it is non-null.
                        cmd = common.get01CommandHex(0, 88);
                        b = sendCommSync(cmd);
                        booleanValue = b != null;
                        bytes = b;
                    }
                    break;
                // Case 4 replies from inside historyRead, so it returns to skip the common reply
                // below.
                case 4:
                    historyRead();
                    return;
                // Case 5 writes 0 to register 10001 and then to 10000, the two registers
                // historyRead takes its index and count from; the second write is sent only if the
                // first produced a reply.
                case 5:
                    if (isUSB) {
                        cmdWriteA = Arrays.copyOf(get06CommandHex(10001, 0), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        byte[] in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        b = Arrays.copyOfRange(in, 3, 190);
                    } else {
                        cmdWriteA = common.get06CommandHex(10001, 0);
                        b = sendCommSync(cmdWriteA);
                    }
                    if (b == null)
                        break;
                    if (isUSB) {
                        cmdWriteB = Arrays.copyOf(get06CommandHex(10000, 0), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteB, cmdWriteB.length, 200);
                        byte[] in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        b = Arrays.copyOfRange(in, 3, 190);
                    } else {
                        cmdWriteB = common.get06CommandHex(10000, 0);
                        b = sendCommSync(cmdWriteB);
                    }
                    if (b == null)
                        break;
                    bytes = b;
                    booleanValue = true;
                    break;
                // Case 1 writes dataP to the device: it reads the device's three configuration
                // blocks into dataH, checks the password against dataH key 1073, then writes each
                // listed key inside those blocks, posting progress under code 1 after each write.
                case 1: {
                    // An initial code-1 message with percent 0 lets the UI show progress before
                    // the first block is read.
                    Message msgB = uiHandler.obtainMessage(msg.what);
                    Bundle bundleB = new Bundle();
                    bundleB.putBoolean("booleanValue", true);
                    bundleB.putInt("percent", 0);
                    msgB.setData(bundleB);
                    msgB.sendToTarget();

                    byte[] yc1000;
                    byte[] yc1106;
                    byte[] yc2000;
                    if (isUSB) {
                        // Block one covers 84 registers from 1000, that is keys 1000 to 1083.
                        List<byte[]> list = get03CommandHex(1000, 84);
                        if (list.size() <= 0)
                            break;

                        cmdWriteA = Arrays.copyOf(list.get(0), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        byte[] in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        // A full reply reports 168 data bytes (84 registers × 2) in byte 2; any
                        // other count resends the request, and a read returning a negative count
                        // stops the loop.
                        while (CHexConver.intValue(in[2]) != 168) {
                            list = get03CommandHex(1000, 84);
                            if (list.size() <= 0)
                                break;
                            cmdWriteA = Arrays.copyOf(list.get(0), 64);
                            usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                            in = new byte[192];
                            SystemClock.sleep(300);
                            if (usbConn.bulkTransfer(usbIn, in, in.length, 2000) < 0)
                                break;
                        }
                        // The count is checked again because the loop also exits on a failed read;
                        // a block that never arrived ends case 1 as a failure.
                        if (CHexConver.intValue(in[2]) != 168)
                            break;
                        Log.e("03=====", "读取配置1000-----------------write  " + CHexConver.byte2HexStr(in, in.length));
                        // Bytes 3 to 170 are exactly the 168 data bytes.
                        yc1000 = Arrays.copyOfRange(in, 3, 171);

                        // Block two covers 69 registers from 1101 (keys 1101 to 1169) and is
                        // expected as 138 bytes, with the same resend rule.
                        list = get03CommandHex(1101, 69);
                        if (list.size() <= 0)
                            break;
                        cmdWriteB = Arrays.copyOf(list.get(0), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteB, cmdWriteB.length, 200);
                        in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        while (CHexConver.intValue(in[2]) != 138) {
                            list = get03CommandHex(1101, 69);
                            if (list.size() <= 0)
                                break;
                            cmdWriteB = Arrays.copyOf(list.get(0), 64);
                            usbConn.bulkTransfer(usbOut, cmdWriteB, cmdWriteB.length, 200);
                            in = new byte[192];
                            SystemClock.sleep(300);
                            if (usbConn.bulkTransfer(usbIn, in, in.length, 2000) < 0)
                                break;
                        }
                        if (CHexConver.intValue(in[2]) != 138)
                            break;
                        Log.e("03=====", "读取配置1106-----------------write  " + CHexConver.byte2HexStr(in, in.length));
                        // Bytes 3 to 140 are exactly the 138 data bytes.
                        yc1106 = Arrays.copyOfRange(in, 3, 141);

                        // Block three covers 64 registers from 2000 (keys 2000 to 2063), expected
                        // as 128 bytes and copied from bytes 3 to 130.
                        list = get03CommandHex(2000, 64);
                        if (list.size() <= 0)
                            break;
                        cmdWriteC = Arrays.copyOf(list.get(0), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteC, cmdWriteC.length, 200);
                        in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        while (CHexConver.intValue(in[2]) != 128) {
                            list = get03CommandHex(2000, 64);
                            if (list.size() <= 0)
                                break;
                            cmdWriteC = Arrays.copyOf(list.get(0), 64);
                            usbConn.bulkTransfer(usbOut, cmdWriteC, cmdWriteC.length, 200);
                            in = new byte[192];
                            SystemClock.sleep(300);
                            if (usbConn.bulkTransfer(usbIn, in, in.length, 2000) < 0)
                                break;
                        }
                        if (CHexConver.intValue(in[2]) != 128)
                            break;
                        Log.e("03=====", "读取配置2000-----------------write  " + CHexConver.byte2HexStr(in, in.length));
                        yc2000 = Arrays.copyOfRange(in, 3, 131);
                    }else {
                        // On the non-USB path each block is read once, and a null reply for any
                        // block ends the case as a failure.
                        cmdWriteA = common.get03CommandHex(1000, 84);
                        yc1000 = sendCommSync(cmdWriteA);
                        if (yc1000 == null)
                            break;
                        cmdWriteB = common.get03CommandHex(1101, 69);
                        yc1106 = sendCommSync(cmdWriteB);
                        if (yc1106 == null)
                            break;
                        cmdWriteC = common.get03CommandHex(2000, 64);
                        yc2000 = sendCommSync(cmdWriteC);
                        if (yc2000 == null)
                            break;
                    }

                    // dataH now holds the device's current values, which both the password check
                    // and the key list below depend on.
                    dataH.setValue(yc1000,yc1106,yc2000);
                    // The entered password must equal key 1073 of dataH formatted to four digits
                    // with leading zeros, e.g. a stored 42 matches "0042".
                    if (!password.equals(String.format("%04d", dataH.getValue(1073)))) {
                        // Entering "0318" only suppresses the toast; in both mismatching cases
                        // code 15 is sent and nothing is written.
                        if (!password.equals(String.format("%04d", 318))) {
                            Toast.makeText(getApplicationContext(), R.string.label_mmcw, Toast.LENGTH_LONG).show();
                        }
                        // The message is obtained under code 1 and then given code 15 before
                        // sending; it carries no bundle.
                        Message msgC = uiHandler.obtainMessage(msg.what);
                        msgC.what = 15;
                        msgC.sendToTarget();
                        return;
                    }

                    Log.d("dataP.toString", dataP.toString());

                    // Keys come from getDifferentKeys(dataP, dataH), and each is written with its
                    // dataP value.
                    List<Integer> listDesssp = ConfigData4000lt.getDifferentKeys(dataP, dataH);
                    //2000项放到最后写
                    listDesssp.remove(new Integer(2000));
                    listDesssp.add(2000);
                    Iterator<Integer> itSs = listDesssp.iterator();
                    Log.d(TAG, "写入配置开始!!!!!!!!!!");
                    int count = 0;
                    // totalCount includes keys the range filter below skips, so the percentage
                    // counts written keys against all listed ones.
                    int totalCount = listDesssp.size();
                    Integer index;
                    boolean ok = true;
                    while (itSs.hasNext()) {
                        index = itSs.next();
                        // Only keys inside the three blocks read above are written: 1000 to 1083,
                        // 1101 to 1169 and 2000 to 2063, with key 1073 only while
                        // setPasswordEnable is set. For example 1090 and 1500 are skipped, while
                        // 1105 and 2010 are written.
                        if (!(index >= 1000 &&
                                (index < 1084 || index >= 1101) &&
                                (index < 1170 || index >= 2000) &&
                                index < 2064 &&
                                (index != 1073 || setPasswordEnable))) {
                            continue;
                        }
                        Integer value = dataP.getValue(index);
                        Log.e(TAG, "写入配置数据是:!!!!!!!!!!!!!key:" + index + "\tvalue:" + value);
                        // A 400 ms pause precedes every write.
                        SystemClock.sleep(400);
                        boolean rs = true;
                        if (isUSB) {
                            // Each write sends one register value; reply byte 1 must be 6, and any
                            // other value resends the same frame until both reads of one attempt
                            // fail.
                            cmd = Arrays.copyOf(get06CommandHex(index, value), 64);
                            int send = usbConn.bulkTransfer(usbOut, cmd, cmd.length, 500);
                            byte[] in = new byte[192];
                            SystemClock.sleep(200);
                            usbConn.bulkTransfer(usbIn, in, in.length,  800);
                            usbConn.bulkTransfer(usbIn, in, in.length, 500);
                            int ret = in[1];
                            while(ret != 6) {
                                cmd = Arrays.copyOf(get06CommandHex(index, value), 64);
                                usbConn.bulkTransfer(usbOut, cmd, cmd.length,500);
                                SystemClock.sleep(300);
                                int got = usbConn.bulkTransfer(usbIn, in, in.length, 800);
                                if (usbConn.bulkTransfer(usbIn, in, in.length, 800) < 0 && got < 0)
                                    break;
                                ret = in[1];
                                Log.e("==========", "写入配置数据是:!!!!!!!!!!!!!rs = :" + index);
                            }
                            // A write that never got a 6 in reply stops the sequence; later keys
                            // are not written and the final reply reports failure.
                            if (ret != 6) {
                                ok = false;
                                break;
                            }
                            // A non-positive count from the first send marks this step's progress
                            // message as not ok, but the sequence continues.
                            if (send <= 0)
                                rs = false;
                        } else {
                            // On the non-USB path a null reply stops the sequence as a failure.
                            b = sendCommSync(common.get06CommandHex(index, value));
                            if (b == null) {
                                ok = false;
                                break;
                            }
                        }
                        ++count;
                        Message message1 = uiHandler.obtainMessage(msg.what);
                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("booleanValue", rs);
                        // Progress is count × 100 / totalCount, e.g. the 3rd write of 12 listed
                        // keys reports 25; the guard keeps a zero total from dividing by zero.
                        bundle1.putInt("percent", totalCount==0 ? 100 : count*100/totalCount);
                        message1.setData(bundle1);
                        message1.sendToTarget();
                    }
                    Log.d(TAG, "写入配置结束!!!!!!!!!!重置密码项");
                    // The flag is cleared after each run that reaches the write loop, success or
                    // not, so key 1073 is written only in the run right after it was enabled.
                    setPasswordEnable = false;
                    // The final reply carries percent 100 after a complete run and 0 after an
                    // aborted one.
                    booleanValue = ok;
                    percent = ok ? 100 : 0;
                    break;
                }
                // Case 13 sends a get05CommandHex frame for the bundle's address and returns the
                // reply payload.
                case 13: {
                    int address = msg.getData().getInt("address");
                    if (isUSB) {
                        cmd = Arrays.copyOf(common.get05CommandHex(address),64);
                        usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
                        byte[] in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        b = Arrays.copyOfRange(in, 3, 190);
                    } else {
                        cmd = common.get05CommandHex(address);
                        b = sendCommSync(cmd);
                    }
                    if (b != null) {
                        bytes = b;
                        booleanValue = true;
                    }
                    break;
                }
                // Case 16 reads the single register 1104; success needs payload byte 1 to be
                // non-zero, and the bytes are returned even when it is zero.
                case 16:
                    if (isUSB) {
                        List<byte[]> list = get03CommandHex(1104, 1);
                        if (list.size() <= 0)
                            break;
                        usbOut.getMaxPacketSize();
                        cmd = Arrays.copyOf(list.get(0), 64);
                        usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
                        byte[] in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        b = Arrays.copyOfRange(in, 3, 190);
                    } else {
                        cmd = common.get03CommandHex(1104, 1);
                        b = sendCommSync(cmd);
                    }
                    bytes = b;
                    if (b != null && CHexConver.byte2Int(b[1]) != 0) {
                        booleanValue = true;
                    }
                    break;
                // Case 6 writes the bundle's dateTime, broken down in the default time zone, to
                // registers 72 to 78, one field per write.
                case 6: {
                    Long time = msg.getData().getLong("dateTime");
                    Calendar ca = Calendar.getInstance();
                    ca.setTimeInMillis(time);
                    int year = ca.get(Calendar.YEAR);
                    // Calendar.MONTH starts at 0, so month + 1 is sent; DAY_OF_WEEK starts at 1
                    // for Sunday, so Sunday is sent as 0 and Saturday as 6.
                    int month = ca.get(Calendar.MONTH);
                    int dayOfWeek = ca.get(Calendar.DAY_OF_WEEK) - 1;
                    int day = ca.get(Calendar.DAY_OF_MONTH);
                    int hour = ca.get(Calendar.HOUR_OF_DAY);
                    int minute = ca.get(Calendar.MINUTE);
                    int second = ca.get(Calendar.SECOND);
                    if (isUSB) {
                        //年
                        cmdWriteA = Arrays.copyOf(get06CommandHex(72, year - 2000), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        byte[] in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        // On USB all seven writes are sent in turn, and bytes ends up holding the
                        // slice of the last reply.
                        bytes = Arrays.copyOfRange(in, 3, 190);
                        if (bytes == null)
                            break;
                        //月
                        cmdWriteA = Arrays.copyOf(get06CommandHex(73,month + 1), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        bytes = Arrays.copyOfRange(in, 3, 190);
                        if (bytes == null)
                            break;
                        //日
                        cmdWriteA = Arrays.copyOf(get06CommandHex(74,day), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        bytes = Arrays.copyOfRange(in, 3, 190);
                        if (bytes == null)
                            break;
                        //星期
                        cmdWriteA = Arrays.copyOf(get06CommandHex(75,dayOfWeek), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        bytes = Arrays.copyOfRange(in, 3, 190);
                        if (bytes == null)
                            break;
                        //小时
                        cmdWriteA = Arrays.copyOf(get06CommandHex(76,hour), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        bytes = Arrays.copyOfRange(in, 3, 190);
                        if (bytes == null)
                            break;
                        //分钟
                        cmdWriteA = Arrays.copyOf(get06CommandHex(77,minute), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        bytes = Arrays.copyOfRange(in, 3, 190);
                        if (bytes == null)
                            break;
                        //秒
                        cmdWriteA = Arrays.copyOf(get06CommandHex(78,second), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        bytes = Arrays.copyOfRange(in, 3, 190);
                        if (bytes == null)
                            break;
                    } else {
                        // On the non-USB path each field is written only after the previous one
                        // got a reply; the first null reply ends the case as a failure.
                        cmdWriteA = common.get06CommandHex(72,year - 2000);
                        b = sendCommSync(cmdWriteA);
                        if (b == null)
                            break;
                        cmdWriteB = common.get06CommandHex(73,month + 1);
                        b = sendCommSync(cmdWriteB);
                        if (b == null)
                            break;
                        cmdWriteC = common.get06CommandHex(74,day);
                        b = sendCommSync(cmdWriteC);
                        if (b == null)
                            break;
                        byte[] cmdD = common.get06CommandHex(75,dayOfWeek);
                        b = sendCommSync(cmdD);
                        if (b == null)
                            break;
                        byte[] cmdE = common.get06CommandHex(76,hour);
                        b = sendCommSync(cmdE);
                        if (b == null)
                            break;
                        byte[] cmdF = common.get06CommandHex(77,minute);
                        b = sendCommSync(cmdF);
                        if (b == null)
                            break;
                        byte[] cmdG = common.get06CommandHex(78,second);
                        b = sendCommSync(cmdG);
                        if (b == null)
                            break;
                        // Only the seconds write's reply is returned.
                        bytes = b;
                    }
                    booleanValue = true;
                    break;
                }
                // Case 7 splits hours over two registers: 192 gets hours / 10000 and 193 gets
                // hours % 10000, so 123456 hours is sent as 12 and 3456; minutes go to 194.
                case 7: {
                    int hours = msg.getData().getInt("hours");
                    int minutes = msg.getData().getInt("minutes");
                    if (isUSB) {
                        cmdWriteA = Arrays.copyOf(get06CommandHex(192,hours / 10000),64);
                        // On USB each write frame is sent twice before the reply is read.
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        byte[] in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        bytes = Arrays.copyOfRange(in, 3, 190);
                        if (bytes == null)
                            break;
                        cmdWriteB = Arrays.copyOf(get06CommandHex(193,hours % 10000),64);
                        usbConn.bulkTransfer(usbOut, cmdWriteB, cmdWriteB.length, 200);
                        usbConn.bulkTransfer(usbOut, cmdWriteB, cmdWriteB.length, 200);
                        in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        bytes = Arrays.copyOfRange(in, 3, 190);
                        if (bytes == null)
                            break;
                        cmdWriteC = Arrays.copyOf(get06CommandHex(194,minutes),64);
                        usbConn.bulkTransfer(usbOut, cmdWriteC, cmdWriteC.length, 200);
                        usbConn.bulkTransfer(usbOut, cmdWriteC, cmdWriteC.length, 200);
                        in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        // bytes ends as the slice of the minutes reply.
                        bytes = Arrays.copyOfRange(in, 3, 190);
                    } else {
                        // On the non-USB path a null reply at any of the three writes ends the
                        // case as a failure.
                        cmdWriteA = common.get06CommandHex(192,hours / 10000);
                        b = sendCommSync(cmdWriteA);
                        if (b == null)
                            break;
                        cmdWriteB = common.get06CommandHex(193,hours % 10000);
                        b = sendCommSync(cmdWriteB);
                        if (b == null)
                            break;
                        cmdWriteC = common.get06CommandHex(194,minutes);
                        b = sendCommSync(cmdWriteC);
                        if (b == null)
                            break;
                        bytes = b;
                    }
                    booleanValue = true;
                    break;
                }
                // Case 8 splits times the same way into registers 196 and 197, so 25000 is sent as
                // 2 and 5000.
                case 8:
                    intValue = msg.getData().getInt("times");
                    if (isUSB) {
                        cmdWriteA = Arrays.copyOf(get06CommandHex(196,intValue / 10000),64);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        byte[] in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        bytes = Arrays.copyOfRange(in, 3, 190);
                        if (bytes == null)
                            break;
                        cmdWriteB = Arrays.copyOf(get06CommandHex(197,intValue % 10000),64);
                        usbConn.bulkTransfer(usbOut, cmdWriteB, cmdWriteB.length, 200);
                        usbConn.bulkTransfer(usbOut, cmdWriteB, cmdWriteB.length, 200);
                        in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        bytes = Arrays.copyOfRange(in, 3, 190);
                    } else {
                        cmdWriteA = common.get06CommandHex(196,intValue / 10000);
                        b = sendCommSync(cmdWriteA);
                        if (b == null)
                            break;
                        cmdWriteB = common.get06CommandHex(197,intValue % 10000);
                        b = sendCommSync(cmdWriteB);
                        if (b == null)
                            break;
                        bytes = b;
                    }
                    booleanValue = true;
                    break;

                // Case 9 splits kWh into register 198 (value / 10000) and 199 (value % 10000),
                // each sent twice on USB.
                case 9:
                    intValue = msg.getData().getInt("kWh");
                    if (isUSB) {
                        cmdWriteA = Arrays.copyOf(get06CommandHex(198,intValue /10000), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        byte[] in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        bytes = Arrays.copyOfRange(in, 3, 190);
                        if (bytes == null)
                            break;
                        cmdWriteA = Arrays.copyOf(get06CommandHex(199,intValue %10000), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        bytes = Arrays.copyOfRange(in, 3, 190);
                        if (bytes == null)
                            break;
                    } else {
                        cmdWriteA = common.get06CommandHex(198,intValue/10000);
                        b = sendCommSync(cmdWriteA);
                        if (b == null)
                            break;
                        cmdWriteB = common.get06CommandHex(199,intValue%10000);
                        b = sendCommSync(cmdWriteB);
                        if (b == null)
                            break;
                        bytes = b;
                    }
                    booleanValue = true;
                    break;

                // Case 0 reads the same three blocks as case 1 and loads them into dataH and
                // dataP, so editing starts from the device's current configuration.
                case 0: {
                    byte[] yc1000;
                    byte[] yc1106;
                    byte[] yc2000;
                    if (isUSB) {
                        List<byte[]> list = get03CommandHex(1000, 84);
                        if (list.size() <= 0)
                            break;
                        byte[] cmdWriteAnaA = Arrays.copyOf(list.get(0), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteAnaA, cmdWriteAnaA.length, 200);
                        byte[] buff = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, buff, buff.length, 2000);
                        // The request is resent until byte 2 reports 168 bytes; a failed read ends
                        // the loop, and the check below then fails the case.
                        while (CHexConver.intValue(buff[2]) != 168) {
                            list = get03CommandHex(1000, 84);
                            if (list.size() <= 0)
                                break;
                            byte[] cmdWriteAnaB = Arrays.copyOf(list.get(0), 64);
                            usbConn.bulkTransfer(usbOut, cmdWriteAnaB, cmdWriteAnaB.length, 200);
                            buff = new byte[192];
                            SystemClock.sleep(300);
                            if (usbConn.bulkTransfer(usbIn, buff, buff.length, 2000) < 0)
                                break;
                        }
                        if (CHexConver.intValue(buff[2]) != 168)
                            break;

                        yc1000 = Arrays.copyOfRange(buff, 3, 171);
                    }
                    else {
                        // Non-USB reads log both the request and the reply as hex.
                        cmdWriteA = common.get03CommandHex(1000, 84);
                        Log.e("4100LT", "读取配置1000-----------------" + CHexConver.byte2HexStr(cmdWriteA));
                        yc1000 = sendCommSync(cmdWriteA);
                        Log.e("4100LT", "读取配置1000-----------------" + CHexConver.byte2HexStr(yc1000));
                    }
                    if (yc1000 == null)
                        break;
                    // Block two is read only after block one arrived.
                    if (isUSB) {
                        List<byte[]> list = get03CommandHex(1101, 69);
                        if (list.size() <= 0)
                            break;
                        byte[] cmdWriteAnaA = Arrays.copyOf(list.get(0), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteAnaA, cmdWriteAnaA.length, 200);
                        byte[] buff = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, buff, buff.length, 2000);
                        while (CHexConver.intValue(buff[2]) != 138) {
                            list = get03CommandHex(1101, 69);
                            if (list.size() <= 0)
                                break;
                            byte[] cmdWriteAnaB = Arrays.copyOf(list.get(0), 64);
                            usbConn.bulkTransfer(usbOut, cmdWriteAnaB, cmdWriteAnaB.length, 200);
                            buff = new byte[192];
                            SystemClock.sleep(300);
                            if (usbConn.bulkTransfer(usbIn, buff, buff.length, 2000) < 0)
                                break;
                        }
                        if (CHexConver.intValue(buff[2]) != 138)
                            break;
                        Log.e("03=====", "读取配置1106-----------------" + CHexConver.byte2HexStr(buff, buff.length));

                        yc1106 = Arrays.copyOfRange(buff, 3, 141);
                    }
                    else {
                        cmdWriteB = common.get03CommandHex(1101, 69);
                        Log.e("4100LT", "读取配置1106-----------------" + CHexConver.byte2HexStr(cmdWriteB));
                        yc1106 = sendCommSync(cmdWriteB);
                        Log.e("4100LT", "读取配置1106-----------------" + CHexConver.byte2HexStr(yc1106));
                    }
                    if (yc1106 == null)
                        break;
                    // Block three follows the same pattern with 128 data bytes expected.
                    if (isUSB) {
                        List<byte[]> list = get03CommandHex(2000, 64);
                        if (list.size() <= 0)
                            break;
                        byte[] cmdWriteAnaA = Arrays.copyOf(list.get(0), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteAnaA, cmdWriteAnaA.length, 200);
                        byte[] buff = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, buff, buff.length, 2000);
                        while (CHexConver.intValue(buff[2]) != 128) {
                            list = get03CommandHex(2000, 64);
                            if (list.size() <= 0)
                                break;
                            byte[] cmdWriteAnaB = Arrays.copyOf(list.get(0), 64);
                            usbConn.bulkTransfer(usbOut, cmdWriteAnaB, cmdWriteAnaB.length, 200);
                            buff = new byte[192];
                            SystemClock.sleep(300);
                            if (usbConn.bulkTransfer(usbIn, buff, buff.length, 2000) < 0)
                                break;

                        }
                        if (CHexConver.intValue(buff[2]) != 128)
                            break;
                        Log.e("03=====", "读取配置2000-----------------" + CHexConver.byte2HexStr(buff, buff.length));
                        yc2000 = Arrays.copyOfRange(buff, 3, 131);
                    }
                    else {
                        cmdWriteC = common.get03CommandHex(2000, 64);
                        Log.e("4100LT", "读取配置2000-----------------" + CHexConver.byte2HexStr(cmdWriteC));
                        yc2000 = sendCommSync(cmdWriteC);
                        Log.e("4100LT", "读取配置2000-----------------" + CHexConver.byte2HexStr(yc2000));
                    }
                    if (yc2000 == null)
                        break;
                    booleanValue = true;
                    Log.d("dataP.toString", dataP.toString());
                    // dataH receives the blocks first; dataP then gets the same blocks, key 1073
                    // set to 318, and finally copyFrom(dataH), in that order.
                    dataH.setValue(yc1000,yc1106,yc2000);
                    dataP.setValue(yc1000,yc1106,yc2000);
                    dataP.setValue(1073,318);
                    dataP.copyFrom(dataH);
                    break;
                }
                // Case 24 runs only on USB: it reads register 2000, resending until reply byte 1
                // equals 3, and returns the whole 192-byte buffer, header included; the frame is
                // sent without padding. On the non-USB path it replies with failure.
                case 24:
                    if (isUSB) {
                        cmd = common.get03CommandHex(2000,1);
                        usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
                        byte[] in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 500);
                        usbConn.bulkTransfer(usbIn, in, in.length, 500);
                        // The loop also ends when a read fails, and booleanValue then reflects
                        // whether byte 1 became 3.
                        while (in[1] != 3) {
                            SystemClock.sleep(300);
                            cmd = common.get03CommandHex(2000,1);
                            usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
                            in = new byte[192];
                            SystemClock.sleep(300);
                            if (usbConn.bulkTransfer(usbIn, in, in.length, 500) < 0)
                                break;
                        }
                        bytes = in;
                        booleanValue = in[1] == 3;
                    }
                    break;
                // Case 22 reads 28 registers from 1052 and waits for a reply whose byte 2 reports
                // 56 bytes (28 × 2).
                case 22:
                    if (isUSB) {
                        // The first frame comes from the inherited get03CommandHex list and is
                        // padded to 64 bytes, while resends use common.get03CommandHex without
                        // padding.
                        List<byte[]> list = get03CommandHex(1052,28);
                        if (list.size() <= 0)
                            break;
                        cmdWriteA = Arrays.copyOf(list.get(0), 64);
                        usbConn.bulkTransfer(usbOut, cmdWriteA, cmdWriteA.length, 200);
                        byte[] in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 1000);
                        byte rx = in[2];
                        // Resends pause 100 ms, read with a 200 ms timeout, and stop when a read
                        // returns no bytes.
                        while ((rx & 0xff) != 56) {
                            cmd = common.get03CommandHex(1052,28);
                            usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
                            SystemClock.sleep(100);
                            if (usbConn.bulkTransfer(usbIn, in, in.length, 200) <= 0)
                                break;
                            rx = in[2];
                        }
                        // Without a 56-byte reply the payload is discarded and b becomes null,
                        // which reports failure.
                        int len = in[2] & 0xff ;
                        byte[] payload = new byte[len];
                        if ((rx & 0xff) == 56)
                            System.arraycopy(in, 3, payload, 0, len);
                        b = (rx & 0xff) == 56 ? payload : null;
                    } else {
                        cmd = common.get03CommandHex(1052,28);
                        b = sendCommSync(cmd);
                    }
                    if (b != null) {
                        bytes = b;
                        booleanValue = true;
                    }
                    break;
                // Case 23 reads register 1080 and also returns payload byte 1 as intValue.
                case 23:
                    if (isUSB) {
                        List<byte[]> list = get03CommandHex(1080,1);
                        if (list.size() <= 0)
                            break;
                        usbOut.getMaxPacketSize();
                        cmd = Arrays.copyOf(list.get(0), 64);
                        usbConn.bulkTransfer(usbOut, cmd, cmd.length, 200);
                        byte[] in = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        usbConn.bulkTransfer(usbIn, in, in.length, 2000);
                        b = Arrays.copyOfRange(in, 3, 190);

                    } else {
                        cmd = common.get03CommandHex(1080,1);
                        b = sendCommSync(cmd);

                    }
                    if (b != null) {
                        bytes = b;
                        booleanValue = true;
                        intValue = CHexConver.byte2Int(b[1]);
                    }
                    break;
            }
            // Common reply under the request's code; bytes01 and bytes03 are always null here, and
            // bytes stays null for cases that failed before setting it.
            Message message = uiHandler.obtainMessage(msg.what);
            Bundle bundle = new Bundle();
            bundle.putBoolean("booleanValue", booleanValue);
            bundle.putByteArray("bytes", bytes);
            bundle.putByteArray("bytes01", null);
            bundle.putByteArray("bytes03", null);

            bundle.putInt("percent", percent);
            bundle.putInt("intValue", intValue);
            message.setData(bundle);
            message.sendToTarget();
        }
    }

    /**
     * Supplies MyHandler bound to the given looper as the request handler.
     */
    @Override
    protected SessionHandler initServerHandler(Looper looper) {
        return new MyHandler(looper);
    }
    /**
     * Acts only on the change from disconnected to connected: it posts code 17 with success and
     * asks for the device model. Repeated true calls and any false call only update the flag.
     */
    void setConnectStateDev(boolean state) {
        if (! connectStateDev && state) {
            Message msgCfg = uiHandler.obtainMessage(17);
            Bundle bundle = new Bundle();
            bundle.putBoolean("booleanValue", true);
            msgCfg.setData(bundle);
            msgCfg.sendToTarget();
            ctrGetDevModel();   //  读取硬件型号
        }
        connectStateDev = state;
    }

    /**
     * Reads come from dataP, the configuration being edited, not from the device values in dataH.
     */
    @Override
    public int getValue(int key) {
        Log.d("dataP.toString",dataP.toString());
        return dataP.getValue(key);
    }

    @Override
    public void setValue(int key, int value) {
        // In cloud mode the edit also goes to dataX, so writeConfigFromCloud finds it as a
        // difference from dataH.
        if (BaseApplication.isCloud)
            dataX.setValue(key, value);
        this.dataP.setValue(key, value);
    }

    @Override
    public int getPasswordHardWare() {
        // Returns key 1073 of dataH, which is current only after case 0, case 1 or the cloud read
        // chain has filled dataH.
        return dataH.getValue(1073);
    }

    /**
     * Resets dataP to the template and posts code 20 with flag_int 1; the send is skipped if no
     * message was obtained.
     */
    @Override
    public void ctrCreateConfig() {
        Log.d(TAG, "ctrCreateConfig()");
        dataP.copyFrom(dataC);
        Bundle bundle = new Bundle();
        bundle.putBoolean("booleanValue",true);
        bundle.putInt("flag_int",1);
        Message msgHD = uiHandler.obtainMessage(20);
        if (msgHD != null) {
            msgHD.setTarget(uiHandler);
            msgHD.setData(bundle);
            msgHD.sendToTarget();
        }
    }

    /**
     * Loads a configuration file into a new dataP and posts code 21 with flag_int 2. fileLoc is
     * updated only after a successful parse; any exception, including a missing file, is reported
     * as failure and leaves dataP as it was.
     */
    @Override
    public void ctrOpenCfg(String filePath) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag_int",2);
        try {
            InputStream input = new FileInputStream(filePath);
            try {
                this.dataP = ConfigXmlPaser4000lt.parse(input);
            } finally {
                input.close();
            }
            bundle.putBoolean("booleanValue", true);
            Message msgHD = uiHandler.obtainMessage(21);
            if (msgHD != null) {
                msgHD.setTarget(uiHandler);
                msgHD.setData(bundle);
                msgHD.sendToTarget();
            }
            fileLoc = filePath;
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putBoolean("booleanValue", false);
            Message msgHD = uiHandler.obtainMessage(21);
            msgHD.setData(bundle);
            msgHD.sendToTarget();
        }
    }

    /**
     * Saves dataP as XML to fileLocation, creating the file and its folders first if missing, and
     * posts code 19 with the result and the path. fileLoc takes the new path before the write,
     * even if it then fails.
     */
    @Override
    public void ctrSaveFile(String fileLocation) {
        boolean booleanValue = false;
        fileLoc = fileLocation;
        File file = new File(fileLoc);
        if (!file.exists()) {
            FileUtils.createFileAndFolder(file);
        }
        try {
            ConfigXmlSerializer4000lt.serialize(dataP, file);
            booleanValue = true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failed write deletes the file, so no partial file is left at that path.
        if (!booleanValue)file.delete();
        Message msgValue = uiHandler.obtainMessage(19);
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("booleanValue",booleanValue);
        bundle1.putString("fileLoc",fileLoc);
        msgValue.setData(bundle1);
        msgValue.sendToTarget();
    }

    /**
     * Binder returned by onBind; getService gives the bound client this service instance.
     */
    public class ServiceBleBinder extends Binder {

        public ServiceBle4000lt getService() {
            return ServiceBle4000lt.this;
        }
    }
    @Override
    public int getHdModel() {
        return devModel;
    }
    /**
     * A model change clears fileLoc. When neither the model nor isCAN changes it returns at once;
     * otherwise it stores both and, if a UI handler is set, posts code 18 with the model.
     */
    public void setHdModel(int mModel, boolean iscan) {
        if (mModel != devModel)
            fileLoc = null;
        if (isCAN == iscan && mModel == devModel) {
            return;
        }

        devModel = mModel;
        isCAN = iscan;
        if (uiHandler == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("model", mModel);
        bundle.putBoolean("booleanValue",true);
        Message msgHDSW = uiHandler.obtainMessage(18);
        if (msgHDSW != null) {
            msgHDSW.setData(bundle);
            msgHDSW.setTarget(uiHandler);
            msgHDSW.sendToTarget();
        }
    }

    /**
     * Stores the model, clearing fileLoc on change; for model 10 it also sets conName on dataC,
     * dataP and dataH, but not on dataX.
     */
    @Override
    public void switchHDModel(int devModel) {
        if (this.devModel != devModel) {
            this.devModel = devModel;
            fileLoc = null;
        }
        if (devModel == 10) {
            dataC.conName = "HGM4100LT";
            dataP.conName = "HGM4100LT";
            dataH.conName = "HGM4100LT";
        }
    }

    /**
     * Cloud read results: each step of the chain stores its payload here, and
     * getConfigFromCloud2000 loads all three into the configuration objects once the last one
     * arrives.
     */
    byte[] config1000;
    byte[] config1106;
    byte[] config2000;
    // "005" (no answer) replies still resent before the chain fails; reset to 3 at each end.
    int reTry = 3;

    /**
     * Starts the cloud read chain of three steps (blocks 1000, 1101 and 2000), each posting one
     * read frame to BaseApplication.serverPath and starting the next from its callback. goal is
     * the reply code for the end of the chain; for goal 26 failures are reported under code 1, and
     * success hands over to writeConfigFromCloud.
     */
    public void getConfigFromCloud1000(final int goal) {
        byte[] frame;
        byte indexByte;
        String params;
        String data;
        Common common = Common.getInstance();
        // The frame is built with BaseApplication.MKDZ as its extra argument and sent hex-encoded
        // inside the request JSON together with hostid, the index byte and mUUID.
        frame = common.get03CommandHex(1000,84,BaseApplication.MKDZ);
        data = Common.byte2hex(frame);
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        // A new client with 40-second connect, read and write timeouts is built for each request.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request asynchronously, and the callbacks run on an OkHttp worker
        // thread, not on the handler thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure reports failure under goal, or under code 1 when goal is 26.
                sendCloudFailed(26 == goal ? 1 : goal);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once as a string; a body that is not JSON lands in the
                // JSONException handler.
                String resp = response.body().string();
                Log.e(TAG, resp);
                byte[] payload;
                String params = "";
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        // The device frame is the first comma-separated field of obj.params, in
                        // hex; its byte 2 is the data length and the data starts at byte 3, so a
                        // length byte of 168 yields 168 data bytes.
                        params = jsonObject.optJSONObject("obj").optString("params");
                        params = params.split(",")[0];
                        byte[] raw = Common.hexStringToByte(params);
                        int len = raw[2] & 0xff;
                        payload = new byte[len];
                        // If the copy fails, config1000 does not yet hold this payload and the
                        // chain fails; if only the 400 ms sleep is interrupted, the payload is
                        // already stored and the chain continues.
                        try {
                            System.arraycopy(raw, 3, payload, 0, len);
                            config1000 = payload;
                            Thread.sleep(400);
                        } catch (Exception e) {
                            if (config1000 != payload) {
                                sendCloudFailed(26 == goal ? 1 : goal);
                                return;
                            }
                        }
                        getConfigFromCloud1106(goal);
                    }else {
                        String msg = jsonObject.optString("msg");
                        // A message ending in "005" is retried while reTry is above zero; reTry is
                        // shared by all three steps and restored only on final success or failure,
                        // so three retries cover the whole chain.
                        if (msg.endsWith("005") && reTry > 0) {
                            reTry--;
                            getConfigFromCloud1000(goal);
                        }else {
                            reTry = 3;
                            jsonBackFaild(jsonObject);
                            // For goal 26 the failure is sent as code 1, the code the handler uses
                            // for write progress.
                            Message msgC = uiHandler.obtainMessage(26 == goal ? 1 : goal);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("booleanValue",false);
                            msgC.setData(bundle);
                            msgC.sendToTarget();
                        }
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged; no message reaches the UI and
                    // the chain stops.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Second step: reads 69 registers from 1101 into config1106, with the same reply parsing,
     * retry and failure rules as the first step.
     */
    private void getConfigFromCloud1106(final int goal) {
        byte[] frame;
        byte indexByte;
        String params;
        String data;
        Common common = Common.getInstance();
        frame = common.get03CommandHex(1101,69,BaseApplication.MKDZ);
        data = Common.byte2hex(frame);
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendCloudFailed(26 == goal ? 1 : goal);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                Log.e(TAG, resp);
                byte[] payload;
                String params = "";
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        params = jsonObject.optJSONObject("obj").optString("params");
                        params = params.split(",")[0];
                        byte[] raw = Common.hexStringToByte(params);
                        int len = raw[2] & 0xff;
                        payload = new byte[len];
                        // As in the first step, only a failed copy ends the chain; an interrupted
                        // 400 ms pause still proceeds to the last step.
                        try {
                            System.arraycopy(raw, 3, payload, 0, len);
                            config1106 = payload;
                            Thread.sleep(400);
                        } catch (Exception e) {
                            if (config1106 != payload) {
                                sendCloudFailed(26 == goal ? 1 : goal);
                                return;
                            }
                        }
                        getConfigFromCloud2000(goal);
                    }else {
                        String msg = jsonObject.optString("msg");
                        // Retries resend the 1101 request and draw on the same reTry budget as the
                        // other steps.
                        if (msg.endsWith("005") && reTry > 0) {
                            reTry--;
                            getConfigFromCloud1106(goal);
                        }else {
                            reTry = 3;
                            jsonBackFaild(jsonObject);
                            Message msgC = uiHandler.obtainMessage(26 == goal ? 1 : goal);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("booleanValue",false);
                            msgC.setData(bundle);
                            msgC.sendToTarget();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Last step: reads 64 registers from 2000 into config2000, then either starts the cloud write
     * (goal 26) or loads the three blocks into the configuration objects.
     */
    private void getConfigFromCloud2000(final int goal) {
        byte[] frame;
        byte indexByte;
        String params;
        String data;
        Common common = Common.getInstance();
        frame = common.get03CommandHex(2000,64,BaseApplication.MKDZ);
        data = Common.byte2hex(frame);
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendCloudFailed(26 == goal ? 1 : goal);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                Log.e(TAG, resp);
                byte[] payload;
                String params = "";
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        params = jsonObject.optJSONObject("obj").optString("params");
                        params = params.split(",")[0];
                        byte[] raw = Common.hexStringToByte(params);
                        int len = raw[2] & 0xff;
                        payload = new byte[len];
                        try {
                            System.arraycopy(raw, 3, payload, 0, len);
                            config2000 = payload;
                        } catch (Exception e) {
                            // Here any exception comes from the copy itself, since no sleep
                            // follows it, so the chain always fails.
                            sendCloudFailed(26 == goal ? 1 : goal);
                            return;
                        }
                        // reTry is restored so the next chain starts with three retries.
                        reTry = 3;
                        if (goal == 26) {
                            // For a cloud write only dataH is refreshed, so writeConfigFromCloud
                            // compares the edits in dataX with the device's current values.
                            dataH.setValue(config1000,config1106,config2000);
                            writeConfigFromCloud();
                        }else {
                            // For a plain read dataH and dataP are loaded in the same order as
                            // handler case 0, then success is posted under goal.
                            dataH.setValue(config1000,config1106,config2000);
                            dataP.setValue(config1000,config1106,config2000);
                            dataP.setValue(1073,318);
                            dataP.copyFrom(dataH);
                            // dataX is copied from dataH after a read, so only later setValue
                            // calls in cloud mode create differences for writeConfigFromCloud.
                            dataX.copyFrom(dataH);
                            Message msgC = uiHandler.obtainMessage(goal);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("booleanValue",true);
                            msgC.setData(bundle);
                            msgC.sendToTarget();
                        }
                    }else {
                        String msg = jsonObject.optString("msg");
                        if (msg.endsWith("005") && reTry > 0) {
                            reTry--;
                            getConfigFromCloud2000(goal);
                        }else {
                            reTry = 3;
                            jsonBackFaild(jsonObject);
                            Message msgC = uiHandler.obtainMessage(26 == goal ? 1 : goal);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("booleanValue",false);
                            msgC.setData(bundle);
                            msgC.sendToTarget();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes through the cloud each key where dataX differs from dataH, one request at a time via
     * updataConfig; with no differences it posts success under code 26 at once. totalSize is kept
     * in a field for updataConfig's progress and end check.
     */
    public void writeConfigFromCloud() {
        List<Integer> keys = ConfigData4000lt.getDifferentKeys(dataX, dataH);
        totalSize = keys.size();
        if (totalSize == 0) {
            Message msgC = uiHandler.obtainMessage(26);
            Bundle bundle = new Bundle();
            bundle.putBoolean("booleanValue",true);
            msgC.setData(bundle);
            msgC.sendToTarget();
            return;
        }
        updataConfig(keys,0);
    }

    long lastTime = 0;
    int totalSize = 0;

    /**
     * Writes keys[num] with its dataX value in a frame built with BaseApplication.WRITEMKDZ, then
     * from the response callback resends it, fails, or moves on to num + 1. num must be below
     * keys.size(); writeConfigFromCloud starts at 0 only for a non-empty list, and the totalSize
     * check stops before the end.
     */
    private void updataConfig(final List<Integer> keys, final int num) {
        String params;
        String data;
        byte indexByte;
        String key = String.valueOf(keys.get(num));
        int value = dataX.getValue(keys.get(num).intValue());
        data = Common.byte2hex(common.get06CommandHex(keys.get(num).intValue(),dataX.getValue(keys.get(num).intValue()),BaseApplication.WRITEMKDZ));
        Log.e("updataConfig, s = " + data, "key = " + key + ", value = " + value);
        indexByte = common.getIndexByte();
        // start is taken before the request is built, so the 14-second window covers the whole
        // round trip.
        final long start = System.currentTimeMillis();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure ends the write with a code-1 failure.
                sendCloudFailed(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long currentTimeMillis = System.currentTimeMillis();
                // A response arriving more than 14 seconds after this call started is ignored and
                // the same key is sent again with a new start time.
                if (currentTimeMillis - start > 14000) {
                    updataConfig(keys,num);
                    return;
                }
                // cloudReplySucceeded decides success from the body text.
                boolean success = cloudReplySucceeded(response.body().string());
                // A reply without success ends the write as failed (code 1 closes the progress).
                if (!success) {
                    sendCloudFailed(1);
                    return;
                }

                // After the last key, when num + 1 reaches totalSize, success is posted under code
                // 26; otherwise a code-26 progress message with booleanValue false and percent num
                // × 100 / totalSize goes out first, so 4 keys report 0, 25, 50 and then the final
                // success.
                if (((num + 1) >=totalSize)) {

                    Message msgC = uiHandler.obtainMessage(26);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("booleanValue",true);
                    msgC.setData(bundle);
                    msgC.sendToTarget();
                }else{

                    Message msgC = uiHandler.obtainMessage(26);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("booleanValue",false);
                    bundle.putInt("percent",num * 100 / totalSize);
                    msgC.setData(bundle);
                    msgC.sendToTarget();
                    // The next key is sent from inside this callback, so writes never overlap.
                    updataConfig(keys, num + 1);
                }
            }
        });
    }

    /**
     * Cloud counterpart of handler case 14: reads 85 registers from 0 and posts the payload under
     * code 14. Network failures, unsuccessful replies and invalid JSON post nothing.
     */
    public void readData() {
        String params;
        byte indexByte;
        String data;
        Common common = Common.getInstance();
        data = Common.byte2hex(common.get03CommandHex(0,85,BaseApplication.MKDZ));
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                byte[] payload;
                String params = "";
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        params = jsonObject.optJSONObject("obj").optString("params");
                        params = params.split(",")[0];
                        byte[] raw = Common.hexStringToByte(params);
                        Log.e(TAG,"data = " + CHexConver.byte2HexStr(raw));
                        // Same reply layout as the cloud configuration read: byte 2 is the length
                        // and the data follows from byte 3.
                        int len = raw[2] & 0xff;
                        payload = new byte[len];
                        System.arraycopy(raw, 3, payload, 0, len);
                        Log.e(TAG,"b = " + CHexConver.byte2HexStr(payload));
                        Message msgC = uiHandler.obtainMessage(14);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("booleanValue",true);
                        bundle.putByteArray("bytes",payload);
                        msgC.setData(bundle);
                        msgC.sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Cloud counterpart of handler case 7 as three chained requests: register 192 gets hour /
     * 10000, and setLaunchedTimeH2 and then setLaunchedTimeM follow only after successful replies.
     * A failure at any step is silent and stops the chain.
     */
    public void setLaunchedTimeH1(final int hour, final int minute) {
        String params;
        byte indexByte;
        String data;
        Common common = Common.getInstance();
        // Cloud writes build their frames with BaseApplication.WRITEMKDZ, while cloud reads use
        // MKDZ.
        data = Common.byte2hex(common.get06CommandHex(192,hour / 10000,BaseApplication.WRITEMKDZ));
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        setLaunchedTimeH2(hour, minute);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Second step: register 193 gets hour % 10000, so 123456 sends 3456 after the 12 sent by the
     * first step.
     */
    public void setLaunchedTimeH2(int hour, final int minute) {
        String params;
        byte indexByte;
        String data;
        Common common = Common.getInstance();
        data = Common.byte2hex(common.get06CommandHex(193,hour % 10000,BaseApplication.WRITEMKDZ));
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        setLaunchedTimeM(minute);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Last step: register 194 gets minute; on success it sets isFinish and calls sendMyBroadcast,
     * the chain's only completion signal.
     */
    public void setLaunchedTimeM(int minute) {
        String params;
        byte indexByte;
        String data;
        Common common = Common.getInstance();
        data = Common.byte2hex(common.get06CommandHex(194,minute,BaseApplication.WRITEMKDZ));
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        isFinish = true;
                        sendMyBroadcast();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Cloud counterpart of handler case 8: register 196 gets runTime / 10000, and setRunTime2
     * follows on success.
     */
    public void setRunTime1(final int runTime) {
        String params;
        byte indexByte;
        String data;
        Common common = Common.getInstance();
        data = Common.byte2hex(common.get06CommandHex(196,runTime / 10000,BaseApplication.WRITEMKDZ));
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        setRunTime2(runTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Register 197 gets runTime % 10000; on success it sets isFinish and broadcasts.
     */
    public void setRunTime2(int runTime) {
        String params;
        byte indexByte;
        String data;
        Common common = Common.getInstance();
        data = Common.byte2hex(common.get06CommandHex(197,runTime % 10000,BaseApplication.WRITEMKDZ));
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        isFinish = true;
                        sendMyBroadcast();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Cloud counterpart of handler case 9: register 198 gets kwh / 10000, and setKWH2 follows on
     * success.
     */
    public void setKWH1(final int kwh) {
        String params;
        byte indexByte;
        String data;
        Common common = Common.getInstance();
        data = Common.byte2hex(common.get06CommandHex(198,kwh / 10000,BaseApplication.WRITEMKDZ));
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        setKWH2(kwh);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Register 199 gets kwh % 10000; on success it sets isFinish and broadcasts.
     */
    public void setKWH2(final int kwh) {
        String params;
        byte indexByte;
        String data;
        Common common = Common.getInstance();
        data = Common.byte2hex(common.get06CommandHex(199,kwh % 10000,BaseApplication.WRITEMKDZ));
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        isFinish = true;
                        sendMyBroadcast();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * First of six chained cloud writes of a timestamp: the year as an offset from 2000 goes to
     * register 72, then month, day, day of week, hour and minute go to 73 to 77. Each step
     * recomputes its field from the same time in the default time zone and starts only after the
     * previous one succeeded.
     */
    public void setTimeY(final long time) {
        byte[] frame;
        byte indexByte;
        String params;
        String data;
        final Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(time);
        Common common = Common.getInstance();
        frame = common.get06CommandHex(72,ca.get(Calendar.YEAR) - 2000,BaseApplication.WRITEMKDZ);
        data = Common.byte2hex(frame);
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        setTimeM(time);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Register 73 gets the month plus 1, because Calendar.MONTH starts at 0.
     */
    public void setTimeM(final long time) {
        byte[] frame;
        byte indexByte;
        String params;
        String data;
        final Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(time);
        Common common = Common.getInstance();
        frame = common.get06CommandHex(73,ca.get(Calendar.MONTH) + 1, BaseApplication.WRITEMKDZ);
        data = Common.byte2hex(frame);
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG, params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        setTimeD(time);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Register 74 gets the day of the month.
     */
    public void setTimeD(final long time) {
        byte[] frame;
        byte indexByte;
        String params;
        String data;
        final Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(time);
        Common common = Common.getInstance();
        frame = common.get06CommandHex(74,ca.get(Calendar.DAY_OF_MONTH),BaseApplication.WRITEMKDZ);
        data = Common.byte2hex(frame);
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        setTimeDofW(time);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Register 75 gets DAY_OF_WEEK - 1, so Sunday is 0 and Saturday 6, as in handler case 6.
     */
    public void setTimeDofW(final long time) {
        byte[] frame;
        byte indexByte;
        String params;
        String data;
        final Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(time);
        Common common = Common.getInstance();
        frame = common.get06CommandHex(75,ca.get(Calendar.DAY_OF_WEEK) - 1,BaseApplication.WRITEMKDZ);
        data = Common.byte2hex(frame);
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        setTimeH(time);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Register 76 gets the hour on the 24-hour clock.
     */
    public void setTimeH(final long time) {
        byte[] frame;
        byte indexByte;
        String params;
        String data;
        final Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(time);
        Common common = Common.getInstance();
        frame = common.get06CommandHex(76,ca.get(Calendar.HOUR_OF_DAY),BaseApplication.WRITEMKDZ);
        data = Common.byte2hex(frame);
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        setTimeMinte(time);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Register 77 gets the minute; this is the chain's last step, and on success it sets isFinish
     * and broadcasts.
     */
    public void setTimeMinte(final long time) {
        byte[] frame;
        byte indexByte;
        String params;
        String data;
        final Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(time);
        Common common = Common.getInstance();
        frame = common.get06CommandHex(77,ca.get(Calendar.MINUTE),BaseApplication.WRITEMKDZ);
        data = Common.byte2hex(frame);
        indexByte = common.getIndexByte();
        params = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,String.valueOf(indexByte),BaseApplication.mUUID,data);
        Log.e(TAG,params);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resp = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        isFinish = true;
                        sendMyBroadcast();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
