/*
 * Shows a number-entry dialog prefilled with currentNum and passes the entered value, as a Float,
 * to a callback before closing. Callers build it with instance(), set currentNum, and call
 * setListener before the user can press OK. The OK handler turns empty input into 0 and caps
 * values above 32767.
 */
package com.garlador.acc.ui.ble

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.garlador.acc.ui.helper.NoTitleDialogFragment
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.FragmentBleCoordinateDialogBinding

class BleCoordinateDialog : NoTitleDialogFragment(R.layout.fragment_ble_coordinate_dialog) {

    private val vb: FragmentBleCoordinateDialogBinding by viewBinding(FragmentBleCoordinateDialogBinding::bind)
    /**
     * Must be assigned through setListener before OK is pressed, or the lateinit access throws.
     */
    private lateinit var listener: (Float) -> Unit
    /**
     * Read only in onViewCreated, so it must be set before the view is created.
     */
    var currentNum: Int = 0

    companion object {
        fun instance(): BleCoordinateDialog {
            return BleCoordinateDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        vb.editText.setText(currentNum.toString())

        vb.buttonCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        vb.buttonOk.setOnClickListener {
            // Replaces empty input with "0" so that the toFloat calls below give 0.0 instead of
            // failing.
            if (vb.editText.text.toString().isEmpty()) {
                vb.editText.setText("0")
            }
            // Clamp to the largest accepted value
            if (vb.editText.text.toString().toFloat() > Short.MAX_VALUE) {
                vb.editText.setText("32767")
            }
            // For example, an entry of 40000 has been replaced by 32767 by this point, so the
            // listener receives 32767.0.
            listener.invoke(vb.editText.text.toString().toFloat())
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns this so that instance().setListener { ... } can be chained.
     */
    fun setListener(listener: (Float) -> Unit): BleCoordinateDialog {
        this.listener = listener
        return this
    }

}
