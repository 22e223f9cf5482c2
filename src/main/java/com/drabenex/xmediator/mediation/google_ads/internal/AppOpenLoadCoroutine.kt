/*
 * Inspects an app open ad on Dispatchers.Default, then reports the load with the adapter's stored
 * response info and the inspection result.
 */
package com.drabenex.xmediator.mediation.google_ads.internal

import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppOpenAdapter2.appOpenLoadCoroutine (ad: AppOpenAd) {
    val inspection = withContext(Dispatchers.Default) { inspector.inspectAd(ad) }
    AdapterReporter.reportLoaded(this@appOpenLoadCoroutine, this.ad?.responseInfo, logger, inspection?.value)
}
