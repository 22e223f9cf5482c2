/*
 * Bridges a FairBid rewarded placement to the mediation RewardedAdapter contract, using the same
 * claim, load and release flow as the interstitial adapter. onLoad registers this adapter's
 * listener in RewardedManager under placementId. A second adapter for that placement is turned
 * away. The listener maps FairBid callbacks onto loadListener, showListener and, for completed
 * views, rewardListener. onAvailable gathers custom parameters that onShowed forwards to the SDK.
 * onDestroy releases the placement only if this instance registered it.
 */
package com.drabenex.xmediator.mediation.fairbid.adapter.mediation

import android.app.Activity
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.adapter.RewardedManager
import com.drabenex.xmediator.mediation.fairbid.domain.contract.FairBidCustomListener
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidLoadParams
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidResult
import com.drabenex.xmediator.mediation.fairbid.domain.entities.toCustomParams
import com.drabenex.xmediator.mediation.fairbid.utils.fairBid
import com.fyber.fairbid.ads.Rewarded

class FairBidRewardedAdapter(
    private val loadParams: FairBidLoadParams,
    private val xifa: String,
) : RewardedAdapter() {
    private val tag = "Rewarded"
    private val placementId: String = loadParams.placementId
    /**
     * Merged from each onAvailable result and never cleared; a key from a later fill overwrites
     * the same key from an earlier one.
     */
    private val customParams: MutableMap<String, String> = mutableMapOf()
    /**
     * Guards onDestroy, so an adapter whose load was rejected because the placement was taken
     * leaves the other adapter's registration alone.
     */
    private var isRegistered: Boolean = false
    /**
     * Built during construction, before onLoad can run, so the listener handed to RewardedManager
     * is never uninitialized.
     */
    private val listener: FairBidCustomListener =
        object : FairBidCustomListener {
            override fun onAvailable(fairBidResult: FairBidResult.Success) {
                XMediatorLogger.info(Category.fairBid) { "$tag onAvailable placementId: $placementId" }
                customParams.putAll(fairBidResult.toCustomParams(xifa))
                loadListener?.onLoaded(fairBidResult.loadInfo)
            }

            override fun onUnavailable(fairBidResult: FairBidResult.Error) {
                XMediatorLogger.info(Category.fairBid) { "$tag onUnavailable placementId: $placementId with error -> ${fairBidResult.reason.name}" }
                loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed())
            }

            override fun onClick(placementId: String) {
                XMediatorLogger.info(Category.fairBid) { "$tag onClick placementId: $placementId" }
                showListener?.onClicked()
            }

            override fun onShow(fairBidResult: FairBidResult.Success) {
                XMediatorLogger.info(Category.fairBid) { "$tag onShow placementId: $placementId with xifa -> $xifa" }
                showListener?.onShowed()
            }

            override fun onShowFailure(fairBidResult: FairBidResult.Error) {
                XMediatorLogger.info(Category.fairBid) { "$tag onShowFailure placementId: $placementId with error -> ${fairBidResult.reason.name}" }
                // Unlike the interstitial adapter, the failure reason only appears in the log; the
                // show error carries no message.
                showListener?.onFailedToShow(AdapterShowError.ShowFailed())
            }

            // This callback is the only route to rewardListener, so a reward is granted only when
            // the SDK reports it for this placement.
            override fun onEarnReward(placementId: String) {
                XMediatorLogger.info(Category.fairBid) { "$tag onEarnReward placementId: $placementId" }
                rewardListener?.onEarnReward()
            }

            override fun onHide(placementId: String) {
                XMediatorLogger.info(Category.fairBid) { "$tag onHide placementId: $placementId" }
                showListener?.onDismissed()
            }
        }

    /**
     * Queries the SDK on each call; no load state is kept in this class.
     */
    override fun isReady(): Boolean = Rewarded.isAvailable(placementId)

    override fun onLoad() {
        XMediatorLogger.info(Category.fairBid) { "$tag Requesting $placementId" }
        // "ALREADY_USED".lowercase() gives "already_used", which is reported as the load error
        // before any registration happens.
        if (RewardedManager.isAlreadyRegistered(placementId)) {
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(error = "ALREADY_USED".lowercase()),
            )
            return
        }
        // Set before registering, so onDestroy unregisters even if the load later fails through
        // onUnavailable.
        isRegistered = true
        RewardedManager.registerMediationListener(placementId, listener)
        // A fill the SDK already holds is reported at once with loadParams.loadInfo and skips
        // onAvailable, leaving customParams unfilled; otherwise Rewarded.request starts a load
        // whose result comes through the listener.
        when (Rewarded.isAvailable(placementId)) {
            true -> {
                loadListener?.onLoaded(loadParams.loadInfo)
                XMediatorLogger.info(Category.fairBid) { "$tag onLoaded isAvailable $placementId v2" }
            }
            false -> {
                Rewarded.request(placementId)
                XMediatorLogger.info(Category.fairBid) { "$tag request isNotAvailable $placementId v2" }
            }
        }
    }

    override fun onShowed(activity: Activity) {
        // Passes customParams as the show options' custom parameters; the show, reward and dismiss
        // events arrive through the listener.
        Rewarded.show(
            placementId,
            com.fyber.fairbid.ads.ShowOptions().apply {
                customParameters = customParams
            },
            activity,
        )
    }

    override fun onDestroy() {
        XMediatorLogger.info(Category.fairBid) { "$tag onDestroy placementId: $placementId" }
        // Unregistering only when this instance registered keeps one adapter's teardown from
        // removing the listener another adapter installed for the same placementId.
        if (isRegistered) {
            RewardedManager.unregisterMediationListener(placementId)
            isRegistered = false
        }
    }
}
