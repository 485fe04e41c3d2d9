package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeWarmReset

class SendWarmResetRequest10(private val f: LiveStateFragment) : () -> Boolean {
    /**
     * Same request as SendWarmResetRequest5; false reports disconnected.
     */
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeWarmReset())
}
