// Stand-in for the FairBid SDK's rewarded ads: requests are available at once, shows end at once.
package com.fyber.fairbid.ads;

import android.app.Activity;
import com.fyber.fairbid.ads.rewarded.RewardedListener;

/**
 * The activity and show options are ignored, every completion reports the user as rewarded, and
 * onUnavailable, onClick and onShowFailure never fire, unlike the SDK.
 */
public final class Rewarded {
    private static final FullscreenAds ads = new FullscreenAds(ImpressionData.PlacementType.REWARDED);
    private static volatile RewardedListener listener;

    private Rewarded() {}

    public static void setRewardedListener(RewardedListener l) { listener = l; }

    public static void request(String placementId) { request(placementId, null); }

    public static void request(String placementId, RequestOptions options) { ads.request(placementId, options, events()); }

    public static boolean isAvailable(String placementId) { return ads.isAvailable(placementId); }

    public static ImpressionData getImpressionData(String placementId) { return ads.getImpressionData(placementId); }

    public static void show(String placementId, Activity activity) { show(placementId, null, activity); }

    public static void show(String placementId, ShowOptions options, Activity activity) { ads.show(placementId, events()); }

    private static FullscreenAds.Events events() {
        final RewardedListener l = listener;
        if (l == null) return null;
        return new FullscreenAds.Events() {
            public void requestStart(String p, String r) { l.onRequestStart(p, r); }
            public void available(String p) { l.onAvailable(p); }
            public void show(String p, ImpressionData d) { l.onShow(p, d); }
            public void completion(String p) { l.onCompletion(p, true); }
            public void hide(String p) { l.onHide(p); }
        };
    }
}
