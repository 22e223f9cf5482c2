/*
 * Holds the resume state for AdTimingStore.readDuration: invokeSuspend stores the incoming result
 * and re-enters readDuration with itself as the continuation and null as the first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldedor.android.xmediator.core.internal

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DataStoreContinuation(
    private val owner: AdTimingStore,
    impl: ContinuationImpl,
) : ContinuationImpl(impl) {
    public var result: Result<Any?> = Result.success(null)
    public var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this call as a resumption of readDuration.
        this.label = label or (Int.MIN_VALUE)
        return owner.readDuration(null, this)
    }
}
