/*
 * Receives app open load results from the SDK and passes them to the adapter: failures become
 * RequestFailed load errors, and loaded ads are stored on the adapter and reported.
 */
package com.drabenex.xmediator.mediation.google_ads.internal

import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AppOpenLoadListener(private val adapter: AppOpenAdapter2) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        adapter.logger.logCallback { AdapterReporter.loadFailedMessage(error, adapter.config) }
        AdapterReporter.reportLoadError(
            adapter,
            AdapterLoadError.RequestFailed(
                code = error.code,
                error = error.message
            ),
            adapter.logger
        )
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        // The ad is stored before reporting because the coroutine report reads the adapter's ad,
        // not the one passed in.
        adapter.ad = ad
        adapter.logger.logCallback { AdapterReporter.responseInfoMessage(ad.responseInfo) }
        if (adapter.config.useCoroutines) {
            // Each coroutine load stores a new Main scope on the adapter, and inspection runs
            // inside it.
            adapter.scope = CoroutineScope(Dispatchers.Main)
            adapter.scope?.launch { adapter.appOpenLoadCoroutine(ad) }
        } else {
            AdapterReporter.reportLoaded(adapter, ad.responseInfo, adapter.logger, null)
        }
    }
}
