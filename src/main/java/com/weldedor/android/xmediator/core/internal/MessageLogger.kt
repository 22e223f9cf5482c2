package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Level

/** A sink for log messages: the message is built only if it is written. */
fun interface MessageLogger {
    fun log(level: Level, tag: String, message: () -> String)
}
