/*
 * Names the metrics that conditions compute from: impression counts, revenue figures, bid figures,
 * screen-on time, recent impressions and segment reward.
 */
package com.weldedor.android.xmediator.core.internal

/** The metrics an impression condition can be computed from. */
enum class MetricId {
    CountImpressions,
    CountDistinctAdSpaces,
    SumRevenue,
    AverageRevenue,
    RevenueECPM,
    MedianRevenue,
    AverageBidECPM,
    CountBids,
    CountDuplicateTransactions,
    CountLoadedAdSpaces,
    CountTransactionsByAdSpace,
    ProportionTimeScreenOnActive,
    RecentImpressionsFrequency,
    RecentImpressionsLastTime,
    SegmentAverageReward,
}
