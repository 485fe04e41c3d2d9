/*
 * Each invoke builds a fresh makeRequestOfLoad payload and returns sendRequestWith05's Boolean
 * unchanged.
 */
package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeRequestOfLoad

class Acc4100bSendLoadRequest(private val f: LiveStateFragment) : () -> Boolean {
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeRequestOfLoad())
}
