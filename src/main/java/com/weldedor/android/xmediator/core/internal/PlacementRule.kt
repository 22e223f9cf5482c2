/*
 * Gson-filled rule that carries a name, a placement window and an ad-space matcher; each field
 * stays null when absent from the JSON.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class PlacementRule {
    @SerializedName("name")
    val name: String? = null

    @SerializedName("window")
    val window: PlacementWindow? = null

    @SerializedName("matcher")
    val matcher: AdSpaceConfig? = null
}
