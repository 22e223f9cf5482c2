/*
 * Singleton fill tracker that ignores every callback. NoOpRepositoryFactory returns it for every
 * cache type.
 */
package com.weldedor.android.xmediator.core.internal;

public final class NoOpListener implements FillTracker {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void onLoadStarted(String mediatorId) {
    }

    @Override
    public void onElapsedTime(long time) {
    }

    @Override
    public void onLoadFailed(String mediatorId, LoadError error) {
    }

    @Override
    public void onResult(AdResult result) {
    }

    @Override
    public void onEvent(AdEvents.AdEvent adEvent, EventDetails details) {
    }

    @Override
    public void onEvent(AdEvents.AdEvent adEvent) {
    }

    /**
     * Returns null rather than an empty snapshot, so callers must handle a missing snapshot.
     */
    @Override
    public FillSnapshot getSnapshot() {
        return null;
    }

    /**
     * Unlike the snapshot, stats come from a shared empty instance and are never null here.
     */
    @Override
    public FillStats getStats() {
        return EmptyFillStats.INSTANCE;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onReset() {
    }
}
