/*
 * Holds register-mapped items for live data, events, per-mode config, protocols and warming
 * monitors, and fills their values from register reads. Callers look items up by key or by nav and
 * id. After each read they pass the request and returned bytes to the matching flush method. A
 * null byte array clears every item the request covered.
 */
package com.garlador.acc.model

import com.garlador.acc.manager.AppManager
import com.garlador.acc.ui.helper.Request03

data class Rt(
    val liveData: Map<Int, Item>,
    val events: Map<Int, Item>,
    val config: Map<String, Map<Int, Item>>,
    val secondConfigNav: Map<String, Map<Int, List<ConfigNav>>>,
    val realConfigBean: Map<String, Map<Int, List<ConfigProtocol>>>,
    val selectView: List<ConfigSelectView>?,
    val chartLine: Map<String, Map<String, List<ChartLine>>>,
    val warmMonitor: Map<String, Map<String, List<WarmingMonitor>>>,
) {
    /**
     * Searches liveData, then every config group, then events, so a key found in several maps
     * resolves in that order; a null key gives null.
     */
    fun findItemOrNull(itemKey: Int?): Item? {
        return itemKey?.let {
            liveData.firstNotNullOfOrNull { entry ->
                entry.takeIf { entry.key == itemKey }
            }?.value ?: config.firstNotNullOfOrNull { c ->
                c.value.firstNotNullOfOrNull { d ->
                    d.takeIf { d.key == itemKey }
                }
            }?.value ?: events.firstNotNullOfOrNull { e ->
                e.takeIf { e.key == itemKey }
            }?.value
        }
    }

    fun findRealConfigOrNull(navId: Int, id: Int): ConfigProtocol? {
        // Reads the current mode name from AppManager.namePro rather than taking it as an
        // argument.
        val navMap = realConfigBean[AppManager.namePro.value] ?: return null
        val itemList = navMap[navId] ?: return null
        return itemList.firstOrNull { it.id == id }
    }

    /**
     * Selects items whose start offset lies in [offset, offset + numberOfRegisters) and copies
     * each one's slice of the reply.
     */
    fun flush(request: Request03, dataBytes: ByteArray?) {
        (liveData.values + events.values + config.values.flatMap { it.values }).filter {
            (request.offset <= it.offset) && (it.offset < (request.offset + request.numberOfRegisters))
        }.run {
            when (dataBytes) {
                null -> forEach { it.x = null }
                else -> forEach { i ->
                    (i.offset - request.offset).shl(1).also {
                        // Registers are two bytes each, so request offset 100 and item offset 103
                        // with 2 registers gives bytes 6 until 10.
                        i.setX(dataBytes.copyOfRange(it, it + i.numberOfRegisters().shl(1)))
                    }
                }
            }
        }
    }

    /**
     * Same range selection as flush, but by each protocol's address within the given mode; an
     * unknown mode does nothing.
     */
    fun flushRealConfig(request: Request03, modeType: String, dataBytes: ByteArray?) {
        val protocolsByNav = realConfigBean[modeType] ?: return
        protocolsByNav.flatMap { it.value }.filter {
            (request.offset <= it.address) && (it.address < (request.offset + request.numberOfRegisters))
        }.run {
            when (dataBytes) {
                null -> forEach { it.x = null }
                else -> forEach { i ->
                    (i.address - request.offset).shl(1).also {
                        i.setX(dataBytes.copyOfRange(it, it + i.numberOfRegisters().shl(1)))
                    }
                }
            }
        }
    }

    /**
     * Mirrors flushRealConfig for the warming monitors of the given mode.
     */
    fun flushWarmMonitor(request: Request03, modeType: String, dataBytes: ByteArray?) {
        val monitorsByNav = warmMonitor[modeType] ?: return
        monitorsByNav.flatMap { it.value }.filter {
            (request.offset <= it.address) && (it.address < (request.offset + request.numberOfRegisters))
        }.run {
            when (dataBytes) {
                null -> forEach { it.x = null }
                else -> forEach { i ->
                    (i.address - request.offset).shl(1).also {
                        i.setX(dataBytes.copyOfRange(it, it + i.numberOfRegisters().shl(1)))
                    }
                }
            }
        }
    }

}
