/*
 * Builds per-placement metric maps from a metrics snapshot and settings, merges regular and lazy
 * placement configurations into one map, and holds a fixed logging category for each ad cache
 * type. Metric values are rounded to two decimals, and null entries are dropped before the map is
 * returned.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.google.gson.Gson
import kotlin.math.roundToInt

internal object PlacementMetrics {

    val gson = Gson()

    fun placementMetrics(
        snapshot: MetricsSnapshot,
        placement: String,
        metrics: MetricsSettings,
        isLazy: Boolean,
    ): Map<String, Any?> {
        // Placements without recorded stats report zero counters
        val stats = snapshot.placementStats[placement]
            ?: PlacementStats(0L, 0L, 0L, 0L, null, null, null, null, null)
        // Latency average and eCPM values are rounded, while load_latency_max_ms passes through
        // unchanged; a null stat puts a null entry here that removeNullValues then deletes, so
        // absent stats show up as missing keys rather than nulls.
        val map =
            mutableMapOf<String, Any?>(
                "placement" to placement,
                "lazy" to isLazy,
                "single_load" to metrics.singleLoad,
                "fill_on_close" to metrics.fillOnClose,
                "attempts" to stats.attempts,
                "fills" to stats.fills,
                "no_fills" to stats.noFills,
                "failures" to stats.failures,
                "load_latency_avg_ms" to (stats.loadLatencyAvgMs?.roundTo2Decimals()),
                "load_latency_max_ms" to (stats.loadLatencyMaxMs),
                "ecpm_avg" to (stats.ecpmAvg?.roundTo2Decimals()),
                "ecpm_min" to (stats.ecpmMin?.roundTo2Decimals()),
                "ecpm_max" to (stats.ecpmMax?.roundTo2Decimals()),
            )

        map.removeNullValues()
        return map
    }

    fun placementConfigurations(config: MetricsConfiguration): Map<String, PlacementConfiguration> {
        val placements = config.placements.mapValues { PlacementConfiguration(it.value, false) }
        val lazyPlacements = config.lazyPlacements.mapValues { PlacementConfiguration(it.value, true) }
        // Lazy entries are added last, so a placement named in both maps ends up with lazy set to
        // true.
        return placements + lazyPlacements
    }

    /**
     * Removes through the entries view, so the receiver itself changes and nothing is returned.
     */
    fun MutableMap<String, Any?>.removeNullValues() {
        entries.removeAll { it.value == null }
    }

    /**
     * Scales by 100, rounds to the nearest integer and scales back, e.g. 3.14159 becomes 314.159,
     * then 314, then 3.14; NaN makes roundToInt throw, and products beyond the Int range clamp to
     * its bounds.
     */
    fun Double.roundTo2Decimals(): Double = (100.0 * this).roundToInt() / 100.0

    data class PlacementConfiguration(
        val metrics: MetricsSettings,
        val lazy: Boolean,
    )

    data class LogDescriptor(
        val key: String,
        val category: Category,
    )

    /**
     * Pairs each ad cache type's string form with the logging category used for its repository
     * metrics.
     */
    object MetricsLogDescriptors {
        val ittDescriptor = LogDescriptor(
            key = AdCacheType.ITT.toString(),
            category = Category("AD-REPO-METRICS-ITT"),
        )

        val rewardedDescriptor = LogDescriptor(
            key = AdCacheType.REWARDED.toString(),
            category = Category("AD-REPO-METRICS-REW"),
        )

        val apoDescriptor = LogDescriptor(
            key = AdCacheType.APO.toString(),
            category = Category("AD-REPO-METRICS-APO"),
        )

        val phoneBannerDescriptor = LogDescriptor(
            key = AdCacheType.BANNER_PHONE.toString(),
            category = Category("AD-REPO-METRICS-BAN-PHONE"),
        )

        val tabletBannerDescriptor = LogDescriptor(
            key = AdCacheType.BANNER_TABLET.toString(),
            category = Category("AD-REPO-METRICS-BAN-TABLET"),
        )

        val mrecBannerDescriptor = LogDescriptor(
            key = AdCacheType.BANNER_MREC.toString(),
            category = Category("AD-REPO-METRICS-BAN-MREC"),
        )

        val adaptiveBannerDescriptor = LogDescriptor(
            key = AdCacheType.BANNER_ADAPTIVE.toString(),
            category = Category("AD-REPO-METRICS-BAN-ADAPTIVE"),
        )

        val nativeCompactDescriptor = LogDescriptor(
            key = AdCacheType.NATIVE_COMPACT.toString(),
            category = Category("AD-REPO-METRICS-NAT-C"),
        )

        val nativeSmallDescriptor = LogDescriptor(
            key = AdCacheType.NATIVE_SMALL.toString(),
            category = Category("AD-REPO-METRICS-NAT-S"),
        )
    }
}
