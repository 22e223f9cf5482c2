package com.drabenex.xmediator.core.domain.waterfall.entities.request

enum class AdType {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    APP_OPEN,
    NATIVE,
}
