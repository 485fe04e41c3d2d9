/*
 * Hosts a tabbed pager for live monitoring. Page count and tab titles both come from the
 * tab_monitor string array. Position 0 shows a LiveStateFragment and every other position shows a
 * LiveWarningFragment. TabLayoutMediator keeps the tabs and the pages in step.
 */
package com.garlador.acc.ui.warning

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.garlador.acc.ui.helper.MainViewModelFragment
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.FragmentPagerWarningBinding

class PagerWarningFragment : MainViewModelFragment(R.layout.fragment_pager_warning) {

    companion object {
        fun instance() = PagerWarningFragment()
    }

    private val vb: FragmentPagerWarningBinding by viewBinding(FragmentPagerWarningBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabTitles = requireContext().resources.getStringArray(R.array.tab_monitor)

        // The adapter gets this fragment, so page fragments belong to its child fragment manager
        // and follow its lifecycle.
        vb.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabTitles.size
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> LiveStateFragment.instance()
                    else -> LiveWarningFragment.instance()
                }
            }
        }

        TabLayoutMediator(vb.tabLayout, vb.pager) { tab, i ->
            tab.text = tabTitles[i]
        }.attach()
    }

    fun moveToWarPage() {
        // Position 2 falls under the else branch, so it shows a LiveWarningFragment page; smooth
        // scrolling is off, so the jump is immediate.
        vb.pager.setCurrentItem(2, false)
    }

}
