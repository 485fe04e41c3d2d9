package com.garlador.acc.ui.setting

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.garlador.acc.manager.AppManager
import com.garlador.igmp6ble.R

/** About dialog of the settings page. */
fun Context.about() {
    AlertDialog.Builder(this)
        .setTitle(R.string.set_about)
        .setMessage(R.string.set_about_content)
        .setPositiveButton(android.R.string.ok, null)
        .create().show()
}

/** Asks for the controller's slave address; a whole number is passed to [listener]. */
fun Context.slaveId(listener: (Int) -> Unit) {
    val view = LayoutInflater.from(this).inflate(R.layout.view_config_input, null, false)
    val editText = view.findViewById<EditText>(R.id.edit_text)
    editText.setText(AppManager.slaveId.toString())
    AlertDialog.Builder(this)
        .setTitle(getString(R.string.set_device_address, AppManager.slaveId))
        .setView(view)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            editText.text.trim().toString().toIntOrNull()?.let(listener)
        }
        .setNegativeButton(android.R.string.cancel, null)
        .create().show()
}
