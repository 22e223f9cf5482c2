package com.weldedor.android.xmediator.core.internal

/** What a [PausableCountdown]'s flow may send besides a delay in milliseconds. */
sealed class PausableCountdownState {
    object Resume : PausableCountdownState()
    class Pause : PausableCountdownState()
    object Stop : PausableCountdownState()
}
