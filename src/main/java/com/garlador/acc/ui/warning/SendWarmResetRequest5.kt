package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeWarmReset

class SendWarmResetRequest5(private val f: LiveStateFragment) : () -> Boolean {
    /**
     * The Boolean result picks the connected or disconnected callback.
     */
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeWarmReset())
}
