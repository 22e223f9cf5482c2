package com.drabenex.xmediator.mediation.google_ads.internal;

/** The Google Ads log category under the name the banner adapter uses. */
public final class GoogleAdsLogCategory {
    public static final String category = GoogleAdsLog.CATEGORY;

    private GoogleAdsLogCategory() {}
}
