package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.initialization.entities.BidSlot
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.google.gson.annotations.SerializedName

/** A bidding slot of a partner's bid_config, as the init configuration sends it. */
internal data class BidSlotDto(
    @SerializedName("bid_id") val bidId: String,
    @SerializedName("bid_type") val bidType: String,
    @SerializedName("bid_partners") val bidPartners: List<BidPartnerDto>?,
    @SerializedName("ad_type") val adType: String?,
) {
    internal data class BidPartnerDto(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
    )

    /** An ad type that names no [AdType] (case aside) becomes null. */
    fun toDomain(): BidSlot = BidSlot(
        bidId,
        bidType,
        bidPartners?.map { BidSlot.BidPartner(it.id, it.name) },
        AdType.entries.firstOrNull { it.name.equals(adType, ignoreCase = true) },
    )
}
