/*
 * Singleton metrics registry that tracks nothing: every cache type gets the no-op listener,
 * configure is ignored, and no snapshot holder is returned.
 */
package com.weldedor.android.xmediator.core.internal;

public final class NoOpRepositoryFactory implements MetricsRegistry {
    public static final NoOpRepositoryFactory INSTANCE = new NoOpRepositoryFactory();

    @Override
    public FillTracker trackerFor(AdCacheType adCacheType) {
        return NoOpListener.INSTANCE;
    }

    @Override
    public void configure(AdRepositoryConfig adRepositoryConfig) {
    }

    @Override
    public MetricsSnapshotHolder snapshotHolder() {
        // Null here, so callers must check for null before using a snapshot holder.
        return null;
    }
}
