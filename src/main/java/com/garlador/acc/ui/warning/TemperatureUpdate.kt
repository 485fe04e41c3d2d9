/*
 * Callable that writes the monitor's text to the temperature label and the data value to the
 * temperature bar. The values 32766 and 32767 show 0.
 */
package com.garlador.acc.ui.warning

import com.garlador.acc.model.WarmingMonitor

internal class TemperatureUpdate(
    private val fragment: LiveStateFragment,
    private val monitor: WarmingMonitor,
    private val data: Int
) : () -> Unit {
    override fun invoke() {
        fragment.vb.tvTemp.text = monitor.string()
        if (data == 32766 || data == 32767) {
            fragment.vb.progressBarTem.progress = 0
        } else {
            fragment.vb.progressBarTem.progress = data
        }
    }
}
