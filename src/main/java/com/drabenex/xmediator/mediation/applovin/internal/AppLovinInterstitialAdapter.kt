/*
 * Adapts a MaxInterstitialAdapter to the mediation interstitial contract. The expiration and show
 * listeners are stored on the wrapped object, readiness and destroy are forwarded to it, loading
 * turns its load callbacks into loadListener calls, and both show variants call showInternal with
 * the ad space or null.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError

internal class AppLovinInterstitialAdapter(
    private val ad: MaxInterstitialAdapter
) : InterstitialAdapter(), ShowableFromAdSpace, Expirable {

    /**
     * The listener lives in ad.expirationState, so this property keeps no copy of its own.
     */
    override var expirationListener: AdapterExpirationListener?
        get() = ad.expirationState.listener
        set(value) {
            ad.expirationState.listener = value
        }

    override var showListener: AdapterShowListener?
        get() = ad.showListener
        set(value) {
            ad.showListener = value
        }

    override fun isReady(): Boolean = ad.isReady()

    override fun onDestroy() {
        ad.destroy()
    }

    override fun onLoad() {
        // On success the creative id, the network name as subNetwork, and the extracted eCPM under
        // "reported_ecpm" are reported. If loadListener is null, both outcomes are dropped without
        // notice.
        ad.startLoading(object : MaxInterstitialAdapter.LoadResultListener {
            override fun onLoaded(maxAd: MaxAd) {
                loadListener?.onLoaded(
                    AdapterLoadInfo(
                        creativeId = maxAd.creativeId,
                        subNetwork = maxAd.networkName,
                        extras = mapOf("reported_ecpm" to AdEcpmExtractor.extractEcpm(maxAd))
                    )
                )
            }

            override fun onFailedToLoad(failed: AdapterLoadError.RequestFailed) {
                loadListener?.onFailedToLoad(failed)
            }
        })
    }

    override fun onShowed(activity: Activity) {
        // With no ad space given, showInternal receives null.
        ad.showInternal(activity, null)
    }

    override fun onShowed(activity: Activity, adSpace: String) {
        ad.showInternal(activity, adSpace)
    }
}
