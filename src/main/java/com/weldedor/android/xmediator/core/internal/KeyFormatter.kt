package com.weldedor.android.xmediator.core.internal

import java.util.Locale

/** Formats a device-property key: lower case in the given locale. */
object KeyFormatter {
    @JvmStatic
    fun format(locale: Locale, key: String, @Suppress("UNUSED_PARAMETER") sameLocale: Locale): String = key.lowercase(locale)
}
