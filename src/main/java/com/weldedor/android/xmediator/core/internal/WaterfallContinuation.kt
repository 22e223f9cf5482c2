/*
 * Holds a coroutine's resume point for WaterfallClient. Each resume stores the Result in
 * resumeValue, sets the sign bit of label, and re-enters owner.handleResponse with this
 * continuation and two nulls. pendingRequest and cachedWaterfall are extra slots held on this
 * object between resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldedor.android.xmediator.core.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class WaterfallContinuation(
    private val owner: WaterfallClient,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var resumeValue: Any? = null
    var pendingRequest: AdLifecycle? = null
    var cachedWaterfall: Waterfall? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeValue = result
        label = label or Int.MIN_VALUE
        return owner.handleResponse(null, null, this)
    }
}
