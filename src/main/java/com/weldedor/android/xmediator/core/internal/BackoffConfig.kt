package com.weldedor.android.xmediator.core.internal

/** The first delay, the factor it grows by and how many times it may grow. */
data class BackoffConfig(
    @JvmField val initialDelay: Long,
    @JvmField val multiplier: Int,
    @JvmField val maxSteps: Int,
)
