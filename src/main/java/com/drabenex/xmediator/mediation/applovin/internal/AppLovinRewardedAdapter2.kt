/*
 * Adapts an already prepared AppLovinRewardedAd, taken from params.rewarded, to the
 * RewardedAdapter base. The reward and show listener properties read and write the wrapped ad's
 * fields directly, so its MAX callbacks reach whatever the base class installs. onLoad starts no
 * network request; it only reports whether the wrapped ad is already ready. Showing goes through
 * showInternal with no ad space, so the ad-quality gate still applies.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import android.app.Activity
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.xmediator.core.domain.rewarded.RewardListener
import com.drabenex.xmediator.core.domain.rewarded.RewardedAdapter

internal class AppLovinRewardedAdapter2(
    params: RewardedParams
) : RewardedAdapter() {

    private val wrapper = params.rewarded

    override var rewardListener: RewardListener?
        get() = wrapper.ad.rewardListener
        set(listener) {
            wrapper.ad.rewardListener = listener
        }
    override var showListener: AdapterShowListener?
        get() = wrapper.ad.showListener
        set(listener) {
            wrapper.ad.showListener = listener
        }
    override fun isReady(): Boolean = wrapper.ad.isReady()

    override fun onDestroy() {
        wrapper.ad.destroy()
    }

    override fun onLoad() {
        // Example: a ready ad with no bid reports a default AdapterLoadInfo(); a ready ad with a
        // bid reports its creativeId and networkName; an ad that is not ready fails as Unexpected.
        if (wrapper.ad.isReady()) {
            val adLoadInfo = wrapper.bid?.let {
                AdapterLoadInfo(it.creativeId, it.networkName)
            } ?: AdapterLoadInfo()
            loadListener?.onLoaded(adLoadInfo)
        } else {
            loadListener?.onFailedToLoad(AdapterLoadError.Unexpected)
        }
    }

    override fun onShowed(activity: Activity) {
        wrapper.ad.showInternal(activity, null)
    }
}
