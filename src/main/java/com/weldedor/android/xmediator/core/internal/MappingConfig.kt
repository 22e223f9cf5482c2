package com.weldedor.android.xmediator.core.internal

/** The instance-caching setting of one cache type: how many instances it keeps. */
data class MappingConfig(val size: Int)
