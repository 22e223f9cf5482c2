package com.drabenex.xmediator.mediation.applovin.internal

/**
 * Data class, so two params with equal formatters compare as equal.
 */
data class BannerParams(
    val banner: StringBuilderFormatter
)
