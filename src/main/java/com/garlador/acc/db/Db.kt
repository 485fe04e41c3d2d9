/*
 * Room database holding the single prefs table, shared by the whole process through one lazily
 * built instance.
 */
package com.garlador.acc.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [PrefsDb::class], version = 2)
abstract class Db : RoomDatabase() {
    abstract fun prefsDao(): PrefsDao

    companion object {
        @Volatile
        private var INSTANCE: Db? = null

        /**
         * Checks the instance once without a lock and again inside synchronized, so concurrent
         * first callers build only one database. Later calls return that instance whatever context
         * they pass. allowMainThreadQueries lets the DAO be called from the UI thread.
         */
        fun init(context: Context) =
            INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: Room.databaseBuilder(context, Db::class.java, "database")
                        .allowMainThreadQueries()
                        .build()
                        .also { INSTANCE = it }
            }
    }
}
