package com.weldedor.android.xmediator.core.internal

/** The app as the SDK reports it. */
class AppDetails(
    @JvmField val bundleId: String,
    @JvmField val name: String,
    @JvmField val version: String,
    @JvmField val appKey: String,
)
