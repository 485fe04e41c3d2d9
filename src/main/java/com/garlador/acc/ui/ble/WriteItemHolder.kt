/*
 * Holds the title, value and undo TextViews of one write row, looked up by id, for
 * WriteItemModel.bind.
 */
package com.garlador.acc.ui.ble

import android.widget.TextView

import com.garlador.acc.ui.widget.KotlinEpoxyHolder
import com.garlador.igmp6ble.R

class WriteItemHolder : KotlinEpoxyHolder() {
    val tvUndo by bind<TextView>(R.id.tv_undo)
    val tvTitle by bind<TextView>(R.id.tv_title)
    val tvValue by bind<TextView>(R.id.tv_value)
}
