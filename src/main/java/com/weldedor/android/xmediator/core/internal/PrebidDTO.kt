/*
 * Gson shape of one prebid entry: id and params are declared non-null, and the other fields are
 * nullable so that absent keys are allowed.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class PrebidDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("instance_id")
    val instanceId: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("ecpm")
    val ecpm: Float?,
    @SerializedName("params")
    val params: Map<String, Any>,
    @SerializedName("latency")
    val latency: Long?,
    @SerializedName("error")
    val error: String?,
)
