/*
 * Runs as a bound Android service that reads and writes a controller's configuration and live
 * registers with Modbus-style requests. Each request goes either over a USB bulk connection or
 * through sendCommSync, and a third path chains HTTP calls to a server. Three ConfigData7120N sets
 * work together: dataC holds defaults parsed from a raw XML resource, dataH holds what was last
 * read from the controller, and dataP holds the values being edited. A write sends only the keys
 * where dataP differs from dataH. Requests arrive as Messages on serverHandler, a MyHandler on
 * handlerThread's looper, and every outcome goes back to uiHandler in a Bundle under the request's
 * what code. The cloud path shares position and lists across its asynchronous callbacks, so only
 * one cloud chain may run at a time.
 */
package com.garlador.igmp6ble.hgm7120;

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

public class ServiceBle7100 extends BaseServiceBle {
    static final String TAG = "ServiceBle7100";

    /**
     * 手机配置数据
     */
    public ConfigData7120N dataP;
    /**
     * 默认配置, 来自 XML 资源文件
     */
    public ConfigData7120N dataC;
    /**
     * Filled by a full read (what 0), by the re-read at the start of a write (what 1), or by a
     * finished cloud read. Writes send only the keys whose dataP value differs from the value
     * here, and getPasswordHardWare reads key 1603 from it.
     */
    ConfigData7120N dataH;
    private MyHandler myHandler;
    /**
     * Set to true at the start of what 0 and what 1, and set back to false where those cases reach
     * their normal end.
     */
    public boolean isReadOrWrite = false;
    long lastTime = 0;

    // 分段读取配置的起始地址与长度
    int[] begins = {1000, 1100, 1200, 1300, 1400, 1500, 1600, 1900, 1993, 2000, 2093, 2186, 2500, 2593, 3000, 4000, 4100, 4200, 4500, 4600, 4700};
    /**
     * Each index pairs a start register with a register count, and both tables have 21 entries.
     * The pair 1900/93 covers 1900 to 1992 and 1993/5 carries on at 1993, so a run longer than 93
     * registers is split. 93 registers give 186 data bytes, and with the 3 header bytes a reply
     * ends at offset 189, inside the 192-byte USB receive buffer. setValue takes the 21 blocks in
     * exactly this order.
     */
    int[] lengths = {26, 13, 43, 39, 19, 7, 11, 93, 5, 93, 93, 43, 93, 12, 86, 10, 10, 10, 4, 26, 67};
    /**
     * Index of the next block in a cloud read; startRead resets it to 0. writeCloudConfig then
     * reuses it to hold the number of keys to write, which updataConfig tests against, so a cloud
     * read and a cloud write cannot overlap.
     */
    int position = 0;

    /**
     * Collects cloud read blocks and is never cleared. add(position, block) inserts rather than
     * replaces, so on a later read the new blocks take indexes 0 to 20 and older ones shift behind
     * them.
     */
    ArrayList<byte[]> lists = new ArrayList();

    /**
     * Hands back the running service object itself, so a bound client calls its public methods
     * directly. onBind creates a new binder on each call, but every binder reaches the same
     * instance.
     */
    public class ServiceBleBinder extends Binder {
        public ServiceBle7100 getService() {
            return ServiceBle7100.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        super.onBind(intent);
        return new ServiceBleBinder();
    }

    /**
     * dataC must be parsed before dataP.copyFrom(dataC), so dataP starts from the XML defaults.
     * dataH starts as a fresh ConfigData7120N until a read fills it. serverHandler gets
     * handlerThread's looper, which keeps the sleeps and blocking transfers in handleMessage off
     * the thread that runs onCreate.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        serverHandler = initServerHandler(handlerThread.getLooper());
        Log.d(TAG, "onCreate");
        dataH = new ConfigData7120N();
        dataP = new ConfigData7120N();
        dataC = ConfigXmlPaser7120.parse(getResources().openRawResource(
                R.raw.config7120n));
        dataP.copyFrom(dataC);
        myHandler = new MyHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * uiHandler must be set before any request is handled. handleMessage, historyRead and the
     * cloud callbacks call obtainMessage on it without a null check.
     */
    @Override
    public void setHandler(SessionHandler handler) {
        uiHandler = handler;
    }

    /**
     * Both overloads drop the message when no uiHandler is set, unlike the handler code, which
     * uses uiHandler directly.
     */
    private void sendMsg(int what, Bundle bundle) {
        Message msg = new Message();
        msg.what = what;
        msg.setData(bundle);
        sendMsg(msg);
    }

    private void sendMsg(Message msg) {
        if (uiHandler != null) {
            uiHandler.sendMessage(msg);
        }
    }


    /**
     * Called from onCreate with handlerThread's looper. The result becomes serverHandler, so every
     * what that MyHandler handles runs in order on that one thread.
     */
    @Override
    protected SessionHandler initServerHandler(Looper looper) {
        return new MyHandler(looper);
    }

    /**
     * Concatenates bt1 followed by bt2 into a new array. Two 186-byte blocks give 372 bytes.
     * Neither argument may be null, because both lengths are read.
     */
    public static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /**
     * Turns each request what into one or more Modbus exchanges over USB or BLE. The common tail
     * after the switch posts booleanValue, bytes, percent and intValue to uiHandler under the same
     * what. Only what 4 and a wrong password on what 1 return before that tail.
     */
    class MyHandler extends SessionHandler {
        static final String TAG = "MyHandler";

        /**
         * Only what 0 messages that are still queued are dropped. A full read already running
         * inside handleMessage goes on to its end.
         */
        public void clear() {
            removeMessages(0);
        }

        public MyHandler() {
        }

        public MyHandler(Looper looper) {
            super(looper);
        }

        /**
         * Every case records its outcome in booleanValue, bytes, percent and intValue, which start
         * as false, null, 0 and 0. A case that stops early therefore posts a failure, and an
         * unknown what still posts booleanValue false.
         */
        @Override
        public synchronized void handleMessage(Message msg) {
            Log.e("======================", "baseState = " + FragementActivityBaseHgm7100.baseState);
            Log.e("======================", "msg = " + msg.what);
            // These local tables hide the fields of the same name and hold the same values. The
            // handler reads these and the cloud path reads the fields, so a change to one pair
            // must be made in both.
            int[] begins =
                    {1000, 1100, 1200, 1300, 1400, 1500, 1600, 1900, 1993, 2000, 2093, 2186, 2500, 2593, 3000, 4000, 4100, 4200, 4500, 4600, 4700};
            int[] lengths =
                    {26, 13, 43, 39, 19, 7, 11, 93, 5, 93, 93, 43, 93, 12, 86, 10, 10, 10, 4, 26, 67};
            ArrayList<byte[]> list = new ArrayList();
            // Read for every message, but only what 1 uses it. A missing key yields an empty
            // string.
            String passWord = msg.getData().getString("passWord", "");
            boolean booleanValue = false;
            int percent = 0;
            byte[] bytes = null;
            byte[] readReply = null;
            int intValue = 0;
            switch (msg.what) {
                case 0:
                    // 读取全部配置
                    isReadOrWrite = true;
                    // Posted under 999 with percent 0 before the first request, so the UI shows
                    // progress starting. The per-block updates later in this case use the same 999
                    // code.
                    Message message99 = uiHandler
                            .obtainMessage(999);
                    Bundle bundle99 = new Bundle();
                    bundle99.putBoolean("booleanValue", true);
                    bundle99.putInt("percent", percent);
                    message99.setData(bundle99);
                    message99.sendToTarget();
                    booleanValue = true;
                    // Over USB each block uses the first command from get03CommandHex. If that
                    // method returns an empty list, the block loop stops and fewer than 21 blocks
                    // are collected.
                    if (isUSB) {
                        for (int i = 0; i < begins.length; i++) {
                            List<byte[]> commands = get03CommandHex(begins[i], lengths[i]);
                            if (commands.size() > 0) {
                                byte[] command = commands.get(0);
                                // Arrays.copyOf pads the request with zero bytes up to 64, the
                                // frame size written to usbOut for read requests.
                                byte[] frame = Arrays.copyOf(command, 64);
                                usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                                Log.e("03dao2000", "发送的内容是:" + CHexConver.byte2HexStr(command, command.length));
                                readReply = new byte[192];
                                SystemClock.sleep(200);
                                usbConn.bulkTransfer(usbIn, readReply, 192, 800);
                                // The second read fills the same buffer from offset 0, so wherever
                                // it returns data its bytes replace those of the first read.
                                usbConn.bulkTransfer(usbIn, readReply, 192, 800);
                                Log.e("03dao2000", "收到数据是 " + CHexConver.byte2HexStr(readReply, 192));
                                // Byte 1 of a reply is the function code. Anything other than 0x03
                                // is not a normal read answer, so the request is sent up to three
                                // more times. A block still without a 0x03 reply ends the read
                                // with failure.
                                if (readReply[1] != 0x03) {
                                    for (int tries = 1; tries < 4; tries++) {
                                        SystemClock.sleep(200);
                                        List<byte[]> retryCommands = get03CommandHex(begins[i], lengths[i]);
                                        if (retryCommands.size() > 0) {
                                            byte[] retryCommand = retryCommands.get(0);
                                            byte[] retryFrame = Arrays.copyOf(retryCommand, 64);
                                            usbConn.bulkTransfer(usbOut, retryFrame, retryFrame.length, 200);
                                            Log.e("03dao2000", "发送的内容是===================:"
                                                    + CHexConver.byte2HexStr(retryCommand, retryCommand.length));
                                            readReply = new byte[192];
                                            usbConn.bulkTransfer(usbIn, readReply, 192, 800);
                                            Log.e("03dao2000", "收到数据是===================" + CHexConver.byte2HexStr(readReply, 192));
                                            if (readReply[1] == 0x03) {
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                    if (readReply[1] != 0x03) {
                                        booleanValue = false;
                                        break;
                                    }
                                }
                                // Drops the 3 header bytes and keeps 2 bytes per register. With
                                // lengths[0] = 26 this copies offsets 3 to 55, which is 52 bytes;
                                // with 93 it copies 3 to 189, which is 186 bytes.
                                byte[] block = Arrays.copyOfRange(readReply, 3, 2 * lengths[i] + 3);
                                Message message2 = uiHandler.obtainMessage(999);
                                Bundle bundle22 = new Bundle();
                                bundle22.putBoolean("booleanValue", true);
                                // Progress is worked out before the block is added. i = 0 gives 0
                                // and i = 20 gives 2000 / 21 = 95, so even after a full read the
                                // tail posts percent 95.
                                percent = i * 100 / begins.length;
                                bundle22.putInt("percent", percent);
                                message2.setData(bundle22);
                                message2.sendToTarget();
                                list.add(block);
                            } else {
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < begins.length; i++) {
                            // sendCommSync returns the reply data or null. The first null stops
                            // the loop, and the blocks after it are never requested.
                            byte[] block = sendCommSync(common.get03CommandHex(begins[i], lengths[i]));
                            if (block == null) {
                                break;
                            } else {
                                Message message2 = uiHandler.obtainMessage(999);
                                Bundle bundle22 = new Bundle();
                                bundle22.putBoolean("booleanValue", true);
                                percent = i * 100 / begins.length;
                                bundle22.putInt("percent", percent);
                                message2.setData(bundle22);
                                message2.sendToTarget();
                                list.add(block);
                            }
                        }
                    }
                    Log.e("----------------", "list = " + list.size());
                    for (int k = 0; k < list.size(); k++) {
                        Log.e("----------------", k + "   ==   " + list.get(k).length);
                        Log.e("----------------", "content = " + CHexConver.byte2HexStr(list.get(k), list.get(k).length));
                    }
                    try {
                        // Both calls read list.get(0) to list.get(20) before anything is stored.
                        // If a read stopped early and fewer than 21 blocks exist, the first call
                        // throws and dataH and dataP both stay unchanged, and the read is reported
                        // as failed. dataH keeps the controller's values; getValue and setValue
                        // of this service act on dataP, and a write compares dataP against dataH.
                        dataH.setValue(
                                list.get(0), list.get(1), list.get(2),
                                list.get(3), list.get(4), list.get(5),
                                list.get(6), list.get(7), list.get(8),
                                list.get(9), list.get(10), list.get(11),
                                list.get(12), list.get(13), list.get(14),
                                list.get(15), list.get(16), list.get(17),
                                list.get(18), list.get(19), list.get(20)
                        );
                        dataP.setValue(
                                list.get(0), list.get(1), list.get(2),
                                list.get(3), list.get(4), list.get(5),
                                list.get(6), list.get(7), list.get(8),
                                list.get(9), list.get(10), list.get(11),
                                list.get(12), list.get(13), list.get(14),
                                list.get(15), list.get(16), list.get(17),
                                list.get(18), list.get(19), list.get(20)
                        );
                    } catch (Exception e) {
                        Log.e("-------", "dataH.setValue() Exception happend");
                        e.printStackTrace();
                        booleanValue = false;
                    }

                    // These two calls run whether or not the read succeeded. copyFrom(dataH) comes
                    // last, so dataP ends up taking its contents from dataH.
                    dataP.setValue(1603, 318);
                    dataP.copyFrom(dataH);
                    isReadOrWrite = false;
                    break;

                case 1:
                    // 写入配置
                    isReadOrWrite = true;
                    Log.d(TAG, "写入配置!!!!!!!!!!");
                    // Announces the write under what 1 with percent 0 before the re-read starts.
                    Message message10 = uiHandler
                            .obtainMessage(msg.what);
                    Bundle bundle10 = new Bundle();
                    bundle10.putBoolean("booleanValue", true);
                    bundle10.putInt("percent", 0);
                    message10.setData(bundle10);
                    message10.sendToTarget();
                    list.clear();

                    if (isUSB) {
                        for (int i = 0; i < begins.length; i++) {
                            List<byte[]> commands = get03CommandHex(begins[i], lengths[i]);
                            if (commands.size() > 0) {
                                byte[] command = commands.get(0);
                                byte[] frame = Arrays.copyOf(command, 64);
                                // Unlike the read in what 0, this loop does not pause between the
                                // send and the first receive. The two 800 ms reads do the waiting.
                                usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                                Log.e("03dao3000", "发送的内容是:" + CHexConver.byte2HexStr(command, command.length));
                                byte[] reply = new byte[192];
                                usbConn.bulkTransfer(usbIn, reply, 192, 800);
                                usbConn.bulkTransfer(usbIn, reply, 192, 800);
                                Log.e("03dao3000", "收到数据是 " + CHexConver.byte2HexStr(reply, 192));
                                // Sent up to three more times; a block still without a 0x03 reply
                                // ends the read, and the write with failure.
                                int tries = 1;
                                while (reply[1] != 0x03 && tries < 4) {
                                    tries++;
                                    List<byte[]> retryCommands = get03CommandHex(begins[i], lengths[i]);
                                    if (retryCommands.size() <= 0) {
                                        break;
                                    }
                                    byte[] retryCommand = retryCommands.get(0);
                                    byte[] retryFrame = Arrays.copyOf(retryCommand, 64);
                                    usbConn.bulkTransfer(usbOut, retryFrame, retryFrame.length, 200);
                                    Log.e("03dao3000", "发送的内容是===================:"
                                            + CHexConver.byte2HexStr(retryCommand, retryCommand.length));
                                    reply = new byte[192];
                                    usbConn.bulkTransfer(usbIn, reply, 192, 800);
                                    Log.e("03dao3000", "收到数据是===================" + CHexConver.byte2HexStr(reply, 192));
                                }
                                if (reply[1] != 0x03) {
                                    break;
                                }
                                list.add(Arrays.copyOfRange(reply, 3, 2 * lengths[i] + 3));
                            } else {
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < begins.length; i++) {
                            byte[] block = sendCommSync(common.get03CommandHex(begins[i], lengths[i]));
                            if (block == null) {
                                break;
                            } else {
                                list.add(block);
                            }
                        }
                    }
                    // All 21 blocks are read again into dataH before writing, so the difference is
                    // taken against the controller's current values. A read that stopped early
                    // ends the write as failed before anything is written.
                    if (list.size() < begins.length) {
                        isReadOrWrite = false;
                        break;
                    }
                    dataH.setValue(
                            list.get(0), list.get(1), list.get(2),
                            list.get(3), list.get(4), list.get(5),
                            list.get(6), list.get(7), list.get(8),
                            list.get(9), list.get(10), list.get(11),
                            list.get(12), list.get(13), list.get(14),
                            list.get(15), list.get(16), list.get(17),
                            list.get(18), list.get(19), list.get(20)
                    );

                    // passWord must be a decimal string, because Integer.parseInt throws
                    // NumberFormatException on an empty or non-numeric value. The parsed number is
                    // compared with key 1603 just read into dataH, so "0318" and "318" both match
                    // a stored 318.
                    if (Integer.parseInt(passWord) == dataH.getValue(1603)) {

                        Log.d("dataP.toString", dataP.toString());
                        // 取得两个配置数据之间差异项对应的key, 即需要写入控制器的数据
                        List<Integer> keyList = ConfigData7120N.getDifferentKeys(
                                dataP, dataH);
                        Log.e("----------", "keyList = " + keyList.size());
                        for (int z = 0; z < keyList.size(); z++) {
                            Log.e("----------", keyList.get(z) + "   ==   " + dataP.getValue(keyList.get(z)));
                        }
                        Iterator<Integer> it = keyList.iterator();
                        Integer key;
                        int value;
                        byte[] writeReply;
                        // 先得到需要写入的配置数据的数目, 再写入之
                        int count = keyList.size();
                        Log.d(TAG, "写入配置开始!!!!!!!!!!");
                        int i = 0;
                        boolean writeFailed = false;
                        while (it.hasNext()) {

                            key = it.next();

                            // Key 1603 is written only while setPasswordEnable is true. Keys 1984
                            // to 1993 inclusive are never written: 1990 is skipped, while 1983 and
                            // 1994 go out. Skipped keys still count in count, so with 5 keys and
                            // one skipped the loop posts 20, 40, 60 and 80, and the tail then
                            // posts 100.
                            if (key.intValue() != 1603 ||

                                    (key.intValue() == 1603 && setPasswordEnable)) {
                                if (key.intValue() < 1984 || key.intValue() > 1993) {

                                    // 使用 Modbus 的 06 号功能码写配置
                                    value = dataP.getValue(key);
                                    Log.e("MyHandler", "写入配置数据是:!!!!!!!!!!!!!" + "key:" + key + "\tvalue:" + value);
                                    SystemClock.sleep(200);
                                    if (isUSB) {
                                        // An empty array serves only as a non-null marker for
                                        // success. It becomes null only when no 0x06 echo arrives.
                                        writeReply = new byte[0];
                                        // The 06 command goes out at its own length. It is not
                                        // padded to 64 bytes as the read requests are.
                                        byte[] command = common.get06CommandHex(key, value);
                                        Log.e("MyHandler", "写入配置数据是:!!!!!!!!!!!!!" + CHexConver.byte2HexStr(command));
                                        usbConn.bulkTransfer(usbOut, command, command.length, 500);

                                        byte[] reply = new byte[192];
                                        SystemClock.sleep(200);
                                        usbConn.bulkTransfer(usbIn, reply, 192, 800);
                                        // A second read with a shorter 500 ms timeout. As in the
                                        // reads, its bytes replace the first read's where it
                                        // returns data.
                                        usbConn.bulkTransfer(usbIn, reply, 192, 500);
                                        byte functionCode = reply[1];

                                        // Resends the same 06 write up to three more times until
                                        // byte 1 of the reply is 0x06. A write still without that
                                        // reply ends the loop and the write is reported as failed.
                                        int tries = 1;
                                        while (functionCode != 0x06 && tries < 4) {
                                            tries++;
                                            byte[] resendCommand = common.get06CommandHex(key, value);
                                            // Resends use longer 1000 ms timeouts and a 500 ms
                                            // pause before reading, and reuse the same reply
                                            // buffer.
                                            usbConn.bulkTransfer(usbOut, resendCommand, resendCommand.length, 1000);
                                            SystemClock.sleep(500);
                                            usbConn.bulkTransfer(usbIn, reply, 192, 1000);
                                            Log.e("==========", "写入配置数据是:!!!!!!!!!!!!!" + CHexConver.byte2HexStr(reply));
                                            functionCode = reply[1];
                                        }
                                        if (functionCode != 0x06) {
                                            writeReply = null;
                                        }
                                    } else {
                                        writeReply = sendCommSync(common.get06CommandHex(key, value));
                                    }
                                    // A null reply (no answer over BLE, or no 0x06 echo over USB)
                                    // skips the remaining keys and the write is reported as failed.
                                    if (writeReply == null) {
                                        writeFailed = true;
                                        break;
                                    } else {
                                        i += 1;
                                        Message message1 = uiHandler
                                                .obtainMessage(msg.what);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putBoolean("booleanValue", true);
                                        // Counts successful writes against every differing key.
                                        // With count 4 the second write posts 2 * 100 / 4 = 50.
                                        // The count == 0 guard cannot trigger inside the loop,
                                        // because a key was just taken from the list.
                                        bundle1.putInt("percent", count == 0 ? 100
                                                : (i * 100) / count);
                                        message1.setData(bundle1);
                                        message1.sendToTarget();
                                    }
                                }
                            }
                        }
                        Log.d(TAG, "写入配置结束!!!!!!!!!!重置密码项");
                        // Runs after a failed write too, so every write starts with key 1603
                        // excluded until setPasswordEnable is set again.
                        setPasswordEnable = false;
                        isReadOrWrite = false;
                        percent = 100;
                        booleanValue = !writeFailed;
                    } else {
                        intValue = 0;
                        // %04d pads 318 to "0318". Only that exact input skips the toast, and it
                        // still gets the wrong-password reply below.
                        if (passWord.equals(String.format("%04d", 318))) {

                        } else {
                            Toast.makeText(getApplicationContext(),
                                    R.string.label_mmcw, Toast.LENGTH_LONG)
                                    .show();
                        }
                        // 密码错误
                        Message message12 = uiHandler.obtainMessage(msg.what);
                        // The what is changed to 15, so the UI gets the wrong-password code
                        // instead of a what 1 result. The return skips the common tail.
                        message12.what = 15;
                        message12.sendToTarget();
                        return;
                    }

                    break;
                case 4:
                    // historyRead posts its own what 4 replies, so returning here keeps the tail
                    // from posting a second one.
                    historyRead();
                    return;

                case 23:
                    // 读取 1300 地址
                    if (isUSB) {
                        // Reads the single register at 1300. An empty command list breaks out with
                        // bytes still null.
                        List<byte[]> commands = get03CommandHex(1300, 1);
                        if (commands.size() <= 0) {
                            break;
                        }
                        byte[] frame = Arrays.copyOf(commands.get(0), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);

                        byte[] reply = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, reply, 192, 2000);
                        // Copies offsets 3 to 188 whatever the reply length, so whenever the
                        // request goes out over USB, bytes is a 186-byte array and not null.
                        bytes = Arrays.copyOfRange(reply, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get03CommandHex(1300, 1));
                    }
                    if (bytes != null) {
                        booleanValue = true;
                        // Modbus registers are big-endian, so bytes[1] is the low byte of register
                        // 1300.
                        intValue = CHexConver.byte2Int(bytes[1]);
                    }
                    break;

                case 111:
                    // 05 号功能码, 线圈地址 30
                    int select = msg.getData().getInt("address");
                    if (isUSB) {
                        // The two-argument get05CommandHex takes 30 and the bundle value. Case 13
                        // below uses the one-argument form with the address alone.
                        byte[] frame = Arrays.copyOf(common.get05CommandHex(30, select), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 2000);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get05CommandHex(30, select));
                    }

                    if (bytes != null) {
                        booleanValue = true;
                    }
                    break;
                case 13:
                    // 05 号功能码
                    int address = msg.getData().getInt("address");
                    if (isUSB) {
                        byte[] frame = Arrays.copyOf(common.get05CommandHex(address), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        byte[] reply = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, reply, 192, 2000);
                        bytes = Arrays.copyOfRange(reply, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get05CommandHex(address));
                    }
                    if (bytes != null) {
                        booleanValue = true;
                    }
                    break;
                case 5:
                    // 依次写 10001 和 10000 地址
                    if (isUSB) {
                        // Writes 0 to 10001 first, and writes 10000 only if the first write
                        // answered. The USB branch builds the frame with this service's
                        // get06CommandHex, while the BLE branch uses common's.
                        byte[] frame = Arrays.copyOf(get06CommandHex(10001, 0), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        byte[] reply = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, reply, 192, 2000);
                        bytes = Arrays.copyOfRange(reply, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(10001, 0));
                    }
                    if (bytes == null) {
                        booleanValue = false;
                    } else {
                        if (isUSB) {
                            byte[] frame = Arrays.copyOf(get06CommandHex(10000, 0), 64);
                            usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                            byte[] reply = new byte[192];
                            SystemClock.sleep(200);
                            usbConn.bulkTransfer(usbIn, reply, 192, 2000);
                            bytes = Arrays.copyOfRange(reply, 3, 189);
                        } else {
                            bytes = sendCommSync(common.get06CommandHex(10000, 0));
                        }
                        if (bytes == null) {
                            booleanValue = false;
                        } else {
                            booleanValue = true;
                        }
                    }
                    break;
                case 6:
                    // 通过 Modbus 06 号功能码设置控制器 RTC 时间
                    Long dateTime = msg.getData().getLong("dateTime");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(dateTime.longValue());
                    // Seven registers from 0xE1 (225) to 0xE7 (231) receive year - 2000, month,
                    // day of month, day of week, hour, minute and second. Calendar.MONTH counts
                    // from 0, so the third month (2) goes out as 3. DAY_OF_WEEK runs from Sunday =
                    // 1, so Sunday goes out as 0 and Saturday as 6.
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day_of_week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    int day_of_month = calendar.get(Calendar.DAY_OF_MONTH);
                    int hour_of_day = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    int seconds = calendar.get(Calendar.SECOND);
                    byte[] yearFrame;
                    if (isUSB) {
                        yearFrame = Arrays.copyOf(get06CommandHex(0x00E1, year - 2000), 64);
                        usbConn.bulkTransfer(usbOut, yearFrame, yearFrame.length, 200);

                        byte[] reply = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, reply, 192, 2000);
                        bytes = Arrays.copyOfRange(reply, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(0x00E1, year - 2000));
                    }
                    // Each null ends the chain at once. Registers already written keep their new
                    // values, and booleanValue is set true only after the write to 0xE7 answers.
                    if (bytes == null) {
                        break;
                    }
                    if (isUSB) {
                        byte[] frame = Arrays.copyOf(get06CommandHex(0x00E2, month), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 2000);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(0x00E2, month));
                    }
                    if (bytes == null) {
                        break;
                    }

                    if (isUSB) {
                        byte[] frame = Arrays.copyOf(get06CommandHex(0x00E3, day_of_month), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 2000);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(0x00E3, day_of_month));
                    }
                    if (bytes == null) {
                        break;
                    }

                    if (isUSB) {
                        byte[] frame = Arrays.copyOf(get06CommandHex(0x00E4, day_of_week), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 2000);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(0x00E4, day_of_week));
                    }
                    if (bytes == null) {
                        break;
                    }
                    if (isUSB) {
                        byte[] frame = Arrays.copyOf(get06CommandHex(0x00E5, hour_of_day), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 2000);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(0x00E5, hour_of_day));
                    }
                    if (bytes == null) {
                        break;
                    }

                    if (isUSB) {
                        byte[] frame = Arrays.copyOf(get06CommandHex(0x00E6, minute), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 2000);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(0x00E6, minute));
                    }
                    if (bytes == null) {
                        break;
                    }

                    if (isUSB) {
                        byte[] frame = Arrays.copyOf(get06CommandHex(0x00E7, seconds), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 2000);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(0x00E7, seconds));
                    }
                    if (bytes != null) {
                        booleanValue = true;
                    }
                    break;

                case 7:
                    // 写入 199 (时) 与 200 (分) 地址
                    int hours = msg.getData().getInt("hours");
                    int minutes = msg.getData().getInt("minutes");

                    if (isUSB) {
                        byte[] frame = Arrays.copyOf(get06CommandHex(199, hours), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        // There is no sleep before receiving here. The two 800 ms reads do the
                        // waiting.
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(199, hours));
                    }
                    if (bytes == null) {
                        break;
                    }

                    if (isUSB) {
                        byte[] frame = Arrays.copyOf(get06CommandHex(200, minutes), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(200, minutes));
                    }
                    if (bytes != null) {
                        booleanValue = true;
                    }
                    break;

                case 18:
                    Log.d(TAG, "WHAT_GET_DEV_MODEL");
                    // booleanValue comes straight from getHdModelFromBle, and bytes stays null.
                    booleanValue = getHdModelFromBle();
                    break;

                case 8:
                    int times = msg.getData().getInt("times");
                    // The requested value is echoed back in intValue whatever the outcome. 0X00CA
                    // below is register 202.
                    intValue = times;
                    // Modbus 06 号功能码写入 202 地址
                    if (isUSB) {
                        byte[] frame = Arrays.copyOf(get06CommandHex(0X00CA, times), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        SystemClock.sleep(400);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(0X00CA, times));
                    }
                    if (bytes != null) {
                        booleanValue = true;
                    }
                    break;

                case 16:
                    // 读取 1900 地址起 10 个寄存器
                    if (isUSB) {
                        List<byte[]> commands = get03CommandHex(1900, 10);
                        if (commands.size() <= 0) {
                            break;
                        }
                        byte[] frame = Arrays.copyOf(commands.get(0), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        byte[] reply = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, reply, 192, 2000);
                        bytes = Arrays.copyOfRange(reply, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get03CommandHex(1900, 10));
                    }

                    // 查询标志码不为 0 时成功
                    if (bytes != null && CHexConver.byte2Int(bytes[17]) != 0) {
                        booleanValue = true;
                    }
                    break;

                case 11:
                    int kvah = msg.getData().getInt("KVAh");
                    intValue = kvah;
                    // Pads the hex form to 8 digits and splits it into two 16-bit words. For 70000
                    // the hex is "11170" (5 digits), which pads to "00011170", giving high 0x0001
                    // = 1 and low 0x1170 = 4464, and 65536 + 4464 = 70000. Integer.toHexString
                    // always returns at least one digit.
                    String kvahHex = Integer.toHexString(kvah);
                    Log.e("=========", "时在 : " + kvahHex);
                    String kvahPadded = "";
                    switch (kvahHex.length()) {
                        case 0:
                            kvahPadded = "00000000";
                            break;
                        case 1:
                            kvahPadded = "0000000";
                            break;
                        case 2:
                            kvahPadded = "000000";
                            break;
                        case 3:
                            kvahPadded = "00000";
                            break;
                        case 4:
                            kvahPadded = "0000";
                            break;
                        case 5:
                            kvahPadded = "000";
                            break;
                        case 6:
                            kvahPadded = "00";
                            break;
                        case 7:
                            kvahPadded = "0";
                            break;
                    }
                    kvahPadded = kvahPadded + kvahHex;
                    // A negative int already has 8 hex digits and gets no padding, so its
                    // two's-complement halves go out. For -1, "ffffffff" splits into 65535 and
                    // 65535.
                    int kvahHigh = Integer.parseInt(kvahPadded.substring(0, 4), 16);
                    int kvahLow = Integer.parseInt(kvahPadded.substring(4, 8), 16);

                    if (isUSB) {
                        // The low word goes to 207 first. The high word goes to 208 only if the
                        // low write answered, and success needs both.
                        byte[] frame = Arrays.copyOf(get06CommandHex(207, kvahLow), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        SystemClock.sleep(400);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(207, kvahLow));
                    }
                    if (bytes == null) {
                        break;
                    } else if (isUSB) {
                        byte[] frame = Arrays.copyOf(get06CommandHex(208, kvahHigh), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        SystemClock.sleep(400);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(208, kvahHigh));
                    }
                    if (bytes != null) {
                        booleanValue = true;
                    }
                    break;

                case 9:
                    int kwh = msg.getData().getInt("kWh");
                    intValue = kwh;
                    // Same split as what 11, into registers 203 (low) and 204 (high). For 100000
                    // the hex "186a0" pads to "000186a0", giving high 1 and low 0x86A0 = 34464.
                    String kwhHex = Integer.toHexString(kwh);
                    Log.e("=========", "有功 : " + kwhHex);
                    String kwhPadded = "";
                    switch (kwhHex.length()) {
                        case 0:
                            kwhPadded = "00000000";
                            break;
                        case 1:
                            kwhPadded = "0000000";
                            break;
                        case 2:
                            kwhPadded = "000000";
                            break;
                        case 3:
                            kwhPadded = "00000";
                            break;
                        case 4:
                            kwhPadded = "0000";
                            break;
                        case 5:
                            kwhPadded = "000";
                            break;
                        case 6:
                            kwhPadded = "00";
                            break;
                        case 7:
                            kwhPadded = "0";
                            break;
                    }
                    kwhPadded = kwhPadded + kwhHex;
                    int kwhHigh = Integer.parseInt(kwhPadded.substring(0, 4), 16);
                    int kwhLow = Integer.parseInt(kwhPadded.substring(4, 8), 16);
                    Log.e("=========", "有功 : i1 = " + kwhHigh + " i2 = " + kwhLow);

                    if (isUSB) {
                        byte[] frame = Arrays.copyOf(get06CommandHex(203, kwhLow), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        SystemClock.sleep(400);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(203, kwhLow));
                    }
                    if (bytes == null) {
                        break;
                    } else if (isUSB) {
                        byte[] frame = Arrays.copyOf(get06CommandHex(204, kwhHigh), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        SystemClock.sleep(400);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        bytes = sendCommSync(common.get06CommandHex(204, kwhHigh));
                    }
                    if (bytes != null) {
                        booleanValue = true;
                    }
                    break;

                case 10:
                    int kvarh = msg.getData().getInt("kvarh");
                    intValue = kvarh;
                    // Same split, into 0X00CD (205, low) and 0X00CE (206, high). 65535 gives
                    // "0000ffff", so high 0 and low 65535.
                    String kvarhHex = Integer.toHexString(kvarh);
                    String kvarhPadded = "";
                    switch (kvarhHex.length()) {
                        case 0:
                            kvarhPadded = "00000000";
                            break;
                        case 1:
                            kvarhPadded = "0000000";
                            break;
                        case 2:
                            kvarhPadded = "000000";
                            break;
                        case 3:
                            kvarhPadded = "00000";
                            break;
                        case 4:
                            kvarhPadded = "0000";
                            break;
                        case 5:
                            kvarhPadded = "000";
                            break;
                        case 6:
                            kvarhPadded = "00";
                            break;
                        case 7:
                            kvarhPadded = "0";
                            break;
                    }
                    kvarhPadded = kvarhPadded + kvarhHex;
                    int kvarhHigh = Integer.parseInt(kvarhPadded.substring(0, 4), 16);
                    int kvarhLow = Integer.parseInt(kvarhPadded.substring(4, 8), 16);
                    Log.e("=========", "吴工 : i1 = " + kvarhHigh + " i2 = " + kvarhLow);

                    if (isUSB) {
                        // Modbus 06 号功能码写入无功电能低位
                        byte[] frame = Arrays.copyOf(get06CommandHex(0X00CD, kvarhLow), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        SystemClock.sleep(400);
                        // Unlike the high-word write, this USB write reads its reply only once.
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        // 06 的命令
                        bytes = sendCommSync(common.get06CommandHex(0X00CD, kvarhLow));
                    }
                    if (bytes == null) {
                        break;
                    }

                    if (isUSB) {
                        byte[] frame = Arrays.copyOf(get06CommandHex(0X00CE, kvarhHigh), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        bytes = new byte[192];
                        SystemClock.sleep(400);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        usbConn.bulkTransfer(usbIn, bytes, 192, 800);
                        bytes = Arrays.copyOfRange(bytes, 3, 189);
                    } else {
                        // 封包 06 号功能命令, 写入无功电能高位
                        bytes = sendCommSync(common.get06CommandHex(0X00CE, kvarhHigh));
                    }
                    if (bytes != null) {
                        booleanValue = true;
                    }
                    break;

                case 22:
                    // 读取 2500 与 3000 地址段并拼接
                    if (isUSB) {
                        // Reads 93 registers at 2500 and 12 at 3000. The second USB copy takes
                        // offsets 3 to 189, 187 bytes, so the USB result is 186 + 187 = 373 bytes.
                        byte[] frame = Arrays.copyOf(common.get03CommandHex(2500, 93), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        byte[] reply = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, reply, 192, 800);
                        bytes = Arrays.copyOfRange(reply, 3, 189);
                        byte[] frame2 = Arrays.copyOf(common.get03CommandHex(3000, 12), 64);
                        usbConn.bulkTransfer(usbOut, frame2, frame2.length, 200);
                        byte[] reply2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, reply2, 192, 800);
                        byte[] part2 = Arrays.copyOfRange(reply2, 3, 190);
                        if (bytes != null && part2 != null && bytes.length > 0 && part2.length > 0) {
                            bytes = byteMerger(bytes, part2);
                        }
                    } else {
                        // If the second reply is null or empty, bytes keeps the first block alone,
                        // and success depends only on the first read.
                        bytes = sendCommSync(common.get03CommandHex(2500, 93));
                        byte[] reply2 = sendCommSync(common.get03CommandHex(3000, 12));
                        if (bytes != null && reply2 != null && bytes.length > 0 && reply2.length > 0) {
                            bytes = byteMerger(bytes, reply2);
                        }
                    }

                    if (bytes != null) {
                        booleanValue = true;
                    }
                    break;

                case 14:
                    // 读取基本信息, 0 地址起三段
                    if (isUSB) {
                        // Three reads of 93 registers at 0, 93 and 186 cover registers 0 to 278.
                        // Each USB copy is 186 bytes, so the merged USB result is 558 bytes.
                        byte[] frame = Arrays.copyOf(common.get03CommandHex(0, 93), 64);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        byte[] reply = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, reply, 192, 800);
                        usbConn.bulkTransfer(usbIn, reply, 192, 800);
                        byte[] part1 = Arrays.copyOfRange(reply, 3, 189);
                        byte[] frame2 = Arrays.copyOf(common.get03CommandHex(93, 93), 64);
                        usbConn.bulkTransfer(usbOut, frame2, frame2.length, 200);
                        byte[] reply2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, reply2, 192, 800);
                        usbConn.bulkTransfer(usbIn, reply2, 192, 800);
                        byte[] part2 = Arrays.copyOfRange(reply2, 3, 189);
                        byte[] frame3 = Arrays.copyOf(common.get03CommandHex(186, 93), 64);
                        usbConn.bulkTransfer(usbOut, frame3, frame3.length, 200);
                        byte[] reply3 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, reply3, 192, 800);
                        usbConn.bulkTransfer(usbIn, reply3, 192, 800);
                        byte[] part3 = Arrays.copyOfRange(reply3, 3, 189);
                        if (part1 != null && part2 != null && part1.length > 0 && part2.length > 0) {
                            byte[] merged = byteMerger(part1, part2);
                            if (part3.length > 0) {
                                bytes = byteMerger(merged, part3);
                            }
                        }
                    } else {
                        bytes = sendCommSync(common.get03CommandHex(0, 93));
                        byte[] part2 = sendCommSync(common.get03CommandHex(93, 93));
                        byte[] part3 = sendCommSync(common.get03CommandHex(186, 93));
                        // Over BLE, if part2 or part3 is missing or empty, bytes keeps only the
                        // first block. merged is used only when all three parts arrived.
                        if (bytes != null && part2 != null && bytes.length > 0 && part2.length > 0) {
                            byte[] merged = byteMerger(bytes, part2);
                            if (part3 != null && part3.length > 0) {
                                bytes = byteMerger(merged, part3);
                            }
                        }
                    }
                    Log.e("基本信息-------", CHexConver.byte2HexStr(bytes));
                    if (bytes != null) {
                        booleanValue = true;
                    }
                    break;

                case 3:
                    // 查询报警信息
                    if (isUSB) {
                        byte[] command = common.get03CommandHex(0, 47);
                        // Only 8 bytes go out here, the full length of a Modbus RTU read request.
                        // Reply byte 2 is the byte count, and 0x5e is 94, which is 47 registers ×
                        // 2. The request repeats up to three more times until that count arrives,
                        // and exactly 94 bytes are copied from offset 3; without it the read fails.
                        byte[] frame = Arrays.copyOf(command, 8);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        Log.e("03dao", "发送的内容是:" + CHexConver.byte2HexStr(frame, frame.length));
                        byte[] reply = new byte[192];
                        SystemClock.sleep(500);
                        usbConn.bulkTransfer(usbIn, reply, 192, 800);
                        usbConn.bulkTransfer(usbIn, reply, 192, 800);
                        Log.e("WHAT_MONITOR", "第一次接受:" + CHexConver.byte2HexStr(reply, 192));
                        int byteCount = reply[2] & 255;
                        int tries = 1;
                        while (byteCount != 0x5e && tries < 4) {
                            tries++;
                            SystemClock.sleep(200);
                            command = common.get03CommandHex(0, 47);
                            byte[] retryFrame = Arrays.copyOf(command, 8);
                            usbConn.bulkTransfer(usbOut, retryFrame, retryFrame.length, 200);
                            SystemClock.sleep(500);
                            usbConn.bulkTransfer(usbIn, reply, 192, 800);
                            usbConn.bulkTransfer(usbIn, reply, 192, 800);
                            Log.e("WHAT_MONITOR", "第二次接受:" + CHexConver.byte2HexStr(reply, 192));
                            byteCount = reply[2] & 255;
                        }
                        if (byteCount != 0x5e) {
                            break;
                        }
                        bytes = new byte[byteCount];
                        Log.e("03dao", "接收的内容是:" + CHexConver.byte2HexStr(reply, 192));
                        System.arraycopy(reply, 3, bytes, 0, byteCount);
                    } else {
                        bytes = sendCommSync(common.get03CommandHex(0, 47));
                    }
                    Log.e("报警信息-------", CHexConver.byte2HexStr(bytes));
                    if (bytes != null) {
                        booleanValue = true;
                    }
                    break;
            }

            // Common tail. bytes01 and bytes03 are always null, and the case's own percent and
            // intValue go out with its result.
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
     * Removes only pending what 0 messages queued on serverHandler.
     */
    public void clearMsg() {
        ((MyHandler) serverHandler).clear();
    }


    /**
     * Only a change from disconnected to connected posts 17 and asks for the device model. A
     * repeated true, or a false, just stores cd.
     */
    void setConnectStateDev(boolean cd) {
        if (!connectStateDev && cd) {
            Message message = uiHandler.obtainMessage(17);
            Bundle bundle = new Bundle();
            bundle.putBoolean("booleanValue", true);
            message.setData(bundle);
            message.sendToTarget();
            ctrGetDevModel();
        }
        connectStateDev = cd;
    }

    /**
     * Logs all of dataP on every call before returning the value at key i.
     */
    @Override
    public int getValue(int i) {
        Log.d("dataP.toString", dataP.toString());
        return dataP.getValue(i);
    }

    @Override
    public void setValue(int address, int value) {
        dataP.setValue(address, value);
    }

    /**
     * The same dataH key 1603 value that what 1 compares the entered password against.
     */
    @Override
    public int getPasswordHardWare() {
        return dataH.getValue(1603);
    }

    /**
     * Reads the history area in two phases. It first reads a two-register header at 10000, then
     * reads count * 4 registers from 10002 in chunks of up to 93. Every outcome goes to uiHandler
     * under what 4; the early returns when a USB command list is empty post nothing.
     */
    private void historyRead() {
        byte[] bytes = null;
        Bundle bundle = new Bundle();
        Message message = uiHandler.obtainMessage(4);
        message.setData(bundle);
        List<byte[]> list = new ArrayList<>();
        int count, length, item;
        byte[] frame;
        if (isUSB) {
            List<byte[]> commands = get03CommandHex(10000, 2);
            if (commands.size() > 0) {
                byte[] command = commands.get(0);
                frame = Arrays.copyOf(command, 64);
                usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                byte[] reply = new byte[192];
                usbConn.bulkTransfer(usbIn, reply, 192, 800);
                usbConn.bulkTransfer(usbIn, reply, 192, 800);
                // A reply whose function byte is not 0x03 gets exactly one resend, unlike the
                // three retries elsewhere.
                if (reply[1] != 0x03) {
                    usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                    usbConn.bulkTransfer(usbIn, reply, 192, 800);
                }
                Log.e("03dao10000", "       发送的内容是:" + CHexConver.byte2HexStr(command, command.length)
                );
                Log.e("03dao10000", "收到数据是-----------------" + CHexConver.byte2HexStr(reply, 192));
                // Copies offsets 3 to 189, 187 bytes, as the header data.
                bytes = Arrays.copyOfRange(reply, 3, 190);
            } else {
                return;
            }
        } else {
            bytes = sendCommSync(common.get03CommandHex(10000, 2));
        }
        if (bytes == null) {
            Bundle bundle1 = new Bundle();
            Message message1 = uiHandler.obtainMessage(4);
            bundle1.putBoolean("booleanValue", false);
            message1.setData(bundle1);
            message1.sendToTarget();
            return;
        } else {
            // count is the low byte of register 10000 and item the low byte of register 10001.
            // item is capped at count, so item * 8 never exceeds the count * 8 bytes requested. A
            // count of 0 returns success with an empty array.
            count = CHexConver.byte2Int(bytes[1]);
            if (count == 0) {
                Bundle bundle1 = new Bundle();
                Message message1 = uiHandler.obtainMessage(4);
                bundle1.putBoolean("booleanValue", true);
                bundle1.putByteArray("bytes", new byte[0]);
                message1.setData(bundle1);
                message1.sendToTarget();
                return;
            }
            item = CHexConver.byte2Int(bytes[3]);
            if (item > count) {
                item = count;
            }
        }
        // Despite its name, lengthByte is used as a register count: count * 4 registers, which is
        // count * 8 bytes. With count 50 that is 200 registers, so num = (200 + 92) / 93 = 3 and
        // left = 200 % 93 = 14.
        int lengthByte = count * 4;
        int length_every = 93;
        list.clear();
        int num = (lengthByte + length_every - 1) / length_every;
        int left = lengthByte % length_every == 0 ? length_every : lengthByte % length_every;
        for (int i = 0; i < num; i++) {
            if (i == (num - 1)) {
                length = left;
            } else {
                length = length_every;
            }
            if (isUSB) {
                // Chunk i starts at 10002 + i * 93. With count 50 the chunks are 93 registers at
                // 10002, 93 at 10095 and 14 at 10188.
                List<byte[]> commands = get03CommandHex(10002 + i * length_every, length);
                if (commands.size() > 0) {
                    byte[] command = commands.get(0);
                    frame = Arrays.copyOf(command, 64);
                    usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                    byte[] reply = new byte[192];

                    usbConn.bulkTransfer(usbIn, reply, 192, 800);
                    usbConn.bulkTransfer(usbIn, reply, 192, 800);
                    int byteCount = (reply[2]) & 0xff;
                    // A byte count of 0 in reply byte 2 means an empty answer. The same chunk is
                    // requested up to three more times; still empty, the read fails.
                    int tries = 1;
                    while (byteCount == 0 && tries < 4) {
                        tries++;
                        commands = get03CommandHex(10002 + i * length_every, length);
                        if (commands.size() > 0) {
                            command = commands.get(0);
                            frame = Arrays.copyOf(command, 64);
                            usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                            usbConn.bulkTransfer(usbIn, reply, 192, 800);
                            usbConn.bulkTransfer(usbIn, reply, 192, 800);
                            byteCount = (reply[2]) & 0xff;
                        } else {
                            return;
                        }
                    }
                    Log.e("03dao12222", "       发送的内容是:" + CHexConver.byte2HexStr(command, command.length)
                    );
                    Log.e("03dao12222", "收到数据是-----------------" + CHexConver.byte2HexStr(reply, 192));
                    // Copies exactly the byteCount bytes the reply announced.
                    bytes = Arrays.copyOfRange(reply, 3, byteCount + 3);
                    if (byteCount == 0) {
                        bytes = null;
                    }
                } else {
                    return;
                }
            } else {
                bytes = sendCommSync(common.get03CommandHex(10002 + i * length_every, length));
            }
            if (bytes == null) {
                Bundle bundle1 = new Bundle();
                Message message1 = uiHandler.obtainMessage(4);
                bundle1.putBoolean("booleanValue", false);
                message1.setData(bundle1);
                message1.sendToTarget();
                return;
            } else {
                list.add(bytes);
            }
        }
        // Joins the chunks in request order into one array. With count 50 this is 400 bytes when
        // every chunk came back full.
        byte[] bytes1 = CHexConver.connectByteArrays(list);
        if (bytes1.length == 0) {
            Bundle bundle1 = new Bundle();
            Message message1 = uiHandler.obtainMessage(4);
            bundle1.putBoolean("booleanValue", true);
            message1.setData(bundle1);
            message1.sendToTarget();
            return;
        } else if (bytes1.length < item * 8) {
            Bundle bundle1 = new Bundle();
            Message message1 = uiHandler.obtainMessage(4);
            bundle1.putBoolean("booleanValue", false);
            bundle1.putByteArray("bytes", bytes1);
            message1.setData(bundle1);
            message1.sendToTarget();
            return;
        }
        // 时间部分在前, 数据部分在后, 交换顺序
        byte[] timeBytes = Arrays.copyOfRange(bytes1, 0, item * 8);
        // With 400 bytes and item 10, timeBytes is bytes 0 to 79 and dataBytes is 80 to 399. The
        // result is the 320 data bytes followed by the 80 time bytes.
        byte[] dataBytes = Arrays.copyOfRange(bytes1, item * 8, bytes1.length);
        List<byte[]> list2 = new ArrayList<>();
        list2.add(dataBytes);
        list2.add(timeBytes);
        bytes1 = CHexConver.connectByteArrays(list2);

        Bundle bundle1 = new Bundle();
        Message message1 = uiHandler.obtainMessage(4);
        bundle1.putBoolean("booleanValue", true);
        bundle1.putByteArray("bytes", bytes1);
        message1.setData(bundle1);
        message1.sendToTarget();

    }


    /**********************控制函数*****************/
    /**
     * Common: 新建配置
     */
    @Override
    public void ctrCreateConfig() {
        // Resets dataP to the XML defaults in place and tells the UI under 20, with flag_int 1
        // marking a new configuration.
        Log.d(TAG, "ctrCreateConfig()");
        dataP.copyFrom(dataC);
        Bundle bundle = new Bundle();
        bundle.putBoolean("booleanValue", true);
        bundle.putInt("flag_int", 1);
        Message message = uiHandler.obtainMessage(20);
        if (message != null) {
            message.setTarget(uiHandler);
            message.setData(bundle);
            message.sendToTarget();
        }
    }

    /**
     * Common: 打开配置
     */
    @Override
    public void ctrOpenCfg(String sFile) {
        // flag_int 2 marks an opened file in the reply under 21.
        Bundle bundle = new Bundle();
        bundle.putInt("flag_int", 2);

        try {
            FileInputStream fis = new FileInputStream(sFile);
            try {
                // dataP is replaced by a newly parsed object rather than filled in place as
                // ctrCreateConfig does, so code still holding the old dataP reference keeps the
                // previous values.
                dataP = ConfigXmlPaser7120.parse(fis);
            } finally {
                fis.close();
            }
            bundle.putBoolean("booleanValue", true);
            Message msg = uiHandler.obtainMessage(21);
            if (msg != null) {
                msg.setTarget(uiHandler);
                msg.setData(bundle);
                msg.sendToTarget();
            }
            // fileLoc changes only after a successful parse. Any exception is only logged, so no
            // reply is posted and dataP keeps its old value.
            fileLoc = sFile;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Common: 保存配置
     */
    @Override
    public void ctrSaveFile(String loc) {
        // fileLoc takes the new path before the save, so it changes even when the save fails.
        fileLoc = loc;
        boolean res = false;
        File file = new File(fileLoc);
        if (!file.exists()) {
            FileUtils.createFileAndFolder(file);
        }
        try {
            ConfigXmlSerializer7120.serialize(dataP, file);
            res = true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On failure the file is deleted, including one that existed before this call. The reply
        // under 19 carries the result and the path.
        if (!res)
            file.delete();
        Message msg = uiHandler.obtainMessage(19);
        Bundle bundle = new Bundle();
        bundle.putBoolean("booleanValue", res);
        bundle.putString("fileLoc", fileLoc);
        msg.setData(bundle);
        msg.sendToTarget();
    }

    @Override
    public int getHdModel() {
        return devModel;
    }

    /**
     * A new model clears fileLoc. The method returns early when neither the model nor the CAN flag
     * changed, and posts 18 with the model only when uiHandler is set.
     */
    public void setHdModel(int model, boolean iscan) {
        if (model != devModel) {
            fileLoc = null;
        }
        if (isCAN == iscan && model == devModel)
            return;
        devModel = model;
        isCAN = iscan;

        if (uiHandler == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putInt("model", model);
        bundle.putBoolean("booleanValue", true);
        Message message = uiHandler.obtainMessage(18);
        if (message != null) {
            message.setData(bundle);
            message.setTarget(uiHandler);
            message.sendToTarget();
        }
    }

    @Override
    public void switchHDModel(int devModel2) {
        // Unlike setHdModel, this stores the model without posting any message. Models other than
        // 7 and 8 leave the three data sets' names unchanged.
        if (devModel != devModel2) {
            devModel = devModel2;
            fileLoc = null;
        }
        // The data sets carry the model name, which the file dialog checks an opened file against.
        if (devModel2 == 7 || devModel2 == 8) {
            String name = devModel2 == 7 ? "HGM7120N" : "HGM7110N";
            dataC.conName = name;
            dataP.conName = name;
            dataH.conName = name;
        }
        Log.e("-----7100 switchHDModel", "model = " + devModel);
        Log.e("-----7100 setHdModel", "app = " + baseApplication.devModel);
    }

    /**
     * position must start at 0, because getConfigFromCloud requests block position and advances it
     * from its callbacks.
     */
    public void startRead(int what) {
        position = 0;
        getConfigFromCloud(what);
    }


    /**
     * Reads the 21 blocks through the server, one HTTP request per block, each started from the
     * previous response. Only onResponse continues the chain; onFailure posts booleanValue false
     * (under 999 for a read, under 1, the write result, for a write). A what of 999 loads the result
     * into dataH and dataP. Any other what loads dataH only and then writes the differing keys
     * through writeCloudConfig.
     */
    public void getConfigFromCloud(final int what) {

        Common instance = Common.getInstance();

        // Builds the 03 request for the current block with BaseApplication.MKDZ and sends its hex
        // form inside the JSON body.
        String m = Common.byte2hex(instance.get03CommandHex(begins[position], lengths[position], BaseApplication.MKDZ));
        // Taken from Common for each request and sent with it as a decimal string.
        byte index = instance.getIndexByte();
        String requestJSONString = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(index), BaseApplication.mUUID, m);
        Log.e(TAG, requestJSONString);
        // A new OkHttpClient is built for every block, with 40-second connect, read and write
        // timeouts.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(40000, TimeUnit.MILLISECONDS).readTimeout(40000, TimeUnit.MILLISECONDS).writeTimeout(40000, TimeUnit.MILLISECONDS).build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSONString);
        Request request = new Request.Builder().url(BaseApplication.serverPath).post(body).build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure ends the chain with position left where it stopped. Reads
                // report under 999 and every other what under 1.
                sendCloudFailed(999 == what ? what : 1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp runs these callbacks on its own worker thread, so dataH, dataP, lists and
                // position change outside serverHandler's looper.
                String responseBody = response.body().string();
                Log.e(TAG, responseBody);
                try {
                    JSONObject object = new JSONObject(responseBody);
                    boolean success = object.optBoolean("success");

                    if (success) {
                        object = object.optJSONObject("obj");
                        String params = object.optString("params");
                        String[] split1 = params.split(",");
                        byte[] bytes = Common.hexStringToByte(split1[0]);
                        // bytes[2] is the reply's byte count and the data starts at offset 3. For
                        // a 26-register block that is 52 bytes.
                        int length = bytes[2] & 0xff;
                        byte bytes1[] = new byte[length];

                        try {
                            System.arraycopy(bytes, 3, bytes1, 0, length);
                            // An exception from the copy or the insert is swallowed. position
                            // still advances below, so that block is missing and later indexes
                            // shift down.
                            lists.add(position, bytes1);
                        } catch (Exception e) {
                        }

                        position++;
                        // All 21 blocks have arrived. A read loads both data sets exactly as what
                        // 0 does. Any other what refreshes dataH and compares it with the user's
                        // dataP before writing.
                        if (position == begins.length) {
                            //下载完成
                            if (999 == what) {
                                dataH.setValue(
                                        lists.get(0), lists.get(1), lists.get(2),
                                        lists.get(3), lists.get(4), lists.get(5),
                                        lists.get(6), lists.get(7), lists.get(8),
                                        lists.get(9), lists.get(10), lists.get(11),
                                        lists.get(12), lists.get(13), lists.get(14),
                                        lists.get(15), lists.get(16), lists.get(17),
                                        lists.get(18), lists.get(19), lists.get(20)
                                );
                                dataP.setValue(
                                        lists.get(0), lists.get(1), lists.get(2),
                                        lists.get(3), lists.get(4), lists.get(5),
                                        lists.get(6), lists.get(7), lists.get(8),
                                        lists.get(9), lists.get(10), lists.get(11),
                                        lists.get(12), lists.get(13), lists.get(14),
                                        lists.get(15), lists.get(16), lists.get(17),
                                        lists.get(18), lists.get(19), lists.get(20)
                                );
                                dataP.setValue(1603, 318);
                                dataP.copyFrom(dataH);
                            } else {
                                dataH.setValue(
                                        lists.get(0), lists.get(1), lists.get(2),
                                        lists.get(3), lists.get(4), lists.get(5),
                                        lists.get(6), lists.get(7), lists.get(8),
                                        lists.get(9), lists.get(10), lists.get(11),
                                        lists.get(12), lists.get(13), lists.get(14),
                                        lists.get(15), lists.get(16), lists.get(17),
                                        lists.get(18), lists.get(19), lists.get(20)
                                );
                                writeCloudConfig();
                            }


                        } else if (position < begins.length) {
                            // The next request starts only from inside this callback, so blocks
                            // are fetched one at a time in table order.
                            getConfigFromCloud(what);
                        }
                        // For a write (26) true would mean written, so its read progress goes out
                        // as false.
                        Message message11 = uiHandler.obtainMessage(what);
                        Bundle bundle11 = new Bundle();
                        bundle11.putBoolean("booleanValue", what != 26);
                        int pos = 0;
                        if (position == begins.length) {
                            pos = 100;
                        } else {
                            // position has already been advanced, so after block 1 this gives 0
                            // and after block 2 it gives 100 / 21 = 4. After the last block it is
                            // 100. This message is posted after the next request is queued.
                            pos = (position - 1) * 100 / begins.length;
                        }
                        bundle11.putInt("percent", pos);
                        message11.setData(bundle11);
                        message11.sendToTarget();

                    } else {
                        // jsonBackFaild receives the server's reply object. The failure then goes
                        // to 999 for reads and to 1 for everything else.
                        jsonBackFaild(object);
                        Message message11 = uiHandler.obtainMessage(999 == what ? what : 1);
                        Bundle bundle11 = new Bundle();
                        bundle11.putBoolean("booleanValue", false);
                        message11.setData(bundle11);
                        message11.sendToTarget();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply body that is not valid JSON ends the chain the same way a network
                    // failure does.
                    sendCloudFailed(999 == what ? what : 1);
                }


            }
        });


    }

    /**
     * Runs once the cloud re-read has refreshed dataH, so the keys found are the ones where the
     * user's edits differ from the controller. Unlike what 1 over USB or BLE, no password check is
     * made and no key is excluded.
     */
    private void writeCloudConfig() {
        // 取得两个配置数据之间差异项对应的key, 即需要写入的数据
        List<Integer> keyList = ConfigData7120N.getDifferentKeys(
                dataP, dataH);
        // With no differences the write is done at once; position stays at the end of the read.
        if (keyList.isEmpty()) {
            Message message = uiHandler.obtainMessage(26);
            Bundle bundle = new Bundle();
            bundle.putBoolean("booleanValue", true);
            message.setData(bundle);
            message.sendToTarget();
            return;
        }
        // 先得到需要写入的配置数据的数目, 再写入之
        position = keyList.size();
        updataConfig(keyList, 0);
    }

    /**
     * Writes one key per request, starting the next only from the previous response. A response
     * without success reports the write failed (what 1, false). With 4 keys the progress replies carry 0, 25 and 50, and the last
     * response sends what 26 with booleanValue true. A network failure reports the write failed
     * (what 1, false). With no differing keys writeCloudConfig reports success at once.
     */
    private void updataConfig(final List<Integer> keyList, final int index) {
        // Builds the 06 request for key keyList.get(index) and its dataP value with
        // BaseApplication.WRITEMKDZ. The value is read when the request is built, so an edit to
        // dataP during the chain affects the keys not yet sent.
        String m = Common.byte2hex(common.get06CommandHex(keyList.get(index), dataP.getValue(keyList.get(index)), BaseApplication.WRITEMKDZ));
        Log.e("updataConfig, s = " + m, "key = " + keyList.get(index) +
                ", value = " + dataP.getValue(keyList.get(index)));
        byte index1 = common.getIndexByte();
        String requestJSONString = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(index1), BaseApplication.mUUID, m);
        Log.e(TAG, requestJSONString);
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(40000, TimeUnit.MILLISECONDS).readTimeout(40000, TimeUnit.MILLISECONDS).writeTimeout(40000, TimeUnit.MILLISECONDS).build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSONString);
        Request request = new Request.Builder().url(BaseApplication.serverPath).post(body).build();
        client.newCall(request).enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                sendCloudFailed(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // cloudReplySucceeded decides from the response body whether this key was written.
                // A rejected key stops the chain, and the remaining keys are not sent.
                boolean success = cloudReplySucceeded(response.body().string());
                if (!success) {
                    sendCloudFailed(1);
                    return;
                }
                // index counts from 0, so index + 1 reaching position means this was the last key.
                // With a single key the first response already sends what 26 true.
                if (index + 1 >= position) {
                    Message message = uiHandler.obtainMessage(26);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("booleanValue", true);
                    message.setData(bundle);
                    message.sendToTarget();
                } else {
                    Message message = uiHandler.obtainMessage(26);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("booleanValue", false);
                    bundle.putInt("percent", index * 100 / position);
                    message.setData(bundle);
                    message.sendToTarget();
                    // Only after the progress message is the next key requested, from within this
                    // callback, so keys go out one at a time in keyList order.
                    updataConfig(keyList, index + 1);
                }

            }
        });

    }
}
