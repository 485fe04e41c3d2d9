package com.garlador.acc.ui.warning

import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.WarmingMonitor
import kotlinx.coroutines.flow.FlowCollector

// Collector en ACC7200 que extrae warnings del mapa y los emite como lista plana
class Acc7200MapCollector(private val downstream: FlowCollector<List<WarmingMonitor>>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Number).toLong()
        // Each tick must be a Number or the cast throws. A missing name gives an empty list.
        val currentNameMap =
            AppManager.rt.warmMonitor[AppManager.namePro.value]
        val allWarnings = currentNameMap?.values?.flatten() ?: ArrayList()
        downstream.emit(allWarnings)
    }
}
