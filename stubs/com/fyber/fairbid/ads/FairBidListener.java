// Stand-in for the FairBid SDK's start listener.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.mediation.MediatedNetwork;

public interface FairBidListener {
    void mediationFailedToStart(String errorMessage, int errorCode);
    void mediationStarted();
    void onNetworkFailedToStart(MediatedNetwork network, String errorMessage);
    void onNetworkStarted(MediatedNetwork network);
}
