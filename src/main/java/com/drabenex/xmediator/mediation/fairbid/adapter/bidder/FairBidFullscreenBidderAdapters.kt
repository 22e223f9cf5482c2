/*
 * Two FairBid bidder adapters, one for each full-screen format. Each connects the FairBid SDK's
 * static Interstitial or Rewarded calls to the shared FairBidBidderAdapter, with the matching ad
 * manager and a log tag. Every override just passes a placement id to that format's request,
 * availability or impression-data call. The two classes therefore differ only in the format they
 * target.
 */
package com.drabenex.xmediator.mediation.fairbid.adapter.bidder

import com.drabenex.xmediator.core.domain.prebid.entities.BidderConfiguration
import com.drabenex.xmediator.mediation.fairbid.adapter.InterstitialManager
import com.drabenex.xmediator.mediation.fairbid.adapter.RewardedManager
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.Rewarded

/** Bids with a FairBid interstitial of the slot's placement. */
internal class FairBidInterstitialBidderAdapter(bidderConfiguration: BidderConfiguration) : FairBidBidderAdapter(bidderConfiguration) {
    override val adManager = InterstitialManager
    override val tag = "InterstitialBidding"

    override fun doRequest(placementId: String) = Interstitial.request(placementId)

    override fun isAvailable(placementId: String): Boolean = Interstitial.isAvailable(placementId)

    override fun getImpressionData(placementId: String): ImpressionData = Interstitial.getImpressionData(placementId)
}

/** Bids with a FairBid rewarded ad of the slot's placement. */
internal class FairBidRewardedBidderAdapter(bidderConfiguration: BidderConfiguration) : FairBidBidderAdapter(bidderConfiguration) {
    override val adManager = RewardedManager
    override val tag = "RewardedBidding"

    override fun doRequest(placementId: String) = Rewarded.request(placementId)

    override fun isAvailable(placementId: String): Boolean = Rewarded.isAvailable(placementId)

    override fun getImpressionData(placementId: String): ImpressionData = Rewarded.getImpressionData(placementId)
}
