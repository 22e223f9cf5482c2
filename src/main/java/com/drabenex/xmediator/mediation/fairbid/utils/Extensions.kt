/*
 * Converts FairBid SDK values into core mediation types: impression data, banner sizes, and dp to
 * pixel values.
 */
package com.drabenex.xmediator.mediation.fairbid.utils

import android.content.res.Resources
import android.util.TypedValue
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.fyber.fairbid.ads.ImpressionData
import com.fyber.fairbid.ads.banner.BannerSize

/**
 * The demand source, when present, goes into extras under reported_sub_network; otherwise extras
 * is an empty map.
 */
internal fun ImpressionData.toAdapterImpressionInfo(): AdapterImpressionInfo {
    return AdapterImpressionInfo(
        ecpm,
        extras = demandSource?.let { mapOf("reported_sub_network" to it) }.orEmpty()
    )
}

/**
 * Mrec maps to MREC, and every other core size falls back to SMART.
 */
internal fun com.drabenex.xmediator.core.domain.banner.BannerSize.toFairBidBannerSize(): BannerSize {

    return when (this) {
        com.drabenex.xmediator.core.domain.banner.BannerSize.Mrec -> BannerSize.MREC
        else -> BannerSize.SMART
    }
}

/**
 * Uses system display metrics, not a view's, and truncates: 50 dp at density 2.75 gives 137.5,
 * returned as 137.
 */
internal fun Int.dpToPx(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()
