package com.garlador.igmp6ble;

import android.content.Intent;

import com.garlador.igmp6ble.hgm400.ActivityMainHgm420;
import com.garlador.standin.Controller;
import com.garlador.standin.StandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The app's start, run by ./start (not part of `mvn test`): builds the launcher activity as Android's
 * launcher does, with the controller stand-in in range, then runs the given steps, printing the screen
 * after each and writing screenshots (PNG) to target/screenshots.
 * Beside Person's steps: usb / unusb (the person plugs the stand-in's USB cable in / pulls it out).
 * After each step it prints what the app wrote to the stand-in's coils and registers in that step.
 * System properties: start.model, start.registers, start.cloud (host id: enters through the cloud
 * entry), start.steps (a file, one step a line).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @After
    public void tearDown() {
        StandIn.reset();
    }

    @Test
    public void start() throws Exception {
        String model = System.getProperty("start.model", "HGM6110N");
        Controller controller = Controller.forModel(model);
        String registers = System.getProperty("start.registers", "");
        if (!registers.isEmpty()) controller.load(new File(registers));
        StandIn.ble(controller, model, "00:11:22:33:44:55");
        File shots = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        // Person starts it as on a phone: storage mounted, permissions and all-files access granted
        Person person;
        String cloud = System.getProperty("start.cloud", "");
        if (cloud.isEmpty()) {
            person = Person.launcher();
        } else {
            String json = new JSONObject().put("hostid", cloud).put("serverPath", StandIn.startCloud(controller)).toString();
            person = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm420.class)
                    .putExtra("json", json));
        }
        System.out.println(person.screen());
        person.shot(new File(shots, "start.png"));
        String stepsFile = System.getProperty("start.steps", "");
        List<String> steps = stepsFile.isEmpty() ? List.of() : Files.readAllLines(new File(stepsFile).toPath());
        int n = 0, seen = controller.requests().size();
        for (String step : steps) {
            if (step.isBlank()) continue;
            System.out.println("> " + step);
            if (step.startsWith("shot:")) {
                person.shot(new File(shots, step.substring(5)));
                continue;
            }
            if (step.equals("usb")) {
                StandIn.attachUsb(person.activity(), controller);
                person.settle();
            } else if (step.equals("unusb")) {
                StandIn.detachUsb(person.activity());
                person.settle();
            } else {
                person.step(step);
            }
            System.out.println(person.screen());
            seen = printWrites(controller, seen);
            person.shot(new File(shots, "step" + (++n) + ".png"));
        }
    }

    /** The coils and registers the requests from index `from` on wrote, as the stand-in now holds them. */
    static int printWrites(Controller c, int from) {
        List<byte[]> all = c.requests();
        for (byte[] f : all.subList(from, all.size())) {
            int fn = f[1] & 0xFF, a = (f[2] & 0xFF) << 8 | (f[3] & 0xFF);
            if (fn == 0x05) {
                System.out.println("[stand-in] coil " + a + " = " + (c.coil(a) ? 1 : 0));
            } else if (fn == 0x06) {
                System.out.println("[stand-in] register " + a + " = " + c.reg(a));
            } else if (fn == 0x0A) {
                int start = a << 16 | (f[4] & 0xFF) << 8 | (f[5] & 0xFF);
                StringBuilder sb = new StringBuilder(String.format("[stand-in] registers from 0x%08X =", start));
                for (int i = 0; i < (f[6] & 0xFF); i++) sb.append(' ').append(c.reg(start + i));
                System.out.println(sb);
            }
        }
        return all.size();
    }
}
