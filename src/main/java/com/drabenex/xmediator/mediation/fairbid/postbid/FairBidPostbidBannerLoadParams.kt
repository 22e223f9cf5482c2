/*
 * Reads a postbid banner's load settings from the adapter parameters. placement_id must be a
 * string, else the result is InvalidConfiguration. price_floor is kept as the text of any value,
 * so 0.75 becomes "0.75". Autorefresh is on only for a Boolean true, so the string "true" leaves
 * it off.
 */
package com.drabenex.xmediator.mediation.fairbid.postbid

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError

/** A postbid banner's placement, price floor and whether FairBid refreshes it itself. */
data class FairBidPostbidBannerLoadParams(val placementId: String, val priceFloor: String?, val enableAutorefresh: Boolean) {
    companion object {
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, FairBidPostbidBannerLoadParams> {
            val placementId = params["placement_id"] as? String ?: return error(AdapterLoadError.InvalidConfiguration)
            return success(
                FairBidPostbidBannerLoadParams(
                    placementId,
                    params["price_floor"]?.toString(),
                    params["enable_autorefresh"] as? Boolean ?: false,
                )
            )
        }
    }
}
