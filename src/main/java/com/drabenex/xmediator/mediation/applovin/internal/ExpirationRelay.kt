package com.drabenex.xmediator.mediation.applovin.internal

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationInfo
import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterExpirationListener

/**
 * Holds at most one undelivered expiration. A newer one replaces an older pending one. Setting a
 * null listener keeps it pending.
 */
internal class ExpirationRelay : AdapterExpirationListener {
    private var listener: AdapterExpirationListener? = null
    private var pendingInfo: AdapterExpirationInfo? = null

    fun setListener(listener: AdapterExpirationListener?) {
        val info = pendingInfo
        // The pending expiration is delivered to the new listener before that listener is stored.
        if (info != null && listener != null) {
            listener.onExpired(info)
            pendingInfo = null
        }
        this.listener = listener
    }

    fun getListener() = listener

    override fun onExpired(info: AdapterExpirationInfo) {
        listener?.onExpired(info) ?: run {
            pendingInfo = info
        }
    }
}
