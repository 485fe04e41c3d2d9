package com.garlador.acc.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garlador.acc.helper.DatabaseHelper

@Entity(tableName = DatabaseHelper.DB_CONFIG_NAV_NAME)
data class ConfigNav(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val moduleId: Int,
    var navid: Int,
    var type: Int,
    var highId: Int,
    var cn: String,
    var tw: String,
    var en: String,
    var ru: String,
    var es: String,
    var tr: String,
    var orderNum: Int,
    var valType: Int
) {
    /**
     * Lists all thirteen constructor properties in declaration order and puts the six String
     * values in single quotes, replacing the data class's generated toString.
     */
    override fun toString(): String {
        return "ConfigNav(" +
                "id=$id, " +
                "moduleId=$moduleId, " +
                "navid=$navid, " +
                "type=$type, " +
                "highId=$highId, " +
                "cn='$cn', " +
                "tw='$tw', " +
                "en='$en', " +
                "ru='$ru', " +
                "es='$es', " +
                "tr='$tr', " +
                "orderNum=$orderNum, " +
                "valType=$valType" +
        ")"
    }
}
