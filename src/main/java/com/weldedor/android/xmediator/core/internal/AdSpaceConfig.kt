/*
 * Gson fills three optional string lists from the ad_types, ad_spaces and skus keys; getters
 * expose them read-only, and a missing key leaves its list null.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class AdSpaceConfig {
    @SerializedName("ad_types")
    private val adTypes: List<String>? = null

    @SerializedName("ad_spaces")
    private val adSpaces: List<String>? = null

    @SerializedName("skus")
    private val skus: List<String>? = null

    fun getAdSpaces(): List<String>? {
        return adSpaces
    }

    fun getAdTypes(): List<String>? {
        return adTypes
    }

    fun getSkus(): List<String>? {
        return skus
    }
}
