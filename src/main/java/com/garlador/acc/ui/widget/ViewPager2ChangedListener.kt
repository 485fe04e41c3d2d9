package com.garlador.acc.ui.widget

import androidx.viewpager2.widget.ViewPager2

/**
 * Passes each selected page position to [listener].
 */
class ViewPager2ChangedListener(private val listener: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        listener(position)
    }
}
