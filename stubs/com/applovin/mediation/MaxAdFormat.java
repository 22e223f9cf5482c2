// Stand-in for the AppLovin MAX ad formats, with the adaptive banner size (height from the width).
package com.applovin.mediation;

import android.content.Context;
import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 320, 50);
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC", 300, 250);
    public static final MaxAdFormat LEADER = new MaxAdFormat("LEADER", 728, 90);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", 0, 0);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", 0, 0);
    public static final MaxAdFormat APP_OPEN = new MaxAdFormat("APPOPEN", 0, 0);

    private final String label;
    private final int width;
    private final int height;

    private MaxAdFormat(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }

    public String getLabel() { return label; }

    public AppLovinSdkUtils.Size getSize() { return new AppLovinSdkUtils.Size(width, height); }

    /** The adaptive size for the full screen width, in dp. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        android.util.DisplayMetrics m = context.getResources().getDisplayMetrics();
        return getAdaptiveSize(Math.round(m.widthPixels / m.density), context);
    }

    /** The adaptive size for a width in dp: the height grows with the width, from the format's own. */
    public AppLovinSdkUtils.Size getAdaptiveSize(int widthDp, Context context) {
        int h = width == 0 ? height : Math.max(height, Math.round(widthDp * height / (float) width));
        return new AppLovinSdkUtils.Size(widthDp, h);
    }

    @Override public String toString() { return label; }
}
