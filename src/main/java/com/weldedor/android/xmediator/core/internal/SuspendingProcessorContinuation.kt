/*
 * Holds a coroutine's resume point for SuspendingProcessor. Each resume stores the Result in
 * result, sets the sign bit of label while keeping its low bits, and re-enters owner.process with
 * this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldedor.android.xmediator.core.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendingProcessorContinuation(
    private val owner: SuspendingProcessor,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.process(this)
    }
}
