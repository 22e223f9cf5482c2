/*
 * Store of ad responses, addressed by a request key string.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

public interface ResponseStore<T> {
    void put(T response, String requestKey);

    T get(String requestKey);

    boolean remove(String requestKey);
}
