package com.garlador.acc.helper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import java.io.FileOutputStream

class DatabaseHelper(val context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
    companion object {
        const val DB_MODEL_NAME = "configmodule"
        const val DB_CONFIG_LOOP_CODE_NAME = "configread"
        const val DB_CONFIG_NAV_NAME = "confignavview"
        const val DB_CONFIG_PROTOCOL_NAME = "configprotocolview"
        const val DB_CONFIG_WARNING_MONITOR = "configwarningmonitor"
        const val DB_CONFIG_SELECT_VIEW = "configselectview"
        const val DB_CONFIG_CHART = "configchart"
        const val DB_NAME = "config.db"
        const val DB_VERSION = 1
    }

    private var databasePath = context.getDatabasePath(DB_NAME).path

    fun createDataBase() {
        // Opening the database first creates the databases directory and file, so the
        // FileOutputStream below has a place to write. It is closed again before the copy, so the
        // next readableDatabase opens the copied file.
        this.readableDatabase
        close()
        // The bundled asset database is copied over the local one on every call
        try {
            // Copy failures are ignored, which leaves whatever database the call above opened or
            // created.
            copyDataBase()
        } catch (e: Exception) {
        }
    }

    private fun copyDataBase() {
        //Open your local db as the input stream
        context.assets.open(DB_NAME).use {input->
            //Open the empty db as the output stream
            FileOutputStream(databasePath).use { output->
                //transfer bytes from the input file to the output file
                val buffer = ByteArray(1024)
                // read returns -1 at end of stream, which ends the loop.
                while (true) {
                    val len = input.read(buffer)
                    if (len > 0) {
                        output.write(buffer, 0, len)
                    } else {
                        break
                    }
                }
                output.flush()
            }
        }
    }

    /**
     * True whenever the file exists, even if it is empty or was never copied.
     */
    private fun checkDataBase(): Boolean {
        return File(databasePath).exists()
    }

    /**
     * Creates no tables, so the schema comes only from the copied asset.
     */
    override fun onCreate(db: SQLiteDatabase?) {
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }
}
