/*
 * Saves the resumed value, flags label's sign bit, and reruns the owner's loadAdapter with null.
 */
package com.weldedor.android.xmediator.core.internal

internal class SuspendContinuation2(
    private val owner: AdWaterfallLoader
) {
    var result: Any? = null
    var label = 0

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return owner.loadAdapter(null)
    }
}
