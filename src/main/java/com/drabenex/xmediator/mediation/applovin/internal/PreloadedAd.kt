package com.drabenex.xmediator.mediation.applovin.internal

import com.applovin.mediation.MaxAd
import java.util.LinkedList

/**
 * A queue of preloaded ads, with [inUse] telling whether the entry is currently in use.
 */
internal data class PreloadedAd(
    var inUse: Boolean = false,
    val queue: LinkedList<MaxAd>,
)
