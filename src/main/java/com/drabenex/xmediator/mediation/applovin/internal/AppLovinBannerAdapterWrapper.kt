/*
 * Exposes an adapter held in BannerParams as a BannerAdapter, forwarding destroy and both
 * listeners to it. load makes no network request: it immediately reports success to the held
 * adapter's load listener. It passes the creative id and network name from ecpmInfo when present,
 * and an empty AdapterLoadInfo otherwise.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import android.view.View
import com.drabenex.xmediator.core.domain.banner.BannerAdapter
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener

internal class AppLovinBannerAdapterWrapper(params: BannerParams) : BannerAdapter {
    private val adapterHolder = params.banner
    /**
     * Both values are read once, when the wrapper is built, so a later change on the adapter is
     * not seen here. The listeners, by contrast, are forwarded on every access.
     */
    override var view: View? = adapterHolder.adapter.view
    override var networkImpressionAware = adapterHolder.adapter.networkImpressionAware

    override fun destroy() {
        adapterHolder.adapter.destroy()
    }

    override var loadListener: LoadableListener?
        get() = adapterHolder.adapter.loadListener
        set(value) {
            adapterHolder.adapter.loadListener = value
        }

    override var showListener: AdapterShowListener?
        get() = adapterHolder.adapter.showListener
        set(value) {
            adapterHolder.adapter.showListener = value
        }

    override fun load() {
        val holder = adapterHolder
        val loadListener = holder.adapter.loadListener
        loadListener?.onLoaded(
            holder.ecpmInfo?.let {
                AdapterLoadInfo(it.creativeId, it.networkName)
            } ?: AdapterLoadInfo()
        )
    }
}
