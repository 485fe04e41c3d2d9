/*
 * Defines an Epoxy row that shows a title and a value with an undo control. The generated
 * WriteItemModel_ supplies the builder. bind copies the texts, wires undo to the listener, and
 * disables undo while ifWriting is true. Every lateinit attribute must be set before bind runs.
 */
package com.garlador.acc.ui.ble

import android.text.SpannableStringBuilder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.garlador.igmp6ble.R

@EpoxyModelClass
abstract class WriteItemModel : EpoxyModelWithHolder<WriteItemHolder>() {
    @EpoxyAttribute
    lateinit var title: SpannableStringBuilder
    @EpoxyAttribute
    lateinit var value: SpannableStringBuilder
    @EpoxyAttribute
    lateinit var listener: () -> Unit
    @EpoxyAttribute
    var ifWriting: Boolean = false

    override fun bind(holder: WriteItemHolder) {
        holder.tvTitle.setText(title)
        holder.tvValue.setText(value)
        // A disabled view does not fire its click listener, so undo cannot be triggered while a
        // write is in progress.
        holder.tvUndo.isEnabled = !ifWriting
        holder.tvUndo.setOnClickListener {
            listener.invoke()
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.view_value_to_modify
    }


}
