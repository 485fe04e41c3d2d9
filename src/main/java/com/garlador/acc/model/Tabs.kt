/*
 * Pairs mTime with nested tabs: String key, then Section, then String, to Item lists.
 */
package com.garlador.acc.model

data class Tabs(

    val mTime: Long,

    val tabs: Map<String, Map<Section, Map<String, List<Item>>>> = mutableMapOf()
) {
}
