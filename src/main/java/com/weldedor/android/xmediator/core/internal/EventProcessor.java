/*
 * Single-method contract that handles an EventPayload2, given a ResultContinuation, and returns an
 * untyped Object.
 */
package com.weldedor.android.xmediator.core.internal;

public interface EventProcessor {
    public abstract Object process(EventPayload2 payload, ResultContinuation callback);
}
