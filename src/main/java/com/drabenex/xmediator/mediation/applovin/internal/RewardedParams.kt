/*
 * Carries a CachedRewardedAd as the parameters for a rewarded ad.
 */
package com.drabenex.xmediator.mediation.applovin.internal

internal data class RewardedParams(val rewarded: CachedRewardedAd)
