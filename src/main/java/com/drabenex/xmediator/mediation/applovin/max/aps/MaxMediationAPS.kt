package com.drabenex.xmediator.mediation.applovin.max.aps

import java.util.concurrent.ConcurrentHashMap

/** Amazon (APS) bid responses waiting for their MAX slot: each one is handed out once. */
object MaxMediationAPS {
    private val responses = ConcurrentHashMap<String, Pair<String, Any>>()

    /** Keeps [value] under [key] (the MAX local extra parameter) for [slotId]. */
    fun putResponse(slotId: String, key: String, value: Any) {
        responses[slotId] = key to value
    }

    fun popResponseFor(slotId: String): Pair<String, Any>? = responses.remove(slotId)
}
