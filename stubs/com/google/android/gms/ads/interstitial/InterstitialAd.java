// Stand-in for the Google Mobile Ads interstitial ad: load() reports the ad at once (an empty ad
// unit id fails); show() reports as the other full-screen ads do.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId, AdRequest request) { super(adUnitId, request); }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads"));
            return;
        }
        callback.onAdLoaded(new InterstitialAd(adUnitId, request));
    }

    public void show(Activity activity) { showNow(activity, null); }
}
