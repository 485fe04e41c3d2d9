/*
 * Lets the user edit a Long value within a range in four ways: typing it, dragging a seekbar,
 * stepping it with reduce and increase buttons, or undoing back to the starting value. setValue
 * wires every control to one shared working value. Every control writes its result into the text
 * field, so the text watcher is where the value is checked and reported through the callback.
 * Values can be shown scaled as value * k + b, and typed text is converted back to raw Long
 * values.
 */
package com.garlador.acc.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.garlador.acc.ui.helper.format
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.ViewValueOptimizeBinding
import kotlin.math.roundToLong

/**
 * Value Input with seekbar and unit.
 *
 */
class DialogValueOptimizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Outside edit mode the binding is created on first access, which comes after init has
     * inflated the layout into this view.
     */
    private val vb: ViewValueOptimizeBinding by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, ViewValueOptimizeBinding>(ViewValueOptimizeBinding.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, ViewValueOptimizeBinding>(emptyVbCallback()) { viewGroup ->
            ViewValueOptimizeBinding.bind(viewGroup)
        }
    }

    init {
        View.inflate(context, R.layout.view_value_optimize, this)
    }

    fun setValue(
        currentValue: Long,
        originValue: Long,
        max: Long?,
        min: Long?,
        k: Float?,
        b: Float?,
        step: Long,
        unit: String,
        callback: (Long?) -> Unit,
    ) {
        // Without both bounds the method returns before wiring anything, so the controls keep any
        // earlier listeners or none.
        if (max == null || min == null) return

        // tempValue is captured and shared by every listener below, so each control continues from
        // the others' latest value.
        var tempValue = currentValue

        vb.etValue.setText(valueToString(currentValue, k, b))
        vb.tvUnit.text = unit
        vb.btnUndo.isEnabled = currentValue != originValue
        // Progress is a percentage of the range: current 30, min 10, max 50 gives (20 * 100) / 40
        // = 50.
        vb.seekbarValue.progress = (((currentValue - min) * 100) / (max - min)).toInt()
        vb.tvMaxValue.text = valueToString(max, k, b)
        vb.tvMinValue.text = valueToString(min, k, b)

        vb.seekbarValue.setOnSeekBarChangeListener(SimpleSeekbarChangerListener { progress ->
            tempValue = (progress * (max - min) / 100 + min) / step * step
            vb.etValue.setText(valueToString(tempValue, k, b))
            vb.btnUndo.isEnabled = tempValue != originValue
        })
        vb.btnReduce.setOnClickListener {
            // The value is clamped at min rather than going under it by a partial step.
            tempValue = if (tempValue - step < min) {
                min
            } else {
                tempValue - step
            }
            vb.etValue.setText(valueToString(tempValue, k, b))
            vb.btnUndo.isEnabled = tempValue != originValue
        }
        vb.btnIncrease.setOnClickListener {
            tempValue = if (tempValue + step > max) {
                max
            } else {
                tempValue + step
            }
            vb.etValue.setText(valueToString(tempValue, k, b))
            vb.btnUndo.isEnabled = tempValue != originValue
        }
        vb.btnUndo.setOnClickListener {
            tempValue = originValue
            vb.etValue.setText(valueToString(tempValue, k, b))
            vb.btnUndo.isEnabled = tempValue != originValue
        }
        // Unlike the click and seekbar listeners, which replace earlier ones, each setValue call
        // adds another watcher.
        vb.etValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val value = stringToValue(s?.trim().toString(), k, b)
                vb.layoutInput.error = ""
                if (value != null) {
                    // A value off the step grid is cut down and written back, which runs this
                    // watcher again: step 5 and input 33 become 30, and the second pass reports
                    // 30.
                    if (value % step != 0L) {
                        tempValue = (value / step) * step
                        vb.etValue.setText(valueToString(tempValue, k, b))
                    } else {
                        tempValue = value
                        // Values out of range still become tempValue, so later button presses
                        // start from them, while the callback gets null.
                        if (value > max) {
                            callback(null)
                            vb.layoutInput.error = resources.getString(R.string.app_invalid_result)
                        } else if (value < min) {
                            callback(null)
                            vb.layoutInput.error = resources.getString(R.string.app_invalid_result)
                        } else {
                            vb.layoutInput.error = ""
                            tempValue = value
                            callback(tempValue)
                            vb.btnUndo.isEnabled = tempValue != originValue
                            // Only a valid typed value moves the seekbar, using the same
                            // percentage mapping as above.
                            vb.seekbarValue.progress = (((tempValue - min) * 100) / (max - min)).toInt()
                        }
                    }
                } else {
                    callback(null)
                    vb.layoutInput.error = resources.getString(R.string.app_invalid_result)
                }
            }
        })
    }

    /**
     * With a scale that is not the identity, the raw value is shown as value * k + b: k = 0.1
     * turns 250 into 25.0, formatted by format(). A null result from format() shows as empty text.
     */
    private fun valueToString(value: Long, k: Float?, b: Float?): String {
        return when {
            (k != null && k != 1f) || (b != null && b != 0f) -> (value * (k ?: 1f) + (b ?: 0f)).format() ?: ""
            else -> value.toString()
        }
    }

    /**
     * Reverses valueToString by computing (text - b) / k rounded to the nearest Long: "25.0" with
     * k = 0.1 gives 250. Text that does not parse gives null.
     */
    private fun stringToValue(string: String, k: Float?, b: Float?): Long? {
        return when {
            (k != null && k != 1f) || (b != null && b != 0f) -> {
                if (string.contains(".")) {
                    (((string.toFloatOrNull() ?: return null) - (b ?: 0f)) / (k ?: 1f)).roundToLong()
                } else {
                    (((string.toLongOrNull() ?: return null) - (b ?: 0f)) / (k
                        ?: 1f)).roundToLong()
                }
            }
            else -> {
                if (string.contains(".")) {
                    (string.toFloatOrNull() ?: return null).roundToLong()
                } else {
                    // Without scaling, whole numbers are parsed exactly, and decimal text is
                    // rounded.
                    string.toLongOrNull() ?: return null
                }
            }
        }
    }
}
