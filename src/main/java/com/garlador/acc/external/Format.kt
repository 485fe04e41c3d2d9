/*
 * Extension functions on Cursor that turn query rows into model objects. Each list function calls
 * moveToNext in a loop and hands every row to its matching single-row mapper. This consumes the
 * cursor from its current position and leaves it open at the end, so a second call on the same
 * cursor returns an empty list. The single-row mappers look up columns by name and pass the values
 * into the model constructors. The first three mappers use getColumnIndexOrThrow, and the rest use
 * getColumnIndex.
 */
package com.garlador.acc.external

import android.database.Cursor
import com.garlador.acc.model.ChartLine
import com.garlador.acc.model.ConfigCode
import com.garlador.acc.model.ConfigNav
import com.garlador.acc.model.ConfigProtocol
import com.garlador.acc.model.ConfigSelectView
import com.garlador.acc.model.ModelConfig
import com.garlador.acc.model.WarmingMonitor

/**
 * Starts from wherever the cursor currently sits: a fresh cursor at position -1 yields every row,
 * while an empty or already exhausted cursor yields an empty list.
 */
fun Cursor.toUserList(): List<ModelConfig> {
    val list = mutableListOf<ModelConfig>()
    while (moveToNext()){
        list.add(toModuleConfig())
    }
    return list
}

/**
 * Reads only the current row; a missing id, name or order column throws IllegalArgumentException
 * from getColumnIndexOrThrow.
 */
fun Cursor.toModuleConfig(): ModelConfig{
    val id = getInt(getColumnIndexOrThrow("id"))
    val name = getString(getColumnIndexOrThrow("name"))
    val order = getInt(getColumnIndexOrThrow("order"))
    return ModelConfig(
        id,
        name,
        order
    )
}

/**
 * Same loop as toUserList, producing one ConfigNav per remaining row.
 */
fun Cursor.toModuleNavList(): List<ConfigNav>{
    val list = mutableListOf<ConfigNav>()
    while (moveToNext()){
        list.add(toModuleNav())
    }
    return list
}

/**
 * Maps one row and copies the six language text columns, cn through tr, into the matching
 * ConfigNav fields.
 */
fun Cursor.toModuleNav(): ConfigNav{
    val id = getInt(getColumnIndexOrThrow("id"))
    val moduleid = getInt(getColumnIndexOrThrow("moduleid"))
    val navid = getInt(getColumnIndexOrThrow("navid"))
    val type = getInt(getColumnIndexOrThrow("type"))
    val highid = getInt(getColumnIndexOrThrow("highid"))
    val CN = getString(getColumnIndexOrThrow("cn"))
    val TW = getString(getColumnIndexOrThrow("tw"))
    val EN = getString(getColumnIndexOrThrow("en"))
    val RU = getString(getColumnIndexOrThrow("ru"))
    val ES = getString(getColumnIndexOrThrow("es"))
    val TR = getString(getColumnIndexOrThrow("tr"))
    val ordernum = getInt(getColumnIndexOrThrow("ordernum"))
    val valtype = getInt(getColumnIndexOrThrow("valtype"))
    return ConfigNav(
        id = id,
        moduleId = moduleid,
        navid = navid,
        type = type,
        highId = highid,
        cn = CN,
        tw = TW,
        en = EN,
        ru = RU,
        es = ES,
        tr = TR,
        orderNum = ordernum,
        valType = valtype
    )
}

/**
 * Same loop pattern, producing one ConfigCode per remaining row.
 */
fun Cursor.toRequestCodeList():List<ConfigCode>{
    val list = mutableListOf<ConfigCode>()
    while (moveToNext()){
        list.add(this.toRequestCode())
    }
    return list
}

/**
 * Column names differ from the Kotlin names; for example startadd feeds startAdd and datalen feeds
 * dataLen. Renaming a column in the query therefore needs the same change here.
 */
fun Cursor.toRequestCode(): ConfigCode{
    val id = this.getInt(getColumnIndexOrThrow("id"))
    val moduleId = this.getInt(getColumnIndexOrThrow("moduleid"))
    val fun_code = this.getInt(getColumnIndexOrThrow("fun_code"))
    val start_add = this.getInt(getColumnIndexOrThrow("startadd"))
    val data_len = this.getInt(getColumnIndexOrThrow("datalen"))
    val order_num = this.getInt(getColumnIndexOrThrow("ordernum"))
    val type = this.getInt(getColumnIndexOrThrow("type"))
    return ConfigCode(
        id = id,
        moduleId = moduleId,
        funCode = fun_code,
        startAdd = start_add,
        dataLen = data_len,
        orderNum = order_num,
        type = type
    )
}


/**
 * Same loop pattern, producing one ConfigProtocol per remaining row.
 */
fun Cursor.toProtocol():List<ConfigProtocol>{
    val list = mutableListOf<ConfigProtocol>()
    while (moveToNext()){
        list.add(this.toProtocolCode())
    }
    return list
}

/**
 * Reads the widest row in this file: identity and navigation ids, six language texts, the unit and
 * address, select-list links, limits, and the bit-field layout.
 */
fun Cursor.toProtocolCode():ConfigProtocol{
    val id = this.getInt(getColumnIndex("id"))
    val moduleId = this.getInt(getColumnIndex("moduleid"))
    val navId = this.getInt(getColumnIndex("navid"))
    val navName = this.getString(getColumnIndex("navname"))
    val cn = this.getString(getColumnIndex("cn"))
    val tw = this.getString(getColumnIndex("tw"))
    val en = this.getString(getColumnIndex("en"))
    val ru = this.getString(getColumnIndex("ru"))
    val es = this.getString(getColumnIndex("es"))
    val tr = this.getString(getColumnIndex("tr"))
    val unit = this.getString(getColumnIndex("unit"))
    val address = this.getInt(getColumnIndex("address"))
    val type = this.getInt(getColumnIndex("type"))

    val selectId = this.getInt(getColumnIndex("selectid"))
    val selectName = this.getString(getColumnIndex("selectname"))
    val addIndex = this.getInt(getColumnIndex("addindex"))
    // default is read with getLong, while min and max are read with getInt, so only the default
    // keeps values beyond the Int range.
    val default = this.getLong(getColumnIndex("default"))
    val min = this.getInt(getColumnIndex("min"))
    val max = this.getInt(getColumnIndex("max"))
    val orderNum = this.getInt(getColumnIndex("ordernum"))
    val formula = this.getInt(getColumnIndex("formula"))
    val valAction = this.getInt(getColumnIndex("valaction"))

    val dataType = this.getString(getColumnIndex("data_type"))
    val bitStart = this.getInt(getColumnIndex("bit_start"))
    val length = this.getInt(getColumnIndex("length"))
    val associId = this.getString(getColumnIndex("associ_id"))

    // strings has no column and always starts as null here, and the associ_id column is stored as
    // assocId.
    return ConfigProtocol(
        id = id,
        moduleId = moduleId,
        navid = navId,
        navName = navName,
        cn = cn,
        tw = tw,
        en = en,
        ru = ru,
        es = es,
        tr = tr,
        unit = unit,
        address = address,
        type = type,
        selectId = selectId,
        selectName = selectName,
        addIndex = addIndex,
        default = default,
        min = min,
        max = max,
        orderNum = orderNum,
        formula = formula,
        valAction = valAction,
        dataType = dataType,
        bitStart = bitStart,
        length = length,
        strings = null,
        assocId = associId,
    )


}


/**
 * Same loop pattern, producing one ConfigSelectView per remaining row.
 */
fun Cursor.toSelectView(): List<ConfigSelectView>{
    val list = mutableListOf<ConfigSelectView>()
    while (moveToNext()){
        list.add(this.toSelectViewCode())
    }
    return list
}

/**
 * Text columns are passed to the cn to tr parameters of ConfigSelectView.
 */
fun Cursor.toSelectViewCode(): ConfigSelectView{
    // del and valaction are read as plain integers and passed through unchanged.
    val id = this.getInt(getColumnIndex("id"))
    val ordernum = this.getInt(getColumnIndex("ordernum"))
    val valaction = this.getInt(getColumnIndex("valaction"))
    val del = this.getInt(getColumnIndex("del"))
    val selectid = this.getInt(getColumnIndex("selectid"))
    val name = this.getString(getColumnIndex("name"))
    val cn = this.getString(getColumnIndex("cn"))
    val tw = this.getString(getColumnIndex("tw"))
    val en = this.getString(getColumnIndex("en"))
    val ru = this.getString(getColumnIndex("ru"))
    val es = this.getString(getColumnIndex("es"))
    val tr = this.getString(getColumnIndex("tr"))
    return ConfigSelectView(
        id = id,
        orderNum = ordernum,
        valaction = valaction,
        del = del,
        selectId = selectid,
        name = name,
        cn = cn,
        tw = tw,
        en = en,
        ru = ru,
        es = es,
        tr = tr
    )

}


/**
 * Same loop pattern, producing one ChartLine per remaining row.
 */
fun Cursor.toChartLine():List<ChartLine>{
    val list = mutableListOf<ChartLine>()
    while (this.moveToNext()){
        list.add(this.toChartChange())
    }
    return list
}

/**
 * Unlike the other mappers, type is read as a string here, and pointx and pointy are also kept as
 * raw strings rather than numbers.
 */
fun Cursor.toChartChange(): ChartLine{
    val id = this.getInt(getColumnIndex("id"))
    val moduleId = this.getInt(getColumnIndex("moduleid"))
    val order = this.getInt(getColumnIndex("ordernum"))
    val type = this.getString(getColumnIndex("type"))
    val pointx = this.getString(getColumnIndex("pointx"))
    val pointy = this.getString(getColumnIndex("pointy"))
    return ChartLine(
        id = id,
        moduleId = moduleId,
        type = type,
        orderNum = order,
        pointX = pointx,
        pointY = pointy
    )
}

/**
 * Same loop pattern, producing one WarmingMonitor per remaining row.
 */
fun Cursor.toWarmingMonitor():List<WarmingMonitor>{
    val list = mutableListOf<WarmingMonitor>()
    while (moveToNext()){
        list.add(this.toWarmingMonitorChange())
    }
    return list
}

/**
 * Reads only three language columns, cn, tw and en, along with the bit-field layout (data_type,
 * bit_start, length), level and formula.
 */
fun Cursor.toWarmingMonitorChange(): WarmingMonitor{
    val id = this.getInt(getColumnIndex("id"))
    val moduleId = this.getInt(getColumnIndex("moduleid"))
    val navName =  this.getString(getColumnIndex("navname"))
    val cn =  this.getString(getColumnIndex("cn"))
    val tw =  this.getString(getColumnIndex("tw"))
    val en =  this.getString(getColumnIndex("en"))
    val address = this.getInt(getColumnIndex("address"))
    val dataType = this.getString(getColumnIndex("data_type"))
    val bitStart = this.getInt(getColumnIndex("bit_start"))
    val length = this.getInt(getColumnIndex("length"))
    val level = this.getInt(getColumnIndex("level"))
    val unit = this.getString(getColumnIndex("unit"))
    val associId = this.getString(getColumnIndex("associ_id"))
    val formula = this.getInt(getColumnIndex("formula"))

    // The trailing positional null fills WarmingMonitor's last parameter, which no column
    // supplies.
    return WarmingMonitor(
        id = id,
        moduleId = moduleId,
        navName = navName,
        cn = cn,
        tw = tw,
        en = en,
        address = address,
        dataType = dataType,
        bitStart = bitStart,
        length = length,
        level = level,
        unit = unit,
        assocId = associId,
        formula = formula,
        null
    )
}
