package com.weldedor.android.xmediator.core.internal

/** A viewability configuration: when and how an impression counts as seen. */
class NetworkStatus(
    @JvmField val startDelay: Long,
    @JvmField val timeout: Long,
    @JvmField val strategy: ViewabilityStrategy,
    @JvmField val forceImpression: Boolean,
    @JvmField val minVisiblePercent: Long,
    @JvmField val minVisibleTime: Long,
    @JvmField val maxWaitTime: Long?,
) {
    companion object {
        /** Used when no configuration key matches: no delay, half visible for one second. */
        @JvmField
        val DEFAULT = NetworkStatus(0L, 0L, ViewabilityStrategy.DEFAULT, false, 50L, 1000L, null)
    }
}
