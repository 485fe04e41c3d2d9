/*
 * Checks the model rules without any screen: parsing and writing of the 7120N and 7220N
 * configuration XML, decoding of raw register blocks into ConfigData7120N, the key diff that
 * decides what a write sends, and HDModelinfo's model code from a 32-byte identification read.
 * Inputs are built in memory or come from raw resources, and each test calls the model classes
 * directly.
 */
package com.garlador.igmp6ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.garlador.igmp6ble.hgm7120.ConfigData7120N;
import com.garlador.igmp6ble.hgm7120.ConfigXmlPaser7120;
import com.garlador.igmp6ble.hgm7120.ConfigXmlSerializer7120;
import com.garlador.igmp6ble.hgm7220n.ConfigData7220N;
import com.garlador.igmp6ble.hgm7220n.ConfigXmlPaser7220N;
import com.garlador.igmp6ble.hgm7220n.ConfigXmlSerializer7220N;
import com.garlador.igmp6ble.utils.HDModelinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** HGM7110N/7120N/7220N rules: config XML, register blocks, model identification. */
@RunWith(RobolectricTestRunner.class)
public class Hgm7120RulesTest {

    /**
     * The parsers read streams, so the XML text is turned into UTF-8 bytes the same way the
     * serializer's output is read back.
     */
    private static ByteArrayInputStream in(String s) {
        return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void configXmlRoundTrip() throws Exception {
        ConfigData7120N d = ConfigXmlPaser7120.parse(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.config7120n));
        // The sizes of five blocks from the bundled config7120n resource, in the order the list
        // names them.
        assertEquals(Arrays.asList(26, 11, 93, 86, 67), Arrays.asList(d.config1000.size(), d.config1600.size(),
                d.config1900.size(), d.config3000.size(), d.config4700.size()));
        // The bundled file carries 318 as the password (key 1603).
        assertEquals(318, d.getValue(1603));
        d.setValue(1101, 7);
        d.setValue(3005, 12);
        d.conName = "HGM7120N";
        StringWriter w = new StringWriter();
        ConfigXmlSerializer7120.serialize(d, w);
        // The serialized text parsed again must give equal blocks, the same conName and no
        // differing keys, so changed values (1101, 3005) survive the trip.
        ConfigData7120N back = ConfigXmlPaser7120.parse(in(w.toString()));
        assertEquals(d.config1100, back.config1100);
        assertEquals(d.config3000, back.config3000);
        assertEquals(d.config4700, back.config4700);
        assertEquals("HGM7120N", back.conName);
        assertEquals(0, ConfigData7120N.getDifferentKeys(back, d).size());

        ConfigData7220N n = ConfigXmlPaser7220N.parse(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.config7222n));
        // The four block sizes of the bundled 7220N file.
        assertEquals(Arrays.asList(27, 13, 76, 60), Arrays.asList(n.config1000.size(), n.config1600.size(),
                n.config1700.size(), n.config1776.size()));
        n.setValue(1026, 1);
        n.setValue(1790, 9);
        StringWriter w2 = new StringWriter();
        ConfigXmlSerializer7220N.serialize(n, w2);
        ConfigData7220N back2 = ConfigXmlPaser7220N.parse(in(w2.toString()));
        assertEquals(1, back2.getValue(1026));
        assertEquals(9, back2.getValue(1790));
        // A file that does not parse (here an item out of order) fails, not an empty config.
        String gap = "<Controller><Config_1000><N0002 Value=\"5\"/></Config_1000></Controller>";
        // Both parsers must throw rather than return a partly filled config.
        assertThrows(RuntimeException.class, () -> ConfigXmlPaser7120.parse(in(gap)));
        assertThrows(RuntimeException.class, () -> ConfigXmlPaser7220N.parse(in(gap)));
    }

    @Test
    public void registerBlocksBecomeFields() {
        // 21 blocks, each lengths[i] registers of two bytes, passed to setValue in this order.
        byte[][] blocks = new byte[21][];
        int[] lengths = {26, 13, 43, 39, 19, 7, 11, 93, 5, 93, 93, 43, 93, 12, 86, 10, 10, 10, 4, 26, 67};
        for (int i = 0; i < 21; i++) blocks[i] = new byte[lengths[i] * 2];
        // Block 6 starts at 1600, so register 1603 is its fourth register and takes bytes 6 and 7.
        blocks[6][6] = 0x04;                 // 1603 = 0x04D2 = 1234, high byte first
        blocks[6][7] = (byte) 0xD2;
        // Block 7 starts at 1900; byte 17 is the low byte of its ninth register, 1908.
        blocks[7][17] = 1;                   // 1908 = 1
        // Block 14 starts at 3000; byte 2 × 11 + 1 = 23 is the low byte of register 3011.
        blocks[14][2 * 11 + 1] = (byte) 200; // 3011 = 200
        ConfigData7120N h = new ConfigData7120N();
        h.setValue(blocks[0], blocks[1], blocks[2], blocks[3], blocks[4], blocks[5], blocks[6], blocks[7],
                blocks[8], blocks[9], blocks[10], blocks[11], blocks[12], blocks[13], blocks[14], blocks[15],
                blocks[16], blocks[17], blocks[18], blocks[19], blocks[20]);
        assertEquals(1234, h.getValue(1603));
        assertEquals(1, h.getValue(1908));
        assertEquals(200, h.getValue(3011));
        // A key that no block holds reads as 0.
        assertEquals(0, h.getValue(999));
        // A copy takes the default password 318; the write then sends only what differs.
        ConfigData7120N p = new ConfigData7120N();
        // copyFrom carries the values over, but not the password: 1603 goes back to 318 instead of
        // 1234.
        p.copyFrom(h);
        assertEquals(318, p.getValue(1603));
        p.setValue(1901, 250);
        // The keys come back in ascending order: 1603 (318 against 1234) and 1901 (250 against 0).
        assertEquals(Arrays.asList(1603, 1901), ConfigData7120N.getDifferentKeys(p, h));
    }

    /** The 32 bytes a 04 read of 16 registers returns for the register file's identification. */
    private static byte[] model(String text, int detail) {
        // The bytes run as the 16 registers arrive, two bytes each; bytes the text does not fill
        // stay 0.
        byte[] b = new byte[32];
        byte[] t = text.getBytes(StandardCharsets.US_ASCII);
        // i ^ 1 swaps each pair: text byte 0 goes to index 1 and byte 1 to index 0, so "HG" is
        // stored as 'G','H'.
        for (int i = 0; i < t.length; i++) b[i ^ 1] = t[i]; // low byte first in each register
        // The detail byte is the last byte of the last register.
        b[31] = (byte) detail;
        return b;
    }

    @Test
    public void modelIdentification() {
        assertEquals(HDModelinfo.MODEL_CODE_HGM7120N, new HDModelinfo(model("HGM7120N", 0xBC)).getModelCode());
        // The same text with a different detail byte gives a different model code, 7110N instead
        // of 7120N.
        assertEquals(HDModelinfo.MODEL_CODE_HGM7110N, new HDModelinfo(model("HGM7120N", 0xBB)).getModelCode());
        assertEquals(HDModelinfo.MODEL_CODE_HGM7220N, new HDModelinfo(model("HGM7220N", 0)).getModelCode());
        // A text that names no known model gives MODEL_CODE_ERROR.
        assertEquals(HDModelinfo.MODEL_CODE_ERROR, new HDModelinfo(model("XY", 0xBC)).getModelCode());
    }
}
