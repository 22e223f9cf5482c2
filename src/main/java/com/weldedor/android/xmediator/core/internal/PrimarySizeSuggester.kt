package com.weldedor.android.xmediator.core.internal

/** Suggests the phone banner's proportion (320 x 50) scaled to the width. */
class PrimarySizeSuggester : SizeSuggester {
    override fun suggestHeight(width: Int): Int = Math.round(width * 50f / 320f)
}
