/*
 * Holds a bid's parameters as a map from string keys to values.
 */
package com.weldedor.android.xmediator.core.internal

data class ServerBid(
    val params: Map<String, Any>
)
