// Stand-in for the FairBid SDK's banners: show() puts a banner view in the container (when one is
// given) and reports onRequestStart, onLoad and onShow at once.
package com.fyber.fairbid.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.fyber.fairbid.ads.banner.BannerListener;
import com.fyber.fairbid.ads.banner.BannerOptions;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Banner {
    private static volatile BannerListener listener;
    private static final Map<String, View> shown = new ConcurrentHashMap<>();

    private Banner() {}

    public static void setBannerListener(BannerListener l) { listener = l; }

    public static void show(String placementId, BannerOptions options, Activity activity) {
        ImpressionData data = newImpression(placementId);
        ViewGroup container = options == null ? null : options.getContainer();
        if (container != null && activity != null) {
            View view = new View(activity);
            container.addView(view);
            shown.put(placementId, view);
        }
        BannerListener l = listener;
        if (l == null) return;
        l.onRequestStart(placementId, data.getRequestId());
        l.onLoad(placementId);
        l.onShow(placementId, data);
    }

    public static void hide(String placementId) {
        View view = shown.get(placementId);
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void destroy(String placementId) {
        View view = shown.remove(placementId);
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    /** An impression for a banner of this placement (used by the banner view as well). */
    public static ImpressionData newImpression(String placementId) {
        return new SimpleImpressionData(placementId, UUID.randomUUID().toString(), 0.0, ImpressionData.PlacementType.BANNER);
    }
}
