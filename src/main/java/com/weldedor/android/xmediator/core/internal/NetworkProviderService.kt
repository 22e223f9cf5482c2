/*
 * Keeps a snapshot of the device's current default network as a flat map of lowercase key names to
 * values, and getProperties hands that map out for each ad request. initialize registers a default
 * network callback at most once while registered. Each callback event builds a partial map plus a
 * set of keys to drop, and passes both to one updater that rebuilds the map. close unregisters
 * only after a successful registration. Until the first event arrives, the map holds just a
 * connection type of UNAVAILABLE.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

internal class NetworkProviderService : ConfigurablePlugin {

    private lateinit var connectivityManager: ConnectivityManager

    @Volatile
    private var infoMap: Map<String, Any> = mapOf(
        Key.CONNECTION_TYPE.name.lowercase(Locale.US) to "UNAVAILABLE"
    )

    /**
     * True only while the callback is registered; it guards against registering twice and against
     * unregistering a callback that was never registered.
     */
    private val registered = AtomicBoolean(false)

    private val networkCallback by lazy {
        // Drops oldKeys first and then adds newData, so a key present in both ends up with the new
        // value and a key only in oldKeys disappears.
        DefaultNetworkCallback { newData: Map<String, Any>, oldKeys: Set<String> ->
            infoMap = infoMap.minus(oldKeys).plus(newData)
        }
    }

    override fun initialize(application: Application) {
        connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // The manager is reassigned on every call, but only the call that flips the flag from
        // false to true goes on to register.
        if (!registered.compareAndSet(false, true)) return

        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } catch (tr: Throwable) {
            // Resets the flag so close skips unregistering and a later initialize may try again.
            registered.set(false)
            XMediatorLogger.warning(Category.networkProvider) {
                "NetworkProviderService.initialize: Failed to register default network callback (${tr.message})"
            }
        }
    }

    override fun close() {
        try {
            if (registered.compareAndSet(true, false)) {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    override fun getProperties(adRequestInfo: AdRequestInfo): Map<String, Any> {
        return infoMap
    }

    private inner class DefaultNetworkCallback(
            private val infoUpdater: (Map<String, Any>, Set<String>) -> Unit
    ) :
            ConnectivityManager.NetworkCallback() {

        override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities,
        ) {
            val newData =
                    mutableMapOf<String, Any>(
                            Key.DOWNSTREAM.name.lowercase(Locale.US) to
                                    networkCapabilities.linkDownstreamBandwidthKbps,
                            Key.UPSTREAM.name.lowercase(Locale.US) to
                                    networkCapabilities.linkUpstreamBandwidthKbps
                    )

            var vpnActive = false
            // The network counts as VPN if it has a VPN transport or lacks the not-VPN capability.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                            !networkCapabilities.hasCapability(
                                    NetworkCapabilities.NET_CAPABILITY_NOT_VPN
                            )
            ) {
                vpnActive = true
            }
            newData[Key.VPN_ACTIVE.name.lowercase(Locale.US)] = vpnActive

            // Map addition lets the bandwidth and VPN entries override any equal keys from the
            // connection type map.
            val updatedData = connectionTypeMap(connectivityManager.activeNetworkInfo) + newData

            infoUpdater(updatedData, setOf(Key.VPN_ACTIVE.name.lowercase(Locale.US)))
        }

        override fun onLinkPropertiesChanged(
                network: Network,
                linkProperties: LinkProperties,
        ) {
            val oldKeysSet =
                    setOf(
                            Key.DNS_SERVERS.name.lowercase(Locale.US),
                            Key.PRIVATE_DNS_ACTIVE.name.lowercase(Locale.US),
                            Key.PRIVATE_DNS_SERVER.name.lowercase(Locale.US)
                    )

            val newData = mutableMapOf<String, Any>()
            // A null host address becomes an empty string, so the joined list keeps one
            // comma-separated slot per server.
            val dnsServers =
                    linkProperties.dnsServers.joinToString(",") { it.hostAddress ?: "" }
            newData[Key.DNS_SERVERS.name.lowercase(Locale.US)] =
                    dnsServers.ifEmpty { NOT_AVAILABLE_STRING }

            // The private DNS fields need API 28; below that they are listed in oldKeysSet but
            // never re-added, so they stay absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                newData[Key.PRIVATE_DNS_ACTIVE.name.lowercase(Locale.US)] =
                    linkProperties.isPrivateDnsActive
                newData[Key.PRIVATE_DNS_SERVER.name.lowercase(Locale.US)] =
                    linkProperties.privateDnsServerName ?: NOT_AVAILABLE_STRING
            }

            infoUpdater(newData, oldKeysSet)
        }

        override fun onLost(network: Network) {
            val oldKeysSet =
                    setOf(
                            Key.DOWNSTREAM.name.lowercase(Locale.US),
                            Key.UPSTREAM.name.lowercase(Locale.US),
                            Key.VPN_ACTIVE.name.lowercase(Locale.US),
                            Key.DNS_SERVERS.name.lowercase(Locale.US),
                            Key.PRIVATE_DNS_ACTIVE.name.lowercase(Locale.US),
                            Key.PRIVATE_DNS_SERVER.name.lowercase(Locale.US)
                    )
            // Losing the network removes every bandwidth, VPN and DNS key and resets the
            // connection type to UNAVAILABLE.
            infoUpdater(connectionTypeMap(ConnectionType.UNAVAILABLE), oldKeysSet)
        }
    }
}

private const val NOT_AVAILABLE_STRING = "<not-available>"
