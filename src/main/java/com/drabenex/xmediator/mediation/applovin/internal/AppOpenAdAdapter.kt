/*
 * Wraps an AppLovin MAX app open ad so the mediation core can load, check and show it. prepare
 * builds the MaxAppOpenAd, attaches one nested listener for both ad and revenue events, applies
 * extra parameters and then loads. Load, readiness and show calls all go through the nullable
 * appOpenAd, so they do nothing before prepare or after destroy. The listener finds its adapter
 * through an AdReference, held strongly or weakly depending on a feature flag, and resolved by
 * AdInstanceLookup. It sends load results to the AdLoadCallback and display, click, dismiss,
 * failure and revenue events to showListener. Once destroy clears those callbacks, later SDK
 * events reach nothing.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable
import com.drabenex.xmediator.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.lang.ref.WeakReference

internal class AppOpenAdAdapter(
    val adUnitId: String,
    private val instanceId: String,
    private val localExtras: Map<String, Any>,
    private val autoRetryDisabled: Boolean,
    private val extraParameters: Map<String, String>,
) : Showable, Loadable, ShowableFromAdSpace {

    /**
     * Null until prepare runs and again after destroy; every use goes through a safe call for that
     * reason.
     */
    internal var appOpenAd: MaxAppOpenAd? = null
    /**
     * Receives the outcome of each load; set in prepare and cleared in destroy.
     */
    private var loadCallback: AdLoadCallback? = null
    override var showListener: AdapterShowListener? = null
    override var loadListener: LoadableListener? = null

    /**
     * The callback is stored before load() so that onAdLoaded and onAdLoadFailed have somewhere to
     * report.
     */
    fun prepare(loadCallback: AdLoadCallback) {
        this.loadCallback = loadCallback

        appOpenAd = MaxAppOpenAd(adUnitId).apply {
            // The listener keeps either a strong or a weak reference to this adapter
            val listener = AppOpenListener(
                if (FeatureFlags.useStrongAdReference) AdReference(null, this@AppOpenAdAdapter)
                else AdReference(WeakReference(this@AppOpenAdAdapter), null),
                instanceId
            )
            setListener(listener)
            setRevenueListener(listener)
        }

        // When retries are disabled, the MAX extra parameter disable_auto_retries is set to the
        // string "true".
        if (autoRetryDisabled) {
            XMediatorLogger.debug(Category(instanceId)) { "${getDescription()} - disable auto retry" }
            appOpenAd?.setExtraParameter("disable_auto_retries", true.toString())
        }

        // Caller-supplied parameters are set after the auto-retry flag, so an entry with the same
        // key is passed to the SDK last.
        extraParameters.forEach { (key, value) ->
            appOpenAd?.setExtraParameter(key, value)
        }

        load()
    }

    /**
     * Only with the flag set are the SDK listeners detached and the MAX ad destroyed; otherwise
     * the ad object is just dropped. The callbacks and the reference are cleared in both cases.
     */
    override fun destroy() {
        if (FeatureFlags.clearListenersOnDestroy) {
            appOpenAd?.setListener(null)
            appOpenAd?.setRevenueListener(null)
            appOpenAd?.destroy()
        }
        loadCallback = null
        showListener = null
        appOpenAd = null
    }

    /**
     * Returns false when prepare has not run or the adapter was destroyed.
     */
    override fun isReady(): Boolean {
        return appOpenAd?.isReady ?: false
    }

    /**
     * Local extras are applied again before every loadAd call, so a reload sends them again.
     */
    override fun load() {
        localExtras.forEach { (key, value) ->
            appOpenAd?.setLocalExtraParameter(key, value)
        }
        appOpenAd?.loadAd()
    }

    /**
     * Only the placement is forwarded to MAX; the activity is not passed on.
     */
    override fun onShowed(activity: Activity, placement: String) {
        appOpenAd?.showAd(placement)
    }

    override fun show(activity: Activity) {
        appOpenAd?.showAd()
    }

    private fun getDescription() = "bid id:  ${adUnitId} ad type: App Open"

    /**
     * One instance serves as both ad listener and revenue listener. Each callback resolves the
     * adapter with the callback's name and does nothing if the lookup returns null.
     */
    private class AppOpenListener(
        private val parentRef: AdReference<AppOpenAdAdapter>?,
        private val instanceId: String,
    ) : MaxAdListener, MaxAdRevenueListener {

        override fun onAdLoaded(ad: MaxAd) {
            AdInstanceLookup.lookup(parentRef, instanceId, "onAdLoaded")?.apply {
                // An ad that MAX marks invalid is reported as a load failure with a fixed code and
                // the reason invalid_ad, never as loaded.
                if (ad.isInvalid) {
                    XMediatorLogger.error(Category(instanceId)) { "${getDescription()} - onAdLoaded but ad is invalid. AdUnitId $adUnitId" + " - Waterfall ${ad.waterfall} - Ad Info ${ad.describe()}" }
                    loadCallback?.onLoadFailed(AdapterLoadError.RequestFailed(100301, "invalid_ad"))
                } else {
                    XMediatorLogger.info(Category(instanceId)) { "${getDescription()} - Loaded  with bidInfo: ${ad.describe()}" }
                    XMediatorLogger.info(Category.waterfall) { "Load: ${ad.waterfall}" }
                    // Load info carries the creative id, the network name and the eCPM under the
                    // key reported_ecpm.
                    loadCallback?.onLoaded(
                        AdapterLoadInfo(
                            ad.creativeId,
                            ad.networkName,
                            mapOf(
                                "reported_ecpm" to ad.ecpm
                            )
                        )
                    )
                }
            }
        }

        /**
         * The MAX error's code, message and mediated network message are passed into
         * RequestFailed.
         */
        override fun onAdLoadFailed(adUnitId: String, exception: MaxError) {
            AdInstanceLookup.lookup(parentRef, instanceId, "onAdLoadFailed")?.apply {
                XMediatorLogger.info(Category(instanceId)) { "${getDescription()} onAdLoadFailed with error: ${exception.describe()}" }
                XMediatorLogger.info(Category.waterfall) { "Failed: ${exception.waterfall}" }
                loadCallback?.onLoadFailed(
                    AdapterLoadError.RequestFailed(
                        exception.code,
                        exception.message,
                        exception.mediatedNetworkErrorMessage
                    )
                )
            }
        }

        override fun onAdDisplayed(ad: MaxAd) {
            AdInstanceLookup.lookup(parentRef, instanceId, "onAdDisplayed")?.apply {
                XMediatorLogger.debug(Category(instanceId)) { "${getDescription()} onAdDisplayed" }
                showListener?.onShowed()
            }
        }

        override fun onAdHidden(ad: MaxAd) {
            AdInstanceLookup.lookup(parentRef, instanceId, "onAdHidden")?.apply {
                XMediatorLogger.debug(Category(instanceId)) { "${getDescription()} onAdHidden" }
                showListener?.onDismissed()
            }
        }

        override fun onAdClicked(ad: MaxAd) {
            AdInstanceLookup.lookup(parentRef, instanceId, "onAdClicked")?.apply {
                XMediatorLogger.debug(Category(instanceId)) { "${getDescription()} onAdClicked" }
                showListener?.onClicked()
            }
        }

        /**
         * Display failures keep only the MAX error code and message.
         */
        override fun onAdDisplayFailed(ad: MaxAd, exception: MaxError) {
            AdInstanceLookup.lookup(parentRef, instanceId, "onAdDisplayFailed")?.apply {
                XMediatorLogger.error(Category(instanceId)) { "${getDescription()} onAdDisplayFailed with error: ${exception.describe()}" }
                showListener?.onFailedToShow(AdapterShowError.ShowFailed(exception.code, exception.message))
            }
        }

        /**
         * Revenue events become network impressions carrying the eCPM, with the network name under
         * reported_sub_network.
         */
        override fun onAdRevenuePaid(ad: MaxAd) {
            AdInstanceLookup.lookup(parentRef, instanceId, "onAdRevenuePaid")?.apply {
                XMediatorLogger.info(Category(instanceId)) { "${getDescription()} - onAdRevenuePaid  with bidInfo: ${ad.describe()}" }
                showListener?.onNetworkImpression(
                    AdapterImpressionInfo(
                        ad.ecpm,
                        mapOf(
                            "reported_sub_network" to ad.networkName
                        )
                    )
                )
            }
        }
    }
}
