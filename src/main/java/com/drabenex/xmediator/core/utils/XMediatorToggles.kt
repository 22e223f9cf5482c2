/*
 * Holds the set of enabled toggle names and turns each name into a Boolean flag.
 * setInternalToggles replaces the whole set. Every flag getter checks membership again on each
 * read, so a new set takes effect at once and no flag value is cached. Until the first call the
 * set is empty and every flag reads false. Flags marked internal are visible only within this
 * module.
 */
package com.drabenex.xmediator.core.utils

/**
 * The SDK's feature toggles: the server sends the names of the toggles that are on (the init
 * response), [setInternalToggles] stores them, and each flag below is on when its name is among them.
 */
object XMediatorToggles {
    @Volatile
    private var toggles: Set<String> = emptySet()

    /** Replaces the toggles that are on. */
    fun setInternalToggles(enabled: Collection<String>) {
        // toSet copies the input, so later changes to the caller's collection don't reach the
        // toggles, and duplicate names collapse into one. An empty collection turns every flag
        // off.
        toggles = enabled.toSet()
    }

    /** The names of the toggles that are on. */
    fun getAll(): Set<String> = toggles

    /**
     * The match is exact and case-sensitive: "Capping_Enabled" does not turn on capping_enabled.
     */
    internal fun isEnabled(name: String): Boolean = name in toggles

    fun isCMPConsentStringEnabled(): Boolean = isEnabled("cmp_consent_string")

    /**
     * Each flag is a computed getter, not a stored value, so two reads on either side of a
     * setInternalToggles call can give different answers.
     */
    internal val adaptiveBannerEnabled: Boolean get() = isEnabled("adaptive_banner_enabled")
    internal val carrierInfoEnabled: Boolean get() = isEnabled("carrier_info_enabled")
    internal val fullscreenByPassStateMachine: Boolean get() = isEnabled("fullscreen_by_pass_state_machine")
    internal val fullscreenRelaxedStateMachineEnabled: Boolean get() = isEnabled("fullscreen_relaxed_state_machine_enabled")
    internal val sendUserCustomPropertiesToAdapters: Boolean get() = isEnabled("send_user_custom_properties_to_adapters")
    internal val viewabilityEarlyFullKeysMatch: Boolean get() = isEnabled("viewability_early_full_keys_match")
    internal val isGlobalCircuitBreakerEnabled: Boolean get() = isEnabled("global_circuit_breaker_enabled")
    internal val isInstanceCachingEnabled: Boolean get() = isEnabled("instance_caching_enabled")
    internal val isPluginMmpTrackAttributionEnabled: Boolean get() = isEnabled("plugin_mmp_track_attribution_enabled")
    internal val isRequestBodyCompressionEnabled: Boolean get() = isEnabled("request_body_compression_enabled")

    val adRepoMetrics: Boolean get() = isEnabled("ad_repo_metrics")
    val adRepoMetricsLogEmitterEnabled: Boolean get() = isEnabled("ad_repo_metrics_log_emitter_enabled")
    val adapterVersionsEnabled: Boolean get() = isEnabled("adapter_versions_enabled")
    val debuggingSuiteDeveloperSettings: Boolean get() = isEnabled("debugging_suite_developer_settings")
    val devicePropertiesEnabled: Boolean get() = isEnabled("device_properties_enabled")
    val fullscreenCreativeDetectorJson: Boolean get() = isEnabled("fullscreen_creative_detector_json")
    val fullscreenCreativeDetectorWebView: Boolean get() = isEnabled("fullscreen_creative_detector_web_view")
    val initCallbackWaitsForAdapters: Boolean get() = isEnabled("init_callback_waits_for_adapters")
    val isAdExpirationEventEnabled: Boolean get() = isEnabled("ad_expiration_event_enabled")
    val isAdExpirationReleaseDisposeBehaviorEnabled: Boolean get() = isEnabled("ad_expiration_release_dispose_behavior_enabled")
    val isAdExpirationReloadCheckFlagEnabled: Boolean get() = isEnabled("ad_expiration_reload_check_flag_enabled")
    val isAdOpportunityEventTrackerEnabled: Boolean get() = isEnabled("ad_opportunity_event_tracker_enabled")
    val isAdReportedExpirationEnabled: Boolean get() = isEnabled("ad_reported_expiration_enabled")
    val isAdRepositoryDeferredStartEnabled: Boolean get() = isEnabled("ad_repository_deferred_start_enabled")
    val isAdRepositoryForceBannerSizePhoneEnabled: Boolean get() = isEnabled("ad_repository_force_banner_size_phone_enabled")
    /**
     * This reads true when the app_disabled toggle is on; there is no inversion here, and the same
     * holds for the other "Disabled" names below.
     */
    val isAppDisabled: Boolean get() = isEnabled("app_disabled")
    val isAppEventTrackerEnabled: Boolean get() = isEnabled("app_event_tracker_enabled")
    val isBehavioralStatsReportEnabled: Boolean get() = isEnabled("behavioral_stats_report_enabled")
    val isCappingEnabled: Boolean get() = isEnabled("capping_enabled")
    val isCdnFallbackEnabled: Boolean get() = isEnabled("cdn_fallback_enabled")
    val isCircuitBreakerEnabled: Boolean get() = isEnabled("circuit_breaker_enabled")
    val isCleanSavedIsChildDirectedEnabled: Boolean get() = isEnabled("clean_saved_is_child_directed_enabled")
    val isDebuggingSuiteEventViewerEnabled: Boolean get() = isEnabled("debugging_suite_event_viewer_enabled")
    val isFixExpirationWithFillOnCloseDisabled: Boolean get() = isEnabled("fix_expiration_with_fill_on_close_disabled")
    val isIAFForceRequireTargetValueEnabled: Boolean get() = isEnabled("i_a_f_force_require_target_value_enabled")
    val isImpressionDatabaseEventsEnabled: Boolean get() = isEnabled("impression_database_events_enabled")
    val isMemoryTelemetryEnabled: Boolean get() = isEnabled("memory_telemetry_enabled")
    val isMemoryTelemetryGcTrackerEnabled: Boolean get() = isEnabled("memory_telemetry_gc_tracker_enabled")
    val isMemoryTelemetryHeartbeatEnabled: Boolean get() = isEnabled("memory_telemetry_heartbeat_enabled")
    val isNetworkAwareRetryEnabled: Boolean get() = isEnabled("network_aware_retry_enabled")
    val isPurchasesNotifyUnconvertedEnabled: Boolean get() = isEnabled("purchases_notify_unconverted_enabled")
    val isPurchasesSegmentationEnabled: Boolean get() = isEnabled("purchases_segmentation_enabled")
    val isSegmentationSessionStatsEnabled: Boolean get() = isEnabled("segmentation_session_stats_enabled")
    val isUseSettingsPlacementsEnabled: Boolean get() = isEnabled("use_settings_placements_enabled")
    val useLegacyAdOpportunityTracking: Boolean get() = isEnabled("use_legacy_ad_opportunity_tracking")
}
