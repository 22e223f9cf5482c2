/*
 * Simulates a rewarded ad in test mode with the same flow as the app-open test adapter. A
 * TestBannerBehavior performs the load and, on success, sets the ready flag, notifies loadListener
 * and schedules expiry. Showing is handed to a TestFullScreenBehavior, which reads the current
 * show and reward listeners through providers. Expiry or showing clears readiness, and onDestroy
 * releases the timer, the listener and both behaviors.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.fullscreen

import android.app.Activity
import android.content.Context
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.ExpirationReason
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.ReplayOnceExpirationListener
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestAdExpiration
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.TestLoadParams
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.testmode.creative.inline.TestBannerBehavior

/**
 * Test-mode [RewardedAdapter] that simulates loading, expiring and showing an ad.
 */
internal class TestFullScreenAdapter(
    loadParams: TestLoadParams,
    applicationContext: Context,
    adType: AdType,
) : RewardedAdapter(),
    Expirable {
    /**
     * Backs isReady; true only between a load callback and the next expiry or show.
     */
    private var loaded = false
    private val replayOnceListener = ReplayOnceExpirationListener()
    /**
     * Fires after loadParams.expirationTime once scheduled, reporting ExpirationReason.Time to
     * whichever delegate is current.
     */
    private val expiration = TestAdExpiration(loadParams.expirationTime) {
        loaded = false
        replayOnceListener.onExpired(AdapterExpirationInfo(ExpirationReason.Time))
    }

    override var expirationListener: AdapterExpirationListener?
        get() = replayOnceListener.delegate
        set(value) {
            replayOnceListener.delegate = value
        }

    override var showListener: AdapterShowListener?
        get() = super.showListener
        set(value) {
            super.showListener = value
        }

    /**
     * The timer is scheduled only after loadListener has been told of the load. Once onDestroy
     * nulls this field, onLoad does nothing.
     */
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
     * Both providers are lambdas, so a show or reward listener set after construction is still the
     * one used at show time.
     */
    private var fullScreenBehavior: TestFullScreenBehavior? = TestFullScreenBehavior(
        loadParams = loadParams,
        applicationContext = applicationContext,
        showListenerProvider = { showListener },
        rewardListenerProvider = { rewardListener },
        adType = adType,
    )

    override fun isReady(): Boolean = loaded

    /**
     * Nulling both behaviors after destroying them makes any later onLoad or onShowed call a
     * no-op.
     */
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
     * Readiness is cleared first, so isReady reports false while the ad is displayed and a second
     * show needs a fresh load.
     */
    override fun onShowed(activity: Activity) {
        loaded = false
        expiration.cancel()
        fullScreenBehavior?.show()
    }
}
