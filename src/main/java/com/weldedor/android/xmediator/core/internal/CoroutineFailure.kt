package com.weldedor.android.xmediator.core.internal

/** The log message for an exception that escaped a coroutine. */
class CoroutineFailure(private val throwable: Throwable) : () -> String {
    override fun invoke(): String = "Uncaught exception in coroutine: $throwable"
}
