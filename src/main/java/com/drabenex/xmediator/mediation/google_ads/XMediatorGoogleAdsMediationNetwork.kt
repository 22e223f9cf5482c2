/*
 * Creates the Google Ads adapters for the mediation layer. Every create call first builds an
 * AdUnitConfig through config, which reads only "ad_unit_id" and leaves all other settings at
 * their defaults: no request agent, extras or request parameters. It then wraps that config in the
 * format's adapter, each with its own AdEventLogger tagged with TAG. initialize and isInitialized
 * succeed for any params.
 */
package com.drabenex.xmediator.mediation.google_ads

import android.app.Activity
import android.app.Application
import android.content.Context
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.mediation.google_ads.internal.AdEventLogger
import com.drabenex.xmediator.mediation.google_ads.internal.AdInspector
import com.drabenex.xmediator.mediation.google_ads.internal.AdRequestLoader
import com.drabenex.xmediator.mediation.google_ads.internal.AdStringFetcher
import com.drabenex.xmediator.mediation.google_ads.internal.AdUnitConfig
import com.drabenex.xmediator.mediation.google_ads.internal.FullScreenAdapter
import com.drabenex.xmediator.mediation.google_ads.internal.GoogleBannerAdapter
import com.drabenex.xmediator.mediation.google_ads.internal.GoogleRewardedAdapter2
import java.lang.ref.WeakReference

/**
 * The Google Ads network: its adapters for an ad unit named by the instance's "ad_unit_id". The
 * Mobile Ads SDK starts itself on the first request, so initialize has nothing to start.
 */
class XMediatorGoogleAdsMediationNetwork : MediationNetwork {
    override suspend fun initialize(params: Map<String, Any?>, applicationContext: Context, activity: WeakReference<Activity>): Either<AdapterLoadError, Unit> =
        success(Unit)

    /**
     * Answers true for any params, even before initialize has been called.
     */
    override suspend fun isInitialized(params: Map<String, Any?>, applicationContext: Context): Either<AdapterLoadError, Boolean> =
        success(true)

    /**
     * Interstitials use FullScreenAdapter, which gets the caller's activity reference and loads
     * with that activity while it lives.
     */
    override suspend fun createInterstitialAdapter(params: Map<String, Any?>, application: Application, activityWeakReference: WeakReference<Activity>): Either<AdapterLoadError, InterstitialAdapter> =
        config(params).map { FullScreenAdapter(it, application, AdEventLogger(TAG), activityWeakReference) }

    override suspend fun createRewardedAdapter(params: Map<String, Any?>, application: Application, activityWeakReference: WeakReference<Activity>): Either<AdapterLoadError, RewardedAdapter> =
        config(params).map {
            // The rewarded adapter gets a new WeakReference made from the activity alive at this
            // moment, which holds null if the activity is already gone. The request loader gets
            // the caller's own reference.
            GoogleRewardedAdapter2(it, WeakReference(activityWeakReference.get()), application, AdEventLogger(TAG), AdRequestLoader(AdStringFetcher(TAG), it, activityWeakReference), AdInspector())
        }

    /**
     * The banner size is passed through unchanged and later sets the Google AdSize.
     */
    override suspend fun createBannerAdapter(bannerSize: BannerSize, params: Map<String, Any?>, application: Application, activityWeakReference: WeakReference<Activity>): Either<AdapterLoadError, BannerAdapter> =
        config(params).map { GoogleBannerAdapter(it, bannerSize, application, AdEventLogger(TAG), activityWeakReference) }

    /** Fails with InvalidConfiguration without an "ad_unit_id" (an empty one is the SDK's to refuse). */
    private fun config(params: Map<String, Any?>): Either<AdapterLoadError, AdUnitConfig> =
        (params["ad_unit_id"] as? String)?.let { success(AdUnitConfig(it)) } ?: error(AdapterLoadError.InvalidConfiguration)

    private companion object {
        // Every log line of these adapters starts with this tag, since AdEventLogger prefixes it.
        const val TAG = "GoogleAds"
    }
}
