package com.weldedor.android.xmediator.core.internal

/** The viewability configurations of the init configuration, by key ("sdk.network.adType" ... "default"). */
object ViewabilityConfigStore {
    @JvmField
    @Volatile
    var configurations: Map<String, NetworkStatus> = emptyMap()
}
