package com.weldedor.android.xmediator.core.internal

/** Why an ad left its cache; [reason] is the name reported. */
enum class RemovalReason(val reason: String) {
    POPPED("popped"),
    EXPIRED("expired"),
    SIZE_LIMIT_EVICTION("size_limit_eviction"),
}
