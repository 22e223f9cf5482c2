/*
 * Caches the latest Condition per Metric and refreshes the entries from a fetcher. refreshAll
 * builds one MetricsContext from the environment's clock and device and session snapshots. It then
 * refreshes the metric of every condition in every rule, so a metric used by several conditions is
 * fetched once per use. getStatus only reads the cache and returns MissingCondition for a metric
 * never refreshed.
 */
package com.weldedor.android.xmediator.core.internal

import java.util.Date
import java.util.concurrent.ConcurrentHashMap

class ResultRepository(
    adapterFactory: AdapterFactory,
    sourceHolder: SourceHolder,
    private val environment: MetricsEnvironment,
) : ResultStore {
    private val adapterFetcher: AdapterFetcher = adapterFactory
    private val sourceProvider: MediationSource = sourceHolder

    private val results: ConcurrentHashMap<Metric, Condition> = ConcurrentHashMap()

    override fun getStatus(metric: Metric): Condition = (results[metric] ?: Condition.MissingCondition)

    suspend fun refreshAll() {
        val rules = sourceProvider.rules()
        val context =
            MetricsContext(
                Date(environment.clock.nowMillis()),
                environment.deviceState.snapshot(),
                environment.sessionState.snapshot(),
            )
        for (rule in rules) {
            for (condition in rule.conditions) {
                // All fetches in one pass share the same context, and so the same timestamp and
                // snapshots.
                val refreshed = refreshOne(condition.metric, context)
                refreshed.matches(condition.expected)
            }
        }
    }

    suspend fun refreshOne(
        metric: Metric,
        context: MetricsContext,
    ): Condition {
        val fresh = adapterFetcher.fetch(metric, context)
        // If fetch throws, this line is never reached and the previously cached value stays.
        results[metric] = fresh
        return fresh
    }
}
