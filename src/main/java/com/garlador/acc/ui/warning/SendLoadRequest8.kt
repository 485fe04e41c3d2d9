package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeRequestOfLoad

class SendLoadRequest8(private val f: LiveStateFragment) : () -> Boolean {
    /**
     * Same request as SendLoadRequest3; the result is handled the same way.
     */
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeRequestOfLoad())
}
