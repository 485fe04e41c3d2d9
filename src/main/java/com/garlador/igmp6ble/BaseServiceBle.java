/*
 * Connects the app's screens to a controller reached over Bluetooth LE, a USB bulk link or an HTTP
 * cloud endpoint. Screens bind to the service, register their handler with setHandler, and call
 * the ctr* methods; these queue numbered messages on serverHandler, which runs on a worker
 * HandlerThread started in onCreate. On that worker thread, sendCommSync writes one 8-byte frame
 * over BLE and blocks on the shared Command object until onNotifyResult stores the reply and wakes
 * it, or until 2 s or 4 s pass. Results, model changes and link state go back to uiHandler as
 * Messages whose Bundle usually carries "booleanValue". The lower half builds 8-byte frames: an
 * index byte, a function code, two big-endian 16-bit fields and two CRC bytes.
 */
package com.garlador.igmp6ble;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Command;
import com.garlador.igmp6ble.utils.Common;
import com.garlador.igmp6ble.utils.HDModelinfo;
import com.garlador.igmp6ble.utils.okHttpUtil.MyHttpRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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

/**
 * Implements the gatt callback's listener so that link changes arrive in onNotifyBleConnect and
 * device replies arrive in onNotifyResult.
 */
public class BaseServiceBle extends Service implements MyBluetoothGattCallback.CallbackListener{
    final static String TAG = "BaseServiceBle";

    public BaseServiceBle(){
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind");
        // Every bind registers this service as the listener of the application's shared gatt
        // callback, so replies reach onNotifyResult. It also copies the current static link flag,
        // and each bind returns a new binder that exposes this instance.
        baseApplication=(BaseApplication)this.getApplication();
        bluetoothGattCallback=baseApplication.myBluetoothBattCallback;
        bluetoothGattCallback.setCallbackListener(this);
        connectStateBle =MyBluetoothGattCallback.connectStateBle;
        return new ServiceBleBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "onCreate");
        // The worker thread's looper runs serverHandler. Every ctr* method returns early while
        // serverHandler is null, so nothing is queued before onCreate.
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        serverHandler = initServerHandler(handlerThread.getLooper());
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Quitting the looper drops any queued work. The listener is cleared only when it still
        // points at this service, so a listener that another object set afterwards stays in place.
        handlerThread.getLooper().quit();
        if(bluetoothGattCallback!=null&&bluetoothGattCallback.callbackListener==this){
            bluetoothGattCallback.callbackListener=null;
        }
        // The claimed interface is released before the connection closes. usbConn is then nulled
        // so that later USB calls see no link.
        if(usbConn!=null){
            usbConn.releaseInterface(intF);
            usbConn.close();
            usbConn = null;
        }
        super.onDestroy();
    }

    public class ServiceBleBinder extends Binder {
        public BaseServiceBle getService(){
            return BaseServiceBle.this;
        }
    }


    /**
     * 类成员区域
     */
    public static boolean isCAN = true;//是否带CAN接口
    /**
     * Public flag that screens read and set; nothing in this class changes it.
     */
    public  boolean setPasswordEnable = false; //是否可以设置密码，用于控制是否已经登陆


    protected  HandlerThread handlerThread=null;
    /**
     * Target for every report to the screen. While it is null, sendMsg drops messages and
     * setHdModel skips its notice.
     */
    protected  SessionHandler uiHandler=null;//连接界面的Handler
    protected  Handler serverHandler =null;
    protected  BaseApplication baseApplication=null;
    /**
     * Static mirror of the gatt callback's flag. It is refreshed on bind, in getConnStat and in
     * onNotifyBleConnect, and disconn clears it.
     */
    public  static boolean connectStateBle = false; //Ble的连接状态
    /**
     * Becomes true through setConnectStateDev when a reply is accepted, and false when a reply is
     * rejected or the BLE link drops.
     */
    public  static boolean connectStateDev = false; //设备的连接状态
    protected  MyBluetoothGattCallback bluetoothGattCallback=null;

    /**
     * Shared between the sender and the callback thread: sendCommSync waits on this object's
     * monitor and onNotifyResult notifies it.
     */
    Command command = new Command();
    public Common common = Common.getInstance();
    /**
     * Start time of the last sendCommSync, stamped just before the frame is registered.
     */
    private long timer = 0;
    /**
     * When true, sendCommSync waits up to 4000 ms for a reply instead of 2000 ms.
     */
    public boolean delayLong = false;
    int times = 0;
    public boolean isFinish = false;

    /**
     * 是否USB连接
     */

    public boolean isUSB = false;

    /**
     * USB连接所需的变量
     */
    final private int VendorID = 0x0318;
    /**
     * enumerateDevice picks a USB device only when both this ID and VendorID match.
     */
    final private int ProductID = 0x0636;
    public UsbManager manager = null;
    public UsbDevice device = null;
    public UsbInterface intF = null;
    public UsbEndpoint usbIn = null;
    public UsbEndpoint usbOut = null;
    public UsbDeviceConnection usbConn = null;

    /**
     * 设备寄存器的信息
     */
    public int devModel = 0;
    /**
     * Cleared by setHdModel whenever a different model code is read, so a path chosen for one
     * model is not reused for another.
     */
    public String fileLoc = null;
    /** 功能号 */
    public static int FUN_MARK_01 = 0x01;
    /**
     * The FUN_MARK values go into byte 1 of the frames built at the end of this class.
     */
    public static int FUN_MARK_03 = 0x03;
    public static int FUN_MARK_04 = 0x04;
    public static int FUN_MARK_06 = 0x06;
    /** 03 功能 单次发送的数据段长度 */
    public static int MAX_DATALENGTH = 93;

    /**
     * Does nothing before onBind has fetched the gatt callback.
     */
    public void connect(String address, String devicename) {
        if(bluetoothGattCallback!=null){
            bluetoothGattCallback.connect(address, devicename);
        }
    }

    /**
     * Both flags are cleared only when a callback exists, because an unbound service has no link
     * to drop.
     */
    public void disconn() {
        if(bluetoothGattCallback!=null){
            bluetoothGattCallback.disconn();
            connectStateBle = false;
            connectStateDev = false;
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so asking with null name and null address
     * matches a callback that has recorded no device.
     */
    public Boolean isConnectDev(String devName, String devMac) {
        return bluetoothGattCallback!=null
                && TextUtils.equals(devName, bluetoothGattCallback.mBluetoothDeviceName)
                && TextUtils.equals(devMac, bluetoothGattCallback.mBluetoothDeviceAddress);
    }

    public String getConnectDevName() {
        if(bluetoothGattCallback!=null){
            return bluetoothGattCallback.mBluetoothDeviceName;
        }
        return null;
    }

    public String getConnectDevAddress() {
        if(bluetoothGattCallback!=null){
            return bluetoothGattCallback.mBluetoothDeviceAddress;
        }
        return null;
    }

    /**
     * Sends the 04 frame built by Common and waits for the reply. A reply of exactly 32 bytes is
     * already parsed inside sendCommSync, so this second setHdModel call finds the same values and
     * changes nothing. The method returns true for any reply, even one whose model code is
     * negative.
     */
    public boolean getHdModelFromBle() {
        byte[] data = sendCommSync(common.get04CommandHex());
        HDModelinfo hdModinfo = new HDModelinfo(data);
        Log.e("getHdModelFromBle", "获取了控制器型号代码:" + hdModinfo.getModelCode()+"  isCan:"+hdModinfo.isCan());
        if(hdModinfo.getModelCode()>=0){
            setHdModel(hdModinfo.getModelCode(),hdModinfo.isCan());
            ctrCleanHeartBeat();
        }
        return data!=null;
    }

    /**
     * 设置基类中存放的 模块型号
     * @param model 在读04指令返回确定的型号
     * @param isCAN  是否带CAN接口
     * 读取04之后再将信息传送到主类
     */
    private void setHdModel(int model,boolean isCAN){
        // Checked before devModel is overwritten below, because the comparison needs the old
        // model.
        if(model!=devModel){
            //读到新设备类型，清理文件路径
            fileLoc = null;
        }
        // The screen hears only about a change of model or CAN flag. Without a uiHandler, the
        // early return still leaves both values updated.
        if(BaseServiceBle.isCAN!=isCAN || model!=devModel){
            devModel=model;
            BaseServiceBle.isCAN = isCAN;
            if(uiHandler==null)
                return;
            Bundle bun = new Bundle();   //再由 Message 接到消息通知主线程更新
            bun.putInt("model", model);
            bun.putBoolean("booleanValue",true);

            // Sends the new model under "model" and true under "booleanValue" with the
            // WHAT_GET_DEV_MODEL code, on the screen's handler.
            Message msg = uiHandler.obtainMessage(SessionHandler.WHAT_GET_DEV_MODEL);
            if (msg != null) {
                msg.setData(bun);
                msg.setTarget(uiHandler);
                msg.sendToTarget();
            }
        }
    }


    /**
     * Returns 0 in this class.
     */
    public int getPasswordHardWare(){
        return 0;
    }
    //
    protected SessionHandler initServerHandler(Looper looper) {
        return new SessionHandler(looper);
    }
    /**
     * 底层信息发送给主线程
     * @param msgKind 消息类型
     * @param bun 信息内容
     */
    private void sendMsg(int msgKind, Bundle bun) {
        final Message msg = new Message();
        msg.what = msgKind;
        msg.setData(bun);
        sendMsg(msg);
    }
    /**
     * 底层信息发送给主线程
     * @param msg 消息对象
     */
    private void sendMsg(Message msg) {
        // Messages are dropped silently while no screen has registered.
        if(uiHandler!=null){
            uiHandler.sendMessage(msg);
        }
    }

    /** Whether a cloud reply body is JSON whose "success" is true; any other body is a refusal. */
    protected boolean cloudReplySucceeded(String body) {
        try {
            return new JSONObject(body).optBoolean("success");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Posts booleanValue false to the screen under what: a cloud request that failed. */
    protected void sendCloudFailed(int what) {
        // obtainMessage makes uiHandler the target, so sendToTarget delivers there. A screen must
        // have called setHandler first.
        Message message = uiHandler.obtainMessage(what);
        Bundle bundle = new Bundle();
        bundle.putBoolean("booleanValue", false);
        message.setData(bundle);
        message.sendToTarget();
    }

    /***
     * 连接状态通知。
     */
    public void getConnStat() {
        // The static flag is refreshed from the callback only when bound; otherwise the last known
        // value is reported.
        if(bluetoothGattCallback!=null){
            connectStateBle=MyBluetoothGattCallback.connectStateBle;
        }
        Bundle bun = new Bundle();
        bun.putBoolean("booleanValue", connectStateBle);
        sendMsg(SessionHandler.WHAT_CONNN, bun);
    }

    /**
     * 连接界面的Handler，服务的消息都发给它
     */
    public void setHandler(SessionHandler handler) {
        // Passing null stops all reports to the screen.
        uiHandler = handler;
    }

    /**
     * Writes raw bytes with no framing or CRC added. The bytes are dropped while the service is
     * not bound.
     */
    public void write(byte[] d) {
        if(bluetoothGattCallback!=null){
            bluetoothGattCallback.write(d);
        }
    }

    /**
     * One request over the open USB link: it goes out zero-padded to 64 bytes and its reply comes
     * back as a 192-byte block. No reply gives null, as a BLE timeout does.
     */
    protected byte[] sendCommUsb(byte[] data) {
        // Arrays.copyOf pads a short request with zeros and cuts anything past 64 bytes. The send
        // waits up to 200 ms and the read up to 2000 ms. usbConn must already be open through
        // setUSB.
        byte[] out = Arrays.copyOf(data, 64), reply = new byte[192];
        usbConn.bulkTransfer(usbOut, out, out.length, 200);
        // Only a negative read count yields null. Common's helpers then cut the 192-byte block
        // down to the reply's data.
        if (usbConn.bulkTransfer(usbIn, reply, 192, 2000) < 0)
            return null;
        return Common.getDataBytes(Common.getValidBytes(reply));
    }

    /**
     * 底层线程调用发送指令等待返回
     * @param data 指令的字节码
     * @return 收到的结果，失败时为null
     */
    public byte[] sendCommSync(byte[] data){
        // Only 8-byte frames, the size the builders below produce, are sent; anything else returns
        // null before touching the link.
        if ((data == null) || (data.length != 8)) {
            return null;
        }
        command.reset();
        Log.e("数据过程","sendCommSync发送的bytes是:"+ CHexConver.byte2HexStr(data));
        timer = System.currentTimeMillis();
        // The frame is registered with command before it is written, so the reply handled in
        // onNotifyResult can be matched against it.
        if(!command.setComm(data)){
            return  null;
        }
        write(data);
        // wait releases the monitor, which lets onNotifyResult enter its synchronized block, store
        // the result and notify. The wait also ends once the timeout passes, and the result is
        // then read as found. The caller is blocked for up to 4 s, so this belongs on the worker
        // thread.
        synchronized (command) {
            try {
                    if (delayLong)
                        command.wait(4000L);
                    else
                        command.wait(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Log.e("数据过程结束","收到结果:"+ CHexConver.byte2HexStr(command.getResult()));

        byte[] result = command.getResult();

        //当获取到正确结果(读到底层32字节模块信息)

        if(result!=null&&result.length==32){
            Log.e("获取了控制器型号代码","收到结果:"+ CHexConver.byte2HexStr(result));
            HDModelinfo hdModinfo = new HDModelinfo(result);
            Log.e("BaseServiceBle", "获取了控制器型号代码:" + hdModinfo.getModelCode()+"  isCan:"+hdModinfo.isCan());
            if(hdModinfo.getModelCode()>=0){

                setHdModel(hdModinfo.getModelCode(),hdModinfo.isCan());
                ctrCleanHeartBeat();
            }
        }

        // The result is already held in the local variable, and the shared command is cleared
        // before the next request.
        command.reset();
                return result;
    }


    /**
     * 调用本方法需先调用 命令等待和回调接收 进行是否连接状态判断
     * @param connectState 是否连接
     */
    void setConnectStateDev(boolean connectState) {
        // Callers decide the state from the outcome of the command wait and the callback.
        Log.e("BaseServiceBle","connectStateDev:"+connectStateDev+"\tsetConnectStateDev("+connectState+");");
        // Acts only on the change from disconnected to connected: it tells the screen and queues
        // one model read. Repeated true calls find the flag already set and post nothing.
        if(connectStateDev==false&&connectState){//从断开到连接，，，读一次模块型号
            Message message = uiHandler.obtainMessage(SessionHandler.WHAT_CONNN_DEV);
            Bundle bundle = new Bundle();
            bundle.putBoolean("booleanValue", true);
            message.setData(bundle);
            message.sendToTarget();
            ctrGetDevModel();//读取模块型号，进行数据显示
        }
        connectStateDev = connectState;
    }


    /** ******************************
     *     控制方法:执行相关控制操作，由UI线程调用触发调用UI线程
     *********************************
     */
    public void ctrCleanHeartBeat() {
        // Removes only queued messages of the four periodic kinds; a query already running on the
        // worker thread finishes. Most commands call this first so that queued polling does not
        // run before them.
        if (serverHandler == null) {
            return;
        }
        //屏蔽实时数据
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);
        //屏蔽基本状态查询的发送
        serverHandler.removeMessages(SessionHandler.WHAT_BASE_STATE);
        //屏蔽线电压查询
        serverHandler.removeMessages(SessionHandler.WHAT_GET_LINE_MODEL);
        //屏蔽模块型号读取
        serverHandler.removeMessages(SessionHandler.WHAT_GET_DEV_MODEL);
    }

    /**
     * 控制线程获取实时数据
     */
    public void ctrMonitor() {
        if (serverHandler == null) {
            return;
        }
        // Queues one monitor request and removes nothing, so repeated calls can leave several
        // queued.
        Message msg3 = serverHandler.obtainMessage(SessionHandler.WHAT_MONITOR);
        if (msg3 != null) {
            msg3.setTarget(serverHandler);
            msg3.sendToTarget();
        }
    }

    /**
     * 控制线程发送查询基本状态指令
     */
    public  void ctrBaseState(){
        // Does nothing in cloud mode. Otherwise it drops queued monitor requests before queuing
        // the base-state query.
        if (BaseApplication.isCloud)
            return;
        Log.d(TAG,"ctrBaseState()");

        if (serverHandler == null) {
            return;
        }
        //屏蔽实时数据
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);
        Message msg = serverHandler.obtainMessage(SessionHandler.WHAT_BASE_STATE);
        if (msg != null) {
            msg.setTarget(serverHandler);
            msg.sendToTarget();
        }
    }
    public void ctrFDJ(){
        // Queues an FDJ message and leaves other queued messages in place.
        Log.d(TAG,"ctrBaseState()");

        if (serverHandler == null) {
            return;
        }
        Message msg = serverHandler.obtainMessage(SessionHandler.FDJ);
        if (msg != null) {
            msg.setTarget(serverHandler);
            msg.sendToTarget();
        }
    }
    /**
     * 控制线程，执行读操作
     */
    public void ctrCfgRead(){
        Log.d(TAG,"ctrCfgRead()");
        if (serverHandler == null) {
            return;
        }
        // Queued monitor and model-read requests are dropped so the config read runs next.
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);
        serverHandler.removeMessages(SessionHandler.WHAT_GET_DEV_MODEL);
        Message sendMsg = serverHandler.obtainMessage(SessionHandler.WHAT_CONFING_READ);
        if (sendMsg != null) {
            sendMsg.setTarget(serverHandler);
            sendMsg.sendToTarget();
        }
    }

    public void readJz(){
        Log.d(TAG,"readJz()");
        if (serverHandler == null) {
            return;
        }
        // readJz, inJz, outJz and startUpdata share one pattern: drop queued monitor requests,
        // then queue their own WHAT code.
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);
        Message sendMsg = serverHandler.obtainMessage(SessionHandler.WHAT_READJZ);
        if (sendMsg != null) {
            sendMsg.setTarget(serverHandler);
            sendMsg.sendToTarget();
        }
    }
    public void inJz(){
        Log.d(TAG,"readJz()");
        if (serverHandler == null) {
            return;
        }
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);
        Message sendMsg = serverHandler.obtainMessage(SessionHandler.WHAT_INJZ);
        if (sendMsg != null) {
            sendMsg.setTarget(serverHandler);
            sendMsg.sendToTarget();
        }
    }
    public void outJz(){
        Log.d(TAG,"readJz()");
        if (serverHandler == null) {
            return;
        }
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);
        Message sendMsg = serverHandler.obtainMessage(SessionHandler.WHAT_OUTJZ);
        if (sendMsg != null) {
            sendMsg.setTarget(serverHandler);
            sendMsg.sendToTarget();
        }
    }
    public void startUpdata(byte[] bytes){
        Log.d(TAG,"readJz()");
        if (serverHandler == null) {
            return;
        }
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);
        // The update image goes to the worker thread under the Bundle key "file".
        Message sendMsg = serverHandler.obtainMessage(SessionHandler.WHAT_UPDATA);
        Bundle bundle = new Bundle();
        bundle.putByteArray("file",bytes);
        sendMsg.setData(bundle);
        if (sendMsg != null) {
            sendMsg.setTarget(serverHandler);
            sendMsg.sendToTarget();
        }
    }
    /**
     * 控制线程，执行写操作
     */
    public void ctrCfgWrite(String passWord) {
        Log.d(TAG, "ctrCfgWrite()");
        if (serverHandler == null) {
            return;
        }
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);

        // The password travels to the worker thread under "passWord".
        Message msg1 = serverHandler.obtainMessage(SessionHandler.WHAT_CONFING_WRITE);
        if (msg1 != null) {
            Bundle bun = new Bundle();
            bun.putString("passWord", passWord);
            msg1.setData(bun);
            msg1.setTarget(serverHandler);
            msg1.sendToTarget();
        }
    }

    /**
     * 控制线程,使用.cfg方式读取
     */
    public void ctrOpenCfg(String fileLoc){

    }

    /**
     * 控制线程,使用.cfg方式存储
     */
    public void ctrSaveFile(String fileName){

    }
    /**
     * 控制线程,使用配置文件创建新
     */
    public void ctrCreateConfig(){

    }

    public void ctrHistoryRead(){
        Log.d(TAG,"ctrHistoryRead()");
        if (serverHandler == null) {
            return;
        }
        // Queued monitor requests are dropped before the history read is queued.
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);

        Message msg1 = serverHandler.obtainMessage(SessionHandler.WHAT_HISTORY_GET);
        if (msg1 != null) {
            msg1.setTarget(serverHandler);
            msg1.sendToTarget();
        }
    }

    public void ctrHistorySweep(){

        Log.d(TAG,"ctrHistorySweep()");
        if (serverHandler == null) {
            return;
        }
        // Same pattern as ctrHistoryRead, with the sweep code.
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);

        Message msg1 = serverHandler.obtainMessage(SessionHandler.WHAT_HISTORY_SWEEP);
        if (msg1 != null) {
            msg1.setTarget(serverHandler);
            msg1.sendToTarget();
        }
    }

    /**
     * The set-value methods below each drop queued base-state and monitor requests before queuing
     * their value. dt is unboxed for putLong, so it must not be null.
     */
    public void ctrSetDateTime(Long dt) {
        Log.d(TAG,"ctrSetDateTime()");

        if (serverHandler == null) {
            return;
        }
        serverHandler.removeMessages(SessionHandler.WHAT_BASE_STATE);
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);

        Message msg = serverHandler.obtainMessage(SessionHandler.WHAT_SET_dateTime);
        if (msg != null) {
            Bundle bun = new Bundle();
            bun.putLong("dateTime", dt);
            msg.setData(bun);
            msg.setTarget(serverHandler);
            msg. sendToTarget();
        }
    }

    public void ctrSetkWh(int kWh) {

        Log.d(TAG,"ctrSetkWh()");

        if (serverHandler == null) {
            return;
        }
        serverHandler.removeMessages(SessionHandler.WHAT_BASE_STATE);
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);

        Message msg = serverHandler.obtainMessage(SessionHandler.WHAT_SET_kWh);
        if (msg != null) {
            Bundle bun = new Bundle();
            // The Bundle key is "kWh"; each setter has its own key, and the worker thread must
            // read exactly that key.
            bun.putInt("kWh", kWh);
            msg.setData(bun);
            msg.setTarget(serverHandler);
            msg.sendToTarget();
        }
    }

    public void ctrSetKvarh(int kvarh) {

        if (serverHandler == null) {
            return;
        }
        serverHandler.removeMessages(SessionHandler.WHAT_BASE_STATE);
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);

        Message msg = serverHandler.obtainMessage(SessionHandler.WHAT_SET_Kvarh);
        if (msg != null) {
            Bundle bun = new Bundle();
            // Key "kvarh", all lower case.
            bun.putInt("kvarh", kvarh);
            msg.setData(bun);
            msg.setTarget(serverHandler);
            msg.sendToTarget();
        }
    }

    public void ctrSetKVAh(int kVAh) {

        if (serverHandler == null) {
            return;
        }
        serverHandler.removeMessages(SessionHandler.WHAT_BASE_STATE);
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);

        Message msg = serverHandler.obtainMessage(SessionHandler.WHAT_SET_KVAh);
        if (msg != null) {
            Bundle bun = new Bundle();
            // Key "KVAh", with a capital K; it differs from the parameter name's case.
            bun.putInt("KVAh", kVAh);
            msg.setData(bun);
            msg.setTarget(serverHandler);
            msg.sendToTarget();
        }
    }

    public void ctrSetLaunchedTimes(int times) {

        Log.d(TAG,"ctrSetLaunchedTimes()");

        if (serverHandler == null) {
            return;
        }
        serverHandler.removeMessages(SessionHandler.WHAT_BASE_STATE);
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);

        Message msg = serverHandler.obtainMessage(SessionHandler.WHAT_SET_setLaunchedTimes);
        if (msg != null) {
            Bundle bun = new Bundle();
            // Key "times".
            bun.putInt("times", times);
            msg.setData(bun);
            msg.setTarget(serverHandler);
            msg.sendToTarget();
        }
    }

    public void ctrSetTotalRunTime(int hours, int minutes) {

        Log.d(TAG,"ctrSetTotalRunTime()");

        if (serverHandler == null) {
            return;
        }
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);
        serverHandler.removeMessages(SessionHandler.WHAT_BASE_STATE);

        Message msg = serverHandler.obtainMessage(SessionHandler.WHAT_SET_TotalRunTime);
        if (msg != null) {
            Bundle bun = new Bundle();
            // Hours and minutes travel as two separate ints.
            bun.putInt("hours", hours);
            bun.putInt("minutes", minutes);
            msg.setData(bun);
            msg.setTarget(serverHandler);
            msg.sendToTarget();
        }
    }

    /**
     * Does nothing in this class.
     */
    public void switchHDModel(int mode){
    }

    public void ctrSwitchModel(int mode){
        if (serverHandler == null)
            return;
        ctrCleanHeartBeat();
        serverHandler.removeMessages(SessionHandler.WHAT_BASE_STATE);
        serverHandler.removeMessages(SessionHandler.WHAT_MONITOR);
        Message msg = serverHandler.obtainMessage(SessionHandler.WHAT_SWITCH_MODEL);
        if (msg != null) {
            Bundle bun = new Bundle();
            // The mode value travels under the key "address", not "mode".
            bun.putInt("address", mode);
            msg.setData(bun);
            msg.setTarget(serverHandler);
            msg.sendToTarget();
        }
    }
    /**
     * 切换锁相
     */
    public void ctrSwitchLock(int mode){
        if (serverHandler == null)
            return;
        // ctrCleanHeartBeat drops the periodic queries; the lock switch then goes under the key
        // "address", as in ctrSwitchModel.
        ctrCleanHeartBeat();
        Message msg = serverHandler.obtainMessage(SessionHandler.WHAT_SWITCH_LOCK);
        if (msg != null) {
            Bundle bun = new Bundle();
            bun.putInt("address", mode);
            msg.setData(bun);
            msg.setTarget(serverHandler);
            msg.sendToTarget();
        }
    }

    /**
     *  控制线程,获取定时值
     */
    public void ctrGetTimerEnable() {

        Log.d(TAG,"ctrGetTimerEnable()");

        if (serverHandler == null) {
            return;
        }
        // Periodic queries are cleared so the timer read is not delayed behind them.
        ctrCleanHeartBeat();
        Message msg = serverHandler.obtainMessage(SessionHandler.WHAT_GET_TIMER_ENABLE);
        if (msg != null) {
            msg.setTarget(serverHandler);
            msg.sendToTarget();
        }
    }

    /**
     *  控制线程,获取Sensor命名
     */
    public void ctrSensorNames(){

        Log.d(TAG,"getSensorNames()");
        if (serverHandler == null) {
            return;
        }
        Message msg = serverHandler.obtainMessage(SessionHandler.WHAT_SENSOR_NAMES);
        if (msg != null) {
            // Removes an earlier queued sensor-name request so that at most one stays queued. The
            // new message is not in the queue yet, so it survives this call.
            serverHandler.removeMessages(SessionHandler.WHAT_SENSOR_NAMES);
            msg.setTarget(serverHandler);
            msg.sendToTarget();
        }
    }

    /**
     * 控制模块读
     */
    public void ctrGetDevModel(){

        if (serverHandler == null) {
            return;
        }
        // Clearing the periodic queries also removes any queued model read, so this call leaves
        // one model read pending. setConnectStateDev calls it when the device first answers.
        ctrCleanHeartBeat();
        Message msg = serverHandler.obtainMessage(SessionHandler.WHAT_GET_DEV_MODEL);
        if (msg != null) {
            msg.setTarget(serverHandler);
            msg.sendToTarget();
        }
    }

    public void ctrGetLineModel(){

        Log.d(TAG,"ctrGetLineModel()");
        if (serverHandler == null) {
            return;
        }
        // Queues the line query without clearing anything.
        Message msg = serverHandler.obtainMessage(SessionHandler.WHAT_GET_LINE_MODEL);
        if (msg != null) {
            msg.setTarget(serverHandler);
            msg.sendToTarget();
        }
    }

    @Override
    public void onNotifyBleConnect(boolean flag, String name, String mac) {
        // A drop clears both flags, because no device can answer without the BLE link; a connect
        // sets only the BLE flag. In both cases the screen gets WHAT_CONNN with the new state.
        if(!flag){
            connectStateDev = false;
            connectStateBle = false;
            Log.d(TAG, "链接断开");
            Bundle bun = new Bundle();
            bun.putBoolean("booleanValue", false);
            sendMsg(SessionHandler.WHAT_CONNN, bun);
        }else{
            Log.d(TAG, "链接成功");
            connectStateBle = true;
            Bundle bun = new Bundle();
            bun.putBoolean("booleanValue", true);
            sendMsg(SessionHandler.WHAT_CONNN, bun);
        }
    }

    @Override
    public void onNotifyResult(byte[] bytes) {
        // Runs on the BLE callback thread. Once a result is stored, resultFlag makes later replies
        // be ignored until the next reset. An accepted reply marks the device connected and wakes
        // sendCommSync; a rejected one marks the device disconnected and leaves the sender to time
        // out.
        synchronized (command) {
            if(command!=null&&!command.resultFlag){
                Log.d("数据过程","回调收到结果:"+ CHexConver.byte2HexStr(bytes));
                if(command.setResult(bytes)){
                    setConnectStateDev(true);
                    command.notify();//唤醒等待结果的发送线程
                }else{
                    setConnectStateDev(false);
                }
            }
        }
    }

    // Refused unlock replies still retried before the refusal is shown; reset to 3 after each end.
    private int unLockTries = 3;

    /**
     * 云端解锁，失败时重试
     */
    public void unLock(){
        // The callbacks run on OkHttp threads. A reply without success sends the request again at
        // once, up to three times; then the server's message is shown (jsonBackFaild). A network
        // failure or a non-JSON body ends the chain with no retry and no message.
        BaseApplication.model = false;
        // The request body comes from the host id. A new client with 30 s timeouts is built for
        // every attempt, including each retry.
        String requestUnlock = MyHttpRequest.getRequestUnlock(BaseApplication.hostid);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestUnlock);
        Request request = new Request.Builder().url(BaseApplication.serverPath).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in s for parsing and for
                // jsonBackFaild.
                String s = response.body().string();
                Log.e(TAG, "unLock :" + s);
                try {
                    // With the counter at 3, the refusals go 3→2, 2→1 and 1→0, each followed by a
                    // new request; the fourth refusal finds 0, resets to 3 and shows the message,
                    // so at most four requests are sent. A success resets the counter and reads
                    // the model through cloudGet.
                    if(new JSONObject(s).optBoolean("success")){
                        unLockTries = 3;
                        cloudGet();
                    }else if(unLockTries > 0){
                        unLockTries--;
                        unLock();
                    }else{
                        unLockTries = 3;
                        jsonBackFaild(new JSONObject(s));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * 通过云端发送04指令读取模块型号
     */
    public void cloudGet(){
        // Stays false until a reply yields a nonnegative model code.
        BaseApplication.model = false;
        Common instance = Common.getInstance();
        // MKDZ must parse as a decimal int; for example, "1" logs as "01" and "17" as "11". dz is
        // used only in the log line.
        String dz = String.format("%02x", Integer.valueOf(Integer.parseInt(BaseApplication.MKDZ)));
        String commandHex = Common.byte2hex(instance.get04CommandHex(BaseApplication.MKDZ));
        // String.valueOf on a byte prints a signed decimal, so an index byte of 0x81 is sent as
        // "-127".
        byte indexByte = instance.getIndexByte();
        String requestJSONString = MyHttpRequest.getRequestJSONString(BaseApplication.hostid,
                String.valueOf(indexByte), BaseApplication.mUUID, commandHex);
        Log.e(TAG, "dz = " + dz + "  ------- " + requestJSONString);
        // A new client with 40 s timeouts is built for each call.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .writeTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJSONString);
        Request request = new Request.Builder().url(BaseApplication.serverPath).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "cloudGet :onFailure");
                BaseApplication.model = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                Log.e(TAG, "cloudGet :" + s);
                try {
                    JSONObject object = new JSONObject(s);
                    if(object.optBoolean("success")){
                        // Only the first comma-separated item of obj.params is decoded from hex.
                        byte[] data = Common.hexStringToByte(object.optJSONObject("obj").optString("params").split(",")[0]);
                        // Byte 2 gives the payload length and the payload starts at byte 3. For
                        // example, 01 04 20 followed by 32 bytes copies those 32 bytes; a shorter
                        // array makes arraycopy throw, and the whole decoded array is parsed
                        // instead.
                        int len = data[2] & 0xff;
                        byte[] payload = new byte[len];
                        try {
                            System.arraycopy(data, 3, payload, 0, len);
                            Log.e(TAG, "接收到" + CHexConver.byte2HexStr(payload, len));
                            data = payload;
                        } catch (Exception e) {
                            //长度不符时按原始数据解析
                        }
                        HDModelinfo hdModinfo = new HDModelinfo(data);
                        if(hdModinfo.getModelCode()>=0){
                            setHdModel(hdModinfo.getModelCode(), hdModinfo.isCan());
                            // Set only when a usable model code was found; the flag tells other
                            // code that cloud model reading succeeded.
                            BaseApplication.model = true;
                        }
                    }else{
                        // The server's refusal code is turned into a message for the user.
                        jsonBackFaild(object);
                        object.optString("msg").endsWith("005");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 根据云端返回的错误码提示
     */
    protected void jsonBackFaild(JSONObject jsonObject){
        // Matches the end of "msg" against codes 001 to 006. optString gives "" when "msg" is
        // missing, and any other ending shows nothing. Each Toast is posted to the main looper
        // because callers run on OkHttp threads.
        String msg = jsonObject.optString("msg");
        if(msg.endsWith("001")){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.cloud_notonline), Toast.LENGTH_LONG).show();
                }
            });
        }else if(msg.endsWith("002")){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.cloud_idnull), Toast.LENGTH_LONG).show();
                }
            });
        }else if(msg.endsWith("003")){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.cloud_notregiest), Toast.LENGTH_LONG).show();
                }
            });
        }else if(msg.endsWith("004")){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Code 004 also broadcasts action "islock" with isLock true before its Toast,
                    // so listeners can react to the lock.
                    Intent intent = new Intent();
                    intent.setAction("islock");
                    intent.putExtra("isLock", true);
                    sendBroadcast(intent);
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.cloud_usebyother), Toast.LENGTH_LONG).show();
                }
            });
        }else if(msg.endsWith("005")){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.cloud_noresponse), Toast.LENGTH_LONG).show();
                }
            });
        }else if(msg.endsWith("006")){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.cloud_arrears), Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public void sendMyBroadcast(){
        // Broadcasts isFinish under "finish" with action "setting.finish".
        Intent intent = new Intent();
        intent.setAction("setting.finish");
        intent.putExtra("finish", isFinish);
        sendBroadcast(intent);
    }

    /** ******************************
     *     USB连接
     *********************************
     */
    /**
     * 查找指定的USB设备，没有权限时申请权限
     */
    public boolean enumerateDevice(){
        // The manager is kept in a field because openDevice uses it later.
        manager = (UsbManager) getSystemService(Context.USB_SERVICE);
        if(manager==null){
            return false;
        }
        HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
        // No attached devices means no match, so the scan stops early.
        if(deviceList.size()==0){
            return false;
        }
        boolean found = false;
        // The last matching device wins. device is not cleared first, so a device found by an
        // earlier scan stays set even when found is false.
        for (String key : deviceList.keySet()) {
            UsbDevice usbDevice = deviceList.get(key);
            String info = "deviceName:" + usbDevice.getDeviceName()
                    + "\ntDeviceId:" + usbDevice.getDeviceId()
                    + "\nVendorId:" + usbDevice.getVendorId()
                    + "\nProductId:" + usbDevice.getProductId()
                    + "\nDeviceClass:" + usbDevice.getDeviceClass()
                    + "\nDeviceSubClass:" + usbDevice.getDeviceSubclass()
                    + "\nDeviceProtocol:" + usbDevice.getDeviceProtocol();
            Log.d("-----------", "找到设备:" + info);
            Log.d("-----------", info);
            if(usbDevice.getVendorId()==VendorID&&usbDevice.getProductId()==ProductID){
                device = usbDevice;
                found = true;
            }
        }
        // The permission request is asynchronous and its answer arrives as a broadcast, so true
        // here does not mean access was granted. openDevice checks hasPermission again.
        if(device!=null&&!manager.hasPermission(device)){
            PendingIntent broadcast = PendingIntent.getBroadcast(this, 0,
                    new Intent("android.intent.action.MY_BROADCAST"), 0);
            manager.requestPermission(device, broadcast);
        }
        return found;
    }

    /**
     * 取设备的接口，使用最后一个
     */
    private boolean findInterface(){
        boolean found = false;
        if(device!=null){
            Log.d(TAG, "interfaceCounts : " + device.getInterfaceCount());
            // Each pass overwrites intF, so the last interface is kept. found is true whenever the
            // device has at least one interface.
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface ui = device.getInterface(i);
                Log.d("------", i + "\t\n\nInterfaceClass:" + ui.getInterfaceClass()
                        + "\nInterfaceSubclass:" + ui.getInterfaceSubclass()
                        + "\nInterfaceProtocol:" + ui.getInterfaceProtocol());
                intF = ui;
                found = true;
            }
        }
        return found;
    }

    /**
     * 分配端点，0为输入，1为输出
     */
    boolean assignEndpoint(){
        if(intF==null){
            return false;
        }
        Log.d(TAG, "Usb端点数:" + intF.getEndpointCount());
        for (int i = 0; i < intF.getEndpointCount(); i++) {
            UsbEndpoint endpoint = intF.getEndpoint(i);
            Log.d("---------", "\n\nendPoint类型:" + endpoint.getType() + "\n方向:" + endpoint.getDirection());
        }
        try {
            // Endpoints are chosen by index, not by their reported direction. An interface with
            // fewer than two endpoints throws here, both fields are cleared, and false is
            // returned.
            usbIn = intF.getEndpoint(0);
            usbOut = intF.getEndpoint(1);
            return true;
        } catch (Exception e) {
            usbIn = null;
            usbOut = null;
            return false;
        }
    }

    private boolean openDevice(){
        // Needs the permission asked for in enumerateDevice. Without it, false is returned and no
        // connection is opened.
        if(intF!=null&&manager.hasPermission(device)){
            if(device!=null){
                UsbDeviceConnection connection = manager.openDevice(device);
                if(connection==null){
                    return false;
                }
                connection.claimInterface(intF, true);
                // claimInterface with force true detaches any kernel driver. If the claim fails,
                // the connection is closed so it does not stay open without an owner.
                if(connection.claimInterface(intF, true)){
                    usbConn = connection;
                    return true;
                }
                connection.close();
            }
        }
        return false;
    }

    public boolean setUSB(){
        // Short-circuit order: each step needs the field set by the one before. isUSB is assigned
        // only when all three succeed; otherwise its earlier value is returned.
        if(enumerateDevice()&&findInterface()&&assignEndpoint()){
            isUSB = openDevice();
        }
        return isUSB;
    }


    /** ******************************
     *     数据的通用方法
     *********************************
     */


    public int getValue(int num){
        // getValue returns 0 and setValue does nothing in this class.
        return 0;
    }

    public void setValue(int address,int data){
    }

    /**
     * 获取设备型号
     * @return
     */
    public int getHdModel() {
        // Holds 0 until setHdModel first stores a read model.
        return devModel;
    }


    /**
     * 测试数据传输中是否有错
     * @param com
     * @return
     */
    public boolean crcCheck(byte[] com){
        // Computes the CRC over all but the last two bytes and compares it with those two, low
        // byte first. A 2-byte frame gets {0,0} from getCRCCode, so 00 00 passes.
        if(com==null||com.length<2)
            return false;
        byte[] crc = getCRCCode(com);
        if(crc!=null&& crc.length>=2
                &&crc[0]==com[com.length-2]
                &&crc[1]==com[com.length-1])
            return true;
        else
            return false;
    }



    /** ******************************
     *     CRC校验
     *********************************
     */
    /**
     * 获取crc 校验码
     * @param com
     * @return
     */
    public static int[] getCRCCode(int[] com) {
        // Null input or input of two or fewer elements returns {0,0}. The last two elements are
        // never read; they are the slots the result is written into.
        int[] retData = new int[2];
        if (com == null||com.length<=2)
            return retData;
        // crc and crcHi are the low and high halves of a 16-bit register, both starting at 0xff.
        int crc = 0xff;
        int crcHi = 0xff;
        final int ConstCRCHiFirst = 0xa0;//字节高位从小开始，c++就是低位从小开始，扭转固定量
        for (int i = 0; i < com.length - 2; i++) {
            System.out.println();
            // Each byte is XORed into the low half, then shifted out one bit at a time.
            crc ^= com[i];//先与第一位异或，也是与地址异或
            for (int j = 0; j < 8; j++) {
                if (j==6)
                System.out.println("j="+j+"\ti="+i);
                System.out.println(crcHi + "\t" + crc);
                // Each step shifts the 16-bit register right, moving the high half's lowest bit
                // into bit 7 of the low half. When the bit shifted out was 1, the register is
                // XORed with 0xA0 in the high half and 0x01 in the low half.
                if ((crc & 0x01) == 1) {
                    crc /= 2;
                    if ((crcHi & 0x01) == 1) {
                        crc = crc | 0x80;
                    }
                    // Division binds tighter than ^, so the high half is halved first and then
                    // XORed with 0xa0.
                    crcHi = crcHi / 2 ^ ConstCRCHiFirst;
                    crc = crc ^ 0x01;
                } else {
                    crc /= 2;
                    if ((crcHi & 0x01) == 1) {
                        crc = crc | 0x80;
                    }
                    crcHi /= 2;
                }
                // The masks keep both halves within 0..255.
                crcHi &= 0xff;
                crc &= 0xff;
            }
        }
        // The low half comes first, so frames carry the CRC low byte before the high byte.
        retData[0] = crc;
        retData[1] = crcHi;
        return retData;
    }

    /**
     * 同上，为了不和第一个方法混淆形参
     * @param com
     * @return
     */
    public static byte[] getCRCCode(byte[] com) {
        // Bytes are widened as unsigned so negative values do not carry sign bits into the XOR. A
        // null array becomes null and then {0,0}, giving two zero bytes.
        return intArray2ByteArray(getCRCCode(byteArray2IntArray(com)));
    }

    /** ******************************
     *     字节数组不同类型转换
     *********************************
     */
    /**
     *
     * @param arr
     * @return
     */
    public static byte[] intArray2ByteArray(int[] arr) {
        // Keeps the low 8 bits of each value; for example, 0x1234 becomes 0x34.
        if(arr==null) return null;;
        byte[] ret = new byte[arr.length];
        for (int i = 0; i < arr.length; i++) {
            ret[i] = (byte) (arr[i] & 0xff);
        }

        return ret;
    }
    /**
     * Unsigned widening, so the byte -1 becomes 255. The loop also prints every pair to standard
     * output.
     */
    public static int[] byteArray2IntArray(byte[] arr){
        if(arr==null) return null;;
        int[] ret = new int[arr.length];
        for (int i = 0; i < arr.length; i++) {
            ret[i] = byte2Int(arr[i]);

            System.out.println("byte:"+arr[i]+"\t整形:"+ret[i]);
        }
        return ret;
    }

    /**
     * 8位字节转32为整型
     * @param b
     * @return
     */
    public static int byte2Int(byte b){
        // The mask undoes sign extension; for example, (byte)0x80, which is -128, becomes 128.
        return b&0xff;
    }
    /**
     * 最低位
     * @param b
     * @return
     */
    public static byte int2Byte(int b){
        // Keeps the low 8 bits; for example, 300 becomes 44.
        return (byte) b;
    }


    /** ******************************
     *     获取指令的方法 (指令头 功能 数据 校验)
     *********************************
     */

    /**
     * 01指令的byte数组
     * @param address
     * @param num
     * @return
     */
    public byte[] get01CommandHex(int address, int num){//调用get01Command
        return intArray2ByteArray(get01Command(address, num));
    }

    /**
     * 生产功能码为01的命令
     * @param address 数据起始地址
     * @param num 读取数据的位数
     * @return 有CRC校验的命令
     */
    public int[] get01Command(int address, int num){
        // Layout: index, 01, start address high and low, count high and low, CRC low and high. The
        // address and count are meaningful only in 0..65535; for example, address 0x0102 with
        // count 10 gives 01 02 00 0A.
        int[] command = new int[8];
        // 指令头
        command[0] = common.getIndexByte();
        //功能号 01
        command[1] = FUN_MARK_01;
        //起始地址
        command[2] = address >> 8;
        command[3] = address & 0xFF;
        //读的个数
        command[4] = num >> 8;
        command[5] = num & 0xFF;
        //crc校验
        int[] crc = getCRCCode(command);
        command[6] = crc[0];
        command[7] = crc[1];
        return command;
    }

    /**
     * 03指令的byte数组
     * @param begin 开始地址
     * @param num 需要读取的个数
     * @return
     */
    public List<byte[]> get03CommandHex(int begin, int num){
        // Each frame of the split read is converted to bytes, one list entry per frame, in address
        // order.
        List<int[]> com = get03Command( begin,  num);
        List<byte[]> retcom = new ArrayList<byte[]>();
        for (int i = 0; i < com.size(); i++) {
            retcom.add(intArray2ByteArray(com.get(i)));
        }
        return retcom;
    }

    /**
     * 03功能码命令
     * @param begin 开始地址
     * @param num 需要读取的个数
     * @return  一个数组列表 若特多数据则分为多条命令执行
     */
    public List<int[]> get03Command(int begin, int num) {
        List<int[]> retcom = new ArrayList<int[]>();
        // A negative count gives an empty list, and so does 0, because the rounded-up count is
        // then 0.
        if (num < 0)
            return retcom;
        // The division rounds up. Example: begin 256, num 200 gives (200+92)/93 = 3 frames at
        // addresses 256, 349 and 442, with lengths 93, 93 and 200-2*93 = 14.
        int count = (num + MAX_DATALENGTH - 1) / MAX_DATALENGTH;//分多少段数据
        for (int i = 1; i <= count; i++) {
            int address = begin + (i - 1) * MAX_DATALENGTH;//每条数据的偏移地址
            int len;
            if (i == count) {//判断是否最后一条数据
                len = num - (count - 1) * MAX_DATALENGTH;
            } else
                len = MAX_DATALENGTH;
            int[] com = new int[8];
            //指令头
            com[0] =  common.getIndexByte();
            //功能号 03
            com[1] = FUN_MARK_03;
            //起始地址
            com[2] = address >> 8;
            com[3] = address & 0xFF;
            //读的个数
            com[4] = len >> 8;
            com[5] = len & 0xFF;
            //crc校验
            int[] crc = getCRCCode(com);
            com[6] = crc[0];
            com[7] = crc[1];
            retcom.add(com);
        }
        return retcom;
    }

    /**
     * 04指令的byte数组
     * @return
     */
    public byte[] get04CommandHex() {
        // The result is 8 bytes, the length sendCommSync accepts.
        return intArray2ByteArray(get04Command());
    }

    /**
     * 04指令 用于获取模块信息
     * @return
     */
    public int[] get04Command() {
        // Bytes 2 to 4 keep Java's default 0, so the frame reads 0x10 items from address 0: index,
        // 04, 00 00 00 10, then the CRC.
        int[] com = new int[8];
        //指令头
        com[0] = common.getIndexByte();
        //功能号 04
        com[1] = FUN_MARK_04;

        //读的个数
        com[5] =0x10;
        //crc校验
        int[] crc = getCRCCode(com);
        com[6] = crc[0];
        com[7] = crc[1];
        return com;
    }
    /**
     * 写06指令的数组
     * @param address 写数据的起始地址
     * @param param 写的数值
     * @return 有CRC校验的命令
     */
    public byte[] get06CommandHex(int address,int param){
        return intArray2ByteArray(get06Command(address,param));
    }
    /**
     * 写06指令的数组
     * @param address 写数据的起始地址
     * @param param 写的数值
     * @return 有CRC校验的命令
     */
    public int[] get06Command(int address,int param){
        // Same layout as the 01 frame, but bytes 4 and 5 carry the value to write. For example,
        // param 1000 = 0x03E8 gives 03 E8; values are meaningful only in 0..65535.
        int[] com = new int[8];
        //指令头
        com[0] = common.getIndexByte();
        //功能号 06
        com[1] = FUN_MARK_06;
        //起始地址 16位
        com[2] = address>> 8;
        com[3] = address& 0xFF;
        //写的数值
        com[4] = param >> 8;
        com[5] = param & 0xFF;
        //crc校验
        int[] crc = getCRCCode(com);
        com[6] = crc[0];
        com[7] = crc[1];
        return com;
    }
}
