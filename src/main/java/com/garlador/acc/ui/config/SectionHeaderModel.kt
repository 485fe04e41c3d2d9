/*
 * Epoxy model for a section-header row. It binds the title, shows or hides the expand arrow, and
 * turns the arrow to match the expanded flag. A click anywhere on the row calls listener.
 */
package com.garlador.acc.ui.config

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.garlador.igmp6ble.R

@EpoxyModelClass
abstract class SectionHeaderModel : EpoxyModelWithHolder<SectionHeaderHolder>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var listener: () -> Unit

    @EpoxyAttribute
    var expanded: Boolean = true

    @EpoxyAttribute
    var showExpand: Boolean = true

    override fun getDefaultLayout(): Int {
        return R.layout.item_config_section_header
    }

    override fun bind(holder: SectionHeaderHolder) {
        holder.view.setOnClickListener {
            listener.invoke()
        }
        holder.headerTextView.text = title
        holder.ivExpand.visibility = if (showExpand) View.VISIBLE else View.GONE
        // Expanded sets -90 degrees and collapsed sets 90, a half-turn apart; this runs even when
        // the arrow is hidden.
        holder.ivExpand.rotation = if (expanded) -90f else 90f
    }
}
