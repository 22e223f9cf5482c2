/*
 * Turns a metrics snapshot holder into JSON log records, one group per ad cache type in the
 * holder. For each cache, a descriptor is picked from the cache type and its kind or size, giving
 * the log category and the key written into every record. An INFO summary carries configuration,
 * starvation, flow, waterfall, retry and demand figures plus nested placement and instance lists.
 * One DEBUG record per placement and one per instance then repeat those details flat. All records
 * share a header holding the same sequence number, descriptor key and uptime.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Native
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

@Suppress("detekt:MagicNumber")
internal class CacheSnapshotLogger(val snapshotProvider: () -> MetricsSnapshotHolder) {
    val interval = 30.seconds
    private val context = ContextHolder().context.value
    /**
     * A SupervisorJob keeps a failure in one child coroutine from cancelling the scope or its
     * other children.
     */
    val scope = CoroutineScope(SupervisorJob() + context)
    var job: Job? = null
    var snapshotSequence = 0L

    companion object {
        /**
         * Uses no instance state, so it can be called directly on the companion with any holder.
         * The caller supplies the sequence, which is copied unchanged into every record of this
         * call. An empty snapshots map logs nothing.
         */
        fun logSnapshot(
            holder: MetricsSnapshotHolder,
            snapshotSequence: Long,
        ) {
            // Read once, so every record of every cache in this call carries the same uptime.
            val uptimeMs = holder.uptimeMs
            // The when is exhaustive over cache types and their kinds, so a new kind needs its own
            // branch here. An Unknown banner kind, whatever it holds, maps to the adaptive
            // descriptor, and the STANDARD native size maps to the small descriptor.
            holder.snapshots.forEach { (cacheType, snapshot) ->
                val descriptor = when (cacheType) {
                    is AdCacheType.Interstitial -> when (cacheType.kind) {
                        FullScreenKind.Interstitial -> MetricsLogDescriptors.interstitialDescriptor
                        FullScreenKind.Rewarded -> MetricsLogDescriptors.rewardedDescriptor
                        FullScreenKind.AppOpen -> MetricsLogDescriptors.appOpenDescriptor
                    }
                    is AdCacheType.Banner -> when (cacheType.kind) {
                        BannerKind.Phone -> MetricsLogDescriptors.phoneBannerDescriptor
                        BannerKind.Tablet -> MetricsLogDescriptors.tabletBannerDescriptor
                        BannerKind.Mrec -> MetricsLogDescriptors.mrecBannerDescriptor
                        is BannerKind.Unknown -> MetricsLogDescriptors.adaptiveBannerDescriptor
                    }
                    is AdCacheType.Native -> when (cacheType.size) {
                        Native.Size.COMPACT -> MetricsLogDescriptors.nativeCompactDescriptor
                        Native.Size.STANDARD -> MetricsLogDescriptors.nativeSmallDescriptor
                    }
                }

                // Records are collected first and emitted together at the end, so a cache's INFO
                // summary is always logged before its DEBUG records.
                val entries = mutableListOf<LogEntry>()

                // Both helpers return the message unchanged; the level only decides which logger
                // call receives it.
                fun infoMessage(entry: LogEntry): String {
                    return entry.message
                }

                fun debugMessage(entry: LogEntry): String {
                    return entry.message
                }

                // Common header, rebuilt for each record: a fixed "v" of 1, the sequence, the
                // descriptor key and the uptime.
                val summary = mutableMapOf<String, Any?>(
                    "v" to 1,
                    "snapshot_sequence" to snapshotSequence,
                    "ad_cache_type" to descriptor.key,
                    "uptime_ms" to uptimeMs,
                ).apply {
                    put("cache_count", snapshot.cacheCount)
                    put("config_min", snapshot.configuration.min)
                    put("config_max", snapshot.configuration.max)
                    put("config_parallelism", snapshot.configuration.parallelism)
                    put("config_retry_initial_delay_ms", snapshot.configuration.retry.initialDelayMs)
                    put("config_retry_base", snapshot.configuration.retry.base)
                    put("config_retry_limit", snapshot.configuration.retry.limit)
                    put("starvation_time_to_first_ad_ms", snapshot.starvation.timeToFirstAdMillis)
                    put("starvation_empty_episodes", snapshot.starvation.emptyEpisodes)
                    put("starvation_empty_time_total_ms", snapshot.starvation.emptyTimeTotalMillis)
                    put("starvation_empty_time_max_ms", snapshot.starvation.emptyTimeMaxMillis)
                    put("starvation_empty_time_idle_ms", snapshot.starvation.emptyTimeIdleMillis)
                    put("flow_ads_added", snapshot.flow.added)
                    put("flow_ads_used", snapshot.flow.used)
                    // Always written as 0L; the value is not read from the snapshot.
                    put("flow_ads_discarded_not_ready", 0L)
                    put("flow_ads_expired", snapshot.flow.expired)
                    put("flow_ads_dropped", snapshot.flow.dropped)
                    // Nullable averages and extremes go through roundTo(2) only when present; a
                    // null stays null.
                    put("flow_ecpm_avg", snapshot.flow.ecpmAvg?.roundTo(2))
                    put("flow_ecpm_max", snapshot.flow.ecpmMax?.roundTo(2))
                    put("flow_ecpm_min", snapshot.flow.ecpmMin?.roundTo(2))
                    put("flow_ecpm_lost_avg", snapshot.flow.ecpmLostAvg?.roundTo(2))
                    put("waterfall_attempts", snapshot.waterfall.attempts)
                    put("waterfall_fills", snapshot.waterfall.fills)
                    put("waterfall_no_fills", snapshot.waterfall.noFills)
                    put("waterfall_failures", snapshot.waterfall.failures)
                    put("retry_activations", snapshot.retry.activations)
                    put("retry_wait_total_ms", snapshot.retry.waitTotalMs)
                    put("retry_wait_while_empty_ms", snapshot.retry.waitWhileEmptyMs)
                    put("retry_delay_max_ms", snapshot.retry.delayMaxMs)
                    put("retry_resets", snapshot.retry.resets)
                    put("load_demand_requests", snapshot.loadDemand.requests)
                    put("load_demand_deferred_requests", snapshot.loadDemand.deferredRequests)
                    put("load_demand_pending_requests", snapshot.loadDemand.pendingRequests)
                    put("load_demand_resolution_wait_avg_ms", snapshot.loadDemand.resolutionWaitAvgMs?.roundTo(2))
                    put("load_demand_resolution_wait_max_ms", snapshot.loadDemand.resolutionWaitMaxMs)
                    put("load_demand_iaf_resolutions", snapshot.loadDemand.iafResolutions)
                    put("show_demand_empty_attempts", snapshot.showDemand.emptyAttempts)
                    // Placements appear twice: nested in this summary and again as separate DEBUG
                    // records below, both built by placementMetrics from the same waterfall stats.
                    put(
                        "placements",
                        snapshot.configuration.placementConfigurations().map { (placement, config) ->
                            placementMetrics(snapshot.waterfall, placement, config.metrics, config.lazy)
                        },
                    )
                    put(
                        "instances",
                        snapshot.instances.instances.map { instance ->
                            mapOf(
                                "id" to instance.id,
                                "partner" to instance.partner,
                                "ecpm" to instance.ecpm.roundTo(2),
                                "placement" to instance.placement,
                            )
                        },
                    )
                    // Must stay after the last put, because keys added later would not pass
                    // through this step.
                    removeNullValues()
                }
                // Only the summary is logged at INFO, under the descriptor's category; every other
                // record for this cache goes to DEBUG.
                entries.add(
                    LogEntry(
                        tag = descriptor.category,
                        level = LogLevel.INFO,
                        message = summary.toJson(),
                    )
                )

                // Each placement becomes the header plus an entity marker, with placementMetrics
                // merged in flat. putAll overwrites existing keys, so a metric key equal to a
                // header key would replace the header value.
                snapshot.configuration.placementConfigurations().forEach { (placement, config) ->
                    val placementEntry = mutableMapOf<String, Any?>(
                        "v" to 1,
                        "snapshot_sequence" to snapshotSequence,
                        "ad_cache_type" to descriptor.key,
                        "uptime_ms" to uptimeMs,
                    ).apply {
                        put("entity", "placement")
                        putAll(
                            placementMetrics(snapshot.waterfall, placement, config.metrics, config.lazy)
                        )
                        removeNullValues()
                    }
                    entries.add(
                        LogEntry(
                            tag = descriptor.category,
                            level = LogLevel.DEBUG,
                            message = placementEntry.toJson(),
                        )
                    )
                }

                // Each instance record carries the same four fields as the nested list, plus the
                // header and entity marker. With two placements and three instances, one cache
                // yields one INFO and five DEBUG records.
                snapshot.instances.instances.forEach { instance ->
                    val instanceEntry = mutableMapOf<String, Any?>(
                        "v" to 1,
                        "snapshot_sequence" to snapshotSequence,
                        "ad_cache_type" to descriptor.key,
                        "uptime_ms" to uptimeMs,
                    ).apply {
                        put("entity", "instance")
                        put("id", instance.id)
                        put("partner", instance.partner)
                        put("ecpm", instance.ecpm.roundTo(2))
                        put("placement", instance.placement)
                        removeNullValues()
                    }
                    entries.add(
                        LogEntry(
                            tag = descriptor.category,
                            level = LogLevel.DEBUG,
                            message = instanceEntry.toJson(),
                        )
                    )
                }

                // The JSON text is already built at this point, so each lambda only hands back the
                // stored string.
                entries.forEach { entry ->
                    when (entry.level) {
                        LogLevel.DEBUG -> XMediatorLogger.debug(entry.tag) { debugMessage(entry) }
                        LogLevel.INFO -> XMediatorLogger.info(entry.tag) { infoMessage(entry) }
                    }
                }
            }
        }
    }
}
