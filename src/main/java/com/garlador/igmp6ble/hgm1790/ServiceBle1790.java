/*
 * Drives configuration, history, clock and counter commands for a controller over either USB bulk
 * transfers (when isUSB is set) or sendCommSync, and over a cloud HTTP endpoint, and reports each
 * result to the UI as a Message on uiHandler whose data carries booleanValue plus optional bytes,
 * percent and intValue. Four ConfigData1790 objects hold the shared state: dataC the defaults from
 * the raw config1790 resource, dataP the values the UI edits, dataH the values last read from the
 * controller, and dataX the cloud copy that edits are mirrored into in cloud mode. Local commands
 * run one at a time in MyHandler on handlerThread's looper, and each is answered with a message of
 * the same what. Cloud operations chain okhttp requests from one callback to the next: a cloud
 * write first reads blocks 1000 and 1106 into dataH, then writes each key where dataX differs, one
 * request at a time.
 */
package com.garlador.igmp6ble.hgm1790;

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
import java.util.Arrays;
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
 * Extends BaseServiceBle, whose inherited fields (usbConn, usbOut, usbIn, common, devModel,
 * fileLoc, isCAN, setPasswordEnable, uiHandler) this class reads and writes directly rather than
 * through accessors.
 */
public class ServiceBle1790 extends BaseServiceBle {

    static final String TAG = "ServiceBle1790";

    /**
     * Payload of the last successful cloud read at 1000; it is kept here between the two okhttp
     * callbacks so getConfigFromCloud1106 can pass it together with config1106 to dataH.setValue.
     */
    byte[] config1000;
    /**
     * Payload of the last cloud read at 1106; it is only used together with config1000 when dataH
     * is loaded.
     */
    byte[] config1106;
    // "005" replies (the controller did not answer) still resent in one cloud read or for one key
    // of a cloud write; reset to 3 when that ends.
    int reTry = 3;
    /**
     * Defaults parsed from R.raw.config1790 in onCreate; ctrCreateConfig copies them into dataP to
     * start a fresh configuration.
     */
    ConfigData1790 dataC;
    /**
     * Values as last read from the controller, by cases 0 and 1 of MyHandler or by the cloud
     * reads; it is the base side of both diffs, dataP against dataH locally and dataX against
     * dataH over the cloud.
     */
    ConfigData1790 dataH;
    /**
     * Working set the UI reads and edits through getValue and setValue; case 1 writes it to the
     * controller, ctrSaveFile serializes it, and ctrOpenCfg replaces it with a new object.
     */
    ConfigData1790 dataP;
    /**
     * Cloud copy: setValue mirrors edits into it only while BaseApplication.isCloud is set, a
     * successful cloud read resets it from dataH, and writeConfigFromCloud sends the keys where it
     * differs from dataH.
     */
    ConfigData1790 dataX;

    /**
     * Lets the base class handle the bind first, then hands out a binder whose getService returns
     * this instance, so clients call the public methods directly.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");

        super.onBind(intent);
        return new ServiceBleBinder();
    }

    public class ServiceBleBinder extends Binder {
        public ServiceBle1790 getService() {
            return ServiceBle1790.this;
        }
    }

    /**
     * The handler is built only after super.onCreate has run, because it takes handlerThread's
     * looper. dataH and dataX start empty and are filled by the first read, while dataP starts
     * from the defaults so the UI has values before any controller has been read.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        serverHandler = initServerHandler(handlerThread.getLooper());
        Log.d(TAG, "onCreate");

        // init data
        dataH = new ConfigData1790();
        dataP = new ConfigData1790();
        dataX = new ConfigData1790();
        dataC = ConfigXmlPaser1790.parse(getResources().openRawResource(R.raw.config1790));
        dataP.copyFrom(dataC);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every result message goes to this handler, so it must be set before any command or cloud
     * call runs; most result paths call uiHandler.obtainMessage without first checking for null.
     */
    @Override
    public void setHandler(SessionHandler handler) {
        uiHandler = handler;
    }

    // send message
    private void sendMsg(int msgWhat, Bundle data) {
        // Wraps the what code and data in a fresh Message; the overload below drops it when no UI
        // handler has been set.
        Message msg = new Message();
        msg.what = msgWhat;
        msg.setData(data);

        sendMsg(msg);
    }

    private void sendMsg(Message msg) {
        if (uiHandler != null) {
            uiHandler.sendMessage(msg);
        }
    }

    /**
     * Factory hook used in onCreate; the returned MyHandler processes its messages on whatever
     * thread runs the given looper.
     */
    @Override
    protected SessionHandler initServerHandler(Looper looper){
        return new MyHandler(looper);
    }

    /**
     * Acts only on a false-to-true change: it posts what 17 with true and requests the device
     * model through ctrGetDevModel. A repeated true, or a drop to false, only stores the new
     * state, so the model query runs once per connection.
     */
    void setConnectStateDev(boolean connectState) {
        if (!connectStateDev && connectState) {
            Message messageModel = uiHandler.obtainMessage(17);
            Bundle b = new Bundle();
            b.putBoolean("booleanValue", true);
            messageModel.setData(b);
            messageModel.sendToTarget();
            ctrGetDevModel();
        }

        connectStateDev = connectState;
    }

    /**
     * Reads from dataP, the edited copy, not from dataH, so the UI sees edits that have not been
     * written to the controller yet.
     */
    @Override
    public int getValue(int addr){
        Log.d("dataP.toString",dataP.toString());
        return dataP.getValue(addr);
    }

    /**
     * dataP is updated in every mode; in cloud mode the value mirrored into dataX is the one
     * updataConfig later sends, because the cloud write diffs dataX, not dataP.
     */
    @Override
    public void setValue(int addr,int value) {
        // 当连接到云平台，需要把值写入到dataX
        if ( BaseApplication.isCloud){
            dataX.setValue(addr,value);
        }
        dataP.setValue(addr,value);
    }

    /**
     * Returns register 1073 as held in dataH, the controller's value; case 1 writes 1073 only when
     * setPasswordEnable is set, so edits to it in dataP do not reach the device otherwise.
     */
    @Override
    public int getPasswordHardWare() {
        return dataH.getValue(1073);
    }

    /**
     * Reads the history block at register 10000 and posts the outcome under what 4 itself, which
     * is why case 4 of MyHandler returns without the shared reply. A two-register read first gives
     * the line count (data byte 1) and the kvar line count (data byte 3). The lines are then read
     * from 10002 in segments and joined, and the first kvarLines * 8 bytes are moved to the end.
     * booleanValue is true for zero lines, an empty join or a completed rotation, and false
     * otherwise.
     */
    private void historyRead() {

        int readCfgSuc = 0;
        byte[] tmpReadLine = null;
        Bundle b = new Bundle();
        // Obtained up front and sent once at the end, so each path posts exactly one what 4 reply,
        // except the early returns taken when get03CommandHex yields no frame, which post nothing.
        Message messageModel = uiHandler.obtainMessage(4);
        messageModel.setData(b);

        List<byte[]> bytesList = new ArrayList<>();
        byte[] byte1;
        // USB: the frame is padded to 64 bytes, the reply is read into 192 bytes after a 300 ms
        // pause, and the first three frame bytes are dropped, so byte1 starts at the data.
        if (isUSB){
            List<byte[]> byteList = get03CommandHex(10000, 0x02);
            // With no frame to send, the read ends without posting any reply, so the UI waiting on
            // what 4 gets no answer.
            if (byteList.size() <= 0) return;
            byte[] bt = Arrays.copyOf(byteList.get(0), 64);
            usbConn.bulkTransfer(usbOut, bt, bt.length, 2000);
            byte1 = new byte[192];
            SystemClock.sleep(300);
            usbConn.bulkTransfer(usbIn, byte1, 192, 2000);
            Log.e("03dao10000","收到数据是-----------------"+CHexConver.byte2HexStr(byte1,byte1.length));
            byte1 = Arrays.copyOfRange(byte1,3,190);
        }else{
            byte1 = sendCommSync(this.common.get03CommandHex(10000, 0x02));
        }
        if (byte1 != null) {
            // Zero lines is not an error: it is reported as success with an empty byte array.
            int line = CHexConver.byte2Int(byte1[1]);
            if (line == 0) {
                readCfgSuc = 1;
                b.putByteArray("bytes", new byte[0]);
            } else {
                int kvarLines = CHexConver.byte2Int(byte1[3]);
                if (kvarLines > line) kvarLines = line;
                // Largest count asked for in one request; it is also the address step between
                // segments.
                int seg10Max = 93;

                int totalBytes = line * 4;
                int segments = (totalBytes + seg10Max - 1) / seg10Max;
                int remainingBytes = totalBytes % seg10Max;
                if (remainingBytes == 0) remainingBytes = seg10Max;
                for (int k = 0; k < segments; k++) {
                    int bytesToRead = (k == segments - 1) ? remainingBytes : seg10Max;
                    if (isUSB){
                        // Segment k starts 2 past 10000, after the two registers read first, plus
                        // k * 93.
                        int addr = 10000+2+k*seg10Max;
                        List<byte[]> byteList = get03CommandHex(addr, bytesToRead);
                        if (byteList.size() <= 0) return;
                        byte[] bt = Arrays.copyOf(byteList.get(0), 64);
                        usbConn.bulkTransfer(usbOut, bt, bt.length, 2000);
                        byte1 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, byte1, 192, 2000);
                        // Byte 2 is the payload byte count, so len is the frame end; len == 3
                        // means the device sent no data yet, and it is asked up to three more
                        // times; a segment still empty ends the read as failed.
                        int len =  ((byte1[2]&0xFF) + 3);
                        // 没有数据时重发
                        int tries = 1;
                        while (len == 3 && tries < 4){
                            tries++;
                            List<byte[]> byteList1 = get03CommandHex(addr, bytesToRead);
                            if (byteList1.size() <= 0) return;
                            byte[] bt2 = Arrays.copyOf(byteList1.get(0), 64);
                            usbConn.bulkTransfer(usbOut, bt2, bt2.length, 2000);
                            SystemClock.sleep(300);
                            usbConn.bulkTransfer(usbIn, byte1, 192, 2000);
                            len =  ((byte1[2]&0xFF) + 3);
                        }
                        if (len == 3) {
                            break;
                        }
                        Log.e("03dao12222","收到数据是-----------------"+CHexConver.byte2HexStr(byte1,byte1.length));
                        // Only the declared data, bytes 3 up to len, is kept, so the joined result
                        // carries no padding from the 192-byte buffer.
                        byte1 = Arrays.copyOfRange(byte1,3,len);
                    }else{
                        byte1 = sendCommSync(this.common.get03CommandHex(10000 + 2 + k * seg10Max, bytesToRead));
                    }
                    // A null segment ends the loop early; the size check below then treats the
                    // whole history read as failed.
                    if (byte1 != null) {
                        bytesList.add(byte1);
                    } else {
                        break;
                    }
                }
                // Only a full set of segments is joined; a short list leaves readCfgSuc at 0 and
                // posts false with no bytes.
                if (bytesList.size() == segments) {
                    tmpReadLine = CHexConver.connectByteArrays(bytesList);
                    if (tmpReadLine.length == 0) {//空，但是也返回成功
                        readCfgSuc = 1;
                    } else if (tmpReadLine.length < kvarLines * 8) {
                        b.putByteArray("bytes", tmpReadLine);
                    } else {
                        // 前 kvarLines * 8 字节移到末尾
                        byte[] historyKvar = Arrays.copyOfRange(tmpReadLine, 0, kvarLines * 8);
                        byte[] historyKw = Arrays.copyOfRange(tmpReadLine, kvarLines * 8, tmpReadLine.length);
                        // The kW part goes first and the kvar part last; with kvarLines 3 and 200
                        // bytes, bytes 0 to 23 end up after bytes 24 to 199 in the posted array.
                        List<byte[]> tmpList = new ArrayList<>();
                        tmpList.add(historyKw);
                        tmpList.add(historyKvar);
                        byte[] historyByte = CHexConver.connectByteArrays(tmpList);
                        readCfgSuc = 1;
                        b.putByteArray("bytes", historyByte);
                    }
                }
            }
        }
        b.putBoolean("booleanValue", readCfgSuc == 1);
        messageModel.setData(b);
        messageModel.sendToTarget();

    }

    /**
     * Resets the working set to the resource defaults and tells the UI through what 20 with
     * flag_int 1; dataH, dataX and fileLoc are left as they are.
     */
    @Override
    public void ctrCreateConfig(){
        Log.d(TAG, "ctrCreateConfig()");
        dataP.copyFrom(dataC);
        Bundle b = new Bundle();
        b.putBoolean("booleanValue", true);
        b.putInt("flag_int", 1);
        Message message = uiHandler.obtainMessage(20);
        if (message != null) {
            message.setTarget(uiHandler);
            message.setData(b);
            message.sendToTarget();
        }
    }

    /**
     * Replaces dataP with a new object parsed from the file, so a reference held to the old object
     * no longer follows the UI's edits. On success it posts what 21 with flag_int 2 and records
     * fileLoc. Any exception, such as a missing file or a parse error, is only printed and posts
     * nothing, so the UI gets no failure message; a parse failure leaves dataP and fileLoc as they
     * were.
     */
    @Override
    public void ctrOpenCfg(String filePath){
        Bundle b = new Bundle();
        b.putInt("flag_int", 2);
        try {
            InputStream xmlInputStream = new FileInputStream(filePath);
            // The inner finally closes the stream whether or not parsing throws; the outer catch
            // still sees the exception.
            try {
                dataP = ConfigXmlPaser1790.parse(xmlInputStream);
            } finally {
                xmlInputStream.close();
            }
            b.putBoolean("booleanValue", true);
            Message message = uiHandler.obtainMessage(21);
            if (message != null) {
                message.setTarget(uiHandler);
                message.setData(b);
                message.sendToTarget();
            }
            fileLoc = filePath;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes dataP to filePath, creating the file and its folders first. Any of the four
     * caught failures deletes the partly written file, and the result goes to the UI with the path
     * under what 19. fileLoc is set to the path before the attempt, so it changes even when saving
     * fails.
     */
    @Override
    public void ctrSaveFile(String filePath) {
        fileLoc = filePath;
        File cfgFile = new File(filePath);
        if (!cfgFile.exists()) {
            FileUtils.createFileAndFolder(cfgFile);
        }
        boolean createCfg = true;
        try {
            ConfigXmlSerializer1790.serialize(dataP, cfgFile);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            createCfg = false;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            createCfg = false;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            createCfg = false;
        } catch (IOException e) {
            e.printStackTrace();
            createCfg = false;
        }
        if (!createCfg) {
            cfgFile.delete();
        }
        Message messageModel = uiHandler.obtainMessage(19);
        Bundle b = new Bundle();
        b.putBoolean("booleanValue", createCfg);
        b.putString("fileLoc", filePath);
        messageModel.setData(b);
        messageModel.sendToTarget();

    }

    /**
     * Returns devModel as last set by setHdModel or switchHDModel.
     */
    @Override
    public int getHdModel() {
        Log.d("MODEL", "getHdModel" + devModel);
        return devModel;
    }

    // 判断当前模块的类型
    public void setHdModel(int model,boolean iscan) {
        Log.d("MODEL", "getHdModel" + model);
        // A change of model forgets the open file path, so the next save needs a path again.
        if (model != devModel) {
            fileLoc = null;
        }
        // Only a change of model or of the CAN flag notifies the UI (what 18 with the model).
        // Without a UI handler the fields are still updated, but nothing is posted.
        if(isCAN!=iscan||model!=devModel) {
            devModel = model;
            isCAN = iscan;
            if (uiHandler  == null) return;
            // 显示界面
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
     * Model 4 renames dataC, dataP and dataH to HGM1790N; dataX keeps its name.
     */
    @Override
    public void switchHDModel(int modelType) {
        Log.d("MODEL", "switchHDModel" + modelType);
        // Unlike setHdModel, this posts nothing and leaves isCAN alone; a model change still
        // clears fileLoc.
        if (devModel != modelType) {
            devModel = modelType;
            fileLoc = null;
        }
        if (devModel == 4){
            dataC.conName = "HGM1790N";
            dataP.conName = "HGM1790N";
            dataH.conName = "HGM1790N";
        }
    }

    long lastTime = 0;
    /**
     * Cloud read of 0x54 registers from 1000, followed by the 1106 read on success. Network
     * failures post booleanValue false to msgWhat (1 for a write, 26). A reply whose msg ends in "005" restarts the
     * whole sequence from 1000, up to three times in one read; then it fails as other replies do.
     */
    public void getConfigFromCloud1000(final int msgWhat){

        // The read frame is addressed with BaseApplication.MKDZ and sent as hex in a JSON body,
        // together with hostid, the index byte from the same Common instance and mUUID.
        Common c = Common.getInstance();
        String commandHex = Common.byte2hex(c.get03CommandHex(1000,0x54,BaseApplication.MKDZ));
        byte indexByte = c.getIndexByte();
        String requestJson = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,indexByte+"",BaseApplication.mUUID,commandHex);
        Log.e(TAG,requestJson);
        // A new client is built for each request, with 40 s connect, read and write timeouts.
        // enqueue runs the callbacks on okhttp's threads, not on MyHandler's looper.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure resets the retry budget, so the next cloud operation starts
                // again with three tries.
                reTry = 3;
                sendCloudFailed(26 == msgWhat ? 1 : msgWhat);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The whole body is read as a string; only the first comma-separated entry of
                // obj.params is decoded.
                String res = response.body().string();
                Log.e(TAG,res);
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if(jsonObject.optBoolean("success")){
                        JSONObject jsonObject1 = jsonObject.optJSONObject("obj");
                        String params = jsonObject1.optString("params");
                        params = params.split(",")[0];
                        byte[] data = Common.hexStringToByte(params);
                        // Byte 2 of the decoded frame is the data length and the data starts at
                        // byte 3; a declared length of 0x54 registers would be 168 bytes.
                        int len = data[2]&0xFF;
                        byte[] payload = new byte[len];
                        // An exception from the copy or the sleep is ignored, and the chain still
                        // goes on to the 1106 read.
                        try {
                            System.arraycopy(data, 3, payload, 0, len);
                            Log.e(TAG,"接收到1000"+ CHexConver.byte2HexStr(payload,len));
                            config1000 = payload;
                            // Waits 400 ms before the 1106 request is sent; this sleep blocks
                            // okhttp's callback thread, not the UI.
                            Thread.sleep(400);
                        }catch (Exception e){
                        }
                        getConfigFromCloud1106(msgWhat);
                    }else{

                        // reTry-- is evaluated only when the message ends in 005, so other failure
                        // replies do not use up the budget, which is reset in the else branch.
                        if(jsonObject.optString("msg").endsWith("005") && reTry-- > 0){
                            getConfigFromCloud1000(msgWhat);
                        }else{
                            reTry = 3;
                            jsonBackFaild(jsonObject);
                            // A failed read made for a cloud write (what 26) is reported under
                            // what 1, the what that case 1 uses for local writes.
                            Message message = uiHandler.obtainMessage(26 == msgWhat ? 1 : msgWhat);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("booleanValue", false);
                            message.setData(bundle);
                            message.sendToTarget();
                            return ;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendCloudFailed(26 == msgWhat ? 1 : msgWhat);
                }

            }
        });
    }

    /**
     * Second half of the cloud read: it fetches 0x30 registers from 1106 and, with config1000 from
     * the first half, loads dataH. For what 26 it then starts the cloud write; for any other what
     * it also loads dataP, resets dataX from dataH and posts true under that what.
     */
    private void getConfigFromCloud1106(final int msgWhat){

        Common c = Common.getInstance();
        String commandHex = Common.byte2hex(c.get03CommandHex(1106,0x30,BaseApplication.MKDZ));
        byte indexByte = c.getIndexByte();
        String requestJson = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,indexByte+"",BaseApplication.mUUID,commandHex);
        Log.e(TAG,requestJson);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
                reTry = 3;
                sendCloudFailed(26 == msgWhat ? 1 : msgWhat);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String res = response.body().string();
                Log.e(TAG,res);
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if(jsonObject.optBoolean("success")){
                        JSONObject jsonObject1 = jsonObject.optJSONObject("obj");
                        String params = jsonObject1.optString("params");
                        params = params.split(",")[0];
                        byte[] data = Common.hexStringToByte(params);
                        int len = data[2]&0xFF;
                        // An empty payload requests 1106 again at once; this repeat does not draw
                        // on reTry, so it continues until data arrives or another outcome occurs.
                        if (len == 0){
                            getConfigFromCloud1106(msgWhat);
                            return;
                        }
                        byte[] payload = new byte[len];
                        try {
                            System.arraycopy(data, 3, payload, 0, len);
                            Log.e(TAG,"接收到1106"+ CHexConver.byte2HexStr(payload,len));
                            config1106 = payload;
                        }catch (Exception e){
                        }
                        // Success resets the budget shared with the 1000 step, so the write chain
                        // that may follow starts with three tries.
                        reTry = 3;
                        if ( msgWhat ==26){
                            // Before a cloud write only dataH is refreshed, so
                            // writeConfigFromCloud compares the user's dataX edits with the
                            // controller's current values.
                            dataH.setValue(config1000,config1106);
                            writeConfigFromCloud();
                        }else{
                            dataH.setValue(config1000,config1106);
                            dataP.setValue(config1000,config1106);
                            // Register 1073 is set to 318 in dataP here, as case 0 of MyHandler
                            // does with 0x431, which is 1073.
                            dataP.setValue(1073,318);

                            dataP.copyFrom(dataH);
                            dataX.copyFrom(dataH);//成功后dataX 更新
                            Message message = uiHandler.obtainMessage(msgWhat);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("booleanValue", true);
                            message.setData(bundle);
                            message.sendToTarget();
                        }

                    }else{
                        // "005" restarts from the 1000 read rather than repeating 1106, so
                        // config1000 is fetched again; the three tries count across both steps.
                        if(jsonObject.optString("msg").endsWith("005") && reTry-- > 0){
                            getConfigFromCloud1000(msgWhat);
                        }else{
                            reTry = 3;
                            jsonBackFaild(jsonObject);
                            Message message = uiHandler.obtainMessage(26 == msgWhat ? 1 : msgWhat);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("booleanValue", false);
                            message.setData(bundle);
                            message.sendToTarget();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendCloudFailed(26 == msgWhat ? 1 : msgWhat);
                }

            }
        });
    }

    // 写数据
    int totalSize = 0;
    /**
     * Diffs dataX against dataH, stores the count in totalSize for the end test and percent in
     * updataConfig, and starts the one-key-at-a-time write at index 0. With no differences it
     * posts what 26 with true at once, the same signal the chain sends after its last key.
     * getConfigFromCloud1106 calls it right after loading dataH for what 26.
     */
    public void writeConfigFromCloud(){

        List<Integer> keyList = ConfigData1790.getDifferentKeys(dataX,dataH);
        totalSize = keyList.size();
        if(totalSize == 0){
            Message message = uiHandler.obtainMessage(26);
            Bundle bundle = new Bundle();
            bundle.putBoolean("booleanValue", true);
            message.setData(bundle);
            message.sendToTarget();
            return;
        }
        updataConfig(keyList,0);

    }

    /**
     * Writes one differing key per cloud request and chains the next write from the response
     * callback, so the writes run strictly in order. A network failure reports the write failed
     * (what 1, false). The same index is retried on an all-zero reply, on a "005" message (up to
     * three times a key; then the write is reported failed, what 1), or when the round trip took
     * over 14000 ms. Any other failure reply moves on to the next key.
     */
    private void updataConfig(final List<Integer> keyList, final int index) {
        // 获取某个key对应的value
        int key = keyList.get(index);
        // The value is read from dataX at send time, so an edit made while the chain runs is
        // picked up by keys that have not been sent yet.
        int value = dataX.getValue(key);
        // Single-register write frame addressed with BaseApplication.WRITEMKDZ, whereas the cloud
        // reads use MKDZ.
        String commandHex = Common.byte2hex(common.get06CommandHex(key,value,BaseApplication.WRITEMKDZ));
        byte indexByte = common.getIndexByte();
        // t1 is taken before the request is built and queued, so the 14000 ms test in the callback
        // measures the whole round trip.
        long t1 = System.currentTimeMillis();
        String requestJson = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,indexByte+"",BaseApplication.mUUID,commandHex);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure stops the chain at this key; keys already written stay
                // written, and the remaining keys are not sent.
                reTry = 3;
                sendCloudFailed(1);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String res = response.body().string();
                try {
                    Log.e("==========", res);
                    JSONObject jsonObject = new JSONObject(res);
                    if(jsonObject.optBoolean("success")){
                        JSONObject jsonObject1 = jsonObject.optJSONObject("obj");
                        String str = jsonObject1.optString("params");
                        if (str.startsWith("0000000000000000")){
                            Log.e("==========", "重新写入 : "+index);
                            updataConfig(keyList, index);
                            return ;
                        }
                    }else{
                        if(jsonObject.optString("msg").endsWith("005")){
                            if(reTry-- > 0){
                                //需要重新写入
                                updataConfig(keyList, index);
                            }else{
                                reTry = 3;
                                jsonBackFaild(jsonObject);
                                sendCloudFailed(1);
                            }
                            return ;
                        }
                    }
                } catch (JSONException e) {
                    // A JSON parse error is printed and then handled as a plain reply: it falls
                    // through to the timing test and on to the next key.
                    e.printStackTrace();
                }

                long t2 = System.currentTimeMillis();
                if ((t2 - t1) > 14000){
                    updataConfig(keyList, index);
                    return ;
                }
                // The key counts as done, so the budget is reset for the next one.
                reTry = 3;
                Message message = uiHandler.obtainMessage(26);
                Bundle bundle = new Bundle();
                // Progress messages carry booleanValue false, so false under what 26 means still
                // running, not failed; true comes only after the last key. With 4 keys, percent is
                // 0, 25 and 50 after keys 0, 1 and 2, and key 3 posts true.
                if (index+1 >= totalSize){
                    bundle.putBoolean("booleanValue", true);

                    message.setData(bundle);
                    message.sendToTarget();
                }else {
                    bundle.putBoolean("booleanValue", false);
                    bundle.putInt("percent",index*100/totalSize);
                    message.setData(bundle);
                    message.sendToTarget();

                    updataConfig(keyList, index + 1);
                }
            }
        });
    }

    // 从云平台读取数据
    public void readData() {
        // Cloud counterpart of case 14: reads 0x41 registers from 0 and posts the data under what
        // 14 with true. A network failure, an unsuccessful reply or a JSON error posts nothing, so
        // the UI gets no answer in those cases.
        Common c = Common.getInstance();
        String commandHex = Common.byte2hex(c.get03CommandHex(0x00,0x41,BaseApplication.MKDZ));
        byte indexByte = c.getIndexByte();
        String requestJson = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,indexByte+"",BaseApplication.mUUID,commandHex);
        Log.e(TAG,requestJson);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String res = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if(jsonObject.optBoolean("success")){
                        JSONObject jsonObject1 = jsonObject.optJSONObject("obj");
                        String params = jsonObject1.optString("params");
                        // As in the config reads, only the first comma-separated entry is decoded,
                        // and byte 2 gives the data length copied from byte 3.
                        params = params.split(",")[0];
                        byte[] data = Common.hexStringToByte(params);
                        Log.e(TAG, "data = "+ CHexConver.byte2HexStr(data));
                        int len = data[2]&0xFF;
                        byte[] payload = new byte[len];
                        System.arraycopy(data, 3, payload, 0, len);
                        Log.e(TAG, "b = "+ CHexConver.byte2HexStr(payload));
                        Message message = uiHandler.obtainMessage(14);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("booleanValue", true);
                        bundle.putByteArray("bytes", payload);
                        message.setData(bundle);
                        message.sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 设置启动时间
    public void setLaunchedTimeH1(final int hlaunchedTime,final int minLaunchTime) {
        // First of three chained cloud writes: hours / 10000 to 0x2A here, hours % 10000 to 0x2B
        // in setLaunchedTimeH2, then minutes to 0x2C in setLaunchedTimeM. Each step starts only
        // when the previous reply has success true; 123456 hours goes out as 12 and 3456. A
        // failure at any step stops the chain without posting anything. These are registers 42 to
        // 44, which case 7 writes locally.
        int h1 = hlaunchedTime / 10000;
        Common c = Common.getInstance();
        String commandHex = Common.byte2hex(c.get06CommandHex(0x2A,h1,BaseApplication.WRITEMKDZ));
        byte indexByte = c.getIndexByte();

        String requestJson = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,indexByte+"",BaseApplication.mUUID,commandHex);
        Log.e(TAG,requestJson);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String res = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if(jsonObject.optBoolean("success")){
                        setLaunchedTimeH2(hlaunchedTime,minLaunchTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Second step: sends the low four decimal digits of the hours, then hands the minutes on.
     */
    public void setLaunchedTimeH2(final int hlaunchedTime,final int minLaunchTime) {
        int h2 = hlaunchedTime % 10000;
        Common c = Common.getInstance();
        String commandHex = Common.byte2hex(c.get06CommandHex(0x2B,h2,BaseApplication.WRITEMKDZ));
        byte indexByte = c.getIndexByte();

        String requestJson = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,indexByte+"",BaseApplication.mUUID,commandHex);
        Log.e(TAG,requestJson);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String res = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if(jsonObject.optBoolean("success")){
                        setLaunchedTimeM(minLaunchTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Last step: writes the minutes; only its success sets isFinish and calls sendMyBroadcast, so
     * a partly written launch time gives no broadcast.
     */
    public void setLaunchedTimeM(int minLaunchTime) {
        Common c = Common.getInstance();
        String commandHex = Common.byte2hex(c.get06CommandHex(0x2C,minLaunchTime,BaseApplication.WRITEMKDZ));
        byte indexByte = c.getIndexByte();

        String requestJson = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,indexByte+"",BaseApplication.mUUID,commandHex);
        Log.e(TAG,requestJson);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String res = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if(jsonObject.optBoolean("success")){
                        isFinish = true;
                        sendMyBroadcast();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 写入运行时间
    public void setRunTime1(final int runTime) {
        // Two chained cloud writes of the run time: runTime / 10000 to 0x2E here, then runTime %
        // 10000 to 0x2F in setRunTime2. These are registers 46 and 47, which case 8 writes
        // locally, and 98765 goes out as 9 and 8765. A failure posts nothing.
        int h1 = runTime / 10000;
        Common c = Common.getInstance();
        String commandHex = Common.byte2hex(c.get06CommandHex(0x2E,h1,BaseApplication.WRITEMKDZ));
        byte indexByte = c.getIndexByte();

        String requestJson = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,indexByte+"",BaseApplication.mUUID,commandHex);
        Log.e(TAG,requestJson);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String res = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if(jsonObject.optBoolean("success")){
                        setRunTime2(runTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Second step; its success sets isFinish and calls sendMyBroadcast, as setLaunchedTimeM does.
     */
    public void setRunTime2(final int runTime) {
        int h2 = runTime % 10000;
        Common c = Common.getInstance();
        String commandHex = Common.byte2hex(c.get06CommandHex(0x2F,h2,BaseApplication.WRITEMKDZ));
        byte indexByte = c.getIndexByte();

        String requestJson = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,indexByte+"",BaseApplication.mUUID,commandHex);
        Log.e(TAG,requestJson);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000, TimeUnit.MILLISECONDS)
                .readTimeout(40000, TimeUnit.MILLISECONDS)
                .writeTimeout(40000, TimeUnit.MILLISECONDS)
                .build();

        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson);
        Request request = new Request.Builder()
                .url(BaseApplication.serverPath)
                .post(body)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String res = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if(jsonObject.optBoolean("success")){
                        isFinish = true;
                        sendMyBroadcast();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 数据处理
    class MyHandler extends SessionHandler {
        /**
         * Runs one controller command per message, chosen by msg.what, over USB when isUSB is set
         * and otherwise through sendCommSync. Each case leaves its result in returnBLE,
         * returnBytes, percent and intValue, and the shared tail posts one reply with the same
         * what; case 4 instead returns after historyRead has posted. A break out of a case,
         * including a failed USB retry, reaches the tail with booleanValue still false.
         */
        static final String TAG = "MyHandler";
        public MyHandler() {
        }

        public MyHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the handler's looper thread; each case blocks with sleeps and synchronous
         * transfers, so later messages wait until it finishes.
         */
        @Override
        public synchronized void handleMessage(Message msg) {
            boolean returnBLE = false;
            byte[] returnBytes = null;
            int percent = 0;
            int intValue = 0;
            // Message.getData creates an empty Bundle when none was set, so a missing key reads as
            // 0 in cases 6 to 9 and 13.
            Bundle data = msg.getData();

            switch (msg.what) {
                // Reads the controller's configuration, 0x54 registers from 1000 and then 0x30
                // from 1106, and loads both dataH and dataP from them. A USB reply is cut to bytes
                // 3 to 171, 168 bytes for 84 registers, and to bytes 3 to 99, 96 bytes for 48
                // registers.
                case 0: {
                    byte[] byte1;
                    if (isUSB){
                        byte[] frame = common.get03CommandHex(1000,0x54);
                        usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                        byte[] byte21 = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, byte21, 192, 500);

                        // Byte 1 of the reply must echo function code 3. The read is repeated
                        // up to three more times until it does; a reply still without it fails.
                        int tries = 1;
                        while (byte21[1] != 3 && tries < 4){
                            tries++;
                            byte[] retryFrame = common.get03CommandHex(1000,0x54);
                            usbConn.bulkTransfer(usbOut, retryFrame, retryFrame.length, 200);
                            byte21 = new byte[192];
                            SystemClock.sleep(300);
                            usbConn.bulkTransfer(usbIn, byte21, 192, 500);
                        }
                        if (byte21[1] != 3) {
                            break;
                        }

                        Log.e("03dao1000","收到数据是-----------------"+CHexConver.byte2HexStr(byte21,byte21.length));

                        byte1 = Arrays.copyOfRange(byte21, 3, 171);
                    }else{
                        byte1 = common.get03CommandHex(1000,0x54);
                        byte1 = sendCommSync(byte1);
                    }
                    // A null reply to the first read skips the 1106 read, and the reply posts
                    // false.
                    if (byte1 != null) {
                        byte[] byte2;
                        if (isUSB) {
                            byte[] frame = common.get03CommandHex(1106,0x30);
                            usbConn.bulkTransfer(usbOut, frame, frame.length, 200);
                            byte[] byte22 = new byte[192];
                            SystemClock.sleep(300);
                            usbConn.bulkTransfer(usbIn, byte22, 192, 500);
                            usbConn.bulkTransfer(usbIn, byte22, 192, 500);
                            int tries = 1;
                            while (byte22[1] != 3 && tries < 4){
                                tries++;
                                SystemClock.sleep(300);
                                byte[] retryFrame = common.get03CommandHex(1106,0x30);
                                usbConn.bulkTransfer(usbOut, retryFrame, retryFrame.length, 200);
                                byte22 = new byte[192];
                                SystemClock.sleep(300);
                                usbConn.bulkTransfer(usbIn, byte22, 192, 500);
                            }
                            if (byte22[1] != 3) {
                                break;
                            }

                            Log.e("03dao1111","收到数据是-----------------"+CHexConver.byte2HexStr(byte22,byte22.length));

                            byte2 = Arrays.copyOfRange(byte22, 3, 99);
                        } else {
                            byte2 = common.get03CommandHex(1106,0x30);
                            byte2 = sendCommSync(byte2);
                        }

                        if (byte2 != null) {
                            // dataH and dataP receive the same values; 0x431 (1073) is then set to
                            // 318 in dataP only, so dataH keeps the controller's value that
                            // getPasswordHardWare returns.
                            Log.d("dataP.toString", dataP.toString());
                            dataH.setValue(byte1,byte2);
                            dataP.setValue(byte1,byte2);
                            dataP.setValue(0x431, 318);
                            returnBLE = true;
                        }
                    }
                    break;
                }
                // Writes dataP to the controller. It first posts what 1 with true and 0 percent,
                // rereads both configuration blocks into dataH, then sends each differing key that
                // passes the address filter, posting per-key progress under what 1. The USB
                // rereads use the same 3 to 171 and 3 to 99 cuts as case 0.
                case 1: {
                    Log.d(TAG, "写入配置!!!!!!!!!!");

                    Message message = uiHandler.obtainMessage(msg.what);
                    Bundle b = new Bundle();
                    b.putBoolean("booleanValue", true);
                    b.putInt("percent", 0);
                    message.setData(b);
                    message.sendToTarget();

                    byte[] byte1;
                    byte[] byte2;
                    if (isUSB) {
                        SystemClock.sleep(200);
                        byte1 = common.get03CommandHex(1000, 0x54);
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                        byte[] byte21 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, byte21, 192, 500);
                        usbConn.bulkTransfer(usbIn, byte21, 192, 500);
                        int tries = 1;
                        while (byte21[1] != 3 && tries < 4) {
                            tries++;
                            SystemClock.sleep(300);
                            byte1 = common.get03CommandHex(1000, 0x54);
                            usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                            byte21 = new byte[192];
                            SystemClock.sleep(300);
                            usbConn.bulkTransfer(usbIn, byte21, 192, 500);
                        }
                        // A block still without a function 3 reply fails as a failed read does.
                        if (byte21[1] != 3) break;

                        Log.e("03dao1000", "收到数据是-----------------" + CHexConver.byte2HexStr(byte21, byte21.length));

                        byte1 = Arrays.copyOfRange(byte21, 3, 171);

                        SystemClock.sleep(200);
                        byte2 = common.get03CommandHex(1106, 0x30);
                        usbConn.bulkTransfer(usbOut, byte2, byte2.length, 200);
                        byte[] byte22 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, byte22, 192, 500);
                        usbConn.bulkTransfer(usbIn, byte22, 192, 500);
                        tries = 1;
                        while (byte22[1] != 3 && tries < 4) {
                            tries++;
                            SystemClock.sleep(300);
                            byte2 = common.get03CommandHex(1106, 0x30);
                            usbConn.bulkTransfer(usbOut, byte2, byte2.length, 200);
                            byte22 = new byte[192];
                            SystemClock.sleep(300);
                            usbConn.bulkTransfer(usbIn, byte22, 192, 500);
                        }
                        if (byte22[1] != 3) break;

                        Log.e("03dao1111", "收到数据是-----------------" + CHexConver.byte2HexStr(byte22, byte22.length));

                        byte2 = Arrays.copyOfRange(byte22, 3, 99);
                    } else {
                        byte1 = common.get03CommandHex(1000, 0x54);
                        byte1 = sendCommSync(byte1);
                        // A failed read (here or over USB) leaves the switch with returnBLE
                        // false, so no writes are attempted.
                        if (byte1 == null) break;
                        byte2 = common.get03CommandHex(1106, 0x30);
                        byte2 = sendCommSync(byte2);
                        if (byte2 == null) break;
                    }

                    dataH.setValue(byte1, byte2);
                    Log.d("dataP.toString", dataP.toString());

                    // The diff is taken against freshly read controller values, so keys already
                    // equal on the device are not sent again.
                    List<Integer> addrKeys = ConfigData1790.getDifferentKeys(dataP, dataH);
                    Iterator<Integer> iterator = addrKeys.iterator();
                    int number = 0;
                    int curIndex = 0;
                    boolean writeFailed = false;
                    byte[] writeBytes;
                    Log.d(TAG, "写入配置开始!!!!!!!!!!");
                    // number counts every differing key, including the ones the filter skips, so
                    // per-key percent can stay under 100: with 10 keys and 2 skipped it ends at
                    // 80, and the closing reply carries 100.
                    number = addrKeys.size();
                    while (iterator.hasNext()) {
                        Integer key = iterator.next();

                        // 只写入可配置的地址，密码项需单独允许
                        if (key >= 1000 && !(key >= 1084 && key < 1106 ) && !(key >= 1154 ) && (key != 1073 || setPasswordEnable)) {
                            Integer value = dataP.getValue(key);

                            Log.d(TAG, "写入配置数据是:!!!!!!!!!!!!!key:" + key + "\tvalue:" + value);
                            SystemClock.sleep(200);

                            boolean sucsess;
                            if (isUSB) {
                                // USB: the frame is resent until byte 1 of the reply echoes
                                // function code 6, with at most five resends, each followed by a
                                // 200 ms pause and a new read into the same buffer.
                                int retryCount = 0;
                                int rs = 0;

                                writeBytes = Arrays.copyOf(get06CommandHex(key, value), 64);
                                rs = usbConn.bulkTransfer(usbOut, writeBytes, writeBytes.length, 200);


                                byte[] response = new byte[192];
                                SystemClock.sleep(200);
                                usbConn.bulkTransfer(usbIn, response, 192, 500);
                                while (response[1] != 6) {
                                    retryCount++;
                                    writeBytes = Arrays.copyOf(get06CommandHex(key, value), 64);
                                    usbConn.bulkTransfer(usbOut, writeBytes, writeBytes.length, 200);
                                    SystemClock.sleep(200);
                                    usbConn.bulkTransfer(usbIn, response, 192, 500);
                                    Log.e("==========", "写入配置数据是:!!!!!!!!!!!!!rs = :" + key);
                                    if (retryCount >= 5 || key > 1154) {
                                        break;
                                    }
                                }
                                // sucsess comes from rs, the byte count of the first bulk send,
                                // not from the reply echo checked above.
                                sucsess = rs > 0;

                                // The same frame is then sent once more, and no reply is read for
                                // it.
                                writeBytes = Arrays.copyOf(get06CommandHex(key, value), 64);
                                usbConn.bulkTransfer(usbOut, writeBytes, writeBytes.length, 200);

                            } else {
                                // A null reply here stops the whole write and makes the final
                                // reply false; failures on the USB path never stop the loop.
                                writeBytes = common.get06CommandHex(key, value);
                                if (sendCommSync(writeBytes) == null) {
                                    writeFailed = true;
                                    break;
                                }
                                sucsess = true;
                            }
                            curIndex++;
                            Message message3 = uiHandler.obtainMessage(msg.what);
                            Bundle b3 = new Bundle();
                            b3.putBoolean("booleanValue", sucsess);
                            b3.putInt("percent", number == 0 ? 100 : curIndex * 100 / number);
                            message3.setData(b3);
                            message3.sendToTarget();
                        }
                    }
                    percent = 100;
                    Log.d(TAG, "写入配置结束!!!!!!!!!!重置密码项");
                    // setPasswordEnable is cleared after each pass that reaches this point, so
                    // 1073 needs a fresh permission for every write.
                    setPasswordEnable = false;
                    returnBLE = !writeFailed;
                    break;
                }
                // Function-1 read of 0x50 items from address 0; the USB reply keeps bytes 3 up to
                // the declared length.
                case 3: {
                    if (isUSB) {
                        byte[] byte1 = Arrays.copyOf(get01CommandHex(0x00, 0x50), 64);
                        // claimInterface with force false claims the interface without detaching a
                        // kernel driver, before the first transfer.
                        usbConn.claimInterface(intF, false);
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                        byte[] byte2 = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                        // The length byte plus the 3 header bytes; 3 means an empty payload, which
                        // is requested up to three more times; still empty, the read fails.
                        int len = ((byte2[2]&0xff) + 3);
                        int tries = 1;
                        while (len == 3 && tries < 4){
                            tries++;
                            byte[] byte21 = Arrays.copyOf(get01CommandHex(0x00, 0x50), 64);
                            usbConn.bulkTransfer(usbOut, byte21, byte21.length, 200);
                            SystemClock.sleep(100);
                            usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                            len = ((byte2[2]&0xff) + 3);

                            Log.e("01=====0101010101", "收到数据是-----------------" +
                                    CHexConver.byte2HexStr(byte2, byte2.length));
                        }
                        if (len == 3) break;

                        Log.e("01=====", "收到数据是-----------------" + CHexConver.byte2HexStr(byte2, byte2.length));

                        returnBytes = Arrays.copyOfRange(byte2, 3, len);
                    }else{
                        byte[] byte1 = common.get01CommandHex(0x00, 0x50);
                        returnBytes = sendCommSync(byte1);
                    }
                    returnBLE = true;
                    break;
                }
                // historyRead posts its own what 4 reply, so the shared tail is skipped with
                // return instead of break.
                case 4:
                    historyRead();
                    return;
                // Writes 0 to register 10001, then 0 to 10000; a null reply to the first write
                // skips the second and posts false.
                case 5: {
                    if (isUSB) {
                        byte[] byte1 = Arrays.copyOf(get06CommandHex(10001, 0), 64);
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                        byte[] byte2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                        usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                        returnBytes = Arrays.copyOfRange(byte2, 3, 190);
                    }else{
                        byte[] byte1 = common.get06CommandHex(10001, 0);
                        returnBytes = sendCommSync(byte1);
                    }
                    if (returnBytes == null) break;
                    if (isUSB) {
                        byte[] byte1 = Arrays.copyOf(get06CommandHex(10000, 0), 64);
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                        byte[] byte2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                        usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                        returnBytes = Arrays.copyOfRange(byte2, 3, 190);
                    }else{
                        byte[] byte1 = common.get06CommandHex(10000, 0);
                        returnBytes = sendCommSync(byte1);
                    }
                    if (returnBytes == null) break;
                    returnBLE = true;
                    break;
                }
                // 同步时间
                case 6: {
                    // dateTime is taken as epoch milliseconds and split by Calendar.getInstance in
                    // the default time zone.
                    long dateTime = data.getLong("dateTime");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(dateTime);
                    // Registers 72 to 78 receive year minus 2000, month, day, weekday, hour,
                    // minute and second, in that order. Calendar months count from 0 and
                    // DAY_OF_WEEK gives Sunday as 1, so January goes out as 1, Sunday as 0 and
                    // Saturday as 6.
                    int[] timeAddrs = {72, 73, 74, 75, 76, 77, 78};
                    int[] timeValues = {
                            calendar.get(Calendar.YEAR) - 2000,
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH),
                            calendar.get(Calendar.DAY_OF_WEEK) - 1,
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE),
                            calendar.get(Calendar.SECOND)};
                    for (int k = 0; k < timeAddrs.length; k++) {
                        if (isUSB) {
                            byte[] byte1 = Arrays.copyOf(get06CommandHex(timeAddrs[k], timeValues[k]), 64);
                            usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                            byte[] byte2 = new byte[192];
                            SystemClock.sleep(300);
                            usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                            returnBytes = Arrays.copyOfRange(byte2, 3, 190);
                        } else {
                            byte[] byte1 = common.get06CommandHex(timeAddrs[k], timeValues[k]);
                            returnBytes = sendCommSync(byte1);
                        }
                        // The first null reply stops the loop, and returnBLE ends false because
                        // returnBytes is still null.
                        if (returnBytes == null) break;
                    }
                    returnBLE = returnBytes != null;
                    break;
                }
                // Writes hours / 10000 to 42, hours % 10000 to 43 and minutes to 44, each only
                // after the previous write returned data; 20345 hours goes out as 2 and 345.
                // setLaunchedTimeH1, H2 and M write the same registers (0x2A to 0x2C) over the
                // cloud.
                case 7: {
                    int h1 = data.getInt("hours");
                    int min = data.getInt("minutes");

                    int h10 = h1 / 10000;
                    int h11 = h1 % 10000;
                    if (isUSB) {
                        byte[] byte1 = Arrays.copyOf(get06CommandHex(42, h10), 64);
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                        byte[] byte2 = new byte[192];
                        SystemClock.sleep(200);
                        usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                        // Over USB each frame is sent a second time after its reply has been read.
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 500);
                        returnBytes = Arrays.copyOfRange(byte2, 3, 190);
                        if (returnBytes != null) {
                            SystemClock.sleep(300);
                            byte1 = Arrays.copyOf(get06CommandHex(43, h11), 64);
                            usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                            byte2 = new byte[192];
                            usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                            SystemClock.sleep(200);
                            usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                            returnBytes = Arrays.copyOfRange(byte2, 3, 190);
                            if (returnBytes != null) {
                                SystemClock.sleep(300);
                                byte1 = Arrays.copyOf(get06CommandHex(44, min), 64);
                                usbConn.bulkTransfer(usbOut, byte1, byte1.length, 1000);
                                byte2 = new byte[192];
                                SystemClock.sleep(200);
                                usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                                usbConn.bulkTransfer(usbOut, byte1, byte1.length, 500);
                                returnBytes = Arrays.copyOfRange(byte2, 3, 190);
                                if (returnBytes == null) break;
                            } else break;
                        } else break;
                    } else {
                        byte[] byte1 = common.get06CommandHex(42, h10);
                        returnBytes = sendCommSync(byte1);
                        if (returnBytes != null) {
                            byte1 = common.get06CommandHex(43, h11);
                            returnBytes = sendCommSync(byte1);
                            if (returnBytes != null) {
                                byte1 = common.get06CommandHex(44, min);
                                returnBytes = sendCommSync(byte1);
                                if (returnBytes == null) break;
                            } else break;
                        } else break;
                    }
                    returnBLE = true;
                    break;
                }

                // 写入运行时间
                case 8: {
                    // The run time is split as in setRunTime1: times / 10000 to 46 and times %
                    // 10000 to 47. intValue echoes times back to the UI even when a write fails.
                    int times = data.getInt("times");
                    intValue = times;
                    if (isUSB) {
                        byte[] byte1 = Arrays.copyOf(get06CommandHex(46, times / 10000), 64);
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                        byte[] byte2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 500);
                        returnBytes = Arrays.copyOfRange(byte2, 3, 190);
                        if (returnBytes == null) {
                            break;
                        } else {
                            byte1 = Arrays.copyOf(get06CommandHex(47, times % 10000), 64);
                            usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                            byte2 = new byte[192];
                            SystemClock.sleep(200);
                            usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                            usbConn.bulkTransfer(usbOut, byte1, byte1.length, 500);
                            returnBytes = Arrays.copyOfRange(byte2, 3, 190);
                            if (returnBytes == null) {
                                break;
                            }
                        }
                    } else {
                        byte[] byte1 = common.get06CommandHex(46, times / 10000);
                        returnBytes = sendCommSync(byte1);
                        if (returnBytes == null) {
                            break;
                        } else {
                            byte1 = common.get06CommandHex(47, times % 10000);
                            returnBytes = sendCommSync(byte1);
                            if (returnBytes == null) {
                                break;
                            }
                        }
                    }
                    returnBLE = true;
                    break;
                }

                // Energy is split the same way: kWh / 10000 to 0xC6 (198) and kWh % 10000 to 0xC7,
                // so 1234567 goes out as 123 and 4567. Over USB each frame is sent twice before
                // its reply is read, and intValue echoes kWh.
                case 9: {
                    int kWh = data.getInt("kWh");
                    intValue = kWh;
                    int kWh1 = kWh / 10000;
                    int kWh2 = kWh % 10000;
                    if (isUSB) {
                        byte[] byte1 = Arrays.copyOf(get06CommandHex(0x0C6, kWh1), 64);
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                        byte[] byte2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                        returnBytes = Arrays.copyOfRange(byte2, 3, 190);
                        if (returnBytes == null) {
                            break;
                        } else {
                            byte1 = Arrays.copyOf(get06CommandHex(0x0C7, kWh2), 64);
                            usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                            usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                            byte2 = new byte[192];
                            SystemClock.sleep(300);
                            usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                            returnBytes = Arrays.copyOfRange(byte2, 3, 190);
                            if (returnBytes == null) {
                                break;
                            }
                        }
                    } else {
                        byte[] byte1 = common.get06CommandHex(0x0C6, kWh1);
                        returnBytes = sendCommSync(byte1);
                        if (returnBytes == null) {
                            break;
                        } else {
                            byte1 = common.get06CommandHex(0x0C7, kWh2);
                            returnBytes = sendCommSync(byte1);
                            if (returnBytes == null) {
                                break;
                            }
                        }
                    }
                    returnBLE = true;
                    break;
                }
                // Function-5 command at the address taken from the bundle; a missing address reads
                // as 0.
                case 13: {
                    int address = data.getInt("address");
                    if (isUSB){
                        byte[] byte1 = Arrays.copyOf(common.get05CommandHex(address), 64);
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                        byte[] byte2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, byte2, 192, 2000);
                        returnBytes = Arrays.copyOfRange(byte2, 3, 190);
                    }else{
                        byte[] byte1 = common.get05CommandHex(address);
                        returnBytes = sendCommSync(byte1);
                    }
                    returnBLE = returnBytes != null;
                    break;
                }
                // Reads 0x41 registers from 0, the same block readData fetches over the cloud and
                // posts under the same what 14.
                case 14: {
                    if (isUSB) {
                        byte[] byte1 = Arrays.copyOf(common.get03CommandHex(0x00, 0x41), 64);
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                        byte[] byte2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                        int len = byte2[2] & 0xff;
                        // Payload length 0 means no data yet; the request is sent up to three
                        // more times; still empty, the read fails.
                        int tries = 1;
                        while (len == 0 && tries < 4) {
                            tries++;
                            byte[] byte21 = Arrays.copyOf(common.get03CommandHex(0x00, 0x41), 64);
                            usbConn.bulkTransfer(usbOut, byte21, byte21.length, 200);
                            SystemClock.sleep(100);
                            usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                            len = byte2[2] & 0xff;
                            Log.e("02=====zzzzzzzzzzzzz", "收到数据是-----------------" +
                                    CHexConver.byte2HexStr(byte2, byte2.length));
                        }
                        if (len == 0) break;
                        Log.e("02=====", "收到数据是-----------------" + CHexConver.byte2HexStr(byte2, byte2.length));
                        returnBytes = Arrays.copyOfRange(byte2, 3, 190);
                    } else {
                        returnBytes = sendCommSync(common.get03CommandHex(0x00, 0x41));
                    }
                    returnBLE = returnBytes != null;
                    break;
                }
                // Reads register 1104; booleanValue is true only when byte 1 of the reply data is
                // non-zero, so a zero there reports false even when the read itself worked.
                case 16: {
                    if (isUSB) {
                        List<byte[]> byteList = get03CommandHex(1104, 0x01);
                        if (byteList.size() <= 0) break;
                        byte[] byte1 = Arrays.copyOf(byteList.get(0), 64);
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                        byte[] byte2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, byte2, 192, 2000);
                        returnBytes = Arrays.copyOfRange(byte2, 3, 190);
                    } else {
                        returnBytes = sendCommSync(common.get03CommandHex(1104, 0x01));
                    }
                    returnBLE = returnBytes != null && CHexConver.byte2Int(returnBytes[1]) != 0;
                    break;
                }
                // getHdModelFromBle decides the result; no bytes are returned.
                case 18:
                    returnBLE = getHdModelFromBle();
                    break;
                // 0x1C is 28 registers, which is 56 bytes; the USB path asks up to three more
                // times until the byte count is exactly 56, and fails without it.
                case 22: {
                    if (isUSB) {
                        List<byte[]> byteList = get03CommandHex(1052, 0x1C);
                        if (byteList.size() <= 0) break;
                        byte[] byte1 = Arrays.copyOf(byteList.get(0), 64);
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                        byte[] byte2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, byte2, 192, 500);

                        // 等待完整的 28 个寄存器（56 字节）
                        byte byteCount = byte2[2];
                        int tries = 1;
                        while ((byteCount & 0xFF) != 56 && tries < 4) {
                            tries++;
                            byte[] retryFrame = common.get03CommandHex(1052, 0x1C);
                            usbConn.bulkTransfer(usbOut, retryFrame, retryFrame.length, 200);

                            SystemClock.sleep(100);
                            usbConn.bulkTransfer(usbIn, byte2, 192, 500);
                            byteCount = byte2[2];

                        }
                        if ((byteCount & 0xFF) != 56) break;
                        int len = (byte2[2] & 0xff) + 3;
                        returnBytes = Arrays.copyOfRange(byte2, 3, len);
                    } else {
                        // This path has no length check; any non-null reply counts as success.
                        returnBytes = sendCommSync(common.get03CommandHex(1052,0x1C));
                    }
                    returnBLE = returnBytes != null;
                    break;
                }
                // Reads register 1080 and returns byte 1 of the reply data as intValue; a null
                // reply leaves intValue at 0 and posts false.
                case 23: {
                    if (isUSB) {
                        List<byte[]> byteList = get03CommandHex(1080, 0x01);
                        if (byteList.size() <= 0) break;
                        byte[] byte1 = Arrays.copyOf(byteList.get(0), 64);
                        usbConn.bulkTransfer(usbOut, byte1, byte1.length, 200);
                        byte[] byte2 = new byte[192];
                        SystemClock.sleep(300);
                        usbConn.bulkTransfer(usbIn, byte2, 192, 2000);

                        returnBytes = Arrays.copyOfRange(byte2, 3, 190);
                    } else {
                        returnBytes = sendCommSync(common.get03CommandHex(1080,0x01));
                    }
                    if (returnBytes != null) {
                        intValue = CHexConver.byte2Int(returnBytes[1]);
                        returnBLE = true;
                    }
                    break;
                }
                // Unknown codes still get a reply, with booleanValue false and no bytes.
                default:
                    break;
            }

            // Shared reply for every case except 4, sent under the request's what. bytes01 and
            // bytes03 are always null, and bytes is null unless the case stored data.
            Message message = uiHandler.obtainMessage(msg.what);
            Bundle b = new Bundle();
            b.putBoolean("booleanValue", returnBLE);
            b.putByteArray("bytes", returnBytes);
            b.putByteArray("bytes01", null);
            b.putByteArray("bytes03", null);

            b.putInt("percent", percent);
            b.putInt("intValue", intValue);
            message.setData(b);
            message.sendToTarget();
        }
    }
}
