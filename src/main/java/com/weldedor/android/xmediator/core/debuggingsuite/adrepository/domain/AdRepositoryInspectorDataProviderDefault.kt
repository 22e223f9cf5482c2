/*
 * Backs the ad repository inspector by combining the static registry in AdConfigs with the live
 * cache service that AdCacheServiceFactory returns for each AdCacheType. getConfigurations joins
 * the two into one ConfigInfo per registry entry, sorted by sortPriority, and
 * subscribeToCacheServices reuses that list to attach a listener to every cache. popCache and
 * popEditAd both take the next event from a cache. popCache may then start an asynchronous refill
 * on the shared coroutine scope when the placement is fill-on-close, while popEditAd re-adds the
 * event with a new eCPM and priority. showAd acts only on fullscreen types.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain

import android.app.Activity
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.weldedor.android.xmediator.core.api.XMediatorAds
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.PlacementRepository
import com.weldedor.android.xmediator.core.internal.AdCache
import com.weldedor.android.xmediator.core.internal.AdCacheServiceFactory
import com.weldedor.android.xmediator.core.internal.AdCacheType
import com.weldedor.android.xmediator.core.internal.AdCacheType.BannerKind
import com.weldedor.android.xmediator.core.internal.AdCacheType.FullscreenKind
import com.weldedor.android.xmediator.core.internal.AdConfigs
import com.weldedor.android.xmediator.core.internal.AdEvents
import com.weldedor.android.xmediator.core.internal.AdRepositoryFillerServiceFactory
import com.weldedor.android.xmediator.core.internal.BannerSizeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AdRepositoryInspectorDataProviderDefault(
    private val adCacheServiceFactory: AdCacheServiceFactory,
    private val adRepositoryFillerServiceFactory: AdRepositoryFillerServiceFactory,
    private val placementRepository: PlacementRepository,
    private val detectBannerSize: BannerSizeProvider,
    private val coroutineScope: CoroutineScope
) : AdRepositoryInspectorDataProvider {

    /**
     * Builds one ConfigInfo per registry entry, reading each cache's size and items at call time,
     * so the result is a snapshot that does not update itself.
     */
    override fun getConfigurations(): List<ConfigInfo> =
        AdConfigs.Registry.entries.map { entry ->
            val recordedType = entry.type
            val cache = adCacheServiceFactory.create(recordedType)
            val size = cache.size()
            val cachedItems = cache.getAll().map { event ->
                val placementId = event.loadResult.placementId
                // A lookup that throws or finds nothing leaves the name null instead of aborting
                // the whole listing.
                val placementName = runCatching {
                    placementRepository.get(placementId)?.name
                }.getOrNull()

                CachedItemInfo(
                    id = event.loadResult.id,
                    placementId = placementId,
                    placementName = placementName,
                    instanceId = event.instance.networkInfo.instanceId,
                    winnerPosition = event.loadResult.winnerPosition,
                    adNetwork = event.instance.adNetworkName(),
                    mediation = event.instance.mediation.name,
                    ecpm = event.instance.ecpm.toDouble(),
                    priority = event.instance.networkInfo.priority,
                )
            }

            // Placements list the eager ones first, then the lazy ones, each flagged with isEager
            // so the inspector can tell them apart.
            ConfigInfo(
                type = entry.type,
                minCache = entry.limits.minCache,
                maxCache = entry.limits.maxCache,
                parallelism = entry.parallelism.value,
                placements = entry.eagerPlacements.map { PlacementInfo(it.placementId, isEager = true, single = it.single, fillOnClose = it.fillOnClose) } +
                        entry.lazyPlacements.map { PlacementInfo(it.placementId, isEager = false, single = it.single, fillOnClose = it.fillOnClose) },
                cacheCount = size,
                cachedItems = cachedItems
            )
        }.sortedBy { it.type.sortPriority() }

    /**
     * Searches the entry's eager placements, then its lazy ones, and the first matching id
     * decides; an unknown placement id yields false.
     */
    override fun isFillOnClose(type: AdCacheType, placementId: String): Boolean =
        AdConfigs.Registry.entryFor(type)
            .let { it.eagerPlacements + it.lazyPlacements }
            .firstOrNull { it.placementId == placementId }
            ?.fillOnClose ?: false

    override fun popCache(type: AdCacheType) {
        // An empty cache makes poll return null, and nothing else happens.
        adCacheServiceFactory.create(type).poll()?.let { event ->
            event.markConsumed()
            val placementId = event.loadResult.placementId
            // Only fill-on-close placements get a refill, and the fill runs in a launched
            // coroutine, so popCache returns before it completes and never sees its errors.
            if (isFillOnClose(type, placementId)) {
                coroutineScope.launch {
                    adRepositoryFillerServiceFactory.getOrCreateFiller(type).fill(placementId)
                }
            }
        }
    }

    // Takes the next cached ad and puts it back with the given eCPM and priority.
    override fun popEditAd(type: AdCacheType, newEcpm: Float, newPriority: Int) {
        // An empty cache leaves everything unchanged. The load result and loadable carry over as
        // they are, only the instance's eCPM and network priority are replaced, and the rebuilt
        // AdEvents goes back into the same cache service.
        val cacheService = adCacheServiceFactory.create(type)
        val event = cacheService.poll()
        if (event != null) {
            event.markConsumed()
            val loadResult = event.loadResult
            val loadable = event.loadable
            event.markConsumed()
            val instance = event.instance
            event.markConsumed()
            val networkInfo = event.instance.networkInfo

            val updatedInstance = instance.copy(
                networkInfo = networkInfo.copy(priority = newPriority),
                ecpm = newEcpm,
            )
            cacheService.add(
                AdEvents(
                    loadResult = loadResult,
                    loadable = loadable,
                    instance = updatedInstance,
                )
            )
        }
    }

    override fun showAd(activity: Activity, type: AdCacheType) {
        // Banner and native types fall through and do nothing; the fullscreen kind only chooses
        // which XMediatorAds entry point shows an ad in the given activity.
        if (type is AdCacheType.Fullscreen) {
            when (type.kind) {
                AdCacheType.FullscreenKind.Interstitial -> {
                    XMediatorAds.getInterstitial().show(activity)
                }
                AdCacheType.FullscreenKind.Rewarded -> {
                    XMediatorAds.getRewarded().show(activity)
                }
                AdCacheType.FullscreenKind.AppOpen -> {
                    XMediatorAds.getAppOpen().show(activity)
                }
            }
        }
    }

    // Lower values are listed first.
    internal fun AdCacheType.sortPriority(): Int = when (this) {
        is AdCacheType.Fullscreen -> when (kind) {
            // Fullscreen kinds sort ahead of everything else, in the order interstitial, rewarded,
            // then app open.
            FullscreenKind.Interstitial -> 0
            FullscreenKind.Rewarded -> 1
            FullscreenKind.AppOpen -> 2
        }

        is AdCacheType.Banner -> {
            // When the toggle is on, the phone size is used whatever detectBannerSize would
            // report.
            val size = if (XMediatorToggles.isAdRepositoryForceBannerSizePhoneEnabled)
                Banner.Size.Phone
            else
                detectBannerSize.getSize()
            // Example: on a device detected as Tablet, a Tablet banner gets 10 and a Phone banner
            // 30, so the order is fullscreen (0 to 2), matching banner (10), adaptive (12), native
            // (20), mismatched banner (30), then other banners (31).
            when (kind) {
                BannerKind.Phone -> if (size == Banner.Size.Phone) 10 else 30
                BannerKind.Tablet -> if (size == Banner.Size.Tablet) 10 else 30
                is BannerKind.Adaptive -> 12
                BannerKind.Other -> 31
            }
        }

        is AdCacheType.Native -> 20
    }


    /**
     * Registers the same delegate on the cache of every registry type, reaching them through
     * getConfigurations, which also reads every cache's contents along the way.
     */
    override suspend fun subscribeToCacheServices(delegate: AdCache.AdCacheListener) {
        getConfigurations().forEach { config ->
            adCacheServiceFactory.create(config.type).addListener(delegate)
        }
    }

}
