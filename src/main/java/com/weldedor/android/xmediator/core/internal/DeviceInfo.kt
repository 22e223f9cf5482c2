/*
 * Holds one snapshot of device, network, memory, WebView, DNS, VPN and installer details as an
 * immutable data class with a hand-written toString.
 */
package com.weldedor.android.xmediator.core.internal

/**
 * equals, hashCode and copy are generated over all 28 constructor fields; os, webViewPackage,
 * webViewVersion, privateDnsActive, privateDnsServer, dnsServers, vpnActive and installerPackage
 * may be null.
 */
data class DeviceInfo(
    val country: String,
    val carrier: String,
    val ua: String,
    val deviceType: String,
    val orientation: String,
    val make: String,
    val model: String,
    val os: String?,
    val osv: String,
    val osvr: String,
    val hwv: String,
    val height: Int,
    val width: Int,
    val ppi: Int,
    val ifa: String,
    val xifa: String,
    val connectionType: String,
    val memoryTotal: Int,
    val memoryFree: Int,
    val memoryThreshold: Int,
    val language: String,
    val webViewPackage: String?,
    val webViewVersion: String?,
    val privateDnsActive: Boolean?,
    val privateDnsServer: String?,
    val dnsServers: String?,
    val vpnActive: Boolean?,
    val installerPackage: String?,
) {
    /**
     * Replaces the generated toString with the label Device and prints height and width as h and
     * w; null fields print as the text null, and ifa and xifa are included like every other field.
     */
    override fun toString(): String =
        "Device(country=$country, carrier=$carrier, ua=$ua, deviceType=$deviceType, " +
            "orientation=$orientation, make=$make, model=$model, os=$os, osv=$osv, osvr=$osvr, " +
            "hwv=$hwv, h=$height, w=$width, ppi=$ppi, ifa=$ifa, xifa=$xifa, " +
            "connectionType=$connectionType, memoryTotal=$memoryTotal, memoryFree=$memoryFree, " +
            "memoryThreshold=$memoryThreshold, language=$language, webViewPackage=$webViewPackage, " +
            "webViewVersion=$webViewVersion, privateDnsActive=$privateDnsActive, " +
            "privateDnsServer=$privateDnsServer, dnsServers=$dnsServers, vpnActive=$vpnActive, " +
            "installerPackage=$installerPackage)"
}
