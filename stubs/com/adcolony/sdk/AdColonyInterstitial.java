// Stand-in for AdColony's loaded interstitial: show() opens it, rewards the viewer when a reward
// listener is set, and closes it, each at once; it shows once.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private final AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        if (shown) {
            return false;
        }
        shown = true;
        listener.onOpened(this);
        AdColonyRewardListener rewardListener = AdColony.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onReward(new AdColonyReward());
        }
        listener.onClosed(this);
        return true;
    }
}
