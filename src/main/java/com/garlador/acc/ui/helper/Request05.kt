package com.garlador.acc.ui.helper

// 01 05 0102 FF00 crc
class Request05(
    val offset: Int,// coil address
    val value: Boolean,// true: FF00 (on), false: 0000 (off)
) : ModbusRequest()
