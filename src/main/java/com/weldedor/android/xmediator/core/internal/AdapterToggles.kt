package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles

/** Adds `<toggle> = true` for each toggle whose name starts with `adapter_`. */
internal fun MutableMap<String, Any>.putAdapterToggles() {
    // Every matching toggle maps to true, overwriting existing keys.
    XMediatorToggles.getAll()
        .filter { it.startsWith("adapter_") }
        .forEach { put(it, true) }
}
