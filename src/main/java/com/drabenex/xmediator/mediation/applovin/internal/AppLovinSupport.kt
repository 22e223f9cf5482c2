/*
 * Shared helpers for the MAX adapters. It provides log categories and a holder that lets ad
 * callbacks reach their adapter through a strong or weak reference. It also has price and
 * description helpers for MAX ads and errors, a one-shot detector that inspects the next resumed
 * activity for a visible button, a parser for post-bid parameters and a native adapter whose loads
 * always fail. The detector keeps its registration in object-level state, so only one detection is
 * pending at a time and starting a new one cancels the previous one.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.native_.NativeAdapter
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.lang.ref.WeakReference

/**
 * These extension getters on Category's companion let callers write Category.appLovin. They read
 * LogTags, so each name is defined in one place.
 */
internal val Category.Companion.appLovin: Category get() = LogTags.category
internal val Category.Companion.waterfall: Category get() = LogTags.waterfall
internal val Category.Companion.load: Category get() = LogTags.load

/** The MAX adapters' log categories. */
internal object LogTags {
    /**
     * Each name becomes the bracketed prefix XMediatorLogger puts before a message, e.g.
     * "[MAX-LOAD] ...".
     */
    val category = Category("MAX")
    val mediation = Category("MAX-MEDIATION")
    val parser = Category("MAX-PARSER")
    val debugTag = Category("MAX-DEBUG")
    val load = Category("MAX-LOAD")
    val waterfall = Category("MAX-WATERFALL")
    val X3M = Category("X3M-MAX")
}

/** How the ad callbacks reach their adapter: through a strong or a weak reference. */
internal class AdReference<T : Any>(val weakReference: WeakReference<T>? = null, val instance: T? = null) {
    /**
     * The secondary constructors pick one kind of reference. The primary constructor can set both,
     * and then the strong reference is used first.
     */
    constructor(strong: T) : this(null, strong)
    constructor(weak: WeakReference<T>) : this(weak, null)

    /** The adapter, or null (logged) once a weakly held adapter is gone. */
    fun instance(tag: Category, event: String): T? {
        // The strong reference wins. A weak one yields null once the adapter has been collected,
        // and a holder built with neither always yields null and logs the drop.
        val found = instance ?: weakReference?.get()
        if (found == null) XMediatorLogger.debug(tag) { "$event: the adapter is gone, event dropped" }
        return found
    }

    /**
     * Index form of instance, so callers can write ref[tag, event].
     */
    operator fun get(tag: Category, event: String): T? = instance(tag, event)
}

internal object AdInstanceLookup {
    fun <T : Any> find(ref: AdReference<T>, tag: Category, event: String): T? = ref.instance(tag, event)

    /**
     * A null reference gives null without logging. Otherwise the instance id becomes the log
     * category of the drop message.
     */
    fun <T : Any> lookup(ref: AdReference<T>?, instanceId: String, event: String): T? =
        ref?.instance(Category(instanceId), event)
}

/** Reads a MAX ad's price: eCPM = revenue of one impression × 1000. */
internal object AdEcpmExtractor {
    /**
     * MAX reports the revenue of one impression, and multiplying by 1000 gives the price per
     * thousand. For example, revenue 0.0025 gives an eCPM of 2.5.
     */
    fun extractEcpm(ad: MaxAd): Double = ad.revenue * 1000

    fun getEcpm(ad: MaxAd): Double = extractEcpm(ad)

    fun ecpm(ad: MaxAd): Double = extractEcpm(ad)

    /** An ad whose revenue is negative, NaN or infinite, when validation is on. */
    fun isInvalid(ad: MaxAd): Boolean =
        FeatureFlags.invalidAdValidationEnabled && (ad.revenue < 0 || ad.revenue.isNaN() || ad.revenue.isInfinite())

    fun bidInfo(ad: MaxAd): String =
        "network: ${ad.networkName}, creativeId: ${ad.creativeId}, ecpm: ${extractEcpm(ad)}"

    fun describeError(error: MaxError): String =
        "code: ${error.code}, message: ${error.message}, network message: ${error.mediatedNetworkErrorMessage}"
}

/**
 * The top-level and extension aliases all call AdEcpmExtractor, so changing the formula there
 * changes every caller.
 */
internal fun extractEcpm(ad: MaxAd): Double = AdEcpmExtractor.extractEcpm(ad)
internal val MaxAd.ecpm: Double get() = AdEcpmExtractor.extractEcpm(this)
internal fun MaxAd.ecpm(): Double = AdEcpmExtractor.extractEcpm(this)
/**
 * The JVM name keeps this property's getter apart from the isInvalid() extension function, because
 * both would compile to the same static signature.
 */
@get:JvmName("isInvalidAd")
internal val MaxAd.isInvalid: Boolean get() = AdEcpmExtractor.isInvalid(this)
internal fun MaxAd.isInvalid(): Boolean = AdEcpmExtractor.isInvalid(this)
internal fun MaxAd.describe(): String = AdEcpmExtractor.bidInfo(this)
internal fun MaxAd.getBidInfo(): String = AdEcpmExtractor.bidInfo(this)
internal fun MaxError.describe(): String = AdEcpmExtractor.describeError(this)
internal fun MaxError.getBidInfo(): String = AdEcpmExtractor.describeError(this)

/** What a full-screen creative turned out to be once shown. */
internal enum class CreativeType { CTA, NO_INTERACTION, CALL_TO_ACTION, NEXT_ACTION }

internal object CreativeStateHolder {
    @Volatile
    var creativeType: CreativeType? = null
}

/**
 * Looks at the next full-screen ad activity that resumes: a visible button in it makes the
 * creative a call to action, otherwise it needs no interaction. Reports once, then stops.
 */
internal object ButtonDetectHelper {
    /**
     * Holds the live registration so clear can undo it. Both fields change only inside the
     * synchronized attach and clear.
     */
    private var callbacks: Application.ActivityLifecycleCallbacks? = null
    private var application: Application? = null

    /**
     * start reorders its arguments for attach, and monitor becomes attach's fullscreen.
     */
    fun start(callbacks: Application, tag: Category, bidDescription: String, monitor: Boolean, onDetect: (CreativeType) -> Unit) =
        attach(callbacks, tag, bidDescription, onDetect, monitor)

    fun stop() = clear()

    @Synchronized
    fun attach(callbacks: Application, sdkTag: Category, bidId: String, listener: (CreativeType) -> Unit, fullscreen: Boolean) {
        // Any earlier watcher is unregistered first, so its listener is never called and only the
        // newest detection is pending.
        clear()
        val watcher = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // The first activity resumed after attach is inspected, whatever that activity is.
                // A visible button gives CALL_TO_ACTION when fullscreen is true and CTA otherwise;
                // no visible button gives NO_INTERACTION.
                val type = if (hasButton(activity.window?.decorView)) {
                    if (fullscreen) CreativeType.CALL_TO_ACTION else CreativeType.CTA
                } else {
                    CreativeType.NO_INTERACTION
                }
                XMediatorLogger.debug(sdkTag) { "$bidId - creative type: $type" }
                // Unregistering before calling the listener keeps the report one-shot, even if the
                // listener itself causes another activity to resume.
                clear()
                listener(type)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        callbacks.registerActivityLifecycleCallbacks(watcher)
        this.callbacks = watcher
        this.application = callbacks
    }

    @Synchronized
    fun clear() {
        callbacks?.let { application?.unregisterActivityLifecycleCallbacks(it) }
        callbacks = null
        application = null
    }

    /**
     * A depth-first search that stops at any view that is not VISIBLE, so a button inside an
     * INVISIBLE or GONE parent doesn't count. Only visibility is checked, not whether the view is
     * on screen.
     */
    private fun hasButton(view: View?): Boolean = when {
        view == null || view.visibility != View.VISIBLE -> false
        view is Button -> true
        view is ViewGroup -> (0 until view.childCount).any { hasButton(view.getChildAt(it)) }
        else -> false
    }
}

/** The post-bid MAX parameters of one ad unit. */
internal object MaxParamsParser {
    /** Fails with InvalidConfiguration without an "ad_unit_id". */
    fun parse(params: Map<String, Any?>): Either<AdapterLoadError, PostbidParams> {
        val adUnitId = params["ad_unit_id"]?.toString()
        // An empty or whitespace-only id fails the same way as a missing one.
        if (adUnitId.isNullOrBlank()) return error(AdapterLoadError.InvalidConfiguration)
        // maxEnableAutorefresh is off unless the value reads "true". fixAutoRefresh depends only
        // on whether the key is present, so even a value of "false" turns the fix off.
        // load_extra_params entries become strings, and a non-map value gives an empty map.
        return success(
            PostbidParams(
                adUnitId = adUnitId,
                adSpace = params["ad_space"]?.toString(),
                apsSlotId = params["aps_slot_id"]?.toString(),
                maxEnableAutorefresh = params["max_enable_autorefresh"]?.toString()?.toBoolean() ?: false,
                fixAutoRefresh = !params.containsKey("adapter_max_fix_auto_refresh_disabled"),
                loadExtraParams = (params["load_extra_params"] as? Map<*, *>)
                    ?.entries?.associate { it.key.toString() to it.value.toString() }.orEmpty(),
            )
        )
    }
}

/** MAX native ads: the native loader is not part of this SDK's MAX integration, so loads fail. */
internal class MaxNativeAdapter(
    private val adUnitId: String,
    private val context: Context,
    private val logTag: Category,
    private val nativeEnabled: Boolean,
    private val loadExtraParams: Map<String, String>,
) : NativeAdapter {
    override var loadListener: LoadableListener? = null

    override fun load() {
        // When native ads are enabled the reason is native_not_supported, otherwise
        // native_disabled. Either way the load fails at once, on the calling thread, through
        // loadListener; with no listener set, nothing is reported.
        val reason = if (nativeEnabled) "native_not_supported" else "native_disabled"
        XMediatorLogger.info(logTag) { "Native $adUnitId: $reason" }
        loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(error = reason))
    }

    override fun destroy() {
        // Dropping the listener means a later load reports to no one.
        loadListener = null
    }
}

/** The app-open ad's load results. */
internal interface AdLoadCallback {
    fun onLoaded(info: AdapterLoadInfo)
    fun onLoadFailed(error: AdapterLoadError.RequestFailed)
}
