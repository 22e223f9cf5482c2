package com.drabenex.xmediator.core.api.entities

/** An ad's impression: who showed it, for which placement and waterfall, and what it earned. */
data class ImpressionData(
    val id: String,
    val placementId: String,
    val adNetwork: String?,
    val subNetworkName: String?,
    val mediation: String?,
    val waterfallResult: WaterfallResult,
    val revenue: Double,
    val ecpm: Double,
)

/** The waterfall an ad came from. */
data class WaterfallResult(val waterfallId: String?)
