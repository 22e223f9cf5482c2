/*
 * Gson-mapped lists of analytics and MMP plugin entries; either list may be absent.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class PluginsDto(
    @SerializedName("analytics") val analytics: List<PluginInitDTO>?,
    @SerializedName("mmp") val mmp: List<PluginInitDTO>?,
)
