/*
 * Keeps two per-placement registries of FairBid listeners, one for mediation and one for bidding,
 * and routes SDK events to them. Subclasses install their SDK callbacks in init() and forward them
 * through the internal do* methods. Each of those looks up the live listener for the placement and
 * calls it, dropping the event when none is registered or its reference was cleared. Each registry
 * holds at most one live listener per placement, and a duplicate registration is answered at once
 * with ALREADY_USED and not stored. Availability favors mediation: while a mediation listener
 * holds a placement, the bidding listener is told the placement is already used.
 */
package com.drabenex.xmediator.mediation.fairbid.adapter

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.domain.contract.AdManagerContract
import com.drabenex.xmediator.mediation.fairbid.domain.contract.FairBidCustomListener
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidResult
import com.drabenex.xmediator.mediation.fairbid.domain.entities.Reason
import com.drabenex.xmediator.mediation.fairbid.utils.fairBid
import com.drabenex.xmediator.mediation.fairbid.utils.toSuccessResult
import com.fyber.fairbid.ads.ImpressionData

import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

abstract class AdManager : AdManagerContract {
    abstract val tag: String
    /**
     * Listeners are held through SoftReference, so the collector may clear one; a cleared entry
     * counts as free, and a new registration overwrites it.
     */
    private val mediationListeners = ConcurrentHashMap<String, SoftReference<FairBidCustomListener>>()
    private val biddingListeners = ConcurrentHashMap<String, SoftReference<FairBidCustomListener>>()
    abstract fun init()

    override fun registerBiddingListener(placementId: String, listener: FairBidCustomListener) {
        // The existing listener is kept and the newcomer is rejected, so the first live registrant
        // owns the placement until it is unregistered.
        val savedListener = biddingListeners[placementId]?.get()

        if (savedListener != null) {
            XMediatorLogger.info(Category.fairBid) { "$tag Bidding onUnavailable placementId: $placementId already registered" }
            listener.onUnavailable(FairBidResult.Error(placementId, Reason.ALREADY_USED))
        } else {
            XMediatorLogger.info(Category.fairBid) { "$tag Register bidding listener placementId: $placementId" }
            biddingListeners[placementId] = SoftReference(listener)
        }
    }

    override fun registerMediationListener(placementId: String, listener: FairBidCustomListener) {
        if (isAlreadyRegistered(placementId)) {
            XMediatorLogger.info(Category.fairBid) { "$tag Mediation onUnavailable placementId: $placementId already registered" }
            listener.onUnavailable(FairBidResult.Error(placementId, Reason.ALREADY_USED))
        } else {
            XMediatorLogger.info(Category.fairBid) { "$tag Register mediation listener placementId: $placementId" }
            mediationListeners[placementId] = SoftReference(listener)
        }
    }

    /**
     * True only for a live mediation listener; an entry whose reference has been cleared reads as
     * not registered.
     */
    override fun isAlreadyRegistered(placementId: String) = mediationListeners[placementId]?.get() != null


    override fun unregisterMediationListener(placementId: String) {
        XMediatorLogger.info(Category.fairBid) { "$tag Unregister mediation listener placementId: $placementId" }
        // remove returns null when no entry exists, which only triggers the not-found log, so
        // unregistering twice does nothing else.
        mediationListeners.remove(placementId) ?: XMediatorLogger.info(Category.fairBid) {
            "$tag Unregister mediation listener not found placementId: $placementId"
        }
    }

    override fun unregisterBiddingListener(placementId: String) {
        XMediatorLogger.info(Category.fairBid) { "$tag Unregister bidding listener placementId: $placementId" }
        biddingListeners.remove(placementId) ?: XMediatorLogger.info(Category.fairBid) {
            "$tag Unregister bidding listener not found placementId: $placementId"
        }
    }

    /**
     * Show outcomes, hide, click and reward reach only mediation listeners; bidding listeners hear
     * only about availability.
     */
    internal fun doOnShowFailure(placementId: String, impressionData: ImpressionData) {
        XMediatorLogger.warning(Category.fairBid) { "$tag doOnShowFailure placementId: $placementId impressionData: $impressionData" }
        mediationListeners[placementId]?.get()?.onShowFailure(FairBidResult.Error(placementId, Reason.OTHER))
    }

    internal fun doOnShow(placementId: String, impressionData: ImpressionData) {
        // Computed once so that the logged impression id comes from the same result object the
        // listener receives.
        val successResult = impressionData.toSuccessResult(placementId)
        XMediatorLogger.info(Category.fairBid) { "$tag doOnShow placementId: $placementId | x3m_impression_id: ${successResult.internalImpressionId} | impressionData: $impressionData" }
        mediationListeners[placementId]?.get()?.onShow(successResult)
    }

    internal fun doOnHide(placementId: String) {
        mediationListeners[placementId]?.get()?.onHide(placementId)
    }

    internal fun doOnClick(placementId: String) {
        mediationListeners[placementId]?.get()?.onClick(placementId)
    }

    internal fun doOnUnavailable(placementId: String) {
        // Both registries hear the failure with Reason.OTHER, and neither entry is removed.
        mediationListeners[placementId]?.get()?.onUnavailable(FairBidResult.Error(placementId, Reason.OTHER))
        biddingListeners[placementId]?.get()?.onUnavailable(FairBidResult.Error(placementId, Reason.OTHER))
    }

    internal fun doOnAvailable(placementId: String, impressionData: ImpressionData) {
        mediationListeners[placementId]?.get()?.onAvailable(impressionData.toSuccessResult(placementId))

        // When a mediation listener holds the placement, the bidding listener cannot use it
        if (isAlreadyRegistered(placementId)) {
            biddingListeners[placementId]?.get()
                ?.onUnavailable(FairBidResult.Error(placementId, Reason.ALREADY_USED))
        } else {
            // This listener gets its own toSuccessResult call rather than sharing the object built
            // for the mediation listener.
            biddingListeners[placementId]?.get()
                ?.onAvailable(impressionData.toSuccessResult(placementId))
        }
    }

    internal fun doOnCompletion(placementId: String, userRewarded: Boolean) {
        // A completion without a reward produces no callback at all.
        if (userRewarded) {
            mediationListeners[placementId]?.get()?.onEarnReward(placementId)
        }
    }
}
