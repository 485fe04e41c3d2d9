/*
 * A compound view that inflates view_value_text into itself and shows a value in its text view,
 * along with an optional action icon and a chart icon. A value can be set as plain text, which is
 * wrapped in a text_normal colour span, or as a ready spanned builder, and the value property
 * routes to one of the two. Two setItem overloads use an item's x and tempX to decide whether the
 * chart icon shows, and they wire the icon's click to a callback.
 */
package com.garlador.acc.ui.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.ConfigProtocol
import com.garlador.acc.model.Item
import com.garlador.igmp6ble.R

class ValueTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_value_text, this)
        // Attributes are read from the ValueTextView styleable by index, so these indices must
        // match the declared attribute order. The typed array is recycled once both values are
        // read.
        val attribute = context.obtainStyledAttributes(attrs, R.styleable.ValueTextView, defStyleAttr, 0)
        // index 1: default text value
        val defaultValue = attribute.getString(1)
        // An absent or empty attribute leaves the inflated layout's text untouched.
        if (!defaultValue.isNullOrEmpty()) {
            setValue(defaultValue)
        }
        // index 0: whether the action icon is shown
        val defaultAction = attribute.getBoolean(0, true)
        findViewById<View>(R.id.iv_action).visibility = if (defaultAction) VISIBLE else GONE
        attribute.recycle()
    }

    fun setAction(hasAction: Boolean) {
        findViewById<View>(R.id.iv_action).apply {
            visibility = if (hasAction) VISIBLE else GONE
        }
    }

    fun setValue(content: String) {
        // The builder starts empty, so the span covers the whole content, from 0 to its length.
        // SPAN_INCLUSIVE_EXCLUSIVE gives the colour to text later inserted at the start, but not
        // to text appended at the end.
        val span = SpannableStringBuilder()
        val color = ContextCompat.getColor(this.context, R.color.text_normal)
        val colorSpan = ForegroundColorSpan(color)
        var spanStart = span.length
        span.append(content)
        val spanEnd = span.length
        span.setSpan(colorSpan, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        setValue(span)
    }

    fun setValue(string: SpannableStringBuilder){
        findViewById<TextView>(R.id.tv_value).text = string
    }

    /** The shown value; plain text gets the same colour as setValue(String). */
    var value: CharSequence
        get() = findViewById<TextView>(R.id.tv_value).text
        set(v) = if (v is SpannableStringBuilder) setValue(v) else setValue(v.toString())

    fun setItem(item: Item?, listener: (Item) -> Unit){
        if(item != null){
            // These are the allowed x codes when no previous item exists, or when its effective x
            // is not 1, 2 or 3.
            var xList = listOf(2L,3L,13L,14L,15L)
            if(item.title == this.resources.getString(R.string.app_chart_line_type)){
                // The neighbour is looked up by itemKey minus one. Its effective x is tempX, then
                // x, then 0, and together with whether its offset is 1450 it picks the list. For
                // example, an effective x of 2 with offset 1450 gives 0, 11, 12, 13, 14.
                val previousItem = AppManager.rt.findItemOrNull(item.itemKey - 1)
                if (previousItem != null && ((previousItem.tempX ?: previousItem.x ?: 0) == 1L)) {
                    if (previousItem.offset == 1450) {
                        xList = listOf(0L,13L,14L,15L)
                    } else {
                        xList = listOf(0L,2L,3L,13L,14L,15L)
                    }
                } else if (previousItem != null && ((previousItem.tempX ?: previousItem.x ?: 0) == 2L)) {
                    if (previousItem.offset == 1450) {
                        xList = listOf(0L,11L,12L,13L,14L)
                    } else {
                        xList = listOf(0L,2L,3L,11L,12L,13L,14L)
                    }
                } else if (previousItem != null && ((previousItem.tempX ?: previousItem.x ?: 0) == 3L)) {
                    if (previousItem.offset == 1450) {
                        xList = listOf(0L,11L,12L,13L,14L,15L)
                    } else {
                        xList = listOf(0L,2L,3L,11L,12L,13L,14L,15L)
                    }
                }

                // The icon hides only when three things hold: offset is not 1501, it is not the
                // case that x is listed while tempX is not, and x or tempX is listed. A missing
                // tempX counts as 0 in the second test and as 1 in the third. With the default
                // list, x 2 with tempX 3 hides the icon, while x 2 with no tempX shows it.
                findViewById<ImageView>(R.id.iv_chart).visibility = if (item.offset != 1501
                    && !(xList.contains(item.x ?: 0) && !xList.contains(item.tempX ?: 0))
                    && (xList.contains(item.x ?: 0) || xList.contains(item.tempX ?: 1))) {
                    GONE
                } else {
                    VISIBLE
                }

                // The click hands back the same item that set this state.
                findViewById<ImageView>(R.id.iv_chart).setOnClickListener {
                    listener.invoke(item)
                }
            }
        }

    }

    fun setItem(item: ConfigProtocol?, listener: (ConfigProtocol) -> Unit){
        if(item != null){
            // The list starts as just 0. Of the three names matched below, only the first widens
            // it; the other two keep 0.
            var xList : List<Long> = listOf(0L)
            // The title may match in either the cn or the en field.
            if(item.cn == this.resources.getString(R.string.app_chart_line_type) || item.en == this.resources.getString(R.string.app_chart_line_type)){
                when(item.navName){
                    "排气温度传感器" -> xList = listOf(0L,2L,3L,13L,14L,15L)
                    "燃油位传感器" -> xList = listOf(0L)
                    "排气压力传感器" -> xList = listOf(0L)
                }

                // This is the same rule as the Item overload, but without the offset exception.
                // With the list 0, an item with neither x nor tempX hides the icon because 0 is
                // listed, while x 5 with no tempX shows it.
                findViewById<ImageView>(R.id.iv_chart).visibility = if (!(xList.contains(item.x ?: 0L) && !xList.contains(item.tempX ?: 0L))
                    && (xList.contains(item.x ?: 0L) || xList.contains(item.tempX ?: 1L))) {
                    GONE
                } else {
                    VISIBLE
                }

                findViewById<ImageView>(R.id.iv_chart).setOnClickListener {
                    listener.invoke(item)
                }
            }
        }

    }

    /**
     * This always makes the action icon visible. The cast throws if iv_action is not an ImageView.
     */
    fun setImageRes(ivResId: Int) {
        findViewById<View>(R.id.iv_action).apply {
            visibility = VISIBLE
            (this as ImageView).setImageResource(ivResId)
        }
    }
}
