/*
 * Orders WarmingMonitor items by descending level, because b's level is compared before a's.
 */
package com.garlador.acc.ui.warning

import com.garlador.acc.model.WarmingMonitor

class Acc7200LevelComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        b as WarmingMonitor
        a as WarmingMonitor
        return compareValues(b.level, a.level)
    }
}
