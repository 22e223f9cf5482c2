package com.weldedor.android.xmediator.core.internal

/** Which provider classes are allowed; null allows all. */
interface Allowlist {
    fun setAllowed(value: Set<String>?)

    fun isAllowed(allowedProviderClassName: String): Boolean
}
