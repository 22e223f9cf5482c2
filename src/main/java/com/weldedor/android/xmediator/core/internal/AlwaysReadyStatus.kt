/*
 * Readiness gate that is always open: the state flow starts at true and is never set, both checks
 * return true at once, and initialize does nothing.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object AlwaysReadyStatus : ReadinessGate {
    private val readyState: StateFlow<Boolean> = MutableStateFlow<Boolean>(true)
    override fun getReadyState() = readyState
    override fun isReady() = true
    override suspend fun awaitReady(timeout: Duration) = true
    override fun initialize(application: Application) {
        // No-op
    }
}
