/*
 * Types through which an ad-quality service watches a mediated ad: the ad's description, the
 * monitor returned for it, and the listener that is told when the ad is blocked.
 */
package com.drabenex.xmediator.core.domain.adquality.domain.entities

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

data class AdQualityAdInfo(
    val adInstance: Any?,
    val adUnitId: String,
    val adType: AdType,
    val mediation: AdQualityMediation,
)

enum class AdQualityMediation { MAX, ADMOB, ADMANAGER }

data class AdQualityAdBlockedInfo(val reason: String?, val extras: Map<String, Any?>?)

interface AdQualityAdMonitorListener {
    fun onAdBlocked(info: AdQualityAdInfo, blockedInfo: AdQualityAdBlockedInfo)
}

/** Watches one ad: [start] returns the listener to hand to the network SDK. */
interface AdQualityAdMonitor {
    fun start(adListener: Any, adQualityAdMonitorListener: AdQualityAdMonitorListener): Any
    fun canShow(): Boolean
    fun getAdToShow(): Any?
}

interface AdQualityService {
    /**
     * May return null instead of a monitor for the given ad.
     */
    fun monitor(info: AdQualityAdInfo): AdQualityAdMonitor?
}
