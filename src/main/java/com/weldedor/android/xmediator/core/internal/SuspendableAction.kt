package com.weldedor.android.xmediator.core.internal

/**
 * Contract for an action with an enabled flag and two suspending run methods.
 */
interface SuspendableAction {
    val enabled: Boolean
    suspend fun executeSuspended()
    suspend fun execute()
}
