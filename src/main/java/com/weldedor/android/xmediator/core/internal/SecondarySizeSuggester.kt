package com.weldedor.android.xmediator.core.internal

/** Suggests the standard banner heights: 90 from the tablet width (728) up, else 50. */
class SecondarySizeSuggester : SizeSuggester {
    override fun suggestHeight(width: Int): Int = if (width >= 728) 90 else 50
}
