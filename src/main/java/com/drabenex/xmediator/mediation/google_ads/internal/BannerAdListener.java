/*
 * Turns banner ad view events and ad quality block events into mediation callbacks on the owning
 * banner adapter. Each show event looks up the adapter's current show listener at call time; when
 * none is attached, it only logs which callback was missed. Blocked ads become expiration events
 * through the adapter's expiration relay. Load results are reported with the response info of the
 * adapter's current ad view.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdBlockedInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo;
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitorListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener;
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public final class BannerAdListener extends AdListener implements AdQualityAdMonitorListener {
    public final GoogleBannerAdapter adapter;

    public BannerAdListener(GoogleBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdBlocked(AdQualityAdInfo adInfo, AdQualityAdBlockedInfo blockedInfo) {
        adapter.logger.info(() -> "onAdBlocked: " + adInfo.getMediation() + " : " + adInfo.getAdUnitId() + ". Info: " + blockedInfo);

        // Works on the relay's fields directly instead of calling its onExpired, with the same
        // effect. Without a delegate, the info is stored as pending, replacing any earlier one,
        // and is replayed once a non-null delegate is set.
        ExpirationRelay relay = adapter.expirationRelay;
        AdapterExpirationInfo expirationInfo = AdQualityExpirationMapper.toExpirationInfo(blockedInfo);
        AdapterExpirationListener delegate = relay.delegate;
        if (delegate == null) {
            // Held until a delegate is attached.
            relay.pendingInfo = expirationInfo;
            return;
        }
        delegate.onExpired(expirationInfo);
    }

    @Override
    public void onAdClosed() {
        adapter.logger.debug(() -> "onAdClosed");

        AdapterShowListener showListener = adapter.getShowListener();
        if (showListener != null) {
            showListener.onDismissed();
            return;
        }
        AdapterReporter.logMissingListener(adapter.logger, "onDismissed");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adapter.logger.info(() -> AdapterReporter.describeLoadError(error, adapter.config));

        AdapterLoadError.RequestFailed response =
            new AdapterLoadError.RequestFailed(Integer.valueOf(error.getCode()), null, error.getMessage());
        AdapterReporter.notifyLoadFailed(this.adapter, response, adapter.logger);
    }

    @Override
    public void onAdImpression() {
        adapter.logger.debug(() -> "onAdImpression");

        // When the config skips network impressions, nothing is forwarded and no missing-listener
        // log is written.
        if (adapter.config.skipNetworkImpression) {
            return;
        }
        AdapterShowListener showListener = adapter.getShowListener();
        if (showListener != null) {
            showListener.onNetworkImpression();
            return;
        }
        AdapterReporter.logMissingListener(adapter.logger, "onNetworkImpression");
    }

    @Override
    public void onAdLoaded() {
        // adView may still be null here; the null response info is then passed on both for logging
        // and for the loaded notification.
        adapter.logger.info(() -> AdapterReporter.describeLoadedResponse(adapter.adView != null ? adapter.adView.getResponseInfo() : null));

        AdManagerAdView adView = adapter.adView;
        AdapterReporter.notifyLoaded(adapter, adView != null ? adView.getResponseInfo() : null, adapter.logger, null);
    }

    @Override
    public void onAdOpened() {
        // An opened banner is reported as a click followed by a show. The listener is fetched
        // again before the second call, so each call uses whatever listener is attached at that
        // moment.
        adapter.logger.debug(() -> "onAdOpened");

        AdapterShowListener showListener = adapter.getShowListener();
        if (showListener != null) {
            showListener.onClicked();
        } else {
            AdapterReporter.logMissingListener(adapter.logger, "onClicked");
        }

        AdapterShowListener showListenerForShowed = adapter.getShowListener();
        if (showListenerForShowed != null) {
            showListenerForShowed.onShowed();
            return;
        }
        AdapterReporter.logMissingListener(adapter.logger, "onShowed");
    }
}
