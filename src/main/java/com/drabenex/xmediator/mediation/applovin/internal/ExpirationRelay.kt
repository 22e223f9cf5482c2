/*
 * Links expiration events to a listener that may only be set later. An expiration that arrives
 * while no listener is set is stored, and assigning a non-null listener delivers it once and
 * clears it. Only the latest pending expiration is kept.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener

internal class ExpirationRelay : AdapterExpirationListener {
    var listener: AdapterExpirationListener? = null
        set(listener) {
        val info = pendingInfo
        if (info != null && listener != null) {
            listener.onExpired(info)
            pendingInfo = null
        }
        field = listener
    }
    var pendingInfo: AdapterExpirationInfo? = null

    /** The same pending expiration, under the name the adapters use. */
    var pendingExpiration: AdapterExpirationInfo?
        get() = pendingInfo
        set(value) { pendingInfo = value }

    override fun onExpired(info: AdapterExpirationInfo) {
        listener?.onExpired(info) ?: run {
            pendingInfo = info
        }
    }
}
