/*
 * Turns a FairBid auction win into the maps and bidder response that the core prebid flow expects.
 * Impression data becomes a FairBidResult.Success through toSuccessResult. getBidderAdapter then
 * wraps that result in a BidderAdapterResponse. Its local params go to the adapter, and its server
 * params carry the winning partner id and the auction id. The key constants are shared by all
 * these maps.
 */
package com.drabenex.xmediator.mediation.fairbid.utils

import android.view.ViewGroup
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.initialization.entities.BidSlot
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidResult
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerView
import java.util.UUID

internal const val BANNER_VIEW = "banner_view"
internal const val SUB_NETWORK_NAME_KEY = "sub_network_name"
internal const val CREATIVE_ID_KEY = "creative_id"
internal const val VIEW_GROUP_KEY = "view_group"
internal const val PLACEMENT_ID_KEY = "placement_id"

internal const val AUCTION_ID_KEY = "auction_id"
internal const val WINNER_PARTNER_ID_KEY = "winner_partner_id"

internal fun FairBidResult.Success.toServerParams() = mapOf(
    WINNER_PARTNER_ID_KEY to winningPartnerId,
    AUCTION_ID_KEY to requestId
)

internal fun BannerView.toLocalParams(placementId: String) =
    mutableMapOf(BANNER_VIEW to this, PLACEMENT_ID_KEY to placementId)

/**
 * creative_id is added only when the impression reports one, so the map holds either two or three
 * entries.
 */
internal fun FairBidResult.Success.toLocalParams(): Map<String, String> {
    val params = mutableMapOf(
        PLACEMENT_ID_KEY to placementId,
        SUB_NETWORK_NAME_KEY to winningPartnerId,
    )
    impressionData.creativeId?.let {
        params[CREATIVE_ID_KEY] = it
    }
    return params
}

internal fun String.toLocalParams(viewGroup: ViewGroup) = mapOf(
    PLACEMENT_ID_KEY to this,
    VIEW_GROUP_KEY to viewGroup,
)

/**
 * A null receiver is matched as an empty id; the result is null when bidPartners is null or no
 * partner id matches.
 */
internal fun String?.findTrackName(bidSlot: BidSlot): String? {
    return bidSlot.bidPartners?.firstOrNull { it.id == this.orEmpty() }?.name
}

internal fun FairBidResult.Success.getBidderAdapter(bidSlot: BidSlot): Either<AdapterLoadError, BidderAdapterResponse> =
    success(
        BidderAdapterResponse(
            ecpm.toFloat(),
            localParams = toLocalParams(),
            serverParams = toServerParams(),
            type = bidSlot.bidType,
            winningPartner = winningPartnerId.findTrackName(bidSlot)
        )
    )

/**
 * Unlike the overload above, the local params hold the placement id and the given view group, with
 * no sub network or creative id.
 */
internal fun FairBidResult.Success.getBidderAdapter(bidSlot: BidSlot, viewGroup: ViewGroup): Either<AdapterLoadError, BidderAdapterResponse> =
    success(
        BidderAdapterResponse(
            ecpm.toFloat(),
            localParams = placementId.toLocalParams(viewGroup),
            serverParams = toServerParams(),
            type = bidSlot.bidType,
            winningPartner = winningPartnerId.findTrackName(bidSlot)
        )
    )

/**
 * netPayout is scaled by 1000 into a per-mille price: a netPayout of 0.0025 gives an ecpm of 2.5.
 */
internal val ImpressionData.ecpm
    get() = netPayout * 1000

/**
 * A null demandSource becomes "unknown", and each call draws a new random transactionId.
 */
internal fun ImpressionData.toSuccessResult(placementId: String) =
    FairBidResult.Success(
        placementId = placementId,
        winningPartnerId = this.demandSource ?: "unknown",
        ecpm = ecpm,
        requestId = requestId,
        transactionId = UUID.randomUUID().toString(),
        impressionData = this
    )
