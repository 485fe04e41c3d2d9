/*
 * Turns the Long interval flow into lists of warnings: each collect wraps the caller's collector
 * in Acc7200MapCollector.
 */
package com.garlador.acc.ui.warning

import com.garlador.acc.model.WarmingMonitor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Acc7200MappedFlow(
    private val source: Flow<Long>,
) : Flow<List<WarmingMonitor>> {
    override suspend fun collect(collector: FlowCollector<List<WarmingMonitor>>) {
        source.collect(Acc7200MapCollector(collector))
    }
}
