/*
 * Hides the warning icon on a DisConnected state; any other state leaves its visibility as it was.
 */
package com.garlador.acc.ui.warning

import android.view.View
import com.garlador.acc.model.BleState

internal fun updateBleStateWarning(f: LiveStateFragment, bleState: BleState) {
    if (bleState == BleState.DisConnected) {
        f.vb.ivWarning.visibility = View.GONE
    }
}
