/*
 * Defines the write side of an ad repository keyed by cache type. It can store a positioned ad, a
 * result, an error, an error tied to a loadable with a removal reason, or register several cache
 * types at once. A nested holder carries the in-memory repository's log tag.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;
import com.drabenex.xmediator.core.utils.logging.Category;

import java.util.List;

import kotlin.jvm.functions.Function0;

public interface AdRepository {
    Constants CONSTANTS = Constants.INSTANCE;

    /**
     * The ad arrives as a function that yields an Integer, not as a ready value.
     */
    void put(AdCacheType placement, int position, Function0<Integer> ad);

    void putResult(AdCacheType placement, AdEntry ad);

    void putWithLoadable(AdCacheType placement,
                         AdEvents.AdEvent error, RemovalReason reason,
                         Loadable loadable);

    void putError(AdCacheType placement, AdEvents.AdEvent error);

    void putAll(List<? extends AdCacheType> placements);

    final class Constants {
        public static final Constants INSTANCE = new Constants();
        public static final String TAG = Category.constructor_impl("AD-REPO-MEMORY");
    }
}
