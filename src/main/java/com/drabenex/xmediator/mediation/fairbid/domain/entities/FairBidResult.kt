package com.drabenex.xmediator.mediation.fairbid.domain.entities

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.fyber.fairbid.ads.ImpressionData
import java.util.UUID

/** Why a placement has no ad for a listener; the lowercased name is the error text. */
enum class Reason { ALREADY_USED, OTHER }

sealed class FairBidResult {
    abstract val placementId: String

    data class Success(
        override val placementId: String,
        val winningPartnerId: String,
        val ecpm: Double,
        val requestId: String,
        val transactionId: String,
        val impressionData: ImpressionData,
    ) : FairBidResult() {
        /** The SDK's own id of this impression. */
        val internalImpressionId: String = UUID.randomUUID().toString()

        val loadInfo: AdapterLoadInfo
            get() = AdapterLoadInfo(impressionData.creativeId, winningPartnerId, mapOf("reported_ecpm" to ecpm))
    }

    data class Error(override val placementId: String, val reason: Reason) : FairBidResult()
}

/** The custom parameters sent with a show: who won, at what price, for which request and user. */
fun FairBidResult.Success.toCustomParams(xifa: String): Map<String, String> = mapOf(
    "xifa" to xifa,
    "winner_partner_id" to winningPartnerId,
    "ecpm" to ecpm.toString(),
    "auction_id" to requestId,
    "transaction_id" to transactionId,
    "x3m_impression_id" to internalImpressionId,
)
