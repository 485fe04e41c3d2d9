/*
 * Holds the expand-arrow ImageView and header TextView of a section-header row, which
 * SectionHeaderModel binds.
 */
package com.garlador.acc.ui.config

import android.widget.ImageView
import android.widget.TextView
import com.garlador.acc.ui.widget.KotlinEpoxyHolder
import com.garlador.igmp6ble.R

class SectionHeaderHolder : KotlinEpoxyHolder() {
    val ivExpand by bind<ImageView>(R.id.iv_expand)
    val headerTextView by bind<TextView>(R.id.tv_header)
}
