/*
 * Holds one Db instance plus an in-memory id-to-string map of prefs; init must run first because
 * db is lateinit. savePrefs writes items to the DAO and then mirrors them into the map. fetchPrefs
 * reads the whole table only when nothing is cached, so an empty table is re-queried on each call.
 */
package com.garlador.acc.manager

import android.app.Application
import com.garlador.acc.db.Db
import com.garlador.acc.db.PrefsDb

object DbManager {
    private lateinit var db: Db
    private var application: Application? = null
    private var prefsCache = mutableMapOf<Int, String>()
    private var prefsLoaded = false

    fun init(application: Application) {
        db = Db.init(application).also {
            this.application = application
        }
    }
    fun savePrefs(items: List<PrefsDb>) {
        db.prefsDao().insert(items)
        items.forEach {
            prefsCache[it.id] = it.string
        }
    }

    fun fetchPrefs(): Map<Int, String> {
        if (!prefsLoaded || prefsCache.isEmpty()) {
            prefsCache = db.prefsDao().fetchPrefs().map {
                it.id to it.string
            }.toMap().toMutableMap()
            prefsLoaded = true
        }
        return prefsCache
    }
}
