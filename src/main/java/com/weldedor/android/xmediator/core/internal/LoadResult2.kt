/*
 * Holds the result of one adapter load attempt. A success carries the loaded adapter, its load
 * info, the resolution and the network mapping; a failure carries the adapter error. Both carry
 * the latency and resolution info.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import kotlin.time.Duration

sealed class LoadResult2 {
    data class Success(val latency: Duration, val adapter: Loadable, val adapterLoadInfo: AdapterLoadInfo, val resolutionInfo: InstanceLoad, val mapping: MediationNetworkMapping
    ) : LoadResult2() {
        /**
         * Builds the instance record from the resolution's network info. The ecpm is computed from
         * the adapter's load info using the request's ecpm mode and base ecpm.
         */
        fun toAdNetworkInstance() = AdNetworkInstance(
            instanceLoad = resolutionInfo.toNetworkInfo(),
            latency = latency,
            creativeId = adapterLoadInfo.creativeId,
            subNetwork = adapterLoadInfo.subNetwork,
            ecpm = adapterLoadInfo.ecpm(resolutionInfo.request.ecpmMode, resolutionInfo.request.baseEcpm),
            mapping = mapping
        )
    }
    data class Failure(val latency: Duration, val adapterLoadError: AdapterLoadError, val resolutionInfo: InstanceLoad) : LoadResult2()
}
