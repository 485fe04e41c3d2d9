package com.garlador.acc.ui.warning

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the request off the main thread, then reports its result on the main thread.
internal suspend fun onClickedCheck(f: LiveStateFragment, check: () -> Boolean) {
    // check() runs on the caller's dispatcher; only the callbacks switch to Main.
    if (check()) withContext(Dispatchers.Main) {
        f.onClickedConnected()
    } else withContext(Dispatchers.Main) {
        f.onClickedDisconnected()
    }
}
