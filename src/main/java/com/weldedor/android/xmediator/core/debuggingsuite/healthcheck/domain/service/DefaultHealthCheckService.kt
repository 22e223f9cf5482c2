/*
 * Derives the health check state and two feature switches from the gate resolver's gate state and
 * the repository's issue and init-failure streams. The boolean flows read only the gate state,
 * treat Pending and Disabled as off, and need the debugging suite flag plus one feature flag when
 * Enabled. Every output is deduplicated, so collectors see only changes.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.service

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateResolver
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckGateState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState
import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.repository.HealthCheckRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class DefaultHealthCheckService(
    private val repository: HealthCheckRepository,
    private val gateResolver: HealthCheckGateResolver,
) : HealthCheckService {
    /**
     * combine emits nothing until each of the three sources has emitted once, then rebuilds the
     * state from their latest values whenever any of them emits.
     */
    override fun observeState(): Flow<HealthCheckState> =
        combine(gateResolver.gateState, repository.issues, repository.initFailed, ::HealthCheckState)
            .distinctUntilChanged()

    override fun isHealthCheckEnabled(): Flow<Boolean> =
        gateResolver.gateState.map { state ->
            when (state) {
                HealthCheckGateState.Pending -> false
                HealthCheckGateState.Disabled -> false
                is HealthCheckGateState.Enabled -> {
                    // Both flags must hold; for example, suite on with the page off yields false.
                    state.debuggingSuiteEnabled && state.healthCheckPageEnabled
                }
            }
        }.distinctUntilChanged()

    /**
     * Same gating as isHealthCheckEnabled, but with the auto badge flag in place of the page flag.
     */
    override fun isAutoBadgeEnabled(): Flow<Boolean> =
        gateResolver.gateState.map { state ->
            when (state) {
                HealthCheckGateState.Pending -> false
                HealthCheckGateState.Disabled -> false
                is HealthCheckGateState.Enabled -> {
                    state.debuggingSuiteEnabled && state.autoBadgeEnabled
                }
            }
        }.distinctUntilChanged()
}
