/*
 * Carries the adapter state handed to an interstitial adapter.
 */
package com.drabenex.xmediator.mediation.applovin.internal

internal data class InterstitialParams(
    val interstitial: AdapterState,
)
