/*
 * Gates work on network connectivity by wrapping a connectivity source and exposing its online
 * state as a readiness flag. After initialize wires the source to the application, a coroutine on
 * a background scope logs each later change of the online StateFlow. awaitReady returns at once
 * when already online; otherwise it suspends until the flow emits true or an optional timeout
 * expires, then logs the outcome through the message builders at the bottom.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeoutOrNull

internal class ConnectivityMonitor : ReadinessGate {
    internal val connectivitySource: ConnectivitySource = AndroidConnectivitySource()
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Both the change logger and awaitReady read this flow, so the source must be an
     * AndroidConnectivitySource whose onlineFlow is a StateFlow.
     */
    override fun getReadyState(): StateFlow<Boolean> = (connectivitySource as AndroidConnectivitySource).onlineFlow as StateFlow<Boolean>

    override fun initialize(application: Application) {
        connectivitySource.initialize(application)

        XMediatorLogger.debug(ConnectivityLogTags.MONITOR) { initializedMessage(this) }

        // Skip the current value so only later connectivity changes are logged.
        getReadyState()
            .drop(1)
            .onEach { isConnected ->
                if (!isConnected) {
                    XMediatorLogger.info(ConnectivityLogTags.CONNECTION_LOST) { "Device lost connection." }
                } else {
                    XMediatorLogger.info(ConnectivityLogTags.CONNECTION_RESTORED) { "Device restored connection." }
                }
            }.launchIn(scope)
    }

    override suspend fun awaitReady(timeout: Duration?): Boolean {
        if (connectivitySource.isOnline()) {
            XMediatorLogger.debug(ConnectivityLogTags.MONITOR) { alreadyOnlineMessage() }
            return true
        }

        XMediatorLogger.info(ConnectivityLogTags.MONITOR) { offlineMessage(timeout) }

        val result =
            if (timeout != null) {
                // A StateFlow replays its current value, so going online between the isOnline
                // check and this collection still completes at once; on expiry withTimeoutOrNull
                // yields null, which becomes false.
                withTimeoutOrNull(timeout.inWholeMilliseconds) {
                    getReadyState().filter { it }.first()
                    true
                } ?: false
            } else {
                // Without a timeout this suspends until the device comes online, so no false
                // result is possible on this branch.
                getReadyState().filter { it }.first()
                true
            }

        if (result) {
            XMediatorLogger.info(ConnectivityLogTags.MONITOR) { connectivityRestoredMessage() }
        } else {
            XMediatorLogger.warning(ConnectivityLogTags.MONITOR) { timeoutMessage(timeout) }
        }

        return result
    }

    override fun isReady(): Boolean = connectivitySource.isOnline()
}

private fun alreadyOnlineMessage():String {
    return "ConnectivityMonitor.awaitConnected: already online, continuing without wait."
}

private fun connectivityRestoredMessage() : String {
    return "ConnectivityMonitor.awaitConnected: connectivity restored, resuming flow."
}

private fun timeoutMessage(timeout: Duration?):String {
    return buildString {
        append("ConnectivityMonitor.awaitConnected: timed out waiting for connectivity")
        // Seconds are truncated, so a 1500 ms timeout prints as 1s, and a null timeout leaves out
        // the suffix.
        if (timeout != null) append(" after ${timeout.inWholeSeconds}s")
        append('.')
    }
}

private fun offlineMessage(timeout: Duration?):String {
    return buildString {
        append("ConnectivityMonitor.awaitConnected: offline, waiting for connectivity")
        if (timeout != null) append(" (timeout=${timeout.inWholeSeconds}s)")
        append('.')
    }
}

private fun initializedMessage(monitor: ConnectivityMonitor): String {
    return "ConnectivityMonitor initialized. Connected=${monitor.connectivitySource.isOnline()}"
}
