/*
 * Holds an instance's id, optional partner, ecpm and placement.
 */
package com.weldedor.android.xmediator.core.internal

data class InstanceMetrics(
    val id: String,
    val partner: String?,
    val ecpm: Double,
    val placement: String
)
