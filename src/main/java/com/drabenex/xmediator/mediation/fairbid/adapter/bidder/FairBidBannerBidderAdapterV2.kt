/*
 * Requests one FairBid banner for a bid slot and turns how the load ends into a bid response or a
 * load error. getBids hands off to the callback-based loadAd through wrapCallback. loadAd builds
 * non-refreshing options at the configured size, creates a BannerView, attaches a listener and
 * starts the load. The continuation is resumed from one of two listener callbacks: onLoad, which
 * routes the loaded view to onBiddingSuccess, or onError.
 */
package com.drabenex.xmediator.mediation.fairbid.adapter.bidder

import android.app.Activity
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.xmediator.core.domain.prebid.entities.BannerBidderConfiguration
import com.drabenex.xmediator.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.xmediator.core.utils.SafeContinuation
import com.drabenex.xmediator.core.utils.wrapCallback
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.utils.fairBid
import com.drabenex.xmediator.mediation.fairbid.utils.ecpm
import com.drabenex.xmediator.mediation.fairbid.utils.toLocalParams
import com.drabenex.xmediator.mediation.fairbid.utils.findTrackName
import com.drabenex.xmediator.mediation.fairbid.utils.toFairBidBannerSize
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener
import com.fyber.fairbid.ads.banner.BannerOptions
import com.fyber.fairbid.ads.banner.BannerView
import kotlin.coroutines.coroutineContext

internal class FairBidBannerBidderAdapterV2(
    bidderConfiguration: BannerBidderConfiguration,
    private val activity: Activity
) : BidderAdapter {

    /**
     * Same value as bidSlot.bidID; it is used both to create the BannerView and in log lines.
     */
    private val placementId = bidderConfiguration.bidSlot.bidID
    private val bidSlot = bidderConfiguration.bidSlot
    private val bannerSize = bidderConfiguration.bannerSize
    internal val tag = "BannerBiddingV2"

    override suspend fun getBids(): Either<AdapterLoadError, BidderAdapterResponse> {
        XMediatorLogger.info(Category.fairBid) {
            "$tag doRequest: $placementId"
        }
        return wrapCallback(coroutineContext) { safeContinuation -> loadAd(safeContinuation) }
    }

    private fun loadAd(safeContinuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>>) {
        // RefreshMode.OFF keeps the loaded banner fixed, so the creative that was priced is the
        // one the view holds.
        val customBannerOptions = BannerOptions()
            .setRefreshMode(BannerOptions.RefreshMode.OFF)
            .withSize(bannerSize.toFairBidBannerSize())

        val bannerView = BannerView(activity, placementId)

        // The listener is attached before load is called, so no load callback can arrive without a
        // handler.
        bannerView.setBannerListener(object : BannerListener {
            override fun onLoad(placementId: String) {
                XMediatorLogger.info(Category.fairBid) {
                    "$tag onLoad: $placementId impressionData: ${bannerView.impressionData}"
                }
                onBiddingSuccess(safeContinuation, bannerView, placementId)
            }

            override fun onError(placementId: String, error: BannerError) {
                // On failure the view is destroyed here, because no other code keeps a reference
                // to it. A null error message is reported as "unknown".
                bannerView.destroy()
                safeContinuation.resume(
                    com.drabenex.xmediator.core.domain.core.error(
                        AdapterLoadError.RequestFailed(error = error.errorMessage ?: "unknown")
                    )
                )
            }

            // Show and click play no part in bidding; only onLoad and onError finish the request.
            override fun onShow(placementId: String, impressionData: ImpressionData) {
            }

            override fun onClick(placementId: String) {
            }

            override fun onRequestStart(placementId: String, requestId: String) {
                XMediatorLogger.info(Category.fairBid) {
                    "$tag onRequestStart: $placementId requestId: $requestId"
                }
            }
        })
        bannerView.load(customBannerOptions)
    }

    /**
     * Builds the success response from the loaded view's impression data. The bid price is the
     * eCPM converted to Float, so 1.25 becomes 1.25f. A null demand source becomes "unknown" for
     * winner_partner_id, but the raw value is still passed to findTrackName together with the bid
     * slot. auction_id is the impression's requestId.
     */
    internal fun onBiddingSuccess(
        safeContinuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>>,
        bannerView: BannerView,
        placementId: String
    ) {
        val impressionData = bannerView.impressionData
        val bidPrice = impressionData.ecpm.toFloat()
        val extras = bannerView.toLocalParams(placementId)
        val networkParams = mapOf(
            "winner_partner_id" to (impressionData.demandSource ?: "unknown"),
            "auction_id" to impressionData.requestId,
        )
        safeContinuation.resume(
            com.drabenex.xmediator.core.domain.core.success(
                BidderAdapterResponse(
                    bidPrice,
                    extras,
                    networkParams,
                    bidSlot.bidType,
                    impressionData.demandSource.findTrackName(bidSlot)
                )
            )
        )
    }
}
