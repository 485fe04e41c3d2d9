/*
 * Renders a group of items into the holder's container as a header followed by one bold black row
 * per item. It rebuilds these views from scratch on every bind.
 */
package com.garlador.acc.ui.config

import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.garlador.acc.model.Item
import com.garlador.acc.ui.widget.HeaderTextView
import com.garlador.acc.ui.widget.ValueTextView
import com.garlador.igmp6ble.R

@EpoxyModelClass
abstract class WarningGroupModel : EpoxyModelWithHolder<ConfigGroupHolder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var listOfCopy: List<Item>

    override fun bind(holder: ConfigGroupHolder) {
        // Clearing first stops a recycled holder from stacking rows left over from an earlier
        // bind.
        holder.container.removeAllViews()
        HeaderTextView(holder.container.context).apply {
            // With exactly one item, the header shows that item's title in place of the group
            // title; with zero or several items it shows title.
            setValue(if (listOfCopy.size == 1) listOfCopy.first().title else title)
        }.also { holder.container.addView(it) }

        listOfCopy.forEach {
            ValueTextView(holder.container.context).apply {
                setAction(false)
                setValue(SpannableStringBuilder().apply {
                    color(ContextCompat.getColor(context, R.color.black)) {
                        append("")
                        // Only the item's string() text is bolded inside the black span, and each
                        // row gets its own builder.
                        bold { append(it.string()) }
                    }
                })
            }.also { holder.container.addView(it) }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_config_group

}
