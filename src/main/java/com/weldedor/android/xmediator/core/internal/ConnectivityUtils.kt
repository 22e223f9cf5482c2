package com.weldedor.android.xmediator.core.internal

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Reads connectivity from the platform's network capabilities. */
object ConnectivityUtils {
    /** Whether [capabilities] give internet that the system has validated. */
    @JvmStatic
    fun hasValidatedInternet(capabilities: NetworkCapabilities): Boolean =
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

    /** Whether the active network gives validated internet. */
    @JvmStatic
    fun hasConnectedNetwork(cm: ConnectivityManager): Boolean {
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        return hasValidatedInternet(capabilities)
    }
}
