/*
 * Room entity for one row of the chart config table, keyed by a caller-supplied id that Room never
 * generates.
 */
package com.garlador.acc.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garlador.acc.helper.DatabaseHelper

@Entity(tableName = DatabaseHelper.DB_CONFIG_CHART)
data class ChartLine(
    @PrimaryKey val id: Int,
    val moduleId: Int,
    val type: String,
    val orderNum: Int,
    val pointX: String,
    val pointY: String
)
