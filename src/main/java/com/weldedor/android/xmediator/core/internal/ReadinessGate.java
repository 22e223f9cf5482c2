package com.weldedor.android.xmediator.core.internal;

import android.app.Application;

import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes whether initialization is ready: as a one-shot read
 * ({@link #isReady()}), as an observable state ({@link #getReadyState()})
 * and as a suspending wait with a timeout ({@link #awaitReady(Duration, Continuation)}).
 */
public interface ReadinessGate {
    /**
     * Current readiness.
     */
    boolean isReady();

    /**
     * Observable readiness state.
     */
    StateFlow<Boolean> getReadyState();

    /**
     * Suspends until readiness is observed or the timeout elapses.
     *
     * @return a {@code Boolean} telling whether readiness was observed.
     */
    Object awaitReady(Duration timeout, Continuation<? super Boolean> continuation);

    /**
     * Starts initialization with the host application.
     */
    void initialize(Application application);
}
