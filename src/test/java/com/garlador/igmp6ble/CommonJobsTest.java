/*
 * Drives the shared screens the way a user would, through Person steps. It covers the file lists
 * of the config and history folders, the controller password prompt before a config write, and the
 * SlipView and SlipViewCheckBox inputs of the HGM6110N config. Person.phone() runs before each
 * test. tearDown then resets StandIn and the static connection flags, so a BLE link made in one
 * test does not carry into the next. The password test counts write frames received by the
 * Controller: a wrong password must send none, and the right one must let writes through.
 */
package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlador.igmp6ble.fileActivity.ActivityFileList;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;
import com.garlador.igmp6ble.hgm6100.ActivityMainHgm6110;
import com.garlador.igmp6ble.utils.FileUtils;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewCheckBox;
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
import java.io.FileWriter;
import java.io.IOException;

/** The shared jobs: the file list, the controller password dialog, a slider. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowManagedDialogs.class)
public class CommonJobsTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void tearDown() throws Exception {
        StandIn.reset();
        // The link state the screens keep in static fields, as a fresh app start has it.
        MyBluetoothGattCallback.connectStateBle = false;
        BaseServiceBle.connectStateBle = false;
        BaseServiceBle.connectStateDev = false;
        // flagConnectStateBle is private to ActivityBaseHgm6100, so it is reset through
        // reflection. Passing null as the target works only because the field is static, and
        // renaming the field would make getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field f = ActivityBaseHgm6100.class.getDeclaredField("flagConnectStateBle");
        f.setAccessible(true);
        f.setBoolean(null, false);
    }

    /**
     * Resolves a string resource so that assertions match the text the app shows, rather than a
     * hard-coded copy.
     */
    private static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Writes a small XML body so the file exists and is not empty. The writer is closed by
     * try-with-resources before the file is returned.
     */
    private static File file(File dir, String name) throws IOException {
        File f = new File(dir, name);
        try (FileWriter w = new FileWriter(f)) {
            w.write("<config/>");
        }
        return f;
    }

    /**
     * Opens ActivityFileList on a folder: KEY_LOC carries the absolute path and KEY_TITLE the
     * resolved title string.
     */
    private static Person fileList(File dir, int title) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityFileList.class);
        i.putExtra(ActivityFileList.KEY_LOC, dir.getAbsolutePath());
        i.putExtra(ActivityFileList.KEY_TITLE, s(title));
        return Person.launch(i);
    }

    /** The files are on the phone before the app starts. */
    @Before
    public void phone() {
        Person.phone();
    }

    @Test
    public void fileListSharesOffersAndDeletes() throws Exception {
        // Config folder: a tap shares the file at once.
        File cfg = file(FileUtils.getCfgFolder(RuntimeEnvironment.getApplication()), "unit1.hgm");
        Person p = fileList(cfg.getParentFile(), R.string.label_pzwj);
        p.step("click:unit1.hgm");
        String screen = p.screen();
        // In the config folder, a tap goes straight to a share chooser, which the screen text
        // shows as ACTION_CHOOSER.
        assertTrue(screen, screen.contains(Intent.ACTION_CHOOSER));

        // History folder: a tap offers view / share; edit mode deletes the ticked files.
        File dir = FileUtils.getHistoryFolder(RuntimeEnvironment.getApplication());
        File a = file(dir, "history_a.txt");
        File b = file(dir, "history_b.txt");
        // Both files exist before the list opens, so both rows are listed.
        p = fileList(dir, R.string.label_lsjl);
        assertTrue(p.screen().contains("history_b.txt"));
        p.step("click:history_a.txt");
        assertNotNull(p.dialog());
        assertTrue(p.screen().contains("View as text"));
        p.step("click:Share");
        screen = p.screen();
        assertTrue(screen, screen.contains(Intent.ACTION_CHOOSER));

        p.step("menu:menu_btn_edit");
        // The row is reached two parents up from the view showing the file name, because that row
        // holds R.id.checkBox.
        View row = (View) p.find("history_a.txt").getParent().getParent();
        row.findViewById(R.id.checkBox).performClick();
        p.step("menu:menu_btn_delete");
        // Only the ticked file leaves the disk and the list; b still existing shows that the
        // delete was not applied to every row.
        assertFalse(a.exists());
        assertTrue(b.exists());
        screen = p.screen();
        assertFalse(screen, screen.contains("history_a.txt"));
        assertTrue(screen, screen.contains("history_b.txt"));
    }

    @Test
    public void selectAllDeletesEveryFileOfALongList() throws Exception {
        File dir = FileUtils.getHistoryFolder(RuntimeEnvironment.getApplication());
        // Forty files make a long list; after select-all and delete, the folder must hold no
        // history_ file at all.
        for (int i = 0; i < 40; i++) file(dir, "history_" + i + ".txt");
        Person p = fileList(dir, R.string.label_lsjl);
        p.steps("menu:menu_btn_edit", "menu:menu_btn_selectAll", "menu:menu_btn_delete");
        // The remaining names go into the failure message, so a partial delete shows which files
        // were left.
        String left = java.util.Arrays.toString(dir.list());
        assertFalse(left, left.contains("history_"));
    }

    /** Frames that write registers (function 06 or 10) the stand-in received. */
    private static int writes(Controller c) {
        int n = 0;
        // Byte 1 of a Modbus frame is the function code after the slave id: 0x06 writes one
        // register and 0x10 writes several.
        for (byte[] f : c.requests()) if (f[1] == 0x06 || f[1] == 0x10) n++;
        return n;
    }

    @Test
    public void passwordDialogRefusesThenAccepts() {
        Controller c = Controller.forModel("HGM6110N");
        // The password in register 1073 differs from the app's default, so a config write must ask
        // for it.
        c.setReg(1073, 1234);   // controller password
        // The BLE device is announced under the name and address that the next steps tap.
        StandIn.ble(c, "HGM6110N", "C8:FD:19:00:61:10");
        Person p = Person.launch(ActivityMainHgm6110.class);
        // Menu, BLE list, tap the stand-in, back: the way a person connects.
        p.steps("menu:menu_btn_conn", "wait:300", "click:HGM6110N", "wait:1500", "back", "wait:2500");
        // Opens the config screen, starts a config write and confirms it; that write is what
        // brings up the password check.
        p.steps("click:" + s(R.string.label_mkpz), "menu:menu_btn_write_cfg", "click:" + s(R.string.label_ok));
        // The default password does not match: the app asks for the controller's.
        assertTrue(p.until(() -> p.dialog() != null && p.dialog().findViewById(R.id.tvPassword) != null, 12000));
        assertTrue(p.screen().contains(s(R.string.label_qsrkzqmm)));

        p.steps("type:tvPassword=1111", "click:btnOK");
        // A wrong entry must first show the error text and then bring the prompt back, and no
        // write frame may have been sent by then.
        assertTrue(p.until(() -> p.screen().contains(s(R.string.label_mmcw)), 12000));
        assertTrue(p.until(() -> p.dialog() != null && p.screen().contains(s(R.string.label_qsrkzqmm)), 12000));
        String screen = p.screen();
        assertEquals(0, writes(c));

        p.steps("type:tvPassword=1234", "click:btnOK");
        // Polls up to 20 times at 500 ms (about 10 s), reading the screen after each wait so that
        // a short-lived success message is caught.
        for (int t = 0; t < 20 && !screen.contains(s(R.string.label_xrpzcg)); t++) {
            p.step("wait:500");   // the write runs; its result shows for 3 s
            screen = p.screen();
        }
        assertTrue(screen, screen.contains(s(R.string.label_xrpzcg)));
        assertTrue(writes(c) > 0);
    }

    @Test
    public void slipViewTakesAValueWithinItsRange() {
        // Generator settings of the HGM6110N config: over voltage shutdown, 0..360 V.
        Person p = Person.launcher();
        p.steps("click:" + s(R.string.label_mkpz), "click:mnBtn_lsjl");
        SlipView slip = (SlipView) p.find("slip_fdgytjfz");
        TextView value = slip.findViewById(R.id.tVValue);
        EditText box = slip.findViewById(R.id.editText);
        assertFalse(((TextView) slip.findViewById(R.id.tVTitle)).getText().toString().isEmpty());

        // Setting the text updates the value and its unit label at once: 250 shows as "250V", and
        // btnAdd then raises it by one to 251.
        box.setText("250");
        assertEquals(250, slip.getValue());
        assertEquals("250V", value.getText().toString());
        slip.findViewById(R.id.btnAdd).performClick();
        assertEquals(251, slip.getValue());

        // Values typed outside 0..360 are clamped: 999 becomes 360 and -5 becomes 0, and the label
        // follows the clamped value.
        box.setText("999");
        assertEquals(360, slip.getValue());   // held at the maximum
        box.setText("-5");
        assertEquals(0, slip.getValue());     // and at the minimum
        assertEquals("0V", value.getText().toString());
    }

    @Test
    public void slipViewWithCheckBoxKeepsATypedTenth() {
        // Engine settings of the HGM6110N config: crank disconnect frequency, in tenths of a Hz.
        Person p = Person.launcher();
        p.steps("click:" + s(R.string.label_mkpz), "click:cfgBtn_fdj", "type:slip_pl=24.4");
        // 24.4 × 10 = 244: the typed fraction is kept in the stored value rather than being cut to
        // 24.
        assertEquals(244, ((SlipViewCheckBox) p.find("slip_pl")).getValue());
    }
}
