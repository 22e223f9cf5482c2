/*
 * Presents an AppLovin MAX banner as an ad that can be loaded, embedded and expired. setupAd must
 * run first: it builds the MAX view for the requested size and attaches one AdViewListener for
 * load, click, revenue and ad-quality events. It also applies the auto-refresh rules and extra
 * parameters, starts ad-quality monitoring, and then calls load. The listener sends load results
 * to the AdLoadCallback; display failures, clicks and revenue go to showListener, and ad-quality
 * blocks go to expirationRelay. The view subclass feeds attach, detach and visibility changes back
 * into updateAutoRefresh. destroy undoes this wiring so that no callback reaches a torn-down
 * adapter.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxAdViewConfiguration
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdBlockedInfo
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitorListener
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityMediation
import com.drabenex.xmediator.core.domain.adquality.infrastructure.service.AdQualityServiceProvider
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.banner.Embeddable
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.ExpirationReason
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import java.lang.ref.WeakReference

internal class AppLovinBannerAdapter(
    val adUnitId: String,
    var placement: String?,
    val size: BannerSize,
    val logTag: Category,
    val localExtras: Map<String, Any?>,
    val autoRefreshOnShow: Boolean,
    val visibilityTracked: Boolean,
    val disableAutoRetries: Boolean,
    val context: Context,
    val extraParameters: Map<String, String>
) : Loadable, Embeddable, Expirable {
    override var loadListener: LoadableListener? = null
    override var view: View? = null
    /**
     * The same object as view, kept with its concrete type so that refresh, placement and
     * parameter calls can reach it; null before setupAd and after destroy.
     */
    private var adView: AppLovinAdView? = null
    /**
     * Buffers an ad-quality expiration that arrives before expirationListener is set, so a block
     * reported early is not lost.
     */
    internal val expirationRelay = ExpirationRelay()
    /**
     * Always true, because impressions are reported through onAdRevenuePaid rather than by the
     * caller.
     */
    override var networkImpressionAware = true

    override var showListener: AdapterShowListener? = null
    /**
     * Set by setupAd and cleared by destroy; load results reach only this callback, not
     * loadListener.
     */
    private var adListener: AdLoadCallback? = null

    fun startAutoRefresh() {
        XMediatorLogger.debug(logTag) {
            "${getDescription()} - start autorefresh"
        }
        adView?.startAutoRefresh()
    }

    fun stopAutoRefresh() {
        XMediatorLogger.debug(logTag) {
            "${getDescription()} - stop autorefresh"
        }
        adView?.stopAutoRefresh()
    }

    /**
     * Acts only when visibility is tracked. A visible view restarts refresh only if
     * autoRefreshOnShow is set, and a hidden view always stops it. A visible view without
     * autoRefreshOnShow leaves refresh unchanged.
     */
    fun updateAutoRefresh(isVisible: Boolean) {
        if (visibilityTracked) {
            if (autoRefreshOnShow && isVisible) {
                startAutoRefresh()
            } else if (!isVisible) {
                stopAutoRefresh()
            }
        }
    }

    /**
     * Stores the placement so that a view built later picks it up, and pushes it to the current
     * view if one exists.
     */
    fun updateAdSpace(placement: String) {
        XMediatorLogger.info(logTag) {
            "${getDescription()} - updateAdSpace: $placement"
        }
        this.placement = placement
        adView?.setPlacement(placement)
    }

    fun setupAd(adLoadCallback: AdLoadCallback) {
        adListener = adLoadCallback
        // By default the listener reaches the adapter through a WeakReference, so a listener still
        // held by the SDK does not keep the adapter alive. Under the flag it holds a strong
        // reference instead.
        val adapter = if (FeatureFlags.useStrongReferences) {
            AdReference(null, this)
        } else {
            AdReference(WeakReference(this), null)
        }
        val adViewAdListener = AdViewListener(adapter, logTag)
        // A null format selects the adaptive branch below. Every size that is not listed falls
        // back to a standard banner.
        val adFormat = when (size) {
            BannerSize.Mrec -> MaxAdFormat.MREC
            BannerSize.Tablet -> MaxAdFormat.LEADER
            BannerSize.Phone -> MaxAdFormat.BANNER
            is BannerSize.Adaptive -> null
            else -> MaxAdFormat.BANNER
        }
        val bannerView = if (adFormat != null) {
            AppLovinAdView(adUnitId, adFormat)
        } else {
            // Example: a maxWidth of null gives a MATCH_PARENT width and the SDK's adaptive banner
            // height for the context. A maxWidth of 320 gives dpToPx(320) for the width and the
            // adaptive height for 320. Both sizes are treated as dp and converted to pixels for
            // the layout params.
            val width = size.maxWidth
            val height: Int = if (width == null) {
                MaxAdFormat.BANNER.getAdaptiveSize(context).height
            } else {
                MaxAdFormat.BANNER.getAdaptiveSize(width, context).height
            }
            val heightPx = AppLovinSdkUtils.dpToPx(context, height)
            val widthPx = width?.let { presetWidth ->
                AppLovinSdkUtils.dpToPx(context, presetWidth)
            } ?: FrameLayout.LayoutParams.MATCH_PARENT
            val configurationBuilder = MaxAdViewConfiguration.builder()
                .setAdaptiveType(MaxAdViewConfiguration.AdaptiveType.ANCHORED)
            // The adaptive width is passed to the configuration only when one is preset; otherwise
            // the configuration carries no width.
            width?.let {
                configurationBuilder.setAdaptiveWidth(it)
            }
            val config = configurationBuilder.build()
            AppLovinAdView(adUnitId, config).apply {
                layoutParams = FrameLayout.LayoutParams(widthPx, heightPx)
            }
        }
        bannerView.setListener(adViewAdListener)
        bannerView.setRevenueListener(adViewAdListener)
        // A null placement is simply not sent to the view.
        placement?.let {
            bannerView.setPlacement(it)
        }
        adView = bannerView

        if (disableAutoRetries) {
            XMediatorLogger.debug(logTag) {
                "${getDescription()} - disable auto retry"
            }
            adView?.setExtraParameter("disable_auto_retries", "true")
        }
        // With tracking on, refresh is stopped until the view reports that it is visible. With
        // tracking off and no refresh on show, it is stopped for good, since updateAutoRefresh
        // then never restarts it. Otherwise the SDK's refresh behaviour is left as it is.
        adView?.apply {
            if (visibilityTracked) {
                setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                updateAutoRefresh(false)
            } else if (!autoRefreshOnShow) {
                setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                this@AppLovinBannerAdapter.stopAutoRefresh()
            }

            // owner is set only after the initial stop, and from here on attach, detach and
            // visibility changes on the view drive updateAutoRefresh.
            owner = this@AppLovinBannerAdapter
        }

        // These are applied after the built-in keys, so a caller value for the same key is the
        // last one set.
        extraParameters.forEach { (key, value) ->
            adView?.setExtraParameter(key, value)
        }

        view = adView

        // If monitor returns null, no ad-quality monitoring starts and onAdBlocked is never
        // called. The same AdViewListener fills both listener roles passed to start.
        AdQualityServiceProvider
            .service
            .monitor(
                AdQualityAdInfo(
                    bannerView,
                    bannerView.adUnitId,
                    AdType.BANNER,
                    AdQualityMediation.MAX
                )
            )?.start(
                adViewAdListener,
                adViewAdListener
            )

        // The first request is made only after listeners, placement and parameters are all in
        // place.
        load()
    }

    override var expirationListener: AdapterExpirationListener?
        get() = expirationRelay.listener
        set(value) {
            expirationRelay.listener = value
        }

    /**
     * Local extras are pushed again on every load; before setupAd, or after destroy, load does
     * nothing.
     */
    override fun load() {
        localExtras.forEach { (key, value) ->
            adView?.setLocalExtraParameter(key, value)
        }
        adView?.loadAd()
    }

    /**
     * Clearing owner and the listeners stops later view events and SDK callbacks from reaching
     * this adapter. Any pending expiration in the relay is kept, and only its listener is dropped.
     */
    override fun destroy() {
        adView?.let {
            it.owner = null
            it.setListener(null)
            it.setRevenueListener(null)
            it.stopAutoRefresh()
            it.destroy()
        }
        adListener = null
        showListener = null
        expirationRelay.listener = null
        adView = null
        view = null
    }

    private fun getDescription(): String {
        return "bid id:  $adUnitId ad type: Banner"
    }

    /**
     * Receives the outcome of each load started by setupAd or load.
     */
    internal interface AdLoadCallback {
        fun onLoaded(ad: MaxAd)

        fun onLoadFailed(error: AdapterLoadError.RequestFailed)
    }

    /**
     * Bridges MAX view, revenue and ad-quality callbacks to the adapter. Each callback first
     * resolves the owner through ownerRef and is skipped when that lookup yields null.
     */
    private class AdViewListener(
        private val ownerRef: AdReference<AppLovinBannerAdapter>,
        private val logTag: Category
    ) :
        MaxAdViewAdListener,
        MaxAdRevenueListener,
        AdQualityAdMonitorListener {
        override fun onAdLoaded(ad: MaxAd) {
            // An ad that loads but is flagged invalid is reported as a failed load with a fixed
            // code and the reason "invalid_ad", so callers never receive it.
            ownerRef[logTag, "onAdLoaded"]?.let { owner ->
                if (ad.isInvalid()) {
                    XMediatorLogger.error(owner.logTag) {
                        "${owner.getDescription()} - onAdLoaded" +
                            " but ad is invalid. AdUnitId ${owner.adUnitId}" +
                            " - Waterfall ${ad.waterfall}" +
                            " - Ad Info ${ad.getBidInfo()}"
                    }
                    owner.adListener?.onLoadFailed(
                        AdapterLoadError.RequestFailed(
                            100301,
                            "invalid_ad"
                        )
                    )
                } else {
                    XMediatorLogger.info(owner.logTag) {
                        "${owner.getDescription()} - Loaded  with bidInfo: ${ad.getBidInfo()}"
                    }
                    XMediatorLogger.info(Category.appLovin) { "Load: ${ad.waterfall}" }
                    owner.adListener?.onLoaded(ad)
                }
            }
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            ownerRef[logTag, "onAdLoadFailed"]?.let { owner ->
                XMediatorLogger.info(owner.logTag) {
                    "${owner.getDescription()} onAdLoadFailed with error: ${error.getBidInfo()}"
                }
                XMediatorLogger.info(Category.appLovin) { "Failed: ${error.waterfall}" }
                // The MAX code, message and mediated network message are carried over unchanged.
                owner.adListener?.onLoadFailed(
                    AdapterLoadError.RequestFailed(
                        error.code,
                        error.message,
                        error.mediatedNetworkErrorMessage
                    )
                )
            }
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            ownerRef[logTag, "onAdDisplayFailed"]?.let { owner ->
                XMediatorLogger.error(owner.logTag) {
                    "${owner.getDescription()} onAdDisplayFailed with error: ${error.getBidInfo()}"
                }
                owner.showListener?.onFailedToShow(
                    AdapterShowError.ShowFailed(
                        error.code,
                        error.message
                    )
                )
            }
        }

        override fun onAdClicked(ad: MaxAd) {
            ownerRef[logTag, "onAdClicked"]?.let { owner ->
                XMediatorLogger.debug(owner.logTag) {
                    "${owner.getDescription()} onAdClicked"
                }
                owner.showListener?.onClicked()
            }
        }

        override fun onAdExpanded(ad: MaxAd) {
            ownerRef[logTag, "onAdExpanded"]?.let { owner ->
                XMediatorLogger.debug(owner.logTag) {
                    "${owner.getDescription()} onAdExpanded"
                }
            }
        }

        override fun onAdCollapsed(ad: MaxAd) {
            ownerRef[logTag, "onAdCollapsed"]?.let { owner ->
                XMediatorLogger.debug(owner.logTag) {
                    "${owner.getDescription()} onAdCollapsed"
                }
            }
        }

        override fun onAdDisplayed(ad: MaxAd) {
            // no-op
        }

        override fun onAdHidden(ad: MaxAd) {
            // no-op
        }

        /**
         * Revenue is reported as the network impression, with the paying network stored under
         * "reported_sub_network".
         */
        override fun onAdRevenuePaid(ad: MaxAd) {
            ownerRef[logTag, "onAdRevenuePaid"]?.let { owner ->
                XMediatorLogger.info(owner.logTag) {
                    "${owner.getDescription()} - onAdRevenuePaid  with bidInfo: ${ad.getBidInfo()}"
                }
                owner.showListener?.onNetworkImpression(
                    AdapterImpressionInfo(
                        ad.getRevenue(),
                        mapOf(
                            "reported_sub_network" to ad.networkName
                        )
                    )
                )
            }
        }

        override fun onAdBlocked(
            info: AdQualityAdInfo,
            adQualityAdBlockedInfo: AdQualityAdBlockedInfo
        ) {
            ownerRef[logTag, "onAdBlocked"]?.let { owner ->
                XMediatorLogger.info(owner.logTag) {
                    "${owner.getDescription()} onAdBlocked for adUnit: ${info.adUnitId}." +
                        " Info: $adQualityAdBlockedInfo"
                }
                // The block is reported as an expiration through the relay, so it is held until an
                // expiration listener exists.
                owner.expirationRelay.onExpired(
                    AdapterExpirationInfo(
                        ExpirationReason.BlockedByAdQuality(
                            adQualityAdBlockedInfo.reason
                        ),
                        adQualityAdBlockedInfo.extras?.toMap()
                    )
                )
            }
        }
    }

    /**
     * A MAX view that reports its own window and visibility changes to the adapter set in owner.
     */
    private class AppLovinAdView : MaxAdView {
        var owner: AppLovinBannerAdapter? = null

        constructor (adUnitId: String, adFormat: MaxAdFormat) : super(adUnitId, adFormat)

        constructor (
            adUnitId: String,
            configuration: MaxAdViewConfiguration
        ) : super(
            adUnitId,
            configuration
        )

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()

            owner?.updateAutoRefresh(true)
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()

            owner?.updateAutoRefresh(false)
        }

        override fun onVisibilityChanged(changedView: View, visibility: Int) {
            super.onVisibilityChanged(changedView, visibility)

            // Only VISIBLE counts as shown; INVISIBLE and GONE both stop refresh when tracking is
            // on.
            val isViewShown: Boolean = visibility == View.VISIBLE
            owner?.updateAutoRefresh(isViewShown)
        }

        /**
         * Each touch is handed to DetectTouchUtils before normal dispatch, and the dispatch result
         * is returned unchanged.
         */
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            DetectTouchUtils.viewOnTouch("com.applovin", this, event)
            return super.dispatchTouchEvent(event)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            if (1 != 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            } else {
                setMeasuredDimension(0, 0)
            }
        }
    }
}
