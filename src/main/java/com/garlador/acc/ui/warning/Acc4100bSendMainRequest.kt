/*
 * Each invoke builds a fresh makeMain payload and returns sendRequestWith05's Boolean unchanged.
 */
package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeMain

class Acc4100bSendMainRequest(private val f: LiveStateFragment) : () -> Boolean {
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeMain())
}
