package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration

/** The time a metric looks back over: all time, the current segment, or the last [Last.duration]. */
sealed class TimeWindow {
    object Unbounded : TimeWindow()

    object Segment : TimeWindow()

    data class Last(val duration: Duration) : TimeWindow()
}
