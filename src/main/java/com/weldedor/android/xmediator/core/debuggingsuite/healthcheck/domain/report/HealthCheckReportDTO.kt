/*
 * Carries a health check report for Gson serialization: gate state as text, generation time and
 * the issue list, under snake_case JSON keys.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report

import com.google.gson.annotations.SerializedName

internal data class HealthCheckReportDTO(
    @SerializedName("gate_state") val gateState: String,
    @SerializedName("generated_at") val generatedAt: Long,
    @SerializedName("issues") val issues: List<HealthCheckIssueStateDTO>,
)
