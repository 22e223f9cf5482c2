package com.weldedor.android.xmediator.core.internal

import java.util.Locale

/** Device-property keys are sent lowercase, cased by a fixed locale so every device gives the same key. */
object KeyFormatter {
    @JvmStatic
    fun format(locale: Locale, key: String, keyLocale: Locale): String = key.lowercase(keyLocale)
}
