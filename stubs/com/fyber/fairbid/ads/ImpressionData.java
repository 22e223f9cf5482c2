// Stand-in for the FairBid SDK's impression data.
package com.fyber.fairbid.ads;

public interface ImpressionData {
    enum PlacementType { INTERSTITIAL, REWARDED, BANNER }

    double getNetPayout();
    String getDemandSource();
    String getRequestId();
    String getCreativeId();
    String getNetworkInstanceId();
    PlacementType getPlacementType();
}
