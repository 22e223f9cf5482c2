/*
 * Builds banner, interstitial and rewarded adapters that let the mediation layer run AppLovin MAX
 * ads, and starts the AppLovin SDK. Bidding works in two steps. The create*BidderAdapter methods
 * first build a fresh AppLovin ad object and wrap it in a ClientBidderAdapter. Later, the matching
 * create*Adapter method receives that object under params["cached_ad"] and wraps it for display.
 * The companion fields hold state shared by both steps, and initialize or isInitialized must run
 * first so that applicationContext is set. Both of those methods also turn the presence of params
 * keys into global FeatureFlags.
 */
package com.drabenex.xmediator.mediation.applovin

import android.app.Activity
import android.app.Application
import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.adapters.DebuggingSuiteSupport
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.prebid.adapters.BidderAdapter
import com.drabenex.xmediator.core.domain.prebid.adapters.ClientBidderNetwork
import com.drabenex.xmediator.core.domain.prebid.entities.BannerBidderConfiguration
import com.drabenex.xmediator.core.domain.prebid.entities.BidderConfiguration
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.applovin.internal.AdapterState
import com.drabenex.xmediator.mediation.applovin.internal.AdapterBlocker
import com.drabenex.xmediator.mediation.applovin.internal.AppLovinBanner
import com.drabenex.xmediator.mediation.applovin.internal.AppLovinBannerAdapter
import com.drabenex.xmediator.mediation.applovin.internal.AppLovinBannerAdapterWrapper
import com.drabenex.xmediator.mediation.applovin.internal.AppLovinInitializer
import com.drabenex.xmediator.mediation.applovin.internal.AppLovinRewardedAd
import com.drabenex.xmediator.mediation.applovin.internal.AppLovinRewardedAdapter2
import com.drabenex.xmediator.mediation.applovin.internal.BannerParams
import com.drabenex.xmediator.mediation.applovin.internal.CachedRewardedAd
import com.drabenex.xmediator.mediation.applovin.internal.ClientBidderAdapter
import com.drabenex.xmediator.mediation.applovin.internal.FeatureFlags
import com.drabenex.xmediator.mediation.applovin.internal.InterstitialAdapterBridge
import com.drabenex.xmediator.mediation.applovin.internal.InterstitialParams
import com.drabenex.xmediator.mediation.applovin.internal.LogTags
import com.drabenex.xmediator.mediation.applovin.internal.MaxInterstitialAdapter
import com.drabenex.xmediator.mediation.applovin.internal.RewardedParams
import java.lang.ref.WeakReference

/**
 * Acts as the bidder, mediation and debugging-suite entry point for the MAX network, with no
 * instance state of its own.
 */
class XMediatorMaxMediationNetwork : ClientBidderNetwork, MediationNetwork, DebuggingSuiteSupport {

    /**
     * State shared by every instance and by all adapter-creation calls.
     */
    companion object {
        /**
         * A weak reference, so the Activity can still be garbage collected. get() returns null
         * once it is gone, and callers then fall back to an application context.
         */
        var currentActivity: WeakReference<Activity>? = null
        /**
         * Set by initialize and isInitialized. If neither has run and no Activity is alive,
         * reading it in createAppLovinBannerAdapter throws UninitializedPropertyAccessException.
         */
        lateinit var applicationContext: Context
        val logTag = LogTags.category
    }

    /**
     * Wraps the banner built during bidding. params["cached_ad"] must hold an AppLovinBanner. If
     * the key is missing, null or of another type, the as? cast yields null and the result is
     * InvalidConfiguration.
     */
    override suspend fun createBannerAdapter(
        size: BannerSize,
        params: Map<String, Any?>,
        application: Application,
        activityProvider: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> {
        // Overwrites the shared reference, so later bidder adapters are built with the most recent
        // Activity.
        currentActivity = activityProvider
        val context = currentActivity?.get() ?: application
        // Privacy settings from these params are applied again on each creation call, before the
        // wrapper is returned.
        AppLovinInitializer.applyPrivacySettings(params, context, logTag)
        val cachedAd = params["cached_ad"] as? AppLovinBanner
        val cachedParams: Either<AdapterLoadError, BannerParams> =
            if (cachedAd == null) error(AdapterLoadError.InvalidConfiguration) else success(BannerParams(cachedAd))
        return cachedParams
            .map { bannerParams ->
                AppLovinBannerAdapterWrapper(bannerParams)
            }
    }

    /**
     * Always succeeds. The banner is built at once from the bid slot's ID and the configured
     * banner size.
     */
    override suspend fun createBannerBidderAdapter(configuration: BannerBidderConfiguration): Either<AdapterLoadError, BidderAdapter> =
        success(
            ClientBidderAdapter(
                adapter = createAppLovinBannerAdapter(configuration),
                bidSlot = configuration.bidSlot
            )
        )

    private fun createAppLovinBannerAdapter(configuration: BannerBidderConfiguration): AppLovinBanner {
        // Takes its context from the live Activity if there is one, otherwise from
        // applicationContext. The auto-refresh setting comes from AppLovinAdapterConfig at build
        // time.
        val adapterInstance = AppLovinBannerAdapter(
            configuration.bidSlot.bidID,
            null,
            configuration.bannerSize,
            logTag,
            emptyMap(),
            false,
            true,
            AppLovinAdapterConfig.bannerAutoRefresh,
            currentActivity?.get() ?: applicationContext,
            emptyMap()
        )
        return AppLovinBanner(adapterInstance)
    }

    /**
     * Works the same way as createBannerAdapter, but the cached value must be an AdapterState, as
     * built by createAppLovinInterstitialAdapter.
     */
    override suspend fun createInterstitialAdapter(
        params: Map<String, Any?>,
        application: Application,
        activityProvider: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter> {
        currentActivity = activityProvider
        val context = currentActivity?.get() ?: application
        AppLovinInitializer.applyPrivacySettings(params, context, logTag)
        val cachedAd = params["cached_ad"] as? AdapterState
        val cachedParams: Either<AdapterLoadError, InterstitialParams> =
            if (cachedAd == null) error(AdapterLoadError.InvalidConfiguration) else success(InterstitialParams(cachedAd))
        return cachedParams
            .map { interstitialParams ->
                InterstitialAdapterBridge(interstitialParams)
            }
    }

    /**
     * Always returns success, so the only failure point for interstitials is a missing or mistyped
     * cached_ad later on.
     */
    override suspend fun createInterstitialBidderAdapter(configuration: BidderConfiguration): Either<AdapterLoadError, BidderAdapter> {
        XMediatorLogger.debug(LogTags.category) { "createInterstitialBidderAdapter" }
        return success(
            ClientBidderAdapter(
                adapter = createAppLovinInterstitialAdapter(configuration),
                bidSlot = configuration.bidSlot
            )
        )
    }

    /**
     * The inverse of interstitialAutoRetry is passed as the fourth argument. For example, with
     * auto-retry true, false is passed.
     */
    private fun createAppLovinInterstitialAdapter(configuration: BidderConfiguration): AdapterState {
        return MaxInterstitialAdapter(
            configuration.bidSlot.bidID,
            logTag,
            emptyMap(),
            !AppLovinAdapterConfig.interstitialAutoRetry,
            emptyMap()
        ).let { AdapterState(it) }
    }

    /**
     * Expects the CachedRewardedAd made by createAppLovinCachedRewardedAd under cached_ad; any
     * other value gives InvalidConfiguration.
     */
    override suspend fun createRewardedAdapter(
        params: Map<String, Any?>,
        application: Application,
        activityProvider: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter> {
        currentActivity = activityProvider
        val context = currentActivity?.get() ?: application
        AppLovinInitializer.applyPrivacySettings(params, context, logTag)
        val cachedAd = params["cached_ad"] as? CachedRewardedAd
        val cachedParams: Either<AdapterLoadError, RewardedParams> =
            if (cachedAd == null) error(AdapterLoadError.InvalidConfiguration) else success(RewardedParams(cachedAd))
        return cachedParams.map { rewardedParams ->
            AppLovinRewardedAdapter2(rewardedParams)
        }
    }

    /**
     * Always returns success and wraps a rewarded ad built from the bid slot's ID.
     */
    override suspend fun createVideoBidderAdapter(configuration: BidderConfiguration): Either<AdapterLoadError, BidderAdapter> {
        XMediatorLogger.debug(LogTags.category) { "createVideoBidderAdapter" }
        return success(
            ClientBidderAdapter(
                adapter = createAppLovinCachedRewardedAd(configuration),
                bidSlot = configuration.bidSlot
            )
        )
    }

    /**
     * Like the interstitial path, it passes the inverse of rewardedAutoRetry and wraps the result
     * in CachedRewardedAd.
     */
    private fun createAppLovinCachedRewardedAd(configuration: BidderConfiguration): CachedRewardedAd {
        return AppLovinRewardedAd(
            configuration.bidSlot.bidID,
            logTag,
            emptyMap(),
            !AppLovinAdapterConfig.rewardedAutoRetry,
            emptyMap()
        ).let { CachedRewardedAd(it) }
    }

    /**
     * Runs in this order: parse the config, block adapters, validate the child-directed setting,
     * set the flags, then start the SDK. A parse or validation error stops the chain and is
     * returned.
     */
    override suspend fun initialize(
        params: Map<String, Any?>,
        application: Context,
        activityProvider: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit> {
        applicationContext = application
        // Parsed once: used to block adapters now and to start the SDK after validation.
        val configResult = AppLovinAdapterConfig.ConfigParser.parse(
            params, "max", null, logTag = LogTags.category
        )
        // The mapped value is discarded. Adapters are blocked only when parsing succeeds, and this
        // happens even if validation fails afterwards.
        configResult.map { config ->
            AdapterBlocker.blockAdapters(application.classLoader, config)
        }
        // Each flag depends only on whether its key is present, not on the key's value. Keys
        // ending in _disabled clear their flag when present. For example, if
        // adapter_max_log_html_disabled is present, buttonDetectActive becomes false; if it is
        // absent, buttonDetectActive becomes true.
        return AppLovinInitializer.validateChildDirected(params).flatMap {
            XMediatorLogger.debug(LogTags.category) { "initialize XMediatorMaxMediationNetwork" }
            currentActivity = activityProvider
            params.containsKey("adapter_max_creative_json").let {
                FeatureFlags.enableButtonDetect = it
            }
            params.containsKey("adapter_max_log_html_disabled").let {
                FeatureFlags.buttonDetectActive = !it
            }
            params.containsKey("adapter_max_log_json_disabled").let {
                FeatureFlags.clearOnDestroy = !it
            }
            params.containsKey("adapter_max_schedule_poll_enabled").let {
                FeatureFlags.debugLogging = it
            }
            params.containsKey("adapter_max_skip_duplicate_inject_disabled").let {
                FeatureFlags.trackRevenue = !it
            }
            params.containsKey("adapter_max_event_params_as_string").let {
                FeatureFlags.verboseLogging = it
            }
            // The flag is cleared if the key is present or debug mode is on. For example, with the
            // key absent but debug mode on, reportImpressions becomes false.
            params.containsKey("adapter_max_invalid_ad_validation_disabled").or(AppLovinInitializer.isDebugMode()).let {
                FeatureFlags.reportImpressions = !it
            }
            params.containsKey("adapter_max_hard_reference_enabled").let {
                FeatureFlags.useStrongReferences = it
            }
            params.containsKey("adapter_max_fix_fullscreen_destroy_disabled").let {
                FeatureFlags.clearListenersOnDestroy = !it
            }
            // Returning the earlier parse result lets a parse error end the chain here, after the
            // flags are already set.
            configResult
        }.flatMap { configParams ->
            AppLovinInitializer.initializeSdk(
                context = currentActivity?.get() ?: application,
                config = configParams
            )
            success(Unit)
        }
    }

    /**
     * Asks the AppLovin SDK singleton for this context directly and ignores any state held in this
     * class.
     */
    override fun isBaseSdkInitialized(context: Context): Boolean = AppLovinSdk.getInstance(context).isInitialized

    /**
     * Repeats initialize's validation, flag setup and config parse, but does not block adapters.
     * It also applies privacy settings here, and the result comes from initializeNow instead of a
     * fixed success.
     */
    override suspend fun isInitialized(
        params: Map<String, Any?>,
        application: Context
    ): Either<AdapterLoadError, Boolean> {
        applicationContext = application
        return AppLovinInitializer.validateChildDirected(params).flatMap {
            params.containsKey("adapter_max_creative_json").let {
                FeatureFlags.enableButtonDetect = it
            }
            params.containsKey("adapter_max_log_html_disabled").let {
                FeatureFlags.buttonDetectActive = !it
            }
            params.containsKey("adapter_max_log_json_disabled").let {
                FeatureFlags.clearOnDestroy = !it
            }
            params.containsKey("adapter_max_schedule_poll_enabled").let {
                FeatureFlags.debugLogging = it
            }
            params.containsKey("adapter_max_skip_duplicate_inject_disabled").let {
                FeatureFlags.trackRevenue = !it
            }
            params.containsKey("adapter_max_event_params_as_string").let {
                FeatureFlags.verboseLogging = it
            }
            params.containsKey("adapter_max_invalid_ad_validation_disabled").or(AppLovinInitializer.isDebugMode()).let {
                FeatureFlags.reportImpressions = !it
            }
            params.containsKey("adapter_max_hard_reference_enabled").let {
                FeatureFlags.useStrongReferences = it
            }
            params.containsKey("adapter_max_fix_fullscreen_destroy_disabled").let {
                FeatureFlags.clearListenersOnDestroy = !it
            }
            // currentActivity may still be null if initialize has not run yet, so the application
            // context is used instead.
            AppLovinInitializer.applyPrivacySettings(
                params,
                currentActivity?.get() ?: application,
                logTag
            )
            AppLovinAdapterConfig.ConfigParser.parse(
                params,
                "max",
                null,
                logTag = LogTags.category
            )
        }.flatMap { configParams ->
            AppLovinInitializer.initializeNow(config = configParams, context = application)
        }
    }
}
