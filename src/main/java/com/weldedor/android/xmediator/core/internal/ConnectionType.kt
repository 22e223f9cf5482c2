package com.weldedor.android.xmediator.core.internal

/** The kind of network the device is on. */
enum class ConnectionType { UNAVAILABLE, WIFI, CELLULAR, OTHER }
