/*
 * Drives the HGM7110N, HGM7120N and HGM7220N main screens step by step with Person, against a
 * Controller that StandIn serves over BLE, USB or a cloud relay. Each test then checks what the
 * screen shows and what the controller's registers and coils hold. Most tests follow the same
 * order: start, then connect or StandIn.attachUsb, then readConfig, then an action, then
 * assertions. The fields c and p are shared between start and tearDown, so every test leaves its
 * screens and resets the static connection state. Waits are real milliseconds (Person.waitFor),
 * and until polls a condition up to a deadline and returns whether it held.
 */
package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garlador.igmp6ble.fileActivity.ActivityFileList;
import com.garlador.igmp6ble.hgm400.ActivityMainHgm420;
import com.garlador.igmp6ble.hgm7120.ActivityMainHgm7110N;
import com.garlador.igmp6ble.hgm7120.ActivityMainHgm7120N;
import com.garlador.igmp6ble.hgm7220n.ActivityMainHgm7220N;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.standin.Controller;
import com.garlador.standin.StandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** The jobs of the HGM7110N/7120N/7220N screens, done as a person does them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowManagedDialogs.class)
public class Hgm7120JobsTest {
    /**
     * The controller the current test talks to; tests read reg/coil/requests and tune setReg,
     * writesLeft and silent on it to shape its replies.
     */
    private Controller c;
    /**
     * Kept in a field even when a test also holds a local Person, so tearDown can still back out
     * of whatever screens that test left open.
     */
    private Person p;

    /** Leaves every screen (their timers stop) and takes the stand-in away. */
    @After
    public void tearDown() {
        // Each "back" closes a shown dialog first, otherwise the top activity; the loop stops once
        // no activity is left, or after 20 presses if a screen never finishes.
        for (int i = 0; i < 20 && p != null && p.activity() != null; i++) p.step("back");
        // Static state is cleared here; without it the next test would start with this test's
        // StandIn setup and a BLE flag that still reads connected.
        StandIn.reset();
        // Cleared by hand because the flag is static and outlives the activities that set it.
        MyBluetoothGattCallback.connectStateBle = false;
    }

    /**
     * The model's main screen as the model list opens it (HDModelUtil.jump: the model stored, the
     * screen started in a fresh task), the stand-in in range.
     */
    private Person start(String model, int code) {
        // The controller for this model is built first so StandIn can advertise it over BLE before
        // the screen starts scanning.
        c = Controller.forModel(model);
        StandIn.ble(c, model, "11:22:33:44:55:66");
        // The model code is stored before the screen starts, as the model list stores it before
        // jumping.
        BaseApplication.devModel = code;
        // Code 7 picks ActivityMainHgm7120N and 8 picks ActivityMainHgm7110N; any other code (11
        // in these tests) picks ActivityMainHgm7220N.
        Class<? extends Activity> main = code == 7 ? ActivityMainHgm7120N.class
                : code == 8 ? ActivityMainHgm7110N.class : ActivityMainHgm7220N.class;
        // The same code also goes in as the "model" extra, so the screen and
        // BaseApplication.devModel agree.
        p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), main).putExtra("model", code));
        // A short wait lets the first frame and the action-bar menu be drawn before any menu step
        // looks for them.
        p.step("wait:200");
        return p;
    }

    /** Menu, BLE list, tap the stand-in, back to the screen. */
    private void connect(Person p, String name) {
        // Opens the BLE list from the menu, gives the scan 1.5 s, taps the entry whose shown text
        // is the controller's name, then allows 3 s for the connection.
        p.steps("menu:menu_btn_conn", "wait:1500", "click:" + name, "wait:3000");
        // A controller of another model opens that model's main screen; otherwise back to ours.
        if (p.activity() instanceof ActivityBleList) p.steps("back", "wait:200");
        // A further 2.5 s lets the screen's first polls over the new link complete before the test
        // asserts anything.
        p.step("wait:2500");
    }

    /** Types into the number field of the slider with this id. */
    private static void typeSlider(Person p, String slider, String text) {
        ((android.widget.TextView) p.find(slider).findViewById(R.id.editText)).setText(text);
        // setText alone only queues the field's listeners; settle runs the main looper so the
        // slider takes the typed value.
        p.settle();
    }

    private String s(Person p, int id) {
        // Resolving text from the foreground activity gives exactly the string the screen shows,
        // which find and screen() compare against.
        return p.activity().getString(id);
    }

    /**
     * Opens the label_mkpz screen, reads the configuration from the controller and confirms with
     * label_ok; the steps must run in this order because the menu item only exists once that
     * screen is on top.
     */
    private void readConfig(Person p) {
        // The screens open with a short wait, in which their first frame (and action-bar menu) is drawn.
        p.steps("click:" + s(p, R.string.label_mkpz), "wait:200", "menu:menu_btn_read_cfg", "click:" + s(p, R.string.label_ok));
        // until returns false once the 20 s pass without the success text, so the assertion fails
        // instead of the test hanging.
        assertTrue(p.until(() -> p.screen().contains(s(p, R.string.label_dqpzcg)), 20000));
        // back closes a shown dialog first, otherwise the screen, so the test returns to the menu
        // of configuration buttons.
        p.step("back");
    }

    @Test
    public void modelSwitch() {
        // No start() here: this test enters through the launcher, as a person opens the app, and
        // changes models through the action-bar list.
        c = Controller.forModel("HGM7110N");
        StandIn.ble(c, "HGM7110N", "11:22:33:44:55:66");
        p = Person.launcher();
        // nav:N selects action-bar list item N; the items at 7, 8 and 11 open the 7120N, 7110N and
        // 7220N screens, as the next asserts show.
        p.steps("nav:7", "wait:200");
        assertTrue(p.activity() instanceof ActivityMainHgm7120N);
        p.step("nav:8");
        assertTrue(p.activity() instanceof ActivityMainHgm7110N);
        p.step("nav:11");
        assertTrue(p.activity() instanceof ActivityMainHgm7220N);
        p.step("nav:7");
        // Connected, the controller's own model (HGM7110N) opens and the list keeps it.
        connect(p, "HGM7110N");
        // Passing p.screen() as the message prints the whole screen dump if the assertion fails.
        assertTrue(p.screen(), p.activity() instanceof ActivityMainHgm7110N);
        p.step("nav:7");
        assertTrue(p.activity() instanceof ActivityMainHgm7110N);
        // The selected list index stays at 8 (the 7110N item), not the 7 that was just chosen.
        assertEquals(8, p.activity().getActionBar().getSelectedNavigationIndex());
    }

    @Test
    public void connectAndDisconnect() {
        Person p = start("HGM7120N", 7);
        connect(p, "HGM7120N");
        assertTrue(MyBluetoothGattCallback.connectStateBle);
        // A non-empty request list shows the screen is already polling the controller over BLE.
        assertFalse(c.requests().isEmpty());
        // Opening the BLE list again and clicking viewDevice on the connected entry ends the BLE
        // link, as the flag checked next shows.
        p.steps("menu:menu_btn_conn", "wait:500", "click:viewDevice", "wait:1500", "back");
        assertFalse(MyBluetoothGattCallback.connectStateBle);
        // USB: plugging the stand-in in puts the USB item in the menu, and the polls go over it.
        int before = c.requests().size();
        StandIn.attachUsb(p.activity(), c);
        p.step("wait:3000");
        assertTrue(c.requests().size() > before);
        // The screen dump lists each visible menu item by its id name, so "menu_btn_usbconn"
        // matches the id name and not a title.
        assertTrue(p.screen(), p.screen().contains("menu_btn_usbconn"));
        assertTrue(p.screen().contains(s(p, R.string.label_mkpz)));
    }

    @Test
    public void configRead() {
        Person p = start("HGM7120N", 7);
        connect(p, "HGM7120N");
        readConfig(p);
        p.steps("click:cfgBtn_wh", "wait:200");
        // "250h", "60s" and "8s" are the values Controller.forModel gives these settings; the dump
        // prints each view as "id: text", hence "tVValue: 8s".
        assertTrue(p.screen(), p.screen().contains("250h"));
        p.steps("back", "click:cfgBtn_mksz", "wait:200");
        assertTrue(p.screen(), p.screen().contains("60s"));
        p.steps("back", "click:cfgBtn_dsq", "wait:200");
        assertTrue(p.screen(), p.screen().contains("tVValue: 8s"));
    }

    @Test
    public void configWriteWithPassword() {
        Person p = start("HGM7120N", 7);
        // The controller's register 1603 is set to 1234, so the app's own password does not match
        // and the write must ask for one.
        c.setReg(1603, 1234);
        connect(p, "HGM7120N");
        readConfig(p);
        p.steps("click:cfgBtn_wh", "wait:200");
        typeSlider(p, "slip_whsj", "300");
        p.steps("back", "menu:menu_btn_write_cfg", "click:" + s(p, R.string.label_ok));
        // 0318 is not this controller's password: the password dialog; a wrong one, then the right one.
        assertTrue(p.until(() -> p.dialog() != null && p.dialog().findViewById(R.id.tvPassword) != null, 20000));
        // A wrong password must bring the label_mmcw message and then the password dialog again.
        p.steps("type:tvPassword=1111", "click:btnOK");
        assertTrue(p.until(() -> p.screen().contains(s(p, R.string.label_mmcw)), 20000));
        assertTrue(p.until(() -> p.dialog() != null && p.dialog().findViewById(R.id.tvPassword) != null, 20000));
        // After the refused password, register 1901 still holds the 250 read earlier, so nothing
        // was written.
        assertEquals(250, c.reg(1901));
        p.steps("type:tvPassword=1234", "click:btnOK");
        assertTrue(p.until(() -> p.screen().contains(s(p, R.string.label_xrpzcg)), 20000));
        // With the right password the write goes through and 1901 now holds the 300 typed into
        // slip_whsj.
        assertEquals(300, c.reg(1901));
    }

    @Test
    public void writeSuccessMessageClosesItself() {
        Person p = start("HGM7120N", 7);
        connect(p, "HGM7120N");
        readConfig(p);
        // The success message closes after about 3 s, on the second write as well.
        for (String hours : new String[]{"300", "310"}) {
            p.steps("click:cfgBtn_wh", "wait:200");
            typeSlider(p, "slip_whsj", hours);
            p.steps("back", "menu:menu_btn_write_cfg", "click:" + s(p, R.string.label_ok));
            assertTrue(p.until(() -> p.screen().contains(s(p, R.string.label_xrpzcg)), 20000));
            // The message must be gone within 8 s of appearing; the until loop returns true as
            // soon as the text leaves the dump.
            assertTrue(p.screen(), p.until(() -> !p.screen().contains(s(p, R.string.label_xrpzcg)), 8000));
        }
        // 310 is the last value of the loop, so this also shows the second write reached the
        // controller.
        assertEquals(310, c.reg(1901));
    }

    @Test
    public void usbWriteTheControllerDoesNotAnswerEndsInFailure() {
        Person p = start("HGM7120N", 7);
        // Attached over USB instead of BLE; connect() is not called, so no BLE link is open.
        StandIn.attachUsb(p.activity(), c);
        p.step("wait:1000");
        readConfig(p);
        p.steps("click:cfgBtn_wh", "wait:200");
        typeSlider(p, "slip_whsj", "300");
        // With writesLeft at 0 the controller still answers reads but never acknowledges register
        // writes, so the write must end in label_xrpzsb.
        c.writesLeft = 0; // reads are answered, register writes never acknowledged
        p.steps("back", "menu:menu_btn_write_cfg", "click:" + s(p, R.string.label_ok));
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(p, R.string.label_xrpzsb)), 20000));
        p.step("back");
        // After back the failure message must be gone, so the next failure check cannot be
        // satisfied by the old one.
        assertFalse(p.screen(), p.screen().contains(s(p, R.string.label_xrpzsb)));
        c.silent = true; // the cable is as good as pulled: nothing answers the read before the write
        p.steps("menu:menu_btn_write_cfg", "click:" + s(p, R.string.label_ok));
        // The second failure comes from the read that precedes the write getting no reply at all,
        // not from an unacknowledged write.
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(p, R.string.label_xrpzsb)), 20000));
    }

    @Test
    public void cloudWriteReportsItsRealResult() throws Exception {
        c = Controller.forModel("HGM7120N");
        // The JSON handed to the HGM420 screen names the cloud host and the server path
        // StandIn.startCloud returns for this controller.
        String json = new JSONObject().put("hostid", StandIn.CLOUD_HOST).put("serverPath", StandIn.startCloud(c)).toString();
        p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm420.class).putExtra("json", json));
        try {
            // nav:7 switches to the 7120N screen, which then reads the configuration through the
            // cloud relay; the 8 s wait stands in for a success check.
            p.steps("wait:1500", "nav:7", "wait:2000", "click:" + s(p, R.string.label_mkpz), "wait:200",
                    "menu:menu_btn_read_cfg", "click:" + s(p, R.string.label_ok), "wait:8000");
            // nothing changed: the write is done at once
            p.steps("menu:menu_btn_write_cfg", "click:" + s(p, R.string.label_ok));
            // With nothing changed since the read, the write succeeds straight away.
            assertTrue(p.screen(), p.until(() -> p.screen().contains(s(p, R.string.label_xrpzcg)), 15000));
            assertTrue(p.until(() -> !p.screen().contains(s(p, R.string.label_xrpzcg)), 8000));
            // a change: "written" only once the controller holds it
            p.steps("click:cfgBtn_wh", "wait:200");
            typeSlider(p, "slip_whsj", "300");
            p.steps("back", "menu:menu_btn_write_cfg", "click:" + s(p, R.string.label_ok));
            assertTrue(p.screen(), p.until(() -> p.screen().contains(s(p, R.string.label_xrpzcg)), 20000));
            // The success text must come only after register 1901 really holds 300.
            assertEquals(300, c.reg(1901));
            assertTrue(p.until(() -> !p.screen().contains(s(p, R.string.label_xrpzcg)), 8000));
            // the controller does not acknowledge the write: the relay refuses it, and so does the app
            c.writesLeft = 0;
            p.steps("click:cfgBtn_wh", "wait:200");
            typeSlider(p, "slip_whsj", "400");
            p.steps("back", "menu:menu_btn_write_cfg", "click:" + s(p, R.string.label_ok));
            assertTrue(p.screen(), p.until(() -> p.screen().contains(s(p, R.string.label_xrpzsb)), 20000));
            // back only if a dialog is open; with no dialog it would finish the activity.
            if (p.dialog() != null) p.step("back");
            // the server out of reach: the write says it failed
            StandIn.stopCloud();
            p.steps("menu:menu_btn_write_cfg", "click:" + s(p, R.string.label_ok));
            assertTrue(p.screen(), p.until(() -> p.screen().contains(s(p, R.string.label_xrpzsb)), 20000));
        } finally {
            // isCloud is static, so it is cleared even when an assertion fails, keeping the next
            // test off the cloud path.
            BaseApplication.isCloud = false;
        }
    }

    @Test
    public void cloudWriteOf7220NTheControllerDoesNotAcknowledgeEndsInFailure() throws Exception {
        c = Controller.forModel("HGM7220N");
        // The same cloud setup as the previous test, built for a 7220N controller; nav:11 then
        // opens its screen.
        String json = new JSONObject().put("hostid", StandIn.CLOUD_HOST).put("serverPath", StandIn.startCloud(c)).toString();
        p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm420.class).putExtra("json", json));
        try {
            p.steps("wait:1500", "nav:11", "wait:2000", "click:" + s(p, R.string.label_mkpz), "wait:200",
                    "menu:menu_btn_read_cfg", "click:" + s(p, R.string.label_ok));
            assertTrue(p.screen(), p.until(() -> p.screen().contains(s(p, R.string.label_dqpzcg)), 20000));
            // Set only after the read succeeds, so the read is relayed and only the later write
            // goes unacknowledged.
            c.writesLeft = 0;   // reads are relayed, register writes never acknowledged
            p.steps("click:cfgBtn_wh", "wait:200");
            typeSlider(p, "slip_whsj", "400");
            p.steps("back", "menu:menu_btn_write_cfg", "click:" + s(p, R.string.label_ok));
            assertTrue(p.screen(), p.until(() -> p.screen().contains(s(p, R.string.label_xrpzsb)), 20000));
        } finally {
            BaseApplication.isCloud = false;
        }
    }

    @Test
    public void typedNumbersOnConfigScreens() {
        Person p = start("HGM7120N", 7);
        c.setReg(4760, 0xFFF8);     // longitude -0.5°: -500000 millionths as 32 bits
        c.setReg(4759, 0x5EDF);
        connect(p, "HGM7120N");
        readConfig(p);
        p.steps("click:cfgBtn_ysz", "wait:300");
        // The dump prints the longitude read from the two registers with six decimals.
        assertTrue(p.screen(), p.screen().contains("tv_jd: -0.500000"));
        // A longitude beyond 180° is held at 180°.
        p.step("type:et_jd1=200");
        // Typing 200 into et_jd1 updates tv_jd at once, clamped to 180.000000.
        assertTrue(p.screen(), p.screen().contains("tv_jd: 180.000000"));
        // A password longer than an int is held at 65535.
        p.steps("back", "click:cfgBtn_mksz", "wait:300");
        // A click toggles the box, so it is clicked only when unticked; this makes the password
        // field usable whatever state was read.
        if (!((android.widget.CheckBox) p.find("checkBoxKLSZ")).isChecked()) p.step("click:checkBoxKLSZ");
        p.step("type:textKL=123456789012");
        // An EditText prints in brackets in the dump, so "[65535]" is the field's own text after
        // clamping the 12-digit input.
        assertTrue(p.screen(), p.screen().contains("textKL: [65535]"));
    }

    @Test
    public void configReadTheControllerDoesNotAnswerEndsInFailure() {
        Person p = start("HGM7120N", 7);
        connect(p, "HGM7120N");
        // Set after connecting, so the link is up but no block of the configuration read comes
        // back.
        c.silent = true;    // no block comes back
        p.steps("click:" + s(p, R.string.label_mkpz), "wait:200", "menu:menu_btn_read_cfg", "click:" + s(p, R.string.label_ok));
        // The screen must give up with label_dqpzsb within 20 s rather than wait forever.
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(p, R.string.label_dqpzsb)), 20000));
    }

    @Test
    public void configFileSaveAndOpen() {
        Person p = start("HGM7120N", 7);
        connect(p, "HGM7120N");
        readConfig(p);
        // Saves the configuration read from the controller under the name typed into the save
        // dialog; the file gets the ".hgm" suffix in FileUtils.getCfgFolder.
        p.steps("menu:menu_btn_save_cfg1", "type:tvFileName=f7120", "click:btnOK", "wait:500");
        File f = new File(FileUtils.getCfgFolder(p.activity()), "f7120.hgm");
        assertTrue(p.screen(), f.exists());
        // menu_btn_create_cfg starts a new configuration, so the 250h read earlier must no longer
        // show.
        p.steps("back", "menu:menu_btn_create_cfg", "wait:500", "back", "click:cfgBtn_wh", "wait:200");
        assertFalse(p.screen(), p.screen().contains("250h"));
        // Opening f7120.hgm from the list brings the saved value back, which shows the file held
        // the read configuration.
        p.steps("back", "menu:menu_btn_open_cfg", "click:f7120.hgm", "wait:1000", "back", "click:cfgBtn_wh", "wait:200");
        assertTrue(p.screen(), p.screen().contains("250h"));
    }

    @Test
    public void monitorFollowsRegisters() {
        // Over USB the paged monitor screen polls the controller's state as well.
        Person p = start("HGM7120N", 7);
        StandIn.attachUsb(p.activity(), c);
        // Over USB only; the wait lets polls update the engine-state page that mnBtn_fdjzzt opens.
        p.steps("wait:1000", "click:" + s(p, R.string.label_mkjk), "wait:200", "click:mnBtn_fdjzzt", "wait:5000");
        assertTrue(p.screen(), p.screen().contains("1500r/min"));
        // Changing register 141 on the controller must reach the page within one more 5 s wait,
        // showing the page keeps polling rather than reading once.
        c.setReg(141, 1480);
        p.step("wait:5000");
        assertTrue(p.screen(), p.screen().contains("1480r/min"));
    }

    @Test
    public void controlCommands() {
        Person p = start("HGM7120N", 7);
        connect(p, "HGM7120N");
        // Opens the engine-state page and from it the label_control screen, where each button
        // writes one coil.
        p.steps("click:" + s(p, R.string.label_mkjk), "wait:200", "click:mnBtn_fdjzzt", "wait:1000",
                "click:" + s(p, R.string.label_control), "wait:500");
        // btnKJ and btnGJ each need a label_ok confirmation; coils 0 and 1 are checked after them.
        p.steps("click:btnKJ", "click:" + s(p, R.string.label_ok), "wait:2000");
        assertTrue(c.coil(0));
        p.steps("click:btnGJ", "click:" + s(p, R.string.label_ok), "wait:2000");
        assertTrue(c.coil(1));
        // These four buttons write at once, with no confirmation, to coils 3 to 6.
        for (String b : new String[]{"btnZD", "btnSD", "btnSDKG", "btnFDKG"}) p.steps("click:" + b, "wait:2000");
        assertTrue(c.coil(3) && c.coil(4) && c.coil(5) && c.coil(6));
        p.steps("click:btnLock", "wait:2000");
        // btnLock sets coil 30 and btnUNLOCK clears it again.
        assertTrue(c.coil(30));
        p.steps("click:btnUNLock", "wait:2000");
        assertFalse(c.coil(30));
    }

    @Test
    public void alarmsShowTheStandInBits() {
        Person p = start("HGM7120N", 7);
        connect(p, "HGM7120N");
        // menu_btn_conn_stat on the main screen lists the alarms; the two texts checked come from
        // alarm bits that Controller.forModel sets.
        p.steps("menu:menu_btn_conn_stat", "wait:3000");
        String screen = p.screen();
        assertTrue(screen, screen.contains("Overspeed") && screen.contains("High temperature warning"));
        // The paged monitor screen's alarm item opens the alarm list of the paged screens.
        p.steps("back", "click:" + s(p, R.string.label_mkjk), "wait:200", "click:mnBtn_fdjzzt", "wait:500",
                "menu:menu_btn_conn_stat", "wait:5000");
        assertTrue(p.screen(), p.screen().contains("Overspeed"));
    }

    @Test
    public void calibrationReadAndWrite() {
        Person p = start("HGM7120N", 7);
        connect(p, "HGM7120N");
        p.steps("click:" + s(p, R.string.label_sjjz), "wait:4000");
        // The calibration screen shows the counter the controller holds, 35, after its read
        // completes.
        assertTrue(p.screen(), p.screen().contains("tvTotalTimes: 35"));
        p.steps("click:btnJZ", "wait:4000");
        // btnJZ opens the fields for setting values; 40 typed into tvTotalTimes and sent with
        // btnSetTimes must land in register 202.
        typeSlider(p, "tvTotalTimes", "40");
        p.steps("click:btnSetTimes", "wait:3000");
        assertEquals(40, c.reg(202));
    }

    @Test
    public void configReadOf7220NOverUsb() {
        Person p = start("HGM7220N", 11);
        StandIn.attachUsb(p.activity(), c);
        p.step("wait:1000");
        readConfig(p);
        p.steps("click:cfgBtn_fdj", "wait:500");
        // The same 1500 r/min the controller reports must appear on the 7220N engine page after a
        // configuration read over USB.
        assertTrue(p.screen(), p.screen().contains("1500r/min"));
    }

    @Test
    public void enginePageOverBle() {
        Person p = start("HGM7120N", 7);
        connect(p, "HGM7120N");
        p.steps("click:" + s(p, R.string.label_mkjk), "wait:200", "click:mnBtn_fdjzzt");
        // The result of until is ignored here; the assertTrue below repeats the check so a timeout
        // fails with the screen dump as message.
        p.until(() -> p.screen().contains("fdjzs: 1500r/min") && p.screen().contains("dcdy: 24.5V"), 12000);
        assertTrue(p.screen(), p.screen().contains("fdjzs: 1500r/min") && p.screen().contains("dcdy: 24.5V"));
    }

    @Test
    public void calibrationOf7220NOverBle() {
        Person p = start("HGM7220N", 11);
        connect(p, "HGM7220N");
        p.step("click:" + s(p, R.string.label_sjjz));
        // Both texts are waited for because the two values can arrive in different polls.
        p.until(() -> p.screen().contains("tvTotalTimes: 35") && p.screen().contains("tvDate: 2025-06-15"), 12000);
        assertTrue(p.screen(), p.screen().contains("tvTotalTimes: 35") && p.screen().contains("tvDate: 2025-06-15"));
        p.steps("click:btnJZ", "wait:3000");
        typeSlider(p, "tvTotalKVAh", "1500.0");           // kVAh, one decimal: the counter holds tenths
        p.step("click:btnSetKVAh");
        // Register 207 gets 1500.0 × 10 = 15000; until waits for the write to land before the
        // assertion.
        p.until(() -> c.reg(207) == 15000, 12000);
        assertEquals(15000, c.reg(207));
    }

    @Test
    public void viewPagerScreensOf7220N() {
        Person p = start("HGM7220N", 11);
        connect(p, "HGM7220N");
        readConfig(p);
        p.steps("click:cfgBtn_fdj", "wait:500");
        // spiner_qdcs prints its selected item in brackets, so "[3]" is the spinner's choice read
        // from the configuration.
        assertTrue(p.screen(), p.screen().contains("1500r/min") && p.screen().contains("spiner_qdcs: [3]"));
        p.steps("back", "click:cfgBtn_fdianj", "wait:500");
        assertTrue(p.screen(), p.screen().contains(s(p, R.string.label_fdjpl)));
        p.steps("back", "click:cfgBtn_xzxpz", "wait:500");
        assertTrue(p.screen(), p.screen().contains("230V") && p.screen().contains(s(p, R.string.cfgBtn_xzxpz1)));
        p.steps("back", "click:cfgBtn_jdqsck", "wait:500");
        // The relay output screen shows the selected function of spinner2 as a text from the app's
        // own list.
        assertTrue(p.screen(), p.screen().contains("spinner2: [Common shutdown alarm]"));
        p.steps("back", "click:cfgBtn_sge", "wait:500", "click:btn_dxtz", "wait:200");
        // btn_dxtz on the cfgBtn_sge screen opens ActivityGSMDetail.
        assertTrue(p.activity() instanceof com.garlador.igmp6ble.hgm7220n.config.ActivityGSMDetail);
    }

    @Test
    public void historyReadAndSave() {
        Person p = start("HGM7120N", 7);
        connect(p, "HGM7120N");
        // The history screen reads the records with menu_btn_read_history; 4 s lets all records
        // arrive.
        p.steps("click:" + s(p, R.string.label_lssj), "wait:200", "menu:menu_btn_read_history", "wait:4000");
        String screen = p.screen();
        assertTrue(screen, screen.contains("Overspeed") && screen.contains("2025-06-01") && screen.contains("Start"));
        p.steps("menu:menu_btn_save_history", "type:tvFileName=h7120", "click:btnOK", "wait:300");
        // The save dialog adds ".txt" and writes the file into FileUtils.getHistoryFolder.
        assertTrue(new File(FileUtils.getHistoryFolder(p.activity()), "h7120.txt").exists());
    }

    @Test
    public void settingsFoldersAndAbout() {
        Person p = start("HGM7120N", 7);
        // Needs no controller: the settings reached from label_rjsz only open folders and the
        // about dialog.
        p.steps("click:" + s(p, R.string.label_rjsz), "wait:200", "click:settingBtn_cfgFolder", "wait:200");
        assertTrue(p.activity() instanceof ActivityFileList);
        p.steps("back", "click:settingBtn_about");
        assertTrue(p.screen(), p.dialog() != null);
    }

    @Test
    public void sensorTypeChangeStartsThresholdAtTheNewMinimum() {
        // Flexible sensor 1: temperature (-50..300 ℃), then pressure (0..1000 kPa).
        Person p = start("HGM7120N", 7);
        // Not connected; the sensor screen and nav:3 open the page of flexible sensor 1, where
        // spinner_cgqxz picks the sensor type.
        p.steps("click:" + s(p, R.string.label_mkpz), "wait:200", "click:cfgBtn_cgq", "wait:200", "nav:3",
                "pick:spinner_cgqxz:1");
        // The slider is found through the spinner's parent, so it is the slip_ggtjszz in the same
        // row group and not one on another page.
        SlipView slip = ((android.view.View) p.find("spinner_cgqxz").getParent()).findViewById(R.id.slip_ggtjszz);
        ((android.widget.TextView) slip.findViewById(R.id.editText)).setText("20");
        // Changing the type from item 1 to item 2 must reset the slider's 20 to the new type's
        // minimum, 0.
        p.step("pick:spinner_cgqxz:2");
        assertEquals(0, slip.getValue());
    }

    @Test
    public void configReadOf7220NWithNoControllerEndsInFailure() {
        Person p = start("HGM7220N", 11);                 // not connected: no reply comes
        p.steps("click:" + s(p, R.string.label_mkpz), "wait:200", "menu:menu_btn_read_cfg", "click:" + s(p, R.string.label_ok));
        // 30 s here, more than other failure tests, because with no link the failure can only come
        // from the read's own time limit.
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(p, R.string.label_dqpzsb)), 30000));
    }

    @Test
    public void seg02ShowsStoredAltitudeAndOddLengthText() {
        Person p = start("HGM7220N", 11);
        // The text spans registers 1757 and 1758, the last of which carries a single byte because
        // the length is odd.
        c.setReg(1833, 1);           // altitude 1 m, in the low range (1834 = 0)
        c.setReg(1602, 1);           // terminal text in ASCII: "123", three bytes
        c.setReg(1756, 3);
        c.setReg(1757, 0x3231);
        c.setReg(1758, 0x33);
        connect(p, "HGM7220N");
        readConfig(p);
        p.steps("click:cfgBtn_sge", "wait:500");
        // The altitude register read back prints as "1m", and the three-character text fills
        // et_zdxx.
        assertTrue(p.screen(), p.screen().contains("tVValue: 1m"));
        assertTrue(p.screen(), p.screen().contains("et_zdxx: [123]"));
    }

    @Test
    public void networkScreenWithAClearedFieldStillSaves() {
        Person p = start("HGM7220N", 11);
        connect(p, "HGM7220N");
        readConfig(p);
        // The first address field cleared keeps its value; the MAC byte after it is still saved.
        p.steps("click:cfgBtn_wlsz", "wait:300", "type:et_1=", "type:et6=1A", "back",
                "menu:menu_btn_write_cfg", "click:" + s(p, R.string.label_ok));
        assertTrue(p.until(() -> p.screen().contains(s(p, R.string.label_xrpzcg)), 20000));
        // The cleared field leaves register 4602 at the 127 the controller already had, while 4611
        // takes 0x1A.
        assertEquals(127, c.reg(4602));
        assertEquals(0x1A, c.reg(4611));
    }
}
