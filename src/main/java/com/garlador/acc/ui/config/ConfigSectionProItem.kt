/*
 * Renders one configuration section as an Epoxy model. bind clears the holder's LinearLayout and
 * applies each item's assocId rule to set unSelect flags on the section's items. It then adds a
 * header and one ValueTextView per item. The rules run before any view is built, so each row's
 * colours and click handling reflect the updated flags. Each row shows the label in the current
 * language and the current value, plus a second value in warning colour when a pending one
 * differs.
 */
package com.garlador.acc.ui.config

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.ConfigProtocol
import com.garlador.acc.ui.widget.HeaderTextView
import com.garlador.acc.ui.widget.ValueTextView
import com.garlador.igmp6ble.R

@EpoxyModelClass
abstract class ConfigSectionProItem : EpoxyModelWithHolder<InnerConfigGroupHolder>() {
    @EpoxyAttribute
    var highId: Int = 0

    @EpoxyAttribute
    lateinit var title: String

    /**
     * Section items in display order; bind changes their unSelect flags in place before drawing
     * them.
     */
    @EpoxyAttribute
    lateinit var listOfCopy: List<ConfigProtocol>

    /**
     * Called on a row click, but only when that item is not disabled.
     */
    @EpoxyAttribute
    lateinit var listener: (item: ConfigProtocol) -> Unit

    /**
     * Handed to each ValueTextView through setItem.
     */
    @EpoxyAttribute
    lateinit var chartItemClick: (item: ConfigProtocol) -> Unit

    override fun getDefaultLayout(): Int = R.layout.item_config_group

    override fun bind(holder: InnerConfigGroupHolder) {
        val container = holder.container
        val context = container.context

        // Cleared first because holders are reused; without this, rows from a previously bound
        // section would stay in the layout.
        container.removeAllViews()

        // An empty list leaves the container empty, with no header.
        if (listOfCopy.isNotEmpty()) {
            // Each item's assocId rule decides which related items are disabled
            listOfCopy.forEach { configProtocol ->
                val logic = configProtocol.assocId
                // Items without a rule are skipped, and a prefix matching no branch changes
                // nothing. Rules run in list order, so a later rule targeting the same id
                // overwrites an earlier result.
                logic?.let {
                    when (logic.split(":")[0]) {
                        "CUSTOMER_SHOW" -> {
                            // Takes comma-separated id->value pairs. For example,
                            // CUSTOMER_SHOW:3->1,5->2 keeps item 3 enabled only while this item's
                            // current value is 1, and item 5 only while it is 2. A pair without ->
                            // or with non-numeric text throws, and duplicate ids keep the last
                            // pair.
                            val value = logic.substringAfter(":")
                            value.split(",").map {
                                val item = it.split("->")
                                item[0].toInt() to item[1].toInt()
                            }.toMap().forEach { (id, select) ->
                                val findItem = listOfCopy.firstOrNull { item -> item.id == id }
                                findItem?.let {
                                    // current is the result of y, called with whether tempX is set
                                    // and converted to Int; null becomes 0.
                                    val current = configProtocol.y(configProtocol.tempX != null)?.toInt() ?: 0
                                    findItem.unSelect = current != select
                                }
                            }
                        }
                        "UN_SELECT" -> {
                            val value = logic.substringAfter(":")
                            // Takes one choice->value pair. For example, UN_SELECT:4->2 disables
                            // item 4 exactly when this item's current value is 2, the reverse of
                            // CUSTOMER_SHOW.
                            val choice = value.substringBefore("->").toInt()
                            val unLockId = value.substringAfter("->").toInt()
                            listOfCopy.firstOrNull { item -> item.id == choice }?.let { findItem ->
                                val current = configProtocol.y(configProtocol.tempX != null)?.toInt() ?: 0
                                findItem.unSelect = current == unLockId
                            }
                        }
                        "UN_SINGLE_UNABLE" -> {
                            val value = logic.substringAfter(":")
                            // Takes a single id. For example, UN_SINGLE_UNABLE:6 disables item 6
                            // while this item's current value is 0 or null.
                            val choice = value.toInt()
                            val findItem = listOfCopy.firstOrNull { item -> item.id == choice }
                            findItem?.let {
                                val current = configProtocol.y(configProtocol.tempX != null)?.toInt() ?: 0
                                findItem.unSelect = current == 0
                            }
                        }
                        "UN_MUTABLE_SELECT" -> {
                            val value = logic.substringAfter(":")
                            // Works like UN_SELECT for several pairs: UN_MUTABLE_SELECT:3->1,5->2
                            // disables item 3 when current is 1 and item 5 when it is 2.
                            val table = value.split(",")
                            val map = table.map {
                                val item = it.split("->")
                                item[0].toInt() to item[1].toInt()
                            }.toMap()
                            map.forEach { (id, unLockId) ->
                                val findItem = listOfCopy.firstOrNull { item -> item.id == id }
                                findItem?.let {
                                    val current = configProtocol.y(configProtocol.tempX != null)?.toInt() ?: 0
                                    findItem.unSelect = current == unLockId
                                }
                            }
                        }
                        "UN_UNABLE" -> {
                            // Takes comma-separated ids, each disabled while this item's current
                            // value is null or 0 and enabled otherwise.
                            val value = logic.substringAfter(":")
                            val table = value.split(",")
                            val ids = table.map { item ->
                                item.toInt()
                            }
                            ids.forEach { id ->
                                val findItem = listOfCopy.firstOrNull { item -> item.id == id }
                                findItem?.let {
                                    val current = configProtocol.y(configProtocol.tempX != null)?.toInt()
                                    findItem.unSelect = current == null || current == 0
                                }
                            }
                        }
                    }
                }
            }

            val header = HeaderTextView(context)
            header.setValue(title)
            container.addView(header)

            listOfCopy.forEach { protocol ->
                val valueView = ValueTextView(container.context)
                valueView.setItem(protocol) { item -> chartItemClick.invoke(item) }
                val valueBuilder = SpannableStringBuilder()
                // text_disabled for disabled items and text_normal otherwise; this colour covers
                // both the label and the current value.
                val color = ContextCompat.getColor(valueView.context, if (protocol.unSelect) {
                    R.color.text_disabled
                } else {
                    R.color.text_normal
                })
                val normalSpan = ForegroundColorSpan(color)

                var start = valueBuilder.length
                // The label uses cn when AppManager.language is 0 and en for any other value.
                valueBuilder.append("${if (AppManager.language == 0) protocol.cn else protocol.en}: ")
                var style = StyleSpan(Typeface.BOLD)
                var boldStart = valueBuilder.length
                // Only the value and unit are bold, while the colour span set next starts back at
                // the label.
                valueBuilder.append(protocol.string() + protocol.unit)
                valueBuilder.setSpan(style, boldStart, valueBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                valueBuilder.setSpan(normalSpan, start, valueBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // A disabled row shows the pending part in the disabled colour too, so the warning
                // colour appears only on enabled rows.
                val pendingColor = ContextCompat.getColor(valueView.context, if (protocol.unSelect) {
                    R.color.text_disabled
                } else {
                    R.color.red_warning
                })
                val pendingSpan = ForegroundColorSpan(pendingColor)
                start = valueBuilder.length
                // The " => " suffix with the string(true) form appears only when x and tempX are
                // both non-null and unequal.
                if (protocol.x != null && protocol.tempX != null && protocol.x != protocol.tempX) {
                    valueBuilder.append(" => ")
                    style = StyleSpan(Typeface.BOLD)
                    boldStart = valueBuilder.length

                    valueBuilder.append(protocol.string(true) + protocol.unit)
                    valueBuilder.setSpan(style, boldStart, valueBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                valueBuilder.setSpan(
                    pendingSpan,
                    start,
                    valueBuilder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                valueView.setValue(valueBuilder)
                // Disabled rows still take clicks, but the listener is not invoked for them.
                valueView.setOnClickListener {
                    if (!protocol.unSelect) {
                        listener.invoke(protocol)
                    }
                }
                container.addView(valueView)
            }
        }
    }
}
