/*
 * Turns ad-repository callbacks, memory trim signals, garbage-collection notices and an optional
 * one-minute timer into JSON telemetry lines. Every source goes through enqueueEvent, which stamps
 * the event with whole seconds since the clock's start time and with the receiver's last trim
 * level. Emitting then adds current memory stats and per-cache counts before passing the text to
 * eventSink. put and putResult merge configuration into cacheRegistry entries while locking on
 * that registry's map.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.Application
import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Reports memory telemetry events. Events are queued in a [Channel] and processed by a single consumer.
 *
 * All events are emitted through [eventSink] which defaults to [XMediatorLogger].
 */
@Suppress("TooManyFunctions", "LongParameterList")
internal class MemoryTelemetryReporter(
    application: Application,
    contextHolder: ContextHolder,
    enableGarbageTracking: Boolean,
    enablePeriodicLogging: Boolean,
    private val memoryInfo: TelemetryMemoryInfo,
    private val uptimeClock: UptimeClock,
    private val cacheRegistry: TelemetryCacheRegistry,
    private val eventSink: (String) -> Unit
) : AdRepository {

    /**
     * Wires default collaborators: memory info built from the application, a fresh clock and
     * registry, and a sink that logs at info level under AdRepository.category.
     */
    internal constructor(
        application: Application,
        contextHolder: ContextHolder,
        enableGarbageTracking: Boolean,
        enablePeriodicLogging: Boolean
    ) : this(
        application = application,
        contextHolder = contextHolder,
        enableGarbageTracking = enableGarbageTracking,
        enablePeriodicLogging = enablePeriodicLogging,
        memoryInfo = TelemetryMemoryInfo(application),
        uptimeClock = UptimeClock(),
        cacheRegistry = TelemetryCacheRegistry(),
        eventSink = { XMediatorLogger.info(AdRepository.category) { it } }
    )

    private val intervalMs: Long = 60_000L
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the others, such as
     * the consumer or the periodic loop. The dispatcher comes from contextHolder.
     */
    private val scope = CoroutineScope(contextHolder.context.value + SupervisorJob())
    /**
     * trySend on this channel never suspends. When 256 events are pending, a new one pushes out
     * the oldest unconsumed event instead of being rejected.
     */
    private val eventChannel = Channel<PendingEvent>(capacity = 256, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val trimMemoryReceiver = TrimMemoryReceiver(application) { level -> onTrimMemory(level) }
    /**
     * With tracking off this stays null, so putWithLoadable tracks nothing and reports
     * gc_tracked_count as -1.
     */
    private val garbageTracker: GarbageCollectorTracker? = if (enableGarbageTracking) {
        GarbageCollectorTracker(scope) { entry -> onPostGC(entry) }
    } else null

    /**
     * This block must stay below the property initialisers, because Kotlin runs them in
     * declaration order. Moving it up would launch the consumer and register the receiver before
     * eventChannel and trimMemoryReceiver are assigned.
     */
    init {
        // Single consumer — processes events sequentially
        scope.launch { eventConsumer() }
        if (enablePeriodicLogging) {
            scope.launch { runPeriodicLoop() }
        }
        trimMemoryReceiver.register()
    }

    override fun putAll(list: List<AdCacheType>) {
        enqueueEvent(
            "REPOSITORY_INIT",
            mapOf(
                "configured_ad_cache_types" to list.joinToString(",") { it.toString() },
                "configured_ad_cache_types_count" to list.size
            )
        )
    }

    /**
     * Only priority and cacheSize change. Other fields of an existing entry are kept by copy, and
     * a missing key starts from a default CacheEntry. The lock on the map serialises this
     * read-modify-write with putResult.
     */
    override fun put(adCacheType: AdCacheType, minCacheSize: Int, priority: () -> Int) {
        val key = adCacheType.toString()
        synchronized(cacheRegistry.entries) {
            val current = cacheRegistry.entries[key]
            cacheRegistry.entries[key] = (current ?: TelemetryCacheRegistry.CacheEntry()).copy(
                priority = priority,
                cacheSize = minCacheSize
            )
        }
    }

    /**
     * The same merge as put, but it updates the min size and placement counts and then queues a
     * CACHE_CONFIGURED event.
     */
    override fun putResult(adCacheType: AdCacheType, placementInfo: AdEntry) {
        val key = adCacheType.toString()
        val eagerPlacements = placementInfo.eagerPlacements.size
        val lazyPlacements = placementInfo.lazyPlacements.size
        val minCacheSize = placementInfo.cacheConfig.minCacheSize
        synchronized(cacheRegistry.entries) {
            val current = cacheRegistry.entries[key]
            cacheRegistry.entries[key] = (current ?: TelemetryCacheRegistry.CacheEntry()).copy(
                minCacheSize = minCacheSize,
                eagerPlacements = eagerPlacements,
                lazyPlacements = lazyPlacements
            )
        }
        enqueueEvent(
            "CACHE_CONFIGURED",
            mapOf(
                "ad_cache_type" to adCacheType.toString(),
                "config_eager_placements" to placementInfo.eagerPlacements.size,
                "config_lazy_placements" to placementInfo.lazyPlacements.size,
                "config_min_cache_size" to placementInfo.cacheConfig.minCacheSize,
                "config_max_cache_size" to placementInfo.cacheConfig.maxCacheSize
            )
        )
    }

    override fun putError(adCacheType: AdCacheType, cachedInstance: AdEvent) {
        // Queues an event named AD_ADDED carrying the common ad fields.
        enqueueEvent("AD_ADDED", buildAdEventParams(cachedInstance, adCacheType))
    }

    override fun putWithLoadable(
        adCacheType: AdCacheType,
        event: AdEvent,
        reason: RemovalReason,
        loadable: Loadable?
    ) {
        // An ad is tracked only when a loadable exists and GC tracking is on. The weak reference
        // is created with the tracker's reference queue, and the ad's record is stored under it.
        // The removal time is in whole seconds: 125_900 ms after start gives 125.
        if (loadable != null) {
            val tracker = garbageTracker
            if (tracker != null) {
                val networkInfo = event.networkInstance.networkInfo
                val collectedAd = GarbageCollectedAd(
                    networkInfo.id,
                    networkInfo.networkName,
                    event.loadResult.placementId,
                    adCacheType.toString(),
                    reason.reason,
                    (uptimeClock.elapsedRealtime() - uptimeClock.startTime) / 1000L
                )
                tracker.trackedAds[WeakReference(loadable, tracker.referenceQueue)] = collectedAd
            }
        }
        // gc_tracked_count is the tracker's map size after the insertion above, or -1 when there
        // is no tracker.
        val params = buildAdEventParams(event, adCacheType) + mapOf(
            "removal_reason" to reason.reason,
            "gc_tracked_count" to (garbageTracker?.trackedAds?.size ?: -1)
        )
        enqueueEvent("AD_REMOVED", params)
    }

    private fun buildAdEventParams(event: AdEvent, adCacheType: AdCacheType): Map<String, Any?> {
        val instance = event.networkInstance
        val ecpm = instance.ecpm
        val priority = instance.networkInfo.priority
        return mapOf(
            "ad_cache_type" to adCacheType.toString(),
            "ad_id" to event.networkInstance.networkInfo.id,
            "network_name" to event.networkInstance.networkInfo.networkName,
            "placement_id" to event.loadResult.placementId,
            "ecpm" to ecpm,
            "priority" to priority
        )
    }

    private fun enqueueEvent(eventName: String, fields: Map<String, Any?>) {
        // The result of trySend is ignored, so an event that cannot be queued is silently lost.
        // Uptime truncates: 59_999 ms after start gives 59.
        eventChannel.trySend(
            PendingEvent(
                eventName = eventName,
                uptimeSeconds = (uptimeClock.elapsedRealtime() - uptimeClock.startTime) / 1000L,
                lastTrimLevel = trimMemoryReceiver.lastTrimMemoryLevel,
                fields = fields
            )
        )
    }

    /**
     * Single consumer coroutine — processes events one at a time.
     */
    private suspend fun eventConsumer() {
        // Events are emitted in enqueue order, one at a time, so emitEvent never runs concurrently
        // with itself.
        for (event in eventChannel) {
            emitEvent(event)
        }
    }

    /**
     * The first PERIODIC event arrives one interval after construction. The loop stops only when
     * the scope is cancelled, because delay is cancellable.
     */
    private suspend fun runPeriodicLoop() {
        while (true) {
            delay(intervalMs)
            enqueueEvent("PERIODIC", emptyMap())
        }
    }

    private fun emitEvent(pending: PendingEvent) {
        // Any throwable from building the JSON or from eventSink is logged and swallowed, so one
        // bad event does not end the consumer loop.
        try {
            val json = JSONObject()
            json.put("event_name", pending.eventName)
            json.put("session_uptime_seconds", pending.uptimeSeconds)
            json.put("last_trim_level", pending.lastTrimLevel)
            // The numbers match Android's ComponentCallbacks2 TRIM_MEMORY_* constants. -1 is
            // labelled NONE, and any other value becomes UNKNOWN_ followed by the number, for
            // example UNKNOWN_7.
            json.put(
                "last_trim_level_name",
                when (pending.lastTrimLevel) {
                    -1 -> "NONE"
                    5 -> "TRIM_MEMORY_RUNNING_MODERATE"
                    10 -> "TRIM_MEMORY_RUNNING_LOW"
                    15 -> "TRIM_MEMORY_RUNNING_CRITICAL"
                    20 -> "TRIM_MEMORY_UI_HIDDEN"
                    40 -> "TRIM_MEMORY_BACKGROUND"
                    60 -> "TRIM_MEMORY_MODERATE"
                    80 -> "TRIM_MEMORY_COMPLETE"
                    else -> "UNKNOWN_${pending.lastTrimLevel}"
                }
            )

            // Nulls become JSONObject.NULL so the key stays present, since JSONObject.put with a
            // null value removes the key. Fields are written after the fixed keys, so a field with
            // the same name replaces them. Memory stats and cache counts are written later still
            // and can overwrite fields in turn.
            pending.fields.forEach { (key, value) ->
                json.put(key, value ?: JSONObject.NULL)
            }

            putMemoryStats(json)
            putCacheCounts(json)

            eventSink(json.toString())
        } catch (e: Throwable) {
            // Telemetry failures are only logged
            XMediatorLogger.debug(AdRepository.category) { "Failed to emit memory telemetry event ${pending.eventName}: $e" }
        }
    }

    private fun putMemoryStats(json: JSONObject) {
        // If the snapshot fails, its values fall back to MemorySnapshot.UNKNOWN rather than
        // aborting the whole event.
        val snapshot = runCatching { memoryInfo.getMemorySnapshot() }
            .getOrDefault(MemorySnapshot.UNKNOWN)

        json.put("app_heap_max_mb", snapshot.appHeapMaxMb)
        json.put("app_heap_allocated_mb", snapshot.appHeapAllocatedMb)
        json.put("app_heap_used_mb", snapshot.appHeapUsedMb)
        json.put("app_heap_used_percent", snapshot.appHeapUsedPercent)
        json.put("native_heap_size_mb", snapshot.nativeHeapSizeMb)
        json.put("native_heap_allocated_mb", snapshot.nativeHeapAllocatedMb)
        json.put("sys_total_ram_mb", snapshot.sysTotalRamMb)
        json.put("sys_avail_ram_mb", snapshot.sysAvailRamMb)
        json.put("sys_avail_ram_percent", snapshot.sysAvailRamPercent)
        json.put("sys_threshold_mb", snapshot.sysThresholdMb)
        json.put("sys_is_low_memory", snapshot.sysIsLowMemory)
        json.put("sys_is_low_ram_device", snapshot.sysIsLowRamDevice)
        json.put("sys_memory_class_mb", snapshot.sysMemoryClassMb)
        json.put("sys_large_memory_class_mb", snapshot.sysLargeMemoryClassMb)
        json.put("device_ram_tier", snapshot.deviceRamTier)
    }

    private fun putCacheCounts(json: JSONObject) {
        var totalAds = 0
        // Hyphens in the type name become underscores: type "a-b" yields cache_a_b_count,
        // cache_a_b_min, cache_a_b_max and cache_a_b_state. The total sums count across all types.
        cacheRegistry.snapshot().forEach { (type, state) ->
            json.put("cache_${type.replace('-', '_')}_count", state.count)
            json.put("cache_${type.replace('-', '_')}_min", state.min)
            json.put("cache_${type.replace('-', '_')}_max", state.max)
            json.put("cache_${type.replace('-', '_')}_state", state.state.name)
            totalAds += state.count
        }
        json.put("cache_total_ads_count", totalAds)
    }

    private fun onPostGC(ad: GarbageCollectedAd) {
        enqueueEvent(
            "POST_GARBAGE_COLLECTOR",
            mapOf(
                "ad_id" to ad.adId,
                "network_name" to ad.networkName,
                "placement_id" to ad.placementId,
                "ad_cache_type" to ad.adCacheType,
                "removal_reason" to ad.removalReason,
                "removed_at_uptime_seconds" to ad.removedAtUptimeSeconds
            )
        )
    }

    /**
     * The level argument is not added to the fields. The event carries whatever
     * lastTrimMemoryLevel the receiver reports when enqueueEvent reads it.
     */
    private fun onTrimMemory(level: Int) {
        enqueueEvent(
            "TRIM_MEMORY_RECEIVED",
            mapOf<String, Any?>()
        )
    }

    /**
     * Uptime and trim level are captured at enqueue time, so a delayed emit still reports when the
     * event happened. Memory stats and cache counts, by contrast, are read at emit time.
     */
    private data class PendingEvent(
        val eventName: String,
        val uptimeSeconds: Long,
        val lastTrimLevel: Int,
        val fields: Map<String, Any?>
    )
}
