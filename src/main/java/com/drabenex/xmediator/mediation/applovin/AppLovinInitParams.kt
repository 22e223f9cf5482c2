/*
 * Builds AppLovin adapter settings from a string map and reports a missing SDK key as a failed
 * Either instead of throwing. Both public factories feed build, which reads the shared keys and
 * differs only in the name, version and log category passed in. createFromMAX fixes the name to
 * "max" with no version, while createFrom takes "mediation_name" from the map when it is present
 * and otherwise uses "XMediator".
 */
package com.drabenex.xmediator.mediation.applovin

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.mediation.applovin.utils.AppLovin
import com.drabenex.xmediator.mediation.applovin.utils.Max

data class AppLovinInitParams(
    val sdkKey: String,
    val isTest: Boolean,
    val isVerbose: Boolean,
    val mediationName: String,
    val versionName: String?,
    val categoryLogging: Category,
    val enableBlackScreenFixes: Boolean
) {
    companion object {
        fun createFromMAX(params: Map<String, String>?): Either<AdapterLoadError, AppLovinInitParams> = build(
            params,
            mediationName = "max",
            versionName = null,
            categoryLogging = Category.Max
        )

        fun createFrom(params: Map<String, String>?): Either<AdapterLoadError, AppLovinInitParams> = build(
            params,
            mediationName = params?.get("mediation_name") ?: "XMediator",
            versionName = "12.4.2.3",
            categoryLogging = Category.AppLovin
        )

        private fun build(
            adapterInitParams: Map<String, String>?,
            mediationName: String,
            versionName: String? = null,
            categoryLogging: Category
        ): Either<AdapterLoadError, AppLovinInitParams> {

            val sdKey = adapterInitParams?.get("sdk_key")
            // String.toBoolean gives true only for "true" in any case, so "1" or "yes" give false,
            // and an absent key or a null map also gives false; the two flags below follow the
            // same rule.
            val isTest = adapterInitParams?.get("test")?.toBoolean() ?: false
            val isVerbose = adapterInitParams?.get("verbose")?.toBoolean() ?: false
            val enableFixes =
                adapterInitParams?.get("adapter_applovin_enable_black_screen_fixes")?.toBoolean() ?: false

            // isNullOrBlank rejects a null map, a missing key, "" and whitespace-only keys alike,
            // so for example {"sdk_key" to "  "} returns InvalidConfiguration.
            return if (sdKey.isNullOrBlank()) {
                error(AdapterLoadError.InvalidConfiguration)
            } else {
                success(
                    AppLovinInitParams(
                        sdkKey = sdKey,
                        isTest = isTest,
                        isVerbose = isVerbose,
                        mediationName = mediationName,
                        versionName = versionName,
                        categoryLogging = categoryLogging,
                        enableBlackScreenFixes = enableFixes
                    )
                )
            }
        }
    }
}
