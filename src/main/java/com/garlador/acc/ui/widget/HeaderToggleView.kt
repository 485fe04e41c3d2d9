/*
 * Header row pairing a label with a switch; both views are found once in init and cached, and
 * setValue updates the switch state, the label text and the label's click callback together.
 */
package com.garlador.acc.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlador.igmp6ble.R

class HeaderToggleView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

  private val tvKey: TextView

  private val switchEnable: SwitchCompat

  init {

    inflate(context, R.layout.view_header_toggle, this)
    tvKey = findViewById(R.id.tv_key)
    switchEnable = findViewById<SwitchCompat>(R.id.switch_enable)
  }

  fun setValue(enabled: Boolean, string: SpannableStringBuilder, listener: () -> Unit) {
    switchEnable.isChecked = enabled
    tvKey.text = string

    // Only the label receives the callback, and each call replaces the previous listener.
    tvKey.setOnClickListener { listener.invoke() }
  }
}
