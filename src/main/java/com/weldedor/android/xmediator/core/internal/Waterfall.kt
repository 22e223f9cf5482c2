package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/** A waterfall the server sends for a placement: its instances, to be tried in order. */
class Waterfall(
    @SerializedName("waterfall_id") val waterfallId: String,
    @SerializedName("instances") val instances: List<Instance>,
) {
    /** One instance: the partner ([network], a partner id of the init configuration) and its params. */
    class Instance(
        @SerializedName("id") val id: String,
        @SerializedName("network") val network: String,
        @SerializedName("ecpm") val ecpm: Double,
        @SerializedName("params") val params: Map<String, Any>,
    )
}
