/*
 * Loads one native ad for a space: it times the loader call and turns a failure into an error
 * result. On success it builds the stored ad, stamps its timing, starts its expiry and wraps it as
 * Native.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.native_.Native
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger

internal class NativeAdRequester(
    private val logger: AdTypeLogger,
    private val adStore: AdStore,
    private val adLoader: AdLoader,
) {
    @Suppress("unused")
    suspend fun loadNativeAd(spaceId: String) = run {
        val clock = AdRequestClock()
        // The start is taken before the loader call, so the latency covers both loading and
        // adStore.create.
        clock.startTime = clock.timeSource.now()
        when (val result = adLoader(AdRequest(spaceId, CustomProperties()))) {
            is Either.Error -> error(result.error)
            is Either.Success -> {
                val adResult = result.value
                val ad = adStore.create(adResult, null)
                ad.requestLatency = clock.elapsed()
                ad.loadedAt = ad.timeSource.now()
                // The timer starts only after loadedAt is stamped.
                ad.expirationTimer.start()
                success(Native(logger, adResult, ad))
            }
        }
    }
}
