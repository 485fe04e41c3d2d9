/*
 * Epoxy holder that lazily binds the LinearLayout which LiveDataGroupModel fills with its views.
 */
package com.garlador.acc.ui.item

import android.widget.LinearLayout
import com.garlador.acc.ui.widget.KotlinEpoxyHolder
import com.garlador.igmp6ble.R

class LiveDataGroupHolder : KotlinEpoxyHolder() {
  val container by bind<LinearLayout>(R.id.container)
}
