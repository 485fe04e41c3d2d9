/*
 * Each invoke builds a fresh makeRequestOfStart payload and returns sendRequestWith05's Boolean
 * unchanged.
 */
package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeRequestOfStart

class Acc4100bSendStartRequest(private val f: LiveStateFragment) : () -> Boolean {
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeRequestOfStart())
}
