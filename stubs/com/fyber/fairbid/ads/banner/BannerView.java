// Stand-in for the FairBid SDK's banner view: load() reports onRequestStart, onLoad and onShow at once.
package com.fyber.fairbid.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Banner;

/**
 * Ignores the load options and never adds ad content, so the view stays empty, unlike the SDK's.
 */
public class BannerView extends FrameLayout {
    private final String placementId;
    private BannerListener listener;
    private ImpressionData impressionData;

    public BannerView(Activity activity, String placementId) {
        super(activity);
        this.placementId = placementId;
    }

    public void setBannerListener(BannerListener listener) { this.listener = listener; }

    public void load(BannerOptions options) {
        impressionData = Banner.newImpression(placementId);
        if (listener == null) return;
        listener.onRequestStart(placementId, impressionData.getRequestId());
        listener.onLoad(placementId);
        listener.onShow(placementId, impressionData);
    }

    public ImpressionData getImpressionData() { return impressionData; }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
