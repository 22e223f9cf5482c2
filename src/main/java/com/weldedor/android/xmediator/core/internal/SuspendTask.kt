/*
 * Describes one unit of work run by a single suspending call.
 */
package com.weldedor.android.xmediator.core.internal

internal interface SuspendTask {
    suspend fun run()
}
