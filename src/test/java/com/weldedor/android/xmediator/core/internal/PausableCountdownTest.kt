/*
 * Checks that a countdown scheduled while the state flow holds Pause does not fire, even with a
 * zero delay. It fires exactly once when the state becomes Resume. The Unconfined dispatcher lets
 * the trigger run inline with the state change, so the count can be checked on the next line.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PausableCountdownTest {
    @Test
    fun aCountdownScheduledWhilePausedTriggersOnceResumed() {
        val state = MutableStateFlow<Any>(PausableCountdownState.Pause())
        val countdown = PausableCountdown(Job() + Dispatchers.Unconfined, "refresh", "test", state)
        var triggered = 0
        countdown.onTrigger = { triggered++ }
        countdown.schedule(0)
        assertEquals(0, triggered)

        state.value = PausableCountdownState.Resume
        assertEquals(1, triggered)
    }
}
