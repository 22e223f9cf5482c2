/*
 * Holds a successful MAX bid: its eCPM, network name and optional creative id.
 */
package com.drabenex.xmediator.mediation.applovin.internal

internal data class MaxBidSuccess(val ecpm: Float, val networkName: String, val creativeId: String?)
