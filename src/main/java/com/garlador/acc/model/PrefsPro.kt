package com.garlador.acc.model

/**
 * As a data class, equals and hashCode still compare all six properties, not only the printed
 * ones.
 */
data class PrefsPro(
    val configTab: List<ConfigNav>,
    val loopRequest: List<ConfigCode>,
    val protocol: Map<Int, List<ConfigProtocol>>,
    val selectView: List<ConfigSelectView>,
    val chartLine: List<ChartLine>,
    val warmMonitor: List<WarmingMonitor>,
) {
    // Only the navigation tabs and loop requests are printed.
    override fun toString(): String {
        return "PrefsPro(configTab=$configTab, loopRequest=$loopRequest)"
    }
}
