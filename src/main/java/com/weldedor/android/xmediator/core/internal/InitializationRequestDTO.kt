package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.google.gson.annotations.SerializedName

/** The body of the init request: the app key and the start settings. */
internal data class InitializationRequestDTO(
    @SerializedName("app_key") val appKey: String,
    @SerializedName("test") val test: Boolean,
    @SerializedName("verbose") val verbose: Boolean,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("custom_properties") val customProperties: Map<String, Any?>,
    @SerializedName("consent") val consent: ConsentInformation?,
)
