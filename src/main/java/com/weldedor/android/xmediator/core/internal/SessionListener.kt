package com.weldedor.android.xmediator.core.internal

/** Told when a new session starts, to drop what it collected for the last one. */
interface SessionListener {
    fun reset()
}
