package com.drabenex.xmediator.core.domain.rewarded

import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.adapters.Rewardable

fun interface RewardListener {
    fun onEarnReward()
}

/** A rewarded adapter: the interstitial template plus a reward listener. */
abstract class RewardedAdapter : InterstitialAdapter(), Rewardable {
    override var rewardListener: RewardListener? = null
}
