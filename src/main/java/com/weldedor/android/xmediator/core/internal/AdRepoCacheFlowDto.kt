/*
 * Gson-mapped snapshot of ad repository cache counts and eCPM statistics, where each property maps
 * to the snake_case JSON key in its annotation. The four eCPM values are nullable, while the five
 * counters are plain Long values.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * Private, so Kotlin callers must use the secondary constructor below, while Gson sets fields by
 * reflection and can still read any ads_discarded_not_ready value from JSON.
 */
internal data class AdRepoCacheFlowDto private constructor(
    @SerializedName("ads_added")
    private val adsAdded: Long,
    @SerializedName("ads_used")
    private val adsUsed: Long,
    @SerializedName("ads_discarded_not_ready")
    private val adsDiscardedNotReady: Long,
    @SerializedName("ads_expired")
    private val adsExpired: Long,
    @SerializedName("ads_dropped")
    private val adsDropped: Long,
    @SerializedName("ecpm_avg")
    private val ecpmAverage: Double?,
    @SerializedName("ecpm_max")
    private val ecpmMax: Double?,
    @SerializedName("ecpm_min")
    private val ecpmMin: Double?,
    @SerializedName("ecpm_lost_avg")
    private val ecpmLostAverage: Double?
) {
    // adsDiscardedNotReady is always reported as 0
    constructor(
        adsAdded: Long,
        adsUsed: Long,
        adsExpired: Long,
        adsDropped: Long,
        ecpmAverage: Double?,
        ecpmMax: Double?,
        ecpmMin: Double?,
        ecpmLostAverage: Double?
    ) : this(adsAdded, adsUsed, 0L, adsExpired, adsDropped, ecpmAverage, ecpmMax, ecpmMin, ecpmLostAverage)
}
