/*
 * Records a session event from a waterfall result, then writes its placement id on the owner's
 * dispatcher. The event copies placement, ad type, ecpm and latency, converts the network name
 * with US locale, and stamps the owner's current session count and wall-clock time.
 */
package com.weldedor.android.xmediator.core.internal

import java.util.Locale
import kotlinx.coroutines.withContext

internal class SessionPersister(
    private val inputData: StatsWaterfallResult,
    private val owner: SessionTracker
) {
    suspend fun persist() {
        owner.eventSink.record(
            SessionEvent(
                placementId = inputData.placementId,
                adType = inputData.adType,
                network = LocaleStrings.convert(
                    Locale.US, inputData.network, Locale.US
                ),
                sessionCount = owner.sessionCounter.get(),
                ecpm = inputData.ecpm,
                latencyMs = inputData.latency,
                timestamp = System.currentTimeMillis()
            )
        )
        withContext(owner.dispatcher) {
            writeSessionPlacement(owner, inputData.placementId)
        }
    }
}
