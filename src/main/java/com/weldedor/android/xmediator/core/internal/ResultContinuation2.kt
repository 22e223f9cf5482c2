/*
 * Stores the resumed value, sets the sign bit of label, then returns whatever the owner's resolve
 * yields.
 */
package com.weldedor.android.xmediator.core.internal

internal class ResultContinuation2(
    private val owner: ItemResolver
) {
    var result: Any? = null
    var label = 0

    var items: List<Any?>? = null

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return owner.resolve()
    }
}
