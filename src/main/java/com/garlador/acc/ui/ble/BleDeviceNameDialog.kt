/*
 * Shows a name-entry dialog and passes a valid name to a callback, then closes. Invalid input
 * shows a toast and leaves the dialog open. Set the callback with setListener after instance() and
 * before the user can press OK.
 */
package com.garlador.acc.ui.ble

import android.os.Bundle
import android.view.View
import android.widget.Toast

import by.kirich1409.viewbindingdelegate.viewBinding

import com.garlador.acc.ui.helper.NoTitleDialogFragment
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.FragmentBleDeviceNameBinding

import java.util.regex.Pattern

class BleDeviceNameDialog : NoTitleDialogFragment(R.layout.fragment_ble_device_name) {

    private val vb: FragmentBleDeviceNameBinding by viewBinding(FragmentBleDeviceNameBinding::bind)
    private lateinit var listener: (String) -> Unit
    /**
     * Matches only ASCII letters, digits and underscores. The * also matches an empty string, so
     * the click handler checks for empty text separately. For example, "dev_1" passes and "dev 1"
     * fails.
     */
    private val patten = Pattern.compile("^[a-zA-Z0-9_]*\$")


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vb.buttonCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        vb.buttonOk.setOnClickListener {
            val text = vb.editText.text.toString()
            if (text.isEmpty() || !patten.matcher(vb.editText.text.toString()).matches()) {
                Toast.makeText(requireContext(), R.string.toolbar_modify_name_tip, Toast.LENGTH_SHORT).show()
                // Leaves only the click handler, so the dialog stays open for the user to correct
                // the text.
                return@setOnClickListener
            }
            listener.invoke(text)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns this for chaining, and must be called before OK is pressed, or the lateinit listener
     * throws.
     */
    fun setListener(listener: (String) -> Unit): BleDeviceNameDialog {
        this.listener = listener
        return this
    }

    companion object {
        fun instance(): BleDeviceNameDialog {
            return BleDeviceNameDialog()
        }
    }
}
