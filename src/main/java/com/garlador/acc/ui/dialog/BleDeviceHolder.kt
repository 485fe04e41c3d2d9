/*
 * Holds the signal icon, name, address and connect views of one scanned-device row, each resolved
 * by id through the bind delegate.
 */
package com.garlador.acc.ui.dialog

import android.widget.ImageView
import android.widget.TextView
import com.garlador.acc.ui.widget.KotlinEpoxyHolder
import com.garlador.igmp6ble.R

class BleDeviceHolder : KotlinEpoxyHolder() {
    val ivSignal: ImageView by bind(R.id.iv_signal)
    val tvName: TextView by bind(R.id.tv_name)
    val tvAddress: TextView by bind(R.id.tv_address)
    val tvConnect: TextView by bind(R.id.tv_connect)
}
