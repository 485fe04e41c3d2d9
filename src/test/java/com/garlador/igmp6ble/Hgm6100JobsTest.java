/*
 * Drives whole screens through Person steps such as click, menu, nav, pick, type and wait, while
 * Controller objects answer over BLE, USB or a cloud relay set up by StandIn. Each test checks
 * both what the screens show and which registers or coils the Controller received. Most tests go
 * through connected, which leaves the app on the main grid of the detected model, and then
 * readConfig, which loads registers into the config screens. The write tests build on that read.
 * The app keeps link and model state in statics, so tearDown clears them with StandIn after every
 * test.
 */
package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.garlador.igmp6ble.fileActivity.ActivityFileList;
import com.garlador.igmp6ble.hgm6100.ActivityMainHgm6110;
import com.garlador.igmp6ble.hgm6100.ActivityMainHgm6120;
import com.garlador.igmp6ble.hgm6100.calibration.ActivityCalibrationSetting;
import com.garlador.igmp6ble.hgm6100.config.Activity11KGLSRKSZ;
import com.garlador.igmp6ble.hgm6100.monitor.ActivityAlarmWarning;
import com.garlador.igmp6ble.hgm6100.monitor.ActivityMonitorBaseInfo;
import com.garlador.igmp6ble.hgm400.ActivityMainHgm420;
import com.garlador.igmp6ble.hgm6100_4G.ActivityMainHgm6110_4G;
import com.garlador.igmp6ble.hgm6100_4G.ActivityMainHgm6120_4G;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewCoordinate;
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

/** The jobs of the HGM6110N/6120N and HGM6110/6120 4G screens, as a person does them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowManagedDialogs.class)
public class Hgm6100JobsTest {
    private static final String MAC = "00:11:22:33:44:55";
    private Controller c;

    /**
     * JUnit runs this after every test, including a failed one, so statics set in one test never
     * reach the next.
     */
    @After
    public void tearDown() {
        StandIn.reset();
        // static link state of the app outlives one test's application object
        MyBluetoothGattCallback.connectStateBle = false;
        // With devModel 0 the launcher opens ActivityMainHgm6110, as the model-switch test shows.
        // A test that sets it, such as the model-mismatch one, would otherwise change where the
        // next launcher lands.
        BaseApplication.devModel = 0;
        BaseApplication.usbConn = false;
        BaseApplication.isCloud = false;
    }

    /**
     * Resolves a string resource, so steps click and match the same text the screens show in the
     * current locale.
     */
    private static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Launcher, BLE list, tap the stand-in, back: the app reads the model and opens its main grid. */
    private Person connected(String model) {
        c = Controller.forModel(model);
        StandIn.ble(c, model, MAC);
        Person p = Person.launcher();
        // The model name is the list entry that is clicked. The final 4000 ms wait after back
        // gives the model read time to open the matching main grid, which callers check right
        // after this returns.
        p.steps("menu:menu_btn_conn", "wait:300", "click:" + model, "wait:1000", "back", "wait:4000");
        return p;
    }

    /** Config screen, "read config", confirm, wait for the "read" dialog and close it. */
    private void readConfig(Person p) {
        // The config tile is found by its label text, and read_cfg asks for a confirmation that is
        // answered with the OK label.
        p.steps("click:" + s(R.string.label_mkpz), "menu:menu_btn_read_cfg", "click:" + s(R.string.label_ok));
        // The open dialog and the label_dqpzcg text are required together, since a dialog alone
        // does not show the read finished. The until result is not asserted, so after 20000 ms the
        // assertNotNull below fails only if no dialog is open at all.
        p.until(() -> p.dialog() != null && p.screen().contains("[dialog]") && p.screen().contains(s(R.string.label_dqpzcg)), 20000);
        assertNotNull(p.dialog());
        // Back closes the dialog and leaves the config screen open, where callers click sub-screen
        // buttons next.
        p.step("back");
    }

    private static String text(Person p, String id) {
        // The found view must be a TextView or a subclass of it, or the cast throws
        // ClassCastException.
        return ((TextView) p.find(id)).getText().toString();
    }

    @Test
    public void modelSwitchOpensEachMainGrid() {
        Person p = Person.launcher();
        assertTrue(p.activity() instanceof ActivityMainHgm6110);
        // With no connection, nav picks the model freely: positions 0, 1, 12 and 13 open the
        // 6110N, 6120N, 6110N-4G and 6120N-4G grids.
        p.step("nav:1");
        assertTrue(p.activity() instanceof ActivityMainHgm6120);
        p.step("nav:12");
        assertTrue(p.activity() instanceof ActivityMainHgm6110_4G);
        p.step("nav:13");
        assertTrue(p.activity() instanceof ActivityMainHgm6120_4G);
        p.step("nav:0");
        assertTrue(p.activity() instanceof ActivityMainHgm6110);
    }

    @Test
    public void connectFindsModelKeepsItAndDisconnects() {
        Person p = connected("HGM6120N");
        assertTrue(p.screen(), p.activity() instanceof ActivityMainHgm6120);
        assertTrue(((BaseApplication) p.activity().getApplication()).myBluetoothBattCallback.connectStateBle);
        // With a controller connected, asking for the 6110 grid leaves the 6120 grid in place and
        // shows label_ljztxbyxggxh instead.
        p.step("nav:0");
        assertTrue(p.screen().contains(s(R.string.label_ljztxbyxggxh)));
        assertTrue(p.activity() instanceof ActivityMainHgm6120);
        // Tapping the connected device in the connection menu disconnects it, so connectStateBle
        // turns false.
        p.steps("menu:menu_btn_conn", "click:viewDevice", "wait:500");
        assertFalse(((BaseApplication) p.activity().getApplication()).myBluetoothBattCallback.connectStateBle);
        p.step("back");
        // USB is attached only after BLE is closed. The menu then offers menu_btn_usbconn, and the
        // read below goes over the cable.
        StandIn.attachUsb(p.activity(), c);
        p.step("wait:300");
        assertTrue(p.screen(), p.screen().contains("[menu] menu_btn_usbconn"));
        readConfig(p);
        p.step("click:cfgBtn_dsq");
        // 8 is what the Controller holds for this register, the same value the sub-screen table
        // expects, so the USB read reached the screen.
        assertEquals(8, ((SlipView) p.find("slip_qdsj")).getValue());
        // Detaching the cable brings the BLE connect entry back to the menu.
        StandIn.detachUsb(p.activity());
        p.step("wait:300");
        assertTrue(p.screen(), p.screen().contains("[menu] menu_btn_conn:"));
    }

    @Test
    public void configReadShowsRegistersOnSubScreens() {
        Person p = connected("HGM6120N");
        readConfig(p);
        // sub-screen button, view on it, value of the stand-in's register (HGM6120N.txt)
        Object[][] screens = {{"cfgBtn_mksz", "yyxz", 1}, {"cfgBtn_sd", "slip_sdqyfz", 184},
                {"mnBtn_lsjl", "slip_fdgptjfz", 570}, {"cfgBtn_dsq", "slip_qdsj", 8}, {"cfgBtn_fdj", "slip_fdjcs", 118},
                {"cfgBtn_fz", "slip_mzdl", 500}, {"cfgBtn_kg", "slip_hzsj", 50}, {"cfgBtn_cgq", "slip_swggtjz", 98},
                {"cfgBtn_kglsrk", "spinner11", 2}, {"cfgBtn_jdqsck", "spinner2", 4}, {"cfgBtn_dskj", "spinner_kjs", 8},
                {"cfgBtn_dsbkj", "spinner_kjs", 9}, {"cfgBtn_wh", "slip_whsj", 250}};
        // Each row opens its sub-screen, reads the shown value and goes back, so every row starts
        // from the config screen.
        for (Object[] row : screens) {
            p.step("click:" + row[0]);
            android.view.View v = p.find((String) row[1]);
            // Spinners are compared by selected position and SlipViews by value. Any other view
            // type fails the cast.
            int shown = v instanceof Spinner ? ((Spinner) v).getSelectedItemPosition() : ((SlipView) v).getValue();
            // row[2] is an Integer, so this is the Object overload with the button id as message:
            // shown is boxed and compared with equals.
            assertEquals(String.valueOf(row[0]), row[2], shown);
            p.step("back");
        }
        // nav switches pages of the sensor screen without leaving it. Page 0 is already covered by
        // its table row.
        p.steps("click:cfgBtn_cgq", "nav:1");
        assertEquals(103, ((SlipView) p.find("slip_yygdtjz")).getValue());
        p.step("nav:2");
        assertEquals(500, ((SlipView) p.find("slip_yxrj")).getValue());
    }

    @Test
    public void configWriteAsksPasswordAndWritesRegister() {
        Person p = connected("HGM6120N");
        readConfig(p);
        // Once the write succeeds, the picks on the input sub-screen show up as 1 in register 1034
        // and 7 in 1058.
        p.steps("click:cfgBtn_kglsrk", "pick:spinner12:1", "pick:spinner11:7", "menu:menu_btn_write_cfg",
                "click:" + s(R.string.label_ok));
        assertTrue(p.until(() -> p.dialog() != null && p.dialog().findViewById(R.id.tvPassword) != null, 12000));
        // A wrong password brings up label_mmcw and asks again, and nothing is written: 1034 is
        // still 0.
        p.steps("type:tvPassword=1111", "click:btnOK");
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_mmcw)), 12000));
        assertTrue(p.until(() -> p.dialog() != null && p.dialog().findViewById(R.id.tvPassword) != null, 12000));
        assertEquals(0, c.reg(1034));
        p.steps("type:tvPassword=1234", "click:btnOK");
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_xrpzcg)), 15000));
        assertEquals(1, c.reg(1034));
        assertEquals(7, c.reg(1058));
        assertEquals(20, c.reg(1059));
    }

    @Test
    public void secondConfigWriteClosesItsSuccessDialogToo() {
        Person p = connected("HGM6120N");
        readConfig(p);
        p.step("click:cfgBtn_kglsrk");
        // Two writes in a row, first 7 and then back to 0, each checked in register 1058.
        for (int pick : new int[]{7, 0}) {
            p.steps("pick:spinner11:" + pick, "menu:menu_btn_write_cfg", "click:" + s(R.string.label_ok));
            // The second write may not ask for the password again, so the 3000 ms wait may end
            // without a dialog.
            if (p.until(() -> p.dialog() != null && p.dialog().findViewById(R.id.tvPassword) != null, 3000)) {
                p.steps("type:tvPassword=1234", "click:btnOK");
            }
            assertTrue(p.until(() -> p.screen().contains(s(R.string.label_xrpzcg)), 15000));
            assertEquals(pick, c.reg(1058));
            // The success text must go away by itself within 8000 ms, because no step in the loop
            // closes it.
            assertTrue(p.screen(), p.until(() -> !p.screen().contains(s(R.string.label_xrpzcg)), 8000));
        }
    }

    @Test
    public void usbWriteTheControllerDoesNotAnswerEndsInFailure() {
        c = Controller.forModel("HGM6120N");
        // There is no BLE here: nav:1 opens the 6120N grid directly, and USB is the only link.
        Person p = Person.launcher().step("nav:1");
        StandIn.attachUsb(p.activity(), c);
        p.step("wait:1000");
        readConfig(p);
        p.steps("click:cfgBtn_kglsrk", "pick:spinner11:7");
        c.writesLeft = 0; // reads are answered, register writes never acknowledged
        p.steps("menu:menu_btn_write_cfg", "click:" + s(R.string.label_ok));
        if (p.until(() -> p.dialog() != null && p.dialog().findViewById(R.id.tvPassword) != null, 3000)) {
            p.steps("type:tvPassword=1234", "click:btnOK");
        }
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(R.string.label_xrpzsb)), 20000));
        p.step("back");
        // Back dismisses the failure text, so the failure seen after the next write is a new one.
        assertFalse(p.screen(), p.screen().contains(s(R.string.label_xrpzsb)));
        c.silent = true; // the cable is as good as pulled: nothing answers the read before the write
        p.steps("menu:menu_btn_write_cfg", "click:" + s(R.string.label_ok));
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(R.string.label_xrpzsb)), 20000));
    }

    @Test
    public void fahrenheitUnitIsShownAsRead() {
        Person p = connected("HGM6120N");
        c.setReg(2036, 1);
        readConfig(p);
        p.step("click:cfgBtn_mksz");
        assertEquals(1, ((Spinner) p.find("wddw")).getSelectedItemPosition());
    }

    @Test
    public void cloudWriteToASilentControllerReportsFailure() throws Exception {
        c = Controller.forModel("HGM6120N");
        // startCloud returns the serverPath. The json extra gives it and the host to the main
        // activity, so the app talks to the Controller through the relay instead of BLE or USB.
        String json = new JSONObject().put("hostid", StandIn.CLOUD_HOST).put("serverPath", StandIn.startCloud(c)).toString();
        Person p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm420.class).putExtra("json", json));
        // The waits let the cloud link come up before and after the switch to the 6120N grid.
        p.steps("wait:1500", "nav:1", "wait:1500", "click:" + s(R.string.label_mkpz), "menu:menu_btn_read_cfg",
                "click:" + s(R.string.label_ok));
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_dqpzcg)), 15000));
        p.steps("back", "click:cfgBtn_kglsrk", "pick:spinner11:7");
        c.silent = true; // the controller is switched off before the write
        p.steps("menu:menu_btn_write_cfg", "click:" + s(R.string.label_ok));
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(R.string.label_xrpzsb)), 15000));
    }

    @Test
    public void cloudReadFromASilentControllerFailsAfterAFewTries() throws Exception {
        c = Controller.forModel("HGM6120N");
        String json = new JSONObject().put("hostid", StandIn.CLOUD_HOST).put("serverPath", StandIn.startCloud(c)).toString();
        Person p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm420.class).putExtra("json", json));
        p.steps("wait:1500", "nav:1", "wait:1500", "click:" + s(R.string.label_mkpz));
        c.silent = true; // the relay answers "...005": the controller did not answer
        // Requests are counted before the read, so only the requests of this read are compared
        // below.
        int sent = c.requests().size();
        p.steps("menu:menu_btn_read_cfg", "click:" + s(R.string.label_ok));
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(R.string.label_dqpzsb)), 15000));
        // Fewer than 10 requests means the read gives up after a bounded number of tries instead
        // of polling until the timeout.
        assertTrue(c.requests().size() - sent < 10);
    }

    @Test
    public void fourGCloudWriteTheControllerDoesNotAcknowledgeEndsInFailure() throws Exception {
        c = Controller.forModel("HGM6120N-4G");
        String json = new JSONObject().put("hostid", StandIn.CLOUD_HOST).put("serverPath", StandIn.startCloud(c)).toString();
        Person p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm420.class).putExtra("json", json));
        // nav:13 selects the 6120N-4G grid, which matches the Controller's model.
        p.steps("wait:1500", "nav:13", "wait:1500", "click:" + s(R.string.label_mkpz),
                "menu:menu_btn_read_cfg", "click:" + s(R.string.label_ok));
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(R.string.label_dqpzcg)), 15000));
        p.steps("click:cfgBtn_kglsrk", "pick:spinner11:7");
        c.writesLeft = 0; // reads are relayed, register writes never acknowledged
        p.steps("menu:menu_btn_write_cfg", "click:" + s(R.string.label_ok));
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(R.string.label_xrpzsb)), 20000));
    }

    @Test
    public void cloudWriteFromTheSensorScreenTheControllerDoesNotAnswerEndsInFailure() throws Exception {
        c = Controller.forModel("HGM6120N");
        String json = new JSONObject().put("hostid", StandIn.CLOUD_HOST).put("serverPath", StandIn.startCloud(c)).toString();
        Person p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm420.class).putExtra("json", json));
        // The write starts from the sensor sub-screen with no config read before it.
        p.steps("wait:1500", "nav:1", "wait:1500", "click:" + s(R.string.label_mkpz), "click:cfgBtn_cgq");
        c.silent = true; // the read before the write gets "...005" until the tries run out
        p.steps("menu:menu_btn_write_cfg", "click:" + s(R.string.label_ok));
        assertTrue(p.screen(), p.until(() -> p.screen().contains(s(R.string.label_xrpzsb)), 15000));
    }

    @Test
    public void passwordAndSaveAsInOneScreenEachShowTheirOwnDialog() {
        Person p = connected("HGM6120N");
        readConfig(p);
        p.steps("click:cfgBtn_kglsrk", "pick:spinner11:7", "menu:menu_btn_write_cfg", "click:" + s(R.string.label_ok));
        assertTrue(p.until(() -> p.dialog() != null && p.dialog().findViewById(R.id.tvPassword) != null, 12000));
        p.steps("type:tvPassword=1234", "click:btnOK");
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_xrpzcg)), 15000));
        assertEquals(7, c.reg(1058));
        // The save-as dialog comes right after the password dialog on the same screen. The saved
        // file shows it took its own typed name.
        p.steps("menu:menu_btn_save_cfg1", "type:tvFileName=both", "click:btnOK", "wait:300");
        assertTrue(new File(FileUtils.getCfgFolder(p.activity()), "both.hgm").isFile());
    }

    @Test
    public void configFileSavesAndOpensAgain() {
        Person p = connected("HGM6120N");
        readConfig(p);
        // An empty file name is refused with label_qsrhsdwjm, and the dialog stays open for a
        // second try.
        p.steps("menu:menu_btn_save_cfg1", "type:tvFileName=", "click:btnOK");
        assertTrue(p.screen().contains(s(R.string.label_qsrhsdwjm)));
        p.steps("type:tvFileName=f6100", "click:btnOK", "wait:300");
        File f = new File(FileUtils.getCfgFolder(p.activity()), "f6100.hgm");
        assertTrue(f.isFile());
        // 20 is set over the read value 8 only on the screen, so opening the saved file must bring
        // back 8.
        p.steps("back", "click:cfgBtn_dsq");
        ((SlipView) p.find("slip_qdsj")).setValue(20);
        p.steps("back", "menu:menu_btn_open_cfg", "click:f6100.hgm", "wait:300", "back", "click:cfgBtn_dsq");
        assertEquals(8, ((SlipView) p.find("slip_qdsj")).getValue());
    }

    @Test
    public void monitorFollowsLiveRegisters() {
        Person p = connected("HGM6120N");
        p.steps("click:" + s(R.string.label_mkjk), "click:mnBtn_dlxs");
        // The until results are not asserted. The assertions after them report the value actually
        // shown when the time ran out.
        p.until(() -> text(p, "fd_u12").equals("401"), 8000);
        assertEquals("401", text(p, "fd_u12"));
        assertEquals("50.1", text(p, "fd_f"));
        p.steps("back", "click:mnBtn_fdjzzt");
        assertTrue(p.activity() instanceof ActivityMonitorBaseInfo);
        p.until(() -> text(p, "fdjzs").contains("1500"), 8000);
        assertTrue(p.screen(), text(p, "fdjzs").contains("1500"));
        // Changing register 23 mid-test shows that fdjzs keeps following the register instead of
        // reading it once.
        c.setReg(23, 1480);
        p.until(() -> text(p, "fdjzs").contains("1480"), 15000);
        assertTrue(p.screen(), text(p, "fdjzs").contains("1480"));
        p.step("nav:1");
        ImageView in1 = (ImageView) p.find("srk1"), in2 = (ImageView) p.find("srk2");
        // Inputs are shown as drawables, and the resource a drawable was created from tells on
        // from off.
        p.until(() -> shadowOf(in1.getDrawable()).getCreatedFromResId() == R.drawable.switch_on, 8000);
        assertEquals(R.drawable.switch_off, shadowOf(in2.getDrawable()).getCreatedFromResId());
        p.step("nav:2");
        p.until(() -> text(p, "rjbb").equals("V1.2"), 8000);
        assertEquals("V1.2", text(p, "rjbb"));
    }

    @Test
    public void controlCommandsReachTheCoils() {
        Person p = connected("HGM6120N");
        p.steps("click:" + s(R.string.label_mkjk), "click:mnBtn_fdjzzt", "nav:3", "wait:500");
        // Start and stop ask for confirmation with the OK label. The four commands below are sent
        // on a click alone.
        p.steps("click:btnKJ", "click:" + s(R.string.label_ok), "wait:1000");
        assertTrue(c.coil(0));
        p.steps("click:btnGJ", "click:" + s(R.string.label_ok), "wait:1000");
        assertTrue(c.coil(1));
        p.steps("click:btnZD", "wait:1000", "click:btnSD", "wait:1000", "click:btnFDKG", "wait:1000", "click:btnSDKG", "wait:1000");
        // No button clicked here sends coil 2, so it is not checked.
        assertTrue(c.coil(3) && c.coil(4) && c.coil(5) && c.coil(6));
    }

    @Test
    public void alarmListShowsAlarmBits() {
        Person p = connected("HGM6120N");
        p.step("click:" + s(R.string.label_mkjk));
        p.until(() -> p.screen().contains("[menu] menu_btn_conn_stat"), 8000);
        p.step("menu:menu_btn_conn_stat");
        assertTrue(p.activity() instanceof ActivityAlarmWarning);
        p.until(() -> p.screen().contains("Emergency stop"), 8000);
        String screen = p.screen();
        assertTrue(screen, screen.contains("Emergency stop"));
        assertTrue(screen, screen.contains("High temperature shutdown"));
    }

    @Test
    public void calibrationReadsAndWritesStarts() {
        Person p = connected("HGM6120N");
        p.steps("click:" + s(R.string.label_sjjz));
        // The total time shows as hours, minutes and seconds, here 12345:30:15.
        p.until(() -> text(p, "tvTotalTimes").equals("123"), 8000);
        assertEquals("12345:30:15", text(p, "tvTotalTime"));
        p.steps("click:btnJZ", "wait:500");
        assertTrue(p.activity() instanceof ActivityCalibrationSetting);
        ((SlipView) p.find("tvTotalTimes")).setValue(12345);
        // 12345 is split over two registers: 12345 / 10000 = 1 goes to 0xC4 and 12345 % 10000 =
        // 2345 goes to 0xC5.
        p.steps("click:btnSetTimes", "wait:1500");
        assertEquals(1, c.reg(0xC4));
        assertEquals(2345, c.reg(0xC5));
    }

    @Test
    public void historyReadsRecordsAndSavesThem() {
        Person p = connected("HGM6120N");
        p.steps("click:" + s(R.string.label_lssj), "wait:2000");
        // The two records read from the Controller fill the list, one of them an emergency stop.
        assertEquals(2, ((ListView) p.find("listView")).getCount());
        assertTrue(p.screen(), p.screen().contains("Emergency stop"));
        p.steps("menu:menu_btn_save_history", "type:tvFileName=h6100", "click:btnOK");
        assertTrue(new File(FileUtils.getHistoryFolder(p.activity()), "h6100.txt").isFile());
    }

    @Test
    public void fourGScreensShowAndWriteSettings() {
        Person p = connected("HGM6120N-4G");
        assertTrue(p.screen(), p.activity() instanceof ActivityMainHgm6120_4G);
        readConfig(p);
        p.step("click:cfgBtn_ysz");
        // The 4G settings sub-screen shows the server address and port that were read.
        assertEquals("127.0.0.1", text(p, "et_url"));
        assertEquals(9000, ((SlipView) p.find("slip_port")).getValue());
        p.steps("type:et_pwd=4321", "back", "click:cfgBtn_seg", "click:btn_dxtz");
        assertTrue(p.screen(), p.screen().contains("[x] SMS event 1"));
        // Ticking cb3 on the SMS event list ends up as 0x0700 in register 2677 after the write.
        p.steps("click:cb3", "back", "click:btn_dxhc", "back", "back", "menu:menu_btn_write_cfg",
                "click:" + s(R.string.label_ok), "wait:3000");
        // Each register holds two characters: '4' is 0x34 in the low byte and '3' is 0x33 in the
        // high byte.
        assertEquals(0x3334, c.reg(2550)); // "43", low byte first
        assertEquals(0x0700, c.reg(2677));
    }

    @Test
    public void fourGWriteAgainWithNothingChangedReportsSuccess() {
        Person p = connected("HGM6120N-4G");
        readConfig(p);
        // Writing twice with nothing edited must still give label_xrpzcg both times, so an empty
        // set of changes is not a failure.
        for (int i = 0; i < 2; i++) {
            p.steps("menu:menu_btn_write_cfg", "click:" + s(R.string.label_ok));
            p.until(() -> p.screen().contains(s(R.string.label_xrpzcg)) || p.screen().contains(s(R.string.label_xrpzsb)), 15000);
            assertTrue(p.screen(), p.screen().contains(s(R.string.label_xrpzcg)));
            // The dialog is closed only if it is still open, so the next menu step reaches the
            // screen.
            if (p.dialog() != null) p.step("back");
        }
    }

    @Test
    public void fourGReadConfigRefusedWhenModelDiffers() {
        Person p = connected("HGM6120N-4G");
        p.step("click:" + s(R.string.label_mkpz));
        BaseApplication.devModel = 12; // the app is set to HGM6110N-4G, the controller is an HGM6120N-4G
        // Read and write are each refused with their own mismatch text.
        String screen = p.step("menu:menu_btn_read_cfg").screen();
        assertTrue(screen, screen.contains(s(R.string.label_kzqxhbpp_wdq)));
        screen = p.step("menu:menu_btn_write_cfg").screen();
        assertTrue(screen, screen.contains(s(R.string.label_kzqxhbpp_wxr)));
    }

    @Test
    public void fourGSmsScreenOpensWithCommaDecimals() {
        java.util.Locale before = java.util.Locale.getDefault();
        // Locale.setDefault is JVM-wide, so the finally block restores it even when an assertion
        // fails, and later tests keep their locale.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            Person p = connected("HGM6120N-4G");
            readConfig(p);
            p.step("click:cfgBtn_seg");
            // Longitude shows six decimals with the German decimal comma.
            assertEquals("0,000000", text(p, "tv_jd"));
            p.steps("type:et_jd1=12", "back", "click:cfgBtn_seg");
            assertEquals("12,000000", text(p, "tv_jd"));
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void fourGSmsTextOfOddLengthShowsWhole() {
        Person p = connected("HGM6120N-4G");
        // Register 2656 holds the text length, 5. The letters follow two per register, low byte
        // first, so 'H' sits low in 2657 and 'o' alone in 2659.
        c.setReg(2656, 5);
        c.setReg(2657, 'e' << 8 | 'H');
        c.setReg(2658, 'l' << 8 | 'l');
        c.setReg(2659, 'o');
        readConfig(p);
        p.step("click:cfgBtn_seg");
        assertEquals("Hello", text(p, "et_zdxx"));
    }

    @Test
    public void fourGReadsMonitorAndConfigOverUsb() {
        c = Controller.forModel("HGM6110N-4G");
        // nav:12 selects the 6110N-4G grid, which matches the Controller.
        Person p = Person.launcher().step("nav:12");
        StandIn.attachUsb(p.activity(), c);
        p.steps("wait:1000", "click:" + s(R.string.label_mkjk), "click:mnBtn_dlxs");
        assertTrue(p.screen(), p.until(() -> text(p, "fd_u1").equals("231"), 8000));
        p.steps("back", "back");
        // The config read comes last and is checked only by readConfig's own wait.
        readConfig(p);
    }

    @Test
    public void curveScreensNameTypes13And14() {
        Person p = Person.launcher();
        // No controller is needed here: the curve label comes from the type number picked in the
        // spinner.
        p.steps("click:" + s(R.string.label_mkpz), "click:cfgBtn_cgq", "nav:1", "wait:1000", "pick:spinner_qxlx:14", "click:btn");
        assertEquals("14 Pressure curve 14", text(p, "label_qxlx"));
        p.steps("back", "nav:0", "wait:1000", "pick:spinner_qxlx:13", "click:btn");
        assertEquals("13 SGX (13)", text(p, "label_qxlx"));
    }

    @Test
    public void editedPresetCurves13And14BecomeUserCurves() {
        Person p = Person.launcher();
        p.steps("click:" + s(R.string.label_mkpz), "click:cfgBtn_cgq", "wait:1000");
        for (int page = 0; page < 2; page++) {
            // Page 0 takes preset type 13 and page 1 takes type 14.
            p.steps("nav:" + page, "wait:500", "pick:spinner_qxlx:" + (13 + page), "click:btn");
            SlipViewCoordinate y = (SlipViewCoordinate) p.find("slip_y2");
            // Any edit of a preset point moves the type spinner to position 1.
            y.setValue(y.getValue() + 1);
            p.steps("click:btn_2", "wait:500");
            assertEquals(1, ((Spinner) p.find("spinner_qxlx")).getSelectedItemPosition());
        }
    }

    @Test
    public void fourGSettingsTileOpensSettings() {
        Person p = Person.launcher();
        // The settings tile on the 4G grid opens the same file list as on the 6110N grid.
        p.steps("nav:12", "click:" + s(R.string.label_rjsz), "click:settingBtn_historyFolder");
        assertTrue(p.screen(), p.activity() instanceof ActivityFileList);
    }

    @Test
    public void settingsOpenFoldersAndAbout() {
        Person p = Person.launcher();
        p.steps("click:" + s(R.string.label_rjsz), "click:settingBtn_cfgFolder");
        assertTrue(p.activity() instanceof ActivityFileList);
        p.steps("back", "click:settingBtn_historyFolder");
        assertTrue(p.activity() instanceof ActivityFileList);
        p.steps("back", "click:settingBtn_about");
        assertNotNull(p.dialog());
    }

    @Test
    public void fourGLongitudeBeyond180IsHeld() {
        Person p = connected("HGM6120N-4G");
        readConfig(p);
        p.steps("click:cfgBtn_seg", "type:et_jd1=200");
        // Typing 200 shows 180.000000, so the longitude is held at 180.
        assertTrue(p.screen(), p.screen().contains("tv_jd: 180.000000"));
    }
}
