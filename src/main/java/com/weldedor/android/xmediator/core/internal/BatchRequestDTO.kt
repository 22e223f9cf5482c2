/*
 * Carries one batch of events with app, SDK, stats, session and context data as a single payload.
 * Gson writes each field under the short key in its annotation, so the time series goes out as
 * "tfs" and the session reports as "lss".
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal data class BatchRequestDTO(
    @SerializedName(value = "events")
    private val events: List<EventDto>,
    @SerializedName(value = "app")
    private val app: RequestSnapshot,
    @SerializedName(value = "sdk")
    private val sdk: SdkInfo,
    @SerializedName(value = "tfs")
    private val behavioralStatsReportTimeSeries: List<TimeframeConfig>?,
    @SerializedName(value = "lss")
    private val lastSessionsReport: List<SessionReport>?,
    @SerializedName(value = "test")
    private val test: Boolean,
    @SerializedName(value = "verbose")
    private val verbose: Boolean,
    @SerializedName(value = "context")
    private val userContext: ConfigExtras?,
)
