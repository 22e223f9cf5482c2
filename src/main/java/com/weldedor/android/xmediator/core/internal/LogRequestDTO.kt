/*
 * A serializable payload that bundles app and device info with a list of log entries under a fixed
 * serial name.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.drabenex.xmediator.core.infrastructure.dto.LogRequestDTO")
internal data class LogRequestDTO(
    val app: AppInfo,
    val device: DeviceInfo,
    val logs: List<LogEntry>,
)
