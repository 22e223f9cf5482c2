package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration

/** A mediator's key in the timing maps, by its name. */
data class MediatorKey(val value: String)

/** The ad-frequency timings of the session, as the request reports them. */
class TimingData(
    val timeSinceFirstAd: Duration,
    val timeSinceLastAd: Duration,
    val showCount: Int?,
    val frequencyCapPerMediator: Map<MediatorKey, Float>?,
    val timeSinceLastView: Map<MediatorKey, Duration>?,
)
