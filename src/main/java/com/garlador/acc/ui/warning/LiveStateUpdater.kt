/*
 * Copies a list of WarmingMonitor entries onto the widgets reachable through the fragment held by
 * LiveStateUpdater. update keeps only entries with one fixed navName, orders them with
 * WarmingMonitorLevelDescending, then dispatches each entry on its address. Four addresses drive a
 * text label and progress bar, one drives the speed dial, and one drives the engine-status block.
 * Most branches use the fragment's rechargeMonitor result for a given code to decide whether to
 * leave a widget alone (null), show a placeholder (0) or fill it in. Widgets whose address is
 * missing from the list keep whatever an earlier call set.
 */
package com.garlador.acc.ui.warning

import android.view.View
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.WarmingMonitor
import com.garlador.acc.ui.helper.ByteHelper
import com.garlador.igmp6ble.R

class LiveStateUpdater(private val fragment: LiveStateFragment) {

    /**
     * Sets Android view properties directly, so it must run on the main thread. An empty list, or
     * one with no matching navName, changes nothing.
     */
    fun update(list: List<WarmingMonitor>) {
        // The filter already fixes navName, so groupBy yields at most one entry and keeps the
        // sorted order inside it. If two monitors share an address, the one later in that order is
        // written last and stays on screen.
        val streamlinedList = list.filter { it.navName == "监控" }.sortedWith(WarmingMonitorLevelDescending()).groupBy { it.navName }
        streamlinedList.forEach { entry ->
            for (monitor in entry.value) {
                // 32766 and 32767 are reserved readings; the progress bar then stays empty
                when (monitor.address) {

                    // Address 58 fills tvTemp and progressBarTem, gated by code 1301. A null x
                    // counts as 0.
                    58 -> {
                        val value = monitor.x?.toInt() ?: 0
                        // Only three outcomes matter here: null, 0, or any other value. The
                        // returned value itself is not used beyond that.
                        when(fragment.rechargeMonitor(entry.value, 1301)){
                            // without a reported value the view is left unchanged
                            null -> {}
                            // A 0 result shows the "++++" placeholder and empties the bar,
                            // whatever x holds.
                            0 -> {
                                fragment.vb.tvTemp.text = "++++"
                                fragment.vb.progressBarTem.progress = 0
                            }
                            else -> {
                                // The label always shows monitor.string(), even when the bar is
                                // held at 0. For example, x = 850 sets the bar to 850, while x =
                                // 32767 still shows string() but leaves the bar at 0.
                                fragment.vb.tvTemp.text = monitor.string()
                                if (value == 32766 || value == 32767) {
                                    fragment.vb.progressBarTem.progress = 0
                                } else {
                                    fragment.vb.progressBarTem.progress = value
                                }
                            }
                        }
                    }

                    // Same logic as address 58, but for tvOil and progressBarOil, gated by code
                    // 1353.
                    60 -> {
                        val value = monitor.x?.toInt() ?: 0
                        when(fragment.rechargeMonitor(entry.value, 1353)){
                            // without a reported value the view is left unchanged
                            null -> {}
                            0 -> {
                                fragment.vb.tvOil.text = "++++"
                                fragment.vb.progressBarOil.progress = 0
                            }
                            else -> {
                                fragment.vb.tvOil.text = monitor.string()
                                if (value == 32766 || value == 32767) {
                                    fragment.vb.progressBarOil.progress = 0
                                } else {
                                    fragment.vb.progressBarOil.progress = value
                                }
                            }
                        }
                    }

                    // Address 62 needs two codes, 1396 and 1397. If either is null, the widgets
                    // are left as they were.
                    62 -> {
                        if (fragment.rechargeMonitor(entry.value, 1396) != null && fragment.rechargeMonitor(entry.value, 1397) != null) {
                            // If either code is 0, the "- -" placeholder is shown, not the "++++"
                            // of the single-code branches. rechargeMonitor is queried again for
                            // each check, up to four times in all.
                            if (fragment.rechargeMonitor(entry.value, 1396) == 0 || fragment.rechargeMonitor(entry.value, 1397) == 0) {
                                fragment.vb.tvFireOil.text = "- -"
                                fragment.vb.progressBarFireOil.progress = 0
                            } else {
                                val value = monitor.x?.toInt() ?: 0
                                fragment.vb.tvFireOil.text = monitor.string()
                                if (value == 32766 || value == 32767) {
                                    fragment.vb.progressBarFireOil.progress = 0
                                } else {
                                    fragment.vb.progressBarFireOil.progress = value
                                }
                            }
                        }
                    }

                    // Same two-code pattern as address 62, using codes 1440 and 1441 and the
                    // pressure widgets.
                    64 -> {
                        if (fragment.rechargeMonitor(entry.value, 1440) != null && fragment.rechargeMonitor(entry.value, 1441) != null) {
                            if (fragment.rechargeMonitor(entry.value, 1440) == 0 || fragment.rechargeMonitor(entry.value, 1441) == 0) {
                                fragment.vb.tvPressure.text = "- -"
                                fragment.vb.progressBarPressure.progress = 0
                            } else {
                                val value = monitor.x?.toInt() ?: 0
                                fragment.vb.tvPressure.text = monitor.string()
                                if (value == 32766 || value == 32767) {
                                    fragment.vb.progressBarPressure.progress = 0
                                } else {
                                    fragment.vb.progressBarPressure.progress = value
                                }
                            }
                        }
                    }

                    // This is the only gauge branch with no rechargeMonitor gate, so the dial is
                    // rewritten on every call that contains address 50.
                    50 -> {
                        // Readings of 32766 and above leave the dial at 0. The text switches to
                        // "###" for the same readings.
                        fragment.vb.dashboardSpeed.setMaxProgress(4000f)
                        // The cutoff is >= 32766 rather than an exact match. Example: x = 1500
                        // gives progress 1500f and text "1500"; x = 40000 gives 0f and "###"; a
                        // null x gives 0f and "0".
                        fragment.vb.dashboardSpeed.setCurrentProgress(if((monitor.x?:0L).toInt() >= 32766){
                            0f
                        } else {
                            (monitor.x?:0L).toFloat()
                        })
                        fragment.vb.dashboardSpeed.setTitleText(fragment.resources.getString(R.string.app_speed))
                        fragment.vb.dashboardSpeed.setValueText(if ((monitor.x?:0L).toInt() >= 32766) {
                            "###"
                        } else {
                            (monitor.x?:0L).toInt().toString()
                        })
                        fragment.vb.dashboardSpeed.setUnitText("r/min")
                    }

                    // Address 43 drives the engine-status block. The LED comes from this monitor's
                    // x. The status text and delay label come from that x together with
                    // rechargeMonitor results for codes 94, 0, 44, 1208 and 47.
                    43 -> {
                        // The delay label is made visible first and later paths hide it where they
                        // apply. Any path that never sets visibility, such as a null result for
                        // code 94, therefore leaves it visible.
                        fragment.vb.modelItem.tvDelay.visibility = View.VISIBLE
                        // toShort keeps only the low 16 bits of x, so every bit test below sees a
                        // 16-bit word. A null x is treated as 0.
                        val statusWord = (monitor.x?:0L).toShort()
                        // The LED depends only on bit 6 and is set before any status logic, so it
                        // still updates when the bit-8 override applies.
                        if (ByteHelper.bitAt(statusWord, 6)) {
                            fragment.vb.modelItem.ivLed.setImageResource(R.drawable.led_red)
                        } else {
                            fragment.vb.modelItem.ivLed.setImageResource(R.drawable.led_gray)
                        }
                        // Bit 8 of statusWord overrides every state-based status below and hides
                        // the delay.
                        if (ByteHelper.bitAt(statusWord, 8)) {
                            fragment.vb.modelItem.tvEngineStatus.text = fragment.resources.getString(R.string.app_idle_run)
                            fragment.vb.modelItem.tvDelay.visibility = View.GONE
                        } else {
                            // If code 94 has no result, nothing else in this block changes: the
                            // status text keeps its last value and the delay label stays visible.
                            fragment.rechargeMonitor(entry.value, 94)?.let { state ->
                                when(state) {
                                    // For state 0, the when below is a priority list: the first
                                    // true condition sets the text. For example, if statusWord has
                                    // both bit 9 and bit 10 set, "Alarm Stop Inhibit" wins over
                                    // "Instrument Mode". The Chinese text is chosen when
                                    // AppManager.language is 0, and the English text for any other
                                    // value.
                                    0 -> {
                                        when{
                                            // Each test on code 0 or code 44 checks for null
                                            // first, so the !! conversion cannot throw. A null
                                            // result just makes that branch false, and the chain
                                            // moves on.
                                            fragment.rechargeMonitor(entry.value, 0) != null && ByteHelper.bitAt(fragment.rechargeMonitor(entry.value, 0)!!.toShort(), 14) -> {
                                                fragment.vb.modelItem.tvEngineStatus.text = fragment.resources.getString(R.string.app_manual_preheat)
                                            }

                                            ByteHelper.bitAt(statusWord, 9) -> {
                                                fragment.vb.modelItem.tvEngineStatus.text = if (AppManager.language == 0) "报警停机禁止" else "Alarm Stop Inhibit"
                                            }
                                            // Code 1208 must equal exactly 1; any other value, or
                                            // null, falls through to the next test.
                                            fragment.rechargeMonitor(entry.value, 1208) == 1 -> {
                                                fragment.vb.modelItem.tvEngineStatus.text = if (AppManager.language == 0) "越控模式" else "Override Mode"
                                            }
                                            ByteHelper.bitAt(statusWord, 10) -> {
                                                fragment.vb.modelItem.tvEngineStatus.text = if (AppManager.language == 0) "仪表模式" else "Instrument Mode"
                                            }
                                            ByteHelper.bitAt(statusWord, 11) -> {
                                                fragment.vb.modelItem.tvEngineStatus.text = if (AppManager.language == 0) "怠速模式" else "Idle Speed Mode"
                                            }

                                            // Code 44 bit 8 sits between statusWord bit 11 and
                                            // code 0 bit 11 in priority. Reordering these branches
                                            // changes which label wins when several bits are set
                                            // at once.
                                            fragment.rechargeMonitor(entry.value, 44) != null && ByteHelper.bitAt(fragment.rechargeMonitor(entry.value, 44)!!.toShort(), 8) -> {
                                                fragment.vb.modelItem.tvEngineStatus.text = if (AppManager.language == 0) "发动机预热" else "Engine Pre-heat"
                                            }

                                            fragment.rechargeMonitor(entry.value, 0) != null && ByteHelper.bitAt(fragment.rechargeMonitor(entry.value, 0)!!.toShort(), 11) -> {
                                                fragment.vb.modelItem.tvEngineStatus.text = if (AppManager.language == 0) "停机模式" else "Stop Mode"
                                            }

                                            fragment.rechargeMonitor(entry.value, 0) != null && ByteHelper.bitAt(fragment.rechargeMonitor(entry.value, 0)!!.toShort(), 10) -> {
                                                fragment.vb.modelItem.tvEngineStatus.text = if (AppManager.language == 0) "手动模式" else "Manual Mode"
                                            }
                                            ByteHelper.bitAt(statusWord, 12) -> {
                                                fragment.vb.modelItem.tvEngineStatus.text = if (AppManager.language == 0) "自动停机禁止" else "Auto Stop Inhibit"
                                            }
                                            ByteHelper.bitAt(statusWord, 13) -> {
                                                fragment.vb.modelItem.tvEngineStatus.text = if (AppManager.language == 0) "自动开机禁止" else "Auto Start Inhibit"
                                            }
                                            ByteHelper.bitAt(statusWord, 14) -> {
                                                fragment.vb.modelItem.tvEngineStatus.text = if (AppManager.language == 0) "定时开机禁止" else "Scheduled Run Inhibit"
                                            }
                                            ByteHelper.bitAt(statusWord, 15) -> {
                                                fragment.vb.modelItem.tvEngineStatus.text = if (AppManager.language == 0) "在定时不开机时间内" else "In Scheduled Not Run"
                                            }

                                            fragment.rechargeMonitor(entry.value, 0) != null && ByteHelper.bitAt(fragment.rechargeMonitor(entry.value, 0)!!.toShort(), 9) -> {
                                                fragment.vb.modelItem.tvEngineStatus.text = if (AppManager.language == 0) "自动模式" else "Auto Mode"
                                            }

                                            else -> {
                                                // The fallback reads the address-94 monitor straight
                                                // from the group, not through rechargeMonitor. If
                                                // the group has no such monitor, the text is left
                                                // unchanged.
                                                val stateMonitor = entry.value.firstOrNull { it.address == 94 }
                                                if (stateMonitor != null) {
                                                    // That monitor's x is used directly as the index
                                                    // into engine_4100, with null taken as index 0.
                                                    fragment.vb.modelItem.tvEngineStatus.text = fragment.resources.getStringArray(R.array.engine_4100)[stateMonitor.x?.toInt() ?: 0]
                                                }
                                            }
                                        }
                                        // State 0 always hides the delay label, whichever status
                                        // text was chosen.
                                        fragment.vb.modelItem.tvDelay.visibility = View.GONE
                                    }

                                    else -> {
                                        // For nonzero states, the status text changes only in the
                                        // regeneration case below. Every other path touches just
                                        // the delay label, so the previous status text stays.
                                        val word0 = fragment.rechargeMonitor(entry.value, 0)
                                        val word44 = fragment.rechargeMonitor(entry.value, 44)
                                        if(word0 != null && word44 != null){
                                            // The regeneration text needs state 5, a code-47
                                            // result of exactly 0, and bit 15 of code 44; bit 3 of
                                            // code 44 then picks between the two messages. This
                                            // path never sets the delay label's visibility, so it
                                            // stays visible.
                                            if (state == 5 && fragment.rechargeMonitor(entry.value, 47) == 0 && ByteHelper.bitAt(fragment.rechargeMonitor(entry.value, 44)!!.toShort(), 15)) {
                                                if (ByteHelper.bitAt(fragment.rechargeMonitor(entry.value, 44)!!.toShort(), 3)) {
                                                    // 当前正在再生
                                                    fragment.vb.modelItem.tvEngineStatus.text = if (AppManager.language == 0) "正在再生" else "Regenerating"
                                                } else {
                                                    // 请手动再生
                                                    fragment.vb.modelItem.tvEngineStatus.text = if (AppManager.language == 0) "请手动再生" else "Manual Regen Required"
                                                }
                                            } else {
                                                when (state) {
                                                    // States 8, 9 and 14 hide the delay label without
                                                    // changing its text.
                                                    8, 9, 14 -> {
                                                        fragment.vb.modelItem.tvDelay.visibility = View.GONE
                                                    }

                                                    else -> {
                                                        // The delay comes from the first address-47 monitor
                                                        // in the group, found directly rather than through
                                                        // rechargeMonitor. If there is none, the label keeps
                                                        // its previous text and stays visible.
                                                        val delayMonitors = entry.value.filter { it.address == 47 }
                                                        if (delayMonitors.isNotEmpty()) {
                                                            // A delay of 0 hides the label, but its text is
                                                            // still rewritten below.
                                                            if ((delayMonitors[0].x ?: 0L).toInt() == 0) {
                                                                fragment.vb.modelItem.tvDelay.visibility = View.GONE
                                                            } else {
                                                                fragment.vb.modelItem.tvDelay.visibility = View.VISIBLE
                                                            }
                                                            // The text is the app_delay string, then the
                                                            // whole-number delay, then " s". For example, x = 30
                                                            // gives app_delay + "30 s".
                                                            fragment.vb.modelItem.tvDelay.text = fragment.resources.getString(R.string.app_delay) + (delayMonitors[0].x ?: 0L).toInt() + " s"
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // Reached when code 0 or code 44 has no result. The
                                            // regeneration message cannot appear here, and only
                                            // the delay label is updated, by the same rules as
                                            // above.
                                            when (state) {
                                                8, 9, 14 -> {
                                                    fragment.vb.modelItem.tvDelay.visibility = View.GONE
                                                }

                                                else -> {
                                                    val delayMonitors = entry.value.filter { it.address == 47 }
                                                    if (delayMonitors.isNotEmpty()) {
                                                        if ((delayMonitors[0].x ?: 0L).toInt() == 0) {
                                                            fragment.vb.modelItem.tvDelay.visibility = View.GONE
                                                        } else {
                                                            fragment.vb.modelItem.tvDelay.visibility = View.VISIBLE
                                                        }
                                                        fragment.vb.modelItem.tvDelay.text = fragment.resources.getString(R.string.app_delay) + (delayMonitors[0].x ?: 0L).toInt() + " s"
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
