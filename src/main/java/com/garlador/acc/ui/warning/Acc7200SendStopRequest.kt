package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeRequestOfStop

class Acc7200SendStopRequest(private val f: LiveStateFragment) : () -> Boolean {
    /**
     * Same request as Acc4100bSendStopRequest, bound to the given fragment.
     */
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeRequestOfStop())
}
