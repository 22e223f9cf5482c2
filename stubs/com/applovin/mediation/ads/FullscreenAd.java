// Stand-in for the AppLovin MAX full-screen ads' shared part: loadAd() reports onAdLoaded at once;
// showAd() reports displayed, revenue paid, (reward,) hidden, or a display failure when not ready.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

abstract class FullscreenAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final Map<String, String> extras = new HashMap<>();
    private final Map<String, Object> localExtras = new HashMap<>();
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() { return adUnitId; }
    public boolean isReady() { return loaded != null; }
    public void setRevenueListener(MaxAdRevenueListener listener) { revenueListener = listener; }
    public void setExtraParameter(String key, String value) { extras.put(key, value); }
    public void setLocalExtraParameter(String key, Object value) { localExtras.put(key, value); }

    public void loadAd() {
        loaded = new StubAd(adUnitId, format, extras);
        if (listener != null) listener.onAdLoaded(loaded);
    }

    void show() {
        MaxAd ad = loaded;
        MaxAdListener l = listener;
        if (ad == null) {
            if (l != null) l.onAdDisplayFailed(new StubAd(adUnitId, format, extras), StubAd.error(-23, "ad not ready"));
            return;
        }
        loaded = null;
        if (l != null) l.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        if (l instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) l).onUserRewarded(ad, StubAd.reward());
        if (l != null) l.onAdHidden(ad);
    }

    public void destroy() {
        loaded = null;
        listener = null;
        revenueListener = null;
    }
}
