/*
 * Holds one cache type's configured limits and placements together with its live item count and
 * cached ads.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain

import com.weldedor.android.xmediator.core.internal.AdCacheType

data class ConfigInfo(
    val type: AdCacheType,
    val minCache: Int,
    val maxCache: Int,
    val parallelism: Int,
    val placements: List<PlacementInfo>,
    val cacheCount: Int,
    val cachedItems: List<CachedItemInfo>
)
