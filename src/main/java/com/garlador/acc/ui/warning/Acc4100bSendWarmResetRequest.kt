/*
 * Each invoke builds a fresh makeWarmReset payload and returns sendRequestWith05's Boolean
 * unchanged.
 */
package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeWarmReset

class Acc4100bSendWarmResetRequest(private val f: LiveStateFragment) : () -> Boolean {
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeWarmReset())
}
