package com.weldedor.android.xmediator.core.internal

/**
 * Lifecycle callback that routes foreground → `onForeground`,
 * any other state → `onBackground`.
 */
internal class LifecycleObserverLambda(
    private val handler: AppLifecycleObserver,
) : suspend (AppState) -> Unit {
    override suspend fun invoke(state: AppState) {
        // Every state other than Foreground, including any added later, is treated as background.
        when (state) {
            AppState.Foreground -> handler.onForeground()
            else -> handler.onBackground()
        }
    }
}
