package com.garlador.acc.ui.warning

import android.view.View
import com.garlador.acc.manager.AppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Control commands of the live state page: the ACC4100B buttons send requests 2-6, the ACC7200
// buttons 7-12.
private fun isAcc4100b() = AppManager.name.value == "ACC4100B"

internal fun startAction(f: LiveStateFragment): Boolean =
    if (isAcc4100b()) SendStartRequest2(f)() else SendStartRequest7(f)()

internal fun loadAction(f: LiveStateFragment): Boolean =
    if (isAcc4100b()) SendLoadRequest3(f)() else SendLoadRequest8(f)()

internal fun stopAction(f: LiveStateFragment): Boolean =
    if (isAcc4100b()) SendStopRequest4(f)() else SendStopRequest9(f)()

internal fun warmResetAction(f: LiveStateFragment): Boolean =
    if (isAcc4100b()) SendWarmResetRequest5(f)() else SendWarmResetRequest10(f)()

internal fun alarmProtectedAction(f: LiveStateFragment): Boolean =
    if (isAcc4100b()) SendMainRequest6(f)() else SendMainRequest11(f)()

internal fun xiezaiAction(f: LiveStateFragment): Boolean = SendXiezaiRequest12(f)()

/**
 * Disables the buttons, sends the command up to [attempts] times until it succeeds, then reports
 * the result (success or fail toast, buttons enabled again).
 */
internal suspend fun View.runClickedAction(function: () -> Boolean, attempts: Int, f: LiveStateFragment) {
    withContext(Dispatchers.Main) { f.toggleButton(false) }
    onClickedCheck(f) { (1..attempts).any { function() } }
}

internal suspend fun LiveStateFragment.onClickedConnected() = coroutineScope {
    OnClickedSuccessLambda(this@onClickedConnected)(this)
}

internal suspend fun LiveStateFragment.onClickedDisconnected() = coroutineScope {
    OnClickedFailLambda(this@onClickedDisconnected)(this)
}

/** Connection state: the warning icon hides on disconnect. */
internal suspend fun LiveStateFragment.observeLiveState() = observeBleState(this)

/** Warning level: the warning icon shows while a warning is active. */
internal suspend fun LiveStateFragment.observeWarningState() = observeLiveEventLevel(this)

internal suspend fun LiveStateFragment.observeAcc4100b() = coroutineScope {
    Acc4100bCollectLambda(this@observeAcc4100b)(this)
}

internal suspend fun LiveStateFragment.observeAcc7200() = coroutineScope {
    Acc7200CollectLambda(this@observeAcc7200)(this)
}
