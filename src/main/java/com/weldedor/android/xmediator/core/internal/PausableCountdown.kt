/*
 * Runs a named countdown that calls onTrigger when the time runs out and can be paused and resumed
 * without losing the remaining time. Commands arrive on a flow that is collected in a scope built
 * from the given context. A Long schedules, Resume and Pause switch the state, and Stop or any
 * other value stops. Progress lives in remainingMillis, which the timer job lowers in 200 ms
 * steps. Stopping cancels the supplied context, which also ends the command collection.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PausableCountdown(
    private val context: CoroutineContext,
    private val name: String,
    private val tag: String,
    remainingTimeFlow: Flow<Any>
) {
    private val intervalMillis = 200L
    private val remainingMillis = AtomicLong(0)
    private var timerJob: Job? = null
    private val scope = CoroutineScope(context)
    var onTrigger: (() -> Unit)? = null
    private var resumed = true
    private var triggered = false

    init {
        // distinctUntilChanged drops a repeated command, so the same Long sent twice in a row does
        // not restart the timer.
        remainingTimeFlow
            .distinctUntilChanged()
            .onEach { remainingTime ->
                when (remainingTime) {
                    PausableCountdownState.Resume -> {
                        resume()
                    }
                    is PausableCountdownState.Pause -> {
                        pause()
                    }
                    is Long -> {
                        schedule(remainingTime)
                    }
                    PausableCountdownState.Stop -> {
                        stop()
                    }
                    else -> {
                        stop()
                    }
                }
            }
            .launchIn(scope)
    }

    /**
     * Replaces any running timer and resets the remaining time. When paused, only the value is
     * stored, and resume starts the job later.
     */
    fun schedule(delayInMillis: Long) {
        timerJob?.cancel()
        remainingMillis.set(delayInMillis)
        triggered = false

        if (resumed) {
            log { "Scheduling $name in $delayInMillis ms" }
            timerJob = scope.launch {
                // Counts down in fixed steps so that a pause keeps the time still remaining.
                while (remainingMillis.get() > 0) {
                    // A delay of 450 ms runs 3 steps (450, 250, 50, then -150) and fires after
                    // about 600 ms, so the wait rounds up to a multiple of 200.
                    delay(intervalMillis)
                    remainingMillis.addAndGet(-intervalMillis)
                }
                log { "Triggering $name..." }
                onTrigger?.invoke()
                triggered = true
                // stop clears onTrigger, so a later resume does not schedule again.
                stop()
            }
        }
    }

    fun pause() {
        log { "$name is now paused" }
        resumed = false
        // Cancelling leaves remainingMillis at the last completed step, and resume picks it up
        // from there.
        timerJob?.cancel()
    }

    fun resume() {
        log { "$name is now resumed" }
        resumed = true
        // Rescheduling is skipped while a job is active or once stop has cleared onTrigger.
        if (timerJob?.isActive != true && onTrigger != null) schedule(remainingMillis.get())
    }

    fun stop() {
        onTrigger = null
        remainingMillis.set(0)
        timerJob?.takeIf(Job::isActive)?.also {
            log { "$name has been stopped" }
            timerJob?.cancel()
        }
        // This cancels the Job in the context passed to the constructor, not only jobs launched
        // here.
        context.cancel()
    }

    private fun log(function: () -> String) {
        XMediatorLogger.debug(Category.banner) { "($tag) ${function()}" }
    }
}
