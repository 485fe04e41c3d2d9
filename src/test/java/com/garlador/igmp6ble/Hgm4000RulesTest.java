/*
 * Checks the HGM4000-family rules without a device. It round-trips a config XML through
 * ConfigXmlPaser4000 and ConfigXmlSerializer4000 and reads the result back with the 4100LT parser.
 * It maps raw register blocks onto register addresses and tests the monitor bit layout. It also
 * decodes model text into model codes, using model() to build each reply.
 */
package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garlador.igmp6ble.hgm4000.ConfigData4000;
import com.garlador.igmp6ble.hgm4000.ConfigXmlPaser4000;
import com.garlador.igmp6ble.hgm4000.ConfigXmlSerializer4000;
import com.garlador.igmp6ble.hgm4100lt.ConfigData4000lt;
import com.garlador.igmp6ble.hgm4100lt.ConfigXmlPaser4000lt;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.HDModelinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

/** HGM4010/4020/4100LT rules: config XML, register blocks, model text. */
@RunWith(RobolectricTestRunner.class)
public class Hgm4000RulesTest {

    @Test
    public void configXmlRoundTripForBothPackages() throws Exception {
        ConfigData4000 d = ConfigXmlPaser4000.parse(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.config4010n));
        // The bundled config4010n resource has 84, 69 and 64 entries in its three register tables;
        // these are the sizes the byte blocks in registerBlocksMapToAddresses are built from.
        assertEquals(Arrays.asList(84, 69, 64), Arrays.asList(d.config1000.size(), d.config1101.size(), d.config2000.size()));
        // The resource stores 184 at 1002, so reading 200 back later proves the edit was
        // serialized and is not just the file's own value.
        assertEquals(184, d.getValue(1002));
        d.setValue(1002, 200);
        d.setValue(2063, 350);
        File f = File.createTempFile("hgm4010", ".hgm");
        ConfigXmlSerializer4000.serialize(d, f);
        ConfigData4000 back = ConfigXmlPaser4000.parse(new FileInputStream(f));
        // Only config1000, config2000 and the model name are compared after parsing the temp file;
        // config1101 is not checked here.
        assertEquals(d.config1000, back.config1000);
        assertEquals(d.config2000, back.config2000);
        assertEquals("HGM4010N", back.conName);
        // The HGM4100LT service reads the same file format.
        ConfigData4000lt lt = ConfigXmlPaser4000lt.parse(new FileInputStream(f));
        // Both values are the edited ones, so the LT parser is reading what the 4000 serializer
        // wrote.
        assertEquals(200, lt.getValue(1002));
        assertEquals(350, lt.getValue(2063));
        // Text that is not a config fails to parse.
        assertThrows(RuntimeException.class, () -> ConfigXmlPaser4000.parse(new ByteArrayInputStream("not xml".getBytes())));
        assertThrows(RuntimeException.class, () -> ConfigXmlPaser4000lt.parse(new ByteArrayInputStream("not xml".getBytes())));
    }

    @Test
    public void registerBlocksMapToAddresses() {
        // Each register takes two bytes: 168 = 84 × 2, 138 = 69 × 2 and 128 = 64 × 2, matching the
        // table sizes in the XML test.
        byte[] b1000 = new byte[168], b1101 = new byte[138], b2000 = new byte[128];
        // Register 1073 sits at offset 1073 − 1000 = 73 of the first block, high byte first: 0x04
        // × 256 + 0xD2 = 1024 + 210 = 1234.
        b1000[2 * 73] = 0x04; b1000[2 * 73 + 1] = (byte) 0xD2;   // 1073 = 1234
        // Register 1101 is offset 0 of its block; 0x55 is 85 in the high byte and 0x50 is 80 in
        // the low byte.
        b1101[0] = 0x55; b1101[1] = 0x50;                         // 1101 = cooler on 85 / off 80
        b2000[2 * 63 + 1] = (byte) 200;                           // 2063 = 200
        ConfigData4000 h = new ConfigData4000();
        h.setValue(b1000, b1101, b2000);
        assertEquals(1234, h.getValue(1073));
        // The packed 1101 value is split with >>> 8 for the high byte and & 0xFF for the low byte.
        assertEquals(85, h.getValue(1101) >>> 8);
        assertEquals(80, h.getValue(1101) & 0xFF);
        assertEquals(200, h.getValue(2063));
        // An address outside all three blocks reads 0 instead of throwing.
        assertEquals(0, h.getValue(999));
        ConfigData4000 p = new ConfigData4000();
        p.copyFrom(h);
        // A copy always carries the default password, so 1073 differs from the device.
        assertEquals(ConfigData4000.DEFAULT_PASSWORD, p.getValue(1073));
        p.setValue(2063, 250);
        // 1073 differs because of the copied password and 2063 because of the edit; they are
        // expected in this order.
        assertEquals(Arrays.asList(1073, 2063), ConfigData4000.getDifferentKeys(p, h));
        // Monitor bits: bit i is bit i%8 of byte i/8 (41 = auto mode).
        Bits bits = new Bits(new byte[]{0, 0, 0, 0, 0, 0x02, 0, 0, 0, 0, 0});
        assertTrue(bits.getBooleanAt(41));
    }

    @Test
    public void modelTextDecoding() {
        // The same text gives 4010N with detail 0x15 and 4020N with 0x14; 0x16 gives the error
        // code below.
        assertEquals(HDModelinfo.MODEL_CODE_HGM4010N_NC_CAN, model("HGM4000N", 0x15).getModelCode());
        assertEquals(HDModelinfo.MODEL_CODE_HGM4020N_NC_CAN, model("HGM4000N", 0x14).getModelCode());
        // The CAN text maps to the same model code as 4010N and also sets isCan.
        HDModelinfo can = model("HGM4000CAN", 0x15);
        assertEquals(HDModelinfo.MODEL_CODE_HGM4010N_NC_CAN, can.getModelCode());
        assertTrue(can.isCan());
        assertEquals(HDModelinfo.MODEL_CODE_4100LT, model("HGM4100LT", 0).getModelCode());
        assertEquals(HDModelinfo.MODEL_CODE_ERROR, model("HGM4000N", 0x16).getModelCode());
    }

    /** The 16 registers of the function 04 reply: text low byte first per register, detail last. */
    static HDModelinfo model(String text, int detail) {
        // 32 bytes hold the 16 two-byte registers.
        byte[] b = new byte[32];
        byte[] t = text.getBytes();
        // i ^ 1 swaps each byte pair: character 0 goes to byte 1 and character 1 to byte 0, so the
        // first character of each pair is the register's low byte.
        for (int i = 0; i < t.length; i++) b[i ^ 1] = t[i];
        // Byte 31 is the low byte of register 15, where the detail value sits.
        b[31] = (byte) detail;
        return new HDModelinfo(b);
    }
}
