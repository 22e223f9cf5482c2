/*
 * Counts ads added, used, discarded, expired and dropped from a cache, with nullable eCPM
 * statistics; only adsDiscardedNotReady has a default, zero.
 */
package com.weldedor.android.xmediator.core.internal

internal data class CacheFlowMetrics(
    val adsAdded: Long,
    val adsUsed: Long,
    val adsDiscardedNotReady: Long = 0L,
    val adsExpired: Long,
    val adsDropped: Long,
    val ecpmAddedAverage: Double?,
    val ecpmAddedMax: Double?,
    val ecpmAddedMin: Double?,
    val ecpmLostAverage: Double?,
)
