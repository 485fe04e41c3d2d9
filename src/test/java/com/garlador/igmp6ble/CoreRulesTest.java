package com.garlador.igmp6ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Common;
import com.garlador.igmp6ble.utils.HDModelUtil;

import org.junit.Test;

import java.util.Arrays;

/** The byte and hex rules the services build and read Modbus frames with. */
public class CoreRulesTest {

    @Test
    public void framesAndRegisterValues() {
        // Start address and count go out high byte first, then the CRC low byte first.
        byte[] read = Common.getInstance().get03CommandHex(0, 10, "1");
        assertEquals("01 03 00 00 00 0A C5 CD", CHexConver.byte2HexStr(read));
        assertEquals("01 06 00 01 00 03", CHexConver.byte2HexStr(
                Common.getInstance().get06CommandHex(1, 3, "1"), 6));
        // Registers come high byte first and read unsigned; single bytes too (byte counts > 127).
        assertEquals(0x1234, CHexConver.intValue((byte) 0x12, (byte) 0x34));
        assertEquals(65526, CHexConver.intValue((byte) 0xFF, (byte) 0xF6));
        assertEquals(168, CHexConver.intValue((byte) 0xA8));
        assertEquals(255, CHexConver.byte2Int((byte) 0xFF));
        // Two registers as one signed 32-bit value (GPS coordinates).
        assertEquals(-10.0, CHexConver.cInt32(65535 * 65536.0 + 65526), 0);
        assertEquals(121500000.0, CHexConver.cInt32(1853 * 65536.0 + 61792), 0);
    }

    @Test
    public void bleReplyReassemblyAndModelText() {
        // MyBluetoothGattCallback joins the notify packets as hex text and parses it back.
        byte[] a = {0x01, 0x03, (byte) 0x84};
        byte[] b = {(byte) 0xFF, 0x00};
        byte[] joined = CHexConver.hexStr2Bytes(CHexConver.byte2HexStr(a) + " " + CHexConver.byte2HexStr(b));
        assertArrayEquals(CHexConver.connectByteArrays(Arrays.asList(a, b)), joined);
        assertArrayEquals(new byte[]{0x01, 0x03, (byte) 0x84, (byte) 0xFF, 0x00}, joined);

        // The model text is stored low byte first in each register.
        byte[] block = new byte[32];
        System.arraycopy("GH6M01N0".getBytes(), 0, block, 0, 8);
        assertEquals("HGM6100N", CHexConver.getASCIIStr(CHexConver.switchHL(block)).trim());
        block[31] = 11;
        assertEquals(HDModelUtil.MODEL_HGM6110N, HDModelUtil.getModel6100(block));
        block[31] = 10;
        assertEquals(HDModelUtil.MODEL_HGM6120N, HDModelUtil.getModel6100(block));

        // Names are cut at 20 units, a CJK character counting 2.
        assertEquals("12345678901234567890", CHexConver.getLimitInput("1234567890123456789012"));
        assertEquals("一二三四五六七八九十", CHexConver.getLimitInput("一二三四五六七八九十一"));
    }
}
