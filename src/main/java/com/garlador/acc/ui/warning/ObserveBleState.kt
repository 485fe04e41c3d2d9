/*
 * Collects bleState and passes each new state to updateBleStateWarning; suspends for as long as
 * collection runs.
 */
package com.garlador.acc.ui.warning

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeBleState(f: LiveStateFragment) {
    f.viewModel.bleState.collectLatest { updateBleStateWarning(f, it) }
}
