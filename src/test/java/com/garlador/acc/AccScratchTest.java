package com.garlador.acc;

import android.Manifest;
import android.content.Intent;

import com.garlador.igmp6ble.Person;
import com.garlador.standin.Controller;
import com.garlador.standin.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccScratchTest {
    @After public void tearDown() { StandIn.reset(); }

    @Test
    public void scratch() {
        Controller c = Controller.forModel("ACC4100B");
        StandIn.ble(c, "ACC4100B", "00:11:22:33:44:55");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        Person p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("module_name", "ACC4100B"));
        System.out.println("=== start\n" + p.screen());
        p.step("wait:2500");
        p.step("click:toolbar_tv_connect");
        System.out.println("=== connect\n" + p.screen());
        p.step("wait:1000");
        System.out.println("=== scan\n" + p.screen());
        p.step("click:tv_connect");
        p.step("wait:3000");
        System.out.println("=== connected\n" + p.screen());
        p.step("wait:8000");
        System.out.println("=== later\n" + p.screen());
        p.shot(new File("target/screenshots/acc-scratch.png"));
        for (byte[] r : c.requests()) System.out.println(java.util.HexFormat.of().formatHex(r));
        System.out.println("requests: " + c.requests().size());
    }
}
