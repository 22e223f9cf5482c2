// Stand-in for InMobi's interstitial listener.
package com.inmobi.monetization;

import java.util.Map;

public interface IMInterstitialListener {
    void onLeaveApplication(IMInterstitial interstitial);

    void onShowInterstitialScreen(IMInterstitial interstitial);

    void onDismissInterstitialScreen(IMInterstitial interstitial);

    void onInterstitialInteraction(IMInterstitial interstitial, Map<String, String> params);

    void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode code);

    void onInterstitialLoaded(IMInterstitial interstitial);
}
