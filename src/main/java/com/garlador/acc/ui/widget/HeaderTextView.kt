/*
 * Header widget with a single TextView whose text and color come from XML attributes at
 * construction; callers can replace the text later through either setValue overload.
 */
package com.garlador.acc.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garlador.igmp6ble.R

class HeaderTextView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.view_header_text, this)
    val a = context.obtainStyledAttributes(attrs, R.styleable.HeaderTextView, defStyleAttr, 0)
    // styleable index 1: header text, index 0: text color
    val string = a.getString(1)
    // An absent or empty attribute keeps whatever text the inflated layout already holds.
    if (!string.isNullOrEmpty())
      setValue(string)

    // Falls back to the blue color resource when the attribute is unset.
    val color =
        a.getColor(0, ContextCompat.getColor(context,R.color.blue))

    findViewById<TextView>(R.id.tv_key).setTextColor(color)

    // The TypedArray must be recycled only after both reads and not touched afterwards.
    a.recycle()
  }

  fun setValue(string: String) {
    findViewById<TextView>(R.id.tv_key).text = string
  }

  fun setValue(string: SpannableStringBuilder) {
    findViewById<TextView>(R.id.tv_key).text = string
  }
}
