/*
 * Callable that writes the monitor's text to the oil label and the data value to the oil progress
 * bar. The values 32766 and 32767 show 0 instead.
 */
package com.garlador.acc.ui.warning

import com.garlador.acc.model.WarmingMonitor

internal class OilUpdate(
    private val fragment: LiveStateFragment,
    private val monitor: WarmingMonitor,
    private val data: Int
) : () -> Unit {
    override fun invoke() {
        fragment.vb.tvOil.text = monitor.string()
        if (data == 32766 || data == 32767) {
            fragment.vb.progressBarOil.progress = 0
        } else {
            fragment.vb.progressBarOil.progress = data
        }
    }
}
