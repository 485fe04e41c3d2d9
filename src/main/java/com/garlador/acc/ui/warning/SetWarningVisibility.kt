/*
 * Shows the warning icon only when the level is above zero and bleState is Connected; for example,
 * level 2 while disconnected gives GONE.
 */
package com.garlador.acc.ui.warning

import android.view.View
import com.garlador.acc.model.BleState

internal fun setWarningVisibility(f: LiveStateFragment, warningLevel: Int) {
    f.vb.ivWarning.visibility =
        if (warningLevel > 0 && f.viewModel.bleState.value == BleState.Connected) View.VISIBLE
        else View.GONE
}
