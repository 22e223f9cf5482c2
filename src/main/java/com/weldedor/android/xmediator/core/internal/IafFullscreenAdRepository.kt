/*
 * Serves fullscreen ads by waiting until any of several ad caches holds an ad. getAd suspends
 * while startRequest registers one observer on every cache handler, starts a fill session and
 * launches a prefetch for the placement. When a cache adds an event, the observer takes this
 * repository's own cache type if it has an ad, and otherwise asks AdResolver to pick a type from
 * the provider rules. The first winner builds a promise, unregisters from all caches and resumes
 * the caller; preload delegates to the cache manager and onClose only logs.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.utils.SafeContinuation
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.wrapCallback
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class IafFullscreenAdRepository(
    private val adCacheType: AdCacheType,
    private val repository: AdCacheManager,
    private val adCacheHandlers: LinkedHashMap<AdCacheType, AdCache>,
    adCacheConfigs: LinkedHashMap<*, *>,
    private val adProviders: List<IAFConfig.RuleConfig>,
    contextHolder: ContextHolder,
    requestHandler: AdRequestHandler,
    viewability: ViewabilityConfigurationService,
    private val sessionProvider: FillTracker,
) : AdRepositoryApi {

    companion object {

        private fun onCloseMessage(placement: String): String =
            LogMessages.format("#onClose ", placement)

        private fun startMessage(): String =
            "#start"

        private fun adRequestMessage(request: AdRequest3): String =
            "#getAd $request"

        private fun isRequireTargetValueEnabled(): Boolean =
            XMediatorToggles.isIAFForceRequireTargetValueEnabled

        /**
         * Unchecked cast: entries are not checked here, so a map holding other types fails only
         * where an entry is used as K or V.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <K, V> LinkedHashMap<*, *>.typed(): LinkedHashMap<K, V> =
            this as LinkedHashMap<K, V>
    }

    /**
     * SupervisorJob keeps one failed launch, such as a prefetch, from cancelling the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + contextHolder.coroutineContext.value)

    private val cacheManager = IafAdPromiseFactory(
        adCacheType,
        adCacheHandlers,
        adCacheConfigs.typed(),
        scope,
        requestHandler,
        viewability,
        contextHolder,
    )

    private val adResolver = AdResolver(::isRequireTargetValueEnabled)
    private val logTag = "$adCacheType(IAFFullscreenAdRepositoryService)"

    override suspend fun preload(entry: AdEntry) {
        AdRepositoryLog.debug(logTag) { startMessage() }
        repository.preload(entry)
    }

    override suspend fun getAd(request: AdRequest3): Either<AdError2, AdResult> {
        AdRepositoryLog.debug(logTag) { adRequestMessage(request) }
        return wrapCallback { continuation -> startRequest(request, continuation) }
    }

    private fun startRequest(
        request: AdRequest3,
        continuation: SafeContinuation<Either<AdError2, AdResult>>
    ) {
        val session = sessionProvider.createSession()

        // If onAdded has already resolved the request while registration is in progress, the
        // remaining handlers are not registered.
        val observer = MultiAdCacheObserver(adCacheHandlers, session) { assets ->
            continuation.resume(success(assets))
        }.also { observer ->
            adCacheHandlers.values.forEach { handler ->
                if (!observer.notified.get()) handler.addListener(observer)
            }
        }

        session.start()

        // Launched without awaiting, so startRequest returns at once and the caller is resumed
        // only by the observer.
        scope.launch {
            repository.prefetch(request.placementId)
        }
    }

    private data class ResolvedAd(
        val adCacheType: AdCacheType,
        val information: AdEvent,
    )

    private inner class MultiAdCacheObserver(
        private val adCaches: LinkedHashMap<AdCacheType, AdCache>,
        private val sessionCallback: AdSession,
        private val onResolved: (AdResult) -> Unit,
    ) : AdCacheListener {

        /**
         * Set once the request resolves; it guards against late events and against resuming the
         * continuation twice.
         */
        val notified = AtomicBoolean(false)

        override fun onAdded(event: AdEvent) {
            if (notified.get()) return

            // Snapshot of every cache's current events with empty caches dropped, so only types
            // that can serve right now are considered.
            val allAssets = adCacheHandlers
                .mapValues { (_, handler) -> handler.getAll() }
                .filterValues { events -> events.isNotEmpty() }
            // Example: own cache empty and resolver sequence [B, A] with B filled gives B's first
            // event; with sequence [A, B] and A empty, the event is ignored and the observer keeps
            // waiting.
            val resolved = allAssets[adCacheType]?.firstOrNull()?.let { ResolvedAd(adCacheType, it) }
                ?: adResolver.resolve(adProviders, null, allAssets)?.sequence
                    ?.firstOrNull()
                    ?.let { adCacheType ->
                        allAssets[adCacheType]?.firstOrNull()?.let { ResolvedAd(
                            adCacheType,
                            it
                        )
                        }
                    }
                ?: return

            // compareAndSet lets only one concurrent onAdded build the promise; the earlier get()
            // is only a fast exit.
            if (notified.compareAndSet(false, true)) {
                val promise = cacheManager.createPromise(
                    information = resolved.information,
                    providerRules = adProviders,
                    adCacheType = resolved.adCacheType,
                    onResolved = sessionCallback::onResolved
                )
                // Unregister from every cache before resuming the caller, so later adds do not
                // reach this finished observer.
                adCaches.values.forEach { it.removeListener(this) }
                onResolved(promise)
            }
        }

        override fun toString(): String {
            return "MultiAdCacheObserver"
        }
    }

    override suspend fun onClose(placement: String) {
        AdRepositoryLog.debug(logTag) { onCloseMessage(placement) }
    }

}
