/*
 * Recolors the main fragment's toolbar from the view model's latest event level, and uses blue
 * whenever BLE is disconnected.
 */
package com.garlador.acc.ui

import com.garlador.acc.model.BleState
import com.garlador.igmp6ble.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LiveEventLevelCollector(private val fragment: MainFragment) {
    suspend operator fun CoroutineScope.invoke() {
        // collectLatest cancels unfinished work when a newer level arrives.
        fragment.viewModel.liveEventLevel.collectLatest {
            val backgroundColor =
                if (fragment.viewModel.bleState.value == BleState.DisConnected) {
                    R.color.blue
                } else {
                    // Level 2 gives yellow_gray and 3 gives red_warning; other levels, such as 0
                    // or 4, stay blue.
                    when (it) {
                        2 -> R.color.yellow_gray
                        3 -> R.color.red_warning
                        else -> R.color.blue
                    }
                }
            fragment.updateToolbarColor(backgroundColor)
        }
    }
}
