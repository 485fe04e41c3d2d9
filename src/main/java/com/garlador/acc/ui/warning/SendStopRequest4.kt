package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeRequestOfStop

class SendStopRequest4(private val f: LiveStateFragment) : () -> Boolean {
    /**
     * Sends the stop request and returns whether sendRequestWith05 succeeded.
     */
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeRequestOfStop())
}
