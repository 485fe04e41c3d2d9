/*
 * Epoxy model for one tab indicator: bind copies the label and checked state into the holder and
 * makes the whole item clickable.
 */
package com.garlador.acc.ui.widget

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.garlador.igmp6ble.R

@EpoxyModelClass
abstract class PagerIndicatorModel : EpoxyModelWithHolder<PagerIndicatorHolder>() {

  @EpoxyAttribute
  lateinit var string: String
  @EpoxyAttribute
  var checked: Boolean = false
  @EpoxyAttribute
  lateinit var listener: () -> Unit

  override fun getDefaultLayout(): Int {
    return R.layout.item_config_tab_indicator
  }

  /**
   * string and listener are lateinit, so bind throws if either attribute was never set.
   */
  override fun bind(holder: PagerIndicatorHolder) {
    holder.view.setOnClickListener {
      listener.invoke()
    }
    holder.checkedTextView.text = string
    holder.checkedTextView.isChecked = checked
  }
}
