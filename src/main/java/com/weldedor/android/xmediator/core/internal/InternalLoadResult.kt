/*
 * Immutable record of one load outcome for a placement and waterfall, with the adapter request log
 * in `instances`. Every derived member looks for the first AdRequestLog.AdNetworkInstance in that
 * list. withImpressionInfo returns a copy in which only that entry is rebuilt from the impression
 * info.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

internal data class InternalLoadResult(
    val id: String,
    val placementId: String,
    val waterfallId: String,
    val instances: List<AdRequestLog>,
    val adLifecycle: AdLifecycle,
    val extras: Map<String, Any?>,
    val stats: Map<String, Any?>,
    val customProperties: CustomProperties,
    val notifyParams: Map<String, Any?>?,
    val adConfiguration: AdConfiguration,
    val adType: AdType,
    val waterfallInfo: WaterfallInfo,
    val iafInfo: IafInfo?
) {
    /**
     * The result is 1-based. If the first network instance sits at index 2, the value is 3. It is
     * null when the list has none, and it is computed once at construction, like the two fields
     * below.
     */
    val networkIndex: Int? = instances.indexOfFirst { it is AdRequestLog.AdNetworkInstance }.let {
        if (it >= 0) it + 1 else null
    }

    val hasNetworkInstance: Boolean = firstNetworkInstance() != null

    val networkInstance: AdRequestLog.AdNetworkInstance? = firstNetworkInstance()

    fun networkLabel(): String {
        // Returns "" when no network instance exists. Otherwise it returns, for example, "Network:
        // X - SubNetwork: Y", with the suffix dropped when subNetwork is null.
        val adNetworkInstance = firstNetworkInstance() ?: return ""

        val subNetworkLabel = adNetworkInstance.subNetwork?.let {
            " - SubNetwork: ${it}"
        } ?: ""

        val networkLabel = "Network: ${adNetworkInstance.networkInfo.networkName}$subNetworkLabel"
        return networkLabel
    }

    fun firstNetworkInstance() = instances.firstNotNullOfOrNull { (it as? AdRequestLog.AdNetworkInstance) }

    fun withImpressionInfo(impressionInfo: AdapterImpressionInfo?): InternalLoadResult {
        // A null impression info returns this same object, not a copy.
        if (impressionInfo == null) return this
        val network = firstNetworkInstance()
        val updatedInstances = if (network != null) {
            // Entries are matched with ==, so any entry equal to the first network instance is
            // replaced by its mapped form.
            instances.map { if (it == network) network.map(impressionInfo) else it }
        } else {
            instances
        }
        return copy(instances = updatedInstances)
    }
}
