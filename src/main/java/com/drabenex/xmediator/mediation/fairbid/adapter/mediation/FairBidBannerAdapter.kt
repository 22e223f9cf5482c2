/*
 * Shows a FairBid banner inside a caller-supplied container and reports the outcome through the
 * BannerAdapter contract. load first asks BannerManager whether the placement already has a
 * listener registered. If it does, load fails with "already_used"; otherwise it registers its own
 * listener and calls Banner.show into the container with refresh off. FairBid results come back
 * through that listener, and a success counts only if its request id matches the one
 * FairBidBannerBidderAdapter stored for the placement. isRegistered links registration to cleanup,
 * so disposeBanner unregisters and destroys the banner only while registered.
 */
package com.drabenex.xmediator.mediation.fairbid.adapter.mediation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.adapter.BannerManager
import com.drabenex.xmediator.mediation.fairbid.adapter.bidder.FairBidBannerBidderAdapter
import com.drabenex.xmediator.mediation.fairbid.domain.contract.FairBidCustomListener
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidBannerLoadParams
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidResult
import com.drabenex.xmediator.mediation.fairbid.utils.fairBid
import com.drabenex.xmediator.mediation.fairbid.utils.toFairBidBannerSize
import com.fyber.fairbid.ads.Banner
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerOptions
import java.lang.ref.WeakReference

class FairBidBannerAdapter(
    private val loadParams: FairBidBannerLoadParams,
    private val activityWeakReference: WeakReference<Activity>,
    private val bannerSize: BannerSize,
) : BannerAdapter {

    /**
     * Set to the container itself, not a FairBid-made view, when loading starts, and cleared on
     * disposal.
     */
    override var view: View? = null

    override var loadListener: LoadableListener? = null
    override var showListener: AdapterShowListener? = null

    override var networkImpressionAware: Boolean = false

    /**
     * True from listener registration until disposeBanner runs, so a second destroy, or a destroy
     * after the missing-activity path, does nothing.
     */
    private var isRegistered = false

    private val viewGroup: ViewGroup = loadParams.viewGroup
    private val placementId = loadParams.placementId
    private val tag: String = "BannerAdapter"

    private val listener = object : FairBidCustomListener {
        override fun onAvailable(fairBidResult: FairBidResult.Success) {
            // Used only for logging; validity is judged against the bidder's stored data below.
            val impressionData = BannerManager.getLastImpressionData(placementId)
            XMediatorLogger.info(Category.fairBid) { "$tag onAvailable placementId: $placementId impressionData: $impressionData" }
            // Only accept the banner when it belongs to the request won in bidding
            if (isValidImpression(
                    fairBidResult,
                    FairBidBannerBidderAdapter.lastBiddingImpressionData[placementId]
                )
            ) {
                // Loaded and showed are reported back to back, because Banner.show was already
                // asked to place the ad in the container.
                loadListener?.onLoaded(fairBidResult.loadInfo)
                showListener?.onShowed()
            } else {
                XMediatorLogger.info(Category.fairBid) { "$tag onFailedToLoad invalid_impression_data placementId: $placementId impressionDataSave: $impressionData vs impressionDataLoad: ${fairBidResult.impressionData}" }
                // On this path the listener stays registered and isRegistered stays true until
                // destroy is called.
                loadListener?.onFailedToLoad(
                    AdapterLoadError.RequestFailed(
                        null, "invalid_impression_data".lowercase()
                    )
                )
            }
        }

        override fun onUnavailable(fairBidResult: FairBidResult.Error) {
            // The reason's enum name, lowercased, becomes the error text; for example, a reason
            // named X_Y is reported as "x_y".
            val errorName = fairBidResult.reason.name.lowercase()
            XMediatorLogger.info(Category.fairBid) { "$tag onUnavailable placementId: $placementId errorName: $errorName" }
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(null, errorName))
        }

        override fun onClick(placementId: String) {
            showListener?.onClicked()
        }
    }


    override fun load() {
        // BannerManager holds one listener per placement, so a second adapter for a placement that
        // is still registered is rejected here instead of calling Banner.show again.
        if (BannerManager.isAlreadyRegistered(placementId)) {
            XMediatorLogger.info(Category.fairBid) { "$tag OnLoad placementId: $placementId already registered" }
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    null, "ALREADY_USED".lowercase()
                )
            )
        } else {
            loadBanner()
        }
    }

    private fun loadBanner() {
        XMediatorLogger.info(Category.fairBid) {
            "$tag loadBanner placementId: $placementId requesting"
        }
        // view and isRegistered are set before the activity check so that disposeBanner can undo
        // the registration if the activity is gone. The listener is registered before Banner.show
        // so that it is in place for FairBid's callbacks.
        view = viewGroup
        isRegistered = true
        BannerManager.registerMediationListener(placementId, listener)
        // The activity is held weakly; if it has been collected, the load fails with
        // "activity_not_found" and the registration just made is rolled back.
        activityWeakReference.get()?.let { activity ->
            Banner.show(placementId, getBannerOptions(), activity)
        } ?: run {
            XMediatorLogger.info(Category.fairBid) { "$tag onFailedToLoad placementId: $placementId activity_not_found" }
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(null, "activity_not_found"))
            disposeBanner()
        }
    }

    /**
     * Automatic refresh is off, so each load places one FairBid banner in the container; the size
     * comes from the mediation BannerSize via toFairBidBannerSize.
     */
    private fun getBannerOptions(): BannerOptions {
        return BannerOptions()
            .placeInContainer(viewGroup)
            .setRefreshMode(
                BannerOptions.RefreshMode.OFF
            )
            .withSize(bannerSize.toFairBidBannerSize())
    }

    override fun destroy() {
        XMediatorLogger.info(Category.fairBid) { "$tag onDestroy placementId: $placementId | isRegistered: $isRegistered" }
        disposeBanner()
    }

    private fun disposeBanner() {
        if (isRegistered) {
            BannerManager.unregisterMediationListener(placementId)
            Banner.destroy(loadParams.placementId)
            view = null
            isRegistered = false
        }
    }

    private fun isValidImpression(
        fairBidResult: FairBidResult.Success,
        impressionData: ImpressionData?
    ): Boolean {
        // Matching uses requestId alone; for example, if the bidder stored request a and the
        // delivered banner carries b, the banner is rejected.
        val isValid = fairBidResult.impressionData.requestId == impressionData?.requestId
        XMediatorLogger.info(Category.fairBid) { "$tag isValidImpression $isValid" }
        return isValid
    }


}
