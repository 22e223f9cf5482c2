/*
 * Connects FairBid interstitial ads to the mediation layer's InterstitialAdapter contract for the
 * postbid path. onLoad registers the private listener with InterstitialManager under the placement
 * id, then requests an ad with the configured price floor. Results come back through that
 * listener, which passes them on to loadListener and showListener. Custom parameters captured when
 * an ad becomes available are kept in customParams and handed to ShowOptions at show time, so
 * showing is meant to follow a successful availability callback. onDestroy removes the
 * registration only if this instance made it.
 */
package com.drabenex.xmediator.mediation.fairbid.postbid

import android.app.Activity
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.adapter.InterstitialManager
import com.drabenex.xmediator.mediation.fairbid.domain.contract.FairBidCustomListener
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidLoadParams
import com.drabenex.xmediator.mediation.fairbid.domain.entities.FairBidResult
import com.drabenex.xmediator.mediation.fairbid.domain.entities.toCustomParams
import com.drabenex.xmediator.mediation.fairbid.utils.fairBidPostbid
import com.drabenex.xmediator.mediation.fairbid.utils.ecpm
import com.drabenex.xmediator.mediation.fairbid.utils.RequestOptionsExtensions
import com.drabenex.xmediator.mediation.fairbid.utils.toAdapterImpressionInfo
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.ShowOptions

/**
 * xifa is only a constructor parameter, not a property; it stays reachable because the listener is
 * built in a property initializer, and property initializers can read constructor parameters.
 */
internal class FairBidPostbidInterstitialAdapter(loadParams: FairBidLoadParams, xifa: String) : InterstitialAdapter() {

    private val tag = "Interstitial"
    private val placementId: String = loadParams.placementId
    private val priceFloor = loadParams.priceFloor
    /**
     * Filled in onAvailable and passed as ShowOptions.customParameters in onShowed. It stays empty
     * until an ad is available, and a later availability overwrites keys of the same name.
     * LinkedHashMap keeps insertion order.
     */
    private val customParams: MutableMap<String, String> = LinkedHashMap()
    /**
     * True only while this instance owns the registration for placementId, so onDestroy never
     * unregisters a listener that another adapter registered for the same placement.
     */
    private var isRegistered = false

    /**
     * Readiness is asked of the FairBid SDK each time rather than tracked in this class.
     */
    override fun isReady(): Boolean = Interstitial.isAvailable(placementId)

    override fun onLoad() {
        XMediatorLogger.info(Category.fairBidPostbid) { "$tag Requesting $placementId" }
        // Only one listener per placement: if one is already registered, the load fails at once
        // with error "already_used" and no request is sent.
        if (InterstitialManager.isAlreadyRegistered(placementId)) {
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(error = "ALREADY_USED".lowercase()))
        } else {
            isRegistered = true
            // The listener is registered before Interstitial.request so that it is in place before
            // the SDK can report back.
            InterstitialManager.registerMediationListener(placementId, listener)
            val requestOptions = RequestOptionsExtensions.withPriceFloor(priceFloor)
            Interstitial.request(placementId, requestOptions)
        }
    }

    override fun onShowed(activity: Activity) {
        Interstitial.show(
            placementId,
            ShowOptions().apply { customParameters = customParams },
            activity
        )
    }

    override fun onDestroy() {
        XMediatorLogger.info(Category.fairBidPostbid) { "$tag onDestroy placementId: $placementId" }
        if (isRegistered) InterstitialManager.unregisterMediationListener(placementId)
        // Reset so that a second onDestroy does not unregister again.
        isRegistered = false
    }

    /**
     * Turns FairBid events for this placement into load, show and dismiss callbacks. Because of
     * the safe calls, an event that arrives while the matching listener is null is not forwarded.
     */
    private val listener = object : FairBidCustomListener {

        override fun onAvailable(fairBidResult: FairBidResult.Success) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onAvailable placementId: $placementId" }
            // The parameters are stored before onLoaded is reported, so a show started from that
            // callback already sees them.
            customParams.putAll(fairBidResult.toCustomParams(xifa))
            loadListener?.onLoaded(fairBidResult.loadInfo)
        }

        override fun onUnavailable(fairBidResult: FairBidResult.Error) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onUnavailable placementId: $placementId" }
            // The FairBid reason is only logged here, not forwarded; the caller gets a plain
            // RequestFailed.
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed())
        }

        // This placementId is the callback's argument and shadows the field.
        override fun onClick(placementId: String) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onClick placementId: $placementId" }
            showListener?.onClicked()
        }

        override fun onShow(fairBidResult: FairBidResult.Success) {
            XMediatorLogger.info(Category.fairBidPostbid) {
                "$tag onShow: placementId=${fairBidResult.placementId}, " +
                    "xifa=$xifa, " +
                    "adType=${fairBidResult.impressionData.placementType.name}, " +
                    "ecpm=${fairBidResult.ecpm}, " +
                    "winningPartnerId=${fairBidResult.winningPartnerId}, " +
                    "impressionDataEcpm=${fairBidResult.impressionData.ecpm}, " +
                    "impressionDataNetwork=${fairBidResult.impressionData.demandSource}"
            }
            // Display is reported first, then the impression, using impression data converted by
            // toAdapterImpressionInfo.
            showListener?.onShowed()
            showListener?.onNetworkImpression(fairBidResult.impressionData.toAdapterImpressionInfo())
        }

        override fun onShowFailure(fairBidResult: FairBidResult.Error) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onShowFailure placementId: $placementId with error -> ${fairBidResult.reason.name}" }
            // The name of the FairBid reason enum, lowercased, becomes the show error message.
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(message = fairBidResult.reason.name.lowercase()))
        }

        override fun onHide(placementId: String) {
            XMediatorLogger.info(Category.fairBidPostbid) { "$tag onHide placementId: $placementId" }
            showListener?.onDismissed()
        }

    }
}
