/*
 * Wraps one deferred ad-request call: invoke forwards the stored load result, payload and event
 * name to the owner's request handler.
 */
package com.weldedor.android.xmediator.core.internal

class AdRequestLambda(
    private val owner: AdEventLogger,
    private val loadResult: InternalLoadResult,
    private val payload: EventPayload,
    private val eventName: String,
) {
    suspend fun invoke(): Any? = owner.adRequestHandler.handleRequest(
        loadResult,
        payload,
        eventName = eventName,
    )
}
