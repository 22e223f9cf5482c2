package com.weldedor.android.xmediator.core.internal

/** What an ad cache holds: banners of one size, full-screen ads of one type, or natives of one size. */
sealed class AdCacheType {
    data class Banner(val size: BannerSize) : AdCacheType()
    data class Fullscreen(val size: FullscreenType) : AdCacheType()
    data class Native(val size: com.drabenex.xmediator.core.api.Native.Size) : AdCacheType()

    sealed class BannerSize {
        object Phone : BannerSize() { override fun toString() = "Phone" }
        object Tablet : BannerSize() { override fun toString() = "Tablet" }
        object Mrec : BannerSize() { override fun toString() = "Mrec" }
        data class Adaptive(val maxWidth: Int?) : BannerSize()
    }

    sealed class FullscreenType {
        object Interstitial : FullscreenType() { override fun toString() = "Interstitial" }
        object Rewarded : FullscreenType() { override fun toString() = "Rewarded" }
        object AppOpen : FullscreenType() { override fun toString() = "AppOpen" }
    }
}
