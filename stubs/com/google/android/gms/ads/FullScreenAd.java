// Stand-in for the Google Mobile Ads full-screen ads' shared part: a loaded ad shows at once,
// reporting shown, impression, the paid value (the request's "value_micros" custom targeting, or
// 0), the reward when asked, and dismissed; a second show fails.
package com.google.android.gms.ads;

import android.app.Activity;
import com.google.android.gms.ads.rewarded.RewardItem;
import java.util.List;

/**
 * Response info always names the AdMob network and adapter, the paid value is in USD with
 * precision type 3, and every reward is one of type "reward"; the SDK reports the serving source
 * and configured reward instead.
 */
public abstract class FullScreenAd {
    private final ResponseInfo responseInfo;
    private final long valueMicros;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId, AdRequest request) {
        responseInfo = new ResponseInfo("response-" + adUnitId,
                new AdapterResponseInfo("AdMob Network", "com.google.ads.mediation.admob.AdMobAdapter"));
        List<String> value = request == null ? null : request.getCustomTargeting().get("value_micros");
        long micros = 0;
        if (value != null && !value.isEmpty()) {
            try { micros = Long.parseLong(value.get(0)); } catch (NumberFormatException ignored) { }
        }
        valueMicros = micros;
    }

    public ResponseInfo getResponseInfo() { return responseInfo; }
    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
    public OnPaidEventListener getOnPaidEventListener() { return paidListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { paidListener = listener; }

    protected void showNow(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback c = callback;
        if (shown) {
            if (c != null) c.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            return;
        }
        shown = true;
        if (c != null) {
            c.onAdShowedFullScreenContent();
            c.onAdImpression();
        }
        if (paidListener != null) paidListener.onPaidEvent(new AdValue("USD", 3, valueMicros));
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem() {
                @Override public String getType() { return "reward"; }
                @Override public int getAmount() { return 1; }
            });
        }
        if (c != null) c.onAdDismissedFullScreenContent();
    }
}
