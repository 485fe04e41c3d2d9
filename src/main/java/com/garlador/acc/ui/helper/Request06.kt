package com.garlador.acc.ui.helper

// 01 06 0001 0003 crc
class Request06(
    val offset: Int,// register address
    val value: Int,// 16-bit value
) : ModbusRequest()
