package com.drabenex.xmediator.core.utils.logging

/** Log levels, from the most to the least verbose; NONE logs nothing. */
enum class Level(internal val priority: Int) {
    DEBUG(android.util.Log.DEBUG),
    INFO(android.util.Log.INFO),
    WARNING(android.util.Log.WARN),
    ERROR(android.util.Log.ERROR),
    NONE(Int.MAX_VALUE),
}
