/*
 * Runs as a bound service that reads and writes a generator controller's configuration registers,
 * either directly through the base class's synchronous link (sendCommSync, switched to USB when
 * isUSB is set) or through a cloud HTTP endpoint that relays the same hex commands. Direct work is
 * queued as Messages to MyHandler, which runs on the base class's handlerThread looper, blocks on
 * each request and answers with one Message to uiHandler under the same what code. Cloud work is a
 * chain of OkHttp callbacks, each starting the next request from its onResponse and sharing the
 * reTry, config-block and totalSize fields. Four ConfigData6100_4G objects hold the state: dataC
 * defaults, dataP the working copy the UI edits and files save, dataH the last values read from
 * hardware, and dataX the values the cloud write pushes. The UI must install its handler with
 * setHandler before any request, since replies are sent through uiHandler.
 */
package com.garlador.igmp6ble.hgm6100_4G;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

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
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Owns the four configuration snapshots and the cloud scratch fields; every reply to the UI
 * travels as a Message to uiHandler, with the result in a Bundle under keys such as booleanValue,
 * bytes, percent and intValue.
 */
public class ServiceBle6100_4G extends BaseServiceBle {
    static final String TAG= "ServiceBle6100_4G";
    /**
     * Parsed once in onCreate from the bundled raw XML resource; ctrCreateConfig copies it into
     * dataP to start a new configuration from these defaults.
     */
    ConfigData6100_4G dataC;   //初始引用配置  （默认值）

    /**
     * The configuration the UI reads through getValue and edits through setValue; ctrSaveFile
     * serializes it, ctrOpenCfg replaces it, and the direct write (what 1) pushes every register
     * where it differs from dataH.
     */
    ConfigData6100_4G dataP;   //现在被使用的配置（回来的值）
    /**
     * Refilled by each full read, direct (what 0 and 1) or cloud; getPasswordHardWare and the
     * cloud write's difference list both use it as the hardware's current state.
     */
    ConfigData6100_4G dataH;   //硬件目前使用的配置（回来的值）
    /**
     * setValue updates it only while BaseApplication.isCloud is set; writeConfigFromCloud sends
     * exactly the registers where it differs from dataH, so edits made outside cloud mode are not
     * part of a cloud write.
     */
    ConfigData6100_4G dataX;   //软件希望更改的配置（回来的值）

    /**
     * Raw payloads of the cloud read chain, one per register block, each written from an OkHttp
     * callback thread and consumed together by the 2500 step; the direct read in MyHandler uses
     * its own local arrays of the same names and never touches these fields.
     */
    byte[] config1000 ;
    byte[] config1106;
    byte[] config2000;
    byte[] config2500;
    byte[] config2600;
    /**
     * Holds the payload read from register 2676 (60 registers) by getConfigFromCloud2667, and is
     * passed as the fourth block to dataH.setValue.
     */
    byte[] config2667;
    // "005" replies (the controller did not answer) still resent in one cloud read; reset to 3
    // when the read ends.
    int reTry = 3;
    long lastTime = 0;

    @Override
    public IBinder onBind(Intent intent) {

        Log.d("ServiceBle6100_4G", "onBind");
        super.onBind(intent);
        return new ServiceBle6100_4G.ServiceBleBinder();    //绑定binder对象
    }

    /**
     * Lets a client in the same process reach the service object directly and call its public
     * methods, such as the cloud chains and setHandler.
     */
    public class ServiceBleBinder extends Binder {
        public ServiceBle6100_4G getService() {
            return ServiceBle6100_4G.this;
        }
    }

    @Override
    public void onCreate() {
        // The base onCreate runs first so handlerThread exists before its looper is taken below.
        super.onCreate();

        // MyHandler is built on handlerThread's looper, so handleMessage, with its
        // SystemClock.sleep calls and blocking sendCommSync, runs on that thread rather than on
        // the thread that posts the request.
        serverHandler = initServerHandler(handlerThread.getLooper());

        Log.d("ServiceBle6100_4G", "onCreate");

        dataH=new ConfigData6100_4G();
        dataP=new ConfigData6100_4G();
        dataX=new ConfigData6100_4G();
        // dataH, dataP and dataX start as empty objects; only dataC gets real values here, from
        // the raw resource.
        dataC=ConfigXmlPaser6100_4G.parse(this.getResources().openRawResource(R.raw.config61204g));

        // dataP begins as a copy of the defaults, so getValue returns default values until a read
        // or a file load replaces them.
        dataP.copyFrom(dataC);

        delayLong = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setHandler(SessionHandler h) {
        uiHandler = h;

    }
    /**
     * Wraps the Bundle in a new Message with the given what and hands it to the overload below.
     */
    private void sendMsg(int what,Bundle bundle) {
        Message message = new Message();
        message.what = what;
        message.setData(bundle);
        sendMsg(message);
    }

    private void sendMsg(Message message) {
        // Unlike the handler cases, this path drops the message quietly when no UI handler has
        // been set.
        if (uiHandler!=null)
            uiHandler.sendMessage(message);
    }
    /**
     * Returns a new array holding data1 followed by data2; for lengths 3 and 2 the result has 5
     * bytes, data2 starting at index 3. Neither input is changed.
     */
    public byte[] addBytes(byte[] data1, byte[] data2) {
        byte[] data3 = new byte[data1.length + data2.length];
        System.arraycopy(data1, 0, data3, 0, data1.length);
        System.arraycopy(data2, 0, data3, data1.length, data2.length);
        return data3;
    }
    // Over USB the request goes through the open USB link (sendCommUsb).
    @Override
    public byte[] sendCommSync(byte[] data) {
        return isUSB ? sendCommUsb(data) : super.sendCommSync(data);
    }

    @Override
    protected SessionHandler initServerHandler(Looper looper) {
        // Called by the base class to create serverHandler; returning MyHandler routes all posted
        // requests into the switch below.
        return new MyHandler(looper);
    }

    /**
     * Handler of incoming messages from clients.
     */
    class MyHandler extends SessionHandler {
        static final String TAG="MyHandler";

        public MyHandler() {
        }

        public MyHandler(Looper looper) {
            super(looper);
        }
        @Override
        public synchronized void handleMessage(Message msg) {
            Bundle bundle;
            Message message;
            // bl stays false for any what not listed in the switch, so an unknown code still gets
            // a reply, with booleanValue false.
            boolean bl = false ;
            int intValue = 0 ;
            byte[]b = null;
            int percent = 0;
            String s = msg.getData().getString("passWord", "");//密码的获取
            byte[] cmd;
            switch (msg.what) {
                case 1:
                    Log.d(TAG, "写入配置!!!!!!!!!!");
                    //发送信息便于进度条更新
                    message = uiHandler.obtainMessage(msg.what);
                    bundle = new Bundle();
                    bundle.putBoolean("booleanValue", true);
                    bundle.putInt("percent",0);
                    message.setData(bundle);
                    message.sendToTarget();

                    //依次读取硬件中的各段配置
                    cmd = common.get03CommandHex(1062, 22);
                    SystemClock.sleep(1000);
                    byte[] config1062 = sendCommSync(cmd);
                    if (config1062 != null){
                        cmd = common.get03CommandHex(1000, 62);
                        SystemClock.sleep(1000);
                        byte[] config1000 = sendCommSync(cmd);
                        if (config1000 != null) {
                            // 1000 plus 62 registers ends at 1061 and the 1062 block adds 22 more,
                            // so after appending the 1062 reply behind the 1000 reply the array
                            // covers 1000 to 1083, the same span the cloud chain reads in one
                            // 84-register request.
                            config1000 = addBytes(config1000,config1062);
                            cmd = common.get03CommandHex(1106, 48);
                            SystemClock.sleep(1000);
                            byte[] config1106 = sendCommSync(cmd);
                            if (config1106 == null) {

                            }else {
                                cmd = common.get03CommandHex(2000, 60);
                                SystemClock.sleep(1000);
                                byte[] config2000 = sendCommSync(cmd);
                                if (config2000 != null) {
                                    cmd = common.get03CommandHex(2500, 67);
                                    SystemClock.sleep(1000);
                                    byte[] config2500 = sendCommSync(cmd);
                                    if (config2500!= null) {
                                        cmd = common.get03CommandHex(2600, 76);
                                        SystemClock.sleep(1000);
                                        byte[] config2600= sendCommSync(cmd);
                                        if (config2600!= null) {
                                            cmd = common.get03CommandHex(2676, 60);
                                            SystemClock.sleep(1000);
                                            byte[] config2676= sendCommSync(cmd);
                                            if(config2676!= null) {
                                                // The block order here (1000, 1106, 2600, 2676,
                                                // 2000, 2500) differs from the read order; setValue
                                                // takes them in this order, and the cloud path
                                                // passes them the same way.
                                                dataH.setValue(config1000, config1106, config2600, config2676,config2000,config2500);
                                                byte[] passwrod = null;
                                                // The single register at 1073 is read only to log
                                                // its value; a null reply here does not stop the
                                                // write.
                                                cmd = common.get03CommandHex(1073, 1);
                                                SystemClock.sleep(1000);
                                                passwrod = sendCommSync(cmd);

                                                if (passwrod != null)
                                                    Log.e("password",""+CHexConver.intValue(passwrod[0],passwrod[1]));

                                                Log.d("dataP.toString", dataP.toString());
                                                //得到存在差异的寄存器地址,硬件同步得到软件
                                                List keys = ConfigData6100_4G.getDifferentKeys(dataP, dataH);
                                                Iterator iterator = keys.iterator();
                                                Integer key;
                                                int value;
                                                Log.e("数据过程","写入配置开始!!!!!!!!!!"+keys.size());
                                                // Starting bl at true makes an empty difference list
                                                // end as success with percent 100.
                                                bl=true;
                                                for (int j =0,size = keys.size();iterator.hasNext();j++) {
                                                    key= (Integer) iterator.next();
                                                    value = dataP.getValue(key);
                                                    Log.e("数据过程","写入配置数据是:!!!!!!!!!!!!!"
                                                            + "key:"+ key+"\t"+ "value:"+ value);
                                                    // Each register is written with one 06 command
                                                    // carrying the dataP value; after every send the
                                                    // loop waits one second whether or not a reply came.
                                                    cmd = common.get06CommandHex(key, value);
                                                    byte[] response = sendCommSync(cmd);
                                                    SystemClock.sleep(1000);
                                                    // A null reply gets one more attempt after a further
                                                    // second; a second null sets bl false and breaks, so
                                                    // registers later in the list are not written and
                                                    // the final reply reports failure.
                                                    if (response == null) {
                                                        SystemClock.sleep(1000);
                                                        response = sendCommSync(common.get06CommandHex(key, value));
                                                        if (response == null) {
                                                            bl=false;
                                                            break;
                                                        }
                                                    }
                                                    message = uiHandler.obtainMessage(msg.what);
                                                    bundle = new Bundle();
                                                    bundle.putBoolean("booleanValue", true);
                                                    // Progress counts finished writes: with 4 differing
                                                    // registers the replies carry 25, 50, 75 and 100;
                                                    // the size==0 guard keeps the division safe, though
                                                    // the loop body never runs for an empty list.
                                                    bundle.putInt("percent", size==0?100:(j+1)*100/size);
                                                    message.setData(bundle);
                                                    message.sendToTarget();
                                                    bl = true;
                                                }
                                                // The final reply carries percent 100 whenever the
                                                // reads all succeeded; booleanValue is what tells
                                                // the UI whether every write got through.
                                                percent = 100;
                                                Log.d(TAG, "写入配置结束!!!!!!!!!!重置密码项");
                                                // Cleared once the reads succeed, after the write
                                                // loop ends, whatever its outcome.
                                                ServiceBle6100_4G.this.setPasswordEnable = false;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                // Same seven block reads as what 1, but the result is loaded into both dataH and
                // dataP instead of being compared and written; config1062 here reuses the local
                // declared in what 1.
                case 0:
                    cmd = common.get03CommandHex(1062, 22);
                    SystemClock.sleep(1000);
                    config1062 = sendCommSync(cmd);
                    if (config1062 != null){
                        cmd = common.get03CommandHex(1000, 62);
                        SystemClock.sleep(1000);
                        byte[] config1000 = sendCommSync(cmd);
                        if (config1000 != null) {
                            config1000 = addBytes(config1000,config1062);
                            cmd = common.get03CommandHex(1106, 48);
                            SystemClock.sleep(1000);
                            byte[] config1106 = sendCommSync(cmd);
                            if (config1106 == null) {

                            }else {
                                cmd = common.get03CommandHex(2000, 60);
                                SystemClock.sleep(1000);
                                byte[] config2000 = sendCommSync(cmd);
                                if (config2000 != null) {
                                    cmd = common.get03CommandHex(2500, 67);
                                    SystemClock.sleep(1000);
                                    byte[] config2500 = sendCommSync(cmd);

                                    if (config2500!= null) {
                                        cmd = common.get03CommandHex(2600, 76);
                                        SystemClock.sleep(1000);
                                        byte[] config2600= sendCommSync(cmd);
                                        if (config2600!= null) {
                                            cmd = common.get03CommandHex(2676, 60);

                                            SystemClock.sleep(1000);
                                            byte[] config2676= sendCommSync(cmd);

                                            if(config2676!= null) {
                                                //硬件和软件同时被设置
                                                Log.d("dataP.toString", dataP.toString());
                                                // Both dataH and dataP take the raw blocks, then
                                                // dataP.copyFrom(dataH) runs, so dataP matches the
                                                // hardware after a successful read. bl becomes true
                                                // only when all seven reads returned.
                                                dataH.setValue(config1000, config1106, config2600, config2676,config2000,config2500);
                                                dataP.setValue(config1000, config1106, config2600, config2676,config2000,config2500);
                                                dataP.copyFrom(dataH);
                                                bl = true;
                                            }

                                        }

                                    }

                                }

                            }


                        }

                    }
                    break;
                // Sends a 05 command for the register in the request's "address" value, with one
                // immediate resend on null; the reply bytes go back under "bytes".
                case 13:
                    int n = msg.getData().getInt("address");
                    cmd = common.get05CommandHex(n);
                    b = sendCommSync(cmd);
                    if (b != null) {
                        bl = true;
                    } else {
                        //在重新发一次命令
                        b = sendCommSync(cmd);
                        if (b != null) {
                            bl = true;
                        } else bl = false;
                    }
                    break;
                // Reads 28 registers from 1052 with no resend; the raw reply goes back as "bytes"
                // and booleanValue only reports whether a reply arrived.
                case 22:
                    cmd = common.get03CommandHex(1052, 28);
                    b = sendCommSync(cmd);
                    if (b != null) {
                        bl = true;
                    } else  bl = false;
                    break;
                // Reads the single register at 1080, resending once on null, and returns the
                // second reply byte as intValue.
                case 23:
                    cmd =  common.get03CommandHex(1080, 1);
                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b != null) {
                            intValue = CHexConver.byte2Int(b[1]);
                            bl=true;
                        }else bl = false;
                    } else  {
                        bl = true;
                        intValue = CHexConver.byte2Int(b[1]);
                    }
                    break;
                // Reads 88 items from 0 with the 01 command and always reports booleanValue true;
                // a missing reply shows up only as a null "bytes".
                case 3:
                    cmd = common.get01CommandHex(0, 88);
                    b = sendCommSync(cmd);
                    bl = true;
                    break;
                // historyRead sends its own what 4 replies, so this case returns instead of
                // falling through to the shared reply at the end.
                case 4:
                    historyRead();
                    return;
                // Writes 0 to register 10001 and then to 10000, each with one resend; a second
                // null on the first write ends the case before 10000 is touched.
                case 5:
                    cmd = common.get06CommandHex(10001, 0);
                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }
                    cmd = common.get06CommandHex(10000, 0);
                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }
                    bl = true;
                    break;
                // Reads register 1021 with one resend; booleanValue is true only when a reply
                // arrived and its second byte is non-zero, so no reply and a zero value both
                // report false.
                case 16:
                    cmd = common.get03CommandHex(1021, 1);
                    b = sendCommSync(cmd);
                    if (b == null)
                        b = sendCommSync(cmd);
                    bl = b != null && CHexConver.byte2Int(b[1]) != 0;
                    break;
                case 6:
                    // Splits the request's "dateTime" milliseconds into fields with the device's
                    // default Calendar time zone; each field is written to its own register, 72 to
                    // 77, in order.
                    Calendar calendar = Calendar.getInstance();
                    Long time = msg.getData().getLong("dateTime");
                    calendar.setTimeInMillis(time);
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    // Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1
                    // gives 0 for Sunday through 6 for Saturday.
                    int dow = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    int dom = calendar.get(Calendar.DAY_OF_MONTH);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    int second = calendar.get(Calendar.SECOND);
                    //年
                    cmd = common.get06CommandHex(72, year - 2000);
                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }
                    //月
                    cmd = common.get06CommandHex(73, month);
                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }
                    //日
                    cmd = common.get06CommandHex(74, dom);
                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }
                    //星期
                    cmd = common.get06CommandHex(75, dow);
                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }
                    //时
                    cmd = common.get06CommandHex(76, hour);
                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }
                    //分
                    cmd = common.get06CommandHex(77, minute);
                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }
                    bl = true;
                    break;
                case 7:
                    // Writes the request's "hours" as two registers and "minutes" as a third, in
                    // the order 192, 193, 194.
                    int hours = msg.getData().getInt("hours");
                    int minutes = msg.getData().getInt("minutes");
                    bl = true;
                    // The split is decimal, not binary: hours 123456 gives hh 12 for register 192
                    // and hl 3456 for register 193.
                    int hh = hours / 10000;
                    int hl = hours % 10000;

                    cmd = common.get06CommandHex(192, hh);

                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }

                    cmd = common.get06CommandHex(193, hl);

                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }

                    cmd = common.get06CommandHex(194, minutes);

                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }
                    bl = true;
                    break;
                case 8:
                    // intValue is set from the request, so the final reply echoes the requested
                    // count back to the UI.
                    intValue = msg.getData().getInt("times");
                    bl = true;
                    // Same decimal split as what 7: 1234567 gives h 123 for register 196 and l
                    // 4567 for register 197.
                    int h = intValue / 10000;
                    int l = intValue % 10000;
                    cmd = common.get06CommandHex(196, h);

                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }

                    cmd = common.get06CommandHex(197, l);

                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }
                    bl = true;
                    break;
                case 9:
                    // Same pattern for "kWh", written to 198 and 199 and echoed back as intValue;
                    // 50000 gives kwhH 5 and kwhL 0.
                    intValue = msg.getData().getInt("kWh");
                    bl = true;
                    int kwhH = intValue / 10000;
                    int kwhL = intValue % 10000;
                    cmd = common.get06CommandHex(198, kwhH);
                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }

                    cmd = common.get06CommandHex(199, kwhL);
                    b = sendCommSync(cmd);
                    if (b == null) {
                        b = sendCommSync(cmd);
                        if (b == null) {
                            bl = false;
                            break;
                        }
                    }
                    bl = true;
                    break;
                case 14:
                    // Does two things: the 01 read of 88 items is sent at once as a what 3 reply,
                    // then the 03 register read follows and is answered under 14 by the shared
                    // reply.
                    cmd = common.get01CommandHex(0, 88);
                    b = sendCommSync(cmd);
                    if (b == null)
                        b=sendCommSync(cmd);
                    bl = b != null;
                    // This reply carries the 01 result even when it is null, with booleanValue
                    // telling the UI whether a reply arrived.
                    message = uiHandler.obtainMessage(3);
                    bundle = new Bundle();
                    bundle.putBoolean("booleanValue", bl);
                    bundle.putByteArray("bytes", b);
                    message.setData(bundle);
                    message.sendToTarget();
                    // bl and b are reset so a failed second phase below cannot report the 01
                    // reply's data under what 14.
                    bl = false;
                    b = null;

                    // Reads registers 0 to 59 and then 61 to 85, each with one resend, and returns
                    // both replies joined in that order; either read still null leaves
                    // booleanValue false and "bytes" null.
                    cmd = common.get03CommandHex(0, 60);
                    byte[] part = sendCommSync(cmd);
                    if (part == null)
                        part=sendCommSync(cmd);
                    if (part != null) {
                        cmd = common.get03CommandHex(61, 25);
                        byte[] c = sendCommSync(cmd);
                        if ( c== null)
                            c=sendCommSync(cmd);
                        if (c != null){
                            b = addBytes(part, c);
                            bl = true;
                        }
                    }
                    break;
                case 18:
                    Log.d(TAG, "WHAT_GET_DEV_MODEL");
                    // getHdModelFromBle supplies the result flag; no bytes come back for this
                    // request.
                    bl = getHdModelFromBle();
                    break;
            }

            // Sent by every case except what 4: the reply reuses the request's what, so the UI
            // matches a reply to its request by that code.
            message = uiHandler.obtainMessage(msg.what);
            bundle = new Bundle();
            //由于这里多次使用该回复，所以先默认加了，后面需要什么就再添加
            bundle.putBoolean("booleanValue", bl);
            bundle.putByteArray("bytes", b);
            // bytes01 and bytes03 are always sent empty from this handler; only "bytes" carries
            // reply data.
            bundle.putByteArray("bytes01", null);
            bundle.putByteArray("bytes03", null);
            bundle.putInt("percent", percent);
            bundle.putInt("intValue", intValue);
            message.setData(bundle);
            message.sendToTarget();
        }

    }

    /**
     * First link of a chained cloud read: 1000 (84 registers), then 1106, 2600, 2676, 2000 and
     * 2500. Each request starts from the previous one's onResponse on an OkHttp callback thread,
     * not the handler thread. `what` travels unchanged to the end: 26 means read and then write
     * the differences held in dataX; any other value loads the read into dataH, dataP and dataX. A
     * "msg" ending in "005" resends the same step, up to three times in one read. A transport
     * failure or any other unsuccessful reply ends the chain with booleanValue false.
     */
    public void getConfigFromCloud1000(final  int what ){
        // Register 1000, count 84, covers 1000 to 1083 in one request, the same span the direct
        // read gets from two reads joined together; the command is rendered to hex and posted
        // through the cloud endpoint instead of the device link.
        String commandHex = Common.byte2hex(Common.getInstance().get03CommandHex(1000, 84, BaseApplication.MKDZ));
        // getIndexByte supplies the index sent alongside the command, passed as its decimal
        // string.
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        // A new client is built for every request, each with 40 second connect, read and write
        // timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("onFailure", "----------");
                        reTry = 3;
                        // what 26 stands for a write request, so its failures are reported as what
                        // 1, the code the write progress listens to; any other what is reported as
                        // itself.
                        sendCloudFailed(26 == what ? 1 : what);

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is consumed as a String; the parsing below requires a JSON
                        // object with "success", and on success an "obj" holding "params".
                        String res = response.body().string();
                        Log.e(TAG,  res);
                        byte[]b;
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("obj");
                                // Only the text before the first comma in params is decoded as
                                // hex.
                                String  params = jsonObject1.optString("params").split(",")[0];
                                byte[]data = Common.hexStringToByte(params);
                                // The third byte of the decoded reply gives the payload length and
                                // the payload starts at index 3; masking with 0xFF keeps lengths
                                // over 127 positive, so a length byte of 0xA8 gives len 168 and
                                // copies bytes 3 to 170.
                                int len = data[2]&0xFF;
                                b = new byte[len];
                                // If the decoded reply holds fewer than len bytes after index 3,
                                // arraycopy throws, the catch swallows it, config1000 keeps its
                                // previous value and the chain still moves on to the next step.
                                try {
                                    System.arraycopy(data,3,b,0,len);
                                    config1000 = b;
                                    // Pauses 400 ms on the OkHttp callback thread before starting
                                    // the next request.
                                    Thread.sleep(400);
                                }catch (Exception e) {

                                }
                                // Passes what on unchanged, so the last step still knows whether
                                // this read feeds a write.
                                getConfigFromCloud1106(what);
                            }
                            else {
                                String msg=jsonObject.optString("msg");
                                // A message ending in "005" resends this same step while tries
                                // are left. Any other failure message goes to jsonBackFaild and is
                                // reported as booleanValue false under `what` (1 for a write, 26).
                                if(msg.endsWith("005") && reTry-- > 0) {
                                    getConfigFromCloud1000(what);
                                }
                                else {

                                    reTry = 3;
                                    jsonBackFaild(jsonObject);
                                    Message message1 = uiHandler.obtainMessage(26 == what ? 1 : what);
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("booleanValue", false);
                                    message1.setData(bundle);
                                    message1.sendToTarget();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not valid JSON ends the chain like a transport
                            // failure, but reTry is not reset on this path.
                            sendCloudFailed(26 == what ? 1 : what);
                        }
                    }
                });
    }

    /**
     * Second step: reads 48 registers from 1106 into config1106 and then starts the 2600 step,
     * with the same resend, failure and length rules as the first step.
     */
    private void getConfigFromCloud1106(final  int what) {
        String commandHex = Common.byte2hex(Common.getInstance().get03CommandHex(1106, 48, BaseApplication.MKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("onFailure", "----------");
                        reTry = 3;
                        sendCloudFailed(26 == what ? 1 : what);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        Log.e(TAG,  res);
                        byte[]b;
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("obj");
                                String  params = jsonObject1.optString("params").split(",")[0];
                                byte[]data = Common.hexStringToByte(params);
                                int len = data[2]&0xFF;
                                b = new byte[len];
                                try {
                                    System.arraycopy(data,3,b,0,len);
                                    config1106 = b;
                                    // The pause between later steps is 600 ms.
                                    Thread.sleep(600);
                                }catch (Exception e) {

                                }
                                getConfigFromCloud2600(what);
                            }
                            else {
                                String msg=jsonObject.optString("msg");
                                // reTry is shared by every step in the chain, so the three resends
                                // are counted across the whole read, not per step.
                                if(msg.endsWith("005") && reTry-- > 0) {
                                    getConfigFromCloud1106(what);
                                }
                                else {
                                    reTry = 3;
                                    jsonBackFaild(jsonObject);
                                    Message message1 = uiHandler.obtainMessage(26 == what ? 1 : what);
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("booleanValue", false);
                                    message1.setData(bundle);
                                    message1.sendToTarget();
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
     * Third step: reads 76 registers from 2600 into config2600 and then starts the 2676 step.
     */
    private void getConfigFromCloud2600(final  int what) {
        String commandHex = Common.byte2hex(Common.getInstance().get03CommandHex(2600, 76, BaseApplication.MKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("onFailure", "----------");
                        reTry = 3;
                        sendCloudFailed(26 == what ? 1 : what);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        Log.e(TAG,  res);
                        byte[]b;
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("obj");
                                String  params = jsonObject1.optString("params").split(",")[0];
                                byte[]data = Common.hexStringToByte(params);
                                int len = data[2]&0xFF;
                                b = new byte[len];
                                try {
                                    System.arraycopy(data,3,b,0,len);
                                    config2600 = b;
                                    Thread.sleep(600);
                                }catch (Exception e) {

                                }
                                getConfigFromCloud2667(what);
                            }
                            else {
                                String msg=jsonObject.optString("msg");
                                if(msg.endsWith("005") && reTry-- > 0) {
                                    getConfigFromCloud2600(what);
                                }
                                else {
                                    reTry = 3;
                                    jsonBackFaild(jsonObject);
                                    Message message1 = uiHandler.obtainMessage(26 == what ? 1 : what);
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("booleanValue", false);
                                    message1.setData(bundle);
                                    message1.sendToTarget();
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
     * Fourth step: reads 60 registers from 2676 into config2667 and then starts the 2000 step.
     */
    private void getConfigFromCloud2667(final  int what) {
        String commandHex = Common.byte2hex(Common.getInstance().get03CommandHex(2676, 60, BaseApplication.MKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("onFailure", "----------");
                        reTry = 3;
                        sendCloudFailed(26 == what ? 1 : what);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        Log.e(TAG,  res);
                        byte[]b;
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("obj");
                                String  params = jsonObject1.optString("params").split(",")[0];
                                byte[]data = Common.hexStringToByte(params);
                                int len = data[2]&0xFF;
                                b = new byte[len];
                                try {
                                    System.arraycopy(data,3,b,0,len);
                                    config2667= b;
                                    Thread.sleep(600);
                                }catch (Exception e) {

                                }
                                getConfigFromCloud2000(what);
                            }
                            else {
                                String msg=jsonObject.optString("msg");
                                if(msg.endsWith("005") && reTry-- > 0) {
                                    getConfigFromCloud2667(what);
                                }
                                else {
                                    reTry = 3;
                                    jsonBackFaild(jsonObject);
                                    Message message1 = uiHandler.obtainMessage(26 == what ? 1 : what);
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("booleanValue", false);
                                    message1.setData(bundle);
                                    message1.sendToTarget();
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
     * Fifth step: reads 60 registers from 2000 into config2000 and then starts the final 2500
     * step.
     */
    private void getConfigFromCloud2000(final  int what) {
        String commandHex = Common.byte2hex(Common.getInstance().get03CommandHex(2000, 60, BaseApplication.MKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("onFailure", "----------");
                        reTry = 3;
                        sendCloudFailed(26 == what ? 1 : what);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        Log.e(TAG,  res);
                        byte[]b;
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("obj");
                                String  params = jsonObject1.optString("params").split(",")[0];
                                byte[]data = Common.hexStringToByte(params);
                                int len = data[2]&0xFF;
                                b = new byte[len];
                                try {
                                    System.arraycopy(data,3,b,0,len);
                                    config2000= b;
                                    Thread.sleep(600);
                                }catch (Exception e) {

                                }
                                getConfigFromCloud2500(what);
                            }
                            else {
                                String msg=jsonObject.optString("msg");
                                if(msg.endsWith("005") && reTry-- > 0) {
                                    getConfigFromCloud2000(what);
                                }
                                else {
                                    reTry = 3;
                                    jsonBackFaild(jsonObject);
                                    Message message1 = uiHandler.obtainMessage(26 == what ? 1 : what);
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("booleanValue", false);
                                    message1.setData(bundle);
                                    message1.sendToTarget();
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
     * Final step: reads 67 registers from 2500 and then either starts the cloud write or loads the
     * snapshots, depending on what.
     */
    private void getConfigFromCloud2500(final  int what) {
        String commandHex = Common.byte2hex(Common.getInstance().get03CommandHex(2500, 67, BaseApplication.MKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("onFailure", "----------");
                        reTry = 3;
                        sendCloudFailed(26 == what ? 1 : what);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        Log.e(TAG,  res);
                        byte[]b;
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("obj");
                                String  params = jsonObject1.optString("params").split(",")[0];
                                byte[]data = Common.hexStringToByte(params);
                                int len = data[2]&0xFF;
                                b = new byte[len];
                                try {
                                    System.arraycopy(data,3,b,0,len);
                                    // No pause follows this copy, since no further read is sent
                                    // after it.
                                    config2500= b;
                                }catch (Exception e) {

                                }
                                // The read finished, so the shared resend budget goes back to 3
                                // for the next chain.
                                reTry = 3;
                                if (what == 26) {
                                    // For a write, only dataH takes the fresh hardware values;
                                    // dataX keeps the user's edits, and the write then sends just
                                    // the registers where they differ.
                                    dataH.setValue(config1000, config1106, config2600, config2667,config2000,config2500);
                                    writeConfigFromCloud();
                                }
                                else {
                                    // For a plain read, dataH and dataP both take the raw blocks,
                                    // register 1073 in dataP is set to 318, dataP.copyFrom(dataH)
                                    // runs, and dataX is copied from dataH so later edits start
                                    // from the values just read.
                                    dataH.setValue(config1000, config1106, config2600, config2667,config2000,config2500);
                                    dataP.setValue(config1000, config1106, config2600, config2667,config2000,config2500);
                                    dataP.setValue(1073,318);
                                    dataP.copyFrom(dataH);
                                    dataX.copyFrom(dataH);
                                    // Success is reported under the caller's own what with
                                    // booleanValue true and no data; the UI reads the values back
                                    // through getValue.
                                    Message message1 = uiHandler.obtainMessage(what);
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("booleanValue", true);
                                    message1.setData(bundle);
                                    message1.sendToTarget();
                                }
                            }
                            else {
                                String msg=jsonObject.optString("msg");
                                if(msg.endsWith("005") && reTry-- > 0) {
                                    getConfigFromCloud2500(what);
                                }
                                else {
                                    reTry = 3;
                                    jsonBackFaild(jsonObject);
                                    Message message1 = uiHandler.obtainMessage(26 == what ? 1 : what);
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("booleanValue", false);
                                    message1.setData(bundle);
                                    message1.sendToTarget();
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
     * Number of registers in the current cloud write; set by writeConfigFromCloud and read by
     * updataConfig to spot the last key and to work out progress.
     */
    int totalSize = 0;

    /**
     * Builds the list of registers where dataX differs from dataH and writes them one at a time
     * through updataConfig; when called from the 2500 step this runs on an OkHttp callback thread.
     */
    public void writeConfigFromCloud(){
        List<Integer> keys = ConfigData6100_4G.getDifferentKeys(dataX, dataH);
        totalSize = keys.size();
        // Nothing to write counts as a finished write: a what 26 success is sent at once and no
        // request is made.
        if(totalSize == 0) {
            Message message1 = uiHandler.obtainMessage(26);
            Bundle bundle = new Bundle();
            bundle.putBoolean("booleanValue", true);
            message1.setData(bundle);
            message1.sendToTarget();
            return;
        }
        updataConfig(keys,0);

    }

    /**
     * Sends key keys[index] with its value from dataX. Requires 0 <= index < keys.size(). A response
     * whose body reports success advances to index + 1; one without success and onFailure report
     * the write failed (what 1, false).
     */
    private void updataConfig(final List<Integer> keys,final int index) {
        // The value sent comes from dataX, and the command is built with WRITEMKDZ, the variant
        // the cloud write methods in this class use, where reads use MKDZ.
        String commandHex = Common.byte2hex(common.get06CommandHex(keys.get(index), dataX.getValue(keys.get(index)), BaseApplication.WRITEMKDZ));
        Log.e("updataConfig, s = "+commandHex, "key = "+String.valueOf(keys.get(index))+", value = "+dataX.getValue(keys.get(index)) );
        byte _idx=common.getIndexByte();
        // Stamped before the request is sent, to measure how long the cloud took to answer this
        // key.
        final long start = System.currentTimeMillis();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("onFailure", "----------");
                        // A transport failure ends the whole write; the keys after this one are
                        // not sent.
                        sendCloudFailed(1);

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Log.e("onResponse", "response = +"+response.toString()+",  key ----------" + keys.get(index) +", value = "+ dataP.getValue(keys.get(index)) );

                        // A reply arriving more than 14 seconds after sending resends the same key
                        // without reading the body; no count is kept, so a link that is always
                        // this slow keeps resending that key.
                        if (System.currentTimeMillis()-start>14000) {updataConfig(keys,index);return;}
                        boolean success = cloudReplySucceeded(response.body().string());
                        // A reply without success ends the write as failed (code 1 closes the
                        // progress).
                        if (!success) {
                            sendCloudFailed(1);
                            return;
                        }
                        // index + 1 reaching totalSize means this reply was for the last key, so
                        // the write ends with booleanValue true under 26.
                        if (index + 1 >= totalSize) {
                            Message message1 = uiHandler.obtainMessage(26);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("booleanValue", true);
                            message1.setData(bundle);
                            message1.sendToTarget();
                        }
                        else {
                            Message message1 = uiHandler.obtainMessage(26);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("booleanValue", false);
                            // Progress replies carry booleanValue false with a percent taken
                            // before counting this key: with 4 keys the UI sees 0, 25 and 50, then
                            // the final success.
                            bundle.putInt("percent", index*100/totalSize);
                            message1.setData(bundle);
                            message1.sendToTarget();
                            // Each following write starts only after the previous one was
                            // answered, so keys go out strictly one at a time and in list order.
                            updataConfig(keys,index+1);
                        }
                    }
                });
    }

    /**
     * Reads 85 registers from 0 through the cloud and sends the payload to the UI as a what 14
     * reply with booleanValue true; a transport failure, an unsuccessful reply or a parse error
     * sends nothing.
     */
    public void readData() {
        String commandHex = Common.byte2hex(Common.getInstance().get03CommandHex(0, 85, BaseApplication.MKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        byte[]b;
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                JSONObject jsonObject1 = jsonObject.optJSONObject("obj");
                                String  params = jsonObject1.optString("params").split(",")[0];
                                byte[]data = Common.hexStringToByte(params);
                                Log.e(TAG, "data = "+CHexConver.byte2HexStr(data) );
                                // Same length rule as the config chain: the third byte gives the
                                // payload size and the payload starts at index 3, but here a short
                                // reply is not caught and the exception leaves the callback.
                                int len = data[2]&0xFF;
                                b = new byte[len];
                                System.arraycopy(data,3,b,0,b.length);
                                Log.e(TAG, "b = "+CHexConver.byte2HexStr(b) );
                                Message message1 = uiHandler.obtainMessage(14);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("booleanValue", true);
                                bundle.putByteArray("bytes", b);
                                message1.setData(bundle);
                                message1.sendToTarget();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * First of three chained cloud writes: the hours value goes out split into registers 192 and
     * 193 (hours / 10000, then hours % 10000), followed by minute into 194. Each step starts only
     * after the previous one's reply reports success.
     */
    public void setLaunchedTimeH1(final int hours,final int minute) {
        // hours 123456 sends 12 here; setLaunchedTimeH2 sends the remaining 3456.
        int hh = hours / 10000;
        String commandHex = Common.byte2hex(Common.getInstance().get06CommandHex(192,hh, BaseApplication.WRITEMKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                setLaunchedTimeH2(hours,minute);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Second step; it recomputes its part from hours itself, so calling it alone writes only
     * register 193.
     */
    public void setLaunchedTimeH2(final int hours,final int minute) {
        int hl = hours % 10000;
        String commandHex = Common.byte2hex(Common.getInstance().get06CommandHex(193,hl, BaseApplication.WRITEMKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                setLaunchedTimeM(minute);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Last step of the launch-time chain: after a successful reply for register 194 it sets
     * isFinish and calls sendMyBroadcast, the only completion signal for the whole chain.
     */
    public void setLaunchedTimeM(final int minute) {
        String commandHex = Common.byte2hex(Common.getInstance().get06CommandHex(194,minute, BaseApplication.WRITEMKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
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
     * Writes run / 10000 to register 196 and, on success, hands on to setRunTime2; run 1234567
     * sends 123 here.
     */
    public void setRunTime1(final int run) {
        String commandHex = Common.byte2hex(Common.getInstance().get06CommandHex(196,run/10000, BaseApplication.WRITEMKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                setRunTime2(run);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Writes run % 10000 to register 197, 4567 for run 1234567, then flags completion through
     * isFinish and sendMyBroadcast.
     */
    public void setRunTime2(final int run) {
        String commandHex = Common.byte2hex(Common.getInstance().get06CommandHex(197,run%10000, BaseApplication.WRITEMKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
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
     * Same decimal split as the run-time chain, for registers 198 and 199: kwh 50000 sends 5 here
     * and 0 in setKWH2.
     */
    public void setKWH1(final int kwh) {
        String commandHex = Common.byte2hex(Common.getInstance().get06CommandHex(198,kwh/10000, BaseApplication.WRITEMKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                setKWH2(kwh);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Writes kwh % 10000 to register 199 and on success sets isFinish and broadcasts.
     */
    public void setKWH2(final int kwh) {
        String commandHex = Common.byte2hex(Common.getInstance().get06CommandHex(199,kwh%10000, BaseApplication.WRITEMKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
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
     * First of six chained cloud writes for the clock: year, month, day, day of week, hour and
     * minute go to registers 72 to 77 in that order, each step starting only after the previous
     * reply reports success.
     */
    public void setTimeY(final long time){
        //年
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int year = cal.get(Calendar.YEAR);
        // Sent as the year minus 2000, the same offset the direct clock write uses.
        String commandHex = Common.byte2hex(Common.getInstance().get06CommandHex(72, year-2000, BaseApplication.WRITEMKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                setTimeM(time);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void setTimeM(final long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Calendar.MONTH is zero-based, so January is sent as 1.
        int month = cal.get(Calendar.MONTH) + 1;
        String commandHex = Common.byte2hex(Common.getInstance().get06CommandHex(73,month, BaseApplication.WRITEMKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                setTimeD(time);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void setTimeD(final long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String commandHex = Common.byte2hex(Common.getInstance().get06CommandHex(74,day, BaseApplication.WRITEMKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                setTimeDofW(time);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void setTimeDofW(final long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Sunday becomes 0 and Saturday 6, matching the direct clock write.
        int week = cal.get(Calendar.DAY_OF_WEEK)-1;
        String commandHex = Common.byte2hex(Common.getInstance().get06CommandHex(75,week, BaseApplication.WRITEMKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                setTimeH(time);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void setTimeH(final long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int hour = cal.get(Calendar.HOUR_OF_DAY);//时(24小时制)
        String commandHex = Common.byte2hex(Common.getInstance().get06CommandHex(76,hour, BaseApplication.WRITEMKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
                                setTimeMinte(time);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Final clock step: seconds are not sent; success sets isFinish and broadcasts.
     */
    public void setTimeMinte(final long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int minute = cal.get(Calendar.MINUTE);//分
        String commandHex = Common.byte2hex(Common.getInstance().get06CommandHex(77,minute, BaseApplication.WRITEMKDZ));
        byte _idx=Common.getInstance().getIndexByte();
        String requestJSON = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, String.valueOf(_idx), BaseApplication.mUUID, commandHex);
        Log.e(TAG, requestJSON );
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000,TimeUnit.MILLISECONDS)
                .readTimeout(40000,TimeUnit.MILLISECONDS)
                .writeTimeout(40000,TimeUnit.MILLISECONDS).build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSON);
        client.newCall(new Request.Builder().url(BaseApplication.serverPath)
                .post(body)
                .build()).enqueue(new okhttp3.Callback() {//回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            if(jsonObject.optBoolean("success")) {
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
     * Acts only on the change from disconnected to connected: the UI gets a what 17 notice and the
     * device model is requested again; repeated true calls and any false call just store the flag.
     */
    void setConnectStateDev(boolean flag) {
        if(!connectStateDev&&flag)
        {
            //连接上时重新发送信息获取当前机型
            Message message1 = uiHandler.obtainMessage(17);
            Bundle bundle = new Bundle();
            bundle.putBoolean("booleanValue", true);
            message1.setData(bundle);
            message1.sendToTarget();
            ctrGetDevModel();
        }
        // Stored after the check, so the comparison above sees the previous state.
        connectStateDev=flag;
    }

    @Override
    public int getValue(int number) {
        //对数据类进行DEBUG
        Log.d("dataP.toString",dataP.toString());
        // Values come from dataP, the working copy, not from dataH, so an unsaved edit is returned
        // rather than the hardware value.
        return dataP.getValue(number);
    }

    @Override
    public void setValue(int number, int value) {
        // In cloud mode the edit also goes into dataX, which is what writeConfigFromCloud compares
        // against dataH; dataP is updated in both modes.
        if (BaseApplication.isCloud) dataX.setValue(number,value);
        dataP.setValue(number, value);
    }

    @Override
    public int getPasswordHardWare() {
        // Comes from the last full read into dataH; it stays at whatever dataH was created with
        // until a read succeeds.
        return dataH.getValue(1073);
    }

    /**
     * Reads the history records block by block and sends one what 4 reply holding all record bytes
     * joined in order, or booleanValue false when a read fails.
     */
    private void historyRead() {
        int num;
        Bundle bundle = new Bundle();
        uiHandler.obtainMessage(4).setData(bundle);

        List<byte[]> datas = new ArrayList<>();
        // The two registers at 10000 form a header: its second byte gives the record count and its
        // fourth byte the number used for the length check at the end.
        byte[] command = common.get03CommandHex(10000, 2);
        SystemClock.sleep(800);
        byte[] bytes = sendCommSync(command);
        if (bytes != null)
            Log.e("数据过程","1000收到数据是-----------------" + CHexConver.byte2HexStr(bytes, bytes.length));
        if (bytes == null) {
            //读取不到数据，返回失败标识
            bundle = new Bundle();
            Message message = uiHandler.obtainMessage(4);
            bundle.putBoolean("booleanValue", false);
            message.setData(bundle);
            message.sendToTarget();
            return;
        }
        int recordNum = CHexConver.byte2Int(bytes[1]);
        // No records is a success with an empty byte array, which the UI takes to mean there is
        // nothing to parse.
        if (recordNum == 0) {
            bundle = new Bundle();
            Message message = uiHandler.obtainMessage(4);
            bundle.putBoolean("booleanValue", true);
            bundle.putByteArray("bytes", new byte[0]);//为空表示没有数据，不为空则可以解析
            message.setData(bundle);
            message.sendToTarget();
            return;
        }
        num = CHexConver.byte2Int(bytes[3]);
        // The length-check count is capped at the record count.
        if(num>recordNum)
            num = recordNum;
        // Each record spans 21 registers, so from here on recordNum counts registers: 10 records
        // give 210.
        recordNum *= 21;

        //按每次最多93个寄存器分段读取
        int splitNum = 93;
        // Rounds up: 210 registers give (210 + 92) / 93 = 3 reads, the last of 210 % 93 = 24
        // registers.
        int readNum = (recordNum + splitNum - 1) / splitNum;
        int lastReadSize = recordNum % splitNum;
        // An exact multiple would give a last size of 0, so it becomes a full chunk: 31 records
        // are 651 registers, 7 reads of 93 each.
        if (lastReadSize == 0) {
            lastReadSize = splitNum;
        }

        int readSize;
        for (int i = 0; i < readNum; i++) {
            if (i == readNum - 1) {
                readSize = lastReadSize;
            } else {
                readSize = splitNum;
            }
            // Reads start right after the two header registers, so 210 registers are read from
            // 10002, 10095 and 10188.
            command = common.get03CommandHex(10002 + i * splitNum, readSize);
            SystemClock.sleep(400);
            bytes = sendCommSync(command);
            // One immediate resend; a second null abandons the whole history read, and the blocks
            // already read are discarded.
            if (bytes == null) {
                //再次重连
                bytes = sendCommSync(command);
            }
            if (bytes != null)
                Log.e("数据过程","1002收到数据是-----------------" + CHexConver.byte2HexStr(bytes, bytes.length));
            if (null != bytes) {
                datas.add(bytes);
            } else {
                //读取不到数据，返回失败标识
                bundle = new Bundle();
                Message message = uiHandler.obtainMessage(4);
                bundle.putBoolean("booleanValue", false);
                message.setData(bundle);
                message.sendToTarget();
                return;
            }
        }
        // Joins the chunk replies in read order into one array.
        byte[] allData = CHexConver.connectByteArrays(datas);
        if(allData.length==0)  {
            bundle = new Bundle();
            Message message = uiHandler.obtainMessage(4);
            bundle.putBoolean("booleanValue", true);
            message.setData(bundle);
            message.sendToTarget();
            return;
        }
        // Fewer than num * 8 bytes is reported as failure, but the partial data is still sent so
        // the UI can show what arrived.
        if(allData.length<num*8) {
            bundle = new Bundle();
            Message message = uiHandler.obtainMessage(4);
            bundle.putBoolean("booleanValue", false);
            bundle.putByteArray("bytes", allData);
            message.setData(bundle);
            message.sendToTarget();
        }
        else{
            bundle = new Bundle();
            Message message = uiHandler.obtainMessage(4);
            bundle.putBoolean("booleanValue", true);
            bundle.putByteArray("bytes", allData);
            message.setData(bundle);
            message.sendToTarget();
        }
    }

    //用于创建新的配置
    @Override
    public void ctrCreateConfig() {
        Log.d(TAG, "ctrCreateConfig()");
        dataP.copyFrom(dataC);  //将主机程序行中的默认值缓存入dataP
        Bundle bundle = new Bundle();
        bundle.putBoolean("booleanValue", true);
        bundle.putInt("flag_int", 1);
        Message message = uiHandler.obtainMessage(20);
        // obtainMessage already targets uiHandler; setTarget sets the same handler again.
        if (message != null) {
            message.setTarget(uiHandler);
            message.setData(bundle);
            message.sendToTarget();
        }
    }


    @Override
    public void ctrOpenCfg(String fileloc) {
        Message message;
        Bundle bundle = new Bundle();
        bundle.putInt("flag_int", 2);
        try {
            InputStream inputStream=new FileInputStream(fileloc);
            try {
                dataP = ConfigXmlPaser6100_4G.parse(inputStream);
            } finally {
                // The stream is closed even when parsing throws.
                inputStream.close();
            }
            bundle.putBoolean("booleanValue", true);
            message = uiHandler.obtainMessage(21);
            if (message != null) {
                message.setTarget(uiHandler);
                message.setData(bundle);
                message.sendToTarget();
            }

            // Set only after a successful parse; any exception is logged, no reply is sent and
            // fileLoc and dataP keep their earlier values.
            this.fileLoc = fileloc;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存配置到文件
    @Override
    public void ctrSaveFile(String fileloc) {

        boolean bl;
        // fileLoc is updated before the write, so it holds the new path even if saving fails.
        fileLoc = fileloc;
        File file = new File(fileLoc);
        if (file.exists()) {
        } else {
            // 如果文件不存在，则创建
            FileUtils.createFileAndFolder(file);
        }

        try {
            ConfigXmlSerializer6100_4G.serialize(dataP, file);
            bl = true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            bl = false;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            bl = false;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            bl = false;
        } catch (IOException e) {
            e.printStackTrace();
            bl = false;
        }

        // A failed serialization removes the file, so no partial XML is left behind.
        if (!bl) file.delete();

        Message message = uiHandler.obtainMessage(19);
        Bundle bundle = new Bundle();
        bundle.putBoolean("booleanValue", bl);
        bundle.putString("fileLoc", fileLoc);
        message.setData(bundle);
        message.sendToTarget();
    }

    @Override
    public int getHdModel() {
        return devModel;
    }

    /**
     * The message is sent only when the model or isCAN changes; resending the same pair does
     * nothing.
     */
    public void setHdModel(int hdModel,boolean iscan) {

        // A new model clears fileLoc, because a configuration file opened for the old model no
        // longer applies.
        if(hdModel!=this.devModel) {this.fileLoc=null;}
        if(this.isCAN!=iscan||hdModel!=this.devModel) {
            this.devModel = hdModel;
            this.isCAN=iscan;
            // The new model and isCAN are stored before this check, so without a UI handler the
            // state still changes but no notice is sent.
            if(uiHandler==null){return;};
            Bundle bundle = new Bundle();
            bundle.putInt("model",hdModel);
            bundle.putBoolean("booleanValue",true);
            Message message = uiHandler.obtainMessage(18);
            if (message != null) {
                message.setData(bundle);
                message.setTarget(uiHandler);
                message.sendToTarget();
            }
        }
    }

    @Override
    public void switchHDModel(int hdModel)
    {
        if(this.devModel!=hdModel)
            this.fileLoc=null;
        this.devModel=hdModel;
        if(hdModel==12){
            this.dataC.conName = "HGM6110N-4G";
            this.dataP.conName = "HGM6110N-4G";
            this.dataH.conName = "HGM6110N-4G";
        }
        else if(hdModel==13) {
            this.dataC.conName = "HGM6120N-4G";
            this.dataP.conName = "HGM6120N-4G";
            this.dataH.conName = "HGM6120N-4G";
        }
    }
}
