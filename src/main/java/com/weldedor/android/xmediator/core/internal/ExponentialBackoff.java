/*
 * Tracks a retry delay that grows geometrically and is timed with a MonotonicClock. remainingDelay
 * reports how much of the current delay is left since the last stamp. recordAttempt restamps and,
 * when no wait is armed, multiplies the delay. remainingDelay clears the armed flag once a wait
 * has run out or none was stamped, so several attempts inside one wait grow the delay at most
 * once. reset restores the initial delay.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

public final class ExponentialBackoff implements Backoff {
    public final BackoffConfig config;
    public final Clock clock;
    public Long lastTimestamp;
    public long currentDelay;
    public boolean armed;

    public ExponentialBackoff(@NonNull BackoffConfig config) {
        this.clock = new MonotonicClock();
        this.config = config;
        this.currentDelay = this.config.initialDelay;
    }

    @Override
    public long remainingDelay() {
        if (this.lastTimestamp == null) {
            this.armed = false;
            long result = this.currentDelay;
            this.lastTimestamp = this.clock.now();
            return result;
        } else {
            long elapsedSince = this.clock.now() - this.lastTimestamp;
            long delay = this.currentDelay;
            long remaining = Math.max(0L, delay - elapsedSince);
            if (remaining == 0L) {
                this.armed = false;
            }

            return remaining;
        }
    }

    @Override
    public void recordAttempt() {
        if (this.lastTimestamp == null) {
            this.armed = true;
        } else if (!this.armed) {
            // Grow the delay by the multiplier, capped at initialDelay * multiplier^maxSteps
            double candidate = this.currentDelay * this.config.multiplier * 1.0;
            // With initialDelay 1000, multiplier 2 and maxSteps 3, the cap is 8000, so the delays
            // run 1000, 2000, 4000, 8000, 8000.
            double maxDelay = this.config.initialDelay * Math.pow((double)this.config.multiplier, (double)this.config.maxSteps);
            this.currentDelay = (long)Math.min(candidate, maxDelay);
            this.armed = true;
        }

        this.lastTimestamp = this.clock.now();
    }

    @Override
    public boolean reset() {
        boolean hadState = this.lastTimestamp != null || this.currentDelay != this.config.initialDelay || this.armed;
        this.currentDelay = this.config.initialDelay;
        this.lastTimestamp = null;
        this.armed = false;
        return hadState;
    }
}
