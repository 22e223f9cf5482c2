package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.prebid.adapters.ServerBidderNetwork

/** Makes a bidder for a server-bidding network: an Either of a load error or the bidder. */
interface BidderFactory {
    fun create(serverBidNetwork: ServerBidderNetwork): Any
}
