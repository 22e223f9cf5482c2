package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/** The init configuration the server answers with: the session and the partners to start. */
internal data class ConfigResponse(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("partners") val partners: List<PartnerInitDTO>,
)
