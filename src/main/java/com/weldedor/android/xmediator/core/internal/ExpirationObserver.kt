package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo

/** Told when a shown ad's adapter reports that the ad expired. */
internal interface ExpirationObserver {
    fun onAdapterExpired(result: InternalLoadResult, info: AdapterExpirationInfo)
}
