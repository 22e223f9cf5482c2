package com.weldedor.android.xmediator.core.internal

import android.net.ConnectivityManager
import android.net.NetworkInfo

/** The connection-type param of a connection type: "connection_type" to its lowercased name. */
fun connectionTypeMap(connectionType: ConnectionType): Map<String, String> =
    ConnectionTypeProperties.connectionTypeMap(connectionType)

/** The connection-type param of the active network; no network or no connection is UNAVAILABLE. */
@Suppress("DEPRECATION")
fun connectionTypeMap(networkInfo: NetworkInfo?): Map<String, String> {
    val type = when {
        networkInfo == null || !networkInfo.isConnected -> ConnectionType.UNAVAILABLE
        networkInfo.type == ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
        networkInfo.type == ConnectivityManager.TYPE_MOBILE -> ConnectionType.CELLULAR
        networkInfo.type == ConnectivityManager.TYPE_ETHERNET -> ConnectionType.ETHERNET
        else -> ConnectionType.OTHER
    }
    return connectionTypeMap(type)
}
