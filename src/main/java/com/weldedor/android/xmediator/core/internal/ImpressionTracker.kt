package com.weldedor.android.xmediator.core.internal

/** Tracks whether a shown ad makes its impression, and reports it through the callback. */
interface ImpressionTracker {
    fun start(callback: (ImpressionEvent) -> Unit)
    fun stop()
    fun recordNetworkImpression()
    fun isActive(): Boolean
}

/** What an [ImpressionTracker] reports: the network's impression, or a missing one. */
sealed class ImpressionEvent {
    object Network : ImpressionEvent() { override fun toString() = "Network" }
    sealed class Result : ImpressionEvent() {
        object Missing : Result() { override fun toString() = "Missing" }
    }
}

/** The life of an impression tracker. */
enum class TrackerState { Created, Finished }
