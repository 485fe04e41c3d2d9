/*
 * Mirrors AppManager.name into the toolbar title, showing the app name when the name is null or
 * empty. observe() suspends while collecting and must run while the fragment's views exist.
 */
package com.garlador.acc.ui

import com.garlador.acc.manager.AppManager
import com.garlador.igmp6ble.R

import kotlinx.coroutines.flow.collectLatest

/**
 * 监听 AppManager 设备名称变化，更新工具栏标题：
 * - 设备名为空时显示应用名称
 * - 设备名非空时直接显示
 */
internal class ToolbarTitleObserver(
    private val fragment: MainFragment
) {

    suspend fun observe() {
        AppManager.name.collectLatest {
            if (it.isNullOrEmpty()) {
                fragment.vb.toolBar.vb.toolbarTvTop.text =
                    fragment.resources.getString(R.string.app_name)
            } else {
                fragment.vb.toolBar.vb.toolbarTvTop.text = it
            }
        }
    }
}
