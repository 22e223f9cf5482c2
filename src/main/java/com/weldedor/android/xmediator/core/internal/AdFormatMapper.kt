/*
 * Maps each AdCacheType, including its banner size, fullscreen kind or native size, to a display
 * label and to the matching AdType.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Native
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Both when expressions are exhaustive with no else branch, so a new size or kind must get a label
 * here before this compiles; Adaptive is matched by type, so every Adaptive value gives the same
 * label.
 */
internal fun adFormatLabel(adCacheType: AdCacheType): String = when (adCacheType) {
    is AdCacheType.Banner -> when (adCacheType.size) {
        AdCacheType.BannerSize.Mrec -> "Banner MREC"
        AdCacheType.BannerSize.Phone -> "Banner Phone"
        AdCacheType.BannerSize.Tablet -> "Banner Tablet"
        is AdCacheType.BannerSize.Adaptive -> "Banner Adaptive"
    }

    is AdCacheType.Fullscreen -> when (adCacheType.size) {
        AdCacheType.FullscreenType.AppOpen -> "App Open"
        AdCacheType.FullscreenType.Interstitial -> "Interstitial"
        AdCacheType.FullscreenType.Rewarded -> "Rewarded"
    }

    is AdCacheType.Native -> when (adCacheType.size) {
        Native.Size.COMPACT -> "Native Compact"
        Native.Size.STANDARD -> "Native Standard"
    }
}

/**
 * Every banner size maps to BANNER and every native size to NATIVE; only the fullscreen kinds pick
 * distinct types.
 */
internal fun adTypeOf(adCacheType: AdCacheType): AdType = when (adCacheType) {
    is AdCacheType.Banner -> AdType.BANNER
    is AdCacheType.Native -> AdType.NATIVE
    is AdCacheType.Fullscreen -> when (adCacheType.size) {
        AdCacheType.FullscreenType.AppOpen -> AdType.APP_OPEN
        AdCacheType.FullscreenType.Interstitial -> AdType.INTERSTITIAL
        AdCacheType.FullscreenType.Rewarded -> AdType.REWARDED
    }
}
