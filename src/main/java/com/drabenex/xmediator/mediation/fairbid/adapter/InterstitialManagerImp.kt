/*
 * Passes FairBid interstitial callbacks on to the shared handlers inherited from AdManager. init
 * registers one listener with the static Interstitial API, and that listener receives the
 * callbacks for every placement. Each callback logs under the manager's tag, then forwards the
 * placement id, plus impression data where there is some, to the matching doOn method.
 * onRequestStart only logs.
 */
package com.drabenex.xmediator.mediation.fairbid.adapter

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.utils.fairBid
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.Interstitial
import com.fyber.fairbid.ads.interstitial.InterstitialListener

internal open class InterstitialManagerImp : AdManager() {

    override val tag: String = "InterstitialManager"

    /**
     * This reads internalListener, which is set while the constructor runs, so call it only on a
     * fully built instance.
     */
    override fun init() {
        XMediatorLogger.info(Category.fairBid) { "$tag set InterstitialListener" }
        Interstitial.setInterstitialListener(internalListener)
    }

    /**
     * One object serves every placement, so the handlers tell ads apart only by placementId.
     */
    private val internalListener = object : InterstitialListener {
            override fun onRequestStart(placementId: String, requestId: String) {

                XMediatorLogger.info(Category.fairBid) { "$tag onRequestStart placementId: $placementId requestId: $requestId" }
            }

            override fun onAvailable(placementId: String) {
                XMediatorLogger.info(Category.fairBid) { "$tag onAvailable placementId: $placementId" }
                // The callback carries no impression data, so it is read from the SDK for this
                // placement when the ad becomes available.
                doOnAvailable(placementId, Interstitial.getImpressionData(placementId))
            }

            override fun onUnavailable(placementId: String) {
                XMediatorLogger.info(Category.fairBid) { "$tag onUnavailable placementId: $placementId" }
                doOnUnavailable(placementId)
            }

            override fun onClick(placementId: String) {
                XMediatorLogger.info(Category.fairBid) { "$tag onClick placementId: $placementId" }
                doOnClick(placementId)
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
                // The impression data supplied with the failure is passed on unchanged.
                doOnShowFailure(placementId, impressionData)
            }

        }

}
