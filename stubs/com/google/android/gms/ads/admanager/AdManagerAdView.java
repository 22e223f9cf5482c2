// Stand-in for the Google Ad Manager banner view: loadAd() fills at once (an empty ad unit id
// fails); once loaded, attaching the view to a window reports the impression, and a click reports
// clicked, opened and closed.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

public class AdManagerAdView extends FrameLayout {
    private ResponseInfo responseInfo;
    private String adUnitId;
    private AdSize[] adSizes;
    private AdListener adListener;
    private boolean impressed;

    public AdManagerAdView(Context context) { super(context); }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public void setResponseInfo(ResponseInfo responseInfo) { this.responseInfo = responseInfo; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdSizes(AdSize... adSizes) { this.adSizes = adSizes; }

    public void setAdListener(AdListener listener) { adListener = listener; }

    public void loadAd(AdManagerAdRequest request) {
        AdListener l = adListener;
        // A missing ad unit id or ad size gives onAdFailedToLoad with code 1 here, while the SDK's
        // loadAd throws IllegalStateException when either is unset.
        if (adUnitId == null || adUnitId.isEmpty() || adSizes == null || adSizes.length == 0) {
            if (l != null) l.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id or ad size", "com.google.android.gms.ads"));
            return;
        }
        responseInfo = new ResponseInfo("response-" + adUnitId,
                new AdapterResponseInfo("AdMob Network", "com.google.ads.mediation.admob.AdMobAdapter"));
        impressed = false;
        if (l != null) l.onAdLoaded();
        if (isAttachedToWindow()) reportImpression();
    }

    public void destroy() {
        adListener = null;
        responseInfo = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpression();
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        AdListener l = adListener;
        if (l != null && responseInfo != null) {
            l.onAdClicked();
            l.onAdOpened();
            l.onAdClosed();
        }
        return handled;
    }

    private void reportImpression() {
        AdListener l = adListener;
        if (l != null && responseInfo != null && !impressed) {
            impressed = true;
            l.onAdImpression();
        }
    }
}
