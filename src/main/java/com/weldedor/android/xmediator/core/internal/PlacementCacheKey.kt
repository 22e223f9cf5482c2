/*
 * Pairs a placement id with an ad type string as a value-equal key.
 */
package com.weldedor.android.xmediator.core.internal

data class PlacementCacheKey(val placementId: String, val adType: String)
