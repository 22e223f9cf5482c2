/*
 * Shared bidding flow for FairBid ad formats that rely on an ad manager which tracks one listener
 * per placement. Subclasses provide adManager, tag, doRequest, isAvailable and getImpressionData.
 * getBids hands off to loadAd, which registers a listener for the slot's placement and then takes
 * one of three paths: report ALREADY_USED, succeed at once from ad data already available, or call
 * doRequest and wait for the listener. Every path ends in onResult, which resumes the continuation
 * and unregisters the placement's listener.
 */
package com.drabenex.xmediator.mediation.fairbid.adapter.bidder

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.xmediator.core.domain.prebid.entities.BidderAdapterResponse
import com.drabenex.xmediator.core.domain.prebid.entities.BidderConfiguration
import com.drabenex.xmediator.core.utils.SafeContinuation
import com.drabenex.xmediator.core.utils.wrapCallback
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.domain.contract.AdManagerContract
import com.drabenex.xmediator.mediation.fairbid.domain.contract.FairBidCustomListener
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidResult
import com.drabenex.xmediator.mediation.fairbid.domain.entities.Reason
import com.drabenex.xmediator.mediation.fairbid.utils.fairBid
import com.drabenex.xmediator.mediation.fairbid.utils.toSuccessResult
import com.drabenex.xmediator.mediation.fairbid.utils.getBidderAdapter
import com.fyber.fairbid.ads.ImpressionData
import kotlin.coroutines.coroutineContext

abstract class FairBidBidderAdapter(bidderConfiguration: BidderConfiguration) : BidderAdapter {
    abstract val adManager: AdManagerContract
    abstract val tag: String
    /**
     * The bid slot's bidID is used as the FairBid placement id in every call below.
     */
    private val bidSlot = bidderConfiguration.bidSlot

    /**
     * Starts a network request for the placement; its outcome is expected to reach the listener
     * registered in loadAd.
     */
    abstract fun doRequest(placementId: String)

    override suspend fun getBids(): Either<AdapterLoadError, BidderAdapterResponse> {
        return wrapCallback(coroutineContext) { safeContinuation ->
            loadAd(safeContinuation)
        }
    }

    private fun loadAd(safeContinuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>>) {
        XMediatorLogger.info(Category.fairBid) { "$tag loadAd placementId: ${bidSlot.bidID}" }
        adManager.registerBiddingListener(
            bidSlot.bidID,
            object : FairBidCustomListener {
                // The success result is built from getImpressionData at callback time, not from
                // the fairBidResult argument.
                override fun onAvailable(fairBidResult: FairBidResult.Success) {
                    onResult(
                        getImpressionData(bidSlot.bidID).toSuccessResult(
                            bidSlot.bidID
                        ), safeContinuation
                    )
                }

                // Whatever reason the incoming error carries, it is always reported as
                // Reason.OTHER.
                override fun onUnavailable(fairBidResult: FairBidResult.Error) {
                    onResult(
                        FairBidResult.Error(
                            bidSlot.bidID,
                            Reason.OTHER
                        ), safeContinuation
                    )
                }
            }
        )

        // The conditions are checked in order. The ALREADY_USED error wins over an existing
        // availability, and a new request is made only when neither condition holds.
        when {
            adManager.isAlreadyRegistered(bidSlot.bidID) -> {
                XMediatorLogger.info(Category.fairBid) { "$tag Already in use placementId: ${bidSlot.bidID}" }
                onResult(
                    FairBidResult.Error(
                        bidSlot.bidID,
                        Reason.ALREADY_USED
                    ), safeContinuation
                )
            }
            // Ad data already available is returned without a request, using the same conversion
            // as onAvailable.
            isAvailable(bidSlot.bidID) -> {
                XMediatorLogger.info(Category.fairBid) { "$tag isAlreadyAvailable placementId: ${bidSlot.bidID}" }
                onResult(
                    getImpressionData(bidSlot.bidID).toSuccessResult(
                        bidSlot.bidID
                    ), safeContinuation
                )
            }
            else -> {
                XMediatorLogger.info(Category.fairBid) { "$tag Request placementId: ${bidSlot.bidID}" }
                doRequest(bidSlot.bidID)
            }
        }
    }

    /**
     * Supplies the impression data that toSuccessResult turns into a success result for the
     * placement.
     */
    abstract fun getImpressionData(placementId: String): ImpressionData

    /**
     * Open so subclasses can change how results are delivered. The continuation is resumed first
     * and the listener is removed afterwards. An error's message is its reason name in lowercase,
     * so ALREADY_USED becomes "already_used". In every path shown, bidResult.placementId is
     * bidSlot.bidID.
     */
    open fun onResult(
        bidResult: FairBidResult,
        safeContinuation: SafeContinuation<Either<AdapterLoadError, BidderAdapterResponse>>
    ) {
        when (bidResult) {
            is FairBidResult.Success -> {
                safeContinuation.resume(bidResult.getBidderAdapter(bidSlot))
                adManager.unregisterBiddingListener(bidResult.placementId)
            }
            is FairBidResult.Error -> {
                safeContinuation.resume(
                    com.drabenex.xmediator.core.domain.core.error(
                        AdapterLoadError.RequestFailed(
                            error = bidResult.reason.name.lowercase()
                        )
                    )
                )
                adManager.unregisterBiddingListener(bidResult.placementId)
            }
        }
    }

    /**
     * Tells loadAd whether it can skip doRequest and read the impression data directly.
     */
    abstract fun isAvailable(placementId: String): Boolean
}
