package com.garlador.acc.ui

import androidx.lifecycle.lifecycleScope
import com.garlador.acc.manager.AppManager
import com.garlador.acc.ui.ble.BleDeviceNameDialog
import com.garlador.acc.ui.helper.Request03
import com.garlador.acc.ui.helper.Request06
import com.garlador.acc.ui.helper.makeRequestOfCustomName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Reads the first read block (the live values) once after connecting, so the live pages fill at once. */
internal fun MainFragment.syncInformation() {
    lifecycleScope.launch(Dispatchers.IO) {
        AppManager.prefPro?.get(AppManager.namePro.value)?.loopRequest.orEmpty()
            .filter { it.funCode == 0x03 }
            .minByOrNull { it.orderNum }
            ?.let { Request03(it.startAdd, it.dataLen) }
            ?.let { request ->
                AppManager.rt.flushWarmMonitor(request, AppManager.namePro.value, viewModel.bleWorker.sendRequest03(request))
            }
    }
}

/** Keeps the module (namePro) on one the config database holds, the first one otherwise. */
internal fun MainFragment.syncExistModules() {
    val modules = AppManager.prefPro?.keys ?: return
    if (AppManager.namePro.value !in modules) modules.firstOrNull()?.let { AppManager.namePro.value = it }
}

/** Device name block (10 registers at 0x04CE) -> AppManager.name. */
internal suspend fun MainFragment.applyConfigurations(bytes: ByteArray) = coroutineScope {
    with(SyncConfigurationsBlock(bytes)) { this@coroutineScope.invoke() }
}

/**
 * Title tap while connected: BleDeviceNameDialog, then the new name is written to the device name
 * block (10 registers at 0x04CE, the block syncConfigurations reads back).
 */
internal fun MainFragment.renameDevice() {
    BleDeviceNameDialog.instance().setListener { name ->
        lifecycleScope.launch(Dispatchers.IO) {
            val written = makeRequestOfCustomName(name).withIndex().all { (i, value) ->
                viewModel.bleWorker.sendRequest06(Request06(0x04CE + i, value))
            }
            if (written) AppManager.name.value = name
        }
    }.show(childFragmentManager, "DeviceName")
}
