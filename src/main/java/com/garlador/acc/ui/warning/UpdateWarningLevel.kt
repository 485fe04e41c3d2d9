/*
 * Moves to the main dispatcher before setWarningVisibility, because that call changes a view's
 * visibility.
 */
package com.garlador.acc.ui.warning

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateWarningLevel(f: LiveStateFragment, level: Int) {
    withContext(Dispatchers.Main) { setWarningVisibility(f, level) }
}
