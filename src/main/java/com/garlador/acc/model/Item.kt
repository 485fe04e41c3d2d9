/*
 * Item describes one device value: where it lies in register bytes, how to decode it, and how to
 * scale and display it. setX decodes raw bytes into x, y scales x as x*k+b, and string renders
 * either the formatted y or the title of a matching option. tempX is a second working value, used
 * instead of x whenever temp is true. itemKey and tempX are marked @Transient, so they are not
 * serialized.
 */
package com.garlador.acc.model

import com.garlador.acc.ui.helper.ByteHelper
import com.garlador.acc.ui.helper.format
import com.garlador.acc.ui.helper.orElse
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Item(
    @Transient val itemKey: Int = -1,
    val class0: String? = null,
    val class1: String? = null,
    val class2: String? = null,

    var title: String,
    var unit: String,
    val range: Int,
    val offset: Int,

    // Property data thập phân khi hiển thị x*k+b
    val dataType: DataType,
    val byteAt: Int? = null,
    val bitAt: Int? = null,
    val bitLength: Int? = null,
    var x: Long? = null,
    @Transient var tempX: Long? = null,

    val k: Float? = null, // x * 1 + 0
    val b: Float? = null,
    val max: Long? = null,
    val min: Long? = null,
    val step: Long? = null,
    val uiBlockType: UiBlockType,

    var options: Map<Long, Option>? = null,
    var unSelect: Boolean = false,
    var isShow: Int = 1,
    var extendCustom: String? = null
) : java.io.Serializable {
    fun numberOfRegisters(): Int {
        // 32-bit types span two 16-bit registers; every other type takes one.
        return if(dataType == DataType.S32 || dataType == DataType.U32) 2 else 1
    }

    fun bool(temp: Boolean = false): Boolean {
        // Only exactly 1 counts as true; null or any other value gives false.
        return (if(temp) tempX else x) == 1L
    }

    fun setX(bytes: ByteArray) {
        // Each branch needs a byte count that matches the type: two bytes for BIT, 8-bit and
        // 16-bit types, four for 32-bit types. A mismatch or an unlisted type sets x to null, and
        // BIT also needs bitAt and bitLength to be non-null.
        x = if (dataType == DataType.BIT && bytes.size == 2) {
            bitAt?.let { bitAt -> bitLength?.let { bitLength -> if (ByteHelper.bitAt(bytes, bitAt)) 1L else 0L } }
        } else if (dataType == DataType.U8 && bytes.size == 2) {
            // bitAt picks the byte: 0 takes the first, any other value takes the second, and a
            // null bitAt gives null.
            bitAt?.let { bitAt -> (if (bitAt == 0) ByteHelper.UINT8_A_AB(bytes) else ByteHelper.UINT8_B_AB(bytes)).toLong() }
        } else if (dataType == DataType.S8 && bytes.size == 2) {
            bitAt?.let { bitAt -> (if (bitAt == 0) ByteHelper.INT8_A_AB(bytes) else ByteHelper.INT8_B_AB(bytes)).toLong() }
        } else if (dataType == DataType.U16 && bytes.size == 2) {
            ByteHelper.UINT16_AB(bytes).toLong()
        } else if (dataType == DataType.S16 && bytes.size == 2) {
            ByteHelper.INT16_AB(bytes).toLong()
        } else if (dataType == DataType.U32 && bytes.size == 4) {
            ByteHelper.UINT32_CDAB(bytes)
        } else if (dataType == DataType.S32 && bytes.size == 4) {
            // The unsigned decode is narrowed with toInt so it reads as signed, e.g. 0xFFFFFFFF
            // becomes -1.
            ByteHelper.UINT32_CDAB(bytes).toInt().toLong()
        } else {
            null
        }
    }

    // Raw value when no scaling is configured, otherwise x * k + b
    fun y(temp: Boolean = false): Number? {
        val x = (if(temp) tempX else x) ?: return null
        // With no scaling the Long is returned unchanged; otherwise the result is a Float, e.g.
        // x=250, k=0.1, b=-40 gives -15.0.
        return if ((k == null || k == 1f) && (b == null || b == 0f))
            x
        else
            x * (k ?: 1f) + (b ?: 0f)
    }

    fun string(temp: Boolean = false): String {
        // Options are looked up by the raw value, not the scaled y; a missing key gives null
        // before orElse.
        val string = if(options.isNullOrEmpty()) {
            y(temp)?.format()
        } else {
            (if(temp) tempX else x)?.let { x -> options?.get(x)?.title }
        }
        return string.orElse()
    }
}
