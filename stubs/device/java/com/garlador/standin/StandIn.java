// Stand-in transports (test code, not part of the app): joins a Controller stand-in to the app
// through Robolectric's shadows, so the app's own BLE, USB and cloud code runs unchanged.
//  - BLE: a device with a name and MAC that BluetoothAdapter.startLeScan and BluetoothLeScanner
//    scans find, accepting connectGatt with service 0003cdd0-..., notify characteristic 0003cdd1-...
//    (with its 0x2902 descriptor) and write characteristic 0003cdd2-...; each written request is
//    answered by notifications: a 192-byte block in 10 notifications (9 x 20 + 12 bytes) for the HGM
//    controllers, the plain Modbus frame (MTU-sized pieces) for the ACC modules (Controller.plain).
//    GATT callbacks arrive on the stand-in's own "radio" thread, as Android's come on a binder thread.
//    A silent controller fails the connection after 1 s with status 133, as Android does.
//  - USB: a UsbDevice 0318:0636 with one interface, endpoint 0 bulk IN and 1 bulk OUT, attached and
//    detached with the system broadcasts; bulkTransfer goes through StandInUsbConnection.
//  - Cloud: an HTTP relay on 127.0.0.1 answering the JSON the app posts to BaseApplication.serverPath;
//    it knows host id CLOUD_HOST ("standin"), any other id gets the "not registered" code.
// Call reset() after each test.
package com.garlador.standin;

import static org.robolectric.Shadows.shadowOf;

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
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;
import android.os.SystemClock;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class StandIn {

    public static final UUID SERVICE = UUID.fromString("0003cdd0-0000-1000-8000-00805f9b0131");
    public static final UUID NOTIFY = UUID.fromString("0003cdd1-0000-1000-8000-00805f9b0131");
    public static final UUID WRITE = UUID.fromString("0003cdd2-0000-1000-8000-00805f9b0131");
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Signal strength the BLE stand-ins advertise with. */
    public static final int RSSI = -58;
    /** USB ids the family services look for. */
    public static final int USB_VENDOR = 0x0318, USB_PRODUCT = 0x0636;
    /** The host id the cloud relay knows (startCloud(Controller)). */
    public static final String CLOUD_HOST = "standin";

    private static final List<Ble> bles = new CopyOnWriteArrayList<>();
    private static ScheduledExecutorService radio;
    static volatile Controller usbController;
    private static UsbDevice usbDevice;
    private static HttpServer cloud;
    private static final Map<String, Controller> cloudHosts = new ConcurrentHashMap<>();

    private StandIn() {
    }

    // ------------------------------------------------------------------ BLE

    /** One BLE stand-in in range. */
    private static final class Ble {
        final Controller controller;
        final BluetoothDevice device;
        final ScanResult scanResult;
        final byte[] record;
        final Object app = RuntimeEnvironment.getApplication();

        Ble(Controller controller, BluetoothDevice device, byte[] record) {
            this.controller = controller;
            this.device = device;
            this.record = record;
            this.scanResult = new ScanResult(device, ScanRecord.parseFromBytes(record), RSSI, SystemClock.elapsedRealtimeNanos());
        }
    }

    /**
     * Puts a BLE stand-in for the controller in range: BluetoothAdapter.startLeScan callbacks and
     * BluetoothLeScanner scans (FastBLE) see it every 300 ms, connectGatt connects to it.
     */
    public static BluetoothDevice ble(Controller c, String name, String mac) {
        // the phone: Bluetooth LE present and switched on
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(device).setGattConnectionInterceptor(gatt -> connected(c, gatt));
        byte[] text = name.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[5 + text.length];
        record[0] = 2;
        record[1] = 0x01; // flags
        record[2] = 0x06;
        record[3] = (byte) (text.length + 1);
        record[4] = 0x09; // complete local name
        System.arraycopy(text, 0, record, 5, text.length);
        Ble ble = new Ble(c, device, record);
        bles.add(ble);
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
            shadowOf(scanner).addScanResult(ble.scanResult);
        }
        radio().scheduleWithFixedDelay(() -> advertise(ble), 100, 300, TimeUnit.MILLISECONDS);
        return device;
    }

    private static synchronized ScheduledExecutorService radio() {
        if (radio == null) {
            radio = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "standin-radio");
                t.setDaemon(true);
                return t;
            });
        }
        return radio;
    }

    private static void later(long ms, Runnable r) {
        radio().schedule(() -> {
            try {
                r.run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }, ms, TimeUnit.MILLISECONDS);
    }

    private static void advertise(Ble ble) {
        if (!bles.contains(ble) || RuntimeEnvironment.getApplication() != ble.app) return; // a later test
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
                cb.onLeScan(ble.device, RSSI, ble.record);
            }
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (scanner != null) {
                for (ScanCallback cb : shadowOf(scanner).getScanCallbacks()) {
                    cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ble.scanResult);
                }
            }
        } catch (RuntimeException e) {
            // the app changed its scan callbacks meanwhile: next round
        }
    }

    /** connectGatt reached the stand-in: offer the GATT service, then connect after a moment. */
    private static void connected(Controller c, BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        ShadowBluetoothGatt sg = shadowOf(gatt);
        if (c.silent) {
            // no answer: Android gives up on the connection with status 133 (GATT_ERROR)
            BluetoothGattCallback app = sg.getGattCallback();
            later(1000, () -> app.onConnectionStateChange(gatt, 133, BluetoothProfile.STATE_DISCONNECTED));
            return;
        }
        sg.addDiscoverableService(service);
        sg.allowCharacteristicNotification(notify);
        sg.setGattCallback(new Link(c, sg.getGattCallback(), notify, write));
        String mac = gatt.getDevice().getAddress();
        later(30, () -> sg.notifyConnection(mac));
    }

    /**
     * Sits between Robolectric's GATT and the app's callback: passes each event on later on the
     * radio thread (the shadow calls back at once, inside the app's call), and answers the
     * requests written to the write characteristic.
     */
    private static final class Link extends BluetoothGattCallback {
        final Controller controller;
        final BluetoothGattCallback app;
        final BluetoothGattCharacteristic notify, write;
        volatile int mtu = 23;
        volatile boolean notifying;
        int state = BluetoothProfile.STATE_DISCONNECTED;

        Link(Controller controller, BluetoothGattCallback app, BluetoothGattCharacteristic notify,
             BluetoothGattCharacteristic write) {
            this.controller = controller;
            this.app = app;
            this.notify = notify;
            this.write = write;
        }

        @Override
        public synchronized void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == state) return; // a second disconnect() of the same link
            state = newState;
            later(10, () -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            later(10, () -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            this.mtu = Math.min(mtu, 517);
            later(10, () -> app.onMtuChanged(g, this.mtu, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            byte[] v = d.getValue();
            if (d.getCharacteristic() == notify && CLIENT_CONFIG.equals(d.getUuid())) {
                notifying = v != null && v.length > 0 && v[0] != 0;
            }
            later(5, () -> app.onDescriptorWrite(g, d, status));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            later(5, () -> app.onCharacteristicRead(g, c, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            later(5, () -> app.onCharacteristicRead(g, c, value, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] request = c.getValue() == null ? null : c.getValue().clone();
            later(5, () -> {
                app.onCharacteristicWrite(g, c, status);
                if (c == write && request != null) {
                    answer(g, request);
                }
            });
        }

        private void answer(BluetoothGatt g, byte[] request) {
            byte[] reply = controller.answer(request);
            if (reply == null || !notifying || state != BluetoothProfile.STATE_CONNECTED) return;
            List<byte[]> packets = new ArrayList<>();
            if (controller.plain) {
                int size = mtu - 3;
                for (int i = 0; i < reply.length; i += size) {
                    packets.add(Arrays.copyOfRange(reply, i, Math.min(reply.length, i + size)));
                }
            } else {
                byte[] block = block192(reply);
                for (int i = 0; i < 192; i += 20) {
                    packets.add(Arrays.copyOfRange(block, i, Math.min(192, i + 20)));
                }
            }
            for (byte[] p : packets) {
                notify.setValue(p);
                app.onCharacteristicChanged(g, notify, p);
            }
        }
    }

    /** A reply as the HGM controllers send it over BLE and USB: zero-padded to 192 bytes. */
    public static byte[] block192(byte[] reply) {
        return Arrays.copyOf(reply, Math.max(192, reply.length));
    }

    // ------------------------------------------------------------------ USB

    /**
     * Plugs the stand-in in by USB: the UsbManager lists it (permission granted) and the
     * ACTION_USB_DEVICE_ATTACHED broadcast goes out.
     */
    public static UsbDevice attachUsb(Context context, Controller c) {
        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbInterface iface = new UsbInterface(0, 0, "standin", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
        iface.setEndpoints(new Parcelable[]{in, out});
        UsbConfiguration config = new UsbConfiguration(1, "standin", 0x80, 50);
        config.setInterfaces(new Parcelable[]{iface});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", USB_VENDOR, USB_PRODUCT, 0, 0, 0,
                "Stand-in", "Controller", "1.0", new UsbConfiguration[]{config}, "0001",
                false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "0001";
                    }
                });
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        shadowOf(manager).addOrUpdateUsbDevice(device, true);
        usbController = c;
        usbDevice = device;
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
        return device;
    }

    /** Unplugs it: gone from the UsbManager, transfers fail, ACTION_USB_DEVICE_DETACHED goes out. */
    public static void detachUsb(Context context) {
        UsbDevice device = usbDevice;
        usbController = null;
        usbDevice = null;
        if (device == null) return;
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        shadowOf(manager).removeUsbDevice(device);
        context.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    // ------------------------------------------------------------------ cloud

    /** Starts the cloud relay for the controller under host id CLOUD_HOST; returns the serverPath. */
    public static String startCloud(Controller c) {
        return startCloud(c, CLOUD_HOST);
    }

    /** Starts the relay (once) and registers the controller under this host id. */
    public static synchronized String startCloud(Controller c, String hostId) {
        cloudHosts.put(hostId, c);
        if (cloud == null) {
            try {
                cloud = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            cloud.createContext("/", exchange -> {
                byte[] body;
                try (InputStream in = exchange.getRequestBody()) {
                    body = relay(new String(readAll(in), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    body = ("{\"success\":false,\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            cloud.start();
        }
        return "http://127.0.0.1:" + cloud.getAddress().getPort() + "/";
    }

    public static synchronized void stopCloud() {
        if (cloud != null) {
            cloud.stop(0);
            cloud = null;
        }
        cloudHosts.clear();
    }

    /**
     * The relay's answer: "unlock" always succeeds; "server_readConfig" passes the hex Modbus
     * frame in params.result to the host's controller and returns its reply in obj.params. Errors
     * come as msg codes: ...002 no host id, ...003 host id not registered, ...005 no answer.
     */
    static String relay(String request) throws Exception {
        JSONObject req = new JSONObject(request);
        String method = req.optString("method");
        String host = req.optString("hostid");
        if ("unlock".equals(method)) {
            return new JSONObject().put("success", true).put("msg", "unlocked").toString();
        }
        if (!"server_readConfig".equals(method)) {
            return fail("000");
        }
        if (host.isEmpty()) return fail("002");
        Controller c = cloudHosts.get(host);
        if (c == null) return fail("003");
        String hex = new JSONObject(req.optString("params")).optString("result");
        byte[] reply = c.answer(hex(hex));
        if (reply == null) return fail("005");
        return new JSONObject().put("success", true)
                .put("obj", new JSONObject().put("params", hex(reply))).toString();
    }

    private static String fail(String code) throws Exception {
        return new JSONObject().put("success", false).put("msg", "ERR" + code).toString();
    }

    static byte[] hex(String s) {
        s = s.replaceAll("\\s", "");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x & 0xFF));
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ reset

    /** Takes every stand-in away (BLE devices, USB, cloud); call after each test. */
    public static synchronized void reset() {
        bles.clear();
        if (radio != null) {
            radio.shutdownNow();
            radio = null;
        }
        usbController = null;
        usbDevice = null;
        stopCloud();
    }
}
