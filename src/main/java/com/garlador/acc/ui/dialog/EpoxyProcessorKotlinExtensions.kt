/*
 * Lets controllers add a configured BleDeviceModel_ inside buildModels.
 */
package com.garlador.acc.ui.dialog

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.bleDevice(modelInitializer: BleDeviceModelBuilder.() -> Unit) {
    add(BleDeviceModel_().apply(modelInitializer))
}
