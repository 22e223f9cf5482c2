/*
 * Loads and shows a Google Ad Manager interstitial for one ad unit. onLoad builds the request from
 * the unit's config and passes each outcome to AdapterReporter, which tells the load listener. A
 * loaded ad is kept in the ad field, and isReady is true exactly while that field is set. onShowed
 * shows the kept ad with an InterstitialShowCallback attached, or reports a show failure when no
 * ad is kept.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;

/**
 * The Google interstitial adapter. It is ready only between a successful load and destroy; its
 * show events come back through {@link InterstitialShowCallback}.
 */
public final class FullScreenAdapter extends InterstitialAdapter {
    public final AdUnitConfig config;
    public final Context context;
    public final AdEventLogger logger;
    public final WeakReference<Activity> activityRef;
    /**
     * Set by a successful load and cleared by onDestroy; a failed load leaves it as it was.
     */
    public InterstitialAd ad;

    public FullScreenAdapter(
        final AdUnitConfig config,
        final Application context,
        final AdEventLogger logger,
        final WeakReference<Activity> activityRef
    ) {
        this.config = config;
        this.context = context;
        this.logger = logger;
        this.activityRef = activityRef;
    }

    @Override
    public boolean isReady() {
        // Copied to a local variable because the log lambda needs an effectively final value.
        boolean ready = ad != null;
        logger.debug(() -> "Adapter isReady() called - Result: " + ready);
        return ready;
    }

    @Override
    public void onDestroy() {
        logger.debug(() -> "Adapter destroy() called");
        ad = null;
    }

    @Override
    public void onLoad() {
        logger.debug(() -> "Adapter load() called");
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // The request parameters become custom targeting, then the request agent and the Ad
        // Manager options are applied, in the same order as the banner adapter uses.
        AdRequestFactory.applyParameters(builder, config.requestParameters);
        builder.setRequestAgent(config.requestAgent);
        AdManagerAdRequest request = AdManagerRequestFactory.buildRequest(builder, activityRef, config.adManagerOptions).build();
        // Loads with the live activity when there is one, else with the application context.
        InterstitialAd.load(LoadContextProvider.getContext(config, activityRef, context), config.adUnitId, request,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd loadedAd) {
                    // Stored before notifying, so isReady() is already true for the load listener.
                    ad = loadedAd;
                    logger.info(() -> AdapterReporter.describeLoadedResponse(loadedAd.getResponseInfo()));
                    AdapterReporter.notifyLoaded(FullScreenAdapter.this, loadedAd.getResponseInfo(), logger, null);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError e) {
                    logger.info(() -> AdapterReporter.describeLoadError(e, config));
                    // The failure keeps Google's error code and message, with no cause.
                    AdapterReporter.notifyLoadFailed(FullScreenAdapter.this,
                        new AdapterLoadError.RequestFailed(Integer.valueOf(e.getCode()), null, e.getMessage()), logger);
                }
            });
    }

    @Override
    public void onShowed(final Activity activity) {
        logger.debug(() -> "Adapter show() called");
        // The field is read once, so the null check and the show use the same ad.
        InterstitialAd adToShow = ad;
        if (adToShow == null) {
            AdapterShowListener showListener = getShowListener();
            if (showListener != null) {
                // Reported with code 0. The return skips the missing-listener warning below.
                showListener.onFailedToShow(new AdapterShowError.ShowFailed(Integer.valueOf(0), "Ad was null"));
                return;
            }
            // Without a show listener, the failure is only logged as a warning.
            AdapterReporter.logMissingListener(logger, "onFailedToShow");
            return;
        }
        // The callback is attached before show() so the first events reach it.
        adToShow.setFullScreenContentCallback(new InterstitialShowCallback(this));
        adToShow.show(activity);
    }
}
