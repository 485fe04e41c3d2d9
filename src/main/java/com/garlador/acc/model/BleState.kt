package com.garlador.acc.model

/**
 * BLE link state shown by the toolbar and checked before every controller request.
 */
enum class BleState {
    Connected, Connecting, DisConnected
}
