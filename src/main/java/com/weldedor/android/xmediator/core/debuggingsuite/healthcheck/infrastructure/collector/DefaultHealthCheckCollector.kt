/*
 * Turns SDK callbacks into timestamped health-check events and analyzes them in the background.
 * Each public callback builds its event through dispatchEvent, which drops it while the gate is
 * Disabled and otherwise queues it on an unbounded channel. One coroutine, started at
 * construction, takes events off the channel in order and appends each to the repository. When the
 * gate is enabled with analysis on, it then runs the analyzer over the whole stored history,
 * stores the issues, logs a per-severity summary, lets the report service auto-publish and may
 * notify the badge. Callers only touch the gate and the channel; all repository and analysis work
 * happens in the consumer coroutine.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.collector

import android.content.Context
import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.api.entities.PurchaseEvent
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.domain.mediation.adapters.DebuggingSuiteSupport
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.badge.HealthCheckBadgeNotifier
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.collector.HealthCheckCollector
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdClosedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdCreatedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdOpportunityTrackedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdShownEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.AdapterAlreadyInitializedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.EventTrackedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.HealthCheckEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitCompletedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitFailedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.InitStartedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.IsAdSpaceCappedCheckedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.IsInitializedCheckedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.IsReadyCheckedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.LoadRequestedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.PurchaseTrackedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.SdkInterface
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.event.UserPropertiesChangedEvent
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateResolver
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.healthCheck
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.report.HealthCheckReportService
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueSeverity
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckIssueState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckRepository
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.infrastructure.analyzer.HealthCheckAnalyzerFactory
import com.weldedor.android.xmediator.core.internal.AdQualityConfig
import com.weldedor.android.xmediator.core.internal.Clock
import com.weldedor.android.xmediator.core.internal.MediationNetwork
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The default scope uses a SupervisorJob, so a failed child does not cancel the scope. Its IO
 * dispatcher view is limited to parallelism 1. The scope is only used to launch the consumer and
 * is not kept as a field, so nothing in this class ever cancels it.
 */
internal class DefaultHealthCheckCollector(
    private val gateResolver: HealthCheckGateResolver,
    private val timeProvider: Clock,
    private val analyzerFactory: HealthCheckAnalyzerFactory,
    private val repository: HealthCheckRepository,
    private val reportService: HealthCheckReportService,
    private val badgeNotifier: HealthCheckBadgeNotifier,
    private val appContext: Context,
    coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))
) : HealthCheckCollector {

    /**
     * With UNLIMITED capacity, trySend cannot fail for lack of space and never suspends the
     * caller. Nothing here closes the channel, so every event that passes the gate check in
     * dispatchEvent is queued.
     */
    private val eventChannel = Channel<HealthCheckEvent>(Channel.UNLIMITED)

    init {
        // The for loop suspends while the channel is empty and ends only if the channel is closed
        // or the scope is cancelled. So this single coroutine consumes events for the collector's
        // whole lifetime, one at a time and in send order.
        coroutineScope.launch {
            for (event in eventChannel) {
                XMediatorLogger.debug(Category.healthCheck) { "Collecting event: $event" }
                // The event is stored before the gate is read, so it stays in the history even
                // when analysis is off. A later analysis run still sees it, because the analyzer
                // reads every stored event.
                repository.appendEvent(event)
                // The gate is read again when the event is consumed, not when it was dispatched,
                // because its value may have changed in between. An event queued while analysis
                // was on is only stored if analysis has since been turned off.
                val gate = gateResolver.gateState.value
                if (gate is HealthCheckGateState.Enabled && gate.analysisEnabled) {
                    // Analysis runs once per consumed event over the full stored history, so each
                    // run costs more as events pile up.
                    analyzeAndProject()
                }
            }
        }
    }

    /**
     * Each callback hands dispatchEvent a builder lambda, and `it` there is the timestamp
     * dispatchEvent supplies.
     */
    override fun adClosed(sdkInterface: SdkInterface, placementId: String?, adType: AdType) =
        dispatchEvent { adClosedEvent(sdkInterface, placementId, adType, it) }

    override fun adCreated(sdkInterface: SdkInterface, placementId: String, adType: AdType) =
        dispatchEvent { adCreatedEvent(sdkInterface, placementId, adType, it) }

    override fun adOpportunityTracked(sdkInterface: SdkInterface, adOpportunityEvent: AdOpportunityEvent) =
        dispatchEvent { adOpportunityTrackedEvent(sdkInterface, adOpportunityEvent, it) }

    override fun adShown(sdkInterface: SdkInterface, placementId: String?, adType: AdType, adSpace: String?) =
        dispatchEvent { adShownEvent(sdkInterface, placementId, adType, adSpace, it) }

    override fun adapterAlreadyInitialized(sdkInterface: SdkInterface, name: String) =
        dispatchEvent { adapterAlreadyInitializedEvent(sdkInterface, name, it) }

    override fun eventTracked(sdkInterface: SdkInterface, appEvent: AppEvent) =
        dispatchEvent { eventTrackedEvent(sdkInterface, appEvent, it) }

    /**
     * First probes every partner adapter for an SDK that is already initialized, then reports the
     * init completion.
     */
    override fun initCompleted(sdkInterface: SdkInterface, partners: List<AdQualityConfig>) {
        partners.forEach { partner ->
            val support = try {
                // Reflective creation needs a no-argument constructor. A missing class, a failing
                // constructor or any other Exception yields null. A class that does not implement
                // DebuggingSuiteSupport yields null through the safe cast. In every one of these
                // cases the partner is skipped.
                Class.forName(partner.adapterClassName).newInstance() as? DebuggingSuiteSupport
            } catch (e: Exception) {
                null
            }
            // Comparing with true makes a null support count as not initialized, so only a
            // successful probe that reports true goes on.
            val initialized = support?.isBaseSdkInitialized(appContext) == true
            // med_key must be a String. It is lowercased with Locale.ENGLISH so the device locale
            // cannot change the result (a Turkish locale, for example, would lowercase "I"
            // differently), then matched against each network key. For example, "Abc" matches a
            // network whose key is "abc". A missing key, a non-String value or no match emits
            // nothing. The event always uses SdkInterface.Simplified and the network's own key,
            // not the caller's sdkInterface or the raw med_key.
            if (initialized) {
                (partner.parameters["med_key"] as? String)
                    ?.let { medKey -> MediationNetwork.all.firstOrNull { it.key == medKey.lowercase(Locale.ENGLISH) } }
                    ?.let { adapterAlreadyInitialized(SdkInterface.Simplified, it.key) }
            }
        }
        // Dispatched after the partner loop, so on the calling thread the adapter events enter the
        // FIFO channel before InitCompleted.
        dispatchEvent { initCompletedEvent(sdkInterface, it) }
    }

    override fun initFailed(sdkInterface: SdkInterface) =
        dispatchEvent { initFailedEvent(sdkInterface, it) }

    override fun initStarted(sdkInterface: SdkInterface, initSettings: InitSettings, appKey: String?) =
        dispatchEvent { initStartedEvent(sdkInterface, initSettings, appKey, it) }

    override fun isAdSpaceCappedChecked(sdkInterface: SdkInterface, adSpace: String, adType: AdType, result: Boolean) =
        dispatchEvent { isAdSpaceCappedCheckedEvent(sdkInterface, adSpace, adType, result, it) }

    override fun isInitializedChecked(sdkInterface: SdkInterface, result: Boolean) =
        dispatchEvent { isInitializedCheckedEvent(sdkInterface, result, it) }

    override fun isReadyChecked(sdkInterface: SdkInterface, placementId: String?, adType: AdType, result: Boolean) =
        dispatchEvent { isReadyCheckedEvent(sdkInterface, placementId, adType, result, it) }

    override fun loadRequested(sdkInterface: SdkInterface, placementId: String, adType: AdType) =
        dispatchEvent { loadRequestedEvent(sdkInterface, placementId, adType, it) }

    override fun purchaseTracked(sdkInterface: SdkInterface, purchaseEvent: PurchaseEvent) =
        dispatchEvent { purchaseTrackedEvent(sdkInterface, purchaseEvent, it) }

    override fun userPropertiesChanged(sdkInterface: SdkInterface, userProperties: UserProperties) =
        dispatchEvent { userPropertiesChangedEvent(sdkInterface, userProperties, it) }

    private companion object {
        fun initStartedEvent(
            sdkInterface: SdkInterface,
            initSettings: InitSettings,
            appKey: String?,
            timestamp: Long
        ): HealthCheckEvent {
            // userId is null when no user properties were set, and isCMPAutomationEnabled falls
            // back to false when there is no consent information.
            return InitStartedEvent(
                timestamp = timestamp,
                sdkInterface = sdkInterface,
                isTestMode = initSettings.test,
                isDebugging = initSettings.verbose,
                userId = initSettings.userProperties?.userId,
                applicationKey = appKey,
                isCMPAutomationEnabled = initSettings.consentInformation?.isCMPAutomationEnabled ?: false
            )
        }

        fun initFailedEvent(sdkInterface: SdkInterface, timestamp: Long) =
            InitFailedEvent(timestamp, sdkInterface)

        fun loadRequestedEvent(sdkInterface: SdkInterface, placementId: String, adType: AdType, timestamp: Long): HealthCheckEvent {
            return LoadRequestedEvent(
                timestamp = timestamp,
                sdkInterface = sdkInterface,
                placementId = placementId,
                adType = adType
            )
        }

        fun isReadyCheckedEvent(sdkInterface: SdkInterface, placementId: String?, adType: AdType, result: Boolean, timestamp: Long): HealthCheckEvent {
            return IsReadyCheckedEvent(
                timestamp = timestamp,
                sdkInterface = sdkInterface,
                placementId = placementId,
                adType = adType,
                result = result
            )
        }

        fun adCreatedEvent(sdkInterface: SdkInterface, placementId: String, adType: AdType, timestamp: Long): HealthCheckEvent {
            return AdCreatedEvent(
                timestamp = timestamp,
                sdkInterface = sdkInterface,
                placementId = placementId,
                adType = adType
            )
        }

        fun initCompletedEvent(sdkInterface: SdkInterface, timestamp: Long) =
            InitCompletedEvent(timestamp, sdkInterface)

        fun userPropertiesChangedEvent(sdkInterface: SdkInterface, userProperties: UserProperties, timestamp: Long): HealthCheckEvent {
            // An empty custom-property map is stored as null, so "no properties" has a single
            // representation in the event.
            return UserPropertiesChangedEvent(
                timestamp = timestamp,
                sdkInterface = sdkInterface,
                userId = userProperties.userId,
                customProperties = userProperties.customProperties.getAll().takeIf { it.isNotEmpty() }
            )
        }

        fun eventTrackedEvent(sdkInterface: SdkInterface, event: AppEvent, timestamp: Long): HealthCheckEvent {
            // properties becomes null both when the event has none and when its map is empty, so
            // the two cases cannot be told apart later.
            return EventTrackedEvent(
                timestamp = timestamp,
                sdkInterface = sdkInterface,
                name = event.name,
                properties = event.properties?.getAll()?.takeUnless { it.isEmpty() }
            )
        }

        fun purchaseTrackedEvent(sdkInterface: SdkInterface, event: PurchaseEvent, timestamp: Long): HealthCheckEvent {
            return PurchaseTrackedEvent(
                timestamp = timestamp,
                sdkInterface = sdkInterface,
                productId = event.sku,
                name = event.name,
                price = "${event.amount.toString()} ${event.currency}"
            )
        }

        fun adShownEvent(sdkInterface: SdkInterface, placementId: String?, adType: AdType, adSpace: String?, timestamp: Long): HealthCheckEvent {
            return AdShownEvent(
                timestamp = timestamp,
                sdkInterface = sdkInterface,
                placementId = placementId,
                adType = adType,
                adSpace = adSpace
            )
        }

        fun adClosedEvent(sdkInterface: SdkInterface, placementId: String?, adType: AdType, timestamp: Long): HealthCheckEvent {
            return AdClosedEvent(
                timestamp = timestamp,
                sdkInterface = sdkInterface,
                placementId = placementId,
                adType = adType
            )
        }

        fun isAdSpaceCappedCheckedEvent(sdkInterface: SdkInterface, adSpace: String, adType: AdType, result: Boolean, timestamp: Long): HealthCheckEvent {
            return IsAdSpaceCappedCheckedEvent(
                timestamp = timestamp,
                sdkInterface = sdkInterface,
                adSpace = adSpace,
                adType = adType,
                result = result
            )
        }

        fun isInitializedCheckedEvent(sdkInterface: SdkInterface, result: Boolean, timestamp: Long): HealthCheckEvent {
            return IsInitializedCheckedEvent(
                timestamp = timestamp,
                sdkInterface = sdkInterface,
                result = result
            )
        }

        /**
         * Only the ad type and ad space are carried over from the opportunity event.
         */
        fun adOpportunityTrackedEvent(sdkInterface: SdkInterface, adOpportunityEvent: AdOpportunityEvent, timestamp: Long): HealthCheckEvent {
            return AdOpportunityTrackedEvent(
                timestamp = timestamp,
                sdkInterface = sdkInterface,
                adType = adOpportunityEvent.adType,
                adSpace = adOpportunityEvent.adSpace
            )
        }

        fun adapterAlreadyInitializedEvent(sdkInterface: SdkInterface, name: String, timestamp: Long): HealthCheckEvent {
            return AdapterAlreadyInitializedEvent(
                timestamp = timestamp, sdkInterface = sdkInterface, adapterName = name
            )
        }

        /**
         * Logged by dispatchEvent each time an event is dropped while the gate is Disabled.
         */
        fun disabledMessage(): String = "HealthCheck disabled, ignoring event"
    }

    /**
     * Callers provide a builder instead of an event, so that while the gate is Disabled no event
     * object is built and no clock read is made.
     */
    private fun dispatchEvent(buildEvent: (timestamp: Long) -> HealthCheckEvent) {
        // Only the Disabled state drops events here. Any other gate state queues them, and the
        // consumer then decides whether analysis runs.
        if (gateResolver.gateState.value is HealthCheckGateState.Disabled) {
            XMediatorLogger.debug(Category.healthCheck) { disabledMessage() }
            return
        }
        // The timestamp is taken on the caller's thread at call time. An event therefore records
        // when its callback happened, even if the consumer is behind.
        val timestamp = timeProvider.now()
        // The result of trySend is not checked; with an unlimited channel that is never closed,
        // sending does not fail.
        eventChannel.trySend(buildEvent(timestamp))
    }

    // region [Analysis]

    private fun analyzeAndProject() {
        // A new analyzer is created for every run, so no analyzer state carries over between
        // events.
        val analyzer = analyzerFactory.create(appContext)
        val issues = analyzer.analyze(repository.events)
        // The repository returns a projection of the stored issues. That projection and the
        // repository's current initFailed flag together make up the state used for publishing and
        // for the badge.
        val projection = repository.updateIssues(issues)
        val state = HealthCheckState.of(projection, repository.initFailed.value)
        // The summary logs the issues just produced by the analyzer, not the projection returned
        // by the repository.
        groupAndLogIssues(issues)
        reportService.autoPublishIfNeeded(state)
        // The gate is read a third time, so a change made during analysis still affects the badge.
        // The badge is notified only when the gate is Enabled with both the debugging suite and
        // auto-badge on. Auto-publish above does not depend on these flags.
        val gate = gateResolver.gateState.value
        if (gate is HealthCheckGateState.Enabled &&
            gate.debuggingSuiteEnabled && gate.autoBadgeEnabled) {
            badgeNotifier.notifyIfNeeded(state)
        }
    }

    private fun groupAndLogIssues(issues: List<HealthCheckIssueState>) {
        // groupBy keeps the analyzer's order within each severity bucket. A severity that no issue
        // has simply has no key in the map.
        val grouped = issues.groupBy { it.severity }
        XMediatorLogger.debug(Category.healthCheck) { analysisSummary(issues, grouped) }
    }

    /**
     * The total counts every issue, but ids are listed only for CRITICAL, WARNING and INFO. For
     * example, critical "a" plus info "b" gives "HealthCheck analysis completed: 2 issues -
     * Critical: a - Warning: (none) - Info: b".
     */
    private fun analysisSummary(issues: List<HealthCheckIssueState>, grouped: Map<HealthCheckIssueSeverity, List<HealthCheckIssueState>>): String {
        return "HealthCheck analysis completed: ${issues.size} issues" +
                " - Critical: ${joinIssueIds(grouped, HealthCheckIssueSeverity.CRITICAL)}" +
                " - Warning: ${joinIssueIds(grouped, HealthCheckIssueSeverity.WARNING)}" +
                " - Info: ${joinIssueIds(grouped, HealthCheckIssueSeverity.INFO)}"
    }

    /**
     * Ids are joined with a bare comma and no space, and a severity absent from the map prints as
     * "(none)".
     */
    private fun joinIssueIds(
        grouped: Map<HealthCheckIssueSeverity, List<HealthCheckIssueState>>,
        severity: HealthCheckIssueSeverity
    ): String = grouped[severity]?.joinToString(",") { it.id } ?: "(none)"

    // endregion
}
