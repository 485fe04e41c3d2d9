/*
 * Holds the BLE connection state and live data streams for the main screen, and reads most of its
 * data from the shared AppManager.rt runtime. The init block starts two single-thread schedulers:
 * one publishes a 500 ms heartbeat, and the other turns active warning entries into an alternating
 * alarm level while connected. It then builds the tabs and tabsPro trees once, from the
 * configuration for the product selected in namePro at construction time. Finally it creates the
 * BleWorker, whose callback sends Request03 responses back into AppManager.rt.
 */
package com.garlador.acc.worker

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import com.garlador.acc.manager.AppManager
import com.garlador.acc.manager.AppManager.bluetoothAppendWord
import com.garlador.acc.manager.AppManager.bluetoothWord
import com.garlador.acc.manager.AppManager.configSwitch
import com.garlador.acc.manager.AppManager.language
import com.garlador.acc.manager.AppManager.namePro
import com.garlador.acc.manager.AppManager.prefPro
import com.garlador.acc.model.BleState
import com.garlador.acc.model.ConfigProtocol
import com.garlador.acc.model.Section
import com.garlador.acc.model.SectionPro
import com.garlador.acc.model.Tabs
import com.garlador.acc.model.TabsPro
import com.garlador.acc.ui.helper.Request03
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class MainViewModel : ViewModel() {

    /**
     * Reading characteristic or service before assigning it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var characteristic: BluetoothGattCharacteristic
    lateinit var service: BluetoothGattService
    private var tick = 0
    var bleState = MutableStateFlow<BleState>(BleState.DisConnected)

    val liveInterval = MutableStateFlow(0L)

    val inputPort = HashMap<Int, Int>()

    var passwordInController = 0L
    /**
     * Starts with the value configSwitch has when the view model is created.
     */
    var changeConfigTab = MutableStateFlow(configSwitch)

    val intervalExecutor: ScheduledThreadPoolExecutor
    val tabs: MutableStateFlow<Tabs>
    val tabsPro: MutableStateFlow<TabsPro>
    val bleWorker: BleWorker

    // Decodes 10 byte-swapped registers; values from 0xF0 upward index the lookup tables
    private fun stringConversion(list: ArrayList<Int>): String {
        var str = ""
        var flag = 0
        for (i in 0 until 10) {
            var code = list[i]
            code = code and 0xFFFF
            code = (code and 0xFF00 ushr 8 or (code and 0xFF shl 8)) and 0xFFFF
            if (flag == 0) {
                if (code >= 0xF000) {
                    if (code >= 0xFA00) {
                        code = (code and 0xFF or ((code ushr 8) - 250 shl 8)) and 0xFFFF
                        code = code and 0xFFFF
                        if (code >= bluetoothWord.length) {
                            str += "  "
                        } else {
                            str += bluetoothWord[code]
                        }
                    } else {
                        code = (code and 0xFF or ((code ushr 8) - 240 shl 8)) and 0xFFFF
                        code = code and 0xFFFF
                        if (code >= bluetoothAppendWord.length) {
                            str += "  "
                        } else {
                            str += bluetoothAppendWord[code]
                        }
                    }
                } else {
                    str += (code ushr 8).toChar()
                    // A low byte of 0xF0 or more is not a character; it is the high part of a
                    // table index that continues into the next register. A flag set by the tenth
                    // register is dropped.
                    if (code and 0xFF >= 0xf0) {
                        flag = code and 0xFF
                        continue
                    }
                    str += (code and 0xFF).toChar()
                }
            } else {
                // Flag values run from 0xF0 to 0xFF. For example, flag 0xFB followed by a swapped
                // 0x0520 gives (251 − 250) << 8 | 0x05 = 261, then the low byte 0x20 is added as a
                // space.
                if (flag and 0xFFFF >= 250) {
                    val index = ((flag and 0xFFFF) - 250 shl 8 or (code and 0xFFFF ushr 8)) and 0xFFFF
                    if (index >= bluetoothWord.length) {
                        str += "  "
                    } else {
                        str += bluetoothWord[index]
                    }
                } else {
                    val index = ((flag and 0xFFFF) - 240 shl 8 or (code and 0xFFFF ushr 8)) and 0xFFFF
                    if (index >= bluetoothAppendWord.length) {
                        str += "  "
                    } else {
                        str += bluetoothAppendWord[index]
                    }
                }
                if (code and 0xFF >= 0xf0) {
                    flag = code and 0xFF
                    continue
                } else {
                    str += (code and 0xFF).toChar()
                }
            }

            // Resetting the flag here ensures that only a register which raised the flag in the
            // previous iteration gets combined.
            flag = 0
        }
        return str.trim()
    }


    private val executor = ScheduledThreadPoolExecutor(1)

    //live alarm
    val liveEventLevel = MutableStateFlow(0)
    var cusLineSize = 8
    private fun enterWriteState() {
    }

    init {
        intervalExecutor = ScheduledThreadPoolExecutor(1)
        // Writes the current uptime every 500 ms, so collectors of liveInterval get a new value on
        // each tick.
        intervalExecutor.scheduleAtFixedRate({
            liveInterval.update { SystemClock.uptimeMillis() }
        }, 500, 500, TimeUnit.MILLISECONDS)

        // Each run starts 800 ms after the previous one ends. Runs do nothing while disconnected.
        executor.scheduleWithFixedDelay({
            if (bleState.value == BleState.DisConnected) return@scheduleWithFixedDelay
            val warning = AppManager.rt.warmMonitor[AppManager.namePro.value]?.values?.flatten()
            warning?.forEach {
                // Skips entries whose navName contains "监控"; only other entries with x == 1 drive
                // the alarm.
                if (!it.navName.contains("监控")) {
                    if (it.x == 1L) {
                        // tick cycles through 1, 2, 3, 0. Levels above 2 always show, while levels
                        // 1–2 show only on even ticks. For example, a level-2 entry publishes 0,
                        // 2, 0, 2 across four matches.
                        tick = ++tick % 4
                        var shownLevel = 0;
                        if (it.level > 2 || tick % 2 == 0) {
                            shownLevel = it.level
                        }
                        // Each matching entry waits 800 ms before publishing, so with n matches
                        // one run lasts about n × 800 ms and shows them in turn.
                        Thread.sleep(800)
                        liveEventLevel.update { shownLevel }
                    }
                }
            }
        }, 0, 800, TimeUnit.MILLISECONDS)

        // Maps each config key to its entries, grouped first by Section(class1 or "") and then by
        // class2 or "".
        tabs = MutableStateFlow(
            Tabs(
                System.currentTimeMillis(),
                AppManager.rt.config.mapValues { i ->
                    i.value.values.toList().groupBy { Section(it.class1 ?: "") }
                        .mapValues {
                            it.value.groupBy { i ->
                                i.class2 ?: ""
                            }
                        }
                }

            )

        )
        // Builds the tree only when both prefPro and secondConfigNav contain the current product;
        // otherwise it falls back to an empty LinkedHashMap.
        tabsPro = MutableStateFlow(
            TabsPro(
                System.currentTimeMillis(),
                (prefPro?.containsKey(namePro.value) == true && AppManager.rt.secondConfigNav.containsKey(
                    namePro.value
                ))
                    .let {
                        if (it) {
                            AppManager.rt.secondConfigNav[namePro.value]?.mapValues {
                                val configProtocols = LinkedHashMap<SectionPro, Map<Int, List<ConfigProtocol>>>();
                                var map = LinkedHashMap<Int, List<ConfigProtocol>>()
                                // A nav whose navid is itself a key of secondConfigNav is a
                                // parent. Its children that have real config data are collected
                                // into a fresh map, which is stored under a SectionPro carrying
                                // its highId, navid and localized name.
                                it.value.forEach { nav ->
                                    if (AppManager.rt.secondConfigNav[namePro.value]?.containsKey(nav.navid) == true) {
                                        map = LinkedHashMap()
                                        AppManager.rt.secondConfigNav[namePro.value]?.get(nav.navid)?.let { navs ->
                                            AppManager.rt.realConfigBean[namePro.value]?.let { real ->
                                                navs.forEach {
                                                    if (real.containsKey(it.navid)) {
                                                        map[it.navid] =
                                                            real[it.navid]?.map configRealData@{ protocol ->
                                                                if (protocol.selectId > 0) {
                                                                    // Each protocol with a selectId gets its matching
                                                                    // selectView options, sorted by orderNum. The
                                                                    // protocol object is changed in place, so the
                                                                    // instances held in realConfigBean receive these
                                                                    // strings too.
                                                                    val options = (AppManager.rt.selectView?.filter {
                                                                        it.selectId == protocol.selectId
                                                                    })?.sortedBy {
                                                                        it.orderNum
                                                                    }
                                                                    protocol.strings = options
                                                                }
                                                                protocol
                                                            } ?: ArrayList()
                                                    }
                                                }
                                            }
                                            configProtocols[SectionPro(nav.highId, false, nav.navid, if (language == 0) nav.cn else nav.en)] = map
                                            // Resetting the map here stops the leaf navs that
                                            // follow from writing into the parent's section.
                                            map = LinkedHashMap()
                                        }
                                    } else {
                                        // Leaf navs add their protocols to the current map, which
                                        // is stored under SectionPro(-1, false, nav.highId).
                                        // Consecutive leaves therefore collect into one map until
                                        // a parent nav replaces it.
                                        AppManager.rt.realConfigBean[namePro.value]?.let {
                                            if (it.containsKey(nav.navid)) {
                                                map[nav.navid] = it[nav.navid]?.map configRealData@{ protocol ->
                                                    if (protocol.selectId > 0) {
                                                        val options = (AppManager.rt.selectView?.filter {
                                                            it.selectId == protocol.selectId
                                                        })?.sortedBy {
                                                            it.orderNum
                                                        }
                                                        protocol.strings = options
                                                    }
                                                    protocol
                                                } ?: ArrayList()
                                            }
                                        }

                                        configProtocols[SectionPro(-1, false, nav.highId)] = map
                                    }
                                }
                                configProtocols
                            }
                        } else null
                    }
                    ?: LinkedHashMap()
            )
        )


        // Polling requests run in orderNum order; if no preferences exist for the product, the
        // list is empty.
        val requestList =
            prefPro?.get(namePro.value)?.loopRequest?.sortedBy { it.orderNum } ?: emptyList()
        // Only Request03 responses are handled. namePro.value is read at each callback, so the
        // flushes follow the product selected at that moment, not the one used to build the tabs.
        bleWorker = BleWorker(requestList) { request, bytes ->
            if (request is Request03) {
                AppManager.rt.flushRealConfig(
                    request,
                    namePro.value,
                    bytes
                )
                AppManager.rt.flushWarmMonitor(
                    request,
                    namePro.value,
                    bytes
                )
            }
        }
    }
}
