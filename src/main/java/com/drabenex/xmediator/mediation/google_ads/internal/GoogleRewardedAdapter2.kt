/*
 * Adapts Google rewarded ads to the mediation RewardedAdapter contract, with an ad quality monitor
 * around loading and showing. onLoad builds a request and loads it with the callback the monitor
 * returns. The inner AdLoadCallback stores the ad, reports the result and turns blocks into
 * expiration events. onShowed checks the monitor, then attaches listeners and shows. isReady,
 * onShowed and onDestroy share the stored ad and the coroutine scope.
 */
package com.drabenex.xmediator.mediation.google_ads.internal

import android.app.Activity
import android.app.Application
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdBlockedInfo
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitorListener
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityMediation
import com.drabenex.xmediator.core.domain.adquality.infrastructure.service.AdQualityServiceProvider
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class GoogleRewardedAdapter2(
    private val config: AdUnitConfig,
    private val activityRef: WeakReference<Activity?>,
    private val context: Application,
    internal val logger: AdEventLogger,
    private val loadDispatcher: AdRequestLoader,
    private val inspector: AdInspector,
) : RewardedAdapter(), Expirable {

    /**
     * Relays expiration events to the current listener, or holds pending info when no listener is
     * set (see onAdBlocked).
     */
    private val expirationHolder = ExpirationRelay()
    private var rewardedAd: RewardedAd? = null
    private val monitor = AdQualityServiceProvider.service.monitor(
        AdQualityAdInfo(
            null,
            config.adUnitId,
            AdType.REWARDED,
            AdQualityMediation.ADMOB
        )
    )
    // The load callback handed to the SDK is the one returned by the ad quality monitor
    private val loadCallback = monitor?.let { m ->
        val defaultLoadCallback = AdLoadCallback()
        // The same instance goes in both argument positions, because it is both the SDK load
        // callback and the AdQualityAdMonitorListener that receives onAdBlocked.
        m.start(defaultLoadCallback, defaultLoadCallback)
    } as RewardedAdLoadCallback
    /**
     * Assigned only when useCoroutines is on, on each successful load, so that onDestroy can
     * cancel a pending inspection.
     */
    private var scope: CoroutineScope? = null

    override var expirationListener: AdapterExpirationListener?
        get() = expirationHolder.delegate

        set(expirationListener) {
        expirationHolder.setDelegate(expirationListener)
    }

    /**
     * True only while an ad is held: from the point a load stores one until onDestroy clears it.
     */
    override fun isReady() = (rewardedAd != null).also {
        logger.log { "Adapter isReady() called - Result $it" }
    }

    override fun onDestroy() {
        logger.log { "Adapter destroy() called" }
        rewardedAd = null
        // Cancelling stops a pending inspection before it reports a load for a destroyed adapter.
        scope?.cancel()
    }

    override fun onLoad() {
        logger.log { "Adapter load() called" }
        // On success, the built value is the request passed to RewardedAd.load along with the
        // monitor's callback. On error, the failure is reported and the SDK is not called.
        loadDispatcher.buildAdRequest { result ->
            when (result) {
                is Either.Success -> RewardedAd.load(
                    AdRequestFactory.create(config, activityRef, context),
                    config.adUnitId,
                    result.value,
                    loadCallback
                )
                is Either.Error -> AdapterReporter.reportLoadError(this, result.error, logger)
            }
        }
    }

    override fun onShowed(activity: Activity) {
        logger.log { "Adapter show() called" }
        // A blocked show reports Blocked. An allowed show with no ad reports ShowFailed with code
        // 0. A missing show listener is reported as unhandled instead.
        if (monitor!!.canShow()) {
            if (rewardedAd == null) {
                showListener?.onFailedToShow(
                    AdapterShowError.ShowFailed(0, "Ad was null but not blocked")
                ) ?: AdapterReporter.reportUnhandled(logger, AdapterShowListener::onFailedToShow.name)
                return
            }
            // Listeners are attached right before show so that the content, paid and reward events
            // of this display reach the adapter.
            rewardedAd?.fullScreenContentCallback = RewardedInteractionListener(this)
            rewardedAd?.onPaidEventListener = createPaidEventListener()
            rewardedAd?.show(activity, createUserEarnedRewardListener())
        } else {
            showListener?.onFailedToShow(
                AdapterShowError.Blocked("Blocked by AdQuality")
            ) ?: AdapterReporter.reportUnhandled(logger, AdapterShowListener::onFailedToShow.name)
        }
    }

    /**
     * Each paid event is logged, then forwarded with the configured revenue source and the SDK's
     * AdValue (micros, currency and precision).
     */
    private fun createPaidEventListener() = OnPaidEventListener { adValue: AdValue ->
        logger.log { "onPaidEvent: currencyCode=${adValue.currencyCode}, precisionType=${adValue.precisionType}, valueMicros=${adValue.valueMicros}" }
        AdapterReporter.reportPaidEvent(this, logger, config.revenueSource, adValue)
    }

    private fun createUserEarnedRewardListener() = OnUserEarnedRewardListener {
        logger.log { "onUserEarnedReward" }
        // Falls back to an unhandled report when no reward listener is set.
        rewardListener?.onEarnReward()
            ?: AdapterReporter.reportUnhandled(logger, RewardListener::onEarnReward.name)
    }

    private inner class AdLoadCallback : RewardedAdLoadCallback(), AdQualityAdMonitorListener {
        override fun onAdFailedToLoad(error: LoadAdError) {
            logger.logCallback { AdapterReporter.loadFailedMessage(error, config) }
            AdapterReporter.reportLoadError(
                this@GoogleRewardedAdapter2,
                AdapterLoadError.RequestFailed(
                    code = error.code,
                    error = error.message
                ),
                logger
            )
        }

        override fun onAdLoaded(ad: RewardedAd) {
            // Prefers the ad supplied by the monitor. The SDK-loaded ad is used only when
            // getAdToShow returns null.
            rewardedAd = monitor!!.getAdToShow() as RewardedAd? ?: ad
            logger.logCallback { AdapterReporter.responseInfoMessage(ad.responseInfo) }
            if (config.useCoroutines) {
                scope = CoroutineScope(Dispatchers.Main).also { cs ->
                    cs.launch {
                        // Inspection runs off the main thread, and the report then resumes on
                        // Main. Both use the SDK-delivered ad, even when rewardedAd holds the
                        // monitor's ad.
                        val inspection = withContext(Dispatchers.Default) { inspector.inspectAd(ad) }
                        AdapterReporter.reportLoaded(this@GoogleRewardedAdapter2, ad.responseInfo, logger, inspection?.value)
                    }
                }
            } else {
                // Without coroutines, the load is reported at once with no inspection value.
                AdapterReporter.reportLoaded(this@GoogleRewardedAdapter2, ad.responseInfo, logger, null)
            }
        }

        override fun onAdBlocked(
            adInfo: AdQualityAdInfo,
            adBlockedInfo: AdQualityAdBlockedInfo
        ) {
            logger.logCallback { "onAdBlocked for adUnit: ${adInfo.adUnitId}. Info: $adBlockedInfo" }
            val info = adBlockedInfo.toExpirationInfo()
            // If a listener is set, the expiration fires now; otherwise the info is kept in the
            // relay as pendingInfo.
            expirationHolder.delegate?.onExpired(info) ?: run {
                expirationHolder.pendingInfo = info
            }
        }
    }
}
