/*
 * Covers the HGM6110N/6120N and 4G config types with no screen involved. XML from raw resources is
 * edited, written to a StringWriter, parsed back and compared block by block. Byte blocks are
 * turned into register values, and 32-byte model replies go through HDModelinfo.
 * RuntimeEnvironment is used only to open the raw resources.
 */
package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.garlador.igmp6ble.hgm6100.ConfigData6120N;
import com.garlador.igmp6ble.hgm6100.ConfigXmlPaser6120;
import com.garlador.igmp6ble.hgm6100.ConfigXmlSerializer6120;
import com.garlador.igmp6ble.hgm6100_4G.ConfigData6100_4G;
import com.garlador.igmp6ble.hgm6100_4G.ConfigXmlPaser6100_4G;
import com.garlador.igmp6ble.hgm6100_4G.ConfigXmlSerializer6100_4G;
import com.garlador.igmp6ble.utils.HDModelinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Rules of the HGM6110N/6120N and 4G families: config XML, register blocks, model decoding. */
@RunWith(RobolectricTestRunner.class)
public class Hgm6100RulesTest {

    @Test
    public void configXmlRoundTripAndDefaults() throws Exception {
        ConfigData6120N d = ConfigXmlPaser6120.parse(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.config6120n));
        // Entry counts per block: 84 registers from 1000, and 48 each from 1106 and 2000.
        assertEquals(Arrays.asList(84, 48, 48), Arrays.asList(d.config1000.size(), d.config1106.size(), d.config2000.size()));
        // One edit in 1000 and one in 2000 show both blocks survive the round trip, while 1106 is
        // left as parsed.
        d.setValue(1058, 7);
        d.setValue(2047, 100);
        StringWriter w = new StringWriter();
        ConfigXmlSerializer6120.serialize(d, w);
        // The serialized text is encoded as UTF-8 so it can feed the parser's InputStream.
        ConfigData6120N back = ConfigXmlPaser6120.parse(new ByteArrayInputStream(w.toString().getBytes(StandardCharsets.UTF_8)));
        assertEquals(d.config1000, back.config1000);
        assertEquals(d.config2000, back.config2000);
        assertEquals(7, back.getValue(1058));
        assertEquals("HGM6120N/NC/CAN", back.conName);

        ConfigData6100_4G g = ConfigXmlPaser6100_4G.parse(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.config61204g));
        assertEquals(60, g.config2676.size());
        // 2735 is 2676 + 59, the last of the 60 entries in that block, so this edit shows the
        // block is written to its end.
        g.setValue(2558, 9000);
        g.setValue(2735, 5);
        StringWriter w4 = new StringWriter();
        ConfigXmlSerializer6100_4G.serialize(g, w4);
        ConfigData6100_4G back4 = ConfigXmlPaser6100_4G.parse(new ByteArrayInputStream(w4.toString().getBytes(StandardCharsets.UTF_8)));
        assertEquals(9000, back4.getValue(2558));
        assertEquals(5, back4.getValue(2735));
        assertEquals(g.config2600, back4.config2600);
        // A file cut short fails to parse.
        assertThrows(RuntimeException.class, () -> ConfigXmlPaser6120.parse(new ByteArrayInputStream(w.toString().substring(0, 900).getBytes(StandardCharsets.UTF_8))));
        // Both texts are cut to their first 900 characters, so each parser meets an unfinished
        // document and must throw.
        assertThrows(RuntimeException.class, () -> ConfigXmlPaser6100_4G.parse(new ByteArrayInputStream(w4.toString().substring(0, 900).getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void registerBlocksBecomeFields() {
        ConfigData6120N d = new ConfigData6120N();
        // Each register is two bytes, high byte first. 0x04 0xD2 gives 1234 for 1000, 0 5 gives 5
        // for 1001, and 0xFF 0xFF gives 65535, read as unsigned.
        d.setValue(new byte[]{0x04, (byte) 0xD2, 0, 5}, new byte[]{0, 1}, new byte[]{(byte) 0xFF, (byte) 0xFF});
        assertEquals(1234, d.getValue(1000));
        assertEquals(5, d.getValue(1001));
        assertEquals(1, d.getValue(1106));
        assertEquals(65535, d.getValue(2000));
        // 1002 lies past the four bytes given and reads as zero.
        assertEquals(0, d.getValue(1002));
        ConfigData6120N base = new ConfigData6120N();
        base.copyFrom(d);
        base.setValue(1001, 6);
        // Only the edited key is reported, since copyFrom took every other value from d.
        assertEquals(Arrays.asList(1001), ConfigData6120N.getDifferentKeys(base, d));

        ConfigData6100_4G g = new ConfigData6100_4G();
        // the service passes the blocks as 1000, 1106, 2600, 2676, 2000, 2500
        g.setValue(new byte[]{0, 1}, new byte[]{0, 2}, new byte[]{0, 3, 0, 4}, new byte[]{0, 5, 0, 6},
                new byte[]{0, 7}, new byte[]{0, 8});
        // Values 1 to 8 in order show each block lands at its own base. The four-byte blocks also
        // fill their second register, 2601 and 2677.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8), Arrays.asList(g.getValue(1000), g.getValue(1106),
                g.getValue(2600), g.getValue(2601), g.getValue(2676), g.getValue(2677), g.getValue(2000), g.getValue(2500)));
    }

    @Test
    public void modelDecoding() {
        // Byte 31 picks the model within the series: 0x0B gives the 6110N and 0x0A the 6120N.
        assertEquals(HDModelinfo.MODEL_CODE_HGM6110N_NC_CAN, new HDModelinfo(model("HGM6100N", 0x0B)).getModelCode());
        assertEquals(HDModelinfo.MODEL_CODE_HGM6120N_NC_CAN, new HDModelinfo(model("HGM6100N", 0x0A)).getModelCode());
        HDModelinfo can = new HDModelinfo(model("HGM6100CAN", 0x0A));
        assertEquals(1, can.getModelCode());
        assertEquals(true, can.isCan());
        // The -4G suffix in the text moves the same detail values 11 and 10, that is 0x0B and
        // 0x0A, to the 4G codes.
        assertEquals(HDModelinfo.MODEL_CODE_HGM6110N_4G, new HDModelinfo(model("HGM6100N-4G", 11)).getModelCode());
        assertEquals(HDModelinfo.MODEL_CODE_HGM6120N_4G, new HDModelinfo(model("HGM6100N-4G", 10)).getModelCode());
        // An unknown detail byte and a reply cut to 30 bytes both give -1.
        assertEquals(-1, new HDModelinfo(model("HGM6100N", 0x0C)).getModelCode());
        assertEquals(-1, new HDModelinfo(Arrays.copyOf(model("HGM6100N", 0x0A), 30)).getModelCode());
    }

    /** The 32 bytes of the 04 reply: series text low byte first in each register, detail in byte 31. */
    private static byte[] model(String series, int detail) {
        byte[] b = new byte[32];
        byte[] t = series.getBytes(StandardCharsets.US_ASCII);
        // i ^ 1 swaps the two bytes of every register: for "HGM6100N", 'G' lands in b[0] and 'H'
        // in b[1].
        for (int i = 0; i < t.length; i++) b[i ^ 1] = t[i];
        b[31] = (byte) detail;
        return b;
    }
}
