/*
 * Loads an ad for one placement and returns either an error or the result. Two toggle checks run
 * first and can return an error at once. Otherwise the work moves to the configured dispatcher.
 * There it draws a new ad id and bumps a per-placement request counter that is shared across
 * calls. It then builds a format setup whose handler and processor pair depends on the cache type,
 * and runs it. Finally it passes the response to the object built by the banner factory, whose
 * load gives the final Either.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class PlacementLoader(
    private val application: Application,
    private val waterfallFactory: BannerFactory,
    private val placement: AdCacheType,
    private val requestCounter: RequestCounter,
    private val dispatchers: ContextHolder,
) {
    private val registry: FormatSetupResolver = FormatSetupResolver
    private val eventTracker: EventTrackerFactory = EventTrackerFactory
    private val idGenerator: IdGenerator = DefaultIdGenerator()
    private val configuration: PlacementSettings = ServiceLocator.placementSettings

    /**
     * Both disabled cases return before any context switch, id generation or counter increment, so
     * rejected loads do not advance the request count.
     */
    suspend fun load(request: AdRequest3): Either<AdError2, AdResult> {
        val placementId = request.placementId
        val customProperties = request.customProperties

        if (XMediatorToggles.isAppDisabled) {
            AdProviderLogger.logDebug(placement.toString()) { appDisabledMessage(placementId) }
            return error(AdError2.AppDisabled)
        }
        // The placement check runs only while the settings-placements toggle is on. With the
        // toggle off, any placement id goes on.
        if (XMediatorToggles.isUseSettingsPlacementsEnabled && !isPlacementEnabled(placementId)) {
            AdProviderLogger.logDebug(placement.toString()) { placementDisabledMessage(placementId) }
            return error(AdError2.PlacementDisabled)
        }

        return withContext(dispatchers.dispatcher) {
            AdProviderLogger.logDebug(placement.toString()) { "to resolve $request" }

            val adId = idGenerator.generate()
            val sessionRequest = requestCounter.idProvider.get()
            // Per-placement request count, starting at 1
            val requestRetry = requestCounter.counters.byPlacement.getOrPut(placementId) { AtomicInteger(0) }.incrementAndGet()
            // Combines the session request id, the per-placement count and the session into the
            // context given to the final load. The fourth argument is null here.
            val adRequest = RequestContext(sessionRequest, requestRetry, requestCounter.session, null)

            // The local val shadows the field so each branch can use its smart-cast type, such as
            // reading the banner size. Each branch calls createFormatSetup with the same
            // placement, application and ad id.
            val serverToken = when (val placement = placement) {
                is AdCacheType.Banner -> ServiceLocator.createFormatSetup(
                    placementId,
                    BannerFormatHandler(bannerSize(placement.size)),
                    BannerFormatProcessor(),
                    application,
                    adId,
                )

                is AdCacheType.Regular -> {
                    val adType = adTypeOf(placement)
                    // Only interstitial and rewarded get their own handler and processor. Any
                    // other ad type from adTypeOf falls back to the default pair.
                    val (handler, processor) = when (adType) {
                        AdType.INTERSTITIAL -> InterstitialFormatHandler() to InterstitialFormatProcessor()
                        AdType.REWARDED -> RewardedFormatHandler() to RewardedFormatProcessor()
                        else -> DefaultFormatHandler() to DefaultFormatProcessor()
                    }
                    ServiceLocator.createFormatSetup(
                        placementId,
                        handler,
                        processor,
                        application,
                        adId,
                    )
                }

                is AdCacheType.Native -> ServiceLocator.createFormatSetup(
                    placementId,
                    NativeFormatHandler(),
                    NativeFormatProcessor(),
                    application,
                    adId,
                )


            }

            // coroutineScope suspends until the setup block and any children it starts have
            // finished. Its result becomes the response given to load.
            val response = coroutineScope(FormatSetupBlock(serverToken, null))
            val adType = adTypeOf(placement)
            val adPayload = ServiceLocator.createEventTracker(placementId, adType, adId)

            // The size argument is non-null only for Banner placements. For Regular and Native it
            // is null, because the safe cast fails.
            waterfallFactory.createBanner(
                placementId,
                adId,
                adPayload,
                (placement as? AdCacheType.Banner)?.size?.let(::bannerSize),
                placement
            ).load(
                adRequest,
                response,
                customProperties,
            )
        }
    }

    /**
     * Fixed sizes map one to one. Adaptive needs the application and the requested width to build
     * its size.
     */
    private fun bannerSize(size: AdCacheType.BannerSize): Banner.Size = when (size) {
        AdCacheType.BannerSize.Phone -> Banner.Size.Phone
        AdCacheType.BannerSize.Tablet -> Banner.Size.Tablet
        AdCacheType.BannerSize.Mrec -> Banner.Size.Mrec
        is AdCacheType.BannerSize.Adaptive -> Banner.Size.Adaptive.create(application, size.width)
    }

    /**
     * Uses the placement settings read from the service locator when this loader was built.
     */
    private fun isPlacementEnabled(placementId: String): Boolean = configuration.isValidPlacement(placementId)

    /**
     * Builds the debug log text for the two early exits in load.
     */
    companion object {
        fun appDisabledMessage(placementId: String) = "App disabled, placement_id = $placementId skipping load"

        fun placementDisabledMessage(placementId: String) = "Placement disabled, placement_id = $placementId is not valid skipping load"
    }
}
