package com.drabenex.xmediator.core.domain.prebid.adapters

/** A network that bids on the server side (no member is called yet). */
interface ServerBidderNetwork
