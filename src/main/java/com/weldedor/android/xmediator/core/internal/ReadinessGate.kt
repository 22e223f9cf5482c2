package com.weldedor.android.xmediator.core.internal

import android.app.Application
import kotlin.time.Duration
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes whether initialization is ready: as a one-shot read
 * ([isReady]), as an observable state ([readyState])
 * and as a suspending wait with a timeout ([awaitReady]).
 */
interface ReadinessGate {
    /**
     * Current readiness.
     */
    fun isReady(): Boolean

    /**
     * Observable readiness state.
     */
    val readyState: StateFlow<Boolean>

    /**
     * Suspends until readiness is observed or the timeout elapses.
     *
     * @return a `Boolean` telling whether readiness was observed.
     */
    suspend fun awaitReady(timeout: Duration?): Boolean

    /**
     * Starts initialization with the host application.
     */
    fun initialize(application: Application)
}
