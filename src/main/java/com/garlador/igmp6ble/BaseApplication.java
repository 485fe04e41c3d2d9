package com.garlador.igmp6ble;

import android.app.Application;

import com.garlador.acc.manager.AppManager;
import com.garlador.acc.manager.DbManager;

import java.util.UUID;

/**
 * Holds the state every screen and service shares: the model picked, the way the controller is
 * reached (BLE, USB or the cloud) and the one BLE GATT callback of the application.
 */
public class BaseApplication extends Application {
    static final String TAG = "BaseApplication";

    /** Model code of the screens shown (HDModelUtil.jump); 0 is the HGM6110N. */
    public static int devModel = 0;
    /** Cloud mode, switched on by a start with the json extra. */
    public static boolean isCloud = false;
    /** A USB link to the controller is open. */
    public static boolean usbConn = false;
    /** Module (Modbus slave) address of read commands, a decimal string. */
    public static String MKDZ = "1";
    /** Module address of write commands. */
    public static String WRITEMKDZ = "1";
    /** Cloud host id and server URL, from the json extra. */
    public static String hostid;
    public static String serverPath;
    /** This client's id, sent as the name of cloud requests. */
    public static String mUUID = UUID.randomUUID().toString();
    /** The cloud has answered the model read. */
    public static boolean model = false;

    public MyBluetoothGattCallback myBluetoothBattCallback;

    @Override
    public void onCreate() {
        super.onCreate();
        myBluetoothBattCallback = new MyBluetoothGattCallback(this);
        // Config database and saved prefs of the ACC module.
        AppManager.INSTANCE.init(this);
        DbManager.INSTANCE.init(this);
    }

    public void connect(String address, String devicename) {
        myBluetoothBattCallback.connect(address, devicename);
    }

    public void disconn() {
        myBluetoothBattCallback.disconn();
    }

    /**
     * The BLE list becomes the callback's listener and at once learns the link state.
     */
    public void setBluetoothListener(ActivityBleList listener) {
        myBluetoothBattCallback.setCallbackListener(listener);
    }
}
