/*
 * Pairs a metric id with its time window and an optional matcher.
 */
package com.weldedor.android.xmediator.core.internal

internal data class Metric(
    val id: MetricId,
    val window: TimeWindow,
    val matcher: MetricMatcher?,
)
