/*
 * Implements the post-bid FairBid mediation network: it reports initialization state, starts the
 * SDK through InitUtils and builds banner, interstitial and rewarded adapters from a parameter
 * map. initialize stores the foreground activity and the xifa value. The interstitial and rewarded
 * factories pass that xifa into each adapter, so adapters created before initialize receive the
 * placeholder. All three factories first compare the child-directed flag in the incoming params
 * with lastConsent and refuse creation when it differs, then parse their load parameters and
 * return any parse failure unchanged. Failures come back as AdapterLoadError.RequestFailed inside
 * Either rather than as exceptions.
 */
package com.drabenex.xmediator.mediation.fairbid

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
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.domain.entities.Consent
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidInitParams
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidLoadParams
import com.drabenex.xmediator.mediation.fairbid.postbid.FairBidManualRefreshBannerAdapter
import com.drabenex.xmediator.mediation.fairbid.postbid.FairBidPostbidBannerAdapter
import com.drabenex.xmediator.mediation.fairbid.postbid.FairBidPostbidBannerLoadParams
import com.drabenex.xmediator.mediation.fairbid.postbid.FairBidPostbidInterstitialAdapter
import com.drabenex.xmediator.mediation.fairbid.postbid.FairBidPostbidRewardedAdapter
import com.drabenex.xmediator.mediation.fairbid.utils.InitUtils
import com.drabenex.xmediator.mediation.fairbid.utils.fairBidPostbid
import com.drabenex.xmediator.mediation.fairbid.utils.lastConsent
import com.fyber.FairBid

import java.lang.ref.WeakReference

import kotlin.Unit

class XMediatorFairBidPostbidMediationNetwork : MediationNetwork {
    private var initialized = false
    private var context: Context? = null

    private var activityWeakReference: WeakReference<Activity?> = WeakReference(null)
    /**
     * This placeholder holds until initialize runs; interstitial and rewarded adapters copy
     * whatever value this field holds at the moment they are created.
     */
    private var xifa: String = "xifa_not_set"

    override suspend fun isInitialized(params: Map<String, Any?>, applicationContext: Context): Either<AdapterLoadError, Boolean> {
        context = applicationContext

        // Sets the shared flag on XMediatorFairBidMediationNetwork as a side effect of every
        // initialization check.
        XMediatorFairBidMediationNetwork.isToggleBannerV2 = true

        // The SDK's started state is the whole answer: params are not consulted, and this path
        // never returns an error.
        val isInitialized = FairBid.assertStarted()
        XMediatorLogger.info(Category.fairBidPostbid) {
            "isInitialized: $isInitialized"
        }
        return success(isInitialized)
    }

    override suspend fun initialize(
        params: Map<String, Any?>, applicationContext: Context, activity: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        // Parameters are validated before the activity is checked, so bad params are reported
        // ahead of a missing activity, and a parse error is returned as is.
        val initParams = when (val result = FairBidInitParams.createFrom(params)) {
            is Either.Error -> return error(result.error)
            is Either.Success -> result.value
        }
        val foregroundActivity = activity.get() ?: return activityNotFoundError()

        activityWeakReference = WeakReference(foregroundActivity)
        // A missing key or a non-String value falls back to unknown_xifa, which differs from the
        // field's initial placeholder.
        xifa = params["xifa"] as? String ?: "unknown_xifa"
        // config runs before init, both with the same activity and with the consent from
        // initParams; the Either returned by init is this method's result.
        InitUtils.config(foregroundActivity, applicationContext, initParams.consent, xifa, initParams)
        return InitUtils.init(initParams, initParams.consent, foregroundActivity)
    }


    override suspend fun createBannerAdapter(
        bannerSize: BannerSize,
        params: Map<String, Any?>,
        application: Application,
        activityWeakReference: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> {
        // Copied to a local so the null check and the comparison read one value. For example, a
        // saved isChildDirected of true against params giving false yields
        // is_child_directed_changed, while with no saved consent any params pass.
        val saveConsent = lastConsent
        if (saveConsent != null && saveConsent.isChildDirectedChanged(Consent.createFrom(params))) {
            return isChildDirectedChangedError()
        }
        // This parameter shadows the field of the same name; a cleared reference ends creation
        // with activity_not_found before the params are parsed.
        val activity = activityWeakReference.get() ?: return activityNotFoundError()
        val bannerParams = when (val result = FairBidPostbidBannerLoadParams.createFrom(params)) {
            is Either.Error -> return error(result.error)
            is Either.Success -> result.value
        }
        // enableAutorefresh picks the adapter: true builds the auto-refreshing postbid adapter and
        // false the manual-refresh one, and both get the same params, activity and size.
        return success(
            if (bannerParams.enableAutorefresh) {
                FairBidPostbidBannerAdapter(
                    bannerParams, activity, bannerSize
                )
            } else {
                FairBidManualRefreshBannerAdapter(bannerParams, activity, bannerSize)
            }
        )
    }

    override suspend fun createInterstitialAdapter(
        params: Map<String, Any?>,
        application: Application,
        activityWeakReference: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> {
        val saveConsent = lastConsent
        if (saveConsent != null && saveConsent.isChildDirectedChanged(Consent.createFrom(params))) {
            return isChildDirectedChangedError()
        }
        val fairBidLoadParams = when (val result = FairBidLoadParams.createFrom(params)) {
            is Either.Error -> return error(result.error)
            is Either.Success -> result.value
        }
        // Unlike the banner path, no activity is required here; the adapter receives the current
        // xifa.
        return success(FairBidPostbidInterstitialAdapter(fairBidLoadParams, xifa))
    }

    /**
     * Only isChildDirected is compared; nothing else in Consent affects the check.
     */
    private fun Consent.isChildDirectedChanged(currentConsent: Consent) =
        isChildDirected != currentConsent.isChildDirected

    override suspend fun createRewardedAdapter(
        params: Map<String, Any?>,
        application: Application,
        activityWeakReference: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> {
        val saveConsent = lastConsent
        if (saveConsent != null && saveConsent.isChildDirectedChanged(Consent.createFrom(params))) {
            return isChildDirectedChangedError()
        }
        val fairBidLoadParams = when (val result = FairBidLoadParams.createFrom(params)) {
            is Either.Error -> return error(result.error)
            is Either.Success -> result.value
        }
        return success(FairBidPostbidRewardedAdapter(fairBidLoadParams, xifa))
    }

    /**
     * Shared by initialize and the banner factory for the case where the weak activity reference
     * has been cleared.
     */
    private fun activityNotFoundError() = error(
        AdapterLoadError.RequestFailed(
            error = "activity_not_found"
        )
    )

    private fun isChildDirectedChangedError() = error(
        AdapterLoadError.RequestFailed(
            error = "is_child_directed_changed"
        )
    )

}
