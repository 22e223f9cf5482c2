package com.weldedor.android.xmediator.core.internal

/** Adapters blocked for a while. */
interface BlocklistStore {
    fun block(adapter: String, durationMillis: Long)

    fun isBlocked(adapter: String): Boolean
}
