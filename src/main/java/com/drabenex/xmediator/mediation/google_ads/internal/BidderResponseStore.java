/*
 * Single shared store of bidder responses, keyed by request key, which passes each call to its
 * ResponseHolder. Because instance is static, a response put by one caller can be read or removed
 * by any other caller using the same key.
 */
package com.drabenex.xmediator.mediation.google_ads.internal;

import com.drabenex.xmediator.core.domain.prebid.entities.BidderAdapterResponse;

public final class BidderResponseStore implements ResponseStore<BidderAdapterResponse> {
    public static final BidderResponseStore instance = new BidderResponseStore();
    public final ResponseHolder<BidderAdapterResponse> responses = new ResponseHolder<>();

    @Override
    public void put(BidderAdapterResponse response, final String requestKey) {
        responses.put(response, requestKey);
    }

    @Override
    public BidderAdapterResponse get(final String requestKey) {
        return responses.get(requestKey);
    }

    @Override
    public boolean remove(final String requestKey) {
        return responses.remove(requestKey);
    }
}
