/*
 * Supplies the loadable shown by a banner by drawing entries from an AdCache. consume polls the
 * cache and, when an entry is there, makes that entry's loadable and load result current.
 * peekLoadable and getPo only report the current pair, without touching the cache.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

public final class BannerLoadableSource implements AdResult {
    public final AdCache cache;
    public InternalLoadResult currentPo;
    public Loadable currentLoadable;

    public static final String emptyCacheMessage() {
        return "AdPromiseBanner Cache is empty when consuming";
    }

    @Override
    public final Loadable consume() {
        AdEvents adEvents = cache.poll();
        // On an empty cache only a warning is logged and the previous loadable is returned again.
        // Before any successful poll, that is the PlaceholderLoadable.
        if (adEvents != null) {
            currentLoadable = adEvents.loadable;
            adEvents.markConsumed();
            currentPo = adEvents.loadResult;
        } else {
            XMediatorLogger.INSTANCE.warning_brL6HTI(AdRepositoryLog.category, BannerLoadableSource::emptyCacheMessage);
        }
        return currentLoadable;
    }

    @Override
    public final Loadable peekLoadable() {
        return this.currentLoadable;
    }

    @Override
    public final InternalLoadResult getPo() {
        return this.currentPo;
    }

    public BannerLoadableSource(AdCache cache, InternalLoadResult po) {
        this.cache = cache;
        this.currentPo = po;
        // Starting with a placeholder gives peekLoadable and consume a value before the first
        // entry is polled.
        this.currentLoadable = new PlaceholderLoadable();
    }
}
