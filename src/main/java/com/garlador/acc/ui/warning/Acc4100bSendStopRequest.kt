/*
 * Each invoke builds a fresh makeRequestOfStop payload and returns sendRequestWith05's Boolean
 * unchanged.
 */
package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeRequestOfStop

class Acc4100bSendStopRequest(private val f: LiveStateFragment) : () -> Boolean {
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeRequestOfStop())
}
