/*
 * Adapts the ad held in an AdapterState to the core's InterstitialAdapter API. Readiness, showing,
 * the show listener and destruction are all passed straight through to the wrapped adapter.
 * Loading is never started here: onLoad only reports the wrapped adapter's current readiness, so
 * the ad must already be loaded before this bridge is asked to load.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import android.app.Activity
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import com.drabenex.xmediator.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterLoadError

internal class InterstitialAdapterBridge(params: InterstitialParams) : InterstitialAdapter() {
    private val holder: AdapterState = params.interstitial

    override fun isReady(): Boolean = holder.adapter.isReady()

    /**
     * A ready adapter counts as loaded at once, and a not-ready one fails with Unexpected; with no
     * loadListener set, nothing is reported.
     */
    override fun onLoad() {
        if (holder.adapter.isReady()) loadListener?.let { listener: LoadableListener ->
            listener.onLoaded(
                holder.bid?.run {
                    // When a bid exists, its creative id and network name go into the load info;
                    // otherwise an empty AdapterLoadInfo is reported.
                    AdapterLoadInfo(
                        creativeId,
                        networkName
                    )
                } ?: AdapterLoadInfo()
            )
        } else loadListener?.onFailedToLoad(AdapterLoadError.Unexpected)
    }

    override fun onShowed(activity: Activity) = holder.adapter.showInternal(activity)

    /**
     * There is no separate copy of the listener: it lives on the wrapped adapter, so a value set
     * here is the one that adapter's show callbacks use.
     */
    override var showListener: AdapterShowListener?
        get() = holder.adapter.showListener
        set(value) {
        holder.adapter.showListener = value
    }


    override fun onDestroy() = holder.adapter.destroy()
}
