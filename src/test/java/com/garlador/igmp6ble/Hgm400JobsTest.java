/*
 * Drives the HGM410/420 screens through Person steps while a Controller registered with StandIn
 * answers over BLE, USB or a cloud relay. It then checks the controller's registers, coils and
 * request log, along with screen text, slider values and static app flags. Static fields survive
 * between tests in one JVM, so tearDown resets StandIn and the app's static flags after every
 * test. The connected and cloud helpers set field c before the screen starts, and warmUp runs once
 * per JVM because of the static warm flag.
 */
package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garlador.igmp6ble.fileActivity.ActivityFileList;
import com.garlador.igmp6ble.hgm400.ActivityBaseHgm400;
import com.garlador.igmp6ble.hgm400.ActivityMainHgm410;
import com.garlador.igmp6ble.hgm400.ActivityMainHgm420;
import com.garlador.igmp6ble.hgm400.FragementActivityBaseHgm400;
import com.garlador.igmp6ble.hgm400.config.ActivityConfigMain;
import com.garlador.igmp6ble.hgm400.monitor.ActivityAlarmWarning;
import com.garlador.igmp6ble.hgm400.monitor.ActivityMonitorHistory;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** HGM410/420 jobs, run as a person runs them against the controller stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowManagedDialogs.class)
public class Hgm400JobsTest {
    /**
     * Set by every test that uses a controller, directly or through connected/cloud, so assertions
     * can read its registers, coils and requests.
     */
    private Controller c;
    /**
     * Step that confirms a dialog; menu reads and writes and the start/stop buttons ask for it.
     */
    static final String OK = "click:OK";

    @After
    public void tearDown() throws Exception {
        StandIn.reset();
        // Without this, the next test would start with BLE, USB or cloud flags still set and
        // module address "2" left from the cloud tests.
        resetStatics();
    }

    /** The shared state the screens keep in static fields, as a fresh app start has it. */
    static void resetStatics() throws Exception {
        BaseApplication.isCloud = false;
        BaseApplication.usbConn = false;
        BaseApplication.model = false;
        // Cloud tests expect the module address to start at "1" and change to "2" when the second
        // spinner entry is picked.
        BaseApplication.MKDZ = "1";
        MyBluetoothGattCallback.connectStateBle = false;
        BaseServiceBle.connectStateBle = false;
        BaseServiceBle.connectStateDev = false;
        // The two flag names are looked up on each of the four base classes; a class without one
        // of them is skipped through the ignored NoSuchFieldException.
        for (Class<?> k : new Class<?>[]{ActivityBaseHgm400.class, FragementActivityBaseHgm400.class,
                com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790.class,
                com.garlador.igmp6ble.hgm1790.FragementActivityBaseHgm1790.class}) {
            for (String f : new String[]{"flagConnectStateBle", "flagAlarm"}) {
                try {
                    java.lang.reflect.Field field = k.getDeclaredField(f);
                    // setAccessible allows writing non-public fields, and setBoolean(null, …) is
                    // used because the fields are static.
                    field.setAccessible(true);
                    field.setBoolean(null, false);
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
    }

    /**
     * Resolves resource strings so screen-text assertions match whatever the app displays for the
     * current locale.
     */
    static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Static, so the warm-up cost is paid by the first test in the JVM only.
     */
    private static boolean warm;

    /**
     * Loads this part's screens and layouts once before a connection is open. The first inflation
     * in a test JVM takes longer than the screens' 1 s status tick, which on a connected screen
     * then runs before the options menu exists; a phone inflates in milliseconds.
     */
    static void warmUp(Activity a) {
        if (warm) return;
        warm = true;
        try {
            // Loads every manifest activity in the hgm400 and hgm1790 packages, so the class
            // loading happens here and not during a connected screen's tick.
            for (ActivityInfo ai : a.getPackageManager().getPackageInfo(a.getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities) {
                if (ai.name.contains(".hgm400.") || ai.name.contains(".hgm1790.")) Class.forName(ai.name);
            }
            for (java.lang.reflect.Field f : R.layout.class.getFields()) {
                // Inflates each matching layout into a throwaway FrameLayout without attaching it;
                // a layout that throws here is skipped.
                if (f.getName().matches("(hgm400|hgm410|hgm420|hgm1790|hgm6120|dialog)_.*")) {
                    try {
                        a.getLayoutInflater().inflate(f.getInt(null), new android.widget.FrameLayout(a), false);
                    } catch (RuntimeException ignored) {
                    }
                }
            }
        } catch (Exception e) {
            // Wrapped so that callers need not declare the reflection and package-manager checked
            // exceptions.
            throw new IllegalStateException(e);
        }
    }

    /** Menu, BLE list, tap the stand-in, back: the way a person connects. */
    static void connect(Person p, String name) {
        warmUp(p.activity());
        // The final 2500 ms wait covers more than two of the screens' 1 s status ticks after the
        // BLE list is closed.
        p.steps("menu:menu_btn_conn", "wait:300", "click:" + name, "wait:1500", "back", "wait:2500");
    }

    private Person connected(String model) {
        c = Controller.forModel(model);
        StandIn.ble(c, model, "C8:FD:19:00:04:20");
        // Always starts on the HGM420 screen; modelSwitchAndLockWhileConnected shows that an
        // HGM410 found from here moves the app to the HGM410 screen.
        Person p = Person.launch(ActivityMainHgm420.class);
        connect(p, model);
        return p;
    }

    /** The cloud entry: another app starts the HGM420 screen with the relay's host id and address. */
    private Person cloud(Controller controller) throws Exception {
        c = controller;
        // The relay URL from startCloud and the host id go into the "json" extra as serverPath and
        // hostid, the way an outside app would start the screen.
        String url = StandIn.startCloud(c);
        return Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm420.class)
                .putExtra("json", new JSONObject().put("hostid", StandIn.CLOUD_HOST).put("serverPath", url).toString()));
    }

    /** A person types into the number field of a slider. */
    static void typeInto(Person p, String slip, String text) {
        ((EditText) p.find(slip).findViewById(R.id.editText)).setText(text);
    }

    static int slip(Person p, String id) {
        // Reads the slider's held value rather than the field's text, so clamping shows up, as 999
        // → 620 does in configWriteReachesTheController.
        return ((SlipView) p.find(id)).getValue();
    }

    static String text(Person p, String id) {
        return ((TextView) p.find(id)).getText().toString();
    }

    @Test
    public void modelSwitchAndLockWhileConnected() {
        Person p = Person.launch(ActivityMainHgm410.class);
        p.step("nav:6");
        assertTrue(p.activity() instanceof ActivityMainHgm420);
        p.step("nav:5");
        assertTrue(p.activity() instanceof ActivityMainHgm410);
        p.step("nav:6");
        // An HGM410 controller found from the HGM420 screen switches the app to the HGM410 grid.
        c = Controller.forModel("HGM410N");
        StandIn.ble(c, "HGM410N", "C8:FD:19:00:04:10");
        connect(p, "HGM410N");
        assertTrue(p.activity() instanceof ActivityMainHgm410);
        p.step("nav:1");
        String screen = p.screen();
        assertTrue(p.activity() instanceof ActivityMainHgm410);
        assertTrue(screen, screen.contains(s(R.string.label_ljztxbyxggxh)));
        // After connecting to an HGM410N from the HGM420 screen and stepping nav:1, the app stays
        // on the HGM410 screen and the action bar keeps selected index 5.
        assertEquals(5, p.activity().getActionBar().getSelectedNavigationIndex());
    }

    @Test
    public void connectDisconnectAndUsb() {
        Person p = connected("HGM420N");
        assertTrue(MyBluetoothGattCallback.connectStateBle);
        assertTrue(BaseServiceBle.connectStateDev);
        // The request count must grow over a 5 s wait while connected, so the screen keeps polling
        // on its own.
        int polls = c.requests().size();
        p.step("wait:5000");
        assertTrue(c.requests().size() > polls);
        // Opening the device entry from the connection menu and going back ends the BLE link.
        p.steps("menu:menu_btn_conn", "click:viewDevice", "wait:1000", "back");
        assertFalse(MyBluetoothGattCallback.connectStateBle);
        // USB: the base screens switch the service to USB on attach and back on detach.
        StandIn.attachUsb(p.activity(), c);
        p.step("wait:500");
        assertTrue(BaseApplication.usbConn);
        // Checks both the app-wide USB flag and the service's own isUSB flag, and that the USB
        // connect menu item is shown.
        assertTrue(((ActivityBaseHgm400) p.activity()).service.isUSB);
        assertTrue(p.screen().contains("menu_btn_usbconn"));
        StandIn.detachUsb(p.activity());
        p.step("wait:300");
        assertFalse(BaseApplication.usbConn);
    }

    @Test
    public void configReadShowsTheControllerOnEverySubScreen() {
        Person p = connected("HGM420N");
        // These values differ from the config file's default, which is 184 at 1002, so each slider
        // must show what was read from the controller.
        c.setReg(1002, 190);
        c.setReg(1010, 12);
        c.setReg(1047, 640);
        c.setReg(2049, 45);
        p.step("click:" + s(R.string.label_mkpz));
        p.steps("menu:menu_btn_read_cfg", OK);
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_dqpzcg)), 15000));
        p.step("back");
        // Every row must open its own sub-screen instead of staying on ActivityConfigMain; four
        // rows also check one slider each: 1002 under cfgBtn_sd, 1010 under cfgBtn_dsq, 1047 under
        // cfgBtn_fz and 2049 under mnBtn_lsjl.
        for (String row : new String[]{"cfgBtn_mksz", "cfgBtn_sd", "mnBtn_lsjl", "cfgBtn_dsq", "cfgBtn_fdj", "cfgBtn_fz",
                "cfgBtn_kg", "cfgBtn_cgq", "cfgBtn_kglsrk", "cfgBtn_jdqsck", "cfgBtn_dskj", "cfgBtn_dsbkj", "cfgBtn_wh"}) {
            p.step("click:" + row);
            assertFalse(row, p.activity() instanceof ActivityConfigMain);
            if (row.equals("cfgBtn_sd")) assertEquals(190, slip(p, "slip_sdqyfz"));
            if (row.equals("cfgBtn_dsq")) assertEquals(12, slip(p, "slip_qdsj"));
            if (row.equals("cfgBtn_fz")) assertEquals(640, slip(p, "slip_mzdl"));
            if (row.equals("mnBtn_lsjl")) assertEquals(45, slip(p, "slip_fdgpys"));
            p.step("back");
        }
    }

    @Test
    public void configWriteReachesTheController() {
        Person p = connected("HGM420N");
        p.steps("click:" + s(R.string.label_mkpz), "click:cfgBtn_sd");
        typeInto(p, "slip_sdqyfz", "999");
        assertEquals(620, slip(p, "slip_sdqyfz"));   // out of range: held at the maximum
        typeInto(p, "slip_sdqyfz", "200");
        p.steps("back", "menu:menu_btn_write_cfg", OK);
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_xrpzcg)), 15000));
        // Register 1003, which this test never types into, is also checked after the write and
        // must hold 276.
        assertEquals(200, c.reg(1002));
        assertEquals(276, c.reg(1003));
    }

    @Test
    public void usbWriteTheControllerDoesNotAnswerEndsInFailure() {
        c = Controller.forModel("HGM420N");
        Person p = Person.launch(ActivityMainHgm420.class);
        // No BLE connect happens on the USB path, so warmUp is called directly.
        warmUp(p.activity());
        StandIn.attachUsb(p.activity(), c);
        p.steps("wait:1000", "click:" + s(R.string.label_mkpz), "click:cfgBtn_sd");
        typeInto(p, "slip_sdqyfz", "200");
        c.silent = true; // the cable is as good as pulled: nothing answers the read before the write
        p.steps("back", "menu:menu_btn_write_cfg", OK);
        // Up to 30 s is allowed for the failure label, twice the read timeout allowed elsewhere.
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(R.string.label_xrpzsb)), 30000));
    }

    @Test
    public void sensorCurveSavedUnchangedKeepsItsPoints() {
        Person p = connected("HGM420N");
        c.setReg(1082, 1);        // pressure sensor: user-defined curve, first point at 10.5 Ω
        int[] curve = {105, 270, 440, 610, 780, 950, 1120, 1300, 0, 100, 200, 300, 400, 500, 600, 700};
        // The 16 values land in registers 1122 to 1137; the first eight are the points that 1082 =
        // 1 switches to.
        for (int i = 0; i < 16; i++) c.setReg(1122 + i, curve[i]);
        p.steps("click:" + s(R.string.label_mkpz), "menu:menu_btn_read_cfg", OK);
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_dqpzcg)), 15000));
        p.steps("back", "click:cfgBtn_cgq");
        ((ViewPager) p.find("viewPager")).setCurrentItem(1);
        // On sensor page 1 the curve is opened and closed with btn and btn_2 without edits; after
        // the write, 1122 must still hold the first point, 105.
        p.steps("wait:300", "click:btn", "click:btn_2", "back", "menu:menu_btn_write_cfg", OK);
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_xrpzcg)), 15000));
        assertEquals(105, c.reg(1122));
    }

    @Test
    public void configFileSaveAndOpen() {
        Person p = Person.launch(ActivityMainHgm420.class);
        // A name containing '/' is refused with a prompt label, and nothing is saved until a plain
        // name is entered.
        p.steps("click:" + s(R.string.label_mkpz), "menu:menu_btn_save_cfg1", "type:tvFileName=bad/name", "click:btnOK");
        assertTrue(p.screen().contains(s(R.string.label_qsrhsdwjm)));
        p.steps("type:tvFileName=f400cfg", "click:btnOK");
        File f = new File(FileUtils.getCfgFolder(p.activity()), "f400cfg.hgm");
        assertTrue(f.isFile());
        p.steps("back", "click:cfgBtn_sd");
        typeInto(p, "slip_sdqyfz", "250");
        // The file was saved before 250 was typed, so opening it brings the slider back to the
        // stored 184.
        p.steps("back", "menu:menu_btn_open_cfg", "click:f400cfg.hgm", "back", "click:cfgBtn_sd");
        assertEquals(184, slip(p, "slip_sdqyfz"));
    }

    @Test
    public void monitorPagesFollowTheController() {
        Person p = connected("HGM420N");
        p.steps("click:" + s(R.string.label_mkjk), "click:mnBtn_fdjzzt", "wait:2500");
        // The HGM420N controller answers 1500 r/min and 24.5 V without setup; register 23 then
        // changes the shown speed to 1520 after one more wait.
        assertEquals("1500r/min", text(p, "fdjzs"));
        assertEquals("24.5V", text(p, "dcdy"));
        c.setReg(23, 1520);
        p.step("wait:2500");
        assertEquals("1520r/min", text(p, "fdjzs"));
        // Input 1's title is "01 " followed by entry 1 of the kglsrk400 array with its first three
        // characters dropped.
        assertEquals("01 " + RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.kglsrk400)[1].substring(3), text(p, "title_srk1"));
        ((ViewPager) p.find("viewPager")).setCurrentItem(2);
        p.step("wait:2500");
        assertTrue(text(p, "whdjs").startsWith("120 h 30"));
        p.steps("back", "click:mnBtn_dlxs", "wait:2500");
        assertEquals("230", text(p, "fd_u1"));
        assertEquals("50.0", text(p, "sd_f"));
        assertEquals("12345", text(p, "kWh"));
    }

    @Test
    public void controlCommandsWriteTheCoils() {
        Person p = connected("HGM420N");
        p.steps("click:" + s(R.string.label_mkjk), "click:mnBtn_fdjzzt");
        ((ViewPager) p.find("viewPager")).setCurrentItem(3);
        p.step("wait:300");
        // Coils 0 to 6 are cleared first, so each coil found set afterwards was written by a
        // button press.
        for (int i = 0; i <= 6; i++) c.setCoil(i, false);
        p.steps("click:btnSD", "wait:1500", "click:btnZD", "wait:1500", "click:btnFDKG", "wait:1500",
                "click:btnSDKG", "wait:1500", "click:btnKJ", OK, "wait:1500",
                "click:btnGJ", OK, "wait:1500");
        // Six presses set coils 0, 1, 3, 4, 5 and 6, while coil 2 stays clear.
        for (int coil : new int[]{0, 1, 3, 4, 5, 6}) assertTrue("coil " + coil, c.coil(coil));
        assertFalse(c.coil(2));
    }

    @Test
    public void alarmListShowsTheAlarmBits() {
        Person p = connected("HGM420N");
        p.step("menu:menu_btn_conn_stat");
        assertTrue(p.activity() instanceof ActivityAlarmWarning);
        p.step("wait:2500");
        String[] alarms = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.monitor_alarm400);
        String[] warnings = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.monitor_warning400);
        String screen = p.screen();
        // The HGM420N controller starts with alarm 9 and warning 27 active; setting coil 10 adds
        // alarm entry 10 within one wait.
        assertTrue(screen, screen.contains(alarms[9]));
        assertTrue(screen, screen.contains(warnings[27]));
        c.setCoil(10, true);
        p.step("wait:2500");
        assertTrue(p.screen().contains(alarms[10]));
    }

    @Test
    public void calibrationReadAndWrite() {
        Person p = connected("HGM420N");
        p.steps("click:" + s(R.string.label_sjjz), "wait:2500");
        assertEquals("12345kWh", text(p, "tvTotalKWH"));
        assertEquals("2026-12-17", text(p, "tvDate"));
        p.step("click:btnJZ");
        // The value 20001 = 2 × 10000 + 1 matches the 2 in register 198 and the 1 in register 199
        // checked below.
        typeInto(p, "tvTotalKWH", "20001");
        p.steps("click:btnSetKwh", "wait:2500");
        assertEquals(2, c.reg(198));
        assertEquals(1, c.reg(199));
    }

    @Test
    public void cloudModeReadsThroughTheRelay() throws Exception {
        c = Controller.forModel("HGM420N");
        String url = StandIn.startCloud(c);
        c.setReg(1002, 195);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm420.class)
                .putExtra("json", new JSONObject().put("hostid", StandIn.CLOUD_HOST).put("serverPath", url).toString());
        Person p = Person.launch(i);
        p.step("wait:1000");
        assertTrue(BaseApplication.isCloud);
        // Starting with the "json" extra turns on cloud mode and the app's model flag and shows
        // the ll_sp picker.
        assertTrue(BaseApplication.model);
        assertEquals(View.VISIBLE, p.find("ll_sp").getVisibility());
        p.steps("pick:sp:1", "wait:1000");
        assertEquals("2", BaseApplication.MKDZ);
        p.steps("click:" + s(R.string.label_mkpz), "menu:menu_btn_read_cfg", OK);
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_dqpzcg)), 15000));
        p.steps("back", "click:cfgBtn_sd");
        assertEquals(195, slip(p, "slip_sdqyfz"));
        // The first byte of the newest request is the picked module address, 2.
        byte[] last = c.requests().get(c.requests().size() - 1);
        assertEquals(2, last[0]);
        p.steps("back", "back", "click:" + s(R.string.label_sjjz), "wait:1500");
        assertEquals("12345kWh", text(p, "tvTotalKWH"));
    }

    @Test
    public void cloudModuleAddressStaysWhenTheModelChanges() throws Exception {
        Controller hgm410 = Controller.forModel("HGM410N");
        // The HGM410 answers at address 2, so picking spinner entry 1 reaches it.
        hgm410.slave = 2;
        Person p = cloud(hgm410);
        // The module at address 2 is an HGM410: the app moves to its grid and keeps the address.
        p.steps("wait:1000", "pick:sp:1", "wait:2000");
        assertTrue(p.activity() instanceof ActivityMainHgm410);
        assertEquals("2", BaseApplication.MKDZ);
        // Switching back to the HGM420 screen still keeps module address "2".
        p.steps("nav:6", "wait:2000");
        assertEquals("2", BaseApplication.MKDZ);
    }

    @Test
    public void cloudWriteTheControllerDoesNotAnswerIsReportedFailed() throws Exception {
        Person p = cloud(Controller.forModel("HGM420N"));
        p.steps("wait:1000", "click:" + s(R.string.label_mkpz), "menu:menu_btn_read_cfg", OK);
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_dqpzcg)), 15000));
        p.steps("back", "click:cfgBtn_sd");
        typeInto(p, "slip_sdqyfz", "200");
        // The controller goes silent only after a successful read, so just the write fails and the
        // success label must not show.
        c.silent = true;
        p.steps("back", "menu:menu_btn_write_cfg", OK);
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_xrpzsb)), 15000));
        assertFalse(p.screen().contains(s(R.string.label_xrpzcg)));
    }

    @Test
    public void cloudReadTheControllerDoesNotAnswerIsReportedFailed() throws Exception {
        Person p = cloud(Controller.forModel("HGM420N"));
        p.steps("wait:1000", "click:" + s(R.string.label_mkpz));
        c.silent = true;
        // Counted before the read, so the check below measures only the requests this read sent.
        int sent = c.requests().size();
        p.steps("menu:menu_btn_read_cfg", OK);
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(R.string.label_dqpzsb)), 15000));
        assertEquals(s(R.string.cloud_noresponse), ShadowToast.getTextOfLatestToast());
        assertTrue(c.requests().size() - sent <= 4);     // the first read and three resends, no flood
    }

    @Test
    public void historyReadAndSave() {
        Person p = connected("HGM420N");
        p.steps("click:" + s(R.string.label_lssj), "wait:2500");
        assertTrue(p.activity() instanceof ActivityMonitorHistory);
        // The HGM420N controller's history gives three list entries.
        assertEquals(3, ((android.widget.ListView) p.find("listView")).getAdapter().getCount());
        p.steps("menu:menu_btn_save_history", "type:tvFileName=f400hist", "click:btnOK");
        assertTrue(new File(FileUtils.getHistoryFolder(p.activity()), "f400hist.txt").isFile());
    }

    @Test
    public void historyScreenStaysWhenTheControllerStopsAnswering() {
        Person p = connected("HGM420N");
        c.silent = true;
        // The controller is silent before history opens; the screen must still be
        // ActivityMonitorHistory after 5 s.
        p.steps("click:" + s(R.string.label_lssj), "wait:5000");
        assertTrue(p.activity() instanceof ActivityMonitorHistory);
    }

    @Test
    public void settingsFoldersAndAbout() {
        Person p = Person.launch(ActivityMainHgm420.class);
        p.steps("click:" + s(R.string.label_rjsz), "click:settingBtn_cfgFolder");
        assertTrue(p.activity() instanceof ActivityFileList);
        p.steps("back", "click:settingBtn_historyFolder");
        assertTrue(p.activity() instanceof ActivityFileList);
        p.steps("back", "click:settingBtn_about");
        // About opens a dialog instead of a new screen.
        assertTrue(p.dialog() != null);
    }
}
