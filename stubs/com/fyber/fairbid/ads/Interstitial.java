// Stand-in for the FairBid SDK's interstitials: requests are available at once, shows end at once.
package com.fyber.fairbid.ads;

import android.app.Activity;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

/**
 * The activity and show options are ignored, and onUnavailable, onClick and onShowFailure never
 * fire, unlike the SDK.
 */
public final class Interstitial {
    private static final FullscreenAds ads = new FullscreenAds(ImpressionData.PlacementType.INTERSTITIAL);
    private static volatile InterstitialListener listener;

    private Interstitial() {}

    public static void setInterstitialListener(InterstitialListener l) { listener = l; }

    public static void request(String placementId) { request(placementId, null); }

    public static void request(String placementId, RequestOptions options) { ads.request(placementId, options, events()); }

    public static boolean isAvailable(String placementId) { return ads.isAvailable(placementId); }

    public static ImpressionData getImpressionData(String placementId) { return ads.getImpressionData(placementId); }

    public static void show(String placementId, Activity activity) { show(placementId, null, activity); }

    public static void show(String placementId, ShowOptions options, Activity activity) { ads.show(placementId, events()); }

    private static FullscreenAds.Events events() {
        final InterstitialListener l = listener;
        if (l == null) return null;
        return new FullscreenAds.Events() {
            public void requestStart(String p, String r) { l.onRequestStart(p, r); }
            public void available(String p) { l.onAvailable(p); }
            public void show(String p, ImpressionData d) { l.onShow(p, d); }
            public void completion(String p) {}
            public void hide(String p) { l.onHide(p); }
        };
    }
}
