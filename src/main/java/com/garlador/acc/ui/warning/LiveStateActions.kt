package com.garlador.acc.ui.warning

import android.view.View
import com.garlador.acc.manager.AppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Control commands of the live state page: the ACC4100B sends the Acc4100b* requests, the ACC7200
// the Acc7200* ones.
private fun isAcc4100b() = AppManager.name.value == "ACC4100B"

internal fun startAction(f: LiveStateFragment): Boolean =
    if (isAcc4100b()) Acc4100bSendStartRequest(f)() else Acc7200SendStartRequest(f)()

internal fun loadAction(f: LiveStateFragment): Boolean =
    if (isAcc4100b()) Acc4100bSendLoadRequest(f)() else Acc7200SendLoadRequest(f)()

internal fun stopAction(f: LiveStateFragment): Boolean =
    if (isAcc4100b()) Acc4100bSendStopRequest(f)() else Acc7200SendStopRequest(f)()

internal fun warmResetAction(f: LiveStateFragment): Boolean =
    if (isAcc4100b()) Acc4100bSendWarmResetRequest(f)() else Acc7200SendWarmResetRequest(f)()

internal fun alarmProtectedAction(f: LiveStateFragment): Boolean =
    if (isAcc4100b()) Acc4100bSendMainRequest(f)() else Acc7200SendMainRequest(f)()

internal fun xiezaiAction(f: LiveStateFragment): Boolean = SendXiezaiRequest(f)()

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
