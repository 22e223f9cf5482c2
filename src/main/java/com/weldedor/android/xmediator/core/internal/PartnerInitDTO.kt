package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.initialization.entities.BidSlot
import com.google.gson.annotations.SerializedName

internal data class PartnerInitDTO(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("classname") val classname: String,
    @SerializedName("params") val params: Map<String, Any>,
    @SerializedName("bid_config") val bidConfig: Map<String, List<BidSlotDto>>?,
    @SerializedName("init_timeout") val initTimeout: Long?,
    @SerializedName("early_init") val earlyInit: Boolean,
    @SerializedName("mode") val mode: String,
) {
    fun toDomain(): ConfigInstance {
        return ConfigInstance(
            id,
            name,
            classname,
            params,
            bidConfig?.mapValues {
                // Each ad type's slots are converted, then any slot whose domain adType is null is
                // dropped; a null bid_config stays null.
                it.value.map { bidSlot -> bidSlot.toDomain() }.filter { bidSlot: BidSlot -> bidSlot.adType != null }
            },
            initTimeout ?: 5_000L,
            earlyInit,
            BiddingType.entries.firstOrNull { it.value == mode } ?: error("Unknown Mode: $mode"),
        )
    }
}
