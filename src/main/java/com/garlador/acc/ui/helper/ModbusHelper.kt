/*
 * Builds Modbus request frames as byte arrays: slave id, function code, two-byte fields, then a
 * CRC over all earlier bytes. The 03 builder takes the slave id as an argument, while the 05 and
 * 06 builders read AppManager.slaveId. Separately, a title string is packed into register values.
 */
package com.garlador.acc.ui.helper

import com.garlador.acc.manager.AppManager

/**
 * Returns null for any request type other than Request03, Request06 and Request05.
 */
fun bytesOfRequest(slaveId: Byte, request: ModbusRequest): ByteArray? {
    return when (request) {
        is Request03 -> makeRequestOfFunc03(slaveId, request)
        is Request06 -> makeRequestOfFunc06(request)
        is Request05 -> makeRequestOfFunc05(request)
        else -> null
    }
}

fun makeRequestOfFunc03(slaveId: Byte, request: Request03): ByteArray {
    // 01 03 10 02 0001 crc
    var bytes = byteArrayOf(slaveId) + 0x03// function code
    bytes += ByteHelper.long2bytes(request.offset.toLong(), 2)// offset
    bytes += ByteHelper.long2bytes(request.numberOfRegisters.toLong(), 2)// number of registers
    // The CRC must be appended last, because it is computed over every byte before it.
    return bytes + ByteHelper.calculateCRC(bytes) // crc
}

fun makeRequestOfFunc05(request: Request05): ByteArray {
    // 01 05 0102 FF00 crc
    var bytes = byteArrayOf(AppManager.slaveId.toByte()) + 0x05
    bytes += ByteHelper.long2bytes(request.offset, 2)
    // Writes a single coil: FF00 switches it on and 0000 switches it off.
    bytes += StreamUtils.fromHex(if (request.value) "FF00" else "0000")
    return bytes + ByteHelper.calculateCRC(bytes) // crc
}

fun makeRequestOfFunc06(request: Request06): ByteArray {
    // 01 06 0001 0003 crc
    var bytes = byteArrayOf(AppManager.slaveId.toByte()) + 0x06
    bytes += ByteHelper.long2bytes(request.offset, 2)
    bytes += ByteHelper.long2bytes(request.value, 2)
    return bytes + ByteHelper.calculateCRC(bytes) // crc
}


/**
 * Packs the ASCII title into 10 register values of two characters each, so characters beyond the
 * 20th are dropped.
 */
fun makeRequestOfCustomName(title: String): List<Int> {
    val titleBytes = title.toByteArray(Charsets.US_ASCII)
    // exactly 20 bytes: truncated or zero-padded
    val array = List<Byte>(20) { titleBytes.getOrNull(it) ?: 0 }
    val list = mutableListOf<Int>()
    // Swaps the two bytes of each pair before passing them to ByteHelper.INT16_AB.
    array.chunked(2) { bytes ->
        list.add(ByteHelper.INT16_AB(byteArrayOf(bytes[1], bytes[0])))
    }
    return list
}
