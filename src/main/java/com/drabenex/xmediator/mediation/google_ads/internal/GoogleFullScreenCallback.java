/*
 * Receives Google fullscreen events for a GoogleRewardedAdapter, logs each one through the
 * adapter's logger, and forwards it to the adapter's show listener. The listener is read from the
 * adapter each time an event arrives, and when none is set, reportMissingListener records the
 * event name instead. Impressions go to AdapterReporter.reportImpression rather than to the show
 * listener.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import androidx.annotation.NonNull;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Provides fullscreen callback delegation for the Google rewarded adapter.
 *
 * <p>Forwards show success/failure, dismissal, clicks and impressions to the adapter's show
 * listener while logging adapter-specific diagnostics.</p>
 */
public final class GoogleFullScreenCallback extends FullScreenContentCallback {
    public final GoogleRewardedAdapter adapter;

    /**
     * Creates the fullscreen callback forwarder for [adapter].
     */
    public GoogleFullScreenCallback(GoogleRewardedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // The full Google error is logged here, because only its code survives the mapping below.
        adapter.logger.error(() -> AdapterReporter.formatAdError(adError));
        // The Google error code is kept, and the second argument is left null.
        AdapterShowError.ShowFailed error = new AdapterShowError.ShowFailed(adError.getCode(), null);
        AdapterShowListener showListener = adapter.getShowListener();
        if (showListener != null) {
            showListener.onFailedToShow(error);
        } else {
            AdapterReporter.reportMissingListener(adapter.logger, "onFailedToShow");
        }
    }

    @Override
    public void onAdImpression() {
        adapter.logger.debug(() -> "onAdImpression");
        // The config's responseHolder is passed so the impression is reported against the response
        // that produced the ad.
        AdapterReporter.reportImpression(adapter, adapter.logger, adapter.config.responseHolder);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        adapter.logger.debug(() -> "onAdShowedFullScreenContent");
        AdapterShowListener showListener = adapter.getShowListener();
        if (showListener != null) {
            showListener.onShowed();
        } else {
            AdapterReporter.reportMissingListener(adapter.logger, "onShowed");
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adapter.logger.debug(() -> "onAdDismissedFullScreenContent");
        // The listener is looked up per event, so a listener set after this callback was created
        // still receives later events.
        AdapterShowListener showListener = adapter.getShowListener();
        if (showListener != null) {
            showListener.onDismissed();
        } else {
            AdapterReporter.reportMissingListener(adapter.logger, "onDismissed");
        }
    }

    @Override
    public void onAdClicked() {
        adapter.logger.debug(() -> "onAdClicked");
        AdapterShowListener showListener = adapter.getShowListener();
        if (showListener != null) {
            showListener.onClicked();
        } else {
            AdapterReporter.reportMissingListener(adapter.logger, "onClicked");
        }
    }
}
