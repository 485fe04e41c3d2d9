// Stand-in for the FastBLE library (com.clj.fastble), which no registry here serves: a small BLE
// central over Android's BluetoothAdapter / BluetoothLeScanner / BluetoothGatt, with only the
// members the ACC module calls (scan, connect, MTU, services, notify, write, disconnect).
// Every callback is delivered on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Imitates FastBLE's BleManager as one singleton that runs scans and GATT connections keyed by MAC
 * address, posting every callback to the main looper. Unlike the library, it needs no
 * init(Application) call, has no scan rule, and takes service and characteristic objects where the
 * library's notify, stopNotify and write take UUID strings.
 */
public class BleManager {

    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final long SCAN_TIMEOUT_MS = 10000;
    private static final long CONNECT_TIMEOUT_MS = 10000;

    private static final BleManager INSTANCE = new BleManager();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Connections by MAC address, connecting or connected. */
    private final Map<String, Connection> connections = new LinkedHashMap<>();

    private BleScanCallback scanCallback;
    private ScanCallback leScanCallback;
    private final Map<String, BleDevice> scanned = new LinkedHashMap<>();
    private final Runnable scanTimeout = this::cancelScan;

    private BleManager() {
    }

    // ---------------------------------------------------------------- scan

    public void scan(BleScanCallback callback) {
        cancelScan();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        scanCallback = callback;
        scanned.clear();
        leScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                handler.post(() -> onFound(callback, result.getDevice(), result.getRssi()));
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) {
                    onScanResult(0, result);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                handler.post(BleManager.this::cancelScan);
            }
        };
        scanner.startScan(leScanCallback);
        handler.post(() -> callback.onScanStarted(true));
        // The ten-second scan timeout is fixed here, while the library takes it from its scan
        // rule.
        handler.postDelayed(scanTimeout, SCAN_TIMEOUT_MS);
    }

    private void onFound(BleScanCallback callback, BluetoothDevice device, int rssi) {
        if (callback != scanCallback) {
            return;
        }
        BleDevice bleDevice = scanned.get(device.getAddress());
        if (bleDevice == null) {
            bleDevice = new BleDevice(device, rssi);
            scanned.put(device.getAddress(), bleDevice);
        } else {
            bleDevice.setRssi(rssi);
        }
        // The library reports a device to onScanning only the first time it is seen in a scan;
        // this stub calls it again for every repeat advertisement, with the RSSI updated in the
        // same BleDevice.
        callback.onScanning(bleDevice);
    }

    /** Stops a running scan; its callback gets onScanFinished with every device seen. */
    public void cancelScan() {
        handler.removeCallbacks(scanTimeout);
        BleScanCallback callback = scanCallback;
        if (callback == null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner != null && leScanCallback != null) {
            try {
                scanner.stopScan(leScanCallback);
            } catch (RuntimeException ignored) {
            }
        }
        scanCallback = null;
        leScanCallback = null;
        List<BleDevice> result = new ArrayList<>(scanned.values());
        handler.post(() -> callback.onScanFinished(result));
    }

    // ---------------------------------------------------------------- connection

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        BleDevice bleDevice = new BleDevice(device, 0);
        BleDevice seen = scanned.get(device.getAddress());
        if (seen != null) {
            bleDevice.setRssi(seen.getRssi());
        }
        Connection old = connections.remove(device.getAddress());
        if (old != null) {
            old.close();
        }
        Connection connection = new Connection(bleDevice, callback);
        connections.put(device.getAddress(), connection);
        callback.onStartConnect();
        // The Context comes from the reflected current application rather than from
        // BleManager.init as in the library; if the reflection fails, connectGatt is handed null.
        connection.gatt = device.connectGatt(application(), false, connection, BluetoothDevice.TRANSPORT_LE);
        handler.postDelayed(connection.connectTimeout, CONNECT_TIMEOUT_MS);
        return connection.gatt;
    }

    public void disconnect(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        if (connection != null) {
            connection.disconnect();
        }
    }

    public void disconnectAllDevice() {
        for (Connection connection : new ArrayList<>(connections.values())) {
            connection.disconnect();
        }
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> list = new ArrayList<>();
        for (Connection connection : connections.values()) {
            if (connection.connected) {
                list.add(connection.bleDevice);
            }
        }
        return list;
    }

    public List<BluetoothGattService> getBluetoothGattServices(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        if (connection == null || connection.gatt == null) {
            return new ArrayList<>();
        }
        return connection.gatt.getServices();
    }

    public List<BluetoothGattCharacteristic> getBluetoothGattCharacteristics(BluetoothGattService service) {
        return service.getCharacteristics();
    }

    // ---------------------------------------------------------------- operations

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        Connection connection = connected(bleDevice);
        if (connection == null) {
            handler.post(() -> callback.onSetMTUFailure(new BleException(0, "device not connected")));
            return;
        }
        connection.mtuCallback = callback;
        // The library fails an MTU above 512 or below 23 before asking GATT; this stub passes any
        // value straight to requestMtu.
        if (!connection.gatt.requestMtu(mtu)) {
            connection.mtuCallback = null;
            handler.post(() -> callback.onSetMTUFailure(new BleException(0, "gatt requestMtu fail")));
        }
    }

    public void notify(BleDevice bleDevice, BluetoothGattService service,
                       BluetoothGattCharacteristic characteristic, BleNotifyCallback callback) {
        Connection connection = connected(bleDevice);
        if (connection == null || characteristic == null) {
            handler.post(() -> callback.onNotifyFailure(new BleException(0, "device or characteristic not available")));
            return;
        }
        connection.notifyCallbacks.put(characteristic.getUuid(), callback);
        if (!connection.gatt.setCharacteristicNotification(characteristic, true)) {
            connection.notifyCallbacks.remove(characteristic.getUuid());
            handler.post(() -> callback.onNotifyFailure(new BleException(0, "gatt setCharacteristicNotification fail")));
            return;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) {
            handler.post(callback::onNotifySuccess);
            return;
        }
        connection.pendingNotify = callback;
        if (!writeDescriptor(connection.gatt, descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
            connection.pendingNotify = null;
            connection.notifyCallbacks.remove(characteristic.getUuid());
            handler.post(() -> callback.onNotifyFailure(new BleException(0, "gatt writeDescriptor fail")));
        }
    }

    public boolean stopNotify(BleDevice bleDevice, BluetoothGattService service,
                              BluetoothGattCharacteristic characteristic) {
        Connection connection = connected(bleDevice);
        if (connection == null || characteristic == null) {
            return false;
        }
        connection.notifyCallbacks.remove(characteristic.getUuid());
        boolean ok = connection.gatt.setCharacteristicNotification(characteristic, false);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (ok && descriptor != null) {
            ok = writeDescriptor(connection.gatt, descriptor, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }
        return ok;
    }

    /** Writes the whole of data as one packet. */
    public void write(BleDevice bleDevice, BluetoothGattService service,
                      BluetoothGattCharacteristic characteristic, byte[] data, BleWriteCallback callback) {
        Connection connection = connected(bleDevice);
        if (connection == null || characteristic == null || data == null) {
            handler.post(() -> callback.onWriteFailure(new BleException(0, "device or characteristic not available")));
            return;
        }
        connection.writeCallbacks.put(characteristic.getUuid(), callback);
        boolean ok;
        if (Build.VERSION.SDK_INT >= 33) {
            ok = connection.gatt.writeCharacteristic(characteristic, data, characteristic.getWriteType())
                    == 0 /* BluetoothStatusCodes.SUCCESS */;
        } else {
            characteristic.setValue(data);
            ok = connection.gatt.writeCharacteristic(characteristic);
        }
        if (!ok && connection.writeCallbacks.remove(characteristic.getUuid()) != null) {
            handler.post(() -> callback.onWriteFailure(new BleException(0, "gatt writeCharacteristic fail")));
        }
    }

    // ---------------------------------------------------------------- internals

    private Connection connected(BleDevice bleDevice) {
        Connection connection = bleDevice == null ? null : connections.get(bleDevice.getMac());
        return connection != null && connection.connected && connection.gatt != null ? connection : null;
    }

    private static boolean writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, byte[] value) {
        if (Build.VERSION.SDK_INT >= 33) {
            return gatt.writeDescriptor(descriptor, value) == 0 /* BluetoothStatusCodes.SUCCESS */;
        }
        descriptor.setValue(value);
        return gatt.writeDescriptor(descriptor);
    }

    /** The running application: connectGatt wants a Context and the callers never hand one over. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** One device: its GATT client and the callbacks waiting on it. */
    private final class Connection extends BluetoothGattCallback {
        final BleDevice bleDevice;
        final BleGattCallback gattCallback;
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        boolean finished;
        BleMtuChangedCallback mtuCallback;
        BleNotifyCallback pendingNotify;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final Map<UUID, BleWriteCallback> writeCallbacks = new HashMap<>();
        final Runnable connectTimeout = () -> fail("connect timeout");

        Connection(BleDevice bleDevice, BleGattCallback gattCallback) {
            this.bleDevice = bleDevice;
            this.gattCallback = gattCallback;
        }

        void disconnect() {
            activeDisconnect = true;
            if (gatt == null) {
                return;
            }
            if (connected) {
                gatt.disconnect();
            } else {
                fail("disconnected while connecting");
            }
        }

        void close() {
            finished = true;
            handler.removeCallbacks(connectTimeout);
            if (gatt != null) {
                gatt.close();
            }
        }

        /** Connecting did not succeed: drop the connection and report it. */
        void fail(String why) {
            if (finished) {
                return;
            }
            close();
            connections.remove(bleDevice.getMac());
            handler.post(() -> gattCallback.onConnectFail(bleDevice, new BleException(0, why)));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (finished) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!g.discoverServices()) {
                        fail("discover services fail");
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (!connected) {
                        fail("connect fail, status " + status);
                        return;
                    }
                    connected = false;
                    close();
                    connections.remove(bleDevice.getMac());
                    gattCallback.onDisConnected(activeDisconnect, bleDevice, g, status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (finished || connected) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail("discover services fail, status " + status);
                    return;
                }
                handler.removeCallbacks(connectTimeout);
                connected = true;
                gattCallback.onConnectSuccess(bleDevice, g, status);
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            handler.post(() -> {
                BleMtuChangedCallback callback = mtuCallback;
                mtuCallback = null;
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onMtuChanged(mtu);
                } else {
                    callback.onSetMTUFailure(new BleException(status, "gatt requestMtu status " + status));
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> {
                BleNotifyCallback callback = pendingNotify;
                pendingNotify = null;
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onNotifySuccess();
                } else {
                    notifyCallbacks.remove(descriptor.getCharacteristic().getUuid());
                    callback.onNotifyFailure(new BleException(status, "gatt writeDescriptor status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue();
            handler.post(() -> {
                BleWriteCallback callback = writeCallbacks.remove(characteristic.getUuid());
                if (callback == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onWriteSuccess(1, 1, value);
                } else {
                    callback.onWriteFailure(new BleException(status, "gatt write status " + status));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            deliver(characteristic.getUuid(), value);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            deliver(characteristic.getUuid(), characteristic.getValue());
        }

        private void deliver(UUID uuid, byte[] value) {
            byte[] data = value == null ? null : value.clone();
            handler.post(() -> {
                BleNotifyCallback callback = notifyCallbacks.get(uuid);
                if (callback != null) {
                    callback.onCharacteristicChanged(data);
                }
            });
        }
    }
}
