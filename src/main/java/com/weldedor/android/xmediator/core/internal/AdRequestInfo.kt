package com.weldedor.android.xmediator.core.internal

/** How much device detail a request asks of the [ConfigurablePlugin]s; UNSET takes a plugin's default. */
enum class AdRequestInfo {
    UNSET,
    LOW,
    MEDIUM,
    HIGH,
}
