/*
 * Shows live monitor readings for the current product model as grouped Epoxy rows, rebuilt on
 * every tick of the view model's liveInterval while the view is resumed. Each tick pulls the
 * model's entries from AppManager.rt.warmMonitor and keeps those whose navName contains "监控-".
 * PREF-linked entries are renamed from a string array, and each navName becomes one group row.
 * readConfigSensor formats a sensor value as temperature, pressure or percentage text.
 */
package com.garlador.acc.ui.live

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.Item
import com.garlador.acc.ui.helper.MainViewModelFragment
import com.garlador.acc.ui.helper.format
import com.garlador.acc.ui.helper.orElse
import com.garlador.acc.ui.item.liveDataGroup
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.FragmentPagerLiveBinding
import java.text.DecimalFormat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PagerLiveFragment : MainViewModelFragment(R.layout.fragment_pager_live) {
    private val vb: FragmentPagerLiveBinding by viewBinding(FragmentPagerLiveBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // Collection runs only while resumed: pausing cancels it and resuming starts it again,
            // so no rows are built off-screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The emitted value is ignored; each emission only triggers a fresh read of the
                // monitor data.
                viewModel.liveInterval
                    .map {
                        // Looks up the entries by the current model name and flattens all their
                        // lists into one; a missing model or empty map yields an empty list.
                        AppManager.rt.warmMonitor[AppManager.namePro.value]?.values?.flatten()?.toList()
                            ?: emptyList()
                    }
                    .collectLatest { list ->
                        if (isAdded && !isDetached && !isRemoving) {
                            // collectLatest cancels an unfinished rebuild when the next tick
                            // arrives, so only the newest snapshot is drawn.
                            view.findViewById<EpoxyRecyclerView>(R.id.epoxy_recycler_view).withModels {
                                val filterList = list.filter { it.navName.contains("监控-") }
                                // groupBy keeps first-seen order, so after the descending level
                                // sort both the groups and the items inside them run from highest
                                // level down.
                                val groupData = filterList.sortedWith(compareByDescending { it.level })
                                    .groupBy { it.navName }
                                    .mapValues { entry ->
                                        entry.value.map {
                                            // Each item is edited through it.copy() and never
                                            // modified in place, and only the copy is passed to
                                            // the row.
                                            it.copy().apply {
                                                assocId?.let { assocId ->
                                                    val parts = assocId.split(":")
                                                    // Only ids shaped like "PREF:<number>" are relinked;
                                                    // for "PREF:12" the target is the item with id 12 in
                                                    // the same group, and a non-numeric suffix makes
                                                    // toInt throw.
                                                    if (parts[0] == "PREF") {
                                                        val targetId = assocId.substringAfter(":").toInt()
                                                        // 关联项的 x 作为名称数组下标
                                                        entry.value.firstOrNull { it.id == targetId }?.x?.let {
                                                            // The input array is used only for the group named
                                                            // "监控-输入口"; every other group gets an output array,
                                                            // and ACC4100B chooses the 4100 arrays over the 7200
                                                            // ones.
                                                            val names = if (this.navName == "监控-输入口") {
                                                                if (AppManager.namePro.value == "ACC4100B") {
                                                                    resources.getStringArray(R.array.input_4100)
                                                                } else {
                                                                    resources.getStringArray(R.array.input_7200)
                                                                }
                                                            } else {
                                                                if (AppManager.namePro.value == "ACC4100B") {
                                                                    resources.getStringArray(R.array.output_4100)
                                                                } else {
                                                                    resources.getStringArray(R.array.output_7200)
                                                                }
                                                            }
                                                            // Both name fields get the same array entry, and an
                                                            // x outside the array bounds throws.
                                                            cn = names[it.toInt()]
                                                            en = names[it.toInt()]
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                // Each group becomes one row; its id is derived from the navName
                                // so Epoxy can match rows across rebuilds.
                                for ((key, value) in groupData) {
                                    liveDataGroup {
                                        id("live_data_group_" + key)
                                        title(
                                            key.substringAfter("-")
                                        )
                                        // Rows are built collapsed, with canShow false and
                                        // expandValue 0.
                                        canShow(false)
                                        expandValue(0)
                                        // UNSHOW items are dropped only here, after renaming, so
                                        // they can still serve as PREF targets.
                                        listOfCopy(value.filter { it.assocId != "UNSHOW" })
                                    }
                                }
                            }
                        }

                    }
            }
        }
    }

    /**
     * 读取传感器数据
     * @param sensorType 传感器类型: 0-无, 1-温度, 2-压力, 其他-百分比
     * @param curType 当前类型: 0-无
     * @param unit 压力单位: 3-MPa, 其他-kPa
     * @param item 数据item
     * @param isShow 是否带单位显示
     * @return String 传感器数据
     */
    private fun readConfigSensor(
        sensorType: Int,
        curType: Int,
        unit: Int,
        item: Item,
        isShow: Boolean,
        currentValue: Int
    ): String {
        // A zero sensor or current type marks the item unselected and clears x, so no stale value
        // is kept.
        if (sensorType == 0 || curType == 0) {
            item.unSelect = true
            item.x = null
            return "- -"
        }
        item.unSelect = false
        // 32766、32767 为特殊值，显示占位符
        return when (sensorType) {
            // Temperature: for 25 the Fahrenheit part is 32 + 25 × 1.8 = 77, printed with "###".
            1 -> {
                val value = item.x?.toInt() ?: 0
                when (value) {
                    32766 -> "####°C,####°F"
                    32767 -> "++++°C,++++°F"
                    else -> value.format().orElse() + " ℃ " + DecimalFormat("###").format(32 + value * 1.8) + "℉"
                }
            }
            2 -> {
                val value = item.x?.toInt() ?: 0
                // In unit 3, value 10 gives 0.1 × 10 = 1 MPa, 10 bar and 10 × 14.5 = 145 psi.
                if (unit == 3) {
                    when (value) {
                        32766 -> "####°MPa,####bar,####psi"
                        32767 -> "++++°MPa,++++bar,++++psi"
                        else -> {
                            val d = value.toDouble()
                            DecimalFormat("#.#").format(0.1 * d) + "MPa," +
                                DecimalFormat("#.#").format(d) + "bar," +
                                DecimalFormat("#.#").format(d * 14.5) + "psi"
                        }
                    }
                } else {
                    // Otherwise the value is kPa: 100 gives 100kPa, 0.01 × 100 = 1 bar and 100 ×
                    // 0.145 = 14.5 psi.
                    when (value) {
                        32766 -> "####kPa,####bar,####psi"
                        32767 -> "++++kPa,++++bar,++++psi"
                        else -> {
                            val d = value.toDouble()
                            "${value}kPa," + DecimalFormat("#.##").format(0.01 * d) + "bar," +
                                DecimalFormat("#.##").format(d * 0.145) + "psi"
                        }
                    }
                }
            }
            else -> when (item.x?.toInt() ?: 0) {
                // Placeholder checks here read x, while normal output reads y().
                32766 -> if (isShow) "####% ++++L" else "####%"
                32767 -> if (isShow) "++++% ++++L" else "++++%"
                else -> if (isShow) {
                    // The litre part is percentage × currentValue / 100: y 50 with currentValue
                    // 200 gives 100L.
                    item.y()?.format().orElse() + " % " +
                        DecimalFormat("0").format((item.y()?.toInt() ?: 0) * currentValue * 0.01) + "L"
                } else {
                    item.y()?.format().orElse() + " %"
                }
            }
        }
    }

    companion object {

        /**
         * Returns a new fragment with no arguments, since it needs none.
         */
        fun instance() = PagerLiveFragment()
    }

}
