package com.weldedor.android.xmediator.core.internal

/** How viewability is measured (only the default is named yet). */
enum class ViewabilityStrategy {
    DEFAULT,
}
