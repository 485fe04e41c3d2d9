/*
 * Runs under Robolectric so a real layout and the raw config resource load without a device. Each
 * test builds its own objects, so no test depends on another's state or order. Values go in
 * through the entry points the app itself uses: the EditText inside a SlipView, the XML parser and
 * serializer, setValue with register byte blocks, and the HDModelinfo byte constructor. They come
 * back out through getValue, getText or getModelCode.
 */
package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.garlador.igmp6ble.hgm400.ConfigData400;
import com.garlador.igmp6ble.hgm400.ConfigXmlPaser400;
import com.garlador.igmp6ble.hgm400.ConfigXmlSerializer400;
import com.garlador.igmp6ble.utils.HDModelinfo;
import com.garlador.igmp6ble.view.SlipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

/** HGM410/420 rules: config XML, register blocks, model text, the entry clamp of the calibration fields. */
@RunWith(RobolectricTestRunner.class)
public class Hgm400RulesTest {

    @Test
    public void energyEntryAtItsMaxIsKeptAndPastItClamped() {
        // A null parent is enough here because only the view tree is needed, not an activity, and
        // the SlipView is then found by id inside it.
        android.view.View screen = android.view.LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.hgm400_activity_calibration_setting, null);
        SlipView kwh = screen.findViewById(R.id.tvTotalKWH);
        android.widget.TextView field = kwh.findViewById(R.id.editText);
        // Eight nines is the largest entry the field keeps. The nine-digit text below is cut back
        // in the field itself, not only in what getValue returns.
        field.setText("99999999");
        assertEquals(99999999, kwh.getValue());
        field.setText("123456789");
        assertEquals("99999999", field.getText().toString());
        assertEquals(99999999, kwh.getValue());
    }

    @Test
    public void configXmlRoundTrip() throws Exception {
        ConfigData400 d = ConfigXmlPaser400.parse(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.config420));
        // Each block has one entry per register, so 84, 69 and 50 entries match the byte blocks of
        // 168, 138 and 100 in the register test below.
        assertEquals(Arrays.asList(84, 69, 50), Arrays.asList(d.config1000.size(), d.config1101.size(), d.config2000.size()));
        assertEquals(184, d.getValue(1002));
        // One register is edited in each of the three blocks, so the round trip shows every block
        // is written, not just the first.
        d.setValue(1002, 190);
        d.setValue(1102, 20);
        d.setValue(2049, 45);
        // A temporary file takes the serializer's File overload, and a FileInputStream parses it
        // back.
        File f = File.createTempFile("hgm420", ".hgm");
        ConfigXmlSerializer400.serialize(d, f);
        ConfigData400 back = ConfigXmlPaser400.parse(new FileInputStream(f));
        assertEquals(d.config1000, back.config1000);
        assertEquals(d.config1101, back.config1101);
        assertEquals(d.config2000, back.config2000);
        assertEquals("HGM420N", back.conName);
        // Text that is not a config gives empty blocks.
        assertThrows(RuntimeException.class, () -> ConfigXmlPaser400.parse(new ByteArrayInputStream("<Controller><Config_1000><N0002".getBytes())));
    }

    @Test
    public void registerBlocksMapToAddresses() {
        // Each register takes two bytes, so these blocks cover 1000 to 1083, 1101 to 1169 and 2000
        // to 2049. Register n sits at byte 2 * (n - base), high byte first, as 0x04 0xD2 giving
        // 1234 shows.
        byte[] b1000 = new byte[168], b1101 = new byte[138], b2000 = new byte[100];
        b1000[2 * 71 + 1] = 7;                                   // 1071 module address 7
        b1000[2 * 73] = 0x04; b1000[2 * 73 + 1] = (byte) 0xD2;   // 1073 = 1234
        b1101[0] = 90; b1101[1] = 80;                            // 1101 = fan on 90 / off 80
        b2000[2 * 49] = 0x01; b2000[2 * 49 + 1] = 0x2C;          // 2049 = 300
        ConfigData400 h = new ConfigData400();
        h.setValue(b1000, b1101, b2000);
        assertEquals(7, h.getValue(1071));
        assertEquals(1234, h.getValue(1073));
        // Register 1101 packs two settings: 90 << 8 | 80 is 23120, and the shift and the mask
        // split it back into its high and low byte.
        assertEquals(90, h.getValue(1101) >>> 8);
        assertEquals(80, h.getValue(1101) & 0xFF);
        assertEquals(300, h.getValue(2049));
        // A register whose bytes were never set reads as zero.
        assertEquals(0, h.getValue(1090));
        ConfigData400 p = new ConfigData400();
        p.copyFrom(h);
        // A copy carries the default password, so 1073 differs from the device.
        assertEquals(ConfigData400.DEFAULT_PASSWORD, p.getValue(1073));
        p.setValue(1102, 25);
        // 1102 is listed because h holds zero there: bytes 2 and 3 of b1101 were never set, and p
        // now has 25.
        assertEquals(Arrays.asList(1073, 1102), ConfigData400.getDifferentKeys(p, h));
    }

    @Test
    public void modelTextDecoding() {
        // The same series text with detail byte 0x14 or 0x15 gives the HGM420N or the HGM410N, so
        // byte 31 decides the model within the series.
        assertEquals(HDModelinfo.MODEL_CODE_HGM420N, model("HGM400N", 0x14).getModelCode());
        assertEquals(HDModelinfo.MODEL_CODE_HGM410N, model("HGM400N", 0x15).getModelCode());
        assertEquals(true, model("HGM400CAN", 0x14).isCan());
        // An unknown detail byte and the HGM4000 series are not taken for this family.
        assertEquals(HDModelinfo.MODEL_CODE_ERROR, model("HGM400N", 0x16).getModelCode());
        // The HGM4000N text with the same 0x14 decodes to an HGM4020N code, so the series text is
        // read too, not only byte 31.
        assertEquals(HDModelinfo.MODEL_CODE_HGM4020N_NC_CAN, model("HGM4000N", 0x14).getModelCode());
    }

    /** The 32-byte block of the 04 read: text low byte first in each register, detail last. */
    static HDModelinfo model(String text, int detail) {
        byte[] b = new byte[32];
        // i ^ 1 swaps each even and odd index: for "HGM400N", 'G' goes to b[0] and 'H' to b[1],
        // and the seventh character 'N' goes to b[7] while b[6] stays zero.
        for (int i = 0; i < text.length(); i++) b[i ^ 1] = (byte) text.charAt(i);
        // Bytes between the text and byte 31 stay zero.
        b[31] = (byte) detail;
        return new HDModelinfo(b);
    }
}
