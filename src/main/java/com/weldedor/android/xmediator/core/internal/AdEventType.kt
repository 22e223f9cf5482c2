package com.weldedor.android.xmediator.core.internal

/** The kinds of ad event the SDK reports. */
enum class AdEventType {
    Impression,
    EarnedReward,
    Closed,
}
