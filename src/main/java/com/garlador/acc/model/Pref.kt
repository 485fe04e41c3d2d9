/*
 * Bundles integer-keyed Option maps, Item lists and a string-keyed map of Item lists into one
 * kotlinx-serializable record, without java.io.Serializable.
 */
package com.garlador.acc.model

import kotlinx.serialization.Serializable

@Serializable
data class Pref(
    val historyEventLevels:Map<Int, Option>,
    val historyEventLevel0Items:Map<Int, Option>,
    val historyEventLevel1Items:Map<Int, Option>,
    val liveData: List<Item>,
    val events: List<Item>,
    val config: Map<String, List<Item>>,
    val osc: List<Item>,
    val eventAnalysis: List<Item>
)
