/*
 * Pairs an occurrence count with free-form key-value details that back an issue.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository

data class HealthCheckIssueEvidence(
    val count: Int,
    val info: Map<String, Any>,
)
