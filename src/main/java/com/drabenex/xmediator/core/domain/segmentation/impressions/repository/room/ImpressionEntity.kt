package com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room

/** A row of the `impressions` table. */
data class ImpressionEntity(
    val id: String,
    val sessionId: String,
    val date: Long,
    val placementId: String,
    val adType: String,
    val ecpm: Double,
    val appAdSpace: String?,
    val duration: Long?,
)
