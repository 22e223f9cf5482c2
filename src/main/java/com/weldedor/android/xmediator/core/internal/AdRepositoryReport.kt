package com.weldedor.android.xmediator.core.internal

/** Adapters per cache type at a moment; the timestamp is null when no stats were recorded. */
internal data class AdRepositoryReport(
    val stats: Map<*, *>,
    val timestamp: Long?,
)
