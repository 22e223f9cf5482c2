package com.weldedor.android.xmediator.core.internal

/** Keys of the device properties. */
enum class ParamKey {
    CONNECTION_TYPE,
}
