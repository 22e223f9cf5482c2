/*
 * Continuation that keeps the resumed result and resume label of AdSpaceLoader.load, with no other
 * saved values, and re-enters load with itself as the only argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.weldedor.android.xmediator.core.internal

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of AdSpaceLoader.load
internal class StateContinuation3(
    val loader: AdSpaceLoader,
    completion: ContinuationImpl?,
    ) : ContinuationImpl(completion) {
    // Holds the raw resumed value (unboxed)
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit marks the call as a resume, so a label of 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return loader.load(this)
    }
}
