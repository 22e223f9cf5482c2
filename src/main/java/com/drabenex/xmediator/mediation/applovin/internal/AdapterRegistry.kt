/*
 * Keeps a mutable HashMap from string keys to PreloadedAd entries.
 */
package com.drabenex.xmediator.mediation.applovin.internal

import java.util.HashMap

internal class AdapterRegistry {
    val adapters = HashMap<String, PreloadedAd>()
}
