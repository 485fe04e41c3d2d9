package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeMain

class Acc7200SendMainRequest(private val f: LiveStateFragment) : () -> Boolean {
    /**
     * Same request as Acc4100bSendMainRequest, sent through sendRequestWith05.
     */
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeMain())
}
