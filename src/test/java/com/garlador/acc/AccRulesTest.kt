/*
 * Checks, under Robolectric, the rules the ACC screens rely on without driving any UI. It covers
 * ByteHelper register decoding, the Modbus request builders and CRC check, and the WaitRoom
 * hand-off between threads. It also covers Item scaling and option lookup, and the config tables
 * that AppManager exposes. Each test stands alone, except that modbusFramesCarryTheirCrc sets
 * AppManager.slaveId before building frames. The database test compares AppManager's maps with
 * rows read directly from config.db in the app's database path.
 */
package com.garlador.acc

import android.database.sqlite.SQLiteDatabase
import com.garlador.acc.external.toProtocol
import com.garlador.acc.external.toWarmingMonitor
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.DataType
import com.garlador.acc.model.Item
import com.garlador.acc.model.Option
import com.garlador.acc.model.UiBlockType
import com.garlador.acc.ui.helper.ByteHelper
import com.garlador.acc.ui.helper.Request03
import com.garlador.acc.ui.helper.Request05
import com.garlador.acc.ui.helper.Request06
import com.garlador.acc.ui.helper.WaitRoom
import com.garlador.acc.ui.helper.makeRequestOfCustomName
import com.garlador.acc.ui.helper.makeRequestOfFunc03
import com.garlador.acc.ui.helper.makeRequestOfFunc05
import com.garlador.acc.ui.helper.makeRequestOfFunc06
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the ACC jobs rest on: register decoding, Modbus frames, value formatting, the config database. */
@RunWith(RobolectricTestRunner::class)
class AccRulesTest {
    /**
     * Builds a ByteArray from Int literals so bytes above 0x7F can be written as 0xFF; toByte
     * keeps the low eight bits, so 0xFF becomes -1.
     */
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun byteHelperDecodesRegisters() {
        // High byte first, signed 16 bits: 0xFF 0xFE is 0xFFFE, which is -2 signed (65534 - 65536)
        // and 65534 unsigned on the next line.
        assertEquals(-2, ByteHelper.INT16_AB(bytes(0xFF, 0xFE)))
        assertEquals(65534, ByteHelper.UINT16_AB(bytes(0xFF, 0xFE)))
        // INT8_A_AB takes only the first byte as signed (0xFF is -1); UINT8_B_AB takes only the
        // second as unsigned (0x02 is 2).
        assertEquals(-1, ByteHelper.INT8_A_AB(bytes(0xFF, 0x02)))
        assertEquals(2, ByteHelper.UINT8_B_AB(bytes(0xFF, 0x02)))
        // CDAB word order: the second register 0x0001 is the high word and the first 0x0002 the
        // low word, giving 0x10002. The _TO_SHORTS form splits it back to [2, 1] in the same
        // order.
        assertEquals(0x10002L, ByteHelper.UINT32_CDAB(bytes(0x00, 0x02, 0x00, 0x01)))
        assertArrayEquals(intArrayOf(2, 1), ByteHelper.UINT32_CDAB_TO_SHORTS(0x10002L))
        // Bits count from 0 at the least significant end: 0x0200 has only bit 9 set. The array
        // form reads the two bytes as one high-first word, so 0x0020 has bit 5 set and bit 4
        // clear.
        assertTrue(ByteHelper.bitAt(0x0200.toShort(), 9))
        assertTrue(ByteHelper.bitAt(bytes(0x00, 0x20), 5) && !ByteHelper.bitAt(bytes(0x00, 0x20), 4))
        // Writes the low two bytes high byte first: 0x1002 becomes 0x10 0x02.
        assertArrayEquals(bytes(0x10, 0x02), ByteHelper.long2bytes(0x1002, 2))
    }

    @Test
    fun modbusFramesCarryTheirCrc() {
        // The 05 and 06 builders take no slave id argument, yet their frames start with 1, the
        // value set here.
        AppManager.slaveId = 1
        // Each frame is the slave id, the function code, a high-first address, and a high-first
        // count or value, followed by two CRC bytes. Function 05 encodes true as 0xFF 0x00.
        assertArrayEquals(bytes(1, 3, 0, 0, 0, 0x0A, 0xC5, 0xCD), makeRequestOfFunc03(1, Request03(0, 10)))
        assertArrayEquals(bytes(1, 5, 0, 0, 0xFF, 0, 0x8C, 0x3A), makeRequestOfFunc05(Request05(0, true)))
        assertArrayEquals(bytes(1, 6, 0, 1, 0, 3, 0x98, 0x0B), makeRequestOfFunc06(Request06(1, 3)))
        assertTrue(ByteHelper.checkCRC(bytes(1, 6, 0, 1, 0, 3, 0x98, 0x0B)))
        // Changing the value byte from 3 to 4 while keeping the old CRC bytes must make the check
        // fail.
        assertFalse(ByteHelper.checkCRC(bytes(1, 6, 0, 1, 0, 4, 0x98, 0x0B)))
        // two characters a register, low byte first, zero-padded to 10 registers
        assertEquals(listOf(0x4547, 0x5F4E, 0x31, 0, 0, 0, 0, 0, 0, 0), makeRequestOfCustomName("GEN_1"))
    }

    @Test
    fun waitRoomHandsOverAReplyAsItArrives() {
        // The reply is put from another thread 100 ms later. Reading response must return once it
        // arrives, so the elapsed time stays under 2500 ms, half of the 5000 given to WaitRoom.
        val room = WaitRoom(5000)
        val reply = bytes(1, 6, 0, 1, 0, 3, 0x98, 0x0B)
        Thread { Thread.sleep(100); room.putResponseWithCount(reply, -1) }.start()
        val start = System.currentTimeMillis()
        assertArrayEquals(reply, room.response)
        assertTrue(System.currentTimeMillis() - start < 2500)
    }

    @Test
    fun itemValuesAreScaledAndNamed() {
        // U16 with k = 0.1: 0x00F5 is 245, and 245 × 0.1 = 24.5, shown without the unit.
        val volts = Item(title = "Battery", unit = "V", range = 0, offset = 52, dataType = DataType.U16, k = 0.1f, uiBlockType = UiBlockType.NUMBER)
        volts.setX(bytes(0x00, 0xF5))
        assertEquals("24.5", volts.string())
        // S16 with no k passed: 0xFFFE reads as -2 and shows with no decimal point.
        val temp = Item(title = "Temp", unit = "C", range = 0, offset = 58, dataType = DataType.S16, uiBlockType = UiBlockType.NUMBER)
        temp.setX(bytes(0xFF, 0xFE))
        assertEquals("-2", temp.string())
        val signed = Item(title = "Power", unit = "kW", range = 0, offset = 80, dataType = DataType.S32, uiBlockType = UiBlockType.NUMBER)
        // The registers are in CDAB order, as in UINT32_CDAB: the second register 0xFFFF is the
        // high word, so the value is 0xFFFFFFFE, which is -2. High-first order would instead give
        // 0xFFFEFFFF.
        signed.setX(bytes(0xFF, 0xFE, 0xFF, 0xFF))
        assertEquals("-2", signed.string())
        val input = Item(title = "Input", unit = "", range = 0, offset = 46, dataType = DataType.BIT, bitAt = 3, bitLength = 1,
            uiBlockType = UiBlockType.TOGGLE, options = mapOf(0L to Option("Off"), 1L to Option("On")))
        // Before any setX, the item shows "- -" rather than an option text.
        assertEquals("- -", input.string())
        // 0x0008 has bit 3 set; with a length of one bit, the value is 1, which the options map
        // shows as "On".
        input.setX(bytes(0x00, 0x08))
        assertEquals("On", input.string())
    }

    @Test
    fun shippedConfigDatabaseMapsToTheModel() {
        // prefPro is read with !!, so the test fails at once if it is null.
        val pro = AppManager.prefPro!!
        assertEquals(setOf("ACC4100B", "ACC7200"), pro.keys)
        val acc = pro.getValue("ACC4100B")
        // Top-level tabs are those with highId 0; exactly navid 10 and 30 qualify, in this order.
        assertEquals(listOf(10, 30), acc.configTab.filter { it.highId == 0 }.map { it.navid })
        // The polling plan reads three blocks: 100 registers from 0, then 125 from 1300 and 125
        // from 1425. The second block ends where the third starts (1300 + 125 = 1425).
        assertEquals(listOf(0 to 100, 1300 to 125, 1425 to 125), acc.loopRequest.map { it.startAdd to it.dataLen })
        assertEquals(listOf("Start Delay", "ECU Enable", "Language", "Alarm Inputs", "Password"), acc.protocol.getValue(12).map { it.en })
        assertEquals(6, acc.selectView.count { it.selectId == 3 })
        assertEquals(6, AppManager.rt.chartLine.getValue("ACC4100B").getValue("Temperature").size)
        // The same rows are read straight from config.db through a read-only handle, which use
        // closes after check returns.
        SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("config.db").path, null,
            SQLiteDatabase.OPEN_READONLY).use { db -> check(db) }
    }

    private fun check(db: SQLiteDatabase) {
        // single() fails unless exactly one row of configprotocolview has id 1.
        db.query("configprotocolview", null, "id = ?", arrayOf("1"), null, null, null).use {
            val start = it.toProtocol().single()
            assertEquals("12 1310 5 3600", "${start.navid} ${start.address} ${start.default} ${start.max}")
        }
        db.query("configwarningmonitor", null, "moduleid = ?", arrayOf("2"), null, null, null).use {
            // Of module 2's warning rows, only those with level 3 are kept, and their English
            // names must come in exactly this order.
            val warnings = it.toWarmingMonitor().filter { m -> m.level == 3 }
            assertEquals(listOf("Overspeed Shutdown", "Low Oil Pressure Shutdown", "High Temperature Shutdown"), warnings.map { m -> m.en })
        }
    }
}
