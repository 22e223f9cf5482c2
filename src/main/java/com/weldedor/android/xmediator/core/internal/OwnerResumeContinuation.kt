/*
 * Carries a CacheLoader's suspended state: each resume stores the Result in result and calls
 * owner.load again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.weldedor.android.xmediator.core.internal

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Stores the resumed result and re-enters owner.load() with this continuation.
class OwnerResumeContinuation<T>(
    val owner: CacheLoader<T>,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its lower bits.
        label = label or Integer.MIN_VALUE
        return owner.load(this)
    }
}
