package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.garlador.acc.MainActivity;
import com.garlador.acc.manager.AppManager;
import com.garlador.igmp6ble.hgm400.ActivityMainHgm420;
import com.garlador.standin.Controller;
import com.garlador.standin.StandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The transport jobs: scan, connect / disconnect, USB, cloud relay, ACC over FastBLE. */
@RunWith(RobolectricTestRunner.class)
public class TransportJobsTest {
    private static final String MAC = "00:11:22:33:44:55";
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        StandIn.reset();
        BaseApplication.isCloud = false;
        BaseApplication.usbConn = false;
        MyBluetoothGattCallback.connectStateBle = false;
    }

    private String text(int id) {
        return app.getString(id);
    }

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
        screen = p.steps("menu:menu_btn_scan").screen();
        assertTrue(screen, screen.contains("menu_btn_scan: " + text(R.string.menu_btn_scan)));
        screen = p.steps("menu:menu_btn_scan", "wait:700").screen();
        assertTrue(screen, screen.contains(text(R.string.menu_btn_scanning)) && screen.contains("tvMac: " + MAC));
    }

    @Test
    public void accConnectsOverFastBleAndReadsWithRequest03() {
        Controller c = Controller.forModel("ACC4100B");
        c.setReg(1303, 4321); // the password the module reads after connecting
        StandIn.ble(c, "ACC4100B", MAC);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Person p = Person.launch(new Intent(app, MainActivity.class).putExtra("module_name", "ACC4100B"))
                .steps("wait:2100", "click:toolbar_tv_connect", "wait:500");
        assertTrue(p.screen(), p.screen().contains("tv_address: " + MAC));
        p.steps("click:tv_connect", "wait:3000");
        assertEquals(4321L, AppManager.INSTANCE.getPassword());
        assertTrue(anyRequest(c, 0x03));
    }
}
