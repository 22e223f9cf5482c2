package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.ShowError
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EventPayload
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EventPayloadFactory
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.action.SaveViewerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Logs ad lifecycle events and saves them for the debugging suite viewer.
 *
 * Requests launched through [launchEventCoroutine] are skipped when the [EventPolicy]
 * does not allow their event type.
 */
class AdEventLogger internal constructor(
    private val adRequestHandler: AdRequestHandler,
    private val eventPolicy: EventPolicy,
    private val eventSink: AdEventSink,
    private val resultRepository: AdEventBatchRepository,
    private val eventPayloadFactory: EventPayloadFactory,
    private val saveViewerEvent: SaveViewerEvent,
    private val sessionId: String,
    private val eventCache: AdEventCache,
    contextHolder: ContextHolder,
    xmediatorCoroutinesSupplier: XMediatorCoroutinesSupplier,
) {
    /**
     * No Job is passed in, so the scope creates its own. This class never cancels it, so launched
     * work outlives each call.
     */
    private val scope = CoroutineScope(xmediatorCoroutinesSupplier.ioDispatcher)

    /**
     * Saves a viewer event for a result served from the ad buffer, using the given
     * [sessionId] as request id.
     */
    fun logBufferedAd(sessionId: String, result: InternalLoadResult) {
        // This uses the sessionId parameter as request id, not the logger's own sessionId
        // property.
        saveEvent(
            requestId = sessionId,
            adInstanceId = result.ad.instanceId,
            type = ViewerEvent.Type.AdReceivedFromBuffer,
            payload = eventPayloadFactory.build(result)
        )
    }

    /**
     * Logs an ad request as matched or unmatched, depending on the result.
     */
    fun logAdRequest(result: InternalLoadResult) {
        val type = if (result.isDefaultDemand) AdEventType.MatchedRequest else AdEventType.UnmatchedRequest
        // The cache is read on the caller's thread at call time, and only when the policy allows
        // this type. Otherwise null is passed on.
        val widgetConfig = if (eventPolicy.matches(type)) eventCache.getAll() else null
        launchEventCoroutine(type, null) {
            adRequestHandler.handleRequest(result = result, widgetConfig = widgetConfig)
        }
        // The viewer event does not check the policy, so it is saved even when the request itself
        // is skipped.
        logEvent(type, result, impressionInfo = null)
    }

    /**
     * Logs the outcome of an ad request, matched when an instance is given.
     */
    fun logAdRequestOutcome(instance: AdNetworkInstance?, result: InternalLoadResult?) {
        // A null instance means no demand matched, so the outcome counts as unmatched.
        val type = if (instance == null) AdEventType.UnmatchedRequest else AdEventType.MatchedRequest
        val widgetConfig = if (eventPolicy.matches(type)) eventCache.getAll() else null
        // Unlike logAdRequest, this method saves no viewer event.
        launchEventCoroutine(type, null) {
            adRequestHandler.handleRequest(result = result, matchedDemandInstance = instance, widgetConfig = widgetConfig)
        }
    }

    /**
     * Logs when an error occurs during the impression.
     */
    fun logImpressionError(
        result: InternalLoadResult,
        waterfallData: Long,
        error: ShowError,
        adFormat: AdFormat,
        userId: String,
        placementLoadTimeMillis: Long?,
        impressionTimeMillis: Long?
    ) {
        val impressionInfo = ImpressionInfo(
            impressionTimeMillis = impressionTimeMillis,
            waterfallData = waterfallData,
            error = error,
            placementLoadTimeMillis = placementLoadTimeMillis,
        )
        // Impression time, load time and waterfall data go only into this request and the viewer
        // payload below.
        launchEventCoroutine(AdEventType.ImpressionError, null) {
            adRequestHandler.handleRequest(result = result, impressionInfo = impressionInfo, adFormat = adFormat, userId = userId)
        }
        logEvent(AdEventType.ImpressionError, result, impressionInfo)
    }

    /**
     * Saves a viewer event for a destroyed ad.
     */
    fun logDestroyed(result: InternalLoadResult?) {
        // This falls back to the logger's sessionId. The instance id is null when result is null.
        saveEvent(
            requestId = sessionId,
            adInstanceId = result?.ad?.instanceId,
            type = ViewerEvent.Type.Destroyed,
            payload = eventPayloadFactory.build()
        )
    }

    /**
     * Checks the [EventPolicy] for [action] before running [block], then records the
     * response and sends the resulting batch.
     */
    private fun launchEventCoroutine(
        action: AdEventType,
        requestId: String?,
        block: suspend () -> AdEventResponse?,
    ) {
        scope.launch {
            // The policy is checked inside the coroutine, before block runs, so a disallowed type
            // never builds a request or a batch.
            if (!eventPolicy.matches(action)) return@launch
            val response = block()
            // Recording must come first because the batch that is sent is the one record returns.
            // Every call shown passes a null requestId.
            val batch = resultRepository.record(requestId, action, response)
            eventSink.send(batch)
        }
    }

    /**
     * Saves a viewer event for [action], if it has a viewer event type.
     */
    private fun logEvent(
        action: AdEventType,
        result: InternalLoadResult,
        impressionInfo: ImpressionInfo?,
    ) {
        val type = when (action) {
            AdEventType.MatchedRequest -> ViewerEvent.Type.MatchedRequest
            AdEventType.UnmatchedRequest -> ViewerEvent.Type.UnmatchedRequest
            AdEventType.Impression -> ViewerEvent.Type.Impression
            AdEventType.ImpressionError -> ViewerEvent.Type.ImpressionError
            AdEventType.Click -> ViewerEvent.Type.Clicked
            AdEventType.Reward -> ViewerEvent.Type.EarnedReward
            AdEventType.Closed -> ViewerEvent.Type.Closed
            // These types have no viewer counterpart. A null type makes saveEvent drop the event.
            AdEventType.Paid, AdEventType.Pause, AdEventType.PlacementExposure -> null
        }
        // The payload is built even when type is null and the event is then dropped.
        saveEvent(
            requestId = sessionId,
            adInstanceId = result.ad.instanceId,
            type = type,
            payload = eventPayloadFactory.build(result, impressionInfo)
        )
    }

    /**
     * Saves an event for the debugging suite viewer.
     */
    private fun saveEvent(
        requestId: String,
        adInstanceId: String?,
        type: ViewerEvent.Type?,
        payload: EventPayload,
    ) {
        // When type is null, nothing is saved and no coroutine is launched.
        type ?: return
        scope.launch {
            saveViewerEvent.execute(requestId, adInstanceId, type, payload)
        }
    }
}
