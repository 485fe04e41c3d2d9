package com.garlador.acc.ui.helper

/**
 * A Modbus request the BLE worker sends: Request03 (read), Request05 (write coil) or Request06
 * (write register); bytesOfRequest builds its frame.
 */
abstract class ModbusRequest
