package com.garlador.acc.ui.warning

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// ACC7200: recoge los warnings de cada intervalo y los pasa a la acción más reciente
internal class Acc7200CollectLambda(
    private val fragment: LiveStateFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * collectLatest cancels the action still running for an older list when a newer list arrives.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        Acc7200MappedFlow(fragment.viewModel.liveInterval)
            .collectLatest(Acc7200LatestAction(fragment))
    }
}
