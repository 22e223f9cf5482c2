/*
 * Enables and disables a shared list of retry timers based on app foreground state and, when a
 * toggle allows, on network readiness. Two flows, collected on the main context, update the flags
 * and then call updateRetryState. When running is allowed, it enables each timer and reschedules
 * the idle ones. Otherwise it disables each timer and cancels its job.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RetryCoordinator(
    appLifecycle: AppLifecycle,
    contextHolder: ContextHolder,
    readinessGate: ReadinessGate,
    private val onLog: (String) -> Unit
) {
    /**
     * Callers add timers here, and the copy-on-write list lets them add while updateRetryState
     * iterates.
     */
    val retryTasks = CopyOnWriteArrayList<RetryTimer>()
    private val retryScope = CoroutineScope(SupervisorJob() + contextHolder.retryContext.value)
    private var inForeground = true
    /**
     * Starts from the gate's current value until its flow reports.
     */
    private var networkAvailable = readinessGate.isReady()

    init {
        val appLifecycleScope = CoroutineScope(
            SupervisorJob() + contextHolder.mainContext.value
        )

        appLifecycle.appStates.onEach {
            inForeground = it != AppState.Background
            updateRetryState()
        }.launchIn(appLifecycleScope)

        readinessGate.readyState.onEach {
            networkAvailable = it
            updateRetryState()
        }.launchIn(appLifecycleScope)
    }

    private fun updateRetryState() {
        // For example, in the foreground with the network down, timers run when the toggle is off
        // and stop when it is on.
        val shouldRun = inForeground && (!XMediatorToggles.isNetworkAwareRetryEnabled || networkAvailable)

        if (shouldRun) {
            retryTasks.forEach { retryTimer ->
                retryTimer.enabled = true
                // Only a timer with no active job and a stored action is rescheduled, using its
                // remaining time, so a running timer is not restarted.
                if (retryTimer.job?.isActive != true) {
                    retryTimer.action?.let {
                        retryTimer.schedule(
                            delayInMillis = retryTimer.remainingMillis.get(),
                            action = it
                        )
                    }
                }
            }
        } else {
            retryTasks.forEach { retryTimer ->
                retryTimer.enabled = false
                retryTimer.job?.cancel()
            }
        }
    }
}
