/*
 * Start-up settings, either built directly with named defaults or built up step by step through
 * the builder.
 */
package com.drabenex.xmediator.core.api.entities

/** How the app starts the SDK: test ads, verbose logs, the user and the user's consent. */
data class InitSettings(
    val clientVersion: String? = null,
    val userIdentifier: String? = null,
    val userProperties: UserProperties? = null,
    val consentInformation: ConsentInformation? = null,
    val test: Boolean = false,
    val verbose: Boolean = false,
) {
    /**
     * Each setter replaces the held settings with a copy that changes one field, so build returns
     * the latest copy. The client version and user identifier keep their null defaults on this
     * path.
     */
    class Builder {
        private var settings = InitSettings()

        fun setTest(test: Boolean) = apply { settings = settings.copy(test = test) }
        fun setVerbose(verbose: Boolean) = apply { settings = settings.copy(verbose = verbose) }
        fun setUserProperties(userProperties: UserProperties) = apply { settings = settings.copy(userProperties = userProperties) }
        fun setConsentInformation(consentInformation: ConsentInformation) = apply { settings = settings.copy(consentInformation = consentInformation) }
        fun build() = settings
    }
}
