/*
 * Session listener that keeps per-key stats in concurrent maps: duration queues, start times,
 * count queues and hit counters. The constructor adds it to the tracker's listener list, and reset
 * clears the collected stats.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionStatsCollector implements SessionListener {

    public final ObserverRegistry tracker;
    public final ConcurrentHashMap<String, ConcurrentLinkedQueue<Float>> durations;
    public final ConcurrentHashMap<String, Long> startTimes;
    public final ConcurrentHashMap<String, ConcurrentLinkedQueue<Long>> counts;
    public final ConcurrentHashMap<String, AtomicInteger> hits;


    public SessionStatsCollector(ObserverRegistry tracker) {
        this.tracker = tracker;
        this.durations = new ConcurrentHashMap<>();
        this.startTimes = new ConcurrentHashMap<>();
        this.counts = new ConcurrentHashMap<>();
        this.hits = new ConcurrentHashMap<>();
        // Registration comes after every map is created, so a callback arriving through the
        // tracker finds all fields set.
        tracker.listeners.add(this);
    }

    @Override
    public final void reset() {
        // startTimes is not cleared here, so start entries survive a reset.
        this.durations.clear();
        this.counts.clear();
        this.hits.clear();
    }
}
