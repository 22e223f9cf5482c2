/*
 * Loads and shows a Google app open ad for one configured ad unit. onLoad builds an Ad Manager
 * request from the config and starts an asynchronous load, whose callback stores the result in ad.
 * isReady only checks whether ad is set, and onDestroy clears it. onShowed attaches the show
 * callback and paid-event listener to the stored ad, then shows it.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.drabenex.xmediator.core.domain.appopen.AppOpenAdapter;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;

public final class GoogleAppOpenAdapter extends AppOpenAdapter {
    public final AdUnitConfig config;
    public final Context context;
    public final AdEventLogger logger;
    public final WeakReference<Activity> activityRef;
    /**
     * Set by AppOpenLoadCallback on success and cleared by onDestroy; it stays null after a failed
     * load.
     */
    public AppOpenAd ad;

    public GoogleAppOpenAdapter(
        final AdUnitConfig config,
        final Application context,
        final AdEventLogger logger,
        final WeakReference<Activity> activityRef
    ) {
        super();
        this.config = config;
        this.context = context;
        this.logger = logger;
        this.activityRef = activityRef;
    }

    @Override
    public boolean isReady() {
        boolean ready = this.ad != null;
        logger.debug(() -> "Adapter isReady() called - Result: " + ready);
        return ready;
    }

    @Override
    public void onDestroy() {
        logger.debug(() -> "Adapter destroy() called");

        this.ad = null;
    }

    @Override
    public void onLoad() {
        logger.debug(() -> "Adapter load() called");

        // Generic request parameters and the request agent are applied first. The builder is then
        // cast back to the Ad Manager type so the Ad Manager options can be added.
        AbstractAdRequestBuilder<?> requestBuilder =
            AdRequestFactory.applyParameters(new AdManagerAdRequest.Builder(), config.requestParameters)
                .setRequestAgent(config.requestAgent);
        AdManagerAdRequest request =
            AdManagerRequestFactory.buildRequest((AdManagerAdRequest.Builder) requestBuilder, activityRef, config.adManagerOptions).build();
        AppOpenAd.load(LoadContextProvider.getContext(config, activityRef, context), config.adUnitId, request,
            new AppOpenLoadCallback(this));
    }

    @Override
    public void onShowed(final Activity activity) {
        logger.debug(() -> "Adapter show() called");

        // Showing before a successful load reports a failure with code 0 instead of throwing.
        if (ad == null) {
            AdapterShowError.ShowFailed error = new AdapterShowError.ShowFailed(Integer.valueOf(0), "Ad was null");
            AdapterShowListener showListener = getShowListener();
            if (showListener != null) {
                showListener.onFailedToShow(error);
                return;
            }
            AdapterReporter.logMissingListener(logger, "onFailedToShow");
            return;
        }

        // Both listeners are attached before show() so that no event from this presentation is
        // missed.
        ad.setFullScreenContentCallback(new AppOpenShowCallback(this));
        AppOpenAd adForListener = ad;
        if (adForListener != null) {
            adForListener.setOnPaidEventListener(paidEventListener());
        }

        AppOpenAd adToShow = ad;
        if (adToShow != null) {
            adToShow.show(activity);
        }
    }

    public OnPaidEventListener paidEventListener() {
        // Logs the reported value, then forwards it with the skipNetworkImpression flag to
        // AdapterReporter.
        return adValue -> {
            logger.debug(() ->
                "onPaidEvent: currencyCode=" + adValue.getCurrencyCode() +
                    ", precisionType=" + adValue.getPrecisionType() +
                    ", valueMicros=" + adValue.getValueMicros());

            AdapterReporter.notifyPaidEvent(this, logger, config.skipNetworkImpression, adValue);
        };
    }
}
