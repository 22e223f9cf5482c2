package com.drabenex.xmediator.mediation.fairbid.adapter

import com.fyber.fairbid.ads.ImpressionData

/** The one banner manager. */
internal object BannerManager : BannerManagerImp()

/** The one interstitial manager. */
internal object InterstitialManager : InterstitialManagerImp()

/** The one rewarded manager. */
internal object RewardedManager : RewardedManagerImp()

/** The impression data of a placement that has shown nothing yet. */
internal class NotFoundDataImpression : ImpressionData {
    override fun getNetPayout(): Double = 0.0
    override fun getDemandSource(): String? = null
    override fun getRequestId(): String = ""
    override fun getCreativeId(): String? = null
    override fun getNetworkInstanceId(): String? = null
    override fun getPlacementType(): ImpressionData.PlacementType = ImpressionData.PlacementType.BANNER
    override fun toString(): String = "NotFoundDataImpression"
}
