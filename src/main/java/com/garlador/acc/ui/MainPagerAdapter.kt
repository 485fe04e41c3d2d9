package com.garlador.acc.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.garlador.acc.ui.config.PagerConfigFragment
import com.garlador.acc.ui.live.PagerLiveFragment
import com.garlador.acc.ui.setting.SettingLocalFragment
import com.garlador.acc.ui.warning.PagerWarningFragment

/**
 * 主界面的 ViewPager2 适配器。
 *
 * 根据是否 FULL 模式决定 Tab 数目：
 * - FULL 模式 → 4 个 Tab：告警 / 参数 / 监视 / 设置
 * - 非 FULL 模式 → 3 个 Tab：告警 / 监视 / 设置
 */
internal class MainPagerAdapter(
    private val isFullMode: Boolean,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        // Four tabs in full mode and three otherwise; createFragment maps positions 0 to 3 or 0 to
        // 2 to match.
        return if (isFullMode) 4 else 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> PagerWarningFragment.instance()
            // Without full mode the config tab is dropped, so live shifts to 1 and settings to 2.
            1 -> if (isFullMode) PagerConfigFragment.instance() else PagerLiveFragment.instance()
            2 -> if (isFullMode) PagerLiveFragment.instance() else SettingLocalFragment.instance()
            else -> SettingLocalFragment.instance() // full=3 -> settings
        }
    }
}
