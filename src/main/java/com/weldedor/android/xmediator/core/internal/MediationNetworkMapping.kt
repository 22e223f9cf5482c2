/*
 * Immutable value pairing a name with a string-to-string network map.
 */
package com.weldedor.android.xmediator.core.internal

data class MediationNetworkMapping(
    val name: String,
    val networks: Map<String, String>,
)
