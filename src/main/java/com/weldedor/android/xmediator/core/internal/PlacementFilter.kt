package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * @property adTypes a list with the name of the ad types
 * @property adSpaces a list with the name of the ad spaces
 */
class PlacementFilter(
    @SerializedName("ad_types")
    val adTypes: List<String>? = null,
    @SerializedName("ad_spaces")
    val adSpaces: List<String>? = null,
)
