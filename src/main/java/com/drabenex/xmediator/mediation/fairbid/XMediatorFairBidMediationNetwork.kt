/*
 * Connects the FairBid SDK to the mediation layer, building bidder adapters for client-side
 * bidding and mediation adapters for interstitial, rewarded and banner ads. isInitialized records
 * the application context and the banner V2 toggle. initialize parses the init params, keeps a
 * weak reference to the activity, then runs InitUtils config followed by init. Every create method
 * first compares the child-directed flag of the incoming consent with lastConsent and fails with
 * "is_child_directed_changed" if they differ. The banner V2 toggle lives in the companion object,
 * so all instances share it and it keeps the value from the latest isInitialized call.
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
import com.drabenex.xmediator.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.xmediator.core.domain.prebid.adapters.ClientBidderNetwork
import com.drabenex.xmediator.core.domain.prebid.entities.BannerBidderConfiguration
import com.drabenex.xmediator.core.domain.prebid.entities.BidderConfiguration
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.adapter.bidder.FairBidBannerBidderAdapter
import com.drabenex.xmediator.mediation.fairbid.adapter.bidder.FairBidBannerBidderAdapterV2
import com.drabenex.xmediator.mediation.fairbid.adapter.bidder.FairBidInterstitialBidderAdapter
import com.drabenex.xmediator.mediation.fairbid.adapter.bidder.FairBidRewardedBidderAdapter
import com.drabenex.xmediator.mediation.fairbid.adapter.mediation.FairBidBannerAdapter
import com.drabenex.xmediator.mediation.fairbid.adapter.mediation.FairBidBannerAdapterV2
import com.drabenex.xmediator.mediation.fairbid.adapter.mediation.FairBidInterstitialAdapter
import com.drabenex.xmediator.mediation.fairbid.adapter.mediation.FairBidRewardedAdapter
import com.drabenex.xmediator.mediation.fairbid.domain.entities.Consent
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidBannerLoadParams
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidBannerLoadParamsV2
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidInitParams
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidLoadParams
import com.drabenex.xmediator.mediation.fairbid.utils.InitUtils
import com.drabenex.xmediator.mediation.fairbid.utils.configConsent
import com.drabenex.xmediator.mediation.fairbid.utils.fairBid
import com.drabenex.xmediator.mediation.fairbid.utils.lastConsent
import com.drabenex.xmediator.mediation.fairbid.utils.toConsent
import com.fyber.FairBid
import java.lang.ref.WeakReference

class XMediatorFairBidMediationNetwork : ClientBidderNetwork, MediationNetwork {

    /**
     * Only initialize assigns this. createBannerBidderAdapter reads it, and reading an unassigned
     * lateinit throws, so initialize must get past its activity check first.
     */
    private lateinit var activityWeakReference: WeakReference<Activity>
    /**
     * Stored by isInitialized. While it is null, the bidder create methods skip configConsent.
     */
    private var context: Context? = null
    /**
     * Passed to the interstitial and rewarded mediation adapters. It keeps this placeholder until
     * initialize runs, and initialize stores "unknown_xifa" when the "xifa" entry is missing or is
     * not a String.
     */
    private var xifa: String = "xifa_not_set"
    private var initialized = false

    /**
     * Starts nothing itself. It wraps FairBid.assertStarted() in success and, as side effects,
     * stores the context and recomputes the shared banner V2 toggle.
     */
    override suspend fun isInitialized(
        params: Map<String, Any?>,
        applicationContext: Context
    ): Either<AdapterLoadError, Boolean> {
        this.context = applicationContext
        val isStarted = FairBid.assertStarted()
        XMediatorLogger.info(Category.fairBid) { "isInitialized: $isStarted" }

        // Writes the companion property that createBannerBidderAdapter and createBannerAdapter
        // read later.
        isToggleBannerV2 = isToggleBannerV2(params)

        return success(isStarted)
    }

    override suspend fun initialize(
        params: Map<String, Any?>,
        applicationContext: Context,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        // Invalid init params return their error here, before the activity is checked or any SDK
        // setup runs.
        val fairBidInitParams =
            when (val initParams = FairBidInitParams.createFrom(params)) {
                is Either.Error -> return error(initParams.error)
                is Either.Success -> initParams.value
            }

        // A cleared weak reference returns "activity_not_found" and skips both InitUtils calls.
        val activityValue = activity.get() ?: return activityNotFoundError()
        activityWeakReference = WeakReference(activityValue)

        xifa = params["xifa"] as? String ?: "unknown_xifa"
        // The same Consent is given to config and then to init, and the result of init becomes the
        // result of this call.
        val consent = Consent.createFrom(params)
        InitUtils.config(activityValue, applicationContext, consent, xifa, fairBidInitParams)
        return InitUtils.init(fairBidInitParams, consent, activityValue)
    }

    /**
     * Converts the bidder consent and rejects a change in the child-directed flag. Otherwise it
     * applies the consent to the stored context, if there is one, before building the adapter.
     */
    override suspend fun createInterstitialBidderAdapter(config: BidderConfiguration): Either<AdapterLoadError, BidderAdapter> {
        val bidderConsent = config.consent.toConsent()
        // The local copy lets the compiler smart-cast the value after the null check.
        val lastConsent = lastConsent
        if (lastConsent != null && isChildDirectedChanged(lastConsent, bidderConsent)) {
            return isChildDirectedChangedError()
        }
        context?.let {
            configConsent(bidderConsent, it)
        }
        return success(FairBidInterstitialBidderAdapter(config))
    }

    /**
     * Follows the same consent steps as the interstitial bidder but builds the rewarded bidder
     * adapter.
     */
    override suspend fun createVideoBidderAdapter(config: BidderConfiguration): Either<AdapterLoadError, BidderAdapter> {
        val bidderConsent = config.consent.toConsent()
        val lastConsent = lastConsent
        if (lastConsent != null && isChildDirectedChanged(lastConsent, bidderConsent)) {
            return isChildDirectedChangedError()
        }
        context?.let {
            configConsent(bidderConsent, it)
        }
        return success(FairBidRewardedBidderAdapter(config))
    }

    /**
     * Follows the same consent steps, then also needs the activity stored by initialize.
     */
    override suspend fun createBannerBidderAdapter(config: BannerBidderConfiguration): Either<AdapterLoadError, BidderAdapter> {
        val bidderConsent = config.consent.toConsent()
        val lastConsent = lastConsent
        if (lastConsent != null && isChildDirectedChanged(lastConsent, bidderConsent)) {
            return isChildDirectedChangedError()
        }

        context?.let {
            configConsent(bidderConsent, it)
        }

        // A collected activity gives AdapterLoadError.Unexpected instead of a banner bidder.
        val weakActivity = activityWeakReference.get() ?: return error(AdapterLoadError.Unexpected)

        // The shared toggle from the latest isInitialized call picks the V2 or the original banner
        // bidder.
        return success(
            if (isToggleBannerV2) {
                FairBidBannerBidderAdapterV2(config, weakActivity)
            } else {
                FairBidBannerBidderAdapter(config, weakActivity)
            }
        )
    }

    /**
     * On the mediation path, nothing is checked until lastConsent exists. After that, a Consent
     * built from params must keep the same child-directed flag.
     */
    override suspend fun createInterstitialAdapter(
        params: Map<String, Any?>, application: Application, activityWeakReference: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> {
        lastConsent?.let { consentStored ->
            if (isChildDirectedChanged(consentStored, Consent.createFrom(params))) {
                return isChildDirectedChangedError()
            }
        }

        // A parse failure from FairBidLoadParams is returned unchanged.
        val fairBidLoadParams =
            when (val adapterParams = FairBidLoadParams.createFrom(params)) {
                is Either.Error -> return error(adapterParams.error)
                is Either.Success -> adapterParams.value
            }

        // Uses the xifa stored by initialize, or the placeholder if initialize never ran.
        return success(FairBidInterstitialAdapter(fairBidLoadParams, xifa))
    }

    /**
     * Runs the same checks as createInterstitialAdapter but builds the rewarded adapter.
     */
    override suspend fun createRewardedAdapter(
        params: Map<String, Any?>, application: Application, activityWeakReference: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> {
        lastConsent?.let { consentStored ->
            if (isChildDirectedChanged(consentStored, Consent.createFrom(params))) {
                return isChildDirectedChangedError()
            }
        }

        val fairBidLoadParams =
            when (val adapterParams = FairBidLoadParams.createFrom(params)) {
                is Either.Error -> return error(adapterParams.error)
                is Either.Success -> adapterParams.value
            }

        return success(FairBidRewardedAdapter(fairBidLoadParams, xifa))
    }

    /**
     * The toggle chooses both the params parser and the adapter class. Only the original adapter
     * receives bannerSize.
     */
    override suspend fun createBannerAdapter(
        bannerSize: BannerSize,
        params: Map<String, Any?>,
        application: Application,
        activityWeakReference: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> {
        lastConsent?.let { consentStored ->
            if (isChildDirectedChanged(consentStored, Consent.createFrom(params))) {
                return isChildDirectedChangedError()
            }
        }

        return if (isToggleBannerV2) {
            val fairBidLoadParams =
                when (val adapterParams = FairBidBannerLoadParamsV2.createFrom(params)) {
                    is Either.Error -> return error(adapterParams.error)
                    is Either.Success -> adapterParams.value
                }
            success(FairBidBannerAdapterV2(fairBidLoadParams, activityWeakReference))
        } else {
            val fairBidLoadParams =
                when (val adapterParams = FairBidBannerLoadParams.createFrom(params)) {
                    is Either.Error -> return error(adapterParams.error)
                    is Either.Success -> adapterParams.value
                }

            success(FairBidBannerAdapter(fairBidLoadParams, activityWeakReference, bannerSize))
        }
    }

    /**
     * Compares only isChildDirected, so other consent fields may change freely. For example,
     * stored true and current false gives true, which leads to the error.
     */
    private fun isChildDirectedChanged(
        saveConsent: Consent,
        currentConsent: Consent
    ): Boolean {
        return saveConsent.isChildDirected != currentConsent.isChildDirected
    }

    private fun activityNotFoundError() =
        error(AdapterLoadError.RequestFailed(null, "activity_not_found", null))

    private fun isChildDirectedChangedError() =
        error(AdapterLoadError.RequestFailed(null, "is_child_directed_changed", null))

    /**
     * Only the presence of the key matters, so even a null value for "adapter_fairbid_banner_v2"
     * turns V2 on.
     */
    private fun isToggleBannerV2(params: Map<String, Any?>): Boolean =
        params.containsKey("adapter_fairbid_banner_v2")

    companion object {
        internal var isToggleBannerV2: Boolean = false
        // These constant expressions evaluate to 100001 and 100002.
        const val NO_LOCAL_PARAMS_ERROR = 100_000 + 1
        const val NO_ECPM_ERROR = 100_000 + 2
    }
}
