/*
 * Forwards full-screen content events of a Google ad to the mediation show listener of the adapter
 * it was created for. Each event reads the listener at call time and only logs the missed callback
 * when none is set. Impressions go to AdapterReporter together with the config's
 * skipNetworkImpression flag.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final FullScreenAdapter adapter;

    public InterstitialShowCallback(final FullScreenAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClicked() {
        adapter.logger.debug(() -> "onAdClicked");

        AdapterShowListener showListener = adapter.getShowListener();
        if (showListener != null) {
            showListener.onClicked();
            return;
        }
        AdapterReporter.logMissingListener(adapter.logger, "onClicked");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adapter.logger.debug(() -> "onAdDismissedFullScreenContent");

        AdapterShowListener showListener = adapter.getShowListener();
        if (showListener != null) {
            showListener.onDismissed();
            return;
        }
        AdapterReporter.logMissingListener(adapter.logger, "onDismissed");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError e) {
        adapter.logger.error(() -> AdapterReporter.describeAdError(e));

        // Only the SDK error code is passed on. The message is logged above, but the show error's
        // second field is left null.
        AdapterShowError.ShowFailed error = new AdapterShowError.ShowFailed(Integer.valueOf(e.getCode()), null);
        AdapterShowListener showListener = adapter.getShowListener();
        if (showListener != null) {
            showListener.onFailedToShow(error);
            return;
        }
        AdapterReporter.logMissingListener(adapter.logger, "onFailedToShow");
    }

    @Override
    public void onAdImpression() {
        adapter.logger.debug(() -> "onAdImpression");

        // Unlike the other events, the impression is not sent straight to the listener;
        // AdapterReporter receives the adapter, the logger and the skip flag.
        AdapterReporter.notifyImpression(adapter, adapter.logger, adapter.config.skipNetworkImpression);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        adapter.logger.debug(() -> "onAdShowedFullScreenContent");

        AdapterShowListener showListener = adapter.getShowListener();
        if (showListener != null) {
            showListener.onShowed();
            return;
        }
        AdapterReporter.logMissingListener(adapter.logger, "onShowed");
    }
}
