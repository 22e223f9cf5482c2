/*
 * Resolves the waterfall for an ad type from a memory store, then a disk store, then network
 * downloads. loadConfig checks memory without locking. On a miss it takes a mutex and re-checks
 * memory, then disk, then each CDN URL in turn. A fresh download is written to both stores before
 * the matching entry is returned. If every download fails, an expired disk entry is still served,
 * and each returned waterfall is a copy tagged with source "cdn".
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Response

internal class CdnWaterfallSource(
    val api: CdnApi,
    val appKey: String,
    private val configProcessor: AdRequestFactory,
    private val memoryCache: StateStore,
    private val diskCache: StateStore,
    private val clock: Clock,
) {
    /**
     * Serializes the slow path so concurrent callers that miss memory do not each read disk and
     * hit the network; a caller that waited finds the first caller's result in memory.
     */
    private val mutex = Mutex()

    /**
     * Returns null when the ad type is absent from the chosen configuration, or when nothing
     * fresh, stale or downloaded is available.
     */
    suspend fun loadConfig(adType: String): Waterfall? {
        val cachedModel = memoryCache.read()
        // Lock-free fast path; freshness is strict, so with cachedAt 1000, now 61000 and ttl 60 s,
        // the 60 s elapsed is not under the ttl and the entry counts as expired.
        if (cachedModel != null && (clock.now() - cachedModel.cachedAt).toDuration(DurationUnit.MILLISECONDS) < cachedModel.ttl) {
            XMediatorLogger.debug(CdnLogTags.TAG) {
                memoryCacheHitMessage(adType)
            }
            return findConfig(cachedModel.configs, adType)
        }
        return mutex.withLock {
            // Re-read after acquiring the lock, since another coroutine may have filled memory
            // while this one waited.
            val fromMemoryCache = memoryCache.read()
            if (fromMemoryCache != null && (clock.now() - fromMemoryCache.cachedAt).toDuration(DurationUnit.MILLISECONDS) < fromMemoryCache.ttl) {
                XMediatorLogger.debug(CdnLogTags.TAG) { memoryCacheHitDetailMessage(adType) }
                return@withLock findConfig(fromMemoryCache.configs, adType)
            }
            val fromDiskCache = diskCache.read()
            if (fromDiskCache != null && (clock.now() - fromDiskCache.cachedAt).toDuration(DurationUnit.MILLISECONDS) < fromDiskCache.ttl) {
                // Promote the disk entry so later calls take the lock-free path.
                memoryCache.write(fromDiskCache)
                XMediatorLogger.debug(CdnLogTags.TAG) { diskCacheHitMessage(adType) }
                return@withLock findConfig(fromDiskCache.configs, adType)
            }
            val fromCdn = loadFromCdnFallbacks()
            if (fromCdn == null) {
                // All URLs failed, so the disk entry is served even though it is expired, or null
                // if nothing was ever stored; memory is not updated here, so the next call retries
                // the network.
                if (fromDiskCache != null) {
                    XMediatorLogger.debug(CdnLogTags.TAG) { staleCacheFallbackMessage(adType) }
                }
                return@withLock fromDiskCache?.configs?.let { findConfig(it, adType) }
            } else {
                memoryCache.write(fromCdn)
                diskCache.write(fromCdn)
                XMediatorLogger.debug(CdnLogTags.TAG) { newlyCachedMessage(adType) }
                return@withLock findConfig(fromCdn.configs, adType)
            }
        }
    }

    companion object {
        private fun findConfig(
            configs: Map<String, Waterfall>,
            adType: String,
        ): Waterfall? {
            // A missing ad type gives null; otherwise a copy with source set to cdn is returned,
            // leaving the instance in the cached map unchanged.
            return configs[adType]?.copy(source = "cdn")
        }

        private fun memoryCacheHitMessage(adType: String): String {
            return "Returning memory cached configuration for adType $adType"
        }

        private fun memoryCacheHitDetailMessage(adType: String): String {
            return "Returning memory cached configuration for adType $adType"
        }

        private fun diskCacheHitMessage(adType: String): String {
            return "Returning disk cached configuration for adType $adType"
        }

        private fun newlyCachedMessage(adType: String): String {
            return "Returning newly cached configuration for adType $adType"
        }

        private fun staleCacheFallbackMessage(adType: String): String {
            return "CDN refresh failed, serving stale cached configuration for adType: $adType"
        }
    }

    private suspend fun loadFromCdnFallbacks(): SessionState? {
        val cdnUrls =
            listOf(
                "https://primary-store.example/$appKey/android/config.json",
                "https://mirror-one.example/$appKey/android/config.json",
                "https://mirror-two.example/$appKey/android/config.json",
                "https://mirror-three.example/$appKey/android/config.json",
            )

        // URLs are tried in list order and the first non-null result wins; later mirrors are
        // contacted only after earlier ones fail.
        for (url in cdnUrls) {
            val config = fetchFromCdn(url)
            if (config != null) {
                return config
            }
        }
        val allFallbacksFailedMessage = allFallbacksFailedMessage()
        XMediatorLogger.info(CdnLogTags.TAG) { allFallbacksFailedMessage }
        return null
    }

    private suspend fun fetchFromCdn(url: String): SessionState? {
        return try {
            val startedMessage = requestingCdnFallbackMessage(url)
            XMediatorLogger.info(CdnLogTags.TAG) { startedMessage }
            val result = api.fetchConfig(url)
            if (result.isSuccessful) {
                // A successful response with no body ends this URL's attempt with null, so the
                // caller moves on to the next URL.
                val body = result.body() ?: return null
                // ttlSeconds becomes a Duration so it compares directly with the elapsed
                // milliseconds in loadConfig.
                val expiredInDuration = body.ttlSeconds.toDuration(DurationUnit.SECONDS)
                // Each downloaded configuration goes through the processor; the results are not kept.
                for (config in body.waterfalls.values) {
                    configProcessor.create(config, AdLifecycle("", 0, ZeroClock(), null))
                }
                // cachedAt comes from the injected clock, the same one loadConfig measures
                // against.
                SessionState(
                    configs = body.waterfalls,
                    cachedAt = clock.now(),
                    ttl = expiredInDuration,
                )
            } else {
                // A non-2xx status is logged with its code and yields null.
                val failedMessage = cdnFailedWithCodeMessage(result)
                XMediatorLogger.debug(CdnLogTags.TAG) { failedMessage }
                null
            }
        } catch (exception: Exception) {
            // Any exception from logging, the request or processing is turned into null, so one
            // failing URL does not stop the loop.
            val failureMessage = describeCdnRequestFailure(exception)
            XMediatorLogger.error(CdnLogTags.TAG) { failureMessage }
            val exceptionMessage = describeException(exception)
            XMediatorLogger.debug(CdnLogTags.TAG) { exceptionMessage }
            null
        }
    }

    private fun allFallbacksFailedMessage(): String {
        return "All CDN fallback sources failed"
    }

    private fun describeCdnRequestFailure(exception: Exception): String {
        return ErrorFormatter.format(exception, StringBuilder("CDN fallback request failed: "))
    }

    private fun requestingCdnFallbackMessage(url: String): String {
        return "Requesting CDN fallback from: $url"
    }

    private fun cdnFailedWithCodeMessage(response: Response<CdnConfigPayload>): String {
        return "CDN fallback failed with code: ${response.code()}"
    }

    private fun describeException(exception: Exception): String {
        return ErrorFormatter.format(exception, StringBuilder("exception: "))
    }

    /**
     * Clock fixed at 0, used only for the lifecycle handed to the processor during a fetch.
     */
    private class ZeroClock : Clock {
        override fun now(): Long {
            return 0L
        }
    }
}
