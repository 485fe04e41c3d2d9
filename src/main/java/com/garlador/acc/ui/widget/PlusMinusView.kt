/*
 * A row of plus and minus buttons edits the X and Y of one chart Entry. The current values appear
 * in two text views, and tapping either text also opens a number dialog. setInit fills the texts
 * from the entry and wires every click. Each handler reads the shown text, computes the new value,
 * writes it into the same Entry and calls the caller's listener. manager must be set before a text
 * view is tapped, or the tap does nothing.
 */
package com.garlador.acc.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.mikephil.charting.data.Entry
import com.garlador.acc.ui.ble.BleCoordinateDialog
import com.garlador.acc.ui.helper.formatInt
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.ViewLineChartMinusBinding
import java.math.BigDecimal
import java.math.RoundingMode

class PlusMinusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Binds to the children that init inflates into this view, so it only resolves after
     * construction has run the inflate.
     */
    private val vb by viewBinding(ViewLineChartMinusBinding::bind)

    /**
     * Host for the coordinate dialog; while it is null, taps on the X and Y texts are ignored.
     */
    var manager: FragmentManager? = null


    init {
        inflate(context, R.layout.view_line_chart_minus, this)
    }

    /**
     * Does nothing when point is null. Every change mutates point in place and reports it with
     * position, not index.
     */
    fun setInit(
        point: Entry?,
        position: Int,
        index: Int,
        temp: Boolean,
        listener: (index: Int, point: Entry, editText: TextView?) -> Unit
    ) =
        point?.let {
            vb.run {
                // Indexes 2 and 3 show X with one decimal place
                editXContent.text = when (index) {
                    2, 3 -> {
                        point.x.toString()
                    }
                    else -> {
                        point.x.formatInt().toString()
                    }
                }
                editYContent.text = point.y.formatInt().toString()
                tvXPlus.setOnClickListener {

                    // Steps from the shown text rather than from point.x.
                    val xValue = editXContent.text.toString().toFloat()
                    when (index) {
                        2, 3 -> {
                            // The sum is rounded half-up to one decimal, so a shown 1.2 becomes
                            // 1.3.
                            point.x = (BigDecimal(xValue.toDouble()) + BigDecimal(0.1)).setScale(
                                1,
                                RoundingMode.HALF_UP
                            ).toFloat()
                        }
                        else -> {
                            point.x = xValue + 1
                        }
                    }

                    // Only the plus step is capped, so a shown 32767 stays 32767 instead of
                    // reaching 32768.
                    if (point.x > 32767) {
                        point.x = 32767f
                    }
                    // The X text view goes to the listener because this handler does not rewrite
                    // it; the Y handlers set their own text and pass null.
                    listener(position, point, editXContent)
                }
                tvXMinus.setOnClickListener {
                    val xValue = editXContent.text.toString().toFloat()
                    when (index) {
                        2, 3 -> {
                            // This uses the same rounding as plus, so a shown 1.0 becomes 0.9.
                            point.x = (BigDecimal(xValue.toDouble()) - BigDecimal(0.1)).setScale(
                                1,
                                RoundingMode.HALF_UP
                            ).toFloat()
                        }
                        else -> {
                            point.x = xValue - 1
                        }
                    }
                    listener(position, point, editXContent)
                }
                tvYPlus.setOnClickListener {
                    var yValue = editYContent.text.toString().toInt() + 1
                    // Y is capped at 32767, so a shown 32767 stays 32767.
                    if (yValue > 32767) {
                        yValue = 32767
                    }
                    editYContent.text = yValue.toString()
                    point.y = yValue.toFloat()
                    listener(position, point, null)
                }
                tvYMinus.setOnClickListener {
                    var yValue = editYContent.text.toString().toInt() - 1
                    // Negative values are only allowed when temp is set, never below -50
                    if (yValue < 0 && !temp) {
                        yValue = 0
                    }
                    // With temp set, a shown -50 steps to -51 and is pulled back to -50; without
                    // temp, 0 steps to -1 and is held at 0.
                    if (yValue <= -50) {
                        yValue = -50
                    }
                    editYContent.text = yValue.toString()
                    point.y = yValue.toFloat()
                    listener(position, point, null)
                }

                editXContent.setOnClickListener {
                    manager?.run {
                        val dialog = BleCoordinateDialog.instance()
                        // For indexes 2 and 3 the tap is ignored; the other branch parses the text
                        // with toInt, which accepts only whole numbers.
                        when (index) {
                            2, 3 -> {

                            }
                            else -> {
                                dialog.currentNum = editXContent.text.toString().toInt()
                                dialog.setListener { number ->
                                        point.x = number
                                        listener(position, point, editXContent)
                                    }
                                    .show(this, "Customize")
                            }
                        }
                    }
                }
                editYContent.setOnClickListener {
                    manager?.run {
                        val dialog = BleCoordinateDialog.instance()
                        when (index) {
                            2, 3 -> {

                            }
                            else -> {
                                dialog.currentNum = editYContent.text.toString().toInt()
                                dialog.setListener { number ->
                                        editYContent.text = number.toInt().toString()
                                        point.y = number
                                        listener(position, point, null)
                                    }
                                    .show(this, "Customize")
                            }
                        }
                    }
                }
            }
        }

}
