/*
 * Keeps the main fragment's toolbar in step with the BLE connection state, and runs setup steps
 * after a connection. observe() collects viewModel.bleState with collectLatest. Each emission
 * first refreshes the toolbar buttons, then sets the connect/disconnect visibility, the title's
 * enabled state and the subtitle for that state. On Connected it waits, shows the write-config
 * dialog, syncs the password, then copies X values from the local JSON config onto the live config
 * entries for the current device.
 */
package com.garlador.acc.ui

import android.view.View

import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.BleState
import com.garlador.acc.model.ConfigProtocol
import com.garlador.acc.ui.ble.BleWriteFragment
import com.garlador.igmp6ble.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * 监听 BLE 连接状态变化：
 * - DisConnected → 显示连接按钮，禁用标题
 * - Connecting → 显示禁用的连接按钮
 * - Connected → 显示断开按钮，启用标题，延时 3s 后弹出配置写入对话框
 *
 * 连接成功后执行：
 * - 弹出写入配置 BleWriteFragment
 * - 同步密码
 * - 将本地 JSON 配置(X) 叠加到实时配置实例中
 */
internal class BleStateObserver(
    private val fragment: MainFragment
) {

    /**
     * Every branch touches fragment.vb, so collect this only while the fragment's views exist.
     */
    suspend fun observe() {
        fragment.viewModel.bleState.collectLatest {
            // Runs for every emission, including states that fall through to the empty else
            // branch.
            fragment.updateToolbarButton()
            when (it) {
                BleState.DisConnected -> {
                    fragment.vb.toolBar.vb.toolbarTvConnect.isEnabled = true
                    fragment.vb.toolBar.vb.toolbarTvConnect.visibility = View.VISIBLE
                    fragment.vb.toolBar.vb.toolbarTvDisconnect.visibility = View.GONE
                    fragment.vb.toolBar.vb.toolbarTvTop.isEnabled = false
                    // A null or empty device name falls back to the app name.
                    fragment.vb.toolBar.vb.toolbarTvTop.text =
                        if (AppManager.name.value.isNullOrEmpty()) fragment.resources.getString(R.string.app_name) else AppManager.name.value
                    fragment.vb.toolBar.vb.toolbarTvBottom.setText(R.string.toolbar_disconnected)
                }
                BleState.Connecting -> {
                    // The connect button stays visible but disabled, so it cannot be tapped again
                    // while a connection is pending.
                    fragment.vb.toolBar.vb.toolbarTvConnect.isEnabled = false
                    fragment.vb.toolBar.vb.toolbarTvConnect.visibility = View.VISIBLE
                    fragment.vb.toolBar.vb.toolbarTvDisconnect.visibility = View.GONE
                    fragment.vb.toolBar.vb.toolbarTvTop.isEnabled = false
                    fragment.vb.toolBar.vb.toolbarTvTop.text =
                        if (AppManager.name.value.isNullOrEmpty()) fragment.resources.getString(R.string.app_name) else AppManager.name.value
                    fragment.vb.toolBar.vb.toolbarTvBottom.setText(R.string.toolbar_connecting)
                }
                BleState.Connected -> {
                    fragment.vb.toolBar.vb.toolbarTvConnect.isEnabled = false
                    fragment.vb.toolBar.vb.toolbarTvConnect.visibility = View.GONE
                    fragment.vb.toolBar.vb.toolbarTvDisconnect.visibility = View.VISIBLE
                    fragment.vb.toolBar.vb.toolbarTvTop.isEnabled = true
                    // The title text is not reset here, unlike the other two states.
                    fragment.vb.toolBar.vb.toolbarTvBottom.setText(R.string.toolbar_connected)
                    // 延时 3s 后弹出 BLE 写入配置对话框
                    delay(3000)
                    BleWriteFragment.instance(-1, -1, true, true)
                        .show(fragment.childFragmentManager, "NewConfig")
                    fragment.syncPassword()
                    // 将本地编辑的 JSON 配置(X) 叠加到实时配置实例中
                    if (AppManager.localConfig.isNotBlank()) {
                        val localList =
                            Json.decodeFromString<List<ConfigProtocol>>(AppManager.localConfig)
                        val cacheMap = AppManager.rt
                            .realConfigBean[AppManager.namePro.value]
                        // realConfigBean is keyed by namePro.value. If there is no entry for the
                        // current device, handling of this emission ends here.
                        cacheMap ?: return@collectLatest
                        // The grouped lists are flattened so that every live entry is matched by
                        // id alone.
                        val cacheList = ArrayList<ConfigProtocol>()
                        cacheMap.forEach {
                            cacheList.addAll(it.value)
                        }
                        // For each live entry, only the first local entry with the same id is
                        // applied: the lambda yields Unit, which is non-null, so the search stops
                        // there. Example: local {id 5, tempX null, x 12} sets tempX to 12, while
                        // tempX 7 would set 7. Live entries with no match keep their tempX.
                        cacheList.forEach { pro ->
                            localList.filter { it.id == pro.id }.firstNotNullOfOrNull { localX ->
                                pro.tempX = localX.tempX ?: localX.x
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
