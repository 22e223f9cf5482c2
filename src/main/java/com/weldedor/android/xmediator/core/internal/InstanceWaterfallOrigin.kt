/*
 * Immutable value pairing placement, waterfall and lifecycle ids with an origin type.
 */
package com.weldedor.android.xmediator.core.internal

internal data class InstanceWaterfallOrigin(
    val placementId: String,
    val waterfallId: String,
    val lifecycleId: String,
    val type: WaterfallOriginType
)
