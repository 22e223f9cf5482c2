/*
 * Keeps process-wide AppLovin SDK state in a singleton and drives its setup. initializeNow applies
 * settings and reports readiness at once, while initializeSdk runs the real asynchronous SDK start
 * behind a mutex and suspends until the SDK's completion callback resumes it. Both entry points
 * first reject a config whose sdkKey or mediationProvider differs from the one initializeSdk last
 * stored, unless skipReInit is set. The stored config drives debug-mode and ad-validation checks,
 * and sdkInitialized flips only in the init callback. The other methods pass the user id, app
 * events and privacy flags to the SDK.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.utils.wrapCallback
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.applovin.AppLovinAdapterConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal object AppLovinInitializer {

    /**
     * Makes concurrent initializeSdk callers run initSdkAsync one at a time; the re-init check and
     * the currentConfig write happen before the lock is taken, so they are not guarded by it.
     */
    private val initMutex = Mutex()
    /**
     * Set to true only inside the SDK init callback and never reset, so it means the SDK start
     * finished through initSdkAsync.
     */
    private var sdkInitialized = false
    /**
     * Written only by initializeSdk, before the mutex is taken, so a second caller with a
     * different key is rejected even while the first init is still pending.
     */
    private var currentConfig: AppLovinAdapterConfig? = null
    /**
     * Starts as LogTags.X3M and is replaced by initializeNow; setUserId and trackAppEvent log
     * under it.
     */
    private var logTag = LogTags.X3M

    /**
     * Returns ReInitialization only when a config was already stored and its sdkKey or
     * mediationProvider differs; with nothing stored, or with skipReInit, it returns null.
     * Example: stored key "A" and new key "B" give an error, while a repeated "A" passes.
     */
    private fun checkReInitialization(config: AppLovinAdapterConfig): AdapterLoadError? = when {
        config.skipReInit -> null
        currentConfig != null && currentConfig?.sdkKey != config.sdkKey -> AdapterLoadError.ReInitialization
        currentConfig != null && currentConfig?.mediationProvider != config.mediationProvider -> AdapterLoadError.ReInitialization
        else -> null
    }

    /**
     * Writes settings onto the given SDK instance; initializeNow calls it even when skipSdkInit is
     * set.
     */
    fun applySdkSettings(sdk: AppLovinSdk, config: AppLovinAdapterConfig) {
        if (config.blackScreenFixes) {
            sdk.settings.setExtraParameter("enable_black_screen_fixes", "true")
        }
        // Disable b2b ads for the specified ad units.
        if (!sdkInitialized && config.disabledB2bAdUnitIds != null) {
            XMediatorLogger.debug(config.logTag) { "Disabling B2B ad units: ${config.disabledB2bAdUnitIds}" }
            sdk.settings.setExtraParameter("disable_b2b_ad_unit_ids", config.disabledB2bAdUnitIds)
        }
        // Set SDK extra parameters
        if (config.extraParams.isNotEmpty()) {
            XMediatorLogger.debug(config.logTag) { "Set extra params ${config.extraParams}" }
            config.extraParams.forEach {
                sdk.settings.setExtraParameter(it.key, it.value)
            }
        }
        // The creative debugger is on if either testMode or creativeDebugger is true.
        sdk.settings.isCreativeDebuggerEnabled = config.testMode || config.creativeDebugger
        sdk.settings.setVerboseLogging(config.verboseLogging)
        // Mute video ads by default
        sdk.settings.isMuted = config.muted
        sdk.settings.setShouldFailAdDisplayIfDontKeepActivitiesIsEnabled(false)
        // A null userId leaves any identifier already set unchanged.
        config.userId?.let { sdk.settings.userIdentifier = it }
    }

    /**
     * Returns false until initializeSdk has stored a config.
     */
    fun isDebugMode(): Boolean = currentConfig?.testMode ?: false

    /** Test-mode ads carry no real revenue, so they are not validated. */
    fun shouldSkipAdValidation(): Boolean = isDebugMode()

    suspend fun initializeSdk(
        context: Context,
        config: AppLovinAdapterConfig
    ): Either<AdapterLoadError, Unit> {
        // A rejected config returns before currentConfig is overwritten, so the first accepted
        // config stays the reference.
        checkReInitialization(config)?.let { return error(it) }

        currentConfig = config
        return initMutex.withLock {
            initSdkAsync(context, config)
        }
    }

    /**
     * Never starts the SDK itself. With skipSdkInit it reports sdkInitialized; otherwise it
     * reports sdk.isInitialized, which can be true when the SDK was started elsewhere.
     */
    fun initializeNow(
        config: AppLovinAdapterConfig,
        context: Context
    ): Either<AdapterLoadError, Boolean> {
        checkReInitialization(config)?.let { return error(it) }
        logTag = config.logTag
        val sdk = AppLovinSdk.getInstance(context)
        applySdkSettings(sdk, config)// Apply SDK settings even if skipSdkInit is true
        if (config.skipSdkInit) {
            return success(sdkInitialized)
        }
        // Only logs: the key the SDK already holds stays in use.
        if (sdk.sdkKey != null && sdk.sdkKey != config.sdkKey) {
            XMediatorLogger.warning(logTag) { "Sdk was initialized with key: ${sdk.sdkKey} so current key: ${config.sdkKey} will not be used." }
        }
        if (!sdkInitialized && sdk.isInitialized) {
            XMediatorLogger.warning(logTag) { "Sdk was possibly initialized outside of X3M." }
        }

        return success(sdk.isInitialized)
    }

    fun setUserId(activity: Activity, userId: String) {
        XMediatorLogger.debug(logTag) { "Updating user id to: $userId" }
        val sdk = AppLovinSdk.getInstance(activity)
        sdk.settings.userIdentifier = userId
    }

    /**
     * With FeatureFlags.verboseLogging on, only Boolean, Int, Long, Double and String values are
     * kept, and they are turned into strings; all others, null included, are dropped. Example:
     * {"a":1,"b":[2]} becomes {"a":"1"}. With the flag off, the properties map passes through
     * unchanged.
     */
    fun trackAppEvent(event: AppEvent, activity: Activity) {
        val params = event.properties?.all
        val eventParams = if (FeatureFlags.verboseLogging) {
            params?.mapNotNull {
                when (it.value) {
                    is Boolean,
                    is Int,
                    is Long,
                    is Double,
                    is String -> it.key to it.value.toString()

                    else -> null
                }
            }?.toMap()
        } else {
            params
        }
        // Logs "empty" for an empty map and "null" when the event has no properties.
        XMediatorLogger.debug(logTag) {
            "track app event: ${event.name}, params: ${
                eventParams
                    ?.let { it.ifEmpty { "empty" } }
            }"
        }
        val sdk = AppLovinSdk.getInstance(activity)
        // Null or empty params use the name-only overload.
        if (eventParams.isNullOrEmpty()) {
            sdk.eventService.trackEvent(event.name)
        } else {
            // no conflict AppLovin allow (string, object) pair while X3M allow (string, object?) pair
            sdk.eventService.trackEvent(event.name, eventParams)
        }
    }

    /**
     * Builds the init configuration, records a start time, then suspends in wrapCallback until the
     * SDK callback resumes it. The only resume call passes success, so this never returns an error
     * itself.
     */
    private suspend fun initSdkAsync(
        context: Context,
        config: AppLovinAdapterConfig
    ): Either<AdapterLoadError, Unit> {
        XMediatorLogger.debug(config.logTag) { "Init Applovin Sdk" }
        val sdkConfiguration = buildSdkConfiguration(context, config)
        val sdk = AppLovinSdk.getInstance(context)

        val initStartedAt = SystemClock.elapsedRealtime()

        return wrapCallback<Either<AdapterLoadError, Unit>> { continuation ->
            sdk.initialize(sdkConfiguration) {
                // Set before logging and block verification, so code reached from the callback
                // already sees the SDK as initialized.
                sdkInitialized = true
                logInitLatency(initStartedAt)

                val startExplanation = "Applovin Sdk initialized with config: sdkVersion=${AppLovinSdk.VERSION}" +
                    ", isInitialized=${sdk.isInitialized}" +
                    ", enabledAmazonAdUnitIds=${it.enabledAmazonAdUnitIds}" +
                    ", countryCode=${it.countryCode}" +
                    ", testMode=${it.isTestModeEnabled}" +
                    ", consentFlowUserGeography=${it.consentFlowUserGeography}"

                XMediatorLogger.info(config.logTag) { startExplanation }

                // An empty country code only produces a warning; init is still reported as
                // successful.
                if (it.countryCode.isEmpty()) {
                    if (it.consentFlowUserGeography == AppLovinSdkConfiguration.ConsentFlowUserGeography.UNKNOWN) {
                        XMediatorLogger.warning(config.logTag) { "Country code EMPTY and consentFlowUserGeography UNKNOWN (likely network failure during init)" }
                    } else {
                        XMediatorLogger.warning(config.logTag) { "Country code EMPTY (possible network failure during init)" }
                    }
                }

                // Runs before the caller is resumed, so block verification finishes before
                // initializeSdk returns.
                AdapterBlocker.verifyAdapterBlocks(context.classLoader)
                continuation.resume(success(Unit))
            }
        }
    }

    private fun logInitLatency(startedAt: Long) {
        // elapsedRealtime is monotonic, so wall-clock changes during init do not distort the
        // latency.
        val latencyMs = SystemClock.elapsedRealtime() - startedAt
        XMediatorLogger.info(Category("NW-MAX-METRICS")) {
            """{"mediator":"Max","init_latency":$latencyMs}"""
        }
    }

    private suspend fun buildSdkConfiguration(
        context: Context,
        config: AppLovinAdapterConfig
    ): AppLovinSdkInitializationConfiguration {
        val builder = AppLovinSdkInitializationConfiguration.builder(config.sdkKey)
            .setMediationProvider(config.mediationProvider)

        // Outside test mode the list is empty; in test mode it holds the single advertising id,
        // which may be null.
        builder.setTestDeviceAdvertisingIds(fetchTestDeviceAdIds(context, config.testMode))

        config.pluginVersion?.let { builder.setPluginVersion(it) }

        config.adUnitIds?.let { adUnits ->
            XMediatorLogger.debug(config.logTag) { "Init ad units: ${config.adUnitIds}" }
            builder.setAdUnitIds(adUnits.toList())
        }

        return builder.build()
    }

    private suspend fun fetchTestDeviceAdIds(context: Context, testMode: Boolean): List<String?> {
        if (!testMode) return emptyList()
        // Switches to Dispatchers.IO for the lookup and then resumes on the caller's dispatcher.
        val advertisingId = withContext(Dispatchers.IO) { advertisingId(context) }
        return listOf(advertisingId)
    }

    /**
     * The value goes through toString().toBoolean(), so a Boolean true or the string "true" in any
     * letter case gives the coppa_not_supported error, and any other value or a missing key gives
     * success.
     */
    fun validateChildDirected(input: Map<String, Any?>): Either<AdapterLoadError, Unit> {
        return if (input["com_weldedor_xmediator_is_child_directed"]?.toString()?.toBoolean() == true) {
            val message = "Is child directed set to true but not supported by the network"
            error(
                AdapterLoadError.RequestFailed(
                    code = 100200,
                    error = "coppa_not_supported",
                    errorMessage = message
                )
            )
        } else {
            success(Unit)
        }
    }

    /**
     * Vendor consent is applied before the do-not-sell flag; a do-not-sell value given as the
     * string "true" is ignored.
     */
    fun applyPrivacySettings(input: Map<String, Any?>, context: Context, logTag: Category) {
        AppLovinConsentUpdater.applyVendorConsent(
            input,
            context,
            logTag
        )

        // The do-not-sell flag is optional; apply it only when it was set as a Boolean.
        input["com_drabenex_xmediator_do_not_sell"]?.let { doNotSell ->
            if (doNotSell is Boolean) {
                XMediatorLogger.debug(logTag) { "Setting setDoNotSell with value: $doNotSell" }
                AppLovinPrivacySettings.setDoNotSell(doNotSell, context)
            }
        }
    }
}
