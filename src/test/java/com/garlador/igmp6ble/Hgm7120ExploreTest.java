package com.garlador.igmp6ble;

import com.garlador.igmp6ble.hgm7120.ActivityMainHgm7120N;
import com.garlador.standin.Controller;
import com.garlador.standin.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Hgm7120ExploreTest {
    @After
    public void tearDown() {
        StandIn.reset();
    }

    @Test
    public void explore() {
        Controller c = Controller.forModel("HGM7120N");
        StandIn.ble(c, "HGM7120N", "11:22:33:44:55:66");
        Person p = Person.launcher();
        p.step("nav:7");
        System.out.println(p.screen());
        p.step("menu:menu_btn_conn");
        p.step("wait:1500");
        System.out.println(p.screen());
        p.step("click:HGM7120N");
        p.step("wait:3000");
        System.out.println(p.screen());
        p.step("click:" + p.activity().getString(R.string.label_mkpz));
        System.out.println(p.screen());
        p.step("menu:menu_btn_read_cfg");
        System.out.println(p.screen());
        p.step("click:" + p.activity().getString(R.string.label_ok));
        p.step("wait:5000");
        System.out.println(p.screen());
    }
}
