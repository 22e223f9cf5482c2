package com.drabenex.xmediator.core.domain.initialization.entities

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/** A bidding slot from the init configuration: its id, bid type, partners and ad type. */
data class BidSlot(
    val bidID: String,
    val bidType: String,
    val bidPartners: List<BidPartner>?,
    val adType: AdType?,
) {
    data class BidPartner(val id: String, val name: String)
}
