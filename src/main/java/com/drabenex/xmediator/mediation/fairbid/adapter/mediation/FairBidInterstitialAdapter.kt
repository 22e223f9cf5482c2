/*
 * Bridges a FairBid interstitial placement to the mediation InterstitialAdapter contract. onLoad
 * claims the placement in InterstitialManager by registering this adapter's listener under
 * placementId. It then either reports a fill the SDK already holds or asks the SDK to request one.
 * The listener's callbacks turn FairBid results into loadListener and showListener events.
 * onAvailable also stores the custom parameters that onShowed later hands to the SDK. onDestroy
 * gives the registration back, but only if this instance made it.
 */
package com.drabenex.xmediator.mediation.fairbid.adapter.mediation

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
import com.drabenex.xmediator.mediation.fairbid.utils.fairBid
import com.fyber.fairbid.ads.Interstitial

class FairBidInterstitialAdapter(
    private val loadParams: FairBidLoadParams,
    private val xifa: String
) : InterstitialAdapter() {
    /**
     * Prefix for every log line, so interstitial entries can be told apart from rewarded ones in
     * the shared fairBid category.
     */
    private val tag = "Interstitial"
    private val placementId: String = loadParams.placementId
    /**
     * Filled by onAvailable and passed to the SDK at show time; it is never cleared, so keys from
     * an earlier fill stay unless a later fill overwrites them.
     */
    private val customParams: MutableMap<String, String> = mutableMapOf()
    /**
     * True only while this instance holds the manager registration for placementId; onDestroy
     * checks it so an adapter rejected as already used does not unregister another adapter's
     * listener.
     */
    private var isRegistered: Boolean = false
    override fun onLoad() {
        XMediatorLogger.info(Category.fairBid) { "$tag Requesting $placementId" }
        // A placement allows only one registered listener, so a second adapter for the same
        // placementId fails at once with error "already_used" and registers nothing.
        if (InterstitialManager.isAlreadyRegistered(placementId)) {
            loadListener?.onFailedToLoad(
                AdapterLoadError.RequestFailed(
                    error = "ALREADY_USED".lowercase()
                )
            )
            return
        }
        isRegistered = true
        InterstitialManager.registerMediationListener(placementId, listener)
        // With a fill already cached, loaded is reported right away using loadParams.loadInfo, and
        // customParams is not filled on this path; otherwise the result arrives later through
        // onAvailable or onUnavailable.
        when (Interstitial.isAvailable(placementId)) {
            true -> {
                loadListener?.onLoaded(info = loadParams.loadInfo)
                XMediatorLogger.info(Category.fairBid) { "$tag onLoaded isAvailable $placementId v2" }
            }

            false -> {
                Interstitial.request(placementId)
                XMediatorLogger.info(Category.fairBid) { "$tag request isNotAvailable $placementId v2" }
            }
        }
    }

    override fun onShowed(activity: Activity) {
        // Sends the current customParams as the show options' custom parameters; the outcome comes
        // back through the listener's onShow, onShowFailure, onClick and onHide.
        Interstitial.show(
            placementId,
            com.fyber.fairbid.ads.ShowOptions().apply {
                customParameters = customParams
            },
            activity
        )
    }

    /**
     * Although declared after onLoad, this property is initialized during construction, so it is
     * set before onLoad can register it.
     */
    private val listener: FairBidCustomListener =
        object : FairBidCustomListener {

            override fun onAvailable(fairBidResult: FairBidResult.Success) {
                XMediatorLogger.info(Category.fairBid) { "$tag onAvailable placementId: $placementId" }
                customParams.putAll(fairBidResult.toCustomParams(xifa))
                loadListener?.onLoaded(fairBidResult.loadInfo)
            }

            override fun onUnavailable(fairBidResult: FairBidResult.Error) {
                XMediatorLogger.info(Category.fairBid) { "$tag onUnavailable placementId: $placementId" }
                loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed())
            }

            override fun onShow(fairBidResult: FairBidResult.Success) {
                XMediatorLogger.info(Category.fairBid) { "$tag onShow placementId: $placementId with xifa -> $xifa" }
                showListener?.onShowed()
            }

            override fun onShowFailure(fairBidResult: FairBidResult.Error) {
                XMediatorLogger.info(Category.fairBid) { "$tag onShowFailure placementId: $placementId with error -> ${fairBidResult.reason.name}" }
                // The failure reason's enum name, lowercased, becomes the show error message.
                showListener?.onFailedToShow(
                    error = AdapterShowError.ShowFailed(message = fairBidResult.reason.name.lowercase())
                )
            }

            // This parameter shadows the class's placementId, so the log shows the value passed in
            // by the callback.
            override fun onClick(placementId: String) {
                XMediatorLogger.info(Category.fairBid) { "$tag onClick placementId: $placementId" }
                showListener?.onClicked()
            }

            override fun onHide(placementId: String) {
                XMediatorLogger.info(Category.fairBid) { "$tag onHide placementId: $placementId" }
                showListener?.onDismissed()
            }
        }

    /**
     * Asks the SDK on each call instead of tracking load state in this class.
     */
    override fun isReady(): Boolean = Interstitial.isAvailable(placementId)

    override fun onDestroy() {
        XMediatorLogger.info(Category.fairBid) { "$tag onDestroy placementId: $placementId" }
        if (isRegistered) {
            InterstitialManager.unregisterMediationListener(placementId)
            isRegistered = false
        }
    }
}
