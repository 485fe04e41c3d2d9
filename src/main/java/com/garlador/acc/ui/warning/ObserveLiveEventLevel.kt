/*
 * Collects liveEventLevel with collectLatest, so a newer level cancels any updateWarningLevel call
 * still running.
 */
package com.garlador.acc.ui.warning

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeLiveEventLevel(f: LiveStateFragment) {
    f.viewModel.liveEventLevel.collectLatest { updateWarningLevel(f, it) }
}
