package com.weldedor.android.xmediator.core.internal

import android.util.Log
import com.drabenex.xmediator.core.utils.logging.Level

/** A [MessageLogger] that writes straight to the Android log, under the message's tag. */
object FallbackMessageLogger : MessageLogger {
    override fun log(level: Level, tag: String, message: () -> String) {
        val priority = when (level) {
            Level.DEBUG -> Log.DEBUG
            Level.INFO -> Log.INFO
            Level.WARNING -> Log.WARN
            Level.ERROR -> Log.ERROR
            Level.NONE -> return
        }
        Log.println(priority, tag, message())
    }
}
