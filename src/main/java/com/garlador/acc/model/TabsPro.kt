/*
 * Pairs mTime with nested tabs: Int, then SectionPro, then Int, to ConfigProtocol lists.
 */
package com.garlador.acc.model

data class TabsPro(
    val mTime: Long,
    val tabs: Map<Int, Map<SectionPro, Map<Int, List<ConfigProtocol>>>> = mutableMapOf()
) {
}
