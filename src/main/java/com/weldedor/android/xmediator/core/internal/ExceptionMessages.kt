package com.weldedor.android.xmediator.core.internal

/** Log text for a caught exception. */
object ExceptionMessages {
    /** Appends the exception's message (or its name when it has none) and returns the text. */
    @JvmStatic
    fun appendTo(error: Throwable, builder: StringBuilder): String =
        builder.append(error.message ?: error.javaClass.name).toString()
}
