/*
 * Sets the oil label to the monitor's text and the oil progress bar from data, as a UI callback.
 */
package com.garlador.acc.ui.warning

import com.garlador.acc.model.WarmingMonitor

internal class Acc7200OilUpdate(
    private val fragment: LiveStateFragment,
    private val monitor: WarmingMonitor,
    private val data: Int,
) : Function0<Unit> {
    override fun invoke() {
        fragment.vb.tvOil.text = monitor.string()
        // Either of these values gives an empty bar instead of raw progress.
        if (data == 32766 || data == 32767) {
            fragment.vb.progressBarOil.progress = 0
        } else {
            fragment.vb.progressBarOil.progress = data
        }
    }
}
