package com.weldedor.android.xmediator.core.api

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.InitSettings
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.SdkSession
import kotlinx.coroutines.launch

/** The SDK's entry point: start it once, then use its ad formats and event tracker. */
object XMediatorAds {
    @JvmStatic
    val interstitial = InterstitialAds()

    @JvmStatic
    val rewarded = RewardedAds()

    @JvmStatic
    val banner = BannerAds()

    @JvmStatic
    val eventTracker = EventTracker()

    /**
     * Starts the SDK for [appKey]; [initListener] hears the result once, on the main thread. While
     * the app's SDK has started or is starting, a second start hears ReInit; after a failed start
     * the SDK can be started again.
     */
    @JvmStatic
    fun startWith(activity: Activity, appKey: String, initSettings: InitSettings, initListener: (InitResult) -> Unit) {
        val current = SdkSession.current
        if (current != null && current.application === activity.application) {
            current.scope.launch { initListener(InitResult.Error.ReInit) }
            return
        }
        val session = SdkSession(activity, appKey, initSettings)
        SdkSession.current = session
        session.scope.launch {
            val result = session.start()
            if (result is InitResult.Error) SdkSession.current = null
            initListener(result)
        }
    }

    /** The debugging suite is not part of this build: only logs so. */
    @JvmStatic
    fun openDebuggingSuite(activity: Activity) {
        XMediatorLogger.info { "The debugging suite is not part of this build; nothing opens on ${activity.localClassName}" }
    }
}
