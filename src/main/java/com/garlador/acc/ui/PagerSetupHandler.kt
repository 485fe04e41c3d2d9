/*
 * Configures the main ViewPager2 and the bottom navigation for the chosen mode. handle() disables
 * swiping and sets the off-screen limit at once. Creating the adapter, registering the page
 * callback and selecting page 0 are deferred to a coroutine on lifecycleScope. The nav menu is
 * rebuilt immediately with the monitor item selected. Both the deferred part and the immediate
 * part stop if the fragment is not added, is detached or is being removed.
 */
package com.garlador.acc.ui

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.garlador.acc.ui.widget.ViewPager2ChangedListener
import com.garlador.igmp6ble.R

import kotlinx.coroutines.launch

/**
 * 处理 ViewPager2 适配器设置与底部导航菜单加载：
 * - 根据 isFullMode 创建对应 Tab 数量的适配器
 * - 注册 ViewPager2 页面切换回调（触发工具栏刷新）
 * - 加载对应的底部导航菜单并选中监视页
 */
internal class PagerSetupHandler(
    private val fragment: MainFragment
) {

    fun handle(isFullMode: Boolean) {
        val pager = fragment.vb.viewPager
        pager.isUserInputEnabled = false
        // Keeps every other page alive: 4 tabs give 3, and 3 tabs give 2.
        pager.offscreenPageLimit = if (isFullMode) 3 else 2

        fragment.lifecycleScope.launch {
            if (!fragment.isAdded || fragment.isDetached || fragment.isRemoving) return@launch
            pager.adapter = MainPagerAdapter(
                isFullMode,
                fragment.childFragmentManager,
                fragment.lifecycle
            )
            // 切换 Tab 后刷新上方导航按钮
            pager.registerOnPageChangeCallback(ViewPager2ChangedListener(ToolbarRefresher(fragment)))
            pager.setCurrentItem(0, false)
        }

        if (!fragment.isAdded || fragment.isDetached || fragment.isRemoving) return
        // inflateMenu adds items to the existing menu, so it is cleared first to avoid duplicates.
        fragment.vb.navView.menu.clear()

        if (isFullMode) {
            fragment.vb.navView.inflateMenu(R.menu.bottom_nav_menu)
        } else {
            fragment.vb.navView.inflateMenu(R.menu.un_select_bottom_nav_menu)
        }
        fragment.vb.navView.selectedItemId = R.id.navigation_monitor
    }
}
