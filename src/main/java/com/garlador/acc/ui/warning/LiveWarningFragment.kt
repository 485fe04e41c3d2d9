/*
 * Shows warnings grouped by navName in a list that refreshes while the view is resumed. Each
 * emission of the view model's interval flow looks up the warning monitor for the current name and
 * flattens it. Entries whose navName contains the monitor keyword are dropped, the rest are
 * grouped by navName, and only x == 1 beans are kept before the adapter is refilled.
 */
package com.garlador.acc.ui.warning

import adapter.WarningControlAdapter

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.WarningBean
import com.garlador.acc.ui.helper.MainViewModelFragment
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.FragmentLiveWarningBinding

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LiveWarningFragment : MainViewModelFragment(R.layout.fragment_live_warning) {

    private val vb: FragmentLiveWarningBinding by viewBinding(FragmentLiveWarningBinding::bind)
    var adapter: WarningControlAdapter? = null

    val totalBean = ArrayList<WarningBean>()


    companion object {
        fun instance(): LiveWarningFragment {
            return LiveWarningFragment()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //创建并设置Adapter
        vb.epoxyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = WarningControlAdapter(requireContext())
        vb.epoxyRecyclerView.setAdapter(adapter)
        lifecycleScope.launch {
            // 当界面在前台时，此代码将执行
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.liveInterval.map {
                    // A missing name or null values gives an empty list, so the adapter is
                    // cleared.
                    AppManager.rt.warmMonitor.get(AppManager.namePro.value)?.values?.flatten()
                        ?: ArrayList()
                }.collectLatest {
                    // totalBean is reused across ticks, so it must be emptied before new groups
                    // are added.
                    totalBean.clear()
                    //过滤非"监控"模块
                    val navFilter = it.filter { !it.navName.contains("监控") }
                    // groupBy keeps first-seen name order; a group with no x == 1 beans still
                    // appears with an empty list.
                    navFilter.groupBy { it.navName }.map { (key, beans) ->
                        totalBean.add(WarningBean(key, beans.filter { it.x == 1L }))
                    }
                    adapter?.initMDatas(totalBean)
                }
            }

        }
    }
}
