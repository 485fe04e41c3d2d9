package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeRequestOfLoad

class Acc7200SendLoadRequest(private val f: LiveStateFragment) : () -> Boolean {
    /**
     * Same request as Acc4100bSendLoadRequest; the result is handled the same way.
     */
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeRequestOfLoad())
}
