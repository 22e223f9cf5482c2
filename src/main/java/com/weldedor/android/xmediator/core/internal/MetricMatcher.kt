/*
 * Holds three nullable sets: ad types, ad spaces and SKUs.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

internal data class MetricMatcher(
    val adTypes: Set<AdType>?,
    val adSpaces: Set<String>?,
    val skus: Set<String>?
)
