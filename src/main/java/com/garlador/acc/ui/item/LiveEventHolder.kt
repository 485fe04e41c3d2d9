/*
 * Epoxy holder that lazily binds the three text views LiveEventModel fills: level, time and title.
 */
package com.garlador.acc.ui.item

import android.widget.TextView
import com.garlador.acc.ui.widget.KotlinEpoxyHolder
import com.garlador.igmp6ble.R

class LiveEventHolder : KotlinEpoxyHolder() {
  val tvLevel by bind<TextView>(R.id.tv_event_level)
  val tvTimestamp by bind<TextView>(R.id.tv_event_time)
  val tvTitle by bind<TextView>(R.id.tv_event_title)
}
