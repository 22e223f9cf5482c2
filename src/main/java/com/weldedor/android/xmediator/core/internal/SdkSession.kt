package com.weldedor.android.xmediator.core.internal

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.room.Room
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.api.entities.NetworkInformation
import com.drabenex.xmediator.core.api.entities.PurchaseEvent
import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.api.entities.WaterfallResult
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.getOrElse
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.MediationNetworkManager
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.infrastructure.room.XMediatorDatabase
import com.drabenex.xmediator.core.utils.HostSupplier
import com.drabenex.xmediator.core.utils.handleRequest
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.core.utils.wrapCallback
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One start of the SDK in an app process (its Application): the backend's session, the partners'
 * networks by partner id, and what the session loaded. Its coroutines run on the main thread.
 */
internal class SdkSession(activity: Activity, private val appKey: String, private val settings: InitSettings) {
    val application: Application = activity.application
    val activity = WeakReference(activity)
    val scope = CoroutineScope(SupervisorJob() + Handler(Looper.getMainLooper()).asCoroutineDispatcher())
    /** The placements' loaded full-screen ads, by ad type and placement id. */
    val ready = HashMap<AdType, LinkedHashMap<String, LoadedAd<InterstitialAdapter>>>()
    val banners = HashMap<String, BannerPlacement>()
    private val retrofit = Retrofit.Builder().baseUrl(HostSupplier.host).addConverterFactory(GsonConverterFactory.create()).build()
    private val networks = HashMap<String, Pair<ConfigInstance, MediationNetwork>>()
    private val networkManager = MediationNetworkManager()
    private val purchases by lazy {
        val database = Room.databaseBuilder(application, XMediatorDatabase::class.java, "xmediator_db").fallbackToDestructiveMigration().build()
        @Suppress("UNCHECKED_CAST")
        PurchaseDao(database, PurchaseInsertionAdapter(database) as androidx.room.EntityInsertionAdapter<Purchase>)
    }
    private var sessionId: String? = null

    /** The consent of the settings, under the keys the networks read it by. */
    private val consentParams: Map<String, Any?> = settings.consentInformation?.let {
        mapOf(
            "com_drabenex_xmediator_has_user_consent" to it.hasUserConsent,
            "com_drabenex_xmediator_do_not_sell" to it.doNotSell,
            "com_weldedor_xmediator_is_child_directed" to it.isChildDirected,
            "com_drabenex_xmediator_economic_area" to it.economicArea?.name,
        ).filterValues { value -> value != null }
    }.orEmpty()

    /** Asks the backend for the session and starts each partner's network with its params. */
    suspend fun start(): InitResult {
        val userProperties = settings.userProperties
        val request = InitializationRequestDTO(appKey, settings.test, settings.verbose, userProperties?.userId, userProperties?.customProperties?.all.orEmpty(), settings.consentInformation)
        val config = handleRequest("init") { retrofit.create(XMediatorInitApi::class.java).find(request) }.getOrElse { return InitResult.Error.RequestFailed }
        for (partner in config.partners.map { it.toDomain() }) {
            val network = runCatching { Class.forName(partner.className).getConstructor().newInstance() as MediationNetwork }
                .onFailure { XMediatorLogger.error { "${partner.networkName}: no network ${partner.className}: $it" } }.getOrNull() ?: continue
            val started = network.initialize(partner.params + consentParams, application, activity)
            if (started is Either.Error) {
                XMediatorLogger.warning { "${partner.networkName} did not start: ${started.error}" }
                continue
            }
            networks[partner.id] = partner to network
            networkManager.enableNetwork(partner.className)
        }
        sessionId = config.sessionId
        return InitResult.Success(config.sessionId)
    }

    /** Tries the placement's waterfall in order: the first instance whose adapter loads is the placement's ad. */
    suspend fun <A : Loadable> load(placementId: String, adType: AdType, create: suspend MediationNetwork.(Map<String, Any?>) -> Either<AdapterLoadError, A>): LoadedAd<A>? {
        val id = sessionId ?: return null
        val waterfallApi = retrofit.create(WaterfallApi::class.java)
        val response = handleRequest("waterfall") { waterfallApi.fetchWaterfall(WaterfallRequestDto(id), placementId, adType.value) }.getOrElse { return null }
        val waterfall = response.body() ?: return null
        for (instance in waterfall.instances) {
            val (partner, network) = networks[instance.network] ?: continue
            val created = network.create(instance.params + consentParams)
            if (created is Either.Error) {
                XMediatorLogger.info { "${instance.id}: ${created.error}" }
                continue
            }
            val adapter = (created as Either.Success).value
            val info = wrapCallback<AdapterLoadInfo?> { continuation ->
                adapter.loadListener = object : LoadableListener {
                    override fun onLoaded(info: AdapterLoadInfo) = continuation.resume(info)
                    override fun onFailedToLoad(error: AdapterLoadError) = continuation.resume(null).also { XMediatorLogger.info { "${instance.id}: $error" } }
                }
                adapter.load()
            } ?: continue
            return LoadedAd(placementId, adapter, partner, instance, waterfall, info)
        }
        return null
    }

    /** Keeps the purchase and hands it to the networks as an app event. */
    fun track(event: PurchaseEvent) {
        val properties = CustomProperties(mapOf("amount" to event.amount, "currency" to event.currency, "sku" to event.sku, "name" to event.name))
        networkManager.trackEvent(AppEvent("purchase", properties))
        scope.launch(Dispatchers.IO) {
            InsertPurchaseCallable(purchases, Purchase(UUID.randomUUID().toString(), sessionId.orEmpty(), System.currentTimeMillis(), event.amount, event.currency, null, event.sku, event.name)).call()
        }
    }

    companion object {
        /** The SDK's start; null until startWith, and again after a start that failed. */
        @Volatile
        var current: SdkSession? = null
    }
}

/** An ad loaded for a placement by a waterfall's instance. */
internal class LoadedAd<out A : Loadable>(
    val placementId: String,
    val adapter: A,
    private val partner: ConfigInstance,
    private val instance: Waterfall.Instance,
    private val waterfall: Waterfall,
    private val loadInfo: AdapterLoadInfo,
) {
    val result = LoadResult.Success(NetworkInformation(partner.networkName))

    /** The impression of this ad: the network's reported eCPM (else the instance's) and sub-network. */
    fun impression(info: AdapterImpressionInfo): ImpressionData {
        val ecpm = info.ecpm ?: instance.ecpm
        val subNetwork = info.extras["reported_sub_network"] as? String ?: loadInfo.subNetwork
        return ImpressionData(UUID.randomUUID().toString(), placementId, subNetwork ?: partner.networkName, subNetwork, partner.networkName, WaterfallResult(waterfall.waterfallId), ecpm / 1000, ecpm)
    }
}

/** A banner placement: its container view, its size and the banner it shows. */
internal class BannerPlacement(val view: FrameLayout, val size: Banner.Size) {
    var shown: BannerAdapter? = null
}

/** What happened to a placement's ad, for the format's listeners. */
internal sealed class PlacementEvent {
    class Loaded(val result: LoadResult) : PlacementEvent()
    object FailedToLoad : PlacementEvent()
    object Showed : PlacementEvent()
    class Impression(val data: ImpressionData) : PlacementEvent()
    object EarnedReward : PlacementEvent()
    object Clicked : PlacementEvent()
    object Dismissed : PlacementEvent()
    class FailedToShow(val error: ShowError) : PlacementEvent()
}

internal fun AdapterShowError.toShowError() = when (this) {
    is AdapterShowError.ShowFailed -> ShowError(code, message)
    is AdapterShowError.Blocked -> ShowError(null, reason)
}
