/*
 * Describes one monitored register value: it decodes the bytes read for it into x, then turns x
 * into a flag, a scaled number or display text. numberOfRegisters says how many registers to read,
 * two for the 32-bit types. setX stores the decoded x, which bool, y and string then read. When
 * the type and byte count don't match, x is null, so y returns null and bool returns false.
 */
package com.garlador.acc.model

import com.garlador.acc.ui.helper.ByteHelper
import com.garlador.acc.ui.helper.format
import com.garlador.acc.ui.helper.orElse

data class WarmingMonitor(
    val id: Int,
    val moduleId: Int,
    val navName: String,
    var cn: String,
    val tw: String,
    var en: String,
    val address: Int,
    val dataType: String,
    val bitStart: Int?,
    val length: Int?,
    val level: Int,
    val unit: String?,
    val assocId: String?,
    val formula: Int,
    var x: Long?
) {
    /** 寄存器个数 */
    fun numberOfRegisters(): Int =
        if (dataType == "INT32_ABCD" || dataType == "U32") 2 else 1

    fun setX(bytes: ByteArray) {
        // A BIT value needs exactly two bytes and a non-null bitStart and length; otherwise x is
        // null.
        x = if (dataType == "BIT" && bytes.size == 2) {
            if (bitStart != null && length != null)
                if (ByteHelper.bitAt(bytes, bitStart)) 1L else 0L
            else null
        } else if (dataType == "INT16_AB" && bytes.size == 2) {
            ByteHelper.INT16_AB(bytes).toLong()
        } else if (dataType == "INT32_ABCD" && bytes.size == 4) {
            ByteHelper.UINT32_CDAB(bytes)
        } else null
    }

    fun bool(): Boolean = x != null && x == 1L

    /** Raw value scaled by [formula]: 0 keeps the raw value, 1 is x0.1, 2 is x0.01. */
    fun y(): Number? = x?.let {
        // Formula 1 with x = 253 gives 25.3 as a Float, while formula 0 keeps the Long.
        if (formula == 0) it
        else it * when (formula) {
            1 -> 0.1f
            2 -> 0.01f
            else -> 1.0f
        }
    }

    fun string(): String {
        return when {
            cn == "燃油中有水" -> when {
                x == 32766L -> "- -"
                // Only the low two bits decide here, so x = 5 gives yes.
                x?.and(3L) == 1L -> "yes"
                x?.and(3L) == 0L -> "no"
                else -> "- -"
            }
            // Sentinel register values are shown as markers instead of numbers
            x == 32767L || x == 2147483647L -> "+++"
            x == 32766L || x == 2147483646L -> "###"
            else -> y()?.format().orElse()
        }
    }
}
