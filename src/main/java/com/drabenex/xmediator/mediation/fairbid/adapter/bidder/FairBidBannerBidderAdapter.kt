/*
 * Runs a FairBid banner bid by loading a real banner into a container and turning the result into
 * a bidder response. doRequest shows a banner on the placement whose id is the bid slot's bidID.
 * onResult then handles the outcome. On success it records the impression data in a map shared by
 * all instances, hides the banner, resumes the waiting continuation with an adapter built on a
 * fresh container, and then unregisters the bidding listener. Errors are handled by the parent
 * class.
 */
package com.drabenex.xmediator.mediation.fairbid.adapter.bidder

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.prebid.entities.BannerBidderConfiguration
import com.drabenex.xmediator.core.domain.prebid.entities.BidderConfiguration
import com.drabenex.xmediator.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.xmediator.core.utils.SafeContinuation
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.adapter.BannerManager
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidResult
import com.drabenex.xmediator.mediation.fairbid.utils.dpToPx
import com.drabenex.xmediator.mediation.fairbid.utils.getBidderAdapter
import com.drabenex.xmediator.mediation.fairbid.utils.fairBid
import com.drabenex.xmediator.mediation.fairbid.utils.toFairBidBannerSize
import com.fyber.fairbid.ads.Banner
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerOptions
import java.util.concurrent.ConcurrentHashMap

internal class FairBidBannerBidderAdapter(
    bidderConfiguration: BannerBidderConfiguration,
    private val activity: Activity,
) : FairBidBidderAdapter(BidderConfiguration(bidderConfiguration.bidSlot, bidderConfiguration.consent)) {

    private val placementId = bidderConfiguration.bidSlot.bidID

    private val bidSlot = bidderConfiguration.bidSlot

    private val bannerSize = bidderConfiguration.bannerSize

    override val tag = "BannerBidding"

    override val adManager = BannerManager


    /**
     * This builds a new FrameLayout on every call, with the configured dp width and height
     * converted to pixels. As a result, the container used for the request and the one handed back
     * on success are different views.
     */
    private fun getViewGroup(): ViewGroup =
        FrameLayout(activity).also {
            it.layoutParams = FrameLayout.LayoutParams(bannerSize.width.dpToPx(), bannerSize.height.dpToPx())
        }

    /**
     * This reads the banner manager's last impression data for the placement, not
     * lastBiddingImpressionData.
     */
    override fun getImpressionData(placementId: String): ImpressionData =
        adManager.getLastImpressionData(placementId).also {
            XMediatorLogger.info(Category.fairBid) { "$tag getImpressionData: $it" }
        }

    override fun doRequest(placementId: String) {
        XMediatorLogger.info(Category.fairBid) { "$tag doRequest: $placementId" }
        // Refresh mode OFF keeps the SDK from swapping the creative on its own timer while the bid
        // is pending.
        Banner.show(placementId,
            BannerOptions()
                .placeInContainer(getViewGroup())
                .setRefreshMode(BannerOptions.RefreshMode.OFF)
                .withSize(bannerSize.toFairBidBannerSize()),
            activity)
    }

    override fun onResult(
        bidResult: FairBidResult,
        safeContinuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>>
    ) {
        when (bidResult) {
            is FairBidResult.Success -> {
                // The map is keyed by bidID, so a later success for the same slot overwrites the
                // earlier entry.
                lastBiddingImpressionData[bidSlot.bidID] = bidResult.impressionData
                XMediatorLogger.info(Category.fairBid) { "$tag FairBidResult.Success: $placementId" }

                // This hides the banner that doRequest showed before the continuation is resumed.
                Banner.hide(placementId)

                safeContinuation.resume(
                    bidResult.getBidderAdapter(
                        bidSlot,
                        getViewGroup()
                    )
                )

                // This runs after resume, so the listener stays registered until the response is
                // delivered. It uses the placement id carried by the result.
                adManager.unregisterBiddingListener(bidResult.placementId)
            }
            is FairBidResult.Error -> super.onResult(bidResult, safeContinuation)
        }
    }

    /**
     * This always returns false, whatever placement id is passed.
     */
    override fun isAvailable(placementId: String): Boolean = false

    companion object {
        /**
         * ConcurrentHashMap lets entries written from SDK callbacks be read on other threads
         * without extra locking.
         */
        internal val lastBiddingImpressionData = ConcurrentHashMap<String, ImpressionData>()
    }

}
