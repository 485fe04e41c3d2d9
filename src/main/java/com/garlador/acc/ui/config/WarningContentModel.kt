/*
 * Epoxy model for a warning row that puts its title into WarningContentHolder's text view.
 */
package com.garlador.acc.ui.config

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.garlador.igmp6ble.R

@EpoxyModelClass
abstract class WarningContentModel : EpoxyModelWithHolder<WarningContentHolder>() {

    /**
     * Must be set before bind, since reading an unset lateinit throws.
     */
    @EpoxyAttribute
    lateinit var title: String

    override fun getDefaultLayout(): Int {
        return R.layout.item_warning_content_holder
    }

    override fun bind(holder: WarningContentHolder) {
        holder.container.text = title
    }

}
