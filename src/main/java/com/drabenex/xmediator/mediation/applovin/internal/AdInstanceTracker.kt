package com.drabenex.xmediator.mediation.applovin.internal

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds at most one live instance per key. Weak references let an ad that was garbage-collected
 * free its key without calling release.
 */
internal class AdInstanceTracker<InstanceAd> {

    private val instances = ConcurrentHashMap<String, WeakReference<InstanceAd>>()

    /**
     * Tries to acquire the instance for use.
     * - If another Ad instance with same Key is still held then
     * the method returns false.
     * - If there is no other Ad instance with same Key held then
     * the instance will be acquired and the method returns true.
     */
    @Synchronized
    fun acquire(key: String, ad: InstanceAd): Boolean =
        if (instances.containsKey(key) && instances[key]?.get() != null) {
            false
        } else {
            XMediatorLogger.debug(LogTags.debugTag) { inUseMessage(key) }
            instances[key] = ad.toWeakReference()
            true
        }

    fun release(key: String, ad: InstanceAd) {
        // Only the current holder, compared with equals, can release the key, so a stale instance
        // cannot free a key another instance now holds.
        if (instances.containsKey(key) && instances[key]?.get()?.equals(ad) == true) {
            XMediatorLogger.debug(LogTags.debugTag) { removedMessage(key) }
            instances.remove(key)
        }
    }

    private fun <InstanceAd> InstanceAd.toWeakReference() =
        WeakReference<InstanceAd>(this)

    companion object {
        private fun inUseMessage(key: String): String = "MaxPreloadedAd: Instance Key: $key added in use"
        private fun removedMessage(key: String): String = "MaxPreloadedAd: Instance Key: $key removed"
    }
}
