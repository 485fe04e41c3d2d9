/*
 * Shows one event row with its title, its formatted time and a level view whose text color marks
 * the severity.
 */
package com.garlador.acc.ui.item

import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.garlador.acc.ui.helper.formatTime
import com.garlador.igmp6ble.R

@EpoxyModelClass(layout = R.layout.item_live_event)
abstract class LiveEventModel : EpoxyModelWithHolder<LiveEventHolder>() {
  
  @EpoxyAttribute
  lateinit var title: String
  
  @EpoxyAttribute
  var timestamp: Long? = null
  
  @EpoxyAttribute
  var level: Int = 0

  override fun getDefaultLayout(): Int = R.layout.item_live_event
  
  override fun bind(holder: LiveEventHolder) {
    holder.tvTitle.text = title
    // A null timestamp sets the text to null, which clears any time left over from a recycled row.
    holder.tvTimestamp.text = timestamp?.formatTime()
    // Level 2 maps to red and 1 to yellow, while any other value, including the default 0, maps to
    // blue.
    val color = when (level) {
      2 -> ContextCompat.getColor(holder.view.context, R.color.red_warning)
      1 -> ContextCompat.getColor(holder.view.context, R.color.yellow_warning)
      else -> ContextCompat.getColor(holder.view.context, R.color.blue)
    }
    holder.tvLevel.setTextColor(color)
  }
}
