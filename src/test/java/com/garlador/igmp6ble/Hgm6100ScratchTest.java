package com.garlador.igmp6ble;

import com.garlador.standin.Controller;
import com.garlador.standin.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = ShadowManagedDialogs.class)
public class Hgm6100ScratchTest {
    @After
    public void tearDown() { StandIn.reset(); }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        String model = System.getProperty("scratch.model", "HGM6120N");
        Controller c = Controller.forModel(model);
        StandIn.ble(c, model, "00:11:22:33:44:55");
        Person p = Person.launcher();
        p.steps("menu:menu_btn_conn", "wait:300", "click:" + model, "wait:1000", "back", "wait:4000");
        for (String s : java.nio.file.Files.readAllLines(new java.io.File("/tmp/f6100/scratch.txt").toPath())) {
            if (s.isBlank()) continue;
            System.out.println("> " + s);
            if (s.equals("screen")) { System.out.println(p.screen()); continue; }
            p.step(s);
        }
        System.out.println(p.screen());
    }
}
