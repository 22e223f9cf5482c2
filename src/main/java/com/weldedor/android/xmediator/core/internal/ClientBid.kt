/*
 * Pairs an optional eCPM value with a map of bid parameters.
 */
package com.weldedor.android.xmediator.core.internal

data class ClientBid(
    val ecpm: Float?,
    val params: Map<String, Any>,
)
