package com.weldedor.android.xmediator.core.internal

/** A monotonic clock: milliseconds since boot, unaffected by changes of the wall clock. */
class MonotonicClock : Clock {
    override fun now(): Long = android.os.SystemClock.elapsedRealtime()
}
