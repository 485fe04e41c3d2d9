package com.garlador.acc.ui.warning

import com.garlador.acc.model.WarmingMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ACC4100B: shows the latest monitor list on the live state page
internal class Acc4100bLatestAction(
    private val fragment: LiveStateFragment,
) : suspend (List<WarmingMonitor>) -> Unit {
    override suspend fun invoke(list: List<WarmingMonitor>) {
        withContext(Dispatchers.Main) { LiveStateUpdater(fragment).update(list) }
    }
}
