/*
 * Receives Google Mobile Ads AdListener callbacks for an ad described by an AdContextAlt and
 * relays them. Load, open, close and swipe-click events are only logged, a load failure goes to
 * the context's onLoadFailed, and impressions and clicks are forwarded to the show listener the
 * context holds at that moment. When no show listener is present, AdapterReporter is told which
 * callback was lost instead of the event being silently dropped. Log text comes from static
 * helpers that pass a fixed label through the context's logMessage.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdMobForwardingListener extends AdListener {
    /**
     * Context supplying the logger, params, show listener and failure handling; set once in the
     * constructor.
     */
    public final AdContextAlt ad;

    public AdMobForwardingListener(AdContextAlt ad) {
        this.ad = ad;
    }

    @Override
    public void onAdLoaded() {
        final AdContextAlt adContextAlt = this.ad;
        // The message is produced inside a lambda, so formatting happens only when the logger
        // invokes it.
        adContextAlt.logger.debug(() -> AdMobForwardingListener.loadedMessage(adContextAlt));
    }

    @Override
    public void onAdOpened() {
        final AdContextAlt adContextAlt = this.ad;
        adContextAlt.logger.debug(() -> AdMobForwardingListener.openedMessage(adContextAlt));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // No logging here; the context handles the failure itself.
        this.ad.onLoadFailed(error);
    }

    @Override
    public void onAdImpression() {
        final AdContextAlt adContextAlt = this.ad;
        adContextAlt.logger.info(() -> AdMobForwardingListener.impressionMessage(adContextAlt));
        AdContextAlt adContextAlt2 = this.ad;
        AdEventLogger logger = adContextAlt2.logger;
        // With skipNetworkImpression set, the impression is still logged but never forwarded, so
        // the show listener gets no onNetworkImpression for this ad.
        if (adContextAlt2.params.skipNetworkImpression) {
            return;
        }
        // The show listener is fetched at event time rather than cached, so it reflects whatever
        // the context holds when the impression arrives.
        AdapterShowListener showListener = adContextAlt2.getShowListener();
        if (showListener != null) {
            showListener.onNetworkImpression();
        } else {
            AdapterReporter.reportMissingListener(logger, "onNetworkImpression");
        }
    }

    @Override
    public void onAdClicked() {
        final AdContextAlt adContextAlt = this.ad;
        adContextAlt.logger.debug(() -> AdMobForwardingListener.clickedMessage(adContextAlt));
        AdContextAlt adContextAlt2 = this.ad;
        AdEventLogger logger = adContextAlt2.logger;
        // Clicks are always forwarded; unlike impressions, no params flag can suppress them.
        AdapterShowListener showListener = adContextAlt2.getShowListener();
        if (showListener != null) {
            showListener.onClicked();
        } else {
            AdapterReporter.reportMissingListener(logger, "onClicked");
        }
    }

    @Override
    public void onAdClosed() {
        final AdContextAlt adContextAlt = this.ad;
        adContextAlt.logger.debug(() -> AdMobForwardingListener.closedMessage(adContextAlt));
    }

    @Override
    public void onAdSwipeGestureClicked() {
        final AdContextAlt adContextAlt = this.ad;
        adContextAlt.logger.debug(() -> AdMobForwardingListener.swipeClickedMessage(adContextAlt));
    }

    /**
     * Each helper hands a fixed label to logMessage, which formats it for this ad's context.
     */
    public static final String loadedMessage(AdContextAlt adContextAlt) {
        return adContextAlt.logMessage("Ad Loaded");
    }

    public static final String openedMessage(AdContextAlt adContextAlt) {
        return adContextAlt.logMessage("Ad Opened");
    }

    public static final String impressionMessage(AdContextAlt adContextAlt) {
        return adContextAlt.logMessage("Impression");
    }

    public static final String clickedMessage(AdContextAlt adContextAlt) {
        return adContextAlt.logMessage("Clicked");
    }

    public static final String closedMessage(AdContextAlt adContextAlt) {
        return adContextAlt.logMessage("Ad Closed");
    }

    public static final String swipeClickedMessage(AdContextAlt adContextAlt) {
        return adContextAlt.logMessage("Ad Swipe Gesture Clicked");
    }
}
