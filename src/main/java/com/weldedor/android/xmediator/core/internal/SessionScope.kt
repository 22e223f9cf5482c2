/*
 * Carries the ad repository report for one session, with value equality.
 */
package com.weldedor.android.xmediator.core.internal

internal data class SessionScope(
    val adRepositoryReport: AdRepositoryReport,
)
