/*
 * Adapts an AppOpenAdAdapter delegate to the AppOpenAdapter contract. Readiness, destroy and the
 * show listener are forwarded as they are, so the show listener lives on the delegate and not
 * here. Each load gives the delegate a fresh AdLoadCallback, which relays results to this
 * adapter's loadListener. Showing calls showAd on the delegate's appOpenAd, passing the ad space
 * when one is given.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import android.app.Activity
import com.drabenex.xmediator.core.domain.appopen.AppOpenAdapter
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.adapters.ShowableFromAdSpace
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError

internal class ApplovinAppOpenAdapter(
    private val delegate: AppOpenAdAdapter
) : AppOpenAdapter(), ShowableFromAdSpace {

    override var showListener: AdapterShowListener?
        get() = delegate.showListener
        set(value) {
            delegate.showListener = value
        }

    override fun isReady(): Boolean = delegate.isReady()

    override fun onDestroy() {
        delegate.destroy()
    }

    override fun onLoad() {
        delegate.prepare(AdLoadCallback())
    }

    override fun onShowed(activity: Activity) {
        // When the delegate's appOpenAd is null, the safe call skips showing and nothing is
        // reported from here.
        delegate.appOpenAd?.showAd()
    }

    override fun onShowed(activity: Activity, adSpace: String) {
        // The same null rule applies, and the ad space string goes unchanged to showAd.
        delegate.appOpenAd?.showAd(adSpace)
    }

    /**
     * Load results pass through here, and each goes to whatever loadListener the adapter holds at
     * that moment.
     */
    inner class AdLoadCallback() : com.drabenex.xmediator.mediation.applovin.internal.AdLoadCallback {

        override fun onLoaded(info: AdapterLoadInfo) {
            this@ApplovinAppOpenAdapter.loadListener?.onLoaded(info)
        }

        override fun onLoadFailed(error: AdapterLoadError.RequestFailed) {
            this@ApplovinAppOpenAdapter.loadListener?.onFailedToLoad(error)
        }
    }
}
