/*
 * Room entity mapping an integer key to one string value.
 */
package com.garlador.acc.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "prefs")
data class PrefsDb(@PrimaryKey val id: Int, val string: String)

const val PREF_LOCAL_PROPS = 0
