/*
 * Public banner API. create registers one placement per id in the current SdkSession's banners
 * map, backed by a FrameLayout container, and getView returns that container. load runs the
 * waterfall in the session's coroutine scope, swaps the loaded adapter's view into the container,
 * and relays loads, clicks and impressions to every listener. Calls must follow an order:
 * startWith, then create, then getView or load.
 */
package com.weldedor.android.xmediator.core.api

import android.view.View
import android.widget.FrameLayout
import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.api.entities.ImpressionData
import com.drabenex.xmediator.core.api.entities.LoadError
import com.drabenex.xmediator.core.api.entities.LoadResult
import com.drabenex.xmediator.core.domain.banner.BannerSize
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.internal.BannerPlacement
import com.weldedor.android.xmediator.core.internal.SdkSession
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.launch

/** Banner ads: a placement's view, created once, that holds the banner its loads bring. */
class BannerAds internal constructor() {
    interface Listener {
        fun onLoaded(placementId: String, result: LoadResult)
        /**
         * The only callback with an empty default, so a listener may ignore load failures.
         */
        fun onFailedToLoad(placementId: String, error: LoadError) {}
        fun onImpression(placementId: String, impressionData: ImpressionData)
        fun onClicked(placementId: String)
    }

    /**
     * A set, so adding the same listener twice registers it once. Iteration works on a snapshot,
     * so adding or removing a listener inside a callback does not disturb the loop in progress.
     */
    private val listeners = CopyOnWriteArraySet<Listener>()

    /** Makes the placement's view; the SDK must have been started. */
    fun create(placementId: String, size: Banner.Size) {
        val session = checkNotNull(SdkSession.current) { "Banner $placementId created before startWith" }
        // getOrPut keeps the first placement for an id. For example, create("a", Phone) followed
        // by create("a", Mrec) leaves "a" at Phone size.
        session.banners.getOrPut(placementId) { BannerPlacement(FrameLayout(session.application), size) }
    }

    /**
     * Throws IllegalStateException when no session exists or the placement was never created.
     */
    fun getView(placementId: String): View = checkNotNull(SdkSession.current?.banners?.get(placementId)) { "Banner $placementId not created" }.view

    /** Loads the placement's waterfall; the banner that loads replaces the one in the view. */
    fun load(placementId: String) {
        val session = SdkSession.current
        // A missing session or placement does not throw. It is reported to listeners as NoFill,
        // right away and on the calling thread.
        val banner = session?.banners?.get(placementId) ?: return listeners.forEach { it.onFailedToLoad(placementId, LoadError.NoFill) }
        session.scope.launch {
            // A null result from session.load means nothing loaded, which is also reported as
            // NoFill.
            val loaded = session.load(placementId, AdType.BANNER) { params -> createBannerAdapter(banner.size.toBannerSize(), params, session.application, session.activity) }
                ?: return@launch listeners.forEach { it.onFailedToLoad(placementId, LoadError.NoFill) }
            val adapter = loaded.adapter
            // The show listener is attached before the view is placed. Only clicks and network
            // impressions are forwarded; showed, dismissed and show-failure events are dropped.
            adapter.showListener = object : AdapterShowListener {
                override fun onShowed() = Unit
                override fun onClicked() = listeners.forEach { it.onClicked(placementId) }
                override fun onDismissed() = Unit
                override fun onFailedToShow(error: AdapterShowError) = Unit
                override fun onNetworkImpression(info: AdapterImpressionInfo) = listeners.forEach { it.onImpression(placementId, loaded.impression(info)) }
            }
            // The previously shown adapter is destroyed before it is replaced. On the first load
            // shown is null, so nothing is destroyed.
            banner.shown?.destroy()
            banner.shown = adapter
            banner.view.removeAllViews()
            // An adapter with no view leaves the container empty, but onLoaded is still reported.
            adapter.view?.let { banner.view.addView(it) }
            listeners.forEach { it.onLoaded(placementId, loaded.result) }
            // A network that does not report its impressions has made one once its view is in place.
            if (!adapter.networkImpressionAware) listeners.forEach { it.onImpression(placementId, loaded.impression(AdapterImpressionInfo())) }
        }
    }

    fun addListener(listener: Listener) { listeners.add(listener) }

    fun removeListener(listener: Listener) { listeners.remove(listener) }

    /**
     * Maps the public size to the domain size; Adaptive carries its maxWidth across unchanged.
     */
    private fun Banner.Size.toBannerSize(): BannerSize = when (this) {
        Banner.Size.Phone -> BannerSize.Phone
        Banner.Size.Tablet -> BannerSize.Tablet
        Banner.Size.Mrec -> BannerSize.Mrec
        is Banner.Size.Adaptive -> BannerSize.Adaptive(maxWidth)
    }
}
