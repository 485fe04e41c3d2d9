/*
 * Extension functions that create each generated model, run the caller's builder lambda on it,
 * then add it to the collector.
 */
package com.garlador.acc.ui.item

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.liveDataGroup(modelInitializer: LiveDataGroupModelBuilder.() -> Unit) {
  add(LiveDataGroupModel_().apply { modelInitializer() })
}

inline fun ModelCollector.liveEvent(modelInitializer: LiveEventModelBuilder.() -> Unit) {
  add(LiveEventModel_().apply { modelInitializer() })
}
