/*
 * Exposes the health check state and two on/off streams for the health check page and the auto
 * badge, all as flows.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.service

import com.weldedor.android.xmediator.core.debuggingsuite.healthcheck.domain.gate.HealthCheckState
import kotlinx.coroutines.flow.Flow

internal interface HealthCheckService {
    fun observeState(): Flow<HealthCheckState>

    fun isHealthCheckEnabled(): Flow<Boolean>

    fun isAutoBadgeEnabled(): Flow<Boolean>
}
