/*
 * Adapts MainFragment.updateToolbarButton to an (Int) -> Unit page-change callback; the position
 * is ignored.
 */
package com.garlador.acc.ui

/**
 * 页面切换时的工具栏刷新器。
 *
 * 注册到 ViewPager2.OnPageChangeCallback，每次切换页面时
 * 自动调用 fragment.updateToolbarButton() 刷新右侧按钮显示状态。
 */
internal class ToolbarRefresher(
    private val fragment: MainFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        fragment.updateToolbarButton()
    }
}
