package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeWarmReset

class Acc7200SendWarmResetRequest(private val f: LiveStateFragment) : () -> Boolean {
    /**
     * Same request as Acc4100bSendWarmResetRequest; false reports disconnected.
     */
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeWarmReset())
}
