/*
 * Wraps one AppLovin MAX interstitial for the mediation core. startLoading builds the
 * MaxInterstitialAd, registers it with the ad-quality service, hooks up a shared event listener,
 * applies extra parameters and loads it. MAX and ad-quality callbacks reach the nested
 * MaxAdEventListener, which looks up its owning adapter through an AdReference. It then sends load
 * results to the LoadResultListener, show events and impressions to showListener, and ad-quality
 * blocks to the expiration relay. startLoading must run before show, because it sets maxAd and
 * adQualityMonitor, and destroy drops both again; FeatureFlags switch reference strength, button
 * detection and listener clearing.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdBlockedInfo
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitor
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitorListener
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityMediation
import com.drabenex.xmediator.core.domain.adquality.infrastructure.service.AdQualityServiceProvider
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.ExpirationReason
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable
import com.drabenex.xmediator.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.lang.ref.WeakReference

/**
 * extraParameters and the auto-retry switch are set once per ad instance in startLoading, while
 * localExtraParameters are set again on every load.
 */
internal class MaxInterstitialAdapter(
    val adUnitId: String,
    val tag: Category,
    private val localExtraParameters: Map<String, Any>,
    private val disableAutoRetries: Boolean,
    private val extraParameters: Map<String, String>
) : Showable, Loadable, ShowableFromAdSpace, Expirable {
    /**
     * Null before startLoading and after destroy; every use goes through a safe call, so loading
     * or showing in those states does nothing.
     */
    private var maxAd: MaxInterstitialAd? = null
    private var loadResultListener: LoadResultListener? = null
    /**
     * Acts as the show gate: showInternal refuses to show while this is null, and when its canShow
     * returns false.
     */
    private var adQualityMonitor: AdQualityAdMonitor? = null
    override var showListener: AdapterShowListener? = null
    override var loadListener: LoadableListener? = null
    /**
     * Backed by expirationState so that an ad-quality block arriving before any listener is
     * attached can be kept there.
     */
    override var expirationListener: AdapterExpirationListener?
        get() = expirationState.listener
        set(value) {
            expirationState.listener = value
        }
    internal val expirationState = ExpirationRelay()

    interface LoadResultListener {
        fun onLoaded(ad: MaxAd)
        fun onFailedToLoad(error: AdapterLoadError.RequestFailed)
    }

    /**
     * Each call makes a new ad instance and a new monitor and replaces the stored ones, then loads
     * at once; the outcome arrives later through the given listener.
     */
    fun startLoading(loadResultListener: LoadResultListener) {
        this.loadResultListener = loadResultListener
        // This one object serves as the MAX ad listener, the revenue listener and the ad-quality
        // monitor listener.
        val listener = listener(tag)
        val newApplovinInterstitialAdInstance = MaxInterstitialAd(adUnitId)
        this.maxAd = newApplovinInterstitialAdInstance
        adQualityMonitor = AdQualityServiceProvider.service.monitor(
            AdQualityAdInfo(
                adInstance = newApplovinInterstitialAdInstance,
                adUnitId = newApplovinInterstitialAdInstance.adUnitId,
                adType = AdType.INTERSTITIAL,
                mediation = AdQualityMediation.MAX
            )
        )
        // MAX gets whatever the monitor's start returns instead of the plain listener; a null
        // result makes the cast throw.
        newApplovinInterstitialAdInstance.setListener(
            adQualityMonitor?.start(
                adListener = listener,
                adQualityAdMonitorListener = listener
            ) as MaxAdListener
        )
        newApplovinInterstitialAdInstance.setRevenueListener(listener)
        // The auto-retry extra is applied before the loop, so a caller entry with the same key is
        // set after it.
        if (disableAutoRetries) {
            XMediatorLogger.debug(tag) { describeDisablingAutoRetry(this) }
            newApplovinInterstitialAdInstance.setExtraParameter(DISABLE_AUTO_RETRIES, "true")
        }
        extraParameters.forEach {
            newApplovinInterstitialAdInstance.setExtraParameter(it.key, it.value)
        }
        load()
    }

    /**
     * Local extras are pushed again before each loadAd, so a repeated load carries them too.
     */
    override fun load() {
        localExtraParameters.forEach {
            maxAd?.setLocalExtraParameter(it.key, it.value)
        }
        maxAd?.loadAd()
    }

    /**
     * Reports false when there is no ad instance.
     */
    override fun isReady() = maxAd?.isReady ?: false

    override fun show(activity: Activity) = showInternal(activity)

    /**
     * The ad-space path hands the placement on to MAX; plain show passes none.
     */
    override fun onShowed(activity: Activity, placement: String) = showInternal(activity, placement)

    /**
     * Button detection is always cleared; the MAX listeners are detached and the ad destroyed only
     * when clearListenersOnDestroy is on. All local references are dropped in either case, so
     * later callbacks find no listeners to call.
     */
    override fun destroy() {
        if (FeatureFlags.enableButtonDetect) {
            ButtonDetectHelper.clear()
        }
        if (FeatureFlags.clearListenersOnDestroy) {
            maxAd?.setListener(null)
            maxAd?.setRevenueListener(null)
            maxAd?.destroy()
        }
        loadResultListener = null
        showListener = null
        expirationListener = null
        adQualityMonitor = null
        maxAd = null
    }

    /**
     * With useStrongReferences the listener keeps this adapter reachable; otherwise it holds only
     * a WeakReference. Events for which instance returns null are dropped.
     */
    private fun listener(tag: Category) = MaxAdEventListener(
        adUnitOwnerRef =
        when (FeatureFlags.useStrongReferences) {
            true -> AdReference(strong = this)
            false -> AdReference(weak = WeakReference(this))
        },
        tag = tag
    )

    /**
     * Uses the ad unit id as the bid id in log text.
     */
    private fun describeBid() = "bid id:  $adUnitId ad type: Interstitial"

    fun showInternal(activity: Activity, placement: String? = null) {
        // The property is copied into a local so the null check and the canShow call see the same
        // value.
        val adQualityMonitor = adQualityMonitor
        when {
            adQualityMonitor == null || !adQualityMonitor.canShow() -> {
                showListener?.onFailedToShow(AdapterShowError.Blocked("Blocked by AdQuality"))
            }
            else -> {
                // Detection is attached to the application's lifecycle callbacks before the ad
                // shows. The creative type it finds is stored in CreativeStateHolder, and
                // onAdRevenuePaid reads it later.
                if (FeatureFlags.enableButtonDetect) {
                    val bidId = "${describeBid()} ButtonDetect"
                    ButtonDetectHelper.attach(
                        callbacks = activity.application,
                        sdkTag = tag,
                        bidId = bidId,
                        listener = { creativeType ->
                            CreativeStateHolder.creativeType = creativeType

                            XMediatorLogger.info(tag) {
                                "$bidId - Detected: $creativeType"
                            }
                        },
                        fullscreen = FeatureFlags.buttonDetectActive
                    )
                }
                // A null placement, as on the plain show path, uses the MAX overload without one.
                if (placement != null) maxAd?.showAd(placement, activity)
                else maxAd?.showAd(activity)
            }
        }
    }

    /**
     * Every callback first resolves the owning adapter and does nothing when it is gone.
     */
    internal class MaxAdEventListener(
        private val adUnitOwnerRef: AdReference<MaxInterstitialAdapter>,
        private val tag: Category
    ) : MaxAdListener, MaxAdRevenueListener, AdQualityAdMonitorListener {
        override fun onAdLoaded(ad: MaxAd) {
            adUnitOwnerRef.instance(tag, "onAdLoaded")?.let { adUnitOwner ->
                if (AdEcpmExtractor.isInvalid(ad)) {
                    val error = AdapterLoadError.RequestFailed(
                        code = 100301,
                        error = "invalid_ad"
                    )
                    XMediatorLogger.error(adUnitOwner.tag) {
                        "${adUnitOwner.describeBid()} - onAdLoaded but ad is invalid. " +
                            "AdUnitId ${adUnitOwner.adUnitId} " +
                            "- Waterfall ${ad.waterfall} " +
                            "- Ad Info ${AdEcpmExtractor.bidInfo(ad)}"
                    }
                    adUnitOwner.loadResultListener?.onFailedToLoad(error)
                } else {
                    XMediatorLogger.info(adUnitOwner.tag) {
                        "${adUnitOwner.describeBid()} - Loaded  with bidInfo: " + AdEcpmExtractor.bidInfo(ad)
                    }
                    // The waterfall is also logged under the shared load category.
                    XMediatorLogger.info(Category.load) { "Load: ${ad.waterfall}" }
                    adUnitOwner.loadResultListener?.onLoaded(ad)
                }
            }
        }

        override fun onAdDisplayed(ad: MaxAd) {
            adUnitOwnerRef.instance(tag, "onAdDisplayed")?.let { adUnitOwner ->
                XMediatorLogger.debug(adUnitOwner.tag) { "${adUnitOwner.describeBid()} onAdDisplayed" }
                adUnitOwner.showListener?.onShowed()
            }
        }

        override fun onAdHidden(ad: MaxAd) {
            adUnitOwnerRef.instance(tag, "onAdHidden")?.let { adUnitOwner ->
                XMediatorLogger.debug(adUnitOwner.tag) { "${adUnitOwner.describeBid()} onAdHidden" }
                // Detection state is cleared before onDismissed, so it does not carry into the
                // next show.
                if (FeatureFlags.enableButtonDetect) {
                    ButtonDetectHelper.clear()
                }
                adUnitOwner.showListener?.onDismissed()
            }
        }

        override fun onAdClicked(ad: MaxAd) {
            adUnitOwnerRef.instance(tag, "onAdClicked")?.let { adUnitOwner ->
                XMediatorLogger.debug(adUnitOwner.tag) { "${adUnitOwner.describeBid()} onAdClicked" }
                adUnitOwner.showListener?.onClicked()
            }
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            adUnitOwnerRef.instance(tag, "onAdLoadFailed")?.let { adUnitOwner ->
                XMediatorLogger.info(adUnitOwner.tag) {
                    "${adUnitOwner.describeBid()} onAdLoadFailed with error: " +
                        AdEcpmExtractor.describeError(error)
                }
                XMediatorLogger.info(Category.load) { "Failed: ${error.waterfall}" }
                // MAX's code and message, plus the mediated network's own message, are carried
                // into RequestFailed.
                adUnitOwner.loadResultListener?.onFailedToLoad(
                    AdapterLoadError.RequestFailed(
                        code = error.code,
                        error = error.message,
                        errorMessage = error.mediatedNetworkErrorMessage
                    )
                )
            }
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            adUnitOwnerRef.instance(tag, "onAdDisplayFailed")?.let { adUnitOwner ->
                XMediatorLogger.error(adUnitOwner.tag) {
                    "${adUnitOwner.describeBid()} onAdDisplayFailed with error: " +
                        AdEcpmExtractor.describeError(error)
                }
                // Clearing here matches onAdHidden, since a failed display produces no hide event.
                if (FeatureFlags.enableButtonDetect) {
                    ButtonDetectHelper.clear()
                }
                adUnitOwner.showListener?.let {
                    it.onFailedToShow(
                        AdapterShowError.ShowFailed(
                            code = error.code,
                            message = error.message
                        )
                    )
                }
            }
        }

        override fun onAdRevenuePaid(ad: MaxAd) {
            adUnitOwnerRef.instance(tag, "onAdRevenuePaid")?.let { adUnitOwner ->
                XMediatorLogger.info(adUnitOwner.tag) {
                    "${adUnitOwner.describeBid()} - onAdRevenuePaid " +
                        " with bidInfo: ${AdEcpmExtractor.bidInfo(ad)}"
                }
                // The impression carries the eCPM and the network MAX reports, under
                // REPORTED_SUB_NETWORK.
                val ecpm = AdEcpmExtractor.ecpm(ad)
                val adapterImpressionInfo = AdapterImpressionInfo(
                    ecpm,
                    extras = mapOf(REPORTED_SUB_NETWORK to ad.networkName)
                )
                val impressionInfo = if (FeatureFlags.enableButtonDetect) {
                    // The extras are copied, so the base info's map stays unchanged. Example: a
                    // network "N" with CALL_TO_ACTION detected gives extras reported_sub_network=N
                    // and creative_type=cta.
                    val extrasWithCreativeInfo = HashMap(adapterImpressionInfo.extras)
                    // Only CALL_TO_ACTION and NEXT_ACTION get their own codes; any other value,
                    // null included, is reported as "unk".
                    extrasWithCreativeInfo[CREATIVE_TYPE] = when (CreativeStateHolder.creativeType) {
                        CreativeType.CALL_TO_ACTION -> "cta"
                        CreativeType.NEXT_ACTION -> "nxt"
                        else -> "unk"
                    }
                    AdapterImpressionInfo(adapterImpressionInfo.ecpm, extrasWithCreativeInfo)
                } else {
                    adapterImpressionInfo
                }
                adUnitOwner.showListener?.onNetworkImpression(impressionInfo)
            }
        }

        override fun onAdBlocked(adMonitor: AdQualityAdInfo, blockedInfo: AdQualityAdBlockedInfo) {
            adUnitOwnerRef.instance(tag, "onAdBlocked")?.let { adUnitOwner ->
                XMediatorLogger.info(adUnitOwner.tag) {
                    "${adUnitOwner.describeBid()} onAdBlocked for adUnit: ${adMonitor.adUnitId}. Info: $blockedInfo"
                }
                // An ad-quality block is reported to the core as an expiration, keeping the block
                // reason and a copy of its extras.
                val expirationInfo = AdapterExpirationInfo(
                    reason = ExpirationReason.BlockedByAdQuality(blockedInfo.reason),
                    extras = blockedInfo.extras?.toMap()
                )
                val expirationState = adUnitOwner.expirationState
                val expirationListener = expirationState.listener
                if (expirationListener == null) {
                    // No listener yet, so the info is kept on the relay
                    expirationState.pendingExpiration = expirationInfo
                } else {
                    expirationListener.onExpired(expirationInfo)
                }
            }
        }
    }

    companion object {
        /**
         * Public key, so other code can read the sub-network from impression extras.
         */
        const val REPORTED_SUB_NETWORK = "reported_sub_network"
        private const val DISABLE_AUTO_RETRIES = "disable_auto_retries"
        private const val CREATIVE_TYPE = "creative_type"
        private fun describeDisablingAutoRetry(adapter: MaxInterstitialAdapter) =
            "${adapter.describeBid()} - Disabling auto retry"
    }
}
