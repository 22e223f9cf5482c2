package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class PhaseDto(
    @SerializedName("name")
    val name: String,
) {
    /**
     * Copies the name as is into the domain Phase, with no checks.
     */
    fun toDomain() = Phase(
        name = name,
    )
}
