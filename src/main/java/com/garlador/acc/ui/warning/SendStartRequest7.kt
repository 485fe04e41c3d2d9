package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeRequestOfStart

class SendStartRequest7(private val f: LiveStateFragment) : () -> Boolean {
    /**
     * Same request as SendStartRequest2, sent through the same worker.
     */
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeRequestOfStart())
}
