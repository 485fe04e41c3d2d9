/*
 * Base dialog fragment with no title bar that ignores touches outside it, spans the full width and
 * shares the activity's MainViewModel with its subclasses.
 */
package com.garlador.acc.ui.helper

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.garlador.acc.worker.MainViewModel

open class NoTitleDialogFragment(contentLayout: Int) : DialogFragment(contentLayout) {

    val viewModel: MainViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Must be requested before the dialog's content is set, which is why it happens here.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, giving it full width and a height that
        // fits its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
