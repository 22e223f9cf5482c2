/*
 * Immutable result of initialization that bundles a session id, several timing values and many
 * feature configurations. Most configuration fields are nullable, so readers must check for null,
 * while the mappings, remote config, viewability and plugin collections are never null.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.consent.EconomicArea
import com.drabenex.xmediator.core.utils.logging.config.LoggersConfiguration
import kotlin.time.Duration

/**
 * partners is an ArrayList<*>, so its element type is unchecked, and the Long timeouts carry no
 * unit in their type, unlike maxSessionBackgroundTime, which is a Duration.
 */
internal data class InitResponse(
    val sessionId: String,
    val partners: ArrayList<*>,
    val initTimeout: Long,
    val auctionTimeout: Long,
    val stats: SessionStats,
    val retryLoadConfiguration: RetryLoadConfiguration?,
    val economicArea: EconomicArea?,
    val remoteConfig: Map<String, Any>,
    val isTestDevice: Boolean,
    val pacingSleepDuration: Long,
    val maxSessionBackgroundTime: Duration?,
    val abTests: List<ABTest>?,
    val adRepositoryConfig: AdRepositoryConfig?,
    val mappings: Map<String, MediationNetworkMapping>,
    val instanceCachingConfig: InstanceCachingConfig?,
    val eventsConfig: EventsConfig?,
    val loggersConfiguration: LoggersConfiguration,
    val segmentationSessionConfiguration: DebugConfig?,
    val scope: String?,
    val viewabilityConfigurations: Map<String, NetworkStatus>,
    val cappingConfiguration: CappingConfiguration?,
    val adQualityConfiguration: AdQualityConfig?,
    val plugins: List<AdapterInfo>
)
