/*
 * Watches a banner's visibility flow and reports one impression outcome through a callback: a
 * network impression, or a missing one if stop runs while the shared tracking state says an
 * impression was shown. Either outcome cancels the collection job, drops the callback and marks
 * the tracker Finished.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class BannerImpressionTracker(
    scope: CoroutineScope,
    source: BannerVisibilitySource,
    private val tag: String,
) : ImpressionTracker {

    var state = TrackerState.Created
        private set

    inner class TrackingState(
        val scope: CoroutineScope,
        val source: BannerVisibilitySource,
    ) {
        var impressionShown = false
        var job: Job? = null
    }

    private var impressionCallback: ((ImpressionEvent) -> Unit)? = null
    private val tracking = TrackingState(scope, source)

    override fun start(callback: (ImpressionEvent) -> Unit) {
        log { trackingStartLog() }
        impressionCallback = callback
        // Each emitted visibility value gets a new ShownStateCollector built over the shared
        // tracking state and this tracker, with the value assigned to its state before collect
        // runs.
        tracking.job = tracking.source.beingShownFlow.onEach { shown -> ShownStateCollector(tracking, this).apply { state = shown }.collect() }.launchIn(tracking.scope)
    }

    override fun stop() {
        // Missing is sent before the callback is cleared; once finished, the callback is null, so
        // repeated stop or record calls deliver nothing.
        if (tracking.impressionShown) {
            log { missingImpressionLog() }
            impressionCallback?.invoke(ImpressionEvent.Result.Missing)
        }
        tracking.job?.cancel()
        tracking.job = null
        impressionCallback = null
        state = TrackerState.Finished
    }

    override fun recordNetworkImpression() {
        log { networkImpressionLog() }
        impressionCallback?.invoke(ImpressionEvent.Network)
        tracking.job?.cancel()
        tracking.job = null
        impressionCallback = null
        state = TrackerState.Finished
    }

    override fun isActive(): Boolean = state != TrackerState.Finished

    private fun log(message: () -> String) {
        XMediatorLogger.debug(Category.banner) { "($tag) BannerNetworkBasedImpressionTracker: ${message()}" }
    }

    private fun missingImpressionLog(): String = "record missing impression error"

    private fun networkImpressionLog(): String = "record network impression "

    private fun trackingStartLog(): String = "start tracking "
}
