/*
 * Value row with a text field, an optional action icon and an optional action label. Plain strings
 * are wrapped in a normal-text color span before display. Each action element is hidden when its
 * resource id is null.
 */
package com.garlador.acc.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.garlador.igmp6ble.R

class LiveDataValueView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
  ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    inflate(context, R.layout.view_item_data_value, this)
  }

  fun setValue(string: String) {
    val spannableStringBuilder = SpannableStringBuilder()
    val color = ContextCompat.getColor(context, R.color.text_normal)
    val span = ForegroundColorSpan(color)
    // begin is always 0 because the builder is new, so the span covers the whole string; for "12
    // V" it spans 0 to 4.
    var begin = spannableStringBuilder.length
    spannableStringBuilder.append(string)
    spannableStringBuilder.setSpan(
      span, begin,
      spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    setValue(spannableStringBuilder)
  }

  fun setValue(string: SpannableStringBuilder) {
    findViewById<TextView>(R.id.tv_value).text = string
  }

  /**
   * Visibility is set first, so a null both hides the icon and returns null; a real id returns
   * Unit.
   */
  fun setImageRes(ivResId: Int?): Unit? {
    val imageView = findViewById<ImageView>(R.id.iv_action)
    imageView.isVisible = ivResId != null
    return ivResId?.let {
      imageView.setImageResource(ivResId)
    }
  }

  /**
   * Same pattern as setImageRes; the id must name a string resource.
   */
  fun setTextAction(tvResId: Int?): Unit? {
    val textView = findViewById<TextView>(R.id.tv_action)
    textView.isVisible = tvResId != null
    return tvResId?.let {
      textView.setText(tvResId)
    }
  }
}
