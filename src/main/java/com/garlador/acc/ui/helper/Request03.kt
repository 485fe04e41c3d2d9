package com.garlador.acc.ui.helper

// 01 03 10 02 0001 crc
class Request03(
    val offset: Int,// 2 byte
    val numberOfRegisters: Int,
) : ModbusRequest()
