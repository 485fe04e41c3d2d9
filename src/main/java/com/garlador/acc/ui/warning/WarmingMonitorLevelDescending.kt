/*
 * Sorts monitors by level, highest first, by swapping the arguments passed to compareValues.
 */
package com.garlador.acc.ui.warning

import com.garlador.acc.model.WarmingMonitor

class WarmingMonitorLevelDescending : Comparator<WarmingMonitor> {
    /*按级别降序*/
    override fun compare(o1: WarmingMonitor, o2: WarmingMonitor): Int  = compareValues(o2.level, o1.level)


}
