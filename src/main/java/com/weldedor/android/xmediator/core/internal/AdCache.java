/*
 * Declares a cache of loaded ad results. Callers add AdEvents, take the head out with poll, or
 * look at it with peek. Registered listeners hear about entries being added, removed or expiring.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;

public interface AdCache {

    /**
     * Listener for ad cache events
     */
    interface AdCacheListener {
        /**
         * Each callback has an empty default body, so a listener overrides only the events it
         * cares about.
         */
        default void onAdded(final AdEvents.AdEvent adEvent) {
        }

        default void onRemoved(final AdEvents.AdEvent adEvent) {
        }

        default void onExpired(final AdEvents.AdEvent adEvent) {
        }
    }

    void addListener(final AdCacheListener listener);

    void removeListener(final AdCacheListener listener);

    boolean add(final AdEvents adEvents);

    AdEvents poll();

    AdEvents.AdEvent peek();

    ArrayList getAll();

    int size();

    boolean isEmpty();
}
