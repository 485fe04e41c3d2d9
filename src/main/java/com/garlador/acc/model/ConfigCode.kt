/*
 * Room entity for one row of the read-configuration table; Room generates id on insert when the
 * row's id is 0.
 */
package com.garlador.acc.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garlador.acc.helper.DatabaseHelper

@Entity(tableName = DatabaseHelper.DB_CONFIG_LOOP_CODE_NAME)
data class ConfigCode (
    @PrimaryKey(autoGenerate = true) val id: Int,
    val moduleId: Int,
    val funCode: Int,
    val startAdd: Int,
    val dataLen: Int,
    val orderNum: Int,
    val type: Int
)
