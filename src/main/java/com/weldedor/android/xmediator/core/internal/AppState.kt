package com.weldedor.android.xmediator.core.internal

/** Whether the app is in the foreground or the background. */
enum class AppState {
    Foreground,
    Background,
}
