/*
 * Reads, edits and writes the register configuration of a 7220N controller in one of two ways.
 * Over the local link, requests run synchronously on a handler thread in MyHandler, one case per
 * request code. Through a cloud server, they run as chained OkHttp posts. Three ConfigData7220N
 * copies are kept: dataC holds parsed defaults, dataH the values last read from the device, and
 * dataP the edited values, which writes compare against dataH. A cloud read runs ReadAllUnicode,
 * then getHZString page by page, then getStringStr, then getConfigFromCloud block by block, so the
 * character table exists before the ten user strings are decoded.
 */
package com.garlador.igmp6ble.hgm7220n;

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
 * Bound clients reach this instance through ServiceBleBinder. Transport state such as isUSB,
 * connectStateDev, serverHandler, uiHandler and common is not declared here and comes from the
 * superclass.
 */
public class ServiceBle7220N extends BaseServiceBle {
    static final String TAG = "ServiceBle7220N";
    /**
     * Defaults are parsed once in onCreate from the raw config resource. ctrCreateConfig copies
     * them into dataP, and nothing here changes dataC itself.
     */
    public ConfigData7220N dataC;
    /**
     * Working copy read and written by getValue and setValue. Writes send only the keys where it
     * differs from dataH. ctrOpenCfg replaces the whole object with a newly parsed one rather than
     * copying into it.
     */
    public ConfigData7220N dataP;
    /**
     * Mirror of the device, filled by handler case 0 or by the cloud block read. It is the
     * baseline for ConfigData7220N.getDifferentKeys and the source of the hardware password in
     * register 1603.
     */
    ConfigData7220N dataH;

    /**
     * Set at the start of handler cases 0 and 1 and cleared when those cases finish their loops.
     */
    public boolean isReadOrWrite = false;
    long lastTime = 0;
    private MyHandler myHandler;
    /**
     * Parallel to lengths: entry i reads lengths[i] registers starting at begins[i]. The order
     * must match the 23-argument setValue calls. MyHandler keeps its own copies of both arrays.
     */
    int[] begins = new int[]{1000, 1100, 1200, 1300, 1400, 1500,1600,1900,1993,2000,2093,2186,2500,2593,3000,4000,4100,4200,4500,4600,4700, 1700,1776};
    int[] lengths = new int[]{27, 15, 43, 39, 19, 7,13,93,5,93,93,43,93,12,86,10,10,10,4,26,67,76,60};
    /**
     * In the cloud read, this is the index of the next block in begins and lengths.
     * writeCloudConfig reuses it to hold the number of keys to write, which updataConfig compares
     * against to decide when it is done.
     */
    int position = 0;
    /**
     * Holds the blocks from the cloud read, each inserted at index position. The first 23 entries
     * are passed in order to the 23-argument setValue calls.
     */
    ArrayList<byte[]> lists = new ArrayList<byte[]>();
    /**
     * Four-digit hex codes of the fixed characters, concatenated and rebuilt by getStringStr.
     * NewHZ_Code holds the same for the user-added characters.
     */
    String ConstHZ_Code  = "";
    String NewHZ_Code  = "";
    /**
     * Remaining resends of a cloud block that returned success=false. It is set back to 3 only
     * after the retries run out, not after a success.
     */
    int reTry = 3;

    /**
     * Index i maps to ten registers starting at 2175, 2219, 2505, 2520, 2535, 2550, 2565, 2580,
     * 2595 and 1984 for i = 0 to 9. getConfigFromCloud and writeCloudConfig both use this mapping.
     */
    public String[] STRS = new String[10];//存储用户编辑的字符串

    public boolean Flag_WriteNewWord;//用于指示是否有用户新的字符输入，便于新字符入库存储
    int ConstHZ_Num;    //固定的常用字符数量
    int NewHZ_Num;      //新增加的用户字符数量
    /**
     * Static, so every instance shares it. ConstHZ_Str + NewHZ_Str forms the table whose character
     * positions are stored in the string registers as two-byte codes.
     */
    public static String  ConstHZ_Str= "";   //需要存入的固定字符
    public static  String NewHZ_Str = "";     //需要存入的用户后期新增加的字符

    byte[] strBytes;    //从云端读取的字库编码
    int times;          //字库按93个寄存器一包读取时最后一包之前的包数
    int last;           //字库最后一包的寄存器数



    /**
     * Calls the superclass first, then returns a new ServiceBleBinder whose getService hands back
     * this instance.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        Log.d(TAG, "onBind");
        super.onBind(arg0);
        return new ServiceBleBinder();
    }

    /**
     * super.onCreate must run first because serverHandler is built on handlerThread's looper, so
     * handler cases execute off the main thread. dataP starts as a copy of the defaults. dataH
     * starts as a fresh ConfigData7220N until a read fills it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        serverHandler = initServerHandler(handlerThread.getLooper());

        Log.d(TAG, "onCreate");

        dataH = new ConfigData7220N();
        dataP = new ConfigData7220N();
        dataC = ConfigXmlPaser7220N.parse(getResources().openRawResource(R.raw.config7222n));
        dataP.copyFrom(dataC);

        myHandler = new MyHandler();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setHandler(SessionHandler handler) {
        uiHandler = handler;
    }

    /**
     * 发送带有Bundle的消息。
     */
    private void sendMsg(int what, Bundle bundle) {
        // Wraps what and the bundle in a new Message and hands it to sendMsg(Message).
        Message m = new Message();
        m.what = what;
        m.setData(bundle);
        sendMsg(m);
    }

    /**
     * 发送消息给ui。
     */
    private void sendMsg(Message m) {
        // If no UI handler has been set, the message is dropped.
        if (uiHandler != null) uiHandler.sendMessage(m);
    }

    @Override
    protected SessionHandler initServerHandler(Looper l) {
        return new MyHandler(l);
    }

    // Over USB the request goes through the open USB link (sendCommUsb).
    @Override
    public byte[] sendCommSync(byte[] data) {
        return isUSB ? sendCommUsb(data) : super.sendCommSync(data);
    }

    /**
     * Returns a new array holding bt1 followed by bt2. For example, 186 bytes and 24 bytes give
     * 210 bytes, with bt2 starting at index 186. Neither argument may be null.
     */
    public static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /**
     * Returned from onBind so that a bound client can call getService and use this service
     * directly.
     */
    public class ServiceBleBinder extends Binder {
        public ServiceBle7220N getService() {
            return ServiceBle7220N.this;
        }
    }

    /**
     * Drops only the pending what 0 requests, which are configuration reads, from the worker
     * queue. The cast holds because initServerHandler always creates a MyHandler.
     */
    public void clearMsg() {
        ((MyHandler) serverHandler).clear();
    }

    /**
     * Message 17 with true and the ctrGetDevModel call fire only on a change from false to true.
     * Repeated true calls only store the state. uiHandler must already be set.
     */
    void setConnectStateDev(boolean state) {
        if (!connectStateDev && state) {
            Message msg = uiHandler.obtainMessage(17);
            Bundle b = new Bundle();
            b.putBoolean("booleanValue", true);
            msg.setData(b);
            msg.sendToTarget();
            ctrGetDevModel();
        }
        connectStateDev = state;
    }

    @Override
    public int getValue(int key) {
        Log.d("dataP.toString",dataP.toString());
        return dataP.getValue(key);
    }

    @Override
    public void setValue(int key, int value) {
        dataP.setValue(key, value);
    }

    /**
     * Reads register 1603 from dataH, the value last read from the device, not the edited one in
     * dataP.
     */
    @Override
    public int getPasswordHardWare() {
        return dataH.getValue(1603);
    }

    /**
     * 读取历史数据。
     */
    private void historyRead() {
        // Reports on what 4 in these cases. Any failed read gives false. A zero count gives true
        // with an empty array. Otherwise the record bytes are rotated as traced below, or partial
        // bytes are sent with false when too few arrive.
        final Bundle b = new Bundle();
        Message m = uiHandler.obtainMessage(4);
        m.setData(b);

        //读取记录条数。
        List<byte[]> bytesArr = new ArrayList<byte[]>();

        int count, index, totalRegisters, totalPkg, readLen;
        byte[] data, data01;

        // Two registers at 10000 give the record count in byte 1 and, in byte 3, a second number
        // that sets the split point used below.
        byte[] command = common.get03CommandHex(10000, 2);
        byte[] content = sendCommSync(command);
        if (content == null) {
            b.putBoolean("booleanValue", false);
            m = uiHandler.obtainMessage(4);
            m.setData(b);
            m.sendToTarget();
            return;
        }
        //设置条数。
        count = CHexConver.byte2Int(content[1]);
        if (count == 0) {
            b.putBoolean("booleanValue", true);
            b.putByteArray("bytes", new byte[0]);
            m = uiHandler.obtainMessage(4);
            m.setData(b);
            m.sendToTarget();
            return;
        }

        int number = CHexConver.byte2Int(content[3]);
        // Each record takes four registers, eight bytes, so readLen is eight times the smaller of
        // number and count.
        readLen = (number > count) ? count * 8 : number * 8;
        totalRegisters = count * 4;
        // Ceiling division. With a limit of 93, 30 records are 120 registers, read as 2 packets
        // starting at 10002 and 10095; the last packet reads 27 registers.
        totalPkg = (totalRegisters + MAX_DATALENGTH - 1) / MAX_DATALENGTH;
        int lastPkgReadLen = totalRegisters % MAX_DATALENGTH;
        if (lastPkgReadLen == 0) lastPkgReadLen = MAX_DATALENGTH;

        for (int i = 0; i < totalPkg; i++) {
            index = 10002 + MAX_DATALENGTH * i;
            int readlenTmp = (i == totalPkg - 1) ? lastPkgReadLen : MAX_DATALENGTH;
            command = common.get03CommandHex(index, readlenTmp);
            content = sendCommSync(command);
            if (content != null) bytesArr.add(content);
            else { //读取失败。
                b.putBoolean("booleanValue", false);
                m = uiHandler.obtainMessage(4);
                m.setData(b);
                m.sendToTarget();
                return;
            }
        }

        data = CHexConver.connectByteArrays(bytesArr);
        // An empty concatenation reports success with no "bytes" key at all.
        if (data.length == 0) {
            b.putBoolean("booleanValue", true);
            m = uiHandler.obtainMessage(4);
            m.setData(b);
            m.sendToTarget();
            return;
        }

        // When there is too little data for the split, failure is reported but the partial bytes
        // are still passed on for the page to handle.
        if (data.length < readLen) {
            //操作失败，只返回读取到的数据，在页面上做进一步处理。
            b.putBoolean("booleanValue", false);
            b.putByteArray("bytes", data);
            m = uiHandler.obtainMessage(4);
            m.setData(b);
            m.sendToTarget();
            return;
        }
        // Rotation example: with count 10 and number 3, readLen is 24, so the 80 bytes are
        // returned as bytes 24 to 79 followed by bytes 0 to 23.
        byte[] temp01 = Arrays.copyOfRange(data, 0, readLen);
        byte[] temp02 = Arrays.copyOfRange(data, readLen, data.length);

        bytesArr = new ArrayList<byte[]>();
        bytesArr.add(temp02);
        bytesArr.add(temp01);
        data01 = CHexConver.connectByteArrays(bytesArr);
        b.putBoolean("booleanValue", true);
        b.putByteArray("bytes", data01);
        m = uiHandler.obtainMessage(4);
        m.setData(b);
        m.sendToTarget();
    }

    /**
     * Discards all edits by copying the defaults back into dataP, then reports what 20 with
     * flag_int 1.
     */
    @Override
    public void ctrCreateConfig() {
        Log.d(TAG, "ctrCreateConfig()");

        dataP.copyFrom(dataC);
        final Bundle b = new Bundle();
        b.putBoolean("booleanValue", true);
        b.putInt("flag_int", 1);
        Message m = uiHandler.obtainMessage(20);
        if (m != null) {
            m.setTarget(uiHandler);
            m.setData(b);
            m.sendToTarget();
        }
    }

    /**
     * Replaces dataP with a newly parsed object and remembers fileLoc. The stream is closed even
     * when parsing throws. Any exception only prints a stack trace, so no what 21 message is sent
     * and fileLoc stays as it was.
     */
    @Override
    public void ctrOpenCfg(String fileLoc) {
        InputStream in;
        final Bundle b = new Bundle();
        b.putInt("flag_int", 2);
        try {
            in = new FileInputStream(fileLoc);
            try {
                dataP = ConfigXmlPaser7220N.parse(in);
            } finally {
                in.close();
            }
            b.putBoolean("booleanValue", true);//判断读取文件是否成功
            Message m = uiHandler.obtainMessage(21);
            if (m != null) {
                m.setTarget(uiHandler);
                m.setData(b);
                m.sendToTarget();
            }

            this.fileLoc = fileLoc;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the file and its folders when missing, serializes dataP into it, and reports what 19
     * with the result and the path. On a serializer exception the file is deleted, whether or not
     * it existed before the call.
     */
    @Override
    public void ctrSaveFile(String fileLoc) {
        boolean flag = false;
        Message m;

        this.fileLoc = fileLoc;
        File file = new File(this.fileLoc);
        //判断filePath路径是否存在
        if (!file.exists()) {
            FileUtils.createFileAndFolder(file);
        }

        try {
            ConfigXmlSerializer7220N.serialize(dataP, file);
            flag = true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(flag == false)file.delete();
        m = uiHandler.obtainMessage(19);
        Bundle b = new Bundle();
        b.putBoolean("booleanValue", flag);
        b.putString("fileLoc", this.fileLoc);
        m.setData(b);
        m.sendToTarget();

    }

    @Override
    public int getHdModel() {
        return devModel;
    }

    /**
     * 当硬件的型号改变时，需要更新service中相关的信息。
     */
    public void setHdModel(int hdModel, boolean isCAN) {
        // Any model change clears fileLoc, even on the path that then returns. Nothing more
        // happens when both model and isCAN are unchanged. Otherwise both are stored and, if a UI
        // handler exists, what 18 carries the new model.
        if (hdModel != this.devModel) {
            this.fileLoc = null;
        }
        if (this.isCAN == isCAN && hdModel == this.devModel) {
            return;
        }
        this.devModel = hdModel;
        this.isCAN = isCAN;
        if (uiHandler == null) return;
        Message m = uiHandler.obtainMessage(18);
        if (m != null) {
            Bundle b = new Bundle();
            b.putInt("model", hdModel);
            b.putBoolean("booleanValue", true);
            m.setData(b);
            m.setTarget(uiHandler);
            m.sendToTarget();
        }
    }

    /**
     * Same model switch as setHdModel, but without isCAN and without a UI message.
     */
    @Override
    public void switchHDModel(int hdModel) {
        if (devModel != hdModel) {// 改变了硬件型号
            devModel = hdModel;
            fileLoc = null;
        }
    }
    /**
     * Starts the cloud read chain. The first two of four registers at 20000 hold the fixed and
     * user character counts. On success it sends what 999 with percent 1 and moves on to
     * getHZString, or straight to getStringStr when both counts are zero.
     */
    public void ReadAllUnicode(){
        Common common = Common.getInstance();
        byte[] commandNR = common.get03CommandHex(20000, 4, BaseApplication.MKDZ);
        String command = Common.byte2hex(commandNR);
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, common.getIndexByte() + "", BaseApplication.mUUID, command);

        // Each request builds its own client with 40-second connect, read and write timeouts. The
        // callback runs on an OkHttp background thread, not the handler thread.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        // A JSON parse error sends nothing to the UI. A network failure or a reply with
        // success=false reports failure (999 with false).
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendCloudFailed(999);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){

                        JSONObject obj = jsonObject.optJSONObject("obj");

                        // The reply hex is taken from the first comma-separated field of
                        // obj.params. Byte 2 is the payload length, read unsigned, and the payload
                        // starts at byte 3.
                        String params = obj.optString("params");
                        String[] split = params.split(",");
                        byte [] b = Common.hexStringToByte(split[0]);
                        int lenth = b[2] & 0xFF;//单次读取的数据长度
                        byte[] cod = new byte[lenth];
                        // Any exception inside this block, such as a payload shorter than four
                        // bytes, is dropped and the UI gets no further message.
                        try {
                            System.arraycopy(b, 3, cod, 0, lenth);
                            ConstHZ_Num = CHexConver.intValue(cod[0],cod[1]);
                            NewHZ_Num = CHexConver.intValue(cod[2],cod[3]);
                            // Each character takes two bytes. times counts the 93-register
                            // packets before the last one and last is the size of the last packet.
                            strBytes = new byte[(ConstHZ_Num + NewHZ_Num)*2];
                            times = (ConstHZ_Num + NewHZ_Num)/MAX_DATALENGTH;
                            last = (ConstHZ_Num + NewHZ_Num)%MAX_DATALENGTH;
                            // Makes the last page full instead of empty. With a limit of 93, 186
                            // characters give times 2 and last 0, corrected to times 1 and last
                            // 93, while 200 characters give times 2 and last 14. Zero characters
                            // leave both at 0.
                            if (last == 0 && times > 0) {
                                times--;
                                last = MAX_DATALENGTH;
                            }

                            Message msg = uiHandler.obtainMessage(999);
                            Bundle b1 = new Bundle();
                            b1.putBoolean("booleanValue", true);
                            Log.e("KEY_PERCENT", "position = " + position + " , begins.length = " + begins.length);
                            b1.putInt("percent", 1);
                            msg.setData(b1);
                            msg.sendToTarget();
                            // last stays 0 only when the total is 0, so decoding then runs on the
                            // empty array and continues to the configuration read.
                            if (last == 0) getStringStr(strBytes);
                            else getHZString(0);
                        } catch (Exception e) {

                        }
                    }else {
                        jsonBackFaild(jsonObject);
                        //返回生成数据是否成功
                        Message msg = uiHandler.obtainMessage(999);
                        Bundle b1 = new Bundle();
                        b1.putBoolean("booleanValue", false);
                        msg.setData(b1);
                        msg.sendToTarget();
                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reads page i of the code table at 20004 + i * MAX_DATALENGTH through the cloud. Each stored
     * page requests page i + 1 until i reaches times, so pages run strictly one after another. The
     * final page sends what 999 with percent 3 and decodes strBytes.
     */
    public void getHZString(final int i){
        Common common = Common.getInstance();
        int lenth = MAX_DATALENGTH;//单次读取的数据长度
        byte indexByte = common.getIndexByte();
        byte[] commandNR;
        String command;
        if(i == times){
            // Only the final page reads last registers; all others read a full MAX_DATALENGTH.
            lenth = last;
            commandNR = common.get03CommandHex(20004+i*MAX_DATALENGTH, lenth, BaseApplication.MKDZ);
            command = Common.byte2hex(commandNR);
        }else {
            commandNR = common.get03CommandHex(20004+i*MAX_DATALENGTH, lenth, BaseApplication.MKDZ);
            command = Common.byte2hex(commandNR);
        }
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendCloudFailed(999);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){
                        JSONObject obj = jsonObject.optJSONObject("obj");
                        String params = obj.optString("params");
                        String[] split = params.split(",");
                        byte [] b = Common.hexStringToByte(split[0]);
                        int lenth = b[2] & 0xFF;//单次读取的数据长度
                        byte[] cod = new byte[lenth];
                        try {
                            System.arraycopy(b, 3, cod, 0, lenth);
                            // Page i lands at byte i * 186, the size of a full 93-register page of
                            // two-byte registers.
                            System.arraycopy(cod, 0, strBytes, i*186,cod.length);
                            // Page i + 1 is requested only after page i has been copied, so
                            // strBytes fills in order and a failed page stops the chain.
                            if (i<times){
                                getHZString(i+1);
                            }
                            if(i == times){
                                Log.e("getHZString end",CHexConver.byte2HexStr(strBytes));

                                Message msg = uiHandler.obtainMessage(999);
                                Bundle b1 = new Bundle();
                                b1.putBoolean("booleanValue", true);
                                Log.e("KEY_PERCENT", "position = " + position + " , begins.length = " + begins.length);
                                b1.putInt("percent", 3);//跟硬件参数单独区别开的进度条
                                msg.setData(b1);
                                msg.sendToTarget();
                                getStringStr(strBytes);
                            }
                        } catch (Exception e) {

                        }
                    }else {
                        jsonBackFaild(jsonObject);
                        //返回生成数据是否成功
                        Message msg = uiHandler.obtainMessage(999);
                        Bundle b1 = new Bundle();
                        b1.putBoolean("booleanValue", false);
                        msg.setData(b1);
                        msg.sendToTarget();
                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return;
    }

    /**
     * Produces two lowercase hex digits per byte, zero-padded, so {0x0A, (byte) 0xFF} gives
     * "0aff". Adding 256 turns a negative byte into its unsigned value.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer hex = new StringBuffer();
        //把数组每一字节换成16进制并连接成字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(digital));
        }
        return hex.toString();
    }
    /**
     * Expects a two-character prefix before each hex group and returns one char per group.
     * getStringStr passes "0x" plus four digits, so indexOf returns -1 and the group after the
     * prefix is parsed. start then becomes -1, which ends the loop. For example, "0x0041" gives
     * "A". A group that is not hex throws NumberFormatException.
     */
    public static String decodeUnicode(final String dataStr) {
        //转Unicode
        int start = 0;
        int end = 0;
        final StringBuffer buffer = new StringBuffer();
        while (start > -1) {
            end = dataStr.indexOf("\\u", start + 2);
            String charStr = "";
            if (end == -1) {
                charStr = dataStr.substring(start + 2, dataStr.length());
            } else {
                charStr = dataStr.substring(start + 2, end);
            }
            char letter = (char) Integer.parseInt(charStr, 16);
            buffer.append(new Character(letter).toString());
            start = end;
        }
        return buffer.toString();
    }

    /**
     * Every four hex digits of the table bytes form one 16-bit code, high byte first. The first
     * ConstHZ_Num codes build ConstHZ_Str and the next NewHZ_Num build NewHZ_Str. startRead(999)
     * then reads the configuration blocks with the table ready.
     */
    private void getStringStr(byte[] temp){

        //将字符编码转换成Unicode码
        ConstHZ_Code  = "";NewHZ_Code  = "";
        ConstHZ_Str= ""; NewHZ_Str = "";   //需要存入的用户后期新增加的字符

        String   StrUcode=  bytesToHex(temp);
        ArrayList<Integer> usStr =new ArrayList<Integer>();
        int StrCode ;
        //转UNICODE码，每个字符根据Unicode码表拼接4位
        for (int i = 0; i < StrUcode.length() / 4; i++) {
            StrCode = Integer.parseInt(StrUcode.substring(i * 4, i * 4 + 4), 16);
            usStr.add(StrCode);


        }
        String s="";
        for (int i = 0; i <ConstHZ_Num; i++) {

            // Adding 65536 and keeping digits 1 to 4 pads the code to four digits: 0x41 becomes
            // "10041" and then "0041".
            String  sx = Integer.toHexString(usStr.get(i)+65536).substring(1,5);
            ConstHZ_Code =  ConstHZ_Code  +sx;
            s = s + decodeUnicode("0x"+sx);

        }
        Log.e("------------","StrWordUcode =  "+ConstHZ_Code);
        Log.e("------------","StrWord =  "+s);
        ConstHZ_Str = s;

        String sa="";
        for (int i = ConstHZ_Num; i <ConstHZ_Num+NewHZ_Num; i++) {

            String  sx = Integer.toHexString(usStr.get(i)+65536).substring(1,5);
            NewHZ_Code =  NewHZ_Code  +sx;
            sa = sa + decodeUnicode("0x"+sx);

        }
        Log.e("------------","OtherStrWordUcode =  "+ NewHZ_Code);
        Log.e("------------","OtherStrWord =  "+sa);
        NewHZ_Str = sa;

        startRead(999);

    }
    /**
     * i must be 0 to 9. The slot stays null until a cloud read or setZiFuString fills it.
     */
    public  String getZiFuString(int i)
    {
        return STRS[i];
    }
    public  void setZiFuString(int i,String str)
    {
        STRS[i] = str;
    }
    //把16进制数据 转换字符串 用于单字节字符--回读数据结果
    //如果是双字节字符，比如中文字符，则需要额外处理。
    public String convertHexToString(String hex) {

        // Each pair of hex digits becomes one char, so "41" gives "A". An odd trailing digit is
        // ignored, so a one-digit input such as "9", which is any byte below 16, gives an empty
        // string.
        StringBuilder sb = new StringBuilder();
        StringBuilder temp = new StringBuilder();

        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for( int i=0; i<hex.length()-1; i+=2 ){

            //grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            //convert the decimal to character
            sb.append((char)decimal);

            temp.append(decimal);
        }
        return sb.toString();
    }
    //回读部分
    //起始地址、长度。读取固定寄存器部分，返回解码后的字符串
    public String Config_Conversion_String( int Start,int Length){

        // Reads Length registers from dataP and splits each into its low byte, then its high byte.
        // A byte of 250 or more starts a table reference with index (byte - 250) * 256 + next
        // byte. So 0xFA 0x05 is WORDSTR position 5, 0xFB 0x02 is 258, and indexes past the table
        // add nothing. Other bytes become their single character, and trimming drops the space
        // padding.
        ArrayList<Integer> i_msg = new ArrayList<Integer>();//读取固定地址存储的字节
        String WORDSTR = ConstHZ_Str + NewHZ_Str;
        //每个寄存器拆成低字节和高字节
        for (int i = 0; i < Length   ; i++) {
            i_msg.add(getValue(Start + i  )&255);
            i_msg.add(getValue(Start + i  ) >>8);

        }

        String PParameter = "";
        int k = 0;
        int temp;
        while (k < i_msg.size()) {
            //解析特殊字符0xFA 16进制，十进制=250
            if (i_msg.get(k)>= 250) {
                temp=((i_msg.get(k)- 250) * 256) + i_msg.get(k+1);
                if (  temp < WORDSTR.length())
                    PParameter  = PParameter + WORDSTR.subSequence(temp,temp+1).toString();


                k =k + 2;
            } else {
                //否则是单字节字符解码
                temp = i_msg.get(k);

                PParameter =  PParameter + convertHexToString(Integer.toHexString(temp));
                k =k + 1;
            }
        }

        return PParameter.trim();
    }
    /**
     * Appends to NewHZ_Str each character above code 255 that the combined table lacks, and sets
     * Flag_WriteNewWord when it does. The check includes characters added earlier in the loop, so
     * a repeated new character is added once. Characters up to 255 are never added.
     */
    public void WriteZiKu(String NewStr)  {

        //一个个遍历当前字符串，判断是哪些非标汉字
        String msg = NewStr.trim();
        for (int i = 0; i <msg.length() ; i++) {

            String s1= msg.substring(i,i+1);

            //判断是否的哪个没有包含的汉字
            int ichar = Integer.parseInt (Integer.toHexString(s1.charAt(0)),16);
            //不是英文字符，是汉字字符。 然后判断是否在取值的库里。不在的话，就自动放到待更新新的字库数据缓冲区
            if (ichar > 255)
            {
                //如果在目标字库缓冲区没包含
                if (!(ConstHZ_Str + NewHZ_Str).contains(s1)) {
                    Flag_WriteNewWord = true;
                    NewHZ_Str = NewHZ_Str + s1;

                }

            }

        }
    }
    //数据配置。 输入的Str  ，起始地址、长度。写入固定寄存器部分。
    public void String_Conversion_Config( String Pstr,int Start,int Length)  {
        // Inverse of Config_Conversion_String. Characters up to 255 become one byte, a table
        // character at position p becomes 250 + p / 256 followed by p & 255, and an unknown
        // character becomes a space. Bytes are packed low first, so "AB" with Length 10 gives 65 +
        // 66 * 256 = 16961 in the first register and 8224, two spaces, in the other nine. Bytes
        // beyond Length * 2 are dropped.
        ArrayList<Integer> Hex_ByteMsg = new ArrayList<Integer>();//待写入固定地址的字节
        String WORDSTR = ConstHZ_Str + NewHZ_Str;
        //根据是非汉字编码，转换成固定的字节HEX内容
        for (int i = 0; i < Pstr.length(); i++) {

            //判断Pstr每个字符串的编码，是否是英文字符编码，即是单字节字符编码。
            String s1= Pstr.substring(i,i+1);
            char s =s1.charAt(0);
            // Parsing the hex text back gives the char's code unchanged.
            int i1 = Integer.parseInt(Integer.toHexString(s), 16);
            Log.e("WriteZiKu", "i1 : " + i1);
            //英文字符，直接用ASCLL码即可，是固定字节
            if (i1 > 255 ){
                //else 判断是汉字字符，然后找出此字在字库中的位置，计算高8位和低八位。
                int ChinesePosion =   WORDSTR.indexOf(s1);
                int WORDPostion = ChinesePosion + 1;
                if (WORDPostion == 0)//未在字库中找到对应的字符
                {
                    Hex_ByteMsg.add(32);
                } else//是汉字字符 则按照特定的编码，分高位和低位来表示
                {
                    Hex_ByteMsg.add(250 + ChinesePosion / 256);
                    Hex_ByteMsg.add(ChinesePosion & 255);
                }

            }
            else {
                Hex_ByteMsg.add((int) s);
            }
        }

        //将取得的数组内容，按照条件进行字节的补充
        if (Hex_ByteMsg.size() < Length * 2) {
            // Twenty spaces always cover the 2 * Length bytes read when Length is at most 10,
            // which every caller here passes.
            for (int i = 0; i < 20; i++) Hex_ByteMsg.add(32);
        }
        //将摘取的字节组合赋值给字符串序列。
        for (int i = 0; i <Length   ; i++) {

            int value = Hex_ByteMsg.get(i * 2 ) + (Hex_ByteMsg.get(i * 2 +1) * 256);

            setValue(Start+i,value);

        }

    }

    /**
     * Resets position so the block chain starts at index 0. The logged value is read before any
     * reply has arrived.
     */
    public void startRead(int what){
        position = 0;
        getConfigFromCloud(what);
        Log.e("write Value 1",getValue(1776) + "");
    }
    /**
     * Reads block position of begins and lengths through the cloud and chains to the next block on
     * each success. With what 999 it is a plain read: after the last block, dataH and dataP are
     * loaded and the ten strings are decoded. Any other what loads only dataH and calls
     * writeCloudConfig, so the write compares against fresh device values. Failures report 999 for
     * a read and 1 otherwise.
     */
    public void getConfigFromCloud(final int what){
        Common common = Common.getInstance();
        int lenth = lengths[position];//单次读取的数据长度
        byte[] commandNR = common.get03CommandHex(begins[position], lenth, BaseApplication.MKDZ);
        String command = Common.byte2hex(commandNR);
        byte indexByte = common.getIndexByte();
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        Log.e("ServiceBle7220N", json);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure ends the chain with no retry.
                sendCloudFailed(999 == what ? what : 1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();
                Log.e("ServiceBle7220N",responseData);
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){

                        JSONObject obj = jsonObject.optJSONObject("obj");

                        String params = obj.optString("params");
                        String[] split = params.split(",");
                        byte [] b = Common.hexStringToByte(split[0]);
                        int lenth = b[2] & 0xFF;//单次读取的数据长度
                        byte[] cod = new byte[lenth];
                        try {
                            System.arraycopy(b, 3, cod, 0, cod.length);
                            lists.add(position,cod);

                        } catch (Exception e) {

                        }
                        position ++;
                        if(position == begins.length){
                            // On the write path this returns before the progress message, so the
                            // what 31 messages from writeCloudConfig take over.
                            if(999 != what){
                                dataH.setValue(lists.get(0),lists.get(1),lists.get(2),lists.get(3),lists.get(4),lists.get(5),lists.get(6),
                                        lists.get(7),lists.get(8),lists.get(9),lists.get(10),lists.get(11),lists.get(12),
                                        lists.get(13),lists.get(14),lists.get(15),lists.get(16),lists.get(17),lists.get(18),
                                        lists.get(19),lists.get(20),lists.get(21),lists.get(22));
                                writeCloudConfig();
                                return;
                            }
                            dataH.setValue(lists.get(0),lists.get(1),lists.get(2),lists.get(3),lists.get(4),lists.get(5),lists.get(6),
                                    lists.get(7),lists.get(8),lists.get(9),lists.get(10),lists.get(11),lists.get(12),
                                    lists.get(13),lists.get(14),lists.get(15),lists.get(16),lists.get(17),lists.get(18),
                                    lists.get(19),lists.get(20),lists.get(21),lists.get(22));

                            dataH.setValue(lists.get(0),lists.get(1),lists.get(2),lists.get(3),lists.get(4),lists.get(5),lists.get(6),
                                    lists.get(7),lists.get(8),lists.get(9),lists.get(10),lists.get(11),lists.get(12),
                                    lists.get(13),lists.get(14),lists.get(15),lists.get(16),lists.get(17),lists.get(18),
                                    lists.get(19),lists.get(20),lists.get(21),lists.get(22));

                            dataP.setValue(lists.get(0),lists.get(1),lists.get(2),lists.get(3),lists.get(4),lists.get(5),lists.get(6),
                                    lists.get(7),lists.get(8),lists.get(9),lists.get(10),lists.get(11),lists.get(12),
                                    lists.get(13),lists.get(14),lists.get(15),lists.get(16),lists.get(17),lists.get(18),
                                    lists.get(19),lists.get(20),lists.get(21),lists.get(22));

                            // dataP ends equal to dataH, so the decoded strings reflect device
                            // values rather than earlier edits.
                            dataP.copyFrom(dataH);
                            //解码用户编辑的字符串
                            STRS[0] = Config_Conversion_String(2175, 10);
                            STRS[1] = Config_Conversion_String(2219, 10);
                            STRS[2] = Config_Conversion_String(2505, 10);
                            STRS[3] = Config_Conversion_String(2520, 10);
                            STRS[4] = Config_Conversion_String(2535, 10);
                            STRS[5] = Config_Conversion_String(2550, 10);
                            STRS[6] = Config_Conversion_String(2565, 10);
                            STRS[7] = Config_Conversion_String(2580, 10);
                            STRS[8] = Config_Conversion_String(2595, 10);
                            STRS[9] = Config_Conversion_String(1984, 10);
                        }else if(position < begins.length){
                            // The next block is requested before the progress message for this
                            // block is sent.
                            getConfigFromCloud(what);
                        }
                        //返回生成数据是否成功
                        Message msg = uiHandler.obtainMessage(what);
                        Bundle b1 = new Bundle();
                        b1.putBoolean("booleanValue", true);
                        Log.e("KEY_PERCENT", "position = " + position + " , begins.length = " + begins.length);

                        // With 23 blocks, the first reply gives 0 * 100 / 23 + 6 = 6, the twelfth
                        // gives 11 * 100 / 23 + 6 = 53, and the last gives 100.
                        b1.putInt("percent", (position == begins.length) ? 100 : (position-1)*100/begins.length + 6);
                        msg.setData(b1);
                        msg.sendToTarget();

                    }else {

                        // Up to three resends per run. The counter is not reset on success, so all
                        // blocks of a run share the same three retries.
                        if(reTry > 0){
                            Log.e("KEY_PERCENT", "reTry = " + reTry);
                            reTry -- ;
                            getConfigFromCloud(what);
                        }else {
                            reTry = 3;
                            jsonBackFaild(jsonObject);
                            //返回生成数据是否成功
                            Message msg = uiHandler.obtainMessage(what);
                            Bundle b1 = new Bundle();
                            b1.putBoolean("booleanValue", false);
                            msg.setData(b1);
                            msg.sendToTarget();
                            return;
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    sendCloudFailed(999 == what ? what : 1);
                }
            }
        });
    }

    /**
     * First sends what 31 with false and percent 0, then rebuilds the string registers in dataP.
     * For each string, WriteZiKu must run before String_Conversion_Config so that new characters
     * already have a table position. The keys that then differ from dataH are written one by one
     * through updataConfig, with position holding their count.
     */
    private void writeCloudConfig() {

        Message msg = uiHandler.obtainMessage(31);
        Bundle b1 = new Bundle();
        b1.putBoolean("booleanValue", false);
        b1.putInt("percent", 0);
        msg.setData(b1);
        msg.sendToTarget();

        Flag_WriteNewWord = false;
        WriteZiKu(STRS[0]);
        String_Conversion_Config(STRS[0], 2175, 10);
        WriteZiKu(STRS[1]);
        String_Conversion_Config(STRS[1], 2219, 10);
        WriteZiKu(STRS[2]);
        String_Conversion_Config(STRS[2], 2505, 10);
        WriteZiKu(STRS[3]);
        String_Conversion_Config(STRS[3], 2520, 10);
        WriteZiKu(STRS[4]);
        String_Conversion_Config(STRS[4], 2535, 10);
        WriteZiKu(STRS[5]);
        String_Conversion_Config(STRS[5], 2550, 10);
        WriteZiKu(STRS[6]);
        String_Conversion_Config(STRS[6], 2565, 10);
        WriteZiKu(STRS[7]);
        String_Conversion_Config(STRS[7], 2580, 10);
        WriteZiKu(STRS[8]);
        String_Conversion_Config(STRS[8], 2595, 10);
        WriteZiKu(STRS[9]);
        String_Conversion_Config(STRS[9], 1984, 10);

        Log.e("write Value P",getValue(1776) + "");
        Log.e("write Value H",dataH.getValue(1776) + "");
        List<Integer> differentKeys = ConfigData7220N.getDifferentKeys(dataP, dataH);
        position = differentKeys.size();
        updataConfig(differentKeys,0);

    }
    /**
     * Writes keyList[i] as a single-register cloud write and calls itself with i + 1 after each
     * success. An empty list reports success on what 31 at once.
     */
    private void updataConfig(final List<Integer> keyList,final int i){
        if(keyList.size() < 1){
            Message msg = uiHandler.obtainMessage(31);
            Bundle b1 = new Bundle();
            b1.putBoolean("booleanValue", true);
            msg.setData(b1);
            msg.sendToTarget();
            return;
        }
        // The value is read from dataP when each request is built, not when the key list was made.
        byte[] commandNR = common.get06CommandHex(keyList.get(i), dataP.getValue(keyList.get(i)), BaseApplication.WRITEMKDZ);
        String command = Common.byte2hex(commandNR);
        Log.e("updataConfig, s = " + command , "key = " + keyList.get(i) +", value = " + dataP.getValue(keyList.get(i)));
        byte indexByte = common.getIndexByte();
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        Log.e("ServiceBle7220N", json);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendCloudFailed(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();
                Log.e("ServiceBle7220N",responseData);
                boolean success = cloudReplySucceeded(responseData);
                // A reply without success ends the write as failed (what 1). Message 31 carries
                // false with a percentage while keys remain, and true only after the last key.
                // For example, with 5 keys the percentages are 0, 20, 40 and 60, then true.
                if(!success){
                    sendCloudFailed(1);
                    return;
                }
                if(i + 1 >= position){
                    Message msg = uiHandler.obtainMessage(31);
                    Bundle b1 = new Bundle();
                    b1.putBoolean("booleanValue", true);
                    msg.setData(b1);
                    msg.sendToTarget();
                }else {
                    Message msg = uiHandler.obtainMessage(31);
                    Bundle b1 = new Bundle();
                    b1.putBoolean("booleanValue", false);
                    b1.putInt("percent", i*100/position);
                    msg.setData(b1);
                    msg.sendToTarget();
                    updataConfig(keyList,i+1);
                }



            }
        });
    }


    /**
     * Cloud version of handler case 14. It reads 33 registers from 199 and sends what 14 with the
     * payload bytes. A network failure sends nothing. A failed copy leaves the array zero-filled
     * at the reported length, and it is still sent as success.
     */
    public void getBaseState() {
        Common common = Common.getInstance();
        byte[] commandNR = common.get03CommandHex(199, 33,BaseApplication.MKDZ);
        String command = Common.byte2hex(commandNR);
        byte indexByte = common.getIndexByte();
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        Log.e("ServiceBle7220N", json);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();

                Log.e("ServiceBle7220N",responseData);
                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){

                        JSONObject obj = jsonObject.optJSONObject("obj");

                        String params = obj.optString("params");
                        String[] split = params.split(",");
                        byte [] b = Common.hexStringToByte(split[0]);
                        int lenth = b[2] & 0xFF;//单次读取的数据长度
                        byte[] cod = new byte[lenth];
                        try {
                            System.arraycopy(b, 3, cod, 0, cod.length);
                        } catch (Exception e) {

                        }

                        Message msg = uiHandler.obtainMessage(14);
                        Bundle b1 = new Bundle();
                        b1.putBoolean("booleanValue", true);
                        b1.putByteArray("bytes", cod);
                        msg.setData(b1);
                        msg.sendToTarget();

                    }else {

                        jsonBackFaild(jsonObject);
                        //返回生成数据是否成功
                        Message msg = uiHandler.obtainMessage(14);
                        Bundle b1 = new Bundle();
                        b1.putBoolean("booleanValue", false);
                        msg.setData(b1);
                        msg.sendToTarget();
                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Writes the hour to 199. Only after that succeeds does setLaunchedTimeM write the minute to
     * 200. The final success sets isFinish and calls sendMyBroadcast. Failures at either step end
     * the chain without any message.
     */
    public void setLaunchedTimeH1(int hour, final int minute) {
        Common common = Common.getInstance();
        byte[] commandNR = common.get06CommandHex(199, hour,BaseApplication.WRITEMKDZ);
        String command = Common.byte2hex(commandNR);
        byte indexByte = common.getIndexByte();
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        Log.e("ServiceBle7220N", json);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){

                        setLaunchedTimeM(minute);
                    }else {

                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Second step of setLaunchedTimeH1, but it can also be called on its own.
     */
    public void setLaunchedTimeM(int minute){
        Common common = Common.getInstance();
        byte[] commandNR = common.get06CommandHex(200, minute,BaseApplication.WRITEMKDZ);
        String command = Common.byte2hex(commandNR);
        byte indexByte = common.getIndexByte();
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        Log.e("ServiceBle7220N", json);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){
                        // Reached only after the write is confirmed.
                        isFinish = true;
                        sendMyBroadcast();
                    }else {

                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Cloud version of handler case 8: writes runTime to 202. Neither success nor failure is
     * reported.
     */
    public void setRunTime1(int runTime) {
        Common common = Common.getInstance();
        byte[] commandNR = common.get06CommandHex(202, runTime,BaseApplication.WRITEMKDZ);
        String command = Common.byte2hex(commandNR);
        byte indexByte = common.getIndexByte();
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        Log.e("ServiceBle7220N", json);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){


                    }else {

                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Writes the low 16 bits to address. After success, setKWH2 writes the high bits to address +
     * 1. For 70000 (0x11170) that is 4464, then 1.
     */
    public void setKWH1(final int address, int kWh) {

        int lowWord = kWh & 0xFFFF;
        Common common = Common.getInstance();
        byte[] commandNR = common.get06CommandHex(address, lowWord,BaseApplication.WRITEMKDZ);
        String command = Common.byte2hex(commandNR);
        byte indexByte = common.getIndexByte();
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        Log.e("ServiceBle7220N", json);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){
                        setKWH2(address+1,kWh);

                    }else {

                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void setKWH2(int address, int kwh) {

        Common common = Common.getInstance();
        // kwh >> 16 is the upper half of the 32-bit value.
        byte[] commandNR = common.get06CommandHex(address, kwh>>16,BaseApplication.WRITEMKDZ);
        String command = Common.byte2hex(commandNR);
        byte indexByte = common.getIndexByte();
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        Log.e("ServiceBle7220N", json);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){
                        // Reached only after both halves are written.
                        isFinish = true;
                        sendMyBroadcast();
                    }else {

                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Starts a chain that writes year - 2000 to 225, month to 226, day to 227, day of week to 228,
     * hour to 229 and minute to 230. Each step runs only after the previous one succeeds, then
     * isFinish is set and a broadcast sent. Each step rebuilds the Calendar from the same time.
     * Unlike handler case 6, no seconds register is written.
     */
    public void setTimeY(final long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR) - 2000;
        Common common = Common.getInstance();
        byte[] commandNR = common.get06CommandHex(225, year,BaseApplication.WRITEMKDZ);
        String command = Common.byte2hex(commandNR);
        byte indexByte = common.getIndexByte();
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        Log.e("ServiceBle7220N", json);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){
                        setTimeM(time);
                    }else {

                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void setTimeM(final long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar months count from 0, so January becomes 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        Common common = Common.getInstance();
        byte[] commandNR = common.get06CommandHex(226, month,BaseApplication.WRITEMKDZ);
        String command = Common.byte2hex(commandNR);
        byte indexByte = common.getIndexByte();
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        Log.e("ServiceBle7220N", json);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){
                        setTimeD(time);
                    }else {

                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void setTimeD(final long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Common common = Common.getInstance();
        byte[] commandNR = common.get06CommandHex(227, day,BaseApplication.WRITEMKDZ);
        String command = Common.byte2hex(commandNR);
        byte indexByte = common.getIndexByte();
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        Log.e("ServiceBle7220N", json);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){
                        setTimeDofW(time);
                    }else {

                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void setTimeDofW(final long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar weeks start with Sunday as 1, so Sunday becomes 0 and Saturday becomes 6.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        Common common = Common.getInstance();
        byte[] commandNR = common.get06CommandHex(228, dayOfWeek,BaseApplication.WRITEMKDZ);
        String command = Common.byte2hex(commandNR);
        byte indexByte = common.getIndexByte();
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        Log.e("ServiceBle7220N", json);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){
                        setTimeH(time);
                    }else {

                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    public void setTimeH(final long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        Common common = Common.getInstance();
        byte[] commandNR = common.get06CommandHex(229, hour,BaseApplication.WRITEMKDZ);
        String command = Common.byte2hex(commandNR);
        byte indexByte = common.getIndexByte();
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        Log.e("ServiceBle7220N", json);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){
                        setTimeMinte(time);
                    }else {

                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void setTimeMinte(final long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int minute = calendar.get(Calendar.MINUTE);
        Common common = Common.getInstance();
        byte[] commandNR = common.get06CommandHex(230, minute,BaseApplication.WRITEMKDZ);
        String command = Common.byte2hex(commandNR);
        byte indexByte = common.getIndexByte();
        String json = MyHttpRequest.getRequestJSONString(BaseApplication.hostid, indexByte + "", BaseApplication.mUUID, command);
        Log.e("ServiceBle7220N", json);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(40 * 1000,TimeUnit.MILLISECONDS)
                .readTimeout(40*1000,TimeUnit.MILLISECONDS)
                .writeTimeout(40*1000,TimeUnit.MILLISECONDS)
                .build();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath).post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();

                try {
                    JSONObject jsonObject = new JSONObject(responseData);
                    if(jsonObject.optBoolean("success")){
                        // End of the six-step time chain.
                        isFinish = true;
                        sendMyBroadcast();
                    }else {

                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Runs the device requests of the synchronous transport, one message what per operation. When
     * created by initServerHandler it runs on handlerThread's looper. Most cases fall through to
     * one reply on the same what. Cases that return early send their own reply or none.
     */
    class MyHandler extends SessionHandler {
        static final String TAG = "MyHandler";

        /**
         * Removes pending what 0 messages only.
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
         * Synchronized, so two cases never run at the same time on this handler even if it is
         * called from another thread.
         */
        @Override
        public synchronized void handleMessage(Message msg) {
            Log.e("======================", "msg = " + msg.what);
            byte[] content = null, temp, temp1;
            byte[] command;
            boolean resultSuccess = true;
            Message m;
            Bundle b;
            int intValue = 0, percent = 0;
            int address;

            Bundle mydata;
            mydata = msg.getData();
            // These local copies shadow the service fields of the same name and hold identical
            // values.
            int[] begins = new int[]{1000, 1100, 1200, 1300, 1400, 1500,1600,1900,1993,2000,2093,2186,2500,2593,3000,4000,4100,4200,4500,4600,4700, 1700,1776};
            int[] lengths = new int[]{27, 15, 43, 39, 19, 7,13,93,5,93,93,43,93,12,86,10,10,10,4,26,67,76,60};
            List<byte[]> list = new ArrayList<>(); //存放每次读取到的内容
            String password = "";
            switch (msg.what) {
                // Progress goes out on what 999, while the final result goes out on what 0 through
                // the common reply at the end.
                case 0: // 读取配置
                    isReadOrWrite = true;
                    m = uiHandler.obtainMessage(999);
                    b = new Bundle();
                    b.putBoolean("booleanValue", true);
                    b.putInt("percent", 0);
                    m.setData(b);
                    m.sendToTarget();

                    //循环读取，直到读到完整长度
                    for (int i = 0 ; i < begins.length ; i ++){
                        command = common.get03CommandHex(begins[i], lengths[i]);
                        Log.e("WHAT_CONFING_READ  Send", "i = " + i + " : " + CHexConver.byte2HexStr(command));
                        temp = sendCommSync(command);
                        // Resends up to three more times, 200 ms apart, until the reply has
                        // exactly lengths[i] * 2 bytes. A block that still fails ends the read
                        // with failure.
                        int tries = 1;
                        while( (temp == null || temp.length != lengths[i] * 2) && tries < 4){
                            SystemClock.sleep(200);
                            temp = sendCommSync(command);
                            tries++;
                        }

                        // A block that never arrives stops the loop and leaves fewer than 23
                        // entries. The list lookups below then throw before either setValue runs,
                        // and the exception is only logged.
                        if(temp == null || temp.length != lengths[i] * 2){
                            resultSuccess = false;
                            break;
                        }
                        Log.e("WHAT_CONFING_READ  Rece", "i = " + i + " : " + CHexConver.byte2HexStr(temp));

                        m = uiHandler.obtainMessage(999);
                        b = new Bundle();
                        b.putBoolean("booleanValue", true);

                        // Percent for block i is i * 100 / 23, so after all blocks the last
                        // progress value is 95, for i = 22.
                        percent = i * 100 / begins.length;
                        b.putInt("percent", percent);
                        m.setData(b);
                        m.sendToTarget();

                        list.add(temp);
                    }

                    Log.e("----------------", "list = " + list.size());

                    for (int i = 0;i< list.size();i++){
                        Log.e("----------------",i+"   ==   " +list.get(i).length);
                        Log.e("----------------", "content = "+CHexConver.byte2HexStr(list.get(i),list.get(i).length));
                    }

                    try {
                        dataH.setValue(list.get(0),list.get(1),list.get(2),list.get(3),list.get(4),list.get(5),list.get(6),
                                list.get(7),list.get(8),list.get(9),list.get(10),list.get(11),list.get(12),
                                list.get(13),list.get(14),list.get(15),list.get(16),list.get(17),list.get(18),
                                list.get(19),list.get(20),list.get(21),list.get(22));//配置项
                        dataP.setValue(list.get(0),list.get(1),list.get(2),list.get(3),list.get(4),list.get(5),list.get(6),
                                list.get(7),list.get(8),list.get(9),list.get(10),list.get(11),list.get(12),
                                list.get(13),list.get(14),list.get(15),list.get(16),list.get(17),list.get(18),
                                list.get(19),list.get(20),list.get(21),list.get(22));//配置项

                    }catch (Exception e){
                        Log.e("-------","dataH.setValue() Exception happend");
                        e.printStackTrace();
                    }

                    dataP.setValue(1603,318);
                    // dataP ends as a copy of dataH, so any edits made before the read are
                    // replaced.
                    dataP.copyFrom(dataH);
                    isReadOrWrite = false;
                    content = null;
                    intValue = 0;
                    break;
                case 1: // 写入配置
                    isReadOrWrite = true;
                    Log.d(TAG, "写入配置!!!!!!!!!!");
                    // Progress for the write goes out on what 1, the same code as the final reply.
                    m = uiHandler.obtainMessage(msg.what);
                    b = new Bundle();
                    b.putBoolean("booleanValue", true);
                    b.putInt("percent", 0);
                    m.setData(b);
                    m.sendToTarget();
                    list.clear();

                    // passWord must be numeric text, or parseInt throws. A mismatch with register
                    // 1603 in dataH sends what 15 and returns without the common reply. The toast
                    // is skipped when the text is "0318".
                    password = mydata.getString("passWord", "");

                    int a = Integer.parseInt(password);
                    if (a != dataH.getValue(1603)) {   //返回密码验证失败
                        String myStr = String.format("%04d", 318);
                        if (!password.equals(myStr))
                            Toast.makeText(getApplicationContext(), R.string.label_mmcw, Toast.LENGTH_LONG).show();
                        m = uiHandler.obtainMessage(msg.what);
                        m.what = 15;
                        m.sendToTarget();
                        return;
                    }

                    Log.d("dataP.toString",dataP.toString());
                    List<Integer> keyList = ConfigData7220N.getDifferentKeys(dataP, dataH);
                    Log.e("----------", "keyList = "+keyList.size());
                    for (int i = 0;i< keyList.size();i++){
                        Log.e("----------",keyList.get(i)+"   ==   " +dataP.getValue(keyList.get(i)));
                    }
                    Iterator<Integer> it = keyList.iterator();
                    Log.d(TAG, "写入配置开始!!!!!!!!!!");
                    int size = keyList.size();
                    int count = 0;
                    while (it.hasNext()) {
                        Integer key = it.next();

                        // The password register is skipped unless setPasswordEnable is set, and
                        // registers 1984 to 1993 are always skipped, so such keys never count
                        // toward progress.
                        if ((key == 1603) && (setPasswordEnable == false)) //不设置密码的话
                            continue;
                        //固定编码部分特殊处理
                        if ((key >= 1984) && (key <= 1993))
                            continue;

                        Integer value = dataP.getValue(key);
                        Log.e(TAG, "写入配置数据是:!!!!!!!!!!!!!key:" + key + "\tvalue:" + value);
                        // Each key waits 200 ms and then gets up to four tries. A key that never
                        // replies is skipped and not counted. So with 8 keys and 3 written, the
                        // last progress is 37, while the final reply still reports true and 100.
                        SystemClock.sleep(200);

                        temp = sendCommSync(common.get06CommandHex(key, value));
                        if(temp == null)
                            temp = sendCommSync(common.get06CommandHex(key, value));
                        if(temp == null)
                            temp = sendCommSync(common.get06CommandHex(key, value));
                        if(temp == null)
                            temp = sendCommSync(common.get06CommandHex(key, value));

                        if(temp == null)
                            continue;
                        count ++;
                        m = uiHandler.obtainMessage(msg.what);
                        b = new Bundle();
                        b.putBoolean("booleanValue", true);
                        b.putInt("percent", (size == 0) ? 100 : (count * 100 / size));
                        m.setData(b);
                        m.sendToTarget();
                    }
                    Log.d(TAG, "写入配置结束!!!!!!!!!!重置密码项");
                    // Password writing has to be enabled again before each write.
                    setPasswordEnable = false;
                    isReadOrWrite = false;
                    percent = 100;
                    intValue = 0;
                    content = null;
                    break;
                case 3:
                    command = common.get03CommandHex(0, 47);
                    content = sendCommSync(command);
                    // 47 registers should give 94 bytes. A reply shorter than 93 bytes returns
                    // without any UI reply.
                    if (content == null || content.length < 93) return;
                    break;
                case 4:
                    historyRead();
                    return;
                case 5:
                    resultSuccess = false;
                    // Writes 0 to 10001 and then to 10000. Success is reported only when both
                    // reply.
                    command = common.get06CommandHex(10001, 0);
                    content = sendCommSync(command);
                    if (content == null) break;

                    command = common.get06CommandHex(10000, 0);
                    content = sendCommSync(command);
                    if (content == null) break;
                    resultSuccess = true;
                    break;
                case 6: { // 设置时间
                    long dateTime = mydata.getLong("dateTime");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(dateTime);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    int second = calendar.get(Calendar.SECOND);
                    // Writes registers 225 to 231 in order and stops at the first missing reply,
                    // leaving resultSuccess false. The year is stored minus 2000.
                    resultSuccess = false;
                    content = sendCommSync(common.get06CommandHex(225, year - 2000));
                    if (content == null) break;
                    content = sendCommSync(common.get06CommandHex(226, month));
                    if (content == null) break;
                    content = sendCommSync(common.get06CommandHex(227, day));
                    if (content == null) break;
                    content = sendCommSync(common.get06CommandHex(228, dayOfWeek));
                    if (content == null) break;
                    content = sendCommSync(common.get06CommandHex(229, hour));
                    if (content == null) break;
                    content = sendCommSync(common.get06CommandHex(230, minute));
                    if (content == null) break;
                    content = sendCommSync(common.get06CommandHex(231, second));
                    if (content == null) break;
                    resultSuccess = true;
                    break;
                }
                case 7: {
                    int hours = mydata.getInt("hours");
                    int minutes = mydata.getInt("minutes");
                    resultSuccess = false;
                    content = sendCommSync(common.get06CommandHex(199, hours));
                    if (content == null) break;
                    content = sendCommSync(common.get06CommandHex(200, minutes));
                    if (content == null) break;
                    resultSuccess = true;
                    break;
                }
                case 8:
                    intValue = mydata.getInt("times");
                    command = common.get06CommandHex(202, intValue);
                    content = sendCommSync(command);
                    resultSuccess = content != null;
                    break;
                case 9: {
                    intValue = mydata.getInt("kWh");
                    // Pads the hex to eight digits and splits it: 70000 gives "00011170", high 1
                    // and low 4464. The low word goes to 203 first, then the high word to 204.
                    String hex = Integer.toHexString(intValue);
                    Log.e("=========", "有功 : " + hex);
                    hex = "00000000".substring(hex.length()) + hex; //补齐8位
                    int high = Integer.parseInt(hex.substring(0, 4), 16);
                    int low = Integer.parseInt(hex.substring(4, 8), 16);
                    Log.e("=========", "有功 : i1 = " + high + " i2 = " + low);
                    resultSuccess = false;
                    content = sendCommSync(common.get06CommandHex(203, low));
                    if (content == null) break;
                    content = sendCommSync(common.get06CommandHex(204, high));
                    if (content == null) break;
                    resultSuccess = true;
                    break;
                }
                case 10: {
                    // Same split as case 9, with the low word to 205 and the high word to 206.
                    intValue = mydata.getInt("kvarh");
                    String hex = Integer.toHexString(intValue);
                    hex = "00000000".substring(hex.length()) + hex; //补齐8位
                    int high = Integer.parseInt(hex.substring(0, 4), 16);
                    int low = Integer.parseInt(hex.substring(4, 8), 16);
                    Log.e("=========", "吴工 : i1 = " + high + " i2 = " + low);
                    resultSuccess = false;
                    content = sendCommSync(common.get06CommandHex(205, low));
                    if (content == null) break;
                    content = sendCommSync(common.get06CommandHex(206, high));
                    if (content == null) break;
                    resultSuccess = true;
                    break;
                }
                case 11: {
                    // Same split as case 9, with the low word to 207 and the high word to 208.
                    intValue = mydata.getInt("KVAh");
                    String hex = Integer.toHexString(intValue);
                    Log.e("=========", "时在 : " + hex);
                    hex = "00000000".substring(hex.length()) + hex; //补齐8位
                    int high = Integer.parseInt(hex.substring(0, 4), 16);
                    int low = Integer.parseInt(hex.substring(4, 8), 16);
                    resultSuccess = false;
                    content = sendCommSync(common.get06CommandHex(207, low));
                    if (content == null) break;
                    content = sendCommSync(common.get06CommandHex(208, high));
                    if (content == null) break;
                    resultSuccess = true;
                    break;
                }
                case 13:
                    address = mydata.getInt("address");
                    // Command 05 for the given address. Success only means that a reply arrived.
                    command = common.get05CommandHex(address);
                    content = sendCommSync(command);
                    resultSuccess = content != null;
                    break;
                case 14:
                    command = common.get03CommandHex(199, 33);
                    content = sendCommSync(command);
                    resultSuccess = content != null;
                    break;
                case 16:
                    command = common.get03CommandHex(1900, 10);
                    content = sendCommSync(command);
                    // Success also needs byte 17 of the reply to be nonzero.
                    resultSuccess = content != null && CHexConver.byte2Int(content[17]) != 0;
                    break;
                case 18:
                    Log.d(TAG, "WHAT_GET_DEV_MODEL");
                    // Always reports failure; no device request is made.
                    resultSuccess = false;
                    break;
                case 111:
                    address = mydata.getInt("address");
                    // Same as case 13, but with 30 passed before the address.
                    command = common.get05CommandHex(30, address);
                    content = sendCommSync(command);
                    resultSuccess = content != null;
                    break;
                case 22:
                    command = common.get03CommandHex(2500, 93);
                    temp = sendCommSync(command);
                    command = common.get03CommandHex(3000, 12);
                    temp1 = sendCommSync(command);
                    // The two parts are merged only when both are non-empty. Otherwise only the
                    // first read is returned, which may be null.
                    content = (temp != null && temp1 != null && temp.length > 0 && temp1.length > 0)
                            ? byteMerger(temp, temp1) : temp;
                    resultSuccess = content != null;
                    break;
                case 23:
                    command = common.get03CommandHex(1300, 1);
                    content = sendCommSync(command);
                    if (content == null) {
                        resultSuccess = false;
                        break;
                    }
                    // One register at 1300. Its byte 1 is returned in intValue.
                    intValue = CHexConver.byte2Int(content[1]);
                    break;
                default:
                    resultSuccess = false;
                    break;
            }
            // Common reply on the request's own what. bytes01 and bytes03 are always null, and
            // percent and intValue keep whatever the case set.
            m = uiHandler.obtainMessage(msg.what);
            b = new Bundle();
            b.putBoolean("booleanValue", resultSuccess);
            b.putByteArray("bytes", content);
            b.putByteArray("bytes01", null);
            b.putByteArray("bytes03", null);
            b.putInt("percent", percent);
            b.putInt("intValue", intValue);
            m.setData(b);
            m.sendToTarget();
        }
    }
}
