/*
 * Holds the optional sets of ad types and ad spaces that a rule targets.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

internal data class RuleTarget(
    val adTypes: Set<AdType>?,
    val adSpaces: Set<String>?,
)
