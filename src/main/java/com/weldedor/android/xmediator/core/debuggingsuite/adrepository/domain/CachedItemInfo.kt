/*
 * Holds a display snapshot of one cached ad, built by getConfigurations from its load result and
 * instance.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain

data class CachedItemInfo(
    val id: String,
    val placementId: String,
    val placementName: String?,
    val instanceId: String,
    val winnerPosition: Int?,
    val adNetwork: String,
    val mediation: String,
    val ecpm: Double,
    val priority: Int
)
