package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Toolbar;

import com.garlador.acc.MainActivity;
import com.garlador.acc.manager.AppManager;
import com.garlador.igmp6ble.hgm400.ActivityMainHgm420;
import com.garlador.igmp6ble.hgm6100.ActivityMainHgm6120;
import com.garlador.standin.Controller;
import com.garlador.standin.StandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The transport jobs: scan, connect / disconnect, USB, cloud relay, ACC over FastBLE. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowManagedDialogs.class)
public class TransportJobsTest {
    private static final String MAC = "00:11:22:33:44:55";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Static state would otherwise leak into the next test: a connected flag or USB flag left true
     * changes which transport the next screen uses.
     */
    @After
    public void tearDown() {
        StandIn.reset();
        BaseApplication.isCloud = false;
        BaseApplication.usbConn = false;
        MyBluetoothGattCallback.connectStateBle = false;
    }

    /**
     * Expected texts come from the same resources the screens use, so assertions follow whatever
     * strings the app is built with.
     */
    private String text(int id) {
        return app.getString(id);
    }

    /**
     * Byte 1 of each stored request frame is the function code, masked to 0..255 so a code such as
     * 0x83 compares as 131 rather than -125.
     */
    private static boolean anyRequest(Controller c, int function) {
        return c.requests().stream().anyMatch(f -> (f[1] & 0xFF) == function);
    }

    @Test
    public void scanShowsTheStandInAndStopsAndRestartsFromTheMenu() {
        StandIn.ble(Controller.forModel("HGM6120N"), "HGM6120N", MAC);
        Person p = Person.launcher().steps("menu:menu_btn_conn", "wait:700");
        assertTrue(p.activity() instanceof ActivityBleList);
        String screen = p.screen();
        assertTrue(screen, screen.contains("tvName: HGM6120N") && screen.contains("tvMac: " + MAC)
                && screen.contains("tvSignal: " + StandIn.RSSI) && screen.contains(text(R.string.menu_btn_scanning)));
        // A tap while scanning stops the scan and the item reads menu_btn_scan again; a second tap
        // at 258 restarts it and the device row comes back.
        screen = p.steps("menu:menu_btn_scan").screen();
        assertTrue(screen, screen.contains("menu_btn_scan: " + text(R.string.menu_btn_scan)));
        screen = p.steps("menu:menu_btn_scan", "wait:700").screen();
        assertTrue(screen, screen.contains(text(R.string.menu_btn_scanning)) && screen.contains("tvMac: " + MAC));
    }

    /** The resource the connection icon (menu_btn_conn, in the action bar) was last set from. */
    private static int connIcon(Person p) {
        // The action bar is looked up by the platform's own "action_bar" id and cast to Toolbar;
        // its menu item's icon shadow reports the drawable resource it was created from, which is
        // compared with the on/off icons.
        View bar = p.activity().getWindow().getDecorView().findViewById(
                p.activity().getResources().getIdentifier("action_bar", "id", "android"));
        return shadowOf(((Toolbar) bar).getMenu().findItem(R.id.menu_btn_conn).getIcon()).getCreatedFromResId();
    }

    @Test
    public void tapConnectsFollowsTheModelAndHeaderTapDisconnects() {
        Controller c = Controller.forModel("HGM6120N");
        StandIn.ble(c, "HGM6120N", MAC);
        Person p = Person.launcher().steps("menu:menu_btn_conn", "wait:700", "click:" + MAC, "wait:700");
        String screen = p.screen();
        assertTrue(screen, screen.contains("tvDevMac: " + MAC) && screen.contains("tvDevName: HGM6120N"));
        assertEquals(R.drawable.menu_conn_stat_on, connIcon(p));
        // back on the family screen its service polls, reads the model (04) and jumps to the HGM6120N screen
        p.steps("back", "wait:4000");
        assertTrue(p.activity() instanceof ActivityMainHgm6120);
        assertTrue(anyRequest(c, 0x04));

        p.steps("menu:menu_btn_conn", "click:tvDevName", "wait:300"); // the person taps the connected device's row
        // After the header tap the connected-device header must be hidden, not only emptied.
        assertFalse(p.find("listView").getRootView().findViewById(R.id.viewDevice).isShown());
        assertFalse(p.screen(), p.screen().contains("tvDevMac:") || p.screen().contains("tvDevName:"));
        assertEquals(R.drawable.menu_conn_stat_off, connIcon(p));
        assertTrue(p.steps("menu:menu_btn_scan").screen().contains("tvMac: " + MAC)); // back in the list

        // a device that does not answer: the connection fails, the header stays hidden
        c.silent = true;
        p.steps("click:" + MAC, "wait:1300");
        assertFalse(p.find("listView").getRootView().findViewById(R.id.viewDevice).isShown());
        assertFalse(MyBluetoothGattCallback.connectStateBle);
    }

    @Test
    public void usbAttachSwitchesTheServiceToUsbAndDetachSwitchesBack() {
        Controller c = Controller.forModel("HGM6110N");
        Person p = Person.launcher();
        StandIn.attachUsb(app, c);
        p.step("wait:2800"); // the family's heartbeat polls over bulkTransfer
        assertTrue(BaseApplication.usbConn);
        // No BLE link exists in this test, so a function-01 request can only have come over USB.
        assertTrue(anyRequest(c, 0x01)); // no BLE link: the poll went over USB
        StandIn.detachUsb(app);
        String screen = p.steps("wait:100").screen();
        assertTrue(screen, screen.contains("[toast] USB disconn"));
        assertFalse(BaseApplication.usbConn);
    }

    private Person cloud(String hostId, Controller c) throws Exception {
        String json = new JSONObject().put("hostid", hostId).put("serverPath", StandIn.startCloud(c)).toString();
        return Person.launch(new Intent(app, ActivityMainHgm420.class).putExtra("json", json));
    }

    @Test
    public void cloudEntryUnlocksReadsTheModelAndRegistersThroughTheRelay() throws Exception {
        Controller c = Controller.forModel("HGM420N");
        Person p = cloud(StandIn.CLOUD_HOST, c).steps("wait:1000");
        // The relay test passes only if function 04 travelled through the cloud server and set
        // this flag.
        assertTrue(BaseApplication.model); // the model read (04) came back through the relay
        assertTrue(p.screen().contains("text1: HGM420N"));
        p.steps("menu:menu_btn_read_cfg", "click:" + text(R.string.label_ok), "wait:2500");
        // Function 03 with address bytes 0x03 0xE8, i.e. 0x03E8 = 1000, the start address of the
        // read config.
        assertTrue(c.requests().stream().anyMatch(f -> f[1] == 3 && f[2] == 0x03 && f[3] == (byte) 0xE8)); // 03 from 1000
        assertTrue(p.screen().contains("message: " + text(R.string.label_dqpzcg)));
        StandIn.reset();

        Person unknown = cloud("nobody", c).steps("wait:1000");
        assertTrue(unknown.screen().contains("[toast] " + text(R.string.cloud_notregiest)));
    }

    @Test
    public void cloudUnlockTheServerRefusesIsTriedAFewTimesThenShown() throws Exception {
        java.util.concurrent.atomic.AtomicInteger unlocks = new java.util.concurrent.atomic.AtomicInteger();
        // Port 0 lets the system pick a free loopback port, read back at 345 to build serverPath.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {      // a server that refuses everything: "not online"
            String request = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            if (request.contains("unlock")) unlocks.incrementAndGet();
            // Every request, unlock included, gets status 200 with success false, so the app sees
            // a refusal, not a transport error.
            byte[] body = "{\"success\":false,\"msg\":\"ERR001\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String json = new JSONObject().put("hostid", StandIn.CLOUD_HOST)
                    .put("serverPath", "http://127.0.0.1:" + server.getAddress().getPort() + "/").toString();
            Person p = Person.launch(new Intent(app, ActivityMainHgm420.class).putExtra("json", json));
            p.steps("wait:1000", "nav:7", "wait:1500", "pick:sp:1", "wait:3000"); // another address: unlock
            // The unlock must be tried at least once and given up after at most four attempts.
            assertTrue("unlocks: " + unlocks.get(), unlocks.get() >= 1 && unlocks.get() <= 4);
        } finally {
            server.stop(0);
            // Runs even if an assertion fails, so later tests see MKDZ as "1" whatever the pick
            // step left.
            BaseApplication.MKDZ = "1";
        }
    }

    @Test
    public void accConnectsOverFastBleAndReadsWithRequest03() {
        Controller c = Controller.forModel("ACC4100B");
        // Register 1303 holds the password; 364 checks the module read this 4321 back.
        c.setReg(1303, 4321); // the password the module reads after connecting
        StandIn.ble(c, "ACC4100B", MAC);
        Person p = Person.launch(new Intent(app, MainActivity.class).putExtra("module_name", "ACC4100B"))
                .steps("wait:2100", "click:toolbar_tv_connect", "wait:500");
        assertTrue(p.screen().contains("tv_address: " + MAC));
        p.steps("click:tv_connect", "wait:3000");
        assertEquals(4321L, AppManager.INSTANCE.getPassword());
        assertTrue(anyRequest(c, 0x03));
    }
}
