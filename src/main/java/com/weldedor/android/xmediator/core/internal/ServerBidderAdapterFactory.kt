/*
 * Declares a factory that builds a banner adapter for a server-bidder network, possibly null.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.prebid.adapters.ServerBidderNetwork

/** Makes a network's server-bidder adapters. */
interface ServerBidderAdapterFactory {
    fun createBannerAdapter(network: ServerBidderNetwork): Any?
}
