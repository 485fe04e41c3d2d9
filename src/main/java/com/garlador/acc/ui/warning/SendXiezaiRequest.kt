/*
 * Each invoke builds a fresh makeRequestOfXiezai payload and returns sendRequestWith05's Boolean
 * unchanged.
 */
package com.garlador.acc.ui.warning

import com.garlador.acc.worker.makeRequestOfXiezai

class SendXiezaiRequest(private val f: LiveStateFragment) : () -> Boolean {
    override fun invoke(): Boolean = f.viewModel.bleWorker.sendRequestWith05(makeRequestOfXiezai())
}
