/*
 * Holds one configurable parameter: its register address, data type, scaling formula, optional
 * list of option labels, the value read from the device in x and a pending value in tempX. setX
 * decodes a register's bytes into x, y scales x or tempX by the formula, and string turns that
 * number into display text using type, strings and AppManager.language. equals and hashCode also
 * cover the mutable x, tempX, unSelect and strings fields, so two instances are equal only while
 * those values match as well.
 */
package com.garlador.acc.model

import android.text.SpannableStringBuilder
import com.garlador.acc.manager.AppManager
import com.garlador.acc.ui.helper.ByteHelper
import com.garlador.acc.ui.helper.format
import com.garlador.acc.ui.helper.orElse
import kotlinx.serialization.Serializable

/**
 * 模块区划定
 */
@Serializable
data class ConfigProtocol(
    val id: Int,
    val moduleId: Int,
    val navid: Int,
    val navName: String,
    val cn: String,
    val tw: String,
    val en: String,
    val ru: String,
    val es: String,
    val tr: String,
    val unit: String,
    val address: Int,
    val type: Int,
    val selectId: Int,
    val selectName: String?,
    val addIndex: Int,
    val default: Long?,
    val min: Int,
    val max: Int,
    val orderNum: Int,
    val formula: Int?,
    val valAction: Int,
    val dataType: String,
    val bitStart: Int?,
    val length: Int?,
    var strings: List<ConfigSelectView>?,
    var unSelect: Boolean = false,
    var x: Long? = null,
    var tempX: Long? = null,
    var assocId: String?,
) : java.io.Serializable {
    /**
     * The current values x and tempX are left out of this text, as are strings, unSelect and
     * assocId, so it shows only the fixed definition.
     */
    override fun toString(): String {
        return "ConfigProtocol(id=$id, moduleId=$moduleId, navid=$navid, navName='$navName', cn='$cn', tw='$tw', en='$en', ru='$ru', es='$es', tr='$tr'" +
                ", unit='$unit', address='$address', type=$type, selectId=$selectId, selectName='$selectName', addIndex=$addIndex, default=$default, min=$min" +
                ", max=$max, orderNum=$orderNum, formula=$formula, valAction=$valAction, dataType='$dataType', bitStart=$bitStart, length=$length)"
    }

    /**
     * 格式化之后的显示
     */
    fun string(temp: Boolean = false): String {
        // Type 4 hides the stored value, but a call with temp = true still shows the pending value
        // in clear.
        if (type == 4 && temp == false) return "****"
        // Type 3 reads the value as a bit mask over the option list instead of as one index.
        if (type == 3) return stringMoreSelect(temp)

        if (!strings.isNullOrEmpty()) {
            // A formatted number equal to "- -" is returned as it is instead of being used as an
            // option index.
            return if (y(temp)?.format().orElse() == "- -") {
                y(temp)?.format().orElse()
            } else {
                var string = ""
                try {
                    // The value is an index into strings, and null means index 0; for example, x =
                    // 2 with language 0 shows strings[2].cn, and any other language shows en. An
                    // index out of range is caught and gives an empty string.
                    string = if (AppManager.language == 0) strings!![(if (temp) tempX else x)?.toInt() ?: 0].cn.orElse()
                    else strings!![(if (temp) tempX else x)?.toInt() ?: 0].en.orElse()
                } catch (_: Exception) {
                }
                string
            }
        }

        return y(temp)?.format().orElse()
    }

    /**
     * 复选类型
     */
    private fun stringMoreSelect(temp: Boolean = false): String {
        return if (!strings.isNullOrEmpty()) {
            // A missing value counts as 0, so no option is selected and the result is empty.
            val data = (if (temp) tempX else x) ?: 0L

            val builder = SpannableStringBuilder()
            val collection = strings!!.mapIndexed { index, item -> index.toLong() to item }
            // Bit i of the value selects option i; for example, 5 (binary 101) selects options 0
            // and 2.
            val isSelect = collection.map { ((data.toInt() shr it.first.toInt()) and 1) == 1 }.toBooleanArray()
            val showList = collection.map { if (AppManager.language == 0) it.second.cn else it.second.en }.toTypedArray()
            showList.indices.forEach { i ->
                if (isSelect[i]) {
                    // Every selected label is followed by a comma, the last one too, so options A
                    // and C give "A,C,".
                    builder.append("${showList[i]},")
                }
            }
            builder.toString()
        } else "- -"
    }

    /**
     * 设置值之后格式化的数字
     */
    fun y(temp: Boolean = false): Number? {
        val value = if (temp) tempX else x
        if (value == null) return null

        // Formulas 1, 2 and 3 scale by 0.1, 0.01 and 0.001, so x = 235 with formula 1 gives about
        // 23.5. Any other non-zero formula multiplies by 1f, which still turns the result into a
        // Float. A null or 0 formula returns the raw Long.
        return if (formula != null && formula != 0) {
            value * when (formula) {
                1 -> 0.1f
                2 -> 0.01f
                3 -> 0.001f
                else -> 1f
            }
        } else value
    }

    /**
     * 根据字节数组 设置对应的值
     */
    fun setX(bytes: ByteArray) {
        var value: Long? = null

        // Only two-byte input with one of these two data types is decoded. Any other case leaves
        // value null, and the assignment below then clears the previous x.
        if (dataType == "UNIT_BITS_AB" && bytes.size == 2) {
            val s = bitStart
            val e = length
            if (s != null && e != null) {
                // bitStart picks the bit, so x becomes 1 or 0. length only has to be non-null; its
                // value is not used here.
                value = if (ByteHelper.bitAt(bytes, s)) 1 else 0
            }
        } else if (dataType == "INT16_AB" && bytes.size == 2) {
            // The 16-bit result from ByteHelper is widened to Long, so its sign carries into x.
            value = ByteHelper.INT16_AB(bytes).toLong()
        }
        x = value
    }

    /**
     * S32、U32 占两个寄存器，其余占一个
     */
    fun numberOfRegisters(): Int {
        // Every other data type, including INT16_AB and UNIT_BITS_AB, counts as one register.
        return if (this.dataType == "S32" || this.dataType == "U32") {
            2
        } else 1
    }

    /**
     * Fields are checked in declaration order, and the first one that differs ends the check. Two
     * parameters that differ only in x or tempX are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigProtocol) return false

        if (id != other.id) return false
        if (moduleId != other.moduleId) return false
        if (navid != other.navid) return false
        if (navName != other.navName) return false
        if (cn != other.cn) return false
        if (tw != other.tw) return false
        if (en != other.en) return false
        if (ru != other.ru) return false
        if (es != other.es) return false
        if (tr != other.tr) return false
        if (unit != other.unit) return false
        if (address != other.address) return false
        if (type != other.type) return false
        if (selectId != other.selectId) return false
        if (selectName != other.selectName) return false
        if (addIndex != other.addIndex) return false
        if (default != other.default) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (orderNum != other.orderNum) return false
        if (formula != other.formula) return false
        if (valAction != other.valAction) return false
        if (dataType != other.dataType) return false
        if (bitStart != other.bitStart) return false
        if (length != other.length) return false
        if (strings != other.strings) return false
        if (unSelect != other.unSelect) return false
        if (x != other.x) return false
        if (tempX != other.tempX) return false
        if (assocId != other.assocId) return false

        return true
    }

    /**
     * Mixes the same fields as equals, in the same order, with a multiplier of 31; null counts as
     * 0. The hash changes whenever x, tempX, unSelect or strings change, so changing them while an
     * instance is in a hash-based collection hides it from lookups.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + moduleId.hashCode()
        result = 31 * result + navid.hashCode()
        result = 31 * result + navName.hashCode()
        result = 31 * result + cn.hashCode()
        result = 31 * result + tw.hashCode()
        result = 31 * result + en.hashCode()
        result = 31 * result + ru.hashCode()
        result = 31 * result + es.hashCode()
        result = 31 * result + tr.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + selectId.hashCode()
        result = 31 * result + (selectName?.hashCode() ?: 0)
        result = 31 * result + addIndex.hashCode()
        result = 31 * result + (default?.hashCode() ?: 0)
        result = 31 * result + min.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + orderNum.hashCode()
        result = 31 * result + (formula?.hashCode() ?: 0)
        result = 31 * result + valAction.hashCode()
        result = 31 * result + dataType.hashCode()
        result = 31 * result + (bitStart?.hashCode() ?: 0)
        result = 31 * result + (length?.hashCode() ?: 0)
        result = 31 * result + (strings?.hashCode() ?: 0)
        result = 31 * result + (if (unSelect) 1 else 0)
        result = 31 * result + (x?.hashCode() ?: 0)
        result = 31 * result + (tempX?.hashCode() ?: 0)
        result = 31 * result + (assocId?.hashCode() ?: 0)
        return result
    }
}
