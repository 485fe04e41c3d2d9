/*
 * Refreshes the main fragment's toolbar button each time the view model's tabsPro flow emits,
 * without using the emitted value.
 */
package com.garlador.acc.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TabsProCollector(private val fragment: MainFragment) {
    suspend operator fun CoroutineScope.invoke() {
        fragment.viewModel.tabsPro.collectLatest {
            fragment.updateToolbarButton()
        }
    }
}
