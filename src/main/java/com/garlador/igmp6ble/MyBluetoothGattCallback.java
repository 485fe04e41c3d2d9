/*
 * Keeps one BLE link to a device with a fixed service that has a notify and a write
 * characteristic, and turns incoming notify packets into frames. connect() opens a GATT client
 * with this object as its callback. On STATE_CONNECTED, onConnectionStateChange starts service
 * discovery. onServicesDiscovered caches both characteristics and enables notifications.
 * onCharacteristicChanged buffers packets until a 12-byte one arrives, then passes the joined last
 * ten to the listener, and write() sends bytes on the write characteristic. A connect call made
 * while linked first disconnects and is replayed when the disconnect callback fires.
 */
package com.garlador.igmp6ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Command;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 这个类是蓝牙回调接口，对蓝牙的所有操作的回调都在此
 * <p>
 * 传入的参数status是操作发生的错误码(BluetoothGatt.GATT_SUCCESS==0为成功)
 * newState代表连接状态(BluetoothProfile.STATE_CONNECTED表示连接成功)
 */

public class MyBluetoothGattCallback extends BluetoothGattCallback {

    static final String TAG = "MyBluetoothGattCallback";
    /**
     * Static, so its value is shared by every instance. It turns true on STATE_CONNECTED and false
     * on STATE_DISCONNECTED, and setNotify() and write() do nothing while it is false.
     */
    public static boolean connectStateBle = false;
    public boolean connectStateDev = false;
    /**
     * Name and address of the device being connected, set in connect(), reported to the listener
     * on disconnect and then cleared.
     */
    public String mBluetoothDeviceName;
    public String mBluetoothDeviceAddress;
    private BaseApplication context;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    CallbackListener callbackListener;
    private BluetoothGattService gattServer;
    /**
     * Target stored when connect() is called during a live link; it is consumed, and reset to
     * null, in the disconnect branch of onConnectionStateChange.
     */
    private String _mBluetoothDeviceAddress;
    private String _mBluetoothDeviceName;
    private BluetoothGattCharacteristic notifyCharacteristc;
    private BluetoothGattCharacteristic writeCharacteristc;
    /**
     * Last assembled frame handed to onNotifyResult.
     */
    private byte[] result = null;
    /**
     * Holds the received notify packets of the current frame. It is cleared whenever a 12-byte end
     * packet arrives and when the link goes down.
     */
    private List<byte[]> results = new ArrayList<byte[]>();
    Command command = new Command();


    private MyBluetoothGattCallback() {
    }

    /**
     * If the Bluetooth system service is unavailable, the adapter stays null and connect() returns
     * without doing anything.
     */
    public MyBluetoothGattCallback(BaseApplication ctx) {
        this.context = ctx;
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    /**
     * Replays the current link state to the new listener at once, so a connection made before
     * registration is still reported; the argument must not be null.
     */
    public void setCallbackListener(MyBluetoothGattCallback.CallbackListener callbackListener){
        Log.d(TAG, "setCallbackListener()");
        this.callbackListener=callbackListener;
        callbackListener.onNotifyBleConnect(connectStateBle,this.mBluetoothDeviceName,this.mBluetoothDeviceAddress);
    }

    /**
     * onNotifyBleConnect fires on each connect and disconnect; onNotifyResult receives each
     * assembled frame.
     */
    public interface CallbackListener{
        public void onNotifyBleConnect(boolean isConnect,String name,String address);
        public void onNotifyResult(byte[] returnMsg);
    }


    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Log.d(TAG, "onDescriptorWrite");
        // The lowercase comparison matches the lowercase constant, so only the client
        // configuration descriptor is logged.
        if (descriptor.getUuid().toString().toLowerCase().equals(MyBluetoothGattCallback.uuidStrDescriptorCharacteristic)) {
            Log.d(TAG, "                        " + "descriptor:" + MyBluetoothGattCallback.uuidStrDescriptorCharacteristic
                    + "\t"

                    + "值是:" + descriptor.getValue() + "\t" + "返回状态:" + (status == BluetoothGatt.GATT_SUCCESS));
        }
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
        Log.d(TAG, "改变了descriptor: onDescriptorRead " + MyBluetoothGattCallback.uuidStrDescriptorCharacteristic
                + "\t"

                + "值是:" + descriptor.getValue() + "\t" + "返回状态:" + (status == BluetoothGatt.GATT_SUCCESS));

    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Log.d(TAG, "onServicesDiscovered");
        // If discovery fails or the service is absent, no characteristics are cached, so
        // setNotify() and write() stay no-ops.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            BluetoothGattService service0 = gatt.getService(UUID.fromString(MyBluetoothGattCallback.uuidStrServer));
            if (service0 != null) {
                this.gattServer = service0;
                this.notifyCharacteristc = this.gattServer.getCharacteristic(UUID.fromString(MyBluetoothGattCallback.uuidStrNotifyCharacteristic));
                this.writeCharacteristc = this.gattServer.getCharacteristic(UUID.fromString(MyBluetoothGattCallback.uuidStrWriteCharacteristic));
                Log.d(TAG, "发现notifyCharacteristc" + CHexConver.byte2HexStr(notifyCharacteristc.getValue()));
                Log.d(TAG, "发现writeCharacteristc" + CHexConver.byte2HexStr(writeCharacteristc.getValue()));
                // This is the call that enables notifications on a fresh link, because the
                // characteristics are only known once discovery finishes.
                this.setNotify(true);
            }
        }
    }



    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        String address = gatt.getDevice().getAddress();
        String name = gatt.getDevice().getName();
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // Discovery runs asynchronously; on a first connection the setNotify below finds null
            // characteristics and does nothing.
            gatt.discoverServices();
            // Set before setNotify, which returns early while the flag is false.
            connectStateBle = true;
            Log.d(TAG, "链接成功");
            setNotify(true);
            if (callbackListener!=null) {
                callbackListener.onNotifyBleConnect(true,name,address);
            }
        }
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            connectStateBle = false;
            connectStateDev = false;
            // Closing releases the old client; the field is nulled afterwards so the next
            // connect() opens a new one.
            if (mBluetoothGatt != null) {
                mBluetoothGatt.disconnect();
                mBluetoothGatt.close();
            }
            Log.d(TAG, "链接断开");
            // Drops any partial frame so that packets from the old link never merge with packets
            // from a new one.
            results.clear();

            if (callbackListener!=null) {
                // Reports the name and address before they are cleared below.
                callbackListener.onNotifyBleConnect(false,this.mBluetoothDeviceName,this.mBluetoothDeviceAddress);
            }
            mBluetoothGatt = null;
            this.mBluetoothDeviceAddress = null;
            this.mBluetoothDeviceName = null;
            // Replays a connect request that was deferred during the live link. The pending fields
            // are cleared first, and because connectStateBle is now false, connect() opens the
            // link directly instead of deferring again.
            if (_mBluetoothDeviceAddress != null && _mBluetoothDeviceName != null) {
                String pendingAddress = _mBluetoothDeviceAddress;
                String pendingName = _mBluetoothDeviceName;
                _mBluetoothDeviceAddress = null;
                _mBluetoothDeviceName = null;
                connect(pendingAddress, pendingName);
            }

        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        Log.d(TAG, "onCharacteristicRead" + characteristic.getValue());
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Records when the last write completed.
        this.timer = System.currentTimeMillis();
    }

    Long timer = 0L;
    // 接收设备发来的数据

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

        UUID valueID = characteristic.getUuid();

        Log.d(TAG, "onCharacteristicChanged()");
        // Packets from any other characteristic are ignored.
        if (valueID.equals(UUID.fromString(MyBluetoothGattCallback.uuidStrNotifyCharacteristic))) {

            byte packet[] = characteristic.getValue();
            results.add(packet);
            Log.d(TAG, "收到一条数据:" + CHexConver.byte2HexStr(packet));
            // 收到12字节的结束包后，把最近10包拼成一帧
            if (packet.length == 12) {
                // When fewer than 10 packets are held, the incomplete frame is dropped and
                // nothing is delivered. If each earlier packet carries 20 bytes, a frame is
                // 9*20+12 = 192 bytes.
                if (results.size() >= 10) {
                    // Joins the ten packets, oldest first, by rendering each as hex text separated
                    // by spaces and parsing the whole string back into one byte array.
                    String cmd = CHexConver.byte2HexStr(results.get(results.size() - 10))
                            + " " + CHexConver.byte2HexStr(results.get(results.size() - 9))
                            + " " + CHexConver.byte2HexStr(results.get(results.size() - 8))
                            + " " + CHexConver.byte2HexStr(results.get(results.size() - 7))
                            + " " + CHexConver.byte2HexStr(results.get(results.size() - 6))
                            + " " + CHexConver.byte2HexStr(results.get(results.size() - 5))
                            + " " + CHexConver.byte2HexStr(results.get(results.size() - 4))
                            + " " + CHexConver.byte2HexStr(results.get(results.size() - 3))
                            + " " + CHexConver.byte2HexStr(results.get(results.size() - 2))
                            + " " + CHexConver.byte2HexStr(results.get(results.size() - 1));
                    result = CHexConver.hexStr2Bytes(cmd);
                    Log.d(TAG, "最终合并的结果是：" + CHexConver.byte2HexStr(result));
                    if (this.callbackListener!=null) {
                        this.callbackListener.onNotifyResult(result);
                    }
                }
                // Runs whether or not a frame was delivered, so each 12-byte packet starts a new
                // frame.
                results.clear();
            }
        }

    }

    BluetoothDevice device;

    public void connect(String address, String devicename) {
        if (mBluetoothAdapter == null || address == null) {
            return;
        }
        // The device must report the same address that was asked for, or the call is abandoned.
        device = mBluetoothAdapter.getRemoteDevice(address);

        if (device == null || !address.equals(device.getAddress())) {
            return;
        }
        // While linked, the request is deferred: with device A connected, connect(B) disconnects A
        // and stores B, and B is connected when the STATE_DISCONNECTED callback arrives.
        if (MyBluetoothGattCallback.connectStateBle) {
            this.disconn();
            _mBluetoothDeviceAddress = address;
            _mBluetoothDeviceName = devicename;
            return;
        }

        this.mBluetoothDeviceAddress = address;
        this.mBluetoothDeviceName = devicename;
        // Releases any leftover client before a new one is created.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }
        // autoConnect is false, so this is a direct connection attempt, and this object receives
        // every callback for it.
        mBluetoothGatt = device.connectGatt(context, false, this);
        String msgStr = "[" + devicename + "|" + address + "] ";

        Log.d(TAG, "" + msgStr);

    }

    /**
     * Turns notifications off before requesting the disconnect; the client is closed later, in
     * onConnectionStateChange.
     */
    public void disconn() {
        Log.d(TAG, "disconn");
        this.setNotify(false);
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
        }
    }

    /**
     * Writes the client configuration descriptor on the device and sets the local notification
     * flag. It needs a live link and both cached characteristics.
     */
    public void setNotify(boolean flag) {
        if (MyBluetoothGattCallback.connectStateBle == false)
            return;
        if (this.notifyCharacteristc != null && this.writeCharacteristc != null) {
            BluetoothGattDescriptor clientConfig = this.notifyCharacteristc.getDescriptor(UUID.fromString(MyBluetoothGattCallback.uuidStrDescriptorCharacteristic));
            clientConfig.setValue(flag ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(clientConfig);
            mBluetoothGatt.setCharacteristicNotification(this.notifyCharacteristc, flag);
        }

    }


    /**
     * Data is dropped silently when not linked or before discovery has cached the write
     * characteristic.
     */
    public void write(byte[] data) {
        if (MyBluetoothGattCallback.connectStateBle == false)
            return;
        if (this.writeCharacteristc == null || this.mBluetoothGatt == null)
            return;
        this.writeCharacteristc.setValue(data);
        this.mBluetoothGatt.writeCharacteristic(this.writeCharacteristc);
    }


    /**
     * Service, notify and write UUIDs that onServicesDiscovered looks up; the last one is the
     * standard Client Characteristic Configuration descriptor.
     */
    static final String uuidStrServer = "0003cdd0-0000-1000-8000-00805f9b0131";
    static final String uuidStrNotifyCharacteristic = "0003cdd1-0000-1000-8000-00805f9b0131";
    static final String uuidStrWriteCharacteristic = "0003cdd2-0000-1000-8000-00805f9b0131";
    static final String uuidStrDescriptorCharacteristic = "00002902-0000-1000-8000-00805f9b34fb";

}
