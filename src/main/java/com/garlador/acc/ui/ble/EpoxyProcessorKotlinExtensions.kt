/*
 * Lets Epoxy builder code add a configured WriteItemModel_ with writeItem { ... }.
 */
package com.garlador.acc.ui.ble

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.writeItem(modelInitializer: WriteItemModelBuilder.() -> Unit) {
    add(WriteItemModel_().apply(modelInitializer))
}
