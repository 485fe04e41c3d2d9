/*
 * Epoxy view holder that binds the layout's container LinearLayout for config-group rows.
 */
package com.garlador.acc.ui.config

import android.widget.LinearLayout
import com.garlador.acc.ui.widget.KotlinEpoxyHolder
import com.garlador.igmp6ble.R

class ConfigGroupHolder: KotlinEpoxyHolder() {
    val container by bind<LinearLayout>(R.id.container)
}
