/*
 * Cache service whose lookups always come back empty: popBest returns null and getAll returns an
 * empty list. It still collects discarded instance loads into a concurrent queue.
 * reportDiscardedInstances turns every queued load into a cached instance priced at the winning
 * eCPM and hands the list to the result store. Both of these write paths do nothing while the
 * instance-caching toggle is off.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.collections.CollectionsKt;

public final class CacheService implements EventHub {

    public final ResultStore delegate;
    public final ConcurrentLinkedQueue<InstanceLoad> instances;

    public CacheService(ResultStore delegate) {
        this.delegate = delegate;
        instances = new ConcurrentLinkedQueue<>();
    }

    @Override
    public final CacheEntry popBest(CacheRequest request) {
        XMediatorLogger.INSTANCE.debug_brL6HTI(LogTags.tag, () -> "NeverConfigurationCacheService.popBest");
        return null;
    }

    @Override
    public final List<CacheItem> getAll() {
        XMediatorLogger.INSTANCE.debug_brL6HTI(LogTags.tag, () -> "NeverConfigurationCacheService.getAll");
        return CollectionsKt.emptyList();
    }

    /**
     * Each entry must be a CacheEntry or the cast throws. Loads with a null result are kept, since
     * only the ALREADY_LOADED type excludes a load. Returns the queue's addAll result, which is
     * false when no candidates remain.
     */
    @Override
    public final boolean addInstances(ArrayList entries) {
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        String tag = LogTags.tag;
        logger.debug_brL6HTI(tag, () -> "NeverConfigurationCacheService.add");

        if (!XMediatorToggles.INSTANCE.isInstanceCachingEnabled$com_weldedor_android_xmediator_core()) {
            logger.debug_brL6HTI(tag, () -> "Won't add discarded instances, toggle is off.");
            return false;
        }

        // Instances that are already loaded are not kept as candidates
        ArrayList<InstanceLoad> candidates = new ArrayList<>();
        for (Object entry : entries) {
            InstanceLoad instanceLoad = ((CacheEntry) entry).instanceLoad;
            LoadResult loadResult = instanceLoad.loadResult;
            if ((loadResult != null ? loadResult.type : null) != LoadState.ALREADY_LOADED) {
                candidates.add(instanceLoad);
            }
        }

        return this.instances.addAll(candidates);
    }

    /**
     * Every queued load is reported at the single eCPM passed in; for example, three queued loads
     * and 1.5f give three CachedInstance entries, each at 1.5. This method iterates the queue
     * without removing anything from it.
     */
    @Override
    public final void reportDiscardedInstances(Float successEcpm) {
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        String tag = LogTags.tag;
        logger.debug_brL6HTI(tag, () -> "NeverConfigurationCacheService.reportDiscardedInstances");

        if (!XMediatorToggles.INSTANCE.isInstanceCachingEnabled$com_weldedor_android_xmediator_core()) {
            logger.debug_brL6HTI(tag, () -> "Won't report discarded instances, toggle is off.");
            return;
        }

        if (successEcpm == null) {
            logger.debug_brL6HTI(tag, () -> "Won't report discarded instances, success ecpm is null.");
            return;
        }

        // collectionSizeOrDefault uses the queue's size as the initial list capacity.
        ArrayList<CachedInstance> cachedInstances = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(instances, 10));
        for (InstanceLoad instanceLoad : instances) {
            float ecpm = successEcpm;
            InstanceInfo info = instanceLoad.instance;
            cachedInstances.add(new CachedInstance(info.instanceId, ecpm, info.groupId));
        }
        delegate.setAll(cachedInstances);
    }
}
