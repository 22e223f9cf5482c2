package com.drabenex.xmediator.mediation.google_ads.internal

import android.view.View
import android.view.ViewGroup
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.fullscreen.listeners.LoadableListener
import java.util.concurrent.ConcurrentHashMap

/** Responses kept by request key until taken. */
class ResponseHolder<T : Any> {
    private val responses = ConcurrentHashMap<String, T>()

    fun put(response: T, requestKey: String) {
        responses[requestKey] = response
    }

    fun get(requestKey: String): T? = responses[requestKey]

    /** True when a response was there (and is now taken). */
    fun remove(requestKey: String): Boolean = responses.remove(requestKey) != null
}

/** A bidding banner's loaded view. */
class BannerResponse(val view: View)

/** The bidding banners' loaded views, each usable once. */
object BannerResponseStore : ResponseStore<BannerResponse> {
    private val responses = ResponseHolder<BannerResponse>()

    override fun put(response: BannerResponse, requestKey: String) = responses.put(response, requestKey)

    override fun get(requestKey: String): BannerResponse? = responses.get(requestKey)

    override fun remove(requestKey: String): Boolean = responses.remove(requestKey)
}

/** A banner adapter's listeners and view. */
class BannerAdapterState {
    @JvmField var loadListener: LoadableListener? = null
    @JvmField var showListener: AdapterShowListener? = null
    @JvmField var view: View? = null
    @JvmField var networkImpressionAware: Boolean = true

    /** Detaches the view and drops the listeners. */
    fun destroy() {
        (view?.parent as? ViewGroup)?.removeView(view)
        view = null
        loadListener = null
        showListener = null
    }
}
