/*
 * Creates server-bidder banner adapters by delegating straight to the given network's own banner
 * adapter factory method.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.prebid.adapters.ServerBidderNetwork;

public final class BannerAdapterFactory implements ServerBidderAdapterFactory {
    @Override
    public final Object createBannerAdapter(ServerBidderNetwork network) {
        return network.createBannerServerBidderAdapter();
    }
}
