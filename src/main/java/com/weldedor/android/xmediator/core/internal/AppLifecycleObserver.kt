package com.weldedor.android.xmediator.core.internal

/** Told when the app comes to the foreground or goes to the background. */
interface AppLifecycleObserver {
    fun onForeground()
    fun onBackground()
}
