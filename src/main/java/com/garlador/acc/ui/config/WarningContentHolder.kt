/*
 * Holds the one TextView of a warning row, filled by WarningContentModel.
 */
package com.garlador.acc.ui.config

import android.widget.TextView
import com.garlador.acc.ui.widget.KotlinEpoxyHolder
import com.garlador.igmp6ble.R

class WarningContentHolder : KotlinEpoxyHolder() {
    val container by bind<TextView>(R.id.tv_value)
}
