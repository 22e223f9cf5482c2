/*
 * Keeps a bounded pool of loaded ads for one cache type and reports every change to the event
 * reporter, the fill tracker and the registered listeners. peek returns the greatest entry by the
 * ads' ordering without removing it. add refuses an instance already held; otherwise it stores the
 * ad, reports the fill, arms its expiry callback, tells listeners and trims the pool to capacity.
 * Entries leave by poll, by expiry or by size eviction, and each path reports in its own way.
 * Listener lists sit in a companion map keyed by cache type, so caches with the same key share
 * them.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class AdCacheImpl(
    private val storage: AdCacheStorage,
    private val capacity: Int,
    private val key: AdCacheType,
    private val adapterTracker: AdapterDisplayer,
    contextHolder: ContextHolder,
    private val eventReporter: AdRepository,
    private val tracker: FillTracker,
) : AdCache {
    init {
        // Replaces any list already stored for this key, so listeners registered through an
        // earlier cache of the same type are dropped.
        observers[key] = CopyOnWriteArrayList()
        // Gives the reporter a lambda, so it reads the live size each time rather than a snapshot
        // taken here.
        eventReporter.put(key, capacity) { storage.items.size }
    }

    override fun peek(): AdEvents.AdEvent? {
        // Only reads: the entry stays cached and no listener is told.
        val result = storage.items.maxOrNull()?.withTag()
        logDebug { "Get best is = $result" }
        return result
    }

    override fun poll(): AdEvents? {
        val result = storage.pop()
        if (result == null) {
            // No AdEvent popped from the cache
            tracker.reportEmptyCacheError()
        }
        logInfo { "Pop best is = $result newSize ${storage.items.size}" }
        logDebug { "Pop best is = $result items in cache = ${storage.getAll().map { it.withTag() }}" }
        // The removal is reported before listeners hear onRemoved, and the adapter display is
        // hidden inside notifyRemoved.
        if (result != null) {
            val event = result.withTag()
            eventReporter.putWithLoadable(key, event, RemovalReason.POPPED, result.instance)
            tracker.reportAdQuantityDecrement(event, FillReason.POPPED)
            notifyRemoved(result)
        }
        return result
    }

    override fun getAll(): ArrayList<AdEvents.AdEvent> = ArrayList(storage.getAll().map { it.withTag() })

    override fun size(): Int = storage.items.size

    override fun isEmpty(): Boolean = storage.items.isEmpty()

    override fun addListener(listener: AdCache.AdCacheListener) {
        val isRegistered = observers[key]?.add(listener)
        logDebug { "Observer = $listener is registered = $isRegistered, total observers = ${observers[key]?.size}" }
        // A new listener is sent onAdded for the current best ad at once. Other listeners are not
        // notified again, and the ad's expiration callback stays as registered when it was added.
        storage.items.maxOrNull()?.let { adEvents ->
            listener.onAdded(adEvents.withTag())
        }
    }

    override fun removeListener(listener: AdCache.AdCacheListener) {
        val result = observers[key]?.remove(listener)
        logDebug { "Observer = $listener is unregister = $result total observers = ${observers[key]?.size}" }
    }

    override fun add(adEvents: AdEvents): Boolean {
        val listInstances =
            storage.getAll().map { it.instance }
        // A duplicate instance is refused, but the size limit is still enforced, so this call can
        // still evict entries.
        if (listInstances.contains(adEvents.instance)) {
            evictOverLimit(capacity)
            logInfo { "Instance $adEvents exists in cache, cache size = ${storage.items.size}" }
            return false
        }
        val result = storage.items.add(adEvents)
        logInfo { "Instance $adEvents is added = $result, cache size = ${storage.items.size}" }
        logDebug { "Instance added = $result, cache = ${storage.getAll()}" }
        if (result) {
            val event = adEvents.withTag()
            eventReporter.putError(key, event)
            tracker.reportFilledAd(event)
            notifyAdded(adEvents)
        }
        // Trimming runs after listeners got onAdded, so an ad just announced can be evicted in the
        // same call.
        evictOverLimit(capacity)
        return result
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAdapterExpired(info: AdapterExpirationInfo, adEvents: AdEvents) {
        removeEntry(adEvents)
    }

    private fun notifyRemoved(adEvents: AdEvents) {
        adapterTracker.hide(adEvents.instance)
        val event = adEvents.withTag()
        logDebug {
            "notify ${observers[key]?.size} observers remove " +
                "${InstanceDescription(event.details.name, event.details.config.id)}"
        }
        observers[key]?.forEach { it.onRemoved(event) }
    }

    private fun notifyAdded(adEvents: AdEvents) {
        val instance = adEvents.instance
        // Marks the ad and arms its expiry timer before listeners see it; when the timer fires,
        // removeEntry takes the ad out.
        adEvents.markCached()
        adapterTracker.showWithCallback(instance, adEvents.expirationDate) { info ->
            onAdapterExpired(info, adEvents)
        }
        logDebug { "notify ${observers[key]?.size} observers added $adEvents" }
        observers[key]?.forEach { it.onAdded(adEvents.withTag()) }
    }

    private fun notifyExpired(adEvents: AdEvents) {
        adapterTracker.hide(adEvents.instance)
        val event = adEvents.withTag()
        logDebug {
            "notify ${observers[key]?.size} observers expired " +
                "${InstanceDescription(event.details.name, event.details.config.id)}"
        }
        observers[key]?.forEach {
            when {
                // With the toggle on, listeners get onRemoved instead of onExpired and cannot tell
                // an expiry from a pop.
                XMediatorToggles.isFixExpirationWithFillOnCloseDisabled -> it.onRemoved(event)
                else -> it.onExpired(event)
            }
        }
    }

    private fun removeEntry(adEvent: AdEvents) {
        // Acts only when the entry is still in storage, so a late expiry for an entry no longer
        // held reports nothing and notifies no one.
        if (storage.items.remove(adEvent)) {
            logDebug { "Instance expired = $adEvent, cache = ${storage.getAll()}" }
            val event = adEvent.withTag()
            eventReporter.putWithLoadable(key, event, RemovalReason.EXPIRED, adEvent.instance)
            tracker.reportAdQuantityDecrement(event, FillReason.EXPIRED)
            notifyExpired(adEvent)
        }
    }

    /**
     * Evicted ads are reported and dropped from the adapter tracker, but listeners get no callback
     * for them, unlike pop and expiry.
     */
    private fun evictOverLimit(limit: Int) {
        val elements = storage.getOverLimit(limit)
        if (elements.isNotEmpty()) {
            logDebug { "removing ${elements.size} size ${storage.items.size}" }
            elements.forEach { adEvents ->
                val event = adEvents.withTag()
                eventReporter.putWithLoadable(key, event, RemovalReason.SIZE_LIMIT_EVICTION, adEvents.instance)
                tracker.reportAdQuantityDecrement(event, FillReason.SIZE_LIMIT_EVICTION)
                adapterTracker.remove(adEvents.instance)
                // Destruction runs on the cache scope; its SupervisorJob keeps one failing destroy
                // from cancelling the others.
                scope.launch {
                    adEvents.instance.destroy()
                }
            }
        }
    }

    /**
     * Both are initialized after the init block, in declaration order, so init must not log or
     * launch coroutines.
     */
    private val logTag = "$key(cache)"
    /**
     * The context is read once, when the cache is built.
     */
    private val scope = CoroutineScope(SupervisorJob() + contextHolder.currentContext.value)

    private inline fun logDebug(
        crossinline message: () -> String,
    ) = XMediatorLogger.debug(AdRepositoryLog.TAG) { "$logTag -> ${message()}" }

    private inline fun logInfo(
        crossinline message: () -> String,
    ) = XMediatorLogger.info(AdRepositoryLog.TAG) { "$logTag -> ${message()}" }

    private companion object {
        /**
         * Shared by every AdCacheImpl and keyed by cache type; CopyOnWriteArrayList lets callbacks
         * iterate while listeners are added or removed.
         */
        val observers = mutableMapOf<AdCacheType, CopyOnWriteArrayList<AdCache.AdCacheListener>>()
    }
}
