/*
 * Cache starvation counters; first-ad time and max empty time are nullable.
 */
package com.weldedor.android.xmediator.core.internal

data class StarvationMetrics(
    val timeToFirstAdMillis: Long?,
    val emptyEpisodes: Long,
    val emptyTimeTotalMillis: Long,
    val emptyTimeMaxMillis: Long?,
    val emptyTimeIdleMillis: Long,
)
