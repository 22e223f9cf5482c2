/*
 * Adapts a Google Ad Manager banner view to the mediation's banner adapter contract. Each call to
 * load builds a fresh AdManagerAdView, sized from the BannerSize, and hands it a BannerAdListener
 * that receives the adapter itself. When the ad-quality monitor returns a wrapper, the view gets
 * that wrapper instead. The load then sends a request assembled from the ad unit's config. destroy
 * detaches and destroys the current view. The adapter keeps that view in both adView and view, so
 * getView returns the last loaded view until destroy or setView changes it. Expiration listeners
 * pass through expirationRelay rather than a plain field.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitor;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityMediation;
import com.drabenex.xmediator.core.domain.adquality.infrastructure.service.AdQualityServiceProvider;
import com.drabenex.xmediator.core.domain.banner.BannerAdapter;
import com.drabenex.xmediator.core.domain.banner.BannerSize;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable;
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.lang.ref.WeakReference;

/**
 * The Google (Ad Manager) banner adapter. Each load makes a new view; its events and ad-quality
 * blocks come back through {@link BannerAdListener}.
 */
public final class GoogleBannerAdapter implements BannerAdapter, Expirable {
    public final AdUnitConfig config;
    public final BannerSize size;
    public final Context context;
    public final AdEventLogger logger;
    public final WeakReference<Activity> activityRef;
    /**
     * The relay object is created once and never replaced. Getting or setting the expiration
     * listener only reads or swaps its delegate.
     */
    public final ExpirationRelay expirationRelay = new ExpirationRelay();
    public AdManagerAdView adView;
    private LoadableListener loadListener;
    private AdapterShowListener showListener;
    /**
     * Starts as the same object as adView after each load, but setView can replace it on its own.
     * destroy clears both fields.
     */
    private View view;
    /**
     * Defaults to true. BannerAds reads this after placing the view: when it is false, BannerAds
     * reports an impression itself instead of waiting for one from the network.
     */
    private boolean networkImpressionAware = true;

    public GoogleBannerAdapter(
        final AdUnitConfig config,
        final BannerSize size,
        final Application context,
        final AdEventLogger logger,
        final WeakReference<Activity> activityRef
    ) {
        this.config = config;
        this.size = size;
        this.context = context;
        this.logger = logger;
        this.activityRef = activityRef;
    }

    @Override
    public void load() {
        logger.debug(() -> "Adapter load() called");
        // LoadContextProvider chooses the view's context from the config, the weak activity
        // reference and the application context passed to the constructor.
        AdManagerAdView newView = new AdManagerAdView(LoadContextProvider.getContext(config, activityRef, context));
        newView.setAdUnitId(config.adUnitId);
        // Only one size is requested, taken from the BannerSize's width and height.
        newView.setAdSizes(new AdSize(size.getWidth(), size.getHeight()));
        // The view gets the listener the ad-quality monitor hands back, which reports blocks to
        // the same BannerAdListener.
        AdQualityAdMonitor monitor = AdQualityServiceProvider.getService().monitor(
            new AdQualityAdInfo(newView, config.adUnitId, AdType.BANNER, AdQualityMediation.ADMANAGER));
        BannerAdListener listener = new BannerAdListener(this);
        // When the ad-quality service returns no monitor, the BannerAdListener is set directly.
        // Otherwise the object from monitor.start is cast to AdListener and set in its place.
        newView.setAdListener(monitor != null ? (AdListener) monitor.start(listener, listener) : listener);
        // Both fields are set before loadAd runs, so getView already returns the new view when the
        // request is made.
        adView = newView;
        view = newView;

        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // Order matters here. Request parameters go on first, then the request agent, and
        // AdManagerRequestFactory adds the activity- and option-based settings last, before build.
        AdRequestFactory.applyParameters(builder, config.requestParameters);
        builder.setRequestAgent(config.requestAgent);
        newView.loadAd(AdManagerRequestFactory.buildRequest(builder, activityRef, config.adManagerOptions).build());
    }

    @Override
    public void destroy() {
        logger.debug(() -> "Adapter destroy() called");
        AdManagerAdView oldView = adView;
        // Both fields are cleared before the old view is torn down. After that getView returns
        // null, and a second destroy finds nothing to release.
        adView = null;
        view = null;
        if (oldView != null) {
            // The view is removed from its parent first, so the host layout no longer holds a
            // destroyed view.
            if (oldView.getParent() instanceof ViewGroup) {
                ((ViewGroup) oldView.getParent()).removeView(oldView);
            }
            oldView.destroy();
        }
    }

    @Override
    public LoadableListener getLoadListener() {
        return loadListener;
    }

    @Override
    public void setLoadListener(LoadableListener value) {
        loadListener = value;
    }

    @Override
    public AdapterShowListener getShowListener() {
        return showListener;
    }

    @Override
    public void setShowListener(AdapterShowListener value) {
        showListener = value;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setView(View value) {
        view = value;
    }

    @Override
    public boolean getNetworkImpressionAware() {
        return networkImpressionAware;
    }

    @Override
    public void setNetworkImpressionAware(boolean value) {
        networkImpressionAware = value;
    }

    @Override
    public AdapterExpirationListener getExpirationListener() {
        return expirationRelay.delegate;
    }

    @Override
    public void setExpirationListener(AdapterExpirationListener listener) {
        expirationRelay.setDelegate(listener);
    }
}
