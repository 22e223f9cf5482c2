/*
 * Connects FairBid rewarded ads to the mediation layer's RewardedAdapter contract for the postbid
 * path. onLoad registers the private listener with RewardedManager for the placement, then
 * requests an ad with the price floor. The listener passes availability to loadListener, display,
 * click and dismissal to showListener, and earned rewards to rewardListener. Parameters captured
 * on availability are stored in customParams and attached to ShowOptions when the ad is shown.
 * onDestroy removes the registration only when this instance created it.
 */
package com.drabenex.xmediator.mediation.fairbid.postbid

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
import com.drabenex.xmediator.mediation.fairbid.utils.fairBidPostbid
import com.drabenex.xmediator.mediation.fairbid.utils.ecpm
import com.drabenex.xmediator.mediation.fairbid.utils.RequestOptionsExtensions
import com.drabenex.xmediator.mediation.fairbid.utils.toAdapterImpressionInfo
import com.fyber.fairbid.ads.Rewarded
import com.fyber.fairbid.ads.ShowOptions

/**
 * The listener's property initializer captures xifa, so it is available to the callbacks without
 * being stored as a field.
 */
internal class FairBidPostbidRewardedAdapter(loadParams: FairBidLoadParams, xifa: String) : RewardedAdapter() {

    private val tag = "Rewarded"
    private val placementId: String = loadParams.placementId
    private val priceFloor = loadParams.priceFloor
    /**
     * Empty until onAvailable fills it; it is then sent as ShowOptions.customParameters. Keys from
     * a later availability replace earlier ones of the same name.
     */
    private val customParams: MutableMap<String, String> = LinkedHashMap()
    /**
     * Marks that this instance, and not another adapter, registered a listener for placementId;
     * onDestroy checks it before unregistering.
     */
    private var isRegistered = false

    /**
     * Delegates to the FairBid SDK, so readiness reflects the SDK's state rather than any flag
     * kept here.
     */
    override fun isReady(): Boolean = Rewarded.isAvailable(placementId)

    override fun onLoad() {
        XMediatorLogger.info(Category.fairBidPostbid) { "$tag Requesting $placementId" }

        // If a listener is already registered for this placement, the load fails right away with
        // error "already_used" and Rewarded.request is never called.
        if (RewardedManager.isAlreadyRegistered(placementId)) {
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(error = "ALREADY_USED".lowercase()))
        } else {
            isRegistered = true
            // Registration comes before the request so that the listener is in place before the
            // SDK can report back.
            RewardedManager.registerMediationListener(placementId, listener)
            val requestOptions = RequestOptionsExtensions.withPriceFloor(priceFloor)
            Rewarded.request(placementId, requestOptions)
        }
    }

    override fun onShowed(activity: Activity) {
        Rewarded.show(
            placementId,
            ShowOptions().apply { customParameters = customParams },
            activity
        )
    }

    override fun onDestroy() {
        XMediatorLogger.info(Category.fairBidPostbid) { "$tag onDestroy placementId: $placementId" }
        if (isRegistered) RewardedManager.unregisterMediationListener(placementId)
        // Cleared so that a repeated onDestroy does not unregister a second time.
        isRegistered = false
    }

    /**
     * Maps FairBid events for this placement onto loadListener, showListener and rewardListener.
     * With safe calls, an event is not forwarded when its listener is null.
     */
    private val listener = object : FairBidCustomListener {

        override fun onAvailable(fairBidResult: FairBidResult.Success) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onAvailable placementId: $placementId" }
            // Stored before onLoaded so that a show started from the load callback already has the
            // parameters.
            customParams.putAll(fairBidResult.toCustomParams(xifa))
            loadListener?.onLoaded(fairBidResult.loadInfo)
        }

        override fun onUnavailable(fairBidResult: FairBidResult.Error) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onUnavailable placementId: $placementId with error -> ${fairBidResult.reason.name}" }
            // The reason is logged but not forwarded; the caller receives a RequestFailed without
            // details.
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed())
        }

        // Logs the callback's own placementId argument, which shadows the field.
        override fun onClick(placementId: String) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onClick placementId: $placementId" }
            showListener?.onClicked()
        }

        override fun onShow(fairBidResult: FairBidResult.Success) {
            XMediatorLogger.info(Category.fairBidPostbid) {
                "$tag onShow: " +
                    "placementId=${fairBidResult.placementId}, " +
                    "xifa=$xifa, " +
                    "adType=${fairBidResult.impressionData.placementType.name}, " +
                    "ecpm=${fairBidResult.ecpm}, " +
                    "winningPartnerId=${fairBidResult.winningPartnerId}, " +
                    "impressionDataEcpm=${fairBidResult.impressionData.ecpm}, " +
                    "impressionDataNetwork=${fairBidResult.impressionData.demandSource}"
            }
            showListener?.onShowed()
            // The impression is reported after onShowed, using impression data converted by
            // toAdapterImpressionInfo.
            showListener?.onNetworkImpression(fairBidResult.impressionData.toAdapterImpressionInfo())
        }

        override fun onShowFailure(fairBidResult: FairBidResult.Error) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onShowFailure placementId: $placementId with error -> ${fairBidResult.reason.name}" }
            // Unlike the load path, the reason is logged here but the ShowFailed error carries no
            // message.
            showListener?.onFailedToShow(AdapterShowError.ShowFailed())
        }

        // A reward is forwarded to rewardListener only, separate from the show and dismiss
        // callbacks.
        override fun onEarnReward(placementId: String) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onEarnReward placementId: $placementId" }
            rewardListener?.onEarnReward()
        }

        override fun onHide(placementId: String) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onHide placementId: $placementId" }
            showListener?.onDismissed()
        }
    }
}
