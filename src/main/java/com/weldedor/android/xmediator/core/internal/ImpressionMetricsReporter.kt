/*
 * Evaluates one metric against recorded impressions and returns a Condition. evaluate rejects
 * empty ad-type or ad-space lists, then builds an ordered set of query filters from the metric's
 * matcher and time window. computeCondition then picks a data-source query by metric id and wraps
 * the number in a NumberCondition. Ids with no query here return MissingCondition after a warning,
 * as empty input does, and every result is logged at info level before it is returned.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * [AdapterFetcher] that computes metrics from the impressions dataset.
 *
 * Each handled metric variant maps to a specific dataset query via [MetricsDataSource].
 * Falls back to [MissingCondition] when adTypes or adSpaces are empty, or the metric is not handled.
 */
internal class ImpressionMetricsReporter(
    source: DefaultMetricsDataSource,
) : AdapterFetcher {

    private val source: MetricsDataSource = source

    override suspend fun evaluate(
        metric: Metric,
        context: MetricsContext,
    ): Condition {
        // A null matcher or a null list means no filter on that dimension, while an empty list is
        // treated below as invalid input.
        val adTypes = metric.matcher?.adTypes
        val adSpaces = metric.matcher?.adSpaces
        // This check runs before any query is built, so an empty list never reaches the data
        // source.
        if (adTypes?.isEmpty() == true || adSpaces?.isEmpty() == true) {
            XMediatorLogger.warning(Category.impressionMetrics) {
                emptyInputMessage()
            }
            return MissingCondition
        }

        // Insertion order is kept as ad-type filter, then ad-space filter, then time filter, and
        // each one is added only when present.
        val queries = LinkedHashSet<ImpressionQuery>().apply {
            adTypes?.let { add(AdTypeFilter(types = it.toSet())) }
            adSpaces?.let { add(SetFilter(values = it.toSet())) }

            // For Last, the range ends at context.now and starts duration milliseconds earlier:
            // with now at 1,000,000 ms and a 5-minute window, from is 700,000 ms.
            val timeFilter: ImpressionQuery? = when (val window = metric.window) {
                TimeWindow.Unbounded -> null // No restriction
                TimeWindow.Segment -> SegmentFilter(segment = context.segment)
                is TimeWindow.Last -> TimeRangeFilter(
                    from = context.now.time - window.duration.inWholeMilliseconds,
                    to = context.now.time,
                )
            }

            timeFilter?.let {
                add(it)
            }
        }

        val condition = computeCondition(metric, queries)

        XMediatorLogger.info(Category.impressionMetrics) {
            resultMessage(
                condition,
                metric,
            )
        }

        return condition
    }

    private suspend fun computeCondition(
        metric: Metric,
        queries: LinkedHashSet<ImpressionQuery>,
    ): Condition = when (metric.id) {
        MetricId.CountImpressions -> NumberCondition(value = source.countImpressions(queries).toDouble())
        MetricId.CountDistinctAdSpaces -> NumberCondition(value = source.countDistinct(queries).toDouble())
        // Sum, average and median results are divided by 1000 (2500 becomes 2.5); RevenueECPM is
        // reported unscaled.
        MetricId.SumRevenue -> NumberCondition(value = source.sumRevenue(queries).toDouble() / 1000)
        MetricId.AverageRevenue -> NumberCondition(value = source.averageRevenue(queries).toDouble() / 1000)
        MetricId.RevenueECPM -> NumberCondition(value = source.averageRevenue(queries).toDouble())
        MetricId.MedianRevenue -> NumberCondition(value = source.medianRevenue(queries).toDouble() / 1000)

        // These ids are listed explicitly instead of using an else branch, so the when covers
        // every MetricId and each of them returns MissingCondition.
        MetricId.AverageBidECPM,
        MetricId.CountBids,
        MetricId.CountDuplicateTransactions,
        MetricId.CountLoadedAdSpaces,
        MetricId.CountTransactionsByAdSpace,
        MetricId.ProportionTimeScreenOnActive,
        MetricId.RecentImpressionsFrequency,
        MetricId.RecentImpressionsLastTime,
        MetricId.SegmentAverageReward,
        -> {
            // Not implemented in reporter
            XMediatorLogger.warning(Category.impressionMetrics) {
                unhandledMessage(
                    metric,
                )
            }
            MissingCondition
        }
    }

    private fun emptyInputMessage(): String {
        return "Impression Metrics received empty adTypes or adSpaces"
    }

    private fun resultMessage(
        condition: Condition,
        metric: Metric,
    ): String {
        return "Impression Metrics returned $condition for ${metric.id}"
    }

    private fun unhandledMessage(metric: Metric): String {
        return "Impression Metrics received unhandled ${metric.id}"
    }
}
