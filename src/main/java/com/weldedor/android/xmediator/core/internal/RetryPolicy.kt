package com.weldedor.android.xmediator.core.internal

/** How a failed or refreshed load is retried: at once, or with a growing delay. */
sealed class RetryPolicy {
    object NoBackoff : RetryPolicy() { override fun toString() = "NoBackoff" }
    data class ExponentialBackoff(val delayMillis: Long, val backoffFactor: Long) : RetryPolicy()
}
