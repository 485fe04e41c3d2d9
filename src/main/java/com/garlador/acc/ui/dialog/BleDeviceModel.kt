/*
 * Binds one scanned device into a row with its name, address, signal level and a connect tap that
 * runs the listener.
 */
package com.garlador.acc.ui.dialog

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.garlador.igmp6ble.R
import kotlin.math.abs

@EpoxyModelClass
abstract class BleDeviceModel : EpoxyModelWithHolder<BleDeviceHolder>() {

    @EpoxyAttribute
    lateinit var listener: () -> Unit

    @EpoxyAttribute
    lateinit var address: String

    @EpoxyAttribute
    lateinit var name: String

    @EpoxyAttribute
    var rssi: Int = 0

    override fun bind(holder: BleDeviceHolder) {
        // The level is the RSSI magnitude, so -60 dBm gives level 60, and a stronger signal gives
        // a lower level.
        holder.ivSignal.setImageLevel(abs(rssi))
        holder.tvName.text = name
        holder.tvAddress.text = address
        holder.tvConnect.setOnClickListener { listener() }
    }

    override fun getDefaultLayout(): Int = R.layout.acc_item_ble_device
}
