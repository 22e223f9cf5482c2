package com.drabenex.xmediator.core.domain.prebid.adapters

/** A network whose bids the server takes; it makes the banner adapter that shows the winning bid. */
interface ServerBidderNetwork {
    fun createBannerServerBidderAdapter(): Any?
}
