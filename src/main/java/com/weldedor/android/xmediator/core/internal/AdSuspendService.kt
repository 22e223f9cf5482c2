/*
 * Declares suspending operations for loading, refreshing, fetching by key, scheduling with a CPM
 * floor or a timeout and waiting on a time window, plus a non-suspending release for an ad unit
 * config.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

public interface AdSuspendService {
    public suspend fun load(config: AdUnitConfig): BaseLoadResponse

    public suspend fun refresh(): Any

    public suspend fun fetchByKey(key: String): Any?

    public suspend fun scheduleWithFloor(config: AdUnitConfig, adType: AdType, cpmFloor: Float): Any?

    public suspend fun scheduleWithTimeout(
        config: AdUnitConfig,
        adType: AdType,
        timeoutMilliseconds: Long
    ): Any?

    public suspend fun waitForWindow(
        opportunityId: Long,
        timeDelta: Long
    ): Any?

    public fun release(config: AdUnitConfig)
}
