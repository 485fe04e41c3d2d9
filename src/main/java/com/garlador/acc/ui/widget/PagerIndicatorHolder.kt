/*
 * Epoxy view holder giving the indicator model typed access to its CheckedTextView.
 */
package com.garlador.acc.ui.widget

import android.widget.CheckedTextView
import com.garlador.igmp6ble.R

class PagerIndicatorHolder : KotlinEpoxyHolder() {

  val checkedTextView: CheckedTextView by bind(R.id.checked_text)
}
