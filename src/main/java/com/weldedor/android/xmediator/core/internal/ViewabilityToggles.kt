@file:JvmName("ViewabilityToggles")

package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles

/**
 * Whether impressions of a format ("banner" or "fullscreen") are forced for a placement: for every
 * placement by the toggle "force_<format>_impression", for one by "force_<format>_impression_<placement>".
 */
fun XMediatorToggles.isImpressionEnabled(placement: String, format: String): Boolean =
    isEnabled("force_${format}_impression") || isEnabled("force_${format}_impression_$placement")
