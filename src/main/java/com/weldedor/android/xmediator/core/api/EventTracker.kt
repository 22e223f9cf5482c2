package com.weldedor.android.xmediator.core.api

import com.drabenex.xmediator.core.api.entities.PurchaseEvent
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.SdkSession

/** The app's events: kept by the SDK and handed to the mediated networks. */
class EventTracker internal constructor() {
    fun track(event: PurchaseEvent) {
        SdkSession.current?.track(event) ?: XMediatorLogger.warning { "Purchase of ${event.sku} not tracked: the SDK has not been started" }
    }
}
