/*
 * Builds one filler service per ad cache type and memoizes it in a process-wide map keyed by the
 * cache type's string form. On a miss it takes the placement's cache from the waterfall repository
 * and its tracker from the metrics registry. It then wires a placement loader from the loader
 * settings and assembles an AdCacheManager around them. Two static helpers build the debug text
 * for the hit path and the miss path.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.concurrent.ConcurrentHashMap;

public final class AdRepositoryFillerServiceFactory {
    /**
     * The map is static, so every factory instance shares it. Two cache types with equal toString
     * values resolve to the same filler.
     */
    public static final ConcurrentHashMap<String, AdRepositoryFillerService> fillerCache = new ConcurrentHashMap<>();
    public final LoaderSettings adConfig;
    public final WaterfallRepository adSource;
    public final ContextHolder adRepository;
    public final MetricsRegistry adFactory;
    public final ReadinessGate adSink;

    public AdRepositoryFillerServiceFactory(
            ContextHolder adRepository,
            WaterfallRepository adSource,
            LoaderSettings adConfig,
            ReadinessGate adSink,
            MetricsRegistry adFactory) {
        this.adRepository = adRepository;
        this.adSource = adSource;
        this.adConfig = adConfig;
        this.adSink = adSink;
        this.adFactory = adFactory;
    }

    public final AdRepositoryFillerService getOrCreateFiller(AdCacheType placement) {
        // Lookup and insert run under one lock, so concurrent callers for the same placement
        // cannot both build a filler. The concurrent map alone would not close the gap between get
        // and put.
        synchronized (fillerCache) {
            AdRepositoryFillerService fillerService = fillerCache.get(placement.toString());
            if (fillerService != null) {
                XMediatorLogger.INSTANCE.debug_brL6HTI(FillerServiceLogTag.TAG, () -> cachedFillerMessage(placement, fillerService));
                return fillerService;
            }
            // The same cache and tracker instances go both into the fill manager factory and
            // directly into the manager.
            AdCache source = this.adSource.cacheFor(placement);
            FillTracker adFactory = this.adFactory.trackerFor(placement);
            LoaderSettings settings = this.adConfig;
            AdCacheManager filler = new AdCacheManager(placement, new PlacementLoader(settings.requestService, settings.scheduler, placement, settings.retryPolicy, settings.clock), new FillManagerFactory(source, placement, adFactory), this.adRepository, this.adSink, source, adFactory);
            XMediatorLogger.INSTANCE.debug_brL6HTI(FillerServiceLogTag.TAG, () -> createdFillerMessage(placement, filler));
            fillerCache.put(placement.toString(), filler);
            return filler;
        }
    }

    public static final String cachedFillerMessage(AdCacheType adCacheType, AdRepositoryFillerService fillerService) {
        return "Returning cached AdRepositoryFillerService for " + adCacheType + " " + fillerService.hashCode();
    }

    public static final String createdFillerMessage(AdCacheType adCacheType, AdCacheManager adCacheManager) {
        return "Create new  AdRepositoryFillerService for " + adCacheType + " " + adCacheManager.hashCode();
    }
}
