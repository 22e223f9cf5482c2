/*
 * Registers repository entries from a configuration. The tracker records every configured cache
 * type, and each entry is stored in a repository created for its type; a null config records an
 * empty list. A Phone banner entry is stored under the device's banner size instead, or under
 * Phone when the toggle forces it. A copy of it goes under the other of Phone and Tablet.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class AdRepositoryInitializer(
    private val adRepositoryFactory: AdRepositoryFactory,
    private val sizeProvider: BannerSizeProvider,
    private val tracker: AdRepository,
) {

    suspend fun initialize(config: AdRepositoryConfig?) {
        if (config == null) {
            XMediatorLogger.info(Category(AdRepositoryLog.logTag)) { "No Ad Repository Configurations found." }
            tracker.putAll(emptyList())
        } else {
            tracker.putAll(config.entries.map { it.cacheType })
            XMediatorLogger.info(Category(AdRepositoryLog.logTag)) { "Initializing Ad Repository with configuration: $config" }
            val size =
                if (XMediatorToggles.isAdRepositoryForceBannerSizePhoneEnabled) Banner.Size.Phone
                else sizeProvider.getSize()

            // Only banners configured as Phone are split by size; every other entry is stored
            // under its own cache type.
            config.entries.forEach { i ->
                if (i.cacheType is AdCacheType.Banner && i.cacheType.size == AdCacheType.BannerSize.Phone) {
                    initializeForSize(i, size)
                } else {
                    tracker.putResult(i.cacheType, i)
                    adRepositoryFactory.create(i.cacheType).store(i)
                }
            }
        }
    }

    private suspend fun initializeForSize(i: AdEntry, size: Banner.Size) {
        val bannerSource = AdCacheType.Banner(size.toBannerSize())
        tracker.putResult(bannerSource, i)
        adRepositoryFactory.create(bannerSource).store(i)

        // Register a copy under the other phone/tablet size, with all items moved to the fallback list
        val fallbackSize =
            if (size.toBannerSize() == AdCacheType.BannerSize.Tablet) AdCacheType.BannerSize.Phone
            else AdCacheType.BannerSize.Tablet
        // Every size other than Tablet, including Mrec or Adaptive, gets Tablet as its fallback,
        // so a forced Phone size yields a Tablet copy.
        val fallbackSource = AdCacheType.Banner(fallbackSize)
        // For example, with items [a] and fallbackItems [b] on a Tablet device, the Phone copy has
        // items [] and fallbackItems [b, a].
        val fallbackEntry = i.copy(
            items = emptyList(),
            fallbackItems = i.fallbackItems + i.items
        )
        tracker.putResult(fallbackSource, fallbackEntry)
        adRepositoryFactory.create(fallbackSource)
            .store(fallbackEntry)
    }

    private fun Banner.Size.toBannerSize() : AdCacheType.BannerSize = when(this) {
        Banner.Size.Phone -> AdCacheType.BannerSize.Phone
        Banner.Size.Tablet -> AdCacheType.BannerSize.Tablet
        Banner.Size.Mrec -> AdCacheType.BannerSize.Mrec
        is Banner.Size.Adaptive -> AdCacheType.BannerSize.Adaptive(maxWidth)
    }
}
