/*
 * Pairs an optional cache-report setting with one mapping configuration per cache type.
 */
package com.weldedor.android.xmediator.core.internal

internal data class InstanceCachingConfig(
    val cacheReportConfig: CacheReportConfig?,
    val configurations: Map<AdCacheType, MappingConfig>
)
