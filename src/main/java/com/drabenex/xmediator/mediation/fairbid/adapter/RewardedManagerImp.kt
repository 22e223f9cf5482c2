/*
 * Passes FairBid rewarded-ad callbacks on to the shared handlers inherited from AdManager. init
 * registers one listener with the static Rewarded API, and that listener handles callbacks for all
 * rewarded placements. Each callback logs under the manager's tag, then forwards the placement id,
 * plus impression data or the reward flag where given, to the matching doOn method. onRequestStart
 * only logs. Unlike the interstitial manager, this one also forwards onCompletion.
 */
package com.drabenex.xmediator.mediation.fairbid.adapter

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.utils.fairBid
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.ads.rewarded.RewardedListener

internal open class RewardedManagerImp : AdManager() {
    override val tag = "RewardedManager"

    /**
     * This reads rewardedListener, which is initialized during construction, so call it only on a
     * fully built instance.
     */
    override fun init() {
        XMediatorLogger.info(Category.fairBid) { "$tag set RewardedListener" }
        Rewarded.setRewardedListener(rewardedListener)
    }

    private val rewardedListener = object : RewardedListener {
            override fun onRequestStart(placementId: String, requestId: String) {
                XMediatorLogger.info(Category.fairBid) { "$tag onRequestStart placementId: $placementId requestId: $requestId" }
            }

            override fun onAvailable(placementId: String) {
                XMediatorLogger.info(Category.fairBid) { "$tag onAvailable placementId: $placementId" }
                // onAvailable gives no impression data, so it is fetched from the SDK for this
                // placement when the callback fires.
                doOnAvailable(placementId, Rewarded.getImpressionData(placementId))
            }

            override fun onUnavailable(placementId: String) {
                XMediatorLogger.info(Category.fairBid) { "$tag onUnavailable placementId: $placementId" }
                doOnUnavailable(placementId)
            }

            override fun onClick(placementId: String) {
                XMediatorLogger.info(Category.fairBid) { "$tag onClick placementId: $placementId" }
                doOnClick(placementId)
            }

            override fun onCompletion(placementId: String, userRewarded: Boolean) {
                XMediatorLogger.info(Category.fairBid) { "$tag onCompletion placementId: $placementId userRewarded: $userRewarded" }
                // userRewarded is forwarded exactly as the SDK reports it, so false still reaches
                // doOnCompletion and no reward decision is made here.
                doOnCompletion(placementId, userRewarded)
            }

            override fun onHide(placementId: String) {
                XMediatorLogger.info(Category.fairBid) { "$tag onHide placementId: $placementId" }
                doOnHide(placementId)
            }

            override fun onShow(placementId: String, impressionData: ImpressionData) {
                XMediatorLogger.info(Category.fairBid) { "$tag onShow placementId: $placementId" }
                doOnShow(placementId, impressionData)
            }

            override fun onShowFailure(placementId: String, impressionData: ImpressionData) {
                XMediatorLogger.info(Category.fairBid) { "$tag onShowFailure placementId: $placementId" }
                // The failure's impression data is forwarded unchanged, in the same form as
                // onShow.
                doOnShowFailure(placementId, impressionData)
            }

        }

}
