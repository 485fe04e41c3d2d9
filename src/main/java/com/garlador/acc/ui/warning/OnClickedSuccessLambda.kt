/*
 * Suspend callback that shows a short success toast, then calls fragment.toggleButton(true); the
 * given scope is unused.
 */
package com.garlador.acc.ui.warning

import android.widget.Toast
import com.garlador.igmp6ble.R
import kotlinx.coroutines.CoroutineScope

internal class OnClickedSuccessLambda(
    private val fragment: LiveStateFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireContext throws if the fragment is detached, so toggleButton would then not run.
        Toast.makeText(
            fragment.requireContext(),
            R.string.app_control_success,
            Toast.LENGTH_SHORT,
        ).show()
        fragment.toggleButton(true)
    }
}
