/*
 * Epoxy view holder exposing the container LinearLayout that ConfigSectionProItem fills with rows.
 */
package com.garlador.acc.ui.config

import android.widget.LinearLayout
import com.garlador.acc.ui.widget.KotlinEpoxyHolder
import com.garlador.igmp6ble.R

class InnerConfigGroupHolder: KotlinEpoxyHolder() {
    val container by bind<LinearLayout>(R.id.container)
}
