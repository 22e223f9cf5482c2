package com.weldedor.android.xmediator.core.internal

/** An instance discarded from the cache: its id, the eCPM it lost to, and what is sent back with the loss notice. */
data class CachedInstance(val id: String, val lossEcpm: Float, val notifyParams: Any?)
