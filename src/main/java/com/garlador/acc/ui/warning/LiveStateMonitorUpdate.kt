/*
 * Refreshes the live-state screen from a batch of monitor readings. Readings whose navName matches
 * the monitoring page literal are kept, sorted with WarmingMonitorLevelDescending, and visited one
 * by one. Each reading's address picks the widget it updates. Several branches also fetch other
 * addresses from the same group through rechargeMonitor, so what one reading shows can depend on
 * readings that arrive with it. Every write goes through vb or resources, so callers must invoke
 * this where the fragment's views exist and may be touched.
 */
package com.garlador.acc.ui.warning

import android.view.View
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.WarmingMonitor
import com.garlador.acc.ui.helper.ByteHelper
import com.garlador.igmp6ble.R

/**
 * Readings whose address matches no branch fall into the empty else and are ignored. An empty
 * list, or one with no matching navName, leaves every view unchanged.
 */
internal suspend fun LiveStateFragment.updateLiveMonitors(list: List<WarmingMonitor>) {
    // 只保留监控页的数据并排序
    val filtered = list.filter {
        it.navName == "监控"
    }
    // Sorting fixes the visiting order, so if the list holds more than one reading for the same
    // address, the one visited last decides what its widget shows.
    val monitors = filtered.sortedWith(WarmingMonitorLevelDescending())
    // 按导航名分组
    val monitorsByNav = monitors.groupBy { it.navName }
    for ((_, group) in monitorsByNav) {
        for (monitor in group) when (monitor.address) {
            0 -> {
                // toInt then toShort keeps only the low 16 bits of the Long before the bit test. A
                // null x counts as 0, so the LED shows gray.
                val status = (monitor.x ?: 0L).toInt().toShort()
                if (ByteHelper.bitAt(status, 11)) {
                    vb.modelItem2.ivStopLed.setImageResource(R.drawable.led_red)
                } else {
                    vb.modelItem2.ivStopLed.setImageResource(R.drawable.led_gray)
                }
            }
            // tvDelay is made visible first and is hidden only by later branches. If address 41
            // yields null through rechargeMonitor, tvDelay stays visible and tvEngineStatus keeps
            // its previous text.
            43 -> {
                // 43 的 bit0 控制维护指示灯；41 是机组状态字；94 是机组运行状态
                vb.modelItem2.tvDelay.visibility = View.VISIBLE
                // raw starts as this reading's own word for the maintenance LED, then is
                // reassigned to address 41's value, so every later bitAt(raw, …) test reads
                // address 41, not 43.
                var raw = (monitor.x ?: 0L).toInt().toShort()
                vb.modelItem2.ivMaintLed.setImageResource(
                    if (ByteHelper.bitAt(raw, 0)) R.drawable.led_red else R.drawable.led_gray
                )

                val unitState = rechargeMonitor(group, 41)
                if (unitState != null) {
                    raw = unitState.toShort()

                    // 特判：空转
                    if (ByteHelper.bitAt(raw, 8)) {
                        vb.modelItem2.tvEngineStatus.text = resources.getString(R.string.app_idle_run)
                        vb.modelItem2.tvDelay.visibility = View.GONE
                    } else {
                        val engineState = rechargeMonitor(group, 94)
                        if (engineState != null) {
                            // Address 94 equal to 0 runs a priority chain where the first true
                            // condition sets the text. For example, with address 0 bit 14 clear
                            // and address 41 bit 9 set, the alarm-stop-inhibit message wins even
                            // if bits 10 or 12 are also set. Each literal pair shows the first
                            // string when AppManager.language is 0 and the English one otherwise.
                            if (engineState == 0) {
                                // 待机：按模式与禁止位依次判断显示文本
                                if (rechargeMonitor(group, 0) != null && ByteHelper.bitAt(rechargeMonitor(group, 0)!!.toShort(), 14)) {
                                    vb.modelItem2.tvEngineStatus.text = resources.getString(R.string.app_manual_preheat)
                                } else if (ByteHelper.bitAt(raw, 9)) {
                                    vb.modelItem2.tvEngineStatus.text = if (AppManager.language == 0) "报警停机禁止" else "Alarm Stop Inhibit"
                                } else if (rechargeMonitor(group, 1308) == 1) {
                                    vb.modelItem2.tvEngineStatus.text = if (AppManager.language == 0) "越控模式" else "Override Mode"
                                } else if (ByteHelper.bitAt(raw, 10)) {
                                    vb.modelItem2.tvEngineStatus.text = if (AppManager.language == 0) "仪表模式" else "Instrument Mode"
                                } else if (ByteHelper.bitAt(raw, 8)) {
                                    vb.modelItem2.tvEngineStatus.text = if (AppManager.language == 0) "怠速模式" else "Idle Speed Mode"
                                } else if (rechargeMonitor(group, 0) != null && ByteHelper.bitAt(rechargeMonitor(group, 0)!!.toShort(), 11)) {
                                    vb.modelItem2.tvEngineStatus.text = if (AppManager.language == 0) "停机模式" else "Stop Mode"
                                } else if (rechargeMonitor(group, 0) != null && ByteHelper.bitAt(rechargeMonitor(group, 0)!!.toShort(), 10)) {
                                    vb.modelItem2.tvEngineStatus.text = if (AppManager.language == 0) "手动模式" else "Manual Mode"
                                } else if (ByteHelper.bitAt(raw, 12)) {
                                    vb.modelItem2.tvEngineStatus.text = if (AppManager.language == 0) "自动停机禁止" else "Auto Stop Inhibit"
                                } else if (ByteHelper.bitAt(raw, 13)) {
                                    vb.modelItem2.tvEngineStatus.text = if (AppManager.language == 0) "远程开机禁止" else "Auto Start Inhibit"
                                } else if (ByteHelper.bitAt(raw, 14)) {
                                    vb.modelItem2.tvEngineStatus.text = if (AppManager.language == 0) "定时开机禁止" else "Scheduled Run Inhibit"
                                } else if (ByteHelper.bitAt(raw, 15)) {
                                    vb.modelItem2.tvEngineStatus.text = if (AppManager.language == 0) "在定时不开机时间内" else "In Scheduled Not Run"
                                } else if (rechargeMonitor(group, 0) != null && ByteHelper.bitAt(rechargeMonitor(group, 0)!!.toShort(), 9)) {
                                    vb.modelItem2.tvEngineStatus.text = if (AppManager.language == 0) "自动模式" else "Auto Mode"
                                } else {
                                    // When no mode or inhibit condition holds, the text comes from
                                    // engine_4100 indexed by address 94's x, with a null x read as
                                    // index 0.
                                    val stateMonitor = group.firstOrNull { it.address == 94 }
                                    if (stateMonitor != null) {
                                        vb.modelItem2.tvEngineStatus.text = resources.getStringArray(R.array.engine_4100)[stateMonitor.x?.toInt() ?: 0]
                                    }
                                }
                                // Whichever text the chain picked, the delay is hidden in this
                                // state.
                                vb.modelItem2.tvDelay.visibility = View.GONE
                            } else if (rechargeMonitor(group, 0) != null && rechargeMonitor(group, 44) != null) {
                                // handled records whether the regeneration check set the text, so
                                // the delay handling below runs only when it did not.
                                var handled = false
                                // 再生判定：95 为 0 且 41 的 bit3 置位时，按 44 的 bit3 区分正在再生与需手动再生
                                if (engineState == 5 && rechargeMonitor(group, 95) == 0 && ByteHelper.bitAt(rechargeMonitor(group, 41)!!.toShort(), 3)) {
                                    if (ByteHelper.bitAt(rechargeMonitor(group, 44)!!.toShort(), 3)) {
                                        vb.modelItem2.tvEngineStatus.text = if (AppManager.language == 0) "正在再生" else "Regenerating"
                                    } else {
                                        vb.modelItem2.tvEngineStatus.text = if (AppManager.language == 0) "请手动再生" else "Manual Regen Required"
                                    }
                                    handled = true
                                }

                                if (!handled) {
                                    // States 8, 9 and 14 skip the delay: it is hidden and the text
                                    // is taken from engine_4100 at engineState itself.
                                    if (engineState != 8 && engineState != 9 && engineState != 14) {
                                        // 按延时
                                        val delayList = group.filter { it.address == 95 }
                                        // Example: an x of 0 hides tvDelay but still sets its text
                                        // to the app_delay string followed by "0 s", while an x of
                                        // 12 shows it as "…12 s". If address 95 is absent, neither
                                        // the delay nor the status text is touched.
                                        if (delayList.isNotEmpty()) {
                                            // 延时为 0 时隐藏
                                            val delaySeconds = delayList[0].x?.toInt() ?: 0
                                            if (delaySeconds == 0) vb.modelItem2.tvDelay.visibility = View.GONE else vb.modelItem2.tvDelay.visibility = View.VISIBLE
                                            vb.modelItem2.tvDelay.text = "${resources.getString(R.string.app_delay)}${delayList[0].x?.toInt() ?: 0} s"
                                            val stateMonitor = group.firstOrNull { it.address == 94 }
                                            if (stateMonitor != null) {
                                                vb.modelItem2.tvEngineStatus.text = resources.getStringArray(R.array.engine_4100)[stateMonitor.x?.toInt() ?: 0]
                                            }
                                        }
                                    } else {
                                        // 此类状态不显示延时文本
                                        vb.modelItem2.tvDelay.visibility = View.GONE
                                        vb.modelItem2.tvEngineStatus.text = resources.getStringArray(R.array.engine_4100)[engineState]
                                    }
                                }
                            } else if (engineState != 8 && engineState != 9 && engineState != 14) {
                                // 其它状态：按延时
                                val delayList = group.filter { it.address == 95 }
                                // Reached when address 0 or 44 has no value. Delay and status are
                                // handled as in the block above, without the regeneration check.
                                if (delayList.isNotEmpty()) {
                                    val delaySeconds = delayList[0].x?.toInt() ?: 0
                                    if (delaySeconds == 0) vb.modelItem2.tvDelay.visibility = View.GONE else vb.modelItem2.tvDelay.visibility = View.VISIBLE
                                    vb.modelItem2.tvDelay.text = "${resources.getString(R.string.app_delay)}${delayList[0].x?.toInt() ?: 0} s"
                                    val stateMonitor = group.firstOrNull { it.address == 94 }
                                    if (stateMonitor != null) {
                                        vb.modelItem2.tvEngineStatus.text = resources.getStringArray(R.array.engine_4100)[stateMonitor.x?.toInt() ?: 0]
                                    }
                                }
                            } else {
                                // For states 8, 9 and 14 on this path only the delay is hidden,
                                // and tvEngineStatus keeps its previous text.
                                vb.modelItem2.tvDelay.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            0x32 -> {
                // 转速
                var speedValue = 0L

                // Any reading of 32766 or more drives the dial to 0, but the text shows "###" only
                // for exactly 32766. For example, 1500 gives progress 1500 and text "1500", while
                // 32767 gives progress 0 and text "32767".
                if ((monitor.x?.toInt() ?: 0) >= 32766) {
                    speedValue = 0
                } else {
                    speedValue = monitor.x ?: 0L
                }

                // 更新 UI
                vb.dashboardSpeed.setMaxProgress(4000f)
                // The maximum is fixed at 4000 here, and values from 4000 to 32765 are passed to
                // setCurrentProgress unchanged.
                vb.dashboardSpeed.setCurrentProgress(speedValue.toFloat())
                vb.dashboardSpeed.setTitleText(resources.getString(R.string.app_speed))

                // 设置显示文本：32766 时显示 "###"
                val displayText = if (monitor.x?.toInt() == 32766) {
                    "###"
                } else {
                    "${monitor.x?.toInt() ?: 0}"
                }
                vb.dashboardSpeed.setValueText(displayText)

                vb.dashboardSpeed.setUnitText("r/min")
            }
            // If either 1440 or 1441 yields null, this reading is skipped and the previous text
            // and bar remain.
            0x40 -> {
                // 压力：1440、1441 都有反馈时才刷新，任一为 0 时显示 - -
                if (rechargeMonitor(group, 1440) != null && rechargeMonitor(group, 1441) != null) {
                    if (rechargeMonitor(group, 1440) == 0 || rechargeMonitor(group, 1441) == 0) {
                        vb.tvPressure.setText("- -")
                        vb.progressBarPressure.setProgress(0)
                    } else {
                        // Label and bar use different forms of the reading: monitor.string() for
                        // the text and integer x for the bar. A value of 32766 or 32767 empties
                        // the bar while the label still shows the string.
                        val value = monitor.x?.toInt() ?: 0
                        vb.tvPressure.setText(monitor.string())
                        if (value == 32766 || value == 32767) {
                            vb.progressBarPressure.setProgress(0)
                        } else {
                            vb.progressBarPressure.setProgress(value)
                        }
                    }
                }
            }
            0x36 ->  {
                // 温度：status 为 0 时显示 ++++，否则显示实际值
                val value = monitor.x?.toInt() ?: 0

                // Address 1501 gates the display. Null leaves both views unchanged, 0 shows the
                // placeholder with an empty bar, and any other value shows monitor.string() with x
                // on the bar. The exceptions are 32766 and 32767, which empty the bar.
                val status = rechargeMonitor(group, 1501)
                if (status != null) {
                    if (status == 0) {
                        vb.tvTemp.setText("++++")
                        vb.progressBarTem.setProgress(0)
                    } else {
                        vb.tvTemp.setText(monitor.string())
                        if (value == 32766 || value == 32767) {
                            vb.progressBarTem.setProgress(0)
                        } else {
                            vb.progressBarTem.setProgress(value)
                        }
                    }
                }
            }
            0x38 -> {
                // 机油压力：status 为 0 时显示 ++++，否则显示实际值
                val value = monitor.x?.toInt() ?: 0

                // Same gating as temperature, with address 1545 as the status source for the oil
                // views.
                val status = rechargeMonitor(group, 1545)
                if (status != null) {
                    if (status == 0) {
                        vb.tvOil.setText("++++")
                        vb.progressBarOil.setProgress(0)
                    } else {
                        vb.tvOil.setText(monitor.string())
                        if (value == 32766 || value == 32767) {
                            vb.progressBarOil.setProgress(0)
                        } else {
                            vb.progressBarOil.setProgress(value)
                        }
                    }
                }
            }
            // Same rule as pressure, with addresses 1396 and 1397: a null from either leaves
            // tvFireOil and its bar untouched, and a 0 from either shows "- -" with an empty bar.
            0x3e -> {
                // 柴油量：1396、1397 都有反馈时才刷新，任一为 0 时显示 - -
                if (rechargeMonitor(group, 1396) != null && rechargeMonitor(group, 1397) != null) {
                    if (rechargeMonitor(group, 1396) == 0 || rechargeMonitor(group, 1397) == 0) {
                        vb.tvFireOil.setText("- -")
                        vb.progressBarFireOil.setProgress(0)
                    } else {
                        val value = monitor.x?.toInt() ?: 0
                        vb.tvFireOil.setText(monitor.string())
                        if (value == 32766 || value == 32767) {
                            vb.progressBarFireOil.setProgress(0)
                        } else {
                            vb.progressBarFireOil.setProgress(value)
                        }
                    }
                }
            }
            else -> {
                //nothing
            }
        }
    }

}
