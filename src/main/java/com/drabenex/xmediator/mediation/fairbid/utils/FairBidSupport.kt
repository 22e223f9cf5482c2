package com.drabenex.xmediator.mediation.fairbid.utils

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.utils.logging.Category
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.RequestOptions

internal val Category.Companion.fairBid: Category get() = fairBidCategory
internal val Category.Companion.fairBidPostbid: Category get() = fairBidPostbidCategory

private val fairBidCategory = Category("FAIRBID")
private val fairBidPostbidCategory = Category("FAIRBID-POSTBID")

internal object RequestOptionsExtensions {
    /** Request options with the price floor (per thousand) when it is a number; otherwise none. */
    fun withPriceFloor(priceFloor: String?): RequestOptions =
        RequestOptions().setPriceFloor(priceFloor?.toDoubleOrNull())
}

/** The load info of an impression: its creative, the network that won and its eCPM. */
internal fun ImpressionData?.toAdapterLoadInfo(): AdapterLoadInfo =
    if (this == null) AdapterLoadInfo()
    else AdapterLoadInfo(creativeId, demandSource, mapOf("reported_ecpm" to ecpm))
