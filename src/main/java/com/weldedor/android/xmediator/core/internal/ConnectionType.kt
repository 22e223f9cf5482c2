package com.weldedor.android.xmediator.core.internal

/** The kind of the active network connection. */
enum class ConnectionType {
    UNAVAILABLE,
    WIFI,
    CELLULAR,
    ETHERNET,
    OTHER,
}
