package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Concurrent {@link BlocklistStore} backed by a {@link ConcurrentHashMap}.
 * Each entry stores its expiry time; an entry whose expiry has passed no
 * longer counts as blocked.
 */
public final class TimedBlocklist implements BlocklistStore {

    public final ConcurrentHashMap<String, BlockEntry> entries;
    public final Function0<Long> clock;

    /**
     * The argument is ignored. Time comes from the system wall clock in milliseconds.
     */
    public TimedBlocklist(int unused) {
        this.entries = new ConcurrentHashMap<>();
        this.clock = TimedBlocklist::currentTime;
    }

    public static final long currentTime() {
        return System.currentTimeMillis();
    }

    @Override
    public final void block(String adapter, long durationMillis) {

        // An active block is never extended. A new expiry is stored only once the previous one has
        // passed.
        if (!isBlocked(adapter)) {
            entries.put(adapter, new BlockEntry(clock.invoke() + durationMillis));
        }
    }

    @Override
    public final boolean isBlocked(String adapter) {
        BlockEntry entry = entries.get(adapter);
        // Strict comparison, so an entry stops blocking exactly at its expiry. Expired entries
        // stay in the map.
        return entry != null && clock.invoke() < entry.expiresAt;
    }
}
