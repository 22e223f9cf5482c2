package com.weldedor.android.xmediator.core.internal

/** A retry delay: how long is left to wait, an attempt made, and a reset to the start. */
interface Backoff {
    fun remainingDelay(): Long
    fun recordAttempt()
    fun reset(): Boolean
}
