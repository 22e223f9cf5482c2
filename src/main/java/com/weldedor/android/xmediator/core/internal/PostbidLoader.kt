/*
 * Loads an ad for one ad space by running a waterfall and then a postbid request, optionally
 * followed by a further phase. load builds the waterfall request on the IO context; then, on the
 * load context, loadWithPostbid runs the waterfall through a freshly built WaterfallLoader and
 * hands its instances to the postbid requester. When the request carries a phase, resolvePhase
 * builds and runs the next-phase waterfall and postbid, and resolveOutcome picks the postbid
 * winner, else the main-phase winner, else no fill. customProperties is stored per load and read
 * by every later request in it, and each waterfall winner is recorded in the instance cache.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.isSuccess
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.core.value
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent
import kotlinx.coroutines.withContext

@Suppress("LongParameterList")
public class PostbidLoader(
    private val spaceId: String,
    private val adapterFactory: InstanceRequestFactory,
    private val waterfallFactory: WaterfallFactory,
    private val dispatchers: ContextHolder,
    private val clock: Clock,
    private val instanceCache: InstanceCache,
    private val placement: String,
    private val eventReporter: AdEventLogger,
    private val adType: AdType,
    private val requestFactory: RequestFactory,
    private val postbidRequester: AdLoader,
) {
    /**
     * Replaced at the start of each load and read by requestInstance and by both postbidRequester
     * calls of that load; it stays empty until the first load.
     */
    private var customProperties: CustomProperties = CustomProperties()

    init {
        buildRequest(null)
    }

    /**
     * Warms and reads the cached instance stats for the space before building the request, so the
     * waterfall factory sees them. On a build failure a FailedRequest viewer event is saved under
     * the lifecycle id, and the same error is returned without loading anything.
     */
    public suspend fun load(phase: AdLifecycle, priorityConfig: InstanceGroups, customProperties: CustomProperties): Either<LoadedAd, AdError> {
        this.customProperties = customProperties
        instanceCache.warmUp(spaceId)
        val instances = instanceCache.load(spaceId)
        val lifecycleId = phase.id
        val waterfallRequest = withContext(dispatchers.ioContext) {
            waterfallFactory.build(spaceId, priorityConfig, instances, phase)
        }
        return when (waterfallRequest) {
            is Either.Success -> withContext(dispatchers.loadContext) {
                logWaterfallStart(waterfallRequest.value)
                loadWithPostbid(waterfallRequest.value)
            }

            is Either.Error -> {
                // The build error is read as AdError.Http so that its cause can go into the event
                // payload.
                val httpError = waterfallRequest.error as AdError.Http
                eventReporter.saveEvent(
                    eventReporter.eventSource,
                    lifecycleId,
                    ViewerEvent.Type.FailedRequest,
                    eventReporter.payloadFactory.build(error = httpError.cause),
                )
                error(waterfallRequest.error)
            }
        }
    }

    /**
     * The waterfall always runs first, and its instances and placement id go to postbid. With no
     * phase on the request, the waterfall ad is returned with the postbid result attached, or
     * NoFill carrying that result when nothing is loadable.
     */
    private suspend fun loadWithPostbid(request: AdRequest): Either<LoadedAd, AdError> {
        val waterfallResult = requestInstance(request)
        val postbidResult = postbidRequester.load(
            spaceId,
            adType,
            request,
            customProperties,
            waterfallResult.instances,
            waterfallResult.loadRequest?.placementId,
        )

        return when (val phase = request.phase) {
            null -> {
                eventReporter.logDestroyed(postbidResult)
                waterfallResult.loadable()?.let { success(LoadedAd(it, postbidResult)) } ?: error(AdError.NoFill(postbidResult))
            }
            else -> resolvePhase(postbidResult, phase, waterfallResult)
        }
    }

    /**
     * A new WaterfallLoader is built for every waterfall run. The cache store is used only when
     * the space is among the active or pending cached spaces (looked up with both key flags
     * false), isBanner is exactly true and instance caching is toggled on; a null or false
     * isBanner always gets CoreModule.noCacheStore.
     */
    private fun buildRequest(isBanner: Boolean?): WaterfallLoader {
        // Instance caching applies only to banner requests of ad spaces registered for caching
        val cachedSpaces = CachedAdSpaces.forType(requestFactory.adConfig.adCacheType)
        val useCachedWaterfall = (cachedSpaces.activeSpaces + cachedSpaces.pendingSpaces).contains(AdSpaceKey(spaceId, false, false)) &&
            isBanner == true &&
            XMediatorToggles.isInstanceCachingEnabled
        val cacheStore = if (useCachedWaterfall) {
            requestFactory.cacheStoreFactory.create(requestFactory.cacheSettings)
        } else {
            CoreModule.noCacheStore
        }
        return WaterfallLoader(
            requestFactory.networkLoader,
            requestFactory.notifier,
            requestFactory.adapterProvider,
            cacheStore,
            requestFactory.statsTracker,
            requestFactory.timeProvider,
        )
    }

    /**
     * The next phase is built with empty priority groups and freshly loaded cached stats. If it
     * fails or yields no request, the earlier waterfall result is returned just as loadWithPostbid
     * does without a phase; otherwise the next-phase waterfall and postbid run and resolveOutcome
     * decides.
     */
    private suspend fun resolvePhase(instanceResult: InternalLoadResult, phase: Phase, waterfallInstancesResult: WaterfallInstancesResult): Either<LoadedAd, AdError> {
        XMediatorLogger.info(Category.postbid) { "Resolve next phase: ${phase.name}" }
        val priorityConfig = InstanceGroups(emptyList(), emptyList())
        val instances = instanceCache.load(spaceId)
        val nextPhaseRequest = withContext(dispatchers.ioContext) {
            waterfallFactory.buildNextPhase(spaceId, priorityConfig, instances, instanceResult, phase)
        }
        val nextRequest = nextPhaseRequest.value
        if (!nextPhaseRequest.isSuccess || nextRequest == null) {
            // reason stays null when the build succeeded but returned no request, so the warning
            // then reads "Postbid request failed: null."
            val reason = if (nextPhaseRequest is Either.Error) (nextPhaseRequest.error as AdError.Http).cause.message else null
            XMediatorLogger.warning(Category.postbid) { describeFailure(reason) }
            XMediatorLogger.info(Category.postbid) { "Returning previous waterfall result" }
            eventReporter.logDestroyed(instanceResult)
            return waterfallInstancesResult.loadable()?.let { success(LoadedAd(it, instanceResult)) } ?: error(AdError.NoFill(instanceResult))
        }
        val postbidNextPhaseResult = requestInstance(nextRequest)
        val postbidResult = postbidRequester.load(
            spaceId,
            adType,
            nextRequest,
            customProperties,
            postbidNextPhaseResult.instances,
            postbidNextPhaseResult.loadRequest?.placementId,
        )
        return resolveOutcome(instanceResult, waterfallInstancesResult, postbidResult, postbidNextPhaseResult)
    }

    /**
     * Each call records the waterfall winner, if any, in the instance cache, so both the main run
     * and the next-phase run add stats.
     */
    private suspend fun requestInstance(request: AdRequest): WaterfallInstancesResult {
        val waterfallInstancesResult = buildRequest(request.isBanner).loadWaterfall(
            WaterfallLoadRequest(request, request.instances, spaceId, adType, customProperties, request.metadata),
        )
        recordInstanceSuccess(waterfallInstancesResult)
        return waterfallInstancesResult
    }

    private fun logWaterfallStart(request: AdRequest) = with(XMediatorLogger) {
        info(Category.waterfall) { "(${adType.value}) (lid:${request.loadId.value}) ($placement) Starting waterfall ${request.waterfallId} with ${request.instances.size} instances" }
        debug(Category.waterfall) { "(${adType.value}) (lid:${request.loadId.value}) ($placement) Waterfall instances [ ${request.instances.joinToString(", ") { it.shortName }} ]" }
    }

    /**
     * Priority goes to a postbid fill, then to a main-phase network fill, else NoFill. For
     * example, with a postbid no-fill and a main-phase network instance, the main loadable is
     * returned paired with instanceResult, while reportMatch still receives postbidResult. A fill
     * whose loadable is null becomes an Http Unexpected error rather than NoFill.
     */
    private suspend fun resolveOutcome(
        instanceResult: InternalLoadResult,
        mainPhaseResult: WaterfallInstancesResult,
        postbidResult: InternalLoadResult,
        postbidPhaseResult: WaterfallInstancesResult,
    ): Either<LoadedAd, AdError> = if (postbidResult.hasNetworkInstance) {
        XMediatorLogger.info(Category.postbid) { "Postbid fill - Notifying matched - postbid phase loaded" }
        XMediatorLogger.debug(Category.postbid) { describeMatched(postbidResult) }
        eventReporter.reportMatch(postbidResult.instanceSuccess, postbidResult)

        postbidPhaseResult.loadable()?.let { loadable ->
            success(LoadedAd(loadable, postbidResult))
        } ?: run {
            XMediatorLogger.error(Category.postbid) { "Postbid fill with loadable null" }
            error(AdError.Http(HttpError.Unexpected("Loadable null")))
        }
    } else {
        XMediatorLogger.info(Category.postbid) { "Postbid no-fill" }
        if (instanceResult.hasNetworkInstance) {
            XMediatorLogger.info(Category.postbid) { "Notifying matched - main phase loaded" }
            XMediatorLogger.debug(Category.postbid) { describeMatched(postbidResult) }
            eventReporter.reportMatch(instanceResult.instanceSuccess, postbidResult)

            mainPhaseResult.loadable()?.let { loadable ->
                success(LoadedAd(loadable, instanceResult))
            } ?: run {
                XMediatorLogger.error(Category.postbid) { "Postbid no-fill - instance result with loadable null" }
                error(AdError.Http(HttpError.Unexpected("Loadable null")))
            }
        } else {
            XMediatorLogger.info(Category.postbid) { "Notifying unmatched" }
            XMediatorLogger.debug(Category.postbid) { describeUnmatched(postbidResult) }
            // Passes no winning instance, unlike both fill branches.
            eventReporter.reportMatch(null, postbidResult)
            error(AdError.NoFill(postbidResult))
        }
    }

    /**
     * Stores the space id, ad type value, network, eCPM and latency in whole milliseconds; nothing
     * is stored when the run had no winner.
     */
    private suspend fun recordInstanceSuccess(mainPhaseResult: WaterfallInstancesResult) {
        val instanceSuccess = mainPhaseResult.instanceSuccess ?: return
        instanceCache.add(StatsWaterfallResult(spaceId, adType.value, instanceSuccess.instance.network, instanceSuccess.ecpm, instanceSuccess.latency.inWholeMilliseconds))
    }

    private fun describeFailure(reason: String?): String = "Postbid request failed: $reason."
    private fun describeUnmatched(postbidResult: InternalLoadResult): String = "Unmatched with postbidResult: $postbidResult"

    private fun describeMatched(postbidResult: InternalLoadResult): String = "Matched with postbidResult: $postbidResult"
}
