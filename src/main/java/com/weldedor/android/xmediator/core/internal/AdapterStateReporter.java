/*
 * Builds a session-scoped report of adapter counts per ad cache type. When the metrics registry
 * returns stats, each snapshot's count is stored along with the snapshot itself, keyed by the
 * type's string form. Without stats, the waterfall repository is asked for each known type in a
 * fixed order, and types with no adapters are skipped. The stats timestamp goes into the report
 * next to the map, or null when there are no stats.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class AdapterStateReporter {
    public final WaterfallRepository adapterSource;
    public final MetricsRegistry stateSource;

    public AdapterStateReporter(WaterfallRepository adapterSource, MetricsRegistry stateSource) {
        this.adapterSource = adapterSource;
        this.stateSource = stateSource;
    }

    /**
     * Stats take precedence. The repository fallback runs only when get() returned null, so stats
     * with an empty snapshot map still give an empty map, not repository counts.
     */
    public final SessionScope buildState() {
        AdapterStats stats = stateSource.get();

        Map map = null;
        if (stats != null) {
            Map<AdCacheType, AdapterSnapshot> snapshots = stats.snapshots;
            ArrayList<Pair<String, AdapterCount>> entries = new ArrayList<>(snapshots.size());
            for (Map.Entry<AdCacheType, AdapterSnapshot> entry : snapshots.entrySet()) {
                AdapterSnapshot snapshot = entry.getValue();
                entries.add(TuplesKt.to(entry.getKey().toString(), new AdapterCount(snapshot.count, snapshot)));
            }
            map = MapsKt.toMap(entries);
        }

        if (map == null) {
            LinkedHashMap counts = new LinkedHashMap<>();
            map = counts;
            addAdapterCount(counts, AdCacheType.INTERSTITIAL);
            addAdapterCount(counts, AdCacheType.REWARDED);
            addAdapterCount(counts, AdCacheType.REWARDED_INTERSTITIAL);
            addAdapterCount(counts, AdCacheType.NATIVE);
            addAdapterCount(counts, AdCacheType.APP_OPEN);
            addAdapterCount(counts, AdCacheType.BANNER);
            addAdapterCount(counts, AdCacheType.MREC);
            addAdapterCount(counts, AdCacheType.LEADERBOARD);

            // The adaptive banner is counted only when its toggle is on, so it lands last in the
            // LinkedHashMap's insertion order.
            if (XMediatorToggles.INSTANCE.getAdaptiveBannerEnabled$com_weldedor_android_xmediator_core()) {
                addAdapterCount(counts, AdCacheType.ADAPTIVE_BANNER);
            }
        }

        Long timestamp = stats != null ? Long.valueOf(stats.timestamp) : null;

        AdRepositoryReport report = new AdRepositoryReport(map, timestamp);
        return new SessionScope(report);
    }

    /**
     * Types with zero adapters are left out. For example, an empty list for MREC produces no MREC
     * key at all rather than a zero count.
     */
    public final void addAdapterCount(LinkedHashMap map, AdCacheType type) {
        int adapterCount = adapterSource.get(type).size();
        if (adapterCount > 0) {
            map.put(type.toString(), new AdapterCount(adapterCount));
        }
    }
}
