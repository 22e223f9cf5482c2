/*
 * Shared plumbing for the Google Ads adapters: per-unit request settings, request and context
 * helpers, a tagged logger, an inspector of loaded rewarded ads, and AdapterReporter. The adapters
 * build a request from an AdUnitConfig, load with the context LoadContextProvider picks, and pass
 * each outcome to AdapterReporter. AdapterReporter calls the adapter's load or show listener and
 * logs a warning when that listener is null. FullScreenEvents does the same for full-screen show
 * callbacks, and the app-open and rewarded callbacks reuse it with their adapter's logger.
 */
package com.drabenex.xmediator.mediation.google_ads.internal

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdBlockedInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.google.android.gms.ads.AbstractAdRequestBuilder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import java.lang.ref.WeakReference

/** Network extras sent with every request of an ad unit. */
data class AdRequestConfig(@JvmField val extras: Map<String, String> = emptyMap())

/** One Google ad unit's request settings, from the adapter parameters. */
class AdUnitConfig(
    @JvmField val adUnitId: String,
    @JvmField val requestAgent: String? = null,
    @JvmField val extras: AdRequestConfig = AdRequestConfig(),
    @JvmField val placementReqId: String? = null,
    @JvmField val customKeyVals: Map<String, String>? = null,
    @JvmField val customTargeting: Map<String, Any>? = null,
    @JvmField val logNonStringValues: Boolean = false,
    @JvmField val adStringUrl: String? = null,
    @JvmField val adString: String? = null,
    @JvmField val requestParameters: Map<String, String>? = null,
    @JvmField val adManagerOptions: AdRequestConfig = AdRequestConfig(),
    @JvmField val skipNetworkImpression: Boolean = false,
    @JvmField val revenueSource: String? = null,
    @JvmField val useCoroutines: Boolean = false,
)

/** Puts the configured network extras in a request's extras bundle. */
object ExtrasFiller {
    /**
     * Each extra is copied as a string, replacing any value the bundle already has under the same
     * key.
     */
    @JvmStatic
    fun fill(bundle: Bundle, config: AdRequestConfig, activityRef: WeakReference<Activity>?) {
        config.extras.forEach { (key, value) -> bundle.putString(key, value) }
    }
}

object AdRequestFactory {
    /** Each request parameter becomes custom targeting of the request. */
    @JvmStatic
    fun applyParameters(builder: AdManagerAdRequest.Builder, params: Map<String, String>?): AbstractAdRequestBuilder<*> {
        // A null map adds no targeting. The same builder is returned so the caller can keep
        // building on it.
        params?.forEach { (key, value) -> builder.addCustomTargeting(key, value) }
        return builder
    }

    /** The context an ad loads with: the activity while it lives, else the application. */
    @JvmStatic
    fun create(config: AdUnitConfig, activityRef: WeakReference<Activity?>?, context: Context): Context =
        activityRef?.get() ?: context
}

/**
 * A collected activity or a null reference falls back to the given context, which the adapters
 * pass as the Application.
 */
object LoadContextProvider {
    @JvmStatic
    fun getContext(config: AdUnitConfig, activityRef: WeakReference<Activity>?, context: Context): Context =
        activityRef?.get() ?: context
}

/** An adapter's log: every line carries its tag. */
class AdEventLogger(private val tag: String) {
    /**
     * Built from the category name string that GoogleAdsLog holds, so the Java and Kotlin adapters
     * log under one category.
     */
    private val category = Category(GoogleAdsLog.CATEGORY)

    /**
     * The message is passed on as a lambda, with the tag and a space put in front, e.g. "GoogleAds
     * Adapter load() called".
     */
    fun debug(message: () -> String) = XMediatorLogger.debug(category) { "$tag ${message()}" }
    fun info(message: () -> String) = XMediatorLogger.info(category) { "$tag ${message()}" }
    fun warning(message: () -> String) = XMediatorLogger.warning(category) { "$tag ${message()}" }
    fun error(message: () -> String) = XMediatorLogger.error(category) { "$tag ${message()}" }
    /**
     * log and logCallback are aliases at the debug and info levels.
     */
    fun log(message: () -> String) = debug(message)
    fun logCallback(message: () -> String) = info(message)
}

/** What an inspection of a loaded ad found. */
data class AdInspection(val value: Map<String, Any?>)

/** Reads the filling network of a loaded ad. */
class AdInspector {
    fun inspectAd(ad: Any): AdInspection? {
        // Only a RewardedAd is inspected; for any other ad, or one without response info, the
        // result is null.
        val info = (ad as? com.google.android.gms.ads.rewarded.RewardedAd)?.responseInfo ?: return null
        // The adapter class is null when the response has no loaded adapter info.
        return AdInspection(mapOf("adapter_class" to info.loadedAdapterResponseInfo?.adapterClassName))
    }
}

/**
 * Delegates the conversion to AdQualityExpirationMapper.
 */
internal fun AdQualityAdBlockedInfo.toExpirationInfo(): AdapterExpirationInfo = AdQualityExpirationMapper.toExpirationInfo(this)

/** Reports an adapter's load and show events to its listeners, logging what has no listener. */
object AdapterReporter {
    // Logs a warning naming the callback that found no listener, e.g. "No listener for onLoaded".
    @JvmStatic
    fun reportMissingListener(logger: AdEventLogger, callback: String) = logger.warning { "No listener for $callback" }

    // logMissingListener and reportUnhandled are aliases of reportMissingListener.
    @JvmStatic
    fun logMissingListener(logger: AdEventLogger, callback: String) = reportMissingListener(logger, callback)

    @JvmStatic
    fun reportUnhandled(logger: AdEventLogger, callback: String) = reportMissingListener(logger, callback)

    @JvmStatic
    fun describeLoadedResponse(info: ResponseInfo?): String =
        "onAdLoaded: ${info?.loadedAdapterResponseInfo?.adSourceName} (${info?.loadedAdapterResponseInfo?.adapterClassName})"

    @JvmStatic
    fun formatResponseInfo(info: ResponseInfo?): String = describeLoadedResponse(info)

    @JvmStatic
    fun responseInfoMessage(info: ResponseInfo?): String = describeLoadedResponse(info)

    @JvmStatic
    fun describeLoadError(error: LoadAdError, config: AdUnitConfig): String =
        "onAdFailedToLoad: ${config.adUnitId} code=${error.code} message=${error.message}"

    @JvmStatic
    fun formatLoadError(error: LoadAdError, config: AdUnitConfig): String = describeLoadError(error, config)

    @JvmStatic
    fun loadFailedMessage(error: LoadAdError, config: AdUnitConfig): String = describeLoadError(error, config)

    @JvmStatic
    fun describeAdError(error: AdError): String = "code=${error.code} message=${error.message}"

    @JvmStatic
    fun formatAdError(error: AdError): String = describeAdError(error)

    /** Loaded: the load listener gets the response id and the filling ad source. */
    @JvmStatic
    fun notifyLoaded(adapter: Loadable, info: ResponseInfo?, logger: AdEventLogger, inspection: Map<String, Any?>?) {
        // Without a load listener, the result is only logged and dropped.
        val listener = adapter.loadListener ?: return reportMissingListener(logger, "onLoaded")
        // The load info holds the response id, the ad source name and the inspection, or an empty
        // map when the inspection is null.
        listener.onLoaded(AdapterLoadInfo(info?.responseId, info?.loadedAdapterResponseInfo?.adSourceName, inspection.orEmpty()))
    }

    @JvmStatic
    fun reportLoadSuccess(adapter: InterstitialAdapter, info: ResponseInfo?, logger: AdEventLogger, inspection: Map<String, Any?>?) =
        notifyLoaded(adapter, info, logger, inspection)

    @JvmStatic
    fun reportLoaded(adapter: InterstitialAdapter, info: ResponseInfo?, logger: AdEventLogger, inspection: Map<String, Any?>?) =
        notifyLoaded(adapter, info, logger, inspection)

    @JvmStatic
    fun notifyLoadFailed(adapter: Loadable, error: AdapterLoadError, logger: AdEventLogger) {
        val listener = adapter.loadListener ?: return reportMissingListener(logger, "onFailedToLoad")
        listener.onFailedToLoad(error)
    }

    @JvmStatic
    fun reportLoadFailure(adapter: InterstitialAdapter, error: AdapterLoadError, logger: AdEventLogger) = notifyLoadFailed(adapter, error, logger)

    @JvmStatic
    fun reportLoadError(adapter: InterstitialAdapter, error: AdapterLoadError, logger: AdEventLogger) = notifyLoadFailed(adapter, error, logger)

    /** A paid event is the network impression (eCPM = micros of one impression / 1000), unless skipped. */
    @JvmStatic
    fun notifyPaidEvent(adapter: InterstitialAdapter, logger: AdEventLogger, skip: Boolean, value: AdValue) {
        // A skipped paid event is not logged either.
        if (skip) return
        val listener = adapter.showListener ?: return reportMissingListener(logger, "onNetworkImpression")
        // valueMicros 2,500 gives an eCPM of 2.5 in the currency passed along, because 2,500
        // micros per impression equals 2.5 per thousand impressions.
        listener.onNetworkImpression(AdapterImpressionInfo(value.valueMicros / 1000.0, mapOf("currency" to value.currencyCode)))
    }

    @JvmStatic
    fun reportPaidEvent(adapter: InterstitialAdapter, logger: AdEventLogger, revenueSource: String?, value: AdValue) =
        notifyPaidEvent(adapter, logger, revenueSource != null && revenueSource != "paid_event", value)

    /** Without paid events, the impression itself is the network impression, unless skipped. */
    @JvmStatic
    fun notifyImpression(adapter: InterstitialAdapter, logger: AdEventLogger, skip: Boolean) {
        // Here skip has the same meaning as in notifyPaidEvent, so only one of the two paths
        // should report a given show.
        if (skip) return
        val listener = adapter.showListener ?: return reportMissingListener(logger, "onNetworkImpression")
        listener.onNetworkImpression()
    }

    @JvmStatic
    fun reportImpression(adapter: InterstitialAdapter, logger: AdEventLogger, skip: Boolean) = notifyImpression(adapter, logger, skip)
}

/** Full-screen events of a Google ad, reported to its adapter's show listener. */
open class FullScreenEvents(private val adapter: InterstitialAdapter, private val logger: AdEventLogger) : FullScreenContentCallback() {
    /**
     * Each callback forwards to the adapter's current show listener, read at event time, or logs
     * the event's name when there is none.
     */
    override fun onAdShowedFullScreenContent() {
        adapter.showListener?.onShowed() ?: AdapterReporter.reportMissingListener(logger, "onShowed")
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // The show failure keeps Google's error code and message.
        adapter.showListener?.onFailedToShow(AdapterShowError.ShowFailed(error.code, error.message))
            ?: AdapterReporter.reportMissingListener(logger, "onFailedToShow")
    }

    override fun onAdClicked() {
        adapter.showListener?.onClicked() ?: AdapterReporter.reportMissingListener(logger, "onClicked")
    }

    override fun onAdDismissedFullScreenContent() {
        adapter.showListener?.onDismissed() ?: AdapterReporter.reportMissingListener(logger, "onDismissed")
    }
}

/**
 * Uses the app-open adapter's own logger, so its show events log under that adapter's tag.
 */
class AppOpenShowCallback(adapter: GoogleAppOpenAdapter) : FullScreenEvents(adapter, adapter.logger)

/**
 * Uses the rewarded adapter's own logger. Reward events are not handled by FullScreenEvents.
 */
internal class RewardedInteractionListener(adapter: GoogleRewardedAdapter2) : FullScreenEvents(adapter, adapter.logger)
