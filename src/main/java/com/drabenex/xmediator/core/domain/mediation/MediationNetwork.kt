/*
 * The contracts a mediation network implements. A required core initialises the network's SDK and
 * creates interstitial, rewarded and banner adapters. Optional interfaces add configuration
 * updates, event forwarding and adaptive banner sizing. Every suspend call returns an Either whose
 * error side is an AdapterLoadError.
 */
package com.drabenex.xmediator.core.domain.mediation

import android.app.Activity
import android.app.Application
import android.content.Context
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.domain.appopen.AppOpenAdapter
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.native_.NativeAdapter
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import java.lang.ref.WeakReference

/** A mediation network: initialises its SDK and creates adapters per ad format. */
interface MediationNetwork {
    /**
     * The activity is passed as a WeakReference, so holding it does not keep a finished activity
     * reachable.
     */
    suspend fun initialize(params: Map<String, Any?>, applicationContext: Context, activity: WeakReference<Activity>): Either<AdapterLoadError, Unit>

    /**
     * The Either keeps a failed check apart from a plain false answer.
     */
    suspend fun isInitialized(params: Map<String, Any?>, applicationContext: Context): Either<AdapterLoadError, Boolean>

    suspend fun createInterstitialAdapter(params: Map<String, Any?>, application: Application, activityWeakReference: WeakReference<Activity>): Either<AdapterLoadError, InterstitialAdapter>

    suspend fun createRewardedAdapter(params: Map<String, Any?>, application: Application, activityWeakReference: WeakReference<Activity>): Either<AdapterLoadError, RewardedAdapter>

    suspend fun createBannerAdapter(bannerSize: BannerSize, params: Map<String, Any?>, application: Application, activityWeakReference: WeakReference<Activity>): Either<AdapterLoadError, BannerAdapter>

    /**
     * Defaults to an UnsupportedType error, so a network offers app-open ads only if it overrides
     * this; the native factory below works the same way.
     */
    suspend fun createAppOpenAdapter(params: Map<String, Any?>, application: Application, activityWeakReference: WeakReference<Activity>): Either<AdapterLoadError, AppOpenAdapter> =
        error(AdapterLoadError.UnsupportedType)

    suspend fun createNativeAdapter(params: Map<String, Any?>, application: Application, activityWeakReference: WeakReference<Activity>): Either<AdapterLoadError, NativeAdapter> =
        error(AdapterLoadError.UnsupportedType)
}

/** A network told of configuration changes (such as the user id). */
interface ConfigurableMediationNetwork {
    fun update(configuration: MediationAdapterConfiguration)
}

/** A network that forwards the app's events to its SDK. */
interface MediationAdapterEventTracker {
    fun trackEvent(event: AppEvent)
}

/** A network that can size adaptive banners. */
interface MediationAdapterBannerSizeResolver {
    /**
     * Works in pixels, both for the given width and maximum height and for the returned height,
     * which may be null.
     */
    fun calculateAdaptiveHeight(context: Context, adWidthPx: Int, adUnitMaxHeightPx: Int?): Int?
}

/**
 * Updated(null) and NotUpdated differ: the first carries a null user id as a value, the second
 * carries no value at all.
 */
data class MediationAdapterConfiguration(val userId: MediationAdapterProperty<String?>)

sealed class MediationAdapterProperty<out T> {
    data class Updated<T>(val value: T) : MediationAdapterProperty<T>()
    /**
     * Typed Nothing, so with the out variance this single object fits a property of any type.
     */
    object NotUpdated : MediationAdapterProperty<Nothing>() { override fun toString() = "NotUpdated" }
}
