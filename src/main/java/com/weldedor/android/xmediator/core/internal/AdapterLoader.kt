/*
 * Turns adapter names into MediationLoader instances and caches each one that loads successfully,
 * so later calls reuse it. getOrLoadAdapter checks the cache under a coroutine mutex and calls
 * createAdapter only on a miss. A failed load is returned without being cached, so the next call
 * for that name tries again. createAdapter gets the adapter from the registry and wraps it with
 * the dependencies shared across loaders.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class AdapterLoader(
    private val adapterRegistry: AdapterRegistry,
    private val adapterConfig: AdapterDependencies,
) {
    /**
     * A plain HashMap with no synchronization of its own, so it must only be read or written while
     * holding loadLock.
     */
    private val loadedAdapters = HashMap<String, MediationLoader>()
    private val loadLock = Mutex()

    suspend fun getOrLoadAdapter(adapterName: String): Either<AdapterLoadError, MediationLoader> {
        // The lock is held while the adapter is being created, so concurrent calls for the same
        // name build at most one loader.
        loadLock.withLock {
            val cached = loadedAdapters[adapterName]
            if (cached != null) {
                return cached.success()
            }

            return when (val loaderResult = createAdapter(adapterName)) {
                is Either.Error -> {
                    loaderResult.error.error()
                }

                is Either.Success -> {
                    loadedAdapters[adapterName] = loaderResult.value
                    loaderResult.value.success()
                }
            }
        }
    }

    /**
     * Bypasses both the cache and the lock, so each direct call builds a new MediationLoader.
     */
    fun createAdapter(adapterName: String): Either<AdapterLoadError, MediationLoader> {
        return when (val factoryResult = adapterRegistry.load(adapterName)) {
            is Either.Error -> {
                factoryResult.error.error()
            }

            is Either.Success -> {
                MediationLoader(
                    adapter = factoryResult.value,
                    timeProvider = adapterConfig.timeProvider,
                    isConfigLoadCheckBeforeBidEnabled = adapterConfig.isConfigLoadCheckBeforeBidEnabled,
                    adapterConfig = adapterConfig.adapterConfig,
                    createWindowSessionIdUseCase = adapterConfig.createWindowSessionIdUseCase,
                    monotonicTimeProvider = adapterConfig.monotonicTimeProvider,
                ).success()
            }
        }
    }
}
