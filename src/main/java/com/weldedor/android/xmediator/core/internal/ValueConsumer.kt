package com.weldedor.android.xmediator.core.internal

/** Takes a value (e.g. an adapter to release). */
fun interface ValueConsumer {
    fun accept(value: Any?)
}
