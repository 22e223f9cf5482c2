/*
 * Carries the suspended state of AdLoader.load between resumptions: the public fields hold the
 * request's inputs and progress while load is suspended. On resume, invokeSuspend records the
 * result and calls load again with every other argument null, so only these fields carry the
 * request's values into the resumed call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RequestContinuation(
    private val repository: AdLoader,
    impl: ContinuationImpl,
) : ContinuationImpl(impl) {
    public var label: Int = 0
    public var result: Result<Any?> = Result.success(null)
    public var customProperties: CustomProperties? = null
    public var providers: List<*>? = null
    public var sessionId: String? = null
    public var placementId: String? = null
    public var requestId: String? = null
    public var context: LoadRequest? = null
    public var properties: Map<*, *>? = null
    public var adType: AdType? = null
    public var stage: AdRequest2? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this call as a resumption of load.
        this.label = label or (Int.MIN_VALUE)
        return repository.load(null, null, null, null, null, null, this)
    }
}
