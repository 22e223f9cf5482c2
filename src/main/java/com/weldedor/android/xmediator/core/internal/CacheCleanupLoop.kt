/*
 * Drains a WeakCache's queue inside a coroutine. Each dequeued reference is removed from entries
 * and, if it was present, passed to onRemoved.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runInterruptible

internal class CacheCleanupLoop(
    private val cleanup: WeakCache
) {
    suspend fun CoroutineScope.run() {
        try {
            while (isActive) {
                // runInterruptible lets cancellation interrupt the blocking remove, and
                // runCatching keeps a throwing onRemoved from ending the loop.
                runInterruptible { cleanup.queue.remove() }
                    .let { reference ->
                        cleanup.entries.remove(reference)
                            ?.also { cache -> runCatching { cleanup.onRemoved(cache) } }
                    }
            }
        } catch (error: InterruptedException) {
            // Cleanup loop is done
        }
    }
}
