// Stand-in for the FairBid SDK's mediated-network descriptor.
package com.fyber.fairbid.ads.mediation;

public interface MediatedNetwork {
    String getName();
    String getVersion();
}
