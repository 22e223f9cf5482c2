package com.drabenex.xmediator.core.domain.adquality.infrastructure.service

import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitor
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitorListener
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityService

/**
 * The ad-quality service in use. None is configured, so every ad gets a monitor that passes the
 * network's listener through unchanged, blocks nothing and always lets the ad show.
 */
object AdQualityServiceProvider {
    @JvmStatic
    var service: AdQualityService = PassThroughService

    private object PassThroughService : AdQualityService {
        override fun monitor(info: AdQualityAdInfo): AdQualityAdMonitor = PassThroughMonitor(info.adInstance)
    }

    private class PassThroughMonitor(private val ad: Any?) : AdQualityAdMonitor {
        override fun start(adListener: Any, adQualityAdMonitorListener: AdQualityAdMonitorListener): Any = adListener
        override fun canShow(): Boolean = true
        override fun getAdToShow(): Any? = ad
    }
}
