/*
 * Bridges FairBid banner callbacks into the AdManager registries and remembers the latest
 * impression data for each placement. init() installs one BannerListener globally through
 * Banner.setBannerListener, so no events reach the registries before it runs. A banner show is
 * what reports availability: onShow stores the impression data and then calls doOnAvailable.
 * Errors map to doOnUnavailable and clicks to doOnClick, while request starts and loads are only
 * logged.
 */
package com.drabenex.xmediator.mediation.fairbid.adapter

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.fairbid.utils.fairBid
import com.fyber.fairbid.ads.Banner
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerError
import com.fyber.fairbid.ads.banner.BannerListener

import java.util.concurrent.ConcurrentHashMap

internal open class BannerManagerImp : AdManager() {
    override val tag: String = "BannerManager"

    private val impressionDataMap = ConcurrentHashMap<String, ImpressionData>()
    private val notFoundDataImpression = NotFoundDataImpression()

    private val internalListener: BannerListener = object : BannerListener {
        override fun onRequestStart(placementId: String, requestId: String) {
            XMediatorLogger.info(Category.fairBid) { "$tag onRequestStart placementId: $placementId requestId: $requestId" }
        }

        override fun onClick(placementId: String) {
            XMediatorLogger.info(Category.fairBid) { "$tag onClick placementId: $placementId" }
            doOnClick(placementId)
        }

        override fun onError(placementId: String, error: BannerError) {
            XMediatorLogger.info(Category.fairBid) { "$tag onError placementId: $placementId error: $error" }
            doOnUnavailable(placementId)
        }

        override fun onLoad(placementId: String) {
            XMediatorLogger.info(Category.fairBid) { "$tag onLoad placementId: $placementId" }
        }

        override fun onShow(placementId: String, impressionData: ImpressionData) {
            // Stored before dispatch, so a listener that calls getLastImpressionData during
            // onAvailable sees this impression.
            impressionDataMap[placementId] = impressionData
            XMediatorLogger.info(Category.fairBid) { "$tag onShow placementId: $placementId impressionData: $impressionData" }
            doOnAvailable(placementId, impressionData)
        }
    }

    override fun init() {
        XMediatorLogger.info(Category.fairBid) { "$tag set setBannerListener" }
        Banner.setBannerListener(internalListener)
    }

    /**
     * Each show overwrites the previous entry; a placement that was never shown returns the shared
     * NotFoundDataImpression instance instead of null.
     */
    fun getLastImpressionData(placementId: String): ImpressionData = impressionDataMap[placementId] ?: notFoundDataImpression
}
