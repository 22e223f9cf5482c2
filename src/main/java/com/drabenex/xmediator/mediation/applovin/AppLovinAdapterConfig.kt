/*
 * Turns the untyped adapter parameters into one typed MAX configuration and, as a side effect,
 * sets process-wide switches for each ad format. ConfigParser.parse rejects a missing or blank
 * sdk_key before touching any state. It then writes the eight companion flags and builds the data
 * object. Until a parse succeeds the flags keep their default of true. Each successful parse
 * overwrites every flag, so the last one wins.
 */
package com.drabenex.xmediator.mediation.applovin

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.logging.Category

/** The MAX network's settings, parsed from the adapter parameters of the init configuration. */
data class AppLovinAdapterConfig(
    val sdkKey: String,
    val mediationProvider: String,
    val pluginVersion: String?,
    val adUnitIds: Collection<String>?,
    val testMode: Boolean,
    val creativeDebugger: Boolean,
    val verboseLogging: Boolean,
    val muted: Boolean,
    val userId: String?,
    val extraParams: Map<String, String>,
    val blackScreenFixes: Boolean,
    val disabledB2bAdUnitIds: String?,
    val skipReInit: Boolean,
    val skipSdkInit: Boolean,
    val logTag: Category,
    val logCategory: Category,
    val isAdapterBlockingEnabled: Boolean,
    val isAdapterBlockingForced: Boolean,
    val disabledNetworks: List<String>?,
    val disabledAdapterClasses: List<String>?,
) {
    /**
     * Parsing is stateless apart from the companion flags it writes, so it can be called again
     * with new parameters.
     */
    object ConfigParser {
        /** Fails with InvalidConfiguration without a non-blank "sdk_key"; also sets the format flags. */
        fun parse(
            params: Map<String, Any?>,
            mediationProvider: String,
            pluginVersion: String?,
            logTag: Category,
        ): Either<AdapterLoadError, AppLovinAdapterConfig> {
            // toString accepts any value type, so a numeric value becomes its digits, while a
            // missing key or a null value stays null and fails the check below.
            val sdkKey = params["sdk_key"]?.toString()
            if (sdkKey.isNullOrBlank()) return error(AdapterLoadError.InvalidConfiguration)
            // flag defaults to false and flagOn defaults to true when the key is absent. toBoolean
            // is true only for "true", ignoring case, so "1" or "yes" count as false. For example,
            // {"test": "TRUE"} gives testMode true, and {"adapter_max_banner_auto_refresh": "no"}
            // turns banner auto refresh off.
            fun flag(key: String) = params[key]?.toString()?.toBoolean() ?: false
            fun flagOn(key: String) = params[key]?.toString()?.toBoolean() ?: true
            // A value that is not a collection gives null, not an empty list. Null elements are
            // dropped and the rest become strings.
            fun strings(key: String) = (params[key] as? Collection<*>)?.mapNotNull { it?.toString() }
            // The flags are written only after the sdk_key check passes, so a failed parse leaves
            // the previous values in place.
            bannerAutoRefresh = flagOn("adapter_max_banner_auto_refresh")
            interstitialAutoRetry = flagOn("adapter_max_interstitial_auto_retry")
            rewardedAutoRetry = flagOn("adapter_max_rewarded_auto_retry")
            // The format switches invert a "disabled" key, so an absent key leaves the format
            // enabled.
            interstitialEnabled = !flag("adapter_max_interstitial_disabled")
            rewardedEnabled = !flag("adapter_max_rewarded_disabled")
            bannerEnabled = !flag("adapter_max_banner_disabled")
            appOpenEnabled = !flag("adapter_max_app_open_disabled")
            nativeEnabled = !flag("adapter_max_native_disabled")
            // logCategory repeats logTag. In extra_params every key and value becomes a string, so
            // a null value arrives as the text "null". A non-map value gives an empty map.
            return success(
                AppLovinAdapterConfig(
                    sdkKey = sdkKey,
                    mediationProvider = mediationProvider,
                    pluginVersion = pluginVersion,
                    adUnitIds = strings("ad_unit_ids"),
                    testMode = flag("test"),
                    creativeDebugger = flag("creative_debugger"),
                    verboseLogging = flag("verbose"),
                    muted = flag("muted"),
                    userId = params["user_id"]?.toString(),
                    extraParams = (params["extra_params"] as? Map<*, *>)
                        ?.entries?.associate { it.key.toString() to it.value.toString() }.orEmpty(),
                    blackScreenFixes = flag("adapter_applovin_enable_black_screen_fixes"),
                    disabledB2bAdUnitIds = params["adapter_max_disabled_b2b_ad_unit_ids"]?.toString(),
                    skipReInit = flag("adapter_max_skip_reinit"),
                    skipSdkInit = flag("adapter_max_skip_sdk_init"),
                    logTag = logTag,
                    logCategory = logTag,
                    isAdapterBlockingEnabled = flag("adapter_max_adapter_blocking"),
                    isAdapterBlockingForced = flag("adapter_max_adapter_blocking_forced"),
                    disabledNetworks = strings("adapter_max_disabled_networks"),
                    disabledAdapterClasses = strings("adapter_max_disabled_adapter_classes"),
                )
            )
        }
    }

    companion object {
        @Volatile var bannerAutoRefresh: Boolean = true
            private set
        @Volatile var interstitialAutoRetry: Boolean = true
            private set
        @Volatile var rewardedAutoRetry: Boolean = true
            private set
        @Volatile var interstitialEnabled: Boolean = true
            private set
        @Volatile var rewardedEnabled: Boolean = true
            private set
        @Volatile var bannerEnabled: Boolean = true
            private set
        @Volatile var appOpenEnabled: Boolean = true
            private set
        @Volatile var nativeEnabled: Boolean = true
            private set
    }
}
