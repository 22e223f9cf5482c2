/*
 * Enables the owner when the app comes to the foreground and disables it in the background,
 * refreshing it after each change.
 */
package com.weldedor.android.xmediator.core.internal

internal class ToggleStateHandler(
    private val owner: ToggleOwner
) {

    fun onStateChanged(name: AppState) {
        when (name) {
            AppState.Foreground -> {
                owner.enabled = true
                owner.refresh()
            }
            AppState.Background -> {
                owner.enabled = false
                owner.refresh()
            }
        }
    }
}
