/*
 * Loads a Google Ad Manager banner of the configured size for one ad unit and keeps the loaded
 * view for the banner host. load builds the request and hands this object to the ad loader, both
 * as the receiver of the loaded view and wrapped in an AdMobListener for the other events.
 * onAdManagerAdViewLoaded stores the view and tells the load listener through AdapterReporter, and
 * onLoadFailed reports a RequestFailed. destroy takes the view out of its parent and destroys it.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.drabenex.xmediator.core.domain.banner.BannerAdapter;
import com.drabenex.xmediator.core.domain.banner.BannerSize;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.OnAdManagerAdViewLoadedListener;

import java.lang.ref.WeakReference;

/**
 * A banner loaded through an ad loader: the loaded view comes back through
 * {@link #onAdManagerAdViewLoaded}, the failures, impressions and clicks through
 * {@link AdMobListener}.
 */
public final class AdContext implements BannerAdapter, OnAdManagerAdViewLoadedListener {
    public final AdUnitConfig params;
    public final BannerSize size;
    public final Context context;
    public final AdEventLogger logger;
    public final WeakReference<Activity> activityRef;
    /**
     * Set by the banner host. AdapterReporter reads it to report load results and logs a warning
     * when it is null.
     */
    private LoadableListener loadListener;
    private AdapterShowListener showListener;
    private View view;
    /**
     * Starts true until the host sets it.
     */
    private boolean networkImpressionAware = true;

    public AdContext(
        final AdUnitConfig params,
        final BannerSize size,
        final Application context,
        final AdEventLogger logger,
        final WeakReference<Activity> activityRef
    ) {
        this.params = params;
        this.size = size;
        this.context = context;
        this.logger = logger;
        this.activityRef = activityRef;
    }

    /** A log line naming the ad unit. */
    public String logMessage(String message) {
        // With ad unit id "unit-1", "Adapter load() called" becomes "[unit-1] Adapter load()
        // called".
        return "[" + params.adUnitId + "] " + message;
    }

    @Override
    public void load() {
        logger.debug(() -> logMessage("Adapter load() called"));
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // The request parameters become custom targeting first. Then the request agent is set, and
        // the Ad Manager options are applied while the request is built.
        AdRequestFactory.applyParameters(builder, params.requestParameters);
        builder.setRequestAgent(params.requestAgent);
        AdManagerAdRequest request = AdManagerRequestFactory.buildRequest(builder, activityRef, params.adManagerOptions).build();
        // The load context is the activity while it lives, else the application. The ad size comes
        // from the BannerSize width and height.
        new AdLoader.Builder(LoadContextProvider.getContext(params, activityRef, context), params.adUnitId)
            .forAdManagerAdView(this, new AdSize(size.getWidth(), size.getHeight()))
            .withAdListener(new AdMobListener(this))
            .build()
            .loadAd(request);
    }

    @Override
    public void onAdManagerAdViewLoaded(AdManagerAdView loadedView) {
        // The view is stored before notifying, so getView already returns it when the load
        // listener runs.
        view = loadedView;
        logger.info(() -> logMessage(AdapterReporter.describeLoadedResponse(loadedView.getResponseInfo())));
        // The inspection is null here, so the listener gets an empty extra map in its load info.
        AdapterReporter.notifyLoaded(this, loadedView.getResponseInfo(), logger, null);
    }

    public void onLoadFailed(LoadAdError error) {
        logger.info(() -> logMessage(AdapterReporter.describeLoadError(error, params)));
        // The failure keeps Google's error code and message, with no cause.
        AdapterReporter.notifyLoadFailed(this,
            new AdapterLoadError.RequestFailed(Integer.valueOf(error.getCode()), null, error.getMessage()), logger);
    }

    @Override
    public void destroy() {
        logger.debug(() -> logMessage("Adapter destroy() called"));
        View oldView = view;
        // The field is cleared before the teardown, so getView returns null from here on.
        view = null;
        // Only an AdManagerAdView is detached and destroyed; any other view set through setView is
        // just dropped.
        if (oldView instanceof AdManagerAdView) {
            // The view is removed only when its parent is a ViewGroup; without a parent it is
            // still destroyed.
            if (oldView.getParent() instanceof ViewGroup) {
                ((ViewGroup) oldView.getParent()).removeView(oldView);
            }
            ((AdManagerAdView) oldView).destroy();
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
        // Replaces the view without detaching or destroying the previous one.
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
}
