package com.weldedor.android.xmediator.core.api

import android.app.Activity
import com.drabenex.xmediator.core.api.entities.InitResult
import com.drabenex.xmediator.core.api.entities.InitSettings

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

    /** Starts the SDK for [appKey]; [initListener] hears the result once, on the main thread. */
    @JvmStatic
    fun startWith(activity: Activity, appKey: String, initSettings: InitSettings, initListener: (InitResult) -> Unit) {
        TODO("joined next")
    }

    /** The debugging suite is not part of this build: only logs so. */
    @JvmStatic
    fun openDebuggingSuite(activity: Activity) {
        TODO("joined next")
    }
}
