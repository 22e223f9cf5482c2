/*
 * Maps a session scope's ad repository report into a Gson DTO whose only field, serialized as
 * "ar", holds the report timestamp and per-category waterfall stats. Each category is looked up in
 * the report's stats map by the string form of its AdCacheType key and converted by
 * WaterfallStats.from. A null scope yields null, and so does a scope whose report produces no
 * timestamp and no stats, so no empty object is returned.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

data class SessionScopeDto(
    @SerializedName("ar") val cache: SessionCacheDto? = null,
) {
    object SessionScopeMapper {
        fun fromDto(scope: SessionScope?): SessionScopeDto? = scope?.let {
            val report = it.adRepositoryReport
            val stats = report.stats
            SessionScopeDto(
                cache = SessionCacheDto(
                    timestamp = report.timestamp,
                    rewarded = WaterfallStats.from(stats[AdCacheType.Rewarded.toString()]),
                    interstitial = WaterfallStats.from(stats[AdCacheType.InterstitialKey.toString()]),
                    banner = WaterfallStats.from(stats[AdCacheType.BannerKey.toString()]),
                    native = WaterfallStats.from(stats[AdCacheType.NativeKey.toString()]),
                    placement = WaterfallStats.from(stats[AdCacheType.Placement.toString()]),
                    flow = WaterfallStats.from(stats[AdCacheType.Flow.toString()]),
                    demand = WaterfallStats.from(stats[AdCacheType.Demand.toString()]),
                    retry = WaterfallStats.from(stats[AdCacheType.Retry.toString()]),
                    show = WaterfallStats.from(stats[AdCacheType.Show.toString()]),
                ).let { sessionCache ->
                    if (sessionCache.timestamp == null &&
                        sessionCache.demand == null &&
                        sessionCache.flow == null &&
                        sessionCache.retry == null &&
                        sessionCache.show == null &&
                        sessionCache.rewarded == null &&
                        sessionCache.interstitial == null &&
                        sessionCache.banner == null &&
                        sessionCache.native == null &&
                        sessionCache.placement == null
                    ) {
                        // Every field null, the timestamp included, turns the cache into null,
                        // which the takeIf below turns into a null DTO; a single present field
                        // keeps the whole cache.
                        null
                    } else {
                        sessionCache
                    }
                },
            ).takeIf { sessionScopeDto ->
                sessionScopeDto.cache != null
            }
        }
    }
}
