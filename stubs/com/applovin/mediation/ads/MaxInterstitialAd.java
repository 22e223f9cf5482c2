// Stand-in for the AppLovin MAX interstitial (loads and shows at once).
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId) { super(adUnitId, MaxAdFormat.INTERSTITIAL); }

    public void setListener(MaxAdListener listener) { this.listener = listener; }
    public void showAd(Activity activity) { show(); }
    public void showAd(String placement, Activity activity) { show(); }
}
