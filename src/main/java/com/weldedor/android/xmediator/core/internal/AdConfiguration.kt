/*
 * Holds an ad's auto-refresh retry policy and an optional impression timeout.
 */
package com.weldedor.android.xmediator.core.internal

data class AdConfiguration(
    val autoRefresh: RetryPolicy,
    val impressionTimeout: Long?,
)
