/*
 * Drives the HGM4010, HGM4020 and HGM4100LT screens end to end with a Person against a Controller.
 * The Controller is reached over BLE through StandIn, over USB, or through a cloud relay started
 * by StandIn.startCloud. The tests check both the screens and the Controller's registers and
 * coils. freshApp clears the static connection flags of the listed base classes before each test
 * and tearDown resets StandIn after it, since both kinds of state outlive a single test. connected
 * picks the main activity from the model code, readConfig must run before a config screen shows
 * the Controller's values, and cloud tests reset BaseApplication.isCloud themselves in finally
 * blocks.
 */
package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.garlador.igmp6ble.fileActivity.ActivityFileList;
import com.garlador.igmp6ble.hgm400.ActivityMainHgm420;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.hgm4000.ActivityMainHgm4010;
import com.garlador.igmp6ble.hgm4000.FragementActivityBaseHgm4000;
import com.garlador.igmp6ble.hgm4000.ServiceBle4000;
import com.garlador.igmp6ble.hgm4000.config.Activity07_1CGQ;
import com.garlador.igmp6ble.hgm4000.config.ActivityCGQQX;
import com.garlador.igmp6ble.hgm4000.ActivityMainHgm4020;
import com.garlador.igmp6ble.hgm400.ActivityMainHgm420;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.hgm4100lt.ActivityMainHgm4100lt;
import com.garlador.igmp6ble.hgm4100lt.FragementActivityBaseHgm4100lt;
import com.garlador.igmp6ble.hgm4100lt.ServiceBle4000lt;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.standin.Controller;
import com.garlador.standin.StandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Calendar;

/** Jobs of the HGM4010 / HGM4020 / HGM4100LT screens against the controller stand-in over BLE. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowManagedDialogs.class)
public class Hgm4000JobsTest {
    /**
     * Holds the current test's Controller: assertions read what the app wrote, and tests change
     * its registers, coils, writesLeft and silent through it.
     */
    Controller c;

    @After
    public void tearDown() {
        StandIn.reset();
    }

    /** The app's static link flags outlive a test in the same JVM: start with nothing connected. */
    @Before
    public void freshApp() throws Exception {
        BaseApplication.usbConn = false;
        // The fragment base classes of the 4000 and 4100LT families keep their own static flags,
        // so they are cleared as well.
        for (Class<?> k : new Class<?>[]{MyBluetoothGattCallback.class, BaseServiceBle.class,
                ActivityBaseHgm6100.class, ActivityBaseHgm4000.class, FragementActivityBaseHgm4000.class,
                ActivityBaseHgm4100lt.class, FragementActivityBaseHgm4100lt.class}) {
            for (Field f : k.getDeclaredFields()) {
                // Because && binds tighter than ||, this selects static boolean fields starting
                // with flagConn, and static fields starting with connectState whatever their type.
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == boolean.class && f.getName().startsWith("flagConn")
                        || f.getName().startsWith("connectState") && Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.setBoolean(null, false);
                }
            }
        }
    }

    /** The family's main grid as HDModelUtil.jump opens it, the stand-in connected from the menu. */
    Person connected(String model, int code) {
        c = Controller.forModel(model);
        // The last part of the address is 10 + code, so codes 2, 3 and 10 give 12, 13 and 20 and
        // the three models never share one.
        StandIn.ble(c, model + "-SI", "00:11:22:33:44:" + (10 + code));
        BaseApplication.devModel = code;
        // Code 2 opens ActivityMainHgm4010, code 3 opens ActivityMainHgm4020, and any other code,
        // here 10, opens ActivityMainHgm4100lt.
        Class<?> main = code == 2 ? ActivityMainHgm4010.class : code == 3 ? ActivityMainHgm4020.class : ActivityMainHgm4100lt.class;
        Person p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), main).putExtra("model", code));
        // Connects in the order a user would: open the menu, pick the device named after the model
        // with -SI, wait for the link, leave the list, and wait for the model read.
        p.steps("menu:menu_btn_conn", "wait:300", "click:" + model + "-SI", "wait:2500", "back", "wait:2500");
        return p;
    }

    /** Lets the app and the stand-in run until the screen shows this text (at most 12 s). */
    static String until(Person p, String text) {
        // The screen dump is the failure message, so a missing text shows what was on screen
        // instead.
        for (int i = 0; i < 48 && !p.screen().contains(text); i++) p.step("wait:250");
        String screen = p.screen();
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    String s(Person p, int id) {
        return p.activity().getString(id);
    }

    /**
     * Confirms the read with OK, waits for label_dqpzcg, and then goes back from that message.
     */
    void readConfig(Person p) {
        p.steps("menu:menu_btn_read_cfg", "click:" + s(p, R.string.label_ok));
        until(p, s(p, R.string.label_dqpzcg));
        p.step("back");
    }

    /** The value a slider (SlipView and its kin) holds. */
    static int slip(Person p, String id) {
        // Reflection reaches getValue on any slider type, not only SlipView. A missing method or a
        // failed call fails the test as an AssertionError, and the result must be an Integer for
        // the cast.
        try {
            Object v = p.find(id);
            return (Integer) v.getClass().getMethod("getValue").invoke(v);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void type(Person p, String slipId, String text) {
        ((TextView) p.find(slipId).findViewById(R.id.editText)).setText(text);
    }

    @Test
    public void modelSwitchKeepsTheConnectedModel() {
        Person p = Person.launcher();
        // With nothing connected, navigation indexes 2, 10 and 3 each open the main activity of
        // their own family.
        p.step("nav:2");
        assertTrue(p.activity() instanceof ActivityMainHgm4010);
        p.step("nav:10");
        assertTrue(p.activity() instanceof ActivityMainHgm4100lt);
        p.step("nav:3");
        assertTrue(p.activity() instanceof ActivityMainHgm4020);
        p.step("wait:2500");                             // the launcher's service ends its last poll

        // Once HGM4020 is connected, index 2 must not switch to HGM4010: the screen stays, shows
        // label_ljztxbyxggxh, and the bar returns to index 3.
        p = connected("HGM4020", 3);
        p.step("nav:2");
        assertTrue(p.activity() instanceof ActivityMainHgm4020);
        assertTrue(p.screen().contains(s(p, R.string.label_ljztxbyxggxh)));
        assertEquals(3, p.activity().getActionBar().getSelectedNavigationIndex());
    }

    @Test
    public void connectAndDisconnectOverBleAndUsb() {
        Person p = connected("HGM4010", 2);
        assertTrue(MyBluetoothGattCallback.connectStateBle);
        p.steps("menu:menu_btn_conn", "wait:300");
        // The connect menu names the linked device, and tapping viewDevice ends the BLE link.
        assertTrue(p.screen().contains("tvDevName: HGM4010-SI"));
        p.steps("click:viewDevice", "wait:1000");
        assertFalse(MyBluetoothGattCallback.connectStateBle);
        p.step("back");
        // USB: the base activity listens for the attach broadcast and swaps the menu item.
        StandIn.attachUsb(p.activity(), c);
        p.step("wait:300");
        // After the attach broadcast the menu carries menu_btn_usbconn, and detaching removes it
        // again.
        assertTrue(p.screen(), p.screen().contains("[menu] menu_btn_usbconn"));
        StandIn.detachUsb(p.activity());
        p.step("wait:300");
        assertFalse(p.screen().contains("[menu] menu_btn_usbconn"));
    }

    @Test
    public void configReadShowsTheRegistersOnEverySubScreen() {
        Person p = connected("HGM4020", 3);
        readConfig(p);
        p.step("click:" + s(p, R.string.label_mkpz));
        // Each row is a config button, a slider on its screen, and the value the read must place
        // there from the Controller; cfgBtn_dskj and cfgBtn_dsbkj both show slip_cxyxsj.
        String[][] screens = {
                {"cfgBtn_mksz", "slip_mkdz", "1"}, {"cfgBtn_sd", "slip_sdqyfz", "190"},
                {"mnBtn_lsjl", "slip_fdgytjfz", "264"}, {"cfgBtn_dsq", "slip_qdsj", "10"},
                {"cfgBtn_fdj", "slip_fdjcs", "120"}, {"cfgBtn_fz", "slip_mzdl", "400"},
                {"cfgBtn_kg", "slip_kgzhys", "2"}, {"cfgBtn_kglsrk", "slip_yssj1", "20"}, {"cfgBtn_dskj", "slip_cxyxsj", "30"},
                {"cfgBtn_dsbkj", "slip_cxyxsj", "30"}, {"cfgBtn_wh", "slip_whsj", "500"}};
        for (String[] sc : screens) {
            p.step("click:" + sc[0]);
            assertEquals(sc[0], Integer.parseInt(sc[2]), slip(p, sc[1]));
            p.step("back");
        }
        // The sensor screen and the relay output screen are checked on their own, one by slider
        // value and the other by a spinner's text.
        p.step("click:cfgBtn_cgq");
        assertEquals(98, slip(p, "slip_swggtjz"));
        p.step("back");
        p.step("click:cfgBtn_jdqsck");
        assertTrue(p.screen(), p.screen().contains("spinner2: [05 Common alarm]"));
    }

    @Test
    public void configWriteAsksForThePasswordAndReachesTheRegister() {
        Person p = connected("HGM4010", 2);
        readConfig(p);
        p.steps("click:" + s(p, R.string.label_mkpz), "click:cfgBtn_dsq");
        type(p, "slip_qdsj", "99");                      // past the 60 s maximum: held at 60
        assertEquals(60, slip(p, "slip_qdsj"));
        type(p, "slip_qdsj", "15");
        p.steps("menu:menu_btn_write_cfg", "click:" + s(p, R.string.label_ok));
        // Writing asks for the password in a dialog holding tvPassword; the wait allows up to 12 s
        // for it.
        assertTrue(p.until(() -> p.dialog() != null && p.dialog().findViewById(R.id.tvPassword) != null, 12000));
        // The controller's password is not the default one: the app asks for it.
        p.steps("type:tvPassword=1111", "click:btnOK");
        // A wrong password brings label_mmcw and then the dialog again, and nothing has been
        // written: 1010 still holds the 10 read before.
        assertTrue(p.until(() -> p.screen().contains(s(p, R.string.label_mmcw)), 12000));
        assertTrue(p.until(() -> p.dialog() != null && p.dialog().findViewById(R.id.tvPassword) != null, 12000));
        assertEquals(10, c.reg(1010));
        // With 1234 the write goes through: 1010 gets the typed 15, and 1073 holds the accepted
        // password.
        p.steps("type:tvPassword=1234", "click:btnOK");
        assertTrue(p.until(() -> p.screen().contains(s(p, R.string.label_xrpzcg)), 15000));
        assertEquals(15, c.reg(1010));
        assertEquals(1234, c.reg(1073));
    }

    @Test
    public void maintenancePasswordStaysWhenItsFieldIsLeftEmpty() {
        Person p = connected("HGM4010", 2);
        // Register 2025 is set before the read, so the maintenance screen shows 4321 taken from
        // the Controller.
        c.setReg(2025, 4321);
        readConfig(p);
        p.steps("click:" + s(p, R.string.label_mkpz), "click:cfgBtn_wh");
        assertTrue(p.screen(), p.screen().contains("tvPassword: [4321]"));
        // Emptying tvPassword and leaving must keep 4321 in the service instead of storing an
        // empty or zero value.
        p.steps("type:tvPassword=", "back");
        assertEquals(4321, ((ActivityBaseHgm4000) p.activity()).service.getValue(2025));
    }

    @Test
    public void cloudModuleAddressStaysWhenTheModelListIsUsed() throws Exception {
        c = Controller.forModel("HGM4020");
        // The json extra names the cloud host and the relay path that StandIn.startCloud returns;
        // ActivityMainHgm420 then opens the main activity of the model read through the relay.
        String json = new JSONObject().put("hostid", StandIn.CLOUD_HOST).put("serverPath", StandIn.startCloud(c)).toString();
        try {
            Person p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm420.class).putExtra("json", json));
            p.steps("wait:1000");
            assertTrue(p.activity() instanceof ActivityMainHgm4020);    // the model read through the relay
            // Item 4 of the sp spinner sets BaseApplication.MKDZ to "5", one more than the index.
            // The value must survive switching to HGM4010 and back to HGM4020, and must show again
            // in sp.
            p.steps("pick:sp:4", "wait:500");
            assertEquals("5", BaseApplication.MKDZ);
            p.steps("nav:2", "wait:500");
            assertEquals("5", BaseApplication.MKDZ);
            assertTrue(p.activity() instanceof ActivityMainHgm4010);
            p.steps("nav:3", "wait:500");
            assertTrue(p.activity() instanceof ActivityMainHgm4020);
            assertEquals("5", BaseApplication.MKDZ);
            assertTrue(p.screen(), p.screen().contains("sp: [5]"));
        } finally {
            // isCloud and MKDZ are static, so they return to their starting values even when an
            // assertion fails.
            BaseApplication.isCloud = false;
            BaseApplication.MKDZ = "1";
        }
    }

    @Test
    public void configWriteCutOffMidwayIsReportedAsFailed() {
        Person p = connected("HGM4100LT", 10);
        readConfig(p);
        p.steps("click:" + s(p, R.string.label_mkpz), "click:cfgBtn_dsq");
        type(p, "slip_qdsj", "15");
        c.writesLeft = 1;                                // the controller stops answering after the first register write
        p.steps("menu:menu_btn_write_cfg", "click:" + s(p, R.string.label_ok));
        assertTrue(p.until(() -> p.dialog() != null && p.dialog().findViewById(R.id.tvPassword) != null, 12000));
        p.steps("type:tvPassword=1234", "click:btnOK");
        // Waits for either outcome, so a wrong success ends the wait at once and the next
        // assertion reports it.
        assertTrue(p.until(() -> p.screen().contains(s(p, R.string.label_xrpzsb))
                || p.screen().contains(s(p, R.string.label_xrpzcg)), 20000));
        assertTrue(p.screen(), p.screen().contains(s(p, R.string.label_xrpzsb)));
    }

    @Test
    public void cloudConfigReadWithTheServerGoneSaysItFailed() throws Exception {
        c = Controller.forModel("HGM4100LT");
        String json = new JSONObject().put("hostid", StandIn.CLOUD_HOST).put("serverPath", StandIn.startCloud(c)).toString();
        Person p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm420.class).putExtra("json", json));
        try {
            p.steps("wait:1500", "click:" + s(p, R.string.label_mkpz));
            StandIn.stopCloud();                         // the phone can no longer reach the server
            p.steps("menu:menu_btn_read_cfg", "click:" + s(p, R.string.label_ok));
            // With the server gone, the read must end in label_dqpzsb within the 12 s of until.
            until(p, s(p, R.string.label_dqpzsb));
        } finally {
            BaseApplication.isCloud = false;
        }
    }

    @Test
    public void cloudConfigWriteTheControllerDoesNotAcknowledgeSaysItFailed() throws Exception {
        c = Controller.forModel("HGM4020");
        String json = new JSONObject().put("hostid", StandIn.CLOUD_HOST).put("serverPath", StandIn.startCloud(c)).toString();
        Person p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm420.class).putExtra("json", json));
        try {
            p.steps("wait:1500", "click:" + s(p, R.string.label_mkpz), "menu:menu_btn_read_cfg", "click:" + s(p, R.string.label_ok));
            until(p, s(p, R.string.label_dqpzcg));
            p.steps("click:cfgBtn_dsq");
            type(p, "slip_qdsj", "15");
            c.writesLeft = 0;                            // reads are relayed, register writes never acknowledged
            p.steps("menu:menu_btn_write_cfg", "click:" + s(p, R.string.label_ok));
            until(p, s(p, R.string.label_xrpzsb));
        } finally {
            BaseApplication.isCloud = false;
        }
    }

    @Test
    public void cloudConfigReadTheControllerDoesNotAnswerSaysItFailed() throws Exception {
        c = Controller.forModel("HGM4020");
        String json = new JSONObject().put("hostid", StandIn.CLOUD_HOST).put("serverPath", StandIn.startCloud(c)).toString();
        Person p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm420.class).putExtra("json", json));
        try {
            p.steps("wait:1500", "click:" + s(p, R.string.label_mkpz));
            c.silent = true;                             // the controller stops answering the relay
            // Counts the requests already sent by polling before the read, so only the read's own
            // requests are measured.
            int sent = c.requests().size();
            p.steps("menu:menu_btn_read_cfg", "click:" + s(p, R.string.label_ok));
            until(p, s(p, R.string.label_dqpzsb));
            assertTrue(c.requests().size() - sent <= 4); // the first read and three resends, no flood
        } finally {
            BaseApplication.isCloud = false;
        }
    }

    @Test
    public void configFileSavedAndOpenedAgain() throws Exception {
        Person p = connected("HGM4100LT", 10);
        readConfig(p);
        // A name with a slash is refused with label_qsrhsdwjm; site1 is then saved as site1.hgm in
        // the config folder.
        p.steps("menu:menu_btn_save_cfg1", "type:tvFileName=a/b", "click:btnOK");
        assertTrue(p.screen().contains(s(p, R.string.label_qsrhsdwjm)));
        p.steps("type:tvFileName=site1", "click:btnOK");
        File saved = new File(FileUtils.getCfgFolder(p.activity()), "site1.hgm");
        assertTrue(saved.isFile());
        // A file that is not XML is placed beside it, to check that opening it fails and the file
        // list stays open.
        java.nio.file.Files.write(new File(saved.getParentFile(), "bad.hgm").toPath(), "not a config".getBytes());
        p.steps("back", "menu:menu_btn_create_cfg", "back");
        ServiceBle4000lt service = ((ActivityBaseHgm4100lt) p.activity()).service;
        // Creating a new config loads the defaults, where 1010 holds 8; opening site1.hgm below
        // brings back the 10 read from the Controller.
        assertEquals(8, service.getValue(1010));           // the defaults of config4010n
        // Tapping bad.hgm leaves the dialog up with site1.hgm still listed.
        p.steps("menu:menu_btn_open_cfg", "click:bad.hgm");
        assertTrue(p.dialog() != null && p.screen().contains("site1.hgm"));
        p.steps("click:site1.hgm", "back");
        assertEquals(10, service.getValue(1010));          // the controller's value, from the file
    }

    @Test
    public void monitorShowsAndFollowsTheLiveRegisters() {
        Person p = connected("HGM4020", 3);
        p.steps("click:" + s(p, R.string.label_mkjk), "click:mnBtn_fdjzzt");
        // The engine page shows register 23 as 1500 with its unit, and register 1058 gives the
        // function text of input 1.
        until(p, "fdjzs: 1500r/min");
        assertTrue(p.screen().contains("title_srk1: 02 Alarm mute"));   // input 1 function from 1058
        // Each setReg must reach the screen on a later poll: register 23 on the engine page and
        // register 7 on the electrical page.
        c.setReg(23, 1520);
        until(p, "fdjzs: 1520r/min");
        p.steps("back", "click:mnBtn_dlxs");
        until(p, "fd_u1: 228");
        c.setReg(7, 231);
        until(p, "fd_u1: 231");
    }

    @Test
    public void controlPageCommandsReachTheCoils() {
        Person p = connected("HGM4020", 3);
        p.steps("click:" + s(p, R.string.label_mkjk), "click:mnBtn_fdjzzt", "wait:500", "click:" + s(p, R.string.label_control));
        // Cancelling the confirm dialog sends nothing, so coil 0 stays off.
        p.steps("click:btnKJ", "click:" + s(p, R.string.label_cancel), "wait:500");
        assertFalse(c.coil(0));                          // start is sent only once confirmed
        // Start and stop each need an OK. Every other button sends at once, setting the coil
        // listed beside it in the table.
        p.steps("click:btnKJ", "click:" + s(p, R.string.label_ok), "wait:800");
        p.steps("click:btnGJ", "click:" + s(p, R.string.label_ok), "wait:800");
        String[][] buttons = {{"btnSD", "4"}, {"btnZD", "3"}, {"btnFDKG", "5"}, {"btnSDKG", "6"},
                {"btnSpeedUp", "11"}, {"btnSpeedDown", "12"}, {"btnSpeedWait", "13"}};
        for (String[] b : buttons) p.steps("click:" + b[0], "wait:800");
        // Coils 0 and 1 come from start and stop, and the rest come from the button table.
        for (int coil : new int[]{0, 1, 3, 4, 5, 6, 11, 12, 13}) assertTrue("coil " + coil, c.coil(coil));
    }

    @Test
    public void alarmListShowsTheAlarmBits() {
        Person p = connected("HGM4100LT", 10);
        // The test waits for the status menu item to appear before using it.
        until(p, "[menu] menu_btn_conn_stat");
        p.step("menu:menu_btn_conn_stat");
        String screen = until(p, "Over speed shutdown");
        assertTrue(screen, screen.contains("High temperature warning"));
        // Clearing coil 9 and setting coil 14 change the list on a later poll: the over speed
        // entry goes and the over voltage entry appears.
        c.setCoil(9, false);
        c.setCoil(14, true);
        until(p, "Generator over voltage");
        assertFalse(p.screen().contains("Over speed shutdown"));
    }

    @Test
    public void calibrationReadsChangesAndWritesTheCounters() {
        Person p = connected("HGM4100LT", 10);
        p.step("click:" + s(p, R.string.label_sjjz));
        // The count 321 comes from the Controller, and after btnJZ the editable slider holds the
        // same value.
        until(p, "tvTotalTimes: 321");
        p.step("click:btnJZ");
        until(p, "321");
        assertEquals(321, slip(p, "tvTotalTimes"));
        // 20005 is written split over two registers as 2 × 10000 + 5: register 0xc4 gets 2 and
        // register 0xc5 gets 5.
        type(p, "tvTotalTimes", "20005");
        p.steps("click:btnSetTimes", "wait:1500");
        assertEquals(2, c.reg(0xc4));
        assertEquals(5, c.reg(0xc5));
    }

    @Test
    public void calibrationSetsTheClockThePickerShows() {
        Person p = connected("HGM4100LT", 10);
        Calendar now = Calendar.getInstance();           // the device clock shows what the picker starts on
        int hour = now.get(Calendar.HOUR_OF_DAY);
        c.setReg(76, hour);
        c.setReg(77, now.get(Calendar.MINUTE));
        p.steps("click:" + s(p, R.string.label_sjjz), "click:btnJZ");
        until(p, "321");
        p.steps("click:btnSetDateTime", "wait:1500");
        assertEquals(0, c.reg(78));                      // written: seconds go as 0
        // The hour written back equals the one set, because the picker began on the current time
        // that registers 76 and 77 now hold.
        assertEquals(hour, c.reg(76));
    }

    @Test
    public void sensorCurvesAndHistory() {
        Person p = connected("HGM4010", 2);
        readConfig(p);
        // Item 1 of the curve type spinner and btn load that curve, whose second point slip_y2
        // shows from register 1115.
        p.steps("click:" + s(p, R.string.label_mkpz), "click:cfgBtn_cgq", "pick:spinner_qxlx:1", "click:btn");
        assertEquals(100, slip(p, "slip_y2"));            // register 1115 of the temperature curve
        type(p, "slip_y2", "95");
        // btn_2 stores the edited point; the check reads the copy held by the service.
        p.step("click:btn_2");
        ServiceBle4000 service = ((Activity07_1CGQ) p.activity()).service;
        assertEquals(95, service.getValue(1115));
        // The programmable sensor page (fourth page) with a temperature input and a custom curve.
        p.step("click:" + s(p, R.string.label_kbccgq_title));
        // The pages of viewPager are its children, so child 3 is the fourth page.
        View kbc = ((ViewGroup) p.find("viewPager")).getChildAt(3);
        ((Spinner) kbc.findViewById(R.id.spinner_srlx)).setSelection(1);
        // Short waits let each spinner's selection take effect before the next step.
        p.step("wait:100");
        ((Spinner) kbc.findViewById(R.id.spinner_qxlx)).setSelection(1);
        p.step("wait:100");
        kbc.findViewById(R.id.btn).performClick();
        p.step("wait:100");
        // The custom curve of the programmable sensor shows 15 from register 1163 in slip_y2.
        assertEquals(15, slip(p, "slip_y2"));             // register 1163
        p.steps("back", "back", "back");

        p.step("click:" + s(p, R.string.label_lssj));
        // The history read shows the Controller's event with index 03 and its text.
        String screen = until(p, "Loss of speed signal");
        assertTrue(screen, screen.contains("textIndex: 03"));
        // An empty name is refused; events is then saved as events.txt in the history folder, and
        // a length over 60 bytes shows that records were written.
        p.steps("menu:menu_btn_save_history", "type:tvFileName=", "click:btnOK");
        assertTrue(p.screen().contains(s(p, R.string.label_qsrhsdwjm)));
        p.steps("type:tvFileName=events", "click:btnOK");
        assertTrue(new File(FileUtils.getHistoryFolder(p.activity()), "events.txt").length() > 60);
        // ActivityCGQQX is launched on its own and must contain its spinner.
        Person.launch(ActivityCGQQX.class).find("spinner");
    }

    @Test
    public void pressureCurveDefaultsOfTheCurrentAndVoltageTypes() {
        Person p = connected("HGM4100LT", 10);
        int[][] types = {{10, 0, 50}, {9, 40, 200}};      // 0-5 V: 0.0..5.0 V; 4-20 mA: 4.0..20.0 mA
        for (int[] t : types) {
            // Register 1082 picks the sensor type. The config is read again on each pass so the
            // new type reaches the screens.
            c.setReg(1082, t[0]);
            readConfig(p);
            // Child 1 of viewPager is the page the label_ylcgq tab opened, and its btn loads that
            // type's default curve.
            p.steps("click:" + s(p, R.string.label_mkpz), "click:cfgBtn_cgq", "click:" + s(p, R.string.label_ylcgq), "wait:500");
            ((ViewGroup) p.find("viewPager")).getChildAt(1).findViewById(R.id.btn).performClick();
            p.steps("wait:300", "click:btn_1");
            // slip_x1 and slip_x8 hold the first and last curve points in tenths, so 50 means 5.0
            // V and 200 means 20.0 mA.
            assertEquals(t[1], slip(p, "slip_x1"));
            assertEquals(t[2], slip(p, "slip_x8"));
            // btn_3 and two backs return to the main screen for the next pass.
            p.steps("click:btn_3", "back", "back");
        }
    }

    @Test
    public void settingsOpenTheFoldersAndAbout() {
        Person p = Person.launcher();
        // With no device, settings open the config and history folders as file lists and show
        // about as a dialog.
        p.steps("nav:10", "click:" + s(p, R.string.label_rjsz), "click:settingBtn_cfgFolder");
        assertTrue(p.activity() instanceof ActivityFileList);
        p.steps("back", "click:settingBtn_historyFolder");
        assertTrue(p.activity() instanceof ActivityFileList);
        p.steps("back", "click:settingBtn_about");
        assertTrue(p.dialog() != null);
    }
}
