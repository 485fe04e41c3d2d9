/*
 * Context extensions that open AlertDialogs to edit one configuration value of an Item or a
 * ConfigProtocol. Each one starts from the working value, which is tempX or else x. The user
 * changes it as a bitmask of checkboxes, a single choice, a numeric view, an on/off pair or typed
 * text. The OK button passes the new value to the listener with false, and the neutral write
 * button passes it with true. Cancel never calls the listener. Item dialogs take labels from the
 * item's options and title, while ConfigProtocol dialogs show cn text when AppManager.language is
 * 0 and en text otherwise.
 */
package com.garlador.acc.ui.config

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.ConfigProtocol
import com.garlador.acc.model.Item
import com.garlador.acc.ui.widget.DialogValueOptimizeView
import com.garlador.igmp6ble.R

/**
 * Opens a checkbox dialog for an Item whose value is a bitmask of its options, and opens nothing
 * when x or options is null.
 */
fun Context.selectMore(copyOfItem: Item, listener: (Long, Boolean) -> Unit) {
    if (copyOfItem.x == null) return
    var result = copyOfItem.tempX ?: copyOfItem.x ?: return

    copyOfItem.options?.let { options ->
        val entries = options.map { Pair(it.key, it.value) }
        // Bit n of the current value checks the option whose key is n. For example, 5 (binary 101)
        // checks keys 0 and 2. Row 8 starts cleared whatever its bit holds.
        val checked = entries.mapIndexed { i, it -> i != 8 && (result.toInt() shr it.first.toInt()) % 2 == 1 }.toBooleanArray()
        // Rows follow the options map's iteration order, and on OK row i sets bit i of the new
        // mask.
        val title = entries.map { it.second.title }.toTypedArray()
        val dialog = AlertDialog.Builder(this)
            .setTitle(copyOfItem.title)
            .setMultiChoiceItems(title, checked) { dialog, which, isChecked ->
                if (which == 8) {
                    (dialog as AlertDialog).listView.setItemChecked(which, false)
                    // Row 8 cannot stay ticked, because a tap on it is undone at once in both the
                    // list view and the checked array.
                    checked[which] = false
                } else {
                    checked[which] = isChecked
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                var mask = 0
                // The mask starts at 0 and gains bit i for each ticked row, so ticked rows 0 and 2
                // give 5; bits of the old value beyond the listed rows are not carried over.
                for (i in title.indices) {
                    if (checked[i]) mask = mask or (1 shl i)
                    else mask = mask and (1 shl i).inv()
                }
                // toUShort keeps only the low 16 bits, so a ticked row 16 adds 65536, which
                // becomes 0 and is lost.
                result = mask.toUShort().toLong()
                // false keeps the value in the interface only, as the OK comments elsewhere in
                // this file say.
                listener.invoke(result, false)
            }
            .setNeutralButton(R.string.toolbar_write) { _, _ ->
                var mask = 0
                for (i in title.indices) {
                    if (checked[i]) mask = mask or (1 shl i)
                    else mask = mask and (1 shl i).inv()
                }
                result = mask.toUShort().toLong()
                listener(result, true)
            }
            .create()
        // Row 8 is disabled once the list exists; getChildAt returns null when fewer than nine
        // rows are laid out, hence the safe call.
        dialog.setOnShowListener {
            dialog.listView.getChildAt(8)?.isEnabled = false
            dialog.listView.setItemChecked(8, false)
        }
        dialog.show()
    }
}

/**
 * ConfigProtocol version of the checkbox dialog, using the strings list in place of the options
 * map.
 */
fun Context.selectMore(copyOfItem: ConfigProtocol, listener: (Long, Boolean) -> Unit) {
    if (copyOfItem.x == null) return
    var result = copyOfItem.tempX ?: copyOfItem.x ?: return

    copyOfItem.strings?.let { strings ->
        val entries = strings.mapIndexed { index, s -> Pair(index.toLong(), s) }
        // Entries are numbered by position, so bit n maps to the n-th string. Entry 8 starts
        // cleared whatever its bit holds.
        val checked = entries.map { it.first != 8L && (result.toInt() shr it.first.toInt()) and 1 == 1 }.toBooleanArray()
        // Labels follow the same language switch as the title.
        val title = entries.map { if (AppManager.language == 0) it.second.cn else it.second.en }.toTypedArray()
        val dialog = AlertDialog.Builder(this)
            .setTitle(if (AppManager.language == 0) copyOfItem.cn else copyOfItem.en)
            .setMultiChoiceItems(title, checked) { dialog, which, isChecked ->
                if (which == 8) {
                    (dialog as AlertDialog).listView.setItemChecked(which, false)
                    checked[which] = false
                } else {
                    checked[which] = isChecked
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                var mask = 0
                // Builds the mask from the last row down by doubling and adding each tick. For
                // example, ticks [true, false, true] give 1, then 2, then 5.
                for (i in title.indices.reversed()) {
                    // Truncating to 16 bits at every step shifts rows above 15 out of the mask.
                    mask = ((mask and 0xffff) * 2 + if (checked[i]) 1 else 0).toUShort().toInt()
                }
                result = mask.toUShort().toLong()
                listener.invoke(result, false)
            }
            .setNeutralButton(R.string.toolbar_write) { _, _ ->
                var mask = 0
                for (i in title.indices.reversed()) {
                    mask = ((mask and 0xffff) * 2 + if (checked[i]) 1 else 0).toUShort().toInt()
                }
                result = mask.toUShort().toLong()
                listener(result, true)
            }
            .create()
        dialog.setOnShowListener {
            dialog.listView.getChildAt(8)?.isEnabled = false
            dialog.listView.setItemChecked(8, false)
        }
        dialog.show()
    }
}

/**
 * Single-choice dialog whose result is the key of the chosen option, not its row index.
 */
fun Context.select(copyOfItem: Item, listener: (Long, Boolean) -> Unit) {
    if (copyOfItem.x == null) return
    var result = copyOfItem.tempX ?: copyOfItem.x ?: return

    copyOfItem.options?.let { options ->
        val entries = options.map { Pair(it.key, it.value) }
        // indexOfFirst gives -1 when no key equals the current value, so the dialog opens with no
        // row preselected.
        AlertDialog.Builder(this)
            .setTitle(copyOfItem.title)
            .setSingleChoiceItems(
                entries.map { it.second.title }.toTypedArray(),
                entries.indexOfFirst { it.first == result },
            ) { _, i ->
                result = entries[i].first //临时数据 仅保存在界面
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener.invoke(result, false) //确定 也不写入
            }
            .setNeutralButton(R.string.toolbar_write) { _, _ ->
                listener(result, true)
            }
            .create().show()
    }
}

/**
 * Numeric dialog for an Item, built on DialogValueOptimizeView.
 */
fun Context.number(copyOfItem: Item, listener: (Long, Boolean) -> Unit) {
    if (copyOfItem.x == null) return
    var result = copyOfItem.tempX ?: copyOfItem.x ?: return
    val view = DialogValueOptimizeView(this).apply {
        // Passes the working value, the stored x, the limits, k, b, unit and a step that defaults
        // to 1 when the item has none.
        setValue(
            result, copyOfItem.x!!, copyOfItem.max, copyOfItem.min,
            copyOfItem.k, copyOfItem.b, copyOfItem.step ?: 1,
            copyOfItem.unit
        ) {
            // A null from the view leaves the previous value in place.
            result = it ?: result
        }
    }
    AlertDialog.Builder(this)
        .setTitle(copyOfItem.title)
        .setView(view)
        .setPositiveButton(resources.getString(android.R.string.ok)) { _, _ ->
            listener(result, false) //确定，仅保存在界面
        }
        .setNeutralButton(R.string.toolbar_write) { _, _ ->
            listener(result, true)
        }
        .setNegativeButton(android.R.string.cancel, null)
        .create().show()
}

/**
 * Numeric dialog for a ConfigProtocol, whose Int limits are widened to Long.
 */
fun Context.numbers(copyOfItem: ConfigProtocol, listener: (Long, Boolean) -> Unit) {
    if (copyOfItem.x == null) return
    var result = copyOfItem.tempX ?: copyOfItem.x ?: return
    val view = DialogValueOptimizeView(this).apply {
        setValue(
            result,
            copyOfItem.x!!,
            copyOfItem.max.toLong(),
            copyOfItem.min.toLong(),
            when (copyOfItem.formula) {
                // The formula code picks the factor passed where the Item version passes k: 1, 2
                // and 3 give 0.1, 0.01 and 0.001, and any other code gives 1. b is null and the
                // step is 1.
                1 -> .1f
                2 -> .01f
                3 -> .001f
                else -> 1f
            },
            null,
            1,
            copyOfItem.unit
        ) {
            result = it ?: result
        }
    }
    AlertDialog.Builder(this)
        .setTitle(if (AppManager.language == 0) copyOfItem.cn else copyOfItem.en)
        .setView(view)
        .setPositiveButton(resources.getString(android.R.string.ok)) { _, _ ->
            listener(result, false) //确定，仅保存在界面
        }
        .setNeutralButton(R.string.toolbar_write) { _, _ ->
            listener(result, true)
        }
        .setNegativeButton(android.R.string.cancel, null)
        .create().show()
}

/**
 * Single-choice dialog where the value itself is the row index. For example, a value of 2
 * preselects the third string, and choosing a row stores its index.
 */
fun Context.select(copyOfItem: ConfigProtocol, listener: (Long, Boolean) -> Unit) {
    if (copyOfItem.x == null) return
    var result = copyOfItem.tempX ?: copyOfItem.x ?: return
    copyOfItem.strings?.let { strings ->
        AlertDialog.Builder(this)
            .setTitle(if (AppManager.language == 0) copyOfItem.cn else copyOfItem.en)
            .setSingleChoiceItems(
                strings.map { if (AppManager.language == 0) it.cn else it.en }.toTypedArray(),
                result.toInt(),
            ) { _, i ->
                result = i.toLong() //临时数据 仅保存在界面
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener.invoke(result, false) //确定 也不写入
            }
            .setNeutralButton(R.string.toolbar_write) { _, _ ->
                listener(result, true)
            }
            .create().show()
    }
}

/**
 * On/off dialog over R.array.toggle: a value of 1 preselects row 1, any other value preselects row
 * 0, and choosing a row yields 0 or 1.
 */
fun Context.toggle(copyOfItem: ConfigProtocol, listener: (Long, Boolean) -> Unit) {
    if (copyOfItem.x == null) return
    var result = copyOfItem.tempX ?: copyOfItem.x ?: return
    AlertDialog.Builder(this)
        .setTitle(if (AppManager.language == 0) copyOfItem.cn else copyOfItem.en)
        .setSingleChoiceItems(
            R.array.toggle,
            if (result == 1L) 1 else 0,
        ) { _, i ->
            result = i.toLong() //临时数据 仅保存在界面
        }
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            listener.invoke(result, false) //确定 也不写入
        }
        .setNeutralButton(R.string.toolbar_write) { _, _ ->
            listener(result, true)
        }
        .create().show()
}

/**
 * Same on/off dialog for an Item, titled with the item's title.
 */
fun Context.toggle(copyOfItem: Item, listener: (Long, Boolean) -> Unit) {
    if (copyOfItem.x == null) return
    var result = copyOfItem.tempX ?: copyOfItem.x ?: return
    AlertDialog.Builder(this)
        .setTitle(copyOfItem.title)
        .setSingleChoiceItems(
            R.array.toggle,
            if (result == 1L) 1 else 0,
        ) { _, i ->
            result = i.toLong() //临时数据 仅保存在界面
        }
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            listener.invoke(result, false) //确定 也不写入
        }
        .setNeutralButton(R.string.toolbar_write) { _, _ ->
            listener(result, true)
        }
        .create().show()
}

/**
 * Text-entry dialog whose input is parsed as a number. It opens only when tempX or x is non-null,
 * since there is no separate x check here.
 */
fun Context.password(copyOfItem: ConfigProtocol, listener: (Long, Boolean) -> Unit) {
    var result = copyOfItem.tempX ?: copyOfItem.x ?: return
    val view = LayoutInflater.from(this).inflate(R.layout.view_config_input, null, false)
    // The EditText comes from the inflated view_config_input layout.
    val editText = view.findViewById<EditText>(R.id.edit_text).apply { maxLines = 4 }
    AlertDialog.Builder(this)
        .setTitle(if (AppManager.language == 0) copyOfItem.cn else copyOfItem.en)
        .setView(view)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            if (editText.text.trim().toString().isNotBlank()) {
                // The trimmed text is parsed as a decimal Long; blank text on OK calls nothing.
                result = editText.text.trim().toString().toLong()
                listener.invoke(result, false) //确定 也不写入
            }
        }
        .setNegativeButton(android.R.string.cancel, null)
        .setNeutralButton(R.string.toolbar_write) { _, _ ->
            if (editText.text.trim().toString().isNotBlank()) {
                // Unlike OK, the write button calls the listener even for blank text and then
                // sends the previous working value.
                result = editText.text.trim().toString().toLong()
            }
            listener(result, true)
        }.create().show()
}
