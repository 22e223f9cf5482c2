package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterImpressionInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener
import com.drabenex.xmediator.core.domain.mediation.errors.AdapterShowError

/** A banner show callback, kept until a show listener is there to take it. */
sealed class ShowEvent {
    object Showed : ShowEvent() { override fun toString() = "Showed" }
    object Clicked : ShowEvent() { override fun toString() = "Clicked" }
    object Dismissed : ShowEvent() { override fun toString() = "Dismissed" }
    data class FailedToShow(val error: AdapterShowError) : ShowEvent()
    data class NetworkImpression(val info: AdapterImpressionInfo) : ShowEvent()
}

/** Hands a [ShowEvent] to the listener method it stands for. */
object ShowEventDispatcher {
    @JvmStatic
    fun dispatch(listener: AdapterShowListener, event: ShowEvent) {
        when (event) {
            ShowEvent.Showed -> listener.onShowed()
            ShowEvent.Clicked -> listener.onClicked()
            ShowEvent.Dismissed -> listener.onDismissed()
            is ShowEvent.FailedToShow -> listener.onFailedToShow(event.error)
            is ShowEvent.NetworkImpression -> listener.onNetworkImpression(event.info)
        }
    }
}

/**
 * The inner adapter's show listener inside a [BannerAdapterWrapper]: each event goes to the
 * wrapper's listener, or waits in the wrapper's pendingCallbacks while it has none.
 */
class BannerShowListenerProxy(private val wrapper: BannerAdapterWrapper) : AdapterShowListener {
    private fun deliver(event: ShowEvent) {
        val listener = wrapper.showListener
        if (listener != null) ShowEventDispatcher.dispatch(listener, event) else wrapper.pendingCallbacks.add(event)
    }

    override fun onShowed() = deliver(ShowEvent.Showed)
    override fun onClicked() = deliver(ShowEvent.Clicked)
    override fun onDismissed() = deliver(ShowEvent.Dismissed)
    override fun onFailedToShow(error: AdapterShowError) = deliver(ShowEvent.FailedToShow(error))
    override fun onNetworkImpression(info: AdapterImpressionInfo) = deliver(ShowEvent.NetworkImpression(info))
}
