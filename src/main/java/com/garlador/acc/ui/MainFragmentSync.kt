package com.garlador.acc.ui

import androidx.lifecycle.lifecycleScope
import com.garlador.acc.manager.AppManager
import com.garlador.acc.ui.helper.Request03
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Reads the live blocks once after connecting, so the monitor and warning pages fill at once. */
internal fun MainFragment.syncInformation() {
    lifecycleScope.launch(Dispatchers.IO) {
        loopRequests().forEach { request ->
            AppManager.rt.flushWarmMonitor(request, AppManager.namePro.value, viewModel.bleWorker.sendRequest03(request))
        }
    }
}

/** Reads the config blocks of the current module once after connecting. */
internal fun MainFragment.syncExistModules() {
    lifecycleScope.launch(Dispatchers.IO) {
        loopRequests().forEach { request ->
            viewModel.bleWorker.sendRequest03(request)?.let {
                AppManager.rt.flushRealConfig(request, AppManager.namePro.value, it)
            }
        }
    }
}

private fun loopRequests(): List<Request03> =
    AppManager.prefPro?.get(AppManager.namePro.value)?.loopRequest.orEmpty()
        .filter { it.funCode == 0x03 }
        .sortedBy { it.orderNum }
        .map { Request03(it.startAdd, it.dataLen) }

/** Device name block (10 registers at 0x04CE) -> AppManager.name. */
internal suspend fun MainFragment.applyConfigurations(bytes: ByteArray) = coroutineScope {
    with(SyncConfigurationsBlock(bytes)) { this@coroutineScope.invoke() }
}
