package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain

/**
 * Represents information about a placement.
 *
 * @property id The ID of the placement.
 * @property isEager Whether the placement is eager or not.
 * @property single Whether the placement is single or not.
 * @property fillOnClose Whether the placement is fill on close or not.
 */
data class PlacementInfo(
    val id: String,
    val isEager: Boolean,
    val single: Boolean,
    val fillOnClose: Boolean
)
