/*
 * Wraps one MAX rewarded ad for a single ad unit id. loadWithCallback reserves the unit id in a
 * registry shared by all instances, creates the MAX ad, routes its listener through the ad-quality
 * monitor, applies the extra parameters and then loads. The nested AppLovinAdListener resolves the
 * owning instance through an AdReference and forwards load, show, click, hide, reward, revenue and
 * block events to the listeners stored on that instance. loadWithCallback must run before any
 * show: until then rewardedAd and adQualityMonitor are null, and showInternal reports the ad as
 * blocked.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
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
import com.drabenex.xmediator.core.domain.mediation.adapters.Rewardable
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable
import com.drabenex.xmediator.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.lang.ref.WeakReference

/**
 * The listener properties required by the implemented interfaces are plain fields here;
 * AppLovinAdListener reads them each time an event arrives, so a listener set after loading still
 * receives later events.
 */
internal class AppLovinRewardedAd(
    private val adUnitId: String,
    private val logTag: Category,
    private val loadExtras: Map<String, Any>,
    private val autoRetryDisabled: Boolean,
    private val extraParams: Map<String, String>,
) : Rewardable,
    Showable,
    Loadable,
    Expirable,
    ShowableFromAdSpace {
    internal companion object {
        /**
         * Lives in the companion, so every instance shares it; acquire and release are keyed by
         * adUnitId together with the instance.
         */
        private val REGISTRY = AdInstanceTracker<AppLovinRewardedAd>()
    }

    /**
     * Internal so that the nested listener can read the expiration listener and park block info in
     * it before a listener exists.
     */
    internal val expirationHolder = ExpirationRelay()
    /**
     * Null before loadWithCallback and after destroy; every use is a safe call, so load, show and
     * isReady do nothing or return false at those times.
     */
    private var rewardedAd: MaxRewardedAd? = null
    override var showListener: AdapterShowListener? = null
    override var loadListener: LoadableListener? = null
    override var rewardListener: RewardListener? = null
    private var adLoadCallback: AdLoadCallback? = null
    private var adQualityMonitor: AdQualityAdMonitor? = null

    internal fun bidDescription() = "Bid id:  $adUnitId ad type: Rewarded"

    override fun isReady() = rewardedAd?.isReady ?: false

    /**
     * Stores the callback first, so even the ALREADY_LOADED failure path leaves it set for later
     * cleanup by destroy.
     */
    fun loadWithCallback(callback: AdLoadCallback) {
        adLoadCallback = callback
        // When the registry refuses this unit id, the failure is reported synchronously and no MAX
        // ad is created or loaded.
        if (!REGISTRY.acquire(adUnitId, this)) {
            XMediatorLogger.error(logTag) { bidDescription() + " already loaded" }
            callback.onLoadFailed(AdapterLoadError.RequestFailed(error = "ALREADY_LOADED"))
            return
        }
        // The listener gets an AdReference instead of this, so FeatureFlags.useStrongReferences
        // decides whether MAX's listener keeps this instance alive.
        val listener = AppLovinAdListener(adReference(), logTag)
        val rewarded = MaxRewardedAd.getInstance(adUnitId).apply {
            rewardedAd = this
        }
        // The monitor is created before any listener is attached, because its start call wraps the
        // real listener.
        adQualityMonitor = AdQualityServiceProvider.service.monitor(
            AdQualityAdInfo(
                adInstance = rewarded,
                adUnitId = rewarded.adUnitId,
                adType = AdType.REWARDED,
                mediation = AdQualityMediation.MAX,
            )
        )
        // The same object is passed both as the ad listener and as the monitor's block listener;
        // the wrapper that start returns becomes the MAX listener. Revenue events bypass the
        // monitor.
        rewarded.setListener(adQualityMonitor?.start(listener, listener) as MaxRewardedAdListener)
        rewarded.setRevenueListener(listener)
        if (autoRetryDisabled) {
            XMediatorLogger.debug(logTag) { bidDescription() + " - Disabling auto retry" }
            rewarded.setExtraParameter("disable_auto_retries", "true")
        }
        // Applied after the auto-retry switch, so an entry with the same key here is set a second
        // time.
        extraParams.forEach { (key, value) ->
            rewarded.setExtraParameter(key, value)
        }
        // load also copies loadExtras onto the ad as local extras before requesting it.
        load()
    }

    /**
     * Exactly one field of the AdReference is set: the instance itself when strong references are
     * on, otherwise a WeakReference that lets this adapter be collected while MAX still holds the
     * listener.
     */
    private fun adReference() = if (FeatureFlags.useStrongReferences) {
        AdReference(weakReference = null, instance = this)
    } else {
        AdReference(weakReference = WeakReference(this), instance = null)
    }

    override fun show(activity: Activity) {
        showInternal(activity, null)
    }

    /**
     * Ad-space entry point; it differs from show only in passing the placement on to showAd.
     */
    override fun onShowed(activity: Activity, adSpace: String) {
        showInternal(activity, adSpace)
    }

    /**
     * Also called by AppLovinRewardedAdapter2 with a null adSpace. When adQualityMonitor is null,
     * canShow() == true is false and the show fails as Blocked.
     */
    fun showInternal(activity: Activity, adSpace: String?) {
        if (adQualityMonitor?.canShow() == true) {
            // Detection starts before showAd so that it is already observing the application's
            // activity callbacks when the ad's activity opens; its results feed the creative_type
            // extra in onAdRevenuePaid.
            if (FeatureFlags.enableButtonDetect) {
                val bidDescription = bidDescription() + " ButtonDetect"
                ButtonDetectHelper.start(
                    callbacks = activity.application,
                    tag = logTag,
                    bidDescription = bidDescription,
                    monitor = FeatureFlags.buttonDetectActive,
                    onDetect = { creativeType ->
                        onCreativeDetected(bidDescription, creativeType)
                    }
                )
            }
            // A non-null adSpace selects the placement-aware showAd overload; null falls through
            // to the plain one.
            adSpace?.let {
                rewardedAd?.showAd(adSpace, activity)
            } ?: rewardedAd?.showAd(activity)
        } else {
            showListener?.onFailedToShow(AdapterShowError.Blocked("Blocked by AdQuality"))
        }
    }

    /**
     * Backed by expirationHolder, so this property and the nested listener always see the same
     * value.
     */
    override var expirationListener: AdapterExpirationListener?
        get() = expirationHolder.listener
        set(listener) {
            expirationHolder.listener = listener
        }

    /**
     * Local extras are re-applied on every call; with no ad created, nothing is loaded.
     */
    override fun load() {
        loadExtras.forEach { (key, value) ->
            rewardedAd?.setLocalExtraParameter(key, value)
        }
        rewardedAd?.loadAd()
    }

    /**
     * Order matters: button detection stops and the unit id is released before references are
     * dropped, so release still gets this instance and the unit id becomes free for a new
     * instance. loadListener is not cleared here.
     */
    override fun destroy() {
        if (FeatureFlags.enableButtonDetect) {
            ButtonDetectHelper.stop()
        }
        REGISTRY.release(adUnitId, this)
        // Detaching the MAX listeners stops further callbacks from reaching the AdReference;
        // without it, late events still find this instance but its listeners are already null.
        if (FeatureFlags.clearListenersOnDestroy) {
            rewardedAd?.run {
                setListener(null)
                setRevenueListener(null)
            }
        }
        adLoadCallback = null
        showListener = null
        rewardListener = null
        expirationHolder.listener = null
        adQualityMonitor = null
        rewardedAd = null
    }

    /**
     * Every callback first resolves the instance with AdInstanceLookup.find, passing the callback
     * name; when that yields null, the event is dropped.
     */
    internal class AppLovinAdListener(
        private val adReference: AdReference<AppLovinRewardedAd>,
        private val logTag: Category
    ) : MaxRewardedAdListener,
        MaxAdRevenueListener,
        AdQualityAdMonitorListener {

        override fun onAdLoaded(ad: MaxAd) {
            AdInstanceLookup.find(adReference, logTag, "onAdLoaded")?.let { instance ->
                if (ad.isInvalid()) {
                    XMediatorLogger.error(instance.logTag) {
                        "${instance.bidDescription()} - Loaded but ad is invalid. AdUnitId ${instance.adUnitId} - Waterfall ${ad.waterfall} - Ad Info ${ad.describe()}"
                    }
                    REGISTRY.release(instance.adUnitId, instance)
                    instance.adLoadCallback?.onLoadFailed(
                        AdapterLoadError.RequestFailed(100301, "invalid_ad")
                    )
                } else {
                    XMediatorLogger.info(instance.logTag) { instance.bidDescription() + " - Loaded  with bidInfo: ${ad.describe()}" }
                    XMediatorLogger.info(LogTags.load) { "Load: ${ad.waterfall}" }
                    instance.adLoadCallback?.onLoaded(ad)
                }
            }
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            AdInstanceLookup.find(adReference, logTag, "onAdLoadFailed")?.let { instance ->
                XMediatorLogger.info(instance.logTag) {
                    "${instance.bidDescription()} onAdLoadFailed with error: ${error.describe()}"
                }
                XMediatorLogger.info(LogTags.load) { "Failed: ${error.waterfall}" }
                // Released before the callback runs, so the unit id is already free when the
                // callback sees the failure.
                REGISTRY.release(instance.adUnitId, instance)
                // Carries MAX's code and message, plus the mediated network's own message.
                instance.adLoadCallback?.onLoadFailed(
                    AdapterLoadError.RequestFailed(
                        code = error.code,
                        error = error.message,
                        errorMessage = error.mediatedNetworkErrorMessage,
                    )
                )
            }
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            AdInstanceLookup.find(adReference, logTag, "onAdDisplayFailed")?.let { instance ->
                XMediatorLogger.error(instance.logTag) {
                    "${instance.bidDescription()} onAdDisplayFailed with error: ${error.describe()}"
                }
                // A display failure ends the show just as onAdHidden does: detection stops and the
                // unit id is released.
                if (FeatureFlags.enableButtonDetect) {
                    ButtonDetectHelper.stop()
                }
                REGISTRY.release(instance.adUnitId, instance)
                instance.showListener?.onFailedToShow(
                    AdapterShowError.ShowFailed(error.code, error.message)
                )
            }
        }

        override fun onAdClicked(ad: MaxAd) {
            AdInstanceLookup.find(adReference, logTag, "onAdClicked")?.let { instance ->
                XMediatorLogger.debug(instance.logTag) {
                    "${instance.bidDescription()} onAdClicked"
                }
                instance.showListener?.onClicked()
            }
        }

        override fun onAdDisplayed(ad: MaxAd) {
            AdInstanceLookup.find(adReference, logTag, "onAdDisplayed")?.let { instance ->
                XMediatorLogger.debug(instance.logTag) {
                    "${instance.bidDescription()} onAdDisplayed"
                }
                instance.showListener?.onShowed()
            }
        }

        override fun onAdHidden(ad: MaxAd) {
            AdInstanceLookup.find(adReference, logTag, "onAdHidden")?.let { instance ->
                XMediatorLogger.debug(instance.logTag) {
                    "${instance.bidDescription()} onAdHidden"
                }
                if (FeatureFlags.enableButtonDetect) {
                    ButtonDetectHelper.stop()
                }
                // Hiding ends this ad's lifetime in the registry, so the same unit id can be
                // acquired again.
                REGISTRY.release(instance.adUnitId, instance)
                instance.showListener?.onDismissed()
            }
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            AdInstanceLookup.find(adReference, logTag, "onUserRewarded")?.let { instance ->
                XMediatorLogger.debug(instance.logTag) {
                    "${instance.bidDescription()} onUserRewarded"
                }
                instance.rewardListener?.onEarnReward()
            }
        }

        /**
         * Builds impression info from the eCPM and the MAX network name; with button detection on,
         * it adds creative_type from the shared CreativeStateHolder. Example: after a CTA
         * detection the extras become {reported_sub_network=<networkName>, creative_type=cta};
         * when nothing was detected the value is "unk".
         */
        override fun onAdRevenuePaid(ad: MaxAd) {
            AdInstanceLookup.find(adReference, logTag, "onAdRevenuePaid")?.let { instance ->
                instance.apply {
                    XMediatorLogger.info(logTag) { "${bidDescription()} - onAdRevenuePaid  with bidInfo: ${ad.describe()}" }
                    AdapterImpressionInfo(
                        ecpm = ad.ecpm(),
                        extras = mapOf("reported_sub_network" to ad.networkName)
                    ).let {
                        if (FeatureFlags.enableButtonDetect) {
                            // Copied into a HashMap because the map built by mapOf cannot be
                            // changed.
                            val mergedExtras = HashMap(it.extras)
                            mergedExtras["creative_type"] = when (CreativeStateHolder.creativeType) {
                                CreativeType.CTA -> "cta"
                                CreativeType.NO_INTERACTION -> "nxt"
                                else -> "unk"
                            }
                            XMediatorLogger.debug(logTag) { bidDescription() + " onAdRevenuePaid mergedExtras: $mergedExtras" }
                            showListener?.onNetworkImpression(AdapterImpressionInfo(it.ecpm, mergedExtras))
                        } else {
                            showListener?.onNetworkImpression(it)
                        }
                    }
                }
            }
        }

        override fun onAdBlocked(info: AdQualityAdInfo, blocked: AdQualityAdBlockedInfo) {
            AdInstanceLookup.find(adReference, logTag, "onAdBlocked")?.let { instance ->
                XMediatorLogger.info(instance.logTag) { "${instance.bidDescription()} onAdBlocked for adUnit: ${info.adUnitId}. Info: $blocked" }
                // A block is reported as an expiration whose reason is BlockedByAdQuality, with a
                // copy of the block extras, or null when there are none.
                val expirationInfo = AdapterExpirationInfo(
                    ExpirationReason.BlockedByAdQuality(blocked.reason),
                    blocked.extras?.toMap(),
                )
                val expirationListener = instance.expirationHolder.listener
                if (expirationListener == null) {
                    // Kept until an expiration listener is set
                    instance.expirationHolder.pendingInfo = expirationInfo
                } else {
                    expirationListener.onExpired(expirationInfo)
                }
            }
        }
    }

    /**
     * Writes the shared CreativeStateHolder, which any instance's later onAdRevenuePaid reads, so
     * the last detection wins across instances.
     */
    private fun onCreativeDetected(bidDescription: String, creativeType: CreativeType) {
        val previousCreativeType = CreativeStateHolder.creativeType
        CreativeStateHolder.creativeType = creativeType
        XMediatorLogger.info(logTag) { "$bidDescription - Detected: $creativeType" }
    }

    /**
     * Gets the outcome of loadWithCallback: onLoaded with the MaxAd, or onLoadFailed for a refused
     * unit id, an invalid ad or a MAX load failure.
     */
    interface AdLoadCallback {
        fun onLoaded(info: MaxAd)
        fun onLoadFailed(error: AdapterLoadError.RequestFailed)
    }
}
