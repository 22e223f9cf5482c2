package com.drabenex.xmediator.core.utils.logging

import android.util.Log

/**
 * The SDK's logger: a message is built (its lambda called) only when its level is at or above
 * [level], and written to the Android log under the tag "XMediator" with its category.
 */
object XMediatorLogger {
    const val TAG = "XMediator"

    @Volatile
    var level: Level = Level.INFO

    @JvmName("debug_brL6HTI")
    fun debug(category: Category = Category.Default, message: () -> String) = log(Level.DEBUG, category, message)

    @JvmName("info_brL6HTI")
    fun info(category: Category = Category.Default, message: () -> String) = log(Level.INFO, category, message)

    @JvmName("warning_brL6HTI")
    fun warning(category: Category = Category.Default, message: () -> String) = log(Level.WARNING, category, message)

    @JvmName("error_brL6HTI")
    fun error(category: Category = Category.Default, message: () -> String) = log(Level.ERROR, category, message)

    fun isLoggable(messageLevel: Level): Boolean =
        messageLevel != Level.NONE && messageLevel.priority >= level.priority

    private fun log(messageLevel: Level, category: Category, message: () -> String) {
        if (!isLoggable(messageLevel)) return
        Log.println(messageLevel.priority, TAG, "[${category.name}] ${message()}")
    }
}
