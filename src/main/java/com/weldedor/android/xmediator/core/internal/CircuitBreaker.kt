package com.weldedor.android.xmediator.core.internal

/** Counts failed calls so that a run of failures can stop further calls for a while. */
interface CircuitBreaker {
    fun recordFailure(error: Throwable)
}
