/*
 * Wraps a BannerAdapter and forwards view, load, load-listener and impression-awareness calls to
 * it, while keeping its own show listener. At construction it installs a BannerShowListenerProxy
 * bound to this wrapper as the wrapped adapter's show listener. Events held in pendingCallbacks
 * are replayed in list order to the next non-null listener given to setShowListener, and are then
 * dropped. Expiration and ad-space calls are passed on only when the wrapped adapter implements
 * those interfaces.
 */
package com.weldedor.android.xmediator.core.internal;

import android.view.View;

import androidx.annotation.NonNull;

import com.drabenex.xmediator.core.domain.banner.AdSpaceUpdatable;
import com.drabenex.xmediator.core.domain.banner.BannerAdapter;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class BannerAdapterWrapper implements BannerAdapter, AdSpaceUpdatable, Expirable {

    public final BannerAdapter adapter;
    /**
     * Receives the wrapped adapter first during destroy; the constructor always sets it to
     * NonNullConsumer.INSTANCE.
     */
    public final ValueConsumer releaser;
    /**
     * Show events waiting for a listener; each setShowListener call empties it.
     */
    public final ArrayList<ShowEvent> pendingCallbacks = new ArrayList<>();
    public AdapterShowListener showListener;

    public BannerAdapterWrapper(@NonNull BannerAdapter adapter) {
        ValueConsumer releaser = NonNullConsumer.INSTANCE;
        this.adapter = adapter;
        this.releaser = releaser;

        // Replaces any show listener the wrapped adapter had with a proxy that refers back to this
        // wrapper.
        adapter.setShowListener(new BannerShowListenerProxy(this));
    }

    @Override
    public void setView(View view) {
        adapter.setView(view);
    }

    @Override
    public View getView() {
        return adapter.getView();
    }

    @Override
    public void destroy() {
        // The releaser sees the adapter before it is destroyed, and the proxy is detached last,
        // which drops the adapter's link back to this wrapper.
        releaser.accept(adapter);
        adapter.destroy();
        adapter.setShowListener(null);
    }

    @Override
    public void setShowListener(AdapterShowListener showListener) {
        // Hand the queued events to the new listener before storing it
        Iterable<ShowEvent> pending = CollectionsKt.toMutableList(pendingCallbacks);
        // The list is copied and cleared before replay, so it is already empty while events are
        // dispatched.
        pendingCallbacks.clear();

        for (ShowEvent pendingEvent : pending) {
            // A null listener discards the queued events instead of keeping them for later.
            if (showListener != null)
                ShowEventDispatcher.dispatch(showListener, pendingEvent);
        }
        this.showListener = showListener;
    }

    @Override
    public AdapterShowListener getShowListener() {
        return showListener;
    }

    @Override
    public void setLoadListener(LoadableListener loadableListener) {
        adapter.setLoadListener(loadableListener);
    }

    @Override
    public LoadableListener getLoadListener() {
        return adapter.getLoadListener();
    }

    @Override
    public void load() {
        adapter.load();
    }

    @Override
    public void setExpirationListener(AdapterExpirationListener expirationListener) {
        // Adapters that are not Expirable ignore the listener, and the getter then returns null.
        Expirable expirable = adapter instanceof Expirable ? (Expirable) adapter : null;
        if (expirable != null) {
            expirable.setExpirationListener(expirationListener);
        }
    }

    @Override
    public AdapterExpirationListener getExpirationListener() {
        Expirable expirable = adapter instanceof Expirable ? (Expirable) adapter : null;
        return expirable != null ? expirable.getExpirationListener() : null;
    }

    @Override
    public void setNetworkImpressionAware(boolean networkImpressionAware) {
        adapter.setNetworkImpressionAware(networkImpressionAware);
    }

    @Override
    public boolean getNetworkImpressionAware() {
        return adapter.getNetworkImpressionAware();
    }

    @Override
    public void updateAdSpace(@NonNull String adSpace) {
        // This is a no-op when the wrapped adapter cannot update its ad space.
        if (adapter instanceof AdSpaceUpdatable) {
            ((AdSpaceUpdatable) adapter).updateAdSpace(adSpace);
        }
    }
}
