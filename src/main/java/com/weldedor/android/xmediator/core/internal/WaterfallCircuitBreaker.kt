/*
 * Returns a waterfall for a placement from the cache first. On a miss it turns to a CDN source
 * keyed by the placement group, but only while the fallback toggle is on; otherwise it returns
 * null.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

class WaterfallCircuitBreaker(
    private val cache: WaterfallCache,
    private val cdnFallback: CdnWaterfallSource,
) {
    private companion object {
        val category = Category("CIRCUIT-BREAKER")
    }

    suspend fun getWaterfall(placement: String, placementGroup: String): Waterfall? {
        XMediatorLogger.info(category) { "Global CB - Retrieving waterfall from cache" }
        val waterfall = cache.getWaterfall(placement)

        if (waterfall != null) {
            return waterfall
        }

        // The toggle is read on every miss, so a change takes effect on the next call; a cache hit
        // never consults it.
        return when (XMediatorToggles.isCdnFallbackEnabled) {
            true -> {
                XMediatorLogger.info(category) { "Global CB - Cache miss, returning CDN fallback waterfall" }
                cdnFallback.loadConfig(placementGroup)
            }
            false -> null
        }
    }
}
