/*
 * Room access to the prefs table, with a bulk write and a read of every row.
 */
package com.garlador.acc.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PrefsDao {
    /**
     * A row whose id already exists is replaced, so inserting id 0 twice keeps only the second
     * string.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<PrefsDb>)

    @Query("SELECT * FROM prefs")
    fun fetchPrefs(): List<PrefsDb>
}
