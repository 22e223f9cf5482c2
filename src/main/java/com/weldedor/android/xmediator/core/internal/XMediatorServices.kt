/*
 * Serves as the program's single service locator: one Kotlin object whose properties build and
 * hold the HTTP clients, Retrofit APIs, caches, trackers, the capping chain and the
 * debugging-suite services, and whose functions assemble per-ad objects from them. Nearly every
 * property is a lazy value, so it is built on its first read, in whatever order reads arrive, and
 * then reused for the life of the process. Toggles and isInitialized checks inside a builder are
 * read only at that first moment. The host must set application, appKey and activityProvider
 * before the values that read them, or those builders throw.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import android.os.Build
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.domain.mediation.MediationStateHolder
import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsDatabase
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.HostSupplier
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.AdTypeLogger
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.core.utils.logging.loggers.LogsApi
import com.drabenex.xmediator.core.utils.logging.service.LoggersFactory
import com.drabenex.xmediator.core.utils.short
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EventPayloadFactory
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.action.SaveViewerEvent
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.infrastructure.repository.InMemoryEventViewerRepository
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.badge.HealthCheckBadgeNotifier
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateResolver
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.DefaultHealthCheckReportService
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.HealthCheckReportService
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckRepository
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.service.DefaultHealthCheckService
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer.HealthCheckAnalyzerFactory
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.badge.DefaultHealthCheckBadgeNotifier
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector.DefaultHealthCheckCollector
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.repository.InMemoryHealthCheckRepository
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.SelectedNetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.domain.action.GetSelectedNetwork
import com.weldedor.android.xmediator.core.debuggingsuite.inapp.infrastructure.DataStoreSelectedNetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestService
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.infrastructure.HybridABTestRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.NetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.domain.PlacementRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.infrastructure.InMemoryNetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.report.infrastructure.InMemoryPlacementRepository
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestModeWaterfallRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.AdapterStatusMapperService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.MediationService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatusMapperService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatusService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.repository.DebuggingSuiteRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.DebuggingSuiteRepositoryDefault
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.InMemoryImagesRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.InMemoryMediationRepository
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.OkHttpImageDownloader
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.OneShakeDetector
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.PackageManagerServiceDefault
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.api.DebuggingSuiteInitApi
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus.CacheNetworkStatusMapperService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus.MetaViaAdMobNetworkStatusProvider
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus.ReflectionAdapterStatusMapperService
import com.weldedor.android.xmediator.core.debuggingsuite.shared.infrastructure.networkstatus.ReflectionNetworkStatusMapperService
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain.TestingToolsService
import com.weldedor.android.xmediator.core.debuggingsuite.testingtools.infrastructure.DefaultTestingToolsRepository
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.domain.X3MNetworkRepository
import com.weldedor.android.xmediator.core.debuggingsuite.x3m.report.infrastructure.X3MInMemoryNetworkRepository
import com.weldedor.android.xmediator.core.domain.context.ToggleableActivityProvider
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okhttp3.JavaNetCookieJar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The few non-lazy vals (initialized, adapterRegistry, bannerScheduler, mediationState,
 * mediationContext, responseCache, mediationRepository) are created top-down when the object is
 * first touched, so their declaration order matters. All other properties are deferred behind
 * lazy, which by default synchronizes the first build so concurrent readers get one instance.
 */
object XMediatorServices {
    /**
     * Read through requireApplication, which throws IllegalStateException while this is null. Lazy
     * values keep the Application they captured on first build, so reassigning this later does not
     * reach them.
     */
    var application: Application? = null
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException; appInfo,
     * requestHeadersInterceptor, logsRetrofit and staticConfigService all read it in their
     * builders. isInitialized reports whether it has been assigned.
     */
    lateinit var appKey: String
    /**
     * May stay null; its value at the first read of appInfo is the one passed into AppInfo.
     */
    var sdkVersion: String? = null
    /**
     * Read lazily by the badge notifier's lambda only when that lambda runs, and eagerly on every
     * createAdNetworkSession call, which throws if this is still unassigned.
     */
    lateinit var activityProvider: ToggleableActivityProvider

    /**
     * An AtomicBoolean lets several threads read it and flip it with compareAndSet without extra
     * locking. It is independent of isInitialized, which only checks appKey.
     */
    val initialized = AtomicBoolean(false)

    /**
     * ACCEPT_ALL stores every cookie a server sets. The same manager backs httpClient and its
     * derived clients, authHttpClient, the logs client and RequestHeadersInterceptor, so a cookie
     * stored from one response is available to the others. clearCookies empties it for all of
     * them.
     */
    val cookieManager: CookieManager by lazy {
        val manager = CookieManager()
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        manager
    }

    /**
     * First read builds the network-stats chain through networkStatsTracker, down to
     * preferencesStore(requireApplication()), so this throws while application is null. Building
     * this client does not register any interceptors in CompositeInterceptor; only reading
     * interceptorsRegistration does.
     */
    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(CompositeInterceptor)
            .eventListener(NetworkStatsEventListener(networkStatsTracker))
            .cookieJar(JavaNetCookieJar(cookieManager))
            .build()
    }

    /**
     * newBuilder keeps the base client's interceptors, event listener, cookie jar and connection
     * pool and only adds a call timeout. That timeout bounds the whole call, including redirects
     * and reading the body. Used by apiRetrofit and remoteConfigApi.
     */
    val apiHttpClient: OkHttpClient by lazy {
        httpClient.newBuilder().callTimeout(10, TimeUnit.SECONDS).build()
    }

    /**
     * Same settings as apiHttpClient but a separate instance, used only by waterfallRetrofit.
     */
    val waterfallHttpClient: OkHttpClient by lazy {
        httpClient.newBuilder().callTimeout(10, TimeUnit.SECONDS).build()
    }

    /**
     * Built from a fresh builder, so it has none of CompositeInterceptor's interceptors, no stats
     * listener and no cookie jar, only a 5 second call timeout.
     */
    val staticConfigHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .callTimeout(5, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Created eagerly; adapterStatusMapperService and networkStatusMapperService read it later,
     * and appInfo reads its adapter versions once.
     */
    val adapterRegistry = AdapterRegistry()

    /**
     * Uses a bare OkHttpClient, so image downloads skip the shared interceptors, stats listener
     * and cookies; results go into InMemoryImagesRepository.
     */
    val imageDownloader: OkHttpImageDownloader by lazy {
        OkHttpImageDownloader(OkHttpClient(), InMemoryImagesRepository)
    }

    /**
     * appStateProvider is declared below this line, which works only because both values are lazy.
     */
    val appStateObserver: AppStateObserver by lazy { AppStateObserver(appStateProvider) }

    val bannerScheduler = BannerScheduler(DefaultBannerSchedulingStrategy())

    /**
     * Must stay above mediationContext. Non-lazy vals initialize top-down, and moving it below
     * would hand MediationContext a still-unset (null) reference.
     */
    val mediationState = MediationStateHolder()

    val mediationContext = MediationContext(mediationState)

    val appStateProvider: AppStateProvider by lazy { DefaultAppStateProvider(0) }

    /**
     * Requires application; contextInfoProvider and contextInfoSnapshot reach it, so they throw
     * too while application is null.
     */
    val deviceInfo: DeviceInfo by lazy { DeviceInfo(requireApplication()) }

    val contextInfoProvider: ContextInfoProvider by lazy { ContextInfoProvider(appStateProvider, deviceInfo) }

    val contextInfoSnapshot: ContextInfoSnapshot by lazy { ContextInfoSnapshot(deviceInfo, contextInfoProvider) }

    /**
     * A var so the cache can be swapped. bidResponseService captures whatever value is here on its
     * first read, so a swap made after that never reaches it.
     */
    var responseCache: ResponseCache = DefaultResponseCache()

    val remoteConfigService: RemoteConfigService by lazy { RemoteConfigService(remoteConfigApi, serverClock) }

    /**
     * Reading interceptorsRegistration first ensures the shared interceptors are in place before
     * any call made through apiHttpClient. This Retrofit uses a default Gson, not the customized
     * gson property.
     */
    val remoteConfigApi: RemoteConfigApi by lazy {
        interceptorsRegistration
        Retrofit.Builder()
            .baseUrl(HostSupplier.getHost())
            .addConverterFactory(GsonConverterFactory.create())
            .client(apiHttpClient)
            .build()
            .create(RemoteConfigApi::class.java)
    }

    val packageName: String by lazy { requireApplication().packageName }

    /**
     * Falls back to an empty string both when getPackageInfo throws and when versionName is null.
     */
    val appVersion: String by lazy {
        try {
            requireApplication().packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Built once from appKey, packageName, appVersion, sdkVersion and a single adapterVersions()
     * call made at first read. Reading it before appKey is set throws.
     */
    val appInfo: AppInfo by lazy {
        AppInfo(appKey, packageName, appVersion, sdkVersion, adapterRegistry.adapterVersions())
    }

    /**
     * Settings and the selected network both persist through
     * preferencesStore(requireApplication()), like several other stores below.
     */
    val viewerSettings: ViewerSettings by lazy { PreferencesViewerSettings(preferencesStore(requireApplication())) }

    val selectedNetworkRepository: SelectedNetworkRepository by lazy {
        DataStoreSelectedNetworkRepository(preferencesStore(requireApplication()))
    }

    /**
     * The shared provider. Several debugging-suite services below create their own
     * DispatcherProvider instead of this one.
     */
    val dispatchers: DispatcherProvider by lazy { DispatcherProvider() }

    val adTelemetry: AdTelemetry by lazy { AdTelemetry(telemetryTracker) }

    val timeProvider: TimeProvider by lazy { TimeProvider() }

    val waterfallStats: WaterfallStats by lazy { WaterfallStats() }

    /**
     * First read pulls in appInfo, eventsApi (restRetrofit over httpClient), serverClock and
     * behavioralStatsReporter, and takes the event queue from CoreModule.eventsModule. Events are
     * decorated with appInfo before RemoteEventSender ships them.
     */
    val eventReporter: EventReporter by lazy {
        DefaultEventReporter(
            CoreModule.eventsModule.eventQueue,
            RemoteEventSender(eventsApi, serverClock),
            AppInfoEventDecorator(appInfo),
            dispatchers,
            behavioralStatsReporter
        )
    }

    val applicationInfoProvider: ApplicationInfoProvider by lazy {
        ApplicationInfoProvider(requireApplication(), timeProvider)
    }

    val installTracker: InstallTracker by lazy {
        InstallTracker(requireApplication(), preferencesStore(requireApplication()), sessionTimer)
    }

    /**
     * ApplicationExitInfo is available from API level 30. Below that this is null, and
     * crashReporter receives the null.
     */
    val exitReasonProvider: ExitReasonProvider? by lazy {
        if (Build.VERSION.SDK_INT >= 30) {
            ApplicationExitInfoProvider(requireApplication())
        } else {
            null
        }
    }

    val sessionStore: SessionStore by lazy { SessionStore() }

    val sessionRepository: SessionRepository by lazy { SessionRepository(sessionStore) }

    val requestInfoLogger: RequestInfoLogger by lazy { RequestInfoLogger(requestInfoProvider) }

    val sessionTimer: SessionTimer by lazy { SessionTimer(timeProvider) }

    /**
     * No Job is passed, so the CoroutineScope factory adds a plain Job. A failure in one child
     * therefore cancels the whole scope.
     */
    val ioScope: CoroutineScope by lazy { CoroutineScope(DispatcherProvider().ioContext) }

    /**
     * Uses its own plain Gson rather than the customized gson property.
     */
    val bannerConfigRepository: BannerConfigRepository by lazy {
        BannerConfigRepository(PreferencesBannerConfigStorage(preferencesStore(requireApplication()), Gson()))
    }

    val adFormatRegistry: AdFormatRegistry by lazy { AdFormatRegistry() }

    /**
     * The session start handler goes to SessionManager and the end handler to
     * ActivityLifecycleTracker. Both handlers share sessionTimer and applicationInfoProvider, so
     * start and end times come from one clock.
     */
    val sessionManager: SessionManager by lazy {
        SessionManager(SessionStartHandler(sessionTimer, applicationInfoProvider), sessionRepository)
    }

    val activityLifecycleTracker: ActivityLifecycleTracker by lazy {
        ActivityLifecycleTracker(
            requireApplication(),
            sessionRepository,
            SessionEndHandler(sessionTimer, applicationInfoProvider)
        )
    }

    val sessionLifecycleObserver: SessionLifecycleObserver by lazy {
        SessionLifecycleObserver(sessionTimer, applicationInfoProvider)
    }

    /**
     * Shared by every banner loader and every AdNetworkSession created below.
     */
    val adNetworkLoader: AdNetworkLoader by lazy {
        AdNetworkLoader(
            AdapterInstantiator(),
            AdNetworkRequestExecutor(dispatchers, adTelemetry, contextInfoProvider, waterfallStats, mediationContext)
        )
    }

    val authTokenStorage: AuthTokenStorage by lazy { AuthTokenStorage(preferencesStore(requireApplication())) }

    val authTokenStore: AuthTokenStore by lazy { AuthTokenStore(authTokenStorage) }

    val serverClockStorage: ServerClockStorage by lazy { ServerClockStorage(preferencesStore(requireApplication())) }

    /**
     * Backed by serverClockStorage in the preferences store. remoteConfigService,
     * RemoteEventSender, bidResponseService, the waterfall services and purchaseValidator all read
     * time from it.
     */
    val serverClock: ServerClock by lazy { ServerClock(serverClockStorage) }

    /**
     * The refresher calls authApi, which runs on authHttpClient. That client is built outside
     * CompositeInterceptor, so token-refresh calls do not pass back through this interceptor.
     */
    val authInterceptor: AuthInterceptor by lazy {
        AuthInterceptor(RefreshingTokenAuthenticator(authTokenStore, TokenRefresher(authApi), dispatchers))
    }

    /**
     * The inner plain Gson handed to WaterfallInstructionDeserializer lacks the two registered
     * adapters; the instance returned from GsonBuilder is the one that has them. Used by
     * apiRetrofit, restRetrofit and waterfallRetrofit.
     */
    val gson: Gson by lazy {
        val gson = Gson()
        GsonBuilder()
            .registerTypeAdapter(WaterfallInstruction::class.java, WaterfallInstructionDeserializer(gson))
            .registerTypeAdapter(EventPayload::class.java, EventPayloadSerializer())
            .create()
    }

    /**
     * One instance serves both CompositeInterceptor and authHttpClient; the logs client builds its
     * own copy. The builder needs appKey to be set.
     */
    val requestHeadersInterceptor: RequestHeadersInterceptor by lazy {
        RequestHeadersInterceptor(appKey, installIdProvider, mediationContext, requestInfoProvider, cookieManager)
    }

    /**
     * A fresh builder again, so auth calls carry only request headers and cookies, under a 3
     * second call timeout.
     */
    val authHttpClient: OkHttpClient by lazy {
        val interceptor = requestHeadersInterceptor
        val jar = JavaNetCookieJar(cookieManager)
        OkHttpClient.Builder()
            .callTimeout(3, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .cookieJar(jar)
            .build()
    }

    // Registers the interceptors that CompositeInterceptor applies to every request of httpClient.
    val interceptorsRegistration: Unit by lazy {
        // The Unit lazy runs these adds exactly once no matter how many Retrofit builders read it.
        // A new Retrofit over httpClient that skips that read would send calls without these
        // interceptors unless another builder had already triggered the registration.
        CompositeInterceptor.add(authInterceptor)
        CompositeInterceptor.add(NetworkStatsInterceptor(networkStatsTracker))
        CompositeInterceptor.add(ResponseCodeInterceptor(null))
        CompositeInterceptor.add(LatencyInterceptor(0))
        CompositeInterceptor.add(DebugHeadersInterceptor(null))
        CompositeInterceptor.add(requestHeadersInterceptor)
    }

    /**
     * Custom gson over apiHttpClient (10 s); backs bidApi.
     */
    val apiRetrofit: Retrofit by lazy {
        interceptorsRegistration
        Retrofit.Builder()
            .baseUrl(HostSupplier.getHost())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(apiHttpClient)
            .build()
    }

    /**
     * Uses httpClient itself, which has no call timeout configured here. Backs eventsApi,
     * reportApi, debuggingSuiteInitApi and the PurchaseApi created in purchaseValidator.
     */
    val restRetrofit: Retrofit by lazy {
        interceptorsRegistration
        Retrofit.Builder()
            .baseUrl(HostSupplier.getHost())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClient)
            .build()
    }

    /**
     * Custom gson over waterfallHttpClient; backs waterfallApi.
     */
    val waterfallRetrofit: Retrofit by lazy {
        interceptorsRegistration
        Retrofit.Builder()
            .baseUrl(HostSupplier.getHost())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(waterfallHttpClient)
            .build()
    }

    /**
     * Does not read interceptorsRegistration and uses default Gson. Its client is authHttpClient.
     */
    val authRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(HostSupplier.getHost())
            .addConverterFactory(GsonConverterFactory.create())
            .client(authHttpClient)
            .build()
    }

    /**
     * Serializes with kotlinx Json instead of Gson, over its own client. StoredTokenAuthenticator
     * is used here instead of the refreshing authenticator, and none of CompositeInterceptor's
     * interceptors or the stats listener apply.
     */
    val logsRetrofit: Retrofit by lazy {
        val builder = Retrofit.Builder()
            .baseUrl(HostSupplier.getHost())
            .addConverterFactory(Json.asConverterFactory("application/json; charset=utf-8".toMediaType()))
        // Interceptors run in the order they are added to the builder: the token authenticator,
        // then a new RequestHeadersInterceptor, then ResponseCodeInterceptor.
        val clientBuilder = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(StoredTokenAuthenticator(authTokenStore)))
        builder.client(
            clientBuilder
                .addInterceptor(
                    RequestHeadersInterceptor(
                        appKey,
                        installIdProvider,
                        mediationContext,
                        requestInfoProvider,
                        cookieManager
                    )
                )
                .addInterceptor(ResponseCodeInterceptor(0))
                .cookieJar(JavaNetCookieJar(cookieManager))
                .build()
        ).build()
    }

    /**
     * Each API is created on first read, which in turn forces its Retrofit, client and interceptor
     * registration to be built.
     */
    val bidApi: BidApi by lazy { apiRetrofit.create(BidApi::class.java) }

    val waterfallApi: WaterfallApi by lazy { waterfallRetrofit.create(WaterfallApi::class.java) }

    val eventsApi: EventsApi by lazy { restRetrofit.create(EventsApi::class.java) }

    val reportApi: ReportApi by lazy { restRetrofit.create(ReportApi::class.java) }

    val authApi: AuthApi by lazy { authRetrofit.create(AuthApi::class.java) }

    val debuggingSuiteInitApi: DebuggingSuiteInitApi by lazy {
        restRetrofit.create(DebuggingSuiteInitApi::class.java)
    }

    val logsApi: LogsApi by lazy { logsRetrofit.create(LogsApi::class.java) }

    /**
     * Takes its own fixed base URL rather than HostSupplier.getHost(), and runs on
     * staticConfigHttpClient, so static-config requests carry no auth, headers or cookies.
     */
    val staticConfigApi: StaticConfigApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://static-config.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(staticConfigHttpClient)
            .build()
            .create(StaticConfigApi::class.java)
    }

    val inMemoryStaticConfigCache: StaticConfigCache by lazy { InMemoryStaticConfigCache() }

    /**
     * Persists through a dedicated DataStore on the Application, separate from
     * preferencesStore(...). staticConfigService gets both this and the in-memory cache.
     */
    val dataStoreStaticConfigCache: StaticConfigCache by lazy {
        val application = requireApplication()
        DataStoreStaticConfigCache(PreferencesStore(application.staticConfigDataStore))
    }

    val staticConfigService: StaticConfigService by lazy {
        StaticConfigService(
            staticConfigApi,
            appKey,
            ResponseParser(),
            inMemoryStaticConfigCache,
            dataStoreStaticConfigCache,
            timeProvider
        )
    }

    /**
     * Reads circuitBreakerStorage and staticConfigService, so its first read builds both.
     */
    val globalCircuitBreaker: GlobalCircuitBreaker by lazy {
        GlobalCircuitBreaker(circuitBreakerStorage, staticConfigService)
    }

    val installIdProvider: InstallIdProvider by lazy {
        PreferencesInstallIdProvider(preferencesStore(requireApplication()))
    }

    val requestTracer: RequestTracer by lazy { DefaultRequestTracer() }

    val cacheEntrySerializer: CacheEntrySerializer by lazy { DefaultCacheEntrySerializer() }

    /**
     * Captures the current responseCache reference on first read; see responseCache.
     */
    val bidResponseService: BidResponseService by lazy {
        BidResponseService(bidApi, cacheEntrySerializer, responseCache, serverClock, requestTracer)
    }

    /**
     * Like the static-config cache, uses its own DataStore on the Application.
     */
    val circuitBreakerStorage: CircuitBreakerStorage by lazy {
        val application = requireApplication()
        DataStoreCircuitBreakerStorage(PreferencesStore(application.circuitBreakerDataStore), cacheEntrySerializer)
    }

    /**
     * Storage, repository and tracker form one chain. The tracker feeds both httpClient's event
     * listener and the NetworkStatsInterceptor registered above.
     */
    val networkStatsStorage: NetworkStatsStorage by lazy {
        PreferencesNetworkStatsStorage(preferencesStore(requireApplication()))
    }

    val networkStatsRepository: NetworkStatsRepository by lazy { NetworkStatsRepository(networkStatsStorage) }

    val networkStatsTracker: NetworkStatsTracker by lazy { NetworkStatsTracker(networkStatsRepository, dispatchers) }

    val activityLauncher: FullscreenActivityLauncher by lazy { FullscreenActivityLauncher(0) }

    val backoffPolicy: BackoffPolicy by lazy { BackoffPolicy(0) }

    /**
     * The three WaterfallService variants differ only in the API wrapped by WaterfallRequester:
     * waterfallApi directly here, and a circuit-breaker wrapper in the next two.
     */
    val waterfallService: WaterfallService by lazy {
        WaterfallService(
            WaterfallRequester(waterfallApi, backoffPolicy, backoffPolicy, telemetryTracker),
            ResponseParser(),
            serverClock,
            requestTracer
        )
    }

    /**
     * Wraps waterfallApi with the per-network breaker, which reads circuitBreakerStorage,
     * networkStatsRepository and staticConfigService.
     */
    val circuitBreakerWaterfallService: WaterfallService by lazy {
        WaterfallService(
            WaterfallRequester(
                CircuitBreakerWaterfallApi(
                    waterfallApi,
                    circuitBreakerStorage,
                    dispatchers,
                    networkStatsRepository,
                    ResponseParser(),
                    staticConfigService
                ),
                backoffPolicy,
                backoffPolicy,
                telemetryTracker
            ),
            ResponseParser(),
            serverClock,
            requestTracer
        )
    }

    /**
     * Wraps waterfallApi with globalCircuitBreaker and reports through networkStatsTracker.
     */
    val globalCircuitBreakerWaterfallService: WaterfallService by lazy {
        WaterfallService(
            WaterfallRequester(
                GlobalCircuitBreakerWaterfallApi(
                    waterfallApi,
                    globalCircuitBreaker,
                    ResponseParser(),
                    networkStatsTracker
                ),
                backoffPolicy,
                backoffPolicy,
                telemetryTracker
            ),
            ResponseParser(),
            serverClock,
            requestTracer
        )
    }

    /**
     * The toggle is read once; flipping isAdExpirationEventEnabled after first read does not swap
     * the implementation.
     */
    val adExpirationTracker: AdExpirationTracker by lazy {
        if (XMediatorToggles.isAdExpirationEventEnabled) {
            DefaultAdExpirationTracker(eventReporter, eventContextBuilder, adTelemetry, dispatchers)
        } else {
            NoOpAdExpirationTracker
        }
    }

    /**
     * The lambda defers reading adExpirationTracker until the listener first needs it. Building
     * adCache therefore does not force eventReporter and eventContextBuilder into existence.
     */
    val expirationListener: ExpirationListener by lazy { DeferredExpirationListener { adExpirationTracker } }

    /**
     * The local dispatchers shadows the property but holds the same shared provider.
     */
    val memoryTelemetry: MemoryTelemetry by lazy {
        val application = requireApplication()
        val dispatchers = dispatchers
        if (XMediatorToggles.isMemoryTelemetryEnabled) {
            DefaultMemoryTelemetry(
                application,
                dispatchers,
                XMediatorToggles.isMemoryTelemetryGcTrackerEnabled,
                XMediatorToggles.isMemoryTelemetryHeartbeatEnabled
            )
        } else {
            NoOpMemoryTelemetry
        }
    }

    val adCacheMetrics: AdCacheMetrics by lazy {
        if (XMediatorToggles.adRepoMetrics) {
            DefaultAdCacheMetrics(appMemoryInfo)
        } else {
            NoOpAdCacheMetrics
        }
    }

    /**
     * Wires in the deferred expirationListener rather than the tracker itself.
     */
    val adCache: AdCache by lazy { AdCache(expirationListener, memoryTelemetry, adCacheMetrics) }

    val adDisplayRegistry: AdDisplayRegistry by lazy { InMemoryAdDisplayRegistry() }

    val adDisplayWatcher: AdDisplayWatcher by lazy { AdDisplayWatcher(adDisplayRegistry) }

    val testModeWaterfallRepository: TestModeWaterfallRepository by lazy { TestModeWaterfallRepository() }

    /**
     * Chooses the provider once: the global breaker wins over the per-network one. For example,
     * with both toggles true the global service is used; with only isCircuitBreakerEnabled true,
     * the per-network one; with neither, the plain service.
     */
    val preloadWaterfallExecutor: PreloadWaterfallExecutor by lazy {
        val provider: WaterfallProvider = when {
            XMediatorToggles.isGlobalCircuitBreakerEnabled -> globalCircuitBreakerWaterfallService
            XMediatorToggles.isCircuitBreakerEnabled -> circuitBreakerWaterfallService
            else -> waterfallService
        }
        PreloadWaterfallExecutor(
            provider,
            testModeWaterfallRepository,
            dispatchers,
            waterfallStats,
            adTelemetry,
            appInfo,
            requestInfoProvider,
            mediationContext,
            crashReporter,
            contextInfoProvider,
            localStatsStore,
            adCache,
            adCacheMetrics,
            adDisplayRegistry,
            behavioralStatsReporter,
            abTestService
        )
    }

    /**
     * Applies the same provider choice, but builds a separate executor instance from the same
     * shared collaborators. directLoaderFactory and createFullscreenAd's direct path run through
     * this one.
     */
    val waterfallExecutor: DefaultWaterfallExecutor by lazy {
        val provider: WaterfallProvider = when {
            XMediatorToggles.isGlobalCircuitBreakerEnabled -> globalCircuitBreakerWaterfallService
            XMediatorToggles.isCircuitBreakerEnabled -> circuitBreakerWaterfallService
            else -> waterfallService
        }
        DefaultWaterfallExecutor(
            provider,
            testModeWaterfallRepository,
            dispatchers,
            waterfallStats,
            adTelemetry,
            appInfo,
            requestInfoProvider,
            mediationContext,
            crashReporter,
            contextInfoProvider,
            localStatsStore,
            adCache,
            adCacheMetrics,
            adDisplayRegistry,
            behavioralStatsReporter,
            abTestService
        )
    }

    /**
     * Direct loads use waterfallExecutor; the preload factory below uses preloadWaterfallExecutor.
     */
    val directLoaderFactory: DirectAdLoaderFactory by lazy {
        DirectAdLoaderFactory(requireApplication(), waterfallExecutor, activityLauncher, dispatchers)
    }

    val preloadAdLoaderFactory: PreloadAdLoaderFactory by lazy {
        PreloadAdLoaderFactory(requireApplication(), preloadWaterfallExecutor, activityLauncher, dispatchers)
    }

    val requestInfoProvider: RequestInfoProvider by lazy {
        DefaultRequestInfoProvider(installIdProvider, appStateReader)
    }

    /**
     * Receives null from exitReasonProvider below API level 30.
     */
    val crashReporter: CrashReporter by lazy { ExitReasonReporter(adTelemetry, exitReasonProvider) }

    /**
     * The preload path runs preloadAdLoaderFactory into PreloadQueue, then PreloadManager, then
     * FullscreenAdFactory, with adCache and adCacheMetrics shared along the way.
     */
    val preloadQueue: PreloadQueue by lazy {
        PreloadQueue(dispatchers, adCache, preloadAdLoaderFactory, requestTracer, adCacheMetrics)
    }

    val adStatusObserver: AdStatusObserver by lazy { DefaultAdStatusObserver() }

    val preloadManager: PreloadManager by lazy {
        PreloadManager(dispatchers, adCache, preloadQueue, adStatusObserver, adFormatRegistry, adCacheMetrics)
    }

    val fullscreenAdFactory: FullscreenAdFactory by lazy {
        FullscreenAdFactory(preloadManager, directLoaderFactory, dispatchers)
    }

    /**
     * The one Room database; sessionStatsRepository, purchaseRepository and impressionRepository
     * each take a DAO from it.
     */
    val sessionStatsDatabase: SessionStatsDatabase by lazy {
        SessionStatsDatabase.getInstance(requireApplication())
    }

    val sessionStatsRepository: SessionStatsRepository by lazy {
        SessionStatsRepository(sessionStatsDatabase.sessionStatsDao())
    }

    val segmentationStorage: SegmentationStorage by lazy {
        PreferencesSegmentationStorage(preferencesStore(requireApplication()), Gson())
    }

    /**
     * When enabled, its first read builds sessionStatsService, purchaseSegmentation and
     * sessionStatsRepository, and through them the database.
     */
    val behavioralStatsReporter: BehavioralStatsReporter by lazy {
        if (XMediatorToggles.isBehavioralStatsReportEnabled) {
            DefaultBehavioralStatsReporter(
                sessionStatsService,
                purchaseSegmentation,
                segmentationStorage,
                dispatchers,
                timeProvider,
                telemetryTracker,
                sessionStatsRepository
            )
        } else {
            NoOpBehavioralStatsReporter()
        }
    }

    /**
     * The SupervisorJob keeps one failed child from cancelling its siblings in this scope; the
     * scope runs on the shared default context.
     */
    val sessionStatsService: SessionStatsService by lazy {
        if (XMediatorToggles.isSegmentationSessionStatsEnabled) {
            val job = SupervisorJob()
            val scope = CoroutineScope(job + dispatchers.defaultContext)
            DefaultSessionStatsService(
                scope,
                SerialExecutor(),
                ScopedLauncher(scope, dispatchers),
                telemetryTracker,
                sessionStatsRepository,
                segmentationStorage,
                dispatchers
            )
        } else {
            NoOpSessionStatsService()
        }
    }

    /**
     * The scope has only a SupervisorJob and no dispatcher, so coroutines launched in it without
     * one run on Dispatchers.Default.
     */
    val impressionStatsTracker: ImpressionStatsTracker by lazy {
        ImpressionStatsTracker(
            sessionStatsService,
            localStatsStore,
            CoroutineScope(SupervisorJob()),
            impressionTracker
        )
    }

    val telemetryTracker: TelemetryTracker by lazy {
        TelemetryTracker(TelemetryEventMapper(UuidGenerator()), dispatchers)
    }

    val initializationStatusProvider: InitializationStatusProvider by lazy { DefaultInitializationStatusProvider() }

    val x3mNetworkRepository: X3MNetworkRepository by lazy { X3MInMemoryNetworkRepository() }

    val networkRepository: NetworkRepository by lazy { InMemoryNetworkRepository() }

    val abTestRepository: ABTestRepository by lazy { HybridABTestRepository(preferencesStore(requireApplication())) }

    /**
     * Created eagerly, unlike the other debugging-suite repositories.
     */
    val mediationRepository = InMemoryMediationRepository()

    val oneShakeDetector: OneShakeDetector by lazy {
        OneShakeDetector(requireApplication(), debuggingSuiteRepository)
    }

    val appMemoryInfo: AppMemoryInfo by lazy { AppMemoryInfo(requireApplication()) }

    val packageManagerService: PackageManagerServiceDefault by lazy { PackageManagerServiceDefault() }

    val placementRepository: PlacementRepository by lazy { InMemoryPlacementRepository() }

    /**
     * Its first read builds abTestService, mediationService and debuggingSuiteInitApi, and through
     * that API restRetrofit and httpClient.
     */
    val debuggingSuiteRepository: DebuggingSuiteRepository by lazy {
        DebuggingSuiteRepositoryDefault(
            networkRepository,
            x3mNetworkRepository,
            abTestService,
            mediationService,
            debuggingSuiteInitApi,
            mediationContext,
            dispatchers,
            packageManagerService,
            placementRepository
        )
    }

    val eventViewerRepository: InMemoryEventViewerRepository by lazy { InMemoryEventViewerRepository() }

    /**
     * healthCheckRepository is declared after this resolver, which works only because both are
     * lazy.
     */
    val healthCheckGateResolver: HealthCheckGateResolver by lazy {
        HealthCheckGateResolver(healthCheckRepository)
    }

    val healthCheckRepository: HealthCheckRepository by lazy { InMemoryHealthCheckRepository() }

    val healthCheckService: DefaultHealthCheckService by lazy {
        DefaultHealthCheckService(healthCheckRepository, healthCheckGateResolver)
    }

    val healthCheckReportService: HealthCheckReportService by lazy {
        DefaultHealthCheckReportService(timeProvider)
    }

    /**
     * Both lambdas are evaluated on each call, so the Loomit scope check and the current activity
     * are read fresh every time, and activityProvider is not touched when the notifier is built.
     */
    val healthCheckBadgeNotifier: HealthCheckBadgeNotifier by lazy {
        DefaultHealthCheckBadgeNotifier(
            { debuggingSuiteRepository.isLoomitScope() },
            { activityProvider.provide() }
        )
    }

    val healthCheckCollector: DefaultHealthCheckCollector by lazy {
        DefaultHealthCheckCollector(
            healthCheckGateResolver,
            timeProvider,
            HealthCheckAnalyzerFactory(contextInfoProvider),
            healthCheckRepository,
            healthCheckReportService,
            healthCheckBadgeNotifier,
            requireApplication()
        )
    }

    val testingToolsService: TestingToolsService by lazy {
        TestingToolsService(x3mNetworkRepository, DefaultTestingToolsRepository())
    }

    val getSelectedNetwork: GetSelectedNetwork by lazy {
        GetSelectedNetwork(debuggingSuiteRepository, selectedNetworkRepository, networkStatusService)
    }

    /**
     * The reflection-based mappers and the services below run on their own DispatcherProvider
     * instances, not the shared dispatchers.
     */
    val adapterStatusMapperService: AdapterStatusMapperService by lazy {
        val localDispatchers = DispatcherProvider()
        ReflectionAdapterStatusMapperService(adapterRegistry, localDispatchers)
    }

    val networkStatusService: NetworkStatusService by lazy {
        NetworkStatusService(x3mNetworkRepository, networkStatusMapperService, DispatcherProvider())
    }

    val mediationService: MediationService by lazy {
        MediationService(mediationRepository, adapterStatusMapperService, DispatcherProvider())
    }

    val abTestService: ABTestService by lazy { ABTestService(abTestRepository, DispatcherProvider()) }

    /**
     * Reads timeProvider, telemetryTracker and the preferences store; stats contexts, executors
     * and capping all share this one instance.
     */
    val localStatsStore: LocalStatsStore by lazy {
        LocalStatsStore(timeProvider, preferencesStore(requireApplication()), telemetryTracker, dispatchers)
    }

    val appStateReader: AppStateReader by lazy { AppStateSource(appStateProvider) }

    val loggersFactory: LoggersFactory by lazy { LoggersFactory() }

    val adPerformanceMonitor: AdPerformanceMonitor by lazy { AdPerformanceMonitor(PerformanceClock()) }

    val adVisibilityRegistry: AdVisibilityRegistry by lazy { AdVisibilityRegistry() }

    /**
     * The capping chain runs filter, checker, evaluator, then data sources, and ends at four
     * sources fed by sessions, impressions, purchases and mediation context.
     */
    val cappingAdOpportunityFilter: CappingAdOpportunityFilter by lazy {
        CappingAdOpportunityFilter(cappingConfig, cappingChecker)
    }

    /**
     * Returns the CappingConfig object itself; the lazy only fixes the declared type.
     */
    val cappingConfig: CappingConfig by lazy { CappingConfig }

    val cappingChecker: CappingChecker by lazy { CappingChecker(cappingEvaluator) }

    val cappingLogger: CappingLogger by lazy { CappingLogger(timeProvider, telemetryTracker, cappingConfig) }

    val cappingEvaluator: CappingEvaluator by lazy {
        CappingEvaluator(cappingDataSources, cappingConfig, cappingLogger)
    }

    val cappingDataSources: CappingDataSources by lazy {
        CappingDataSources(sessionCappingSource, impressionCappingSource, purchaseCappingSource, contextCappingSource)
    }

    val impressionCappingSource: CappingDataSource by lazy { ImpressionCappingSource(impressionTracker) }

    val sessionCappingSource: CappingDataSource by lazy { SessionCappingSource(sessionStatsService) }

    val purchaseCappingSource: CappingDataSource by lazy { PurchaseCappingSource(purchaseSegmentation) }

    val contextCappingSource: CappingDataSource by lazy { ContextCappingSource(mediationContext, localStatsStore) }

    /**
     * Gets a fresh UuidGenerator and wraps adCache in an AdCacheStatusProvider; the other
     * collaborators are the shared instances.
     */
    val eventContextBuilder: EventContextBuilder by lazy {
        EventContextBuilder(
            UuidGenerator(),
            mediationContext,
            contextInfoProvider,
            AdCacheStatusProvider(adCache, adCacheMetrics),
            localStatsStore,
            requestInfoProvider,
            appInfo
        )
    }

    /**
     * The reflection mapper plus one extra status provider, all behind a caching wrapper that
     * shares one local dispatcher provider.
     */
    val networkStatusMapperService: NetworkStatusMapperService by lazy {
        val localDispatchers = DispatcherProvider()
        val service = ReflectionNetworkStatusMapperService(adapterRegistry, localDispatchers)
        val providers = listOf(MetaViaAdMobNetworkStatusProvider(localDispatchers))
        CacheNetworkStatusMapperService(service, providers, localDispatchers)
    }

    val debugSettings: DebugSettings by lazy { DebugSettings() }

    /**
     * The toggle and isInitialized() are checked on first read only. If this is read before appKey
     * is set, the NoOp tracker stays for the rest of the process.
     */
    val appEventTracker: AppEventTracker by lazy {
        if (XMediatorToggles.isAppEventTrackerEnabled && isInitialized()) {
            DefaultAppEventTracker(mediationState, eventContextBuilder, eventReporter)
        } else {
            NoOpAppEventTracker()
        }
    }

    val purchaseRepository: PurchaseRepository by lazy {
        PurchaseRepository(sessionStatsDatabase.purchaseDao())
    }

    /**
     * Gated like appEventTracker, so a first read before appKey is set caches the NoOp version for
     * good. It builds its own TimeProvider rather than using the shared one.
     */
    val purchaseSegmentation: PurchaseSegmentation by lazy {
        if (XMediatorToggles.isPurchasesSegmentationEnabled && isInitialized()) {
            DefaultPurchaseSegmentation(
                purchaseRepository,
                purchaseService,
                telemetryTracker,
                UuidGenerator(),
                TimeProvider()
            )
        } else {
            NoOpPurchaseSegmentation()
        }
    }

    /**
     * PurchaseApi is created here from restRetrofit instead of being a property of its own.
     */
    val purchaseValidator: PurchaseValidator by lazy {
        val purchaseApi = restRetrofit.create(PurchaseApi::class.java)
        PurchaseValidator(purchaseApi, serverClock)
    }

    val purchaseService: PurchaseService by lazy {
        PurchaseService(
            purchaseRepository,
            purchaseValidator,
            PurchaseEventBuilder(appInfo, requestInfoProvider, mediationContext, localStatsStore, contextInfoProvider)
        )
    }

    /**
     * Both the tracker toggle and isInitialized() must hold. The capping toggle then picks the
     * filter. For example, with the tracker toggle on, appKey set and capping off, the tracker
     * gets NoOpAdOpportunityFilter.
     */
    val adOpportunityTracker: AdOpportunityTracker by lazy {
        if (XMediatorToggles.isAdOpportunityEventTrackerEnabled && isInitialized()) {
            val filter: AdOpportunityFilter = if (XMediatorToggles.isCappingEnabled) {
                cappingAdOpportunityFilter
            } else {
                NoOpAdOpportunityFilter
            }
            DefaultAdOpportunityTracker(
                eventContextBuilder,
                eventReporter,
                filter,
                adCache,
                adPerformanceMonitor,
                adStatusObserver
            )
        } else {
            NoOpAdOpportunityTracker()
        }
    }

    val impressionRepository: ImpressionRepository by lazy {
        ImpressionRepository(sessionStatsDatabase.impressionDao())
    }

    /**
     * Builds its own TimeProvider. When the toggle is off, the capping sources and impression
     * stats receive NoOpImpressionTracker.
     */
    val impressionTracker: ImpressionTracker by lazy {
        if (XMediatorToggles.isImpressionDatabaseEventsEnabled) {
            DatabaseImpressionTracker(impressionRepository, TimeProvider(), telemetryTracker)
        } else {
            NoOpImpressionTracker()
        }
    }

    val cappingService: CappingService by lazy {
        if (XMediatorToggles.isCappingEnabled) {
            DefaultCappingService(cappingStore, cappingConfig, impressionTracker)
        } else {
            NoOpCappingService()
        }
    }

    /**
     * Evaluation runs in a scope on the default context, while ScopedLauncher gets a separate
     * main-context scope. Both scopes use SupervisorJob, so one failure does not cancel the rest.
     */
    val cappingStore: CappingStore by lazy {
        CappingStore(
            cappingEvaluator,
            CoroutineScope(dispatchers.defaultContext + SupervisorJob()),
            SerialExecutor(),
            ScopedLauncher(CoroutineScope(dispatchers.mainContext + SupervisorJob()), dispatchers),
            dispatchers
        )
    }

    val adStateStore: AdStateStore by lazy { AdStateStore() }

    val contextInfoReporter: ContextInfoReporter by lazy {
        ContextInfoReporter(mediationContext, contextInfoProvider)
    }

    /**
     * The sync scope runs on the I/O context and, with no Job given, gets a plain Job from the
     * CoroutineScope factory.
     */
    val contextInfoSyncer: ContextInfoSyncer by lazy {
        ContextInfoSyncer(contextInfoReporter, CoroutineScope(dispatchers.ioContext))
    }

    /**
     * Empties the store behind cookieManager for every client that shares it.
     * CookieStore.removeAll returns true only if the store changed.
     */
    fun clearCookies(): Boolean {
        return cookieManager.cookieStore.removeAll()
    }

    /**
     * Only checks whether appKey has been assigned; it does not consult the initialization status
     * provider.
     */
    fun isInitialized(): Boolean {
        return ::appKey.isInitialized
    }

    /**
     * Asks the status provider, so this stays false until that provider reports INITIALIZED, even
     * after appKey is set; each call also logs the result.
     */
    fun isInitializationCompleted(): Boolean {
        val ready = initializationStatusProvider.status() == InitializationStatus.INITIALIZED
        XMediatorLogger.debug(Category.initialization) { "isInitialized: $ready" }
        return ready
    }

    /**
     * Every builder above that needs the Application goes through here, so reading one of them
     * before XMediator.initialize sets application throws this exception.
     */
    fun requireApplication(): Application {
        return application
            ?: throw IllegalStateException("Application should not be null. Make sure to call XMediator.initialize() before requesting any ads.")
    }

    /**
     * Both lambdas run each time the factory invokes them. The second builds a new tracker with
     * its own I/O scope and reads purchaseSegmentation, adOpportunityTracker and appEventTracker
     * at that moment, which may still cache NoOp versions if appKey is not yet set.
     */
    fun createLifecycleEventTrackerFactory(): LifecycleEventTrackerFactory {
        return LifecycleEventTrackerFactory(
            { isInitialized() },
            {
                DefaultLifecycleEventTracker(
                    CoroutineScope(SupervisorJob() + DispatcherProvider().ioContext),
                    purchaseSegmentation,
                    adOpportunityTracker,
                    appEventTracker
                )
            }
        )
    }

    fun createFullscreenAd(type: AdType, settings: AdRequest.Settings, placementId: String): FullscreenAdSession {
        // The short form of a random UUID becomes the ad id shared by the logger, event tracker
        // and performance session.
        val uuid = UUID.randomUUID()
        val adId = uuid.short()
        val logger = AdTypeLogger(type, adId, placementId)
        val eventTracker = createAdEventTracker(placementId, type, adId)
        val adFactory = fullscreenAdFactory
        val request = AdRequest.Fullscreen(settings)
        // Membership is tested by PlacementEntry equality against an entry built with placementId
        // and both flags false. An entry for the same id with other flag values matches only if
        // PlacementEntry's equality ignores those flags.
        val placements = CoreModule.placementModule.placementsFor(request)
        // Placements configured for preloading are served from the preload manager, the rest are loaded on demand.
        val ad: FullscreenAd = if ((placements.primary + placements.secondary).contains(PlacementEntry(placementId, false, false))) {
            // Preloaded ads take a loader from the preload manager for this request, so they draw
            // from the shared preload queue and ad cache.
            val loader = adFactory.preloadManager.loaderFor(request)
            PreloadedFullscreenAd(loader, request, adFactory.dispatchers)
        } else {
            val loaderFactory = adFactory.directLoaderFactory
            // A new DirectAdLoader is built from the direct factory's fields for each ad, so each
            // direct ad owns its loader while sharing the executor and launcher.
            val loader = DirectAdLoader(
                loaderFactory.application,
                loaderFactory.waterfallExecutor,
                request,
                loaderFactory.activityLauncher,
                loaderFactory.dispatchers
            )
            DirectFullscreenAd(loader, request)
        }
        // One performance session and one event dispatcher are made per ad. The dispatcher also
        // feeds the shared waterfallStats and impressionStatsTracker.
        val performanceSession = AdPerformanceSession(adId, placementId, type, adPerformanceMonitor)
        val eventDispatcher = AdEventDispatcher(type, eventTracker, waterfallStats, impressionStatsTracker, performanceSession)
        return FullscreenAdSession(
            adId,
            placementId,
            type,
            dispatchers,
            logger,
            eventDispatcher,
            eventTracker,
            AdShowGuard(),
            ad,
            adFormatRegistry,
            adVisibilityRegistry,
            expirationListener
        )
    }

    /**
     * Builds a fresh loader and performance tracker per banner controller, while the scheduler,
     * network loader, config repository and mediation state are shared across controllers.
     */
    fun createBannerController(
        listener: BannerListener,
        placementId: String,
        request: AdRequest,
        size: Banner.Size?,
        viewProvider: BannerViewProvider?,
        options: BannerOptions?
    ): BannerAdController {
        // Throws IllegalStateException before anything is built if application is unset.
        val application = requireApplication()
        val type = request.toAdType()
        val loader = BannerAdLoader(
            placementId,
            application,
            type,
            size,
            dispatchers,
            adNetworkLoader,
            bannerConfigRepository,
            mediationState
        )
        val performanceTracker = BannerPerformanceTracker(request, PerformanceClock())
        return BannerAdController(loader, bannerScheduler, listener, performanceTracker, placementId, request, viewProvider, options)
    }

    /**
     * Uses the Application passed in rather than requireApplication, but reads activityProvider,
     * which must already be assigned or the call throws.
     */
    fun createAdNetworkSession(
        networkId: String,
        callbacks: AdNetworkCallbacks?,
        params: AdNetworkParams?,
        application: Application,
        instanceId: String?
    ): AdNetworkSession {
        return AdNetworkSession(
            networkId,
            callbacks,
            params,
            adNetworkLoader,
            contextInfoProvider,
            waterfallStats,
            application,
            instanceId,
            activityProvider
        )
    }

    /**
     * Creates a new telemetry reporter, payload factory, viewer-event saver and UuidGenerator per
     * call. CoreModule supplies the per-type settings and payload context.
     */
    fun createAdEventTracker(placementId: String, type: AdType, adId: String?): AdEventTracker {
        val telemetryReporter = AdTelemetryReporter(type, adTelemetry)
        val typeSettings = CoreModule.settingsFor(type)
        val payloadFactory = EventPayloadFactory(placementId, type, CoreModule)
        // Each tracker gets its own SaveViewerEvent, while the event viewer repository, viewer
        // settings and debugging-suite repository behind it are shared.
        val saveViewerEvent = SaveViewerEvent(timeProvider, eventViewerRepository, viewerSettings, debuggingSuiteRepository)
        return AdEventTracker(
            telemetryReporter,
            typeSettings,
            eventReporter,
            eventContextBuilder,
            payloadFactory,
            saveViewerEvent,
            adId,
            adDisplayRegistry,
            UuidGenerator(),
            dispatchers
        )
    }
}
