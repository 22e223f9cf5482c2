/*
 * Exposes an AppLovinBannerAdapter holder as a BannerAdapter that can also change its ad space and
 * report expiry. The expiration, load and show listeners are stored on the holder, so reading them
 * here returns whatever the holder has at that moment. load registers a callback with the holder.
 * On success the callback builds load info from the MaxAd and then refreshes view, and on failure
 * it passes the error on. updateAdSpace and destroy only forward.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import android.view.View
import com.applovin.mediation.MaxAd
import com.drabenex.xmediator.core.domain.banner.AdSpaceUpdatable
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.adapters.Expirable
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError

internal class ApplovinBannerAdapter(
    private val adHolder: AppLovinBannerAdapter
) : BannerAdapter, AdSpaceUpdatable, Expirable {

    /**
     * Read from the holder once at construction, and afterwards reassigned only when a load
     * succeeds.
     */
    override var view: View? = adHolder.view

    override var expirationListener: AdapterExpirationListener?
        get() = adHolder.expirationRelay.listener
        set(value) {
            adHolder.expirationRelay.listener = value
        }

    override var loadListener: LoadableListener?
        get() = adHolder.loadListener
        set(value) {
            adHolder.loadListener = value
        }

    override var showListener: AdapterShowListener?
        get() = adHolder.showListener
        set(value) {
            adHolder.showListener = value
        }

    /**
     * Initialised from the holder once, so later changes on either side are not mirrored to the
     * other.
     */
    override var networkImpressionAware = adHolder.networkImpressionAware

    override fun load() {
        adHolder.setupAd(object : AppLovinBannerAdapter.AdLoadCallback {

            override fun onLoaded(ad: MaxAd) {
                loadListener?.onLoaded(
                    AdapterLoadInfo(
                        creativeId = ad.creativeId,
                        subNetwork = ad.networkName,
                        extras = mapOf(
                            "reported_ecpm" to AdEcpmExtractor.getEcpm(ad),
                        )
                    )
                )
                // Assigned after onLoaded returns, so a listener that reads view during onLoaded
                // still sees the previous view.
                this@ApplovinBannerAdapter.view = adHolder.view
            }

            override fun onLoadFailed(error: AdapterLoadError.RequestFailed) {
                loadListener?.onFailedToLoad(error)
            }
        })
    }

    override fun updateAdSpace(adSpace: String) {
        adHolder.updateAdSpace(adSpace)
    }

    override fun destroy() {
        adHolder.destroy()
    }
}
