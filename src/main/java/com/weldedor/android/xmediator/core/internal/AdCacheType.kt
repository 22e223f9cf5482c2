package com.weldedor.android.xmediator.core.internal

/** The kind of ad cache (banner, fullscreen, native) a setting or tracker belongs to. */
sealed class AdCacheType
