/*
 * Bridges the app's screens to a controller over USB bulk transfers, over the base class's
 * synchronous channel (sendCommSync), or through a cloud server. Screen requests arrive as
 * Messages on MyHandler, which runs on handlerThread's looper, builds read, write and other frames
 * with the get01/03/05/06CommandHex builders, and answers through uiHandler with a Message of the
 * same what carrying booleanValue, bytes, percent and intValue. Four ConfigData4000 objects share
 * the configuration state: dataC holds defaults parsed from a raw resource, dataH the values last
 * read from the device, dataP the panel copy that the screens edit and that files load and save,
 * and dataX the copy edited in cloud mode. The cloud methods post the same frames as JSON to
 * BaseApplication.serverPath through OkHttp, and each step of a chain starts from the previous
 * step's callback. setHandler has to run before any request or cloud call, since replies go
 * straight to uiHandler.
 */
package com.garlador.igmp6ble.hgm4000;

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

public class ServiceBle4000 extends BaseServiceBle {
    static final String TAG = "ServiceBle4000";
    /**
     * Values last read from the device. They are set only after all three config blocks arrive, in
     * request 0, in request 1 or at the end of the cloud read chain. Its key 1073 is the device
     * password that request 1 checks and getPasswordHardWare returns.
     */
    ConfigData4000 dataH;
    /**
     * Panel copy. getValue and setValue read and write it, ctrOpenCfg replaces it, ctrCreateConfig
     * resets it from dataC and ctrSaveFile writes it to a file. Request 1 writes to the device the
     * keys that getDifferentKeys returns for it against dataH.
     */
    ConfigData4000 dataP;
    /**
     * Cloud copy. setValue mirrors edits into it while BaseApplication.isCloud is set, and
     * writeConfigFromCloud compares it with dataH to choose the keys that updataConfig sends one
     * by one.
     */
    ConfigData4000 dataX;
    /**
     * Defaults, parsed once in onCreate and never written after that. ctrCreateConfig copies them
     * into dataP, and onCreate seeds dataP from them.
     */
    ConfigData4000 dataC;

    public int FDJLX = 0;

    public int bkjEnable = 0;
    public int bkjXhxz = 0;
    public int bkjMonth_Day = 1;        //第几天
    public int bkjWeek_Day = 0;         //星期几
    public int bkjHour = 0;
    public int bkjMin = 0;
    public int bkjLast = 30;

    /**
     * Each bind runs the base class handling and hands out a new ServiceBleBinder whose getService
     * returns this same instance, so every bound client works on the same dataP, dataH and handler
     * state.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        super.onBind(intent);
        return new ServiceBleBinder();
    }

    @Override
    public void onCreate() {
        // The base setup runs first. serverHandler is then built on handlerThread's looper, so
        // MyHandler.handleMessage, with its sleeps and blocking USB reads, runs on that looper's
        // thread rather than on the main thread.
        super.onCreate();
        serverHandler = initServerHandler(handlerThread.getLooper());
        Log.d(TAG, "onCreate");
        dataH = new ConfigData4000();
        dataP = new ConfigData4000();
        dataX = new ConfigData4000();

        // dataC is parsed from the raw resource, and dataP starts as a copy of it. The panel
        // therefore shows defaults until a device read, a file open or a cloud read replaces them.
        // dataH and dataX start as empty objects.
        InputStream in = getResources().openRawResource(R.raw.config4010n);

        dataC = ConfigXmlPaser4000.parse(in);
        dataP.copyFrom(dataC);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 设置handler，消息处理都在handler中
     *
     * @param handler 界面的handler
     */
    @Override
    public void setHandler(SessionHandler handler) {
        // Every reply path, whether from MyHandler, historyRead or an OkHttp callback, posts
        // through this handler. It must therefore be set before the first request reaches
        // MyHandler and before any cloud call returns.
        this.uiHandler = handler;

    }

    /**
     * 发送消息
     *
     * @param what 消息what值
     * @param data 消息内容
     */
    private void sendMsg(int what, Bundle data) {
        // A fresh Message is built rather than obtained from uiHandler. sendMessage in the
        // overload below sets its target, and that overload drops the message when no screen
        // handler is attached.
        Message msg = new Message();
        msg.what = what;
        msg.setData(data);
        sendMsg(msg);
    }

    /**
     * 发送消息
     *
     * @param msg 消息
     */
    private void sendMsg(Message msg) {
        if (uiHandler != null)
            uiHandler.sendMessage(msg);
    }

    @Override
    protected SessionHandler initServerHandler(Looper looper) {
        // Called from onCreate with the worker looper. The handler returned here becomes
        // serverHandler, the queue to which every numbered request below is sent.
        return new MyHandler(looper);
    }

    /**
     * Handles one request per what code. Each case fills rs, booleanValue, rsInt and percent, then
     * breaks to a single reply posted with the same what. Request 4 returns early because
     * historyRead replies itself. Request 1 returns early on a password mismatch, and request 3
     * returns early on a bad reply; neither sends the common reply then.
     */
    class MyHandler extends SessionHandler {
        static final String TAG = "MyHandler";

        public MyHandler() {
            super();
        }

        public MyHandler(Looper looper) {
            super(looper);
        }

        /**
         * Synchronized on the handler, so a direct call from another thread cannot overlap a
         * request already running on the looper. Messages queued on the looper already run one at
         * a time.
         */
        @Override
        public synchronized void handleMessage(Message msg) {
            // These defaults mean that any case which breaks early reports booleanValue false, no
            // bytes, intValue 0 and percent 0. passWord defaults to empty, and only request 1
            // reads it.
            int rsInt = 0;
            int percent = 0;
            byte[] rs = null;
            String passWord = msg.getData().getString("passWord", "");
            boolean booleanValue = false;


            switch (msg.what) {
                // Request 0 reads the three config blocks in order: 84 registers from 1000, then
                // 69 from 1101, then 64 from 2000. A block is fetched only if the block before it
                // arrived. dataH and dataP change only when all three arrived; otherwise the reply
                // carries false and the objects keep their earlier values.
                case 0: {
                    //读取配置
                    byte[] rs01;

                    if (isUSB) {
                        // On USB the base builder returns a list of frames, and only the first one
                        // is sent. An empty list ends the request with false before anything goes
                        // out.
                        List<byte[]> byList = get03CommandHex(1000, CONFIG_1000_LENGTH);
                        if (byList.size() <= 0) {
                            break;
                        }
                        // Frames are zero-padded to a fixed 64-byte packet and sent with a 200 ms
                        // timeout. After a 300 ms pause, up to 192 bytes are read with a 2 s
                        // timeout, and the byte-count check below decides whether the frame goes
                        // out again.
                        byte[] bt2 = Arrays.copyOf(byList.get(0), 64);
                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, 192, 2000);
                        // The byte count at index 2 must be 0xA8 = 168, twice the 84 registers
                        // requested. Any other reply is resent after the same 300 ms pause, until
                        // a read gets nothing, which ends the read with false.
                        while (CHexConver.intValue(rs2[2]) != 0xa8) {
                            byList = get03CommandHex(1000, CONFIG_1000_LENGTH);
                            if (byList.size() <= 0) {
                                break;
                            }
                            bt2 = Arrays.copyOf(byList.get(0), 64);
                            usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                            rs2 = new byte[192];
                            SystemClock.sleep(300);
                            if (usbConn.bulkTransfer(usbIn, rs2, 192, 2000) < 0)
                                break;
                        }
                        // The check is repeated because the loop can also end through a break
                        // while a bad reply is still in rs2. In that case the request stops with
                        // false.
                        if (CHexConver.intValue(rs2[2]) != 0xa8) {
                            break;
                        }
                        Log.e("03=====", "读取配置1000-----------------" + CHexConver.byte2HexStr(rs2, rs2.length));
                        // Bytes 0 to 2 are the reply header, so the 168 data bytes sit at indices
                        // 3 to 170. The end index 171 is exclusive.
                        rs01 = Arrays.copyOfRange(rs2, 3, 171);

                    } else {
                        // Without USB, sendCommSync does the whole exchange. A null result skips
                        // the remaining blocks and leaves the reply false.
                        rs01 = sendCommSync(common.get03CommandHex(1000, CONFIG_1000_LENGTH));
                    }
                    if (rs01 != null) {
                        byte[] rs011;
                        if (isUSB) {
                            List<byte[]> byList = get03CommandHex(1101, CONFIG_1106_LENGTH);
                            if (byList.size() <= 0) {
                                break;
                            }
                            byte[] bt2 = Arrays.copyOf(byList.get(0), 64);
                            usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                            byte[] rs2 = new byte[192];
                            SystemClock.sleep(300);
                            usbConn.bulkTransfer(usbIn, rs2, 192, 2000);
                            // The expected count is 0x8A = 138, twice the 69 registers. The resend
                            // loop works the same way as the one for block 1000.
                            while (CHexConver.intValue(rs2[2]) != 0x8A) {
                                byList = get03CommandHex(1101, CONFIG_1106_LENGTH);
                                if (byList.size() <= 0) {
                                    break;
                                }
                                bt2 = Arrays.copyOf(byList.get(0), 64);
                                usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                                rs2 = new byte[192];
                                SystemClock.sleep(300);
                                if (usbConn.bulkTransfer(usbIn, rs2, 192, 2000) < 0)
                                    break;
                            }
                            if (CHexConver.intValue(rs2[2]) != 0x8A) {
                                break;
                            }
                            Log.e("03=====", "读取配置1106-----------------" + CHexConver.byte2HexStr(rs2, rs2.length));
                            // The 138 data bytes of block 1101 are indices 3 to 140.
                            rs011 = Arrays.copyOfRange(rs2, 3, 141);
                        } else {
                            rs011 = sendCommSync(common.get03CommandHex(1101, CONFIG_1106_LENGTH));
                        }
                        if (rs011 != null) {
                            byte[] rs012;
                            if (isUSB) {
                                List<byte[]> byList = get03CommandHex(2000, CONFIG_2000_LENGTH);
                                if (byList.size() <= 0) {
                                    break;
                                }
                                byte[] bt2 = Arrays.copyOf(byList.get(0), 64);
                                usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                                byte[] rs2 = new byte[192];
                                SystemClock.sleep(300);
                                usbConn.bulkTransfer(usbIn, rs2, 192, 2000);
                                // The expected count is 0x80 = 128, twice the 64 registers of
                                // block 2000.
                                while (CHexConver.intValue(rs2[2]) != 0x80) {
                                    byList = get03CommandHex(2000, CONFIG_2000_LENGTH);
                                    if (byList.size() <= 0) {
                                        break;
                                    }
                                    bt2 = Arrays.copyOf(byList.get(0), 64);
                                    usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                                    rs2 = new byte[192];
                                    SystemClock.sleep(300);
                                    if (usbConn.bulkTransfer(usbIn, rs2, 192, 2000) < 0)
                                        break;
                                }
                                if (CHexConver.intValue(rs2[2]) != 0x80) {
                                    break;
                                }
                                Log.e("03=====", "读取配置2000-----------------" + CHexConver.byte2HexStr(rs2, rs2.length));
                                // The 128 data bytes of block 2000 are indices 3 to 130.
                                rs012 = Arrays.copyOfRange(rs2, 3, 131);
                            } else {
                                rs012 = sendCommSync(common.get03CommandHex(2000, CONFIG_2000_LENGTH));
                            }
                            if (rs012 != null) {
                                Log.d("dataP.toString", dataP.toString());
                                //请求成功
                                booleanValue = true;
                                // This is reached only when all three blocks arrived, so a partial
                                // read never touches dataH or dataP. dataH keeps the device's own
                                // key 1073, which request 1 later compares against the password.
                                // dataP is updated from the same arrays and then copied from
                                // dataH, in that order.
                                dataH.setValue(rs01, rs011, rs012);
                                dataP.setValue(rs01, rs011, rs012);
                                dataP.setValue(1073, 318);

                                //写入界面数据
                                dataP.copyFrom(dataH);

                            }
                        }
                    }
                    break;
                }
                // Request 1 writes panel edits to the device. It posts a start message, re-reads
                // all three blocks into dataH and checks the password against the device's key
                // 1073. It then writes, one frame per key, every in-range key that
                // getDifferentKeys returns for dataP against dataH, posting progress after each
                // write, and ends with the common reply.
                case 1: {
                    //写入配置
                    Message startMessage = uiHandler.obtainMessage(msg.what);
                    Bundle startBundle = new Bundle();
                    startBundle.putBoolean("booleanValue", true);
                    startBundle.putInt("percent", 0);
                    startMessage.setData(startBundle);
                    startMessage.sendToTarget();

                    byte[] rs01;
                    byte[] rs011;
                    byte[] rs012;
                    // These are the same three reads and resend loops as in request 0. Here a
                    // failed block ends the request with false before any key has been written.
                    if (isUSB) {
                        List<byte[]> byList = get03CommandHex(1000, CONFIG_1000_LENGTH);
                        if (byList.size() <= 0) {
                            break;
                        }
                        byte[] bt = Arrays.copyOf(byList.get(0), 64);
                        usbConn.bulkTransfer(usbOut, bt, bt.length, 200);
                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, 192, 2000);
                        while (CHexConver.intValue(rs2[2]) != 0xa8) {
                            List<byte[]> byList2 = get03CommandHex(1000, CONFIG_1000_LENGTH);
                            if (byList2.size() <= 0) {
                                break;
                            }
                            byte[] bt2 = Arrays.copyOf(byList2.get(0), 64);
                            usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                            rs2 = new byte[192];
                            SystemClock.sleep(300);
                            if (usbConn.bulkTransfer(usbIn, rs2, 192, 2000) < 0)
                                break;
                        }
                        if (CHexConver.intValue(rs2[2]) != 0xa8) {
                            break;
                        }
                        Log.e("03=====", "读取配置1000-----------------write  " + CHexConver.byte2HexStr(rs2, rs2.length));
                        rs01 = Arrays.copyOfRange(rs2, 3, 171);

                        byList = get03CommandHex(1101, CONFIG_1106_LENGTH);
                        if (byList.size() <= 0) {
                            break;
                        }
                        bt = Arrays.copyOf(byList.get(0), 64);
                        usbConn.bulkTransfer(usbOut, bt, bt.length, 200);
                        rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, 192, 2000);
                        while (CHexConver.intValue(rs2[2]) != 0x8A) {
                            List<byte[]> byList2 = get03CommandHex(1101, CONFIG_1106_LENGTH);
                            if (byList2.size() <= 0) {
                                break;
                            }
                            byte[] bt2 = Arrays.copyOf(byList2.get(0), 64);
                            usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                            rs2 = new byte[192];
                            SystemClock.sleep(300);
                            if (usbConn.bulkTransfer(usbIn, rs2, 192, 2000) < 0)
                                break;
                        }
                        if (CHexConver.intValue(rs2[2]) != 0x8A) {
                            break;
                        }
                        Log.e("03=====", "读取配置1106-----------------write  " + CHexConver.byte2HexStr(rs2, rs2.length));
                        rs011 = Arrays.copyOfRange(rs2, 3, 141);

                        byList = get03CommandHex(2000, CONFIG_2000_LENGTH);
                        if (byList.size() <= 0) {
                            break;
                        }
                        bt = Arrays.copyOf(byList.get(0), 64);
                        usbConn.bulkTransfer(usbOut, bt, bt.length, 200);
                        rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, 192, 2000);
                        while (CHexConver.intValue(rs2[2]) != 0x80) {
                            List<byte[]> byList2 = get03CommandHex(2000, CONFIG_2000_LENGTH);
                            if (byList2.size() <= 0) {
                                break;
                            }
                            byte[] bt2 = Arrays.copyOf(byList2.get(0), 64);
                            usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                            rs2 = new byte[192];
                            SystemClock.sleep(300);
                            if (usbConn.bulkTransfer(usbIn, rs2, 192, 2000) < 0)
                                break;
                        }
                        if (CHexConver.intValue(rs2[2]) != 0x80) {
                            break;
                        }
                        Log.e("03=====", "读取配置2000-----------------write  " + CHexConver.byte2HexStr(rs2, rs2.length));
                        rs012 = Arrays.copyOfRange(rs2, 3, 131);
                    } else {
                        // Without USB, each block must arrive. The first null ends the request
                        // with false, and nothing is written.
                        rs01 = sendCommSync(common.get03CommandHex(1000, CONFIG_1000_LENGTH));
                        if (rs01 == null) {
                            break;
                        }
                        rs011 = sendCommSync(common.get03CommandHex(1101, CONFIG_1106_LENGTH));
                        if (rs011 == null) {
                            break;
                        }
                        rs012 = sendCommSync(common.get03CommandHex(2000, CONFIG_2000_LENGTH));
                        if (rs012 == null) {
                            break;
                        }
                    }

                    // dataH is refreshed from the device just before the comparison, so the keys
                    // to write are judged against current hardware values, not against an older
                    // read.
                    dataH.setValue(rs01, rs011, rs012);

                    // %04d zero-pads to at least four digits. A device value of 318 must therefore
                    // arrive as "0318", 42 as "0042", and 12345 stays "12345".
                    if (!passWord.equals(String.format("%04d", dataH.getValue(1073)))) {
                        //软件的密码不等于硬件的密码，
                        //且软件的密码不是默认密码318时提示密码错误
                        if (!passWord.equals(String.format("%04d", 318))) {
                            Toast.makeText(getApplicationContext(), R.string.label_mmcw, Toast.LENGTH_LONG).show();
                        }

                        // On a mismatch the message is retargeted to what 15 and the method
                        // returns. The screen then gets the start message and 15, with no progress
                        // messages and no common reply for request 1.
                        Message msg2 = uiHandler.obtainMessage(msg.what);
                        msg2.what = 15;
                        msg2.sendToTarget();
                        return;
                    }
                    Log.d("dataP.toString", dataP.toString());

                    List<Integer> differentKeys = ConfigData4000.getDifferentKeys(dataP, dataH);
                    //2000 放到最后写入
                    differentKeys.remove(new Integer(2000));
                    // Appending after the removal puts 2000 in the list even when getDifferentKeys
                    // did not return it. The key is therefore sent on every run, after all other
                    // keys.
                    differentKeys.add(2000);
                    Iterator<Integer> iterator = differentKeys.iterator();

                    Log.d(TAG, "写入配置开始!!!!!!!!!!");
                    // count grows only for keys actually written. size counts every list entry,
                    // skipped keys included, so per-key progress can stay below 100 until the
                    // common reply reports the total.
                    int count = 0;
                    int size = differentKeys.size();
                    boolean ok = true;
                    while (iterator.hasNext()) {
                        Integer key = iterator.next();
                        //只写入配置地址范围内的项

                        if (key < 1000) {
                            continue;
                        }
                        // The accepted ranges are 1000 to 1083, 1101 to 1169 and 2000 to 2063, the
                        // same 84, 69 and 64 registers that the three block reads cover. Any other
                        // key is skipped with no write and no progress message.
                        if (key >= 1084 && key < 1101) {
                            continue;
                        }
                        if (key >= 1170 && key < 2000) {
                            continue;
                        }
                        if (key >= 2064) {
                            continue;
                        }

                        // Key 1073 is written only while setPasswordEnable is set. The flag is
                        // cleared at the end of every run, whether it succeeded or failed, so each
                        // password change needs it set again before the next request 1.
                        if (key == 1073) {

                            if (!setPasswordEnable) {

                                continue;
                            }
                        }

                        //否则写入
                        boolean itemFlag = false;
                        // The value always comes from dataP, the panel copy. dataH only decides
                        // which keys are sent.
                        Integer value = dataP.getValue(key);
                        Log.e(TAG, "写入配置数据是:!!!!!!!!!!!!!key:" + key + "\tvalue:" + value);
                        // A 400 ms pause comes before every key's write, on both USB and non-USB
                        // paths.
                        SystemClock.sleep(400);
                        if (isUSB) {
                            byte[] bt = Arrays.copyOf(get06CommandHex(key, value), 64);
                            // n holds the count from this first send only. The resend loop below
                            // does not update it, so itemFlag reflects the first send.
                            int n = usbConn.bulkTransfer(usbOut, bt, bt.length, 500);
                            byte[] rs2 = new byte[192];
                            SystemClock.sleep(200);
                            // Both reads use the same buffer, so the function-code check below
                            // sees whatever the two reads left in rs2.
                            usbConn.bulkTransfer(usbIn, rs2, rs2.length, 800);
                            usbConn.bulkTransfer(usbIn, rs2, rs2.length, 500);

                            // Byte 1 of the reply must echo function code 0x06. Until it does, the
                            // same frame is resent after 300 ms and two reads; when both reads get
                            // nothing the write run ends as failed.
                            Byte functionCode = rs2[1];
                            while (functionCode != 0x06) { //未收到06应答则重发
                                bt = Arrays.copyOf(get06CommandHex(key, value), 64);
                                usbConn.bulkTransfer(usbOut, bt, bt.length, 500);
                                SystemClock.sleep(300);
                                int got = usbConn.bulkTransfer(usbIn, rs2, rs2.length, 800);
                                if (usbConn.bulkTransfer(usbIn, rs2, rs2.length, 800) < 0 && got < 0)
                                    break;
                                functionCode = rs2[1];
                                Log.e("==========", "写入配置数据是:!!!!!!!!!!!!!rs = :" + key);
                            }
                            // A byte 1 that is still not 0x06 after the loop clears ok and stops
                            // the key loop. Later keys, including the trailing 2000, are then not
                            // written in this run.
                            if (functionCode != 0x06) {
                                ok = false;
                                break;
                            }

                            if (n > 0)
                                itemFlag = true;
                        } else {
                            // Without USB, the write frame goes through sendCommSync, and any
                            // non-null result counts as written.
                            byte[] bf = common.get06CommandHex(key, value);
                            bf = sendCommSync(bf);

                            // A null reply ends the key loop and the reply after the switch
                            // reports the failure.
                            if (bf == null) {
                                ok = false;
                                break;
                            } else
                                itemFlag = true;
                        }
                        // A progress message with the request's what follows every written key. It
                        // carries itemFlag and the running percent, but no bytes.
                        count++;
                        Message msg2 = uiHandler.obtainMessage(msg.what);

                        Bundle data = new Bundle();
                        data.putBoolean("booleanValue", itemFlag);
                        // percent is count × 100 / size with integer division. For example, 2
                        // written out of 6 listed keys gives 33, and an empty list would give 100.
                        data.putInt("percent", (size == 0) ? 100 : count * 100 / size);
                        msg2.setData(data);
                        msg2.sendToTarget();
                    }
                    Log.d(TAG, "写入配置结束!!!!!!!!!!" + "重置密码项");
                    // The reply after the switch reports success at 100 % only if no write failed.
                    setPasswordEnable = false;
                    percent = ok ? 100 : 0;
                    booleanValue = ok;
                    break;
                }
                // Request 3 sends get01CommandHex(0, 0x58) and returns the data bytes of the reply
                // in rs.
                case 3: {
                    //01命令读取 0 - 0x58
                    if (isUSB) {
                        // Unlike the other USB requests, this frame is padded to 8 bytes rather
                        // than 64, and each of the two reads waits up to 800 ms.
                        byte[] bt2 = Arrays.copyOf(get01CommandHex(0, 0x58), 8);
                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 500);
                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, 192, 800);
                        usbConn.bulkTransfer(usbIn, rs2, 192, 800);
                        // A reply whose byte 1 is not 0x01 ends the request with no reply message
                        // at all, so the screen gets nothing back for what 3.
                        if ((rs2[1] & 0xFF) != 0x01)
                            return;

                        // Byte 2 gives how many data bytes follow the three header bytes, and the
                        // copy takes exactly that many. A copy that throws also returns with no
                        // reply message.
                        int len = rs2[2];

                        rs = new byte[len];
                        try {
                            System.arraycopy(rs2, 3, rs, 0, len);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        Log.e("01=====", "收到数据是-----------------" + CHexConver.byte2HexStr(rs, len));

                    } else {
                        rs = sendCommSync(common.get01CommandHex(0, 0x58));
                    }
                    booleanValue = true;
                    break;
                }
                case 4:
                    // historyRead posts its own what-4 replies, so the common reply at the end is
                    // skipped.
                    historyRead();
                    return;
                // Request 5 writes 0 to 10001 and then to 10000. The second write runs only after
                // the first returned a non-null result, and success needs both.
                case 5: {
                    //10001、10000 写0
                    if (isUSB) {
                        byte[] bt = Arrays.copyOf(get06CommandHex(10001, 0), 64);
                        usbConn.bulkTransfer(usbOut, bt, bt.length, 200);
                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        // rs keeps reply bytes 3 to 189, 187 bytes, whatever the real reply length
                        // was.
                        rs = Arrays.copyOfRange(rs2, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(10001, 0));
                    }
                    if (rs == null) {
                        break;
                    }
                    if (isUSB) {
                        byte[] bt = Arrays.copyOf(get06CommandHex(10000, 0), 64);
                        usbConn.bulkTransfer(usbOut, bt, bt.length, 200);
                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        rs = Arrays.copyOfRange(rs2, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(10000, 0));
                    }
                    if (rs == null) {
                        break;
                    }
                    booleanValue = true;
                    break;
                }
                // Request 6 sets the device clock from the dateTime milliseconds in the bundle. It
                // writes the fields one by one into 0x48 to 0x4E: year − 2000, month, day, day of
                // week, hour, minute and second. It stops at the first null result, so later
                // fields keep their earlier values.
                case 6: {
                    //写入日期时间
                    long dateTime = msg.getData().getLong("dateTime");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(dateTime);
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from 0, so +1 gives 1 to 12. DAY_OF_WEEK runs from 1
                    // (Sunday) to 7 (Saturday), so −1 gives 0 to 6. All fields come from
                    // Calendar.getInstance, which uses the default time zone.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day_of_week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    int second = calendar.get(Calendar.SECOND);
                    if (isUSB) {
                        // Every USB step here has the same shape: a 64-byte frame, a 300 ms pause,
                        // two reads of up to 2 s each, and reply bytes 3 to 189 kept in rs.
                        byte[] bt = Arrays.copyOf(get06CommandHex(0x48, year - 2000), 64);
                        usbConn.bulkTransfer(usbOut, bt, bt.length, 200);
                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        rs = Arrays.copyOfRange(rs2, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(0x48, year - 2000));
                    }
                    if (rs == null)
                        break;
                    if (isUSB) {
                        byte[] bt2 = Arrays.copyOf(get06CommandHex(0x49, month), 64);
                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                        byte[] rs3 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs3, rs3.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs3, rs3.length, 2000);
                        rs = Arrays.copyOfRange(rs3, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(0x49, month));
                    }
                    if (rs == null)
                        break;
                    if (isUSB) {
                        byte[] bt3 = Arrays.copyOf(get06CommandHex(0x4A, day), 64);
                        usbConn.bulkTransfer(usbOut, bt3, bt3.length, 200);
                        byte[] rs4 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs4, rs4.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs4, rs4.length, 2000);
                        rs = Arrays.copyOfRange(rs4, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(0x4A, day));
                    }
                    if (rs == null)
                        break;
                    if (isUSB) {
                        byte[] bt4 = Arrays.copyOf(get06CommandHex(0x4B, day_of_week), 64);
                        usbConn.bulkTransfer(usbOut, bt4, bt4.length, 200);
                        byte[] rs5 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs5, rs5.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs5, rs5.length, 2000);
                        rs = Arrays.copyOfRange(rs5, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(0x4B, day_of_week));
                    }
                    if (rs == null)
                        break;
                    if (isUSB) {
                        byte[] bt5 = Arrays.copyOf(get06CommandHex(0x4C, hour), 64);
                        usbConn.bulkTransfer(usbOut, bt5, bt5.length, 200);
                        byte[] rs6 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs6, rs6.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs6, rs6.length, 2000);
                        rs = Arrays.copyOfRange(rs6, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(0x4C, hour));
                    }
                    if (rs == null)
                        break;
                    if (isUSB) {
                        byte[] bt6 = Arrays.copyOf(get06CommandHex(0x4D, minute), 64);
                        usbConn.bulkTransfer(usbOut, bt6, bt6.length, 200);
                        byte[] rs7 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs7, rs7.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs7, rs7.length, 2000);
                        rs = Arrays.copyOfRange(rs7, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(0x4D, minute));
                    }
                    if (rs == null)
                        break;
                    if (isUSB) {
                        byte[] bt7 = Arrays.copyOf(get06CommandHex(0x4E, second), 64);
                        usbConn.bulkTransfer(usbOut, bt7, bt7.length, 200);
                        byte[] rs8 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs8, rs8.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs8, rs8.length, 2000);
                        rs = Arrays.copyOfRange(rs8, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(0x4E, second));
                    }
                    if (rs == null)
                        break;

                    booleanValue = true;
                    break;
                }
                // Request 7 splits hours across two registers: hours / 10000 goes to 0xc0 and
                // hours % 10000 to 0xc1, then minutes goes unsplit to 0xc2. For hours 25000 the
                // two values are 2 and 5000. Each step runs only after the previous one returned a
                // non-null result.
                case 7: {
                    int hours = msg.getData().getInt("hours");
                    int minutes = msg.getData().getInt("minutes");
                    int hours1 = hours / 10000;
                    int hours2 = hours % 10000;

                    if (isUSB) {
                        // On USB each frame of requests 7, 8 and 9 is sent twice, back to back,
                        // before the two reads.
                        byte[] bt2 = Arrays.copyOf(get06CommandHex(0xc0, hours1), 64);
                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);

                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);

                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        rs = Arrays.copyOfRange(rs2, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(0xc0, hours1));
                    }
                    if (rs == null)
                        break;
                    if (isUSB) {
                        byte[] bt2 = Arrays.copyOf(get06CommandHex(0xc1, hours2), 64);
                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);

                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);

                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        rs = Arrays.copyOfRange(rs2, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(0xc1, hours2));
                    }
                    if (rs == null)
                        break;
                    if (isUSB) {
                        byte[] bt2 = Arrays.copyOf(get06CommandHex(0xc2, minutes), 64);
                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);

                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);

                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        rs = Arrays.copyOfRange(rs2, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(0xc2, minutes));
                    }
                    if (rs == null)
                        break;
                    booleanValue = true;
                    break;
                }
                // Request 8 writes times / 10000 to 0xc4 and times % 10000 to 0xc5; 30007 gives 3
                // and 7. times is echoed back as intValue whether or not the writes succeed.
                case 8: {
                    int times = msg.getData().getInt("times");
                    rsInt = times;
                    if (isUSB) {
                        byte[] bt2 = Arrays.copyOf(get06CommandHex(0xc4, times / 10000), 64);
                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);

                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);

                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        rs = Arrays.copyOfRange(rs2, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(0xc4, times / 10000));
                    }
                    if (rs == null)
                        break;
                    if (isUSB) {
                        byte[] bt2 = Arrays.copyOf(get06CommandHex(0xc5, times % 10000), 64);
                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);

                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);

                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        rs = Arrays.copyOfRange(rs2, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(0xc5, times % 10000));
                    }
                    if (rs == null)
                        break;
                    booleanValue = true;
                    break;
                }
                // Request 9 applies the same split to kWh, writing to 0xc6 and 0xc7; 150250 gives
                // 15 and 250. kWh is echoed as intValue.
                case 9: {
                    int kWh = msg.getData().getInt("kWh");
                    rsInt = kWh;

                    int kWh1 = kWh / 10000;
                    int kWh2 = kWh % 10000;
                    if (isUSB) {
                        byte[] bt2 = Arrays.copyOf(get06CommandHex(0xc6, kWh1), 64);
                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);

                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);

                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        rs = Arrays.copyOfRange(rs2, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(0xc6, kWh1));
                    }
                    if (rs == null)
                        break;
                    if (isUSB) {
                        byte[] bt2 = Arrays.copyOf(get06CommandHex(0xc7, kWh2), 64);
                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);

                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);

                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        rs = Arrays.copyOfRange(rs2, 3, 190);
                    } else {
                        rs = sendCommSync(common.get06CommandHex(0xc7, kWh2));
                    }
                    if (rs == null)
                        break;
                    booleanValue = true;
                    break;
                }
                // Request 13 sends common.get05CommandHex for the address in the bundle. Any
                // non-null result counts as success. On USB, rs carries reply bytes 3 to 189.
                case 13: {
                    int address = msg.getData().getInt("address");
                    if (isUSB) {
                        byte[] bt2 = Arrays.copyOf(common.get05CommandHex(address), 64);
                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, 192, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, 192, 2000);
                        rs2 = Arrays.copyOfRange(rs2, 3, 190);
                        rs = rs2;
                    } else {
                        rs = sendCommSync(common.get05CommandHex(address));
                    }
                    if (rs != null) {
                        booleanValue = true;
                    }
                    break;
                }
                case 14: {
                    //读取运行状态 0 - 85
                    if (isUSB) {
                        // Here the frame comes from common.get03CommandHex rather than the
                        // list-returning builder. The 85 registers make 170 data bytes, which sit
                        // at the start of the fixed 187-byte rs, followed by the rest of the
                        // buffer.
                        byte[] bt2 = Arrays.copyOf(common.get03CommandHex(0, 85), 64);
                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, 192, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, 192, 2000);
                        rs = Arrays.copyOfRange(rs2, 3, 190);
                        Log.e("02=====", "基本运行状态-----------------" + CHexConver.byte2HexStr(rs, rs.length));
                    } else {
                        rs = sendCommSync(common.get03CommandHex(0, 85));
                    }
                    if (rs != null) {
                        booleanValue = true;
                    }
                    break;
                }
                // Request 16 reads the single register 1104. On USB, rs starts after the three
                // header bytes, so rs[1] is the second data byte. Success needs that byte to be
                // non-zero; a zero reports false.
                case 16: {
                    if (isUSB) {
                        List<byte[]> byList = get03CommandHex(1104, 1);
                        if (byList.size() <= 0) {
                            break;
                        }
                        usbOut.getMaxPacketSize();
                        byte[] bt = Arrays.copyOf(byList.get(0), 64);
                        usbConn.bulkTransfer(usbOut, bt, bt.length, 200);
                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        rs2 = Arrays.copyOfRange(rs2, 3, 190);
                        rs = rs2;

                    } else {
                        rs = sendCommSync(common.get03CommandHex(1104, 1));
                    }
                    if (rs != null) {
                        if (CHexConver.byte2Int(rs[1]) != 0) {
                            booleanValue = true;
                        }

                    }
                    break;
                }
                case 18:
                    Log.d(TAG, "WHAT_GET_DEV_MODEL");
                    // getHdModelFromBle supplies the result, and rs stays null in the reply.
                    booleanValue = getHdModelFromBle();
                    break;
                // Request 22 reads 28 registers from 1052. A complete reply has byte count 0x38 =
                // 56, and anything else triggers the resend loop below.
                case 22: {
                    if (isUSB) {
                        List<byte[]> byList = get03CommandHex(1052, 28);
                        if (byList.size() <= 0) {
                            break;
                        }
                        byte[] bt = Arrays.copyOf(byList.get(0), 64);
                        usbConn.bulkTransfer(usbOut, bt, bt.length, 200);
                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 1000);

                        //数据长度不是0x38则重发
                        while ((rs2[2] & 0xFF) != 0x38) {
                            // Resends use the unpadded common frame, a 100 ms pause and a single
                            // read with a 200 ms timeout. A read that returns 0 or less ends the
                            // loop.
                            bt = common.get03CommandHex(1052, 28);
                            usbConn.bulkTransfer(usbOut, bt, bt.length, 200);
                            SystemClock.sleep(100);
                            if (usbConn.bulkTransfer(usbIn, rs2, rs2.length, 200) <= 0)
                                break;
                        }
                        // The count is checked again because the loop can also end on a failed
                        // read. A wrong count stops the request with false.
                        if ((rs2[2] & 0xFF) != 0x38) {
                            break;
                        }

                        // Exactly the 56 data bytes at reply indices 3 to 58 are kept in rs.
                        int len = rs2[2] & 0xFF;
                        rs = new byte[len];
                        System.arraycopy(rs2, 3, rs, 0, len);

                    } else {
                        rs = sendCommSync(common.get03CommandHex(1052, 28));
                    }
                    if (rs != null) {
                        booleanValue = true;
                    }
                    break;
                }
                // Request 23 reads the single register 1080. It returns that register's second
                // data byte, converted through CHexConver.byte2Int, as intValue, together with the
                // raw bytes.
                case 23: {
                    if (isUSB) {
                        List<byte[]> byList = get03CommandHex(1080, 1);
                        if (byList.size() <= 0) {
                            break;
                        }
                        usbOut.getMaxPacketSize();
                        byte[] bt2 = Arrays.copyOf(byList.get(0), 64);
                        usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                        byte[] rs2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                        rs2 = Arrays.copyOfRange(rs2, 3, 190);
                        rs = rs2;

                    } else {
                        rs = sendCommSync(common.get03CommandHex(1080, 1));
                    }
                    if (rs == null) {
                        break;
                    }
                    rsInt = CHexConver.byte2Int(rs[1]);
                    booleanValue = true;
                    break;
                }
                // USB only. The 2000/1 request is repeated 300 ms apart until byte 1 of the raw
                // reply is 3 or a read gets nothing. rs is left as the full 192-byte buffer,
                // leading bytes included, and booleanValue stays false. In BLE mode nothing is
                // sent.
                case 24: {
                    //USB读取2000，直到收到03应答
                    if (isUSB) {
                        byte[] bt = common.get03CommandHex(2000, 1);
                        usbConn.bulkTransfer(usbOut, bt, bt.length, 200);
                        rs = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, rs, 192, 500);
                        usbConn.bulkTransfer(usbIn, rs, 192, 500);
                        while (rs[1] != 3) {
                            SystemClock.sleep(300);
                            bt = common.get03CommandHex(2000, 1);
                            usbConn.bulkTransfer(usbOut, bt, bt.length, 200);
                            rs = new byte[192];
                            SystemClock.sleep(300);
                            if (usbConn.bulkTransfer(usbIn, rs, 192, 500) < 0)
                                break;
                        }
                    }
                    break;
                }

            }

            // This is the common reply, posted under the request's what. bytes01 and bytes03 are
            // always null here, and percent is non-zero only after request 1.
            Message msg2 = uiHandler.obtainMessage(msg.what);

            Bundle data = new Bundle();
            data.putBoolean("booleanValue", booleanValue);
            data.putByteArray("bytes", rs);
            data.putByteArray("bytes01", null);
            data.putByteArray("bytes03", null);
            data.putInt("percent", percent);
            data.putInt("intValue", rsInt);
            msg2.setData(data);
            msg2.sendToTarget();
        }
    }

    /**
     * Returned from onBind. getService gives bound clients the running service, so they can call
     * setHandler, getValue and the other methods directly.
     */
    public class ServiceBleBinder extends Binder {
        public ServiceBle4000 getService() {
            return ServiceBle4000.this;
        }
    }

    @Override
    public int getHdModel() {
        return devModel;
    }

    /**
     * Only a false-to-true change posts what 17 and asks for the device model through
     * ctrGetDevModel. Repeated true calls, and any false call, just store the flag.
     */
    void setConnectStateDev(boolean flag) {
        if (!connectStateDev && flag) {
            Message message = uiHandler.obtainMessage(17);
            Bundle bundle = new Bundle();
            bundle.putBoolean("booleanValue", true);
            message.setData(bundle);
            message.sendToTarget();

            ctrGetDevModel();

        }
        connectStateDev = flag;
    }


    /**
     * Changing the model clears fileLoc. devModel and isCAN are updated whenever either one
     * differs, even with no screen attached. What 18 with the new model is posted only when a
     * screen handler exists.
     */
    public void setHdModel(int model, boolean iscan) {
        //切换型号后，重置文件地址
        if (model != devModel) {
            fileLoc = null;
        }
        if (isCAN != iscan || model != devModel) {
            devModel = model;
            isCAN = iscan;

            //界面未开启
            if (uiHandler == null) {
                return;
            }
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
    }

    /**
     * 切换型号，设置对应的配置名称
     *
     * @param model
     */
    @Override
    public void switchHDModel(int model) {
        // Unlike setHdModel, this posts nothing. Models 2 and 3 set the config name on dataC,
        // dataP and dataH but not on dataX, and other models leave the names as they were. A model
        // change also clears fileLoc.
        if (devModel != model) {
            devModel = model;
            fileLoc = null;
        }
        if (model == 2) {
            //for HGM4010
            dataC.conName = "HGM4010N";
            dataP.conName = "HGM4010N";
            dataH.conName = "HGM4010N";
        } else if (model == 3) {
            dataC.conName = "HGM4020N";
            dataP.conName = "HGM4020N";
            dataH.conName = "HGM4020N";
        }
    }

    /**
     * Returns key 1073 from dataH, the value last read from the device, not the panel copy.
     */
    @Override
    public int getPasswordHardWare() {
        return dataH.getValue(1073);
    }

    /**
     * 获取控制面板数据
     *
     * @param identifier location key
     * @return data value
     */
    @Override
    public int getValue(int identifier) {
        // Reads from dataP, so callers see their own edits, a loaded file or the defaults, rather
        // than the last device read.
        Log.d("dataP.toString", dataP.toString());
        return dataP.getValue(identifier);
    }

    /**
     * 设置控制面板数据
     *
     * @param identifier location key
     * @param value      value data
     */
    @Override
    public void setValue(int identifier, int value) {
        // In cloud mode the edit also goes to dataX, which writeConfigFromCloud later compares
        // with dataH. dataP is updated in every mode.
        if (BaseApplication.isCloud) {
            dataX.setValue(identifier, value);
        }
        dataP.setValue(identifier, value);
    }

    /**
     * 新建配置，启用默认配置
     */
    @Override
    public void ctrCreateConfig() {
        // dataP is reset to the defaults, and what 20 is posted with flag_int 1. fileLoc is left
        // unchanged.
        Log.d(TAG, "ctrCreateConfig()");
        dataP.copyFrom(dataC);
        Bundle data = new Bundle();
        data.putBoolean("booleanValue", true);
        data.putInt("flag_int", 1);
        Message msg = uiHandler.obtainMessage(20);
        if (null != msg) {
            msg.setTarget(uiHandler);
            msg.setData(data);
            msg.sendToTarget();
        }
    }

    /**
     * 打开文件
     */
    @Override
    public void ctrOpenCfg(String fileLoc) {
        // dataP is replaced by a newly parsed object rather than copied into, so a reference held
        // to the earlier dataP no longer follows the panel. On any exception nothing is posted and
        // fileLoc keeps its old value; fileLoc is stored only after a successful parse.
        InputStream in;
        Bundle data = new Bundle();
        data.putInt("flag_int", 2);
        try {
            in = new FileInputStream(fileLoc);
            try {
                dataP = ConfigXmlPaser4000.parse(in);
            } finally {
                in.close();
            }
            data.putBoolean("booleanValue", true);
            Message msg = uiHandler.obtainMessage(21);
            if (null != msg) {
                msg.setTarget(uiHandler);
                msg.setData(data);
                msg.sendToTarget();
            }

            this.fileLoc = fileLoc;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存文件
     *
     * @param fileLoc 文件全路径
     */
    @Override
    public void ctrSaveFile(String fileLoc) {
        // fileLoc is stored before writing, so it changes even when the save fails. Missing parent
        // folders and the file are created first. A serializer exception clears saveFlag and
        // deletes the file, and what 19 reports the result together with the path.
        this.fileLoc = fileLoc;
        File file = new File(this.fileLoc);
        if (!file.exists()) {
            FileUtils.createFileAndFolder(file);
        }
        boolean saveFlag = true;
        //写入存储
        try {
            ConfigXmlSerializer4000.serialize(dataP, file);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            saveFlag = false;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            saveFlag = false;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            saveFlag = false;
        } catch (IOException e) {
            e.printStackTrace();
            saveFlag = false;
        }
        if (!saveFlag) {
            file.delete();
        }
        Message msg = uiHandler.obtainMessage(19);
        Bundle data = new Bundle();
        data.putBoolean("booleanValue", saveFlag);
        data.putString("fileLoc", this.fileLoc);
        msg.setData(data);
        msg.sendToTarget();
    }

    /**
     * Reads the history log into one what-4 reply. A two-register header at 10000 gives the
     * capacity and the record count. capacity × 4 registers are then read from 10002 in chunks,
     * joined, and rotated so that the bytes after the first recordIndex × 8 come first. Failures
     * and both empty cases also reply with what 4.
     */
    private void historyRead() {
        Bundle data = new Bundle();
        // This msg2 is obtained here, but every send below obtains a fresh one and attaches the
        // same data bundle.
        Message msg2 = uiHandler.obtainMessage(4);
        msg2.setData(data);
        int registerCount, capacity, recordIndex;
        byte[] rs;
        byte[] rs2 = null;
        if (isUSB) {
            // On USB the header read uses the single-frame pattern with no resend. A list with no
            // frame returns with no reply at all.
            List<byte[]> byList = get03CommandHex(10000, 2);
            if (byList.size() <= 0) {
                return;
            }
            usbOut.getMaxPacketSize();
            byte[] bt = byList.get(0);
            byte[] bt2 = Arrays.copyOf(bt, 64);
            int n = usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
            byte[] rs3 = new byte[192];
            SystemClock.sleep(300);
            usbConn.bulkTransfer(usbIn, rs3, rs3.length, 2000);
            usbConn.bulkTransfer(usbIn, rs3, rs3.length, 2000);

            Log.e("03dao10000", "       发送的内容是:" + CHexConver.byte2HexStr(bt, bt.length) + "\t实际发送长度是" + n);
            Log.e("03dao10000", "收到数据是-----------------" + CHexConver.byte2HexStr(rs3, rs3.length));
            // rs2 keeps reply bytes 3 to 189, so rs2[1] and rs2[3] below are the second and fourth
            // data bytes, the low bytes of the two header registers.
            rs2 = Arrays.copyOfRange(rs3, 3, 190);
        } else {
            rs2 = sendCommSync(common.get03CommandHex(10000, 2));
        }

        if (rs2 == null) {
            data.putBoolean("booleanValue", false);
            msg2 = uiHandler.obtainMessage(4);
            msg2.setData(data);
            msg2.sendToTarget();
            return;
        }
        //容量
        capacity = CHexConver.byte2Int(rs2[1]);
        // A capacity of 0 is an empty history. It reports true with a zero-length bytes array, and
        // no chunk reads run.
        if (capacity == 0) {
            //空历史记录
            data.putBoolean("booleanValue", true);
            data.putByteArray("bytes", new byte[0]);
            msg2 = uiHandler.obtainMessage(4);
            msg2.setData(data);
            msg2.sendToTarget();
            return;
        }
        //记录条数
        recordIndex = CHexConver.byte2Int(rs2[3]);
        // recordIndex is clamped to capacity. With capacity 50 and a count of 60 it is treated as
        // 50, so the split below never asks for more than the history holds.
        if (recordIndex > capacity) {
            recordIndex = capacity;
        }
        // registerCount is capacity × 4 and is the total count requested across all chunks. For
        // example, capacity 50 gives 200.
        registerCount = capacity * 4;

        List<byte[]> byListReceive = new ArrayList<byte[]>();

        // Requests go out in chunks of at most 93, starting at 10002 + len. For registerCount 200 that
        // is 93 at 10002, 93 at 10095 and 14 at 10188. block is set back to 93 on every pass and
        // trimmed only for the last chunk, and len advances by the chunk just requested.
        int block = 0;
        for (int len = 0; len < registerCount; len += block) {
            block = 93;
            if (len + block > registerCount) {
                block = registerCount - len;
            }

            if (isUSB) {
                int address = 10002 + len;

                List<byte[]> byList = get03CommandHex(address, block);
                if (byList.size() <= 0) {
                    return;
                }
                usbOut.getMaxPacketSize();
                byte[] bt = byList.get(0);
                byte[] bt2 = Arrays.copyOf(bt, 64);
                int n = usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                rs2 = new byte[192];
                SystemClock.sleep(300);
                usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                // Byte 2 of the reply is its byte count, and zero means no data. The same request
                // is rebuilt and resent until the count is non-zero or both reads get nothing,
                // which reports false. The copy below keeps exactly dataLen bytes after the three
                // leading bytes.
                int dataLen = (rs2[2] & 0xff);
                //未收到数据则重发
                while (dataLen == 0x00) {
                    byList = get03CommandHex(address, block);
                    if (byList.size() <= 0) {
                        return;
                    }
                    bt = byList.get(0);
                    bt2 = Arrays.copyOf(bt, 64);
                    n = usbConn.bulkTransfer(usbOut, bt2, bt2.length, 200);
                    SystemClock.sleep(300);
                    int got = usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000);
                    if (usbConn.bulkTransfer(usbIn, rs2, rs2.length, 2000) < 0 && got < 0)
                        break;
                    dataLen = (rs2[2] & 0xff);
                }
                Log.e("03dao12222", "       发送的内容是:" + CHexConver.byte2HexStr(bt, bt.length) + "\t实际发送长度是" + n);
                Log.e("03dao12222", "收到数据是-----------------" + CHexConver.byte2HexStr(rs2, rs2.length));
                // A count that is still zero after the loop gives null, which reports false below
                // and drops the chunks already read.
                rs = dataLen == 0 ? null : Arrays.copyOfRange(rs2, 3, dataLen + 3);
            } else {
                // Without USB, each chunk is one sendCommSync call. A null result reports false
                // and returns without the data read so far.
                rs = sendCommSync(common.get03CommandHex(10002 + len, block));
            }
            if (rs != null) {
                byListReceive.add(rs);
            } else {
                data.putBoolean("booleanValue", false);
                msg2 = uiHandler.obtainMessage(4);
                msg2.setData(data);
                msg2.sendToTarget();
                return;
            }
        }
        // The chunks are joined in the order they were requested, so the bytes follow the register
        // order from 10002 upward.
        rs = CHexConver.connectByteArrays(byListReceive);
        // An empty join reports true but sets no bytes key in the bundle.
        if (rs.length == 0) {
            data.putBoolean("booleanValue", true);
            msg2 = uiHandler.obtainMessage(4);
            msg2.setData(data);
            msg2.sendToTarget();
            return;
        }
        // The split below needs at least recordIndex × 8 bytes. A shorter result is reported as
        // false but still carries the bytes received, so the UI gets the partial data.
        if (rs.length < recordIndex * 8) {
            //返回异常
            data.putBoolean("booleanValue", false);
            data.putByteArray("bytes", rs);
            msg2 = uiHandler.obtainMessage(4);
            msg2.setData(data);
            msg2.sendToTarget();
            return;
        }
        byte[] bytes1, bytes2, bytes;
        // Rotation: the first recordIndex × 8 bytes move to the end. With recordIndex 3 and 40 bytes
        // received, bytes 24..39 come first, then bytes 0..23.
        bytes1 = Arrays.copyOfRange(rs, 0, recordIndex * 8);
        bytes2 = Arrays.copyOfRange(rs, recordIndex * 8, rs.length);
        List<byte[]> bytesList = new ArrayList<byte[]>();
        bytesList.add(bytes2);
        bytesList.add(bytes1);
        // The rotated array goes to the screen with true under what 4.
        bytes = CHexConver.connectByteArrays(bytesList);
        //返回数据
        data.putBoolean("booleanValue", true);
        data.putByteArray("bytes", bytes);
        msg2 = uiHandler.obtainMessage(4);
        msg2.setData(data);
        msg2.sendToTarget();

    }

    //***************------------------云端数据操作-------------***************

    static final int CONFIG_1000_LENGTH = 84;
    /**
     * CONFIG_1000_LENGTH above, together with these two, gives the register counts of the three
     * config blocks. They are shared by the device reads in requests 0 and 1 and by the cloud read
     * chain, and they match the write ranges in request 1.
     */
    static final int CONFIG_1106_LENGTH = 69;
    static final int CONFIG_2000_LENGTH = 64;
    /**
     * These hold the data bytes of each block from the cloud chain until the 2000 step fills dataH
     * from all three.
     */
    byte[] config1000, config1106, config2000;
    // "005" (no answer) replies still resent before the chain fails; reset to 3 at each end.
    int reTry = 3;

    /**
     * 从云端读取配置1000内容
     *
     * @param what 发送uiHandler的what
     */
    public void getConfigFromCloud1000(final int what) {
        // Starts the cloud config read of block 1000, then 1101, then 2000. what is the code for
        // the replies. What 26 marks a read made before a cloud write; such a read hands over to
        // writeConfigFromCloud, and its failures come back under what 1.
        Common common = Common.getInstance();
        // The frame targets BaseApplication.MKDZ. It is sent as hex text together with hostid, the
        // index byte from Common and mUUID in the JSON built by MyHttpRequest.
        String mingling = Common.byte2hex(common.get03CommandHex(1000, CONFIG_1000_LENGTH, BaseApplication.MKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        // enqueue returns at once. The callbacks run on an OkHttp thread, and the next step is
        // started from inside onResponse.
        Call call = client.newCall(request);
        // A network failure reports false. The chain runs 1000, then 1101, then 2000.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // What 26 maps to what 1, so a failed read made before a cloud write is reported
                // under the same what as device writes.
                sendCloudFailed(26 == what ? 1 : what);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String responseStr = response.body().string();
                Log.e(TAG, responseStr);

                JSONObject jsonObject;
                // A body that is not JSON reports false.
                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        //得到数据
                        JSONObject object = jsonObject.optJSONObject("obj");
                        // Only the first comma-separated part of params is decoded from hex. Its
                        // byte 2 is the data byte count, and the copy offset works out to 3 for
                        // any length. For 84 registers the 168 bytes at indices 3 to 170 are kept.
                        String params = object.optString("params");
                        //获取完整命令
                        byte[] bytes = Common.hexStringToByte(params.split(",")[0]);
                        //得到数据长度
                        int length = bytes[2] & 0xFF;
                        //指令数据
                        byte[] bytes_mingling = new byte[length];
                        // If the copy throws, the chain ends with false. The sleep runs on
                        // OkHttp's callback thread.
                        try {
                            //复制数据到新数组
                            System.arraycopy(bytes, length - bytes_mingling.length + 3, bytes_mingling, 0, bytes_mingling.length);
                            config1000 = bytes_mingling;
                            //休眠0.4s
                            Thread.sleep(400);
                        } catch (Exception e) {
                            //读取数据失败
                            if (config1000 != bytes_mingling) {
                                // config1000 still differing from bytes_mingling means the copy
                                // threw before the assignment. An exception after the assignment,
                                // such as an interrupted sleep, lets the chain continue to block
                                // 1101.
                                sendCloudFailed(26 == what ? 1 : what);
                                return;
                            }
                        }

                        //读取下一项
                        getConfigFromCloud1106(what);
                    } else {

                        String msg = jsonObject.optString("msg");
                        // A message ending in "005" repeats the read, up to reTry times. Any
                        // other failure ends the chain with booleanValue false.
                        if (msg.endsWith("005") && reTry > 0) {
                            reTry--;
                            // The retry rebuilds the frame and the request from scratch, and reTry
                            // stays lowered for the later steps of the chain.
                            getConfigFromCloud1000(what);
                        } else {
                            reTry = 3;
                            // reTry is restored before the failure is reported, so the next chain
                            // starts with three resends again.
                            jsonBackFaild(jsonObject);

                            Message message = uiHandler.obtainMessage(26 == what ? 1 : what);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("booleanValue", false);
                            message.setData(bundle);
                            message.sendToTarget();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendCloudFailed(26 == what ? 1 : what);
                }
            }
        });


    }

    /**
     * 从云端读取配置1106内容
     * 成功后调用 getConfigFromCloud2000() 获取配置2000内容
     *
     * @param what 发送uiHandler的what
     */
    private void getConfigFromCloud1106(final int what) {
        // This second step handles 69 registers from 1101 the same way as the first step. The 138
        // data bytes land in config1106 before block 2000 is requested.
        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get03CommandHex(1101, CONFIG_1106_LENGTH, BaseApplication.MKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendCloudFailed(26 == what ? 1 : what);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String responseStr = response.body().string();
                Log.e(TAG, responseStr);

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        //得到数据
                        JSONObject object = jsonObject.optJSONObject("obj");
                        String params = object.optString("params");
                        //获取完整命令
                        byte[] bytes = Common.hexStringToByte(params.split(",")[0]);
                        //得到数据长度
                        int length = bytes[2] & 0xFF;
                        //指令数据
                        byte[] bytes_mingling = new byte[length];
                        try {
                            //复制数据到新数组
                            System.arraycopy(bytes, length - bytes_mingling.length + 3, bytes_mingling, 0, bytes_mingling.length);
                            config1106 = bytes_mingling;
                            //休眠0.4s
                            Thread.sleep(400);
                        } catch (Exception e) {
                            //读取数据失败
                            if (config1106 != bytes_mingling) {
                                // As in the first step, only a failed copy ends the chain here.
                                // The 0.4 s pause still separates this request from the next one.
                                sendCloudFailed(26 == what ? 1 : what);
                                return;
                            }
                        }

                        //读取下一项
                        getConfigFromCloud2000(what);
                    } else {
                        String msg = jsonObject.optString("msg");
                        // A message ending in "005" retries only this step, drawing on the shared
                        // counter.
                        if (msg.endsWith("005") && reTry > 0) {
                            reTry--;
                            getConfigFromCloud1106(what);
                        } else {
                            reTry = 3;
                            jsonBackFaild(jsonObject);

                            Message message = uiHandler.obtainMessage(26 == what ? 1 : what);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("booleanValue", false);
                            message.setData(bundle);
                            message.sendToTarget();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendCloudFailed(26 == what ? 1 : what);
                }
            }
        });
    }

    /**
     * 从云端读取配置2000内容
     * 读取完成后，调用 dataH.setValue 设置模块参数
     *
     * @param what 发送uiHandler的what
     */
    private void getConfigFromCloud2000(final int what) {
        // This last step reads 64 registers from 2000, giving 128 bytes in config2000. No pause
        // follows, and reTry is reset. With what 26 only dataH is filled and the cloud write
        // starts; otherwise dataH, dataP and dataX are filled and what is answered true.
        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get03CommandHex(2000, CONFIG_2000_LENGTH, BaseApplication.MKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendCloudFailed(26 == what ? 1 : what);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String responseStr = response.body().string();
                Log.e(TAG, responseStr);

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        //得到数据
                        JSONObject object = jsonObject.optJSONObject("obj");
                        String params = object.optString("params");
                        //获取完整命令
                        byte[] bytes = Common.hexStringToByte(params.split(",")[0]);
                        //得到数据长度
                        int length = bytes[2] & 0xFF;
                        //指令数据
                        byte[] bytes_mingling = new byte[length];
                        try {
                            //复制数据到新数组
                            System.arraycopy(bytes, length - bytes_mingling.length + 3, bytes_mingling, 0, bytes_mingling.length);
                            config2000 = bytes_mingling;
                        } catch (Exception e) {
                            //读取数据失败
                            sendCloudFailed(26 == what ? 1 : what);
                            return;
                        }
                        // The counter is reset only once block 2000 is in, ready for the next
                        // chain.
                        reTry = 3;

                        if (what == 26) {
                            // dataX is left untouched here, so writeConfigFromCloud compares the
                            // user's cloud edits with the values just read.
                            dataH.setValue(config1000, config1106, config2000);
                            writeConfigFromCloud();
                        } else {

                            // dataP and dataX are both copied from dataH after it is filled, so a
                            // plain cloud read makes the panel and the cloud copy match the
                            // device.
                            dataH.setValue(config1000, config1106, config2000);
                            dataP.setValue(config1000, config1106, config2000);
                            dataP.setValue(1073, 318);
                            //写入界面数据
                            dataP.copyFrom(dataH);
                            dataX.copyFrom(dataH);
                            Message message = uiHandler.obtainMessage(what);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("booleanValue", true);
                            message.setData(bundle);
                            message.sendToTarget();
                        }
                    } else {
                        String msg = jsonObject.optString("msg");
                        if (msg.endsWith("005") && reTry > 0) {
                            reTry--;
                            getConfigFromCloud2000(what);
                        } else {
                            reTry = 3;
                            jsonBackFaild(jsonObject);

                            Message message = uiHandler.obtainMessage(26 == what ? 1 : what);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("booleanValue", false);
                            message.setData(bundle);
                            message.sendToTarget();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendCloudFailed(26 == what ? 1 : what);
                }
            }
        });
    }


    /**
     * Sends each key that getDifferentKeys returns for dataX against dataH, one request at a time
     * through updataConfig. totalSize is stored in a field that the callbacks read. An empty list
     * answers what 26 with true at once.
     */
    public void writeConfigFromCloud() {
        //对比数据
        List<Integer> differentKeys = ConfigData4000.getDifferentKeys(dataX, dataH);
        totalSize = differentKeys.size();
        if (totalSize == 0) {
            Message msg2 = uiHandler.obtainMessage(26);
            Bundle data = new Bundle();
            data.putBoolean("booleanValue", true);
            msg2.setData(data);
            msg2.sendToTarget();
            return;
        }

        updataConfig(differentKeys, 0);
    }
    long lastTime = 0;
    /**
     * Set by writeConfigFromCloud and read by updataConfig's callbacks to find the last key and to
     * compute progress.
     */
    int totalSize = 0;

    /**
     * 更新数据: a reply within 14000 ms that reports success counts as written, one without
     * success fails the write, and a later reply sends the key again.
     */
    private void updataConfig(final List<Integer> keyList, final int index) {
        //生成请求数据
        String mingling = Common.byte2hex(common.get06CommandHex(keyList.get(index), dataX.getValue(keyList.get(index)), BaseApplication.WRITEMKDZ));

        // The frame writes dataX's value for keyList[index] through BaseApplication.WRITEMKDZ.
        // index must be below the list size, and writeConfigFromCloud guarantees this by never
        // starting with an empty list.
        Log.e("updataConfig, s = " + mingling, "key = " + keyList.get(index) + ", value = " + dataX.getValue(keyList.get(index)));

        byte indexByte = common.getIndexByte();
        // start is taken before the request is built and sent, so the 14000 ms limit covers the
        // whole round trip. A resend takes a new start.
        final long start = System.currentTimeMillis();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            // A network failure reports the write failed (what 1, false) and does not continue the chain.
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
                sendCloudFailed(1);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if ((System.currentTimeMillis() - start) > 14000) {
                    //时间超过14000ms
                    updataConfig(keyList, index);
                    return;
                }
                boolean success = cloudReplySucceeded(response.body().string());
                // A reply without success ends the write as failed (code 1 closes the progress).
                if (!success) {
                    sendCloudFailed(1);
                    return;
                }
                // Progress uses index, the key just written, before the increment. With 4 keys the
                // messages carry 0, 25 and 50 with false, and the fourth success sends true with
                // no percent.
                int startIndex = index + 1;

                // startIndex reaching totalSize means the last key has just been written.
                if (startIndex >= totalSize) {
                    //完成
                    Message msg2 = uiHandler.obtainMessage(26);
                    Bundle data = new Bundle();
                    data.putBoolean("booleanValue", true);
                    msg2.setData(data);
                    msg2.sendToTarget();
                } else {
                    Message msg2 = uiHandler.obtainMessage(26);
                    Bundle data = new Bundle();
                    data.putBoolean("booleanValue", false);
                    data.putInt("percent", index * 100 / totalSize);
                    msg2.setData(data);
                    msg2.sendToTarget();
                    //继续更新
                    updataConfig(keyList, startIndex);
                }

            }
        });
    }

    /**
     * 读取数据
     */
    public void readData() {
        // Reads 0x55 = 85 registers from 0 through the cloud, the same range as request 14. On
        // success it posts what 14 with the 170 data bytes after the three header bytes. A network
        // failure, a reply without success or bad JSON posts nothing.
        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get03CommandHex(0, 0x55, BaseApplication.MKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        //得到数据
                        JSONObject object = jsonObject.optJSONObject("obj");
                        String params = object.optString("params");
                        //获取完整命令
                        byte[] bytes = Common.hexStringToByte(params.split(",")[0]);
                        Log.e(TAG, "data = " + CHexConver.byte2HexStr(bytes));
                        //得到数据长度
                        int length = bytes[2] & 0xFF;
                        //指令数据
                        byte[] bytes_mingling = new byte[length];
                        //复制数据到新数组
                        System.arraycopy(bytes, 3, bytes_mingling, 0, bytes_mingling.length);
                        Log.e(TAG, "b = " + CHexConver.byte2HexStr(bytes_mingling));

                        Message msg = uiHandler.obtainMessage(14);
                        Bundle data = new Bundle();
                        data.putBoolean("booleanValue", true);
                        data.putByteArray("bytes", bytes_mingling);
                        msg.setData(data);
                        msg.sendToTarget();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Cloud chain: 0xc0 gets hours / 10000, then 0xc1 gets hours % 10000, then 0xc2 gets minutes. Each step runs
     * only after the previous one reported success, and the last sets isFinish and broadcasts. For
     * hours 123456 the values are 12 and 3456.
     */
    public void setLaunchedTimeH1(final int hours, final int minutes) {
        // Only the first step is built here. setLaunchedTimeH2 receives the full hours and splits
        // it again. A failed request or a reply without success stops the chain with nothing
        // posted and isFinish unchanged.
        int h1 = hours / 10000;
        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get06CommandHex(0x00c0, h1, BaseApplication.WRITEMKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        setLaunchedTimeH2(hours, minutes);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void setLaunchedTimeH2(int hours, final int minutes) {
        // This second step writes hours % 10000 to 0xc1, then moves on to setLaunchedTimeM only if
        // the reply reports success.
        int h2 = hours % 10000;
        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get06CommandHex(0x00c1, h2, BaseApplication.WRITEMKDZ));
        byte indexByte = common.getIndexByte();
        final String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        setLaunchedTimeM(minutes);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Last step. minutes is written to 0xc2 unsplit.
     */
    public void setLaunchedTimeM(int minutes) {
        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get06CommandHex(0x00c2, minutes, BaseApplication.WRITEMKDZ));
        byte indexByte = common.getIndexByte();
        final String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        isFinish = true;
                        // isFinish is set, and the broadcast is sent, only after all three writes
                        // of the chain have succeeded.
                        sendMyBroadcast();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Cloud chain: 0xc4 gets runTime / 10000, then 0xc5 gets runTime % 10000. For 87654 the values are 8 and
     * 7654.
     */
    public void setRunTime1(final int runTime) {
        // This is the first of two steps. A failure at either step stops the chain with nothing
        // posted and isFinish unchanged.
        int h1 = runTime / 10000;
        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get06CommandHex(0x00c4, h1, BaseApplication.WRITEMKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        setRunTime2(runTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    public void setRunTime2(int runTime) {
        // This second and last step writes runTime % 10000 to 0xc5. Success sets isFinish and
        // sends the broadcast.
        final int h2 = runTime % 10000;
        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get06CommandHex(0x00c5, h2, BaseApplication.WRITEMKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        isFinish = true;
                        sendMyBroadcast();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void setKWH1(final int kwh) {
        // Cloud chain for kWh: kwh / 10000 goes to 0xc6, then setKWH2 writes kwh % 10000 to 0xc7,
        // the same split as request 9; 150250 gives 15 and 250. A failure stops the chain with
        // nothing posted.
        int kwh1 = kwh / 10000;
        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get06CommandHex(0x00c6, kwh1, BaseApplication.WRITEMKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        setKWH2(kwh);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    public void setKWH2(final int kwh) {
        // This is the last step of the kWh chain. Success sets isFinish and sends the broadcast.
        final int kwh2 = kwh % 10000;
        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get06CommandHex(0x00c7, kwh2, BaseApplication.WRITEMKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        isFinish = true;
                        sendMyBroadcast();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setTimeY(final long dateTime) {
        // Cloud chain for the clock. year − 2000 goes to 0x48, then month, day, day of week, hour
        // and minute go to 0x49 through 0x4D. Each step starts only after the previous reply
        // reported success. Every step recomputes its field from the same dateTime in the default
        // time zone, so all the fields describe one instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        int year = calendar.get(Calendar.YEAR) - 2000;

        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get06CommandHex(0x0048, year, BaseApplication.WRITEMKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        setTimeM(dateTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setTimeM(final long dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        // MONTH counts from 0, so +1 gives 1 to 12. The trailing − 0 changes nothing.
        int month = calendar.get(Calendar.MONTH) + 1 - 0;//0-1月

        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get06CommandHex(0x0049, month, BaseApplication.WRITEMKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        setTimeD(dateTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setTimeD(final long dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        // DAY_OF_MONTH is already 1-based and is sent unchanged, 1 to 31.
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get06CommandHex(0x004a, day, BaseApplication.WRITEMKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        setTimeDofW(dateTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setTimeDofW(final long dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        // DAY_OF_WEEK − 1 maps Sunday to 0 and Saturday to 6, the same mapping as request 6.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get06CommandHex(0x004b, dayOfWeek, BaseApplication.WRITEMKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        setTimeH(dateTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setTimeH(final long dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        // HOUR_OF_DAY gives the 24-hour hour, 0 to 23, so an afternoon hour such as 3 PM is sent
        // as 15.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get06CommandHex(0x004c, hour, BaseApplication.WRITEMKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
                        setTimeMinte(dateTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setTimeMinte(long dateTime) {
        // This is the last step of the clock chain: the minute, 0 to 59, goes to 0x4D. Success
        // sets isFinish and sends the broadcast, and a failure here or earlier posts nothing.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        int minte = calendar.get(Calendar.MINUTE);

        Common common = Common.getInstance();
        String mingling = Common.byte2hex(common.get06CommandHex(0x004d, minte, BaseApplication.WRITEMKDZ));
        byte indexByte = common.getIndexByte();
        String paramsJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(indexByte), BaseApplication.mUUID, mingling);
        Log.e(TAG, paramsJSON);

        //设置超时设置
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, paramsJSON);
        //创建请求
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject jsonObject;

                try {
                    jsonObject = new JSONObject(responseStr);
                    if (jsonObject.optBoolean("success")) {
                        //成功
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
