/*
 * Keeps an ad cache filled by starting placement loads through a fill manager. Every change to the
 * fill manager and the pending list goes through serialExecutor, so those changes happen one at a
 * time. Fill requests that arrive before start are queued and replayed when start runs. Expiry and
 * removal events, load results and delayed retries all lead into retryFills. retryFills starts as
 * many chosen slots as free concurrency allows; when it starts none, it asks the manager for a
 * delay and schedules another try.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Coordinates all logic around concurrency, ad expiration and load retries in a serial way.
 */
internal class AdRepositoryFillerServiceDefault(
    adCacheType: AdCacheType,
    private val placementLoader: PlacementLoader,
    private val fillManagerFactory: FillManagerFactory,
    contextHolder: ContextHolder,
    private val timeSource: ReadinessGate,
    adCacheListenerManager: AdCache,
    private val fillTracker: FillTracker,
) : AdRepositoryFillerService, AdCache.AdCacheListener {

    /**
     * Owns the list of delayed retry tasks and tells whether retries may run now, using its
     * running state and network availability.
     */
    private val retryService: RetryCoordinator = createRetryCoordinator(contextHolder, adCacheType, timeSource)
    /**
     * Only actions run through this runner may touch fillManager slots or pendingFills.
     */
    private val serialExecutor: ActionRunner = AsyncActionRunner()
    private val loadExecutor: ActionRunner = AsyncActionRunner()
    private val isDeferredStartEnabled: () -> Boolean = {
        XMediatorToggles.isAdRepositoryDeferredStartEnabled
    }
    private val logTag: String = "$adCacheType(filler)"
    /**
     * Built from an empty config so that cache events arriving before start still find a manager;
     * start replaces it with one built from the real config.
     */
    private var fillManager = fillManagerFactory.create(
        AdEntry(
            adUnitIds = emptyList(),
            fillStrategy = emptyList(),
            cacheSize = CacheSize(0, 0),
            currentDelayBetweenLoads = RetryPolicy(1000L, 2, 2),
            concurrency = LoadConcurrency(0),
            adCacheType = adCacheType,
            isTabletSupported = false
        )
    )
    /**
     * With SupervisorJob, one failing fill coroutine does not cancel the other coroutines launched
     * in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + contextHolder.coroutineContext.value)
    /**
     * Set only inside a serial action, so onFillRequest sees either before-start queuing or
     * after-start requesting, never a mix.
     */
    private val started = AtomicBoolean(false)
    /**
     * Ad unit ids requested before start, in arrival order; a repeated request adds the id again.
     */
    private val pendingFills = mutableListOf<String>()

    override fun toString(): String {
        return "AdRepositoryFillerServiceDefault"
    }

    init {
        // The listener is registered at construction, so onExpired and onRemoved can fire before
        // start has run.
        adCacheListenerManager.addListener(this)
    }

    override fun onExpired(event: AdEvents.AdEvent) {
        scope.launch {
            serialExecutor.runAction("") {
                val adId = event.ad.adUnitId
                // An expired ad is first dropped as removed and then marked expired, before slots
                // are picked again.
                fillManager.onAdRemoved(adId)
                fillManager.onAdExpired(adId)
                retryFills()
            }
        }
    }

    override fun onRemoved(event: AdEvents.AdEvent) {
        scope.launch {
            serialExecutor.runAction("") {
                val adId = event.ad.adUnitId
                fillManager.onAdRemoved(adId)
                retryFills()
            }
        }
    }

    override suspend fun start(config: AdEntry) {
        debugLog(logTag) { "start filler with $config" }

        // The manager is swapped before the serial action, so the replayed fills and the first
        // notify use the new config.
        fillManager = fillManagerFactory.create(config)

        serialExecutor.runAction("") {
            // The flag is set in the same serial action that replays the queue, so no request can
            // be queued after the replay and then never sent.
            started.set(true)
            replayPendingFills()
            startFill()
        }
    }

    override suspend fun cancelFill(adId: String) {
        serialExecutor.runAction("") {
            // Removes only the first queued copy of the id; after start the queue is empty, so
            // this has no effect.
            pendingFills.remove(adId)
        }
    }

    override suspend fun onFillRequest(adId: String) {
        serialExecutor.runAction("") {
            if (started.get()) {
                fillManager.requestFill(adId)
            } else {
                pendingFills.add(adId)
            }
        }
    }

    /**
     * Runs inside the serial action started by fillAction. Only a RUNNING slot goes back to IDLE
     * with NORMAL priority, but listeners are notified in every case.
     */
    suspend fun onLoadSuccess(adId: String) {
        debugLog(logTag) { "load success $adId" }

        val manager = fillManager
        manager.slots[adId]
            ?.takeIf { it.status == FillManager.Status.RUNNING }
            ?.let {
                manager.slots[adId] = it.copy(
                    status = FillManager.Status.IDLE,
                    priority = FillManager.Priority.NORMAL,
                    updatedAt = manager.clock.now()
                )
            }
        manager.notifyChanged()
    }

    suspend fun onLoadFailure(adId: String, error: AdError2) {
        debugLog(logTag) { "load failure $adId with error $error" }

        val manager = fillManager
        when (error) {
            is AdError2.NoFill -> {
                // If this placement has won before, a no-fill counts as an ordinary load failure.
                // Otherwise the slot is parked with NO_FILL priority and the backoff grows.
                val hasWonBefore = manager.hasWonBefore.invoke()
                if (hasWonBefore) {
                    manager.onLoadFailed(adId)
                } else {
                    manager.slots[adId]
                        ?.takeIf { it.status == FillManager.Status.RUNNING }
                        ?.let {
                            manager.slots[adId] = it.copy(
                                status = FillManager.Status.IDLE,
                                priority = FillManager.Priority.NO_FILL,
                                updatedAt = manager.clock.now()
                            )
                        }
                    // A growing backoff keeps currentDelay above zero, which holds back NO_FILL
                    // and FAILED retries in retryFills.
                    manager.retryState.backoff.onFailure()
                    manager.notifyChanged()
                }
            }

            else -> {
                manager.onLoadFailed(adId)
            }
        }
    }

    private suspend fun startFill() {
        // Listeners are notified first; then a retry is scheduled if the manager reports a delay.
        fillManager.notifyChanged()
        awaitRetryDelay()
    }

    /**
     * Schedules a retry when the fill manager reports a delay.
     */
    private suspend fun awaitRetryDelay() {
        val retryDelay = fillManager.nextRetryDelay()
        if (retryDelay != null) {
            scheduleRetry(retryDelay)
        }
    }

    private fun scheduleRetry(retryAfter: Duration) {
        // The tracker is told before the task exists, even if the task is paused right away below.
        fillTracker.onRetryScheduled(retryAfter.inWholeMilliseconds)
        debugLog(logTag) {
            "waiting to retry ${retryAfter.toString(DurationUnit.SECONDS, 2)} seconds"
        }
        val delayMillis = retryAfter.inWholeMilliseconds
        // The timer fires outside the serial executor, so the retry enters it again before
        // touching slots.
        val retry: suspend () -> Unit = { serialExecutor.runAction("") { retryFills() } }
        val task = DelayedTask(retryService.scope.coroutineContext)
        task.schedule(delayMillis) {
            // The task removes itself before it runs, so tasks only holds retries that are still
            // waiting.
            retryService.tasks.remove(task)
            retry()
        }
        retryService.tasks.add(task)
        // Paused right away while the coordinator is stopped or, with network-aware retries, offline.
        if (!retryService.isRunning ||
            XMediatorToggles.isNetworkAwareRetryEnabled && !retryService.isNetworkAvailable
        ) {
            task.isScheduled = false
            task.job?.cancel()
        }
    }

    /**
     * Requests every pending fill, then clears the list.
     */
    private suspend fun replayPendingFills() {
        if (pendingFills.isEmpty()) return
        debugLog(logTag) { "replaying ${pendingFills.size} pending fills" }
        pendingFills.forEach { adUnitId ->
            fillManager.requestFill(adUnitId)
        }
        // Cleared after the loop, so every queued id has been requested once before the list
        // empties.
        pendingFills.clear()
    }

    private suspend fun retryFills() {
        fillTracker.onRetryStarted()
        retryService.logger?.invoke("RetryService is canceled")
        // Every waiting retry is cancelled, so at most the one scheduled at the end of this pass
        // stays pending.
        for (task in retryService.tasks) {
            task.cancel()
        }

        val manager = fillManager
        val nextFills: List<String>? = if (manager.isStarted.get()) {
            // Free loads are maxLoads minus running slots. For example, with maxLoads 3 and one
            // slot RUNNING, two new loads may start.
            val freeLoads = manager.config.concurrency.maxLoads -
                manager.slots.values.filter { it.status == FillManager.Status.RUNNING }.size
            val ads = manager.adStore.getAll()
            // New loads start only while the stored ad count is below the cache's max size.
            if (freeLoads > 0 && ads.size < manager.config.cacheSize.max) {
                // Lowest priority among the running loads, NONE when nothing runs.
                val lowestRunning = manager.slots.values
                    .filter { it.status == FillManager.Status.RUNNING }
                    .minOfOrNull { it.priority } ?: FillManager.Priority.NONE
                // Picked in order: HIGH slots, then slots ranked below the lowest running
                // priority, then retries. NO_FILL retries are tried only while the cache is under
                // its min size; FAILED retries come after them. Priorities are compared by their
                // order in Priority.
                val candidates = manager.slotsWith(FillManager.Priority.HIGH, ads)
                    ?: manager.slotsBelow(lowestRunning, ads)
                    ?: run {
                        val noFillRetry = if (FillManager.Priority.NO_FILL > lowestRunning &&
                            ads.size < manager.config.cacheSize.min
                        ) {
                            manager.slotsWith(FillManager.Priority.NO_FILL, ads)
                        } else {
                            null
                        }
                        val retry = noFillRetry
                            ?: if (FillManager.Priority.FAILED > lowestRunning) {
                                manager.slotsWith(FillManager.Priority.FAILED, ads)
                            } else {
                                null
                            }
                        // Retries only start once the backoff has run out.
                        retry?.takeIf { manager.retryState.backoff.currentDelay() == 0L }
                    }
                if (candidates != null) {
                    // For example, five candidates and two free loads start only the first two
                    // candidates.
                    val toStart = candidates.take(freeLoads)
                    for (slot in toStart) {
                        manager.slots[slot.adUnitId] = slot.copy(
                            status = FillManager.Status.RUNNING,
                            updatedAt = manager.clock.now()
                        )
                    }
                    manager.refresh(ads)
                    toStart.map { it.adUnitId }
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }

        // When nothing can start, another pass is scheduled only if the manager reports a delay.
        if (nextFills == null) {
            awaitRetryDelay()
            return
        }

        for (adId in nextFills) {
            fillTracker.onFillStarted(adId)
            // Each load runs on scope outside the serial executor, so other actions are not held
            // up while it loads.
            scope.launch { fillAction(adId) }
        }
    }

    private suspend fun fillAction(adId: String) {
        // A null error means the load succeeded. The result is handled back inside the serial
        // executor.
        val error = placementLoader.load(adId)
        serialExecutor.runAction("") {
            if (error == null) {
                onLoadSuccess(adId)
            } else {
                onLoadFailure(adId, error)
            }
        }
    }
}
