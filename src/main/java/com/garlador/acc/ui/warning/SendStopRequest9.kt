package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeRequestOfStop

class SendStopRequest9(private val f: LiveStateFragment) : () -> Boolean {
    /**
     * Same request as SendStopRequest4, bound to the given fragment.
     */
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeRequestOfStop())
}
