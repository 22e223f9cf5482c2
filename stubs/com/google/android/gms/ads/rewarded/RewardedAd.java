// Stand-in for the Google Mobile Ads rewarded ad: load() reports the ad at once; show() rewards.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    private RewardedAd(String adUnitId, AdRequest request) { super(adUnitId, request); }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads"));
            return;
        }
        callback.onAdLoaded(new RewardedAd(adUnitId, request));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) { showNow(activity, listener); }
}
