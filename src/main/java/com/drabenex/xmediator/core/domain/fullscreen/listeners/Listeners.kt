/*
 * Callbacks through which adapters report loads, shows, impressions and expirations, along with
 * the info records those callbacks carry.
 */
package com.drabenex.xmediator.core.domain.fullscreen.listeners

import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError

interface LoadableListener {
    fun onLoaded(info: AdapterLoadInfo)
    fun onFailedToLoad(error: AdapterLoadError)
    /**
     * A load known only by its sub-network name becomes an AdapterLoadInfo with a null creative id
     * and empty extras.
     */
    fun onLoaded(subNetwork: String) = onLoaded(AdapterLoadInfo(subNetwork = subNetwork))
}

interface AdapterShowListener {
    fun onShowed()
    fun onClicked()
    fun onDismissed()
    fun onFailedToShow(error: AdapterShowError)
    fun onNetworkImpression(info: AdapterImpressionInfo)
    /**
     * An impression with no details is reported with a null ecpm and empty extras.
     */
    fun onNetworkImpression() = onNetworkImpression(AdapterImpressionInfo())
}

fun interface AdapterExpirationListener {
    fun onExpired(info: AdapterExpirationInfo)
}

data class AdapterLoadInfo(
    val creativeId: String? = null,
    val subNetwork: String? = null,
    val extras: Map<String, Any?> = emptyMap(),
)

data class AdapterImpressionInfo(
    val ecpm: Double? = null,
    val extras: Map<String, Any?> = emptyMap(),
)

data class AdapterExpirationInfo(
    val reason: ExpirationReason,
    val extras: Map<String, Any?>? = null,
)

sealed class ExpirationReason {
    object Time : ExpirationReason() { override fun toString() = "Time" }
    /**
     * Carries whatever reason the ad-quality block gave, which may be null.
     */
    data class BlockedByAdQuality(val reason: String?) : ExpirationReason()
}
