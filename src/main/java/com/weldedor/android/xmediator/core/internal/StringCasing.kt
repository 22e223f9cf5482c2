package com.weldedor.android.xmediator.core.internal

import java.util.Locale

/** Lower-casing of parameter keys. */
object StringCasing {
    /** [value] lower-cased with [locale] (the second locale is the caller's, the same one). */
    @JvmStatic
    fun lower(locale: Locale, value: String, @Suppress("UNUSED_PARAMETER") sameLocale: Locale): String = value.lowercase(locale)
}
