/*
 * Holds bidder adapter responses by string key, implementing ResponseStore by delegating get,
 * remove and put to a typed ResponseHolder.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import com.drabenex.xmediator.core.domain.prebid.entities.BidderAdapterResponse;

public final class BidderResponseCache implements ResponseStore {
    /**
     * Single static instance, so every caller using it shares the same entries.
     */
    public static final BidderResponseCache instance = new BidderResponseCache();
    public final ResponseHolder<BidderAdapterResponse> responses = new ResponseHolder<>();

    @Override
    public final Object get(String str) {
        return (BidderAdapterResponse) this.responses.get(str);
    }

    @Override
    public final boolean remove(String str) {
        return this.responses.remove(str);
    }

    @Override
    public final void put(Object value, String key) {
        // The cast throws ClassCastException for any other value type; note the argument order is
        // value first, then key.
        BidderAdapterResponse response = (BidderAdapterResponse) value;
        this.responses.put(response, key);
    }
}
