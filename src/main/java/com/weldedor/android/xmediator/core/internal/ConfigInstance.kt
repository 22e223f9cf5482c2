package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.initialization.entities.BidSlot

/** A mediation partner of the init configuration. */
internal data class ConfigInstance(
    val id: String,
    val networkName: String,
    val className: String,
    val params: Map<String, Any>,
    val bidConfig: Map<String, List<BidSlot>>?,
    val initTimeout: Long,
    val earlyInit: Boolean,
    val biddingType: BiddingType,
)
