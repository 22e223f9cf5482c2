/*
 * Holds cached instances that were handed over as discarded until some caller drains them. setAll
 * appends a batch to a lock-free concurrent queue. getAll empties that queue into a new list, so
 * each added instance is returned by at most one getAll call. The file-level helpers below build
 * the log text for both paths.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.ConcurrentLinkedQueue

internal class DiscardedCacheRepository : ResultStore2<CachedInstance> {
    private val discardedInstances: ConcurrentLinkedQueue<CachedInstance> = ConcurrentLinkedQueue()

    override fun setAll(instances: ArrayList<CachedInstance>) {
        // An empty batch is only logged at debug level, and nothing is queued.
        if (instances.isEmpty()) {
            XMediatorLogger.debug(Category.discardedInstances) { noAddedMessage() }
            return
        }

        XMediatorLogger.info(Category.discardedInstances) { addingMessage(instances) }
        discardedInstances.addAll(instances)
    }

    override fun getAll(): ArrayList<CachedInstance>? {
        // With the toggle off, the method returns null and leaves the queued instances in place,
        // so a later call can still drain them.
        if (!XMediatorToggles.isInstanceCachingEnabled) {
            return null
        }
        val discarded = ArrayList<CachedInstance>()
        // The queue is drained by polling until empty. Another thread may take the last element
        // between the check and the poll, so a null from poll is simply skipped.
        while (discardedInstances.isNotEmpty()) {
            discardedInstances.poll()?.let { discarded.add(it) }
        }

        logDiscarded(discarded)

        return discarded
    }

    private fun logDiscarded(discarded: ArrayList<CachedInstance>) {
        if (discarded.isEmpty()) {
            XMediatorLogger.debug(Category.discardedInstances) { noDiscardedMessage() }
        } else {
            XMediatorLogger.info(Category.discardedInstances) { discardedReportMessage(discarded) }
        }
    }
}

private fun noDiscardedMessage() = "Discarded cached instances repository - No discarded instances found."

private fun discardedReportMessage(discarded: List<CachedInstance>) =
    "Discarded cached instances repository - Reporting ${discarded.size} discarded instances: ${
        discarded.joinToString { instance ->
            buildString {
                append("[id=${instance.id}")
                append(", lossEcpm=${instance.lossEcpm}")
                append(", notifyParams=")
                append("${instance.notifyParams}")
                append("]")
            }
        }
    }"

private fun noAddedMessage() = "Discarded cached instances repository - No discarded instances to add."

private fun addingMessage(instances: List<CachedInstance>) =
    "Discarded cached instances repository - Adding ${instances.size} discarded instances: ${
        instances.joinToString { instance ->
            buildString {
                append("[id=${instance.id}")
                append(", lossEcpm=${instance.lossEcpm}")
                append(", notifyParams=")
                append("${instance.notifyParams}")
                append("]")
            }
        }
    }"
