/*
 * Counts simplified-interface load requests per placement and ad type across the given events, and
 * reports one warning issue when any interstitial, rewarded or app-open placement was loaded more
 * than once. The evaluator keeps no state between calls. Each evaluate pass rebuilds the counts
 * from the full event list, and it returns null when the toggle is off or when nothing repeats.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.analyzer.CheckEvaluator
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.LoadRequestedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueEvidence
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState

/**
 * Detects multiple manual `load()` calls for the same placement+ad type using the simplified API.
 * Activated only when
 * [com.drabenex.xmediator.core.utils.XMediatorToggles.isSingleLoadForSimplifiedAdsEvaluatorEnabled]
 * is true.
 */
class SingleLoadForSimplifiedAdsEvaluator : CheckEvaluator {
    /**
     * Grouping key; data-class equality compares both fields, so loads of one placement under two
     * different ad types are counted separately.
     */
    data class Id(val placementId: String, val adType: AdType)

    override val id: String = "single_load_for_simplified_ads"

    override fun evaluate(events: List<HealthCheckEvent>): HealthCheckIssueState? {
        if (!XMediatorToggles.isSingleLoadForSimplifiedAdsEvaluatorEnabled()) return null
        // Only LoadRequestedEvent entries from the simplified interface with a full-screen ad type
        // survive, and the counts per key then keep only those above one; e.g. three loads of one
        // rewarded placement plus one load of another keeps just the first key, with count 3.
        val callsByPlacement = events
            .filterIsInstance<LoadRequestedEvent>()
            .filter { it.sdkInterface == SdkInterface.Simplified }
            .filter {
                when (it.adType) {
                    // Banners and every other ad type are excluded, so repeated loads of those
                    // never raise this issue.
                    AdType.INTERSTITIAL, AdType.REWARDED, AdType.APP_OPEN -> true
                    else -> false
                }
            }
            .groupingBy { Id(it.placementId, it.adType) }
            .eachCount()
            .filterValues { count -> count > 1 }

        // With no repeated key the caller gets null rather than an issue whose evidence is empty.
        if (callsByPlacement.isEmpty()) return null

        // One issue covers all repeated keys together, with one evidence entry per key carrying
        // its load count.
        return HealthCheckIssueState(
            id = id,
            severity = HealthCheckIssueSeverity.WARNING,
            title = "Multiple load calls for simplified API",
            description = "The simplified API automatically manages ad loading for you. " +
                "After an ad is closed, dismissed, or fails to show, the SDK will auto-load " +
                "the next ad. Only the first manual load call is required, any other new call " +
                "can cause redundant requests. Keep one publisher-initiated load per placement " +
                "per app session.",
            evidence = callsByPlacement.map { (key, count) ->
                HealthCheckIssueEvidence(
                    count = count,
                    info = mapOf(
                        "placementId" to key.placementId,
                        "adType" to key.adType.longName,
                    ),
                )
            },
        )
    }

    companion object
}
