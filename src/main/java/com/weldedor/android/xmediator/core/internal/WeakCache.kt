/*
 * Maps references to GcMetadata and calls onRemoved once the garbage collector enqueues a
 * reference on queue. At construction, a coroutine on Dispatchers.IO is launched in the given
 * scope to drain the queue.
 */
package com.weldedor.android.xmediator.core.internal

import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeakCache(
    scope: CoroutineScope,
    internal val onRemoved: (GcMetadata) -> Unit,
) {
    data class GcMetadata(
        val adId: String,
        val networkName: String,
        val placementId: String,
        val adCacheTypeKey: String,
        val removalReason: String,
        val removedAtUptimeSeconds: Long,
    )

    internal val queue = ReferenceQueue<Any>()
    internal val entries = ConcurrentHashMap<Reference<out Any>, GcMetadata>()

    init {
        // Reports the metadata of entries whose referents were collected
        scope.launch(Dispatchers.IO) {
            while (true) {
                // remove() blocks its IO thread until a reference is enqueued; references missing
                // from entries are dropped without a callback.
                val ref = queue.remove()
                if (ref != null) {
                    val metadata = entries.remove(ref)
                    if (metadata != null) {
                        onRemoved(metadata)
                    }
                }
            }
        }
    }
}
