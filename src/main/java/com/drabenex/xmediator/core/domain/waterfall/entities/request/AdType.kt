package com.drabenex.xmediator.core.domain.waterfall.entities.request

enum class AdType {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    APP_OPEN,
    NATIVE,
    ;

    /** The type's name as the SDK reports it: lowercase, e.g. "app_open". */
    val value: String get() = name.lowercase(java.util.Locale.US)
}
