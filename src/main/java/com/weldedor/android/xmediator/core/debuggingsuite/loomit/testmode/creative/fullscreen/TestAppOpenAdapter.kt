/*
 * Simulates an app-open ad in test mode. onLoad hands loading to a TestBannerBehavior, whose
 * success callback marks the adapter ready, reports a fixed sub-network and starts a
 * TestAdExpiration timer. If the timer fires first, readiness drops and a Time expiration goes out
 * through a ReplayOnceExpirationListener. onShowed instead clears readiness, cancels the timer and
 * passes display to a TestFullScreenBehavior.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.fullscreen

import android.app.Activity
import android.content.Context
import com.drabenex.xmediator.core.domain.appopen.AppOpenAdapter
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.ExpirationReason
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.ReplayOnceExpirationListener
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestAdExpiration
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestLoadParams
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.inline.TestBannerBehavior

/**
 * Test-mode [AppOpenAdapter] that simulates loading, expiring and showing an ad.
 * Mirrors `TestFullScreenAdapter` but provides no reward listener.
 */
internal class TestAppOpenAdapter(
    loadParams: TestLoadParams,
    applicationContext: Context,
    adType: AdType,
) : AppOpenAdapter(),
    Expirable {
    /**
     * Set only by the load callback and cleared by expiry or showing, so each successful load
     * allows one show.
     */
    private var loaded = false
    private val replayOnceListener = ReplayOnceExpirationListener()
    /**
     * Clearing loaded when the timer fires keeps isReady false for an expired ad.
     */
    private val expiration = TestAdExpiration(loadParams.expirationTime) {
        loaded = false
        replayOnceListener.onExpired(AdapterExpirationInfo(ExpirationReason.Time))
    }

    /**
     * Kept on the wrapper instead of a field, so a listener assigned after construction still gets
     * the timer's expirations.
     */
    override var expirationListener: AdapterExpirationListener?
        get() = replayOnceListener.delegate
        set(value) {
            replayOnceListener.delegate = value
        }

    private var bannerBehavior: TestBannerBehavior? = TestBannerBehavior(
        loadParams = loadParams,
        onLoaded = {
            loaded = true
            loadListener?.onLoaded(
                AdapterLoadInfo(
                    subNetwork = "sub_network_test",
                ),
            )
            expiration.schedule()
        },
        onFailedToLoad = { loadListener?.onFailedToLoad(it) },
    )

    /**
     * The show listener is passed as a lambda, so it is read when the behavior invokes it, not at
     * construction. App-open ads carry no reward, so that provider yields null.
     */
    private var fullScreenBehavior: TestFullScreenBehavior? = TestFullScreenBehavior(
        loadParams = loadParams,
        applicationContext = applicationContext,
        showListenerProvider = { showListener },
        rewardListenerProvider = { null },
        adType = adType,
    )

    override fun isReady(): Boolean = loaded

    override fun onDestroy() {
        expiration.destroy()
        expirationListener = null
        bannerBehavior?.destroy()
        bannerBehavior = null
        fullScreenBehavior?.destroy()
        fullScreenBehavior = null
    }

    override fun onLoad() {
        bannerBehavior?.load()
    }

    /**
     * The timer is cancelled before showing so a displayed ad is never later reported as expired.
     */
    override fun onShowed(activity: Activity) {
        loaded = false
        expiration.cancel()
        fullScreenBehavior?.show()
    }
}
