/*
 * Banner adapter for an already-fetched biddable ad whose view is supplied from outside. load()
 * makes no network request. It checks that the stored response for its request key can still be
 * claimed and that the view exists and has no parent, then reports success or a specific failure.
 * Listeners, the view and the impression flag all live in the shared BannerAdapterState. The
 * getters and setters only read and write that state, and destroy() delegates to it.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import android.view.View;

import com.drabenex.xmediator.core.domain.banner.BannerAdapter;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

public final class BiddableBannerAdapter implements BannerAdapter {
    public final String requestKey;
    public final String placementId;
    public final BannerAdapterState state;
    public final ResponseStore<BannerResponse> responseCache;

    public BiddableBannerAdapter(String requestKey, String placementId, BannerAdapterState state,
            BannerResponseStore responseCache) {
        this.requestKey = requestKey;
        this.placementId = placementId;
        this.state = state;
        this.responseCache = responseCache;
    }

    @Override
    public void destroy() {
        state.destroy();
    }

    @Override
    public LoadableListener getLoadListener() {
        return state.loadListener;
    }

    @Override
    public boolean getNetworkImpressionAware() {
        return state.networkImpressionAware;
    }

    @Override
    public AdapterShowListener getShowListener() {
        return state.showListener;
    }

    @Override
    public View getView() {
        return state.view;
    }

    @Override
    public void load() {
        // A cached biddable response can only be consumed once.
        if (responseCache != null && !responseCache.remove(requestKey)) {
            LoadableListener listener = state.loadListener;
            if (listener != null) {
                listener.onFailedToLoad(new AdapterLoadError.RequestFailed(null, "ALREADY_USED", null));
            }
            return;
        }

        View value = state.view;
        if (value == null) {
            XMediatorLogger.INSTANCE.error_brL6HTI(GoogleAdsLogCategory.category,
                    () -> "Banner biddable ad view is null.");
            LoadableListener listener = state.loadListener;
            if (listener != null) {
                listener.onFailedToLoad(AdapterLoadError.Unexpected.INSTANCE);
            }
            return;
        }

        // A view that already has a parent is treated as in use, and the load fails with
        // ALREADY_ATTACHED.
        if (responseCache != null && value.getParent() != null) {
            XMediatorLogger.INSTANCE.warning_brL6HTI(GoogleAdsLogCategory.category,
                    () -> "Attempted to show already attached banner.");
            LoadableListener listener = state.loadListener;
            if (listener != null) {
                listener.onFailedToLoad(new AdapterLoadError.RequestFailed(null, "ALREADY_ATTACHED", null));
            }
            return;
        }

        LoadableListener listener = state.loadListener;
        if (listener != null) {
            // Success carries the placement ID and empty extras. With no load listener set, every
            // outcome stays silent apart from the logs.
            listener.onLoaded(new AdapterLoadInfo(null, placementId, java.util.Collections.emptyMap()));
        }
    }

    @Override
    public void setLoadListener(LoadableListener value) {
        state.loadListener = value;
    }

    @Override
    public void setNetworkImpressionAware(boolean value) {
        state.networkImpressionAware = value;
    }

    @Override
    public void setShowListener(AdapterShowListener value) {
        state.showListener = value;
    }

    @Override
    public void setView(View value) {
        state.view = value;
    }
}
