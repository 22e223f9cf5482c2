/*
 * Sorts loaded ads into one fill tracker per cache type and builds metrics snapshots from them.
 * loadAds stamps the first load time once, maps the device banner size to a cache type, adds each
 * ad to its tracker through getOrCreateEntry, and may start a single metrics logger. getSnapshot
 * gives null until loadAds has run.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.utils.XMediatorToggles
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.launch

internal class AdRepository2 constructor(
    private val bannerSizeProvider: BannerSizeProvider
) : MetricsRegistry {

    override fun getSnapshot(): MetricsSnapshotHolder? =
        if (firstUpdate.get() == Long.MIN_VALUE) null else buildSnapshot()

    private val clock: Clock = SystemClock()
    private val entryFactory: (AdCacheType) -> FillTracker = { key -> createEntry(clock, key) }
    private val emitterFactory: (() -> MetricsSnapshotHolder) -> CacheSnapshotLogger = { supplier -> createEmitter(supplier) }

    private val entries = ConcurrentHashMap<AdCacheType, FillTracker>()
    private val firstUpdate = AtomicLong(Long.MIN_VALUE)
    private var metricsEmitter: CacheSnapshotLogger? = null

    fun buildSnapshot(): MetricsSnapshotHolder {
        // Clamped at zero so a clock stepping back never gives a negative elapsed time; trackers
        // whose snapshot is null are left out of the map.
        val elapsed = (clock.nowMillis() - firstUpdate.get()).coerceAtLeast(0L)
        return MetricsSnapshotHolder(
            elapsed,
            entries.mapNotNull { (k, v) -> v.snapshot()?.let { k to it } }.toMap()
        )
    }

    override fun loadAds(config: AdRepositoryConfig) {
        val now = clock.nowMillis()
        // Only the first call replaces the Long.MIN_VALUE sentinel that getSnapshot checks; later
        // calls keep the original start time.
        firstUpdate.compareAndSet(Long.MIN_VALUE, now)

        val bannerSize = if (XMediatorToggles.isAdRepositoryForceBannerSizePhoneEnabled) {
            Banner.Size.Phone
        } else {
            bannerSizeProvider.getSize()
        }

        val mappedBannerType = when (bannerSize) {
            Banner.Size.Mrec -> AdCacheType.Banner(AdCacheType.BannerSize.Mrec)
            Banner.Size.Phone -> AdCacheType.Banner(AdCacheType.BannerSize.Phone)
            Banner.Size.Tablet -> AdCacheType.Banner(AdCacheType.BannerSize.Tablet)
            is Banner.Size.Adaptive -> AdCacheType.Banner(AdCacheType.BannerSize.Adaptive(bannerSize.maxWidth))
        }

        // Phone when the mapped size is Tablet, otherwise Tablet, so Phone, Mrec and Adaptive
        // devices all get Tablet as the other type.
        val otherBannerType = AdCacheType.Banner(
            if (mappedBannerType.size == AdCacheType.BannerSize.Tablet) AdCacheType.BannerSize.Phone
            else AdCacheType.BannerSize.Tablet
        )

        // Phone banner ads are stored under the current banner type and, with their queue moved to history, under the other one
        config.ads
            .flatMap { ad ->
                val key = ad.cacheType
                // On a tablet device, a Phone ad with queue [a] and history [b] yields a
                // Tablet-keyed copy with queue [a] and a Phone-keyed copy with an empty queue and
                // history [b, a].
                if (key is AdCacheType.Banner && key.size == AdCacheType.BannerSize.Phone) {
                    val phoneType = ad.copy(cacheType = mappedBannerType)

                    val tabletType = ad.copy(
                        queue = emptyList(),
                        history = ad.history + ad.queue
                    ).copy(cacheType = otherBannerType)

                    listOf(phoneType, tabletType)
                } else listOf(ad)

            }
            .forEach { ad -> getOrCreateEntry(ad.cacheType).add(ad) }


        // The lock and null check let only one emitter be created per repository, and its job is
        // launched only when it has no active one.
        if (XMediatorToggles.adRepoMetricsLogEmitterEnabled) synchronized(this) {
            if (metricsEmitter != null) return
            val emitter = emitterFactory(SnapshotSupplier(this))
            metricsEmitter = emitter
            val job = emitter.job
            if (job == null || !job.isActive) {
                val newJob = emitter.scope.launch { emitter.run() }
                emitter.job = newJob
            }
        }
    }

    /**
     * If two threads race, both may build a tracker, but putIfAbsent makes both return the one
     * stored first.
     */
    override fun getOrCreateEntry(key: AdCacheType): FillTracker =
        entries[key] ?: entryFactory(key).let {
            entries.putIfAbsent(key, it) ?: it
        }

    companion object {
        private fun createEntry(clock: Clock, key: AdCacheType): FillTracker =
            AdStatsCollector(key, clock)

        private fun createEmitter(supplier: () -> MetricsSnapshotHolder): CacheSnapshotLogger =
            CacheSnapshotLogger(supplier)
    }
}
