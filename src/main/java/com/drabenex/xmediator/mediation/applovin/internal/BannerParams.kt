/*
 * Wraps one AppLovinBanner as a single-field data class.
 */
package com.drabenex.xmediator.mediation.applovin.internal

internal data class BannerParams(
    val banner: AppLovinBanner
)
