/*
 * Settings for one post-bid request: ad unit, optional ad space and slot id, refresh switches, and
 * load extras.
 */
package com.drabenex.xmediator.mediation.applovin.internal

internal data class PostbidParams(
    val adUnitId: String,
    val adSpace: String?,
    val apsSlotId: String?,
    val maxEnableAutorefresh: Boolean,
    val fixAutoRefresh: Boolean,
    val loadExtraParams: Map<String, String>,
)
