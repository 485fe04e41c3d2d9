/*
 * Checks the HGM1790 configuration model in five steps. It parses the bundled config1790 XML
 * resource, serializes a changed copy to a file and parses that back, fills the two register
 * blocks from raw bytes, copies and diffs two configurations, and maps model text to a model code.
 * Each test builds its own ConfigData1790, so no state passes between them.
 */
package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.garlador.igmp6ble.hgm1790.ConfigData1790;
import com.garlador.igmp6ble.hgm1790.ConfigXmlPaser1790;
import com.garlador.igmp6ble.hgm1790.ConfigXmlSerializer1790;
import com.garlador.igmp6ble.utils.HDModelinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

/** HGM1790 rules: config XML, register blocks, model text. */
@RunWith(RobolectricTestRunner.class)
public class Hgm1790RulesTest {

    @Test
    public void configXmlRoundTrip() throws Exception {
        ConfigData1790 d = ConfigXmlPaser1790.parse(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.config1790));
        // The bundled file holds 84 registers in config1000 and 48 in config1106.
        assertEquals(Arrays.asList(84, 48), Arrays.asList(d.config1000.size(), d.config1106.size()));
        assertEquals(8, d.getValue(1058));
        d.setValue(1047, 640);
        d.setValue(1121, 25);
        // One register in each block is changed first, so the map comparisons below show that both
        // blocks survive the serialize and parse cycle.
        File f = File.createTempFile("hgm1790", ".hgm");
        ConfigXmlSerializer1790.serialize(d, f);
        ConfigData1790 back = ConfigXmlPaser1790.parse(new FileInputStream(f));
        assertEquals(d.config1000, back.config1000);
        assertEquals(d.config1106, back.config1106);
        assertEquals("HGM1790N", back.conName);
        // Input that is not a config XML document, here the four bytes of "1790", must fail with
        // an exception rather than yield a configuration.
        assertThrows(RuntimeException.class, () -> ConfigXmlPaser1790.parse(new ByteArrayInputStream("1790".getBytes())));
    }

    @Test
    public void registerBlocksMapToAddresses() {
        // Two bytes go to each register: 168 bytes cover the 84 registers from 1000 and 96 bytes
        // the 48 registers from 1106, matching the sizes of the parsed file.
        byte[] b1000 = new byte[168], b1106 = new byte[96];
        // Registers are big-endian: offset 2 × 47 is register 1000 + 47, and the bytes 0x02 and
        // 0x80 read as 2 × 256 + 128 = 640.
        b1000[2 * 47] = 0x02; b1000[2 * 47 + 1] = (byte) 0x80;  // 1047 full load current 640
        // Only the low byte is set, so register 1106 + 8 reads plain 120.
        b1106[2 * 8 + 1] = 120;                                  // 1114 first curve temperature
        ConfigData1790 h = new ConfigData1790();
        h.setValue(b1000, b1106);
        assertEquals(640, h.getValue(1047));
        assertEquals(120, h.getValue(1114));
        // 1084..1105 are not read: they read 0 and are never written.
        assertEquals(0, h.getValue(1100));
        ConfigData1790 p = new ConfigData1790();
        // copyFrom gives the copy DEFAULT_PASSWORD in register 1073 instead of the value in h, as
        // the next assertion and the diff both show.
        p.copyFrom(h);
        assertEquals(ConfigData1790.DEFAULT_PASSWORD, p.getValue(1073));
        p.setValue(1114, 110);
        // getDifferentKeys lists the registers whose values differ between the two, here 1073 from
        // the password rule and then 1114 from the edit.
        assertEquals(Arrays.asList(1073, 1114), ConfigData1790.getDifferentKeys(p, h));
    }

    @Test
    public void modelTextDecoding() {
        assertEquals(HDModelinfo.MODEL_CODE_HGM1790N, Hgm400RulesTest.model("HGM1790N", 0).getModelCode());
        // The detail byte does not matter for this series.
        assertEquals(HDModelinfo.MODEL_CODE_HGM1790N, Hgm400RulesTest.model("HGM1790CAN", 0x33).getModelCode());
        // Text too short to be a model name gives MODEL_CODE_ERROR.
        assertEquals(HDModelinfo.MODEL_CODE_ERROR, Hgm400RulesTest.model("HGM", 0).getModelCode());
    }
}
