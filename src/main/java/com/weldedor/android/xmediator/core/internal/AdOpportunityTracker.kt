/*
 * Turns an ad opportunity event into a batched analytics event. track logs the event and drops it
 * when the per-ad-type event filter disables AdOpportunity. Otherwise it gathers placement ids
 * from the cached waterfalls, plus configured placements that no known network declares. It then
 * asks the request factory for the placement ids a waterfall request would carry and packs both id
 * sets into an EventPayload.AdOpportunity. The payload is wrapped through the sender and handed to
 * the batch sink. The filter check runs first, so a disabled type costs no cache or request
 * lookups.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Native
import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class AdOpportunityTracker(
    private val sender: EventSender,
    private val batchSink: BatchEventSink,
    private val configProvider: WaterfallRequestFactory,
    private val waterfallRepository: WaterfallRepository,
    private val adTypeConfigs: AdTypeConfigs,
    private val placementResolver: AdapterRepository
) : EventTracker<AdOpportunityEvent> {

    suspend override fun track(event: AdOpportunityEvent) {
        XMediatorLogger.info(Category.eventTracking) { trackingMessage(event) }
        // Returning here means nothing reaches batchSink. The check is keyed by the event's ad
        // type, so one type can be switched off while others are still tracked.
        if (!SdkState.eventFilter(event.adType).isEnabled(AdEventType.AdOpportunity)) {
            XMediatorLogger.info(Category.eventTracking) { filteredOutMessage() }
            return
        }
        val impulseIds = loadWaterfallPlacements(event)
        val batchEvent = sender.createEvent(null, AdEventType.AdOpportunity, generateAdOpportunityEvent(impulseIds, event))
        XMediatorLogger.info(Category.eventTracking) { batchMessage(batchEvent) }
        batchSink.add(batchEvent)
    }

    private suspend fun loadWaterfallPlacements(event: AdOpportunityEvent): Set<String> {
        val adType = event.adType
        // The when is used as a value, so it must cover every AdType. Banner and native map only
        // to their standard sizes.
        val adTypeConfig = when (adType) {
            AdType.BANNER -> AdCacheType.Banner(AdCacheType.BannerSize.Standard)
            AdType.INTERSTITIAL -> AdCacheType.FullScreen(AdCacheType.FullScreenType.Interstitial)
            AdType.REWARDED -> AdCacheType.FullScreen(AdCacheType.FullScreenType.Rewarded)
            AdType.APP_OPEN -> AdCacheType.FullScreen(AdCacheType.FullScreenType.AppOpen)
            AdType.NATIVE -> AdCacheType.NativeAd(Native.Size.STANDARD)
        }
        // With the legacy toggle only the one mapped cache type is read. Otherwise the resolver
        // may widen it to several cache types, and all of their caches are scanned.
        val configAdTypes = if (XMediatorToggles.useLegacyAdOpportunityTracking) {
            listOf(adTypeConfig)
        } else {
            placementResolver.cacheTypesFor(adTypeConfig)
        }
        val cachedPlacements = configAdTypes.flatMap { waterfallRepository.cacheFor(it).getAll().map { it.placement.id } }
        // registeredPlacements values are pairs of ad type and placement id; only ids registered
        // for this event's ad type are kept.
        val configuredPlacements = adTypeConfigs.registeredPlacements.values.filter { it.first == adType }.map { it.second }
        val knownPlacementsSet = SdkState.networkRegistry.networks.flatMap {
            it.primaryPlacements.map { placement -> placement.id } + it.secondaryPlacements.map { placement -> placement.id }
        }
        // Configured placements that no known network declares
        val additionalPlacements = configuredPlacements.filterNot { it in knownPlacementsSet }
        // Merging into a set drops duplicates: cached [p3, p3] plus configured [p1, p2], where a
        // network declares p1, gives {p3, p2}.
        return (cachedPlacements + additionalPlacements).toSet()
    }

    private suspend fun generateAdOpportunityEvent(waterfallPlacementIds: Set<String>, event: AdOpportunityEvent): EventPayload {
        // The placement ids come from the request the factory would build for this ad type and ad
        // space, independent of what is cached.
        val waterfallRequest = configProvider.requestFor(event.adType, event.adSpace)
        val waterfallRequestPlacements = waterfallRequest.placementIds
        return EventPayload.AdOpportunity(
            adType = event.adType,
            adSpace = event.adSpace,
            cachedWaterfall = waterfallPlacementIds.isNotEmpty(),
            configWaterfall = waterfallRequestPlacements.isNotEmpty(),
            waterfallPlacementIds = waterfallPlacementIds.toSet(),
            configAdPlacementIds = waterfallRequestPlacements.toSet()
        )
    }

    companion object {
        private fun trackingMessage(event: AdOpportunityEvent) = "Tracking ad opportunity event: $event"
        private fun filteredOutMessage() = "Event was filtered out: ${AdEventType.AdOpportunity}"
        private fun batchMessage(batchEvent: BatchEvent) = "Adding batch event with payload ${batchEvent.payload}"
    }
}
