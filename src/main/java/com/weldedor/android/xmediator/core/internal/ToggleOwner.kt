package com.weldedor.android.xmediator.core.internal

/** Something that [ToggleStateHandler] turns on in the foreground and off in the background. */
internal interface ToggleOwner {
    var enabled: Boolean

    fun refresh()
}
