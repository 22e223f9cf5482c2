/*
 * Holds a fixed critical issue, keyed by its id, stating that overall health can't be checked once
 * the first step has already failed.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository

internal object HealthCheckFailedIssues {
    const val INIT_FAILED_ISSUE_ID = "init_failed"

    /**
     * The map has a single entry, and its key equals the state's id, so a lookup by
     * INIT_FAILED_ISSUE_ID returns this issue.
     */
    val ISSUES: Map<String, HealthCheckIssueState> =
        mapOf(
            INIT_FAILED_ISSUE_ID to
                HealthCheckIssueState(
                    id = INIT_FAILED_ISSUE_ID,
                    severity = HealthCheckIssueSeverity.CRITICAL,
                    title = "Init failed",
                    description =
                        "We can't check the overall health when the first step has " +
                            "already failed. Please look into it to fix the issue.",
                ),
        )
}
