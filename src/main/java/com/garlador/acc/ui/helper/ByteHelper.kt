package com.garlador.acc.ui.helper

/**
 * Modbus byte helpers. Register bytes arrive big-endian (AB = high byte, low byte); 32-bit values
 * arrive low word first (CDAB). CRC-16/Modbus is sent low byte first.
 */
object ByteHelper {

    /** Signed 16-bit value of bytes [A, B]. */
    fun INT16_AB(bytes: ByteArray): Int = ((bytes[0].toInt() shl 8) or (bytes[1].toInt() and 0xFF)).toShort().toInt()

    /** Unsigned 16-bit value of bytes [A, B]. */
    fun UINT16_AB(bytes: ByteArray): Int = ((bytes[0].toInt() and 0xFF) shl 8) or (bytes[1].toInt() and 0xFF)

    /** Signed high byte (A) of a register. */
    fun INT8_A_AB(bytes: ByteArray): Int = bytes[0].toInt()

    /** Signed low byte (B) of a register. */
    fun INT8_B_AB(bytes: ByteArray): Int = bytes[1].toInt()

    fun UINT8_A_AB(bytes: ByteArray): Int = bytes[0].toInt() and 0xFF

    fun UINT8_B_AB(bytes: ByteArray): Int = bytes[1].toInt() and 0xFF

    /** Unsigned 32-bit value of two registers sent low word first: bytes [C, D, A, B]. */
    fun UINT32_CDAB(bytes: ByteArray): Long =
        (UINT16_AB(bytes.copyOfRange(2, 4)).toLong() shl 16) or UINT16_AB(bytes.copyOfRange(0, 2)).toLong()

    /** The two register values of a 32-bit value in CDAB order: low word, then high word. */
    fun UINT32_CDAB_TO_SHORTS(value: Long): IntArray =
        intArrayOf((value and 0xFFFF).toInt(), ((value shr 16) and 0xFFFF).toInt())

    /** Bit [index] (0 = least significant) of a 16-bit value. */
    fun bitAt(value: Short, index: Int): Boolean = (value.toInt() shr index) and 1 == 1

    /** Bit [index] of the 16-bit register held in bytes [A, B]. */
    fun bitAt(bytes: ByteArray, index: Int): Boolean = (UINT16_AB(bytes) shr index) and 1 == 1

    /** CRC-16/Modbus of all bytes, as the two bytes sent after them (low byte first). */
    fun calculateCRC(bytes: ByteArray): ByteArray {
        var crc = 0xFFFF
        for (b in bytes) {
            crc = crc xor (b.toInt() and 0xFF)
            repeat(8) {
                crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1
            }
        }
        return byteArrayOf((crc and 0xFF).toByte(), (crc shr 8 and 0xFF).toByte())
    }

    /** True when the last two bytes are the CRC-16/Modbus of the bytes before them. */
    @JvmStatic
    fun checkCRC(bytes: ByteArray): Boolean {
        if (bytes.size < 3) return false
        val crc = calculateCRC(bytes.copyOfRange(0, bytes.size - 2))
        return crc[0] == bytes[bytes.size - 2] && crc[1] == bytes[bytes.size - 1]
    }

    /** The low [length] bytes of [value], most significant first, e.g. (0x1002, 2) gives 10 02. */
    fun long2bytes(value: Number, length: Int): ByteArray {
        val v = value.toLong()
        return ByteArray(length) { i -> (v shr (8 * (length - 1 - i))).toByte() }
    }
}
