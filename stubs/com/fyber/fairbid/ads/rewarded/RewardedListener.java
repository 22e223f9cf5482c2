// Stand-in for the FairBid SDK's rewarded listener.
package com.fyber.fairbid.ads.rewarded;

import com.fyber.fairbid.ads.ImpressionData;

public interface RewardedListener {
    void onRequestStart(String placementId, String requestId);
    void onAvailable(String placementId);
    void onUnavailable(String placementId);
    void onClick(String placementId);
    void onHide(String placementId);
    void onShow(String placementId, ImpressionData impressionData);
    void onShowFailure(String placementId, ImpressionData impressionData);
    void onCompletion(String placementId, boolean userRewarded);
}
