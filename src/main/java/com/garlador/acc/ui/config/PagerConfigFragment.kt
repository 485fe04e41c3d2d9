/*
 * Shows the top-level config tabs from the AppManager.prefPro entry for each name emitted by
 * AppManager.namePro in a ViewPager2, with a TabLayout and a collapsible tab indicator kept in
 * step. Each emission while the view is resumed rebuilds the indicator, adapter, page-change
 * callback and mediator. The fields hold the previous mediator and callback so they can be
 * detached or unregistered before being replaced.
 */
package com.garlador.acc.ui.config

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.garlador.acc.manager.AppManager
import com.garlador.acc.ui.helper.MainViewModelFragment
import com.garlador.acc.ui.widget.ViewPager2ChangedListener
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.FragmentPagerConfigBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PagerConfigFragment : MainViewModelFragment(R.layout.fragment_pager_config) {

    private val vb: FragmentPagerConfigBinding by viewBinding(FragmentPagerConfigBinding::bind)
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2ChangedListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while the view is RESUMED and is cancelled when it drops below
            // that, so each resume runs the setup again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // If prefPro is null or has no entry for the name, the emission is skipped and the
                // previous pager stays as it was.
                AppManager.namePro.collectLatest { name ->
                    val pro = AppManager.prefPro?.get(name) ?: return@collectLatest

                    // Only top-level tabs are shown in the pager
                    val configTab = pro.configTab.filter { it.highId == 0 }

                    vb.tabExpand.setOnClickListener {
                        vb.layoutTabIndicator.toggle()
                    }
                    // Language 0 picks the cn label and any other value picks en; picking an
                    // indicator entry jumps the pager there without smooth scrolling.
                    vb.layoutTabIndicator.setIndicators(
                        list = configTab.map {
                            if (AppManager.language == 0) it.cn else it.en
                        },
                        l = {
                            vb.pager.setCurrentItem(it, false)
                        }
                    )

                    // The indicator is already updated at this point, but the adapter needs
                    // childFragmentManager, so the pager rebuild is skipped once the fragment is
                    // leaving.
                    if (isAdded.not() || isDetached || isRemoving) return@collectLatest
                    // The old mediator must let go of the old adapter before it is replaced.
                    tabLayoutMediator?.detach()

                    // Page count follows the filtered list, so an empty list gives zero pages;
                    // each page is built from its tab's navid.
                    vb.pager.adapter = object : FragmentStateAdapter(
                        childFragmentManager,
                        lifecycle
                    ) {
                        override fun getItemCount(): Int {
                            return configTab.size
                        }

                        override fun createFragment(position: Int): Fragment {
                            return ConfigTabFragment.instance(configTab[position].navid)
                        }
                    }

                    // Without this, every rebuild would stack another callback on the pager.
                    pageChangeCallback?.let { vb.pager.unregisterOnPageChangeCallback(it) }
                    vb.pager.registerOnPageChangeCallback(ViewPager2ChangedListener { position ->
                        vb.layoutTabIndicator.hide()
                        vb.layoutTabIndicator.setCurrentItem(position)
                    }.also { pageChangeCallback = it })
                    // The adapter is set above because attach needs the pager to have one; tab
                    // labels use the same language rule as the indicator.
                    tabLayoutMediator = TabLayoutMediator(vb.tabLayout, vb.pager) { tab, position ->
                        tab.text = if (AppManager.language == 0) configTab[position].cn else configTab[position].en
                    }
                    tabLayoutMediator?.attach()
                }
            }
        }
    }

    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    companion object {
        fun instance() = PagerConfigFragment()
    }
}
