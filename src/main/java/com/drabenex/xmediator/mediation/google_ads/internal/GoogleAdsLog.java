package com.drabenex.xmediator.mediation.google_ads.internal;

import com.drabenex.xmediator.core.utils.logging.Category;

/** The Google Ads adapters' log category (its name, as the Java callers pass it). */
public final class GoogleAdsLog {
    public static final String CATEGORY = Category.constructor_impl("GOOGLE-ADS");

    private GoogleAdsLog() {}
}
