/*
 * Runs the one-time startup of the mediation SDK and records its outcome, so repeated or
 * overlapping calls get consistent answers. initialize guards entry with the shared initialized
 * flag and checks the app key against the one kept in initState. It then either replays a stored
 * success, retries after a failure, or wires services and launches an IO coroutine that ends in
 * startInit. startInit builds a MediationSdk from the shared XMediatorServices objects and starts
 * it; its results pass through notifyInitResult and notifyMediationResult, which record them in
 * initState before forwarding them. status reads the same state to report progress.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import androidx.room.Room
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.MediationResult
import com.drabenex.xmediator.core.infrastructure.room.XMediatorDatabase
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.AppLifecycleLogger
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.debug.DeveloperSettingsHelper
import com.weldedor.android.xmediator.core.domain.context.DefaultActivityProvider
import com.weldedor.android.xmediator.core.domain.context.ToggleableActivityProvider
import com.weldedor.android.xmediator.core.domain.context.TopActivitiesLifecycleCallbacks
import com.weldedor.android.xmediator.core.domain.context.TopActivityProvider
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Progress lives in a per-instance InitState, while the initialized flag belongs to
 * XMediatorServices and is shared.
 */
internal class DefaultInitializer : Initializer {
    override fun initialize(
        activity: Activity,
        appKey: String,
        settings: InitSettings,
        onInit: (InitResult) -> Unit,
        onMediation: (MediationResult) -> Unit,
    ) {
        XMediatorLogger.debug(Category.initialization) { "Called PreInitSettingsInitializer #initialize" }
        // When logInitializationState reports true, the call is refused with ReInit before any
        // flag or state is touched.
        if (XMediatorServices.logInitializationState()) {
            onInit(InitResult.Error.ReInit)
            return
        }

        // The flag flips from false to true atomically, so only one call at a time gets past here.
        // It stays true until completeInit clears it after the result callback, and a call
        // arriving in that window gets ReInit at once.
        if (!XMediatorServices.initialized.compareAndSet(false, true)) {
            onInit(InitResult.Error.ReInit)
            return
        }
        LoggingSetup.install(ConsoleLogDestination)

        // The warm-up runs in the background on the shared context and is not awaited; initialize
        // carries on immediately.
        CoroutineScope(XMediatorServices.contextHolder.coroutineContext).launch {
            ScopeWarmup.warmUp()
        }

        // Callbacks and the activity provider are installed before the key checks, so a call that
        // is rejected below still replaces the provider with one built from its activity.
        TopActivitiesLifecycleCallbacks.registerWith(activity)
        XMediatorServices.activityProvider = ToggleableActivityProvider(
            DefaultActivityProvider(activity),
            TopActivityProvider()
        )

        // Helper function to complete initialization and reset the flag
        val completeInit: (InitResult) -> Unit = { result ->
            onInit(result)
            XMediatorServices.initialized.set(false)
        }

        // A different app key than the one of a previous init is rejected
        val previousAppKey = initState.appKey
        // Once set, a key is cleared only by an error result in applyResult. Example: call 1 with
        // key A succeeds, so call 2 with key B gets ReInit; if A had failed, appKey would be null
        // and B would be accepted.
        if (previousAppKey != null && appKey != previousAppKey) {
            XMediatorLogger.warning(Category.initialization) { reinitFailureMessage(appKey) }
            completeInit(InitResult.Error.ReInit)
            return
        }
        initState.appKey = appKey
        XMediatorServices.application = activity.application
        XMediatorServices.appKey = appKey
        XMediatorServices.sdkVersion = settings.clientVersion

        // initStarted is true from the first start until an error resets it. If a success is
        // stored, it is replayed at once and any stored mediation result is posted on the main
        // thread. Otherwise a start is still running, so the call only logs a warning and returns
        // without invoking onInit.
        if (initState.initStarted.getAndSet(true)) {
            val alreadySuccessInit = initState.successResult
            if (alreadySuccessInit != null) {
                XMediatorLogger.debug(Category.initialization) { sameKeyMessage() }
                completeInit(alreadySuccessInit)
                CoroutineScope(Dispatchers.Main).launch {
                    initState.mediationResult?.let { onMediation(it) }
                }
            } else {
                logConcurrentInit()
            }
            return
        }

        // Nothing clears initRequested, so finding it already true means an earlier attempt failed
        // and reset initStarted. Trace: call 1 sets both flags and fails, and applyResult clears
        // initStarted; call 2 sets initStarted again, finds initRequested true and goes to
        // retryInit. The wiring below, which already ran, is skipped.
        if (initState.initRequested.getAndSet(true)) {
            retryInit(activity, settings, appKey, completeInit, onMediation)
            return
        }

        val application = activity.application
        ObserverSetup.registry = XMediatorServices.observerRegistry

        if (XMediatorToggles.devicePropertiesEnabled) {
            val devicePropertyService = XMediatorServices.devicePropertyService
            val registry = devicePropertyService.registry
            // Reuses the process-wide database when one exists; otherwise it builds one under a
            // lock on the class and stores it. fallbackToDestructiveMigration makes Room drop and
            // recreate tables instead of failing when a schema migration is missing.
            val database = XMediatorDatabase.instance ?: synchronized(XMediatorDatabase) {
                Room.databaseBuilder(application.applicationContext, XMediatorDatabase::class.java, "xmediator_db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { XMediatorDatabase.instance = it }
            }

            // The factory gets the coroutine context of a newly constructed ContextHolder, not the
            // shared contextHolder used elsewhere.
            devicePropertyService.factory = DevicePropertyFactory(
                database = database,
                registry = registry,
                coroutineContext = ContextHolder().coroutineContext,
                elapsedTimeProvider = DevicePropertyTiming.elapsedTimeProvider,
            )
        }

        // Enable adapter version tracking if needed
        if (XMediatorToggles.adapterVersionsEnabled) {
            XMediatorServices.adapterVersionTracker.track(application.applicationContext)
        }

        val userProperties = settings.userProperties
        // Attribution is applied only when the settings carry user properties; a null value skips
        // it.
        if (userProperties != null) {
            XMediatorServices.userPropertiesStore.applyAttribution(userProperties)
        }

        // These values from settings feed SdkStarter and decide whether the debugging suite
        // starts, while startInit reads its own values through InitSettingsIds. The SdkStarter is
        // built only on the first attempt, and retryInit reuses it.
        val forTesting = settings.test
        val verbose = settings.verbose

        // Initialize suspendable actions
        XMediatorServices.suspendableAction = SdkStarter(
            sdkConfig = SdkConfig(
                isForTesting = forTesting,
                verboseMode = verbose,
                appDetails = XMediatorServices.appDetails,
                deviceDetails = XMediatorServices.deviceDetails,
                userPropertiesStore = XMediatorServices.userPropertiesStore,
            ),
            startupDataSource = XMediatorServices.startupDataSource,
            initEventTracker = XMediatorServices.initEventTracker,
            featureStore = XMediatorServices.featureStore,
            context = XMediatorServices.contextProvider(),
        )

        // The steps run in order: the debugging suite on main (test mode only), then storing the
        // advertising id, then startInit. The id is therefore in place before the SDK starts.
        CoroutineScope(Dispatchers.IO).launch {
            if (forTesting) {
                withContext(Dispatchers.Main) {
                    initDebuggingSuite(activity)
                }
            }

            storeAdsIfa(activity)

            startInit(activity, settings, completeInit, onMediation)
        }
    }

    /**
     * Retries after a failed attempt by executing the suspendable action stored on the first
     * attempt, which was built from that attempt's settings. It then calls startInit with the
     * current settings and callbacks, and does not repeat the device-property, adapter or
     * user-property setup.
     */
    private fun retryInit(
        activity: Activity,
        settings: InitSettings,
        appKey: String,
        onInit: (InitResult) -> Unit,
        onMediation: (MediationResult) -> Unit,
    ) {
        XMediatorLogger.info(Category.initialization) { retryInitMessage(appKey, settings) }

        CoroutineScope(Dispatchers.IO).launch {
            // The suspendable action runs once before the pending init continues.
            XMediatorServices.suspendableAction.execute()
            // Continue with the current pending init
            startInit(activity, settings, onInit, onMediation)
        }
    }

    /**
     * Either stops with AppDisabled, or builds a fresh config loader, analytics sender, ad
     * repository starter and MediationSdk for this attempt and starts the SDK without waiting for
     * it.
     */
    private fun startInit(
        activity: Activity,
        settings: InitSettings,
        onInit: (InitResult) -> Unit,
        onMediation: (MediationResult) -> Unit,
    ) {
        if (XMediatorToggles.isAppDisabled) {
            XMediatorLogger.debug(Category.initialization) { appDisabledMessage() }
            // applyResult runs first, so the key and initStarted are reset before the caller hears
            // the error. The onInit passed in here is completeInit, which then clears the
            // initialized flag.
            initState.applyResult(InitResult.Error.AppDisabled)
            onInit(InitResult.Error.AppDisabled)
        } else {
            val isForTesting = InitSettingsIds.of(settings).testMode
            val verbose = InitSettingsIds.of(settings).verbose
            val application = activity.application
            // The SDK receives only a weak reference, so it does not keep the activity alive.
            val activityWeakReference = WeakReference(activity)

            val loader = RemoteConfigLoader(
                isForTesting = isForTesting,
                verboseMode = verbose,
                appDetails = XMediatorServices.appDetails,
                deviceDetails = XMediatorServices.deviceDetails,
                connectivityDetails = XMediatorServices.connectivityDetails,
                consentSnapshotProvider = XMediatorServices.consentSnapshotProvider,
                userPropertiesStore = XMediatorServices.userPropertiesStore,
                registry = XMediatorServices.observerRegistry,
                adTimingStore = XMediatorServices.adTimingStore,
                sessionStarter = XMediatorServices.sessionStarter,
                abTestService = XMediatorServices.abTestService,
            )

            // Analytics are turned off in test mode, because enabled is set to the negation of
            // isForTesting.
            val analyticsSender = AnalyticsSender(
                coroutineScope = XMediatorServices.scope,
                eventDispatcher = XMediatorServices.eventDispatcher,
                eventQueue = XMediatorServices.eventQueue,
                eventStorage = XMediatorServices.eventStorage,
                eventUploader = XMediatorServices.eventUploader,
                appDetails = XMediatorServices.appDetails,
                userPropertiesStore = XMediatorServices.userPropertiesStore,
                deviceDetails = XMediatorServices.deviceDetails,
                connectivityDetails = XMediatorServices.connectivityDetails,
                enabled = !isForTesting,
                verbose = verbose,
                consentSnapshotProvider = XMediatorServices.consentSnapshotProvider,
                adTimingStore = XMediatorServices.adTimingStore,
                postConfigHandler = XMediatorServices.postConfigHandler
            )
            val appLifecycleLogger = AppLifecycleLogger()
            val preference = DataStores.getXMediatorDataStore(application)

            val adRepositoryInitializer = AdRepositoryInitializer(
                XMediatorServices.adRepositoryFactory,
                XMediatorServices.bannerSizeProvider,
                XMediatorServices.adRepository
            )
            val adRepositoryStarter = AdRepositoryStarter(adRepositoryInitializer)

            val sdk = MediationSdk(
                observerRegistry = XMediatorServices.observerRegistry,
                contextHolder = XMediatorServices.contextHolder,
                configLoader = loader,
                adapterLoader = XMediatorServices.adapterLoader,
                configReloader = XMediatorServices.configLoader,
                application = application,
                activity = activityWeakReference,
                storageService = XMediatorServices.storageService,
                devicePropertyServiceWrapper = XMediatorServices.devicePropertyService,
                userPropertiesStore = XMediatorServices.userPropertiesStore,
                errorTracker = XMediatorServices.errorTracker,
                loadTracker = XMediatorServices.loadTracker,
                analyticsSender = analyticsSender,
                appLifecycleLogger = appLifecycleLogger,
                consentRepository = XMediatorServices.consentRepository,
                pluginDataSource = XMediatorServices.pluginDataSource,
                placementService = XMediatorServices.placementService,
                waterfallCache = XMediatorServices.waterfallCache,
                cappingService = XMediatorServices.cappingService,
                debuggingSuiteRepository = XMediatorServices.debuggingSuiteRepository,
                appDetails = XMediatorServices.appDetails,
                sdkStateStore = XMediatorServices.sdkStateStore,
                gestureDetector = XMediatorServices.gestureDetector,
                preference = preference,
                adTimingStore = XMediatorServices.adTimingStore,
                logUploader = XMediatorServices.logUploader,
                privacyService = XMediatorServices.privacyService,
                adRepositoryStarter = adRepositoryStarter,
                eventBus = XMediatorServices.eventBus,
                sessionStarter = XMediatorServices.sessionStarter,
                suspendableAction = XMediatorServices.suspendableAction,
                mediationNetworkManager = XMediatorServices.mediationNetworkManager,
                userSegmentService = XMediatorServices.userSegmentService,
                viewabilityConfigurationService = XMediatorServices.viewabilityConfigurationService,
                adProcessor = XMediatorServices.adProcessor,
                adQualityService = XMediatorServices.adQualityService,
                featureStore = XMediatorServices.featureStore,
                healthCheckCollector = XMediatorServices.healthCheckCollector,
                healthCheckGateResolver = XMediatorServices.healthCheckGateResolver,
                adapterRepository = AdapterRepositoryWrapper(XMediatorServices.adapterRepository),
                metricsRegistry = XMediatorServices.metricsRegistry
            )

            // SDK results go through these wrappers so initState is updated before the caller's
            // callback runs, which lets status and later initialize calls see them.
            val onInitializeListener: (InitResult) -> Unit = { notifyInitResult(onInit, it) }
            val onMediationListener: (MediationResult) -> Unit = { notifyMediationResult(onMediation, it) }
            sdk.scope.launch {
                sdk.start(settings, onInitializeListener, onMediationListener)
            }
        }
    }

    /**
     * The order matters: once the result is applied, status already reflects it inside onInit, and
     * an error has cleared appKey and initStarted before completeInit clears the initialized flag.
     */
    private fun notifyInitResult(onInit: (InitResult) -> Unit, result: InitResult) {
        initState.applyResult(result)
        onInit(result)
    }

    /**
     * Keeps the latest mediation result so a later call with the same key can replay it.
     */
    private fun notifyMediationResult(onMediation: (MediationResult) -> Unit, result: MediationResult) {
        initState.mediationResult = result
        onMediation(result)
    }

    // Function to retrieve init states
    override val status: InitStatus
        get() {
            // Checks run in order: never requested gives NOT_ATTEMPTED; neither success nor
            // failure recorded gives INITIALIZING; otherwise a stored success wins. Example:
            // attempt 1 fails and sets failureFlag, so a running retry reads FAILED; when the
            // retry succeeds it reads INITIALIZED, because successResult is checked first.
            if (!initState.initRequested.get()) {
                return InitStatus.NOT_ATTEMPTED
            }
            val success = initState.successResult
            if (success == null && initState.failureFlag == null) {
                return InitStatus.INITIALIZING
            }
            return if (success != null) InitStatus.INITIALIZED else InitStatus.FAILED
        }

    /**
     * Records the outcome of attempts; successResult and failureFlag can change only through
     * applyResult.
     */
    private class InitState {
        var successResult: InitResult.Success? = null
            private set
        /**
         * When set, the value is always false. status reads only whether it is null, and nothing
         * resets it to null.
         */
        var failureFlag: Boolean? = null
            private set
        var mediationResult: MediationResult? = null
        val initStarted: AtomicBoolean = AtomicBoolean(false)
        val initRequested: AtomicBoolean = AtomicBoolean(false)
        var appKey: String? = null

        fun applyResult(result: InitResult) {
            when (result) {
                is InitResult.Success -> successResult = result
                // Every error clears the key and initStarted so that the next call may start over,
                // and marks a failure. A successResult from an earlier success is kept.
                InitResult.Error.AppDisabled,
                InitResult.Error.ReInit,
                InitResult.Error.RequestFailed -> {
                    appKey = null
                    initStarted.set(false)
                    failureFlag = false
                }
            }
        }
    }

    private val initState = InitState()

    companion object {
        private fun sameKeyMessage(): String = "Mediation Init was called again, with same key"

        private fun concurrentInitMessage(): String =
            "Initialization was called again while a previous one was still in progress"

        private fun logConcurrentInit() {
            XMediatorLogger.warning(Category.initialization) { concurrentInitMessage() }
        }

        private fun appDisabledMessage(): String = "App disabled, skipping initialization"

        private fun reinitFailureMessage(appKey: String): String =
            "Mediation reinitialization failure, with key $appKey"

        private fun retryInitMessage(appKey: String, settings: InitSettings): String =
            "Retrying Init XMediator 1.171.0 | AppKey: $appKey | AppVersion: ${XMediatorServices.actualAppVersion} | Client version: ${settings.clientVersion}"

        // Applies the developer-settings override of test mode first, only when that toggle is on,
        // and then the regular test mode, both from the same data store. initialize calls it on
        // the main thread only when settings.test is true.
        private suspend fun initDebuggingSuite(activity: Activity) {
            if (XMediatorToggles.debuggingSuiteDeveloperSettings) {
                DeveloperSettingsHelper.initOverrideTestMode(
                    DataStores.getXMediatorDataStore(activity)
                )
            }
            DeveloperSettingsHelper.initTestMode(
                DataStores.getXMediatorDataStore(activity)
            )
        }

        private suspend fun storeAdsIfa(activity: Activity) {
            val collector = FakeAdvertisingIdCollector()
            // The cast throws ClassCastException if the application context is not an Application.
            val application = activity.applicationContext as Application
            // The collector's init and read run on IO whatever dispatcher the caller is on.
            val advertisingId = withContext(Dispatchers.IO) {
                collector.init(application)
                collector.getValue()
            }
            val identifier = "ADS_IFA".lowercase(Locale.US) to advertisingId
            // Writes into the default factory's shared values map, replacing any earlier value
            // stored under the same key.
            DevicePropertyHolder.defaultFactory.values[identifier.first] = identifier.second
        }
    }
}
