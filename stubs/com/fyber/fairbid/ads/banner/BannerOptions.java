// Stand-in for the FairBid SDK's banner options: container, refresh mode, size and custom parameters.
package com.fyber.fairbid.ads.banner;

import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;

/**
 * This stub's Banner.show reads only the container; refresh mode, size and custom parameters have
 * no effect, unlike the SDK.
 */
public class BannerOptions {
    public enum RefreshMode { OFF, AUTO }

    private ViewGroup container;
    private RefreshMode refreshMode = RefreshMode.AUTO;
    private BannerSize size = BannerSize.SMART;
    private Map<String, String> customParameters = new HashMap<>();

    public BannerOptions placeInContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public BannerOptions setRefreshMode(RefreshMode refreshMode) {
        this.refreshMode = refreshMode;
        return this;
    }

    public BannerOptions withSize(BannerSize size) {
        this.size = size;
        return this;
    }

    public BannerOptions setCustomParameters(Map<String, String> customParameters) {
        this.customParameters = customParameters;
        return this;
    }

    public ViewGroup getContainer() { return container; }

    public RefreshMode getRefreshMode() { return refreshMode; }

    public BannerSize getSize() { return size; }

    public Map<String, String> getCustomParameters() { return customParameters; }
}
