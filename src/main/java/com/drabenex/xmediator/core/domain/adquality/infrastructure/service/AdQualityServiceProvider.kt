package com.drabenex.xmediator.core.domain.adquality.infrastructure.service

import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdInfo
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityAdMonitor
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityService

/** The ad-quality service in use: none is configured, so no ad is monitored. */
object AdQualityServiceProvider {
    var service: AdQualityService = NoAdQualityService

    private object NoAdQualityService : AdQualityService {
        override fun monitor(info: AdQualityAdInfo): AdQualityAdMonitor? = null
    }
}
