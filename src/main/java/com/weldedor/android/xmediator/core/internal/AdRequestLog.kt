package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.utils.logging.Category

/** One entry of a load's log: a network instance that was tried. */
sealed class AdRequestLog {
    data class AdNetworkInstance(
        val networkInfo: NetworkInfo,
        val mediation: Mediation,
        val subNetwork: String? = null,
        val impressionInfo: AdapterImpressionInfo? = null,
    ) : AdRequestLog() {
        val subNetworkName: String? get() = subNetwork

        fun networkLabel(): String = networkInfo.networkName + (subNetwork?.let { " - $it" } ?: "")

        /** This instance with the impression's data. */
        fun map(info: AdapterImpressionInfo): AdNetworkInstance = copy(impressionInfo = info)
    }

    data class NetworkInfo(val id: String, val name: String?, val networkName: String, val mediationKey: MediationKey)

    data class Mediation(val id: String)
}

/** The key of the mediation a network instance runs under. */
@JvmInline
value class MediationKey(val value: String)

/** The ad's place in its load cycle: request id, attempt, clock and the previous cycle. */
class AdLifecycle(val requestId: String, val attempt: Int, val clock: Clock, val previous: AdLifecycle?)

/** The waterfall a result came from. */
class WaterfallInfo

/** In-app-flow data of a result. */
class IafInfo

object JsonLogging {
    val category: Category = Category("JSON")
}
