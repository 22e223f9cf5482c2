/*
 * Plain data passed in and out of bidders: what a bidder is configured with (its slot and consent,
 * plus a size for banners) and what a bidder adapter answers with, which is its price, the
 * parameters kept locally and those sent to the server.
 */
package com.drabenex.xmediator.core.domain.prebid.entities

import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.consent.ConsentConfiguration
import com.drabenex.xmediator.core.domain.initialization.entities.BidSlot

data class BidderConfiguration(val bidSlot: BidSlot, val consent: ConsentConfiguration)

data class BannerBidderConfiguration(val bidSlot: BidSlot, val bannerSize: BannerSize, val consent: ConsentConfiguration)

data class BidderAdapterResponse(
    val bidPrice: Float,
    val localParams: Map<String, Any>,
    val serverParams: Map<String, String?>,
    val type: String,
    val winningPartner: String?,
)
