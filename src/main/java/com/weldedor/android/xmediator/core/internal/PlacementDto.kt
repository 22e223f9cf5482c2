/*
 * Gson form of a placement; both flags are nullable, so missing JSON keys read as null.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class PlacementDto(
    @SerializedName("id") val id: String,
    @SerializedName("sl") val singleLoad: Boolean?,
    @SerializedName("foc") val fillOnClose: Boolean?
)
