// Stand-in for the Google Ad Manager loaded-view listener of an ad loader.
package com.google.android.gms.ads.admanager;

public interface OnAdManagerAdViewLoadedListener {
    void onAdManagerAdViewLoaded(AdManagerAdView view);
}
