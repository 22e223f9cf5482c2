/*
 * Wraps a FairBid banner view that arrives ready-made in FairBidBannerLoadParamsV2 and exposes it
 * through the BannerAdapter contract. load issues no request. If the activity is still alive, it
 * attaches the listener, exposes the view, and reports loaded and showed at once, using the view's
 * current impression data. Otherwise it fails with "activity_not_found". Later FairBid callbacks
 * go through the listener: clicks, errors as load failures, and extra load and show events.
 * destroy and the failure path both destroy the view and clear view.
 */
package com.drabenex.xmediator.mediation.fairbid.adapter.mediation

import android.app.Activity
import android.view.View
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidBannerLoadParamsV2
import com.drabenex.xmediator.mediation.fairbid.utils.fairBid
import com.drabenex.xmediator.mediation.fairbid.utils.toAdapterLoadInfo
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.toErrorMessage
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener
import java.lang.ref.WeakReference

class FairBidBannerAdapterV2(
    loadParams: FairBidBannerLoadParamsV2,
    private val activityWeakReference: WeakReference<Activity>
) : BannerAdapter {

    override var view: View? = null

    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null

    override var networkImpressionAware: Boolean = false
    private val placementId = loadParams.placementId

    private val tag: String = "BannerAdapterV2"

    /**
     * disposeBanner calls destroy on this view, so after destroy or a failed load the adapter
     * leaves it destroyed.
     */
    private val bannerView = loadParams.bannerView

    private val bannerListener = object : BannerListener {
        override fun onClick(placementId: String) {
            XMediatorLogger.info(Category.fairBid) { "$tag onClick placementId: $placementId" }
            showListener?.onClicked()
        }

        // Errors go to onFailedToLoad even when load has already reported success for this view.
        override fun onError(placementId: String, error: BannerError) {
            XMediatorLogger.error(Category.fairBid) { "$tag onError placementId: $placementId error: ${error.errorMessage} failure:${error.failure?.toErrorMessage()}" }
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    null, error.errorMessage
                )
            )
        }

        override fun onLoad(placementId: String) {
            XMediatorLogger.info(Category.fairBid) { "$tag onClick placementId: $placementId" }
            // Each FairBid onLoad reports loaded again with the view's current impression data, on
            // top of the report load already made.
            loadListener?.onLoaded(bannerView.impressionData.toAdapterLoadInfo())
        }

        // Only logged; the request id is not kept.
        override fun onRequestStart(placementId: String, requestId: String) {
            XMediatorLogger.info(Category.fairBid) { "$tag onRequestStart placementId: $placementId" }
        }

        override fun onShow(placementId: String, impressionData: ImpressionData) {
            XMediatorLogger.info(Category.fairBid) { "$tag onShow placementId: $placementId" }
            // Reports showed again, in addition to the showed that load sends right away.
            showListener?.onShowed()
        }

    }

    override fun load() {
        XMediatorLogger.info(Category.fairBid) {
            "$tag loadBanner placementId: $placementId requesting"
        }
        // The activity is only checked for presence; it is not passed to FairBid.
        if (activityWeakReference.get() != null) {
            bannerView.setBannerListener(bannerListener)
            view = bannerView
            // Success is reported synchronously inside load, before any FairBid callback, using
            // whatever impressionData the view holds at this moment.
            loadListener?.onLoaded(bannerView.impressionData.toAdapterLoadInfo())
            showListener?.onShowed()
        } else {
            XMediatorLogger.info(Category.fairBid) { "$tag onFailedToLoad placementId: $placementId activity_not_found" }
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(null, "activity_not_found"))
            // The supplied view is destroyed even though no listener was attached to it.
            disposeBanner()
        }
    }


    override fun destroy() {
        XMediatorLogger.info(Category.fairBid) { "$tag onDestroy placementId: $placementId" }
        disposeBanner()
    }

    /**
     * There is no guard flag, so every call, including destroy after a failed load, calls
     * bannerView.destroy again.
     */
    private fun disposeBanner() {
        bannerView.destroy()
        view = null
    }
}
