package com.weldedor.android.xmediator.core.internal

/** An ad held in an ad cache; [AdEvent] is what the cache tells its listeners about one. */
class AdEvents {
    class AdEvent
}
