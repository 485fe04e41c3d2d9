package com.garlador.acc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.lifecycle.ViewModelProvider;

import com.garlador.acc.manager.AppManager;
import com.garlador.acc.worker.MainViewModel;
import com.garlador.igmp6ble.Person;
import com.garlador.standin.Controller;
import com.garlador.standin.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

/** The ACC module's jobs, each as a person does it, against the controller stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccJobsTest {
    private Controller c;
    /**
     * The person driving the current activity. connect, configPages, chart and until all use this
     * field, so a test that keeps its own local Person still relies on connect having set it.
     */
    private Person p;

    @After
    public void tearDown() {
        // p stays null when a test fails before launching anything.
        if (p != null) stop(p.activity());
        StandIn.reset();
        // Locale and AppManager settings outlive a test, and the language, slave id 2 and loaded
        // config set by some tests would otherwise reach the next one.
        Locale.setDefault(Locale.US);
        AppManager.INSTANCE.setSlaveId(1);
        AppManager.INSTANCE.setLocalConfig("");
    }

    /** The module's BLE worker stops polling, as the app's back-to-exit does (the next test has its own). */
    private static void stop(Activity a) {
        // Only MainActivity has the view model holding the BLE worker; other activities are left
        // alone.
        if (a instanceof MainActivity) new ViewModelProvider((MainActivity) a).get(MainViewModel.class).getBleWorker().shuntDown();
    }

    /** Opens the module with the stand-in in range, connects through the scan list, waits for the first reads. */
    private Person connect(String module) {
        c = Controller.forModel(module);
        StandIn.ble(c, module, "00:11:22:33:44:55");
        Application app = RuntimeEnvironment.getApplication();
        p = Person.launch(new Intent(app, MainActivity.class).putExtra("module_name", module));
        // The 2200 ms wait comes before opening the scan list. The steps then pick the device and
        // cancel the following dialog, and 12 s passes for the first register reads.
        return p.steps("wait:2200", "click:toolbar_tv_connect", "wait:300", "click:tv_connect",
                "click:button_cancel", "wait:12000");
    }

    /**
     * The screen dump holds lines such as "tv_temp: 85", and a failure message prints the whole
     * dump.
     */
    private static void has(Person p, String... texts) {
        String screen = p.screen();
        for (String t : texts) assertTrue(t + " not in\n" + screen, screen.contains(t));
    }

    /** Lets the app and the stand-in run until the screen shows the text. */
    private void until(String text, long ms) {
        // Polls in 500 ms steps, so 10000 ms means at most 20 waits; if the text never appears,
        // has() fails with the screen.
        for (long t = 0; t < ms && !p.screen().contains(text); t += 500) p.step("wait:500");
        has(p, text);
    }

    @Test
    public void scanConnectDisconnect() {
        // This local shadows the field, but connect also sets the field, so tearDown still stops
        // this activity.
        Person p = connect("ACC4100B");
        has(p, "toolbar_tv_bottom: Connected", "toolbar_tv_top: ACC4100B");
        p.step("click:toolbar_tv_disconnect").step("wait:500");
        has(p, "toolbar_tv_bottom: Disconnected");
    }

    @Test
    public void connectRightAfterOpening() {
        c = Controller.forModel("ACC4100B");
        StandIn.ble(c, "ACC4100B", "00:11:22:33:44:55");
        p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("module_name", "ACC4100B"));
        // These are the same steps as connect() without its opening 2200 ms wait, so connecting
        // starts at once after launch.
        p.steps("click:toolbar_tv_connect", "wait:300", "click:tv_connect", "click:button_cancel", "wait:12000");
        has(p, "toolbar_tv_bottom: Connected");
    }

    @Test
    public void liveStateAndCommands() {
        Person p = connect("ACC4100B");
        has(p, "tv_temp: 85", "tv_oil: 350", "tv_fire_oil: 70");
        // Register 58 feeds tv_temp: raising it from 85 to 90 must show up on the next reads.
        c.setReg(58, 90);
        until("tv_temp: 90", 10000);
        p.steps("click:iv_start", "click:OK", "wait:2500");
        has(p, "Command sent");
        assertTrue(c.coil(0));
        p.steps("click:iv_stop", "click:OK", "wait:2500", "click:iv_load", "click:OK", "wait:2500");
        // Start sets coil 0, stop sets coil 1 and load sets coil 3.
        assertTrue(c.coil(1) && c.coil(3));
    }

    @Test
    public void openBothModulesFromTheModelList() {
        // Positions 14 and 15 of the model list open ACC4100B and ACC7200.
        p = Person.launcher().step("nav:14");
        assertTrue(p.activity() instanceof MainActivity);
        has(p, "toolbar_tv_top: ACC4100B", "tv_start: Start");
        // p is reassigned below and tearDown stops only the last activity, so this one's worker is
        // stopped here.
        stop(p.activity());
        p = Person.launcher().step("nav:15");
        has(p, "toolbar_tv_top: ACC7200", "tv_xiezai: Unload");
    }

    @Test
    public void languageButtonsRestartTheModule() {
        p = Person.launch(SecondActivity.class).step("click:button_ch");
        // The Chinese button stores language 0 and the English button stores 1, and each restarts
        // into MainActivity.
        assertEquals(0, AppManager.INSTANCE.getLanguage());
        assertTrue(p.activity() instanceof MainActivity);
        stop(p.activity());
        p = Person.launch(SecondActivity.class).step("click:button_en");
        assertEquals(1, AppManager.INSTANCE.getLanguage());
        assertTrue(p.activity() instanceof MainActivity);
    }

    @Test
    public void liveDataPagesFollowTheRegisters() {
        connect("ACC7200").step("click:Data");
        has(p, "Speed: 1500 r/min", "Battery Voltage: 24.5 V", "Run Hours: 1234 h", "Engine Message", "Input");
        // Register 50 feeds the speed row, and 1500 becomes 1480.
        c.setReg(50, 1480);
        until("Speed: 1480 r/min", 10000);
    }

    @Test
    public void warningListShowsTheAlarmBits() {
        connect("ACC4100B").step("click:Alarms");
        has(p, "Low Oil Pressure Shutdown", "Battery Low Voltage");
        // Setting bits 0 and 2 replaces the starting alarm bits, so Low Oil Pressure must
        // disappear while the two shutdowns appear.
        c.setReg(30, 0x0005);
        until("High Temperature Shutdown", 10000);
        has(p, "Overspeed Shutdown");
        assertTrue(!p.screen().contains("Low Oil Pressure"));
    }

    /** A person shows the config pages from the settings page (a wrong password first). */
    private Person configPages() {
        // Password 1 is rejected with a toast, and 1234 is accepted on the second try.
        p.steps("click:Settings", "click:Config pages", "type:edit_text=1", "click:OK");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        return p.steps("click:Config pages", "type:edit_text=1234", "click:OK", "click:Show config pages", "click:OK",
                "wait:500", "click:navigation_config", "wait:1500");
    }

    @Test
    public void configTabsChangeValuesThroughEachDialog() {
        connect("ACC4100B");
        configPages().step("click:Basic");
        has(p, "Module Settings", "Start Delay: 5s", "ECU Enable: 1", "Language: English", "Alarm Inputs: Input 1,Input 3,", "Password: ****");
        // 5000 is out of range and the dialog stays open, so the next type step edits the same
        // et_value.
        p.steps("click:Start Delay: 5s", "type:et_value=5000");
        has(p, "Value out of range");
        p.steps("type:et_value=10", "click:OK", "click:ECU Enable: 1", "click:Off", "click:OK",
                "click:Language: English", "click:Russian", "click:OK",
                "click:Alarm Inputs: Input 1,Input 3,", "click:Input 2", "click:OK",
                "click:Password: ****", "type:edit_text=4321", "click:OK", "wait:600");
        // After the 600 ms wait, each edited row shows "old => new".
        has(p, "Start Delay: 5s => 10s", "ECU Enable: 1 => 0", "Language: English => Russian",
                "Input 1,Input 3, => Input 1,Input 2,Input 3,", "Password: **** => 4321");
    }

    @Test
    public void writeConfigSendsTheChangedValues() {
        connect("ACC7200");
        configPages().steps("click:Basic", "click:Start Delay: 5s", "type:et_value=12", "click:OK",
                "click:ECU Enable: 1", "click:Off", "click:OK", "wait:600", "click:toolbar_tv_write", "wait:4000");
        // The toolbar write opens the list of pending changes with a Write button.
        has(p, "Start Delay/模块:", "5s => 12s", "button_ok: Write");
        p.steps("click:button_ok", "wait:6000");
        assertEquals("Written", ShadowToast.getTextOfLatestToast());
        assertEquals(12, c.reg(1310));
        // Start Delay lands in register 1310 and ECU Enable in 1311: 12 and Off (0).
        assertEquals(0, c.reg(1311));
    }

    @Test
    public void dialogWriteButtonsSendTheEdit() {
        connect("ACC4100B");
        configPages().steps("click:Basic", "click:Alarm Inputs: Input 1,Input 3,", "click:Input 2", "click:Write",
                "wait:4000", "click:button_ok", "wait:6000");
        // Inputs 1, 2 and 3 set bits 0, 1 and 2, so the register becomes 7.
        assertEquals(7, c.reg(1313));
        p.steps("click:Password: ****", "type:edit_text=4321", "click:Write", "wait:4000", "click:button_ok", "wait:6000");
        assertEquals(4321, c.reg(1303));
    }

    @Test
    public void reservedInputStaysClearedAsShown() {
        connect("ACC4100B");
        c.setReg(1313, 0x105); // inputs 1 and 3, and the reserved bit 8
        p.step("wait:5000");
        // Pressing OK without touching any box still drops the reserved bit: the row changes from
        // 0x105's three entries to two.
        configPages().steps("click:Basic", "click:Alarm Inputs: Input 1,Input 3,Reserved,", "click:OK", "wait:600");
        has(p, "Input 1,Input 3,Reserved, => Input 1,Input 3,");
    }

    @Test
    public void writeToASilentControllerStaysPending() {
        connect("ACC7200");
        configPages().steps("click:Basic", "click:Start Delay: 5s", "type:et_value=12", "click:OK", "wait:600",
                "click:toolbar_tv_write", "wait:4000");
        has(p, "button_ok: Write");
        c.slave = 3; // the controller stops answering address 1
        p.steps("click:button_ok", "wait:8000");
        // With no reply at address 1, the write list stays open and the change stays pending.
        has(p, "button_ok: Write", "5s => 12s");
    }

    /** Opens the saved-line chart of the exhaust temperature sensor (curve type 1: the device's own points). */
    private Person chart() {
        return configPages().steps("click:Sensor Settings", "wait:500", "click:Temperature Sensor", "click:iv_chart", "wait:2500");
    }

    @Test
    public void chartDrawsTheCurveAndWritesFewerPoints() {
        connect("ACC4100B");
        chart();
        has(p, "edit_x_content: 80", "edit_y_content: 1000");
        // 2 points instead of 8: the other 6 repeat the 2nd (x 20, y 800)
        p.steps("pick:spinner:0", "wait:300", "click:btn_confirm", "wait:8000");
        // Registers 1502..1509 hold the eight x values, so 1504 is the third x, which repeats the
        // second point's 20.
        assertEquals(20, c.reg(1504));
    }

    @Test
    public void chartComesBackAfterRotation() {
        connect("ACC4100B");
        // Recreating the activity stands for a rotation; the chart dialog must be rebuilt with its
        // Confirm button.
        chart().activity().recreate();
        p.step("wait:1000");
        has(p, "btn_confirm: Confirm");
    }

    @Test
    public void deviceNameAndCoordinateDialogsWriteTheirValues() {
        connect("ACC4100B");
        p.steps("click:toolbar_tv_top", "type:edit_text=GEN-1", "click:OK");
        // The hyphen is rejected; the underscore version below is accepted.
        assertEquals("Letters, digits and _ only", ShadowToast.getTextOfLatestToast());
        p.steps("type:edit_text=GEN_1", "click:OK");
        until("toolbar_tv_top: GEN_1", 30000);
        // Two name characters are packed per register with the first in the low byte: 'G' (71)
        // plus 'E' (69) << 8 gives 17735.
        assertEquals('E' << 8 | 'G', c.reg(1230));
        chart().steps("click:edit_x_content", "type:edit_text=10", "click:OK", "click:btn_confirm", "wait:2500");
        // Register 1502 is the first x value, set through the coordinate dialog.
        assertEquals(10, c.reg(1502));
    }

    @Test
    public void deviceAddressFromLocalSettingsReachesTheController() {
        c = Controller.forModel("ACC4100B");
        c.slave = 3; // answers at address 3 only, as a register file's slave=3
        StandIn.ble(c, "ACC4100B", "00:11:22:33:44:55");
        p = Person.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("module_name", "ACC4100B"));
        p.steps("wait:2200", "click:Settings", "click:Device address", "type:edit_text=3", "click:OK",
                "click:toolbar_tv_connect", "wait:300", "click:tv_connect", "click:button_cancel", "wait:12000");
        configPages().step("click:Basic");
        // These config values can only appear if reads at address 3 succeeded.
        has(p, "Start Delay: 5s", "ECU Enable: 1");
        p.steps("click:toolbar_tv_top", "type:edit_text=GEN_1", "click:OK");
        until("toolbar_tv_top: GEN_1", 30000);
    }

    @Test
    public void chartConfirmKeepsTwoPointsAndCloses() {
        connect("ACC4100B");
        // the tab's first reload (1 s) comes before the section opens: the chart gets the row's bound copy
        configPages().steps("click:Sensor Settings", "wait:1500", "click:Temperature Sensor", "click:iv_chart", "wait:2500");
        // 3 points, then 2; the first x through the coordinate dialog; then the 16 writes
        p.steps("pick:spinner:1", "pick:spinner:0", "click:edit_x_content", "type:edit_text=10", "click:OK", "click:btn_confirm");
        // Polls for up to 60 s until the chart dialog closes after its writes.
        assertTrue(p.until(() -> !p.screen().contains("btn_confirm"), 60000));
        // With 2 points the x values are 10 (typed), 20 and 20 for the repeated tail up to 1509,
        // and the y values are 1000, 800 and 800 for 1510..1517.
        assertArrayEquals(new int[] {10, 20, 20, 1000, 800, 800}, new int[] {c.reg(1502), c.reg(1503), c.reg(1509), c.reg(1510), c.reg(1511), c.reg(1517)});
        p.steps("click:iv_chart", "wait:2500");
        // Reopening the chart reads back the two written points.
        has(p, "edit_x_content: 10", "edit_y_content: 1000", "edit_x_content: 20", "edit_y_content: 800");
    }

    @Test
    public void defaultConfigTakesTheControllersPassword() {
        // The default config asks for a confirmation and then the controller's password; 1 is
        // rejected and 1234 opens the write list.
        connect("ACC4100B").steps("click:Settings", "click:Default config", "click:OK", "type:edit_text=1", "click:OK");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        p.steps("click:Default config", "click:OK", "type:edit_text=1234", "click:OK");
        has(p, "button_neutral: Undo all");                 // the write list of the default config
    }

    @Test
    public void localSettingsFileSlaveIdAbout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        p = Person.launch(new Intent(app, MainActivity.class).putExtra("module_name", "ACC4100B"));
        p.steps("click:Settings", "click:Save config file");
        assertEquals("Config saved", ShadowToast.getTextOfLatestToast());
        // Saving must leave exactly one file in crash_logInfo/config under external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "crash_logInfo/config").listFiles();
        assertEquals(1, saved.length);
        // receiveResult matches this against the intent the activity started, so its action, type
        // and category must be the same as that request's.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("text/plain").addCategory(Intent.CATEGORY_OPENABLE);
        File notConfig = new File(app.getCacheDir(), "notes.txt");
        // A plain text file that does not parse as a config.
        Files.writeString(notConfig.toPath(), "not a config");
        p.step("click:Load config file");
        shadowOf(p.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notConfig)));
        p.step("wait:100");
        assertEquals("The file is not a config", ShadowToast.getTextOfLatestToast());
        p.step("click:Load config file");
        shadowOf(p.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(saved[0])));
        // Loading the saved file stores its exact text as the local config.
        assertEquals(Files.readString(saved[0].toPath()), AppManager.INSTANCE.getLocalConfig());
        p.steps("click:Device address", "type:edit_text=2", "click:OK", "click:tv_version");
        has(p, "Device address: 2", "ACC module configuration over Bluetooth.");
        // The address typed in the dialog is stored as slave id 2.
        assertEquals(2, AppManager.INSTANCE.getSlaveId());
    }
}
