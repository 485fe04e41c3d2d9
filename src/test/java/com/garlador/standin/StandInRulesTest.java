package com.garlador.standin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garlador.igmp6ble.utils.Command;
import com.garlador.igmp6ble.utils.Common;
import com.garlador.igmp6ble.utils.HDModelUtil;
import com.garlador.igmp6ble.utils.HDModelinfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frame rules the transports rest on, through the app's own Common and Command classes. */
@RunWith(RobolectricTestRunner.class)
public class StandInRulesTest {

    /** Sends a request the way sendCommSync does and returns what Command decodes. */
    private static byte[] exchange(Controller c, byte[] request) {
        Command command = new Command();
        assertTrue(command.setComm(request));
        byte[] reply = c.answer(request);
        return reply != null && command.setResult(StandIn.block192(reply)) ? command.getResult() : null;
    }

    @Test
    public void crcErrorGetsNoAnswerAndA192ByteReplyDecodesToTheRegisters() {
        Controller c = new Controller();
        c.setReg(1000, 380);
        c.setReg(1001, -10);
        byte[] read = Common.getInstance().get03CommandHex(1000, 2);
        byte[] bad = read.clone();
        bad[6] ^= 0x01;
        assertNull(c.answer(bad));
        assertArrayEquals(new byte[]{0x01, 0x7C, (byte) 0xFF, (byte) 0xF6}, exchange(c, read));

        // a write changes the register, and the reply echoes the request
        byte[] write = Common.getInstance().get06CommandHex(1000, 400);
        assertArrayEquals(write, c.answer(write));
        assertArrayEquals(new byte[]{0x01, (byte) 0x90}, exchange(c, Common.getInstance().get03CommandHex(1000, 1)));
    }

    @Test
    public void modelRegisterFilesDecodeToTheirModels() {
        byte[] block = exchange(Controller.forModel("HGM6120N"), Common.getInstance().get04CommandHex());
        assertEquals(32, block.length);
        assertEquals(HDModelinfo.MODEL_CODE_HGM6120N_NC_CAN, new HDModelinfo(block).getModelCode());
        assertEquals(HDModelUtil.MODEL_HGM6120N, HDModelUtil.getModel6100(block));
        assertEquals(HDModelinfo.MODEL_CODE_HGM6110N_NC_CAN,
                new HDModelinfo(exchange(Controller.forModel("HGM6110N"), Common.getInstance().get04CommandHex())).getModelCode());
    }
}
