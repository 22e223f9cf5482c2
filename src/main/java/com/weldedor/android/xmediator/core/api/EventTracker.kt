package com.weldedor.android.xmediator.core.api

import com.drabenex.xmediator.core.api.entities.PurchaseEvent

/** The app's events the SDK keeps and hands to the mediated networks. */
class EventTracker internal constructor() {
    fun track(event: PurchaseEvent): Unit = TODO()
}
