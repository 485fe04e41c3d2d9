/*
 * Runs HGM1790 jobs end to end through Person steps, against a Controller whose registers and
 * coils the tests set and read back. The jobs are model switching, BLE and USB links, config read
 * and write, config file save and open, monitor pages, control coils, alarms, calibration and
 * settings. connected() sets devModel 4, announces the Controller over BLE, launches
 * ActivityMainHgm1790, connects and waits; seven of the ten tests start from it. The helpers
 * connect, typeInto, slip and text come from Hgm400JobsTest, and tearDown calls its resetStatics
 * after resetting StandIn. Many checks use until or fixed waits, because the screens update only
 * after replies come back.
 */
package com.garlador.igmp6ble;

import static com.garlador.igmp6ble.Hgm400JobsTest.OK;
import static com.garlador.igmp6ble.Hgm400JobsTest.connect;
import static com.garlador.igmp6ble.Hgm400JobsTest.s;
import static com.garlador.igmp6ble.Hgm400JobsTest.slip;
import static com.garlador.igmp6ble.Hgm400JobsTest.text;
import static com.garlador.igmp6ble.Hgm400JobsTest.typeInto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.garlador.igmp6ble.fileActivity.ActivityFileList;
import com.garlador.igmp6ble.hgm1790.ActivityBaseHgm1790;
import com.garlador.igmp6ble.hgm1790.ActivityMainHgm1790;
import com.garlador.igmp6ble.hgm1790.config.ActivityConfigMain;
import com.garlador.igmp6ble.hgm1790.monitor.ActivityAlarmWarning;
import com.garlador.igmp6ble.hgm400.ActivityMainHgm420;
import com.garlador.igmp6ble.utils.FileUtils;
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

/** HGM1790 jobs, run as a person runs them against the controller stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowManagedDialogs.class)
public class Hgm1790JobsTest {
    /**
     * Holds the current test's Controller, assigned either by connected() or by the test itself;
     * assertions read its registers, coils and received requests.
     */
    private Controller c;

    @After
    public void tearDown() throws Exception {
        StandIn.reset();
        Hgm400JobsTest.resetStatics();
    }

    private Person connected() {
        // devModel 4 is set before launch; each test that launches ActivityMainHgm1790 directly
        // also sets it.
        BaseApplication.devModel = 4;
        c = Controller.forModel("HGM1790N");
        StandIn.ble(c, "HGM1790N", "C8:FD:19:00:17:90");
        Person p = Person.launch(ActivityMainHgm1790.class);
        connect(p, "HGM1790N");
        // The one-second wait gives the link time to settle before the caller's first step.
        p.step("wait:1000");
        return p;
    }

    @Test
    public void modelSwitchAndLockWhileConnected() {
        Person p = Person.launch(ActivityMainHgm420.class);
        // nav:4 leads to ActivityMainHgm1790 and nav:6 to ActivityMainHgm420, as the activity
        // checks show.
        p.step("nav:4");
        assertTrue(p.activity() instanceof ActivityMainHgm1790);
        p.step("nav:6");
        assertTrue(p.activity() instanceof ActivityMainHgm420);
        p.step("nav:4");
        c = Controller.forModel("HGM1790N");
        StandIn.ble(c, "HGM1790N", "C8:FD:19:00:17:90");
        connect(p, "HGM1790N");
        // Once connected, switching model is refused: the activity stays ActivityMainHgm1790 and
        // the label_ljztxbyxggxh text is shown.
        p.step("nav:6");
        String screen = p.screen();
        assertTrue(p.activity() instanceof ActivityMainHgm1790);
        assertTrue(screen, screen.contains(s(R.string.label_ljztxbyxggxh)));
    }

    @Test
    public void connectDisconnectAndUsb() {
        Person p = connected();
        assertTrue(MyBluetoothGattCallback.connectStateBle);
        assertTrue(BaseServiceBle.connectStateDev);
        // Tapping the connected device in the list drops the BLE flag, while the app stays on this
        // activity for the USB part.
        p.steps("menu:menu_btn_conn", "click:viewDevice", "wait:1000", "back");
        assertFalse(MyBluetoothGattCallback.connectStateBle);
        // Attaching and detaching USB must flip the service's isUSB flag after a short wait each
        // time.
        StandIn.attachUsb(p.activity(), c);
        p.step("wait:500");
        assertTrue(((ActivityBaseHgm1790) p.activity()).service.isUSB);
        StandIn.detachUsb(p.activity());
        p.step("wait:300");
        assertFalse(((ActivityBaseHgm1790) p.activity()).service.isUSB);
    }

    @Test
    public void configReadShowsTheControllerOnEverySubScreen() {
        Person p = connected();
        // The registers are set before the read, so the sub-screens can only show these values
        // through it: for example, 1023 = 250 must appear in slip_fdgytjfz, and 1047 = 640 in
        // slip_mzdl.
        c.setReg(1010, 12);
        c.setReg(1047, 640);
        c.setReg(1023, 250);
        c.setReg(1029, 105);
        p.steps("click:" + s(R.string.label_mkpz), "menu:menu_btn_read_cfg", OK);
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_dqpzcg)), 15000));
        p.step("back");
        // Each row must open a screen other than ActivityConfigMain, and back must return to it
        // for the next row.
        for (String row : new String[]{"cfgBtn_mksz", "mnBtn_lsjl", "cfgBtn_dsq", "cfgBtn_fdj", "cfgBtn_fz",
                "cfgBtn_cgq", "cfgBtn_kglsrk", "cfgBtn_jdqsck"}) {
            p.step("click:" + row);
            assertFalse(row, p.activity() instanceof ActivityConfigMain);
            if (row.equals("mnBtn_lsjl")) assertEquals(250, slip(p, "slip_fdgytjfz"));
            if (row.equals("cfgBtn_dsq")) assertEquals(12, slip(p, "slip_qdsj"));
            if (row.equals("cfgBtn_fz")) assertEquals(640, slip(p, "slip_mzdl"));
            if (row.equals("cfgBtn_cgq")) assertEquals(105, slip(p, "slip_swggtjz"));
            p.step("back");
        }
    }

    @Test
    public void configWriteReachesTheController() {
        Person p = connected();
        p.steps("click:" + s(R.string.label_mkpz), "click:cfgBtn_fz");
        // 99999 is clamped to the slider's maximum of 6000 before 720 is typed.
        typeInto(p, "slip_mzdl", "99999");
        assertEquals(6000, slip(p, "slip_mzdl"));
        typeInto(p, "slip_mzdl", "720");
        p.steps("back", "menu:menu_btn_write_cfg", OK);
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_xrpzcg)), 15000));
        // Register 1046, which was not edited here, must hold 500 after the write, next to 1047 =
        // 720.
        assertEquals(720, c.reg(1047));
        assertEquals(500, c.reg(1046));
    }

    @Test
    public void usbWriteTheControllerDoesNotAnswerEndsInFailure() {
        BaseApplication.devModel = 4;
        c = Controller.forModel("HGM1790N");
        Person p = Person.launch(ActivityMainHgm1790.class);
        Hgm400JobsTest.warmUp(p.activity());
        StandIn.attachUsb(p.activity(), c);
        p.steps("wait:1000", "click:" + s(R.string.label_mkpz), "click:cfgBtn_fz");
        typeInto(p, "slip_mzdl", "720");
        c.silent = true; // the cable is as good as pulled: nothing answers the read before the write
        p.steps("back", "menu:menu_btn_write_cfg", OK);
        // Up to 20 s is allowed for label_xrpzsb; if it never appears, the screen text becomes the
        // failure message.
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(R.string.label_xrpzsb)), 20000));
    }

    @Test
    public void cloudWriteAndReadToASilentControllerEndInFailureAfterAFewTries() throws Exception {
        c = Controller.forModel("HGM1790N");
        // The json extra carries hostid and the serverPath returned by StandIn.startCloud, so this
        // run reaches the Controller through that path instead of BLE or USB.
        String json = new JSONObject().put("hostid", StandIn.CLOUD_HOST).put("serverPath", StandIn.startCloud(c)).toString();
        Person p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm420.class).putExtra("json", json));
        p.steps("wait:1500", "nav:4", "wait:1500", "click:" + s(R.string.label_mkpz), "menu:menu_btn_read_cfg", OK);
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_dqpzcg)), 15000));
        p.steps("back", "click:cfgBtn_fz");
        typeInto(p, "slip_mzdl", "720");
        c.silent = true; // the relay answers "...005": the controller did not answer
        // Requests counted from here let the last check bound the tries of both the failed write
        // and the failed read to fewer than 20 frames together.
        int sent = c.requests().size();
        p.steps("back", "menu:menu_btn_write_cfg", OK);
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(R.string.label_xrpzsb)), 15000));
        p.steps("back", "menu:menu_btn_read_cfg", OK);
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(R.string.label_dqpzsb)), 15000));
        assertTrue(c.requests().size() - sent < 20);
    }

    @Test
    public void configFileSaveAndOpen() {
        BaseApplication.devModel = 4;
        Person p = Person.launch(ActivityMainHgm1790.class);
        // Saving with an empty name is refused with label_qsrhsdwjm; the second attempt writes
        // f1790cfg.hgm into the config folder.
        p.steps("click:" + s(R.string.label_mkpz), "menu:menu_btn_save_cfg1", "type:tvFileName=", "click:btnOK");
        assertTrue(p.screen().contains(s(R.string.label_qsrhsdwjm)));
        p.steps("type:tvFileName=f1790cfg", "click:btnOK");
        assertTrue(new File(FileUtils.getCfgFolder(p.activity()), "f1790cfg.hgm").isFile());
        p.steps("back", "click:cfgBtn_fz");
        typeInto(p, "slip_mzdl", "800");
        // After 800 is typed, opening the saved file must bring back 500, the saved value,
        // replacing the edit.
        p.steps("back", "menu:menu_btn_open_cfg", "click:f1790cfg.hgm", "back", "click:cfgBtn_fz");
        assertEquals(500, slip(p, "slip_mzdl"));
    }

    @Test
    public void monitorPagesFollowTheController() {
        Person p = connected();
        p.steps("click:" + s(R.string.label_mkjk), "click:mnBtn_fdjzzt", "wait:3500");
        // Each check waits 3.5 s for a refresh; changing register 23 to 1490 must show up after
        // the next wait.
        assertEquals("1500r/min", text(p, "fdjzs"));
        assertEquals("24.6V", text(p, "dcdy"));
        c.setReg(23, 1490);
        p.step("wait:3500");
        assertEquals("1490r/min", text(p, "fdjzs"));
        ((ViewPager) p.find("viewPager")).setCurrentItem(2);
        p.step("wait:3500");
        assertEquals("17", text(p, "cs"));
        p.steps("back", "click:mnBtn_dlxs", "wait:3500");
        assertEquals("230", text(p, "fd_u1"));
        assertEquals("50.1", text(p, "fd_f"));
        assertEquals("123.4", text(p, "i"));
    }

    @Test
    public void controlCommandsWriteTheCoils() {
        Person p = connected();
        p.steps("click:" + s(R.string.label_mkjk), "click:mnBtn_fdjzzt");
        ((ViewPager) p.find("viewPager")).setCurrentItem(3);
        p.step("wait:300");
        // Coils 0 to 2 are cleared first, so each one found true afterwards was set by the three
        // button presses, the last two confirmed with OK.
        for (int i = 0; i <= 2; i++) c.setCoil(i, false);
        p.steps("click:btnZD", "wait:1500", "click:btnKJ", OK, "wait:1500",
                "click:btnGJ", OK, "wait:1500");
        for (int coil : new int[]{0, 1, 2}) assertTrue("coil " + coil, c.coil(coil));
    }

    @Test
    public void alarmListShowsTheAlarmBits() {
        Person p = connected();
        p.steps("menu:menu_btn_conn_stat", "wait:3500");
        assertTrue(p.activity() instanceof ActivityAlarmWarning);
        String[] alarms = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.monitor_alarm1790);
        String[] warnings = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.monitor_warning1790);
        String screen = p.screen();
        // The screen must show entry 9 of the alarm array and entry 53 of the warning array.
        assertTrue(screen, screen.contains(alarms[9]));
        assertTrue(screen, screen.contains(warnings[53]));
    }

    @Test
    public void calibrationReadAndWrite() {
        Person p = connected();
        p.steps("click:" + s(R.string.label_sjjz), "wait:3500");
        assertEquals("17", text(p, "tvTotalTimes"));
        p.step("click:btnJZ");
        // 30002 is split over two registers: 46 gets 30002 / 10000 = 3 and 47 gets the remainder,
        // 2.
        typeInto(p, "tvTotalTimes", "30002");
        p.steps("click:btnSetTimes", "wait:3500");
        assertEquals(3, c.reg(46));
        assertEquals(2, c.reg(47));
    }

    @Test
    public void settingsFoldersAndAbout() {
        BaseApplication.devModel = 4;
        Person p = Person.launch(ActivityMainHgm1790.class);
        p.steps("click:" + s(R.string.label_rjsz), "click:settingBtn_cfgFolder");
        assertTrue(p.activity() instanceof ActivityFileList);
        // This family keeps no history: its settings open the config folder and the about box.
        p.steps("back", "click:settingBtn_about");
        // The about box is checked only by a dialog being shown.
        assertTrue(p.dialog() != null);
    }
}
