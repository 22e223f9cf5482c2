/*
 * Adapts one AppLovinRewardedAd to the mediation core's rewarded adapter contract. All listener
 * properties read and write through to the wrapped ad, so the ad holds that state and reports
 * load, show and reward events itself. Loading goes through a callback that the adapter turns into
 * core load results, and both show overloads call the same internal show.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import android.app.Activity

import com.applovin.mediation.MaxAd
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable
import com.drabenex.xmediator.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter

internal class AppLovinRewardedAdapter(private val ad: AppLovinRewardedAd) : RewardedAdapter(),
    ShowableFromAdSpace,
    Expirable {

    override fun isReady() = ad.isReady()

    /**
     * Only expiration is kept in the ad's separate expiration holder; reward and show listeners
     * are plain fields on the ad.
     */
    override var expirationListener: AdapterExpirationListener?
        get() = ad.expirationHolder.listener
        set(listener) {
            ad.expirationHolder.listener = listener
        }

    override var rewardListener: RewardListener?
        get() = ad.rewardListener
        set(listener) {
            ad.rewardListener = listener
        }

    override var showListener: AdapterShowListener?
        get() = ad.showListener
        set(listener) {
            ad.showListener = listener
        }

    override fun onLoad() {
        ad.loadWithCallback(object : AppLovinRewardedAd.AdLoadCallback {
            override fun onLoaded(ad: MaxAd) {
                // The callback's ad parameter hides the wrapped ad here. Creative id, network name
                // and the extracted eCPM under "reported_ecpm" come from the loaded MaxAd.
                loadListener?.onLoaded(
                    AdapterLoadInfo(
                        ad.creativeId, ad.networkName,
                        mapOf(
                            "reported_ecpm" to extractEcpm(
                                ad
                            )
                        )
                    )
                )
            }

            override fun onLoadFailed(failed: AdapterLoadError.RequestFailed) {
                loadListener?.onFailedToLoad(failed)
            }
        })
    }

    override fun onShowed(activity: Activity) {
        // Showing without a string passes null to the same internal show used by the overload
        // below.
        ad.showInternal(activity, null)
    }

    override fun onShowed(activity: Activity, s: String) {
        ad.showInternal(activity, s)
    }

    override fun onDestroy() {
        ad.destroy()
    }
}
