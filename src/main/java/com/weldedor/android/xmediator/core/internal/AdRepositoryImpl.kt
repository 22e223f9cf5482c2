/*
 * Serves ad lookups for one ad type by suspending each getAd caller until a cache listener reports
 * a hit. launchGetAd opens a fill session, registers an AdCacheObserver with the AdCache and, on a
 * background scope, tells the AdCacheManager about the request. On onAdded, the observer
 * unregisters itself, wraps a promise built from the factory's cache source in a loadable source
 * for its type, and resumes the caller. pendingObservers ties each waiting continuation to its
 * observer, so a cancelled call can unregister it.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.utils.SafeContinuation
import com.drabenex.xmediator.core.utils.wrapCallback
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AdRepositoryImpl(
    contextHolder: ContextHolder,
    private val repository: AdCache,
    private val cache: AdCacheManager,
    private val requestFactory: PromiseFactory,
    private val adType: AdCacheType,
    private val sessionProvider: FillTracker
) : AdRepositoryApi {

    private val logTag = "$adType(adRepository)"

    /**
     * SupervisorJob keeps one failed launch from cancelling the other jobs on this scope.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + contextHolder.lazyContext.value
    )

    /**
     * An entry is removed when its observer delivers a result or when its caller is cancelled.
     */
    private val pendingObservers = ConcurrentHashMap<SafeContinuation<*>, AdCache.AdCacheListener>()

    override suspend fun store(entry: AdEntry) = cache.add(entry)

    override suspend fun getAd(request: AdRequest): Either<AdRepositoryError, GetAdResult> = withContext(Dispatchers.IO) {
        // Captured so the catch block can find the observer registered for this call.
        var pending: SafeContinuation<Either<AdRepositoryError, GetAdResult>>? = null
        try {
            wrapCallback { continuation ->
                pending = continuation
                launchGetAd(request, continuation)
            }
        } catch (e: CancellationException) {
            // On cancellation, the observer is taken out of the map and unregistered from the
            // cache, so a later onAdded does not reach it; the exception is rethrown so
            // cancellation keeps propagating.
            pending?.let { pendingObservers.remove(it) }?.let { repository.removeListener(it) }
            throw e
        }
    }

    override suspend fun onClose(transactionId: String) {
        AdRepositoryLog.logDebug(logTag) { "#onClose $transactionId" }

        cache.release(transactionId)
    }

    private fun launchGetAd(
        request: AdRequest,
        continuation: SafeContinuation<Either<AdRepositoryError, GetAdResult>>
    ) {
        AdRepositoryLog.logDebug(logTag) { "getAd: $request" }

        val session = sessionProvider.newSession()
        val observer = AdCacheObserver(repository, requestFactory, ::onCachedAd, session) { result ->
            pendingObservers.remove(continuation)
            continuation.resume(result.success())
        }
        // Stored before addListener, so a hit or a cancellation that comes right away finds the
        // entry.
        pendingObservers[continuation] = observer

        repository.addListener(observer)
        session.start()

        scope.launch {
            cache.onAdRequested(request.transactionId)
        }
    }

    /**
     * Given to the interstitial source as its callback; it destroys the loadable and releases its
     * transaction on the scope, not on the caller's thread.
     */
    private fun onCachedAd(adEventWithAd: AdEventWithLoadable) {
        scope.launch {
            adEventWithAd.destroy()
            onClose(adEventWithAd.event.transactionId)
        }
    }

    private inner class AdCacheObserver(
        private val repository: AdCache,
        private val requestFactory: PromiseFactory,
        private val onCached: (AdEventWithLoadable) -> Unit,
        private val session: AdSession,
        private val onResult: (GetAdResult) -> Unit,
    ) : AdCache.AdCacheListener {
        override fun onAdded(adTransaction: AdEventWithLoadable.AdEvent) {
            AdRepositoryLog.logDebug("") { "onAdded: cache hit with $adTransaction" }

            session.attach(adType)
            repository.removeListener(this)

            val cache = requestFactory.cacheSource
            val type = requestFactory.callbackSource

            val promise = PromiseFactory.createPromise(cache.peek(), adTransaction).promise

            // Only interstitial sources receive the onCached callback.
            val adSource = when (type) {
                is AdCacheType.Interstitial -> InterstitialLoadableSource(cache, promise, onCached)
                is AdCacheType.Banner -> BannerLoadableSource(cache, promise)
                is AdCacheType.Rewarded -> RewardedLoadableSource(cache, promise)
            }
            onResult(adSource)
        }

        override fun toString(): String = "AdRepositoryCacheObserver"
    }
}
