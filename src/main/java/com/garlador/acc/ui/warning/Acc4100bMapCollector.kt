package com.garlador.acc.ui.warning

import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.WarmingMonitor
import kotlinx.coroutines.flow.FlowCollector

// Collector en ACC4100B que extrae warnings del mapa y los emite como lista plana
class Acc4100bMapCollector(private val downstream: FlowCollector<List<WarmingMonitor>>) :
    FlowCollector<Any?> {
    /**
     * Each tick must be a Number or the cast throws; its value is otherwise unused.
     */
    override suspend fun emit(value: Any?) {
        (value as Number).toLong()
        // No entry for the current name gives an empty list, so every tick still emits.
        val currentNameMap =
            AppManager.rt.warmMonitor[AppManager.namePro.value]
        val allWarnings = currentNameMap?.values?.flatten() ?: ArrayList()
        downstream.emit(allWarnings)
    }
}
