package com.weldedor.android.xmediator.core.internal

import java.util.Locale

/** Keys of the device properties sent with a request; toString gives the key in lower case. */
enum class ParamKey {
    CONNECTION_TYPE,
    LIFECYCLE_APP_VISIBILITY,
    MEMORY_APP_USAGE,
    MEMORY_APP_FREE_PERCENTAGE,
    MEMORY_APP_MAX;

    override fun toString(): String = name.lowercase(Locale.US)
}
