package com.weldedor.android.xmediator.core.internal

/** A source of the current time in milliseconds. */
interface Clock {
    fun now(): Long
    fun nowInMilliseconds(): Long = now()
    fun nowMillis(): Long = now()
}

/** The wall clock. */
class SystemClock : Clock {
    override fun now(): Long = System.currentTimeMillis()
}
