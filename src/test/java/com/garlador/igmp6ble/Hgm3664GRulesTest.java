/*
 * Checks the CMM3664G configuration model. It parses the bundled cmm3664g XML into six register
 * blocks, serializes a changed copy and parses it back, rejects a file cut in half, fills the
 * blocks from raw bytes, and maps model text to a model code. The registers of Cloud names are
 * read back as text through ActivityCloud.unicodeToString.
 */
package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.garlador.igmp6ble.hgm3664G.ConfigData3664G;
import com.garlador.igmp6ble.hgm3664G.ConfigXmlPaser3664G;
import com.garlador.igmp6ble.hgm3664G.ConfigXmlSerializer3664G;
import com.garlador.igmp6ble.hgm3664G.config.ActivityCloud;
import com.garlador.igmp6ble.utils.HDModelinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;

/** CMM3664G rules: config XML, register blocks and text fields, model text. */
@RunWith(RobolectricTestRunner.class)
public class Hgm3664GRulesTest {

    @Test
    public void configXmlRoundTrip() throws Exception {
        ConfigData3664G d = ConfigXmlPaser3664G.parse(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.cmm3664g));
        // These are the register counts of the six blocks; the byte blocks in
        // registerBlocksAndTextFields are twice these sizes.
        assertEquals(Arrays.asList(59, 8, 44, 6, 60, 19), Arrays.asList(d.config1100.size(), d.config1200.size(),
                d.config1300.size(), d.config1500.size(), d.config1860.size(), d.config5000.size()));
        assertEquals(8080, d.getValue(1158));
        d.setValue(1158, 9090);
        d.setValue(5017, 2);
        File f = File.createTempFile("cmm3664g", ".hgm");
        ConfigXmlSerializer3664G.serialize(d, f);
        ConfigData3664G back = ConfigXmlPaser3664G.parse(new FileInputStream(f));
        assertEquals(9090, back.getValue(1158));
        assertEquals(2, back.getValue(5017));
        assertEquals(d.config1860, back.config1860);
        // Against a fresh parse of the same resource, only the two edited registers differ, listed
        // as 1158 and then 5017.
        assertEquals(Arrays.asList(1158, 5017), ConfigData3664G.getDifferentKeys(back, ConfigXmlPaser3664G.parse(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.cmm3664g))));
    }

    @Test
    public void configFileCutShortFailsToParse() throws Exception {
        File f = File.createTempFile("cmm3664g", ".hgm");
        ConfigXmlSerializer3664G.serialize(ConfigXmlPaser3664G.parse(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.cmm3664g)), f);
        // Keeping half the bytes of a valid file leaves the XML unclosed.
        byte[] cut = Arrays.copyOf(Files.readAllBytes(f.toPath()), (int) f.length() / 2);
        // the open dialog and ctrOpenCfg take an exception as "not a config file"
        assertThrows(RuntimeException.class, () -> ConfigXmlPaser3664G.parse(new ByteArrayInputStream(cut)));
    }

    @Test
    public void registerBlocksAndTextFields() {
        // Two bytes go to each register, in the block order of configXmlRoundTrip: 118 = 2 × 59,
        // 16 = 2 × 8, 88 = 2 × 44, 12 = 2 × 6, 120 = 2 × 60 and 38 = 2 × 19.
        byte[][] blocks = {new byte[118], new byte[16], new byte[88], new byte[12], new byte[120], new byte[38]};
        blocks[3][2 * 2 + 1] = 20;                        // 1502 = input 1 delay 2.0 s
        // Big-endian: 0x4E then 0x2D make 0x4E2D in the first register of the block.
        blocks[4][0] = 0x4E; blocks[4][1] = 0x2D;         // 1860 = U+4E2D
        // Byte 2 × 13 + 1 is the low byte of register 5000 + 13.
        blocks[5][2 * 13 + 1] = 20;                       // 5013 = time zone 20
        ConfigData3664G h = new ConfigData3664G();
        h.setValue(blocks[0], blocks[1], blocks[2], blocks[3], blocks[4], blocks[5]);
        assertEquals(20, h.getValue(1502));
        // The text check that follows turns the 0x4E2D in 1860 into the hex "4e2d", adds the
        // backslash-u prefix, and unicodeToString gives back that one character.
        assertEquals(20, h.getValue(5013));
        // Cloud names hold one UTF-16 unit per register.
        assertEquals("\u4e2d", ActivityCloud.unicodeToString("\\u" + Integer.toHexString(h.getValue(1860))));
        // No block fills register 1099, so it reads 0.
        assertEquals(0, h.getValue(1099));
    }

    @Test
    public void modelTextDecoding() {
        // Model text CMM366B-4G maps to MODEL_CODE_3664G, while a bare CMM gives MODEL_CODE_ERROR.
        assertEquals(HDModelinfo.MODEL_CODE_3664G, Hgm4000RulesTest.model("CMM366B-4G", 1).getModelCode());
        assertEquals(HDModelinfo.MODEL_CODE_ERROR, Hgm4000RulesTest.model("CMM", 1).getModelCode());
    }
}
