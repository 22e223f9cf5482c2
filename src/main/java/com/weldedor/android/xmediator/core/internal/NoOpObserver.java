/*
 * Singleton StateMatcher that adds no members of its own.
 */
package com.weldedor.android.xmediator.core.internal;

public final class NoOpObserver implements StateMatcher {
    public static final NoOpObserver INSTANCE = new NoOpObserver();
}
