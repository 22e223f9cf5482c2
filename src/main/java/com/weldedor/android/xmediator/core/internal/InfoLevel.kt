package com.weldedor.android.xmediator.core.internal

/** How much software detail [SoftwareInfoPlugin] reports; UNSET takes the plugin's default. */
enum class InfoLevel {
    UNSET,
    LOW,
    MEDIUM,
    HIGH,
}
