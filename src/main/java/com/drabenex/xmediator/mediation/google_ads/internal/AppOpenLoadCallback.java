/*
 * Passes the outcome of a Google app open load to the mediation adapter. A loaded ad is stored on
 * the adapter before success is reported. A load error is logged and reported as a request failure
 * carrying the SDK's code and message.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final GoogleAppOpenAdapter adapter;

    public AppOpenLoadCallback(GoogleAppOpenAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(AppOpenAd loadedAd) {
        // Stored first so that isReady() already returns true when the loaded notification reaches
        // listeners.
        adapter.ad = loadedAd;
        adapter.logger.info(() -> AdapterReporter.describeLoadedResponse(loadedAd.getResponseInfo()));
        AdapterReporter.notifyLoaded(adapter, loadedAd.getResponseInfo(), adapter.logger, null);
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError e) {
        adapter.logger.info(() -> AdapterReporter.describeLoadError(e, adapter.config));

        AdapterLoadError.RequestFailed error =
            new AdapterLoadError.RequestFailed(Integer.valueOf(e.getCode()), null, e.getMessage());
        AdapterReporter.notifyLoadFailed(adapter, error, adapter.logger);
    }
}
