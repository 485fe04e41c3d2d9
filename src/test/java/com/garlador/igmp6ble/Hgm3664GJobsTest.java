/*
 * Drives the CMM3664G gateway screens end to end with a Person that taps, types and waits. The
 * Controller is reached over BLE through StandIn or attached over USB, and the tests check what
 * the screens show and which registers the Controller ends up holding. freshApp clears the app's
 * static connection flags before each test. Most tests go through connected, which launches the
 * main grid and connects from the menu, and then readConfig, which must run before a config screen
 * shows the Controller's values. tearDown resets StandIn after each test.
 */
package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.garlador.igmp6ble.hgm3664G.ActivityBaseHgm3664G;
import com.garlador.igmp6ble.hgm3664G.ActivityMainHgm3664G;
import com.garlador.igmp6ble.hgm3664G.ServiceBle3664G;
import com.garlador.igmp6ble.fileActivity.ActivityFileList;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.standin.Controller;
import com.garlador.standin.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.lang.reflect.Modifier;

/** Jobs of the CMM3664G gateway screens against the controller stand-in over BLE. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowManagedDialogs.class)
public class Hgm3664GJobsTest {
    /**
     * Set by connected or by a test itself; assertions read the registers the app wrote from it,
     * and tests change live registers through it.
     */
    Controller c;

    @After
    public void tearDown() {
        // Resets StandIn so no link or Controller carries over into the next test.
        StandIn.reset();
    }

    /** The app's static link flags outlive a test in the same JVM: start with nothing connected. */
    @Before
    public void freshApp() throws Exception {
        BaseApplication.usbConn = false;
        // Reflection clears every static boolean in these classes whose name starts with flagConn
        // or connectState, without naming each field.
        for (Class<?> k : new Class<?>[]{MyBluetoothGattCallback.class, BaseServiceBle.class,
                ActivityBaseHgm6100.class, ActivityBaseHgm3664G.class}) {
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == boolean.class
                        && (f.getName().startsWith("flagConn") || f.getName().startsWith("connectState"))) {
                    // The fields may be private, so access is opened before setBoolean; null
                    // stands for the missing instance because the fields are static.
                    f.setAccessible(true);
                    f.setBoolean(null, false);
                }
            }
        }
    }

    /**
     * Connects in the order a user would: open the connect menu, pick the device named
     * CMM3664G-SI, wait, leave the list, and wait again. It then polls for up to 10 s until the
     * service has read model 9.
     */
    Person connected() {
        c = Controller.forModel("CMM3664G");
        StandIn.ble(c, "CMM3664G-SI", "00:11:22:33:44:99");
        BaseApplication.devModel = 9;                   // the main grid as HDModelUtil.jump opens it
        Person p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm3664G.class).putExtra("model", 9));
        p.steps("menu:menu_btn_conn", "wait:300", "click:CMM3664G-SI", "wait:2500", "back", "wait:2500");
        // a busy machine may take longer to read the model after connecting
        p.until(() -> ((ActivityBaseHgm3664G) p.activity()).service.devModel == 9, 10000);
        return p;
    }

    /**
     * Polls in 250 ms steps, at most 48 times, so a text has about 12 s to appear; on failure the
     * whole screen dump becomes the assertion message.
     */
    static String until(Person p, String text) {
        for (int i = 0; i < 48 && !p.screen().contains(text); i++) p.step("wait:250");
        String screen = p.screen();
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    String s(Person p, int id) {
        return p.activity().getString(id);
    }

    /**
     * The read needs the OK of the confirm dialog; label_dqpzcg marks its end, and back then
     * leaves that message.
     */
    void readConfig(Person p) {
        p.steps("menu:menu_btn_read_cfg", "click:" + s(p, R.string.label_ok));
        until(p, s(p, R.string.label_dqpzcg));
        p.step("back");
    }

    /**
     * Returns the number the SlipView holds after it has applied its limits to what was typed.
     */
    static int slip(Person p, String id) {
        return ((SlipView) p.find(id)).getValue();
    }

    /**
     * Types into the editText inside the slider view the way a user would; the slider then applies
     * its range, as 99999 held at 3600 shows below.
     */
    static void type(Person p, String slipId, String text) {
        ((TextView) p.find(slipId).findViewById(R.id.editText)).setText(text);
    }

    @Test
    public void modelSwitchKeepsTheConnectedModel() {
        Person p = Person.launcher();
        // With nothing connected, navigation index 9 opens the CMM3664G main grid.
        p.step("nav:9");
        assertTrue(p.activity() instanceof ActivityMainHgm3664G);
        p.step("wait:2500");                             // the launcher's service ends its last poll
        p = connected();
        // Once a device is connected, choosing index 2 must not leave the connected model: the
        // screen stays, shows label_ljztxbyxggxh, and the bar returns to index 9.
        p.step("nav:2");
        assertTrue(p.activity() instanceof ActivityMainHgm3664G);
        assertTrue(p.screen().contains(s(p, R.string.label_ljztxbyxggxh)));
        assertEquals(9, p.activity().getActionBar().getSelectedNavigationIndex());
    }

    @Test
    public void connectAndDisconnect() {
        Person p = connected();
        assertTrue(MyBluetoothGattCallback.connectStateBle);
        // The connect menu lists the linked device as viewDevice, and tapping it drops the BLE
        // link.
        p.steps("menu:menu_btn_conn", "wait:300", "click:viewDevice", "wait:1000", "back");
        assertFalse(MyBluetoothGattCallback.connectStateBle);
    }

    @Test
    public void configReadShowsTheRegistersOnEveryScreen() {
        Person p = connected();
        readConfig(p);
        p.step("click:" + s(p, R.string.label_mkpz));
        // Each row names a config screen and two texts that its fields must show from the
        // Controller's registers after the read.
        String[][] screens = {{"Gateway", "zdmc: [Site 7 gateway]", "port: [9090]"}, {"GSM", "et_apn: [cmnet]", "et_pin: [1234]"},
                {"GPS", "tVValue: 120m", "[x] GPS enabled"}, {"Cloud", "ryname: [J. Smith]", "sq: [UTC+08:00]"},
                {"Inputs", "srk1: [Remote start]", "tVValue: 5.0s"}};
        for (String[] sc : screens) {
            p.step("click:" + sc[0]);
            String screen = p.screen();
            assertTrue(screen, screen.contains(sc[1]) && screen.contains(sc[2]));
            p.step("back");
        }
    }

    @Test
    public void configWriteReachesTheRegisters() {
        Person p = connected();
        readConfig(p);
        // Types Ann as the owner name and picks item 0 of the link spinner; the write below must
        // carry that 0 to register 5017.
        p.steps("click:" + s(p, R.string.label_mkpz), "click:Cloud", "type:ryname=Ann", "pick:link:0");
        type(p, "slip_lsjg", "99999");                  // past the 3600 s maximum: held at 3600
        assertEquals(3600, slip(p, "slip_lsjg"));
        p.steps("back", "click:Gateway", "type:port=502", "back");
        p.steps("menu:menu_btn_write_cfg", "click:" + s(p, R.string.label_ok));
        until(p, s(p, R.string.label_xrpzcg));
        // Owner name letters go one per register from 1860, so 'A' fills the first register.
        assertEquals('A', c.reg(1860));
        assertEquals(0, c.reg(1863));                   // the rest of the old name is cleared
        assertEquals(0, c.reg(5017));
        // Register 5011 gets the clamped 3600, and 1158 gets the typed port 502.
        assertEquals(3600, c.reg(5011));
        assertEquals(502, c.reg(1158));
    }

    @Test
    public void emptiedNumberFieldsKeepTheirRegisters() {
        Person p = connected();
        readConfig(p);
        // Empties the port field and both coordinate fields, then leaves; the port check shows the
        // service still holds the 9090 read from the Controller.
        p.steps("click:" + s(p, R.string.label_mkpz), "click:Gateway", "type:port=", "back",
                "click:GPS", "type:jd=", "type:wd=", "back");
        ServiceBle3664G service = ((ActivityBaseHgm3664G) p.activity()).service;
        assertEquals(9090, service.getValue(1158));       // leaving with empty fields keeps the values
    }

    @Test
    public void emptiedPinAndLongTextsAreSavedOnLeaving() {
        Person p = connected();
        readConfig(p);
        // Unticks cb_pin and empties its field, then types an APN of 43 characters and an owner
        // name of 27 characters, both longer than their register ranges.
        p.steps("click:" + s(p, R.string.label_mkpz), "click:GSM", "click:cb_pin", "type:et_pin=",
                "type:et_apn=internet.provider.example.com.apn.long.name", "back",
                "click:Cloud", "type:ryname=Johnathan Smithson-Williams", "back");
        ServiceBle3664G service = ((ActivityBaseHgm3664G) p.activity()).service;
        assertEquals(1234, service.getValue(1302));       // an empty PIN keeps the stored one
        // The APN packs two characters per register from 1303, the first in the low byte, so "in"
        // of internet gives ('n' << 8) + 'i'.
        assertEquals(('n' << 8) + 'i', service.getValue(1303));
        // 1322 is the 20th register from 1303 and holds characters 39 and 40, '.' and 'n'; the
        // last three characters, "ame", are dropped.
        assertEquals(('n' << 8) + '.', service.getValue(1322));   // the APN's 20 registers hold its first 40 chars
        // 1879 is the 20th owner register from 1860, and the 20th character of the name is 'W';
        // everything after it is dropped.
        assertEquals('W', service.getValue(1879));       // the owner's 20 registers hold its first 20 chars
    }

    @Test
    public void configFileSavedAndOpenedAgain() {
        Person p = connected();
        readConfig(p);
        // An empty file name is refused with the label_qsrhsdwjm prompt, and the dialog stays up
        // for a second try.
        p.steps("menu:menu_btn_save_cfg1", "type:tvFileName=", "click:btnOK");
        assertTrue(p.screen().contains(s(p, R.string.label_qsrhsdwjm)));
        // After gateway7 is saved, creating a new config replaces the service values with the
        // defaults of the bundled file.
        p.steps("type:tvFileName=gateway7", "click:btnOK", "back", "menu:menu_btn_create_cfg", "back");
        ServiceBle3664G service = ((ActivityBaseHgm3664G) p.activity()).service;
        assertEquals(8080, service.getValue(1158));       // the defaults of cmm3664g
        // Opening the saved file loads the values read from the Controller back into the same
        // service.
        p.steps("menu:menu_btn_open_cfg", "click:gateway7.hgm", "back");
        assertEquals(9090, service.getValue(1158));       // the controller's value, from the file
    }

    @Test
    public void monitorFollowsTheLiveRegisters() {
        Person p = connected();
        p.step("click:" + s(p, R.string.label_mkjk));
        // The monitor shows live registers; 7 is what the Controller holds at start.
        String screen = until(p, "wxgs: 7");
        assertTrue(screen, screen.contains("jd: 121.5") && screen.contains("mksj: 2026-3-15"));
        // Changing register 9 on the Controller must reach the monitor on a later poll, with no
        // action in the app.
        c.setReg(9, 8);
        until(p, "wxgs: 8");
    }

    @Test
    public void monitorShowsTheLiveRegistersOverUsb() {
        c = Controller.forModel("CMM3664G");
        BaseApplication.devModel = 9;
        Person p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm3664G.class).putExtra("model", 9));
        // There is no BLE link here: the USB attach alone must let the monitor read the registers.
        StandIn.attachUsb(p.activity(), c);
        p.steps("wait:1000", "click:" + s(p, R.string.label_mkjk));
        until(p, "wxgs: 7");
    }

    @Test
    public void calibrationSetsTheClock() {
        Person p = connected();
        p.step("click:" + s(p, R.string.label_sjjz));
        until(p, "tvDate: 2026-03-15");
        p.steps("click:btnJZ", "wait:2500");
        ((DatePicker) p.find("datePicker")).updateDate(2027, 0, 2);
        p.steps("click:btnSetDateTime", "wait:2500");
        // Registers 32, 33 and 34 take year, month and day. The picker counts months from 0, so
        // month 0 is written as 1, and the year 2027 goes as 27.
        assertEquals(27, c.reg(32));
        assertEquals(1, c.reg(33));
        assertEquals(2, c.reg(34));
    }

    @Test
    public void updateModeAndFirmwareFile() throws Exception {
        Person p = connected();
        p.steps("click:" + s(p, R.string.label_rjsz), "click:" + s(p, R.string.label_updata));
        View on = p.activity().findViewById(R.id.img_sjms);
        // Waits up to 32 × 250 ms = 8 s for the update-mode image to hide once the module's status
        // has been read.
        for (int i = 0; i < 32 && on.getVisibility() == View.VISIBLE; i++) p.step("wait:250");
        assertEquals(View.INVISIBLE, on.getVisibility());   // the module reports: not in update mode
        // btn_sjms asks for update mode; the image must then show, and the Controller's UPDATAMODE
        // register must read 1.
        p.step("click:btn_sjms");
        for (int i = 0; i < 32 && on.getVisibility() != View.VISIBLE; i++) p.step("wait:250");
        assertEquals(View.VISIBLE, on.getVisibility());
        assertEquals(1, c.reg(ServiceBle3664G.UPDATAMODE));
        // The system file picker answers with a firmware file of 60 bytes.
        File fw = new File(p.activity().getCacheDir(), "fw.bin");
        byte[] bytes = new byte[60];
        // Bytes 1 to 60 make each position recognisable once it lands in the registers.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i + 1);
        Files.write(fw.toPath(), bytes);
        p.step("click:btn_selectFile");
        // The screen dump shows that the app asked for a GET_CONTENT picker outside itself instead
        // of opening a screen of its own.
        assertTrue(p.screen().contains("[started outside the app] Intent { act=android.intent.action.GET_CONTENT"));
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        // receiveResult answers the matching pick intent with the file's Uri, as the picker would.
        shadowOf(p.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(fw)));
        p.step("wait:1500");
        // Each firmware byte lands in its own register from UPDATAADD: the first reads 1, and the
        // 60th, at UPDATAADD + 59, reads 60.
        assertEquals(1, c.reg(ServiceBle3664G.UPDATAADD));
        assertEquals(60, c.reg(ServiceBle3664G.UPDATAADD + 59));
    }

    @Test
    public void firmwareFileOverUsb() throws Exception {
        c = Controller.forModel("CMM3664G");
        BaseApplication.devModel = 9;
        Person p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), ActivityMainHgm3664G.class).putExtra("model", 9));
        StandIn.attachUsb(p.activity(), c);
        File fw = new File(p.activity().getCacheDir(), "fw.bin");
        Files.write(fw.toPath(), new byte[] {7, 8, 9});
        // The file step answers the picker with fw directly, with no intent result needed.
        p.steps("wait:1000", "click:" + s(p, R.string.label_rjsz), "click:" + s(p, R.string.label_updata),
                "click:btn_selectFile", "file:" + fw, "wait:1000");
        // Over USB the three bytes 7, 8 and 9 land in UPDATAADD to UPDATAADD + 2.
        assertEquals(7, c.reg(ServiceBle3664G.UPDATAADD));
        assertEquals(9, c.reg(ServiceBle3664G.UPDATAADD + 2));
    }

    @Test
    public void settingsOpenTheFolderAndAbout() {
        Person p = Person.launcher();
        // Settings work with no device connected: cfgFolder opens the file list and about shows a
        // dialog.
        p.steps("nav:9", "click:" + s(p, R.string.label_rjsz), "click:settingBtn_cfgFolder");
        assertTrue(p.activity() instanceof ActivityFileList);
        p.steps("back", "click:settingBtn_about");
        assertTrue(p.dialog() != null);
    }
}
