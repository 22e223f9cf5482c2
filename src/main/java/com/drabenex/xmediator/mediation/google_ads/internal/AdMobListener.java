/*
 * Relays Google Mobile Ads AdListener events for an ad held in an AdContext. Loaded, opened,
 * closed and swipe-clicked events only produce debug logs, a load failure is handed to the
 * context's onLoadFailed, and impressions and clicks reach the context's current show listener. A
 * missing show listener is reported through AdapterReporter with the name of the callback that
 * could not be delivered. The logic matches AdMobForwardingListener, differing only in the context
 * type.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdMobListener extends AdListener {
    public final AdContext ad;

    public AdMobListener(AdContext ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        final AdContext adContext = this.ad;
        // The lambda defers building the message text until the logger actually calls it.
        adContext.logger.debug(() -> AdMobListener.loadedMessage(adContext));
    }

    @Override
    public void onAdOpened() {
        final AdContext adContext = this.ad;
        adContext.logger.debug(() -> AdMobListener.openedMessage(adContext));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The failure is passed through unchanged; the context decides how to log and report it.
        this.ad.onLoadFailed(error);
    }

    @Override
    public void onAdImpression() {
        final AdContext adContext = this.ad;
        adContext.logger.info(() -> AdMobListener.impressionMessage(adContext));
        AdEventLogger logger = adContext.logger;
        // When skipNetworkImpression is set the impression stops after logging, so the show
        // listener is not notified.
        if (adContext.params.skipNetworkImpression) {
            return;
        }
        // Looked up per event, so the listener present when the impression fires is the one
        // notified.
        AdapterShowListener showListener = adContext.getShowListener();
        if (showListener != null) {
            showListener.onNetworkImpression();
        } else {
            AdapterReporter.reportMissingListener(logger, "onNetworkImpression");
        }
    }

    @Override
    public void onAdClicked() {
        final AdContext adContext = this.ad;
        adContext.logger.debug(() -> AdMobListener.clickedMessage(adContext));
        AdEventLogger logger = adContext.logger;
        // Clicks have no skip flag and are forwarded whenever a listener exists.
        AdapterShowListener showListener = adContext.getShowListener();
        if (showListener != null) {
            showListener.onClicked();
        } else {
            AdapterReporter.reportMissingListener(logger, "onClicked");
        }
    }

    @Override
    public void onAdClosed() {
        final AdContext adContext = this.ad;
        adContext.logger.debug(() -> AdMobListener.closedMessage(adContext));
    }

    @Override
    public void onAdSwipeGestureClicked() {
        final AdContext adContext = this.ad;
        adContext.logger.debug(() -> AdMobListener.swipeClickedMessage(adContext));
    }

    /**
     * Each helper wraps a fixed label with the context's logMessage formatting.
     */
    public static final String loadedMessage(AdContext adContext) {
        return adContext.logMessage("Ad Loaded");
    }

    public static final String openedMessage(AdContext adContext) {
        return adContext.logMessage("Ad Opened");
    }

    public static final String impressionMessage(AdContext adContext) {
        return adContext.logMessage("Impression");
    }

    public static final String clickedMessage(AdContext adContext) {
        return adContext.logMessage("Clicked");
    }

    public static final String closedMessage(AdContext adContext) {
        return adContext.logMessage("Ad Closed");
    }

    public static final String swipeClickedMessage(AdContext adContext) {
        return adContext.logMessage("Ad Swipe Gesture Clicked");
    }
}
