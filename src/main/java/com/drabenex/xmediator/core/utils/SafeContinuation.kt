package com.drabenex.xmediator.core.utils

/** A continuation a callback resumes with its result. */
interface SafeContinuation<T> {
    fun resume(value: T)
}
