/*
 * Collects ad-cache metrics for one ad type and builds a MetricsSnapshot on demand, with every
 * read and write guarded by one lock. Events are ignored until start stores the config and the
 * starting time. After that, each load, request, delay, reset and pause event first calls
 * accumulateTime, which charges the time since the previous event to the idle or load-time totals
 * under the old state, and then updates its counters. Request durations are found by matching each
 * finish with the oldest pending start for the same network. Sessions from startSession are inner
 * objects that update the same counters under the same lock.
 */
package com.weldedor.android.xmediator.core.internal

import java.util.ArrayDeque

/**
 * adType is compared with the type passed to a session's close. timeSource supplies every
 * timestamp, and the snapshot reports their differences as milliseconds.
 */
class AdStatsCollector(private val adType: AdCacheType, private val timeSource: Clock) : FillTracker {

    private var priceSum = 0.0
    private var priceCount = 0L
    private var startCount = 0L
    private var requestOkCount = 0L
    /**
     * These three counters are public but are only changed inside the lock, by onRequestFinished
     * and onRequestDelay.
     */
    var requestFailCount = 0L
    var requestErrorCount = 0L
    var delayCount = 0L
    /**
     * Sum of the intervals that passed while inLoad was true.
     */
    private var loadTime = 0L
    /**
     * The part of loadTime during which no load was active.
     */
    private var soloLoadTime = 0L
    private var maxDelay: Long? = null
    /**
     * End of the current delay window. A delay that arrives before this time is not counted again.
     */
    private var nextAllowedTime: Long? = null
    private var resetCount = 0L
    private var sessionCount = 0L
    private var sessionFillCount = 0L

    // Campos para métricas de sesión
    private var sessionTimeSum = 0L
    private var sessionEndCount = 0L
    private var maxSessionTime: Long? = null

    /**
     * Counts sessions closed with an ad type other than adType. The snapshot reports it as
     * unclosedSessionCount.
     */
    private var mismatchCount = 0L
    /**
     * Raised only by countTimeout, and kept apart from the per-network timeoutCount.
     */
    private var timeoutCount = 0L

    // Always access under lock.
    private var started = false
    private var config: AdEntry? = null

    private val lock = Any()

    // --- Campos para régimen de actividad ---
    private var firstTime = 0L
    private var lastTime = 0L
    /**
     * Kept at zero or above, so a finish without a matching start cannot make it negative.
     */
    private var activeLoads = 0
    /**
     * Set on the first load start and never cleared. Idle time and the initial wait are measured
     * only once it is set.
     */
    private var firstLoadTime: Long? = null
    /**
     * Set when the last active load finishes and cleared when the next load starts, so a non-null
     * value means the cache is waiting between cycles.
     */
    private var lastLoadEndTime: Long? = null
    private var activeRequests = 0
    /**
     * Set by onRequestDelay and cleared by reset and pause. While it is true, elapsed time counts
     * as load time and never as idle.
     */
    private var inLoad = false

    // --- Métricas de ciclo de vida ---
    private var loadCycleCount = 0L
    private var waitTimeSum = 0L
    private var maxWaitTime = 0L
    private var idleTime = 0L

    // --- Métricas de flujo de carga ---
    private var loadStartCount = 0L
    private var loadOkCount = 0L
    private var loadFailCount = 0L
    private var loadOtherCount = 0L
    private var ecpmSum = 0.0
    private var maxEcpm: Double? = null
    private var minEcpm: Double? = null

    /**
     * Per-network counters. They are only changed through statsFor while the outer lock is held.
     */
    class NetworkStats {
        var requestCount = 0L
        var successCount = 0L
        var failureCount = 0L
        var timeoutCount = 0L
        var totalTime = 0L
        var timedCount = 0L
        var maxTime: Long? = null
        var priceSum = 0.0
        var priceCount = 0L
        var minPrice: Double? = null
        var maxPrice: Double? = null

        /**
         * Averages are null when there are no samples. For example, totalTime 300 over timedCount
         * 2 gives avgTime 150.0.
         */
        fun toSnapshot() = NetworkStatsSnapshot(
            requestCount = requestCount,
            successCount = successCount,
            failureCount = failureCount,
            timeoutCount = timeoutCount,
            avgTime = if (timedCount > 0) (totalTime.toDouble() / timedCount) else null,
            maxTime = maxTime,
            avgPrice = if (priceCount > 0) priceSum / priceCount else null,
            minPrice = minPrice,
            maxPrice = maxPrice
        )
    }

    private val networkStats = mutableMapOf<String, NetworkStats>()
    /**
     * Creates a zeroed entry the first time a network appears, so any event that names a network
     * makes it show up in the snapshot.
     */
    private fun statsFor(network: String) = networkStats.getOrPut(network) { NetworkStats() }
    /**
     * Per-network queue of request start times, consumed oldest first by onRequestFinished.
     */
    private val pendingStarts = mutableMapOf<String, ArrayDeque<Long>>()
    /**
     * Holds sessions that were filled but not yet closed.
     */
    private val openSessions = mutableSetOf<TrackedSession>()
    /**
     * Holds loads that have started but not finished. The snapshot lists them as recent loads.
     */
    private val recentLoads = mutableListOf<InstanceMetrics>()

    /**
     * Only the first call has an effect. Later calls keep the original config and times.
     */
    override fun start(config: AdEntry) {
        synchronized(lock) {
            if (started) return
            val now = timeSource.now()
            started = true
            this@AdStatsCollector.config = config
            firstTime = now
            lastTime = now
        }
    }

    override fun onLoadStarted(loadable: CacheItem.Loaded) {
        synchronized(lock) {
            if (!started) return
            val now = timeSource.now()
            // Called before activeLoads changes, so the elapsed interval is judged by the state
            // before this event.
            accumulateTime(now)
            if (firstLoadTime == null) {
                firstLoadTime = now
            }
            // A wait is measured only when the cache goes from no active loads to one after an
            // earlier cycle ended. For example, a cycle that ended at 1000 and a start at 1600 add
            // a wait of 600.
            if (activeLoads == 0) {
                lastLoadEndTime?.let { endTime ->
                    val waitTime = maxOf(0L, now - endTime)
                    waitTimeSum += waitTime
                    maxWaitTime = maxOf(maxWaitTime, waitTime)
                    lastLoadEndTime = null // reset it
                }
            }
            activeLoads++

            val load = loadable.adLoad
            val price = load.ecpm

            // loadStartCount
            loadStartCount++
            ecpmSum += price
            // The first price seeds both the min and the max.
            maxEcpm = maxOf(maxEcpm ?: price, price)
            minEcpm = minOf(minEcpm ?: price, price)

            recentLoads.add(
                InstanceMetrics(
                    instanceId = load.instanceLoad.instanceId,
                    adFormat = loadable.adLoad.adFormat(),
                    ecpm = price,
                    network = loadable.adLoadInfo.network
                )
            )

            // NetworkStats
            val networkStats = statsFor(loadable.adLoadInfo.network)
            // Per-network price statistics come from load starts, not from finishes.
            networkStats.priceSum += price
            networkStats.priceCount++
            networkStats.minPrice = minOf(networkStats.minPrice ?: price, price)
            networkStats.maxPrice = maxOf(networkStats.maxPrice ?: price, price)
        }
    }

    override fun onLoadFinished(loadable: CacheItem.Loaded, outcome: LoadOutcome) {
        synchronized(lock) {
            if (!started) return
            val now = timeSource.now()
            accumulateTime(now)

            // wasActive stops an unmatched finish from ending a cycle.
            val wasActive = activeLoads > 0
            activeLoads = maxOf(0, activeLoads - 1)
            // A cycle ends only when the last active load finishes, so overlapping loads count as
            // one cycle.
            if (wasActive && activeLoads == 0 && firstLoadTime != null) {
                lastLoadEndTime = now
                loadCycleCount++
            }
            val load = loadable.adLoad
            val price = load.ecpm
            removeRecentLoad(loadable)

            // Every outcome adds the price to priceSum, so averageAdPrice covers all finished
            // loads. Only the per-outcome counter differs.
            when (outcome) {
                LoadOutcome.Success -> {
                    loadOkCount++
                    priceSum += price
                    priceCount++
                }
                LoadOutcome.Failure -> {
                    loadFailCount++
                    priceSum += price
                    priceCount++
                }
                LoadOutcome.Other -> {
                    loadOtherCount++
                    priceSum += price
                    priceCount++
                }
            }
        }
    }

    override fun onRequestStarted(network: String) {
        synchronized(lock) {
            if (!started) return
            val now = timeSource.now()
            accumulateTime(now)

            // While any request is pending, no time is counted as idle.
            activeRequests++

            pendingStarts.getOrPut(network) { ArrayDeque() }.addLast(now)

            startCount++
            val stats = statsFor(network)
            stats.requestCount++
        }
    }

    override fun onRequestFinished(network: String, outcome: RequestOutcome) {
        synchronized(lock) {
            if (!started) return
            val now = timeSource.now()
            accumulateTime(now)

            activeRequests = maxOf(0, activeRequests - 1)

            // Requests are paired oldest first. Starts at 100 and 250 with finishes at 400 and 500
            // give 300 and 250. A finish with no pending start updates the outcome counters but is
            // not timed.
            val startTime = pendingStarts[network]?.let { if (it.isEmpty()) null else it.removeFirst() }
            if (startTime != null) {
                val stats = statsFor(network)
                val requestLoadTime = maxOf(0L, now - startTime)
                stats.totalTime += requestLoadTime
                stats.timedCount++
                stats.maxTime = maxOf(stats.maxTime ?: requestLoadTime, requestLoadTime)
            }

            val stats = statsFor(network)
            when (outcome) {
                RequestOutcome.Success -> {
                    requestOkCount++
                    stats.successCount++
                }
                RequestOutcome.Failure -> {
                    requestFailCount++
                    stats.failureCount++
                }
                // Error outcomes are recorded in the network's timeoutCount.
                RequestOutcome.Error -> {
                    requestErrorCount++
                    stats.timeoutCount++
                }
            }
        }
    }

    override fun onRequestDelay(delayMs: Long) {
        synchronized(lock) {
            if (!started) return
            val now = timeSource.now()
            accumulateTime(now)

            // Negative delays are treated as 0.
            val delay = maxOf(0L, delayMs)
            val next = nextAllowedTime

            // A delay that arrives inside an open window is not counted and does not change
            // maxDelay, but it still moves the window end to now plus the delay. For example, a
            // delay of 500 at 1000 sets the end to 1500; a delay of 200 at 1200 is not counted and
            // sets the end to 1400.
            if (next == null || now >= next) {
                delayCount++
                maxDelay = maxOf(maxDelay ?: delay, delay)
            }

            nextAllowedTime = now + delay
            inLoad = true
        }
    }

    /**
     * Ends load-time accounting and clears the delay window, so the next delay is counted. All
     * counters are kept.
     */
    override fun reset() {
        synchronized(lock) {
            if (!started) return
            val now = timeSource.now()
            accumulateTime(now)

            inLoad = false
            nextAllowedTime = null
            resetCount++
        }
    }

    /**
     * Unlike reset, this keeps nextAllowedTime, so a delay that arrives before the window ends is
     * still not counted.
     */
    override fun pause() {
        synchronized(lock) {
            if (!started) return
            val now = timeSource.now()
            accumulateTime(now)

            inLoad = false
        }
    }

    /**
     * Before start, this returns NoOpAdSession and sessionCount stays unchanged.
     */
    override fun startSession(): AdSession = synchronized(lock) {
        if (!started) {
            NoOpAdSession
        } else {
            sessionCount++
            TrackedSession(startTime = timeSource.now())
        }
    }

    override fun countTimeout() {
        synchronized(lock) {
            if (!started) return
            timeoutCount++
        }
    }

    /**
     * Returns null before start. It does not advance lastTime or change any totals, so calling it
     * has no effect on later metrics.
     */
    override fun snapshot(): MetricsSnapshot? {
        synchronized(lock) {
            if (!started) return null
            val now = timeSource.now()
            val config = config ?: return null

            // The wait that is still running since the last cycle ended. It is 0 while loads are
            // active.
            val currentWaitTime = lastLoadEndTime?.let { maxOf(0L, now - it) } ?: 0L
            // Uses the same conditions as accumulateTime, so the idle interval not yet charged is
            // added only when accumulateTime would charge it.
            val currentIdleTime = if (firstLoadTime != null && lastLoadEndTime != null && activeLoads == 0 && activeRequests == 0 && !inLoad) {
                maxOf(0L, now - lastTime)
            } else {
                0L
            }

            // The load-time figures also add the running interval. For example, loadTime 2000 with
            // inLoad set, lastTime 5000 and now 5400 reports 2400. The longest wait stays null
            // until a cycle has finished.
            val snap = MetricsSnapshot(
                activeLoadCount = activeLoads,
                config = ConfigSnapshot(
                    configUuid = config.header.configUuid,
                    adFormat = config.header.adFormat,
                    placement = config.placement.id,
                    configLimits = ConfigLimitsSnapshot(
                        ttlMs = config.limits.ttlMs,
                        capacityPerPartner = config.limits.capacityPerPartner,
                        capacityPerAdUnit = config.limits.capacityPerAdUnit
                    ),
                    partners = config.partners.associate { it.name to NetworkEntryValue(it.count, it.limit) },
                    adUnits = config.adUnits.associate { it.name to NetworkEntryValue(it.count, it.limit) }
                ),
                recentLoads = RecentLoadsSnapshot(
                    loads = recentLoads.toList()
                ),
                starvation = StarvationMetrics(
                    initialWaitTimeMs = firstLoadTime?.let { maxOf(0L, it - firstTime) },
                    loadCycleCount = loadCycleCount,
                    waitTimeMs = waitTimeSum + currentWaitTime,
                    longestWaitTimeMs = if (loadCycleCount > 0) maxOf(maxWaitTime, currentWaitTime) else null,
                    idleTimeMs = idleTime + currentIdleTime
                ),
                flow = CacheFlowMetrics(
                    loadStartCount = loadStartCount,
                    loadOkCount = loadOkCount,
                    loadFailCount = loadFailCount,
                    loadOtherCount = loadOtherCount,
                    averageEcpm = if (loadStartCount > 0) ecpmSum / loadStartCount else null,
                    maxEcpm = maxEcpm,
                    minEcpm = minEcpm,
                    averageAdPrice = if (priceCount > 0) priceSum / priceCount else null
                ),
                loadCounters = LoadCountersSnapshot(
                    startCount = startCount,
                    requestOkCount = requestOkCount,
                    requestFailCount = requestFailCount,
                    requestErrorCount = requestErrorCount,
                    networks = networkStats.mapValues { it.value.toSnapshot() }
                ),
                timing = LoadTimingSnapshot(
                    delayCount = delayCount,
                    loadTimeMs = loadTime + if (inLoad) maxOf(0L, now - lastTime) else 0L,
                    soloLoadTimeMs = soloLoadTime + if (inLoad && activeLoads == 0) maxOf(0L, now - lastTime) else 0L,
                    maxDelayMs = maxDelay,
                    resetCount = resetCount
                ),
                session = SessionMetrics(
                    sessionCount = sessionCount,
                    sessionFillCount = sessionFillCount,
                    openSessionCount = openSessions.size.toLong(),
                    averageSessionMs = if (sessionEndCount > 0) sessionTimeSum.toDouble() / sessionEndCount else null,
                    maxSessionMs = maxSessionTime,
                    unclosedSessionCount = mismatchCount
                ),
                timeout = TimeoutMetrics(
                    timeoutCount = timeoutCount
                )
            )

            return snap
        }
    }

    /**
     * Uses the outer lock and counters. startTime is the clock value when startSession created the
     * session.
     */
    inner class TrackedSession internal constructor(private val startTime: Long) : com.weldedor.android.xmediator.core.internal.AdSession {
        private var filled = false
        private var closed = false

        /**
         * Counts at most once per session and is ignored after close.
         */
        override fun fill() {
            synchronized(lock) {
                if (!started || closed || filled) return
                filled = true
                sessionFillCount++
                openSessions.add(this)
            }
        }

        /**
         * Duration is recorded only for filled sessions. The type is checked for every session
         * closed for the first time. A second close is ignored.
         */
        override fun close(requestedAdType: AdCacheType) {
            synchronized(lock) {
                if (!started || closed) return

                if (filled) {
                    openSessions.remove(this)

                    val now = timeSource.now()
                    val duration = maxOf(0L, now - startTime)

                    sessionTimeSum += duration
                    sessionEndCount++
                    maxSessionTime = maxOf(maxSessionTime ?: duration, duration)
                }

                if (requestedAdType != adType) {
                    mismatchCount++
                }
                closed = true
            }
        }
    }

    /**
     * Must be called under the lock. It first looks for an exact match, then falls back to
     * instance and network only. It removes just the first match and does nothing if none is
     * found.
     */
    private fun removeRecentLoad(loadable: CacheItem.Loaded) {
        val instanceId = loadable.adLoad.instanceLoad.instanceId
        val adFormat = loadable.adLoad.adFormat()
        val price = loadable.adLoad.ecpm
        val network = loadable.adLoadInfo.network
        val idx = recentLoads.indexOfFirst { metrics ->
            metrics.instanceId == instanceId &&
                metrics.adFormat == adFormat &&
                metrics.ecpm == price &&
                metrics.network == network
        }.takeIf { it >= 0 }
            ?: recentLoads.indexOfFirst { metrics ->
                metrics.instanceId == instanceId && metrics.network == network
            }
        if (idx >= 0) {
            recentLoads.removeAt(idx)
        }
    }

    /**
     * Must be called under the lock, before the event changes any state. If the clock goes
     * backwards, delta is 0. For example, lastTime 1000 and now 1300 with inLoad set and no active
     * loads add 300 to both loadTime and soloLoadTime.
     */
    private fun accumulateTime(now: Long) {
        val delta = maxOf(0L, now - lastTime)

        // Idle time is accumulated only if we have had at least one load and are currently idle.
        if (firstLoadTime != null && lastLoadEndTime != null && activeLoads == 0 && activeRequests == 0 && !inLoad) {
            idleTime += delta
        }

        // Load time accumulation
        if (inLoad) {
            loadTime += delta
            if (activeLoads == 0) {
                soloLoadTime += delta
            }
        }

        // Moving lastTime forward ensures each interval is charged only once.
        lastTime = now
    }
}
