/*
 * Carries device details as a Gson-serialized DTO whose JSON keys come from the @SerializedName
 * annotations. DeviceDtoFactory.from copies a DeviceInfo into it field by field, and the companion
 * holds one shared factory instance. toString, equals and hashCode are written out by hand over
 * the same 28 fields. A field added to the constructor must therefore also be added to the
 * factory, toString, equals and hashCode. Otherwise two DTOs differing only in that field would
 * compare equal and log identically.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * All fields are private, so they are read only through Gson serialization, toString and equality.
 * The nullable ones (os, the web view, DNS, VPN and installer fields) take null from DeviceInfo
 * unchanged.
 */
internal class DeviceDto(
    @SerializedName("country") private val country: String,
    @SerializedName("ua") private val userAgent: String,
    @SerializedName("device_type") private val deviceType: String,
    @SerializedName("orientation") private val orientation: String,
    @SerializedName("make") private val make: String,
    @SerializedName("model") private val model: String,
    @SerializedName("os") private val os: String?,
    @SerializedName("osv") private val osVersion: String,
    @SerializedName("osvr") private val osVersionRelease: String,
    @SerializedName("hwv") private val hardwareVersion: String,
    @SerializedName("h") private val height: Int,
    @SerializedName("w") private val width: Int,
    @SerializedName("ppi") private val ppi: Int,
    @SerializedName("ifa") private val ifa: String,
    @SerializedName("x_ifa") private val xIfa: String,
    @SerializedName("connection_type") private val connectionType: String,
    @SerializedName("memory_total") private val memoryTotal: Int,
    @SerializedName("memory_free") private val memoryFree: Int,
    @SerializedName("memory_threshold") private val memoryThreshold: Int,
    @SerializedName("language") private val language: String,
    @SerializedName("web_view_package") private val webViewPackage: String?,
    @SerializedName("web_view_version") private val webViewVersion: String?,
    @SerializedName("carrier") private val carrier: String,
    @SerializedName("private_dns_active") private val privateDnsActive: Boolean?,
    @SerializedName("private_dns_server") private val privateDnsServer: String?,
    @SerializedName("dns_servers") private val dnsServers: String?,
    @SerializedName("vpn_active") private val vpnActive: Boolean?,
    @SerializedName("installer_package") private val installerPackage: String?
) {
    // A nested, not inner, class, so it builds DTOs without needing an existing DeviceDto.
    class DeviceDtoFactory {
        /**
         * Maps DeviceInfo's short property names onto the longer constructor names, for example
         * osv to osVersion and xifa to xIfa. No value is converted or checked.
         */
        fun from(device: DeviceInfo) = DeviceDto(
            country = device.country,
            userAgent = device.ua,
            deviceType = device.deviceType,
            orientation = device.orientation,
            make = device.make,
            model = device.model,
            os = device.os,
            osVersion = device.osv,
            osVersionRelease = device.osvr,
            hardwareVersion = device.hwv,
            height = device.height,
            width = device.width,
            ppi = device.ppi,
            ifa = device.ifa,
            xIfa = device.xifa,
            connectionType = device.connectionType,
            memoryTotal = device.memoryTotal,
            memoryFree = device.memoryFree,
            memoryThreshold = device.memoryThreshold,
            language = device.language,
            webViewPackage = device.webViewPackage,
            webViewVersion = device.webViewVersion,
            carrier = device.carrier,
            privateDnsActive = device.privateDnsActive,
            privateDnsServer = device.privateDnsServer,
            dnsServers = device.dnsServers,
            vpnActive = device.vpnActive,
            installerPackage = device.installerPackage
        )
    }

    companion object {
        /**
         * One factory shared by all callers. It holds no state, so sharing it across threads needs
         * no locking.
         */
        internal val factory = DeviceDtoFactory()
    }

    override fun toString(): String {
        // Labels mix JSON keys (ua, osv, h, w) with property names (deviceType, memoryTotal). Null
        // fields print as the text null, and ifa and xifa values are printed as they are.
        return "DeviceDTO(" +
            "country=$country, " +
            "ua=$userAgent, " +
            "deviceType=$deviceType, " +
            "orientation=$orientation, " +
            "make=$make, " +
            "model=$model, " +
            "os=$os, " +
            "osv=$osVersion, " +
            "osvr=$osVersionRelease, " +
            "hwv=$hardwareVersion, " +
            "h=$height, " +
            "w=$width, " +
            "ppi=$ppi, " +
            "ifa=$ifa, " +
            "xifa=$xIfa, " +
            "connectionType=$connectionType, " +
            "memoryTotal=$memoryTotal, " +
            "memoryFree=$memoryFree, " +
            "memoryThreshold=$memoryThreshold, " +
            "language=$language, " +
            "webViewPackage=$webViewPackage, " +
            "webViewVersion=$webViewVersion, " +
            "carrier=$carrier, " +
            "privateDnsActive=$privateDnsActive, " +
            "privateDnsServer=$privateDnsServer, " +
            "dnsServers=$dnsServers, " +
            "vpnActive=$vpnActive, " +
            "installerPackage=$installerPackage" +
            ")"
    }

    // Field-by-field value equality over all 28 constructor fields, returning false at the first
    // difference. Nullable fields compare equal when both are null.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // DeviceDto is final, so this is check cannot accept a subclass that would break symmetry.
        if (other !is DeviceDto) return false

        if (country != other.country) return false
        if (userAgent != other.userAgent) return false
        if (deviceType != other.deviceType) return false
        if (orientation != other.orientation) return false
        if (make != other.make) return false
        if (model != other.model) return false
        if (os != other.os) return false
        if (osVersion != other.osVersion) return false
        if (osVersionRelease != other.osVersionRelease) return false
        if (hardwareVersion != other.hardwareVersion) return false
        if (height != other.height) return false
        if (width != other.width) return false
        if (ppi != other.ppi) return false
        if (ifa != other.ifa) return false
        if (xIfa != other.xIfa) return false
        if (connectionType != other.connectionType) return false
        if (memoryTotal != other.memoryTotal) return false
        if (memoryFree != other.memoryFree) return false
        if (memoryThreshold != other.memoryThreshold) return false
        if (language != other.language) return false
        if (webViewPackage != other.webViewPackage) return false
        if (webViewVersion != other.webViewVersion) return false
        if (carrier != other.carrier) return false
        if (privateDnsActive != other.privateDnsActive) return false
        if (privateDnsServer != other.privateDnsServer) return false
        if (dnsServers != other.dnsServers) return false
        if (vpnActive != other.vpnActive) return false
        if (installerPackage != other.installerPackage) return false

        return true
    }

    // Folds every field with the 31-multiplier scheme, in the same order as equals, so equal DTOs
    // hash equal. Int overflow simply wraps. Null fields add 0: a running result of 5 followed by
    // a null installerPackage gives 155.
    override fun hashCode(): Int {
        var result = country.hashCode()
        result = 31 * result + userAgent.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + make.hashCode()
        result = 31 * result + model.hashCode()
        // os is nullable. Kotlin's nullable hashCode() yields 0 for null, matching the explicit ?:
        // 0 used further down.
        result = 31 * result + os.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + osVersionRelease.hashCode()
        result = 31 * result + hardwareVersion.hashCode()
        // Int fields are added as their own value: a result of 2 with height 1920 becomes 62 +
        // 1920 = 1982.
        result = 31 * result + height
        result = 31 * result + width
        result = 31 * result + ppi
        result = 31 * result + ifa.hashCode()
        result = 31 * result + xIfa.hashCode()
        result = 31 * result + connectionType.hashCode()
        result = 31 * result + memoryTotal
        result = 31 * result + memoryFree
        result = 31 * result + memoryThreshold
        result = 31 * result + language.hashCode()
        result = 31 * result + (webViewPackage?.hashCode() ?: 0)
        result = 31 * result + (webViewVersion?.hashCode() ?: 0)
        result = 31 * result + carrier.hashCode()
        result = 31 * result + (privateDnsActive?.hashCode() ?: 0)
        result = 31 * result + (privateDnsServer?.hashCode() ?: 0)
        result = 31 * result + (dnsServers?.hashCode() ?: 0)
        result = 31 * result + (vpnActive?.hashCode() ?: 0)
        result = 31 * result + (installerPackage?.hashCode() ?: 0)
        return result
    }
}
