/*
 * Runs the SDK start-up sequence as one suspend routine against the shared mediationSdk object. It
 * first prepares connectivity monitoring, storage, consent, attribution and sessions, then loads
 * an init request and calls startInit. On failure it starts the ad repository without networks,
 * records and logs the error, reports it through onInitResult and stops. On success it applies
 * logging, networks, stats, ad quality, mappings and A/B tests. It then reports success and the
 * per-network MediationResult. A toggle decides whether that result is built before or after the
 * success callback, and both callbacks run on the SDK's callback context.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.ConsentInformation
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.MediationResult
import com.drabenex.xmediator.core.api.entities.NetworkInitResult
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.domain.adquality.domain.entities.AdQualityServiceConfiguration
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope

/**
 * One instance carries one set of InitSettings and the two callbacks. On success, run invokes
 * onInitResult and then onMediationResult once each. On failure, it invokes only onInitResult.
 */
internal class SdkInitCoroutine(
    private val mediationSdk: MediationSdk,
    private val settings: InitSettings,
    private val onInitResult: (InitResult) -> Unit,
    private val onMediationResult: (MediationResult) -> Unit
) {

    suspend fun run() {
        val toggles = XMediatorToggles
        // The readiness gate is initialized only when at least one of the three network-aware
        // toggles is on. Otherwise no connectivity monitor is started here.
        if (toggles.isNetworkAwareRetryEnabled ||
            toggles.isNetworkAwareInitGatingEnabled ||
            toggles.isBannerNetworkAwareRetryEnabled
        ) {
            XMediatorLogger.debug(Category.initialization) { networkMonitorMessage() }
            XMediatorServices.readinessGate.value.initialize(mediationSdk.application)
        }
        mediationSdk.adTimingStore.initialize()

        mediationSdk.lifecycle.subscribeToLifecycleEvents()
        // The safe data store is handed to the settings and the developer helper before
        // requestConsent. requestConsent reads the same store.
        mediationSdk.sdkSettings.dataStore = mediationSdk.safeDataStore
        DeveloperSettingsHelper.dataStore = mediationSdk.safeDataStore
        mediationSdk.consentRepository.requestConsent(mediationSdk.safeDataStore)

        // Consent passed in the settings is applied after the stored consent has been requested.
        // Null consent skips this step.
        settings.consentInformation?.let { consentInformation: ConsentInformation ->
            mediationSdk.consentRepository.updateConsentInformation(consentInformation)
        }

        HealthCheck.initStarted(SdkInterface.Simplified, settings, mediationSdk.appDetails.appKey)

        settings.userProperties?.let { userProperties: UserProperties ->
            mediationSdk.userPropertiesStore.applyAttribution(userProperties)
        }

        mediationSdk.sessionStarter.start()
        mediationSdk.debugSession.start()
        val initRequest: InitRequest = mediationSdk.remoteConfigLoader.load()
        mediationSdk.sdkSettings.initializationRequest = initRequest

        // The Either decides the rest of run: Error takes the failure branch and returns early,
        // and Success continues below.
        val a1: Either<InitResult.Error, ConfigInstances> = mediationSdk.startInit(initRequest)

        // This clearing runs before the outcome is checked, so it happens on both the failure and
        // the success path.
        if (XMediatorToggles.isCleanSavedIsChildDirectedEnabled) {
            mediationSdk.consentRepository.clearConsent()
        }

        val appDetails: AppDetails? = mediationSdk.appDetails
        if (toggles.isDebuggerSuiteEnabled) {
            mediationSdk.sdkSettings.appDetails = appDetails
        }

        var b1: MediationResult? = null
        if (a1 is Either.Error) {
            if (!mediationSdk.testModeChecker.isTestMode()) {
                XMediatorLogger.startWithInitFailed()
            }
            mediationSdk.adRepositoryStarter.startWithoutNetworks()
            if (toggles.trackingErrorEnabled) {
                val errorTracker = mediationSdk.errorTracker
                // getAndSet(true) returns the previous flag, so only the first caller that flips
                // it starts the tracker. The same block appears on the success path. sendPending
                // is launched in the sender's own scope and is not awaited.
                if (!errorTracker.started.getAndSet(true)) {
                    errorTracker.start()
                }
                mediationSdk.eventTracker.flush()
                val analyticsSender = mediationSdk.analyticsSender
                analyticsSender.scope.launch { analyticsSender.sendPending() }
            }

            val initError: InitResult.Error = (a1 as Either.Error).error

            if (toggles.isDebuggerSuiteEnabled) {
                mediationSdk.sdkSettings.initializationResult = error(initError)
            }
            // a1 is still the full Either here, so initErrorMessage can cast it back to the error
            // case.
            XMediatorLogger.error(Category.initialization) { initErrorMessage(a1) }
            mediationSdk.handleInitFailure(settings)
            // The callback is moved onto the callback context so callers receive it there, not on
            // the coroutine that ran init.
            withContext(mediationSdk.contextHolder.callbackContext.value) {
                onInitResult(initError)
            }
            // Returning here skips all configuration and the mediation callback, so
            // onMediationResult is never called after a failed init.
            return
        }

        val success = a1 as Either.Success
        val value: ConfigInstances = success.value
        // The device counts as a test device if the config says so or if forceTestDevice is
        // exactly true. A null toggle counts as false.
        mediationSdk.testDeviceFlagStore.set(TestDeviceFlag(value.isTestDevice || toggles.forceTestDevice == true))

        mediationSdk.handleInitSuccess(settings, success)
        if (!mediationSdk.testModeChecker.isTestMode()) {
            // Logging is restarted with the server logging settings only outside test mode.
            XMediatorLogger.startWith(
                InitSettingsIds.from(settings).appKey,
                InitSettingsIds.from(settings).sdkVersion,
                value.loggingSettings
            )
        }
        // onInitSettled runs before applySettings and before any tracking flush on the success
        // path.
        mediationSdk.onInitSettled()
        mediationSdk.applySettings(settings, value)

        if (toggles.trackingErrorEnabled) {
            val errorTracker = mediationSdk.errorTracker
            if (!errorTracker.started.getAndSet(true)) {
                errorTracker.start()
            }
            mediationSdk.eventTracker.flush()
            val analyticsSender = mediationSdk.analyticsSender
            analyticsSender.scope.launch { analyticsSender.sendPending() }
        }
        XMediatorLogger.info(Category.initialization) { initSuccessMessage() }
        mediationSdk.adRepositoryStarter.applyNetworks(value.networks)
        mediationSdk.statsStore.apply(value.stats)

        // A null adRepositoryConfig skips this step. A present one starts the debug session with
        // it only outside test mode.
        value.adRepositoryConfig?.let { adRepositoryConfig: AdRepositoryConfig ->
            if (!mediationSdk.testModeChecker.isTestMode()) {
                mediationSdk.debugSession.start(adRepositoryConfig)
            }
        }
        mediationSdk.applyConfiguration(value)
        // The init timeout is read as milliseconds, so an initTimeout of 5000 becomes a
        // five-second Duration. Null configuration leaves ad quality unconfigured.
        value.adQualityConfiguration?.let { adQualityConfiguration: PartnerConfig ->
            mediationSdk.adQualityService.configure(
                mediationSdk.application,
                AdQualityServiceConfiguration(
                    adQualityConfiguration.name,
                    adQualityConfiguration.id,
                    adQualityConfiguration.params,
                    value.initTimeout.milliseconds,
                    null
                ),
                mediationSdk.userPropertiesStore
            )
        }

        mediationSdk.networkMapping.apply(mediationSdk.application, value.plugins)
        // Each partner id is applied to the mapping store in list order. An empty list applies
        // none.
        value.partners.forEach { partner: PartnerConfig ->
            mediationSdk.mappingStore.apply(partner.id)
        }

        // With this toggle on, the result is built here and finalizeInit is told true. With it
        // off, b1 stays null, finalizeInit is told false, and the result is built after the
        // success callback.
        if (XMediatorToggles.initCallbackWaitsForAdapters) {
            b1 = coroutineScope {
                mediationResultsFor(value)
            }
        }
        mediationSdk.finalizeInit(value, b1 != null)
        value.abTests?.let { mediationSdk.abTestStore.apply(it) }
        if (XMediatorToggles.isPurchasesNotifyUnconvertedEnabled) {
            coroutineScope {
                mediationSdk.purchaseNotifier.notifyUnconverted()
            }
        }

        withContext(mediationSdk.contextHolder.callbackContext.value) {
            onInitResult(InitResult.Success(value.sessionId))
        }
        // This branch runs only when the result was not built earlier. Only on this path can the
        // deferred ad repository start, and only when its own toggle is on.
        if (b1 == null) {
            b1 = coroutineScope {
                mediationResultsFor(value)
            }
            if (XMediatorToggles.isAdRepositoryDeferredStartEnabled) {
                mediationSdk.adRepositoryDeferredStarter.start()
            }
        }

        // Both branches above assign b1, so it is non-null by this point.
        val mediationResult: MediationResult = b1
        XMediatorLogger.info(Category.initialization) { mediationResultsMessage(mediationResult, mediationSdk) }
        withContext(mediationSdk.contextHolder.callbackContext.value) {
            onMediationResult(mediationResult)
        }
    }

    private fun mediationResultsFor(instances: ConfigInstances): MediationResult {
        return mediationSdk.buildMediationResult(instances)
    }

    companion object {

        private fun networkMonitorMessage(): String {
            return "Initializing connectivity monitor for network-aware features."
        }

        private fun initSuccessMessage(): String {
            return "Init finished with success"
        }

        /**
         * The cast expects an error result. It is only called from the failure branch, with the
         * value that took that branch.
         */
        private fun initErrorMessage(initResult: Either<InitResult.Error, ConfigInstances>): String {
            val failure = initResult as Either.Error
            return "Initialization failure: Code=${failure.error.errorCode}, Message=${failure.error.message}"
        }

        private fun mediationResultsMessage(mediationResult: MediationResult, mediationSdk: MediationSdk): String {
            return buildString {
                append("Mediation initialization results: ")
                // Each network becomes one line of text. Appending the list uses its toString, for
                // example "[A success, B failed with error timeout]".
                val results: List<String> = mediationResult.networks.map { networkInitResult: NetworkInitResult ->
                    when (networkInitResult) {
                        is NetworkInitResult.Failure -> {
                            "${networkInitResult.name} failed with error ${networkInitResult.error.message}"
                        }
                        is NetworkInitResult.Success -> {
                            "${networkInitResult.name} success"
                        }
                    }
                }
                append(results)
            }
        }
    }
}
