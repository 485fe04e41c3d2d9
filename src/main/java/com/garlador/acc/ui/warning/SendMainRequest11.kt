package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeMain

class SendMainRequest11(private val f: LiveStateFragment) : () -> Boolean {
    /**
     * Same request as SendMainRequest6, sent through sendRequestWith05.
     */
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeMain())
}
