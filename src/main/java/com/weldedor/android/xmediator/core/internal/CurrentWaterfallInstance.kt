/*
 * Data class pairing an InstanceLoad with a startTime; generated equality compares both.
 */
package com.weldedor.android.xmediator.core.internal

internal data class CurrentWaterfallInstance(
    val waterfallInstanceResolutionInfo: InstanceLoad,
    val startTime: Long,
)
