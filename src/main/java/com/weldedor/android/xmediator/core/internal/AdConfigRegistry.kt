/*
 * Resolves an AdCachePolicy for an AdCacheType. When SdkState has no cache configuration for the
 * type, the shared fallback policy from ServiceLocator is returned. Otherwise the type is mapped
 * to one of nine ConfigStore instances and combined with the ServiceLocator event cache and that
 * configuration's frequency capping. The stores are lazy values in the companion object, so all
 * registry instances share them and each is built on first use.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Native

class AdConfigRegistry(
    config: SdkConfig
) {
    /**
     * Resolves the ad cache policy for the given cache type.
     * Returns [ServiceLocator.fallbackAdCachePolicy] when no configuration exists for it.
     */
    fun resolveAdConfig(cacheType: AdCacheType): AdCachePolicy {
        // A null cacheSettings, a null configurations map and a missing key all end in the
        // fallback policy.
        val cacheConfig = SdkState.cacheSettings?.configurations?.get(cacheType)
            ?: return ServiceLocator.fallbackAdCachePolicy.value

        // Reading value forces the lazy, so the first resolve for a type creates its ConfigStore;
        // as an expression this when must stay exhaustive over AdCacheType.
        val adTypeConfig = when (cacheType) {
            is AdCacheType.Fullscreen -> adFromFullscreen(cacheType.type).value
            is AdCacheType.Banner -> adFromBanner(cacheType.size).value
            is AdCacheType.Native -> adFromNative(cacheType.size).value
        }

        return StoredAdCachePolicy(
            adTypeConfig,
            ServiceLocator.adEventCache.value,
            cacheConfig.frequencyCapping,
        )
    }

    private fun adFromFullscreen(type: AdCacheType.FullscreenType): Lazy<ConfigStore<AdCacheConfig>> = when (type) {
        AdCacheType.FullscreenType.Interstitial -> interstitialConfig
        AdCacheType.FullscreenType.Rewarded -> rewardedConfig
        AdCacheType.FullscreenType.AppOpen -> appOpenConfig
    }

    private fun adFromBanner(type: AdCacheType.BannerSize): Lazy<ConfigStore<AdCacheConfig>> = when (type) {
        AdCacheType.BannerSize.Phone -> bannerPhoneConfig
        AdCacheType.BannerSize.Tablet -> bannerTabletConfig
        AdCacheType.BannerSize.Mrec -> bannerMrecConfig
        is AdCacheType.BannerSize.Adaptive -> bannerAdaptiveConfig
    }

    private fun adFromNative(type: Native.Size): Lazy<ConfigStore<AdCacheConfig>> = when (type) {
        Native.Size.COMPACT -> nativeCompactConfig
        Native.Size.STANDARD -> nativeStandardConfig
    }

    companion object {
        /**
         * lazy defaults to synchronized initialization, so concurrent first calls still build only
         * one store per type.
         */
        private val interstitialConfig = lazy { createInterstitialConfig() }
        private val rewardedConfig = lazy { createRewardedConfig() }
        private val appOpenConfig = lazy { createAppOpenConfig() }
        private val bannerPhoneConfig = lazy { createBannerPhoneConfig() }
        private val bannerTabletConfig = lazy { createBannerTabletConfig() }
        private val bannerMrecConfig = lazy { createBannerMrecConfig() }
        private val bannerAdaptiveConfig = lazy { createBannerAdaptiveConfig() }
        private val nativeCompactConfig = lazy { createNativeCompactConfig() }
        private val nativeStandardConfig = lazy { createNativeStandardConfig() }

        /**
         * Each factory passes its own name, so no two stores share one.
         */
        private fun createInterstitialConfig() = ConfigStore<AdCacheConfig>("Interstitial_Config")
        private fun createRewardedConfig() = ConfigStore<AdCacheConfig>("Rewarded_Config")
        private fun createAppOpenConfig() = ConfigStore<AdCacheConfig>("AppOpen_Config")
        private fun createBannerPhoneConfig() = ConfigStore<AdCacheConfig>("BannerPhone_Config")
        private fun createBannerTabletConfig() = ConfigStore<AdCacheConfig>("BannerTablet_Config")
        private fun createBannerMrecConfig() = ConfigStore<AdCacheConfig>("BannerMrec_Config")
        private fun createBannerAdaptiveConfig() = ConfigStore<AdCacheConfig>("BannerAdaptive_Config")
        private fun createNativeCompactConfig() = ConfigStore<AdCacheConfig>("Native_Compact_Config")
        private fun createNativeStandardConfig() = ConfigStore<AdCacheConfig>("Native_Standard_Config")
    }
}
