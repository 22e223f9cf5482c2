/*
 * Wraps a FairBid BannerView as a banner adapter that loads one creative per call with the SDK's
 * own refresh turned off. load() tears down any earlier view, builds a new BannerView bound to the
 * shared listener object, exposes it through view and starts the request with options carrying the
 * size and an optional floor price. Results come back only through the BannerListener callbacks,
 * which forward load success or failure to loadListener and show and click events to showListener.
 */
package com.drabenex.xmediator.mediation.fairbid.postbid

import android.app.Activity
import android.view.View
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.utils.fairBidPostbid
import com.drabenex.xmediator.mediation.fairbid.utils.ecpm
import com.drabenex.xmediator.mediation.fairbid.utils.toAdapterImpressionInfo
import com.drabenex.xmediator.mediation.fairbid.utils.toFairBidBannerSize
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.ads.banner.BannerOptions
import com.fyber.fairbid.ads.banner.BannerView

class FairBidManualRefreshBannerAdapter(
    private val loadParams: FairBidPostbidBannerLoadParams,
    private val activity: Activity,
    private val bannerSize: BannerSize,
) : BannerAdapter {
    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null
    /**
     * After load(), view and bannerView refer to the same BannerView; view is what the host places
     * on screen, bannerView is what the callbacks read impression data from.
     */
    override var view: View? = null
    private var bannerView: BannerView? = null

    /**
     * Impressions are reported by this adapter itself, through onNetworkImpression in the onShow
     * callback.
     */
    override var networkImpressionAware = true
    private val placementId = loadParams.placementId
    private val priceFloor = loadParams.priceFloor
    private val tag = "BannerAdapter:ManualRefresh"

    override fun load() {
        XMediatorLogger.info(Category.fairBidPostbid) { "$tag loadBanner placementId: $placementId requesting" }
        // Destroys the banner left by an earlier load() so repeated calls don't keep the previous
        // BannerView alive; the field is not cleared here but is overwritten three lines below.
        disposeBanner()
        val bView = BannerView(activity, placementId)
        bView.setBannerListener(listener)
        bannerView = bView
        view = bView
        // The outcome is not returned here; it arrives later via onLoad or onError on the listener
        // set above.
        bannerView?.load(getBannerOptions())
    }

    override fun destroy() {
        XMediatorLogger.debug(Category.fairBidPostbid) { "$tag onDestroy placementId: $placementId" }
        disposeBanner()
    }

    private fun getBannerOptions(): BannerOptions {
        // With refresh OFF the SDK shows a single creative, so a fresh ad needs another call to
        // load().
        val options = BannerOptions()
            .setRefreshMode(BannerOptions.RefreshMode.OFF)
            .withSize(bannerSize.toFairBidBannerSize())

        // The floor is sent only when present, e.g. a priceFloor of 0.5 adds floor_price to 0.5;
        // when it is null no custom parameters are set.
        priceFloor?.let {
            options.setCustomParameters(mapOf("floor_price" to it))
        }

        return options
    }

    private fun disposeBanner() {
        bannerView?.destroy()
    }

    /**
     * Created once with the adapter and attached to every BannerView that load() builds.
     */
    private val listener = object : BannerListener {
        override fun onLoad(placementId: String) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onLoad placementId: $placementId" }
            // Impression data is read from the current bannerView; if it is absent, creative id
            // and demand source are null and the extras map is empty rather than missing.
            loadListener?.onLoaded(
                AdapterLoadInfo(
                    bannerView?.impressionData?.creativeId,
                    bannerView?.impressionData?.demandSource,
                    bannerView?.impressionData?.let {
                        mapOf(
                            "reported_ecpm" to it.ecpm,
                        )
                    } ?: emptyMap()
                )
            )
        }

        override fun onShow(placementId: String, impressionData: ImpressionData) {
            XMediatorLogger.info(Category.fairBidPostbid) {
                "$tag onShow: placementId=$placementId, ecpm=${impressionData.ecpm}, " +
                    "winningPartnerId=${impressionData.networkInstanceId}, " +
                    "impressionDataEcpm=${impressionData.ecpm}, impressionDataNetwork=${impressionData.demandSource}"
            }
            // onShowed is reported before the impression details, in that order.
            showListener?.onShowed()
            showListener?.onNetworkImpression(impressionData.toAdapterImpressionInfo())
        }

        override fun onError(placementId: String, error: BannerError) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onUnavailable placementId: $placementId errorName: $error" }
            // failure can be null, in which case the reported error string is null too.
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(error = error.failure?.name)
            )
        }

        override fun onClick(placementId: String) {
            XMediatorLogger.debug(Category.fairBidPostbid) { "$tag onClick: placementId=$placementId" }
            showListener?.onClicked()
        }

        // Only logged; no listener is told about the request start.
        override fun onRequestStart(placementId: String, requestId: String) {
            XMediatorLogger.debug(Category.fairBidPostbid) { "$tag onRequestStart placementId: $placementId requestId: $requestId" }
        }
    }
}
