/*
 * Keeps, per loadable, the latest load result and an expiration callback, and relays expirations
 * reported by adapters to an observer and to that callback. showWithCallback adds or updates the
 * entry for Expirable loadables. When a toggle is on, it also attaches an inner listener that
 * routes onExpired into notifyExpired. show drops the entry and detaches that listener. hide does
 * the same or only mutes the callback, depending on another toggle. All these paths share one
 * concurrent map, so they may run from different threads.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracks adapters that were shown and reports expirations back to consumers.
 */
internal class AdExpirationManager(private val observationProvider: () -> ExpirationObserver) :
    AdapterDisplayer {

    /**
     * The loadable instance itself is the key, so lookups rely on Loadable's equals and hashCode.
     */
    private val pendingCallbacks = ConcurrentHashMap<Loadable, PendingExpiration>()

    override fun show(loadable: Loadable) {
        XMediatorLogger.debug(Category.adExpiration) {
            "Dispose called for adapter=${loadable.disposeLoggingString}"
        }

        // Dispose callback by removing from the pending callbacks
        pendingCallbacks[loadable]?.callback = null
        // The callback is nulled before removal. A notifyExpired call that already fetched this
        // entry then finds a null callback when it reaches it, and skips it.
        pendingCallbacks.remove(loadable)
        (loadable as? com.drabenex.xmediator.core.domain.mediation.adapters.Expirable)
            ?.apply {
                // Only a listener installed by this class is cleared; a listener set by other code
                // is left in place.
                if (expirationListener is ExpirationListener) {
                    this.expirationListener = null
                }
            }
    }

    override fun hide(loadable: Loadable) {
        // The toggle is read once, so the log line and the branch below agree.
        val disposeBehaviorEnabled = XMediatorToggles.isAdExpirationReleaseDisposeBehaviorEnabled
        XMediatorLogger.debug(Category.adExpiration) {
            "Release called for adapter=${loadable.disposeLoggingString}, disposeBehaviorEnabled=$disposeBehaviorEnabled"
        }
        // With the toggle on, release acts as a full dispose. Otherwise the entry and its result
        // stay, so notifyExpired still tells the observer but runs no callback until
        // showWithCallback sets one again.
        if (disposeBehaviorEnabled) {
            show(loadable)
        } else {
            // Disable current callback. Rearm it when the adapter is shown again
            pendingCallbacks[loadable]?.callback = null
        }
    }

    override fun showWithCallback(
        loadable: Loadable,
        result: InternalLoadResult,
        callback: (AdapterExpirationInfo) -> Unit,
    ) {
        if (loadable is com.drabenex.xmediator.core.domain.mediation.adapters.Expirable) {
            // The lookup and insert run under the map's monitor, so two concurrent registrations
            // for the same loadable end up sharing one entry object.
            synchronized(pendingCallbacks) {
                // An existing entry is updated in place, so any code holding it sees the new
                // values; computeIfPresent returns null when there was no entry.
                val entry = pendingCallbacks.computeIfPresent(loadable) { _, existing ->
                    existing.apply {
                        this.result = result
                        this.callback = callback
                    }
                }
                if (entry == null) {
                    pendingCallbacks[loadable] = PendingExpiration(result, callback)
                }
            }
            // A listener is attached at most once. If one of this class's listeners is already
            // installed, repeated shows leave it as is. With the toggle off nothing here wires
            // notifyExpired to the adapter.
            if (XMediatorToggles.isAdReportedExpirationEnabled && loadable.expirationListener !is ExpirationListener) {
                loadable.expirationListener = ExpirationListener(loadable)
            }
        }
    }

    /**
     * The observer is told whenever an entry exists, and the callback runs only if not suppressed.
     * Example: with the reload-check toggle on and extras {"should_load_new_ad": false}, only the
     * observer is told. With the key missing, or set to true, the callback runs too.
     */
    fun notifyExpired(
        loadable: Loadable,
        info: AdapterExpirationInfo,
    ) {
        XMediatorLogger.debug(Category.adExpiration) { "Handle expired: $info" }

        val expired = pendingCallbacks[loadable]
        if (expired == null) {
            XMediatorLogger.debug(Category.adExpiration) { "Skipping callback because observation is null" }
            return
        }

        // The provider is called on each expiration rather than captured once at construction.
        observationProvider().onAdapterExpired(expired.result, info)

        // If the flag is enabled and the ad shouldn't be reloaded, skip the callback
        // If shouldLoadNewAd is true, or isAdExpirationReloadCheckFlagEnabled is false, keep normal behavior
        if (XMediatorToggles.isAdExpirationReloadCheckFlagEnabled &&
            info.extras?.get("should_load_new_ad") == false
        ) {
            XMediatorLogger.debug(Category.adExpiration) { "Skipping callback because should_load_new_ad is false" }
            return
        }

        // Exceptions from the callback are logged and swallowed, so they don't propagate back into
        // the adapter's onExpired call.
        expired.callback?.let { callback ->
            runCatching {
                callback(info)
            }.onFailure { throwable ->
                XMediatorLogger.error(Category.adExpiration) {
                    "ExpirationService callback threw: ${throwable.message}"
                }
            }
        }
    }

    /**
     * Gives a string like "MyAdapter@12345"; classes with no simple name, such as anonymous ones,
     * show as "UnknownAdapter".
     */
    private inline val Loadable.disposeLoggingString: String
        get() = "${this::class.simpleName ?: "UnknownAdapter"}@${this.hashCode()}"

    /**
     * Registers an adapter listener when enabled so expirations funnel back
     * through [AdExpirationManager.notifyExpired].
     */
    private inner class ExpirationListener(private val loadable: Loadable) :
        AdapterExpirationListener {
        override fun onExpired(info: AdapterExpirationInfo) {
            notifyExpired(loadable, info)
        }
    }

    /**
     * The fields are mutable because showWithCallback and hide rewrite them in place on the shared
     * entry.
     */
    private class PendingExpiration(
        var result: InternalLoadResult,
        var callback: ((AdapterExpirationInfo) -> Unit)?,
    )
}
