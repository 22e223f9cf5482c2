/*
 * Holds a cache and an ad cache type, and offers a static choice between a cached best event and a
 * callback event.
 */
package com.weldedor.android.xmediator.core.internal;

public final class PromiseFactory {
    public final AdCache cacheSource;
    public final AdCacheType callbackSource;

    public PromiseFactory(AdCache cacheSource, AdCacheType callbackSource) {
        this.cacheSource = cacheSource;
        this.callbackSource = callbackSource;
    }

    // Prefers the best cached instance, falling back to the callback value
    public static AdEvents.AdEvent execute(AdEvents.AdEvent bestInstance, AdEvents.AdEvent callbackValue) {
        // Only null counts as missing, so a non-null best instance wins even when a callback value
        // is also present. The cache path logs at debug level and the fallback at info level.
        if (bestInstance != null) {
            AdRepositoryLog.debug("", () -> "create promise from best instance cache " + bestInstance);
            return bestInstance;
        }
        AdRepositoryLog.info("", () -> "create promise from callback value " + callbackValue);
        return callbackValue;
    }
}
