/*
 * Gson-serialized record of app state: a required visibility string plus optional ready partners,
 * memory usage, free percentage, threshold and last exit reason; the fields are private and have
 * no getters.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

class AppStateDto(
    @SerializedName("visibility") private val visibility: String,
    @SerializedName("ready_partners") private val readyPartners: List<String>?,
    @SerializedName("memory_app_usage") private val memoryAppUsage: Int?,
    @SerializedName("memory_app_free_percentage") private val memoryAppFreePercentage: Int?,
    @SerializedName("memory_app_threshold") private val memoryAppThreshold: Int?,
    @SerializedName("last_exit_reason") private val lastExitReason: String?,
)
