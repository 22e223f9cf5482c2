package com.weldedor.android.xmediator.core.internal

/** The app part of a request: bundle id, name and version. */
data class RequestSnapshot(
    val bundleId: String,
    val name: String,
    val version: String,
)
