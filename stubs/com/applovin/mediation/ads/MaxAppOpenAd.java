// Stand-in for the AppLovin MAX app-open ad (loads and shows at once).
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd extends FullscreenAd {
    public MaxAppOpenAd(String adUnitId) { super(adUnitId, MaxAdFormat.APP_OPEN); }

    public void setListener(MaxAdListener listener) { this.listener = listener; }
    public void showAd() { show(); }
    public void showAd(String placement) { show(); }
}
