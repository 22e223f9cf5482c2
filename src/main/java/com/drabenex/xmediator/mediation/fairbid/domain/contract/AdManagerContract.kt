/*
 * Contract for keeping FairBid listeners per placement id, with mediation and bidding registered
 * separately. A FairBidCustomListener receives availability, show, hide, click and reward events.
 * Availability and show events carry a FairBidResult: a Success with the winning partner and eCPM,
 * or an Error with a Reason.
 */
package com.drabenex.xmediator.mediation.fairbid.domain.contract

import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidResult

/** Per placement, one mediation listener and one bidding listener. */
interface AdManagerContract {
    fun registerBiddingListener(placementId: String, listener: FairBidCustomListener)
    fun registerMediationListener(placementId: String, listener: FairBidCustomListener)
    fun isAlreadyRegistered(placementId: String): Boolean
    fun unregisterMediationListener(placementId: String)
    fun unregisterBiddingListener(placementId: String)
}

/** FairBid events for one placement; each does nothing unless overridden. */
interface FairBidCustomListener {
    /**
     * Only the availability and show events carry a result; hide, click and reward pass just the
     * placement id.
     */
    fun onAvailable(fairBidResult: FairBidResult.Success) {}
    fun onUnavailable(fairBidResult: FairBidResult.Error) {}
    fun onShow(fairBidResult: FairBidResult.Success) {}
    fun onShowFailure(fairBidResult: FairBidResult.Error) {}
    fun onHide(placementId: String) {}
    fun onClick(placementId: String) {}
    fun onEarnReward(placementId: String) {}
}
