package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeRequestOfStart

class Acc7200SendStartRequest(private val f: LiveStateFragment) : () -> Boolean {
    /**
     * Same request as Acc4100bSendStartRequest, sent through the same worker.
     */
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeRequestOfStart())
}
