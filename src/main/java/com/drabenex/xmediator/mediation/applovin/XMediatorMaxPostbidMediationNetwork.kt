/*
 * Connects the mediation core to the AppLovin MAX SDK. It starts the SDK, builds an ad adapter for
 * each format, forwards app events and user IDs, and sizes adaptive banners. Each adapter factory
 * stores the caller's activity in a shared weak reference. It then applies privacy settings
 * against that activity (or the given context), parses the placement parameters and wraps a
 * MAX-backed ad object. Initialization parses the network config, blocks adapters, validates the
 * child-directed setting and resets the global feature flags before it starts the SDK. Failures
 * come back as AdapterLoadError inside Either values.
 */
package com.drabenex.xmediator.mediation.applovin

import android.app.Activity
import android.app.Application
import android.content.Context
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinSdk
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.domain.appopen.AppOpenAdapter
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.mediation.ConfigurableMediationNetwork
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterBannerSizeResolver
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterConfiguration
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterEventTracker
import com.drabenex.xmediator.core.domain.mediation.MediationAdapterProperty
import com.drabenex.xmediator.core.domain.mediation.MediationNetwork
import com.drabenex.xmediator.core.domain.mediation.adapters.DebuggingSuiteSupport
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.native_.NativeAdapter
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.mediation.applovin.internal.AppLovinBannerAdapter
import com.drabenex.xmediator.mediation.applovin.internal.AppLovinInitializer
import com.drabenex.xmediator.mediation.applovin.internal.AppLovinRewardedAd
import com.drabenex.xmediator.mediation.applovin.internal.AdapterBlocker
import com.drabenex.xmediator.mediation.applovin.internal.ApplovinBannerAdapter
import com.drabenex.xmediator.mediation.applovin.internal.ApplovinAppOpenAdapter
import com.drabenex.xmediator.mediation.applovin.internal.AppLovinInterstitialAdapter
import com.drabenex.xmediator.mediation.applovin.internal.AppLovinRewardedAdapter
import com.drabenex.xmediator.mediation.applovin.internal.AppOpenAdAdapter
import com.drabenex.xmediator.mediation.applovin.internal.FeatureFlags
import com.drabenex.xmediator.mediation.applovin.internal.LogTags
import com.drabenex.xmediator.mediation.applovin.internal.MaxInterstitialAdapter
import com.drabenex.xmediator.mediation.applovin.internal.MaxNativeAdapter
import com.drabenex.xmediator.mediation.applovin.internal.MaxParamsParser
import com.drabenex.xmediator.mediation.applovin.internal.PostbidParams
import com.drabenex.xmediator.mediation.applovin.max.aps.MaxMediationAPS
import java.lang.ref.WeakReference

/**
 * Has no per-instance state. All instances share the companion's activity reference, so an adapter
 * created through one instance changes the context that the others use.
 */
class XMediatorMaxPostbidMediationNetwork : ConfigurableMediationNetwork,
    MediationNetwork,
    MediationAdapterEventTracker,
    MediationAdapterBannerSizeResolver,
    DebuggingSuiteSupport {

    /**
     * buildApsMap example: a null apsSlotId gives an empty map, and so does a slot with no pending
     * response. A response pair (k, v) becomes mapOf(k to v).
     */
    companion object {
        private val logTag = LogTags.mediation
        /**
         * Written by initializeInternal and by every create*Adapter method, so the last caller
         * wins. Because the reference is weak, it does not keep the activity alive. Once the
         * activity is gone, trackEvent and update do nothing, and getActivityOrContext falls back
         * to the context it is given.
         */
        private var activityRef: WeakReference<Activity>? = null

        // Pops the pending APS response for the slot, if any, as extra load parameters.
        private fun buildApsMap(params: PostbidParams) =
            params.apsSlotId
                ?.let { MaxMediationAPS.popResponseFor(it) }
                ?.let { mapOf(it.first to it.second) }
                ?: emptyMap()
    }

    /**
     * Reads the SDK singleton's current state instead of any flag kept here.
     */
    override fun isBaseSdkInitialized(applicationContext: Context): Boolean =
        AppLovinSdk.getInstance(applicationContext).isInitialized

    /**
     * screenWidthDp is only logged. The height comes from MAX's adaptive banner size. When
     * maxWidthDp is null, MAX sizes the banner for the current screen. Otherwise MAX uses the
     * given width, so maxWidthDp = 320 asks for the adaptive height of a 320 dp wide banner.
     */
    override fun calculateAdaptiveHeight(context: Context, screenWidthDp: Int, maxWidthDp: Int?): Int? {
        val height = if (maxWidthDp == null) {
            MaxAdFormat.BANNER.getAdaptiveSize(context).height
        } else {
            MaxAdFormat.BANNER.getAdaptiveSize(maxWidthDp, context).height
        }
        XMediatorLogger.info(logTag) {
            "calculateAdaptiveHeight: maxWidthDp=$maxWidthDp, screenWidthDp=$screenWidthDp, height=$height"
        }
        return height
    }

    /**
     * The activity passed here becomes the shared reference that later adapters, trackEvent and
     * update rely on.
     */
    override suspend fun initialize(
        params: Map<String, Any?>,
        applicationContext: Context,
        activity: WeakReference<Activity>,
    ): Either<AdapterLoadError, Unit> = initializeInternal(params, applicationContext, activity)

    /**
     * Does more than query state. After validating the child-directed flag, it resets the feature
     * flags, applies privacy settings and parses the config. It then returns the result of
     * initializeNow. Unlike initializeInternal, it neither blocks adapters nor stores an activity.
     */
    override suspend fun isInitialized(
        params: Map<String, Any?>,
        applicationContext: Context,
    ): Either<AdapterLoadError, Boolean> {
        // getOrElse with a non-local return leaves the whole function on failure, so nothing below
        // runs when the child-directed value is invalid.
        AppLovinInitializer.validateChildDirected(params).getOrElse { error ->
            return error(error)
        }
        parseFeatureFlags(params)
        AppLovinInitializer.applyPrivacySettings(params, getActivityOrContext(applicationContext), logTag)
        // flatMap calls initializeNow only when parsing succeeds. The parser arguments match those
        // in initializeInternal, so both paths read the same config.
        return AppLovinAdapterConfig.ConfigParser.parse(params, "max", null, LogTags.parser).flatMap { config ->
            AppLovinInitializer.initializeNow(config, applicationContext)
        }
    }

    override suspend fun createInterstitialAdapter(
        params: Map<String, Any?>,
        application: Application,
        activityWeakReference: WeakReference<Activity>,
    ): Either<AdapterLoadError, InterstitialAdapter> {
        // Stored before the placement is parsed, so even a failed parse replaces the shared
        // activity.
        activityRef = activityWeakReference
        val context = getActivityOrContext(application)
        // Privacy settings are applied on every adapter creation, before parsing, so they take
        // effect even when the parse fails.
        AppLovinInitializer.applyPrivacySettings(params, context, logTag)
        // map wraps only a successful parse and returns a parse error unchanged. The enabled flag
        // comes from the network-wide config, not from these params.
        return MaxParamsParser.parse(params).map { config ->
            MaxInterstitialAdapter(
                config.adUnitId,
                logTag,
                buildApsMap(config),
                AppLovinAdapterConfig.interstitialEnabled,
                config.loadExtraParams,
            ).let { AppLovinInterstitialAdapter(it) }
        }
    }

    override suspend fun createRewardedAdapter(
        params: Map<String, Any?>,
        application: Application,
        activityWeakReference: WeakReference<Activity>,
    ): Either<AdapterLoadError, RewardedAdapter> {
        activityRef = activityWeakReference
        val context = getActivityOrContext(application)
        AppLovinInitializer.applyPrivacySettings(params, context, logTag)
        // Same flow as interstitials, using the rewarded enabled flag.
        return MaxParamsParser.parse(params).map { config ->
            AppLovinRewardedAd(
                config.adUnitId,
                logTag,
                buildApsMap(config),
                AppLovinAdapterConfig.rewardedEnabled,
                config.loadExtraParams,
            ).let { AppLovinRewardedAdapter(it) }
        }
    }

    override suspend fun createBannerAdapter(
        bannerSize: BannerSize,
        params: Map<String, Any?>,
        application: Application,
        activityWeakReference: WeakReference<Activity>,
    ): Either<AdapterLoadError, BannerAdapter> {
        activityRef = activityWeakReference
        val context = getActivityOrContext(application)
        AppLovinInitializer.applyPrivacySettings(params, context, logTag)
        // Besides the shared fields, banners also receive the ad space, the requested size, both
        // autorefresh options and the Application.
        return MaxParamsParser.parse(params).map { config ->
            AppLovinBannerAdapter(
                config.adUnitId,
                config.adSpace,
                bannerSize,
                logTag,
                buildApsMap(config),
                config.maxEnableAutorefresh,
                config.fixAutoRefresh,
                AppLovinAdapterConfig.bannerEnabled,
                application,
                config.loadExtraParams,
            ).let { ApplovinBannerAdapter(it) }
        }
    }

    override suspend fun createAppOpenAdapter(
        params: Map<String, Any?>,
        application: Application,
        activityWeakReference: WeakReference<Activity>,
    ): Either<AdapterLoadError, AppOpenAdapter> {
        activityRef = activityWeakReference
        val context = getActivityOrContext(application)
        AppLovinInitializer.applyPrivacySettings(params, context, logTag)
        // Unlike the other formats, app-open receives the log tag's name rather than the tag
        // itself.
        return MaxParamsParser.parse(params).map { config ->
            AppOpenAdAdapter(
                config.adUnitId,
                logTag.name,
                buildApsMap(config),
                AppLovinAdapterConfig.appOpenEnabled,
                config.loadExtraParams,
            ).let { ApplovinAppOpenAdapter(it) }
        }
    }

    override suspend fun createNativeAdapter(
        params: Map<String, Any?>,
        application: Application,
        activityWeakReference: WeakReference<Activity>,
    ): Either<AdapterLoadError, NativeAdapter> {
        activityRef = activityWeakReference
        val context = getActivityOrContext(application)
        AppLovinInitializer.applyPrivacySettings(params, context, logTag)
        // Native returns the MAX adapter directly, with no core wrapper and no APS parameters. It
        // also resolves the context again inside the lambda.
        return MaxParamsParser.parse(params).map { config ->
            MaxNativeAdapter(
                adUnitId = config.adUnitId,
                context = getActivityOrContext(application),
                logTag = logTag,
                nativeEnabled = AppLovinAdapterConfig.nativeEnabled,
                loadExtraParams = config.loadExtraParams,
            )
        }
    }

    /**
     * Uses only the activity reference and never an application context. Events sent before any
     * initialize or adapter creation, or after the activity is collected, are logged and dropped.
     */
    override fun trackEvent(event: AppEvent) {
        val context = activityRef?.get()
        if (context == null) {
            XMediatorLogger.warning(logTag) {
                "Skipping app event tracking because no context is available for event: ${event.name}"
            }
            return
        }
        AppLovinInitializer.trackAppEvent(event, context)
    }

    /**
     * Acts only when userId is marked Updated and holds a non-empty String. An Updated value of
     * "abc" sets the ID, while "" or a non-String value is ignored. Without a live activity the ID
     * is dropped, not kept for later.
     */
    override fun update(configuration: MediationAdapterConfiguration) {
        XMediatorLogger.debug(logTag) { "$this update configuration: $configuration" }
        (configuration.userId as? MediationAdapterProperty.Updated<*>)?.let {
            val userId = it.value as? String ?: return
            if (userId.isNotEmpty()) {
                activityRef?.get()?.let { activity ->
                    AppLovinInitializer.setUserId(activity, userId)
                }
            }
        }
    }

    private suspend fun initializeInternal(
        params: Map<String, Any?>,
        applicationContext: Context,
        activity: WeakReference<Activity>,
    ): Either<AdapterLoadError, Unit> {
        val parsedConfig = AppLovinAdapterConfig.ConfigParser.parse(params, "max", null, LogTags.parser)
        // Adapter blocking runs before the child-directed check, so it happens even when that
        // check then fails and an error is returned.
        parsedConfig.map { config ->
            AdapterBlocker.blockAdapters(applicationContext.classLoader, config)
        }

        AppLovinInitializer.validateChildDirected(params).getOrElse { error ->
            return error(error)
        }

        // Set after validation but before the parse result is checked, so a config parse failure
        // still replaces the shared activity.
        activityRef = activity
        parseFeatureFlags(params)
        val config = parsedConfig.getOrElse { e ->
            return error(e)
        }
        val context = getActivityOrContext(applicationContext)
        // The SDK starts with the live activity when there is one, otherwise with the application
        // context. initializeSdk's outcome is not examined, so success is returned after the call.
        AppLovinInitializer.initializeSdk(context, config)
        return success(Unit)
    }

    /**
     * Only key presence matters, never the value: a key mapped to false or null still flips its
     * flag. The flags are global, so the latest call from initializeInternal or isInitialized
     * wins, and absent keys restore defaults. With empty params, HTML and JSON logging,
     * duplicate-inject skipping and the fullscreen-destroy fix are on. Creative JSON, schedule
     * polling, string event params and hard references are off.
     */
    private fun parseFeatureFlags(params: Map<String, Any?>) {
        FeatureFlags.creativeJsonEnabled = params.containsKey("adapter_max_creative_json")
        FeatureFlags.logHtmlEnabled = !params.containsKey("adapter_max_log_html_disabled")
        FeatureFlags.logJsonEnabled = !params.containsKey("adapter_max_log_json_disabled")
        FeatureFlags.schedulePollEnabled = params.containsKey("adapter_max_schedule_poll_enabled")
        FeatureFlags.skipDuplicateInjectEnabled = !params.containsKey("adapter_max_skip_duplicate_inject_disabled")
        FeatureFlags.eventParamsAsString = params.containsKey("adapter_max_event_params_as_string")
        // Validation stays on only if both hold: the initializer does not ask to skip it, and the
        // disabling key is absent.
        FeatureFlags.invalidAdValidationEnabled = !AppLovinInitializer.shouldSkipAdValidation() &&
            !params.containsKey("adapter_max_invalid_ad_validation_disabled")
        FeatureFlags.hardReferenceEnabled = params.containsKey("adapter_max_hard_reference_enabled")
        FeatureFlags.fixFullscreenDestroyEnabled = !params.containsKey("adapter_max_fix_fullscreen_destroy_disabled")
    }

    /**
     * Prefers the live activity from the shared reference. Falls back to the given context when
     * none was stored or the activity has been collected.
     */
    private fun getActivityOrContext(context: Context): Context =
        activityRef?.get() ?: context
}
