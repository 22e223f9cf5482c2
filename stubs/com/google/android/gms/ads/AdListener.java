// Stand-in for the Google Mobile Ads banner listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdOpened() {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdImpression() {}
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdSwipeGestureClicked() {}
}
